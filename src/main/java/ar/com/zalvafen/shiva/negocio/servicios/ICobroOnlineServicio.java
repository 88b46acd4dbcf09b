package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.jms.util.runnable.ConsultaDebitosACobradoresThread;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.BuilderConsultaSap;
import ar.com.zalvafen.shiva.negocio.bean.TotalAcumuladoresTransacciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoGestionableDTO;
import ar.com.zalvafen.shiva.presentacion.bean.dto.GestionabilidadDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DeimosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarDebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.TransaccionesJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.salida.ShivaConsultaCreditoSalida;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * Contract for online collection operations. Members declared without the public modifier are
 * still public, as in any interface, so implementations must declare every method public.
 */
public interface ICobroOnlineServicio extends IServicio {

	public ShvCobEdCobro crear(ShvCobEdCobro cobro)
			throws NegocioExcepcion;

	public CobroDto buscarCobro(Long id) throws NegocioExcepcion;

	/**
	 * The three file-import methods take the same MultipartFile. This one and
	 * resultadoValidaciones also take a description and a cobro id.
	 */
	public ImportarDebitoJsonResponse procesarRegistrosImportarDebitos(
			MultipartFile filetxt, String descripcion, Long idCobro)
			throws NegocioExcepcion;

	/**
	 * Takes only the file, so nothing it checks can depend on a description or on a particular
	 * cobro.
	 */
	public ImportarDebitoJsonResponse validarRestriccionesArchivo(
			MultipartFile filetxt) throws NegocioExcepcion;

	public ImportarDebitoJsonResponse resultadoValidaciones(
			MultipartFile filetxt, String descripcion, Long idCobro)
			throws NegocioExcepcion;

	public List<ShvCobEdDebito> listarDebitosEnEdicionPendienteValidacion()
			throws PersistenciaExcepcion;

	/**
	 * Valida los debitos ingresados manualmente,debitos tipoIngreso MANUAL, y
	 * los copia a Debitos tipoIngreso DEUDA.
	 * 
	 * @throws NegocioExcepcion
	 */
	public boolean procesarDebitosAValidar() throws NegocioExcepcion;

	/**
	 * Declares no checked exception, so any failure can reach the caller only as an unchecked
	 * exception.
	 */
	public void cambiarEstadoDebitoValidado(ShvCobEdDebito debito,
			ConsultaDebitosACobradoresThread generarCobradorThread);

	/**
	 * Llama al servicio iClaims para determinar la gestionabilidad de la deuda
	 * del Cliente. Codificará la deuda a partir de los parámetros de Ninus.
	 * 
	 * @param cobroDebito
	 * @return La gestionabilidad de la deuda
	 * @throws NegocioExcepcion
	 */
	public GestionabilidadDto determinarGestionabilidadDeDeuda(
			CobroDebitoDto cobroDebito) throws NegocioExcepcion;

	/**
	 * Llama al servicio iClaims para determinar la gestionabilidad del crédito
	 * del cliente. Codificará el crédito a partir de los parámetros de Ninus.
	 * 
	 * @param cobroCredito
	 * @return La gestionabilidad del crédito
	 * @throws NegocioExcepcion
	 */
	public GestionabilidadDto determinarGestionabilidadDeCredito(
			CobroCreditoDto cobroCredito) throws NegocioExcepcion;

	/**
	 * Evalúa que la fecha de compensación sea mayor a la de vencimiento del
	 * débito. Si es así obtiene la suma de la deuda de todos los conceptos
	 * hasta la fecha de compensación. Sino utiliza el interés del vencimiento,
	 * según los intereses del sistema Elsa. Una vez hallado esto, utiliza el
	 * mayor de los 2. Por último, lo des-agrupa por tipo de comprobante y se lo
	 * asigna a cada debito
	 * 
	 * @param cobroDebito
	 * @param cuenta
	 * @return El saldo máximo del débito
	 */
	public BigDecimal obtenerSaldoMaximoDebito(CobroDebitoDto cobroDebito,
			String motivo);

	/**
	 * Evalua si el debito es gestionable y si el debito es menor o igual al
	 * saldo máximo indicado
	 * 
	 * @param cobroDebito
	 * @param saldoMaximoAUtilizar
	 * @return Se coloca el importe o cero según importe a insertar o no
	 */
	public BigDecimal obtenerImporteAUtilizarDebito(CobroDebitoDto cobroDebito,
			String motivo);

	/**
	 * Evalua el credito solo si es gestionable y si pertenece al grupo de
	 * creditos habilitados según ninus
	 * 
	 * @param cobroCredito
	 * @return Se coloca el importe total del credito o cero según importe a
	 *         insertar o no
	 */
	public BigDecimal obtenerImporteAUtilizarCredito(
			CobroCreditoDto cobroCredito);

	/**
	 * Se llama al ws de Deimos para determinar si se puede facturar sobre
	 * débito.
	 * 
	 * @param lista
	 * @param empresa
	 * @param listaCbtes
	 * @return La respuesta con el resultado de la llamada.
	 * @throws NegocioExcepcion
	 */
	public DeimosJsonResponse validarEstadoDeimos(
			List<IDatosComunesEntrada> lista, EmpresaEnum empresa,
			List<IDatosComunesEntrada> listaCbtes) throws NegocioExcepcion;

	/**
	 * Lookup is keyed by the attachment id and returns a ComprobanteDto. buscarAdjunto returns the
	 * attachment of an otros debito as a CobroOtrosDebitoDto instead.
	 */
	public ComprobanteDto buscarAdjuntoCobro(Long idAdjunto)
			throws NegocioExcepcion;

	public CobroOtrosDebitoDto buscarAdjunto(Long idDebito)
			throws NegocioExcepcion;

	public ComprobanteDto crearAdjuntoCobro(Long idCobro,
			ComprobanteDto comprobante) throws NegocioExcepcion;

	public void eliminarAdjuntoCobro(Long idAdjunto) throws NegocioExcepcion;

	public ShivaConsultaCreditoSalida buscarCreditosShiva(
			VistaSoporteBusquedaValoresFiltro filtro) throws NegocioExcepcion;

	public List<Estado> listarComboEstados() throws NegocioExcepcion;

	/**
	 * NumberFormatException is unchecked. Listing it documents the case but does not force callers
	 * to catch it, unlike the two checked exceptions beside it.
	 */
	public List<CobroDto> listarCobrosOnline(
			VistaSoporteCobroOnlineFiltro filtro) throws NegocioExcepcion,
			NumberFormatException, PersistenciaExcepcion;

	public void validarAprobacionCobroEnviarMail(CobroDto cobro,
			UsuarioSesion usuario) throws NegocioExcepcion;

	/**
	 * Verifica que el cobro tenga aprobación, si no es así termina su ejecución.
	 * Si tiene aprobación, limpia la tabla de cobros online ed y luego genera
	 * el Shva Cobro
	 * @param cobro
	 * @param usuario
	 * @throws NegocioExcepcion
	 */
	public void imputarSinAprobacion(CobroDto cobro, UsuarioSesion usuario)
			throws NegocioExcepcion;

	/**
	 * Envia a imputar el cobro sin pasar por la pantalla (imputacion automatica).
	 * 
	 * @param id
	 * @param usuario que imputa
	 * @throws NegocioExcepcion
	 */
	public ShvCobEdCobro imputarSinAprobacion(Long id, String usuario)
			throws NegocioExcepcion;

	/**
	 * Colocamos cobro en edición según Marca deshabilitada colocado por
	 * Micronet. Si la marca está colocada en Micronet, se torna no editable
	 * todo lo relacionado con los débitos y comentado con estado.
	 * 
	 * @param cobro
	 *            on line
	 * @param usuario
	 *            que se loguer en la sesión
	 * @throws NegocioExcepcion
	 */
	public String validarEdicionSegunEstadoMarca(CobroDto cobro,
			UsuarioSesion usuario) throws NegocioExcepcion;

	/**
	 * Se valida si el cobro requiere aprobación.
	 * 
	 * @see ICobroOnlineServicio#imputarSinAprobacion(CobroDto,
	 *      UsuarioSesion)
	 * @param cobro
	 *            Online obtenida de su propio svc
	 * @return true si el cobro requiere aprobación
	 * 
	 */
	public boolean validarSiRequiereAprobacion(CobroDto cobro);

	public void anularTarea(Long idCobro, UsuarioSesion usuario)
			throws NegocioExcepcion;

	public void anularTareaErrorDesapropiacion(Long idCobro,
			UsuarioSesion usuario) throws NegocioExcepcion;

	public void anularTareaErrorConfirmacion(Long idCobro, UsuarioSesion usuario) throws NegocioExcepcion;

	public void aprobarCobroCambiarEstadoWorkFlow(CobroDto cobro,
			UsuarioSesion usuario) throws NegocioExcepcion;

	public List<CobroHistoricoDto> obtenerHistorialCobro(
			VistaSoporteBusquedaCobroHistorialFiltro filtro)
			throws NegocioExcepcion;

	/**
	 * This is the only member that also declares IOException, so callers must handle it along with
	 * both service exceptions.
	 */
	public void rechazarTareaDeAprobacionCobroOConfirmacionAplicacionManual(
			Long idCobro, UsuarioSesion usuario, String detalleDeRechazo,
			SistemaEnum sistema, SociedadEnum sociedad) throws NegocioExcepcion,
			PersistenciaExcepcion, IOException;

	public boolean validarTransacciones(String cobroOnline)
			throws NegocioExcepcion;

	/**
	 * Llama a "simularCobrosJMSThread" para dejar un mensaje en la cola
	 * colaProcesarIntereses y así poder simular cobros en batch.
	 * 
	 * @param idCobro
	 * @throws NegocioExcepcion
	 */
	public void simularCobro(Long idCobro) throws NegocioExcepcion;
	
	public TransaccionesJsonResponse buscarTransacciones(Long idCobro,
			boolean tieneEjecucion) throws NegocioExcepcion, PersistenciaExcepcion;

	/**
	 * Overloads differ in output. This one writes to the servlet response and returns nothing. The
	 * other two return an HSSFWorkbook (binary .xls) for the caller to write.
	 */
	public void exportarCobro(HttpServletResponse response, Long idCobro)
			throws NegocioExcepcion, PersistenciaExcepcion;

	public HSSFWorkbook exportarCobro(Long id) throws NegocioExcepcion,
			PersistenciaExcepcion;

	/**
	 * Same as the id-only overload, plus an explicit Estado argument.
	 */
	public HSSFWorkbook exportarCobro(Long id, Estado status)
			throws NegocioExcepcion, PersistenciaExcepcion;

	public void modificarTransaccionesConIntereses(CobroDto cobro)
			throws NegocioExcepcion;

	/**
	 * Overloaded at eliminarTarea(long, Long, String). That variant's first parameter is a
	 * primitive long, so a null Long passed there throws NullPointerException at the call site.
	 */
	public void eliminarTarea(DTO respuesta ,Long idCobro) throws NegocioExcepcion;

	public void eliminarTareasAlEditar(Long idCobro, ShvCobEdCobro cobro,
			UsuarioSesion usuario) throws NegocioExcepcion;

	public void eliminarTareasAlImputar(Long idCobro, ShvCobEdCobro cobro,
			UsuarioSesion usuario) throws NegocioExcepcion;

	public boolean validarSimulacionBatchEnProceso(Long id)
			throws NegocioExcepcion;

	public String validarComprobanteObligatorio(CobroDto cobro)
			throws NegocioExcepcion, ValidacionExcepcion;

	public CobroDto logicaAlGuardarErrorCobroErrorApropiacion(CobroDto cobro,
			UsuarioSesion usuario, boolean esErrorApropiacion)
			throws NegocioExcepcion;

	/**
	 * Returns the persistence entity ShvCobEdCobro, not the CobroDto that buscarCobro returns.
	 */
	public ShvCobEdCobro obtenerModeloCobro(Long id) throws NegocioExcepcion;

	public boolean validarEsImputable(Long idCobro) throws NegocioExcepcion;

	/**
	 * The user is a plain String here, not a UsuarioSesion, and the time is passed in explicitly.
	 */
	public void persistirCheckSum(Long idCobro, String checksum,
			String usuarioSesion, Date fecha) throws NegocioExcepcion;

	public String generarCheckSum(Long id) throws NegocioExcepcion;

	/**
	 * Takes a primitive long. A null Long argument is unboxed at the call site and throws
	 * NullPointerException before the implementation runs.
	 */
	public boolean validarSimulacion(long cobro, String usuario)
			throws NegocioExcepcion;

	/**
	 * The id is a primitive long, so a null Long cannot reach it without a NullPointerException at
	 * the call site.
	 */
	public List<MarcaEnum> obtenerUltimasMarcas(long id,
			ShvCobEdCobro primerCobroEdicion, boolean traePrimeroCobroEdicion)
			throws NegocioExcepcion;

	/**
	 * tituloCobro is a primitive long, with the same null-unboxing rule as validarSimulacion.
	 */
	public CobroJsonResponse obtenerEstados(long tituloCobro,
			boolean sugerirInconsistencia, String usuarioSesion, String sistema)
			throws NegocioExcepcion;

	/**
	 * Both analyst lookups take the same two SAP codes as Strings and differ only in whether they
	 * cover debit or credit.
	 */
	public String getAnalistaCobroDebito(String codSapEmpr, String codSapCliente) throws NegocioExcepcion;
	
	public String getAnalistaCobroCredito(String codSapEmpr, String codSapCliente) throws NegocioExcepcion;

	public CobroTransaccionDto calcularSiEsTransaccionTraladarInteresesFechas(
			CobroTransaccionDto transaccion) throws NegocioExcepcion;

	public TotalAcumuladoresTransacciones calculaTotalInteresesTransacciones(CobroDto cobro);

	public void setearUsuarioYFechaImputacionYUltimaMdoficiacion(
			Long idOperacion, Date fecha, boolean marcaEdicion) throws NegocioExcepcion;

	boolean puedeRevertir(Long idCobro) throws PersistenciaExcepcion;

	void blanquearMensajesTransacciones(Long idCobro) throws NegocioExcepcion;

	public int validarHabilitacionCampo(CobroTransaccionDto transaccion);
	
	ShvCobEdCliente buscarClientePorIdCobroYIdClienteLegado(Long id,
			Long idClienteLegado) throws NegocioExcepcion;

	String obtenerObseHistorial(CobroDto cobro,ShvCobEdCobro cobroModel) throws NegocioExcepcion;

	/**
	 * Overloaded with a String form. A bare null argument matches both overloads and fails to
	 * compile without a cast.
	 */
	boolean esPersistirObservacionEnEstado(Estado estado);

	boolean esPersistirObservacionEnEstado(String estado);

	CobroDebitoDto mapearDebito(ShvCobEdDebito d) throws NegocioExcepcion;

	/**
	 * Takes and returns a Set of debit DTOs and declares no checked exception. The credit
	 * counterpart does declare NegocioExcepcion.
	 */
	Set<CobroDebitoDto> formatearImporteACobrar(Set<CobroDebitoDto> setDebitosDto);

	Set<CobroDebitoDto> formatearReclamoYMigradoEnOrigen(Set<CobroDebitoDto> setDebitosDto);
	
	boolean obtenerMarcaCreditoEnCobrosPendienteProceso(String idCreditoReferencia) throws NegocioExcepcion;

	boolean obtenerMarcaDebitoEnCobrosPendienteProceso(String idDebitoReferencia) throws NegocioExcepcion;

	List<ClienteDto> listarClientesCobro(Long id) throws NegocioExcepcion;

	public CobroDto buscarCobroPorIdOperacion(Long idOperacionAprobacion) throws NegocioExcepcion;

	boolean obtenerMarcaCreditoEnDescobrosPendienteProceso(String idCreditoReferencia) throws NegocioExcepcion;

	boolean obtenerMarcaDebitoEnDescobrosPendienteProceso(String idDebitoReferencia) throws NegocioExcepcion;

	boolean obtenerMarcaReversionDeCobroEdicion(DocumentoGestionableDTO cobro) throws NegocioExcepcion;

	/**
	 * Three overloads exist, for debit, credit and CAP documents. Each returns the DTO type it
	 * receives. The choice is made at compile time from the static type, and a bare null is
	 * ambiguous.
	 */
	public CobroDebitoDto setearAtributosPorConsulta(CobroDebitoDto debitoDto,String idCobro) throws NegocioExcepcion;

	public CobroCreditoDto setearAtributosPorConsulta(CobroCreditoDto creditoDto,String idCobro) throws NegocioExcepcion;

	/**
	 * The four ByNumeroRefMic lookups key on a Long reference number. Their counterparts without
	 * that suffix key on the document reference id as a String.
	 */
	public boolean obtenerMarcaCreditoEnCobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion;

	public boolean obtenerMarcaDebitoEnCobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion;
	
	public boolean obtenerMarcaCreditoEnDescobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion;
	
	public boolean obtenerMarcaDebitoEnDescobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion;

	/**
	 * idMedioPago is a boxed Integer. This method and the Mic variant take the same arguments but
	 * return different output types.
	 */
	public SalidaCalipsoCargosWS actualizarInteresesDebitoAProxCalipso(Integer idMedioPago, String acuerdo)
			throws NegocioExcepcion;

	public MicRespuestaGeneracionCargoSalida actualizarInteresesDebitoAProxMic(Integer idMedioPago,
			String acuerdo) throws NegocioExcepcion;

	public Set<CobroCreditoDto> formatearImportesCredito(Set<CobroCreditoDto> setCreditosDto) throws NegocioExcepcion;

	/**
	 * The currency is a plain String here, while ICobroOnlineSoporteServicio takes a MonedaEnum.
	 */
	public List<CobroTransaccionDto> formatearImportesTransacciones(List<CobroTransaccionDto> transacciones,String moneda) throws NegocioExcepcion;
	
	public List<ComprobanteDto> listarComprobantes(Long idCobro) throws NegocioExcepcion;

	/**
	 * Also declares the checked ParseException, which callers must handle.
	 */
	public BuilderConsultaSap consultaDocumentosCap(BuilderConsultaSap builder)throws NegocioExcepcion, ParseException;

	public BuilderConsultaSap consultaProveedoresSap(BuilderConsultaSap builder)throws NegocioExcepcion;

	public DocumentoCapDto setearAtributosPorConsulta(DocumentoCapDto docSapDto,String idCobro)throws NegocioExcepcion;

	public BuilderConsultaSap determinarGestiobabilidadSap(BuilderConsultaSap builder, String idCobro)throws NegocioExcepcion;

	public GestionabilidadDto determinarGestionabilidadDeSap(DocumentoCapDto elemento)throws NegocioExcepcion;

	public String getAnalistaCobroDocumentoCap(String codSapEmpr, String codSapCliente)throws NegocioExcepcion;

	public boolean obtenerMarcaDocumentoEnCobrosPendienteProceso(String idCapReferencia)throws NegocioExcepcion;

	public boolean obtenerMarcaDocumentoEnDescobrosPendienteProceso(String idCapReferencia)throws NegocioExcepcion;

	public ArchivoByteArray generarPdfCartaCompensacion(Long id)throws NegocioExcepcion;

	public ArchivoByteArray generarPdfResumenCompensacion(Long id)throws NegocioExcepcion;

	/**
	 * Declares no checked exception, unlike most members here.
	 */
	public CobroDto prepararDocumentosCapParaSuVisualizacion(CobroDto cobroDto) ;

	public boolean mostrarBtnGenerarResumen(CobroDto cobro);

	public boolean mostrarBtnGenerarCartayResumen(CobroDto cobro);

	public void validarDisponibilidadSaldoValoresEnProceso(CobroDto cobro)throws NegocioExcepcion;
	
	public String buscarCuentaContablePorDefault(Set<ClienteDto> setClientes) throws NegocioExcepcion;

	/**
	 * Returns a List, while the other attachment lookups return a single DTO.
	 */
	public List<ComprobanteDto> buscarAdjuntoPorIdAdjunto(Long idAdjunto)throws NegocioExcepcion;

	/**
	 * External operation codes arrive as a Set, so duplicates by the DTO's equals are collapsed
	 * before the call.
	 */
	public void confirmaAplicacionManual(Long idCobro, UsuarioSesion usuario,
			String detalleRechazo, SociedadEnum sociedad, SistemaEnum sistemaEnum,
			Set<CodigoOperacionExternaDto> codigoExternoSociedad) 
					throws NegocioExcepcion;

	public void informaDesapropiacionAplicacionManual(Long idCobro,
			UsuarioSesion usuario, String motivoRechazo, SociedadEnum sociedad, SistemaEnum sistemaEnum)
					throws NegocioExcepcion;
	
	public TransaccionesJsonResponse buscarTransaccionesApliManual(CobroDto cobro)
			throws PersistenciaExcepcion, NegocioExcepcion;

	/**
	 * idCabe is a primitive long. A null Long here throws NullPointerException at the call site.
	 */
	public void eliminarTarea(long idCabe, Long id, String usuario) 
													throws NegocioExcepcion;

	public String obtenerObservacionHistorialYObservacionTarea(CobroDto cobro) throws NegocioExcepcion;

	public ShvParamTipoComprobante buscarComprobante(TipoComprobanteEnum tipoComprobante)throws NegocioExcepcion;
}
