/*
 * Manages bulk operations read from ";"-separated files of four kinds (deuda, desistimiento,
 * ganancias and reintegro). An upload stores the document with its line count and total amount.
 * Confirming it turns each line into a registro in PENDIENTE_DATOS_SIEBEL and moves the workflow
 * to supervisor approval with a task, and the supervisor then approves or rejects it. The batch
 * steps run in order: Siebel enrichment moves registros to PROCESO_IMPUTACION,
 * generarArchivoEntradaMic writes them for MIC, procesarArchivoInterfazMicSalida loads MIC's reply
 * and generates cobros, and actualizarEstadoOperacionesMasivasSinRegistrosEnProceso closes the
 * operation. Observations travel in the workflow's datos modificados with an "[Observacion]"
 * prefix, which obtenerObseHistorial later filters on.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoAdjuntoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OperacionMasivaBatchEmailEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReintegroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorREG;
import ar.com.zalvafen.shiva.base.mapeadores.IOperacionMasivaRegistroMapeador;
import ar.com.zalvafen.shiva.base.registros.datos.MicOperacionMasivaCabeceraPie;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.MicOperacionMasivaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivacAgrupacionCamposEntradaEnum;
import ar.com.zalvafen.shiva.base.registros.datos.salida.MicOperacionMasivaSalida;
import ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador.MicOperacionMasivaRegistroSalida;
import ar.com.zalvafen.shiva.base.registros.mapeos.MicOperacionMasivaMapeador;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.bean.ImportarOperacionesMasivasAuxiliar;
import ar.com.zalvafen.shiva.negocio.mapeos.ArchivoOperacionMasivaMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.OperacionesMasivasHistorialMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.OperacionesMasivasVistaMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaRegistroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaOperacionMasivaHistorial;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionMasivaAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroClienteSiebel;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificadoWorkFlow;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ArchivoOperacionMasivaProcesadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaArchivoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaHistoricaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;

import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Operaciones masivas: alta del archivo (aplicar deuda, desistimiento, ganancias, reintegro) con
 * sus registros, aprobacion por workflow, consultas, y los pasos batch con Siebel (gestionabilidad)
 * y MIC (archivo de entrada, lectura de la salida y generacion de cobros).
 */
public class OperacionMasivaServicioImpl implements IOperacionMasivaServicio {

	/**
	 * Field separator shared by the uploaded operation files (campos, validarRegistros) and the
	 * MIC reply lines split in procesarArchivoInterfazMicSalida.
	 */
	private static final String SEPARADOR = ";";
	/**
	 * Profile every task built by tarea() is assigned to; tareaAnalista clears it and assigns a
	 * single user instead.
	 */
	private static final String PERFIL_SUPERVISOR = "SupervisorOperacionMasiva";
	/**
	 * Operation states whose registro counters actualizarContadoresEnOperacionesMasivas
	 * recalculates.
	 */
	private static final List<Estado> ESTADOS_EN_CURSO = Arrays.asList(Estado.MAS_PENDIENTE_PROCESAR, Estado.MAS_PROCESO_IMPUTACION);

	/**
	 * Every step that reads or writes the operation entity goes through this DAO, usually
	 * buscarOperacionMasiva followed by modificar after a workflow change.
	 */
	@Autowired
	private IOperacionMasivaDao operacionMasivaDao;
	@Autowired
	private IArchivoOperacionMasivaDao archivoOperacionMasivaDao;
	@Autowired
	private IRegistroOperacionMasivaDao registroOperacionMasivaDao;
	/**
	 * Used only to list the comprobantes attached to an operation in buscarOperacionMasiva.
	 */
	@Autowired
	private IOperacionMasivaAdjuntoDao operacionMasivaAdjuntoDao;
	@Autowired
	private IDocumentoAdjuntoDao documentoAdjuntoDao;
	@Autowired
	private IEmpresaDao empresaDao;
	@Autowired
	private ISegmentoDao segmentoDao;
	@Autowired
	private IMotivoCobroDao motivoCobroDao;
	/**
	 * Supplies sequence values: SEQ_SHV_COB_OPERACION for each new registro and
	 * SEQ_SHV_COB_TRANSACCION for registros that still lack a transaction id when sent to MIC.
	 */
	@Autowired
	private IGenericoDao genericoDao;
	/**
	 * Every state change (alta, derivation, approval, rejection, annulment, imputation, closing)
	 * goes through this service, which receives the workflow, a text for its datos modificados and
	 * the acting user.
	 */
	@Autowired
	private IWorkflowOperacionesMasivas workflowOperacionesMasivas;
	/**
	 * Does the per-registro work this class delegates: gestionabilidad, volcado of MIC replies,
	 * cobro generation and the reply file.
	 */
	@Autowired
	private IOperacionMasivaRegistroServicio operacionMasivaRegistroServicio;
	/**
	 * Maps each registro to its MIC output record; generarArchivoEntradaMic resets its counter
	 * once per generated file.
	 */
	@Autowired
	private IOperacionMasivaRegistroMapeador micOperacionMasivaRegistroMapeador;
	@Autowired
	private IVistaSoporteServicio vistaSoporteServicio;
	@Autowired
	private OperacionesMasivasVistaMapeador operacionesMasivasVistaMapeador;
	@Autowired
	private OperacionesMasivasHistorialMapeador operacionesMasivasHistorialMapeador;
	@Autowired
	private ArchivoOperacionMasivaMapeador archivoOperacionMasivaMapeador;
	@Autowired
	private ITareaServicio tareaServicio;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private ILdapServicio ldapServicio;
	@Autowired
	private MailServicio mailServicio;
	/**
	 * Looked up once per non-zero client of each registro during the Siebel batch step.
	 */
	@Autowired
	private IClienteSiebelServicio clienteSiebelServicio;
	/** Serializador del archivo de entrada a MIC (formato del archivo en base.registros). */
	@Autowired(required = false)
	private MapeadorREG micOperacionMasivaMapeador;

	// ------------------------------------------------------------------ alta y aprobacion

	/**
	 * Guarda (o actualiza) la operacion masiva con su archivo. Con confirmar, arma los registros del
	 * archivo y la deriva a aprobacion del supervisor.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ArchivoOperacionMasivaProcesadoDto procesarArchivo(OperacionMasivaDto dto, boolean confirmar) throws NegocioExcepcion {
		// Empresa, segmento and motivo are checked before anything is read or stored, so a missing
		// one fails without creating a workflow or document.
		if (Validaciones.isNullOrEmpty(dto.getIdEmpresa()) || Validaciones.isNullOrEmpty(dto.getIdSegmento()) || Validaciones.isNullOrEmpty(dto.getIdMotivo())) {
			throw new ValidacionExcepcion("La operacion masiva requiere empresa, segmento y motivo");
		}
		// The acting user is the analyst when one is given, otherwise the modifying user; it
		// becomes creator, analyst (for new operations) and the workflow user.
		String usuario = Validaciones.isNullOrEmpty(dto.getIdAnalista()) ? dto.getUsuarioModificacion() : dto.getIdAnalista();
		// Data is persisted when confirming, or when the operation is new. Validating an existing
		// operation without confirming only refreshes the operation row and returns the figures of
		// an unsaved archivo.
		boolean guardar = confirmar || dto.getIdOperacionMasiva() == null;
		try {
			ShvMasOperacionMasiva operacion;
			ShvMasOperacionMasivaArchivo archivo;
			// A new operation gets its workflow here, labelled with the file name, before the
			// first save.
			if (dto.getIdOperacionMasiva() == null) {
				operacion = new ShvMasOperacionMasiva();
				operacion.setFechaCreacion(new Date());
				operacion.setUsuarioCreacion(usuario);
				operacion.setIdAnalista(usuario);
				operacion.setWorkFlow(workflowOperacionesMasivas.crearWorkflow("[Alta] " + nombreArchivo(dto), usuario));
				archivo = new ShvMasOperacionMasivaArchivo();
			} else {
				// On edit the stored archivo is reused only when confirming; confirming without a
				// new file then derives from the document already attached.
				operacion = operacionMasivaDao.buscarOperacionMasiva(dto.getIdOperacionMasiva());
				archivo = archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(dto.getIdOperacionMasiva());
				// Validar en la edicion no guarda el archivo nuevo: lo guarda la confirmacion
				if (archivo == null || !confirmar) {
					archivo = new ShvMasOperacionMasivaArchivo();
				}
			}
			// These lookups overwrite the stored empresa, segmento, motivo and copropietario on
			// every call, including edits.
			operacion.setEmpresa(empresaDao.buscar(dto.getIdEmpresa()));
			operacion.setSegmento(segmentoDao.buscarSegmento(dto.getIdSegmento()));
			operacion.setMotivo(motivoCobroDao.buscarMotivoCobro(dto.getIdMotivo()));
			operacion.setIdCopropietario(dto.getIdCopropietario());
			// Without bytes the archivo keeps whatever it had. For a brand-new archivo that means
			// no document, and derivarAAprobacion then rejects the confirmation.
			byte[] contenido = dto.getFileBytes();
			if (contenido != null && contenido.length > 0) {
				String nombre = nombreArchivo(dto);
				// The type comes from the DTO when set, otherwise from the name via
				// ControlArchivo.getTipoArchivo; a name mapping to no enum constant is refused.
				TipoArchivoOperacionMasivaEnum tipo = dto.getTipoOperacionMasiva() != null ? dto.getTipoOperacionMasiva()
						: TipoArchivoOperacionMasivaEnum.getEnumByName(ControlArchivo.getTipoArchivo(nombre));
				if (tipo == null) {
					throw new ValidacionExcepcion("El nombre del archivo " + nombre + " no indica un tipo de operacion masiva");
				}
				operacion.setTipoOperacionMasiva(tipo);
				// lineas drops blank lines, so cantidadRegistros here matches the registros
				// derivarAAprobacion later creates from the same bytes.
				String[] lineas = lineas(contenido);
				ShvDocDocumentoAdjunto documento = new ShvDocDocumentoAdjunto();
				documento.setArchivoAdjunto(contenido);
				documento.setNombreArchivo(nombre);
				documento.setDescripcion(tipo.getDescripcion());
				documento.setFechaCreacion(new Date());
				documento.setUsuarioCreacion(usuario);
				// The document row is created only when saving; during a validation the archivo
				// just holds the in-memory document for the returned figures.
				archivo.setDocumentoAdjunto(guardar ? documentoAdjuntoDao.crear(documento) : documento);
				archivo.setNombreArchivo(nombre);
				archivo.setCantidadRegistros(Long.valueOf(lineas.length));
				// Lines too short or with an unparsable amount add nothing to the total, e.g.
				// amounts "1000" and "2,50" give 12.50.
				archivo.setImporteTotal(importeTotal(tipo, lineas));
			}
			// The operation must have an id before derivation, because derivarAAprobacion deletes
			// and creates registros by that id.
			operacion = operacion.getIdOperacionMasiva() == null ? operacionMasivaDao.crear(operacion) : operacionMasivaDao.modificar(operacion);
			archivo.setOperacionMasiva(operacion);
			// Derivation runs before the archivo is saved so the fechaDerivacion it sets is
			// included in the save below.
			if (confirmar) {
				derivarAAprobacion(operacion, archivo, dto.getObservacion(), usuario);
			}
			if (guardar) {
				archivo = archivoOperacionMasivaDao.crear(archivo);
			}
			return procesado(operacion, archivo);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Controla cada linea del archivo: cantidad de campos, importe numerico y cliente numerico. */
	@Override
	public ImportarOperacionesMasivasAuxiliar validarRegistros(OperacionMasivaDto operacionMasiva) throws NegocioExcepcion {
		// Problems are collected as text in the auxiliar rather than thrown, so one pass reports
		// every bad line.
		ImportarOperacionesMasivasAuxiliar auxiliar = new ImportarOperacionesMasivasAuxiliar();
		TipoArchivoOperacionMasivaEnum tipo = operacionMasiva.getTipoOperacionMasiva();
		if (tipo == null) {
			auxiliar.getResultadoValidaciones().append("Tipo de archivo de operacion masiva desconocido");
			return auxiliar;
		}
		// Same line split as procesarArchivo, so line numbers in messages are 1-based among
		// non-blank lines only.
		String[] lineas = lineas(operacionMasiva.getFileBytes());
		if (lineas.length == 0) {
			auxiliar.getResultadoValidaciones().append("El archivo no tiene registros");
		}
		for (int i = 0; i < lineas.length; i++) {
			String[] campos = campos(lineas[i]);
			// A line must reach the amount column, e.g. a DEUDA line with 5 fields has none at
			// index 5 and is reported as missing fields. Because the client column (0 or 1) always
			// precedes the amount column, passing this check also guarantees the client index
			// below exists.
			int posImporte = posicionImporte(tipo);
			if (campos.length <= posImporte) {
				auxiliar.getResultadoValidaciones().append("Linea ").append(i + 1).append(": faltan campos (").append(campos.length).append(")<br>");
				continue;
			}
			// An invalid amount does not skip the client check, so one line can produce two
			// messages.
			if (importe(campos[posImporte]) == null) {
				auxiliar.getResultadoValidaciones().append("Linea ").append(i + 1).append(": importe invalido ").append(campos[posImporte]).append("<br>");
			}
			String cliente = campos[posicionCliente(tipo)];
			// The client must be non-empty and numeric, matching what numero() later parses with
			// Long.valueOf.
			if (Validaciones.isNullOrEmpty(cliente) || !Validaciones.isNumeric(cliente)) {
				auxiliar.getResultadoValidaciones().append("Linea ").append(i + 1).append(": cliente invalido ").append(cliente).append("<br>");
			}
		}
		return auxiliar;
	}

	/**
	 * Edicion sin archivo nuevo: guarda el copropietario y la observacion (en los datos modificados del
	 * workflow) y completa los datos descriptivos para la pantalla.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void cargarDatosBanales(OperacionMasivaDto operacionMasiva) throws NegocioExcepcion {
		// Only copropietario and the workflow observation are written; the observation is prefixed
		// by observacion() so obtenerObseHistorial can find it.
		try {
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(operacionMasiva.getIdOperacionMasiva());
			operacion.setIdCopropietario(operacionMasiva.getIdCopropietario());
			operacion.setWorkFlow(workflowOperacionesMasivas.actualizarWorkflow(operacion.getWorkFlow(), observacion(operacionMasiva.getObservacion()),
					operacionMasiva.getUsuarioModificacion()));
			operacionMasivaDao.modificar(operacion);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Runs after the save and works on the DTO's own fields, not on reloaded data.
		completarDatosDescriptivos(operacionMasiva);
	}

	/** Completa los datos descriptivos de la operacion (analista, copropietario, estado, tipo) para la pantalla. */
	private void completarDatosDescriptivos(OperacionMasivaDto operacionMasiva) throws NegocioExcepcion {
		// An LDAP miss leaves name and mail unset, but the photo URL is still built from the id.
		if (!Validaciones.isNullOrEmpty(operacionMasiva.getIdAnalista())) {
			UsuarioLdapDto analista = usuario(operacionMasiva.getIdAnalista());
			if (analista != null) {
				operacionMasiva.setNombreAnalista(analista.getNombreCompleto());
				operacionMasiva.setMailAnalista(analista.getMail());
			}
			operacionMasiva.setUrlFotoAnalista(operacionMasiva.urlFotoUsuario(operacionMasiva.getIdAnalista()));
		}
		if (!Validaciones.isNullOrEmpty(operacionMasiva.getIdCopropietario())) {
			UsuarioLdapDto copropietario = usuario(operacionMasiva.getIdCopropietario());
			if (copropietario != null) {
				operacionMasiva.setNombreCopropietario(copropietario.getNombreCompleto());
				operacionMasiva.setMailCopropietario(copropietario.getMail());
			}
			operacionMasiva.setUrlFotoCopropietario(operacionMasiva.urlFotoUsuario(operacionMasiva.getIdCopropietario()));
		}
		// Descriptions are derived from the enums already on the DTO; nothing is read from the
		// database here.
		if (operacionMasiva.getEstadoOperacionMasiva() != null) {
			operacionMasiva.setDescripcionEstado(operacionMasiva.getEstadoOperacionMasiva().descripcion());
		}
		if (operacionMasiva.getTipoOperacionMasiva() != null) {
			operacionMasiva.setTipoDeOperacionMasiva(operacionMasiva.getTipoOperacionMasiva().getDescripcion());
		}
	}

	/**
	 * Approves the alta in the workflow with the wrapped observation, stamps fechaAutorizacion on
	 * the archivo when one exists, and closes the APROBAR_OP_MAS task for this workflow as done by
	 * the approver.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void aprobarOperacionMasivaCambiarEstadoWorkFlow(OperacionMasivaDto operacionMasiva, UsuarioSesion usuario, String observacion) throws NegocioExcepcion {
		try {
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(operacionMasiva.getIdOperacionMasiva());
			workflowOperacionesMasivas.aprobarAltaDeOperacionMasiva(operacion.getWorkFlow(), observacion(observacion), usuario.getIdUsuario());
			operacionMasivaDao.modificar(operacion);
			ShvMasOperacionMasivaArchivo archivo = archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(operacion.getIdOperacionMasiva());
			if (archivo != null) {
				archivo.setFechaAutorizacion(new Date());
				// The archivo already exists here and is written back through the DAO's crear with
				// the new date.
				archivoOperacionMasivaDao.crear(archivo);
			}
			tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.APROBAR_OP_MAS, operacion.getWorkFlow().getIdWorkflow(), new Date(), usuario.getIdUsuario(), null);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Rejection needs an observation; it moves the workflow, closes the approval task and opens a
	 * REV_OP_MAS_RECH task for the operation's analyst carrying the archivo's total amount.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void rechazarAprobacionOperacionMasivaCambiarEstadoWorkFlow(OperacionMasivaDto operacionMasiva, UsuarioSesion usuario, String observacion) throws NegocioExcepcion {
		// Checked before any lookup, so an empty observation changes nothing.
		if (Validaciones.isNullOrEmpty(observacion)) {
			throw new ValidacionExcepcion("El rechazo de una operacion masiva requiere observaciones");
		}
		try {
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(operacionMasiva.getIdOperacionMasiva());
			workflowOperacionesMasivas.rechazarAltaDeOperacionMasiva(operacion.getWorkFlow(), observacion(observacion), usuario.getIdUsuario());
			operacionMasivaDao.modificar(operacion);
			tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.APROBAR_OP_MAS, operacion.getWorkFlow().getIdWorkflow(), new Date(), usuario.getIdUsuario(), null);
			TareaDto tarea = tarea(operacion, archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(operacion.getIdOperacionMasiva()),
					TipoTareaEnum.REV_OP_MAS_RECH, usuario.getIdUsuario());
			// The task keeps the supervisor profile set by tarea() and is additionally assigned to
			// the analyst.
			tarea.setUsuarioAsignacion(operacion.getIdAnalista());
			tareaServicio.crearTareaRechazoAprobacionOperacionMasiva(tarea);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Anula la operacion segun su estado: rechazada, pendiente de procesar o en error. Una operacion
	 * en alta (sin derivar) borra ademas su archivo.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularOperacionMasiva(String idOperacionMasiva, String usuario) throws NegocioExcepcion {
		try {
			// Long.valueOf throws NumberFormatException on a non-numeric id, which is not wrapped
			// here.
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(Long.valueOf(idOperacionMasiva));
			if (operacion == null) {
				throw new ValidacionExcepcion("No existe la operacion masiva " + idOperacionMasiva);
			}
			Estado estado = operacion.getWorkFlow().getEstado();
			String datos = "[Anulacion] Operacion masiva " + idOperacionMasiva;
			// Each cancellable state has its own workflow transition. MAS_ALTA, never derived,
			// also deletes the archivo and uses the pending-to-process cancellation. Any other
			// state, e.g. imputed, is refused with its description.
			if (Estado.MAS_ALTA.equals(estado)) {
				ShvMasOperacionMasivaArchivo archivo = archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(operacion.getIdOperacionMasiva());
				if (archivo != null) {
					archivoOperacionMasivaDao.eliminar(archivo);
				}
				workflowOperacionesMasivas.cancelarOperacionMasivaPendienteDeProcesar(operacion.getWorkFlow(), datos, usuario);
			} else if (Estado.MAS_RECHAZADA.equals(estado)) {
				workflowOperacionesMasivas.anularOperacionMasivaRechazada(operacion.getWorkFlow(), datos, usuario);
			} else if (Estado.MAS_PENDIENTE_PROCESAR.equals(estado)) {
				workflowOperacionesMasivas.cancelarOperacionMasivaPendienteDeProcesar(operacion.getWorkFlow(), datos, usuario);
			} else if (Estado.MAS_ERROR.equals(estado)) {
				workflowOperacionesMasivas.anularOperacionMasivaEnError(operacion.getWorkFlow(), datos, usuario);
			} else {
				throw new ValidacionExcepcion("La operacion masiva " + idOperacionMasiva + " no puede anularse en el estado " + estado.descripcion());
			}
			// The operation row is saved after any of the transitions so the workflow change is
			// persisted with it.
			operacionMasivaDao.modificar(operacion);
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Elimina la tarea de revision de la operacion rechazada y la anula. */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void anularTarea(Long idOperacionMasiva, UsuarioSesion usuario) throws NegocioExcepcion {
		try {
			// The review task is removed first; the later annulment runs in this same transaction,
			// so a failure there also undoes the deletion.
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(idOperacionMasiva);
			tareaServicio.eliminarTarea(TipoTareaEnum.REV_OP_MAS_RECH, operacion.getWorkFlow().getIdWorkflow(), usuario.getIdUsuario());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Annulment only succeeds from the states anularOperacionMasiva accepts, rejected being
		// the one this task comes from.
		anularOperacionMasiva(String.valueOf(idOperacionMasiva), usuario.getIdUsuario());
	}

	// ------------------------------------------------------------------ consultas

	@Override
	public OperacionMasivaDto buscarOperacionMasiva(Long idOperacionMasiva) throws NegocioExcepcion {
		// Builds the screen DTO from the entity, its archivo and attached comprobantes; a missing
		// operation throws instead of returning null.
		try {
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(idOperacionMasiva);
			if (operacion == null) {
				throw new NegocioExcepcion("No existe la operacion masiva " + idOperacionMasiva);
			}
			OperacionMasivaDto dto = new OperacionMasivaDto();
			dto.setIdOperacionMasiva(operacion.getIdOperacionMasiva());
			dto.setIdEmpresa(operacion.getEmpresa() == null ? null : operacion.getEmpresa().getIdEmpresa());
			dto.setEmpresa(operacion.getEmpresa() == null ? null : operacion.getEmpresa().getDescripcion());
			dto.setIdSegmento(operacion.getSegmento() == null ? null : operacion.getSegmento().getIdSegmento());
			dto.setSegmento(operacion.getSegmento() == null ? null : operacion.getSegmento().getDescripcion());
			if (operacion.getMotivo() != null) {
				// The motivo id is exposed as text, and its description fills both motivo and
				// descripcionMotivo.
				dto.setIdMotivo(String.valueOf(operacion.getMotivo().getIdMotivoCobro()));
				dto.setMotivo(operacion.getMotivo().getDescripcion());
				dto.setDescripcionMotivo(operacion.getMotivo().getDescripcion());
			}
			dto.setIdAnalista(operacion.getIdAnalista());
			dto.setIdCopropietario(operacion.getIdCopropietario());
			dto.setTipoOperacionMasiva(operacion.getTipoOperacionMasiva());
			dto.setEstadoOperacionMasiva(operacion.getWorkFlow().getEstado());
			dto.setFechaUltimaModificacion(operacion.getWorkFlow().getFechaUltimaModificacion());
			// Called after estado and fechaUltimaModificacion are set on the DTO.
			dto.setTimeStamp(dto.getTimeStampDTO());
			dto.setFechaAltaFormatoJson(Utilidad.formatDatePicker(operacion.getFechaCreacion()));
			ShvMasOperacionMasivaArchivo archivo = archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(idOperacionMasiva);
			// Without an archivo the file name, count and derivation, authorization and processing
			// dates stay unset.
			if (archivo != null) {
				dto.setNombreArchivo(archivo.getNombreArchivo());
				dto.setRegistrosIngresados(archivo.getCantidadRegistros() == null ? null : String.valueOf(archivo.getCantidadRegistros()));
				dto.setFechaDerivacionFormatoJson(Utilidad.formatDatePicker(archivo.getFechaDerivacion()));
				dto.setFechaAutorizacionFormatoJson(Utilidad.formatDatePicker(archivo.getFechaAutorizacion()));
				dto.setFechaProcesamientoFormatoJson(Utilidad.formatDatePicker(archivo.getFechaProceso()));
			}
			List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>();
			for (ShvDocDocumentoAdjunto adjunto : operacionMasivaAdjuntoDao.buscarComprobantesxIdOperacionMasiva(idOperacionMasiva)) {
				comprobantes.add(comprobante(adjunto));
			}
			dto.setListaComprobantes(comprobantes);
			// Names, mails, photos and descriptions are added last, from the ids and enums just
			// copied.
			completarDatosDescriptivos(dto);
			return dto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Each row of the support view is turned into a DTO by the view mapper, keeping the view's
	 * order.
	 */
	@Override
	public List<OperacionMasivaDto> listarOperacionesMasivas(VistaSoporteOperacionMasivaFiltro filtro) throws NegocioExcepcion {
		List<OperacionMasivaDto> lista = new ArrayList<OperacionMasivaDto>();
		for (VistaSoporteOperacionesMasivas fila : vistaSoporteServicio.listarOperacionesMasivas(filtro)) {
			lista.add((OperacionMasivaDto) operacionesMasivasVistaMapeador.map(fila));
		}
		return lista;
	}

	/**
	 * Same pattern as the list: history rows from the support view mapped one by one, in the
	 * view's order.
	 */
	@Override
	public List<OperacionMasivaHistoricaDto> obtenerHistorialOperacionMasiva(String idOperacionMasiva) throws NegocioExcepcion {
		List<OperacionMasivaHistoricaDto> lista = new ArrayList<OperacionMasivaHistoricaDto>();
		for (VistaSoporteResultadoBusquedaOperacionMasivaHistorial fila : vistaSoporteServicio.obtenerHistorialOperacionMasiva(idOperacionMasiva)) {
			lista.add((OperacionMasivaHistoricaDto) operacionesMasivasHistorialMapeador.map(fila));
		}
		return lista;
	}

	/**
	 * Observaciones que la operacion fue recibiendo en su workflow (fecha, usuario y texto, una por
	 * linea), seguidas de la observacion actual si se da.
	 */
	@Override
	public String obtenerObseHistorial(OperacionMasivaDto operacionMasiva, String observacionActual) throws NegocioExcepcion {
		// Only entries whose datos start with "[Observacion]" are kept, e.g. "[Observacion] falta
		// CUIT" by user u gives "<fecha> u: falta CUIT". History entries come in date order, then
		// the current workflow state.
		StringBuilder historial = new StringBuilder();
		try {
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(operacionMasiva.getIdOperacionMasiva());
			// An unknown operation yields only the current observation, if any.
			if (operacion != null) {
				for (ShvWfWorkflowEstadoHist hist : operacion.getWorkFlow().getListaWorkflowEstadoHistOrdenadaPorFecha()) {
					agregarObservacion(historial, hist.getFechaModificacion(), hist.getUsuarioModificacion(), hist.getDatosModificados());
				}
				agregarObservacion(historial, operacion.getWorkFlow().getFechaUltimaModificacion(), operacion.getWorkFlow().getWorkflowEstado()
						.getUsuarioModificacion(), operacion.getWorkFlow().getWorkflowEstado().getDatosModificados());
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		if (!Validaciones.isNullOrEmpty(observacionActual)) {
			historial.append(observacionActual);
		}
		// The trim drops the trailing newline of the last entry.
		return historial.toString().trim();
	}

	/**
	 * Returns null rather than throwing when the attachment does not exist.
	 */
	@Override
	public ComprobanteDto buscarAdjuntoOperacionMasiva(Long idAdjunto) throws NegocioExcepcion {
		try {
			ShvDocDocumentoAdjunto adjunto = documentoAdjuntoDao.buscarDocumentoAdjunto(idAdjunto);
			return adjunto == null ? null : comprobante(adjunto);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns the entity as the DAO gives it, possibly null.
	 */
	@Override
	public ShvMasOperacionMasivaArchivo buscarArchivoOperacionMasivaModelo(Long idOperacionMasiva) throws NegocioExcepcion {
		try {
			return archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(idOperacionMasiva);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * archivoDto throws when no archivo exists; a non-numeric id throws NumberFormatException from
	 * Long.valueOf.
	 */
	@Override
	public OperacionMasivaArchivoDto buscarListaComprobantesXIdArchivo(String idOperacionMasiva) throws NegocioExcepcion {
		try {
			return archivoDto(archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(Long.valueOf(idOperacionMasiva)));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Lookup by file name through the DAO, then the same conversion as the lookup by operation id.
	 */
	@Override
	public OperacionMasivaArchivoDto buscarListaComprobantesXNombreArchivo(String nombreArchivo) throws NegocioExcepcion {
		try {
			return archivoDto(archivoOperacionMasivaDao.buscarArchivoAvcPorNombreArchivo(nombreArchivo));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Archivo de respuesta con el resultado de cada registro terminado de la operacion. */
	@Override
	public String generarArchivoOperacionMasivaRespuesta(Long idOperacionMasiva) throws NegocioExcepcion {
		// Registros still in PROCESO_IMPUTACION are excluded, so the reply lists only those with a
		// final result; the operation type selects the layout.
		try {
			ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(idOperacionMasiva);
			List<ShvMasRegistro> registros = registroOperacionMasivaDao.buscarRegistrosXOperacionMasivaDistintosAEstado(
					EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION, idOperacionMasiva);
			return operacionMasivaRegistroServicio.generarArchivoOperacionMasivaRespuesta(registros, operacion.getTipoOperacionMasiva());
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------ batch: Siebel y MIC

	/**
	 * Completa con Siebel los clientes de los registros pendientes de las operaciones a procesar y
	 * les aplica la gestionabilidad (marcas de cobros en curso), de a cantidadRegistrosPorVuelta. Los
	 * gestionables quedan en proceso de imputacion.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public boolean procesarTareaOperacionesMasivasSiebel(int cantidadRegistrosAProcesar, int cantidadRegistrosPorVuelta) throws NegocioExcepcion {
		try {
			// Only registros awaiting Siebel data of operations pending processing are taken.
			List<ShvMasRegistro> pendientes = registroOperacionMasivaDao.buscarRegistrosOperacionMasivaByEstadoAndEstadosOperacionMasiva(
					EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL, Arrays.asList(Estado.MAS_PENDIENTE_PROCESAR));
			// Both limits are clamped to at least 1. E.g. 250 pending, 100 to process, 30 per
			// round gives rounds [0,30), [30,60), [60,90), [90,100) and returns false because 100
			// < 250.
			int hasta = Math.min(pendientes.size(), Math.max(cantidadRegistrosAProcesar, 1));
			int vuelta = Math.max(cantidadRegistrosPorVuelta, 1);
			for (int desde = 0; desde < hasta; desde += vuelta) {
				// A copy of the sublist, so the lote is independent of later changes to
				// pendientes.
				List<ShvMasRegistro> lote = new ArrayList<ShvMasRegistro>(pendientes.subList(desde, Math.min(desde + vuelta, hasta)));
				List<ShvMasRegistro> conDatosSiebel = new ArrayList<ShvMasRegistro>();
				for (ShvMasRegistro registro : lote) {
					// Registros whose clients Siebel does not know are left out of gestionabilidad
					// and keep ERROR_SIEBEL.
					if (completarDatosSiebel(registro)) {
						conDatosSiebel.add(registro);
					}
				}
				operacionMasivaRegistroServicio.realizarGestionabiliadRegistrosOperacionMasiva(conDatosSiebel);
				// Every registro of the round is saved, including errored ones. Only those still
				// in PENDIENTE_DATOS_SIEBEL are promoted to PROCESO_IMPUTACION; any other state
				// already set is kept.
				for (ShvMasRegistro registro : lote) {
					if (EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL.equals(registro.getEstado())) {
						registro.setEstado(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION);
					}
					registro.setFechaModificacion(new Date());
					registroOperacionMasivaDao.modificar(registro);
				}
			}
			Traza.auditoria(getClass(), "Registros de operaciones masivas gestionados: " + hasta + " de " + pendientes.size());
			// True when this call reached every pending registro, telling the caller no further
			// run is needed for now.
			return hasta >= pendientes.size();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Completa los datos de Siebel de los clientes del registro (debito, credito y acuerdo). Si Siebel
	 * no conoce a alguno, el registro queda en error de Siebel y devuelve false.
	 */
	private boolean completarDatosSiebel(ShvMasRegistro registro) throws NegocioExcepcion {
		// A registro without client data has nothing to look up and counts as complete.
		if (registro.getClientesSiebel() == null) {
			return true;
		}
		// Properties are addressed by name built from the role, e.g. "clienteDuenoDebito" and
		// "cuitDebito". Renaming a property of the client entity breaks this only at run time,
		// when BeanWrapper fails to find it.
		BeanWrapper clientes = PropertyAccessorFactory.forBeanPropertyAccess(registro.getClientesSiebel());
		for (String rol : new String[] { "Debito", "Credito", "Acuerdo" }) {
			Long cliente = (Long) clientes.getPropertyValue("clienteDueno" + rol);
			// Absent or zero client numbers are skipped, so a role not used by the file type costs
			// no Siebel call.
			if (cliente == null || cliente.longValue() == 0) {
				continue;
			}
			// The first client without a Siebel answer stops the loop; roles already filled stay
			// filled on the registro.
			SalidaSiebelConsultarClienteWS salida = clienteSiebelServicio.consultarClientes(new EntradaSiebelConsultarClienteWS(cliente.toString()));
			if (salida == null || salida.getListaClientes().isEmpty()) {
				registro.setEstado(EstadoRegistroOperacionMasivaEnum.ERROR_SIEBEL);
				registro.setDescripcionErrorRegistro("El cliente " + cliente + " no existe en Siebel");
				return false;
			}
			// Only the first client of the returned map is used.
			RespuestaClienteCRM crm = salida.getListaClientes().values().iterator().next();
			clientes.setPropertyValue("razonSocialCliente" + rol, crm.getRazonSocialClienteAgrupador());
			clientes.setPropertyValue("cuit" + rol, crm.getCuit());
			clientes.setPropertyValue("codigoProvincia" + rol, crm.getIdProvincia());
			clientes.setPropertyValue("nroClientePerfil" + rol, crm.getCodigoClienteAgrupador());
			clientes.setPropertyValue("nroHolding" + rol, crm.getNumeroHolding());
			clientes.setPropertyValue("descripcionHolding" + rol, crm.getNombreHolding());
			clientes.setPropertyValue("nroAgenciaNegocio" + rol, crm.getAgenciaNegocio());
			clientes.setPropertyValue("descripcionAgenciaNegocio" + rol, crm.getDescripcionAgenciaNegocio());
			clientes.setPropertyValue("segmentoAgenciaNegocio" + rol, crm.getSegmentoAgencia());
		}
		return true;
	}

	/**
	 * Escribe el archivo de entrada a MIC con los registros en proceso de imputacion de las
	 * operaciones pendientes de procesar, que pasan a proceso de imputacion.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void generarArchivoEntradaMic() throws NegocioExcepcion {
		// Checked before the try, so a missing serializer throws without sending the failure mail.
		if (micOperacionMasivaMapeador == null) {
			throw new NegocioExcepcion("Falta el serializador del archivo de operaciones masivas para MIC (micOperacionMasivaMapeador)");
		}
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		try {
			// Registros already gestionados (PROCESO_IMPUTACION) of operations still pending
			// processing; with none the method returns without writing a file or sending mail.
			List<ShvMasRegistro> registros = registroOperacionMasivaDao.buscarRegistrosOperacionMasivaByEstadoAndEstadosOperacionMasiva(
					EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION, Arrays.asList(Estado.MAS_PENDIENTE_PROCESAR));
			if (registros.isEmpty()) {
				Traza.auditoria(getClass(), "No hay registros de operaciones masivas para enviar a MIC");
				return;
			}
			Date hoy = new Date();
			// The name is the configured prefix plus the date as yyyymmdd, "_", the current
			// milliseconds and ".txt", which keeps two runs on the same day from sharing a name.
			String nombre = Propiedades.SHIVA_PROPIEDADES.getString("batch.operacionesMasivas.prefijo.entrada.mic")
					+ Utilidad.formatDateAAAAMMDD(hoy) + "_" + System.currentTimeMillis() + ".txt";
			MicOperacionMasivaSalida salida = new MicOperacionMasivaSalida();
			// The mapper's counter is reset once per file, before any registro is mapped.
			micOperacionMasivaRegistroMapeador.inicializarContadorOperacionMasiva();
			List<Long> operaciones = new ArrayList<Long>();
			for (ShvMasRegistro registro : registros) {
				// A transaction id is assigned only once, so a registro sent again keeps the id it
				// already has.
				if (registro.getIdTransaccion() == null) {
					registro.setIdTransaccion(genericoDao.proximoValorSecuencia("SEQ_SHV_COB_TRANSACCION"));
				}
				salida.getRegistros().add((MicOperacionMasivaRegistroSalida) micOperacionMasivaRegistroMapeador.mapRegistroSalida(registro));
				registro.setFechaSalida(hoy);
				registro.setNombreArchivoSalida(nombre);
				registroOperacionMasivaDao.modificar(registro);
				// The list of ids makes the workflow transition happen once per operation, on its
				// first registro, however many registros it has.
				if (!operaciones.contains(registro.getOperacionMasiva().getIdOperacionMasiva())) {
					operaciones.add(registro.getOperacionMasiva().getIdOperacionMasiva());
					ShvMasOperacionMasiva operacion = registro.getOperacionMasiva();
					workflowOperacionesMasivas.registrarOperacionMasivaEnProcesoDeImputacion(operacion.getWorkFlow(), "[MIC] Archivo " + nombre, usuario);
					operacionMasivaDao.modificar(operacion);
				}
			}
			// Header and footer both carry the registro count and the same date as the registros'
			// fechaSalida.
			salida.setCabecera(cabeceraPie(TipoRegistroEnum.C, registros.size(), hoy));
			salida.setPie(cabeceraPie(TipoRegistroEnum.P, registros.size(), hoy));
			List<String> contenido = new ArrayList<String>();
			// The whole file is serialized as one string and written in one call to the configured
			// input directory.
			contenido.add(micOperacionMasivaMapeador.serializar(salida));
			ControlArchivo.escribirArchivos(contenido, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.operacionesMasivas.entrada"), nombre, "");
			Traza.auditoria(getClass(), "Archivo de entrada a MIC " + nombre + " con " + registros.size() + " registros");
			enviarMailRta(OperacionMasivaBatchEmailEnum.HACIA_MIC_INICIO_PROCESO_OK);
		} catch (PersistenciaExcepcion | WorkflowExcepcion | ShivaExcepcion e) {
			enviarMailRta(OperacionMasivaBatchEmailEnum.HACIA_MIC_INICIO_PROCESO_NOK);
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public FilenameFilter filtrarArchivosEntradaDeOperacionMasivaMic() throws NegocioExcepcion {
		// Accepts the files MIC produces, matched by the configured salida prefix (case-sensitive)
		// and a ".txt" suffix in any case.
		final String prefijo = Propiedades.SHIVA_PROPIEDADES.getString("batch.operacionesMasivas.prefijo.salida.mic");
		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String nombre) {
				return nombre.startsWith(prefijo) && nombre.toLowerCase().endsWith(".txt");
			}
		};
	}

	/**
	 * Lee el archivo de salida de MIC (cabecera, registros y pie separados por ";"), vuelca las
	 * respuestas en los registros y genera los cobros de los procesados.
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void procesarArchivoInterfazMicSalida(File archivo) throws NegocioExcepcion {
		// Falls back to a new MicOperacionMasivaMapeador when no serializer is injected, so
		// reading works even where writing to MIC would fail.
		MapeadorREG mapeador = micOperacionMasivaMapeador != null ? micOperacionMasivaMapeador : new MicOperacionMasivaMapeador();
		try {
			// Blank lines are dropped and carriage returns removed, so CRLF files parse like LF
			// ones.
			String[] lineas = ControlArchivo.leerArchivo(archivo.getAbsolutePath(), "\n");
			List<String> datos = new ArrayList<String>();
			for (String linea : lineas) {
				if (!Validaciones.isNullOrEmpty(linea.trim())) {
					datos.add(linea.replace("\r", ""));
				}
			}
			// The first line is the header and the last the footer; fewer than two lines cannot
			// hold both.
			if (datos.size() < 2) {
				enviarMailRta(OperacionMasivaBatchEmailEnum.DESDE_MIC_VALIDACION_NOK);
				throw new NegocioExcepcion("El archivo " + archivo.getName() + " no tiene cabecera y pie");
			}
			MicOperacionMasivaCabeceraPie cabecera = (MicOperacionMasivaCabeceraPie) mapeador.deserializar(new MicOperacionMasivaCabeceraPie(),
					datos.get(0).split(SEPARADOR, -1));
			// E.g. 5 data lines give 3 registros; a header count other than 3 rejects the file,
			// while a header without a count skips the check.
			int cantidad = datos.size() - 2;
			if (cabecera.getCantidadRegistros() != null && cabecera.getCantidadRegistros().intValue() != cantidad) {
				enviarMailRta(OperacionMasivaBatchEmailEnum.DESDE_MIC_VALIDACION_NOK);
				throw new NegocioExcepcion("El archivo " + archivo.getName() + " informa " + cabecera.getCantidadRegistros()
						+ " registros y trae " + cantidad);
			}
			MicOperacionMasivaEntrada entrada = new MicOperacionMasivaEntrada();
			// Only the lines between header and footer are registros; split with -1 keeps trailing
			// empty fields so positions stay aligned.
			for (String linea : datos.subList(1, datos.size() - 1)) {
				entrada.getRegistros().add(registroEntrada(mapeador, linea.split(SEPARADOR, -1), archivo));
			}
			// The validation OK mail is sent before any registro is changed.
			enviarMailRta(OperacionMasivaBatchEmailEnum.DESDE_MIC_VALIDACION_OK);
			List<ShvMasRegistro> procesados = operacionMasivaRegistroServicio.volcarDatosArchivoEntraMic(entrada);
			// Cobros are generated only for the registros the volcado returns as processed.
			operacionMasivaRegistroServicio.generarCobroByListaShvMasRegistro(procesados);
			Traza.auditoria(getClass(), "Archivo de salida de MIC " + archivo.getName() + ": " + procesados.size() + " de " + cantidad + " procesados");
			enviarMailRta(OperacionMasivaBatchEmailEnum.DESDE_MIC_PROCESO_OK);
		} catch (ShivaExcepcion e) {
			enviarMailRta(OperacionMasivaBatchEmailEnum.DESDE_MIC_PROCESO_NOK);
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Recalcula y guarda los datos de las operaciones en curso (pendientes de procesar o en imputacion). */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void actualizarContadoresEnOperacionesMasivas() throws NegocioExcepcion {
		try {
			// The DAO computes the counters for operations in ESTADOS_EN_CURSO and its result is
			// saved as returned.
			operacionMasivaDao.modificar(operacionMasivaDao.calcularCantidadesDeRegistros(ESTADOS_EN_CURSO));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Cierra las operaciones en imputacion que ya no tienen registros en proceso: imputada si todos
	 * se procesaron, parcialmente imputada si algunos, en error si ninguno (con tarea al analista).
	 */
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void actualizarEstadoOperacionesMasivasSinRegistrosEnProceso() throws NegocioExcepcion {
		// Batch user id from parameters, recorded on every workflow change and task of this run.
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		try {
			for (ShvMasOperacionMasivaSimplificadoWorkFlow simple : operacionMasivaDao
					.buscarOperacionesMasivasSinRegistroEnProcesoByEstado(Arrays.asList(Estado.MAS_PROCESO_IMPUTACION))) {
				ShvMasOperacionMasiva operacion = operacionMasivaDao.buscarOperacionMasiva(simple.getIdOperacionMasiva());
				// procesados counts PROCESADO registros; total counts those no longer in
				// PROCESO_IMPUTACION.
				int procesados = registroOperacionMasivaDao.buscarRegistroByEstadoAndIdOperacionMasiva(EstadoRegistroOperacionMasivaEnum.PROCESADO,
						operacion.getIdOperacionMasiva()).size();
				int total = registroOperacionMasivaDao.buscarRegistrosXOperacionMasivaDistintosAEstado(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION,
						operacion.getIdOperacionMasiva()).size();
				String datos = "[Imputacion] Registros procesados: " + procesados + " de " + total;
				ShvMasOperacionMasivaArchivo archivo = archivoOperacionMasivaDao.buscarArchivoPorIdOperacionMasiva(operacion.getIdOperacionMasiva());
				// E.g. 10 of 10 gives imputed, 4 of 10 partial with an OP_MAS_PARCIAL task and 0
				// of 10 error with an OP_MAS_ERROR task. With 0 of 0 the first branch applies
				// because 0 equals 0.
				if (procesados == total) {
					workflowOperacionesMasivas.registrarOperacionMasivaProcesada(operacion.getWorkFlow(), datos, usuario);
				} else if (procesados > 0) {
					workflowOperacionesMasivas.registrarOperacionMasivaProcesadaParcialmente(operacion.getWorkFlow(), datos, usuario);
					tareaAnalista(operacion, archivo, TipoTareaEnum.OP_MAS_PARCIAL, usuario);
				} else {
					workflowOperacionesMasivas.registrarOperacionMasivaEnError(operacion.getWorkFlow(), datos, usuario);
					tareaAnalista(operacion, archivo, TipoTareaEnum.OP_MAS_ERROR, usuario);
				}
				operacionMasivaDao.modificar(operacion);
				// The archivo gets the processing date and the same summary text as the workflow,
				// saved through the DAO's crear.
				if (archivo != null) {
					archivo.setFechaProceso(new Date());
					archivo.setLogProcesamiento(datos);
					archivoOperacionMasivaDao.crear(archivo);
				}
			}
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void enviarMailRta(OperacionMasivaBatchEmailEnum tipoMail) throws NegocioExcepcion {
		// tipoMail.to is a parameter key holding the recipient; asunto and cuerpo are keys in the
		// messages properties.
		String destinatario = parametroServicio.getValorTexto(tipoMail.to);
		mailServicio.sendMail(new Mail(destinatario, Propiedades.MENSAJES_PROPIEDADES.getString(tipoMail.asunto),
				new StringBuffer(Propiedades.MENSAJES_PROPIEDADES.getString(tipoMail.cuerpo))));
	}

	// ------------------------------------------------------------------ auxiliares

	/** Arma los registros del archivo guardado y deriva la operacion a aprobacion del supervisor. */
	private void derivarAAprobacion(ShvMasOperacionMasiva operacion, ShvMasOperacionMasivaArchivo archivo, String observacion, String usuario)
			throws NegocioExcepcion, PersistenciaExcepcion, WorkflowExcepcion {
		// Derivation needs an attached document, since the registros are built from its bytes.
		if (archivo.getDocumentoAdjunto() == null) {
			throw new ValidacionExcepcion("La operacion masiva no tiene archivo");
		}
		Estado estado = operacion.getWorkFlow().getEstado();
		// Only a new (alta) or a rejected operation can be derived. Re-deriving a rejected one
		// also closes its review task.
		if (Estado.MAS_ALTA.equals(estado)) {
			workflowOperacionesMasivas.solicitarAprobacionDeAltaDeOperacionMasiva(operacion.getWorkFlow(), observacion(observacion), usuario);
		} else if (Estado.MAS_RECHAZADA.equals(estado)) {
			workflowOperacionesMasivas.solicitarReaprobacionAltaDeOperacionMasiva(operacion.getWorkFlow(), observacion(observacion), usuario);
			tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.REV_OP_MAS_RECH, operacion.getWorkFlow().getIdWorkflow(), new Date(), usuario, null);
		} else {
			throw new ValidacionExcepcion("La operacion masiva no puede derivarse en el estado " + estado.descripcion());
		}
		// Una operacion rechazada que se vuelve a derivar reemplaza los registros de la derivacion anterior por los del archivo adjunto
		registroOperacionMasivaDao.eliminar(registroOperacionMasivaDao.buscarRegistroByEstadoAndIdOperacionMasiva(
				EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL, operacion.getIdOperacionMasiva()));
		// Same line split as the upload, so one registro is created per non-blank line.
		String[] lineas = lineas(archivo.getDocumentoAdjunto().getArchivoAdjunto());
		for (String linea : lineas) {
			// Each line is parsed by registro(); a malformed field throws and the transaction
			// undoes the registros already created.
			ShvMasRegistro registro = registro(operacion.getTipoOperacionMasiva(), campos(linea));
			registro.setOperacionMasiva(operacion);
			registro.setEstado(EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL);
			registro.setFechaCreacion(new Date());
			registro.setUsuarioCreacion(usuario);
			registro.setNombreArchivoOriginal(archivo.getNombreArchivo());
			// Each registro gets its own operation id from the sequence when it is created.
			registro.setIdOperacion(genericoDao.proximoValorSecuencia("SEQ_SHV_COB_OPERACION"));
			registroOperacionMasivaDao.crear(registro);
		}
		operacionMasivaDao.modificar(operacion);
		archivo.setFechaDerivacion(new Date());
		// The approval task carries the archivo's total amount and is assigned to the supervisor
		// profile.
		tareaServicio.crearTareaOperacionMasiva(tarea(operacion, archivo, TipoTareaEnum.APROBAR_OP_MAS, usuario));
	}

	/** Registro de la operacion segun el tipo de archivo, con los campos de la linea en el orden del archivo. */
	static ShvMasRegistro registro(TipoArchivoOperacionMasivaEnum tipo, String[] c) throws NegocioExcepcion {
		// One client-data entity per registro, filled with the debit, credit and agreement client
		// numbers of the line.
		ShvMasRegistroClienteSiebel clientes = new ShvMasRegistroClienteSiebel();
		ShvMasRegistro registro;
		try {
			// Column layouts differ by type. The amount column, read after the switch, is 5 for
			// DEUDA, 2 for DSIST, 4 for GNCIA and 6 otherwise. Each branch skips its amount index.
			switch (tipo) {
			case DEUDA:
				ShvMasRegistroAplicarDeuda deuda = new ShvMasRegistroAplicarDeuda();
				// c[0] is read directly, which is possible because split always returns at least
				// one element.
				deuda.setTipoOperacion(TipoPagoEnum.getEnumByDescripcionCorta(c[0]));
				clientes.setClienteDuenoDebito(numero(c, 1));
				deuda.setNumeroReferenciaFactura(numero(c, 2));
				deuda.setDestransferirTerceros(SiNoEnum.getEnumByDescripcionCorta(texto(c, 3)));
				deuda.setDeudaMigrada(SiNoEnum.getEnumByDescripcionCorta(texto(c, 4)));
				clientes.setClienteDuenoCredito(numero(c, 6));
				deuda.setCuenta(texto(c, 7));
				deuda.setTipoRemanente(TipoRemanenteEnum.getEnumByDescripcion(texto(c, 8)));
				deuda.setNumeroReferenciaNC(texto(c, 9));
				deuda.setCreditoMigrado(SiNoEnum.getEnumByDescripcionCorta(texto(c, 10)));
				deuda.setAccionSobreIntereses(TratamientoInteresesEnum.getEnumByName(texto(c, 11)));
				deuda.setPorcentajeBonificacionIntereses(numero(c, 12));
				// The bonus amount uses the same decimal rules as importe(), and is null when the
				// column is missing.
				deuda.setImporteBonificacionIntereses(c.length > 13 ? importe(c[13]) : null);
				clientes.setClienteDuenoAcuerdo(numero(c, 14));
				deuda.setAcuerdoFacturacionDestino(texto(c, 15));
				registro = deuda;
				break;
			case DSIST:
				ShvMasRegistroDesistimiento desistimiento = new ShvMasRegistroDesistimiento();
				clientes.setClienteDuenoDebito(numero(c, 0));
				desistimiento.setNumeroReferenciaFactura(numero(c, 1));
				desistimiento.setDeudaMigrada(SiNoEnum.getEnumByDescripcionCorta(texto(c, 3)));
				desistimiento.setNumeroActaDesistimiento(texto(c, 4));
				desistimiento.setFechaActaDesistimiento(Validaciones.isNullOrEmpty(texto(c, 5)) ? null : Utilidad.parseDateWSFormat(texto(c, 5)));
				registro = desistimiento;
				break;
			case GNCIA:
				ShvMasRegistroGanancias ganancias = new ShvMasRegistroGanancias();
				clientes.setClienteDuenoCredito(numero(c, 0));
				ganancias.setCuentaOrigen(texto(c, 1));
				ganancias.setTipoRemanente(TipoRemanenteEnum.getEnumByDescripcion(texto(c, 2)));
				ganancias.setNumeroReferenciaNC(numero(c, 3));
				ganancias.setCreditoMigrado(SiNoEnum.getEnumByDescripcionCorta(texto(c, 5)));
				registro = ganancias;
				break;
			// Every type other than DEUDA, DSIST and GNCIA is read with the reintegro layout.
			default:
				ShvMasRegistroReintegro reintegro = new ShvMasRegistroReintegro();
				clientes.setClienteDuenoCredito(numero(c, 0));
				reintegro.setCuenta(texto(c, 1));
				reintegro.setTipoRemanente(TipoRemanenteEnum.getEnumByDescripcion(texto(c, 2)));
				reintegro.setNumeroReferenciaNC(numero(c, 3));
				reintegro.setCreditoMigrado(SiNoEnum.getEnumByDescripcionCorta(texto(c, 4)));
				reintegro.setNumeroComprobante(texto(c, 5));
				reintegro.setTramiteReintegro(numero(c, 7));
				reintegro.setFechaAltaTramiteReintegro(Validaciones.isNullOrEmpty(texto(c, 8)) ? null : Utilidad.parseDateWSFormat(texto(c, 8)));
				// TipoReintegroEnum.valueOf needs the exact constant name; any other text throws
				// IllegalArgumentException, which is wrapped below.
				reintegro.setTipoReintegro(Validaciones.isNullOrEmpty(texto(c, 9)) ? null : TipoReintegroEnum.valueOf(texto(c, 9)));
				clientes.setClienteDuenoAcuerdo(numero(c, 10));
				reintegro.setAcuerdoFacturacionDestino(texto(c, 11));
				reintegro.setLineaDestino(texto(c, 12));
				reintegro.setReintegraConInteres(SiNoEnum.getEnumByDescripcionCorta(texto(c, 13)));
				registro = reintegro;
				break;
			}
		} catch (ParseException | IllegalArgumentException e) {
			throw new NegocioExcepcion("Registro de operacion masiva invalido: " + e.getMessage(), e);
		}
		// Precondition: the line reaches the amount column, which validarRegistros reports when it
		// does not. An unparsable amount is stored as null.
		registro.setImporte(importe(c[posicionImporte(tipo)]));
		// Client data and registro are linked both ways before returning.
		clientes.setRegistro(registro);
		registro.setClientesSiebel(clientes);
		return registro;
	}

	private MicOperacionMasivaRegistroEntrada registroEntrada(MapeadorREG mapeador, String[] campos, File archivo) throws NegocioExcepcion {
		// File name and last-modified date of the MIC file are stamped on every registro read from
		// it.
		MicOperacionMasivaRegistroEntrada registro = new MicOperacionMasivaRegistroEntrada();
		registro.setNombreArchivoOperacionMasivaSalidaMic(archivo.getName());
		registro.setFechaArchivoOperacionMasivaSalidaMic(new Date(archivo.lastModified()));
		// Every group is deserialized from the same full field array, each taking its own
		// positions.
		mapeador.deserializar(registro.getParametrosGenerales(), campos);
		mapeador.deserializar(registro.getDatosCobranzaGenerales(), campos);
		mapeador.deserializar(registro.getDatosCobranzaApropiacionDeuda(), campos);
		mapeador.deserializar(registro.getDatosCobranzasGeneracionCargoEntrada(), campos);
		mapeador.deserializar(registro.getDatosClienteImputado(), campos);
		mapeador.deserializar(registro.getDatosDebitoImputadoDatosGenerales(), campos);
		mapeador.deserializar(registro.getDatosDebitoImputadoTegetik(), campos);
		mapeador.deserializar(registro.getDatosDebitoImputadoDacota(), campos);
		mapeador.deserializar(registro.getDatosDebitoImputadoSaldoTerceros(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoCliente(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoMedioPago(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoNotaCredito(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoRemanente(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoDatosGenerales(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoTagetik(), campos);
		mapeador.deserializar(registro.getDatosCreditoAplicadoDacota(), campos);
		mapeador.deserializar(registro.getDatosAcuerdoGenerales(), campos);
		mapeador.deserializar(registro.getDatosAcuerdosCliente(), campos);
		// The three reply groups share a layout and are told apart by the grouping enum passed
		// with them.
		mapeador.deserializar(registro.getDatosRespuestaDebito(), MicOperacionMasivacAgrupacionCamposEntradaEnum.DEBITO, campos);
		mapeador.deserializar(registro.getDatosRespuestaCredito(), MicOperacionMasivacAgrupacionCamposEntradaEnum.CREDITO, campos);
		mapeador.deserializar(registro.getDatosRespuestaReintegro(), MicOperacionMasivacAgrupacionCamposEntradaEnum.REINTEGRO, campos);
		return registro;
	}

	/**
	 * Used for both header and footer of the MIC file; only the record type differs.
	 */
	private static MicOperacionMasivaCabeceraPie cabeceraPie(TipoRegistroEnum tipo, int cantidad, Date fecha) {
		MicOperacionMasivaCabeceraPie cabeceraPie = new MicOperacionMasivaCabeceraPie();
		cabeceraPie.setTipoRegistro(tipo);
		cabeceraPie.setCantidadRegistros(Long.valueOf(cantidad));
		cabeceraPie.setFechaProcesamiento(fecha);
		return cabeceraPie;
	}

	/**
	 * Summary returned by procesarArchivo, built from the entities as they stand, saved or not.
	 */
	private ArchivoOperacionMasivaProcesadoDto procesado(ShvMasOperacionMasiva operacion, ShvMasOperacionMasivaArchivo archivo) throws NegocioExcepcion {
		ArchivoOperacionMasivaProcesadoDto dto = new ArchivoOperacionMasivaProcesadoDto();
		dto.setIdOperacionMasiva(operacion.getIdOperacionMasiva());
		dto.setNombreArchivo(archivo.getNombreArchivo());
		// A missing count is shown as 0.
		dto.setCantRegistros(archivo.getCantidadRegistros() == null ? 0 : archivo.getCantidadRegistros().intValue());
		dto.setImporte(Utilidad.formatCurrency(archivo.getImporteTotal(), 2));
		dto.setTipoOperacion(operacion.getTipoOperacionMasiva() == null ? null : operacion.getTipoOperacionMasiva().getDescripcion());
		dto.setEstado(operacion.getWorkFlow().getEstado().descripcion());
		dto.setIdAnalista(operacion.getIdAnalista());
		dto.setIdCopropietario(operacion.getIdCopropietario());
		dto.setMotivo(operacion.getMotivo() == null ? null : operacion.getMotivo().getDescripcion());
		// LDAP lookups may return null; the name and mail fields are then left empty.
		UsuarioLdapDto analista = usuario(operacion.getIdAnalista());
		if (analista != null) {
			dto.setNombreAnalista(analista.getNombreCompleto());
			dto.setMailAnalista(analista.getMail());
		}
		UsuarioLdapDto copropietario = usuario(operacion.getIdCopropietario());
		if (copropietario != null) {
			dto.setNombreCopropietario(copropietario.getNombreCompleto());
			dto.setMailCopropietario(copropietario.getMail());
		}
		return dto;
	}

	/**
	 * Converts through the archivo mapper and nests the full operation DTO, so a missing archivo
	 * or operation surfaces as NegocioExcepcion.
	 */
	private OperacionMasivaArchivoDto archivoDto(ShvMasOperacionMasivaArchivo archivo) throws NegocioExcepcion {
		if (archivo == null) {
			throw new NegocioExcepcion("No existe el archivo de la operacion masiva");
		}
		OperacionMasivaArchivoDto dto = (OperacionMasivaArchivoDto) archivoOperacionMasivaMapeador.map(archivo);
		if (archivo.getOperacionMasiva() != null) {
			dto.setOperacionMasivaDto(buscarOperacionMasiva(archivo.getOperacionMasiva().getIdOperacionMasiva()));
		}
		return dto;
	}

	/**
	 * Maps an attachment to the screen DTO, including its bytes.
	 */
	private static ComprobanteDto comprobante(ShvDocDocumentoAdjunto adjunto) {
		ComprobanteDto dto = new ComprobanteDto();
		dto.setIdComprobante(adjunto.getIdValorAdjunto());
		dto.setNombreArchivo(adjunto.getNombreArchivo());
		dto.setDescripcionArchivo(adjunto.getDescripcion());
		dto.setDocumento(adjunto.getArchivoAdjunto());
		dto.setUsuarioCreacion(adjunto.getUsuarioCreacion());
		dto.setFechaAlta(adjunto.getFechaCreacion());
		// Attachments without a motivo are reported as COMPROBANTE_COBRO.
		dto.setMotivoAdjunto(adjunto.getMotivoAdjunto() == null ? MotivoAdjuntoEnum.COMPROBANTE_COBRO.name() : adjunto.getMotivoAdjunto().name());
		return dto;
	}

	/** Tarea de la operacion con el importe total de su archivo (el que muestra la lista del alta). */
	private TareaDto tarea(ShvMasOperacionMasiva operacion, ShvMasOperacionMasivaArchivo archivo, TipoTareaEnum tipo, String usuario) {
		// Every task gets the supervisor profile, the operation management type, mail sending and
		// a subject of the task description plus the operation id.
		TareaDto tarea = new TareaDto();
		tarea.setTipoTarea(tipo);
		tarea.setIdWorkflow(operacion.getWorkFlow().getIdWorkflow());
		tarea.setIdOperacionMasiva(operacion.getIdOperacionMasiva());
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(usuario);
		tarea.setPerfilAsignacion(PERFIL_SUPERVISOR);
		tarea.setGestionaSobre(TipoTareaGestionaEnum.OPERACION_MASIVA);
		tarea.setEmpresa(operacion.getEmpresa() == null ? null : operacion.getEmpresa().getDescripcion());
		tarea.setIdEmpresa(operacion.getEmpresa() == null ? null : operacion.getEmpresa().getIdEmpresa());
		tarea.setSegmento(operacion.getSegmento() == null ? null : operacion.getSegmento().getIdSegmento());
		// Without an archivo the amount is left null instead of formatted.
		tarea.setImporte(archivo == null ? null : Utilidad.formatCurrency(archivo.getImporteTotal(), 2));
		tarea.setAsuntoMail(tipo.descripcion() + " - Operacion masiva " + operacion.getIdOperacionMasiva());
		tarea.setEnviarMail(true);
		return tarea;
	}

	private void tareaAnalista(ShvMasOperacionMasiva operacion, ShvMasOperacionMasivaArchivo archivo, TipoTareaEnum tipo, String usuario) throws NegocioExcepcion {
		// Same task, but assigned only to the analyst: the profile is cleared and the user set.
		TareaDto tarea = tarea(operacion, archivo, tipo, usuario);
		tarea.setPerfilAsignacion(null);
		tarea.setUsuarioAsignacion(operacion.getIdAnalista());
		tareaServicio.crearTareaOperacionMasiva(tarea);
	}

	/**
	 * Empty ids return null without calling LDAP.
	 */
	private UsuarioLdapDto usuario(String id) {
		if (Validaciones.isNullOrEmpty(id)) {
			return null;
		}
		try {
			return ldapServicio.buscarUsuarioPorUidEnMemoria(id);
		} catch (Exception e) {
			Traza.advertencia(getClass(), "No se encontro en LDAP el usuario " + id);
			return null;
		}
	}

	private static void agregarObservacion(StringBuilder historial, Date fecha, String usuario, String datos) {
		// Other workflow texts, such as the "[Imputacion]" or "[Anulacion]" summaries, are
		// skipped; only the text after the prefix is shown.
		if (!Validaciones.isNullOrEmpty(datos) && datos.startsWith("[Observacion]")) {
			historial.append(Utilidad.formatDateAndTimeFull(fecha)).append(" ").append(usuario).append(": ")
					.append(datos.substring("[Observacion]".length()).trim()).append("\n");
		}
	}

	private static String observacion(String observacion) {
		// Always adds the prefix that agregarObservacion filters on; a null observation gives the
		// bare prefix.
		return "[Observacion] " + (observacion == null ? "" : observacion);
	}

	/**
	 * Name priority: the uploaded file's original name, then fileNameOperacionMasiva, then
	 * nombreArchivo.
	 */
	private static String nombreArchivo(OperacionMasivaDto dto) {
		if (dto.getFileOperacionMasiva() != null && !Validaciones.isNullOrEmpty(dto.getFileOperacionMasiva().getOriginalFilename())) {
			return dto.getFileOperacionMasiva().getOriginalFilename();
		}
		return Validaciones.isNullOrEmpty(dto.getFileNameOperacionMasiva()) ? dto.getNombreArchivo() : dto.getFileNameOperacionMasiva();
	}

	private static String[] lineas(byte[] contenido) {
		List<String> lineas = new ArrayList<String>();
		if (contenido != null) {
			// Bytes are decoded as ISO-8859-1 and blank lines dropped, e.g. "a\r\n\r\nb" gives
			// ["a", "b"].
			for (String linea : new String(contenido, StandardCharsets.ISO_8859_1).split("\n")) {
				if (!Validaciones.isNullOrEmpty(linea.trim())) {
					lineas.add(linea.replace("\r", ""));
				}
			}
		}
		return lineas.toArray(new String[0]);
	}

	private static String[] campos(String linea) {
		// The -1 limit keeps trailing empty fields, e.g. "1;2;;" gives four fields, so column
		// positions stay fixed.
		String[] campos = linea.split(SEPARADOR, -1);
		for (int i = 0; i < campos.length; i++) {
			campos[i] = campos[i].trim();
		}
		return campos;
	}

	/**
	 * Index of the amount column for each file type, shared by validation, totals and registro
	 * parsing; it must match the layouts in registro().
	 */
	static int posicionImporte(TipoArchivoOperacionMasivaEnum tipo) {
		switch (tipo) {
		case DEUDA:
			return 5;
		case DSIST:
			return 2;
		case GNCIA:
			return 4;
		default:
			return 6;
		}
	}

	private static int posicionCliente(TipoArchivoOperacionMasivaEnum tipo) {
		// DEUDA lines start with the payment type, so the client is the second field; every other
		// layout starts with the client.
		return TipoArchivoOperacionMasivaEnum.DEUDA.equals(tipo) ? 1 : 0;
	}

	/**
	 * Sum of parseable amounts; short lines and invalid amounts are skipped rather than failing.
	 */
	private static BigDecimal importeTotal(TipoArchivoOperacionMasivaEnum tipo, String[] lineas) {
		BigDecimal total = BigDecimal.ZERO;
		for (String linea : lineas) {
			String[] c = campos(linea);
			BigDecimal importe = c.length > posicionImporte(tipo) ? importe(c[posicionImporte(tipo)]) : null;
			total = importe == null ? total : total.add(importe);
		}
		return total;
	}

	/** Importe del archivo: con separador decimal tal cual; sin separador, en centavos. */
	static BigDecimal importe(String texto) {
		if (Validaciones.isNullOrEmpty(texto)) {
			return null;
		}
		try {
			// A comma is treated as the decimal point. E.g. "12,5" gives 12.5, "1234" gives 12.34
			// and "abc" gives null.
			String valor = texto.trim().replace(",", ".");
			return valor.contains(".") ? new BigDecimal(valor) : new BigDecimal(valor).movePointLeft(2);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static Long numero(String[] c, int i) {
		String texto = texto(c, i);
		// Empty or missing columns give null; non-numeric text throws NumberFormatException.
		return Validaciones.isNullOrEmpty(texto) ? null : Long.valueOf(texto);
	}

	private static String texto(String[] c, int i) {
		// Out-of-range indexes and empty fields both give null, so short lines leave optional
		// columns unset.
		return i < c.length && !Validaciones.isNullOrEmpty(c[i]) ? c[i] : null;
	}
}
