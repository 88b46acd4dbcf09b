/*
 * Persists an AVC file together with its registros, builds summaries of how those registros were
 * reconciled, and mails the outcome of processing. crearArchivoConRegistrosAVC creates the file
 * row first and then each registro, pointing each one at that file and giving it its own workflow.
 * buscar, listar and the processing mail all go through aDto, which counts the file's registros by
 * workflow state and attaches a PDF summary built with BoletaSinValorServicioImpl.generarPdf. The
 * mail recipients fall back to a configured parameter when no address is given.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.ArchivoAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCDepositoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCInterdepositoMapeador;
import ar.com.zalvafen.shiva.negocio.mapeos.RegistroAVCTransferenciaMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.IArchivoAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRegistrosAVC;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoAVCDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroAVCDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ArchivoAVCFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Archivos AVC: alta del archivo con sus registros, consulta del resultado de su conciliacion y
 * avisos por mail del procesamiento.
 */
public class ArchivoAVCServicioImpl implements IArchivoAVCServicio {

	@Autowired
	private IArchivoAVCDao archivoAVCDao;
	@Autowired
	private IRegistroAVCDao registroAVCDao;
	@Autowired
	private IAcuerdoDao acuerdoDao;
	@Autowired
	private IWorkflowRegistrosAVC workflowRegistrosAVC;
	@Autowired
	private IParametroServicio parametroServicio;
	@Autowired
	private MailServicio mailServicio;
	/**
	 * The three registro mappers are picked per DTO subtype by mapeador(); each turns a registro
	 * DTO into a new ShvAvcRegistroAvc.
	 */
	@Autowired
	private RegistroAVCDepositoMapeador registroAVCDepositoMapeador;
	@Autowired
	private RegistroAVCTransferenciaMapeador registroAVCTransferenciaMapeador;
	@Autowired
	private RegistroAVCInterdepositoMapeador registroAVCInterdepositoMapeador;

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public ShvAvcArchivoAvc crearArchivoConRegistrosAVC(ArchivoAVCDto archivo, List<RegistroAVCDto> registros) throws NegocioExcepcion {
		// The name is the key for spotting a file that was already processed, so a file without
		// one is rejected before anything is read or written.
		if (Validaciones.isNullOrEmpty(archivo.getNombreArchivo())) {
			throw new NegocioExcepcion("El archivo AVC no tiene nombre");
		}
		try {
			// A second load of a file with the same name is refused. Nothing has been created yet
			// at this point.
			if (archivoAVCDao.buscarArchivoAvcPorNombreArchivo(archivo.getNombreArchivo()) != null) {
				throw new NegocioExcepcion("El archivo AVC " + archivo.getNombreArchivo() + " ya fue procesado");
			}
			ShvAvcArchivoAvc modelo = new ShvAvcArchivoAvc();
			modelo.setNombreArchivo(archivo.getNombreArchivo());
			// With no processing date on the DTO, the time of the load is used.
			modelo.setFechaProcesamiento(archivo.getFechaProcesamiento() == null ? new Date() : archivo.getFechaProcesamiento());
			modelo.setUsuarioProcesamiento(archivo.getUsuarioProcesamiento());
			if (!Validaciones.isNullOrEmpty(archivo.getNroAcuerdo())) {
				// The agreement is only looked up when the DTO carries an agreement number.
				// Otherwise the file keeps none and its registros may inherit none.
				modelo.setAcuerdo(acuerdoDao.buscarAcuerdo(archivo.getNroAcuerdo()));
			}
			// The file is saved before the loop so each registro can reference the persisted
			// model.
			modelo = archivoAVCDao.crear(modelo);
			for (RegistroAVCDto dto : registros) {
				ShvAvcRegistroAvc registro = (ShvAvcRegistroAvc) mapeador(dto).map(dto, null);
				registro.setArchivoAvc(modelo);
				// A registro whose mapper set no agreement of its own inherits the file's
				// agreement, which may still be null.
				if (registro.getAcuerdo() == null) {
					registro.setAcuerdo(modelo.getAcuerdo());
				}
				// Each registro gets its own workflow. Its description combines the file name,
				// client code and amount, for example
				// "[Archivo](a.txt)[Cliente](123)[Importe](50.00)".
				registro.setWorkFlow(workflowRegistrosAVC.crearWorkflow("[Archivo](" + modelo.getNombreArchivo() + ")[Cliente]("
						+ dto.getCodigoCliente() + ")[Importe](" + dto.getImporte() + ")", modelo.getUsuarioProcesamiento()));
				registroAVCDao.crear(registro);
			}
			Traza.auditoria(getClass(), "Archivo AVC " + modelo.getNombreArchivo() + " con " + registros.size() + " registros");
			return modelo;
		} catch (PersistenciaExcepcion | WorkflowExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public void enviarMailConProcesamientoArchivoAVC(ShvAvcArchivoAvc archivoAVC, String email, Boolean successPersist, Long idUsuario) throws NegocioExcepcion {
		// A null successPersist counts as a failure and selects the rejected subject, the same as
		// false.
		String asunto = Utilidad.reemplazarMensajes(Boolean.TRUE.equals(successPersist) ? Mensajes.ASUNTO_MAIL_PROCESO_ARCHIVOAVC_OK
				: Mensajes.ASUNTO_MAIL_PROCESO_ARCHIVOAVC_RECHAZADO, archivoAVC.getNombreArchivo());
		StringBuffer cuerpo = new StringBuffer("Archivo: " + archivoAVC.getNombreArchivo() + "<br>");
		cuerpo.append("Procesado: ").append(Utilidad.formatDateAndTimeFull(archivoAVC.getFechaProcesamiento())).append("<br>");
		// Counts are only added when the save succeeded and the file has an id, because aDto
		// queries registros by that id. Any other case gets the fixed failure line.
		if (Boolean.TRUE.equals(successPersist) && archivoAVC.getIdArchivoAvc() != null) {
			ArchivoAVCDto resumen = aDto(archivoAVC);
			cuerpo.append("Registros procesados: ").append(resumen.getRegistrosProcesados()).append("<br>");
			cuerpo.append("Registros conciliados: ").append(resumen.getRegistrosConciliados()).append("<br>");
			cuerpo.append("Conciliaciones sugeridas: ").append(resumen.getRegistrosConciliacionSugerida()).append("<br>");
			cuerpo.append("Registros sin conciliar: ").append(resumen.getRegistrosSinConciliar()).append("<br>");
		} else {
			cuerpo.append("No se pudieron guardar los registros del archivo.");
		}
		mailServicio.sendMail(new Mail(destinatarios(email), asunto, cuerpo));
		Traza.auditoria(getClass(), "Mail de procesamiento del archivo AVC " + archivoAVC.getNombreArchivo() + " enviado (usuario " + idUsuario + ")");
	}

	@Override
	public void enviarMailPorErrorProcesoArchivoAVC(String email) throws NegocioExcepcion {
		// Sent with a fixed subject and body. Recipients follow the same fallback as the
		// processing mail.
		mailServicio.sendMail(new Mail(destinatarios(email), "Shiva - Error en el proceso de archivos AVC",
				new StringBuffer("Se produjo un error al procesar el archivo AVC. Revise el log del proceso.")));
	}

	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		try {
			// The Integer id is widened to the DAO's Long key. A missing file is reported as a
			// business error rather than returned as null.
			ShvAvcArchivoAvc archivo = archivoAVCDao.buscar(Long.valueOf(id));
			if (archivo == null) {
				throw new NegocioExcepcion("No existe el archivo AVC " + id);
			}
			return aDto(archivo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		List<DTO> lista = new ArrayList<DTO>();
		try {
			// The filter must be an ArchivoAVCFiltro, or the cast fails. Each file goes through
			// aDto, so every listed item costs a count query and a PDF build.
			for (ShvAvcArchivoAvc archivo : archivoAVCDao.listarArchivos((ArchivoAVCFiltro) filtro)) {
				lista.add(aDto(archivo));
			}
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Datos del archivo con la cantidad de sus registros segun el resultado de la conciliacion. */
	private ArchivoAVCDto aDto(ShvAvcArchivoAvc archivo) throws NegocioExcepcion {
		ArchivoAVCDto dto = new ArchivoAVCDto();
		dto.setId(archivo.getIdArchivoAvc());
		dto.setNombreArchivo(archivo.getNombreArchivo());
		dto.setFechaProcesamiento(archivo.getFechaProcesamiento());
		dto.setUsuarioProcesamiento(archivo.getUsuarioProcesamiento());
		dto.setNroAcuerdo(archivo.getAcuerdo() == null ? null : String.valueOf(archivo.getAcuerdo().getIdAcuerdo()));
		dto.setDescripcionArchivo(archivo.getAcuerdo() == null ? archivo.getNombreArchivo() : archivo.getAcuerdo().getDescripcion());
		try {
			// The map holds a count only for states that have registros, so every state the code
			// looks up may be absent.
			Map<Estado, Long> cantidades = archivoAVCDao.contarRegistrosPorEstado(archivo.getIdArchivoAvc());
			long total = 0;
			for (Long cantidad : cantidades.values()) {
				total += cantidad;
			}
			dto.setRegistrosProcesados(total);
			// Three states count as reconciled. Example: CONCILIADO 5, CON_DIFERENCIAS 2, SUGERIDA
			// 3, ANULADO 1 and 4 in other states give total 15, conciliados 7 and sin conciliar 15
			// - 7 - 3 - 1 = 4.
			dto.setRegistrosConciliados(cantidad(cantidades, Estado.AVC_CONCILIADO, Estado.AVC_CONCILIADO_CON_DIFERENCIAS, Estado.AVC_CONCILIADO_SIN_BOLETA));
			dto.setRegistrosConciliacionSugerida(cantidad(cantidades, Estado.AVC_CONCILIACION_SUGERIDA));
			dto.setRegistrosAnulados(cantidad(cantidades, Estado.AVC_ANULADO));
			dto.setRegistrosSinConciliar(total - dto.getRegistrosConciliados() - dto.getRegistrosConciliacionSugerida() - dto.getRegistrosAnulados());
			StringBuilder log = new StringBuilder();
			// The processing log has one "description: count" line per state, in the map's
			// iteration order.
			for (Map.Entry<Estado, Long> estado : cantidades.entrySet()) {
				log.append(estado.getKey().descripcion()).append(": ").append(estado.getValue()).append("\n");
			}
			dto.setLogProcesamiento(log.toString());
			// This runs last because resumen reads the counts that were just set on the DTO.
			dto.setArchivoAdjunto(BoletaSinValorServicioImpl.generarPdf("Archivo AVC " + archivo.getNombreArchivo(), resumen(dto)));
			return dto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The LinkedHashMap keeps these labels in insertion order, which becomes the row order of the
	 * PDF table. Null values, such as a file with no agreement, are skipped when the table is
	 * drawn.
	 */
	private static Map<String, String> resumen(ArchivoAVCDto dto) {
		Map<String, String> campos = new java.util.LinkedHashMap<String, String>();
		campos.put("Archivo", dto.getNombreArchivo());
		campos.put("Acuerdo", dto.getNroAcuerdo());
		campos.put("Procesado", Utilidad.formatDateAndTimeFull(dto.getFechaProcesamiento()));
		campos.put("Usuario", dto.getUsuarioProcesamiento());
		campos.put("Registros procesados", String.valueOf(dto.getRegistrosProcesados()));
		campos.put("Conciliados", String.valueOf(dto.getRegistrosConciliados()));
		campos.put("Conciliaciones sugeridas", String.valueOf(dto.getRegistrosConciliacionSugerida()));
		campos.put("Sin conciliar", String.valueOf(dto.getRegistrosSinConciliar()));
		campos.put("Anulados", String.valueOf(dto.getRegistrosAnulados()));
		return campos;
	}

	/**
	 * Adds the counts of the given states and treats a missing state as 0. For example,
	 * {CONCILIADO=5} asked for CONCILIADO and CON_DIFERENCIAS gives 5.
	 */
	private static long cantidad(Map<Estado, Long> cantidades, Estado... estados) {
		long total = 0;
		for (Estado estado : estados) {
			Long cantidad = cantidades.get(estado);
			total += cantidad == null ? 0 : cantidad;
		}
		return total;
	}

	private Mapeador mapeador(RegistroAVCDto dto) {
		// Depositos and interdepositos have their own mappers. Any other RegistroAVCDto subtype
		// goes to the transferencia mapper.
		if (dto instanceof DepositoDto) {
			return registroAVCDepositoMapeador;
		}
		if (dto instanceof InterdepositoDto) {
			return registroAVCInterdepositoMapeador;
		}
		return registroAVCTransferenciaMapeador;
	}

	private String destinatarios(String email) throws NegocioExcepcion {
		// A null or empty address is replaced by the configured list for AVC process mails. A
		// non-empty address is used exactly as given.
		return Validaciones.isNullOrEmpty(email) ? parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_ARCHIVOAVC) : email;
	}
}
