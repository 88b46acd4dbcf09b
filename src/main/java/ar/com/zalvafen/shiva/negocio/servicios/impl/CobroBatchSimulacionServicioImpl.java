/*
 * Simulates a cobro against the cobradores, online or batch, and writes the outcome back onto it.
 * The online entry validates the cobro en edición, splits facturas and medios de pago into
 * transactions, persists the cobro, then either simulates at once or marks it for batch when the
 * transaction count exceeds a parameter. Simulation queues requests per transaction and runs them
 * through CobroSimulacionExecutor, then runs a Deimos round for the items the first round flagged
 * as migrated. Results set message states and interest fields, and a checksum plus a success or
 * error workflow mark close each run.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionRuntimeException;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReglaCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITipoMedioPagoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.IWorkflowService;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDebitoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoComprobanteDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionCesionCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIIBB;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIntercompany;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionOtras;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang.time.DateUtils;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import ar.com.zalvafen.shiva.base.enumeradores.AccionesReglaCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReglaCobroEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdCobroSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ReglaCobroFiltro;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoPlanDePago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoSaldoACobrar;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionReintegroShvCobMedioPago;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobMedioPago;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobTransaccion;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenCargoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacion;
import ar.com.zalvafen.shiva.negocio.executor.CobroSimulacionExecutor;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionCalipsoRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionDeimosRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ApropiacionMicRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ConsultarProveedoresSapRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoCalipsoRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.GeneracionCargoMicRto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.VerificarPartidasSapRto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionTratamientoDiferencia;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoCreditoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoCreditoMic;
import java.util.Collection;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionDocumentoMicEnDeimos;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoShiva;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionApropiacionMedioPagoUsuario;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionConsultarProveedorSap;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoDebitoCalipso;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionGeneracionCargoDebitoMic;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.ResultadoSimulacionVerificarPartidasSap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapResultado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoMic;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.RespuestaInvocacion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.base.enumeradores.AccionesSobreDiferenciaDeCambioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionCargoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCargoEntradaCargosWs;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaMPDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionMPDto;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumentoMic;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Documento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.InfoAdicionalMedPagNoComisionables;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Transaccion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleGeneracionCargosDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleMedioPagoDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoRemanente;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.jms.JmsException;

/**
 * Simulates a cobro online or in batch. Each run ends by saving a checksum and adding a workflow
 * mark that records success or error.
 *
 * Validates that a batch cobro is consistent before it is simulated. Every failed rule throws
 * SimulacionCobroExcepcion, with the message taken from MENSAJES_PROPIEDADES.
 *
 * Batch simulation validations that report problems in one of two ways. Some throw
 * SimulacionCobroExcepcion and stop the simulation. Others append an error text to each affected
 * transaction and set its TipoMensajeEstadoEnum to ERR so processing can continue.
 *
 * Validations used while simulating a batch cobro. They record errors on the transaction message
 * with type ERR, and some of them also throw to stop the simulation.
 *
 * Applies batch simulation results to invoices. It updates message state and interest fields, and
 * builds the exchange-difference transactions derived from credit or debit notes.
 *
 * Carries the outcome of a cobro simulation back onto the persisted medios de pago, and suggests
 * an active MIC acuerdo where the simulation asks for one.
 *
 * Builds simulation results for cobro appropriations and condenses invocation responses into a
 * status and message on the affected entity.
 *
 * Servicio de simulación batch de cobros: arma los mensajes de simulación para Calipso y MIC de
 * apropiación de deuda, medios de pago y generación de cargos.
 *
 * Builds the request messages used for simulation calls to MIC, Deimos and SAP, and looks up
 * collections by operation.
 *
 * Batch simulation follow-up: it notifies the analyst of a finished simulation, opens the result
 * task, finds the billing agreement to use for MIC destinations and marks dependencies between
 * transactions.
 */
@SuppressWarnings(value = { "all" })
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {

	/**********************************************************************************************
	 *
	 * Servicios
	 *
	 **********************************************************************************************/
	/** Clase encargado de las operaciones de los parametros. */
	@Autowired
	private IParametroServicio parametroServicio;

	// Loads the TipoMedioPago entity for the débito a próxima factura medios that
	// instanciarMedioPagoDebitoProximaFacturaADemanda builds while transactions are assembled.
	@Autowired
	private ITipoMedioPagoServicio tipoMedioPagoServicio;
	/**
	 * Atributo valorServicio. Used only to load the valores referenced by medios de pago for the retention check.
	 */
	@Autowired
	private IValorServicio valorServicio;

	/**
	 * Atributo cobroOnlineDao.
	 */
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;

	/**
	 * Atributo cobroDao.
	 */
	@Autowired
	private ICobroDao cobroDao;

	/**
	 * Atributo cobroOnlineClienteDao.
	 */
	@Autowired
	private ICobroOnlineClienteDao cobroOnlineClienteDao;

	// Creates the pending result task that enviarMailyGenerarTareaSimulacionBatchFinalizada opens
	// once a batch simulation has ended.
	@Autowired
	private ITareaServicio tareaServicio;

	// Sends the batch-result mail with the exported cobro attached, to the analyst and, when the
	// directory returns one, with the copropietario in copy.
	@Autowired
	private MailServicio mailServicio;

	// Resolves the analyst and copropietario user ids stored with the simulation data into user
	// records that carry their mail addresses.
	@Autowired
	private ILdapServicio ldapServicio;

	@Autowired
	private ExportacionDetalleCobroImpl exportacionDetalleCobro;

	// Generates and persists the checksum that closes each completed simulation, and exports the
	// cobro workbook attached to the batch-result mail.
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	// Adds the workflow marks that record a simulation as queued for batch, finished with success
	// or finished with error.
	@Autowired
	private IWorkflowService workflowService;

	// Loads the NOTA_CREDITO medio de pago type that is attached to each queued Calipso
	// apropiación request.
	@Autowired
	private ITipoMedioPagoDao tipoMedioPagoDao;

	// Recalculates interest treatment for the whole cobro before it is inserted, and for a single
	// transaction after its Calipso factura result has been copied in.
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;

	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;

	@Autowired
	private IClienteDeimosServicio clienteDeimosServicio;

	@Autowired
	private IMicJmsSyncServicio micJmsSyncServicio;

	@Autowired
	private IMensajeriaTransaccionDao mensajeriaTransaccionDao;

	// Queries billing agreements by client and then by agreement number when a MIC destination
	// needs an active acuerdo.
	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;

	// Converts the cobro en edición, builds the ShvCobCobro, stamps exchange data on factura and
	// medio pairs, checks Shiva valor saldos and prepares exchange-difference copies.
	@Autowired
	private ICobroBatchSoporteServicio cobroBatchSoporteServicio;
	
	// Loads and saves the ShvCobEdDebito whose habilitarEdicionSinDifCambio flag is raised when a
	// Calipso factura result asks for it.
	@Autowired
	ICobroOnlineDebitoDao cobroOnlineDebitoDao;

	@Autowired
	ITipoComprobanteDao tipoComprobanteDao;

	// Finds the parametric CARGO rules that cap the amount and the percentage of a débito a
	// próxima factura.
	@Autowired
	IReglaCobroServicio reglaCobroServicio;

	private static final String EXTENSION_ARCHIVO_ADJUNTO = "xls";

	/**
	 * Simula los cobros online
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	public ShvCobEdCobro simularCobroOnline(Long idCobro) throws SimulacionCobroExcepcion, NegocioExcepcion {
		// The cobro en edición is returned as loaded; only a failure of the lookup itself is
		// wrapped here, while validation and simulation errors come straight from the overload.
		ShvCobEdCobro edCobro = null;
		try {
			edCobro = cobroOnlineDao.buscarCobro(idCobro);
			this.simularCobroOnline(edCobro);
			return edCobro;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	public void simularCobroOnline(ShvCobEdCobro edCobro) throws SimulacionCobroExcepcion, NegocioExcepcion {
		try {
			// Every later step works on ComponentesCobroBatch rather than on the cobro en edición;
			// armarTransacciones consumes its lists, so its facturas list is empty once
			// transactions are built.
			ComponentesCobroBatch componentesCobroBatch = cobroBatchSoporteServicio.convertirCobroEnEdicionEnComponentesCobroBatch(edCobro);
			
			// These checks look at the whole cobro before it is split, and each throws
			// SimulacionCobroExcepcion on its broken rule, so the insert below is never reached
			// for a cobro they reject.
			validarConsistenciaCobroOnline(componentesCobroBatch);
			
			// Splits facturas and medios de pago into transactions, cloning a factura or a medio
			// whenever its amount has to be shared between two transactions.
			Set<ShvCobTransaccion> listaTransacciones = armarTransacciones(componentesCobroBatch);

			ShvCobCobro cobro = cobroBatchSoporteServicio.armarCobro(componentesCobroBatch);
			// The transactions are attached to the operación before validarConsistenciaCobroBatch
			// runs, because every one of those checks walks
			// cobro.getOperacion().getTransacciones().
			cobro.getOperacion().setTransacciones(listaTransacciones);
			// Unlike the checks above, most of these only append an error to a transaction and set
			// it to ERR, so the cobro still goes on to insert and simulation and the error shows
			// in the result.
			validarConsistenciaCobroBatch(cobro);

			this.cobroBatchServicio.actualizarTratamientoIntereses(cobro);

			// Sets contieneAplicacionManual on the cobro before it is handed to insertarCobro, so
			// the flag travels with the inserted cobro.
			this.verificarSiContieneAplicacionManual(cobro);

			// The cobro returned by insertarCobro replaces the local reference, so dependency
			// marking and simulation act on the inserted instance.
			cobro = cobroDao.insertarCobro(cobro);
			
			// Runs after the insert, once the transactions are final, to link transactions of
			// later groups to earlier ones that used the same CTA or MIC nota de crédito
			// reference.
			this.verificarDependenciaTransaccion(cobro);
									
			
			// Large cobros are deferred to batch. Example: with the parameter at 50, a cobro of 51
			// transactions only gets the SIMULACION_BATCH_EN_PROCESO mark and no simulation here,
			// while one of 50 transactions is simulated inline.
			int cantidadTransaccionesMaximoOnlinePermitido = parametroServicio.getValorNumerico(Mensajes.COBROS_VALIDACION_CANTIDAD_TRANSACCIONES_MAXIMO_ONLINE_PERMITIDO)
					.intValue();
			if (cobro.getOperacion().getTransacciones().size() > cantidadTransaccionesMaximoOnlinePermitido) {
				workflowService.agregarWorkflowMarca(cobro.getWorkflow(), componentesCobroBatch.getUsuarioCreacion(), MarcaEnum.SIMULACION_BATCH_EN_PROCESO);
			} else {
				this.simularCobroProcesamientoOnline(cobro, componentesCobroBatch.getUsuarioCreacion());	
			}
		} catch (SimulacionRuntimeException e) {
			// The runtime variant becomes the checked SimulacionCobroExcepcion, keeping its cause
			// and message, so callers see one validation exception type whatever the source.
			throw new SimulacionCobroExcepcion("", e.getCause(), e.getMessage());
		}catch (SimulacionCobroExcepcion e) {
			// Rethrown unchanged so the generic catch below does not wrap validation failures in
			// NegocioExcepcion and the caller still gets the validation message.
			throw e;
		} catch (Exception e) {
			// Anything else, including persistence errors from the insert or the parameter lookup,
			// surfaces as NegocioExcepcion carrying the original exception.
			throw new NegocioExcepcion(e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	public void simularCobroProcesamientoOnline(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion {
		// Sends every simulation request and copies the answers onto facturas, medios and
		// tratamientos; the cobro returned is the same instance, updated in place.
		cobro = simularCobroEnCobradores(cobro);
		// Must follow the simulation: it copies the cobradorInteresesGenerados values that the
		// cobradores just returned into importeBonificacionIntereses.
		cobro = actualizarCalculoIntereses(cobro);
		
		MarcaEnum marcaResultadoSimulacion = MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO;
		
		// Any ERR on a factura, a tratamiento, a medio or a transaction, or any SAP result left on
		// a documentoCap, turns the mark into the error variant.
		if (!esSimulacionExitosa(cobro)) {
			marcaResultadoSimulacion = MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_ERROR;
		}

		// The checksum is computed from the cobro id after all updates, then stored with the
		// modifying user and the current date.
		String hash = this.cobroOnlineServicio.generarCheckSum(cobro.getIdCobro());
		this.cobroOnlineServicio.persistirCheckSum(cobro.getIdCobro(), hash, usuarioModificacion, Utilidad.obtenerFechaActual());

		// The mark is added last, so it records the final outcome of this run after the checksum
		// is in place.
		workflowService.agregarWorkflowMarca(cobro.getWorkflow(), usuarioModificacion, marcaResultadoSimulacion);
	}

	/**
	 * Simula los cobros batch y envia un mail cuando finaliza.
	 */
	@Override
	public void simularCobroBatch(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion {
		// Not transactional itself: processing and saving happen inside
		// simularCobroProcesamientoBatch, and the cobro is then reloaded before the mail and the
		// task are produced.
		try {
			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Comienza simulacion batch.", String.valueOf(cobro.getOperacion().getIdOperacion())));
			this.simularCobroProcesamientoBatch(cobro, usuarioModificacion);

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Levanto una foto actualizada del cobro.", String.valueOf(cobro.getOperacion().getIdOperacion())));
			// Se recupera una foto fresca del cobro.
			cobro = cobroDao.buscarCobro(cobro.getIdCobro());

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Envio correo y genero tareas.", String.valueOf(cobro.getOperacion().getIdOperacion())));
			// Mail and task are built from the reloaded cobro, so esSimulacionExitosa there reads
			// the transactions as returned by the DAO after processing.
			this.enviarMailyGenerarTareaSimulacionBatchFinalizada(cobro);
			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Finaliza simulacion batch.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
	}

	@Transactional(readOnly = false, rollbackFor = {Exception.class, WorkflowExcepcion.class}, propagation = Propagation.REQUIRED)
	private void simularCobroProcesamientoBatch(ShvCobCobro cobro, String usuarioModificacion) throws SimulacionCobroExcepcion, NegocioExcepcion {
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Comienzo a simular en cobradores.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		cobro = simularCobroEnCobradores(cobro);
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Termino de simular en cobradores.", String.valueOf(cobro.getOperacion().getIdOperacion())));

		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Ejecuto actualizacion de calculo de intereses.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		cobro = actualizarCalculoIntereses(cobro);
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Actualizo el cobro en la base de datos.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		try {

			// Saves the simulated cobro, including the exchange-difference transactions appended
			// during result processing, before the checksum is generated from its id.
			cobro = cobroDao.modificar(cobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}

		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Defino marca y actualizo workflow.", String.valueOf(cobro.getOperacion().getIdOperacion())));
		MarcaEnum marcaResultadoSimulacion = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO;

		if (!esSimulacionExitosa(cobro)) {
			marcaResultadoSimulacion = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR;
		}
	
		String hash = this.cobroOnlineServicio.generarCheckSum(cobro.getIdCobro());
		this.cobroOnlineServicio.persistirCheckSum(cobro.getIdCobro(), hash, usuarioModificacion, Utilidad.obtenerFechaActual());

		// Fuera de una transaccion comun, la marca va sobre el workflow que ya tiene el checksum
		try {
			// The reloaded cobro supplies the workflow that receives the success or error mark
			// computed above.
			cobro = cobroDao.buscarCobro(cobro.getIdCobro());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e);
		}
		workflowService.agregarWorkflowMarca(cobro.getWorkflow(), usuarioModificacion, marcaResultadoSimulacion);
	}

	// Scans the ordered transactions and returns false at the first failure found; the break
	// inside a medio loop only leaves that loop, but once the flag is false nothing sets it back
	// to true.
	private boolean esSimulacionExitosa(ShvCobCobro cobro) {
		// Se controla que la simulacion haya sido exitosa
		boolean simulacionExitosa = true;

		for (ShvCobTransaccion transaccion: cobro.getTransaccionesOrdenadas()) {

			// A transaction fails when its factura, its tratamiento de diferencia, any of its
			// medios or the transaction itself carries ERR; WRN never counts as failure.
			if (!Validaciones.isObjectNull(transaccion.getFactura()) &&  TipoMensajeEstadoEnum.ERR.equals(transaccion.getFactura().getTipoMensajeEstado())) {
				simulacionExitosa = false;
				break;
			}

			
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia()) &&  TipoMensajeEstadoEnum.ERR.equals(transaccion.getTratamientoDiferencia().getTipoMensajeEstado())) {
				simulacionExitosa = false;
				break;
			}

			
			for (ShvCobMedioPago medioPago: transaccion.getMediosPago()) {

				if (TipoMensajeEstadoEnum.ERR.equals(medioPago.getTipoMensajeEstado())) {
					simulacionExitosa = false;
					break;
				}
			}

			if (TipoMensajeEstadoEnum.ERR.equals(transaccion.getTipoMensajeEstado())) {
				simulacionExitosa = false;
				break;
			}
			
			for (ShvCobMedioPago medioPago: transaccion.getMediosPago()) {
				
				ShvCobMedioPagoDocumentoCap documentoCap = null;
				
				// Only compensación de proveedores and compensación de líquido producto medios
				// carry a documentoCap; other medio types leave it null and are skipped.
				if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor) {
					documentoCap = ((ShvCobMedioPagoCompensacionProveedor)medioPago).getDocumentoCap();
				} else if (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
					documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto)medioPago).getDocumentoCap();
				}

				// Any entry in the documentoCap resultado set counts as failure, whatever it
				// contains; actualizarMediosPagoDeTransaccionPostSimulacion fills that set from
				// the partidas verification and proveedor query results.
				if (!Validaciones.isObjectNull(documentoCap) && documentoCap.getResultado().size() != 0) {
					simulacionExitosa = false;
					break;
				}
			}
		}
		
		return simulacionExitosa;
	}

	/**
	 * Actualiza el calculo de intereses: los intereses generados por el cobrador quedan bonificados al 100%<br/>
	 * y los tratamientos TM y TV pasan a BM y BV respectivamente.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private ShvCobCobro actualizarCalculoIntereses(ShvCobCobro cobro) throws NegocioExcepcion {
		// Walks every transaction and touches three kinds of entity: the factura, a tratamiento of
		// the REINTEGRO_CRED_PROX_FAC_MIC or _CLP kind, and débito a próxima factura medios of MIC
		// or Calipso. For each, the interest the cobrador generated becomes the bonification, so a
		// factura that generated 150 gets importeBonificacionIntereses 150 and porcentaje 100;
		// treatments other than TM and TV stay as they are.
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			ShvCobFactura factura = transaccion.getFactura();
			if (!Validaciones.isObjectNull(factura)) {
				factura.setImporteBonificacionIntereses(factura.getCobradorInteresesGenerados());
				factura.setPorcentajeBonifIntereses(100);
				if (TratamientoInteresesEnum.TM.equals(factura.getQueHacerConIntereses())) {
					factura.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
				}
				if (TratamientoInteresesEnum.TV.equals(factura.getQueHacerConIntereses())) {
					factura.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
				}
			}
			
			// Other tratamiento kinds keep their interest fields unchanged, since only these two
			// kinds are compared here.
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia()) && 
					(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())
							|| TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
				
				ShvCobTratamientoDiferencia tratamientoDiferencia = transaccion.getTratamientoDiferencia();
				tratamientoDiferencia.setImporteBonificacionIntereses(tratamientoDiferencia.getCobradorInteresesGenerados());
				tratamientoDiferencia.setPorcentajeBonifIntereses(100);
				if (TratamientoInteresesEnum.TM.equals(tratamientoDiferencia.getQueHacerConIntereses())) {
					tratamientoDiferencia.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
				}
				if (TratamientoInteresesEnum.TV.equals(tratamientoDiferencia.getQueHacerConIntereses())) {
					tratamientoDiferencia.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
				}
			}
			// This for has no braces: its body is the if and else-if on the two débito a próxima
			// factura types, and every other medio is skipped.
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago())
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					ShvCobMedioPagoDebitoProximaFacturaCalipso debitoProximaFacturaCalipso = (ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPago;
					// The Calipso type reads generated interest through
					// getCobradorIntereseGenerados, the accessor pair that
					// actualizarMediosPagoDeTransaccionPostSimulacion writes with
					// setCobradorIntereseGenerados.
					debitoProximaFacturaCalipso.setImporteBonificacionIntereses(debitoProximaFacturaCalipso.getCobradorIntereseGenerados());
					debitoProximaFacturaCalipso.setPorcentajeBonifIntereses(100);
					if (TratamientoInteresesEnum.TM.equals(debitoProximaFacturaCalipso.getQueHacerConIntereses())) {
						debitoProximaFacturaCalipso.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
					}
					if (TratamientoInteresesEnum.TV.equals(debitoProximaFacturaCalipso.getQueHacerConIntereses())) {
						debitoProximaFacturaCalipso.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
					}
				} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
					ShvCobMedioPagoDebitoProximaFacturaMic debitoProximaFacturaMic = (ShvCobMedioPagoDebitoProximaFacturaMic) medioPago;
					debitoProximaFacturaMic.setImporteBonificacionIntereses(debitoProximaFacturaMic.getCobradorInteresesGenerados());
					debitoProximaFacturaMic.setPorcentajeBonifIntereses(100);
					if (TratamientoInteresesEnum.TM.equals(debitoProximaFacturaMic.getQueHacerConIntereses())) {
						debitoProximaFacturaMic.setQueHacerConIntereses(TratamientoInteresesEnum.BM);
					}
					if (TratamientoInteresesEnum.TV.equals(debitoProximaFacturaMic.getQueHacerConIntereses())) {
						debitoProximaFacturaMic.setQueHacerConIntereses(TratamientoInteresesEnum.BV);
					}
				}
		}
		return cobro;
	}


	/**
	 * Se realizan todas las validaciones necesarias para asegurar la consistencia del ítem.
	 * 
	 * @param componentesCobroBatch
	 *            <code> ComponentesCobroBatch </code>
	 * @throws NegocioExcepcion
	 * @throws SimulacionCobroExcepcion  
	 */
	private void validarConsistenciaCobroOnline(ComponentesCobroBatch componentesCobroBatch)
			throws NegocioExcepcion, SimulacionCobroExcepcion {
		// Runs in this order and stops at the first exception, so when several rules fail the
		// message is that of the earliest. Netting comes first, and each sufficiency check
		// precedes its date-filtered variant, so a plain shortage is reported as such before any
		// fecha valor problem.
		this.validarNeteoCobroConfigurado(componentesCobroBatch);
		this.validarOperacionConSaldoAPagarDebeExistirAlMenosUnDebito(componentesCobroBatch);
		this.validarExistenciaCreditosDeUsoAplicacionManual(componentesCobroBatch);
		this.validarExistenciaCreditosReintegrables(componentesCobroBatch);
		this.validarFechaValorMedioPagoReintegro(componentesCobroBatch);
		this.validarMedioPagoRetencionAplicacionCompleta(componentesCobroBatch);
		this.validarAplicacionCompensacion(componentesCobroBatch);
		this.validarExistenciaMediosPagoSuficientesParaDuc(componentesCobroBatch);
		this.validarFechaValorMedioPagoParaDuc(componentesCobroBatch);
		this.validarOperacionConSaldoAPagarSaldoNoInferiorAPorcentajeDeRetencion(componentesCobroBatch);
		this.validarCompensacionesAutomaticas(componentesCobroBatch);
	}

	/**
	 * La fecha valor establecida para los créditos que serán usados como
	 * reintegros, deberá ser igual o inferior a la fecha actual.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarFechaValorMedioPagoReintegro(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {

		// Applies to every tratamiento except SALDO_A_PAGAR and the five APLICACION_MANUAL kinds,
		// the same exclusions used by validarExistenciaCreditosReintegrables.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			// Example: tratamiento 500 with reintegrable medios of 300 valued yesterday and 400
			// valued tomorrow counts only 300, which is below 500 and throws; the same medios both
			// valued today total 700 and pass.
			BigDecimal totalImporteCreditosReintegrables = BigDecimal.ZERO;
			// Both sides are truncated to the day, so a medio valued later today still counts as
			// not after today.
			Date fechaActual = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				// Only medios whose usoPorMoneda allows reintegro enter the total; others are
				// ignored even when valued in time.
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoReintegro())) {
					// La fecha valor debe ser menor o igual a la fecha actual.
					Date fechaMedioPago = DateUtils.truncate(medioPago.getFechaValor(), Calendar.DAY_OF_MONTH);
					if (fechaMedioPago.compareTo(fechaActual) <= 0) {
						totalImporteCreditosReintegrables = totalImporteCreditosReintegrables.add(medioPago.getImporte());
					}
				}
			}

			if (totalImporteCreditosReintegrables.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) < 0) {
				throw new SimulacionCobroExcepcion("", null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.fechaValorMedioPagoReintegroNoValida"));
			}
		}

	}

	/**
	 * Validar que los valores de retención usados como medio de pago sean aplicados por el importe completo del valor.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 * @throws NegocioExcepcion
	 */
	private void validarMedioPagoRetencionAplicacionCompleta(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion, NegocioExcepcion {

		// Collects the valor ids of the Shiva medios first, so all referenced valores are loaded
		// in a single service call.
		List<Long> listaIdValores = new ArrayList<Long>();
		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			if (medioPago instanceof ShvCobMedioPagoShiva) {
				listaIdValores.add(((ShvCobMedioPagoShiva) medioPago).getIdValor());
			}
		}

		// With no Shiva medios the id list is empty and the service is not called at all.
		if (Validaciones.isCollectionNotEmpty(listaIdValores)) {
			List<ShvValValorSimplificado> listaValoresSimplificados = valorServicio.listarValoresSimplificados(listaIdValores);
			for (ShvValValorSimplificado valorSimplificado : listaValoresSimplificados) {
				// Only valores of the retention type are checked; valores of other types may be
				// used for part of their saldo.
				if (TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValor() == valorSimplificado.getIdTipoValor().intValue()) {
					// A retention valor may be split over several medios, so every medio pointing
					// at it is summed. Example: saldo disponible 1000 used as 600 and 400 passes;
					// used as 600 alone, or as 600 and 500, throws, because the sum must equal the
					// saldo exactly.
					BigDecimal importeValorAUsar = BigDecimal.ZERO;

					for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
						if (medioPago instanceof ShvCobMedioPagoShiva) {
							ShvCobMedioPagoShiva medioPagoShiva = ((ShvCobMedioPagoShiva) medioPago);

							if (valorSimplificado.getIdValor().equals(medioPagoShiva.getIdValor())) {
								importeValorAUsar = importeValorAUsar.add(medioPagoShiva.getImporte());
							}
						}
					}

					if (valorSimplificado.getSaldoDisponible().compareTo(importeValorAUsar) != 0) {
						throw new SimulacionCobroExcepcion("", null,
								Propiedades.MENSAJES_PROPIEDADES
										.getString("cobros.error.simulacion.validacion.medioPagoRetencionNoAplicaCompleta"));
					}
				}
			}
		}
	}

	/**
	 * Las compensaciones configuradas como medios de pago deben aplicasr a todos los documentos principales o complementarios
	 * por fecha de vencimiento.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarAplicacionCompensacion(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// Sums the six compensación medio types; when no compensación is present the total stays
		// zero and the rule does not apply.
		BigDecimal totalImporteCompensaciones = BigDecimal.ZERO;
		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			if ((medioPago instanceof ShvCobMedioPagoCompensacionOtras) || (medioPago instanceof ShvCobMedioPagoCompensacionIIBB)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionCesionCredito)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionProveedor)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionIntercompany)
					|| (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto)) {
				totalImporteCompensaciones = totalImporteCompensaciones.add(medioPago.getImporte());
			}
		}

		if (totalImporteCompensaciones.compareTo(BigDecimal.ZERO) > 0) {
			BigDecimal totalImporteFacturas = BigDecimal.ZERO;
			for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
				totalImporteFacturas = totalImporteFacturas.add(factura.getImporteCobrar());
			}

			// Example: facturas of 300 and 500, the latter last by due date, total 800.
			// Compensaciones of 400 leave 400, below 500, and pass; compensaciones of 200 leave
			// 600, not below 500, and throw. So the compensaciones must exceed the total of every
			// factura except the last one.
			ShvCobFactura ultimaFactura = componentesCobroBatch.obtenerUltimaFacturaPorFechaVencimiento();
			BigDecimal diferenteEntreCompensacionYFactura = totalImporteFacturas.subtract(totalImporteCompensaciones);
			if (diferenteEntreCompensacionYFactura.compareTo(ultimaFactura.getImporteCobrar()) >= 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.medioPagoCompensacionNoAplicaSobreTodosLosDocumentos"));
			}
		}
	}

	/**
	 * Para la existencia de documentos DUC, debe existir tambien la cantidad suficiente de medios de pago para cubrir el importe de los
	 * mismos.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarExistenciaMediosPagoSuficientesParaDuc(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {
		// A factura counts as DUC when its tipo de comprobante id equals the enum name DUC.
		BigDecimal importeTotalDocumentosDUC = BigDecimal.ZERO;

		for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
			if (TipoComprobanteEnum.DUC.name().equals(factura.getTipoComprobante().getIdTipoComprobante())) {
				importeTotalDocumentosDUC = importeTotalDocumentosDUC.add(factura.getImporteCobrar());
			}
		}

		// Example: DUC facturas of 200 and 300 need at least 500 in medios that allow DUC use; 450
		// throws and 500 passes. Without DUC facturas nothing else is checked.
		if (importeTotalDocumentosDUC.compareTo(BigDecimal.ZERO) > 0) {
			BigDecimal totalImporteCreditosDuc = BigDecimal.ZERO;

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoDUC())) {
					totalImporteCreditosDuc = totalImporteCreditosDuc.add(medioPago.getImporte());
				}
			}

			if (totalImporteCreditosDuc.compareTo(importeTotalDocumentosDUC) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.noExistenMediosPagoSuficientesParaDuc"));
			}
		}
	}

	/**
	 * Las fechas valor de los créditos que tengan DUC, deberan ser iguales o inferiores a la fecha actual.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarFechaValorMedioPagoParaDuc(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// Same DUC total as validarExistenciaMediosPagoSuficientesParaDuc, but only DUC-capable
		// medios valued today or earlier count toward it.
		BigDecimal importeTotalDocumentosDUC = BigDecimal.ZERO;

		for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
			if (TipoComprobanteEnum.DUC.name().equals(factura.getTipoComprobante().getIdTipoComprobante())) {
				importeTotalDocumentosDUC = importeTotalDocumentosDUC.add(factura.getImporteCobrar());
			}
		}

		if (importeTotalDocumentosDUC.compareTo(BigDecimal.ZERO) > 0) {
			BigDecimal totalImporteCreditosDUC = BigDecimal.ZERO;
			// Dates are compared at day precision after truncation, so the time of day never
			// matters.
			Date fechaActual = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoDUC())) {
					// La fecha valor debe ser menor o igual a la fecha actual.
					Date fechaMedioPago = DateUtils.truncate(medioPago.getFechaValor(), Calendar.DAY_OF_MONTH);
					if (fechaMedioPago.compareTo(fechaActual) <= 0) {
						totalImporteCreditosDUC = totalImporteCreditosDUC.add(medioPago.getImporte());
					}
				}
			}

			// Example: a DUC total of 500 with DUC medios of 300 valued today and 300 valued
			// tomorrow counts 300 and throws, even though the undated total of 600 passed the
			// previous rule.
			if (totalImporteCreditosDUC.compareTo(importeTotalDocumentosDUC) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.fechaValorMedioPagoParaDucMayorAFechaActual"));
			}
		}
	}

	/**
	 * La diferencia entre el total del importe de los debitos y el total del importe de los créditos, debe ser cero.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarNeteoCobroConfigurado(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// Debits are the importeCobrar of every factura plus any tratamiento importe; credits are
		// the importe of every medio.
		BigDecimal totalDebitos = BigDecimal.ZERO;
		BigDecimal totalCreditos = BigDecimal.ZERO;

		for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
			totalDebitos = totalDebitos.add(factura.getImporteCobrar());
		}

		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			totalCreditos = totalCreditos.add(medioPago.getImporte());
		}

		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())) {
			totalDebitos = totalDebitos.add(componentesCobroBatch.getTratamientoDiferencia().getImporte());
		}

		// compareTo ignores scale, so 100.0 and 100.00 net. Example: facturas 700 and 300 plus
		// tratamiento 200 give 1200, and medios 1000 and 200 pass; medios of 1000 alone throw.
		if (totalDebitos.compareTo(totalCreditos) != 0) {
			throw new SimulacionCobroExcepcion("", null,
					Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroConfiguradoNoNetea"));
		}

	}

	/**
	 * Tiene que existir la cantidad suficiente de medios de pago para la aplicación de los créditos en alguno de los centro de impacto
	 * cuando la diferencia este configurada para la Aplicacion Manual.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarExistenciaCreditosDeUsoAplicacionManual(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {
		// Applies only to the five APLICACION_MANUAL tratamiento kinds; other kinds and a missing
		// tratamiento skip the rule.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& (TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
						|| TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL
								.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
			BigDecimal totalImporteCreditosAplicacionManual = BigDecimal.ZERO;

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				// Example: tratamiento 400 against medios of 250 and 200 that allow aplicación
				// manual totals 450 and passes; if the 200 medio does not allow it, the total of
				// 250 throws.
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoAplicacionManual())) {
					totalImporteCreditosAplicacionManual = totalImporteCreditosAplicacionManual.add(medioPago.getImporte());
				}
			}

			if (totalImporteCreditosAplicacionManual.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.noExistenMediosPagoSuficientesParaAplicacionManual"));
			}
		}
	}

	/**
	 * Tiene que existir la cantidad suficiente de medios de pago para el reintegro cuando la diferencia este configurada como Reintegro.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarExistenciaCreditosReintegrables(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// Uses no date filter, so the date-aware validarFechaValorMedioPagoReintegro that runs
		// next can still fail after this one passes.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())
				&& !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL
						.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			BigDecimal totalImporteCreditosReintegrables = BigDecimal.ZERO;

			for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
				if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoReintegro())) {
					totalImporteCreditosReintegrables = totalImporteCreditosReintegrables.add(medioPago.getImporte());
				}
			}

			// Equal totals pass; only a shortfall against the tratamiento importe throws.
			if (totalImporteCreditosReintegrables.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) < 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.noExistenMediosPagoSuficientesParaReintegro"));
			}
		}

	}

	/**
	 * Cuando la operacion sea de cobro con Saldo a Pagar debera existir almenos un debito sobre el cual imputar el excedente.
	 * 
	 * @param componentesCobroBatch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarOperacionConSaldoAPagarDebeExistirAlMenosUnDebito(ComponentesCobroBatch componentesCobroBatch)
			throws SimulacionCobroExcepcion {
		// A SALDO_A_PAGAR tratamiento needs at least one debit to land on; an empty factura list
		// throws.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())
				&& TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(componentesCobroBatch.getTratamientoDiferencia()
						.getTipoTratamientoDiferencia())) {
			if (componentesCobroBatch.getListaFacturas().size() == 0) {
				throw new SimulacionCobroExcepcion(
						"",
						null,
						Propiedades.MENSAJES_PROPIEDADES
								.getString("cobros.error.simulacion.validacion.operacionConSaldoAPagarDebeExistirAlMenosUnDebito"));
			}
		}
	}

	/**********************************************************************************************
	 *
	 * Implementacion de metodos, statics y privados
	 *
	 **********************************************************************************************/

	/**
	 * Valida la operacion con saldo a pagar, el saldo no deberia ser inferior a un porcentaje de retencion.
	 *
	 * @param componentesCobroBatch
	 *            componente batch de cobro
	 * @throws SimulacionCobroExcepcion
	 * @throws NegocioExcepcion
	 */
	private void validarOperacionConSaldoAPagarSaldoNoInferiorAPorcentajeDeRetencion(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion, NegocioExcepcion {
		// Only for SALDO_A_PAGAR, and only when the first medio of the list is a compensación de
		// proveedores or de líquido producto with a documentoCap; otherwise the rule is skipped.
		// It reads element 0, so it expects at least one medio in that case.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia()) && TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.equals(componentesCobroBatch.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			ShvCobMedioPagoDocumentoCap documentoCap = null;
			if (componentesCobroBatch.getListaMediosDePago().get(0) instanceof ShvCobMedioPagoCompensacionProveedor) {
				documentoCap = ((ShvCobMedioPagoCompensacionProveedor) componentesCobroBatch.getListaMediosDePago().get(0)).getDocumentoCap();
			} else if (componentesCobroBatch.getListaMediosDePago().get(0) instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
				documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto) componentesCobroBatch.getListaMediosDePago().get(0)).getDocumentoCap();
			}
			if (!Validaciones.isObjectNull(documentoCap)) {
				// Only detail lines whose tipoDocumento is one of these eight values enter the
				// total.
				List<TipoDocumentoCapEnum> listaDocumentoCapSufrenRetenciones = new ArrayList<TipoDocumentoCapEnum>();
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.K2);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KB);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KC);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KD);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KK);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KQ);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KR);
				listaDocumentoCapSufrenRetenciones.add(TipoDocumentoCapEnum.KT);
				List<String> listaDocumentoCapDetalleProcesados = new ArrayList<String>();
				BigDecimal importeDocumentosCapSufrenRetenciones = BigDecimal.ZERO;
				for (ShvCobMedioPagoDocumentoCapDetalle documentoCapDetalle : documentoCap.getDetalle()) {
					if (listaDocumentoCapSufrenRetenciones.contains(documentoCapDetalle.getTipoDocumento())) {
						// Each numeroDocSAP is counted once, using its first matching line, even
						// when the document has several lines.
						if (!listaDocumentoCapDetalleProcesados.contains(documentoCapDetalle.getNumeroDocSAP())) {
							importeDocumentosCapSufrenRetenciones = importeDocumentosCapSufrenRetenciones.add(documentoCapDetalle.getImporteTotalPesosEvaluandoCheckSinDiferenciaCambio());
							listaDocumentoCapDetalleProcesados.add(documentoCapDetalle.getNumeroDocSAP());
						}
					}
				}
				// The sign of the sum is flipped before the percentage is applied, so a negative
				// detail total becomes a positive amount to compare.
				importeDocumentosCapSufrenRetenciones = importeDocumentosCapSufrenRetenciones.multiply(new BigDecimal(-1));
				int porcentajeRetencionDocumentosCap = parametroServicio.getValorNumerico(Mensajes.COBROS_SIMULACION_VALIDACION_PORCENTAJE_RETENCION_DOCUMENTOS_CAP).intValue();
				// Example: document A with two lines of -10000 counted once and document B of
				// -5000 sum -15000, flipped to 15000; with the parameter at 3 the amount is 450.00
				// after rounding half up to two decimals. A tratamiento of 400 throws, one of 450
				// or 500 passes.
				BigDecimal importeAValidarDocumentosCapSufrenRetenciones = importeDocumentosCapSufrenRetenciones.multiply(new BigDecimal(porcentajeRetencionDocumentosCap)).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
				if (importeAValidarDocumentosCapSufrenRetenciones.compareTo(componentesCobroBatch.getTratamientoDiferencia().getImporte()) > 0) {
					throw new SimulacionCobroExcepcion(
							"",
							null,
							Utilidad.reemplazarMensajes(
									Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.operacionConSaldoAPagarSaldoNoInferiorAPorcentajeDeRetencion"),
									new DecimalFormat("#,##0").format(porcentajeRetencionDocumentosCap),
									Utilidad.formatCurrency(importeAValidarDocumentosCapSufrenRetenciones, 2)
									)
							);
				}
			}
		}
	}

	/**
	 * Valida que los medios de pago de compensacion automatica no apliquen sobre debitos CDD o C_C.
	 *
	 * @param componentesCobroBatch
	 *            componente con los datos de cobro.
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarCompensacionesAutomaticas(ComponentesCobroBatch componentesCobroBatch) throws SimulacionCobroExcepcion {
		// Works on the cobro before it is split, so any such compensación blocks the whole cobro
		// as soon as any factura is CDD or C_C, whichever transaction would have paired them.
		for (ShvCobMedioPago medioPago : componentesCobroBatch.getListaMediosDePago()) {
			if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor || medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
				for (ShvCobFactura factura : componentesCobroBatch.getListaFacturas()) {
					if (TipoComprobanteEnum.CDD.name().equals(factura.getTipoComprobante().getIdTipoComprobante()) || TipoComprobanteEnum.C_C.name().equals(factura.getTipoComprobante().getIdTipoComprobante())) {
						throw new SimulacionCobroExcepcion("", null, Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.medioPagoCompensacionAutomaticaNoAplicaSobreConjuntoDebitoOCuentaCorriente"));
					}
				}
			}
		}

	}

	/**
	 * Valida la aplicabilidad del debito automatico a la proxima factura sobre otro tipo de debitos.
	 *
	 * @param cobro
	 *            cobro batch
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarDebitoAProximaFacturaOtrosDebitos(ShvCobCobro cobro) throws SimulacionCobroExcepcion {
		// armarTransacciones keeps the original débito a próxima factura medio on a usuario
		// factura instead of building one on demand, so such a pairing reaches this check and
		// stops the simulation.
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if (transaccion.getFactura() instanceof ShvCobFacturaUsuario && medioPago instanceof ShvCobMedioPagoDebitoProximaFactura) {
					throw new SimulacionCobroExcepcion("", null, Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.noSePuedeAplicarTratamientoDiferenciaDebitoAProximaFactura"));
				}
			}
		}
	}

	/**
	 *
	 * Validacion de inconsistencias en los datos entregados que no fueron consideradas en las validaciones anteriores a la simulacion.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 * @throws SimulacionCobroExcepcion
	 */
	private void validarConsistenciaCobroBatch(ShvCobCobro cobro) throws NegocioExcepcion, SimulacionCobroExcepcion {
		// Most of these append to the transaction message and set ERR;
		// validarDebitoAProximaFacturaOtrosDebitos, and a missing or duplicated parametric rule
		// met during validarConsistenciaDebitoAProxima, throw SimulacionCobroExcepcion instead and
		// end the simulation.
		validarConsistenciaDebitoAProxima(cobro);
		validarMedioPagoProximaFacturaAplicacionSobreDocumentoQueSaldaCompletamente(cobro);
		validarCobroSegundoVencimientoNoAdmiteFechaCobroAnteriorPrimerVencimiento(cobro);
		validarConflictoMedioPagoSinCalculoInteresesVsCobroSegundoVencimiento(cobro);
		validarConsistenciaTratamientoDiferenciaNoAplicaEnDiferenciasDondeDifiereMonedaOperacion(cobro);
		validarCobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares(cobro);
		validarCobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares(cobro);
		validarSaldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParciales(cobro);
		validarDebitoAProximaFacturaOtrosDebitos(cobro);
	}

	/**
	 * Marca error en las transacciones con debito a proxima factura aplicado sobre un documento con pago parcial.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarMedioPagoProximaFacturaAplicacionSobreDocumentoQueSaldaCompletamente(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic
						|| medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					// Only PAGO_PARCIAL is rejected; PAGO_TOTAL and PAGO_PARCIAL_CANCELATORIO
					// pass. The check runs once per D1P medio, so two such medios on one partial
					// factura append the text twice.
					if (TipoPagoEnum.PAGO_PARCIAL.equals(transaccion.getFactura().getTipoPago())) {
						// Error text follows one pattern in this class: a line-break tag only when
						// the existing message is not blank, then the ERROR description, an
						// exclamation mark and the property text, all appended to any existing
						// message. A null message becomes just the new entry.
						StringBuffer mensajeError = new StringBuffer();
						if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
							mensajeError.append("<br>");
						}
						mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
						mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.medioPagoProximaFacturaNoAplicaSobrePagoParcialCancelatorio"));
						if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
							transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
						} else {
							transaccion.setMensajeEstado(mensajeError.toString());
						}
						// ERR on the transaction is what esSimulacionExitosa reads later; the
						// message text alone would not fail the run.
						transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					}

				}
			}
		}
	}

	/**
	 * Con cobro en segundo vencimiento, la fecha valor deberia ser posterior a la fecha de vencimiento de la factura.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarCobroSegundoVencimientoNoAdmiteFechaCobroAnteriorPrimerVencimiento(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			// Transactions holding only a tratamiento de diferencia have no factura and are
			// skipped.
			if (!transaccion.getShvCobFactura().isEmpty()) {
				if (transaccion.getFactura() instanceof ShvCobFacturaMic) {
					ShvCobFacturaMic factura = (ShvCobFacturaMic) transaccion.getFactura();
					if (SiNoEnum.SI.equals(factura.getCobrarSegundoVencimiento())) {
						// A fecha valor on the due date itself is rejected too: compareTo of zero
						// or less means on or before the first due date.
						if (factura.getFechaValor().compareTo(factura.getFechaVencimiento()) <= 0) {
							StringBuffer mensajeError = new StringBuffer("");
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
								mensajeError.append("<br>");
							}
							mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
							mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobro2doVencimientoNoAdmiteFechaAnterior1erVencimiento"));
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
								transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
							} else {
								transaccion.setMensajeEstado(mensajeError.toString());
							}
							transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						}
					}
				}
			}
		}
	}

	/**
	 * Marca error en las transacciones con cobro en segundo vencimiento que tienen medios de pago que no generan intereses.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarConflictoMedioPagoSinCalculoInteresesVsCobroSegundoVencimiento(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			if (!transaccion.getShvCobFactura().isEmpty()) {
				if (transaccion.getFactura() instanceof ShvCobFacturaMic) {
					ShvCobFacturaMic factura = (ShvCobFacturaMic) transaccion.getFactura();
					if (SiNoEnum.SI.equals(factura.getCobrarSegundoVencimiento())) {
						for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
							// Each medio that does not generate interest appends its own error, so
							// two such medios add the message twice.
							if (SiNoEnum.NO.equals(medioPago.getTipoMedioPago().getGeneraIntereses())) {
								// Valido los mensajes de las transacciones para notificar error.
								StringBuffer mensajeError = new StringBuffer("");
								if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
									mensajeError.append("<br>");
								}
								mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
								mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.transaccionConflictoMedioPagoSinCalculoInteresesVsCobroSegundoVencimiento"));
								if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
									transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
								} else {
									transaccion.setMensajeEstado(mensajeError.toString());
								}
								transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * El tratamiento diferencia no aplica cuando la moneda de un medio de pago nota de credito Calipso o CTA difiere de la moneda de operacion.
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarConsistenciaTratamientoDiferenciaNoAplicaEnDiferenciasDondeDifiereMonedaOperacion(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
				for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
					// Only Calipso notas de crédito and CTA medios are compared with the operación
					// currency, and only in transactions that carry a tratamiento.
					if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso || medioPago instanceof ShvCobMedioPagoCTA) {
						if (!cobro.getMonedaOperacion().equals(medioPago.getMoneda())) {
							StringBuffer mensajeError = new StringBuffer();
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())) {
								mensajeError.append("<br>");
							}
							mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
							mensajeError.append("! ").append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.tratamientoDiferenciaNoAplicaEnDiferenciasDondeDifiereMonedaOperacion"));
							if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
								transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
							} else {
								transaccion.setMensajeEstado(mensajeError.toString());
							}
							transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						}
					}
				}
			}
		}
	}

	/**
	 * Aplicar debito a proxima factura, puede ser validado por tres reglas,
	 * <ul>
	 * <li>la moneda de operacion y la moneda del documento no deberian diferir.</li>
	 * <li>El importe a pagar en el documento determinado deberia ser menor o igual al importe maximo configurado.</li>
	 * <li>El importe a pagar en el documento determinado deberia respetar el porcentaje maximo configurado.</li>
	 * </ul>
	 *
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarConsistenciaDebitoAProxima(ShvCobCobro cobro) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				// For each D1P medio the three checks run in order, and each of them loops over
				// all D1P medios of the transaction, so a transaction with two D1P medios runs the
				// trio twice. The moneda and importe checks throw their own exception after
				// marking ERR, which skips the checks after them for that pass.
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic || medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					try {
						// Validar la diferencia de moneda de operacion con el documento.
						validarConsistenciaDebitoAProximaFacturaNoAplicaEnDocumentosDondeDifiereMonedaOperacion(transaccion);
						// Validar el importe de la transaccion contra el importe maximo y el porcentaje maximo de debitos a proxima factura.
						validarMontoProximaFacturaContraImporteMaximo(transaccion);
						validarMontoProximaFacturaContraPorcentajeMaximo(transaccion);
					} catch (ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion | ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion | ValidacionPorcentajeMaximoDebitoProximaFacturaSimulacionCobroExcepcion simulacionCobroMedioPagoExcepcion) {
						// Estas excepciones de validacion no interrumpen el proceso.
					}
				}
			}
		}
	}
	
	/**
	 * <p>
	 * Validar que el cobro sobre pesos no puede aplicar con un medio de pago en dolares
	 * sobre un débito en dolares
	 * </p>
	 * 
	 * @param cobro
	 * @throws NegocioExcepcion
	 */
	private void validarCobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares(ShvCobCobro cobro) throws NegocioExcepcion{
		// Example: a PES cobro with a DOL Calipso factura errs for each DOL medio in that
		// transaction and accepts its PES medios; a PES factura is never checked, and MIC facturas
		// fall outside both branches.
		if(MonedaEnum.PES.equals(cobro.getMonedaOperacion())){
			//verifico las transacciones
			for(ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()){
				//Transaccion de factura
				if( !Validaciones.isObjectNull( transaccion.getFactura() ) ){
					
					//Factura Calipso
					if(transaccion.getFactura() instanceof ShvCobFacturaCalipso){
						
						ShvCobFacturaCalipso facturaCalipso = ( (ShvCobFacturaCalipso) transaccion.getFactura());
						
						//si la factura es en pesos no hago nada - caso contrario, si es en dolares continuo con las validaciones
						if(!MonedaEnum.PES.equals(facturaCalipso.getMoneda())){
							//valido la moneda del medio de pago
							for(ShvCobMedioPago medioPago : transaccion.getMediosPago()){
								
								// Equality with the factura currency is the test, so for a DOL
								// factura a DOL medio errs while a PES one passes.
								if(medioPago.getMoneda().equals(facturaCalipso.getMoneda())){
									StringBuffer mensajeError= new StringBuffer();
									if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
										mensajeError.append("<br>");
									}
									mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
									mensajeError.append("! ");
									mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares"));
									
									if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
									{
										transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
									}
									else{
										transaccion.setMensajeEstado(mensajeError.toString());
									}
									
									transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								}
								
							}
						}
						
					}
					
					//Factura Usuario
					else if(transaccion.getFactura() instanceof ShvCobFacturaUsuario){
						
						ShvCobFacturaUsuario facturaUsuario = ( (ShvCobFacturaUsuario) transaccion.getFactura());
						
						//si la factura es en pesos no hago nada - caso contrario, si es en dolares continuo con las validaciones
						if(!MonedaEnum.PES.equals(facturaUsuario.getMoneda())){
							//valido la moneda del medio de pago
							for(ShvCobMedioPago medioPago : transaccion.getMediosPago()){
								
								if(medioPago.getMoneda().equals(facturaUsuario.getMoneda())){
									StringBuffer mensajeError= new StringBuffer();
									if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
										mensajeError.append("<br>");
									}
									mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
									mensajeError.append("! ");
									mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDolaresNoPuedeAplicarSobreDebitoDolares"));
									
									if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
									{
										transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
									}
									else{
										transaccion.setMensajeEstado(mensajeError.toString());
									}
									
									transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
								}
								
							}
						}
						
					}
												
				}
				
			}
			
		}
		
	}
	

	
	/**
	 * <p>
	 * Validar debito con D1P en facturas Calipso donde la moneda de la factura difiere de la moneda de la operacion
	 * </p>
	 * 
	 * @param transaccion
	 * @throws NegocioExcepcion
	 */
	private void validarConsistenciaDebitoAProximaFacturaNoAplicaEnDocumentosDondeDifiereMonedaOperacion(ShvCobTransaccion transaccion) throws NegocioExcepcion{
		
		//verifico los medios de pago de la transaccion
		for(ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()){
			//si se cobra con D1P
			if(	medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso || 
				medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic){
				
				//solo verifico para facturas Calipso (documentos)
				if(transaccion.getFactura() instanceof ShvCobFacturaCalipso){
					// Only Calipso facturas are checked, and the operación currency is reached
					// through the factura's own transaction; MIC facturas paid by débito a próxima
					// factura pass whatever their currency.
					ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) transaccion.getFactura();
					//si la moneda de la operacion es diferente a la de la factura del documento Calipso a debitar
					if (!facturaCalipso.getTransaccion().getOperacion().getMonedaOperacion().equals(facturaCalipso.getMoneda()) ){
						
						StringBuffer mensajeError= new StringBuffer();
						if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
							mensajeError.append("<br>");
						}
						mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
						mensajeError.append("! ");
						mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.debitoAProximaFacturaNoAplicaEnDocumentosDondeDifiereMonedaOperacion"));
						
						if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
						{
							transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
						}
						else{
							transaccion.setMensajeEstado(mensajeError.toString());
						}
						
						transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
						
						// Throwing after marking lets validarConsistenciaDebitoAProxima skip the
						// amount and percentage checks for this medio while keeping the ERR
						// already set.
						throw new ValidacionMonedaDebitoProximaFacturaSimulacionCobroExcepcion();
						
					}
				}
			}
		}
	
	}
	
	
	/**
	 * <p>
	 * Validar debito con D1P supera importe máximo<br>
	 * 1- validar el monto de la proxima factura contra el importe maximo para debito con D1P
	 *    y desestimar el cobro
	 * </p>
	 * 
	 * @param transaccion
	 * @throws NegocioExcepcion
	 * @throws ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion 
	 */
	private void validarMontoProximaFacturaContraImporteMaximo(ShvCobTransaccion transaccion) throws NegocioExcepcion, ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion{
		
		// Each D1P medio is checked against exactly one parametric CARGO rule selected by empresa,
		// segmento, operación currency and the medio amount, with the percentage fixed at zero.
		for(ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()){
			
			//si se cobra con D1P
			if(	medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso || 
				medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic ){
				
				//importe del medio de pago
				BigDecimal importeProximaFacturaTotal = medioPago.getImporte();
				//para las regas de negocio
				ReglaCobroFiltro reglaCobroFiltro = new ReglaCobroFiltro();
				//lista de retorno de las reglas de negocio parametricas
				List<ShvParamReglaCobro> reglaCobro = new ArrayList<ShvParamReglaCobro>();
				//objeto para traerme la empresa y el segmento del cobro
				ShvCobEdCobroSimplificado cobroSimplificado = new ShvCobEdCobroSimplificado();
				
				// The cobro is reloaded in simplified form for every D1P medio, only to read its
				// empresa and segmento for the filter.
				try {
					//traigo el cobro simplificado
					cobroSimplificado = cobroOnlineDao.buscarCobroSimplificado(transaccion.getOperacion().getIdOperacion());
				} catch (PersistenciaExcepcion e1) {
					throw new NegocioExcepcion(e1);
				}
				
				//asigno a los filtros de la regla de negocios los valores de tipo, empresa, segmento y moneda
				reglaCobroFiltro.setTipoRegla(TipoReglaCobroEnum.CARGO.name());
				reglaCobroFiltro.setEmpresa(cobroSimplificado.getIdEmpresa());
				reglaCobroFiltro.setSegmento(cobroSimplificado.getIdSegmento());
				reglaCobroFiltro.setMoneda(transaccion.getOperacion().getMonedaOperacion().name());
				//el importe a cobrar
				reglaCobroFiltro.setMonto(importeProximaFacturaTotal);
				//inicializo el porcentaje en cero
				reglaCobroFiltro.setPorcentaje(BigDecimal.ZERO);
				
				try {
					//cargo la regla parametrica
					reglaCobro = reglaCobroServicio.buscar(reglaCobroFiltro);
				} catch (PersistenciaExcepcion e) {
					throw new NegocioExcepcion(e);
				}
				
				//no existe regla para el cobro
				if(reglaCobro.isEmpty()){
					// No matching rule, like more than one below, is treated as a configuration
					// problem: it is logged with the filter and thrown as SimulacionCobroExcepcion
					// rather than marking the transaction.
					String mensajeErrorTraza = Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.noExisteReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraImporteMaximo'", reglaCobroFiltro.toString(), mensajeErrorTraza
									  ) 
							   );
					throw new SimulacionCobroExcepcion("",null,mensajeErrorTraza);						
					
				}
				//más de una
				if(reglaCobro.size() > 1){
					// More than one match is rejected the same way, so rules must not overlap for
					// a given empresa, segmento, currency and amount.
					String mensajeErrorTraza = Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.masDeUnaReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraImporteMaximo'", reglaCobroFiltro.toString(), mensajeErrorTraza
									  ) 
							   );
					throw new SimulacionCobroExcepcion("",null,mensajeErrorTraza);						
				}
				
				//si la accion de la regla parametrica para el importe a cobrar es NO_PERMITIR se desestima el cobro
				if(AccionesReglaCobroEnum.NO_PERMITIR.equals(reglaCobro.get(0).getAccion())){
					
					//Mensaje de error de la transaccion
					StringBuffer mensajeError= new StringBuffer();
					
					//Obtener el monto (importe máximo parametrico para debito con D1P) superado.
					String importeMaxSuperado = new java.text.DecimalFormat("#,##0").format(reglaCobro.get(0).getMontoMinimo());
					
					if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
						mensajeError.append("<br>");
					}
					
					mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
					mensajeError.append("! ");
					mensajeError.append(
											Utilidad.reemplazarMensajes(
													Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.montoProximaFacturaSuperaImporteMaximo"), 
													importeMaxSuperado)
									   );
					
					//adjunto el mensaje de error en el mensaje de la transaccion
					if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
					{
						transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
					}
					else{
						transaccion.setMensajeEstado(mensajeError.toString());
					}
					// ERR here is read later by esSimulacionExitosa, so an exceeded limit ends the
					// run with the error mark while the simulation itself continues.
					transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					
					// The rule's montoMinimo is shown as the exceeded limit, with grouping and no
					// decimals in the default locale, so 5000 shows as 5,000 or 5.000; the
					// specific exception then stops the other D1P checks for this medio.
					throw new ValidacionImporteMaximoDebitoProximaFacturaSimulacionCobroExcepcion();

				}
				
			}
		}
		
		
	}
	

	/**
	 * <p>
	 * Validar debito con D1P supera porcentaje máximo<br>
	 * 1- Validar el monto de la proxima factura contra el porcentaje maximo para debito con D1P
	 * </p>
	 * 
	 * @param transaccion
	 * @throws NegocioExcepcion
	 */
	private void validarMontoProximaFacturaContraPorcentajeMaximo(ShvCobTransaccion transaccion) throws NegocioExcepcion{
		
		// Unlike the amount check, this one passes the medio's share of the original factura to
		// the rule filter and never throws after marking, so an exceeded percentage adds its error
		// and processing continues.
		for(ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()){
			
			//si se cobra con D1P
			if(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic || medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso){
				
				//importes
				BigDecimal importeProximaFactura = BigDecimal.ZERO;
				// The percentage keeps the scale of the product. Example: a medio of 300.00 on a
				// factura originally of 1200.00 gives 30000.00 divided by 1200.00, that is 25.00,
				// sent as the filter porcentaje.
				BigDecimal importeOriginalFactura = BigDecimal.ZERO;
				//para las regas de negocio
				ReglaCobroFiltro reglaCobroFiltro = new ReglaCobroFiltro();
				//lista de retorno de las reglas de negocio parametricas
				List<ShvParamReglaCobro> reglaCobro = new ArrayList<ShvParamReglaCobro>();
				//objeto para traerme la empresa y el segmento del cobro
				ShvCobEdCobroSimplificado cobroSimplificado = new ShvCobEdCobroSimplificado();
				
				//traigo el monto de la proxima factura por donde pagar el medio de pago
				importeProximaFactura = medioPago.getImporte();
				
				//obtengo el importe original de la factura
				importeOriginalFactura = transaccion.getFactura().getImporteOriginal();
				
				//obtengo el porcentaje relacionado al total de la factura (prox. factura * 100 / factura original)
				BigDecimal porcentajeImpProx = importeProximaFactura.multiply(new BigDecimal(100)).divide(importeOriginalFactura, 2);
				
				try {
					//traigo el cobro simplificado
					cobroSimplificado = cobroOnlineDao.buscarCobroSimplificado(medioPago.getTransaccion().getOperacion().getIdOperacion());
				} catch (PersistenciaExcepcion e1) {
					throw new NegocioExcepcion(e1);
				}
				
				//asigno a los filtros de la regla de negocios los valores de tipo, empresa, segmento y moneda
				reglaCobroFiltro.setTipoRegla(TipoReglaCobroEnum.CARGO.name());
				reglaCobroFiltro.setEmpresa(cobroSimplificado.getIdEmpresa());
				reglaCobroFiltro.setSegmento(cobroSimplificado.getIdSegmento());				
				reglaCobroFiltro.setMoneda(medioPago.getTransaccion().getOperacion().getMonedaOperacion().name());
				//el importe a cobrar
				reglaCobroFiltro.setMonto(medioPago.getImporte());
				//el porcentaje respecto de la factura original
				reglaCobroFiltro.setPorcentaje(porcentajeImpProx);
				
				try {
					//cargo la regla parametrica
					reglaCobro = reglaCobroServicio.buscar(reglaCobroFiltro);
				} catch (PersistenciaExcepcion e) {
					throw new NegocioExcepcion(e);
				}			
				
				
				
				//no existe regla para el cobro
				if(reglaCobro.isEmpty()){
					// Rule lookup failures abort the simulation exactly as in the amount check,
					// with the same logging of the filter.
					String mensajeError =  Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.noExisteReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraPorcentajeMaximo'", reglaCobroFiltro.toString(), mensajeError
									  ) 
							   );
					
					throw new SimulacionCobroExcepcion("",null,mensajeError);						
					
				}
				//más de una
				if(reglaCobro.size() > 1){
					String mensajeError =  Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.masDeUnaReglaParametrica");;
					Traza.error(
									getClass(),Utilidad.reemplazarMensajes(
											Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.reglaParametrica.validacion"), 
											"'validarMontoProximaFacturaContraPorcentajeMaximo'", reglaCobroFiltro.toString(), mensajeError
									  ) 
							   );
					
					throw new SimulacionCobroExcepcion("",null,mensajeError);						
					
				}
				
				
				//si la accion de la regla parametrica para el importe a cobrar es NO_PERMITIR se desestima el cobro
				if(AccionesReglaCobroEnum.NO_PERMITIR.equals(reglaCobro.get(0).getAccion())){
					
					//error
					StringBuffer mensajeError= new StringBuffer();
					
					//Obtener el porcentaje (porcentaje máximo parametrico para debito con D1P) superado.
					String porcMaxSuperado = new java.text.DecimalFormat("#,##0").format(reglaCobro.get(0).getPorcentajeMinimo());
					
					if(!Validaciones.isObjectNull(transaccion.getMensajeEstado()) && !"".equals(transaccion.getMensajeEstado().trim())){	
						mensajeError.append("<br>");
					}
					mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
					mensajeError.append("! ");
					mensajeError.append(
							Utilidad.reemplazarMensajes(
									Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.montoProximaFacturaSuperaPorcentajeMaximo"), 
									porcMaxSuperado)
							   );
					
					
					if (!Validaciones.isObjectNull(transaccion.getMensajeEstado()) )
					{
						transaccion.setMensajeEstado(transaccion.getMensajeEstado()+mensajeError.toString());
					}
					else{
						transaccion.setMensajeEstado(mensajeError.toString());
					}			
					// Marks ERR with the rule's porcentajeMinimo shown as the exceeded limit and
					// moves on to the next medio without throwing.
					transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
					
				}
			}
		}
	
	}

    // Example: a PES cobro with a DOL Calipso or usuario factura errs for every desistimiento or
    // plan de pago medio in that transaction, whatever the medio's own currency; PES facturas and
    // MIC facturas are not checked.
    private void validarCobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares(
            ShvCobCobro cobro) throws NegocioExcepcion {

        if (MonedaEnum.PES.equals(cobro.getMonedaOperacion())) {
            for (ShvCobTransaccion transaccion : cobro
                    .getOperacion().getTransacciones()) {
                if (!Validaciones.isObjectNull(transaccion.getFactura())) {
                    if (transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
                        ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) transaccion.getFactura();
                        if (!MonedaEnum.PES.equals(facturaCalipso.getMoneda())) {
                            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
                                if ((medioPago instanceof ShvCobMedioPagoDesistimiento) || (medioPago instanceof ShvCobMedioPagoPlanDePago)) {
                                    StringBuffer mensajeError = new StringBuffer();
                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
                                            && !"".equals(transaccion.getMensajeEstado().trim())) {
                                        mensajeError.append("<br>");
                                    }
                                    mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
                                    mensajeError.append("! ");
                                    mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares"));

                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
                                        transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
                                    } else {
                                        transaccion.setMensajeEstado(mensajeError.toString());
                                    }
                                    transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
                                }
                            }
                        }
                    } else if (transaccion.getFactura() instanceof ShvCobFacturaUsuario) {
                        ShvCobFacturaUsuario facturaUsuario = (ShvCobFacturaUsuario) transaccion.getFactura();
                        if (!MonedaEnum.PES.equals(facturaUsuario.getMoneda())) {
                            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
                                if ((medioPago instanceof ShvCobMedioPagoDesistimiento) || (medioPago instanceof ShvCobMedioPagoPlanDePago)) {
                                    StringBuffer mensajeError = new StringBuffer();
                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
                                            && !"".equals(transaccion.getMensajeEstado().trim())) {
                                        mensajeError.append("<br>");
                                    }
                                    mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
                                    mensajeError.append("! ");
                                    mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.validacion.cobroPesosMedioPagoDesistimientoOPlanPagoNoPuedeAplicarSobreDebitoDolares"));

                                    if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
                                        transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
                                    } else {
                                        transaccion.setMensajeEstado(mensajeError.toString());
                                    }
                                    transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Example: a saldo a cobrar medio on a MIC factura with cobrarSegundoVencimiento SI errs with
    // the second-due text; if the factura is also PARCIALMENTE_TRANSFERIDOS the later key
    // assignment wins and the terceros text is used.
    private void validarSaldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParciales(
            ShvCobCobro cobro) throws NegocioExcepcion {

        for (ShvCobTransaccion transaccion :
                cobro.getOperacion().getTransacciones()) {

            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {

                if (medioPago instanceof ShvCobMedioPagoSaldoACobrar && transaccion.getFactura() instanceof ShvCobFacturaMic) {
                    ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) transaccion.getFactura();
                    boolean facturaNoAdmiteCobrosParcialesPorDestransferenciaTerceros = false;
                    boolean facturaNoAdmiteCobrosParcialesPorConceptosDeTerceros = false;
                    boolean facturaNoAdmiteCobrosParcialesPorCobroSegundoVencimiento = false;
                    String keyMensajeError = "";

                    if (SiNoEnum.SI.equals(facturaMic.getDestransferirTerceros())) {
                        facturaNoAdmiteCobrosParcialesPorDestransferenciaTerceros = true;
                        keyMensajeError = "cobros.error.simulacion.validacion.saldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParcialesConceptosTerceros";
                    }
                    if (SiNoEnum.SI.equals(facturaMic.getCobrarSegundoVencimiento())) {
                        facturaNoAdmiteCobrosParcialesPorCobroSegundoVencimiento = true;
                        keyMensajeError = "cobros.error.simulacion.validacion.saldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParcialesCobro2doVto";
                    }
                    if (!Validaciones.isObjectNull(facturaMic.getEstadoConceptoTerceros())
                            && EstadoConceptoTercerosEnum.PARCIALMENTE_TRANSFERIDOS.equals(facturaMic.getEstadoConceptoTerceros())) {
                        facturaNoAdmiteCobrosParcialesPorConceptosDeTerceros = true;
                        keyMensajeError = "cobros.error.simulacion.validacion.saldoACobrarNoApliqueSobreFacturaMicQueNoAdmitePagosParcialesConceptosTerceros";
                    }

                    if (facturaNoAdmiteCobrosParcialesPorDestransferenciaTerceros
                            || facturaNoAdmiteCobrosParcialesPorConceptosDeTerceros
                            || facturaNoAdmiteCobrosParcialesPorCobroSegundoVencimiento) {
                        StringBuffer mensajeError = new StringBuffer();

                        if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
                                && !"".equals(transaccion.getMensajeEstado().trim())) {
                            mensajeError.append("<br>");
                        }
                        mensajeError.append(TipoResultadoSimulacionEnum.ERROR.descripcion());
                        mensajeError.append("! ");
                        mensajeError.append(Propiedades.MENSAJES_PROPIEDADES.getString(keyMensajeError));

                        if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
                            transaccion.setMensajeEstado(transaccion.getMensajeEstado() + mensajeError.toString());
                        } else {
                            transaccion.setMensajeEstado(mensajeError.toString());
                        }
                        transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);
                    }
                }
            }
        }
    }

    // Returns the fecha valor for a factura paid by a medio, truncated to the day. MIC FAC or DEB
    // start from the last partial payment date when set and the puesta a cobro date is not after
    // it, else from the puesta a cobro date, and move to the medio date when later; MIC DUC use
    // today. Calipso use emission when sinDiferenciaCambio is SI, else the later of emission and
    // medio dates. Usuario facturas take the later of due and medio dates, or today without a due
    // date.
    private static Date calcularFechaValorTransaccion(
            ShvCobFactura factura, ShvCobMedioPago medioPago) {

        Date fechaValor = null;
        if (factura instanceof ShvCobFacturaMic) {
            ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;
            if (TipoComprobanteEnum.FAC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())
                    || TipoComprobanteEnum.DEB.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
                if (!Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                        && (Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                        || facturaMic.getFechaPuestaCobro().compareTo(facturaMic.getFechaUltimoPagoParcial()) <= 0)) {
                    fechaValor = facturaMic.getFechaUltimoPagoParcial();
                } else {
                    fechaValor = facturaMic.getFechaPuestaCobro();
                }

                if (Validaciones.isObjectNull(fechaValor)
                        || !Validaciones.isObjectNull(fechaValor)
                        && medioPago.getFechaValor().compareTo(fechaValor) > 0) {
                    fechaValor = medioPago.getFechaValor();
                }
            } else if (TipoComprobanteEnum.DUC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
                fechaValor = Utilidad.obtenerFechaActual();
            }
        } else if (factura instanceof ShvCobFacturaCalipso) {
            ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;
            if (SiNoEnum.SI.equals(facturaCalipso.getSinDiferenciaCambio())) {
                fechaValor = facturaCalipso.getFechaEmision();
            } else {
                if (medioPago.getFechaValor().compareTo(facturaCalipso.getFechaEmision()) > 0) {
                    fechaValor = medioPago.getFechaValor();
                } else {
                    fechaValor = facturaCalipso.getFechaEmision();
                }
            }
        } else if (factura instanceof ShvCobFacturaUsuario) {
            ShvCobFacturaUsuario facturaUsuario = (ShvCobFacturaUsuario) factura;
            if (!Validaciones.isObjectNull(facturaUsuario.getFechaVencimiento())) {
                if (medioPago.getFechaValor().compareTo(facturaUsuario.getFechaVencimiento()) > 0) {
                    fechaValor = medioPago.getFechaValor();
                } else {
                    fechaValor = facturaUsuario.getFechaVencimiento();
                }
            } else {
                fechaValor = Utilidad.obtenerFechaActual();
            }
        }

        // A later fecha valor already on the factura wins. armarTransacciones resets the moving
        // factura to new Date(0L) after a split, so the old piece's date cannot win here. Example:
        // Calipso emitted on day D, medio valued D+5, factura holding D+2, gives D+5.
        if (!Validaciones.isObjectNull(factura.getFechaValor())
                && factura.getFechaValor().compareTo(fechaValor) > 0) {
            fechaValor = factura.getFechaValor();
        }

        fechaValor = DateUtils.truncate(fechaValor, Calendar.DAY_OF_MONTH);
        return fechaValor;
    }

    // Classifies a payment as total, partial or partial-cancelling. MIC facturas with
    // destransferirTerceros or cobrarSegundoVencimiento are never PAGO_PARCIAL: total while no
    // partial payment or simulation accumulation date exists, otherwise PAGO_PARCIAL_CANCELATORIO.
    // Other MIC facturas use that rule when saldo equals importeCobrar and are PAGO_PARCIAL
    // otherwise. Usuario facturas get NO_APLICA, and any other type null.
    private static TipoPagoEnum calcularTipoPagoTransaccion(ShvCobFactura factura) {

        TipoPagoEnum tipoPago = null;
        if (factura instanceof ShvCobFacturaMic) {
            ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;
            if (SiNoEnum.SI.equals(facturaMic.getDestransferirTerceros())
                    || SiNoEnum.SI.equals(facturaMic.getCobrarSegundoVencimiento())) {
                if (Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                        && Validaciones.isObjectNull(facturaMic.getFechaAcumuladoSimulacion())) {
                    tipoPago = TipoPagoEnum.PAGO_TOTAL;
                } else {
                    tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                }
            } else {
                if (facturaMic.getSaldoActual().compareTo(facturaMic.getImporteCobrar()) == 0) {
                    if (Validaciones.isObjectNull(facturaMic.getFechaUltimoPagoParcial())
                            && Validaciones.isObjectNull(facturaMic.getFechaAcumuladoSimulacion())) {
                        tipoPago = TipoPagoEnum.PAGO_TOTAL;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                    }
                } else {
                    tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                }
            }
        } else if (factura instanceof ShvCobFacturaCalipso) {
            ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;
            // Calipso in the collected currency compares saldo, original and importeCobrar.
            // Example: original 1000, saldo 1000, cobrar 1000 gives PAGO_TOTAL and cobrar 400
            // PAGO_PARCIAL; original 1000, saldo 600, cobrar 600 gives PAGO_PARCIAL_CANCELATORIO
            // and cobrar 200 PAGO_PARCIAL.
            if (facturaCalipso.getMoneda().equals(facturaCalipso.getMonedaImporteCobrar())) {
                if (facturaCalipso.getSaldoActual().compareTo(facturaCalipso.getImporteOriginal()) == 0) {
                    if (facturaCalipso.getImporteCobrar().compareTo(facturaCalipso.getSaldoActual()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_TOTAL;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                } else {
                    if (facturaCalipso.getImporteCobrar().compareTo(facturaCalipso.getSaldoActual()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                }
            } else if (!Validaciones.isObjectNull(facturaCalipso.getImporteAplicadoAFechaEmisionMonedaOrigen())) {
                if (facturaCalipso.getSaldoActualMonedaOrigen().compareTo(facturaCalipso.getImporteOriginalMonedaOrigen()) == 0) {
                    if (facturaCalipso.getImporteAplicadoAFechaEmisionMonedaOrigen().compareTo(facturaCalipso.getSaldoActualMonedaOrigen()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_TOTAL;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                } else {
                    if (facturaCalipso.getImporteAplicadoAFechaEmisionMonedaOrigen().compareTo(facturaCalipso.getSaldoActualMonedaOrigen()) == 0) {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO;
                    } else {
                        tipoPago = TipoPagoEnum.PAGO_PARCIAL;
                    }
                }
            }
        } else if (factura instanceof ShvCobFacturaUsuario) {
            tipoPago = TipoPagoEnum.NO_APLICA;
        }
        return tipoPago;
    }

    // Decides, when a factura is still partly unpaid and a new medio arrives, whether the factura
    // is split into a new transaction. Any trigger suffices: a later fecha valor with the new
    // medio, a generaIntereses flag differing from the transaction's first medio, a saldo a cobrar
    // joining a transaction not started by one, or a CDD factura. Any of the three MIC flags
    // computed first vetoes the split.
    private static boolean facturaAdmiteCobrosParciales(
            ShvCobTransaccion transaccion, ShvCobFactura factura, ShvCobMedioPago medioPago) {

        boolean facturaAdmiteCobrosParcialesPorDestransferenciaTerceros = false;
        boolean facturaAdmiteCobrosParcialesPorConceptosDeTerceros = false;
        boolean facturaAdmiteCobrosParcialesPorCobroSegundoVencimiento = false;
        boolean facturaAdmiteCobrosParcialesPorCambioFechaValor = false;
        boolean facturaAdmiteCobrosParcialesPorCambioMedioPagoCalculaIntereses = false;
        boolean facturaObligaCobrosParcialesPorMedioPagoSaldoACobrar = false;
        boolean facturaObligaCobrosParcialesPorConjuntoDeDebitos = false;
        if (factura instanceof ShvCobFacturaMic) {
            ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;
            if (SiNoEnum.SI.equals(facturaMic.getDestransferirTerceros())) {
                facturaAdmiteCobrosParcialesPorDestransferenciaTerceros = true;
            }
            if (SiNoEnum.SI.equals(facturaMic.getCobrarSegundoVencimiento())) {
                facturaAdmiteCobrosParcialesPorCobroSegundoVencimiento = true;
            }
            if (!Validaciones.isObjectNull(facturaMic.getEstadoConceptoTerceros())
                    && EstadoConceptoTercerosEnum.PARCIALMENTE_TRANSFERIDOS.equals(facturaMic.getEstadoConceptoTerceros())) {
                facturaAdmiteCobrosParcialesPorConceptosDeTerceros = true;
            }
        }
        Date fechaValorActual = calcularFechaValorTransaccion(factura, medioPago);
        if (transaccion.getFactura().getFechaValor().compareTo(fechaValorActual) < 0) {
            facturaAdmiteCobrosParcialesPorCambioFechaValor = true;
        }
        // The transaction holds at least one medio here, because this method runs only after the
        // iteration that opened the transaction attached one; the first one its iterator yields is
        // compared.
        ShvCobMedioPago medioDePagoEnTransaccion = transaccion.getShvCobMedioPago().iterator().next();
        facturaAdmiteCobrosParcialesPorCambioMedioPagoCalculaIntereses = !medioPago.getTipoMedioPago().getGeneraIntereses().equals(medioDePagoEnTransaccion.getTipoMedioPago().getGeneraIntereses());
        facturaObligaCobrosParcialesPorMedioPagoSaldoACobrar = medioPago instanceof ShvCobMedioPagoSaldoACobrar
                && !(medioDePagoEnTransaccion instanceof ShvCobMedioPagoSaldoACobrar);
        facturaObligaCobrosParcialesPorConjuntoDeDebitos = TipoComprobanteEnum.CDD.name().equals(factura.getTipoComprobante().getIdTipoComprobante());

        // Example: a factura of 1000 paid 600 by a medio valued D and then by a medio valued D+3
        // gets a later fecha valor, so the remaining 400 moves to a new transaction; with
        // destransferirTerceros SI both medios stay in one transaction for the whole 1000.
        boolean retorno = ((facturaAdmiteCobrosParcialesPorCambioFechaValor
                || facturaAdmiteCobrosParcialesPorCambioMedioPagoCalculaIntereses
                || facturaObligaCobrosParcialesPorMedioPagoSaldoACobrar
                || facturaObligaCobrosParcialesPorConjuntoDeDebitos)
                && (!facturaAdmiteCobrosParcialesPorDestransferenciaTerceros
                && !facturaAdmiteCobrosParcialesPorConceptosDeTerceros
                && !facturaAdmiteCobrosParcialesPorCobroSegundoVencimiento));
        return retorno;
    }
	
	// Builds transactions in two phases: first the tratamiento de diferencia is covered by
	// reintegro or aplicación manual medios, then facturas are matched with medios in comparator
	// order. Both phases track the remaining saldo of the current item, clone a medio or factura
	// when only part of it fits, and remove fully consumed items from the component lists.
	private Set<ShvCobTransaccion> armarTransacciones(ComponentesCobroBatch componentes) throws Exception{
		// A TreeSet keeps only one of any transactions its comparator finds equal, so
		// ComparatorOrdenSimulacionShvCobTransaccion must tell every pair apart; iteration follows
		// that order.
		Set<ShvCobTransaccion> listaTransacciones = new TreeSet<>(new ComparatorOrdenSimulacionShvCobTransaccion() );
		
		// numeradorTransaccion numbers transactions in creation order starting at 1; grupo stays 0
		// for automatic imputación, while usuario facturas draw their groups from grupoUsuario
		// starting at 1.
		int numeradorTransaccion = 0;
		int grupo = 0;
		int grupoUsuario = 1;

		/*			1) Tratamiento Diferencias
		 * =============================================================================
		 */
		if (!Validaciones.isObjectNull(componentes.getTratamientoDiferencia())){
			// Phase one sorts the medios with the reintegro comparator, so reintegro candidates
			// are taken in that order.
			Collections.sort(componentes.getListaMediosDePago(), new ComparatorOrdenSimulacionReintegroShvCobMedioPago() );
		
			ShvCobTransaccion transaccionActual = null;
			ShvCobTratamientoDiferencia tratamientoDiferencia = null;
			BigDecimal saldoActualTratamientoDiferencia = componentes.getTratamientoDiferencia().getImporte();
			ShvCobMedioPago medioPagoActual = null;
			BigDecimal saldoActualMedioPago = BigDecimal.ZERO;
									
			
			// Example: tratamiento 1000 with medios 600 and 700. The 600 medio opens transaction 1
			// with a tratamiento clone set to 600. The 700 medio opens transaction 2; only 400 is
			// still needed, so a 400 clone of it joins transaction 2, the tratamiento clone gets
			// 400, and the original drops to 300 and stays for phase two.
			while (saldoActualTratamientoDiferencia.compareTo(BigDecimal.ZERO) != 0){
								
				// A new medio, and with it a new transaction, is taken only when the previous
				// medio is used up, so each phase-one transaction ends up with exactly one medio.
				if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){
					
					// Aplicación manual kinds draw from
					// obtenerSiguienteMedioPagoParaAplicacionManual; every other kind draws from
					// obtenerSiguienteMedioPagoParaReintegro.
					if (!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) &&
						!TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ){
						
						medioPagoActual = componentes.obtenerSiguienteMedioPagoParaReintegro();
					}
					else if (TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEGOCIO_NET.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) || 
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_SAP.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) || 
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_CABLEVISION.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_FIBERTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
							 TipoTratamientoDiferenciaEnum.APLICACION_MANUAL_NEXTEL.equals(componentes.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ){
						
						medioPagoActual = componentes.obtenerSiguienteMedioPagoParaAplicacionManual();
					}
													
					saldoActualMedioPago = medioPagoActual.getImporte();
					
					transaccionActual = new ShvCobTransaccion();
					transaccionActual.setOperacion(componentes.getOperacion());
					transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
					transaccionActual.setNumeroTransaccion(new Integer(++numeradorTransaccion));
					// REINTEGRO AUTOMATICO ES SIEMPRE GRUPO 0 
					transaccionActual.setGrupo(grupo);
					// REINTEGRO AUTOMATICO ES SIEMPRE AUTOMATICO
					transaccionActual.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
					// REINTEGRO AUTOMATICO ES SIEMPRE SISTEMA DEL MEDIO DE PAGO
					transaccionActual.setSistema(medioPagoActual.getSistemaOrigen());
					// Phase-one transactions carry no factura; their sociedad is the fixed
					// SociedadEnum value set here rather than one read from a document.
					transaccionActual.setIdSociedad(SociedadEnum.TELECOM);				
					listaTransacciones.add(transaccionActual);
	
					// Each transaction gets its own clone of the tratamiento, so its importe can
					// be set to the part that transaction covers.
					tratamientoDiferencia = (ShvCobTratamientoDiferencia)Utilidad.clonarObjeto(componentes.getTratamientoDiferencia());
					tratamientoDiferencia.setTransaccion(transaccionActual);
					
					transaccionActual.getListaTratamientosDiferencias().add(tratamientoDiferencia);
				}
				
				if (saldoActualMedioPago.compareTo(saldoActualTratamientoDiferencia) > 0) 
				{
					// The partial medio is a clone; for a usuario medio each client is cloned as
					// well and pointed back at the partial, so the piece and the original keep
					// separate client entries.
					ShvCobMedioPago medioPagoParcial = (ShvCobMedioPago)Utilidad.clonarObjeto(medioPagoActual);
					if (medioPagoActual instanceof ShvCobMedioPagoUsuario){
						Set<ShvCobMedioPagoCliente> listaClientesMedioPagoParcial = new HashSet<>();
						for (ShvCobMedioPagoCliente clienteMedioPagoActual : ( (ShvCobMedioPagoUsuario)medioPagoActual ).getListaMedioPagoClientes()) {
							ShvCobMedioPagoCliente clienteMedioPagoParcial = (ShvCobMedioPagoCliente)Utilidad.clonarObjeto(clienteMedioPagoActual);
							clienteMedioPagoParcial.setMedioPagoUsuario((ShvCobMedioPagoUsuario)medioPagoParcial);
							listaClientesMedioPagoParcial.add(clienteMedioPagoParcial);
						}				
						( (ShvCobMedioPagoUsuario)medioPagoParcial ).setListaMedioPagoClientes(listaClientesMedioPagoParcial);
					}
					medioPagoParcial.setImporte(saldoActualTratamientoDiferencia);
					
					medioPagoParcial.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoParcial);
					
					tratamientoDiferencia.setImporte(medioPagoParcial.getImporte());
					
					saldoActualTratamientoDiferencia = saldoActualTratamientoDiferencia.subtract(medioPagoParcial.getImporte());
					
					// The original keeps the rest of its importe and stays in the list for its
					// next use.
					medioPagoActual.setImporte(medioPagoActual.getImporte().subtract(medioPagoParcial.getImporte()));
					saldoActualMedioPago = medioPagoActual.getImporte();
				}
				else {
					medioPagoActual.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoActual);
					
					tratamientoDiferencia.setImporte(medioPagoActual.getImporte());
					
					saldoActualTratamientoDiferencia = saldoActualTratamientoDiferencia.subtract(medioPagoActual.getImporte());
					
					saldoActualMedioPago = BigDecimal.ZERO;
				}
				
				// Sets the origen de cargo and the leyendas on this transaction's tratamiento
				// clone from the medio just used.
				calcularOrigenCargo(tratamientoDiferencia, medioPagoActual, componentes.getOperacion().getIdOperacion());
				
				if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){
					// Removed only when fully consumed, so a partly used medio remains available
					// to phase two.
					componentes.getListaMediosDePago().remove(medioPagoActual); 
				}
			}// while			
		}// if tratamientoDiferencia
		
		/*		2) Imputacion
		 * =============================================================================
		 */
		Collections.sort(componentes.getListaMediosDePago(), new ComparatorOrdenSimulacionShvCobMedioPago() );
	
		// Phase two starts after the remaining medios, including any left over from phase one,
		// were re-sorted with the imputación comparator.
		ShvCobTransaccion transaccionActual = null;
		ShvCobFactura facturaActual = null;
		ShvCobMedioPago medioPagoActual = null;
		BigDecimal saldoActualFactura = BigDecimal.ZERO;
		BigDecimal saldoActualMedioPago = BigDecimal.ZERO;
		Date fechaValorActual = null;
		// Maps sociedad-sistema keys to usuario groups in first-seen order. Example: usuario
		// facturas with keys S1-A, S2-B and S1-A get groups 1, 2 and 1.
		HashMap<String, Integer> listaGrupo = new HashMap<String, Integer>();
	
		// Runs until every factura is consumed; it relies on the earlier netting validation for
		// enough medio importe to cover all facturas.
		while ( !componentes.getListaFacturas().isEmpty() )
		{
			if (saldoActualFactura.compareTo(BigDecimal.ZERO) == 0){
				// A new factura is fetched only after the previous one is fully covered.
				facturaActual = componentes.obtenerSiguenteFactura();
			}			
			
			if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){
				// Si la factura es DUC entonces obtengo el siguiente medio de pago que permita uso DUC y cuya fecha valor no sea posterior a la fecha del día
				if (
					TipoComprobanteEnum.DUC.name().equals(facturaActual.getTipoComprobante().getIdTipoComprobante() ) 
					)
				{
					// For a DUC factura the loop keeps asking for the next medio until one allows
					// DUC use and is valued today or earlier; the two DUC validations check
					// beforehand that enough such credit exists.
					Date fechaActual = DateUtils.truncate(new Date(), Calendar.DATE);

					while (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0) {
						medioPagoActual = componentes.obtenerSiguienteMedioPago();
						
						// Tiene permitido el uso con Facturas DUC
						if (SiNoEnum.SI.equals(medioPagoActual.getUsoPorMoneda().getPermiteUsoDUC())) {
							// Además tiene fecha valor menor o igual a la fecha actual
							Date fechaMedioPago = DateUtils.truncate(medioPagoActual.getFechaValor(),Calendar.DATE);
							if(fechaMedioPago.compareTo(fechaActual) <= 0) {
								saldoActualMedioPago = medioPagoActual.getImporte();
							}
						}
					}
				}
				else
				{
					medioPagoActual = componentes.obtenerSiguienteMedioPago();
					saldoActualMedioPago = medioPagoActual.getImporte();
				}

			}
			
			// A factura seen for the first time opens a new transaction carrying its sistema and
			// sociedad.
			if (saldoActualFactura.compareTo(BigDecimal.ZERO) == 0){				
				transaccionActual = new ShvCobTransaccion();
				transaccionActual.setOperacion(componentes.getOperacion());
				transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
				transaccionActual.setNumeroTransaccion(new Integer(++numeradorTransaccion));
				transaccionActual.setSistema(facturaActual.getSistemaOrigen());
				transaccionActual.setIdSociedad(facturaActual.getSociedad());
				// GRUPO AUTOMATICO DE MIC O CALIPSO (IMPUTACION AUTOMATICA)
				if (facturaActual instanceof ShvCobFacturaMic || facturaActual instanceof ShvCobFacturaCalipso) {
					// MIC and Calipso facturas share automatic group 0; any other factura type is
					// a manual imputación grouped by sociedad and sistema.
					transaccionActual.setGrupo(grupo);
					transaccionActual.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);				
				// GRUPO MANUAL PARA COBROS DE USUARIOS (IMPUTACION MANUAL)
				}
				else {
					String keyGrupo = facturaActual.getSociedad().toString() + "-" + facturaActual.getSistemaOrigen().toString();
					if ( !listaGrupo.containsKey(keyGrupo) ) {
						listaGrupo.put(keyGrupo, grupoUsuario++);						
					}
					
					transaccionActual.setGrupo(listaGrupo.get(keyGrupo));
					transaccionActual.setTipoImputacion(TipoImputacionEnum.MANUAL);				
				}
				
				listaTransacciones.add(transaccionActual);
				
				facturaActual.setTransaccion(transaccionActual);
				transaccionActual.getShvCobFactura().add(facturaActual);
				// Computed here against the full factura, and recomputed for both pieces if the
				// factura is later split.
				facturaActual.setTipoPago(calcularTipoPagoTransaccion(facturaActual));
				
				saldoActualFactura = facturaActual.getImporteCobrar();
			}
			else if (facturaAdmiteCobrosParciales(transaccionActual, facturaActual, medioPagoActual)){
				// Split of a partly paid factura: the clone keeps the amount already covered in
				// the current transaction, while the original moves to a new transaction with the
				// remaining saldo. Example: factura 1000 with 600 covered leaves saldo 400; the
				// clone gets 600 and stays, the original gets importeCobrar 400, saldoActual drops
				// by 600 and montoAcumuladoSimulacion grows by 600.
				ShvCobFactura facturaParcial = (ShvCobFactura)Utilidad.clonarObjeto(facturaActual);
				
				facturaParcial.setImporteCobrar(facturaActual.getImporteCobrar().subtract(saldoActualFactura));
				facturaParcial.setTipoPago(calcularTipoPagoTransaccion(facturaParcial));
				
				// Cambio la transacción de la factura anterior.
				transaccionActual.getShvCobFactura().remove(facturaActual);
					
				// The original has left the old transaction's set, and the clone takes its place
				// there before the new transaction is opened.
				facturaParcial.setTransaccion(transaccionActual);
				transaccionActual.getShvCobFactura().add(facturaParcial);
				
				// Creo la nueva transacción más toda la data relativa.
				transaccionActual = new ShvCobTransaccion();
				transaccionActual.setOperacion(componentes.getOperacion());
				transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
				transaccionActual.setNumeroTransaccion(new Integer(++numeradorTransaccion));
				transaccionActual.setSistema(facturaActual.getSistemaOrigen());
				transaccionActual.setIdSociedad(facturaActual.getSociedad());
				// GRUPO AUTOMATICO DE MIC O CALIPSO (IMPUTACION AUTOMATICA)
				if (facturaActual instanceof ShvCobFacturaMic || facturaActual instanceof ShvCobFacturaCalipso) {
					transaccionActual.setGrupo(grupo);
					transaccionActual.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);				
				// GRUPO MANUAL PARA COBROS DE USUARIOS (IMPUTACION MANUAL)
				}
				else {
					String keyGrupo = facturaActual.getSociedad().toString() + "-" + facturaActual.getSistemaOrigen().toString();
					if ( !listaGrupo.containsKey(keyGrupo) ) {
						listaGrupo.put(keyGrupo, grupoUsuario++);						
					}
					
					transaccionActual.setGrupo(listaGrupo.get(keyGrupo));
					transaccionActual.setTipoImputacion(TipoImputacionEnum.MANUAL);				
				}

				listaTransacciones.add(transaccionActual);

				facturaActual.setTransaccion(transaccionActual);
				transaccionActual.getShvCobFactura().add(facturaActual);
				// The original now owes only the remaining saldo in its new transaction.
				facturaActual.setImporteCobrar(saldoActualFactura);
				if (!Validaciones.isObjectNull(facturaActual.getSaldoActual())){
					facturaActual.setSaldoActual(facturaActual.getSaldoActual().subtract(facturaParcial.getImporteCobrar()));
				}
				// These accumulated values are sent in the MIC and Calipso apropiación requests,
				// and the accumulation date also makes calcularTipoPagoTransaccion return
				// PAGO_PARCIAL_CANCELATORIO instead of PAGO_TOTAL for MIC.
				facturaActual.setMontoAcumuladoSimulacion(facturaActual.getMontoAcumuladoSimulacion().add(facturaParcial.getImporteCobrar()));
				facturaActual.setFechaAcumuladoSimulacion(facturaParcial.getFechaValor());
				
				if (facturaActual instanceof ShvCobFacturaMic){
					ShvCobFacturaMic facturaMic = (ShvCobFacturaMic)facturaActual;
					// For MIC the last partial payment date also feeds the starting date in
					// calcularFechaValorTransaccion.
					facturaMic.setFechaUltimoPagoParcial(facturaParcial.getFechaValor());
				}
											
				// Reset to the epoch so the old piece's fecha valor cannot win the final
				// comparison in calcularFechaValorTransaccion; the end of this iteration sets a
				// fresh value.
				facturaActual.setFechaValor(new Date(0L));
				facturaActual.setTipoPago(calcularTipoPagoTransaccion(facturaActual));
			}
			
			// Example: a medio of 1000 against a factura saldo of 400: a 400 clone pays the
			// factura, the original drops to 600 with montoAcumuladoSimulacion 400, and stays for
			// the next factura.
			if (saldoActualMedioPago.compareTo(saldoActualFactura) > 0) 
			{
				ShvCobMedioPago medioPagoParcial = (ShvCobMedioPago)Utilidad.clonarObjeto(medioPagoActual);
				if (medioPagoActual instanceof ShvCobMedioPagoUsuario){
					Set<ShvCobMedioPagoCliente> listaClientesMedioPagoParcial = new HashSet<>();
					for (ShvCobMedioPagoCliente clienteMedioPagoActual : ( (ShvCobMedioPagoUsuario)medioPagoActual ).getListaMedioPagoClientes()) {
						ShvCobMedioPagoCliente clienteMedioPagoParcial = (ShvCobMedioPagoCliente)Utilidad.clonarObjeto(clienteMedioPagoActual);
						clienteMedioPagoParcial.setMedioPagoUsuario((ShvCobMedioPagoUsuario)medioPagoParcial);
						listaClientesMedioPagoParcial.add(clienteMedioPagoParcial);
					}				
					( (ShvCobMedioPagoUsuario)medioPagoParcial ).setListaMedioPagoClientes(listaClientesMedioPagoParcial);
				}
				medioPagoParcial.setImporte(saldoActualFactura);

				// A débito a próxima factura on a MIC or Calipso factura is replaced by a freshly
				// built medio; the factura's fecha valor is set first because that builder copies
				// it into fechaVencimientoFactura.
				if (medioPagoActual instanceof ShvCobMedioPagoDebitoProximaFactura && (!(facturaActual instanceof ShvCobFacturaUsuario))){
					facturaActual.setFechaValor(calcularFechaValorTransaccion(facturaActual, medioPagoParcial));
					ShvCobMedioPago medioPagoDebitoProximaFactura = instanciarMedioPagoDebitoProximaFacturaADemanda(medioPagoParcial, facturaActual, componentes.getIdOperacion());
					medioPagoDebitoProximaFactura.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoDebitoProximaFactura);
				}
				else {
					// Other medios, and a débito a próxima factura on a usuario factura, are
					// attached as they are, after agregarTipoCambioFactura processes the factura
					// and medio pair.
					cobroBatchSoporteServicio.agregarTipoCambioFactura(facturaActual, medioPagoParcial);
					
					medioPagoParcial.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoParcial);
				}
				
				saldoActualFactura = saldoActualFactura.subtract(medioPagoParcial.getImporte());
				medioPagoActual.setImporte(medioPagoActual.getImporte().subtract(medioPagoParcial.getImporte()));
				// A medio split for the first time starts its accumulated amount at the piece just
				// used.
				if (Validaciones.isObjectNull(medioPagoActual.getMontoAcumuladoSimulacion())){
					medioPagoActual.setMontoAcumuladoSimulacion(medioPagoParcial.getImporte());
				}
				else {
					medioPagoActual.setMontoAcumuladoSimulacion(medioPagoActual.getMontoAcumuladoSimulacion().add(medioPagoParcial.getImporte()));
				}
				
				saldoActualMedioPago = medioPagoActual.getImporte();
			}
			else {
				// The medio fits entirely into the factura's remaining saldo, so it is used whole
				// and its own saldo drops to zero.
				if (medioPagoActual instanceof ShvCobMedioPagoDebitoProximaFactura && (!(facturaActual instanceof ShvCobFacturaUsuario))){
					facturaActual.setFechaValor(calcularFechaValorTransaccion(facturaActual, medioPagoActual));
					ShvCobMedioPago medioPagoDebitoProximaFactura = instanciarMedioPagoDebitoProximaFacturaADemanda(medioPagoActual, facturaActual, componentes.getIdOperacion());
					medioPagoDebitoProximaFactura.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoDebitoProximaFactura);
				}
				else {
					cobroBatchSoporteServicio.agregarTipoCambioFactura(facturaActual, medioPagoActual);
					
					medioPagoActual.setTransaccion(transaccionActual);
					transaccionActual.getShvCobMedioPago().add(medioPagoActual);
				}
				
				// The factura saldo may still be positive afterwards, which makes the next
				// iteration fetch another medio for the same factura.
				saldoActualFactura = saldoActualFactura.subtract(medioPagoActual.getImporte());
				
				saldoActualMedioPago = BigDecimal.ZERO;
			}
			
			// The transaction's factura, which after a split is the moving original, gets its
			// fecha valor recomputed with the current medio in every iteration.
			fechaValorActual = calcularFechaValorTransaccion(facturaActual, medioPagoActual);
			transaccionActual.getFactura().setFechaValor(fechaValorActual);
			
			// Removal happens only at zero, so partly used medios and facturas carry over to the
			// next iteration.
			if (saldoActualMedioPago.compareTo(BigDecimal.ZERO) == 0){				
				componentes.getListaMediosDePago().remove(medioPagoActual); 
			}
			
			if (saldoActualFactura.compareTo(BigDecimal.ZERO) == 0){
				componentes.getListaFacturas().remove(facturaActual);
			}
		}
		
		// Fictitious numbers are assigned once all transactions exist, so grouping sees the final
		// fecha valor of every factura.
		listaTransacciones = calcularNumeroTransaccionFicticio(listaTransacciones);
		return listaTransacciones;
	}
	

	/**
	 * retornar los numero transaccion ficticios.
	 * @param listaTransacciones
	 * @return
	 * @throws NegocioExcepcion 
	 */
	private Set<ShvCobTransaccion> calcularNumeroTransaccionFicticio(Set<ShvCobTransaccion> listaTransacciones) throws NegocioExcepcion {
		// key:fecha valor+idsociedad+sistema, value:numero transaccion real
		HashMap<String, Integer> listaTransaccion = new HashMap<String, Integer>();
		// The parameter is a text in which each apocope, pipe, descripcionCorta, pipe fragment
		// enables grouping for that sociedad and sistema pair; matching uses contains, so the
		// fragment may sit anywhere in the text.
		String valores = parametroServicio.getValorTexto("simulacionCobros.agrupamientoPorNumeroTransaccionFicticio");

		for (ShvCobTransaccion transaccion : listaTransacciones) {
			String valor = transaccion.getIdSociedad().getApocope()+"|"+ transaccion.getSistema().getDescripcionCorta()+"|";
			if (valores.contains(valor)) {
				// Transactions of an enabled pair with the same fecha valor share the
				// numeroTransaccion of the first one in set order. Example: with A|X| enabled,
				// transactions 3 and 5 of A/X on the same day both get 3.
				String keyTransaccion = transaccion.getFactura().getFechaValor().toString()+transaccion.getIdSociedad()+transaccion.getSistema();
				if(!listaTransaccion.containsKey(keyTransaccion)){
					listaTransaccion.put(keyTransaccion, transaccion.getNumeroTransaccion());
				}
				
				transaccion.setNumeroTransaccionFicticio(listaTransaccion.get(keyTransaccion));
			} else {
				// Transactions of pairs not listed keep their own number as fictitious number, as
				// does transaction 4 of another pair in the example above.
				transaccion.setNumeroTransaccionFicticio(transaccion.getNumeroTransaccion());
			}
		}

		return listaTransacciones;
	}

	/**
	 * instanciar debito proxima factura
	 * @param medioPago
	 * @param factura
	 * @param idOperacion
	 * @return
	 * @throws Exception 
	 */
	private ShvCobMedioPago instanciarMedioPagoDebitoProximaFacturaADemanda(ShvCobMedioPago medioPago, ShvCobFactura factura, Long idOperacion) throws Exception {
		//verificar si la factura es mic
		if (factura instanceof ShvCobFacturaMic){
			// Builds the débito a próxima factura medio that replaces the user's one in
			// armarTransacciones; MIC facturas get the MIC type and any other factura the Calipso
			// type, which casts the factura to ShvCobFacturaCalipso for its tipo de cambio.
			ShvCobMedioPagoDebitoProximaFacturaMic medioPagoDebitoProxima = new ShvCobMedioPagoDebitoProximaFacturaMic();
			medioPagoDebitoProxima.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.DEBITO_PROXIMA_FACTURA_MIC));
			medioPagoDebitoProxima.setSistemaOrigen(SistemaEnum.MIC);
			medioPagoDebitoProxima.setFecha(Utilidad.obtenerFechaActual());
			medioPagoDebitoProxima.setCalcularFechaHasta(SiNoEnum.SI);
			medioPagoDebitoProxima.setTrasladarIntereses(SiNoEnum.NO);
			// Starts with interest treatment TM, which actualizarCalculoIntereses turns into BM
			// after the simulation.
			medioPagoDebitoProxima.setQueHacerConIntereses(TratamientoInteresesEnum.TM);
			calcularOrigenCargo(medioPagoDebitoProxima, factura, idOperacion);
			medioPagoDebitoProxima.setMigradoDeimos(SiNoEnum.NO);
			medioPagoDebitoProxima.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
			medioPagoDebitoProxima.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			// The importe is that of the medio passed in, which may be a partial clone covering
			// only this factura's saldo.
			medioPagoDebitoProxima.setImporte(medioPago.getImporte());
			medioPagoDebitoProxima.setMoneda(MonedaEnum.PES); // se hardcodea en pesos
			medioPagoDebitoProxima.setMonedaImporte(medioPago.getMonedaImporte());
			medioPagoDebitoProxima.setAcuerdoTrasladoCargo(factura.getAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setEstadoAcuerdoTrasladoCargo(factura.getEstadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setIdClienteLegadoAcuerdoTrasladoCargo(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			// Both idClienteLegado and the acuerdo client id take the factura's
			// idClienteLegadoAcuerdoTrasladoCargo.
			medioPagoDebitoProxima.setIdClienteLegado(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			// fechaVencimientoFactura receives the factura's fecha valor, which the caller sets
			// just before this call; the cargo requests send it as fechaDesde.
			medioPagoDebitoProxima.setFechaVencimientoFactura(factura.getFechaValor());
			return medioPagoDebitoProxima;
		}else{
			ShvCobMedioPagoDebitoProximaFacturaCalipso medioPagoDebitoProxima = new ShvCobMedioPagoDebitoProximaFacturaCalipso();
			medioPagoDebitoProxima.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.DEBITO_PROXIMA_FACTURA_CALIPSO));
			medioPagoDebitoProxima.setSistemaOrigen(SistemaEnum.CALIPSO);
			medioPagoDebitoProxima.setFecha(Utilidad.obtenerFechaActual());
			medioPagoDebitoProxima.setCalcularFechaHasta(SiNoEnum.SI);
			medioPagoDebitoProxima.setTrasladarIntereses(SiNoEnum.NO);
			medioPagoDebitoProxima.setQueHacerConIntereses(TratamientoInteresesEnum.TM);
			calcularOrigenCargo(medioPagoDebitoProxima, factura, idOperacion);
			medioPagoDebitoProxima.setMigradoDeimos(SiNoEnum.NO);
			medioPagoDebitoProxima.setEstadoDeimos(EstadoFacturaMedioPagoEnum.NO_APLICA);
			medioPagoDebitoProxima.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE);
			medioPagoDebitoProxima.setImporte(medioPago.getImporte());
			// The Calipso variant keeps the medio's own currency, unlike the MIC variant fixed to
			// pesos above.
			medioPagoDebitoProxima.setMoneda(medioPago.getMoneda());
			medioPagoDebitoProxima.setMonedaImporte(medioPago.getMonedaImporte());
			medioPagoDebitoProxima.setAcuerdoTrasladoCargo(factura.getAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setEstadoAcuerdoTrasladoCargo(factura.getEstadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setIdClienteLegadoAcuerdoTrasladoCargo(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setIdClienteLegado(factura.getIdClienteLegadoAcuerdoTrasladoCargo());
			medioPagoDebitoProxima.setFechaVencimientoFactura(factura.getFechaValor());
			medioPagoDebitoProxima.setTipoCambio(((ShvCobFacturaCalipso)factura).getTipoCambio());
			return medioPagoDebitoProxima;
		}
	}
	
	/**
	 * calcular el origen del cargo acorde al medio de pago, y las leyendas para factura
	 * @param tratamientoDiferencia
	 * @param medioPago
	 * @param idOperacion
	 * @return
	 */
	private Modelo calcularOrigenCargo(ShvCobTratamientoDiferencia tratamientoDiferencia, ShvCobMedioPago medioPago, Long idOperacion) {
		// Only the REINTEGRO_CRED_PROX_FAC MIC and CLP kinds get an origen and leyendas; other
		// kinds come back unchanged.
		OrigenCargoEnum origenCargo = null;
		String leyendaFacturaCargo = null;
		String leyendaFacturaInteres = null;
		// The operación id is left-padded with zeros to seven digits, so 4521 becomes 0004521
		// before it goes into the leyendas.
		String idOperacionFormateado = Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7);
		//verificar el tipo de tratamiento de diferencia permite desplegar info debito proxima
		if(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratamientoDiferencia.getTipoTratamientoDiferencia()) ||
				TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamientoDiferencia.getTipoTratamientoDiferencia())){
			// Maps the medio type id to an origen: cheque diferido and cheque propio share
			// TRASLADO_SALDO_CHEQUE, both remanente types share TRASLADO_REMANENTE, and each other
			// listed type has its own value. A medio of an unlisted type leaves origen null.
			if(TipoMedioPagoEnum.NOTA_CREDITO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())) { 
				origenCargo = OrigenCargoEnum.TRASLADO_NC;
			} else if (TipoMedioPagoEnum.REMANENTEACTUALIZADO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())|| 
					TipoMedioPagoEnum.REMANOACTUALIZABLE.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_REMANENTE;
			} else if(TipoMedioPagoEnum.PAGO_A_CUENTA.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_PAGO_CUENTA;
			} else if(TipoMedioPagoEnum.CHEQUEDIFERIDO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago()) ||
					TipoMedioPagoEnum.CHEQUEPROPIO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_CHEQUE;
			} else if(TipoMedioPagoEnum.BOLETADEDEPOSITO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_DEPOSITO;
			}else if(TipoMedioPagoEnum.TRANSFBANCARIA.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_TRANSFERENCIA;
			}else if(TipoMedioPagoEnum.INTERDEPOSITO.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_INTERDEPOSITO;
			}else if(TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getIdTipoMedioPago().equals(medioPago.getTipoMedioPago().getIdTipoMedioPago())){
				origenCargo = OrigenCargoEnum.TRASLADO_SALDO_COMPENSACION;
			}
			
			if (!Validaciones.isObjectNull(origenCargo)){
				// Leyendas come from properties keyed by the origen name, such as
				// cobros.leyendaExposicionFactura.cargo.TRASLADO_NC, and their placeholders then
				// receive the medio referencia and the padded operación id in that order.
				leyendaFacturaCargo = Propiedades.MENSAJES_PROPIEDADES.getString(
						"cobros.leyendaExposicionFactura.cargo."+ origenCargo.name());
				leyendaFacturaInteres = Propiedades.MENSAJES_PROPIEDADES.getString(
						"cobros.leyendaExposicionFactura.intereses."+origenCargo.name());
			}
			
			//reemplazar numero de operacion y referencia por el valor que se formateo
			leyendaFacturaCargo = Utilidad.reemplazarMensajes(leyendaFacturaCargo, medioPago.getReferencia(), idOperacionFormateado);
			leyendaFacturaInteres = Utilidad.reemplazarMensajes(leyendaFacturaInteres, medioPago.getReferencia(), idOperacionFormateado);
			
			
			tratamientoDiferencia.setOrigenCargo(origenCargo);
			tratamientoDiferencia.setLeyendaFacturaCargo(leyendaFacturaCargo);
			tratamientoDiferencia.setLeyendaFacturaInteres(leyendaFacturaInteres);
		}
		
		return tratamientoDiferencia;
	}
	
	/**
	 * calcular el origen del cargo del debito proxima factura, y las leyendas para factura
	 * @param medioPagoDebitoProxima
	 * @param factura
	 * @param idOperacion
	 * @return
	 */
	private Modelo calcularOrigenCargo(ShvCobMedioPago medioPagoDebitoProxima, ShvCobFactura factura, Long idOperacion) {
		// Débitos a próxima factura always use TRASLADO_SALDO_FACTURA; only the referencia placed
		// in the leyendas varies with the factura.
		OrigenCargoEnum origenCargo = OrigenCargoEnum.TRASLADO_SALDO_FACTURA;
		String leyendaFacturaCargo = Propiedades.MENSAJES_PROPIEDADES
				.getString("cobros.leyendaExposicionFactura.cargo."+ origenCargo.name());
		String leyendaFacturaInteres = Propiedades.MENSAJES_PROPIEDADES.getString(
				"cobros.leyendaExposicionFactura.intereses."+origenCargo.name());
		String referenciaFactura = "";
		// A DUC factura is referenced by its MIC idReferenciaFactura, and the branch casts to
		// ShvCobFacturaMic; other facturas use the number built from clase, sucursal and número.
		if(TipoComprobanteEnum.DUC.name().equals(factura.getTipoComprobante().getIdTipoComprobante())){
			referenciaFactura = ((ShvCobFacturaMic)factura).getIdReferenciaFactura();
		} else {
			referenciaFactura = Utilidad.parsearNroDocNoDuc(factura.getClaseComprobante(), factura.getSucursalComprobante(), factura.getNumeroComprobante());
		}
		
		String idOperacionFormateado = Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7);
		leyendaFacturaCargo = Utilidad.reemplazarMensajes(leyendaFacturaCargo, referenciaFactura, idOperacionFormateado);
		leyendaFacturaInteres = Utilidad.reemplazarMensajes(leyendaFacturaInteres, referenciaFactura, idOperacionFormateado);

		if(medioPagoDebitoProxima instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso){
			ShvCobMedioPagoDebitoProximaFacturaCalipso debitoProximaFacturaCalipso = (ShvCobMedioPagoDebitoProximaFacturaCalipso)medioPagoDebitoProxima;
			debitoProximaFacturaCalipso.setOrigenCargo(origenCargo);
			debitoProximaFacturaCalipso.setLeyendaFacturaCargo(leyendaFacturaCargo);
			debitoProximaFacturaCalipso.setLeyendaFacturaInteres(leyendaFacturaInteres);
		}else if (medioPagoDebitoProxima instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
			ShvCobMedioPagoDebitoProximaFacturaMic debitoProximaFacturaMic = (ShvCobMedioPagoDebitoProximaFacturaMic)medioPagoDebitoProxima;
			debitoProximaFacturaMic.setOrigenCargo(origenCargo);
			debitoProximaFacturaMic.setLeyendaFacturaCargo(leyendaFacturaCargo);
			debitoProximaFacturaMic.setLeyendaFacturaInteres(leyendaFacturaInteres);
		}
		
		
		return medioPagoDebitoProxima;
	}

	// Simulates an already persisted cobro by id; errors are only logged and never rethrown, and
	// this method does not itself call cobroDao to save the changes.
	@Override
	public void simularCobroEnCobradores(Long idCobro) {
		try {
			ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);

			simularCobroEnCobradores(cobro);
		} catch (PersistenciaExcepcion e) {
			Traza.error(getClass(), e.getMessage(), e);
		} catch (NegocioExcepcion e) {
			Traza.error(getClass(), e.getMessage(), e);
		}
	}

	// Runs two rounds of calls. Round one groups each transaction's medios by system, builds
	// Calipso, MIC and cargo requests, simulates Shiva, usuario and tratamiento items locally and
	// adds partidas requests for the cobro's documentoCap; the executor runs them and results are
	// applied. Round two sends to Deimos only what round one flagged as migrated, then applies
	// those results.
	private ShvCobCobro simularCobroEnCobradores(ShvCobCobro cobro) throws NegocioExcepcion {

		List<ApropiacionCalipsoRto> listaApropiacionCalipsoRto = new ArrayList<ApropiacionCalipsoRto>();
		List<ApropiacionMicRto> listaApropiacionMicRto = new ArrayList<ApropiacionMicRto>();
		List<GeneracionCargoCalipsoRto> listaGeneracionCargoCalipsoRto = new ArrayList<GeneracionCargoCalipsoRto>();
		List<GeneracionCargoMicRto> listaGeneracionCargoMicRto = new ArrayList<GeneracionCargoMicRto>();
		List<ApropiacionDeimosRto> listaApropiacionDeimosRto = new ArrayList<ApropiacionDeimosRto>();
		// Holds the client of the last usuario medio whose first client has an id, across all
		// transactions; it selects the CUIT for the proveedor query.
		Long idCliente = new Long(0);
		List<VerificarPartidasSapRto> listaVerificarPartidasSapRto = new ArrayList<VerificarPartidasSapRto>();
		List<ConsultarProveedoresSapRto> listaConsultarProveedoresSapRto = new ArrayList<ConsultarProveedoresSapRto>();
		// First documentoCap found in the whole cobro; later ones are ignored, so partidas and
		// proveedor are queried for one document per cobro.
		ShvCobMedioPagoDocumentoCap documentoCap = null;
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();


		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Recorro la lista de transacciones. ", String.valueOf(cobro.getOperacion().getIdOperacion())));

		// recorro todas las transacciones para ver si requiero simular
		// apropiaciones en los cobradores
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {

			ShvCobFactura factura = null;
			factura = transaccion.getFactura();

			// recorrer los medios de pago de la transaccion y agruparlos
			List<ShvCobMedioPago> listaMediosPagoMIC = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Mic
			List<ShvCobMedioPago> listaMediosPagoCalipso = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Calipso
			List<ShvCobMedioPagoShiva> listaMediosPagoShiva = new ArrayList<ShvCobMedioPagoShiva>(); // grupo
			// de
			// medios de pago que le corresponden a Shiva
			List<ShvCobMedioPagoUsuario> listaMediosPagoUsuario = new ArrayList<ShvCobMedioPagoUsuario>(); // grupo
			// de
			// medios de pago que le corresponden a Usuario por ajuste

			ShvCobMedioPago debitoProximaFacturaMic = null;
			ShvCobMedioPago debitoProximaFacturaCalipso = null;
			ShvCobTratamientoDiferencia creditoProximaFacturaMic = null;
			ShvCobTratamientoDiferencia creditoProximaFacturaCalipso = null;
			ShvCobTratamientoDiferencia tratamientoDiferencia = null;

			// si la diferencia el positiva(>0), creditoProximaFacturaMIC
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
				// Tratamientos of the two crédito a próxima factura kinds become cargo requests;
				// any other kind is simulated locally as an apropiación.
				if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
					creditoProximaFacturaMic = transaccion.getTratamientoDiferencia();
				} else if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
					// si la diferencia el positiva(>0), creditoProximaFacturaCalipso
					creditoProximaFacturaCalipso = transaccion.getTratamientoDiferencia();
				} else
					tratamientoDiferencia = transaccion.getTratamientoDiferencia();// recibo
																					// tratamiento
																					// de
																					// diferencia
			}
			// recorro todos los medios de pago de la transaccion para ver que
			// imputaciones son requeridas
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
				// The else-if chain tests the D1P types first, so a D1P medio never lands in the
				// MIC or Calipso list; with two D1P medios of one kind in a transaction, only the
				// last is kept.
				if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					debitoProximaFacturaCalipso = (ShvCobMedioPago) medioPago;
				} else if (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
					// si la diferencia el negativa(<0), este es el medio de
					// pago que se origina para MIC
					debitoProximaFacturaMic = (ShvCobMedioPago) medioPago;
				} else if (medioPago instanceof ShvCobMedioPagoMic) {
					// medios de pago para MIC
					listaMediosPagoMIC.add(medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoCalipso) {
					// medios de pago para Calipso
					listaMediosPagoCalipso.add(medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoShiva) {
					// medios de pago para Shiva
					listaMediosPagoShiva.add((ShvCobMedioPagoShiva) medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoUsuario) {// son
																			// nc
																			// usuario

					listaMediosPagoUsuario.add((ShvCobMedioPagoUsuario) medioPago);

					Set<ShvCobMedioPagoCliente> setClientesmp = ((ShvCobMedioPagoUsuario) medioPago).getListaMedioPagoClientes();
					// The client id comes from the first client the set yields; a client without
					// id leaves idCliente unchanged.
					if (setClientesmp.iterator().hasNext()) {
						ShvCobMedioPagoCliente medioPagoCliente = setClientesmp.iterator().next();

						if (!Validaciones.isObjectNull(medioPagoCliente.getIdClienteLegado()))
							idCliente = new Long(medioPagoCliente.getIdClienteLegado());
					}

					// These checks sit inside the usuario branch, so a documentoCap is picked up
					// only from compensaciones that are handled as ShvCobMedioPagoUsuario.
					if (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
						if (Validaciones.isObjectNull(documentoCap)) {
							documentoCap = ((ShvCobMedioPagoCompensacionLiquidoProducto) medioPago).getDocumentoCap();
						}
					} else if (medioPago instanceof ShvCobMedioPagoCompensacionProveedor) {
						if (Validaciones.isObjectNull(documentoCap)) {
							documentoCap = ((ShvCobMedioPagoCompensacionProveedor) medioPago).getDocumentoCap();
						}
					}
				}
			}

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class,
					Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Comienzo simulación de apropiaciones en los cobradores. ", String.valueOf(cobro.getOperacion().getIdOperacion()),
							String.valueOf(transaccion.getNumeroTransaccion())));

			// simulo Shiva
			if (Validaciones.isCollectionNotEmpty(listaMediosPagoShiva)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de Medios de pago en Shiva. ", String
						.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion.getNumeroTransaccion())));
				// Shiva valores are checked here against their own state and saldo, without a
				// remote call.
				List<ResultadoSimulacion> resultado = simularApropiacionShiva(listaMediosPagoShiva);
				listaResultadoSimulacion.addAll(resultado);

			}

			// simulo apropiacion de medios de pago usuario
			if (Validaciones.isCollectionNotEmpty(listaMediosPagoUsuario)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de Medios de pago de usuario. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				List<ResultadoSimulacion> resultado = simularApropiacionMedioPagoUsuario(listaMediosPagoUsuario);
				listaResultadoSimulacion.addAll(resultado);
			}

			// simulo apropiacion de tratamiento de diferencia
			if (!Validaciones.isObjectNull(tratamientoDiferencia)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de tratamiento de diferencia. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				ResultadoSimulacion resultado = simularApropiacionTratamientoDiferencia(tratamientoDiferencia);
				listaResultadoSimulacion.add(resultado);
			}

			// simulo apropiacion de la factura y medios de pago Calipso
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaCalipso) || (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso))) {

				// A Calipso apropiación is queued when the factura is Calipso or the transaction
				// has Calipso medios, even without any factura.
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class,
						Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de medio de pago y/o factura Calipso. ", String.valueOf(cobro.getOperacion()
								.getIdOperacion()), String.valueOf(transaccion.getNumeroTransaccion())));

				EntradaCalipsoApropiacionWS entradaWS = null;
				// Later assignments win, so the fecha de cobranza comes from the tratamiento, else
				// the factura, else the Calipso crédito, else the MIC crédito. Example: a
				// transaction with a factura and a tratamiento sends the tratamiento's fecha
				// valor.
				Date fechaCobranza = null;
				if (!Validaciones.isObjectNull(creditoProximaFacturaMic))
					fechaCobranza = creditoProximaFacturaMic.getFechaValor();
				if (!Validaciones.isObjectNull(creditoProximaFacturaCalipso))
					fechaCobranza = creditoProximaFacturaCalipso.getFechaValor();
				if (!Validaciones.isObjectNull(factura))
					fechaCobranza = factura.getFechaValor();
				if (!Validaciones.isObjectNull(tratamientoDiferencia))
					fechaCobranza = tratamientoDiferencia.getFechaValor();
				// The request object carries the factura only when it is Calipso, together with
				// the medios to send and the NOTA_CREDITO type.
				ApropiacionCalipsoRto dto = new ApropiacionCalipsoRto();
				if (factura instanceof ShvCobFacturaCalipso) {
					entradaWS = prepararSimulacionApropiacionCalipso(listaMediosPagoCalipso, (ShvCobFacturaCalipso) factura, cobro, fechaCobranza);
					dto.setFactura((ShvCobFacturaCalipso) factura);

				} else {
					entradaWS = prepararSimulacionApropiacionCalipso(listaMediosPagoCalipso, null, cobro, fechaCobranza);
				}

				dto.setEntradaCalipsoApropiacionWS(entradaWS);
				dto.setListaMediosPagoAEnviar(listaMediosPagoCalipso);
				dto.setTipoMedioPagoNotaCredito(tipoMedioPagoDao.buscarMedioPago(TipoMedioPagoEnum.NOTA_CREDITO));
				listaApropiacionCalipsoRto.add(dto);
			}

			// genero el cargo de credito proxima factura
			// caso Calipso
			if (!Validaciones.isObjectNull(creditoProximaFacturaCalipso)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo credito Calipso. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));
				// se debe enviar un Credito
				EntradaCalipsoCargosWS entrada = prepararSimulacionGeneracionCargosCreditoCalipso(creditoProximaFacturaCalipso);
				// The builder returns null for tratamiento kinds other than
				// REINTEGRO_CRED_PROX_FAC_CLP, hence the guard before queuing.
				if (entrada != null) {
					GeneracionCargoCalipsoRto dto = new GeneracionCargoCalipsoRto();
					dto.setEntradaCalipsoGeneracionCargosWs(entrada);
					dto.setOperacionTransaccionFormateado(creditoProximaFacturaCalipso.getTransaccion().getOperacionTransaccionFormateado());
					// tipoDebito separates crédito cargos from the débito cargos queued below for
					// D1P medios.
					dto.setTipoDebito(false);
					listaGeneracionCargoCalipsoRto.add(dto);
				}

			}

			// genero el medio de pago para Calipso débito proxima factura
			// originado
			// por un MedioPagoDebitoProximaFactura Calipso
			if (!Validaciones.isObjectNull(debitoProximaFacturaCalipso)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo debito Calipso. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				EntradaCalipsoCargosWS entrada = prepararSimulacionGeneracionCargosDebitoCalipso((ShvCobMedioPagoDebitoProximaFacturaCalipso) debitoProximaFacturaCalipso);
				GeneracionCargoCalipsoRto dto = new GeneracionCargoCalipsoRto();
				dto.setEntradaCalipsoGeneracionCargosWs(entrada);
				dto.setOperacionTransaccionFormateado(((ShvCobMedioPagoDebitoProximaFacturaCalipso) debitoProximaFacturaCalipso).getTransaccion().getOperacionTransaccionFormateado());
				dto.setTipoDebito(true);
				listaGeneracionCargoCalipsoRto.add(dto);

			}

			// simulo la apropiacion en Mic si existen medios de pago Mic
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaMic) || (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC))) {

				// MIC mirrors Calipso: a MIC factura, MIC medios, or both queue a single
				// apropiación for the transaction.
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de medio de pago y/o factura MIC. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));
				MicTransaccionADCDto entradaMicApropiacionJms = null;
				if (factura instanceof ShvCobFacturaMic) {

					entradaMicApropiacionJms = prepararSimulacionApropiacionMic(listaMediosPagoMIC, (ShvCobFacturaMic) factura, cobro);
				} else {
					entradaMicApropiacionJms = prepararSimulacionApropiacionMic(listaMediosPagoMIC, null, cobro);

				}

				ApropiacionMicRto dto = new ApropiacionMicRto();
				// The factura is attached only when it is MIC; a Calipso factura in the same
				// transaction is covered by the Calipso request.
				dto.setFactura(factura instanceof ShvCobFacturaMic ? (ShvCobFacturaMic) factura : null);
				dto.setEntradaMicApropiacionJms(entradaMicApropiacionJms);
				dto.setListaMediosPagoAEnviar(listaMediosPagoMIC);
				listaApropiacionMicRto.add(dto);
			}

			// genero el cargo de credito proxima factura caso MIC
			if (!Validaciones.isObjectNull(creditoProximaFacturaMic)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo credito Mic. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				MicTransaccionGeneracionCargosDto entradaMicGeneracionCargoJms = prepararSimulacionGeneracionCargosCreditoMic(creditoProximaFacturaMic);
				GeneracionCargoMicRto dto = new GeneracionCargoMicRto();
				dto.setEntradaMicGeneracionCargosJms(entradaMicGeneracionCargoJms);
				dto.setOperacionTransaccionFormateado(creditoProximaFacturaMic.getTransaccion().getOperacionTransaccionFormateado());
				dto.setTipoDebito(false);
				listaGeneracionCargoMicRto.add(dto);

			}
			// genero el medio de pago para Mic débito proxima factura
			// originado
			// por un MedioPagoDebitoProximaFactura Mic
			if (!Validaciones.isObjectNull(debitoProximaFacturaMic)) {

				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
						"(idOperacion: {0} nroTransaccion: {1}) Simulo generacion cargo debito Mic. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
								.getNumeroTransaccion())));

				MicTransaccionGeneracionCargosDto entradaMicGeneracionCargoJms = prepararSimulacionGeneracionCargosDebitoMic((ShvCobMedioPagoDebitoProximaFacturaMic) debitoProximaFacturaMic);
				GeneracionCargoMicRto dto = new GeneracionCargoMicRto();
				dto.setEntradaMicGeneracionCargosJms(entradaMicGeneracionCargoJms);
				dto.setOperacionTransaccionFormateado(((ShvCobMedioPagoDebitoProximaFacturaMic) debitoProximaFacturaMic).getTransaccion().getOperacionTransaccionFormateado());
				dto.setTipoDebito(true);
				listaGeneracionCargoMicRto.add(dto);
			}

			// simular factura de Usuario
			if (!Validaciones.isObjectNull(factura)) {
				// Usuario facturas need no remote call and receive an OK result immediately.
				if (factura instanceof ShvCobFacturaUsuario) {

					Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
							"(idOperacion: {0} nroTransaccion: {1}) Simulo apropiacion de factura de usuario. ", String.valueOf(cobro.getOperacion().getIdOperacion()), String.valueOf(transaccion
									.getNumeroTransaccion())));

					List<ResultadoSimulacion> resultado = simularApropiacionFacturaUsuario((ShvCobFacturaUsuario) factura);
					listaResultadoSimulacion.addAll(resultado);
				}

			}
		}

		// Partidas of the documentoCap are sent for verification once per cobro, keyed by the
		// seven-digit operación id.
		if (!Validaciones.isObjectNull(documentoCap)) {

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
					"(idOperacion: {0} nroTransaccion: -) Simulo generacion de documento K2 en SAP. ", String.valueOf(cobro.getOperacion().getIdOperacion())));

			EntradaSapVerificacionPartidasWS entradaSapVerificacionPartidas = prepararSimulacionVerificarPartidasSap(documentoCap, cobro.getOperacion().getIdOperacion());
			if (entradaSapVerificacionPartidas != null) {
				VerificarPartidasSapRto dto = new VerificarPartidasSapRto();
				dto.setEntradaSapVerificacionPartidas(entradaSapVerificacionPartidas);
				dto.setOperacionFormateado(Utilidad.rellenarCerosIzquierda(String.valueOf(cobro.getOperacion().getIdOperacion()), 7));

				listaVerificarPartidasSapRto.add(dto);

			}

		}
		// consulto en SAP el estado del proveedor
		if (!Validaciones.isObjectNull(documentoCap)) {

			Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
					"(idOperacion: {0} nroTransaccion: -) Voy a buscar el estado del proveedor en SAP. ", String.valueOf(cobro.getOperacion().getIdOperacion())));

			EntradaSapConsultaProveedoresWS entradaSapConsultaProveedores = new EntradaSapConsultaProveedoresWS();

			// The CUIT is that of idCliente within this cobro; if no client or CUIT is found the
			// request is still queued, with its CUIT list left as the constructor leaves it.
			try {
				// buscar el cuit correspondiente al idCliente
				ShvCobEdCliente cliente = cobroOnlineClienteDao.buscarClientePorIdCobroYIdClienteLegado(cobro.getIdCobro(), idCliente);
				if (!Validaciones.isObjectNull(cliente) && !Validaciones.isNullOrEmpty(cliente.getCuit())) {

					List<String> listaCuit = new ArrayList<String>();
					listaCuit.add(cliente.getCuit());

					entradaSapConsultaProveedores.setListaCuits(listaCuit);
					entradaSapConsultaProveedores.setListaCuits(entradaSapConsultaProveedores.getListaCuits());
				}
			} catch (PersistenciaExcepcion e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}

			if (entradaSapConsultaProveedores != null) {
				ConsultarProveedoresSapRto dto = new ConsultarProveedoresSapRto();
				dto.setEntradaSapConsultaProveedoresWS(entradaSapConsultaProveedores);
				dto.setOperacionFormateado(Utilidad.rellenarCerosIzquierda(String.valueOf(cobro.getOperacion().getIdOperacion()), 7));
				dto.setIdOperacion(cobro.getOperacion().getIdOperacion());

				listaConsultarProveedoresSapRto.add(dto);

			}

		}

		// llamo al executor para invocar a los WS de Mic, Calipso y SAP
		String idOperacion = Utilidad.rellenarCerosIzquierda(cobro.getOperacion().getIdOperacion().toString(), 7);
		// Requests run under the workflow's creating user and the seven-digit operación id.
		String usuario = cobro.getWorkflow().getUsuarioAlta();
		CobroSimulacionExecutor cobroSimulacionExcecutor = new CobroSimulacionExecutor(usuario, idOperacion);
		// The Deimos slot is null in this round, because Deimos requests depend on the
		// migradoDeimos flags this round returns.
		cobroSimulacionExcecutor.inicializarListas(listaApropiacionCalipsoRto, listaApropiacionMicRto, listaGeneracionCargoCalipsoRto, listaGeneracionCargoMicRto, null,
				listaVerificarPartidasSapRto, listaConsultarProveedoresSapRto);
		List<ResultadoSimulacion> listaResultadoSimulacionHilos = cobroSimulacionExcecutor.ejecutarSimulacion();
		// Local results and executor results are applied together in the next step.
		listaResultadoSimulacion.addAll(listaResultadoSimulacionHilos);

		// actualizar informacion en el cobro del WS de Mic, Calipso, Shiva y
		// campos de Usuario
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
				"(idOperacion: {0}) Actualizo la info del cobro, post simulacion Mic/Calipso ", String.valueOf(cobro.getOperacion().getIdOperacion())));
		// Applies every round-one result, local and remote, to facturas, medios and tratamientos,
		// and appends any exchange-difference transactions.
		cobro = actualizarCobroPostSimulacion(listaResultadoSimulacion, cobro);
		// calcular saldo actual
		cobro = calcularSaldoActualMonedaOrigen(cobro);

		// una vez que tengo la respuesta, debo consultar la nota de credito de
		// deimos
		// recorro todas las transacciones
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			// Round two walks the transactions again, including the exchange-difference ones just
			// appended, and regroups their MIC and Calipso medios.
			ShvCobFactura factura = transaccion.getFactura();

			// recorrer los medios de pago de la transaccion y agruparlos
			List<ShvCobMedioPago> listaMediosPagoMIC = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Mic
			List<ShvCobMedioPago> listaMediosPagoCalipso = new ArrayList<ShvCobMedioPago>(); // grupo
			// de
			// medios de pago que le corresponden a Calipso
			// recorro todos los medios de pago de la transaccion para ver que
			// imputaciones son requeridas
			for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {

				if (medioPago instanceof ShvCobMedioPagoMic) {
					// medios de pago para MIC
					listaMediosPagoMIC.add(medioPago);
				} else if (medioPago instanceof ShvCobMedioPagoCalipso) {
					// medios de pago para Calipso
					listaMediosPagoCalipso.add(medioPago);
				}
			}

			// agregar a los medios de pago los dato obtenidos en la simulacion
			// NC Calipso
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaCalipso) || (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso))) {

				if (factura instanceof ShvCobFacturaCalipso) {
					// Only the executor results are passed, since actualizarInformacionDeimos
					// reads migradoDeimos from MIC and Calipso result types only.
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoCalipso, (ShvCobFacturaCalipso) factura);
				} else {
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoCalipso, null);
				}
			}
			// agregar a los medios de pago los dato obtenidos en la simulacion
			// NC Mic
			if ((!Validaciones.isObjectNull(factura) && factura instanceof ShvCobFacturaMic) || (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC))) {

				if (factura instanceof ShvCobFacturaMic) {
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoMIC, (ShvCobFacturaMic) factura);
				} else {
					actualizarInformacionDeimos(listaResultadoSimulacionHilos, listaMediosPagoMIC, null);
				}
			}

			// Deimos
			EntradaDeimosApropiacionWS entradaDeimos = prepararSimulacionApropiacionDeimos(transaccion);
			// The Deimos request is built after the flags are set, since it includes only items
			// flagged migradoDeimos SI; a null means nothing to send for this transaction.
			if (entradaDeimos != null) {
				ApropiacionDeimosRto dto = new ApropiacionDeimosRto();
				dto.setEntradaDeimosApropiacionWS(entradaDeimos);
				listaApropiacionDeimosRto.add(dto);
			}

		}

		// A second executor runs only the Deimos requests, with every other list null.
		CobroSimulacionExecutor cobroSimulacionDeimosExcecutor = new CobroSimulacionExecutor(usuario, idOperacion);
		cobroSimulacionDeimosExcecutor.inicializarListas(null, null, null, null, listaApropiacionDeimosRto, null, null);
		List<ResultadoSimulacion> listaResultadoSimulacionDeimos = cobroSimulacionDeimosExcecutor.ejecutarSimulacion();

		// actualizar informacion en el cobro del WS de Deimos
		Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes(
				"(idOperacion: {0}) Actualizo la info del cobro, post simulacion Deimos. ", String.valueOf(cobro.getOperacion().getIdOperacion())));
		// Deimos results replace the status message of each matching factura or medio, because
		// actualizarInformacionMensajeEstado overwrites rather than appends.
		cobro = actualizarCobroPostSimulacion(listaResultadoSimulacionDeimos, cobro);

		return cobro;

	}

	/**
	 * Copia el indicador de migrado a Deimos informado por la simulacion
	 * a la factura y a los medios de pago que correspondan.
	 */
	private void actualizarInformacionDeimos(List<ResultadoSimulacion> resultado, List<ShvCobMedioPago> listaMediosPagoAEnviar, ShvCobFactura factura) {
		// Copies migradoDeimos from MIC and Calipso apropiación results: onto the factura when the
		// result's idOperacionShiva equals, ignoring case, the formatted operación-transacción of
		// the factura's transaction, and onto each medio of the same system whose transaction
		// number and idBusquedaRespuestaCobrador match. A null flag changes nothing.
		for (ResultadoSimulacion resultadoSimulacion : resultado) {
			SiNoEnum siNoEnum = null;
			if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaMic) {
				siNoEnum = ((ResultadoSimulacionApropiacionFacturaMic) resultadoSimulacion).getMigradoDeimos();
			}
			
			if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaCalipso) {
				siNoEnum = ((ResultadoSimulacionApropiacionFacturaCalipso) resultadoSimulacion).getMigradoDeimos();
			}
			
			if (!Validaciones.isObjectNull(factura) && !Validaciones.isObjectNull(siNoEnum)) {
				if (resultadoSimulacion.getIdOperacionShiva().equalsIgnoreCase(factura.getTransaccion().getOperacionTransaccionFormateado())) {
					factura.setMigradoDeimos(siNoEnum);
				}
			}
			
			if(Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
				for (ShvCobMedioPago medioPago : listaMediosPagoAEnviar ) {
					// Reset for each medio so a flag read for the factura or an earlier medio
					// cannot carry over to the next one.
					siNoEnum=null;
					
					if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoMic && medioPago instanceof ShvCobMedioPagoMic) {
						final ResultadoSimulacionApropiacionMedioPagoMic rs = ((ResultadoSimulacionApropiacionMedioPagoMic)resultadoSimulacion);
						siNoEnum = rs.getMigradoDeimos();
						if (medioPago.getTransaccion().getNumeroTransaccion().compareTo(rs.getNumeroTransaccion()) == 0
								&& medioPago.getIdBusquedaRespuestaCobrador().equals(rs.getIdBusquedaRespuestaCobrador()) && !Validaciones.isObjectNull(siNoEnum)) {
							medioPago.setMigradoDeimos(siNoEnum);
						}
					}
					
					if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoCalipso && medioPago instanceof ShvCobMedioPagoCalipso) {
						final ResultadoSimulacionApropiacionMedioPagoCalipso rs = ((ResultadoSimulacionApropiacionMedioPagoCalipso)resultadoSimulacion);
						siNoEnum = rs.getMigradoDeimos();
						if (medioPago.getTransaccion().getNumeroTransaccion().compareTo(rs.getNumeroTransaccion()) == 0
								&& medioPago.getIdBusquedaRespuestaCobrador().equals(rs.getIdBusquedaRespuestaCobrador()) && !Validaciones.isObjectNull(siNoEnum) ) {
							medioPago.setMigradoDeimos(siNoEnum);
						}
					}
				}
				
			}
		}
	}

	/*
	 * ********************************************
	 * ACTUALIZAR COBRO POST SIMULACION - INICIO ** METODOS PRIVADOS **
	 * *******************************************
	 */

	/**
	 * Actualiza las transacciones del cobro con los resultados de la simulacion
	 * y agrega las transacciones de diferencia de cambio generadas.
	 */
	private ShvCobCobro actualizarCobroPostSimulacion(List<ResultadoSimulacion> listaResultadoSimulacion,
	                                                  ShvCobCobro cobro) throws NegocioExcepcion {
		// For each transaction, the tratamiento or else the factura is updated, then each medio.
		// Exchange-difference transactions are collected and added after the loop instead of into
		// the set being iterated.
		Collection<ShvCobTransaccion> listaTransaccionesDiferenciaCambioGenerdas = null;
		Collection<ShvCobTransaccion> listaTransaccionesDiferenciaCambioAlmacenadas = new ArrayList<ShvCobTransaccion>();

		// Recorro las transacciones
		for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
			// Si la transaccion es una diferencia de cambio
			if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class,	Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Actualizo info tratamiento de diferencia. ",
						                                                        String.valueOf(cobro.getOperacion().getIdOperacion()),
						                                                        String.valueOf(transaccion.getNumeroTransaccion())));
				actualizarTratamientoDiferneciaDeTransaccionPostSimulacion(listaResultadoSimulacion,
						transaccion.getTratamientoDiferencia());
			}
			// Si la transaccion es factura
			else if (!Validaciones.isObjectNull(transaccion.getFactura())) {
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Actualizo info tratamiento de factura. ",
						                                                            String.valueOf(cobro.getOperacion().getIdOperacion()),
						                                                            String.valueOf(transaccion.getNumeroTransaccion())));
				// New transactions are numbered after the existing ones plus those already
				// generated. Example: with 5 transactions the first generated one gets 6; the next
				// factura then counts 6 and its transaction gets 7.
				int cantidadTransaccionesActual = cobro.getOperacion().getTransacciones().size()+ listaTransaccionesDiferenciaCambioAlmacenadas.size();
				listaTransaccionesDiferenciaCambioGenerdas=actualizarFacturasDeTransaccionPostSimulacion(listaResultadoSimulacion,transaccion.getFactura(),cantidadTransaccionesActual);
				if (Validaciones.isCollectionNotEmpty(listaTransaccionesDiferenciaCambioGenerdas)) {
					listaTransaccionesDiferenciaCambioAlmacenadas.addAll(listaTransaccionesDiferenciaCambioGenerdas);
				}
			}

			// Recorro los medios de pago
			for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
				Traza.auditoria(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0} nroTransaccion: {1}) Actualizo info tratamiento de medio de pago. ",
						                                                            String.valueOf(cobro.getOperacion().getIdOperacion()),
						                                                            String.valueOf(transaccion.getNumeroTransaccion())));
				actualizarMediosPagoDeTransaccionPostSimulacion(listaResultadoSimulacion, medioPago);
			}
		}

		if (Validaciones.isCollectionNotEmpty(listaTransaccionesDiferenciaCambioAlmacenadas)) {
			// Appended once, after every original transaction has been processed, so none of them
			// is visited by the loop above.
			cobro.getOperacion().getTransacciones().addAll(listaTransaccionesDiferenciaCambioAlmacenadas);
		}

		return cobro;
	}

	/**
	 * Calcula el saldo actual en moneda origen pesificado a la fecha de cobro
	 * que tienen informado las facturas, validando que el monto no supere el
	 * saldo de la factura
	 * 
	 * @param cobro Datos de la operacion
	 * @return cobro Operacion con datos actualizados
	 */
	private ShvCobCobro calcularSaldoActualMonedaOrigen(ShvCobCobro cobro) {
		// For a PES cobro, DOL Calipso facturas paid over consecutive transactions are chained by
		// legal number: each later piece's moneda-origen saldo becomes the previous saldo minus
		// the previous applied amount. Example: saldo 1000 with 600 applied leaves 400; if the
		// next piece applies 500 it is set to ERR.
		BigDecimal saldoActualMonedaOrigenFacturaPagoAnterior = null;
		BigDecimal importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = null;
		String numeroLegalFacturaAnterior = null;
		
		// The set from getTransaccionesSinDifCambio is reordered with
		// ComparatorOrdenSimulacionShvCobTransaccion; the chaining depends on that order placing
		// the pieces of one factura consecutively.
		Set<ShvCobTransaccion> listaTransaccionesSinDifCambio = new TreeSet<ShvCobTransaccion>(new ComparatorOrdenSimulacionShvCobTransaccion());
		listaTransaccionesSinDifCambio.addAll(cobro.getOperacion().getTransaccionesSinDifCambio());
		
		for (ShvCobTransaccion transaccion : listaTransaccionesSinDifCambio) {
			// Si tiene factura y no tiene error
			if (!Validaciones.isObjectNull(transaccion.getFactura()) 
					&& !TipoMensajeEstadoEnum.ERR.equals(transaccion.getTipoMensajeEstado())) {
				// Solo si es facturaCalipso
				if (transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
					ShvCobFacturaCalipso facturaActual = (ShvCobFacturaCalipso) transaccion.getFactura();
					// Valido que exista informacion necesaria para el calculo y no tenga ya error
					boolean existeFacturaSinError = !TipoMensajeEstadoEnum.ERR.equals(facturaActual.getTipoMensajeEstado());
					// Both moneda-origen values come from the Calipso result; without either one
					// the piece is only logged and the chain is not touched.
					boolean existeSaldoActualMonedaOrigen = !Validaciones.isObjectNull(facturaActual.getSaldoActualMonedaOrigen());
					boolean existeImporteAplicadoFechaEmisionMonedaOrigen = !Validaciones.isObjectNull(facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen());
					
					if (existeFacturaSinError && existeSaldoActualMonedaOrigen && existeImporteAplicadoFechaEmisionMonedaOrigen) {
						// Only PES operations on DOL facturas are chained; other currency pairs
						// leave the saldos untouched.
						if (MonedaEnum.PES.equals(cobro.getMonedaOperacion()) && MonedaEnum.DOL.equals(facturaActual.getMoneda())) {
							// Guardo los datos de la factura para el calculo
							// de la siguiente transaccion sobre la misma factura
							if (Validaciones.isObjectNull(numeroLegalFacturaAnterior)) {
								// The first qualifying factura only records the baseline for the
								// chain.
								saldoActualMonedaOrigenFacturaPagoAnterior = facturaActual.getSaldoActualMonedaOrigen();
								importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen();
								numeroLegalFacturaAnterior = Utilidad.obtenerNumeroLegalFormateado(facturaActual);
							} else if (numeroLegalFacturaAnterior.equals(Utilidad.obtenerNumeroLegalFormateado(facturaActual))) {

								facturaActual.setSaldoActualMonedaOrigen(
										saldoActualMonedaOrigenFacturaPagoAnterior.subtract(importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior));
								// A chained piece that applies more than the saldo left is flagged
								// ERR, and the new text is appended after any existing message.
								if (facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen().compareTo(facturaActual.getSaldoActualMonedaOrigen()) > 0) {
									facturaActual.setTipoMensajeEstado(TipoMensajeEstadoEnum.ERR);

									StringBuffer detalleMensaje = new StringBuffer("");

									if (!Validaciones.isObjectNull(facturaActual.getMensajeEstado()) && !"".equals(facturaActual.getMensajeEstado().trim())) {
										detalleMensaje.append(facturaActual.getMensajeEstado()).append("<br>");
									}

									// Calculo saldo actual pesificado a la fecha de cobro
									BigDecimal saldoActualPesificadoAFechaCobro = facturaActual.getSaldoActualMonedaOrigen()
											.multiply(facturaActual.getTipoDeCambioFechaCobro());

									
									// The message shows the remaining saldo in pesos:
									// moneda-origen saldo times the cobro-date rate, formatted
									// with two decimals.
									detalleMensaje.append(TipoMensajeEstadoEnum.ERR.getDescripcion()).append("! ").append(
											Utilidad.reemplazarMensajes(
													Propiedades.MENSAJES_PROPIEDADES.getString("cobros.warning.simulacion.montoMaximoDeImputacionSobrepasado"),
													Utilidad.formatCurrency(saldoActualPesificadoAFechaCobro, 2)));
									facturaActual.setMensajeEstado(detalleMensaje.toString());
								}
								// The piece becomes the baseline for the next piece of the same
								// factura, even when it was just flagged.
								saldoActualMonedaOrigenFacturaPagoAnterior = facturaActual.getSaldoActualMonedaOrigen();
								importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen();
								numeroLegalFacturaAnterior = Utilidad.obtenerNumeroLegalFormateado(facturaActual);
							} else {
								// A different invoice ends the previous chain and is stored as the
								// baseline of a new chain.
								saldoActualMonedaOrigenFacturaPagoAnterior = facturaActual.getSaldoActualMonedaOrigen();
								importeAplicadoFechaEmisionMonedaOrigenFacturaPagoAnterior = facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen();
								numeroLegalFacturaAnterior = Utilidad.obtenerNumeroLegalFormateado(facturaActual);
							}
						}
					} else {
						//Si no existe la informacion necesaria para realizar el calculo mostrara un error
						Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Error/Warning en calcularSaldoActualMonedaOrigen.",
								String.valueOf(cobro.getOperacion().getIdOperacion())));
						Traza.error(CobroBatchSimulacionServicioImpl.class, "    Numero de transaccion: " + facturaActual.getTransaccion().getNumeroTransaccion());
						Traza.error(CobroBatchSimulacionServicioImpl.class, "                  Factura: " + Utilidad.obtenerNumeroLegalFormateado(facturaActual));
						Traza.error(CobroBatchSimulacionServicioImpl.class, "                           Saldo actual moneda origen: " + facturaActual.getSaldoActualMonedaOrigen());
						Traza.error(CobroBatchSimulacionServicioImpl.class, "       Importe aplicado a fecha emision moneda origen: " + facturaActual.getImporteAplicadoAFechaEmisionMonedaOrigen());
						Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) El calculo de saldos no ha sido realizado por no tener info suficiente.",
								String.valueOf(cobro.getOperacion().getIdOperacion())));
						Traza.error(CobroBatchSimulacionServicioImpl.class," ");
					}
				}
			} else {
				// Muestro en el log el error, sin validar si tiene error o no el saldo actual moneda origen y la imputacion a fecha de cobro
				if (!Validaciones.isObjectNull(transaccion.getFactura())) {
					// Transactions without a factura are skipped silently; those with a factura
					// but already in ERR are only logged and do not break the chain.
					Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) Error/Warning en calcularSaldoActualMonedaOrigen.",
							String.valueOf(cobro.getOperacion().getIdOperacion())));
					Traza.error(CobroBatchSimulacionServicioImpl.class, "    Numero de transaccion: " + transaccion.getNumeroTransaccion());
					Traza.error(CobroBatchSimulacionServicioImpl.class, "      Tipo mensaje estado: " + transaccion.getTipoMensajeEstado());
					Traza.error(CobroBatchSimulacionServicioImpl.class, "           Mensaje estado: " + transaccion.getMensajeEstado());
					Traza.error(CobroBatchSimulacionServicioImpl.class, Utilidad.reemplazarMensajes("(idOperacion: {0}) El calculo de saldos no ha sido realizado por no tener info suficiente.",
							String.valueOf(cobro.getOperacion().getIdOperacion())));
					Traza.error(CobroBatchSimulacionServicioImpl.class," ");
				}
			}
		}

		return cobro;
	}

	/**
	 * Actualiza el tratamiento de diferencia con los resultados de la
	 * simulacion de su misma transaccion.
	 */
	private void actualizarTratamientoDiferneciaDeTransaccionPostSimulacion(List<ResultadoSimulacion> listaResultadoSimulacion,
	                                                                        ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion {
		// Results are matched to the tratamiento by transaction number only, so every result of
		// that transaction is applied and the last matching one sets the final status.
		for (ResultadoSimulacion resultadoSimulacion : listaResultadoSimulacion) {
			if (tratamientoDiferencia.getTransaccion().getNumeroTransaccion().equals(resultadoSimulacion.getNumeroTransaccion())) {
				if (resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoCreditoCalipso) {
					/*
					 * GENERACION CARGO CREDITO CALIPSO
					 */
					ResultadoSimulacionGeneracionCargoCreditoCalipso resultadoGenCargoCreditoCalipso = (ResultadoSimulacionGeneracionCargoCreditoCalipso) resultadoSimulacion;

					// Actualizo estados del tratamiento de la diferencia
					actualizarInformacionMensajeEstado(resultadoGenCargoCreditoCalipso.getListaRespuestasInvocacion(),
							tratamientoDiferencia);

					// Si no hubo error actualiza el monto de intereses generado
					if (!TipoMensajeEstadoEnum.ERR.equals(tratamientoDiferencia.getTipoMensajeEstado())) {
						// Copiar los intereses bonificados, generados y
						// trasladados
						tratamientoDiferencia.setCobradorInteresesBonificados(resultadoGenCargoCreditoCalipso.getInteresesBonificados());
						// The generated amount takes the value reported as trasladados, the same
						// source used for the trasladados field on the next line.
						tratamientoDiferencia.setCobradorInteresesGenerados(resultadoGenCargoCreditoCalipso.getInteresesTrasladados());
						tratamientoDiferencia.setCobradorInteresesTrasladados(resultadoGenCargoCreditoCalipso.getInteresesTrasladados());

					}
				} else if (resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoCreditoMic) {
					/*
					 * GENERACION CARGO CREDITO MIC
					 */
					ResultadoSimulacionGeneracionCargoCreditoMic resultadoGenCargoCreditoMic = (ResultadoSimulacionGeneracionCargoCreditoMic) resultadoSimulacion;

					// Actualizo estados del tratamiento de la diferencia
					actualizarInformacionMensajeEstado(resultadoGenCargoCreditoMic.getListaRespuestasInvocacion(),
							tratamientoDiferencia);

					// Si no hubo error actualiza el monto de intereses generado
					if (!TipoMensajeEstadoEnum.ERR.equals(tratamientoDiferencia.getTipoMensajeEstado())) {
						// Copiar los intereses bonificados, generados y
						// trasladados
						tratamientoDiferencia.setCobradorInteresesBonificados(resultadoGenCargoCreditoMic.getInteresesBonificados());
						tratamientoDiferencia.setCobradorInteresesGenerados(resultadoGenCargoCreditoMic.getInteresesTrasladados());
						tratamientoDiferencia.setCobradorInteresesTrasladados(resultadoGenCargoCreditoMic.getInteresesTrasladados());
					}

					/*
					 * Busca y completa el numero de acuerdo activo y fecha
					 * activacion si corresponde
					 */
					if (resultadoGenCargoCreditoMic.isRequiereBuscarAcuerdoActivo()) {
						// When the cobrador asks for an active acuerdo, one is looked up and
						// suggested even if the result left an error.
						autoCompletarAcuerdoActivoMic(tratamientoDiferencia);
					}
				} else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionTratamientoDiferencia) {
					/*
					 * APROPIACION TRATAMIENTO DIFERENCIA
					 */
					ResultadoSimulacionApropiacionTratamientoDiferencia resultadoApropTratamDif = (ResultadoSimulacionApropiacionTratamientoDiferencia) resultadoSimulacion;

					// Actualizo estados del tratamiento de la diferencia
					actualizarInformacionMensajeEstado(resultadoApropTratamDif.getListaRespuestasInvocacion(),
							tratamientoDiferencia);
				}
			}
		}
	}


	/*
	 * ********************************************
	 * ACTUALIZAR COBRO POST SIMULACION - FIN * METODOS PRIVADOS * FIN
	 * *******************************************
	 */


    /**
     * Actualiza la factura con los resultados de la simulacion y genera las nuevas
     * transacciones por diferencia de cambio.
     *
     * @param listaResultadoSimulacion -- List<ResultadoSimulacion> -- Lista Resultado Simulacion
     * @param factura -- ShvCobFactura -- Factura
     * @param cantTransaccionesActual -- int -- Cantidad Transacciones Actual
     * @return Collection<ShvCobTransaccion> -- nuevas transacciones por diferencia de cambio, o null si no hay
     * @throws NegocioExcepcion Excepcion en Negocio
     */
    private Collection<ShvCobTransaccion> actualizarFacturasDeTransaccionPostSimulacion(
            List<ResultadoSimulacion> listaResultadoSimulacion, ShvCobFactura factura,
            int cantTransaccionesActual) throws NegocioExcepcion {

        // Returns null when no exchange-difference transaction is produced. Results are matched by
        // transaction number and then by type: Calipso and MIC apropiación results update status
        // and interest, Deimos document results update status only for the factura they name, and
        // usuario results match by idFactura.
        Collection<ShvCobTransaccion> nuevasTransaccionesPorDifCambio = null;

        for (ResultadoSimulacion resultadoSimulacion : listaResultadoSimulacion) {
            if (factura.getTransaccion().getNumeroTransaccion().equals(resultadoSimulacion.getNumeroTransaccion())) {

                if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaCalipso) {

                    ResultadoSimulacionApropiacionFacturaCalipso resultadoApropFacturaCalipso =
                            (ResultadoSimulacionApropiacionFacturaCalipso) resultadoSimulacion;

                    // Actualiza el Mensaje Estado del objeto persistente:
                    actualizarInformacionMensajeEstado(
                            resultadoApropFacturaCalipso.getListaRespuestasInvocacion(), factura);

                    // Exchange data and interest are copied only when the result did not leave the
                    // factura in ERR.
                    if (!TipoMensajeEstadoEnum.ERR.equals(factura.getTipoMensajeEstado())) {

                        ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;

                        // Bonified, generated and trasladados interest, the applied amounts in
                        // both currencies and both exchange rates all come from the result.
                        facturaCalipso.setCobradorInteresesBonificados(resultadoApropFacturaCalipso
                                .getInteresesBonificados());
                        facturaCalipso.setCobradorInteresesGenerados(resultadoApropFacturaCalipso
                                .getInteresesTrasladados());
                        facturaCalipso.setCobradorInteresesTrasladados(resultadoApropFacturaCalipso
                                .getInteresesTrasladados());
                        facturaCalipso
                                .setImporteAplicadoAFechaEmisionMonedaOrigen(resultadoApropFacturaCalipso
                                        .getImporteAplicadoAFechaEmisionMonedaOrigen());
                        facturaCalipso
                                .setImporteAplicadoAFechaEmisionMonedaPesos(resultadoApropFacturaCalipso
                                        .getImporteAplicadoAFechaEmisionMonedaPesos());
                        facturaCalipso.setTipoDeCambioFechaCobro(resultadoApropFacturaCalipso
                                .getTipoDeCambioFechaCobro());
                        facturaCalipso.setTipoDeCambioFechaEmision(resultadoApropFacturaCalipso
                                .getTipoDeCambioFechaEmision());

                        // Update the interest treatment of the transaction:
                        cobroBatchServicio.actualizarTratamientoInteresesTransaccion(facturaCalipso
                                .getTransaccion());

                        // Agrega la nueva transaccion nota de credito:
                        if (!Validaciones.isObjectNull(resultadoApropFacturaCalipso
                                .getNotaCreditoPorDiferenciaCambio())) {

                            // A nota de crédito por diferencia de cambio yields one new
                            // transaction holding a copy of the factura, copies of every medio of
                            // the original transaction, and the nota de crédito itself.
                            ShvCobMedioPagoNotaCreditoCalipso notaCredito = resultadoApropFacturaCalipso
                                    .getNotaCreditoPorDiferenciaCambio();

                            // The nota de crédito takes the factura's client and cobro, and the
                            // factura's cuenta cobranza as its parent document.
                            notaCredito.setIdClienteLegado(factura.getIdClienteLegado());
                            notaCredito.setIdCobro(factura.getIdCobro());
                            notaCredito.setIdDocumentoCuentaCobranzaPadre(facturaCalipso.getIdDocumentoCuentaCobranza());

                            ShvCobTransaccion transaccionDifCambio = new ShvCobTransaccion();
                            // DIFERENCIA_DE_CAMBIO_SIM plus the parent number and parent
                            // fictitious number tie the new transaction to the one whose factura
                            // produced it; it also takes the parent's group and automatic
                            // imputación.
                            transaccionDifCambio.setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM);
                            transaccionDifCambio.setNumeroTransaccion(cantTransaccionesActual + 1);
                            transaccionDifCambio.setNumeroTransaccionFicticio(cantTransaccionesActual + 1);
                            transaccionDifCambio.setOperacion(factura.getTransaccion().getOperacion());
                            transaccionDifCambio.setNumeroTransaccionPadre(factura.getTransaccion()
                                    .getNumeroTransaccion());
                            transaccionDifCambio.setNumeroTransaccionPadreFicticio(factura.getTransaccion()
                                    .getNumeroTransaccionFicticio());
                            transaccionDifCambio.setGrupo(factura.getTransaccion().getGrupo());
                            transaccionDifCambio.setIdSociedad(factura.getSociedad());
                            transaccionDifCambio.setSistema(factura.getSistemaOrigen());
                            transaccionDifCambio.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);

                            try {

                                // Agrega una nueva factura con datos de la diferencia de cambio:
                                ShvCobFacturaCalipso copiaFactura = (ShvCobFacturaCalipso) Utilidad.clonarObjeto(factura);

                                // A null id makes the copy a new factura; it charges the pesos
                                // amount applied at emission date and starts in OK state.
                                copiaFactura.setIdFactura(null);
                                copiaFactura.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                copiaFactura.setImporteCobrar(copiaFactura.getImporteAplicadoAFechaEmisionMonedaPesos());
                                copiaFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
                                copiaFactura.setTransaccion(transaccionDifCambio);
                                copiaFactura.setSociedad(SociedadEnum.TELECOM);

                                // The copy is passed to
                                // limpiarCamposCopiaDocumentoAplicacionPorDifCambio after the
                                // values above are set and before it joins the transaction.
                                cobroBatchSoporteServicio
                                        .limpiarCamposCopiaDocumentoAplicacionPorDifCambio(copiaFactura);

                                transaccionDifCambio.getShvCobFactura().add(copiaFactura);

                                // Agrega nuevos medios de pago con datos de la difencia de cambio:
                                for (ShvCobMedioPago medioPagoOriginal : factura.getTransaccion().getShvCobMedioPago()) {

                                    ShvCobMedioPago copiaMedioPago =
                                            (ShvCobMedioPago) Utilidad.clonarObjeto(medioPagoOriginal);

                                    // Usuario medio copies get new client entries carrying only
                                    // the legacy client id, each pointed at the copy.
                                    if (copiaMedioPago instanceof ShvCobMedioPagoUsuario) {

                                        // Copia la lista de cliente de medios de pago de usuario:
                                        Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>(
                                                0);
                                        for (ShvCobMedioPagoCliente clienteMedioPagoActual : ((ShvCobMedioPagoUsuario) medioPagoOriginal)
                                                .getListaMedioPagoClientes()) {
                                            ShvCobMedioPagoCliente clienteMedioPago = new ShvCobMedioPagoCliente();
                                            clienteMedioPago.setIdClienteLegado(clienteMedioPagoActual
                                                    .getIdClienteLegado());
                                            clienteMedioPago.setMedioPagoUsuario((ShvCobMedioPagoUsuario) copiaMedioPago);
                                            listaClientesMedioPago.add(clienteMedioPago);
                                        }

                                        ((ShvCobMedioPagoUsuario) copiaMedioPago)
                                                .setListaMedioPagoClientes(listaClientesMedioPago);
                                    }

                                    // Each medio copy gets a null id, the
                                    // NUEVO_POR_DIFERENCIA_DE_CAMBIO state and OK, and joins the
                                    // new transaction whole.
                                    copiaMedioPago.setIdMedioPago(null);
                                    copiaMedioPago.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                    copiaMedioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
                                    copiaMedioPago.setTransaccion(transaccionDifCambio);
                                    transaccionDifCambio.getShvCobMedioPago().add(copiaMedioPago);
                                }

                                // The nota de crédito from the result joins the same transaction
                                // as the copies.
                                notaCredito.setTransaccion(transaccionDifCambio);
                                transaccionDifCambio.getShvCobMedioPago().add(notaCredito);

                                nuevasTransaccionesPorDifCambio = new ArrayList<ShvCobTransaccion>();
                                nuevasTransaccionesPorDifCambio.add(transaccionDifCambio);

                            } catch (Exception e) {
                                throw new NegocioExcepcion(e);
                            }
                        }

                        // Agrega la nueva transaccion nota de debito:
                        if (!Validaciones.isObjectNull(resultadoApropFacturaCalipso.getNotaDebitoPorDiferenciaCambio())) {

                            // A nota de débito por diferencia de cambio yields two transactions:
                            // the first, numbered count plus one, holds the nota de débito; the
                            // second, count plus two, holds the factura copy. Medio copies fill
                            // the factura copy first and the rest goes to the nota de débito.
                            try {

                                // --- Preparo la lista de Transacciones que voy a agregar post Simulacion:
                                nuevasTransaccionesPorDifCambio = new ArrayList<ShvCobTransaccion>();

                                // 1) Primera transaccion -> Debito por DifCambio
                                ShvCobTransaccion transaccionDifCambioNotaDebitoGenerada = new ShvCobTransaccion();
                                transaccionDifCambioNotaDebitoGenerada
                                        .setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM);
                                transaccionDifCambioNotaDebitoGenerada
                                        .setNumeroTransaccion(cantTransaccionesActual + 1);
                                transaccionDifCambioNotaDebitoGenerada
                                        .setNumeroTransaccionFicticio(cantTransaccionesActual + 1);
                                transaccionDifCambioNotaDebitoGenerada.setOperacion(factura.getTransaccion()
                                        .getOperacion());
                                transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionPadre(factura
                                        .getTransaccion().getNumeroTransaccion());
                                transaccionDifCambioNotaDebitoGenerada.setNumeroTransaccionPadreFicticio(factura
                                        .getTransaccion().getNumeroTransaccionFicticio());
                                transaccionDifCambioNotaDebitoGenerada.setGrupo(factura.getTransaccion().getGrupo());
                                transaccionDifCambioNotaDebitoGenerada.setIdSociedad(factura.getSociedad());
                                transaccionDifCambioNotaDebitoGenerada.setSistema(factura.getSistemaOrigen());
                                transaccionDifCambioNotaDebitoGenerada.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);

                                ShvCobFacturaCalipso notaDebito =
                                        resultadoApropFacturaCalipso.getNotaDebitoPorDiferenciaCambio();
                                notaDebito.setIdClienteLegado(factura.getIdClienteLegado());
                                notaDebito.setTransaccion(transaccionDifCambioNotaDebitoGenerada);
                                notaDebito.setIdCobro(factura.getIdCobro());
                                notaDebito.setIdDocumentoCuentaCobranzaPadre(facturaCalipso
                                        .getIdDocumentoCuentaCobranza());

                                transaccionDifCambioNotaDebitoGenerada.getShvCobFactura().add(notaDebito);

                                nuevasTransaccionesPorDifCambio.add(transaccionDifCambioNotaDebitoGenerada);

                                // 2) Segunda transaccion -> Factura por DifCambio

                                ShvCobTransaccion transaccionDifCambioFacturaOriginal = new ShvCobTransaccion();
                                transaccionDifCambioFacturaOriginal
                                        .setEstadoProcesamiento(EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM);
                                transaccionDifCambioFacturaOriginal
                                        .setNumeroTransaccion(cantTransaccionesActual + 2);
                                transaccionDifCambioFacturaOriginal
                                        .setNumeroTransaccionFicticio(cantTransaccionesActual + 2);
                                transaccionDifCambioFacturaOriginal.setOperacion(factura.getTransaccion()
                                        .getOperacion());
                                transaccionDifCambioFacturaOriginal.setNumeroTransaccionPadre(factura.getTransaccion()
                                        .getNumeroTransaccion());
                                transaccionDifCambioFacturaOriginal.setNumeroTransaccionPadreFicticio(factura
                                        .getTransaccion().getNumeroTransaccionFicticio());
                                transaccionDifCambioFacturaOriginal.setGrupo(factura.getTransaccion().getGrupo());
                                transaccionDifCambioFacturaOriginal.setIdSociedad(factura.getSociedad());
                                transaccionDifCambioFacturaOriginal.setSistema(factura.getSistemaOrigen());
                                transaccionDifCambioFacturaOriginal.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);

                                ShvCobFacturaCalipso copiaFactura =
                                        (ShvCobFacturaCalipso) Utilidad.clonarObjeto(factura);

                                copiaFactura.setIdFactura(null);
                                copiaFactura.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                copiaFactura.setImporteCobrar(copiaFactura.getImporteAplicadoAFechaEmisionMonedaPesos());
                                copiaFactura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
                                copiaFactura.setTransaccion(transaccionDifCambioFacturaOriginal);
                                copiaFactura.setSociedad(SociedadEnum.TELECOM);

                                cobroBatchSoporteServicio
                                        .limpiarCamposCopiaDocumentoAplicacionPorDifCambio(copiaFactura);

                                transaccionDifCambioFacturaOriginal.getShvCobFactura().add(copiaFactura);

                                nuevasTransaccionesPorDifCambio.add(transaccionDifCambioFacturaOriginal);

                                // Example: factura copy 800, nota de débito 200, medios 500 and
                                // 500. The first 500 goes whole to the factura transaction,
                                // leaving 300; the second is split, 300 to the factura transaction
                                // and 200 to the nota de débito transaction.
                                BigDecimal importeCopiaFacturaPendiente = copiaFactura.getImporteCobrar();
                                BigDecimal importeNotaDebitoPendiente = notaDebito.getImporteCobrar();

                                // Agrega nuevos medios de pago con datos de la difencia de cambio:
                                for (ShvCobMedioPago medioPagoOriginal : factura.getTransaccion().getShvCobMedioPago()) {

                                    ShvCobMedioPago copiaMedioPago =
                                            (ShvCobMedioPago) Utilidad.clonarObjeto(medioPagoOriginal);

                                    copiaMedioPago.setIdMedioPago(null);
                                    copiaMedioPago.setEstado(EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO);
                                    copiaMedioPago.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);

                                    if (copiaMedioPago instanceof ShvCobMedioPagoUsuario) {

                                        // Copia la lista de cliente de medios de pago de usuario:
                                        Set<ShvCobMedioPagoCliente> listaClientesMedioPago = new HashSet<ShvCobMedioPagoCliente>(
                                                0);
                                        for (ShvCobMedioPagoCliente clienteMedioPagoActual : ((ShvCobMedioPagoUsuario) medioPagoOriginal)
                                                .getListaMedioPagoClientes()) {
                                            ShvCobMedioPagoCliente clienteMedioPago = new ShvCobMedioPagoCliente();
                                            clienteMedioPago.setIdClienteLegado(clienteMedioPagoActual
                                                    .getIdClienteLegado());
                                            clienteMedioPago.setMedioPagoUsuario((ShvCobMedioPagoUsuario) copiaMedioPago);
                                            listaClientesMedioPago.add(clienteMedioPago);
                                        }

                                        ((ShvCobMedioPagoUsuario) copiaMedioPago)
                                                .setListaMedioPagoClientes(listaClientesMedioPago);
                                    }

                                    // importeCopiaFacturaPendiente tracks how much of the factura
                                    // copy still needs medios.
                                    if (!Validaciones.isObjectNull(importeCopiaFacturaPendiente)
                                            && importeCopiaFacturaPendiente.compareTo(BigDecimal.ZERO) != 0) {

                                        // 1) Muevo medios de pago a la 2da Transaccion que va con la Factura:

                                        // Si el medio de pago es mayor al importe pendiente de la factura:
                                        // --> Parto el medio de pago en 2:
                                        if (copiaMedioPago.getImporte().compareTo(importeCopiaFacturaPendiente) > 0) {

                                            // Splitting clones the copy: the clone with the
                                            // pending amount goes to the factura transaction, and
                                            // the copy keeps the rest for the nota de débito.
                                            ShvCobMedioPago copiaMedioPagoParcial =
                                                    (ShvCobMedioPago) Utilidad.clonarObjeto(copiaMedioPago);

                                            if (copiaMedioPagoParcial instanceof ShvCobMedioPagoUsuario) {

                                                // Copia la lista de cliente de medios de pago de usuario:
                                                Set<ShvCobMedioPagoCliente> listaClientesMedioPagoParcial = new HashSet<ShvCobMedioPagoCliente>(
                                                        0);
                                                for (ShvCobMedioPagoCliente clienteMedioPagoActual : ((ShvCobMedioPagoUsuario) copiaMedioPago)
                                                        .getListaMedioPagoClientes()) {
                                                    ShvCobMedioPagoCliente clienteMedioPagoParcial = new ShvCobMedioPagoCliente();
                                                    clienteMedioPagoParcial.setIdClienteLegado(clienteMedioPagoActual
                                                            .getIdClienteLegado());
                                                    clienteMedioPagoParcial
                                                            .setMedioPagoUsuario((ShvCobMedioPagoUsuario) copiaMedioPagoParcial);
                                                    listaClientesMedioPagoParcial.add(clienteMedioPagoParcial);
                                                }

                                                ((ShvCobMedioPagoUsuario) copiaMedioPagoParcial)
                                                        .setListaMedioPagoClientes(listaClientesMedioPagoParcial);
                                            }

                                            copiaMedioPagoParcial.setImporte(importeCopiaFacturaPendiente);
                                            copiaMedioPagoParcial.setTransaccion(transaccionDifCambioFacturaOriginal);
                                            transaccionDifCambioFacturaOriginal.getShvCobMedioPago().add(
                                                    copiaMedioPagoParcial);

                                            copiaMedioPago.setImporte(copiaMedioPago.getImporte().subtract(
                                                    importeCopiaFacturaPendiente));

                                            importeCopiaFacturaPendiente = BigDecimal.ZERO;

                                        } else {
                                            // --> Muevo todo el medio de pago a la transaccion de factura:
                                            copiaMedioPago.setTransaccion(transaccionDifCambioFacturaOriginal);
                                            transaccionDifCambioFacturaOriginal.getShvCobMedioPago().add(
                                                    copiaMedioPago);
                                            importeCopiaFacturaPendiente = importeCopiaFacturaPendiente
                                                    .subtract(copiaMedioPago.getImporte());
                                            // El medio de pago ya quedo usado completo en la transaccion de factura
                                            continue;
                                        }
                                    }

                                    // Como la Factura quedo cancelada completamente, si todavia queda Importe Pendiente
                                    // es porque se cargo una Nota de Debito -> y la utilizo a esa para crear la del dif cambio

                                    if (!Validaciones.isObjectNull(importeCopiaFacturaPendiente)
                                            && importeCopiaFacturaPendiente.compareTo(BigDecimal.ZERO) == 0
                                            && importeNotaDebitoPendiente.compareTo(BigDecimal.ZERO) != 0) {

                                        // 2) Muevo medios de pago a la 1er Transaccion que va con la Nota de Debito:

                                        copiaMedioPago.setTransaccion(transaccionDifCambioNotaDebitoGenerada);
                                        // Once the factura copy is covered, remaining medio copies
                                        // go to the nota de débito transaction while its pending
                                        // amount is not zero; a copy arriving after both are
                                        // covered joins neither transaction.
                                        transaccionDifCambioNotaDebitoGenerada.getShvCobMedioPago().add(copiaMedioPago);
                                        importeNotaDebitoPendiente = importeNotaDebitoPendiente.subtract(copiaMedioPago
                                                .getImporte());
                                    }
                                }

                            } catch (Exception e) {
                                throw new NegocioExcepcion(e);
                            }
                        }
                    }
                    else {

                        // Si hubo errores y se deja habilitar edicion sin dif de cambio hay que persistirlo:
                        if (resultadoApropFacturaCalipso.isRequiereHabilitaraSinDiferenciaCambio()) {
                            // On error, when the result asks for it, the debit of the cobro en
                            // edición gets habilitarEdicionSinDifCambio SI and is saved at once
                            // through cobroOnlineDebitoDao.
                            try {
                                ShvCobEdDebito debito =
                                        cobroOnlineDebitoDao.buscarDebito(factura.getIdDebitoOrigen(),
                                                factura.getIdCobro());
                                debito.setHabilitarEdicionSinDifCambio(SiNoEnum.SI);
                                cobroOnlineDebitoDao.guardarDebito(debito);
                            } catch (PersistenciaExcepcion e) {
                                throw new NegocioExcepcion(e);
                            }
                        }
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaMic) {

                    ResultadoSimulacionApropiacionFacturaMic resultadoApropFacturaMic =
                            (ResultadoSimulacionApropiacionFacturaMic) resultadoSimulacion;

                    // Actualiza el Mensaje Estado del objeto persistente:
                    actualizarInformacionMensajeEstado(
                            resultadoApropFacturaMic.getListaRespuestasInvocacion(), factura);

                    if (!TipoMensajeEstadoEnum.ERR.equals(factura.getTipoMensajeEstado())) {

                        ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;

                        // MIC stores the bonified interest in its regulated field, while generated
                        // and trasladados both take the trasladados value.
                        facturaMic.setCobradorInteresesBonificadosRegulados(resultadoApropFacturaMic
                                .getInteresesBonificados());
                        facturaMic.setCobradorInteresesGenerados(resultadoApropFacturaMic.getInteresesTrasladados());
                        facturaMic.setCobradorInteresesTrasladados(resultadoApropFacturaMic.getInteresesTrasladados());
                    }

                    // The acuerdo lookup runs whatever the status, whenever the result asks for
                    // it.
                    if (resultadoApropFacturaMic.isRequiereBuscarAcuerdoActivo()) {
                        autoCompletarAcuerdoActivoMic(factura);
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoMicEnDeimos) {

                    ResultadoSimulacionApropiacionDocumentoMicEnDeimos resultadoApropDocDeimos =
                            (ResultadoSimulacionApropiacionDocumentoMicEnDeimos) resultadoSimulacion;

                    if (factura instanceof ShvCobFacturaMic) {

                        ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) factura;

                        // Deimos results name a MIC document by its referencia, so only the
                        // factura with that referencia takes the status.
                        if (facturaMic.getIdReferenciaFactura().equals(
                                resultadoApropDocDeimos.getNumeroReferenciaMic())) {

                            // Actualiza el Mensaje Estado del objeto persistente:
                            actualizarInformacionMensajeEstado(
                                    resultadoApropDocDeimos.getListaRespuestasInvocacion(), factura);
                        }
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) {

                    ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos resultadoApropDocDeimos =
                            (ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) resultadoSimulacion;

                    if (factura instanceof ShvCobFacturaCalipso) {

                        ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) factura;

                        // The key is tipo, clase, sucursal and número concatenated without
                        // separators, and must equal the result's idBusquedaRespuestaCobrador for
                        // the status to apply.
                        String idFacturaCalipso =
                                facturaCalipso.getTipoComprobante().getIdTipoComprobante()
                                        + facturaCalipso.getClaseComprobante().name()
                                        + facturaCalipso.getSucursalComprobante()
                                        + facturaCalipso.getNumeroComprobante();

                        if (idFacturaCalipso.equals(resultadoApropDocDeimos.getIdBusquedaRespuestaCobrador())) {

                            // Actualiza el Mensaje Estado del objeto persistente:
                            actualizarInformacionMensajeEstado(
                                    resultadoApropDocDeimos.getListaRespuestasInvocacion(), factura);
                        }
                    }

                } else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionFacturaUsuario) {

                    ResultadoSimulacionApropiacionFacturaUsuario resultadoApropFacturaUsuario =
                            (ResultadoSimulacionApropiacionFacturaUsuario) resultadoSimulacion;

                    if (factura instanceof ShvCobFacturaUsuario) {

                        ShvCobFacturaUsuario facturaUsuario = (ShvCobFacturaUsuario) factura;

                        if (facturaUsuario.getIdFactura().equals(resultadoApropFacturaUsuario.getIdFactura())) {

                            // Actualiza el Mensaje Estado del objeto persistente:
                            actualizarInformacionMensajeEstado(
                                    resultadoApropFacturaUsuario.getListaRespuestasInvocacion(), factura);
                        }
                    }
                }
            }
        }

        return nuevasTransaccionesPorDifCambio;
    }

	// Finds the destination's transaction, looks up an active MIC acuerdo, and when one exists
	// writes it onto the destination while keeping the previous value in the
	// AcuerdoTrasladoCargoOriginal field. Either way a WRN note is added: one text when no acuerdo
	// was found, another suggesting the new one.
	private void autoCompletarAcuerdoActivoMic(final Modelo destino)
			throws NegocioExcepcion {

		// The destination's type decides where its transaction is read from.
		ShvCobTransaccion transaccion = null;
		if (destino instanceof ShvCobMedioPago) {
			ShvCobMedioPago medioPago = (ShvCobMedioPago) destino;
			transaccion = medioPago.getTransaccion();
		} else if (destino instanceof ShvCobFactura) {
			ShvCobFactura factura = (ShvCobFactura) destino;
			transaccion = factura.getTransaccion();
		} else if (destino instanceof ShvCobTratamientoDiferencia) {
			ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia) destino;
			transaccion = tratamientoDiferencia.getTransaccion();
		}
		// Buscamos un acuerdo activo; si no lo encontramos se advierte en la
		// transaccion que no hay acuerdo, y si lo encontramos se lo sugiere
		AcuerdoLegado acuerdo = this.buscarAcuerdoActivo(destino);
		TipoMensajeEstadoEnum tipoMensajeEstado = TipoMensajeEstadoEnum.WRN;
		String mensajeWarning = Propiedades.MENSAJES_PROPIEDADES
				.getString("cobros.warning.simulacion.ningunClienteAcuerdoActivo");

		if (!Validaciones.isObjectNull(acuerdo)) {

			// Actualizamos el nro de acuerdo al que sugerimos en el mensaje
			if (destino instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
				// Only MIC D1P medios, facturas and tratamientos take the suggested acuerdo; other
				// medio types keep theirs and only get the note.
				ShvCobMedioPagoDebitoProximaFacturaMic medioPago = (ShvCobMedioPagoDebitoProximaFacturaMic) destino;
				medioPago.setAcuerdoTrasladoCargoOriginal(medioPago
						.getAcuerdoTrasladoCargo());
				medioPago.setAcuerdoTrasladoCargo(acuerdo.getNumero()
						.toString());
				medioPago.setEstadoAcuerdoTrasladoCargo(acuerdo.getEstado());
				medioPago.setIdClienteLegadoAcuerdoTrasladoCargo(acuerdo
						.getIdClienteLegado());
			} else if (destino instanceof ShvCobFactura) {
				ShvCobFactura factura = (ShvCobFactura) destino;
				factura.setAcuerdoTrasladoCargoOriginal(factura
						.getAcuerdoTrasladoCargo());
				factura.setAcuerdoTrasladoCargo(acuerdo.getNumero().toString());
				factura.setEstadoAcuerdoTrasladoCargo(acuerdo.getEstado());
				factura.setIdClienteLegadoAcuerdoTrasladoCargo(acuerdo
						.getIdClienteLegado());
			} else if (destino instanceof ShvCobTratamientoDiferencia) {
				ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia) destino;
				tratamientoDiferencia
						.setAcuerdoTrasladoCargoOriginal(tratamientoDiferencia
								.getAcuerdoTrasladoCargo());
				tratamientoDiferencia.setAcuerdoTrasladoCargo(acuerdo
						.getNumero().toString());
				tratamientoDiferencia.setEstadoAcuerdoTrasladoCargo(acuerdo
						.getEstado());
				tratamientoDiferencia
						.setIdClienteLegadoAcuerdoTrasladoCargo(acuerdo
								.getIdClienteLegado());
			}

			tipoMensajeEstado = TipoMensajeEstadoEnum.WRN;
			mensajeWarning = Propiedades.MENSAJES_PROPIEDADES
					.getString("cobros.warning.simulacion.sugiereNuevoAcuerdo");

		}

		StringBuffer detalleMensaje = new StringBuffer();

		if (TipoMensajeEstadoEnum.ERR.equals(tipoMensajeEstado)) {
			transaccion.setTipoMensajeEstado(tipoMensajeEstado);
		}
		// The transaction is raised to WRN unless it is already ERR.
		if (!TipoMensajeEstadoEnum.ERR.equals(transaccion
				.getTipoMensajeEstado())) {
			transaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.WRN);
		}

		if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())
				&& !"".equals(transaccion.getMensajeEstado().trim())) {
			detalleMensaje.append("<br>");
		}
		detalleMensaje.append(tipoMensajeEstado.getDescripcion());
		detalleMensaje.append("! ");
		detalleMensaje.append(mensajeWarning);

		// The note is appended only if the transaction message does not already contain the same
		// text, so several destinations asking for an acuerdo add it once.
		if (!Validaciones.isObjectNull(transaccion.getMensajeEstado())) {
			if (!transaccion.getMensajeEstado().contains(mensajeWarning)) {
				transaccion.setMensajeEstado(transaccion.getMensajeEstado()
						+ detalleMensaje);
			}
		} else {
			transaccion.setMensajeEstado(detalleMensaje.toString());
		}
	}

	// Results with the medio's transaction number update D1P medios from cargo results, and other
	// medios from apropiación and Deimos results matched by idBusquedaRespuestaCobrador. Partidas
	// and proveedor results are applied to compensación medios whatever their transaction number.
	private void actualizarMediosPagoDeTransaccionPostSimulacion(
			final List<ResultadoSimulacion> listaResultadoSimulacion,
			final ShvCobMedioPago medioPago) throws NegocioExcepcion {

		for (ResultadoSimulacion resultadoSimulacion : listaResultadoSimulacion) {

			if (medioPago.getTransaccion().getNumeroTransaccion()
					.equals(resultadoSimulacion.getNumeroTransaccion())) {

				// A débito cargo result applies only to the D1P medio of the same system; interest
				// is copied only when the status is not ERR.
				if ((resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoDebitoCalipso)
						&& (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso)) {

					// actualizar destino
					ResultadoSimulacionGeneracionCargoDebitoCalipso resultadoGeneracionCargoDebitoCalipso = (ResultadoSimulacionGeneracionCargoDebitoCalipso) resultadoSimulacion;
					this.actualizarInformacionMensajeEstado(
							resultadoGeneracionCargoDebitoCalipso
									.getListaRespuestasInvocacion(), medioPago);

					if (!TipoMensajeEstadoEnum.ERR.equals(medioPago
							.getTipoMensajeEstado())) {
						ShvCobMedioPagoDebitoProximaFacturaCalipso debitoProxFactCalipso = (ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPago;
						debitoProxFactCalipso
								.setCobradorInteresesBonificados(resultadoGeneracionCargoDebitoCalipso
										.getInteresesBonificados());
						debitoProxFactCalipso
								.setCobradorIntereseGenerados(resultadoGeneracionCargoDebitoCalipso
										.getInteresesTrasladados());
						debitoProxFactCalipso
								.setCobradorInteresesTrasladados(resultadoGeneracionCargoDebitoCalipso
										.getInteresesTrasladados());
					}

				} else if ((resultadoSimulacion instanceof ResultadoSimulacionGeneracionCargoDebitoMic)
						&& (medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic)) {

					ResultadoSimulacionGeneracionCargoDebitoMic resultadoGenCargoCreditoCalipso = (ResultadoSimulacionGeneracionCargoDebitoMic) resultadoSimulacion;
					this.actualizarInformacionMensajeEstado(
							resultadoGenCargoCreditoCalipso
									.getListaRespuestasInvocacion(), medioPago);

					if (!TipoMensajeEstadoEnum.ERR.equals(medioPago
							.getTipoMensajeEstado())) {
						ShvCobMedioPagoDebitoProximaFacturaMic debitoProxFactMic = (ShvCobMedioPagoDebitoProximaFacturaMic) medioPago;
						debitoProxFactMic
								.setCobradorInteresesBonificados(resultadoGenCargoCreditoCalipso
										.getInteresesBonificados());
						debitoProxFactMic
								.setCobradorInteresesGenerados(resultadoGenCargoCreditoCalipso
										.getInteresesTrasladados());
						debitoProxFactMic
								.setCobradorInteresesTrasladados(resultadoGenCargoCreditoCalipso
										.getInteresesTrasladados());
					}

					if (resultadoGenCargoCreditoCalipso
							.isRequiereBuscarAcuerdoActivo()) {
						// MIC débito cargos may ask for an active acuerdo, and the lookup then
						// writes onto this medio.
						this.autoCompletarAcuerdoActivoMic(medioPago);
					}

				} else if (((resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoCalipso)
						|| (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoMic)
						|| (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoShiva) || (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoUsuario))
						&& (!(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) && !(medioPago instanceof ShvCobMedioPagoDebitoProximaFacturaMic))
						&& (medioPago.getIdBusquedaRespuestaCobrador()
								.equals(resultadoSimulacion
										.getIdBusquedaRespuestaCobrador()))) {

					if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionMedioPagoCalipso) {
						ResultadoSimulacionApropiacionMedioPagoCalipso resultadoSimulacionMPClp = (ResultadoSimulacionApropiacionMedioPagoCalipso) resultadoSimulacion;

						// Calipso notas de crédito and CTA also get both exchange rates and the
						// applied amounts from the result.
						if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
							ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoClp = (ShvCobMedioPagoNotaCreditoCalipso) medioPago;
							medioPagoNotaCreditoClp
									.setTipoDeCambioFechaEmision(resultadoSimulacionMPClp
											.getTipoCambioFechaEmision());
							medioPagoNotaCreditoClp
									.setTipoDeCambioFechaCobro(resultadoSimulacionMPClp
											.getTipoCambioFechaCobro());
							medioPagoNotaCreditoClp
									.setImporteAplicadoAFechaEmisionMonedaPesos(resultadoSimulacionMPClp
											.getImporteAplicadoFechaEmisionPesos());
							medioPagoNotaCreditoClp
									.setImporteAplicadoAFechaEmisionMonedaOrigen(resultadoSimulacionMPClp
											.getImporteAplicadoMonedaOrigen());
						}
						if (medioPago instanceof ShvCobMedioPagoCTA) {
							ShvCobMedioPagoCTA medioPagoCtaClp = (ShvCobMedioPagoCTA) medioPago;
							medioPagoCtaClp
									.setTipoDeCambioFechaEmision(resultadoSimulacionMPClp
											.getTipoCambioFechaEmision());
							medioPagoCtaClp
									.setTipoDeCambioFechaCobro(resultadoSimulacionMPClp
											.getTipoCambioFechaCobro());
							medioPagoCtaClp
									.setImporteAplicadoAFechaEmisionMonedaPesos(resultadoSimulacionMPClp
											.getImporteAplicadoFechaEmisionPesos());
							medioPagoCtaClp
									.setImporteAplicadoAFechaEmisionMonedaOrigen(resultadoSimulacionMPClp
											.getImporteAplicadoMonedaOrigen());
						}
					}

					// actualizar destino
					this.actualizarInformacionMensajeEstado(
							resultadoSimulacion.getListaRespuestasInvocacion(),
							medioPago);

				} else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoMicEnDeimos) {

					ResultadoSimulacionApropiacionDocumentoMicEnDeimos resultadoSimulacionApropiacionDocumentoMicEnDeimos = (ResultadoSimulacionApropiacionDocumentoMicEnDeimos) resultadoSimulacion;

					// Deimos results for MIC notas de crédito match by
					// idBusquedaRespuestaCobrador; other medio types ignore them.
					if ((medioPago instanceof ShvCobMedioPagoNotaCreditoMic)
							&& (medioPago.getIdBusquedaRespuestaCobrador()
									.equals(resultadoSimulacionApropiacionDocumentoMicEnDeimos
											.getIdBusquedaRespuestaCobrador()))) {

						// actualizar destino
						this
								.actualizarInformacionMensajeEstado(
										resultadoSimulacionApropiacionDocumentoMicEnDeimos
												.getListaRespuestasInvocacion(),
										medioPago);
					}

				} else if (resultadoSimulacion instanceof ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) {

					ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos resultadoSimulacionApropiacionDocumentoCalipsoEnDeimos = (ResultadoSimulacionApropiacionDocumentoCalipsoEnDeimos) resultadoSimulacion;

					if (((medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) || (medioPago instanceof ShvCobMedioPagoCTA))
							&& (medioPago.getIdBusquedaRespuestaCobrador()
									.equals(resultadoSimulacionApropiacionDocumentoCalipsoEnDeimos
											.getIdBusquedaRespuestaCobrador()))) {

						// actualizar destino
						this
								.actualizarInformacionMensajeEstado(
										resultadoSimulacionApropiacionDocumentoCalipsoEnDeimos
												.getListaRespuestasInvocacion(),
										medioPago);
					}
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionVerificarPartidasSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionProveedor)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionVerificarPartidasSap resultadoVerificarPartidasSap = (ResultadoSimulacionVerificarPartidasSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoVerificarPartidasSap
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionProveedor medioPagoCompensacionProveedor = (ShvCobMedioPagoCompensacionProveedor) medioPago;

				// The resultado set is replaced, not merged, so with both a partidas result and a
				// proveedor result the later one in the list decides what remains;
				// esSimulacionExitosa treats any remaining entry as failure.
				medioPagoCompensacionProveedor.getDocumentoCap()
						.setResultado(new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoVerificarPartidasSap
						.getListaDocumentoCapResultado()) {

					// Each entry is linked back to the documentoCap that now owns it.
					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionProveedor
									.getDocumentoCap());
					medioPagoCompensacionProveedor.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionVerificarPartidasSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionVerificarPartidasSap resultadoVerificarPartidasSap = (ResultadoSimulacionVerificarPartidasSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoVerificarPartidasSap
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionLiquidoProducto medioPagoCompensacionLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto) medioPago;

				medioPagoCompensacionLiquidoProducto
						.getDocumentoCap()
						.setResultado(
								new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoVerificarPartidasSap
						.getListaDocumentoCapResultado()) {

					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionLiquidoProducto
									.getDocumentoCap());
					medioPagoCompensacionLiquidoProducto.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionConsultarProveedorSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionProveedor)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionConsultarProveedorSap resultadoConsultarProveedor = (ResultadoSimulacionConsultarProveedorSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoConsultarProveedor
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionProveedor medioPagoCompensacionProveedor = (ShvCobMedioPagoCompensacionProveedor) medioPago;

				medioPagoCompensacionProveedor.getDocumentoCap()
						.setResultado(new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoConsultarProveedor
						.getListaDocumentoCapResultado()) {

					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionProveedor
									.getDocumentoCap());

					medioPagoCompensacionProveedor.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}

			} else if ((resultadoSimulacion instanceof ResultadoSimulacionConsultarProveedorSap)
					&& (medioPago instanceof ShvCobMedioPagoCompensacionLiquidoProducto)) {

				// actualiza mensaje de estado y el destino
				ResultadoSimulacionConsultarProveedorSap resultadoConsultarProveedor = (ResultadoSimulacionConsultarProveedorSap) resultadoSimulacion;

				// actualiza mensaje de estado y el destino
				this.actualizarInformacionMensajeEstado(
						resultadoConsultarProveedor
								.getListaRespuestasInvocacion(), medioPago);

				ShvCobMedioPagoCompensacionLiquidoProducto medioPagoCompensacionLiquidoProducto = (ShvCobMedioPagoCompensacionLiquidoProducto) medioPago;

				medioPagoCompensacionLiquidoProducto
						.getDocumentoCap()
						.setResultado(
								new HashSet<ShvCobMedioPagoDocumentoCapResultado>());

				for (ShvCobMedioPagoDocumentoCapResultado documentoCapResultado : resultadoConsultarProveedor
						.getListaDocumentoCapResultado()) {

					documentoCapResultado
							.setDocumentoCap(medioPagoCompensacionLiquidoProducto
									.getDocumentoCap());

					medioPagoCompensacionLiquidoProducto.getDocumentoCap()
							.getResultado().add(documentoCapResultado);
				}
			}
		}
	}
	
	// Folds a list of responses into one status and message for a medio, factura or tratamiento,
	// replacing what it had. The status starts OK; WARNING raises OK to WRN, ERROR or NOK raise it
	// to ERR and ERROR_SERVICIO forces ERR, and it never goes back down.
	private void actualizarInformacionMensajeEstado(List<RespuestaInvocacion> listaRespuestasInvocacion, Modelo destino) {
		
		StringBuffer detalleMensaje = new StringBuffer("");
		
		TipoMensajeEstadoEnum tipoMensajeEstado = TipoMensajeEstadoEnum.OK;
		
		
		for (RespuestaInvocacion respuesta : listaRespuestasInvocacion) {				
			
			if(tipoMensajeEstado.equals(TipoMensajeEstadoEnum.OK) && respuesta.getResultado().equals(TipoResultadoSimulacionEnum.WARNING)){
				tipoMensajeEstado = TipoMensajeEstadoEnum.WRN;
			}
			
			if((tipoMensajeEstado.equals(TipoMensajeEstadoEnum.OK) || tipoMensajeEstado.equals(TipoMensajeEstadoEnum.WRN))
					&& (respuesta.getResultado().equals(TipoResultadoSimulacionEnum.ERROR)
							|| respuesta.getResultado().equals(TipoResultadoSimulacionEnum.NOK) )){
				
				tipoMensajeEstado = TipoMensajeEstadoEnum.ERR;
			}
			
			if(TipoResultadoSimulacionEnum.ERROR_SERVICIO.equals(respuesta.getResultado()) ){
				tipoMensajeEstado = TipoMensajeEstadoEnum.ERR;
			}
			
			
			// Non-OK responses add text: a line-break tag when the message is not blank, then, if
			// the description is present, not empty or a dash and the code is not 9999, a prefix
			// and the trimmed description. The first entry is prefixed with the running status
			// description, later ones with the response's own.
			if(!respuesta.getResultado().equals(TipoResultadoSimulacionEnum.OK) ){
				
				if(!"".equals(detalleMensaje.toString().trim()))
					detalleMensaje.append("<br>");
				
				if(!Validaciones.isObjectNull(respuesta.getDescripcionError()) 
					&& !Validaciones.isNullEmptyOrDash(respuesta.getDescripcionError().toString())
					&& !"9999".equals(respuesta.getCodigoError())){
					if(!"".equals(detalleMensaje.toString().trim()))
						detalleMensaje.append(respuesta.getResultado().descripcion());
					else
						detalleMensaje.append(tipoMensajeEstado.getDescripcion());
					detalleMensaje.append("! ");
					detalleMensaje.append(respuesta.getDescripcionError().toString().trim());
				}
			}
			
		}
		
		
		// An empty list leaves OK with an empty message; any other Modelo type is left untouched.
		if(destino instanceof ShvCobMedioPago){
			
			ShvCobMedioPago medioPago = (ShvCobMedioPago)destino;
		
			medioPago.setMensajeEstado(detalleMensaje.toString());
			medioPago.setTipoMensajeEstado(tipoMensajeEstado);
		
		}else if(destino instanceof ShvCobFactura){
			
			ShvCobFactura factura = (ShvCobFactura)destino;
			
			factura.setMensajeEstado(detalleMensaje.toString());
			factura.setTipoMensajeEstado(tipoMensajeEstado);
			
		}else if(destino instanceof ShvCobTratamientoDiferencia){
			
			ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia)destino;
			
			tratamientoDiferencia.setMensajeEstado(detalleMensaje.toString());
			tratamientoDiferencia.setTipoMensajeEstado(tipoMensajeEstado);
			
		}
		
		
	}
	
	// Checks Shiva valores locally and returns one result per medio whose valor was found; a medio
	// whose valor is not returned gets no result. Each problem adds an ERROR response with code
	// 5001: valor already used, saldo or availability rejected, state other than VAL_DISPONIBLE,
	// or motivo of guarantee or billing claim.
	private List<ResultadoSimulacion> simularApropiacionShiva(List<ShvCobMedioPagoShiva> listaMediosPago) throws NegocioExcepcion{
		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();

		List<Long> listaIdValores = new ArrayList<Long>();
		
		for (ShvCobMedioPago medioPago : listaMediosPago) {
			if(medioPago instanceof ShvCobMedioPagoShiva)
				listaIdValores.add(((ShvCobMedioPagoShiva)medioPago).getIdValor());
		}

		List<ShvValValorSimplificado> listaValoresSimplificados = valorServicio.listarValoresSimplificados(listaIdValores);
		
		if (Validaciones.isCollectionNotEmpty(listaIdValores)) {
			for (ShvCobMedioPago medioPago : listaMediosPago) {
				if(medioPago instanceof ShvCobMedioPagoShiva)
				{
					for (ShvValValorSimplificado valorSimplificado : listaValoresSimplificados) {
						if (valorSimplificado.getIdValor().equals(((ShvCobMedioPagoShiva)medioPago).getIdValor())) {

							List<RespuestaInvocacion> listaRespuestaInvocacion = new ArrayList<RespuestaInvocacion>();
							
							// A used valor is also not VAL_DISPONIBLE, so it collects both errors.
							if (Estado.VAL_USADO.equals(valorSimplificado.getWorkFlow().getEstado())) {
								String mensajeError = Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.apropiacion.validacion.medioPagoCobradoUsado");
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", mensajeError);
								listaRespuestaInvocacion.add(respuesta);
							}
							
							try{
								cobroBatchSoporteServicio.validarSaldoYDisponibilidad(valorSimplificado.getIdValor(), medioPago.getImporte());
								
							}catch(SimulacionCobroExcepcion e){
								 
								// The saldo check reports through an exception, whose auxiliary
								// message becomes the response text.
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", e.getMensajeAuxiliar());
								listaRespuestaInvocacion.add(respuesta);								
							}


							if (!Estado.VAL_DISPONIBLE.equals(valorSimplificado.getWorkFlow().getEstado())) {
								String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.apropiacion.validacion.medioPagoEstadoNoGestionable"), valorSimplificado.getWorkFlow().getEstado().descripcion());
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", mensajeError);
								listaRespuestaInvocacion.add(respuesta);
							}

							if(!Validaciones.isObjectNull(valorSimplificado.getMotivo()) &&
								  (MotivoShivaEnum.VALOR_EN_GARANTIA.idMotivo().equals(valorSimplificado.getMotivo().getIdMotivo().toString()) 
									||
								   MotivoShivaEnum.VALOR_POR_RECLAMO_DE_FACTURACION.idMotivo().equals(valorSimplificado.getMotivo().getIdMotivo().toString())))
							{
									String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.simulacion.apropiacion.validacion.medioPagoMotivoNoGestionable"), valorSimplificado.getMotivo().getDescripcion());
									RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.ERROR, "5001", mensajeError);
									listaRespuestaInvocacion.add(respuesta);
							}
								
							ResultadoSimulacionApropiacionMedioPagoShiva resultadoSimulacion = new ResultadoSimulacionApropiacionMedioPagoShiva();
							
							resultadoSimulacion.setIdMedioPago(medioPago.getIdMedioPago());
							resultadoSimulacion.setIdOperacionShiva(medioPago.getTransaccion().getOperacionTransaccionFormateado());
							
							if(!Validaciones.isCollectionNotEmpty(listaRespuestaInvocacion)){
								
								RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
								listaRespuestaInvocacion.add(respuesta);
							}
							
							resultadoSimulacion.setListaRespuestasInvocacion(listaRespuestaInvocacion);
							
							listaResultadoSimulacion.add(resultadoSimulacion);
						}

					}
				}
			}
		}

		return listaResultadoSimulacion;
	}
	
	// Usuario medios have no cobrador to ask, so each gets a single OK response.
	private List<ResultadoSimulacion> simularApropiacionMedioPagoUsuario(List<ShvCobMedioPagoUsuario> listaMediosPago) throws NegocioExcepcion{

		List<ResultadoSimulacion> listaResultadoSimulacion = new ArrayList<ResultadoSimulacion>();

		for (ShvCobMedioPago medioPago : listaMediosPago) {
			if(medioPago instanceof ShvCobMedioPagoUsuario)
			{	

				ResultadoSimulacionApropiacionMedioPagoUsuario resultadoSimulacion = new ResultadoSimulacionApropiacionMedioPagoUsuario();
				
				resultadoSimulacion.setIdMedioPago(medioPago.getIdMedioPago());
				resultadoSimulacion.setIdOperacionShiva(medioPago.getTransaccion().getOperacionTransaccionFormateado());
				
				RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
				resultadoSimulacion.getListaRespuestasInvocacion().add(respuesta);

				listaResultadoSimulacion.add(resultadoSimulacion);
					
			}
		}
		
		return listaResultadoSimulacion;
		
	}
	
	
	private List<ResultadoSimulacion> simularApropiacionFacturaUsuario(ShvCobFacturaUsuario facturaUsuario) throws NegocioExcepcion{
		List<ResultadoSimulacion> resultadoSimulacion = new ArrayList<ResultadoSimulacion>();
		
		if(!Validaciones.isObjectNull(facturaUsuario)){
			
			ResultadoSimulacionApropiacionFacturaUsuario resultadoSimulacionUsuario = new ResultadoSimulacionApropiacionFacturaUsuario();
			
			resultadoSimulacionUsuario.setIdFactura(facturaUsuario.getIdFactura());
			resultadoSimulacionUsuario.setIdOperacionShiva(facturaUsuario.getTransaccion().getOperacionTransaccionFormateado());
			
			RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
			resultadoSimulacionUsuario.getListaRespuestasInvocacion().add(respuesta);
						
			resultadoSimulacion.add(resultadoSimulacionUsuario);
		}
		
		return resultadoSimulacion;
	}
	
	
	// Ordinary tratamientos are not sent anywhere; the result carries one OK response.
	private ResultadoSimulacion simularApropiacionTratamientoDiferencia(ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion{
		
		ResultadoSimulacionApropiacionTratamientoDiferencia resultadoSimulacion = new ResultadoSimulacionApropiacionTratamientoDiferencia();
		
		resultadoSimulacion.setIdTratamientoDiferencia(tratamientoDiferencia.getIdTratamientoDiferencia());
		resultadoSimulacion.setIdOperacionShiva(tratamientoDiferencia.getTransaccion().getOperacionTransaccionFormateado());
		
		RespuestaInvocacion respuesta = new RespuestaInvocacion(TipoResultadoSimulacionEnum.OK, null, null);
		resultadoSimulacion.getListaRespuestasInvocacion().add(respuesta);		
		
		
		return resultadoSimulacion;
	}

	// Builds one Calipso apropiación request per transaction. The type is deuda y medios when both
	// are present, medios only when there is no factura, or deuda only when there are no medios.
	private EntradaCalipsoApropiacionWS prepararSimulacionApropiacionCalipso(List<ShvCobMedioPago> listaMediosPagoAEnviar, ShvCobFacturaCalipso factura, ShvCobCobro cobro, Date fechaCobranza) throws NegocioExcepcion {
		EntradaCalipsoApropiacionWS eEntrada=new EntradaCalipsoApropiacionWS();
		
		eEntrada.setIdOperacion(cobro.getOperacion().getIdOperacion());
		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
		
		
		
		eEntrada.setModoOperacion(SiNoEnum.SI);
		
		
				
		eEntrada.setMonedaOperacion(cobro.getMonedaOperacion()); 
		
		
		eEntrada.setFechaCobranza(fechaCobranza);
	
		
		
		
		
		if (!Validaciones.isObjectNull(factura) && Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
			
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP_SIM);
		}else if (Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
			
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_MP_SIM);
		}else{
			
			eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_SIM);
			
		}

		
		if (!Validaciones.isObjectNull(factura)) {
			// Transaction ids come from the factura and are then overwritten by each medio; the
			// caller passes medios of the factura's own transaction, so the values agree.
			eEntrada.setIdTransaccion(factura.getTransaccion().getIdTransaccion());
			eEntrada.setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
			DetalleFactura detalleFactura=new DetalleFactura();
			IdDocumento idDocumento=new IdDocumento();
			
			idDocumento.setTipoComprobante(TipoComprobanteEnum.getEnumByValor(factura.getTipoComprobante().getIdTipoComprobante()));
			idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(factura.getClaseComprobante())));
			idDocumento.setSucursalComprobante(factura.getSucursalComprobante());
			idDocumento.setNumeroComprobante(factura.getNumeroComprobante());
			
			detalleFactura.setIdDocumento(idDocumento);
			
			detalleFactura.setMontoACancelarEnPesos(factura.getImporteCobrar());
		
			
			// tipoOperacion is sent only when factura and cobro share a currency, and
			// PAGO_PARCIAL_CANCELATORIO goes as PAGO_TOTAL; the MIC builder maps it to
			// PAGO_PARCIAL instead.
			if (cobro.getMonedaOperacion().equals(factura.getMoneda())) {
				if (TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO.equals(factura.getTipoPago())){
					detalleFactura.setTipoOperacion(TipoPagoEnum.PAGO_TOTAL);
				}else{
					detalleFactura.setTipoOperacion(factura.getTipoPago());
				}
			}

			
			// The interest treatment is sent as its Calipso simulation code, together with the
			// bonification amount.
			detalleFactura.setTipoMora(factura.getQueHacerConIntereses().getCodigoCalipsoSimulacion());
		
			detalleFactura.setImporteBonificacionIntereses(factura.getImporteBonificacionIntereses());
			
			detalleFactura.setAcuerdoFacturacion(factura.getAcuerdoTrasladoCargo());
			
			if (cobro.getMonedaOperacion().equals(factura.getMoneda())) {
				detalleFactura.setMontoAcumuladoSimulacion( factura.getMontoAcumuladoSimulacion());
			}else{
				//Si la moneda difiere de la del cobro se informa 0 como monto acumulado
				detalleFactura.setMontoAcumuladoSimulacion(BigDecimal.ZERO);
			}
			detalleFactura.setAccionSobreDiferenciaDeCambio(AccionesSobreDiferenciaDeCambioEnum.NA);
						
			eEntrada.setDetalleFactura(detalleFactura);
			
		}
		
		
		
		if (Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)) {

						
			List<DetalleCTAoNotaCredito> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCredito>();
			for (ShvCobMedioPago medioPago : listaMediosPagoAEnviar) {
				
				eEntrada.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion());
				eEntrada.setNumeroTransaccion(medioPago.getTransaccion().getNumeroTransaccion());
				DetalleCTAoNotaCredito detalleNotaCredito=new DetalleCTAoNotaCredito();
				IdDocumento idDocumento=new IdDocumento();
				
				// Calipso notas de crédito go as CRE and CTA as CTA; any other medio type leaves
				// the IdDocumento empty.
				if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
					ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso=(ShvCobMedioPagoNotaCreditoCalipso)medioPago;
					idDocumento.setTipoComprobante(TipoComprobanteEnum.CRE);
					idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoNotaCreditoCalipso.getClaseComprobante())));
					idDocumento.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
					idDocumento.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
				}else if(medioPago instanceof ShvCobMedioPagoCTA){
					ShvCobMedioPagoCTA medioPagoCTA=(ShvCobMedioPagoCTA)medioPago;
					idDocumento.setTipoComprobante(TipoComprobanteEnum.CTA);
					idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(String.valueOf(medioPagoCTA.getClaseComprobante())));
					idDocumento.setSucursalComprobante(medioPagoCTA.getSucursalComprobante());
					idDocumento.setNumeroComprobante(medioPagoCTA.getNroComprobante());
				}
				
				// Each medio importe is sent as is; its accumulated amount is sent only when the
				// medio is in the operación currency.
				detalleNotaCredito.setImporte(medioPago.getImporte());
				detalleNotaCredito.setIdDocumento(idDocumento);
				
				
				if (cobro.getMonedaOperacion().equals(medioPago.getMoneda())) {
					detalleNotaCredito.setMontoAcumuladoSimulacion(medioPago.getMontoAcumuladoSimulacion());
				}else{
					//Si la moneda difiere de la del cobro se informa 0 como monto acumulado
					detalleNotaCredito.setMontoAcumuladoSimulacion(BigDecimal.ZERO);
				}
	

				listaCtaONotaCredito.add(detalleNotaCredito);
			}	
			
			
			eEntrada.setListaCtaONotaCredito(listaCtaONotaCredito);
		}
		
		return eEntrada;
	}
	
	
	/**
	 * Prepara la simulación de generación de un cargo de crédito (descuento) por reintegro en próxima factura Calipso.
	 * Para otros tipos de tratamiento devuelve null.
	 */
	public EntradaCalipsoCargosWS prepararSimulacionGeneracionCargosCreditoCalipso(ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion {
		
		// Only for REINTEGRO_CRED_PROX_FAC_CLP. Ids are zero-padded, operación to seven digits and
		// transacción to five, so 4521 and 3 become 0004521 and 00003.
		if (TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_CLP.equals(tratamientoDiferencia.getTipoTratamientoDiferencia())){
			EntradaCalipsoCargosWS entrada=new EntradaCalipsoCargosWS();
			
			entrada.setIdOperacion(Utilidad.rellenarCerosIzquierda(tratamientoDiferencia.getTransaccion().getOperacion().getIdOperacion().toString(), 7));
			entrada.setNumeroTransaccion(Utilidad.rellenarCerosIzquierda(tratamientoDiferencia.getTransaccion().getNumeroTransaccion().toString(), 5));
			entrada.setIdTransaccion(tratamientoDiferencia.getTransaccion().getIdTransaccion().toString());
			entrada.setTipoMensaje(MensajeServicioEnum.CLP_GENERACION_CARGO_CREDITO_SIM);
			
			entrada.setUsuarioCobrador("Shiva".toUpperCase());
			entrada.setTipoOperacion(TipoOperacionCargoEnum.DESCUENTO);		
			entrada.setModoOperacion(SiNoEnum.SI);
			
			// The detail object is taken from the request itself, filled, and set back.
			DetalleCargoEntradaCargosWs detalleCargo=entrada.getDetalleCargo();

		
			detalleCargo.setAcuerdoFacturacion(tratamientoDiferencia.getAcuerdoTrasladoCargo());
		
			detalleCargo.setImporte(tratamientoDiferencia.getImporte());
			
			// The cargo starts on the tratamiento's reintegro date and its interest is simulated.
			detalleCargo.setFechaDesde(tratamientoDiferencia.getFechaTramiteReintegro());
			detalleCargo.setTipoMora(TipoMoraEnum.SIMULAR);
			detalleCargo.setImporteBonificacionIntereses(tratamientoDiferencia.getImporteBonificacionIntereses());
			detalleCargo.setOrigenCargo(tratamientoDiferencia.getOrigenCargo());
		
			detalleCargo.setLeyendaFacturaCargo(tratamientoDiferencia.getLeyendaFacturaCargo());
			detalleCargo.setLeyendaFacturaInteres(tratamientoDiferencia.getLeyendaFacturaInteres());
			detalleCargo.setMonedaCargo(tratamientoDiferencia.getMoneda());
			
			entrada.setDetalleCargo(detalleCargo);
			return entrada;
		}else{
			return null;
		}
		
		
	}

	
	/**
	 * Simula la generación de un cargo genérico por débito próxima factura Calipso
	 */
	@Override
	public EntradaCalipsoCargosWS prepararSimulacionGeneracionCargosDebitoCalipso(ShvCobMedioPagoDebitoProximaFacturaCalipso medioPago) throws NegocioExcepcion {
		// Same layout as the crédito request but as CARGO, starting on fechaVencimientoFactura,
		// the factura fecha valor captured when the medio was built.
		EntradaCalipsoCargosWS entrada=new EntradaCalipsoCargosWS();
		
		entrada.setIdOperacion(Utilidad.rellenarCerosIzquierda(medioPago.getTransaccion().getOperacion().getIdOperacion().toString(), 7));
		entrada.setNumeroTransaccion(Utilidad.rellenarCerosIzquierda(medioPago.getTransaccion().getNumeroTransaccion().toString(), 5));
		entrada.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion().toString());
		entrada.setTipoMensaje(MensajeServicioEnum.CLP_GENERACION_CARGO_DEBITO_SIM);
		
		entrada.setUsuarioCobrador("Shiva".toUpperCase());
		entrada.setTipoOperacion(TipoOperacionCargoEnum.CARGO);
		entrada.setModoOperacion(SiNoEnum.SI);
		
		DetalleCargoEntradaCargosWs detalleCargo=entrada.getDetalleCargo();	

		detalleCargo.setAcuerdoFacturacion(medioPago.getAcuerdoTrasladoCargo());	
		detalleCargo.setImporte(medioPago.getImporte());
		detalleCargo.setFechaDesde(medioPago.getFechaVencimientoFactura());
		
		detalleCargo.setTipoMora(TipoMoraEnum.SIMULAR);
		detalleCargo.setImporteBonificacionIntereses(medioPago.getImporteBonificacionIntereses());
		detalleCargo.setOrigenCargo(medioPago.getOrigenCargo());
		
		detalleCargo.setLeyendaFacturaCargo(medioPago.getLeyendaFacturaCargo());
		detalleCargo.setLeyendaFacturaInteres(medioPago.getLeyendaFacturaInteres());
		detalleCargo.setMonedaCargo(medioPago.getMoneda());
		
		entrada.setDetalleCargo(detalleCargo);
		return entrada;
	}



	// Chooses the MIC message by content: factura and medios give MicApropiacionDeudaMPDto with
	// $03, factura alone MicApropiacionDeudaDto with $01, medios alone MicApropiacionMPDto with
	// $02. The caller queues it only when one of them exists, so the medios-only branch has a
	// first medio to read.
	private MicTransaccionADCDto prepararSimulacionApropiacionMic(List<ShvCobMedioPago> listaMediosPagoAEnviar, ShvCobFacturaMic factura, ShvCobCobro cobro) throws NegocioExcepcion {
		MicTransaccionADCDto mensajeMIC = null;
		
		
		if (!Validaciones.isObjectNull(factura) && Validaciones.isCollectionNotEmpty(listaMediosPagoAEnviar)){
			
			mensajeMIC = new MicApropiacionDeudaMPDto();
			
			((MicApropiacionDeudaMPDto)mensajeMIC).setIdOperacion(factura.getTransaccion().getOperacion().getIdOperacion());
			((MicApropiacionDeudaMPDto)mensajeMIC).setIdTransaccion(factura.getTransaccion().getIdTransaccion());
			((MicApropiacionDeudaMPDto)mensajeMIC).setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
			((MicApropiacionDeudaMPDto)mensajeMIC).setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
			((MicApropiacionDeudaMPDto)mensajeMIC).setTipoInvocacion(TipoInvocacionEnum.$03);
			((MicApropiacionDeudaMPDto)mensajeMIC).setModoEjecucion(SiNoEnum.SI);
			((MicApropiacionDeudaMPDto)mensajeMIC).setUsuarioCobrador("Shiva".toUpperCase());
			
			cargarFacturaAMensaje(factura, mensajeMIC);
			cargarMediosPagoMensajeMic(listaMediosPagoAEnviar, mensajeMIC);	
			
			return mensajeMIC;
		}else if (!Validaciones.isObjectNull(factura)){
			
			mensajeMIC = new MicApropiacionDeudaDto();
			
			((MicApropiacionDeudaDto)mensajeMIC).setIdOperacion(factura.getTransaccion().getOperacion().getIdOperacion());
			((MicApropiacionDeudaDto)mensajeMIC).setIdTransaccion(factura.getTransaccion().getIdTransaccion());
			((MicApropiacionDeudaDto)mensajeMIC).setNumeroTransaccion(factura.getTransaccion().getNumeroTransaccion());
			((MicApropiacionDeudaDto)mensajeMIC).setNumeroTransaccionFicticio(factura.getTransaccion().getNumeroTransaccionFicticio());
			((MicApropiacionDeudaDto)mensajeMIC).setTipoInvocacion(TipoInvocacionEnum.$01);
			((MicApropiacionDeudaDto)mensajeMIC).setModoEjecucion(SiNoEnum.SI);
			((MicApropiacionDeudaDto)mensajeMIC).setUsuarioCobrador("Shiva".toUpperCase());
			
			cargarFacturaAMensaje(factura, mensajeMIC);

			 return mensajeMIC;
		}else{
			mensajeMIC = new MicApropiacionMPDto();
			
			((MicApropiacionMPDto)mensajeMIC).setIdOperacion(listaMediosPagoAEnviar.get(0).getTransaccion().getOperacion().getIdOperacion());
			((MicApropiacionMPDto)mensajeMIC).setIdTransaccion(listaMediosPagoAEnviar.get(0).getTransaccion().getIdTransaccion());
			((MicApropiacionMPDto)mensajeMIC).setNumeroTransaccion(listaMediosPagoAEnviar.get(0).getTransaccion().getNumeroTransaccion());
			((MicApropiacionMPDto)mensajeMIC).setNumeroTransaccionFicticio(listaMediosPagoAEnviar.get(0).getTransaccion().getNumeroTransaccionFicticio());
			((MicApropiacionMPDto)mensajeMIC).setTipoInvocacion(TipoInvocacionEnum.$02);
			((MicApropiacionMPDto)mensajeMIC).setModoEjecucion(SiNoEnum.SI);
			((MicApropiacionMPDto)mensajeMIC).setUsuarioCobrador("Shiva".toUpperCase());
			
			// Without a MIC factura, the fecha valor comes from whatever factura the transaction
			// has, such as a Calipso one paid with MIC medios, or else from its tratamiento.
			Date fechaValor = null;
			
			//Se toma la fecha valor de la factura o, si no hay, del tratamiento de diferencia de la transacción
			if (!Validaciones.isObjectNull(listaMediosPagoAEnviar.get(0).getTransaccion().getFactura())){
				fechaValor = listaMediosPagoAEnviar.get(0).getTransaccion().getFactura().getFechaValor();
			}else if (!Validaciones.isObjectNull(listaMediosPagoAEnviar.get(0).getTransaccion().getTratamientoDiferencia())){
				fechaValor = listaMediosPagoAEnviar.get(0).getTransaccion().getTratamientoDiferencia().getFechaValor();
			}
			
			((MicApropiacionMPDto)mensajeMIC).getDetalleFactura().setFechaValor(Utilidad.formatDateAAAAMMDD(fechaValor));
			
			cargarMediosPagoMensajeMic(listaMediosPagoAEnviar, mensajeMIC);
			
			return mensajeMIC;
			
		}
	}

	private void cargarFacturaAMensaje(ShvCobFacturaMic facturaMic, MicTransaccionADCDto mensajeMIC) {

		// PAGO_PARCIAL_CANCELATORIO is sent to MIC as PAGO_PARCIAL.
		if (TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO.equals(facturaMic.getTipoPago())) {
			mensajeMIC.getDetalleFactura().setTipoOperacion(TipoPagoEnum.PAGO_PARCIAL);
		} else {
			mensajeMIC.getDetalleFactura().setTipoOperacion(facturaMic.getTipoPago());
		}
		
		// FAC and DEB both travel as FACTURA_NOTA_DEBITO; other comprobante types leave
		// tipoDocumento unset.
		if (TipoComprobanteEnum.DUC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
			mensajeMIC.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.DUC);
		} else if (TipoComprobanteEnum.FAC.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
			mensajeMIC.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.FACTURA_NOTA_DEBITO);
		} else if (TipoComprobanteEnum.DEB.getValor().equals(facturaMic.getTipoComprobante().getIdTipoComprobante())) {
			mensajeMIC.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.FACTURA_NOTA_DEBITO);
		}
		
		mensajeMIC.getDetalleFactura().setReferenciaFactura(facturaMic.getIdReferenciaFactura());
		// Dates travel as text produced by formatDateAAAAMMDD.
		mensajeMIC.getDetalleFactura().setFechaValor(Utilidad.formatDateAAAAMMDD(facturaMic.getFechaValor()));
		mensajeMIC.getDetalleFactura().setAcuerdoFacturacionIntereses(facturaMic.getAcuerdoTrasladoCargo());

		// The importe is the factura's importeCobrar, which is this transaction's piece after any
		// split.
		mensajeMIC.getDetalleFactura().setImporte(facturaMic.getImporteCobrar());
		
		
		mensajeMIC.getDetalleFactura().setQueHacerConLosIntereses(facturaMic.getQueHacerConIntereses().getCodigoMicSimulacion());
		
		mensajeMIC.getDetalleFactura().setImporteBonificacionIntereses(facturaMic.getImporteBonificacionIntereses());
		
		mensajeMIC.getDetalleFactura().setQueHacerConLosTerceros(facturaMic.getDestransferirTerceros());
		
		//Si hay deuda MIC se envia tambien el monto acumulado de la factura y la fecha acumulado.
		mensajeMIC.getDetalleFactura().setMontoAcumuladoSimulacion(facturaMic.getMontoAcumuladoSimulacion());
		mensajeMIC.getDetalleFactura().setFechaCobranzaAcumuladaSimulacion(facturaMic.getFechaAcumuladoSimulacion());
	}

	private void cargarMediosPagoMensajeMic(List<ShvCobMedioPago> listaMediosPagoAEnviar,
			MicTransaccionADCDto mensajeMIC) {

		for (ShvCobMedioPago medioPago : listaMediosPagoAEnviar) {

			MicDetalleMedioPagoDto mp = new MicDetalleMedioPagoDto();

			// Notas de crédito send their number parsed as a Long, so a non-numeric number throws
			// NumberFormatException; remanentes send account and type; other medios send only
			// their amount.
			if (medioPago instanceof ShvCobMedioPagoNotaCreditoMic) {
				ShvCobMedioPagoNotaCreditoMic medioPagoNotaCreditoMic = (ShvCobMedioPagoNotaCreditoMic) medioPago;

				mp.setTipoMedioPago(TipoMedioPagoEnum.NC);
				mp.setNumeroNC(Long.valueOf(medioPagoNotaCreditoMic.getNumeroNotaCredito()));

			} else if (medioPago instanceof ShvCobMedioPagoRemanente) {
				ShvCobMedioPagoRemanente medioPagoRemanente = (ShvCobMedioPagoRemanente) medioPago;

				mp.setTipoMedioPago(TipoMedioPagoEnum.RT);
				mp.setCuentaRemanente(medioPagoRemanente.getCuentaRemanente());
				mp.setTipoRemanente(TipoRemanenteEnum.getEnumByCodigo(medioPagoRemanente.getTipoRemanente()));
			}
			mp.setImporteMedioPago(medioPago.getImporte());
			mensajeMIC.getListaMediosPago().add(mp);
		}
	}

	private MicTransaccionGeneracionCargosDto prepararSimulacionGeneracionCargosCreditoMic(
			ShvCobTratamientoDiferencia tratamientoDiferencia) throws NegocioExcepcion {
		// The crédito cargo uses $07 and the non-regulated amount; the débito builder below uses
		// $06 and the regulated amount.
		MicTransaccionGeneracionCargosDto mensajeMIC = new MicTransaccionGeneracionCargosDto();
		mensajeMIC.setTipoInvocacion(TipoInvocacionEnum.$07);
		mensajeMIC.setModoEjecucion(SiNoEnum.SI);
		mensajeMIC.setIdOperacion(tratamientoDiferencia.getTransaccion().getOperacion().getIdOperacion().longValue());
		mensajeMIC.setIdTransaccion(tratamientoDiferencia.getTransaccion().getIdTransaccion());
		mensajeMIC.setNumeroTransaccion(tratamientoDiferencia.getTransaccion().getNumeroTransaccion());
		mensajeMIC.setNumeroTransaccionFicticio(tratamientoDiferencia.getTransaccion().getNumeroTransaccionFicticio());
		mensajeMIC.setUsuarioCobrador("Shiva".toUpperCase());

		MicDetalleGeneracionCargosDto detalleGeneracionCargo = new MicDetalleGeneracionCargosDto();
		detalleGeneracionCargo.setAcuerdoFacturacion(tratamientoDiferencia.getAcuerdoTrasladoCargo());
		detalleGeneracionCargo.setImporteNoRegulado(tratamientoDiferencia.getImporte());
		// The cargo starts on the reintegro date and the end date is requested through
		// calcularFechaHasta SI.
		detalleGeneracionCargo.setFechaDesde(Utilidad.formatDateAAAAMMDD(tratamientoDiferencia.getFechaTramiteReintegro()));
		detalleGeneracionCargo.setCalcularFechaHasta(SiNoEnum.SI);
		detalleGeneracionCargo.setQueHacerConLosIntereses(TratamientoInteresesEnum.TM);
		detalleGeneracionCargo.setOrigenCargo(tratamientoDiferencia.getOrigenCargo());
		detalleGeneracionCargo.setLeyendaFacturaCargo(tratamientoDiferencia.getLeyendaFacturaCargo());
		detalleGeneracionCargo.setLeyendaFacturaInteres(tratamientoDiferencia.getLeyendaFacturaInteres());

		mensajeMIC.setDetalleGeneracionCargos(detalleGeneracionCargo);

		return mensajeMIC;
	}

	@Override
	public MicTransaccionGeneracionCargosDto prepararSimulacionGeneracionCargosDebitoMic(
			ShvCobMedioPagoDebitoProximaFacturaMic medioPago) throws NegocioExcepcion {
		MicTransaccionGeneracionCargosDto mensajeMIC = new MicTransaccionGeneracionCargosDto();
		mensajeMIC.setTipoInvocacion(TipoInvocacionEnum.$06);
		mensajeMIC.setModoEjecucion(SiNoEnum.SI);
		mensajeMIC.setIdOperacion(medioPago.getTransaccion().getOperacion().getIdOperacion().longValue());
		mensajeMIC.setIdTransaccion(medioPago.getTransaccion().getIdTransaccion());
		mensajeMIC.setNumeroTransaccion(medioPago.getTransaccion().getNumeroTransaccion());
		mensajeMIC.setNumeroTransaccionFicticio(medioPago.getTransaccion().getNumeroTransaccionFicticio());
		mensajeMIC.setUsuarioCobrador("Shiva".toUpperCase());

		MicDetalleGeneracionCargosDto detalleGeneracionCargo = new MicDetalleGeneracionCargosDto();
		detalleGeneracionCargo.setAcuerdoFacturacion(medioPago.getAcuerdoTrasladoCargo());
		detalleGeneracionCargo.setImporteRegulado(medioPago.getImporte());
		detalleGeneracionCargo.setFechaDesde(Utilidad.formatDateAAAAMMDD(medioPago.getFechaVencimientoFactura()));
		detalleGeneracionCargo.setCalcularFechaHasta(SiNoEnum.SI);
		detalleGeneracionCargo.setQueHacerConLosIntereses(TratamientoInteresesEnum.TM);
		detalleGeneracionCargo.setOrigenCargo(medioPago.getOrigenCargo());
		detalleGeneracionCargo.setLeyendaFacturaCargo(medioPago.getLeyendaFacturaCargo());
		detalleGeneracionCargo.setLeyendaFacturaInteres(medioPago.getLeyendaFacturaInteres());

		mensajeMIC.setDetalleGeneracionCargos(detalleGeneracionCargo);

		return mensajeMIC;
	}

	// Lists the transaction's factura and medios flagged migradoDeimos SI as Deimos documents,
	// with amounts rounded half up to two decimals; returns null when nothing qualifies, so no
	// request is queued.
	private EntradaDeimosApropiacionWS prepararSimulacionApropiacionDeimos(ShvCobTransaccion shvCobTransaccion)
			throws NegocioExcepcion {

		List<Documento> listaDocumentos = new ArrayList<Documento>();

		MonedaEnum monedaOperacion = shvCobTransaccion.getOperacion().getMonedaOperacion();

		if (!Validaciones.isObjectNull(shvCobTransaccion.getFactura())) {
			ShvCobFactura factura = shvCobTransaccion.getFactura();

			if (SiNoEnum.SI.equals(factura.getMigradoDeimos())) {
				Documento documentoFactura = new Documento();
				documentoFactura.setEmpresa(EmpresaEnum.TA);
				documentoFactura.setImporte(factura.getImporteCobrar().setScale(2, BigDecimal.ROUND_HALF_UP));

				if (factura instanceof ShvCobFacturaCalipso) {
					documentoFactura.setSistema(SistemaEnum.CALIPSO);

					// Calipso amounts are sent in pesos: a factura in a currency other than the
					// operación's uses its pesos amount applied at emission; one in the same
					// non-peso currency is converted with its tipo de cambio. Example: a DOL
					// factura of 100.00 in a DOL operación at 350.125 gives 35012.50.
					if (!monedaOperacion.equals(((ShvCobFacturaCalipso) factura).getMoneda())) {
						BigDecimal importePesificadoFechaEmision = ((ShvCobFacturaCalipso) factura)
								.getImporteAplicadoAFechaEmisionMonedaPesos().setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoFactura.setImporte(importePesificadoFechaEmision);
					} else if (monedaOperacion.equals(((ShvCobFacturaCalipso) factura).getMoneda())
							&& MonedaEnum.PES.equals(monedaOperacion) == false) {
						BigDecimal importePesificadoFechaEmision = ((ShvCobFacturaCalipso) factura).getImporteCobrar()
								.multiply(((ShvCobFacturaCalipso) factura).getTipoCambio())
								.setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoFactura.setImporte(importePesificadoFechaEmision);
					}

					IdDocumento idDoc = new IdDocumento();
					idDoc.setClaseComprobante(factura.getClaseComprobante());
					idDoc.setNumeroComprobante(factura.getNumeroComprobante());
					idDoc.setSucursalComprobante(factura.getSucursalComprobante());
					idDoc.setTipoComprobante(
							TipoComprobanteEnum.getEnumByValor(factura.getTipoComprobante().getIdTipoComprobante()));
					documentoFactura.setIdDocumentoCalipso(idDoc);
				} else if (factura instanceof ShvCobFacturaMic) {
					documentoFactura.setSistema(SistemaEnum.MIC);

					IdDocumentoMic idDocumentoMic = new IdDocumentoMic();
					idDocumentoMic.setNumeroReferenciaMic(((ShvCobFacturaMic) factura).getIdReferenciaFactura());
					documentoFactura.setIdDocumentoMic(idDocumentoMic);
				}
				listaDocumentos.add(documentoFactura);
			}
		}

		for (ShvCobMedioPago medioPago : shvCobTransaccion.getShvCobMedioPago()) {

			if (SiNoEnum.SI.equals(medioPago.getMigradoDeimos())) {
				Documento documentoMedioPago = new Documento();
				documentoMedioPago.setEmpresa(EmpresaEnum.TA);
				documentoMedioPago.setImporte(medioPago.getImporte().setScale(2, BigDecimal.ROUND_HALF_UP));

				if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
					documentoMedioPago.setSistema(SistemaEnum.CALIPSO);
					ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipso) medioPago;

					// Calipso notas de crédito follow the same pesos rule as the factura above.
					if (!monedaOperacion.equals(medioPago.getMoneda())) {
						BigDecimal importePesificadoFechaEmision = medioPagoNotaCreditoCalipso
								.getImporteAplicadoAFechaEmisionMonedaPesos().setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoMedioPago.setImporte(importePesificadoFechaEmision);
					} else if (monedaOperacion.equals(medioPago.getMoneda())
							&& MonedaEnum.PES.equals(monedaOperacion) == false) {
						BigDecimal importePesificadoFechaEmision = medioPagoNotaCreditoCalipso.getImporte()
								.multiply(medioPagoNotaCreditoCalipso.getTipoCambio()).setScale(2, BigDecimal.ROUND_HALF_UP);
						documentoMedioPago.setImporte(importePesificadoFechaEmision);
					}

					IdDocumento idDoc = new IdDocumento();
					idDoc.setClaseComprobante(medioPagoNotaCreditoCalipso.getClaseComprobante());
					idDoc.setNumeroComprobante(medioPagoNotaCreditoCalipso.getNroComprobante());
					idDoc.setSucursalComprobante(medioPagoNotaCreditoCalipso.getSucursalComprobante());
					idDoc.setTipoComprobante(medioPagoNotaCreditoCalipso.getTipoComprobante());
					documentoMedioPago.setIdDocumentoCalipso(idDoc);

				} else if (medioPago instanceof ShvCobMedioPagoNotaCreditoMic) {
					documentoMedioPago.setSistema(SistemaEnum.MIC);
					ShvCobMedioPagoNotaCreditoMic medioPagoNotaCreditoMic = (ShvCobMedioPagoNotaCreditoMic) medioPago;

					IdDocumentoMic idDocumentoMic = new IdDocumentoMic();
					idDocumentoMic.setNumeroReferenciaMic(medioPagoNotaCreditoMic.getNumeroNotaCredito());
					documentoMedioPago.setIdDocumentoMic(idDocumentoMic);
				}

				// Only non-commissionable payment methods are sent
				if ((medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso)
						|| (medioPago instanceof ShvCobMedioPagoCTA) || (medioPago instanceof ShvCobMedioPagoNotaCreditoMic)) {
					// A migrated medio of any other type is not sent; a CTA is sent without
					// sistema or IdDocumento, since only the nota de crédito branches above set
					// them.
					InfoAdicionalMedPagNoComisionables infoAdicionalMedPagNoComisionables = new InfoAdicionalMedPagNoComisionables();
					infoAdicionalMedPagNoComisionables.setImporte(documentoMedioPago.getImporte());
					infoAdicionalMedPagNoComisionables
							.setCodigoTipoMedioPago(new Long(medioPago.getTipoMedioPago().getIdTipoMedioPago()));
					documentoMedioPago.setInfoAdicionalMedPagNoComisionables(infoAdicionalMedPagNoComisionables);
					listaDocumentos.add(documentoMedioPago);
				}
			}
		}
		if (Validaciones.isCollectionNotEmpty(listaDocumentos)) {
			EntradaDeimosApropiacionWS entrada = new EntradaDeimosApropiacionWS();
			entrada.setIdOperacionShiva(shvCobTransaccion.getOperacion().getIdOperacion());
			entrada.setUsuarioCobrador("Shiva".toUpperCase());
			entrada.setModoOperacion(SiNoEnum.SI);

			Transaccion entradaTransaccion = new Transaccion();
			entradaTransaccion.setIdTransaccion(shvCobTransaccion.getIdTransaccion().longValue());
			entradaTransaccion.setIdSecuencia(shvCobTransaccion.getNumeroTransaccion());
			entradaTransaccion.setListaDocumentos(listaDocumentos);
			entrada.setTransaccion(entradaTransaccion);

			return entrada;
		} else {
			return null;
		}
	}

	// One Partida per documentoCap detail line, carrying document keys, amounts and links; the
	// linked fiscal year is optional, but the linked position must be present because toString is
	// called on it.
	private EntradaSapVerificacionPartidasWS prepararSimulacionVerificarPartidasSap(ShvCobMedioPagoDocumentoCap documentoCap,
			Long idOperacion) {

		EntradaSapVerificacionPartidasWS entrada = new EntradaSapVerificacionPartidasWS();
		entrada.setIdOperacionShiva(idOperacion);
		entrada.setUsuarioCobrador("Shiva".toUpperCase());

		for (ShvCobMedioPagoDocumentoCapDetalle documentoCapDetalle : documentoCap.getDetalle()) {
			Partida partida = new Partida();
			partida.setIdSociedad(documentoCapDetalle.getIdSociedad());
			partida.setIdProveedor(documentoCapDetalle.getIdProveedor());
			partida.setEjercicioFiscalDocSAP(documentoCapDetalle.getEjercicioFiscalDocSAP().toString());
			partida.setNumeroDocSAP(documentoCapDetalle.getNumeroDocSAP());
			partida.setPosicionDocSAP(documentoCapDetalle.getPosicionDocSAP().toString());
			partida.setMonedaDocProveedor(documentoCapDetalle.getMonedaDocProveedor().getSigla());
			partida.setClaseDocSAP(documentoCapDetalle.getTipoDocumento().name());
			partida.setMesFiscalDocSAP(documentoCapDetalle.getMesFiscalDocSap().toString());
			partida.setIndicador(documentoCapDetalle.getIndicador());
			partida.setImporteRenglonMonedaOrigenAFechaEmision(
					documentoCapDetalle.getImporteRenglonMonedaOrigenAFechaEmision());
			partida.setBloqueoPago(documentoCapDetalle.getBloqueoPago().getCodigo());
			partida.setNumeroDocSAPVinculado(documentoCapDetalle.getNumeroDocSAPVinculado());

			if (!Validaciones.isObjectNull(documentoCapDetalle.getEjercicioFiscalDocSAPVinculado())) {
				partida.setEjercicioFiscalDocSAPVinculado(
						documentoCapDetalle.getEjercicioFiscalDocSAPVinculado().toString());
			}
			partida.setPosicionDocSAPVinculado(documentoCapDetalle.getPosicionDocSAPVinculado().toString());
			partida.setClaveRef2(documentoCapDetalle.getClaveRef2());
			
			entrada.getListaPartidas().add(partida);
		}

		return entrada;
	}

	@Override
	public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
		// Persistence errors come back as NegocioExcepcion with the original message.
		try {
			return cobroDao.buscarCobroPorIdOperacion(idOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

    // Sends the result mail and opens the result task for a finished batch simulation, from the
    // operación's simulation data rows. The first row supplies amount, client, analyst and
    // copropietario, and the body lists every row's client, so at least one row must exist.
    @Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class },
            propagation = Propagation.REQUIRED)
    private void enviarMailyGenerarTareaSimulacionBatchFinalizada(ShvCobCobro cobro) throws NegocioExcepcion {
        try {
            List<ResultadoBusquedaDatosSimulacion> listaDatos =
                    cobroDao.buscarDatosSimulacion(cobro.getOperacion().getIdOperacion());
            StringBuffer cuerpo = new StringBuffer();
            cuerpo.append("Listado de clientes incluidos en el cobro: <br><br>");
            BigDecimal importe = new BigDecimal(0);
            // Only the first row's importe becomes the task amount; a null importe leaves zero.
            if (!Validaciones.isObjectNull(listaDatos.get(0).getImporte())) {
                importe = importe.add(listaDatos.get(0).getImporte());
            }
            for (ResultadoBusquedaDatosSimulacion datos : listaDatos) {
                cuerpo.append("Cliente: " + datos.getIdClienteLegado() + " / " + datos.getRazonSocial() + "<br>");
            }
            MarcaEnum marca = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO;
            // The mark is recomputed from the reloaded cobro and picks both the task type and the
            // mail subject.
            if (!esSimulacionExitosa(cobro)) {
                marca = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR;
            }
            enviarMailResultadoSimulacionBatch(listaDatos.get(0), marca, cobro, cuerpo);
            // The task is created with enviarMail false, since the mail was already sent just
            // above.
            crearTareaPendienteResultadoSimulacionBatch(cobro, listaDatos, marca, importe,false);
        } catch (IOException | PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e);
        }
    }

    // The task type follows the mark: COB_RES_SIM_OK on success and COB_RES_SIM_ERR on error. It
    // is created pending, by the user id held in parameter usuario.batch.id, and assigned to the
    // analyst of the first row.
    private void crearTareaPendienteResultadoSimulacionBatch(ShvCobCobro cobro,
            List<ResultadoBusquedaDatosSimulacion> listaDatos, MarcaEnum marca, BigDecimal importe,Boolean enviarMail) throws NegocioExcepcion {

        TareaDto tarea = new TareaDto();
        tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
        tarea.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());

        if (MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO.equals(marca)) {
            tarea.setTipoTarea(TipoTareaEnum.COB_RES_SIM_OK);
        } else if (MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR.equals(marca)) {
            tarea.setTipoTarea(TipoTareaEnum.COB_RES_SIM_ERR);
        }

        tarea.setFechaCreacion(new Date());
        tarea.setUsuarioCreacion(parametroServicio.getValorTexto("usuario.batch.id"));
        if (!Validaciones.isObjectNull(listaDatos.get(0).getIdClienteLegado())) {
        	tarea.setNroCliente(listaDatos.get(0).getIdClienteLegado().toString());
        }
        tarea.setRazonSocial(listaDatos.get(0).getRazonSocial());
        tarea.setUsuarioAsignacion(listaDatos.get(0).getAnalista());

        tarea.setGestionaSobre(TipoTareaGestionaEnum.COBRO);
        tarea.setMonedaImporte(cobro.getMonedaOperacion().getSigno2());
        tarea.setImporte(Utilidad.formatCurrency(importe, false, true));
        tarea.setIdCobro(cobro.getIdCobro().longValue());
        tarea.setIdOperacion(cobro.getOperacion().getIdOperacion());
        tarea.setEnviarMail(enviarMail);
        tareaServicio.crearTareaResultadoSimulacion(tarea);
    }

    // Exports the cobro as an xls workbook into memory and mails it to the analyst, copying the
    // copropietario when the directory returns one.
    private void enviarMailResultadoSimulacionBatch(ResultadoBusquedaDatosSimulacion Datos, MarcaEnum marca,
            ShvCobCobro cobro, StringBuffer cuerpo) throws NegocioExcepcion, PersistenciaExcepcion, IOException {

        ByteArrayOutputStream outputStream = null;
        try {
            UsuarioLdapDto analista = ldapServicio.buscarUsuarioPorUidEnMemoria(Datos.getAnalista());
            outputStream = new ByteArrayOutputStream();
            HSSFWorkbook workbook = cobroOnlineServicio.exportarCobro(cobro.getIdCobro());
            workbook.write(outputStream);

            // The subject joins the mark description, the operación id and the first row's client
            // id and razón social.
            String asunto = "Nueva Tarea - Cobro " + marca.descripcion() + ": "
                    + cobro.getOperacion().getIdOperacion() + " - " + Datos.getIdClienteLegado() + "/"
                    + Datos.getRazonSocial();
            String name = "";
            if (!(Validaciones.isObjectNull(cobro.getOperacion().getIdOperacion()))) {
                // The attachment name uses the operación id padded to seven digits.
                name = "ID Operación Cobro "
                        + Utilidad.rellenarCerosIzquierda(cobro.getOperacion().getIdOperacion().toString().trim(), 7);
            } else {
                name = "ID Operación Cobro XXXXXXX";
            }
            List<Adjunto> listaAdjuntos = new ArrayList<>();

            Adjunto adjunto = new Adjunto(outputStream.toByteArray(), name, "xls");

            listaAdjuntos.add(adjunto);

            // si tiene copropietario se envia el TO analista y CC a Copropietario
            UsuarioLdapDto copropietario = ldapServicio.buscarUsuarioPorUidEnMemoria(Datos.getCopropietario());
            if (!Validaciones.isObjectNull(copropietario)) {
                Mail mail = new Mail(analista.getMail(), copropietario.getMail(), asunto, cuerpo);
                mail.setAdjuntos(listaAdjuntos);

                mailServicio.sendMail(mail);

            } else {
                Mail mail = new Mail(analista.getMail(), asunto, cuerpo);
                mail.setAdjuntos(listaAdjuntos);

                mailServicio.sendMail(mail);
            }

        } catch (LdapExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    // Returns the first MIC acuerdo of the client that passes two filters, or null. Candidates
    // need non-empty finalization and last-invoice dates, the finalization equal to the first
    // literal and the last-invoice date different from the second; each candidate is then queried
    // by number and accepted when its state is ACTIVO or INCOMUNICADO.
    private AcuerdoLegado buscarPrimerAcuerdoActivo(Long idClienteLegado) throws NegocioExcepcion {
    	AcuerdoLegado acuerdoLegado = null;
        try {
            FacConsultaAcuerdoSalida consultarAcuerdoxCliente = facJmsSyncServicio.consultarAcuerdoxCliente(idClienteLegado);

            if (!Validaciones.isObjectNull(consultarAcuerdoxCliente)) {
                List<FacConsultaAcuerdoSalida.AcuerdoFacturacion> listaAcuerdos = consultarAcuerdoxCliente.getListaAcuerdoFacturacion();

                if (Validaciones.isCollectionNotEmpty(listaAcuerdos)) {
                    for (FacConsultaAcuerdoSalida.AcuerdoFacturacion acuerdo : listaAcuerdos) {
                        if (!Validaciones.isObjectNull(acuerdo)
                                && !Validaciones.isNullOrEmpty(acuerdo.getFechaFinalizacionAcuerdoFactura())
                                && !Validaciones.isNullOrEmpty(acuerdo.getFechaUltimaFactura())
                                && "9999365".equalsIgnoreCase(acuerdo.getFechaFinalizacionAcuerdoFactura().trim())
                                && !"0001001".equalsIgnoreCase(acuerdo.getFechaUltimaFactura().trim())) {
                            FacConsultaAcuerdoSalida salida = facJmsSyncServicio.consultarAcuerdo(acuerdo.getNumeroAcuerdo());

                            EstadoAcuerdoFacturacionEnum estadoAcuerdo = null;
                            if (!Validaciones.isObjectNull(salida)) {
                                estadoAcuerdo = salida.getPrimerAcuerdoFacturacion().getEstadoAcuerdo();
                                
                                if (!Validaciones.isObjectNull(estadoAcuerdo)
                                        && (EstadoAcuerdoFacturacionEnum.ACTIVO.codigo().equals(estadoAcuerdo.codigo())
                                        || EstadoAcuerdoFacturacionEnum.INCOMUNICADO.codigo().equals(estadoAcuerdo.codigo()))) {
                                    
                                	acuerdoLegado = new AcuerdoLegado();
                                    // Se completa un AcuerdoLegado.
                                    acuerdoLegado.setNumero(acuerdo.getNumeroAcuerdo());
                                    acuerdoLegado.setEstado(EstadoAcuerdoFacturacionEnum.getEnumByCodigo(estadoAcuerdo.codigo()));
                                    acuerdoLegado.setSistema(SistemaEnum.MIC);
                                    acuerdoLegado.setIdClienteLegado(idClienteLegado);
                                    
                                    return acuerdoLegado;  // Devuelve el primer acuerdo activo.
                                    
                                }
                            }
                        }
                    }
                }
            }
        } catch (JmsException e) {
            // JMS failures during either query become NegocioExcepcion.
            throw new NegocioExcepcion(e);
        }
        return acuerdoLegado;
    }

    // Looks up an acuerdo only for MIC destinations: a MIC D1P medio, a MIC factura or a
    // REINTEGRO_CRED_PROX_FAC_MIC tratamiento. The destination's own client is tried first;
    // failing that, every client of the operación is tried in DAO order until one has an active
    // acuerdo. Returns null otherwise.
    private AcuerdoLegado buscarAcuerdoActivo(Modelo destino) throws NegocioExcepcion {

    	AcuerdoLegado acuerdo = null;
        Long cliente = null;
        Long idOperacion = null;
        boolean buscarAcuerdoMic = false;

        if (destino instanceof ShvCobMedioPago) {
            ShvCobMedioPago medioPago = (ShvCobMedioPago) destino;
            cliente = medioPago.getIdClienteLegado();
            idOperacion = medioPago.getTransaccion().getOperacion().getIdOperacion();
            buscarAcuerdoMic = (destino instanceof ShvCobMedioPagoDebitoProximaFacturaMic);
        } else if (destino instanceof ShvCobFactura) {
            ShvCobFactura factura = (ShvCobFactura) destino;
            cliente = factura.getIdClienteLegado();
            idOperacion = factura.getTransaccion().getOperacion().getIdOperacion();
            buscarAcuerdoMic = (destino instanceof ShvCobFacturaMic);
        } else if (destino instanceof ShvCobTratamientoDiferencia) {
            ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia) destino;
            // For a tratamiento the client is the one already set on its acuerdo de traslado de
            // cargo.
            cliente = tratamientoDiferencia.getIdClienteLegadoAcuerdoTrasladoCargo();
            idOperacion = tratamientoDiferencia.getTransaccion().getOperacion().getIdOperacion();
            buscarAcuerdoMic = TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratamientoDiferencia.getTipoTratamientoDiferencia());
        }

        if (buscarAcuerdoMic) {
        	acuerdo = buscarPrimerAcuerdoActivo(cliente);
            if (Validaciones.isObjectNull(acuerdo)) {
                try {
                    List<ShvCobEdCliente> listaClientesCobro =
                            cobroOnlineClienteDao.listarClientesPorIdOperacionCobro(idOperacion);
                    for (ShvCobEdCliente clienteCobro : listaClientesCobro) {
                        acuerdo = buscarPrimerAcuerdoActivo(clienteCobro.getIdClienteLegado());
                        if (!Validaciones.isObjectNull(acuerdo)) {
                            break;
                        }
                    }
                } catch (PersistenciaExcepcion e) {
                    throw new NegocioExcepcion(e);
                }
            }
        }
        return acuerdo;
    }

    // The result is SI as soon as any transaction has a usuario factura, NO when transactions
    // exist and none has one, and null when there are no transactions.
    private void verificarSiContieneAplicacionManual(ShvCobCobro cobro) {

        SiNoEnum contieneAplicacionManual = null;
        for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
            if (!SiNoEnum.SI.equals(contieneAplicacionManual)) {
                if (transaccion.getFactura() instanceof ShvCobFacturaUsuario) {
                    contieneAplicacionManual = SiNoEnum.SI;
                } else {
                    contieneAplicacionManual = SiNoEnum.NO;
                }
            }
        }
        cobro.setContieneAplicacionManual(contieneAplicacionManual);
    }

    // Links transactions of later groups to an earlier one that used the same CTA or MIC nota de
    // crédito. Transactions are sorted and visited group by group, and only the first transaction
    // of each group is scanned for such medios.
    private void verificarDependenciaTransaccion(ShvCobCobro cobro) {
        HashMap<String, ArrayList<String>> dependencia = new HashMap<String, ArrayList<String>>();
        HashMap<Integer, ArrayList<String>> dependenciaXGrupo = new HashMap<Integer, ArrayList<String>>();
        List<ShvCobTransaccion> listaTransaccion = new ArrayList<ShvCobTransaccion>();
        boolean setearGrupo = false;
        Integer grupoAnterior = null;
        for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {

            listaTransaccion.add(transaccion);

        }
        // The grouping below treats consecutive transactions with equal grupo as one group, so it
        // depends on this sort order.
        Collections.sort(listaTransaccion, new ComparatorOrdenSimulacionShvCobTransaccion());
        for (ShvCobTransaccion transaccionActual : listaTransaccion) {
            // Later transactions of a group follow its first one: if that one depends on an
            // earlier group, they depend on the entry stored under their group number by the
            // previous group's first transaction.
            if (transaccionActual.getGrupo().equals(grupoAnterior)) {

                if (setearGrupo) {
                    ArrayList<String> listaResultadoXGrupo = new ArrayList<String>();
                    listaResultadoXGrupo = dependenciaXGrupo.get(transaccionActual.getGrupo());
                    if (Validaciones.isCollectionNotEmpty(listaResultadoXGrupo)) {
                        transaccionActual.setNumeroTransaccionDependencia(Integer.valueOf(listaResultadoXGrupo.get(0)));
                        transaccionActual.setIdSociedadDependencia(SociedadEnum.getEnumByName(listaResultadoXGrupo.get(1)));
                        transaccionActual.setSistemaDependencia(SistemaEnum.getEnumByName(listaResultadoXGrupo.get(2)));
                        transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE_FINALIZACION_TRANSACCION);
                    }

                }

                continue;
            }
            setearGrupo = false;
            grupoAnterior = transaccionActual.getGrupo();
            
            for (ShvCobMedioPago medioPagoActual : transaccionActual.getShvCobMedioPago()) {

                if ((medioPagoActual instanceof ShvCobMedioPagoCTA)
                 || (medioPagoActual instanceof ShvCobMedioPagoNotaCreditoMic)) {

                    ArrayList<String> lista = new ArrayList<String>();

                    lista.add(transaccionActual.getGrupo().toString());
                    lista.add(transaccionActual.getNumeroTransaccion().toString());
                    lista.add(transaccionActual.getIdSociedad().toString());
                    lista.add(transaccionActual.getSistema().toString());
                    ArrayList<String> listaXGrupo = new ArrayList<String>();

                    listaXGrupo.add(transaccionActual.getNumeroTransaccion().toString());
                    listaXGrupo.add(transaccionActual.getIdSociedad().toString());
                    listaXGrupo.add(transaccionActual.getSistema().toString());

                    // Stores this transaction as the dependency target for the next group number.
                    dependenciaXGrupo.put(transaccionActual.getGrupo().intValue() + 1, listaXGrupo);

                    // si la referencia todavia no esta en el mapa
                    if (!dependencia.containsKey(medioPagoActual.getReferencia())) {
                        dependencia.put(medioPagoActual.getReferencia(), lista);
                    } else {
                        // A reference already seen in another group makes this transaction depend
                        // on the one recorded for it and sets it to
                        // PENDIENTE_FINALIZACION_TRANSACCION. Example: group 0 transaction 1 and
                        // group 1 transaction 4 both use CTA reference R, so 4 depends on 1, and
                        // transaction 5 of group 1 also depends on 1.
                        ArrayList<String> listaResultado = new ArrayList<String>();
                        listaResultado = dependencia.get(medioPagoActual.getReferencia());
                        if (Validaciones.isCollectionNotEmpty(listaResultado)
                                && !listaResultado.get(0).equals(transaccionActual.getGrupo().toString())) {

                            transaccionActual.setNumeroTransaccionDependencia(Integer.valueOf(listaResultado.get(1)));
                            transaccionActual.setIdSociedadDependencia(SociedadEnum.getEnumByName(listaResultado.get(2)));
                            transaccionActual
                                    .setSistemaDependencia(SistemaEnum.getEnumByName(listaResultado.get(3)));
                            transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE_FINALIZACION_TRANSACCION);
                            setearGrupo = true;
                        }
                        // The map then points at this transaction for the next group that uses the
                        // same reference.
                        dependencia.put(medioPagoActual.getReferencia(), lista);
                    }

                }

            }

        }
    }

}
