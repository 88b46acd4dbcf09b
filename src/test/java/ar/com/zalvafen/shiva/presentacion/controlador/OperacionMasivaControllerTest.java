/*
 * Tests the bulk-operation screens through MockMvc. Most tests insert an operation, its workflow
 * and one file row straight into the tables with `guardarOperacion`, then drive the search,
 * anulment, edit, history, reject and detail endpoints. Effects are checked in the model, in the
 * inbox tasks or by reading the tables back. The last test calls the file-processing service bean
 * directly to create the operation and then derive it, with a rejection in between.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaHistoricaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.http.MediaType;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Operaciones masivas: la busqueda devuelve la operacion guardada (con su archivo y workflow); anular una
 * operacion en alta borra su archivo y la deja anulada; el alta
 * de un archivo sin motivo vuelve a la pantalla con el error del campo; la edicion carga los segmentos; la
 * edicion sin archivo nuevo guarda el copropietario y la observacion, que muestra el historial; el rechazo deja en la
 * bandeja del analista la tarea de revision; la operacion rechazada y derivada con otro archivo lleva las lineas de ese archivo; el
 * detalle abierto desde la busqueda no se abre para aprobar.
 */
public class OperacionMasivaControllerTest extends ControladorMvcTest {

	/**
	 * Defaults to an operation pending approval, the state the search, edit, reject and detail
	 * tests start from.
	 */
	private long guardarOperacion() {
		return guardarOperacion("MAS_PENDIENTE_APROBACION");
	}

	/**
	 * The id is read from the sequence first so it can be reused for the file row and returned.
	 * The file row always records 'DEUDA_prueba.txt' with 3 records.
	 */
	private long guardarOperacion(String estado) {
		long id = jdbc.queryForObject("SELECT SEQ_SHV_MAS_OPERACION_MASIVA.NEXTVAL FROM DUAL", Long.class);
		jdbc.update("INSERT INTO SHV_MAS_OPERACION_MASIVA (ID_OPERACION_MASIVA, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, TIPO_OPERACION_MASIVA,"
				+ " ID_MOTIVO_COBRO, ID_ANALISTA, FECHA_CREACION) VALUES (?, ?, ?, ?, 'DEUDA', 1, ?, ?)",
				id, EMPRESA, SEGMENTO, guardarWorkflow("OPERACION_MASIVA", estado), USUARIO, new Date());
		jdbc.update("INSERT INTO SHV_MAS_OPER_MASIVA_ARCH (ID_OPERACION_MASIVA_ARCHIVO, ID_OPERACION_MASIVA, NOMBRE_ARCHIVO, CANTIDAD_REGISTROS)"
				+ " VALUES (SEQ_SHV_MAS_OPERACION_ARCH.NEXTVAL, ?, 'DEUDA_prueba.txt', 3)", id);
		return id;
	}

	@Test
	public void busquedaDevuelveLaOperacionGuardada() throws Exception {
		long id = guardarOperacion();

		String json = mvc.perform(post("/operacion-masiva-busqueda/buscar-OperacionesMasivas").session(sesion)
				.contentType(MediaType.APPLICATION_JSON)
				.content("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"idOperacionMasiva\":\"" + id + "\"}"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertTrue(json, respuesta.get("success").asBoolean());
		assertEquals(json, 1, respuesta.get("aaData").size());
		assertEquals("DEUDA_prueba.txt", respuesta.get("aaData").get(0).get("nombreArchivo").asText());
	}

	@Test
	public void anularEnAltaBorraElArchivoYLaDejaAnulada() throws Exception {
		// Only an operation still in MAS_ALTA is used for the anulment check.
		long id = guardarOperacion("MAS_ALTA");

		// The effect of the anulment is checked in the database, not in the reply.
		mvc.perform(get("/operacion-masiva-anular").session(sesion).param("idOperacionMasiva", String.valueOf(id)));
		assertEquals("MAS_ANULADA", jdbc.queryForObject("SELECT WE.ESTADO FROM SHV_MAS_OPERACION_MASIVA O JOIN SHV_WF_WORKFLOW_ESTADO WE"
				+ " ON WE.ID_WORKFLOW = O.ID_WORKFLOW WHERE O.ID_OPERACION_MASIVA = ?", String.class, id));
		// No file row may remain for the operation after anulment.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM SHV_MAS_OPER_MASIVA_ARCH WHERE ID_OPERACION_MASIVA = ?",
				Integer.class, id));
	}

	@Test
	public void edicionCargaLosSegmentosDeLaEmpresa() throws Exception {
		// The edit view's model carries the segments, and the first one must be the test segment.
		List<?> segmentos = (List<?>) mvc.perform(get("/operacion-masiva-edicion").session(sesion).param("idOperacionMasiva", String.valueOf(guardarOperacion())))
			.andExpect(view().name("operacion-masiva/operacion-masiva-editar"))
			.andReturn().getModelAndView().getModel().get("segmentos");
		assertEquals(SEGMENTO, ((ShvParamSegmento) segmentos.get(0)).getIdSegmento());
	}

	@Test
	public void altaSinMotivoVuelveConError() throws Exception {
		// `idMotivo` is empty, so binding must fail on the `motivo` field with
		// `error.obligatorio`, and the alta view is shown again.
		mvc.perform(post("/procesar-operacion-masiva-alta").session(sesion).param("operation", "13")
				.param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO).param("idMotivo", ""))
			.andExpect(view().name("operacion-masiva/operacion-masiva-alta"))
			.andExpect(model().attributeHasFieldErrorCode("operacionMasivaDto", "motivo", "error.obligatorio"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void edicionSinArchivoGuardaCopropietarioYObservacion() throws Exception {
		long id = guardarOperacion();

		// No file is sent, only the co-owner and the observation. The reply must carry the
		// modification message.
		mvc.perform(post("/operacion-masiva-edicion-guardar").session(sesion).param("operation", "13").param("idOperacionMasiva", String.valueOf(id))
				.param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO).param("idMotivo", "1").param("idCopropietario", "U500003")
				.param("observacion", "Se suma Rita"))
			.andExpect(model().attribute("mensaje", "Se modifico la operacion masiva."));
		assertEquals("U500003", jdbc.queryForObject("SELECT ID_COPROPIETARIO FROM SHV_MAS_OPERACION_MASIVA WHERE ID_OPERACION_MASIVA = ?",
				String.class, id));
		// The history is read back to find the observation just saved.
		List<OperacionMasivaHistoricaDto> historial = (List<OperacionMasivaHistoricaDto>) mvc.perform(get("/operacion-masiva-historial")
				.session(sesion).param("idOperacionMasiva", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("listaHistorialOperacionMasivaDto");
		boolean observada = false;
		for (OperacionMasivaHistoricaDto fila : historial) {
			// The history stores the observation with the "[Observacion] " prefix; any matching
			// row passes.
			observada |= "[Observacion] Se suma Rita".equals(fila.getObservaciones());
		}
		assertTrue(observada);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void elRechazoDejaEnLaBandejaDelAnalistaLaTareaDeRevision() throws Exception {
		long id = guardarOperacion();
		// The rejection is posted, then the inbox of the same user is read.
		mvc.perform(post("/rechazar-aprobacion-operacion-masiva").session(sesion).param("idOperacionMasiva", String.valueOf(id))
				.param("observacion", "Corregir el archivo"));

		boolean listada = false;
		for (TareaDto tarea : (Collection<TareaDto>) mvc.perform(get("/bandeja-de-entrada").session(sesion)).andReturn().getModelAndView()
				.getModel().get("tareas")) {
			// A REV_OP_MAS_RECH task must exist for this very operation id; a task for another
			// operation does not count.
			listada |= TipoTareaEnum.REV_OP_MAS_RECH.equals(tarea.getTipoTarea()) && Long.valueOf(id).equals(tarea.getIdOperacionMasiva());
		}
		assertTrue(listada);
	}

	/**
	 * El detalle abierto desde la busqueda (opcion=D, como el enlace Detalle) le indica a la vista que es un detalle, que no muestra
	 * Aprobar ni Rechazar; el de la tarea APROBAR_OP_MAS de la bandeja del supervisor (vuelvoBandeja=SI, sin opcion) se abre para aprobar.
	 */
	@Test
	public void elDetalleDeLaBusquedaNoSeAbreParaAprobar() throws Exception {
		String id = String.valueOf(guardarOperacion());

		// Opened with `opcion` "D", the model marks the view as a detail.
		mvc.perform(get("/operacion-masiva-detalle-aprobacion").session(sesion).param("idOperacionMasiva", id).param("opcion", "D"))
			.andExpect(model().attribute("detalleDoAprobacionA", "D"));
		// Opened from the inbox with no `opcion`, the model must not contain that mark.
		mvc.perform(get("/operacion-masiva-detalle-aprobacion").session(sesion).param("vuelvoBandeja", "SI").param("idOperacionMasiva", id))
			.andExpect(model().attributeDoesNotExist("detalleDoAprobacionA"));
	}

	/**
	 * Builds the input for the file-processing service; a null id makes a new operation. The lines
	 * are encoded in ISO-8859-1.
	 */
	private OperacionMasivaDto archivo(Long id, String nombre, String lineas) {
		OperacionMasivaDto dto = new OperacionMasivaDto();
		dto.setIdOperacionMasiva(id);
		dto.setIdEmpresa(EMPRESA);
		dto.setIdSegmento(SEGMENTO);
		dto.setIdMotivo("1");
		dto.setIdAnalista(USUARIO);
		dto.setNombreArchivo(nombre);
		dto.setFileBytes(lineas.getBytes(StandardCharsets.ISO_8859_1));
		return dto;
	}

	@Test
	public void laRechazadaDerivadaConOtroArchivoLlevaLasLineasDeEseArchivo() throws Exception {
		// Takes the service bean from the context so files can be processed without a multipart
		// request.
		IOperacionMasivaServicio servicio = contexto.getBean(IOperacionMasivaServicio.class);
		// The first file has three lines, and the id of the resulting operation is kept.
		long id = servicio.procesarArchivo(archivo(null, "DSIST_20300101_01.txt",
				"7005;1;300,00;N;A1;20240101\n1000001;2;100,00;N;A2;20240101\n7006;3;50,00;N;A3;20240101"), true).getIdOperacionMasiva();
		mvc.perform(post("/rechazar-aprobacion-operacion-masiva").session(sesion).param("idOperacionMasiva", String.valueOf(id))
				.param("observacion", "Corregir el archivo"));
		// The second file, with two lines, is processed under the same operation id after the
		// rejection.
		servicio.procesarArchivo(archivo(id, "DSIST_20300101_02.txt", "7005;1;150,00;N;A1;20240101\n1000001;2;125,25;N;A2;20240101"), true);

		// Only the two lines of the second file may remain as records.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM SHV_MAS_REGISTRO WHERE ID_OPERACION_MASIVA = ?", Integer.class, id));
		// 150,00 plus 125,25 gives 275.25. `compareTo` ignores scale, so a stored 275.250 also
		// matches.
		assertEquals(0, new BigDecimal("275.25").compareTo(jdbc.queryForObject("SELECT SUM(IMPORTE) FROM SHV_MAS_REGISTRO WHERE ID_OPERACION_MASIVA = ?",
				BigDecimal.class, id)));
	}
}
