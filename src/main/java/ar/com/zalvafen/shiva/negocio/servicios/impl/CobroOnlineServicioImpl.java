/*
 * Runs an online cobro through its whole life: screen DTOs are checked and copied onto the
 * ShvCobEdCobro edit model (the header by aplicarCabecera, the child lists by aplicarListas with
 * fresh keys per cobro), and the model is saved through guardar. Each change of state is a call to
 * IWorkflowCobros, usually followed by creating or deleting tasks through tareaServicio.
 * Simulation, imputation and manual confirmation reach the batch model ShvCobCobro through
 * cobroDao and the batch services. A SHA-256 checksum of the simulated content is kept in the
 * workflow data as "CHECKSUM=...", so the screen can tell when a simulation is stale.
 * Gestionability of debts, credits and CAP documents becomes a green or red semaphore, and a red
 * one later makes approval necessary. The only shared state is the injected collaborators: every
 * call works on the cobro it loads by id.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.QueryMarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.jms.util.runnable.ConsultaDebitosACobradoresThread;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSapServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.BuilderConsultaSap;
import ar.com.zalvafen.shiva.negocio.bean.TotalAcumuladoresTransacciones;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineCodigoOperacionExternaMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineDebitoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineOtroMedioPagoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineOtrosDebitoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.ICobroOnlineMapeador;
import ar.com.zalvafen.shiva.negocio.semaforo.SemaforoGestionabilidadDocumentoCap;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineBusquedaYPaginadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineCreditoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDebitoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineOtrosDebitoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoComprobanteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdClientePk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCodigoOperacionExterna;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCreditoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebitoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosDebitoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPagoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.repository.CobroOnlineAdjuntoRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTratamientoDiferenciaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoGestionableDTO;
import ar.com.zalvafen.shiva.presentacion.bean.dto.GestionabilidadDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DeimosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ImportarDebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.TransaccionesJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.salida.ShivaConsultaCreditoSalida;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Cobros online: alta y edicion del cobro con sus clientes, debitos, creditos, medios de pago y
 * tratamiento de diferencia; simulacion, aprobacion, imputacion, anulacion, adjuntos, historial,
 * transacciones y tareas.
 */
public class CobroOnlineServicioImpl implements ICobroOnlineServicio, ICobroOnlineMapeador {

	/**
	 * Field separator of the imported debit files. leerArchivo splits with limit -1, so empty
	 * trailing fields are kept and column positions such as fila[2] and fila[3] stay fixed even
	 * when the last columns are blank.
	 */
	private static final String SEPARADOR_ARCHIVO = ";";
	/**
	 * Semaphore text for a gestionable document. gestionabilidad sets it only when there is no
	 * motive that blocks the document.
	 */
	private static final String SEMAFORO_VERDE = "Verde";
	/**
	 * Semaphore text for a document that is not gestionable. validarSiRequiereAprobacion and both
	 * obtenerImporteAUtilizar methods compare against this exact text, so a change here must match
	 * what gestionabilidad and the CAP semaphore class produce.
	 */
	private static final String SEMAFORO_ROJO = "Rojo";

	/**
	 * Store for the edit model. Every save in this class goes through guardarCobro, both in
	 * crear(ShvCobEdCobro) and in the private guardar helper.
	 */
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;
	@Autowired
	private ICobroOnlineClienteDao cobroOnlineClienteDao;
	@Autowired
	private ICobroOnlineDebitoDao cobroOnlineDebitoDao;
	@Autowired
	private ICobroOnlineCreditoDao cobroOnlineCreditoDao;
	@Autowired
	private ICobroOnlineMedioPagoDao cobroOnlineMedioPagoDao;
	@Autowired
	private ICobroOnlineOtrosDebitoDao cobroOnlineOtrosDebitoDao;
	/**
	 * Store for the batch-side cobro (ShvCobCobro). A null lookup here is read as "never simulated
	 * nor imputed": buscarCobroBatch throws on it, and imputar simulates first.
	 */
	@Autowired
	private ICobroDao cobroDao;
	@Autowired
	private IEmpresaDao empresaDao;
	@Autowired
	private ISegmentoDao segmentoDao;
	@Autowired
	private IMotivoCobroDao motivoCobroDao;
	/**
	 * Supplies the sequence value used as the operation id of a new cobro.
	 */
	@Autowired
	private IGenericoDao genericoDao;
	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	@Autowired
	private ITipoComprobanteDao tipoComprobanteDao;
	@Autowired
	private IMedioPagoDao medioPagoDao;
	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;
	/**
	 * Keeps the link rows between a cobro and its attachments, tagged with the attachment motive
	 * name. listarComprobantes and mapear filter by that tag.
	 */
	@Autowired
	private CobroOnlineAdjuntoRepositorio cobroOnlineAdjuntoRepositorio;
	@Autowired
	private CobroOnlineDebitoMapeador cobroOnlineDebitoMapeador;
	@Autowired
	private CobroOnlineOtrosDebitoMapeador cobroOnlineOtrosDebitoMapeador;
	@Autowired
	private CobroOnlineOtroMedioPagoMapeador cobroOnlineOtroMedioPagoMapeador;
	@Autowired
	private CobroOnlineCodigoOperacionExternaMapeador cobroOnlineCodigoOperacionExternaMapeador;
	/**
	 * Every state transition of the cobro workflow goes through this service. Its methods return
	 * the workflow that the caller must set back on the cobro before saving.
	 */
	@Autowired
	private IWorkflowCobros workflowCobros;
	@Autowired
	private ITareaServicio tareaServicio;
	/**
	 * Support views behind the cobro list, the history, the transactions and every "in another
	 * process" mark query.
	 */
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;
	@Autowired
	private ICobroBatchSimulacionServicio cobroBatchSimulacionServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private IValorServicio valorServicio;
	@Autowired
	private IProveedorCapServicio proveedorCapServicio;
	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;
	@Autowired
	private IClienteDeimosServicio clienteDeimosServicio;
	@Autowired
	private IClienteSapServicio clienteSapServicio;
	@Autowired
	private IMicJmsSyncServicio micJmsSyncServicio;
	/**
	 * Looked up only in memory, to turn analyst user ids into full names. When a user is not found
	 * the raw id is shown instead.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	/**
	 * Debit search of the screen, reused by resultadoValidaciones so that imported rows are
	 * matched exactly as a manual search would match them.
	 */
	@Autowired
	private ICobroOnlineBusquedaYPaginadoServicio busquedaYPaginadoServicio;

	// ---------------------------------------------------------------- alta, busqueda y edicion

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvCobEdCobro crear(ShvCobEdCobro cobro) throws NegocioExcepcion {
		try {
			// Fills only what is missing, so a caller that already set an operation id, a workflow
			// or an alta date keeps its own. The DTO variant below sets the workflow and the date
			// itself, so from that path only the operation id comes from here.
			if (cobro.getIdOperacion() == null) {
				// The operation id comes from a database sequence and is separate from the cobro
				// id. The cobro id is read from the entity that guardarCobro returns.
				cobro.setIdOperacion(genericoDao.proximoValorSecuencia("SEQ_SHV_COB_OPERACION"));
			}
			if (cobro.getWorkflow() == null) {
				cobro.setWorkflow(workflowCobros.crearWorkflow("Alta del cobro", cobro.getUsuarioAlta()));
			}
			if (cobro.getFechaAlta() == null) {
				cobro.setFechaAlta(new Date());
			}
			// Returns the DAO's instance. The DTO variant reassigns its variable to it before
			// reading the new cobro id.
			return cobroOnlineDao.guardarCobro(cobro);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			// Persistence and workflow failures surface as NegocioExcepcion with the cause kept.
			// Because rollbackFor is Exception.class, any exception that leaves the method rolls
			// the transaction back.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Alta desde pantalla: valida la cabecera, crea el cobro en edicion con su workflow y sus
	 * listas, y devuelve el id del cobro.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public Long crear(DTO dto) throws NegocioExcepcion {
		CobroDto cobroDto = (CobroDto) dto;
		// Empresa and segmento are checked before anything is built, so a rejected request never
		// creates a workflow or uses a sequence value.
		if (Validaciones.isNullOrEmpty(cobroDto.getIdEmpresa())) {
			throw new NegocioExcepcion("La empresa del cobro es obligatoria");
		}
		if (Validaciones.isNullOrEmpty(cobroDto.getIdSegmento())) {
			throw new NegocioExcepcion("El segmento del cobro es obligatorio");
		}
		ShvCobEdCobro cobro = new ShvCobEdCobro();
		// The alta user falls back to the modifying user when the screen sends none. This user
		// also owns the workflow created below.
		cobro.setUsuarioAlta(cobroDto.getUsuarioAlta() != null ? cobroDto.getUsuarioAlta() : cobroDto.getUsuarioModificacion());
		cobro.setFechaAlta(cobroDto.getFechaAlta() != null ? cobroDto.getFechaAlta() : new Date());
		// Resolves empresa, segmento and motivo through their DAOs, and copies moneda, the
		// analysts and an optional parent id from the DTO.
		aplicarCabecera(cobroDto, cobro);
		try {
			// The workflow is created here with the screen observation as its initial data, so the
			// crear(ShvCobEdCobro) call below does not replace it with a default workflow.
			cobro.setWorkflow(workflowCobros.crearWorkflow(
					Validaciones.isNullOrEmpty(cobroDto.getObservacion()) ? "Alta del cobro" : cobroDto.getObservacion(), cobro.getUsuarioAlta()));
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The first save assigns the cobro id, which is needed right after to make the cobro its
		// own parent.
		cobro = crear(cobro);
		// Un cobro nuevo es su propio padre (historial y reediciones se buscan por el padre)
		if (cobro.getIdCobroPadre() == null) {
			cobro.setIdCobroPadre(cobro.getIdCobro());
		}
		// On a new cobro every list is empty, so all keys start at 1. aplicarListas also computes
		// importeTotal: two debits of 100 and 50 get keys 1 and 2 and a total of 150.
		aplicarListas(cobroDto, cobro);
		// The second save stores the child lists and the parent id on the cobro that now has an
		// id.
		guardar(cobro);
		return cobro.getIdCobro();
	}

	/**
	 * Guarda la edicion: cabecera, listas y la observacion como datos del workflow. Solo en
	 * estados de edicion o rechazado (que vuelve a edicion).
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void modificar(DTO dto) throws NegocioExcepcion {
		CobroDto cobroDto = (CobroDto) dto;
		// Throws when the id is null or no cobro exists, so the state read below always has a
		// cobro to work on.
		ShvCobEdCobro cobro = obtenerModeloCobro(cobroDto.getIdCobro());
		Estado estado = cobro.getWorkflow().getEstado();
		// El referente que aprueba guarda su modificacion antes del cambio de estado: solo la auditoria
		if (Estado.COB_PEND_REFERENTE_COBRANZA.equals(estado) || Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.equals(estado)) {
			cobro.setUsuarioUltimaModificacion(cobroDto.getUsuarioModificacion());
			cobro.setFechaUltimaModificacion(cobroDto.getFechaUltimaModificacion() != null ? cobroDto.getFechaUltimaModificacion() : new Date());
			// Early return: the lists and the workflow stay untouched, so the cobro keeps its
			// pending approval state. Only the last-modification user and date are updated.
			guardar(cobro);
			return;
		}
		// Beyond the two approval states handled above, only the two edition states and
		// COB_RECHAZADO may be modified. Any other state throws with the operation id and the
		// state description.
		if (!esEditable(estado) && !Estado.COB_RECHAZADO.equals(estado)) {
			throw new NegocioExcepcion("El cobro " + cobro.getIdOperacion() + " esta en estado " + estado.descripcion() + " y no puede modificarse");
		}
		// The header is applied before the child rows are deleted, so a failed empresa, segmento
		// or motivo lookup stops the request before any row is removed.
		aplicarCabecera(cobroDto, cobro);
		cobro.setUsuarioUltimaModificacion(cobroDto.getUsuarioModificacion());
		cobro.setFechaUltimaModificacion(cobroDto.getFechaUltimaModificacion() != null ? cobroDto.getFechaUltimaModificacion() : new Date());
		try {
			// Full replace: every child row of the cobro is deleted, whatever the screen changed,
			// and aplicarListas then rebuilds the whole set from the DTO.
			cobroOnlineClienteDao.borrarClientesDelCobro(cobro.getIdCobro());
			cobroOnlineDebitoDao.borrarDebitosDelCobro(cobro.getIdCobro());
			cobroOnlineCreditoDao.borrarCreditosDelCobro(cobro.getIdCobro());
			cobroOnlineMedioPagoDao.borrarMediosPagoDelCobro(cobro.getIdCobro());
			cobroOnlineOtrosDebitoDao.borrarOtrosDebitosDelCobro(cobro.getIdCobro());
			// Attachments of other debits are removed only when the screen asks for it and also
			// sends their ids.
			if (cobroDto.isEliminarTodosAdjuntosOtrosDeb() && cobroDto.getListaIdsAdjuntosOtrosDebitos() != null) {
				cobroOnlineOtrosDebitoDao.eliminarAdjuntosDeOtrosDeb(cobroDto.getListaIdsAdjuntosOtrosDebitos());
			}
			// The previous manual-application attachment is removed only when the screen flags it
			// and sends an id that is not empty or a dash. Long.valueOf throws
			// NumberFormatException on a non-numeric id.
			if (cobroDto.isBorrarAdjuntoAplicacionManal() && !Validaciones.isNullEmptyOrDash(cobroDto.getIdAdjuntoApliacionManualPrev())) {
				eliminarAdjuntoCobro(Long.valueOf(cobroDto.getIdAdjuntoApliacionManualPrev()));
			}
			aplicarListas(cobroDto, cobro);
			String datos = Validaciones.isNullOrEmpty(cobroDto.getObservacion()) ? "Guardado del cobro" : cobroDto.getObservacion();
			// The transition depends on the current state: verifying debits, plain edition, or
			// otherwise COB_RECHAZADO, the only other state that gets this far. A rejected cobro
			// that is saved returns to edition through solicitarEdicionCobroRechazado.
			cobro.setWorkflow(Estado.COB_EN_EDICION_VERIFCANDO_DEBITOS.equals(estado)
					? workflowCobros.guardarCobroEnEdicionVerificacionDebitos(cobro.getWorkflow(), datos, cobroDto.getUsuarioModificacion())
					: Estado.COB_EN_EDICION.equals(estado) ? workflowCobros.guardarCobroEnEdicion(cobro.getWorkflow(), datos, cobroDto.getUsuarioModificacion())
					: workflowCobros.solicitarEdicionCobroRechazado(cobro.getWorkflow(), datos, cobroDto.getUsuarioModificacion()));
			// Saved after the workflow is swapped, so the stored cobro points at the workflow the
			// service returned.
			guardar(cobro);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Anula el cobro segun su estado (edicion, rechazado, medio de pago en proceso, error).
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anular(DTO dto) throws NegocioExcepcion {
		CobroDto cobroDto = (CobroDto) dto;
		ShvCobEdCobro cobro = obtenerModeloCobro(cobroDto.getIdCobro());
		ShvWfWorkflow wf = cobro.getWorkflow();
		String usuario = cobroDto.getUsuarioModificacion();
		// The screen observation becomes the workflow data. When it is empty a fixed annulment
		// text is used.
		String datos = Validaciones.isNullOrEmpty(cobroDto.getObservacion()) ? "Anulacion del cobro" : cobroDto.getObservacion();
		try {
			Estado estado = wf.getEstado();
			// Each annullable state has its own workflow call. An unknown state throws
			// NegocioExcepcion directly, and the catch below only wraps WorkflowExcepcion, so that
			// message reaches the caller unchanged.
			if (esEditable(estado)) {
				wf = workflowCobros.anularCobroEnEdicion(wf, datos, usuario);
			} else if (Estado.COB_RECHAZADO.equals(estado)) {
				wf = workflowCobros.anularCobroRechazado(wf, datos, usuario);
			} else if (Estado.COB_MEDIO_PAGO_EN_PROCESO.equals(estado)) {
				wf = workflowCobros.anularCobroConMedioDePagoEnProceso(wf, datos, usuario);
			} else if (Estado.COB_ERROR_APROPIACION.equals(estado)) {
				wf = workflowCobros.anularCobroErrorEnApropiacion(wf, datos, usuario);
			} else if (Estado.COB_ERROR_COBRO.equals(estado)) {
				wf = workflowCobros.anularCobroErrorEnCobro(wf, datos, usuario);
			} else {
				throw new NegocioExcepcion("El cobro " + cobro.getIdOperacion() + " esta en estado " + estado.descripcion() + " y no puede anularse");
			}
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		cobro.setWorkflow(wf);
		cobro.setUsuarioUltimaModificacion(usuario);
		// The cobro's last-modification date is copied from the workflow, so both show the same
		// timestamp after the annulment.
		cobro.setFechaUltimaModificacion(wf.getFechaUltimaModificacion());
		guardar(cobro);
		// The operation id is written back into the caller's DTO so the screen can report which
		// cobro was annulled.
		cobroDto.setIdOperacion(cobro.getIdOperacion());
		// The formatted id is left-padded to width 7 by Utilidad.rellenarCerosIzquierda. mapear
		// formats it the same way.
		cobroDto.setIdOperacionFormateado(Utilidad.rellenarCerosIzquierda(cobro.getIdOperacion().toString(), 7));
		// After annulment the pending simulation-result, error-review, approval-review and
		// rejection-review tasks of the workflow are removed, with one tareaServicio call per
		// type.
		eliminarTareasDelCobro(cobro, usuario, TipoTareaEnum.COB_RES_SIM_OK, TipoTareaEnum.COB_RES_SIM_ERR, TipoTareaEnum.COB_REV_COB_ERR,
				TipoTareaEnum.COB_REV_COB_APR, TipoTareaEnum.COB_REV_RECH);
	}

	@Override
	public CobroDto buscarCobro(Long id) throws NegocioExcepcion {
		// Loads the edit model, throwing when it is missing, and maps it with its lists, codes and
		// attachments into the screen DTO.
		return mapear(obtenerModeloCobro(id));
	}

	@Override
	public ShvCobEdCobro obtenerModeloCobro(Long id) throws NegocioExcepcion {
		// A null id is rejected before reaching the DAO.
		if (id == null) {
			throw new NegocioExcepcion("El id del cobro es obligatorio");
		}
		try {
			ShvCobEdCobro cobro = cobroOnlineDao.buscarCobro(id);
			// A missing cobro is an error, so callers of this method never get null.
			if (cobro == null) {
				throw new NegocioExcepcion("No existe el cobro " + id);
			}
			return cobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public CobroDto buscarCobroPorIdOperacion(Long idOperacionAprobacion) throws NegocioExcepcion {
		try {
			// Finds the lightweight row by operation id, then reloads the full cobro by its cobro
			// id through buscarCobro.
			ShvCobEdCobroSimplificado simple = cobroOnlineDao.buscarCobroSimplificado(idOperacionAprobacion);
			if (simple == null) {
				throw new NegocioExcepcion("No existe el cobro de la operacion " + idOperacionAprobacion);
			}
			return buscarCobro(simple.getIdCobro());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ClienteDto> listarClientesCobro(Long id) throws NegocioExcepcion {
		try {
			List<ClienteDto> lista = new ArrayList<ClienteDto>();
			// Each client is mapped with mapearCliente. A cobro without clients gives an empty
			// list, not null.
			for (ShvCobEdCliente cliente : cobroOnlineClienteDao.listarClientesPorIdCobro(id)) {
				lista.add(mapearCliente(cliente));
			}
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvCobEdCliente buscarClientePorIdCobroYIdClienteLegado(Long id, Long idClienteLegado) throws NegocioExcepcion {
		try {
			return cobroOnlineClienteDao.buscarClientePorIdCobroYIdClienteLegado(id, idClienteLegado);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<CobroDto> listarCobrosOnline(VistaSoporteCobroOnlineFiltro filtro) throws NegocioExcepcion, NumberFormatException, PersistenciaExcepcion {
		List<CobroDto> lista = new ArrayList<CobroDto>();
		// Each support-view row becomes one list DTO. The empresa and segmento ids are copied into
		// both the id fields and the display fields.
		for (VistaSoporteCobrosOnline fila : vistaSoporteServicio.listarCobrosOnline(filtro)) {
			CobroDto dto = new CobroDto();
			dto.setIdCobro(fila.getIdCobro());
			dto.setIdCobroPadre(fila.getIdCobroPadre());
			dto.setIdOperacion(fila.getIdOperacionCobro());
			dto.setIdEmpresa(fila.getIdEmpresa());
			dto.setIdSegmento(fila.getIdSegmento());
			dto.setEmpresa(fila.getIdEmpresa());
			dto.setSegmento(fila.getIdSegmento());
			dto.setDescripcionMotivoCobro(fila.getDescMotivoCobro());
			dto.setClientesCobro(fila.getCliente());
			// Dates are formatted only when the row has them; otherwise the JSON field stays null.
			dto.setFechaAltaFormatoJson(Validaciones.isNullOrEmpty(fila.getFechaAlta()) ? null : Utilidad.formatDateAndTimeFullFromDataBase(fila.getFechaAlta()));
			dto.setFechaUltimoEstadoFormatoJson(Validaciones.isNullOrEmpty(fila.getFechaUltimoEstado()) ? null : Utilidad.formatDateAndTimeFullFromDataBase(fila.getFechaUltimoEstado()));
			// getEnumByName can give null for a state name it does not know. In that case the raw
			// name from the row is shown as the description.
			Estado estado = Estado.getEnumByName(fila.getEstado());
			dto.setEstado(estado);
			dto.setDescripcionEstado(estado != null ? estado.descripcion() : fila.getEstado());
			dto.setDescripcionMarca(fila.getSubEstado());
			// la busqueda trae los usuarios (ids) del analista, del copropietario y del team comercial; los nombres, del directorio
			dto.setIdAnalista(fila.getAnalista());
			// Both user ids are kept on the DTO next to the display names set below, so the screen
			// can show names and still use the ids.
			dto.setIdCopropietario(fila.getCopropietario());
			dto.setIdAnalistaTeamComercial(fila.getAnalistaTeamComercial());
			// In-memory directory lookup. When no user is found the raw id is shown instead of a
			// name.
			UsuarioLdapDto analista = ldapServicio.buscarUsuarioPorUidEnMemoria(fila.getAnalista());
			dto.setNombreAnalista(analista != null ? analista.getNombreCompleto() : fila.getAnalista());
			UsuarioLdapDto copropietario = ldapServicio.buscarUsuarioPorUidEnMemoria(fila.getCopropietario());
			dto.setNombreCopropietario(copropietario != null ? copropietario.getNombreCompleto() : fila.getCopropietario());
			// The team comercial name is the raw value from the row, with no directory lookup.
			dto.setNombreAnalistaTeamComercial(fila.getAnalistaTeamComercial());
			dto.setIdReversion(fila.getIdReversion());
			dto.setEstadoReversion(Estado.getEnumByName(fila.getEstadoReversion()));
			dto.setOrigenDescobro(SistemaEnum.getEnumByName(fila.getOrigenDescobro()));
			dto.setIdOperacionReversion(fila.getIdOperacionReversion());
			dto.setImporteTotal(fila.getImporteTotal());
			dto.setMonedaOperacion(fila.getMonedaImporte());
			dto.setIdOperacionMasiva(fila.getIdOperacionMasiva());
			dto.setNombreArchivo(fila.getNombreArchivo());
			dto.setTieneDuc(fila.getTieneDuc());
			dto.setCodigoOperacionExterna(fila.getCodigoOperacionExterna());
			dto.setTipoCobro(fila.getTipoCobro());
			// Modify is offered in edition or rejected. Annul is also offered after a cobro error
			// or an apropiation error.
			dto.setMostrarBotonModificar(esEditable(estado) || Estado.COB_RECHAZADO.equals(estado));
			dto.setMostrarBotonAnular(esEditable(estado) || Estado.COB_RECHAZADO.equals(estado) || Estado.COB_ERROR_COBRO.equals(estado)
					|| Estado.COB_ERROR_APROPIACION.equals(estado));
			// Revert is offered only in COB_COBRADO.
			dto.setMostrarBotonRevertir(Estado.COB_COBRADO.equals(estado));
			lista.add(dto);
		}
		return lista;
	}

	@Override
	public List<Estado> listarComboEstados() throws NegocioExcepcion {
		// Every Estado whose name starts with "COB_".
		return Estado.listarEstados("COB_");
	}

	// ---------------------------------------------------------------- importacion de debitos

	@Override
	public ImportarDebitoJsonResponse procesarRegistrosImportarDebitos(MultipartFile filetxt, String descripcion, Long idCobro) throws NegocioExcepcion {
		// Size, extension and line-count checks run first. A failing response returns at once,
		// before the cobro is loaded.
		ImportarDebitoJsonResponse respuesta = validarRestriccionesArchivo(filetxt);
		if (!respuesta.isSuccess()) {
			return respuesta;
		}
		ShvCobEdCobro cobro = obtenerModeloCobro(idCobro);
		List<String[]> filas = leerArchivo(filetxt);
		// New debit keys continue after the highest existing one: with debits 1, 2 and 5 the first
		// imported debit gets 6.
		long siguiente = siguienteIdDebito(cobro);
		for (String[] fila : filas) {
			// The mapper parses the split line into a screen DTO, and the same mapper then turns
			// that DTO into the entity.
			CobroDebitoDto debitoDto = cobroOnlineDebitoMapeador.mapeoDebitoDto(fila, new CobroDebitoDto());
			ShvCobEdDebito debito = (ShvCobEdDebito) cobroOnlineDebitoMapeador.map(debitoDto, null);
			ShvCobEdDebitoPk pk = new ShvCobEdDebitoPk();
			pk.setCobro(cobro);
			pk.setIdDebito(siguiente++);
			debito.setPk(pk);
			// An imported debit starts with no validation result. procesarDebitosAValidar later
			// sets VALIDACION_OK on the debits the DAO lists as pending.
			debito.setResultadoValidacionEstado(null);
			cobro.getDebitos().add(debito);
		}
		// One save of the cobro stores all the appended debits.
		guardar(cobro);
		respuesta.setSuccess(true);
		// The message gives the row count, the original file name and, when given, the description
		// in parentheses. Three rows from deb.txt with description "lote" give "3 debitos
		// importados de deb.txt (lote)".
		respuesta.setInformacionMensaje(filas.size() + " debitos importados de " + filetxt.getOriginalFilename()
				+ (Validaciones.isNullOrEmpty(descripcion) ? "" : " (" + descripcion + ")"));
		return respuesta;
	}

	/**
	 * El archivo debe ser de texto, no vacio y de a lo sumo la cantidad de lineas parametrizada.
	 */
	@Override
	public ImportarDebitoJsonResponse validarRestriccionesArchivo(MultipartFile filetxt) throws NegocioExcepcion {
		ImportarDebitoJsonResponse respuesta = new ImportarDebitoJsonResponse();
		String nombre = filetxt == null ? null : filetxt.getOriginalFilename();
		// Three checks in order: null or empty upload, then a ".txt" extension compared
		// case-insensitively, then the row count. The first check that fails decides the error.
		if (filetxt == null || filetxt.isEmpty()) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError("El archivo esta vacio");
		} else if (nombre == null || !nombre.toLowerCase().endsWith(".txt")) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError("El archivo debe tener extension .txt");
		} else {
			// leerArchivo skips blank lines, so only lines with content count toward the limit.
			int lineas = leerArchivo(filetxt).size();
			// With no parameter any count passes. With a limit of 500, a file of 501 rows fails
			// with "El archivo tiene 501 registros y el maximo es 500".
			Long maximo = parametroServicio.getValorNumerico("cantidad.maxima.registros.importacion.debitos");
			respuesta.setSuccess(maximo == null || lineas <= maximo);
			if (!respuesta.isSuccess()) {
				respuesta.setDescripcionError("El archivo tiene " + lineas + " registros y el maximo es " + maximo);
			}
		}
		return respuesta;
	}

	/**
	 * Cada registro del archivo se busca entre las deudas de los clientes del cobro, como en la
	 * busqueda de debitos de la pantalla, y vuelve con lo que indica el archivo (importe a cobrar,
	 * cobro al segundo vencimiento, transferencia a terceros y sin diferencia de cambio), listo
	 * para persistirse en el cobro. Los registros que no se encuentran se informan como error.
	 */
	@Override
	public ImportarDebitoJsonResponse resultadoValidaciones(MultipartFile filetxt, String cantidadDebitosEnGrilla, Long idCobro) throws NegocioExcepcion {
		ImportarDebitoJsonResponse respuesta = validarRestriccionesArchivo(filetxt);
		if (!respuesta.isSuccess()) {
			return respuesta;
		}
		StringBuilder clientes = new StringBuilder();
		// Builds a comma-separated list of the cobro's legacy client ids, such as "101,205", used
		// as the client filter of the debit search.
		for (ClienteDto cliente : buscarCobro(idCobro).getClientes()) {
			clientes.append(clientes.length() == 0 ? "" : ",").append(cliente.getIdClienteLegado());
		}
		StringBuilder noEncontrados = new StringBuilder();
		for (String[] fila : leerArchivo(filetxt)) {
			CobroDebitoDto leido = cobroOnlineDebitoMapeador.mapeoDebitoDto(fila, new CobroDebitoDto());
			ConfCobroDebitoFiltro filtro = new ConfCobroDebitoFiltro();
			filtro.setIdsClientes(clientes.toString());
			// Columns 2 and 3 of a line are the document type and number. A line with fewer than
			// four fields throws ArrayIndexOutOfBoundsException.
			filtro.setTipoDoc(fila[2].trim());
			filtro.setNroDoc(fila[3].trim());
			CobroDebitoDto encontrado = null;
			// The whole result is scanned. If several results share the screen id of the row, the
			// last one is kept.
			for (CobroDebitoDto debito : busquedaYPaginadoServicio.buscarDebitos(filtro).getResultado()) {
				if (leido.getIdDebitoPantalla().equals(debito.getIdDebitoPantalla())) {
					encontrado = debito;
				}
			}
			if (encontrado == null) {
				noEncontrados.append(" ").append(leido.getIdDebitoPantalla());
				continue;
			}
			// When the file gives no amount, the debit's pesified balance is used as the amount to
			// collect.
			encontrado.setImpACobrar(Validaciones.isNullOrEmpty(leido.getImpACobrar()) ? encontrado.getSaldoPesificado() : leido.getImpACobrar());
			encontrado.setCobrarAl2doVenc(leido.isCobrarAl2doVenc());
			encontrado.setDestransferir3ros(leido.isDestransferir3ros());
			encontrado.setSinDifDeCambio(leido.isSinDifDeCambio());
			respuesta.getDebitos().add(encontrado);
		}
		// Rows that were not found do not stop the others. Matched debits are still returned, but
		// success becomes false and every missing id is listed.
		if (noEncontrados.length() > 0) {
			respuesta.setSuccess(false);
			respuesta.setDescripcionError("No se encontraron los debitos:" + noEncontrados);
		}
		return respuesta;
	}

	@Override
	public List<ShvCobEdDebito> listarDebitosEnEdicionPendienteValidacion() throws PersistenciaExcepcion {
		return cobroOnlineDebitoDao.listarDebitosPendienteValidacion();
	}

	/**
	 * Valida los debitos importados pendientes: cada uno pasa a validado y el cobro vuelve a
	 * edicion cuando ya no le quedan debitos por validar.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public boolean procesarDebitosAValidar() throws NegocioExcepcion {
		try {
			// Runs in one transaction. Each pending debit is saved on its own, and its cobro is
			// collected for the state change.
			List<ShvCobEdDebito> pendientes = listarDebitosEnEdicionPendienteValidacion();
			// Cobros are collected first, so the state of each one is changed only after all its
			// pending debits have been marked.
			Set<ShvCobEdCobro> cobros = new HashSet<ShvCobEdCobro>();
			for (ShvCobEdDebito debito : pendientes) {
				cambiarEstadoDebitoValidado(debito, null);
				cobros.add(debito.getPk().getCobro());
			}
			// State changes made by this job are recorded under the batch user taken from the
			// parameters.
			String usuario = parametroServicio.getValorTexto("usuario.batch.id");
			for (ShvCobEdCobro cobro : cobros) {
				// Only cobros still verifying debits return to edition. Cobros that already moved
				// on are left as they are.
				if (Estado.COB_EN_EDICION_VERIFCANDO_DEBITOS.equals(cobro.getWorkflow().getEstado())) {
					cobro.setWorkflow(workflowCobros.solicitarEdicion(cobro.getWorkflow(), "Debitos validados", usuario));
					guardar(cobro);
				}
			}
			// True when at least one debit was processed. An empty pending list gives false and
			// changes nothing.
			return !pendientes.isEmpty();
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void cambiarEstadoDebitoValidado(ShvCobEdDebito debito, ConsultaDebitosACobradoresThread generarCobradorThread) {
		try {
			// The method declares no checked exception, so a persistence failure becomes an
			// IllegalStateException carrying the debit id. Inside procesarDebitosAValidar that
			// still rolls the transaction back.
			debito.setResultadoValidacionEstado(ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum.VALIDACION_OK);
			cobroOnlineDebitoDao.guardarDebito(debito);
		} catch (PersistenciaExcepcion e) {
			throw new IllegalStateException("No se pudo marcar validado el debito " + debito.getPk().getIdDebito() + ": " + e.getMessage(), e);
		}
	}

	// ---------------------------------------------------------------- gestionabilidad e importes

	/**
	 * Un debito es gestionable si no esta reclamado ni en otro cobro en proceso.
	 */
	@Override
	public GestionabilidadDto determinarGestionabilidadDeDeuda(CobroDebitoDto cobroDebito) throws NegocioExcepcion {
		String motivo = null;
		// The first motive found wins: a claim mark other than SIN_MARCA or NO_RECLAMADA, then
		// inclusion in another cobro in process, checked only when the debit has a screen id.
		if (cobroDebito.getMarcaReclamo() != null && !MarcaReclamoEnum.SIN_MARCA.equals(cobroDebito.getMarcaReclamo())
				&& !MarcaReclamoEnum.NO_RECLAMADA.equals(cobroDebito.getMarcaReclamo())) {
			motivo = "Debito con reclamo " + cobroDebito.getMarcaReclamo().name();
		} else if (!Validaciones.isNullOrEmpty(cobroDebito.getIdDebitoPantalla()) && obtenerMarcaDebitoEnCobrosPendienteProceso(cobroDebito.getIdDebitoPantalla())) {
			motivo = "Debito incluido en otro cobro en proceso";
		}
		// No motive gives green and cobrarDeuda SI. Any motive gives red, NO, and the motive as
		// the observation.
		return gestionabilidad(motivo);
	}

	@Override
	public GestionabilidadDto determinarGestionabilidadDeCredito(CobroCreditoDto cobroCredito) throws NegocioExcepcion {
		String motivo = null;
		if (cobroCredito.getMarcaReclamo() != null && !MarcaReclamoEnum.SIN_MARCA.equals(cobroCredito.getMarcaReclamo())
				&& !MarcaReclamoEnum.NO_RECLAMADA.equals(cobroCredito.getMarcaReclamo())) {
			motivo = "Credito con reclamo " + cobroCredito.getMarcaReclamo().name();
		} else if (SiNoEnum.SI.equals(cobroCredito.getMarcaPagoCompensacionEnProcesoShiva())) {
			motivo = "Credito con pago de compensacion en proceso";
		} else if (!Validaciones.isNullOrEmpty(cobroCredito.getIdCreditoPantalla()) && obtenerMarcaCreditoEnCobrosPendienteProceso(cobroCredito.getIdCreditoPantalla())) {
			motivo = "Credito incluido en otro cobro en proceso";
		}
		return gestionabilidad(motivo);
	}

	@Override
	public GestionabilidadDto determinarGestionabilidadDeSap(DocumentoCapDto elemento) throws NegocioExcepcion {
		// CAP documents get their semaphore from SemaforoGestionabilidadDocumentoCap instead of
		// the motive chain used for debts and credits.
		return new SemaforoGestionabilidadDocumentoCap().determinarGetionabilidad(elemento);
	}

	/**
	 * El saldo maximo es el saldo en pesos del debito; si el motivo es de cobranza con
	 * intereses se toma el mayor entre saldo y primer vencimiento.
	 */
	@Override
	public BigDecimal obtenerSaldoMaximoDebito(CobroDebitoDto cobroDebito, String motivo) {
		// aDecimal reads null, empty or dash as zero, so a debit with no first-due amount never
		// chooses the second-due amount.
		BigDecimal saldo = aDecimal(cobroDebito.getSaldoPesificado());
		BigDecimal primerVencimiento = aDecimal(cobroDebito.getImp1erVenc());
		// The second-due amount is considered only when the first-due amount is positive and the
		// debit is flagged to collect at the second due date. Balance 100, first due 90, flag on,
		// second due 110 gives 110; with second due 80 the balance of 100 is kept.
		BigDecimal maximo = saldo.max(primerVencimiento.compareTo(BigDecimal.ZERO) > 0 && cobroDebito.isCobrarAl2doVenc() ? aDecimal(cobroDebito.getImp2doVenc()) : saldo);
		// Side effect: the formatted maximum is stored on the DTO. The motive argument is used
		// only in the trace.
		cobroDebito.setSaldoMaxCaso01(Utilidad.formatCurrency(maximo, false, true));
		Traza.debug(getClass(), "Saldo maximo del debito " + cobroDebito.getIdDebitoPantalla() + " (motivo " + motivo + "): " + maximo);
		return maximo;
	}

	/**
	 * Devuelve el importe a cobrar guardado (o el saldo, si no lo tiene) si el debito es gestionable; si no, cero.
	 */
	@Override
	public BigDecimal obtenerImporteAUtilizarDebito(CobroDebitoDto cobroDebito, String motivo) {
		// A debit without a semaphore counts as gestionable. Only an explicit red semaphore blocks
		// it.
		boolean gestionable = cobroDebito.getSemaforo() == null || !SEMAFORO_ROJO.equals(cobroDebito.getSemaforo().getSemaforo());
		// Red gives zero. Otherwise the stored amount is used, or the maximum from
		// obtenerSaldoMaximoDebito when there is none. An empty amount with balance 100 gives 100.
		BigDecimal importe = !gestionable ? BigDecimal.ZERO
				: Validaciones.isNullEmptyOrDash(cobroDebito.getImpACobrar()) ? obtenerSaldoMaximoDebito(cobroDebito, motivo) : aDecimal(cobroDebito.getImpACobrar());
		// The DTO amount is rewritten in formatted form, so a later call reads it back through
		// aDecimal.
		cobroDebito.setImpACobrar(Utilidad.formatCurrency(importe, false, true));
		return importe;
	}

	/**
	 * Devuelve el importe a utilizar guardado (o el saldo, si no lo tiene) si el credito es gestionable; si no, cero.
	 */
	@Override
	public BigDecimal obtenerImporteAUtilizarCredito(CobroCreditoDto cobroCredito) {
		boolean gestionable = cobroCredito.getSemaforo() == null || !SEMAFORO_ROJO.equals(cobroCredito.getSemaforo().getSemaforo());
		// Unlike debits, a credit with no amount falls back to its plain pesified balance, not to
		// a computed maximum.
		BigDecimal importe = !gestionable ? BigDecimal.ZERO
				: aDecimal(Validaciones.isNullEmptyOrDash(cobroCredito.getImporteAUtilizar()) ? cobroCredito.getSaldoPesificado() : cobroCredito.getImporteAUtilizar());
		cobroCredito.setImporteAUtilizar(Utilidad.formatCurrency(importe, false, true));
		return importe;
	}

	/**
	 * Consulta en Deimos el estado de cada documento: si alguno esta en un tramite de Deimos no
	 * se puede cobrar por Shiva.
	 */
	@Override
	public DeimosJsonResponse validarEstadoDeimos(List<IDatosComunesEntrada> lista, EmpresaEnum empresa, List<IDatosComunesEntrada> listaCbtes) throws NegocioExcepcion {
		DeimosJsonResponse respuesta = new DeimosJsonResponse();
		// Works on a copy, so appending the comprobantes does not change the caller's list.
		List<IDatosComunesEntrada> todos = new ArrayList<IDatosComunesEntrada>(lista);
		if (listaCbtes != null) {
			todos.addAll(listaCbtes);
		}
		StringBuilder errores = new StringBuilder();
		for (IDatosComunesEntrada datos : todos) {
			// One Deimos call per document. A null response or a missing result counts as OK and
			// adds no error.
			SalidaDeimosConsultaEstadoDocumentoWS salida = clienteDeimosServicio.consultarDeimos(datos, empresa);
			// Any result other than "OK", in any letter case, adds its error description followed
			// by ". ".
			if (salida != null && salida.getResultadoProcesamiento() != null && !"OK".equalsIgnoreCase(salida.getResultadoProcesamiento().getResultadoImputacion())) {
				errores.append(salida.getResultadoProcesamiento().getDescripcionError()).append(". ");
			}
		}
		// Success only when there are no errors. trim removes the space left after the last error.
		respuesta.setSuccess(errores.length() == 0);
		if (errores.length() > 0) {
			respuesta.setDescripcionError(errores.toString().trim());
		}
		return respuesta;
	}

	// ---------------------------------------------------------------- adjuntos

	@Override
	public ComprobanteDto buscarAdjuntoCobro(Long idAdjunto) throws NegocioExcepcion {
		try {
			ShvDocDocumentoAdjunto doc = documentoAdjuntoDao.buscarDocumentoAdjunto(idAdjunto);
			// Null when the attachment does not exist, which buscarAdjuntoPorIdAdjunto turns into
			// an empty list.
			return doc == null ? null : mapearComprobante(doc);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public CobroOtrosDebitoDto buscarAdjunto(Long idAdjunto) throws NegocioExcepcion {
		try {
			ShvDocDocumentoAdjunto doc = documentoAdjuntoDao.buscarDocumentoAdjunto(idAdjunto);
			if (doc == null) {
				return null;
			}
			CobroOtrosDebitoDto dto = new CobroOtrosDebitoDto();
			// Only the id, the name and the content are mapped. No other field of the attachment
			// reaches the DTO.
			dto.setIdAdjunto(doc.getIdValorAdjunto());
			dto.setNombreAdjunto(doc.getNombreArchivo());
			dto.setAdjunto(doc.getArchivoAdjunto());
			return dto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ComprobanteDto crearAdjuntoCobro(Long idCobro, ComprobanteDto comprobante) throws NegocioExcepcion {
		// Null or zero-length content is rejected before anything is written.
		if (comprobante.getDocumento() == null || comprobante.getDocumento().length == 0) {
			throw new NegocioExcepcion("El comprobante no tiene archivo");
		}
		try {
			ShvDocDocumentoAdjunto doc = new ShvDocDocumentoAdjunto();
			doc.setArchivoAdjunto(comprobante.getDocumento());
			doc.setNombreArchivo(comprobante.getNombreArchivo());
			doc.setDescripcion(comprobante.getDescripcionArchivo());
			// The motive defaults to COMPROBANTE_COBRO. A name that matches no constant makes
			// valueOf throw IllegalArgumentException.
			MotivoAdjuntoEnum motivo = Validaciones.isNullOrEmpty(comprobante.getMotivoAdjunto()) ? MotivoAdjuntoEnum.COMPROBANTE_COBRO
					: MotivoAdjuntoEnum.valueOf(comprobante.getMotivoAdjunto());
			doc.setMotivoAdjunto(motivo);
			doc.setFechaCreacion(new Date());
			doc.setUsuarioCreacion(comprobante.getUsuarioCreacion());
			// The document is created first so its id exists for the link row. The link stores the
			// motive name, which listarComprobantes and mapear filter by.
			doc = documentoAdjuntoDao.crear(doc);
			cobroOnlineAdjuntoRepositorio.insertarAdjunto(idCobro, doc.getIdValorAdjunto(), motivo.name());
			// The caller's DTO gets the new attachment id and creation date and is returned.
			comprobante.setIdComprobante(doc.getIdValorAdjunto());
			comprobante.setFechaAlta(doc.getFechaCreacion());
			return comprobante;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Los llamadores pasan el id del adjunto.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void eliminarAdjuntoCobro(Long idAdjunto) throws NegocioExcepcion {
		try {
			// The link row is removed first, then the document itself if it still exists. A
			// missing document leaves only the link removal done.
			cobroOnlineAdjuntoRepositorio.eliminarAdjuntoPorId(idAdjunto);
			ShvDocDocumentoAdjunto doc = documentoAdjuntoDao.buscarDocumentoAdjunto(idAdjunto);
			if (doc != null) {
				documentoAdjuntoDao.eliminarDocumentoAdjuntoARegistroAvcTransaccion(doc);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ComprobanteDto> buscarAdjuntoPorIdAdjunto(Long idAdjunto) throws NegocioExcepcion {
		// A list of zero or one comprobante, depending on whether the attachment exists.
		List<ComprobanteDto> lista = new ArrayList<ComprobanteDto>();
		ComprobanteDto comprobante = buscarAdjuntoCobro(idAdjunto);
		if (comprobante != null) {
			lista.add(comprobante);
		}
		return lista;
	}

	@Override
	public List<ComprobanteDto> listarComprobantes(Long idCobro) throws NegocioExcepcion {
		List<ComprobanteDto> lista = new ArrayList<ComprobanteDto>();
		// Only attachments linked with the COMPROBANTE_COBRO motive. Other-debit attachments are
		// listed separately in mapear.
		for (ShvDocDocumentoAdjunto doc : cobroOnlineAdjuntoRepositorio.listarAdjuntosDelCobro(idCobro, MotivoAdjuntoEnum.COMPROBANTE_COBRO.name())) {
			lista.add(mapearComprobante(doc));
		}
		return lista;
	}

	// ---------------------------------------------------------------- creditos Shiva

	@Override
	public ShivaConsultaCreditoSalida buscarCreditosShiva(VistaSoporteBusquedaValoresFiltro filtro) throws NegocioExcepcion {
		ShivaConsultaCreditoSalida salida = new ShivaConsultaCreditoSalida();
		// The support-view result is passed on unchanged as the value list of the output.
		List<VistaSoporteResultadoBusquedaValor> valores = vistaSoporteServicio.buscarValores(filtro);
		salida.setListaValores(valores);
		return salida;
	}

	// ---------------------------------------------------------------- aprobacion e imputacion

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void validarAprobacionCobroEnviarMail(CobroDto cobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// La pantalla envia solo el id: se evalua el cobro guardado
		if (!validarSiRequiereAprobacion(buscarCobro(cobro.getIdCobro()))) {
			// With no approval needed, the request goes straight to imputation and no approval
			// task is created.
			imputarSinAprobacion(cobro, usuario);
			return;
		}
		// The edit model is loaded to change its workflow. The compensation check below works on
		// the mapped DTO of the same stored cobro.
		ShvCobEdCobro modelo = obtenerModeloCobro(cobro.getIdCobro());
		// la compensacion de proveedores o liquido producto la autoriza (y firma su carta) el supervisor de operaciones especiales
		boolean compensacion = tieneCompensacion(buscarCobro(cobro.getIdCobro()));
		// Compensation sends the approval to the special operations supervisor, otherwise to the
		// collections referent. In both cases the observation sent joins the current text with the
		// saved history.
		try {
			modelo.setWorkflow(compensacion
					? workflowCobros.solicitarImputacionCobroConPedidoAutorizacionSupOperacionesEspeciales(modelo.getWorkflow(),
							obtenerObservacionHistorialYObservacionTarea(cobro), usuario.getIdUsuario())
					: workflowCobros.solicitarImputacionCobroConPedidoAutorizacionReferente(modelo.getWorkflow(), obtenerObservacionHistorialYObservacionTarea(cobro),
					usuario.getIdUsuario()));
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// The save and the state copy come before the task. If creating the task fails, the
		// transaction rolls the state change back as well.
		guardar(modelo);
		cobro.setEstado(modelo.getWorkflow().getEstado());
		// nuevaTarea fills the common fields and assigns the analyst; the two lines below change
		// that assignment.
		TareaDto tarea = nuevaTarea(modelo, compensacion ? TipoTareaEnum.COB_AUTR_COB_SUP_OP_ESP : TipoTareaEnum.COB_AUTR_COB, usuario.getIdUsuario());
		// la tarea es del perfil que aprueba (sin usuario), no del analista que la pide
		tarea.setUsuarioAsignacion(null);
		// The task goes to the approving profile: supervisor of special operations for
		// compensations, referent otherwise.
		tarea.setPerfilAsignacion((compensacion ? TipoPerfilEnum.SUPERVISOR_OPERACIONES_ESPECIALES : TipoPerfilEnum.REFERENTE_COBRANZA).descripcion());
		tarea.setAsuntoMail("Aprobacion de cobro " + modelo.getIdOperacion());
		// The mail body adds the observation when there is one, and nothing when it is empty.
		tarea.setCuerpoMail("El cobro " + modelo.getIdOperacion() + " requiere aprobacion. " + nvl(cobro.getObservacion(), ""));
		tarea.setEnviarMail(true);
		tareaServicio.crearTareaAprobacionCobro(tarea);
	}

	/**
	 * Envia a imputar un cobro que no requiere aprobacion: si no fue simulado se simula y luego
	 * el cobro pasa a Pendiente para el batch de imputacion.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void imputarSinAprobacion(CobroDto cobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// Checked on the DTO as received, not on the stored cobro. A DTO that needs approval is
		// refused.
		if (validarSiRequiereAprobacion(cobro)) {
			throw new NegocioExcepcion("El cobro " + cobro.getIdOperacion() + " requiere aprobacion");
		}
		// Shared imputation path. The observation defaults to a fixed text when the screen sends
		// none.
		ShvCobEdCobro imputado = imputar(cobro.getIdCobro(), usuario.getIdUsuario(), nvl(cobro.getObservacion(), "Se envia a imputar el cobro"));
		// el llamador informa el estado en que quedo el cobro
		cobro.setEstado(imputado.getWorkflow().getEstado());
	}

	/**
	 * Los llamadores pasan el usuario que imputa como segundo argumento.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvCobEdCobro imputarSinAprobacion(Long id, String usuario) throws NegocioExcepcion {
		// Same path as the DTO variant, but always with the fixed observation.
		return imputar(id, usuario, "Se envia a imputar el cobro");
	}

	@Override
	public String validarEdicionSegunEstadoMarca(CobroDto cobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// A cobro that is not saved yet has no restrictions, shown as an empty message.
		if (cobro.getIdCobro() == null) {
			return "";
		}
		ShvCobEdCobro modelo = obtenerModeloCobro(cobro.getIdCobro());
		Estado estado = modelo.getWorkflow().getEstado();
		// The checks run in order: state, then a batch simulation in process, then ownership. The
		// first failure message is returned; an empty string means the cobro can be edited.
		if (!esEditable(estado) && !Estado.COB_RECHAZADO.equals(estado)) {
			return "El cobro esta en estado " + estado.descripcion() + " y no es editable";
		}
		if (MarcaEnum.SIMULACION_BATCH_EN_PROCESO.equals(ultimaMarca(modelo.getWorkflow()))) {
			return "El cobro tiene una simulacion en proceso";
		}
		// Supervisors may always edit. Anyone else must be the cobro's analyst or co-owner.
		if (!usuario.getEsPerfilSupervisorCobranza() && !usuario.getIdUsuario().equals(modelo.getIdAnalista())
				&& !usuario.getIdUsuario().equals(modelo.getIdCopropietario())) {
			return "Solo el analista, el copropietario o un supervisor pueden editar el cobro";
		}
		return "";
	}

	/**
	 * Requiere aprobacion si algun debito o credito no es gestionable, o si el cobro tiene
	 * tratamiento de diferencia por reintegro o aplicacion manual, o compensacion de proveedores o liquido producto.
	 */
	@Override
	public boolean validarSiRequiereAprobacion(CobroDto cobro) {
		// The first red debit or credit decides at once. After that come compensation and then the
		// treatment of the difference.
		if (cobro.getDebitos() != null) {
			for (CobroDebitoDto debito : cobro.getDebitos()) {
				if (debito.getSemaforo() != null && SEMAFORO_ROJO.equals(debito.getSemaforo().getSemaforo())) {
					return true;
				}
			}
		}
		if (cobro.getCreditos() != null) {
			for (CobroCreditoDto credito : cobro.getCreditos()) {
				if (credito.getSemaforo() != null && SEMAFORO_ROJO.equals(credito.getSemaforo().getSemaforo())) {
					return true;
				}
			}
		}
		if (tieneCompensacion(cobro)) {
			return true;
		}
		CobroTratamientoDiferenciaDto tratamiento = cobro.getTratamientoDiferencia();
		// For a treatment type, any name starting with "REINTEGRO" or equal to APLICACION_MANUAL
		// needs approval. Any other type does not.
		if (tratamiento != null && !Validaciones.isNullOrEmpty(tratamiento.getTipoTratamientoDiferencia())) {
			String tipo = tratamiento.getTipoTratamientoDiferencia();
			return tipo.startsWith("REINTEGRO") || TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(tipo);
		}
		return false;
	}

	@Override
	public void anularTarea(Long idCobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// Builds a minimal DTO (id, user, fixed observation) and reuses the state rules of anular.
		anular(cobroParaAnular(idCobro, usuario, "Anulacion desde la tarea"));
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularTareaErrorDesapropiacion(Long idCobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// The batch cobro must exist. It returns to COB_PROCESO and the desapropiation-error
		// review task is removed.
		ShvCobCobro cobro = buscarCobroBatch(idCobro);
		cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_PROCESO, usuario.getIdUsuario());
		eliminarTareasDelCobro(obtenerModeloCobro(idCobro), usuario.getIdUsuario(), TipoTareaEnum.COB_REV_COB_DES);
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularTareaErrorConfirmacion(Long idCobro, UsuarioSesion usuario) throws NegocioExcepcion {
		ShvCobCobro cobro = buscarCobroBatch(idCobro);
		// Same as the desapropiation case, but the cobro goes to COB_CONFIRMADO_CON_ERROR and the
		// confirmation review task is removed.
		cobroBatchServicio.cambiarEstadoCobro(cobro, Estado.COB_CONFIRMADO_CON_ERROR, usuario.getIdUsuario());
		eliminarTareasDelCobro(obtenerModeloCobro(idCobro), usuario.getIdUsuario(), TipoTareaEnum.COB_REV_COB_CON);
	}

	/**
	 * Aprueba el cobro segun el estado de aprobacion en que esta y lo deja pendiente de imputar
	 * (o con medio de pago en proceso si algun valor lo esta).
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void aprobarCobroCambiarEstadoWorkFlow(CobroDto cobro, UsuarioSesion usuario) throws NegocioExcepcion {
		ShvCobEdCobro modelo = obtenerModeloCobro(cobro.getIdCobro());
		ShvWfWorkflow wf = modelo.getWorkflow();
		String datos = nvl(cobro.getObservacion(), "Cobro aprobado");
		// Decided by the stored payment media: one medium flagged as in process is enough.
		boolean medioEnProceso = tieneMedioPagoEnProceso(modelo);
		try {
			// Each pending state has two workflow calls, one for a medium in process and one that
			// asks for imputation. Any other state throws.
			if (Estado.COB_PEND_REFERENTE_COBRANZA.equals(wf.getEstado())) {
				wf = medioEnProceso ? workflowCobros.aprobarCobroSegunReferenteConMedioDePagoEnProceso(wf, datos, usuario.getIdUsuario())
						: workflowCobros.aprobarCobroSegunReferenteSolicitandoImputacion(wf, datos, usuario.getIdUsuario());
			} else if (Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.equals(wf.getEstado())) {
				wf = medioEnProceso ? workflowCobros.aprobarCobroSegunSupervisorConMedioDePagoEnProceso(wf, datos, usuario.getIdUsuario())
						: workflowCobros.aprobarCobroSegunSupervisorOperacionesEspecialesSolicitandoImputacion(wf, datos, usuario.getIdUsuario());
				// The approving supervisor is recorded only in the special operations path.
				modelo.setUsuarioAprobadorSuperOperacionesEspeciales(usuario.getIdUsuario());
			} else {
				throw new NegocioExcepcion("El cobro " + modelo.getIdOperacion() + " no esta pendiente de aprobacion (" + wf.getEstado().descripcion() + ")");
			}
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		modelo.setWorkflow(wf);
		guardar(modelo);
		try {
			// Stamps the batch cobro with a processing date. When there is no batch row this does
			// nothing.
			marcarParaImputacion(modelo.getIdCobro());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Both approval task types are deleted, whichever of them existed.
		eliminarTareasDelCobro(modelo, usuario.getIdUsuario(), TipoTareaEnum.COB_AUTR_COB, TipoTareaEnum.COB_AUTR_COB_SUP_OP_ESP);
	}

	@Override
	public List<CobroHistoricoDto> obtenerHistorialCobro(VistaSoporteBusquedaCobroHistorialFiltro filtro) throws NegocioExcepcion {
		List<CobroHistoricoDto> lista = new ArrayList<CobroHistoricoDto>();
		for (VistaSoporteResultadoBusquedaCobroHistorial fila : vistaSoporteServicio.obtenerHistorialCobro(filtro)) {
			CobroHistoricoDto dto = new CobroHistoricoDto();
			// Copies the properties that have the same name on the view row and the DTO.
			BeanUtils.copyProperties(fila, dto);
			lista.add(dto);
		}
		return lista;
	}

	/**
	 * Rechaza la aprobacion pendiente (referente o supervisor) o la confirmacion de una
	 * aplicacion manual, y crea la tarea de revision del rechazo para el analista.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void rechazarTareaDeAprobacionCobroOConfirmacionAplicacionManual(Long idCobro, UsuarioSesion usuario, String detalleDeRechazo, SistemaEnum sistema,
			SociedadEnum sociedad) throws NegocioExcepcion, PersistenciaExcepcion, IOException {
		ShvCobEdCobro modelo = obtenerModeloCobro(idCobro);
		ShvWfWorkflow wf = modelo.getWorkflow();
		try {
			// Three rejectable states: referent approval, supervisor approval, and pending manual
			// confirmation. Any other state throws.
			if (Estado.COB_PEND_REFERENTE_COBRANZA.equals(wf.getEstado())) {
				wf = workflowCobros.rechazarAutorizacionSolicitadaAlReferente(wf, detalleDeRechazo, usuario.getIdUsuario());
			} else if (Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.equals(wf.getEstado())) {
				wf = workflowCobros.rechazarAutorizacionSolicitadaAlSupervisor(wf, detalleDeRechazo, usuario.getIdUsuario());
			} else if (Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.equals(wf.getEstado())) {
				// In a manual confirmation rejection, the referent and the reason are kept on the
				// edit model before the batch transactions change.
				modelo.setReferenteRechazaAplicManual(usuario.getIdUsuario());
				modelo.setObservacionesAplicManual(detalleDeRechazo);
				ShvCobCobro cobro = buscarCobroBatch(idCobro);
				// A null sistema or sociedad matches every value. With sistema null and sociedad
				// X, every transaction of sociedad X pending manual confirmation is rejected.
				for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
					if (EstadoTransaccionEnum.PENDIENTE_CONFIRMAR_APL_MANUAL.equals(transaccion.getEstadoProcesamiento())
							&& (sistema == null || sistema.equals(transaccion.getSistema())) && (sociedad == null || sociedad.equals(transaccion.getIdSociedad()))) {
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA);
						transaccion.setMensajeEstado(detalleDeRechazo);
					}
				}
				// The batch cobro is saved with its changed transactions before the workflow moves
				// the cobro back to process.
				cobroDao.modificar(cobro);
				wf = workflowCobros.registrarCobroPendienteDeConfirmacionManualAEnProceso(wf, detalleDeRechazo, usuario.getIdUsuario());
			} else {
				throw new NegocioExcepcion("El cobro " + modelo.getIdOperacion() + " no tiene una aprobacion o confirmacion pendiente");
			}
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		modelo.setWorkflow(wf);
		guardar(modelo);
		// All three task types are deleted, whichever was pending.
		eliminarTareasDelCobro(modelo, usuario.getIdUsuario(), TipoTareaEnum.COB_AUTR_COB, TipoTareaEnum.COB_AUTR_COB_SUP_OP_ESP, TipoTareaEnum.COB_CONF_APLIC_MANUAL);
		// The rejection review task is created only when the workflow ended in COB_RECHAZADO.
		if (Estado.COB_RECHAZADO.equals(wf.getEstado())) {
			TareaDto tarea = nuevaTarea(modelo, TipoTareaEnum.COB_REV_RECH, usuario.getIdUsuario());
			tarea.setObservacion(detalleDeRechazo);
			// The review task goes to the cobro's analyst, with the rejection text as observation
			// and mail body.
			tarea.setUsuarioAsignacion(modelo.getIdAnalista());
			tarea.setEnviarMail(true);
			tarea.setAsuntoMail("Cobro " + modelo.getIdOperacion() + " rechazado");
			tarea.setCuerpoMail(nvl(detalleDeRechazo, ""));
			tareaServicio.crearTareaRechazoAprobacionCobro(tarea);
		}
	}

	/**
	 * Indica si alguna transaccion simulada quedo con error (y por lo tanto la observacion es
	 * obligatoria). Recibe el id del cobro formateado.
	 */
	@Override
	public boolean validarTransacciones(String cobroOnline) throws NegocioExcepcion {
		// The formatted id is parsed as a decimal and longValue drops any fraction.
		Long idCobro = Utilidad.stringToBigDecimal(cobroOnline).longValue();
		TransaccionesJsonResponse transacciones;
		try {
			transacciones = buscarTransacciones(idCobro, false);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		for (CobroTransaccionDto t : transacciones.getAaData()) {
			// ERR or WRN makes the observation mandatory. In buscarTransacciones only ERR clears
			// transaccionesOK.
			if ("ERR".equals(t.getTipoMensajeTransaccion()) || "WRN".equals(t.getTipoMensajeTransaccion())) {
				return true;
			}
		}
		return false;
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void simularCobro(Long idCobro) throws NegocioExcepcion {
		ShvCobEdCobro cobro = obtenerModeloCobro(idCobro);
		// Same rule as modificar: either edition state or COB_RECHAZADO.
		if (!esEditable(cobro.getWorkflow().getEstado()) && !Estado.COB_RECHAZADO.equals(cobro.getWorkflow().getEstado())) {
			throw new NegocioExcepcion("El cobro " + cobro.getIdOperacion() + " esta en estado " + cobro.getWorkflow().getEstado().descripcion() + " y no puede simularse");
		}
		// A cobro with no debits, other debits, credits or payment media cannot be simulated. The
		// message comes from the message properties.
		if (cobro.getDebitos().isEmpty() && cobro.getOtrosDebitos().isEmpty() && cobro.getCreditos().isEmpty() && cobro.getMediosPagos().isEmpty()) {
			throw new SimulacionCobroExcepcion("", null, Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroSinDebitosNiCreditos"));
		}
		// The simulation itself runs in the batch simulation service.
		cobroBatchSimulacionServicio.simularCobroOnline(idCobro);
	}

	@Override
	public TransaccionesJsonResponse buscarTransacciones(Long idCobro, boolean tieneEjecucion) throws NegocioExcepcion, PersistenciaExcepcion {
		ShvCobEdCobro cobro = obtenerModeloCobro(idCobro);
		VistaSoporteCobroTransaccionFiltro filtro = new VistaSoporteCobroTransaccionFiltro();
		filtro.setIdCobro(idCobro);
		filtro.setIdOperacion(cobro.getIdOperacion());
		TransaccionesJsonResponse respuesta = new TransaccionesJsonResponse();
		respuesta.setAaData(mapearTransacciones(vistaSoporteServicio.obtenerTransaccionesCobro(filtro)));
		respuesta.setSimulacionEnBatch(tieneEjecucion);
		// Simulable only in the two edition states.
		respuesta.setSimulablePorEstado(esEditable(cobro.getWorkflow().getEstado()));
		// Imputable is recomputed by validarEsImputable, which loads the cobro again and reads its
		// last mark.
		respuesta.setImputable(validarEsImputable(idCobro));
		boolean ok = true;
		for (CobroTransaccionDto t : respuesta.getAaData()) {
			// Stays true only while no transaction has ERR. An empty list gives true.
			ok &= !"ERR".equals(t.getTipoMensajeTransaccion());
		}
		// Set directly on the field of the response.
		respuesta.transaccionesOK = ok;
		respuesta.setSuccess(true);
		return respuesta;
	}

	@Override
	public TransaccionesJsonResponse buscarTransaccionesApliManual(CobroDto cobro) throws PersistenciaExcepcion, NegocioExcepcion {
		TransaccionesJsonResponse respuesta = buscarTransacciones(cobro.getIdCobro(), false);
		List<CobroTransaccionDto> filtradas = new ArrayList<CobroTransaccionDto>();
		for (CobroTransaccionDto t : respuesta.getAaData()) {
			// The view row's state reaches this point as its description from mapearTransacciones.
			// The enum name is also accepted.
			if (EstadoTransaccionEnum.PENDIENTE_CONFIRMAR_APL_MANUAL.descripcion().equals(t.getEstadoTransaccion())
					|| EstadoTransaccionEnum.PENDIENTE_CONFIRMAR_APL_MANUAL.name().equals(t.getEstadoTransaccion())) {
				filtradas.add(t);
			}
		}
		respuesta.setAaData(filtradas);
		return respuesta;
	}

	// ---------------------------------------------------------------- exportacion

	@Override
	public void exportarCobro(HttpServletResponse response, Long idCobro) throws NegocioExcepcion, PersistenciaExcepcion {
		// The workbook is built, written to memory and closed, then sent as "Cobro_<operation
		// id>.xls".
		HSSFWorkbook libro = exportarCobro(idCobro);
		try {
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			libro.write(salida);
			libro.close();
			ControlArchivo.descargarComoArchivo(salida.toByteArray(), "Cobro_" + obtenerModeloCobro(idCobro).getIdOperacion() + ".xls", response);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public HSSFWorkbook exportarCobro(Long id) throws NegocioExcepcion, PersistenciaExcepcion {
		// Exports with the cobro's current workflow state.
		return exportarCobro(id, obtenerModeloCobro(id).getWorkflow().getEstado());
	}

	@Override
	public HSSFWorkbook exportarCobro(Long id, Estado status) throws NegocioExcepcion, PersistenciaExcepcion {
		CobroDto cobro = buscarCobro(id);
		HSSFWorkbook libro = new HSSFWorkbook();
		HSSFSheet hoja = libro.createSheet("Cobro");
		// fila writes one row and returns the next index. The bare increments leave a blank row
		// between sections.
		int fila = 0;
		fila = fila(hoja, fila, "Id Operacion", String.valueOf(cobro.getIdOperacion()));
		fila = fila(hoja, fila, "Estado", status == null ? "" : status.descripcion());
		fila = fila(hoja, fila, "Empresa", cobro.getIdEmpresa());
		fila = fila(hoja, fila, "Segmento", cobro.getIdSegmento());
		fila = fila(hoja, fila, "Motivo", cobro.getDescripcionMotivoCobro());
		fila = fila(hoja, fila, "Analista", cobro.getIdAnalista());
		fila = fila(hoja, fila, "Moneda", cobro.getMonedaOperacion());
		fila = fila(hoja, fila, "Clientes", cobro.getListaIdClientesLegado());
		fila++;
		fila = fila(hoja, fila, "Debito", "Importe a cobrar");
		for (CobroDebitoDto d : cobro.getDebitos()) {
			fila = fila(hoja, fila, d.getIdDebitoPantalla(), d.getImpACobrar());
		}
		fila++;
		fila = fila(hoja, fila, "Credito", "Importe a utilizar");
		for (CobroCreditoDto c : cobro.getCreditos()) {
			fila = fila(hoja, fila, c.getIdCreditoPantalla(), c.getImporteAUtilizar());
		}
		fila++;
		fila = fila(hoja, fila, "Transaccion", "Estado");
		// The last section lists every transaction with its number and state description.
		for (CobroTransaccionDto t : buscarTransacciones(id, false).getAaData()) {
			fila = fila(hoja, fila, t.getNumeroTransaccionFormateado(), t.getEstadoTransaccion());
		}
		return libro;
	}

	@Override
	public void modificarTransaccionesConIntereses(CobroDto cobro) throws NegocioExcepcion {
		// Passed straight to the batch service.
		cobroBatchServicio.modificarTransaccionesConIntereses(cobro);
	}

	// ---------------------------------------------------------------- tareas

	@Override
	public void eliminarTarea(DTO respuesta, Long idTarea) throws NegocioExcepcion {
		CobroDto cobro = (CobroDto) respuesta;
		ShvCobEdCobro modelo = obtenerModeloCobro(cobro.getIdCobro());
		// When the task is found and has a type, only that type is deleted. Otherwise, including a
		// null id, the simulation-result and rejection tasks are deleted.
		DTO tarea = idTarea == null ? null : tareaServicio.buscarTarea(idTarea);
		if (tarea instanceof TareaDto && ((TareaDto) tarea).getTipoTarea() != null) {
			tareaServicio.eliminarTarea(((TareaDto) tarea).getTipoTarea(), modelo.getWorkflow().getIdWorkflow(), cobro.getUsuarioModificacion());
		} else {
			eliminarTareasDelCobro(modelo, cobro.getUsuarioModificacion(), TipoTareaEnum.COB_RES_SIM_OK, TipoTareaEnum.COB_RES_SIM_ERR, TipoTareaEnum.COB_REV_RECH);
		}
	}

	@Override
	public void eliminarTareasAlEditar(Long idCobro, ShvCobEdCobro cobro, UsuarioSesion usuario) throws NegocioExcepcion {
		// A model passed in by the caller is used as it is, saving a reload.
		ShvCobEdCobro modelo = cobro != null ? cobro : obtenerModeloCobro(idCobro);
		// Editing also removes the review task of imported debits, besides the simulation-result
		// and rejection tasks.
		eliminarTareasDelCobro(modelo, usuario.getIdUsuario(), TipoTareaEnum.COB_RES_SIM_OK, TipoTareaEnum.COB_RES_SIM_ERR, TipoTareaEnum.COB_REV_RECH,
				TipoTareaEnum.COB_REV_DEB_IMP);
	}

	@Override
	public void eliminarTareasAlImputar(Long idCobro, ShvCobEdCobro cobro, UsuarioSesion usuario) throws NegocioExcepcion {
		ShvCobEdCobro modelo = cobro != null ? cobro : obtenerModeloCobro(idCobro);
		eliminarTareasDelCobro(modelo, usuario.getIdUsuario(), TipoTareaEnum.COB_RES_SIM_OK, TipoTareaEnum.COB_RES_SIM_ERR, TipoTareaEnum.COB_REV_RECH);
	}

	/**
	 * Reedicion: elimina la tarea de error del cobro padre (por su id de cobro).
	 */
	@Override
	public void eliminarTarea(long idCobroPadre, Long idTarea, String usuario) throws NegocioExcepcion {
		// Tasks are deleted on the parent's workflow, not on the reedited cobro.
		ShvCobEdCobro padre = obtenerModeloCobro(idCobroPadre);
		DTO tarea = idTarea == null ? null : tareaServicio.buscarTarea(idTarea);
		if (tarea instanceof TareaDto && ((TareaDto) tarea).getTipoTarea() != null) {
			tareaServicio.eliminarTarea(((TareaDto) tarea).getTipoTarea(), padre.getWorkflow().getIdWorkflow(), usuario);
		} else {
			eliminarTareasDelCobro(padre, usuario, TipoTareaEnum.COB_REV_COB_ERR, TipoTareaEnum.COB_REV_COB_APR);
		}
	}

	// ---------------------------------------------------------------- simulacion y estados

	@Override
	public boolean validarSimulacionBatchEnProceso(Long id) throws NegocioExcepcion {
		// Looks only at the newest mark of the current workflow state.
		return MarcaEnum.SIMULACION_BATCH_EN_PROCESO.equals(ultimaMarca(obtenerModeloCobro(id).getWorkflow()));
	}

	/**
	 * El comprobante es obligatorio para tratamientos por aplicacion manual y compensaciones.
	 * Devuelve vacio si esta todo bien o el mensaje de lo que falta.
	 */
	@Override
	public String validarComprobanteObligatorio(CobroDto cobro) throws NegocioExcepcion, ValidacionExcepcion {
		// A comprobante is required when the treatment is APLICACION_MANUAL or when the
		// credit-type description of any medium contains "Compensaci".
		boolean requiere = cobro.getTratamientoDiferencia() != null
				&& TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia());
		if (cobro.getMedios() != null) {
			for (CobroMedioDePagoDto medio : cobro.getMedios()) {
				requiere |= medio.getMpTipoCredito() != null && medio.getMpTipoCredito().getDescripcion().contains("Compensaci");
			}
		}
		// The attachments are read only when a comprobante is required.
		if (requiere && listarComprobantes(cobro.getIdCobro()).isEmpty()) {
			return "Debe adjuntar el comprobante del cobro";
		}
		return "";
	}

	/**
	 * Error en cobro / en apropiacion: el cobro con error se reedita (total o parcial) y se crea
	 * uno nuevo en edicion con los mismos datos, hijo del anterior.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public CobroDto logicaAlGuardarErrorCobroErrorApropiacion(CobroDto cobro, UsuarioSesion usuario, boolean esReedicionParcial) throws NegocioExcepcion {
		// The cobro must exist on the batch side, which means it was simulated or imputed.
		ShvCobCobro batch = buscarCobroBatch(cobro.getIdCobro());
		Estado estado = batch.getWorkflow().getEstado();
		Estado destino = esReedicionParcial ? Estado.COB_REEDITADO_PARCIAL : Estado.COB_REEDITADO;
		// An apropiation error uses its own reedit transition, saved through cobroDao. A cobro
		// error or partial confirmation error goes through cambiarEstadoCobro to the total or
		// partial reedit state.
		if (Estado.COB_ERROR_APROPIACION.equals(estado)) {
			try {
				batch.setWorkflow(workflowCobros.reeditarCobroErrorEnApropiacion(batch.getWorkflow(), "Reedicion del cobro", usuario.getIdUsuario()));
				cobroDao.modificar(batch);
			} catch (WorkflowExcepcion | PersistenciaExcepcion e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
		} else if (Estado.COB_ERROR_COBRO.equals(estado) || Estado.COB_ERROR_CONFIRMACION_PARCIAL.equals(estado)) {
			cobroBatchServicio.cambiarEstadoCobro(batch, destino, usuario.getIdUsuario());
		} else {
			throw new NegocioExcepcion("El cobro " + cobro.getIdOperacion() + " esta en estado " + estado.descripcion() + " y no puede reeditarse");
		}
		// The same DTO becomes the new cobro. Clearing the ids makes crear build a new cobro with
		// a new operation id, and the parent points at the old one.
		Long idPadre = cobro.getIdCobro();
		cobro.setIdCobroPadre(idPadre);
		cobro.setIdCobro(null);
		cobro.setIdOperacion(null);
		cobro.setUsuarioAlta(usuario.getIdUsuario());
		cobro.setUsuarioModificacion(usuario.getIdUsuario());
		cobro.setFechaAlta(new Date());
		Long idNuevo = crear(cobro);
		ShvCobEdCobro nuevo = obtenerModeloCobro(idNuevo);
		// aplicarCabecera already copied the parent from the DTO, so crear did not make the new
		// cobro its own parent. Setting it again here makes the link explicit before the save.
		nuevo.setIdCobroPadre(idPadre);
		guardar(nuevo);
		return buscarCobro(idNuevo);
	}

	@Override
	public boolean validarEsImputable(Long idCobro) throws NegocioExcepcion {
		ShvCobEdCobro cobro = obtenerModeloCobro(idCobro);
		MarcaEnum marca = ultimaMarca(cobro.getWorkflow());
		// Imputable only in edition and when the newest mark is a successful online or batch
		// simulation.
		return esEditable(cobro.getWorkflow().getEstado())
				&& (MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO.equals(marca) || MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO.equals(marca));
	}

	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void persistirCheckSum(Long idCobro, String checksum, String usuarioSesion, Date fecha) throws NegocioExcepcion {
		ShvCobEdCobro cobro = obtenerModeloCobro(idCobro);
		try {
			// The checksum is stored as workflow data "CHECKSUM=<hex>". validarSimulacion and
			// obtenerObseHistorial recognise that prefix.
			cobro.setWorkflow(workflowCobros.actualizarWorkflow(cobro.getWorkflow(), "CHECKSUM=" + checksum, usuarioSesion));
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		cobro.setFechaUltimaModificacion(fecha);
		cobro.setUsuarioUltimaModificacion(usuarioSesion);
		guardar(cobro);
	}

	/**
	 * Huella SHA-256 de lo que se simula: clientes, debitos, creditos, medios y tratamiento.
	 */
	@Override
	public String generarCheckSum(Long id) throws NegocioExcepcion {
		ShvCobEdCobro cobro = obtenerModeloCobro(id);
		// The content is joined with '|': moneda, each client as C<id>, each debit as
		// D<ref>:<amount>, each credit as R<ref>:<amount>, each medium as M<type>:<amount>, and
		// the treatment as T<type>:<amount>.
		StringBuilder sb = new StringBuilder().append(cobro.getMonedaOperacion()).append('|');
		// Each list is sorted by key, so the hash does not depend on the order in which the Set is
		// iterated.
		for (ShvCobEdCliente c : ordenar(cobro.getClientes())) {
			sb.append("C").append(c.getIdClienteLegado()).append('|');
		}
		for (ShvCobEdDebito d : ordenar(cobro.getDebitos())) {
			sb.append("D").append(d.getIdDebitoReferencia()).append(':').append(d.getImporteACobrar()).append('|');
		}
		for (ShvCobEdCredito c : ordenar(cobro.getCreditos())) {
			sb.append("R").append(c.getIdCreditoReferencia()).append(':').append(c.getImporteAUtilizar()).append('|');
		}
		for (ShvCobEdOtrosMedioPago m : ordenar(cobro.getMediosPagos())) {
			// A medium with no type adds an empty type. Its amount is still part of the hash.
			sb.append("M").append(m.getTipoMedioPago() == null ? "" : m.getTipoMedioPago().getIdTipoMedioPago()).append(':').append(m.getImporte()).append('|');
		}
		if (cobro.getTratamientoDiferencia() != null) {
			sb.append("T").append(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia()).append(':').append(cobro.getTratamientoDiferencia().getImporte());
		}
		try {
			// Each byte becomes two lowercase hex digits, which gives 64 characters for SHA-256.
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * La simulacion sigue vigente si el checksum guardado coincide con el actual.
	 */
	@Override
	public boolean validarSimulacion(long cobro, String usuario) throws NegocioExcepcion {
		ShvCobEdCobro modelo = obtenerModeloCobro(cobro);
		String guardado = null;
		// Walks the date-ordered history, so the last checksum entry wins. substring(9) drops the
		// 9 characters of "CHECKSUM=".
		for (ShvWfWorkflowEstadoHist hist : modelo.getWorkflow().getListaWorkflowEstadoHistOrdenadaPorFecha()) {
			if (hist.getDatosModificados() != null && hist.getDatosModificados().startsWith("CHECKSUM=")) {
				guardado = hist.getDatosModificados().substring(9);
			}
		}
		String actual = modelo.getWorkflow().getDatosModificados();
		// Checksum data on the current workflow overrides any checksum found in the history.
		if (actual != null && actual.startsWith("CHECKSUM=")) {
			guardado = actual.substring(9);
		}
		// Recomputed now. A change of moneda, clients, amounts or treatment since the simulation
		// makes it stale. With no saved checksum the result is always false.
		boolean vigente = guardado != null && guardado.equals(generarCheckSum(cobro));
		Traza.debug(getClass(), "Simulacion del cobro " + cobro + (vigente ? " vigente" : " desactualizada") + " (" + usuario + ")");
		return vigente;
	}

	@Override
	public List<MarcaEnum> obtenerUltimasMarcas(long id, ShvCobEdCobro primerCobroEdicion, boolean traePrimeroCobroEdicion) throws NegocioExcepcion {
		// The model passed in is reused only when the flag is set and it is not null. Otherwise
		// the cobro is loaded by id.
		ShvCobEdCobro cobro = traePrimeroCobroEdicion && primerCobroEdicion != null ? primerCobroEdicion : obtenerModeloCobro(id);
		List<MarcaEnum> marcas = new ArrayList<MarcaEnum>();
		Set<ShvWfWorkflowMarca> actuales = cobro.getWorkflow().getWorkflowEstado().getWorkflowMarcas();
		if (actuales != null) {
			List<ShvWfWorkflowMarca> ordenadas = new ArrayList<ShvWfWorkflowMarca>(actuales);
			// Newest mark first, by creation date.
			ordenadas.sort((a, b) -> b.getFechaCreacion().compareTo(a.getFechaCreacion()));
			for (ShvWfWorkflowMarca marca : ordenadas) {
				marcas.add(marca.getMarca());
			}
		}
		return marcas;
	}

	@Override
	public CobroJsonResponse obtenerEstados(long tituloCobro, boolean sugerirInconsistencia, String usuarioSesion, String separador) throws NegocioExcepcion {
		ShvCobEdCobro cobro = obtenerModeloCobro(tituloCobro);
		CobroJsonResponse respuesta = new CobroJsonResponse();
		respuesta.setIdCobro(cobro.getIdCobro());
		respuesta.setIdOperacion(cobro.getIdOperacion());
		respuesta.setIdCobroPadre(cobro.getIdCobroPadre());
		respuesta.getEstado().setEstadoDescripcion(cobro.getWorkflow().getEstado().descripcion());
		StringBuilder marcas = new StringBuilder();
		// Marks are joined with the separator the caller chooses.
		for (MarcaEnum marca : obtenerUltimasMarcas(tituloCobro, cobro, true)) {
			if (marcas.length() > 0) {
				marcas.append(separador);
			}
			marcas.append(marca.descripcion());
		}
		MarcaEnum ultima = ultimaMarca(cobro.getWorkflow());
		// The stale warning is added only when asked for, in edition, with a newest mark other
		// than a batch simulation in process, and when the checksum does not match.
		if (sugerirInconsistencia && esEditable(cobro.getWorkflow().getEstado()) && ultima != null
				&& !MarcaEnum.SIMULACION_BATCH_EN_PROCESO.equals(ultima) && !validarSimulacion(tituloCobro, usuarioSesion)) {
			if (marcas.length() > 0) {
				marcas.append(separador);
			}
			marcas.append("Simulacion desactualizada");
		}
		respuesta.getEstado().setMarcaDescripcion(marcas.toString());
		respuesta.setSuccess(true);
		return respuesta;
	}

	@Override
	public String getAnalistaCobroDebito(String codSapEmpr, String codSapCliente) throws NegocioExcepcion {
		// The support view is queried by the key "<codSapEmpr>_<codSapCliente>". The same key is
		// used for credits and CAP documents below.
		return analista(vistaSoporteServicio.obtenerDebitosPorReferencia(codSapEmpr + "_" + codSapCliente, null));
	}

	@Override
	public String getAnalistaCobroCredito(String codSapEmpr, String codSapCliente) throws NegocioExcepcion {
		return analista(vistaSoporteServicio.obtenerCreditosPorReferencia(codSapEmpr + "_" + codSapCliente, null));
	}

	@Override
	public String getAnalistaCobroDocumentoCap(String codSapEmpr, String codSapCliente) throws NegocioExcepcion {
		return analista(vistaSoporteServicio.obtenerDocumentoCapPorReferencia(codSapEmpr + "_" + codSapCliente, null));
	}

	/**
	 * Los intereses de la transaccion solo se trasladan si la fecha de cobro es posterior al
	 * vencimiento del documento.
	 */
	@Override
	public CobroTransaccionDto calcularSiEsTransaccionTraladarInteresesFechas(CobroTransaccionDto transaccion) throws NegocioExcepcion {
		// parsear gives null for empty or unreadable dates, and then the cobro never counts as
		// after the due date.
		Date vencimiento = parsear(transaccion.getFechaVenc());
		Date cobro = parsear(transaccion.getFechaCobro());
		boolean posterior = vencimiento != null && cobro != null && cobro.after(vencimiento);
		// Due date 10/05 and cobro date 12/05 enable the interest transfer. On the same day or
		// earlier the field is disabled and trasladarIntereses is forced to false.
		transaccion.setFechaCobroMenorIgualFechaVto(!posterior);
		transaccion.setNoHabilitadoTrasladarIntereses(!posterior);
		if (!posterior) {
			transaccion.setTrasladarIntereses(false);
		}
		return transaccion;
	}

	@Override
	public TotalAcumuladoresTransacciones calculaTotalInteresesTransacciones(CobroDto cobro) {
		TotalAcumuladoresTransacciones total = new TotalAcumuladoresTransacciones();
		if (cobro.getTransacciones() == null) {
			return total;
		}
		for (CobroTransaccionDto t : cobro.getTransacciones()) {
			BigDecimal intereses = aDecimal(t.getIntereses());
			BigDecimal bonificado = aDecimal(t.getImporteABonificar());
			// A transaction is in dollars when its moneda equals DOL's signo2. Every other moneda
			// is added to the peso totals.
			boolean dolares = MonedaEnum.DOL.getSigno2().equals(t.getMoneda());
			// Interest is added to the transfer totals only when the transaction transfers it.
			// Bonified amounts are always added.
			if (t.getTrasladarIntereses()) {
				if (dolares) {
					total.setTotalTrasladosU$S(total.getTotalTrasladosU$S().add(intereses));
				} else {
					total.setTotalTraslados(total.getTotalTraslados().add(intereses));
				}
			}
			if (dolares) {
				total.setTotalBonificadosU$S(total.getTotalBonificadosU$S().add(bonificado));
			} else {
				total.setTotalBonificados(total.getTotalBonificados().add(bonificado));
			}
		}
		return total;
	}

	/**
	 * Los llamadores pasan el id de operacion del cobro.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void setearUsuarioYFechaImputacionYUltimaMdoficiacion(Long idOperacion, Date fecha, boolean marcaEdicion) throws NegocioExcepcion {
		try {
			// An operation id with no cobro is ignored and nothing is saved.
			ShvCobEdCobroSimplificado simple = cobroOnlineDao.buscarCobroSimplificado(idOperacion);
			if (simple == null) {
				return;
			}
			ShvCobEdCobro cobro = obtenerModeloCobro(simple.getIdCobro());
			cobro.setFechaUltimaModificacion(fecha);
			// The last-modification user is taken from the workflow, not from an argument.
			cobro.setUsuarioUltimaModificacion(cobro.getWorkflow().getUsuarioModificacion());
			guardar(cobro);
			Traza.debug(getClass(), "Cobro " + idOperacion + " actualizado al " + fecha + (marcaEdicion ? " (imputado)" : ""));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public boolean puedeRevertir(Long idCobro) throws PersistenciaExcepcion {
		ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);
		// Reversal needs a batch cobro that is collected, in full or in part, and has no descobro
		// or only an annulled one.
		return cobro != null && (Estado.COB_COBRADO.equals(cobro.getWorkflow().getEstado()) || Estado.COB_COBRADO_PARCIALMENTE.equals(cobro.getWorkflow().getEstado()))
				&& (cobro.getDescobro() == null || Estado.DES_ANULADO.equals(cobro.getDescobro().getWorkflow().getEstado()));
	}

	@Override
	public void blanquearMensajesTransacciones(Long idCobro) throws NegocioExcepcion {
		try {
			ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);
			if (cobro == null) {
				return;
			}
			// Clears the message and its type on every transaction of the batch cobro, then saves
			// the cobro once.
			for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
				transaccion.setMensajeEstado(null);
				transaccion.setTipoMensajeEstado(null);
			}
			cobroDao.modificar(cobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * 0: campo habilitado; 1: deshabilitado porque la transaccion no genera intereses;
	 * 2: deshabilitado porque el traslado es obligatorio.
	 */
	@Override
	public int validarHabilitacionCampo(CobroTransaccionDto transaccion) {
		// Mandatory transfer is checked first, so it returns 2 even when the transaction is also
		// not enabled.
		if (Boolean.TRUE.equals(transaccion.getEsTrasladarInteresesObligatorio())) {
			return 2;
		}
		if (Boolean.TRUE.equals(transaccion.getNoHabilitadoTrasladarIntereses()) || !transaccion.isGeneraInteresesParamUso()) {
			return 1;
		}
		return 0;
	}

	@Override
	public String obtenerObseHistorial(CobroDto cobro, ShvCobEdCobro cobroModel) throws NegocioExcepcion {
		ShvCobEdCobro modelo = cobroModel != null ? cobroModel : obtenerModeloCobro(cobro.getIdCobro());
		StringBuilder sb = new StringBuilder();
		List<ShvWfWorkflowEstadoHist> historial = modelo.getWorkflow().getListaWorkflowEstadoHistOrdenadaPorFecha();
		// Walks the date-ordered list from its end. Checksum entries and states outside
		// esPersistirObservacionEnEstado are skipped.
		for (int i = historial.size() - 1; i >= 0; i--) {
			ShvWfWorkflowEstadoHist hist = historial.get(i);
			String datos = hist.getDatosModificados();
			if (!Validaciones.isNullOrEmpty(datos) && !datos.startsWith("CHECKSUM=") && esPersistirObservacionEnEstado(hist.getEstado())) {
				if (sb.length() > 0) {
					sb.append("\n");
				}
				// Each entry becomes "<date and time> <user>: <text>", one line per entry.
				sb.append(Utilidad.formatDateAndTimeFull(hist.getFechaModificacion())).append(" ").append(hist.getUsuarioModificacion()).append(": ").append(datos);
			}
		}
		return sb.toString();
	}

	/**
	 * En los estados de aprobacion y rechazo la observacion se guarda solo al pulsar Guardar.
	 */
	@Override
	public boolean esPersistirObservacionEnEstado(Estado estado) {
		// Five states keep their observations: the two approval states, rejected, medium in
		// process, and plain edition.
		return Estado.COB_PEND_REFERENTE_COBRANZA.equals(estado) || Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.equals(estado)
				|| Estado.COB_RECHAZADO.equals(estado) || Estado.COB_MEDIO_PAGO_EN_PROCESO.equals(estado) || Estado.COB_EN_EDICION.equals(estado);
	}

	@Override
	public boolean esPersistirObservacionEnEstado(String estado) {
		// Accepts either the enum name or its description. An unknown text gives false.
		for (Estado e : Estado.values()) {
			if (e.name().equals(estado) || e.descripcion().equals(estado)) {
				return esPersistirObservacionEnEstado(e);
			}
		}
		return false;
	}

	@Override
	public CobroDebitoDto mapearDebito(ShvCobEdDebito d) throws NegocioExcepcion {
		// The debit mapper's generic map result is cast to the debit DTO.
		return (CobroDebitoDto) cobroOnlineDebitoMapeador.map(d);
	}

	@Override
	public Set<CobroDebitoDto> formatearImporteACobrar(Set<CobroDebitoDto> setDebitosDto) {
		for (CobroDebitoDto debito : setDebitosDto) {
			// Reformats only real amounts. Null, empty and dash values stay as they are.
			if (!Validaciones.isNullEmptyOrDash(debito.getImpACobrar())) {
				debito.setImpACobrar(Utilidad.formatCurrency(aDecimal(debito.getImpACobrar()), false, true));
			}
		}
		return setDebitosDto;
	}

	@Override
	public Set<CobroDebitoDto> formatearReclamoYMigradoEnOrigen(Set<CobroDebitoDto> setDebitosDto) {
		for (CobroDebitoDto debito : setDebitosDto) {
			// A debit with no claim mark shows "-". The migrated flag shows the SI description
			// only for SI, and NO otherwise.
			debito.setMarcaReclamoDescripcion(debito.getMarcaReclamo() == null ? "-" : debito.getMarcaReclamo().descripcion());
			debito.setMigradoOrigen(SiNoEnum.SI.equals(debito.getMarcaMigradaOrigenEnum()) ? SiNoEnum.SI.getDescripcion() : SiNoEnum.NO.getDescripcion());
		}
		return setDebitosDto;
	}

	// ---------------------------------------------------------------- marcas de otros procesos

	@Override
	public boolean obtenerMarcaCreditoEnCobrosPendienteProceso(String idCreditoReferencia) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarcaCreditoEnCobrosPendienteProceso(idCreditoReferencia);
	}

	@Override
	public boolean obtenerMarcaDebitoEnCobrosPendienteProceso(String idDebitoReferencia) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarcaDebitoEnCobrosPendienteProceso(idDebitoReferencia);
	}

	@Override
	public boolean obtenerMarcaCreditoEnDescobrosPendienteProceso(String idCreditoReferencia) throws NegocioExcepcion {
		// Descobro checks go through the generic obtenerMarca with a QueryMarcaEnum. Cobro checks
		// for credits, debits and CAP documents use their own view methods.
		return vistaSoporteServicio.obtenerMarca(idCreditoReferencia, QueryMarcaEnum.CREDITO_EN_DESCOBROS_PENDIENTE_PROCESO);
	}

	@Override
	public boolean obtenerMarcaDebitoEnDescobrosPendienteProceso(String idDebitoReferencia) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarca(idDebitoReferencia, QueryMarcaEnum.DEBITO_EN_DESCOBROS_PENDIENTE_PROCESO);
	}

	@Override
	public boolean obtenerMarcaReversionDeCobroEdicion(DocumentoGestionableDTO documento) throws NegocioExcepcion {
		// The reference id depends on the concrete DTO type. Any other type, or a null id, gives
		// false without a query.
		String id = documento instanceof CobroDebitoDto ? ((CobroDebitoDto) documento).getIdDebitoPantalla()
				: documento instanceof CobroCreditoDto ? ((CobroCreditoDto) documento).getIdCreditoPantalla()
				: documento instanceof DocumentoCapDto ? ((DocumentoCapDto) documento).getIdDocumentoCapReferencia() : null;
		if (id == null) {
			return false;
		}
		// The query follows the same type order. Anything that is not a debit or a credit uses the
		// CAP query.
		QueryMarcaEnum query = documento instanceof CobroDebitoDto ? QueryMarcaEnum.DEBITO_EN_DESCOBROS_PENDIENTE_PROCESO
				: documento instanceof CobroCreditoDto ? QueryMarcaEnum.CREDITO_EN_DESCOBROS_PENDIENTE_PROCESO : QueryMarcaEnum.DOCUMENTO_CAP_EN_DESCOBROS_PENDIENTE_PROCESO;
		return vistaSoporteServicio.obtenerMarca(id, query);
	}

	@Override
	public boolean obtenerMarcaCreditoEnCobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarca(idNumeroRef, QueryMarcaEnum.CREDITO_EN_COBROS_PENDIENTE_PROCESO_POR_NUMERO_REF_MIC);
	}

	@Override
	public boolean obtenerMarcaDebitoEnCobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarca(idNumeroRef, QueryMarcaEnum.DEBITO_EN_COBROS_PENDIENTE_PROCESO_POR_NUMERO_REF_MIC);
	}

	@Override
	public boolean obtenerMarcaCreditoEnDescobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarca(idNumeroRef, QueryMarcaEnum.CREDITO_EN_DESCOBROS_PENDIENTE_PROCESO_POR_NUMERO_REF_MIC);
	}

	@Override
	public boolean obtenerMarcaDebitoEnDescobrosPendienteProcesoByNumeroRefMic(Long idNumeroRef) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarca(idNumeroRef, QueryMarcaEnum.DEBITO_EN_DESCOBROS_PENDIENTE_PROCESO_POR_NUMERO_REF_MIC);
	}

	@Override
	public boolean obtenerMarcaDocumentoEnCobrosPendienteProceso(String idCapReferencia) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarcaCapEnCobrosPendienteProceso(idCapReferencia);
	}

	@Override
	public boolean obtenerMarcaDocumentoEnDescobrosPendienteProceso(String idCapReferencia) throws NegocioExcepcion {
		return vistaSoporteServicio.obtenerMarca(idCapReferencia, QueryMarcaEnum.DOCUMENTO_CAP_EN_DESCOBROS_PENDIENTE_PROCESO);
	}

	/**
	 * Los llamadores pasan el id del cobro en edicion como segundo argumento: se marca si el
	 * documento esta en otro cobro en proceso o en una reversion pendiente, y con que analista.
	 */
	@Override
	public CobroDebitoDto setearAtributosPorConsulta(CobroDebitoDto debitoDto, String idCobro) throws NegocioExcepcion {
		// A debit with no screen id is returned unchanged.
		String id = debitoDto.getIdDebitoPantalla();
		if (Validaciones.isNullOrEmpty(id)) {
			return debitoDto;
		}
		String analista = analista(vistaSoporteServicio.obtenerDebitosPorReferencia(id, idCobro));
		if (!Validaciones.isNullOrEmpty(analista)) {
			debitoDto.setDescripcionErrorValidacion("Debito incluido en otra operacion (" + analista + ")");
		}
		if (obtenerMarcaDebitoEnDescobrosPendienteProceso(id)) {
			// When both apply, the reversal message replaces the other-operation message, because
			// both write the same field.
			debitoDto.setDescripcionErrorValidacion("Debito incluido en una reversion pendiente");
		}
		return debitoDto;
	}

	@Override
	public CobroCreditoDto setearAtributosPorConsulta(CobroCreditoDto creditoDto, String idCobro) throws NegocioExcepcion {
		String id = creditoDto.getIdCreditoPantalla();
		if (Validaciones.isNullOrEmpty(id)) {
			return creditoDto;
		}
		String analista = analista(vistaSoporteServicio.obtenerCreditosPorReferencia(id, idCobro));
		// The analyst of the other operation is stored as it is. An empty analyst means the credit
		// is in no other operation.
		creditoDto.setOpeAsocAnalista(analista);
		creditoDto.setDocumentoIncluidoEnOtraOperacionShivaEnEdicionEnum(Validaciones.isNullOrEmpty(analista) ? SiNoEnum.NO : SiNoEnum.SI);
		creditoDto.setMarcaPagoCompensacionEnProcesoShiva(obtenerMarcaCreditoEnCobrosPendienteProceso(id) ? SiNoEnum.SI : SiNoEnum.NO);
		creditoDto.setMarcaReversionDeCobroProcesoPendiente(obtenerMarcaCreditoEnDescobrosPendienteProceso(id) ? SiNoEnum.SI : SiNoEnum.NO);
		creditoDto.setMarcaReversionDeCobroEdicion(obtenerMarcaReversionDeCobroEdicion(creditoDto) ? SiNoEnum.SI : SiNoEnum.NO);
		return creditoDto;
	}

	@Override
	public DocumentoCapDto setearAtributosPorConsulta(DocumentoCapDto docSapDto, String idCobro) throws NegocioExcepcion {
		String id = docSapDto.getIdDocumentoCapReferencia();
		if (Validaciones.isNullOrEmpty(id)) {
			return docSapDto;
		}
		String analista = analista(vistaSoporteServicio.obtenerDocumentoCapPorReferencia(id, idCobro));
		docSapDto.setDocumentoIncluidoEnOtraOperacionShivaEnEdicionEnum(Validaciones.isNullOrEmpty(analista) ? SiNoEnum.NO : SiNoEnum.SI);
		docSapDto.setMarcaPagoCompensacionEnProcesoShiva(obtenerMarcaDocumentoEnCobrosPendienteProceso(id) ? SiNoEnum.SI : SiNoEnum.NO);
		docSapDto.setMarcaReversionDeCobroProcesoPendiente(obtenerMarcaDocumentoEnDescobrosPendienteProceso(id) ? SiNoEnum.SI : SiNoEnum.NO);
		// Besides the Shiva marks, a CAP document is flagged when its supplier is disabled.
		docSapDto.setProveedorInhabilitado(proveedorCapServicio.esProveedorInhabilitado(docSapDto.getProveedorInhabilitadoCodigo()) ? SiNoEnum.SI : SiNoEnum.NO);
		return docSapDto;
	}

	// ---------------------------------------------------------------- intereses de debito a proxima factura

	/**
	 * Recalcula en Calipso los intereses del debito a proxima factura (simulacion del cargo)
	 * con el acuerdo indicado. Los llamadores pasan el id del medio de pago.
	 */
	@Override
	public SalidaCalipsoCargosWS actualizarInteresesDebitoAProxCalipso(Integer idMedioPago, String acuerdo) throws NegocioExcepcion {
		try {
			// Only the first debit-to-next-invoice record of the medium is used.
			List<ShvCobMedioPagoDebitoProximaFacturaCalipso> medios = medioPagoDao.buscarMedioPagoDebProxCalipsoPorIdMedioPago(idMedioPago);
			if (medios.isEmpty()) {
				throw new NegocioExcepcion("No existe el debito a proxima factura " + idMedioPago);
			}
			ShvCobMedioPagoDebitoProximaFacturaCalipso medio = medios.get(0);
			// The agreement is set on the entity in memory only, to build the simulation request.
			// Nothing is saved here.
			medio.setAcuerdoTrasladoCargo(acuerdo);
			EntradaCalipsoCargosWS entrada = cobroBatchSimulacionServicio.prepararSimulacionGeneracionCargosDebitoCalipso(medio);
			// The prepared request is sent to Calipso as a cobro-process charge.
			return clienteCalipsoServicio.generarCargoCalipso(entrada, TipoProcesoEnum.COBRO);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public MicRespuestaGeneracionCargoSalida actualizarInteresesDebitoAProxMic(Integer idMedioPago, String acuerdo) throws NegocioExcepcion {
		try {
			List<ShvCobMedioPagoDebitoProximaFacturaMic> medios = medioPagoDao.buscarMedioPagoDebProxMicPorIdMedioPago(idMedioPago);
			if (medios.isEmpty()) {
				throw new NegocioExcepcion("No existe el debito a proxima factura " + idMedioPago);
			}
			ShvCobMedioPagoDebitoProximaFacturaMic medio = medios.get(0);
			medio.setAcuerdoTrasladoCargo(acuerdo);
			MicTransaccionGeneracionCargosDto mensaje = cobroBatchSimulacionServicio.prepararSimulacionGeneracionCargosDebitoMic(medio);
			// For MIC the agreement is also set on the message detail, after the batch service has
			// prepared it.
			mensaje.getDetalleGeneracionCargos().setAcuerdoFacturacion(acuerdo);
			return micJmsSyncServicio.simularCargoDebito(mensaje);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Set<CobroCreditoDto> formatearImportesCredito(Set<CobroCreditoDto> setCreditosDto) throws NegocioExcepcion {
		for (CobroCreditoDto credito : setCreditosDto) {
			// formatear leaves null, empty and dash values as they are. Real amounts are
			// normalised to the currency format.
			credito.setImporteAUtilizar(formatear(credito.getImporteAUtilizar()));
			credito.setSaldoPesificado(formatear(credito.getSaldoPesificado()));
			credito.setImpMonOrigen(formatear(credito.getImpMonOrigen()));
			credito.setSaldoMonOrigen(formatear(credito.getSaldoMonOrigen()));
		}
		return setCreditosDto;
	}

	@Override
	public List<CobroTransaccionDto> formatearImportesTransacciones(List<CobroTransaccionDto> transacciones, String moneda) throws NegocioExcepcion {
		// An unknown moneda gives an empty sign. Every string starts with "", so conSigno then
		// returns each amount unchanged.
		MonedaEnum monedaEnum = MonedaEnum.getEnumByString(moneda);
		String signo = monedaEnum == null ? "" : monedaEnum.getSigno2();
		for (CobroTransaccionDto t : transacciones) {
			t.setImporte(conSigno(signo, t.getImporte()));
			t.setImporteMedioPago(conSigno(signo, t.getImporteMedioPago()));
			t.setIntereses(conSigno(signo, t.getIntereses()));
			t.setImporteABonificar(conSigno(signo, t.getImporteABonificar()));
		}
		return transacciones;
	}

	// ---------------------------------------------------------------- documentos CAP (SAP)

	/**
	 * Consulta en SAP las partidas de los proveedores encontrados y las vuelca en el builder.
	 */
	@Override
	public BuilderConsultaSap consultaDocumentosCap(BuilderConsultaSap builder) throws NegocioExcepcion, ParseException {
		builder.setProveedorCapServicio(proveedorCapServicio);
		EntradaSapConsultaPartidasWS entrada = builder.creearConsultaPartidasWS();
		// With no supplier ids, SAP is not called and the builder state becomes
		// PARTIDAS_NO_ENCONTRADOS.
		if (entrada.getListaIdProveedores().isEmpty()) {
			builder.setEstado(BuilderConsultaSap.PARTIDAS_NO_ENCONTRADOS);
			return builder;
		}
		builder.setearSalidaSapConsultaPartidasWS(clienteSapServicio.consultarPartidas(entrada));
		return builder;
	}

	/**
	 * Consulta en SAP los proveedores de los CUIT de los clientes cargados en el builder.
	 */
	@Override
	public BuilderConsultaSap consultaProveedoresSap(BuilderConsultaSap builder) throws NegocioExcepcion {
		builder.setProveedorCapServicio(proveedorCapServicio);
		EntradaSapConsultaProveedoresWS entrada = builder.creearConsultaProveedores();
		// No request means no supplier to look up. The result is set to OK so callers do not treat
		// it as a SAP failure.
		if (entrada == null) {
			ResultadoInvocacion resultado = new ResultadoInvocacion();
			resultado.setResultadoInvocacion(TipoResultadoEnum.OK.getDescripcionSap());
			builder.setResultadoProveedor(resultado);
			builder.setEstado(BuilderConsultaSap.PROVEEDORES_NO_ENCONTRADOS);
			return builder;
		}
		// The second argument is passed as null to the SAP supplier query.
		builder.setearSalidaConsultaProveedores(clienteSapServicio.consultarProveedoresParaSimulacion(entrada, null));
		return builder;
	}

	/**
	 * Los llamadores pasan el id del cobro como segundo argumento.
	 */
	@Override
	public BuilderConsultaSap determinarGestiobabilidadSap(BuilderConsultaSap builder, String idCobro) throws NegocioExcepcion {
		// Each document is first given its Shiva marks and then its semaphore, because the
		// semaphore class reads those marks.
		for (DocumentoCapDto doc : builder.getListaDosCap()) {
			setearAtributosPorConsulta(doc, idCobro);
			doc.setSemaforo(determinarGestionabilidadDeSap(doc));
		}
		return builder;
	}

	@Override
	public ArchivoByteArray generarPdfCartaCompensacion(Long id) throws NegocioExcepcion {
		return cobroBatchServicio.generarPdfCartaCompensacion(id);
	}

	@Override
	public ArchivoByteArray generarPdfResumenCompensacion(Long id) throws NegocioExcepcion {
		return cobroBatchServicio.generarPdfResumenCompensacion(id);
	}

	@Override
	public CobroDto prepararDocumentosCapParaSuVisualizacion(CobroDto cobroDto) {
		if (cobroDto.getMedios() != null) {
			for (CobroMedioDePagoDto medio : cobroDto.getMedios()) {
				for (DocumentoCapDto doc : medio.getListaDocumentoCap()) {
					// el documento se muestra en la moneda del cobro, como en la busqueda de documentos CAP
					doc.setMonedaImporte(MonedaEnum.getEnumBySigno2(cobroDto.getMonedaOperacion()));
					// The method declares no checked exception, so a failed lookup becomes an
					// IllegalStateException.
					try {
						// semaforo de gestionabilidad, como en la busqueda de documentos CAP
						setearAtributosPorConsulta(doc, String.valueOf(cobroDto.getIdCobro()));
						doc.setSemaforo(determinarGestionabilidadDeSap(doc));
					} catch (NegocioExcepcion e) {
						throw new IllegalStateException(e.getMessage(), e);
					}
					// When the document has no pesified balance, the gestionable amount is shown
					// in its place.
					if (Validaciones.isNullOrEmpty(doc.getSaldoPesificado()) && doc.getImporteGestionable() != null) {
						doc.setSaldoPesificado(doc.getImporteGestionable());
					}
				}
			}
		}
		return cobroDto;
	}

	@Override
	public boolean mostrarBtnGenerarResumen(CobroDto cobro) {
		// The summary can be generated for a collected cobro or one in process. The letter and
		// summary button needs a collected cobro.
		return tieneCompensacion(cobro) && (Estado.COB_COBRADO.equals(cobro.getEstado()) || Estado.COB_PROCESO.equals(cobro.getEstado()));
	}

	@Override
	public boolean mostrarBtnGenerarCartayResumen(CobroDto cobro) {
		return tieneCompensacion(cobro) && Estado.COB_COBRADO.equals(cobro.getEstado());
	}

	/**
	 * Verifica que cada valor Shiva usado como credito siga teniendo saldo disponible para el
	 * importe a utilizar.
	 */
	@Override
	public void validarDisponibilidadSaldoValoresEnProceso(CobroDto cobro) throws NegocioExcepcion {
		if (cobro.getCreditos() == null) {
			return;
		}
		for (CobroCreditoDto credito : cobro.getCreditos()) {
			// Only credits tied to a Shiva valor are checked. Other credits are skipped.
			if (credito.getIdValor() == null) {
				continue;
			}
			BigDecimal importe = aDecimal(credito.getImporteAUtilizar());
			BigDecimal saldo = valorServicio.buscarValorSimplificado(credito.getIdValor()).getSaldoDisponible();
			// Amount 1000 against an available balance of 800 throws, and so does a null balance.
			// Equal amounts pass.
			if (saldo == null || saldo.compareTo(importe) < 0) {
				throw new NegocioExcepcion("El valor " + credito.getIdValor() + " no tiene saldo disponible suficiente (" + Utilidad.formatCurrency(saldo, 2) + ")");
			}
		}
	}

	@Override
	public String buscarCuentaContablePorDefault(Set<ClienteDto> setClientes) throws NegocioExcepcion {
		List<String> cuentas = new ArrayList<String>();
		// The legacy ids of the clients are sent to the DAO, which picks the default account.
		for (ClienteDto cliente : setClientes) {
			cuentas.add(cliente.getIdClienteLegado());
		}
		try {
			return cobroDao.buscarCuentaContablePorDefault(cuentas);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Confirma la aplicacion manual de la sociedad/sistema: las transacciones pendientes pasan a
	 * aprobadas, se guardan los codigos de operacion externa y el cobro vuelve a proceso.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void confirmaAplicacionManual(Long idCobro, UsuarioSesion usuario, String detalleRechazo, SociedadEnum sociedad, SistemaEnum sistemaEnum,
			Set<CodigoOperacionExternaDto> codigoExternoSociedad) throws NegocioExcepcion {
		ShvCobEdCobro modelo = obtenerModeloCobro(idCobro);
		// Only a cobro pending manual confirmation can be confirmed. The state is checked before
		// the batch side is touched.
		if (!Estado.COB_PENDIENTE_CONFIRMACION_MANUAL.equals(modelo.getWorkflow().getEstado())) {
			throw new NegocioExcepcion("El cobro " + modelo.getIdOperacion() + " no esta pendiente de confirmacion manual");
		}
		try {
			ShvCobCobro cobro = buscarCobroBatch(idCobro);
			for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
				// Same sistema and sociedad filter as the rejection. Matching pending transactions
				// become APL_MANUAL_APROBADA_SIN_COMP_SAP.
				if (EstadoTransaccionEnum.PENDIENTE_CONFIRMAR_APL_MANUAL.equals(transaccion.getEstadoProcesamiento())
						&& (sistemaEnum == null || sistemaEnum.equals(transaccion.getSistema())) && (sociedad == null || sociedad.equals(transaccion.getIdSociedad()))) {
					transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.APL_MANUAL_APROBADA_SIN_COMP_SAP);
				}
			}
			cobroDao.modificar(cobro);
			if (codigoExternoSociedad != null) {
				for (CodigoOperacionExternaDto codigo : codigoExternoSociedad) {
					// Each external operation code is mapped and stamped with the referent, the
					// referent's name and the approval date.
					ShvCobEdCodigoOperacionExterna modeloCodigo = (ShvCobEdCodigoOperacionExterna) cobroOnlineCodigoOperacionExternaMapeador.map(codigo, null);
					modeloCodigo.setCobro(modelo);
					modeloCodigo.setReferente(usuario.getIdUsuario());
					modeloCodigo.setNombreApellidoReferenteAprobador(usuario.getNombreCompleto());
					modeloCodigo.setFechaAprobacion(new Date());
					modelo.getCodigosOperacionesExternas().add(modeloCodigo);
				}
			}
			// el comprobante de la aplicacion manual adjuntado en la pantalla queda con el cobro
			for (ComprobanteDto comprobante : usuario.getComprobantesAGuardar()) {
				crearAdjuntoCobro(idCobro, comprobante);
			}
			// The pending list of the session is cleared, so the same files are not attached again
			// in a later confirmation.
			usuario.getComprobantesAGuardar().clear();
			// The detail text defaults to a fixed confirmation message.
			modelo.setWorkflow(workflowCobros.registrarCobroPendienteDeConfirmacionManualAEnProceso(modelo.getWorkflow(),
					nvl(detalleRechazo, "Aplicacion manual confirmada"), usuario.getIdUsuario()));
			guardar(modelo);
			eliminarTareasDelCobro(modelo, usuario.getIdUsuario(), TipoTareaEnum.COB_CONF_APLIC_MANUAL);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * El referente informa que desaproprio manualmente en el sistema externo: el cobro vuelve a
	 * proceso para terminar la desapropiacion.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void informaDesapropiacionAplicacionManual(Long idCobro, UsuarioSesion usuario, String motivoRechazo, SociedadEnum sociedad, SistemaEnum sistemaEnum)
			throws NegocioExcepcion {
		ShvCobEdCobro modelo = obtenerModeloCobro(idCobro);
		if (!Estado.COB_PEND_DESAPROPIACION_MANUAL_EXTERNA.equals(modelo.getWorkflow().getEstado())) {
			throw new NegocioExcepcion("El cobro " + modelo.getIdOperacion() + " no esta pendiente de desapropiacion manual externa");
		}
		try {
			// The workflow data names the system and the company before the referent's text.
			modelo.setWorkflow(workflowCobros.registrarCobroPendienteDesapropiacionManualExternaEnProceso(modelo.getWorkflow(),
					"Desapropiacion manual informada (" + sistemaEnum + "/" + sociedad + "): " + nvl(motivoRechazo, ""), usuario.getIdUsuario()));
		} catch (WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		guardar(modelo);
		eliminarTareasDelCobro(modelo, usuario.getIdUsuario(), TipoTareaEnum.COB_DESAPRO_APLI_MANUAL);
	}

	@Override
	public String obtenerObservacionHistorialYObservacionTarea(CobroDto cobro) throws NegocioExcepcion {
		// A cobro that is not saved has no history, so only the current observation is used.
		String historial = cobro.getIdCobro() == null ? "" : obtenerObseHistorial(cobro, null);
		String actual = nvl(cobro.getObservacion(), "");
		// Current text first, then the history: "ok" and "h" give "ok\nh". If either part is
		// empty, only the other is returned.
		return historial.isEmpty() ? actual : actual.isEmpty() ? historial : actual + "\n" + historial;
	}

	@Override
	public ShvParamTipoComprobante buscarComprobante(TipoComprobanteEnum tipoComprobante) throws NegocioExcepcion {
		try {
			// Linear search over every comprobante type. Null when no id matches.
			for (ShvParamTipoComprobante tipo : tipoComprobanteDao.listarTipoComprobante()) {
				if (tipoComprobante.getValor().equals(tipo.getIdTipoComprobante())) {
					return tipo;
				}
			}
			return null;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// ---------------------------------------------------------------- auxiliares

	private ShvCobEdCobro imputar(Long idCobro, String usuario, String datos) throws NegocioExcepcion {
		// Imputation follows the same state rule as edition: either edition state or
		// COB_RECHAZADO.
		ShvCobEdCobro cobro = obtenerModeloCobro(idCobro);
		if (!esEditable(cobro.getWorkflow().getEstado()) && !Estado.COB_RECHAZADO.equals(cobro.getWorkflow().getEstado())) {
			throw new NegocioExcepcion("El cobro " + cobro.getIdOperacion() + " esta en estado " + cobro.getWorkflow().getEstado().descripcion() + " y no puede imputarse");
		}
		try {
			// No batch row means the cobro was never simulated. It is simulated first, and the
			// edit model is reloaded so the workflow change applies to its current state.
			if (cobroDao.buscarCobro(idCobro) == null) {
				simularCobro(idCobro);
				cobro = obtenerModeloCobro(idCobro);
			}
			// A rejected cobro uses its own imputation transition.
			cobro.setWorkflow(Estado.COB_RECHAZADO.equals(cobro.getWorkflow().getEstado())
					? workflowCobros.solicitarImputacionCobroRechazado(cobro.getWorkflow(), datos, usuario)
					: workflowCobros.solicitarImputacionCobro(cobro.getWorkflow(), datos, usuario));
			// The batch cobro gets its processing date after the workflow transition, inside the
			// same transaction.
			marcarParaImputacion(idCobro);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		cobro.setUsuarioUltimaModificacion(usuario);
		cobro.setFechaUltimaModificacion(cobro.getWorkflow().getFechaUltimaModificacion());
		// Returns the saved instance, whose workflow state imputarSinAprobacion reports back to
		// the caller.
		return guardar(cobro);
	}

	/** El batch de imputacion toma los cobros pendientes con fecha de ultimo procesamiento. */
	private void marcarParaImputacion(Long idCobro) throws PersistenciaExcepcion {
		// When there is no batch row nothing happens and no error is raised.
		ShvCobCobro cobroBatch = cobroDao.buscarCobro(idCobro);
		if (cobroBatch != null) {
			cobroBatch.setFechaUltProcesamiento(new Date());
			cobroDao.modificar(cobroBatch);
		}
	}

	private CobroDto cobroParaAnular(Long idCobro, UsuarioSesion usuario, String observacion) throws NegocioExcepcion {
		CobroDto dto = new CobroDto();
		dto.setIdCobro(idCobro);
		dto.setUsuarioModificacion(usuario.getIdUsuario());
		dto.setObservacion(observacion);
		return dto;
	}

	private boolean esEditable(Estado estado) {
		// The two edition states. Nearly every state rule in this class is built on this check.
		return Estado.COB_EN_EDICION.equals(estado) || Estado.COB_EN_EDICION_VERIFCANDO_DEBITOS.equals(estado);
	}

	private MarcaEnum ultimaMarca(ShvWfWorkflow wf) {
		ShvWfWorkflowMarca ultima = null;
		Set<ShvWfWorkflowMarca> marcas = wf.getWorkflowEstado() == null ? null : wf.getWorkflowEstado().getWorkflowMarcas();
		if (marcas != null) {
			for (ShvWfWorkflowMarca marca : marcas) {
				// Keeps the mark with the latest creation date. The first mark seen is taken as
				// the starting point.
				if (ultima == null || marca.getFechaCreacion() != null && marca.getFechaCreacion().after(ultima.getFechaCreacion())) {
					ultima = marca;
				}
			}
		}
		// Null when the workflow has no state or no marks.
		return ultima == null ? null : ultima.getMarca();
	}

	private boolean tieneMedioPagoEnProceso(ShvCobEdCobro cobro) {
		for (ShvCobEdOtrosMedioPago medio : cobro.getMediosPagos()) {
			// True at the first medium flagged SI.
			if (SiNoEnum.SI.equals(medio.getCheckMedioPagoEnProceso())) {
				return true;
			}
		}
		return false;
	}

	private boolean tieneCompensacion(CobroDto cobro) {
		// Compensation means any medium with CAP documents, or whose credit type is PROVEEDORES or
		// LIQUIDOPRODUCTO. A DTO with no media has none.
		if (cobro.getMedios() != null) {
			for (CobroMedioDePagoDto medio : cobro.getMedios()) {
				// la de proveedores o liquido producto se registra en SAP con el resumen que firma el aprobador, aun sin documentos CAP
				if (!medio.getListaDocumentoCap().isEmpty() || TipoCreditoEnum.PROVEEDORES.equals(medio.getMpTipoCredito())
						|| TipoCreditoEnum.LIQUIDOPRODUCTO.equals(medio.getMpTipoCredito())) {
					return true;
				}
			}
		}
		return false;
	}

	private ShvCobCobro buscarCobroBatch(Long idCobro) throws NegocioExcepcion {
		try {
			ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);
			if (cobro == null) {
				// The message says the cobro was never simulated or imputed, which is what a
				// missing batch row means here.
				throw new NegocioExcepcion("El cobro " + idCobro + " no fue simulado ni imputado");
			}
			return cobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Every save of the edit model outside crear goes through here, with the same exception
	 * wrapping.
	 */
	private ShvCobEdCobro guardar(ShvCobEdCobro cobro) throws NegocioExcepcion {
		try {
			return cobroOnlineDao.guardarCobro(cobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	private void eliminarTareasDelCobro(ShvCobEdCobro cobro, String usuario, TipoTareaEnum... tipos) throws NegocioExcepcion {
		for (TipoTareaEnum tipo : tipos) {
			// One delete call per type on the cobro's workflow. How a missing task is handled
			// depends on tareaServicio.
			tareaServicio.eliminarTarea(tipo, cobro.getWorkflow().getIdWorkflow(), usuario);
		}
	}

	private TareaDto nuevaTarea(ShvCobEdCobro cobro, TipoTareaEnum tipo, String usuario) {
		TareaDto tarea = new TareaDto();
		// Common fields of every cobro task: pending state, this workflow, the cobro and operation
		// ids, and assignment to the analyst.
		tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
		tarea.setTipoTarea(tipo);
		tarea.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(usuario);
		tarea.setGestionaSobre(TipoTareaGestionaEnum.COBRO);
		tarea.setIdCobro(cobro.getIdCobro());
		tarea.setIdOperacion(cobro.getIdOperacion());
		// The analyst is the default assignee. The approval flow changes it to a profile.
		tarea.setUsuarioAsignacion(cobro.getIdAnalista());
		if (cobro.getMonedaOperacion() != null) {
			tarea.setMonedaImporte(cobro.getMonedaOperacion().getSigno2());
		}
		if (cobro.getImporteTotal() != null) {
			tarea.setImporte(Utilidad.formatCurrency(cobro.getImporteTotal(), false, true));
		}
		return tarea;
	}

	private GestionabilidadDto gestionabilidad(String motivoNoGestionable) {
		GestionabilidadDto dto = new GestionabilidadDto();
		// The only place that turns a motive into green or red, so every check through it shares
		// the same meaning.
		dto.setSemaforo(motivoNoGestionable == null ? SEMAFORO_VERDE : SEMAFORO_ROJO);
		dto.setCobrarDeuda(motivoNoGestionable == null ? SiNoEnum.SI.name() : SiNoEnum.NO.name());
		dto.setObservaciones(motivoNoGestionable);
		return dto;
	}

	private String analista(List<? extends Object> filas) {
		// Returns the first row of type VistaSoporteResultadoCobroCreditoDebito that has an
		// analyst. Other row types are ignored, and the result is "" when none has one.
		for (Object fila : filas) {
			if (fila instanceof ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito) {
				String analista = ((ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito) fila).getOperacionAnalista();
				if (!Validaciones.isNullOrEmpty(analista)) {
					return analista;
				}
			}
		}
		return "";
	}

	private void aplicarCabecera(CobroDto dto, ShvCobEdCobro cobro) throws NegocioExcepcion {
		try {
			// Empresa and segmento are replaced only when the DTO brings them. The motive is
			// cleared when the DTO has none.
			if (!Validaciones.isNullOrEmpty(dto.getIdEmpresa())) {
				cobro.setEmpresa(empresaDao.buscar(dto.getIdEmpresa()));
			}
			if (!Validaciones.isNullOrEmpty(dto.getIdSegmento())) {
				cobro.setSegmento(segmentoDao.buscarSegmento(dto.getIdSegmento()));
			}
			// An empty motive id sets the motive to null instead of leaving the old one.
			cobro.setMotivo(Validaciones.isNullOrEmpty(dto.getIdMotivoCobro()) ? null : motivoCobroDao.buscarMotivoCobro(dto.getIdMotivoCobro()));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		if (!Validaciones.isNullOrEmpty(dto.getMonedaOperacion())) {
			// Moneda is changed only when the DTO sends one.
			cobro.setMonedaOperacion(MonedaEnum.getEnumByString(dto.getMonedaOperacion()));
		}
		cobro.setIdAnalista(dto.getIdAnalista());
		// A co-owner sent as a dash means no co-owner.
		cobro.setIdCopropietario(Validaciones.isNullEmptyOrDash(dto.getIdCopropietario()) ? null : dto.getIdCopropietario());
		cobro.setIdAnalistaTeamComercial(dto.getIdAnalistaTeamComercial());
		cobro.setNombreApellidoAnalistaTeamComercial(dto.getNombreAnalistaTeamComercial());
		if (dto.getIdAnalista() != null) {
			try {
				// The name comes from the directory. When the user is not found, or the lookup
				// throws, the name sent by the DTO is used.
				ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto analista = ldapServicio.buscarUsuarioPorUidEnMemoria(dto.getIdAnalista());
				cobro.setNombreApellidoAnalista(analista == null ? dto.getNombreAnalista() : analista.getNombreCompleto());
			} catch (Exception e) {
				cobro.setNombreApellidoAnalista(dto.getNombreAnalista());
			}
		}
		// A parent already on the cobro is kept unless the DTO brings a new one.
		if (dto.getIdCobroPadre() != null) {
			cobro.setIdCobroPadre(dto.getIdCobroPadre());
		}
	}

	/**
	 * Reemplaza las listas del modelo por las de la pantalla. Las filas anteriores ya se borraron
	 * en la base; las nuevas toman claves posteriores a las que todavia tiene la sesion.
	 */
	private void aplicarListas(CobroDto dto, ShvCobEdCobro cobro) throws NegocioExcepcion {
		// Every key starts at 1. If the session still holds debits 1 to 3, the new debits start at
		// 4.
		long baseClientes = 1, baseDebitos = 1, baseOtros = 1, baseCreditos = 1, baseMedios = 1;
		for (ShvCobEdCliente c : cobro.getClientes()) {
			baseClientes = Math.max(baseClientes, c.getPk().getIdClienteCobro() + 1);
		}
		for (ShvCobEdDebito d : cobro.getDebitos()) {
			baseDebitos = Math.max(baseDebitos, d.getPk().getIdDebito() + 1);
		}
		for (ShvCobEdOtrosDebito o : cobro.getOtrosDebitos()) {
			baseOtros = Math.max(baseOtros, o.getPk().getIdOtrosDebito() + 1);
		}
		for (ShvCobEdCredito c : cobro.getCreditos()) {
			baseCreditos = Math.max(baseCreditos, c.getPk().getIdCredito() + 1);
		}
		for (ShvCobEdOtrosMedioPago m : cobro.getMediosPagos()) {
			baseMedios = Math.max(baseMedios, m.getPk().getIdMedioPago() + 1);
		}
		// The lists are cleared only after the bases are computed from the entries they held.
		cobro.getClientes().clear();
		cobro.getDebitos().clear();
		cobro.getOtrosDebitos().clear();
		cobro.getCreditos().clear();
		cobro.getMediosPagos().clear();
		long orden = baseClientes;
		if (dto.getClientes() != null) {
			for (ClienteDto clienteDto : dto.getClientes()) {
				ShvCobEdCliente cliente = new ShvCobEdCliente();
				ShvCobEdClientePk pk = new ShvCobEdClientePk();
				pk.setCobro(cobro);
				pk.setIdClienteCobro(orden++);
				cliente.setPk(pk);
				// aLong parses the trimmed text. Text that is not numeric throws
				// NumberFormatException.
				cliente.setIdClienteLegado(aLong(clienteDto.getIdClienteLegado()));
				cliente.setIdClientePerfil(aLong(clienteDto.getIdClientePerfil()));
				cliente.setRazonSocial(clienteDto.getRazonSocial());
				cliente.setCuit(clienteDto.getCuit());
				cliente.setIdHolding(aLong(clienteDto.getCodigoHolding()));
				cliente.setDescripcionHolding(clienteDto.getDescripcionHolding());
				cliente.setIdAgenciaNegocio(aLong(clienteDto.getAgenciaNegocio()));
				cliente.setDescripcionAgenciaNegocio(clienteDto.getDescripcionAgenciaNegocio());
				cliente.setSegmentoAgenciaNegocio(clienteDto.getSegmentoAgencia());
				cliente.setIdProvincia(clienteDto.getIdProvincia());
				cobro.getClientes().add(cliente);
			}
		}
		// The total adds debits and other debits only. Debits of 100 and 50 plus an other debit of
		// 20 give 170; credits and media do not change it.
		BigDecimal total = BigDecimal.ZERO;
		orden = baseDebitos;
		if (dto.getDebitos() != null) {
			for (CobroDebitoDto debitoDto : dto.getDebitos()) {
				ShvCobEdDebito debito = (ShvCobEdDebito) cobroOnlineDebitoMapeador.map(debitoDto, null);
				ShvCobEdDebitoPk pk = new ShvCobEdDebitoPk();
				pk.setCobro(cobro);
				pk.setIdDebito(orden++);
				debito.setPk(pk);
				cobro.getDebitos().add(debito);
				total = total.add(debito.getImporteACobrar() == null ? BigDecimal.ZERO : debito.getImporteACobrar());
			}
		}
		orden = baseOtros;
		if (dto.getOtrosDebitos() != null) {
			for (CobroOtrosDebitoDto otroDto : dto.getOtrosDebitos()) {
				ShvCobEdOtrosDebito otro = (ShvCobEdOtrosDebito) cobroOnlineOtrosDebitoMapeador.map(otroDto, null);
				ShvCobEdOtrosDebitoPk pk = new ShvCobEdOtrosDebitoPk();
				pk.setCobro(cobro);
				pk.setIdOtrosDebito(orden++);
				otro.setPk(pk);
				cobro.getOtrosDebitos().add(otro);
				total = total.add(otro.getImporte() == null ? BigDecimal.ZERO : otro.getImporte());
			}
		}
		orden = baseCreditos;
		if (dto.getCreditos() != null) {
			for (CobroCreditoDto creditoDto : dto.getCreditos()) {
				ShvCobEdCredito credito = new ShvCobEdCredito();
				// Properties with the same name are copied first. The fields below are then
				// converted by hand because their types differ between DTO and entity.
				BeanUtils.copyProperties(creditoDto, credito);
				ShvCobEdCreditoPk pk = new ShvCobEdCreditoPk();
				pk.setCobro(cobro);
				pk.setIdCredito(orden++);
				credito.setPk(pk);
				credito.setIdCreditoReferencia(creditoDto.getIdCreditoPantalla());
				credito.setIdClienteLegado(aLong(creditoDto.getIdClienteLegado()));
				credito.setCuenta(aLong(creditoDto.getCuenta()));
				credito.setImporteAUtilizar(aDecimal(creditoDto.getImporteAUtilizar()));
				credito.setSaldoMonedaOrigen(aDecimal(creditoDto.getSaldoMonOrigen()));
				credito.setImporteMonedaOrigen(aDecimal(creditoDto.getImpMonOrigen()));
				credito.setMoneda(creditoDto.getMonedaEnum());
				credito.setMonedaImporteAUtilizar(creditoDto.getMonedaImporteUtilizarEnum());
				credito.setTipoComprobante(creditoDto.getTipoComprobanteEnum());
				// A bad date becomes null instead of failing the save.
				credito.setFechaValor(parsear(creditoDto.getFechaValor()));
				credito.setFechaAlta(parsear(creditoDto.getFechaAltaCredito()));
				credito.setCodigoTipoRemamente(creditoDto.getCodigoTipoRemanente());
				credito.setFechaEmision(parsear(creditoDto.getFechaEmision()));
				credito.setFechaVencimiento(parsear(creditoDto.getFechaVenc()));
				credito.setTipoMedioPago(Validaciones.isNullOrEmpty(creditoDto.getIdTipoMedioPago()) ? null : tipoMedioPagoDao.buscarTipo(creditoDto.getIdTipoMedioPago()));
				cobro.getCreditos().add(credito);
			}
		}
		orden = baseMedios;
		if (dto.getMedios() != null) {
			for (CobroMedioDePagoDto medioDto : dto.getMedios()) {
				ShvCobEdOtrosMedioPago medio = (ShvCobEdOtrosMedioPago) cobroOnlineOtroMedioPagoMapeador.map(medioDto, null);
				ShvCobEdOtrosMedioPagoPk pk = new ShvCobEdOtrosMedioPagoPk();
				pk.setCobro(cobro);
				pk.setIdMedioPago(orden++);
				medio.setPk(pk);
				cobro.getMediosPagos().add(medio);
			}
		}
		CobroTratamientoDiferenciaDto tratamientoDto = dto.getTratamientoDiferencia();
		if (tratamientoDto != null && !Validaciones.isNullOrEmpty(tratamientoDto.getTipoTratamientoDiferencia())) {
			// An existing treatment entity is reused and only its fields are overwritten.
			ShvCobEdTratamientoDiferencia tratamiento = cobro.getTratamientoDiferencia() != null ? cobro.getTratamientoDiferencia() : new ShvCobEdTratamientoDiferencia();
			BeanUtils.copyProperties(tratamientoDto, tratamiento);
			tratamiento.setCobro(cobro);
			tratamiento.setIdCobro(cobro.getIdCobro());
			// The enum, amount, system, moneda and interest flag are converted from screen text
			// after the bulk copy.
			tratamiento.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.getEnumByName(tratamientoDto.getTipoTratamientoDiferencia()));
			tratamiento.setImporte(aDecimal(tratamientoDto.getImporte()));
			tratamiento.setSistemaDestino(SistemaEnum.getEnumByDescripcionCorta(tratamientoDto.getSistemaDestino()));
			tratamiento.setMoneda(MonedaEnum.getEnumByString(tratamientoDto.getMoneda()));
			// Anything other than "SI" stores NO.
			tratamiento.setConCalculoInteres(SiNoEnum.SI.name().equals(tratamientoDto.getConCalculoInteres()) ? SiNoEnum.SI : SiNoEnum.NO);
			cobro.setTratamientoDiferencia(tratamiento);
		} else {
			// With no treatment type, any treatment the cobro had is removed.
			cobro.setTratamientoDiferencia(null);
		}
		// The total is replaced even when the DTO has no debits; it is then zero.
		cobro.setImporteTotal(total);
	}

	/** Vuelca la cabecera y las listas del dto sobre el cobro en edicion, como el alta desde pantalla. */
	@Override
	public Modelo mapListas(DTO origen, Modelo destino) throws NegocioExcepcion {
		// Used through the mapper interface with the same header and list rules as the screen
		// alta.
		aplicarCabecera((CobroDto) origen, (ShvCobEdCobro) destino);
		aplicarListas((CobroDto) origen, (ShvCobEdCobro) destino);
		return destino;
	}

	private CobroDto mapear(ShvCobEdCobro cobro) throws NegocioExcepcion {
		CobroDto dto = new CobroDto();
		dto.setIdCobro(cobro.getIdCobro());
		dto.setId(cobro.getIdCobro());
		dto.setIdCobroPadre(cobro.getIdCobroPadre());
		dto.setIdOperacion(cobro.getIdOperacion());
		// Empty text when the cobro has no operation id yet.
		dto.setIdOperacionFormateado(cobro.getIdOperacion() == null ? "" : Utilidad.rellenarCerosIzquierda(cobro.getIdOperacion().toString(), 7));
		dto.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
		dto.setEstado(cobro.getWorkflow().getEstado());
		dto.setDescripcionEstado(cobro.getWorkflow().getEstado().descripcion());
		// Only the newest mark is mapped, both into the mark list and as its description.
		MarcaEnum marca = ultimaMarca(cobro.getWorkflow());
		if (marca != null) {
			dto.getMarcas().add(marca);
			dto.setDescripcionMarca(marca.descripcion());
		}
		if (cobro.getEmpresa() != null) {
			dto.setIdEmpresa(cobro.getEmpresa().getIdEmpresa());
			dto.setEmpresa(cobro.getEmpresa().getDescripcion());
		}
		if (cobro.getSegmento() != null) {
			dto.setIdSegmento(cobro.getSegmento().getIdSegmento());
			dto.setSegmento(cobro.getSegmento().getDescripcion());
		}
		if (cobro.getMotivo() != null) {
			dto.setIdMotivoCobro(String.valueOf(cobro.getMotivo().getIdMotivoCobro()));
			dto.setDescripcionMotivoCobro(cobro.getMotivo().getDescripcion());
		}
		dto.setMonedaOperacion(cobro.getMonedaOperacion() == null ? null : cobro.getMonedaOperacion().getSigno2());
		dto.setImporteTotal(cobro.getImporteTotal());
		dto.setIdAnalista(cobro.getIdAnalista());
		dto.setNombreAnalista(cobro.getNombreApellidoAnalista());
		dto.setIdCopropietario(cobro.getIdCopropietario());
		dto.setIdAnalistaTeamComercial(cobro.getIdAnalistaTeamComercial());
		dto.setNombreAnalistaTeamComercial(cobro.getNombreApellidoAnalistaTeamComercial());
		dto.setUsuarioAlta(cobro.getUsuarioAlta());
		dto.setFechaAlta(cobro.getFechaAlta());
		dto.setUsuarioModificacion(cobro.getUsuarioUltimaModificacion());
		dto.setFechaUltimaModificacion(cobro.getFechaUltimaModificacion());
		dto.setFechaUltimoEstado(cobro.getWorkflow().getFechaUltimaModificacion());
		dto.setUsuarioAprobacionSupervisorOperacionesEspeciales(cobro.getUsuarioAprobadorSuperOperacionesEspeciales());
		Set<ClienteDto> clientes = new LinkedHashSet<ClienteDto>();
		// Each list is sorted by key and kept in a LinkedHashSet, so the screen shows entities in
		// key order.
		for (ShvCobEdCliente cliente : ordenar(cobro.getClientes())) {
			clientes.add(mapearCliente(cliente));
		}
		dto.setClientes(clientes);
		Set<CobroDebitoDto> debitos = new LinkedHashSet<CobroDebitoDto>();
		for (ShvCobEdDebito debito : ordenar(cobro.getDebitos())) {
			debitos.add(mapearDebito(debito));
		}
		dto.setDebitos(debitos);
		Set<CobroOtrosDebitoDto> otros = new LinkedHashSet<CobroOtrosDebitoDto>();
		for (ShvCobEdOtrosDebito otro : ordenar(cobro.getOtrosDebitos())) {
			otros.add((CobroOtrosDebitoDto) cobroOnlineOtrosDebitoMapeador.map(otro));
		}
		dto.setOtrosDebitos(otros);
		Set<CobroCreditoDto> creditos = new LinkedHashSet<CobroCreditoDto>();
		for (ShvCobEdCredito credito : ordenar(cobro.getCreditos())) {
			CobroCreditoDto creditoDto = new CobroCreditoDto();
			BeanUtils.copyProperties(credito, creditoDto);
			// The credit id is the key number as text. The screen id comes from the stored
			// reference.
			creditoDto.setIdCredito(String.valueOf(credito.getPk().getIdCredito()));
			creditoDto.setIdCreditoPantalla(credito.getIdCreditoReferencia());
			creditoDto.setIdClienteLegado(credito.getIdClienteLegado() == null ? null : credito.getIdClienteLegado().toString());
			creditoDto.setCuenta(credito.getCuenta() == null ? null : credito.getCuenta().toString());
			// Amounts and dates are turned back into screen formats, the reverse of what
			// aplicarListas parses.
			creditoDto.setImporteAUtilizar(credito.getImporteAUtilizar() == null ? null : Utilidad.formatCurrency(credito.getImporteAUtilizar(), false, true));
			creditoDto.setSaldoMonOrigen(credito.getSaldoMonedaOrigen() == null ? null : Utilidad.formatCurrency(credito.getSaldoMonedaOrigen(), false, true));
			creditoDto.setImpMonOrigen(credito.getImporteMonedaOrigen() == null ? null : Utilidad.formatCurrency(credito.getImporteMonedaOrigen(), false, true));
			creditoDto.setMonedaEnum(credito.getMoneda());
			creditoDto.setMoneda(credito.getMoneda() == null ? null : credito.getMoneda().getSigno2());
			creditoDto.setMonedaImporteUtilizar(credito.getMonedaImporteAUtilizar() == null ? null : credito.getMonedaImporteAUtilizar().getSigno2());
			creditoDto.setIdTipoMedioPago(credito.getTipoMedioPago() == null ? null : credito.getTipoMedioPago().getIdTipoMedioPago());
			creditoDto.setTipoComprobanteEnum(credito.getTipoComprobante());
			creditoDto.setFechaValor(Utilidad.formatDatePicker(credito.getFechaValor()));
			creditoDto.setFechaEmision(Utilidad.formatDatePicker(credito.getFechaEmision()));
			creditoDto.setFechaVenc(Utilidad.formatDatePicker(credito.getFechaVencimiento()));
			creditos.add(creditoDto);
		}
		dto.setCreditos(creditos);
		Set<CobroMedioDePagoDto> medios = new LinkedHashSet<CobroMedioDePagoDto>();
		for (ShvCobEdOtrosMedioPago medio : ordenar(cobro.getMediosPagos())) {
			medios.add((CobroMedioDePagoDto) cobroOnlineOtroMedioPagoMapeador.map(medio));
		}
		dto.setMedios(medios);
		if (cobro.getTratamientoDiferencia() != null) {
			ShvCobEdTratamientoDiferencia tratamiento = cobro.getTratamientoDiferencia();
			CobroTratamientoDiferenciaDto tDto = new CobroTratamientoDiferenciaDto();
			BeanUtils.copyProperties(tratamiento, tDto);
			tDto.setTipoTratamientoDiferencia(tratamiento.getTipoTratamientoDiferencia() == null ? null : tratamiento.getTipoTratamientoDiferencia().name());
			tDto.setImporte(tratamiento.getImporte() == null ? null : Utilidad.formatCurrency(tratamiento.getImporte(), false, true));
			tDto.setSistemaDestino(tratamiento.getSistemaDestino() == null ? null : tratamiento.getSistemaDestino().getDescripcionCorta());
			tDto.setMoneda(tratamiento.getMoneda() == null ? null : tratamiento.getMoneda().getSigno2());
			tDto.setConCalculoInteres(tratamiento.getConCalculoInteres() == null ? null : tratamiento.getConCalculoInteres().name());
			tDto.setEstadoAcuerdoFacturacion(tratamiento.getEstadoAcuerdoFacturacion() == null ? null : tratamiento.getEstadoAcuerdoFacturacion().name());
			dto.setTratamientoDiferencia(tDto);
			dto.setEsTratamientoDiferencia(true);
		} else {
			// sin tratamiento: vacio, la pantalla de detalle lee su referencia
			dto.setTratamientoDiferencia(new CobroTratamientoDiferenciaDto());
		}
		// External operation codes are mapped in the iteration order of their Set, without
		// sorting.
		Set<CodigoOperacionExternaDto> codigos = new LinkedHashSet<CodigoOperacionExternaDto>();
		for (ShvCobEdCodigoOperacionExterna codigo : cobro.getCodigosOperacionesExternas()) {
			codigos.add((CodigoOperacionExternaDto) cobroOnlineCodigoOperacionExternaMapeador.map(codigo));
		}
		dto.setListaCodigoOperacionesExternas(codigos);
		// Attachments are split by link motive: comprobantes of the cobro, and other-debit
		// attachments.
		dto.setListaComprobantes(new LinkedHashSet<ComprobanteDto>(listarComprobantes(cobro.getIdCobro())));
		dto.setListaComprobanteOtrosDebito(new LinkedHashSet<ComprobanteDto>());
		for (ShvDocDocumentoAdjunto doc : cobroOnlineAdjuntoRepositorio.listarAdjuntosDelCobro(cobro.getIdCobro(), MotivoAdjuntoEnum.OTROS_DEBITO.name())) {
			dto.getListaComprobanteOtrosDebito().add(mapearComprobante(doc));
		}
		return dto;
	}

	private ClienteDto mapearCliente(ShvCobEdCliente cliente) {
		ClienteDto dto = new ClienteDto();
		dto.setIdClienteLegado(aTexto(cliente.getIdClienteLegado()));
		dto.setIdClientePerfil(aTexto(cliente.getIdClientePerfil()));
		dto.setRazonSocial(cliente.getRazonSocial());
		dto.setCuit(cliente.getCuit());
		dto.setCodigoHolding(aTexto(cliente.getIdHolding()));
		dto.setDescripcionHolding(cliente.getDescripcionHolding());
		dto.setAgenciaNegocio(aTexto(cliente.getIdAgenciaNegocio()));
		dto.setDescripcionAgenciaNegocio(cliente.getDescripcionAgenciaNegocio());
		dto.setSegmentoAgencia(cliente.getSegmentoAgenciaNegocio());
		dto.setIdProvincia(cliente.getIdProvincia());
		return dto;
	}

	private ComprobanteDto mapearComprobante(ShvDocDocumentoAdjunto doc) {
		ComprobanteDto comprobante = new ComprobanteDto();
		// The attachment id fills both the generic id and the comprobante id.
		comprobante.setId(doc.getIdValorAdjunto());
		comprobante.setIdComprobante(doc.getIdValorAdjunto());
		comprobante.setNombreArchivo(doc.getNombreArchivo());
		comprobante.setDescripcionArchivo(doc.getDescripcion());
		comprobante.setDocumento(doc.getArchivoAdjunto());
		comprobante.setUsuarioCreacion(doc.getUsuarioCreacion());
		comprobante.setFechaAlta(doc.getFechaCreacion());
		comprobante.setMotivoAdjunto(doc.getMotivoAdjunto() == null ? null : doc.getMotivoAdjunto().name());
		return comprobante;
	}

	private List<CobroTransaccionDto> mapearTransacciones(List<VistaSoporteResultadoBusquedaCobroTransaccion> filas) {
		List<CobroTransaccionDto> lista = new ArrayList<CobroTransaccionDto>();
		for (VistaSoporteResultadoBusquedaCobroTransaccion fila : filas) {
			CobroTransaccionDto dto = new CobroTransaccionDto();
			BeanUtils.copyProperties(fila, dto);
			// The state is stored as its description, not its name. buscarTransaccionesApliManual
			// accepts both.
			dto.setEstadoTransaccion(fila.getEstadoTransaccion() == null ? null : fila.getEstadoTransaccion().descripcion());
			dto.setSistemaDoc(fila.getSistemaOrigenDocumento() == null ? null : fila.getSistemaOrigenDocumento().getDescripcion());
			dto.setTipoDocumento(fila.getTipoComprobante() == null ? null : fila.getTipoComprobante().getDescripcion());
			dto.setNroDoc(fila.getNumeroDocumento());
			dto.setFechaVenc(Utilidad.formatDatePicker(fila.getFechaVencimiento()));
			dto.setFechaCobro(Utilidad.formatDatePicker(fila.getFechaCobro()));
			dto.setMoneda(fila.getMoneda() == null ? null : fila.getMoneda().getSigno2());
			dto.setImporte(fila.getImporte() == null ? null : Utilidad.formatCurrency(fila.getImporte(), false, true));
			dto.setSistemaMedioPago(fila.getSistemaMedioPago() == null ? null : fila.getSistemaMedioPago().getDescripcion());
			dto.setTipoMedioPago(fila.getTipoMedioPago() == null ? null : fila.getTipoMedioPago().name());
			dto.setImporteMedioPago(fila.getImporteMedioPago() == null ? null : Utilidad.formatCurrency(fila.getImporteMedioPago(), false, true));
			dto.setFechaMedioPago(Utilidad.formatDatePicker(fila.getFechaMedioPago()));
			dto.setMonedaMedioPago(fila.getMonedaMedioPago() == null ? null : fila.getMonedaMedioPago().getSigno2());
			lista.add(dto);
		}
		return lista;
	}

	private List<String[]> leerArchivo(MultipartFile archivo) throws NegocioExcepcion {
		List<String[]> filas = new ArrayList<String[]>();
		// The file is decoded as ISO-8859-1. The reader is closed by try-with-resources even when
		// reading fails.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(archivo.getInputStream(), StandardCharsets.ISO_8859_1))) {
			String linea;
			while ((linea = reader.readLine()) != null) {
				if (!linea.trim().isEmpty()) {
					// Lines that are blank after trim are skipped. Limit -1 keeps empty trailing
					// fields: "a;b;;" splits into four fields.
					filas.add(linea.split(SEPARADOR_ARCHIVO, -1));
				}
			}
		} catch (IOException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return filas;
	}

	private long siguienteIdDebito(ShvCobEdCobro cobro) {
		// The highest debit key plus one. A cobro with no debits gives 1.
		long maximo = 0;
		for (ShvCobEdDebito debito : cobro.getDebitos()) {
			maximo = Math.max(maximo, debito.getPk().getIdDebito());
		}
		return maximo + 1;
	}

	private <T extends ar.com.zalvafen.shiva.persistencia.modelo.Modelo> List<T> ordenar(Set<T> conjunto) {
		List<T> lista = new ArrayList<T>(conjunto);
		// Sorts by the text of the keys. With 10-digit zero padding, 9 ("0000000009") comes before
		// 10 ("0000000010"), so text order equals number order.
		lista.sort((a, b) -> String.valueOf(clave(a)).compareTo(String.valueOf(clave(b))));
		return lista;
	}

	private Object clave(Object modelo) {
		if (modelo instanceof ShvCobEdDebito) {
			// Each known entity type pads its own key number from its primary key.
			return String.format("%010d", ((ShvCobEdDebito) modelo).getPk().getIdDebito());
		} else if (modelo instanceof ShvCobEdCredito) {
			return String.format("%010d", ((ShvCobEdCredito) modelo).getPk().getIdCredito());
		} else if (modelo instanceof ShvCobEdCliente) {
			return String.format("%010d", ((ShvCobEdCliente) modelo).getPk().getIdClienteCobro());
		} else if (modelo instanceof ShvCobEdOtrosDebito) {
			return String.format("%010d", ((ShvCobEdOtrosDebito) modelo).getPk().getIdOtrosDebito());
		} else if (modelo instanceof ShvCobEdOtrosMedioPago) {
			return String.format("%010d", ((ShvCobEdOtrosMedioPago) modelo).getPk().getIdMedioPago());
		}
		// Any other type falls back to hashCode, which gives no fixed order.
		return modelo.hashCode();
	}

	private int fila(HSSFSheet hoja, int fila, String titulo, String valor) {
		// Writes one row with a title cell and a value cell. Null values are written as "".
		HSSFRow row = hoja.createRow(fila);
		row.createCell(0).setCellValue(titulo == null ? "" : titulo);
		row.createCell(1).setCellValue(valor == null ? "" : valor);
		return fila + 1;
	}

	private static BigDecimal aDecimal(String texto) {
		if (Validaciones.isNullEmptyOrDash(texto)) {
			return BigDecimal.ZERO;
		}
		// Every "$", "U" and "S" character is removed before parsing. Null, empty and dash give
		// zero without parsing.
		String limpio = texto.replace("$", "").replace("U", "").replace("S", "").trim();
		return Utilidad.stringToBigDecimal(limpio);
	}

	private static String formatear(String importe) {
		return Validaciones.isNullEmptyOrDash(importe) ? importe : Utilidad.formatCurrency(aDecimal(importe), false, true);
	}

	private static String conSigno(String signo, String importe) {
		// "$" with "100" gives "$100". "$100" stays as it is, and an empty sign leaves every value
		// unchanged.
		if (Validaciones.isNullEmptyOrDash(importe) || importe.startsWith(signo)) {
			return importe;
		}
		return signo + importe;
	}

	private static String nvl(String texto, String porDefecto) {
		// Null and empty both fall back to the default.
		return Validaciones.isNullOrEmpty(texto) ? porDefecto : texto;
	}

	private static Long aLong(String texto) {
		// Null, empty or dash give null instead of a number.
		return Validaciones.isNullEmptyOrDash(texto) ? null : Long.valueOf(texto.trim());
	}

	private static String aTexto(Long valor) {
		return valor == null ? null : valor.toString();
	}

	private static Date parsear(String fecha) {
		if (Validaciones.isNullEmptyOrDash(fecha)) {
			return null;
		}
		try {
			// A failed parse gives null instead of an exception, so callers treat it as a missing
			// date.
			return Utilidad.parseDatePickerString(fecha);
		} catch (Exception e) {
			return null;
		}
	}
}
