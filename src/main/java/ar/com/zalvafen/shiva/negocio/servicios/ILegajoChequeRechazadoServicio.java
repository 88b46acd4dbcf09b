package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.runnable.ConsultaSaldoACobradoresChequeRechazadoThread;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.EdicionTipoEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleDocumentoSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface ILegajoChequeRechazadoServicio {
	/**
	 * Método que lista en base a los filtros recibidos el bean resultado de una consulta de LegajoChequeRechazado 
	 * parcial a ser visualizada en la grilla de la pantalla, se utiliza en consulta definiendo los campos de búsqueda
	 * @param filtro Objeto que tiene todo los filtros que se le aplicarán a la consulta
	 * @param validaciones
	 * @return listadoBeans LegajoChequeRechazado con resultado parcial de los criterios de búsqueda
	 * @throws NegocioExcepcion
	 */
	public List<Bean> listarCheques(Filtro filtro, ValidacionesAuxiliar validaciones) throws NegocioExcepcion;
	/**
	 * Método que obtiene de forma paginada los LegajoChequeRechazado que cumplan con los criterios del filtro
	 * para mostrarlos en pantalla.
	 * @param filtro Objeto que tiene todo los filtros que se le aplicarán a la consulta
	 * @param aux
	 * @return lista de Bean LegajoChequeRechazado
	 * @throws NegocioExcepcion
	 */	
	public List<Bean> paginarCheques(Filtro filtro, ValidacionesAuxiliar aux) throws NegocioExcepcion;
	/**
	 * Metodo que crea LegajoChequeRechazado conectando a la interfaz de acceso a la base de datos y devuelve el Modelo completo LegajoChequeRechazado. 
	 * @param legajoChequeRechazado Modelo LegajoChequeRechazado, no se usa dto aqui
	 * @return Modelo LegajoChequeRechazado creado 
	 * @throws NegocioExcepcion
	 */	
	public Modelo crear(Modelo legajoChequeRechazado) throws NegocioExcepcion;
	/**
	 * Método que retorna la lista de beans de lo que encontró en la consulta, utilizada en consulta de avanzada de LegajoChequeRechazado.
	 * @param filtro Objeto que tiene todo los filtros que se le aplicarán a la consulta
	 * @return listadoBeans LegajoChequeRechazado con los datos que encontró en el filtro para la consulta avanzada de LegajoChequeRechazado
	 * @throws NegocioExcepcion
	 */
	public List<Bean> listar(Filtro filtro) throws NegocioExcepcion;
	/**
	 * Método que modifica LegajoChequeRechazado conectando a la interfaz de acceso a la base de datos y devuelve el Modelo completo LegajoChequeRechazado. 
	 * @param legajoChequeRechazado Modelo LegajoChequeRechazado, no se usa dto aqui
	 * @return Modelo LegajoChequeRechazado modificado
	 * @throws NegocioExcepcion
	 */
	public Modelo modificar(Modelo legajoChequeRechazado) throws NegocioExcepcion;
	/**
	 * Proceso para entregar un cheque de un legajo
	 * @param idLegajo
	 * @param pSistemaOrigen
	 * @throws NegocioExcepcion
	 */
	public void entregarCheque(Long idLegajo, String pSistemaOrigen) throws NegocioExcepcion;
	/**
	 * Proceso para reembolsar un cheque de un legajo
	 * @param idLegajo
	 * @param pSistemaOrigen
	 * @return ShvLgjLegajoChequeRechazado
	 * @throws NegocioExcepcion
	 */
	public ShvLgjLegajoChequeRechazado reembolsarCheque(Long idLegajo, String pSistemaOrigen) throws NegocioExcepcion;
	/**
	 * Valida que el cheque le esté aplicado a una operación
	 * @param idLegajo
	 * @return boolean
	 */
	public boolean validarChequeAplicadoEnOperacion(Long idLegajo) throws NegocioExcepcion;
	/**
	 * Método que carga en un combo la lista de los estados disponibles para un legajo cheque rechazado
	 * @return List<Estado>
	 */
	public List<Estado> listarComboEstados() throws NegocioExcepcion;
	/**
	 * Metodo que busca un LegajoChequeRechazado por su identificador.
	 * @param id identificador de LegajoChequeRechazado a buscar
	 * @return Modelo LegajoChequeRechazado encontrado
	 * @throws NegocioExcepcion
	 */
	public Modelo buscar(Long id) throws NegocioExcepcion;
	/**
	 * Método que retorna la lista de beans de lo que encontró en la consulta, utilizada en consulta de búsqueda de LegajoChequeRechazado.
	 * @param filtro Objeto que tiene todo los filtros que se le aplicarán a la consulta
	 * @return listadoBeans LegajoChequeRechazado con los datos que encontró en el filtro para la consulta de búsqueda de LegajoChequeRechazado
	 * @throws NegocioExcepcion
	 */
	List<Bean> listarBusqueda(Filtro filtro) throws NegocioExcepcion;
	/**
	 * Metodo para validar la edición según el perfil del usuario
	 * @param sufijoPerfil perfil del usuario
	 * @param pidUsuario idUsuario
	 * @param pEstado estado del legajo
	 * @param usuarioSesion usuario de la sesion
	 * @return EdicionTipoEnum tipo de edicion permitida
	 * @throws NegocioExcepcion
	 */
	public EdicionTipoEnum validarEdicionSegunPerfilEstado(String sufijoPerfil, String pidUsuario, Estado pEstado, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	/**
	 * Metodo para completar el filtro con los clientes
	 * @param filtroCliente filtro de clientes
	 * @return aux con los ids de los clientes
	 * @throws NegocioExcepcion
	 */
	public Set<String> completarFiltroConClientes(ClienteFiltro filtroCliente) throws NegocioExcepcion;
	/**
	 * Método para obtener los montos de un cheque rechazado
	 * @param cheque
	 * @return Map montos del cheque
	 * @throws NegocioExcepcion
	 */
	public Map<String, BigDecimal> obtenerMontos(ShvLgjChequeRechazado cheque) throws NegocioExcepcion;
	/**
	 * Servicio para obtener los montos de un cheque rechazado
	 * @param idCheque
	 * @param pSistemaOrigen
	 * @param legajoEstado
	 * @throws NegocioExcepcion
	 */
	public Map<String, String> obtenerMontos(Long idCheque, SistemaEnum pSistemaOrigen, Estado legajoEstado) throws NegocioExcepcion;
	/**
	 * Método que obtiene los montos globales del legajo
	 */
	public Map<String, String> obtenerMontos(Long idLegajoChequeRechazado, SistemaEnum pSistemaOrigen) throws NegocioExcepcion;
	/**
	 * Método para listar los cobros relacionados de un LegajoCheque rechazado
	 * @param filtro
	 * @return listadoBeans
	 * @throws NegocioExcepcion
	 * @throws ShivaExcepcion
	 */
	public List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listarCobrosRelacionados(
			VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro) throws NegocioExcepcion, ShivaExcepcion;
	
	/**
	 * Método para revertir una lista de cobros relacionados a un legajo
	 * @param pIds
	 * @param pEstado
	 * @param pIdLegajo
	 * @param usuarioSesion
	 * @throws NegocioExcepcion
	 */
	public void revertirCobrosRelacionadosIce(List<Long> pIds, Estado pEstado, Integer pIdLegajo, UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	/**
	 * Anula un legajo 
	 */
	public void anular(Long id,String pSistemaOrigen) throws NegocioExcepcion;
	/**
	 * Cierra un legajo 
	 */
	public ShvLgjLegajoChequeRechazado cerrar(Long id,String pSistemaOrigen) throws NegocioExcepcion;
	/**
	 * Método que realiza el desistimiento de un legajo chequeRechazado
	 * @param idShvLgjLegajoChequeRechazado
	 * @param pSistemaOrigen
	 * @return ShvLgjLegajoChequeRechazado
	 * @throws NegocioExcepcion
	 */
	public ShvLgjLegajoChequeRechazado desistir(Long idShvLgjLegajoChequeRechazado, String pSistemaOrigen)
			throws NegocioExcepcion;

	/**
	 * Método que realiza enviar a legales un legajo chequeRechazado
	 * @param idShvLgjLegajoChequeRechazado
	 * @param pSistemaOrigen
	 * @return ShvLgjLegajoChequeRechazado
	 * @throws NegocioExcepcion
	 */
	public ShvLgjLegajoChequeRechazado enviarALegales(Long idShvLgjLegajoChequeRechazado, String pSistemaOrigen)
			throws NegocioExcepcion;
	/**
	 * Método para contabilizar la reversión de cobranza de un legajo de cheque rechazado por cobranza bancaria ICE
	 * @param shvLgjLegajoChequeRechazado
	 * @param pSistemaOrigen
	 * @throws NegocioExcepcion
	 */
	public void contabilizarReversionCobranzasLegajoChequeRechazadoCircuitoCobranzaBancariaIce(ShvLgjLegajoChequeRechazado shvLgjLegajoChequeRechazado, String pSistemaOrigen)
			throws NegocioExcepcion;
	/**
	 * Método para obtener los cobros relacionados para un legajo en estado de reversion de cheque rechazado por cobranza bancaria ICE en shiva
	 * @param id id del legajo en el cual se solicita la consulta
	 * @return VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado el registro de cobro
	 * @throws NegocioExcepcion
	 */
	public VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy(
			Long id) throws NegocioExcepcion;
	/**
	 * Método para adjuntar comprobantes al legajo cheque rechazado y comprobantes del detalle
	 */
	public ComprobanteDto insertarDocumentoAdjunto(Long legajoId, ComprobanteDto jsonComprobante) throws NegocioExcepcion;
	/**
	 * Método para eliminar comprobantes del legajo cheque rechazado y su detalle
	 */
	public void eliminarDocumentoAdjuntoDelLegajo(Long idChequeRechazado) throws NegocioExcepcion;
	/**
	 * Método para obtener los comprobantes de un el Legajo Cheque Rechazado
	 */
	public List<ComprobanteDto> listarComprobantes(Long pIdLegajoChequeRechazado) throws NegocioExcepcion;
	/**
	 * Método para buscar el adjunto del legajo
	 */
	public ComprobanteDto buscarAdjuntoLegajo(Long id) throws NegocioExcepcion;
	/**
	 * Método que confirma el fin de la reversión de los cobros relacionados de un legajo
	 * @param idLegajo
	 * @param listaSoporteResultadoBusquedaCobroRelacionado
	 * @param usuario
	 * @throws NegocioExcepcion
	 */
	public void confirmarFinReversion(Long idLegajo, List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listaSoporteResultadoBusquedaCobroRelacionado,
			UsuarioSesion usuario)  throws NegocioExcepcion;
	/**
	 * Método que obtiene el workflow actual de un Legajo Cheque Rechazado
	 * @param idLegajo id del legajo
	 * @return ShvWfWorkflow el workflow actual
	 * @throws NegocioExcepcion
	 */
	public ShvWfWorkflow buscarWorkflowActual(Integer idLegajo) throws NegocioExcepcion;
	/**
	 * Metodo para solicitar la reversión de los cobros relacionados de un legajo y actualizar los estados
	 * @param pEstado
	 * @param pIdLegajo
	 * @param usuarioSesion
	 * @throws NegocioExcepcion
	 */
	public void solicitarReversionDeCobrosrelacionados(Estado pEstado, Integer pIdLegajo,
			UsuarioSesion usuarioSesion) throws NegocioExcepcion;
	
	/**
	 * Método para validar si un legajo es anulable o no; y así mostrar u ocultar el botón para 
	 * anular en al pantalla de edicion del ChequeRechazado.
	 * @throws NegocioExcepcion
	 */
	public boolean legajoEsAnulable(List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> lista, Estado pEstado) throws NegocioExcepcion;
	/**
	 * Método para listar documentos por cada cobro relacionados
	 * @param pCobroRelacionadoId
	 * @throws NegocioExcepcion
	 */
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> listarCobroRelacionadoDocumentosBy(Long pCobroRelacionadoId) throws NegocioExcepcion;
	/**
	 * Metododo para actualizar el nuevo saldo
	 * @throws NegocioExcepcion
	 */
	public void actualizarSaldosDocumentosReembolso() throws NegocioExcepcion;
	/**
	 * Metodo para actualizar el saldo de un detalle documentos de un legajo de cheque rechazado
	 * @param detRecAsociado
	 * @param hilo
	 * @throws NegocioExcepcion
	 */
	public void obtenerDetDocumentoActualizado(ShvLgjChequeRechazadoDetalleDocumentoSimplificado detRecAsociado, ConsultaSaldoACobradoresChequeRechazadoThread hilo) throws NegocioExcepcion;
	/**
	 * Metodo que permite buscar los datos mas basicos del workflow asociado a un legajo cheque rechazado 
	 * @param idLgsLegajoChequeRechazado : id del legajo del cual buscaremos la info basica del workflow
	 * @return Modelo : informacion pedida de dicho legajo
	 * @throws NegocioExcepcion
	 */
	public Modelo buscarSimplificadoConWorkFlow(Long idLgsLegajoChequeRechazado) throws NegocioExcepcion;

	/**
	 * Exporta a un libro Excel el detalle del legajo
	 */
	public HSSFWorkbook exportarDetalleLegajo(LegajoChequeRechazadoDto legajoChequeRechazadoDto) throws NegocioExcepcion;

	/**
	 * Devuelve la grilla de busqueda de los legajos de los valores dados
	 * @param pListaIdLegajoChequeRechazado ids de los valores (cheques) de los legajos buscados
	 * @return listadoBeans LegajoChequeRechazado de esos valores
	 * @throws NegocioExcepcion
	 */
	public List<Bean> listaBusqueda(Set<Long> pListaIdLegajoChequeRechazado) throws NegocioExcepcion;
}
