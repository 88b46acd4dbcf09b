/*
 * Tests the reversion (descobro) controllers through MockMvc over the shared `sesion`, using two
 * kinds of data: reversions of the sample cobro COBRO_COBRADO created through the controllers, and
 * reversions inserted straight into the tables by `guardarDescobro` in a chosen workflow state.
 * The private helper `json` posts a JSON body and parses the reply. `estado` reads the workflow
 * state back from the database so a test can check what a request changed. Each test that creates
 * a reversion of COBRO_COBRADO through the controller anuls it at its end.
 * `reversionDeUnCobroCobradoSeCreaSeBuscaYSeAnula` shows that once a reversion is anulled, the
 * same cobro can be reverted again.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.util.NestedServletException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Descobros: la busqueda por operacion de reversion devuelve el descobro guardado; adjuntar un
 * comprobante sin archivo o guardar sin motivo vuelve con el error; la reversion de un cobro cobrado
 * se crea como en la pantalla, se encuentra y se anula.
 */
public class DescobroControllerTest extends ControladorMvcTest {

	/** Cobro cobrado de muestra (sql/shiva-datos-web.sql) */
	private static final long COBRO_COBRADO = 906001;

	/**
	 * Search by reversion operation: the inserted descobro must be the only row returned for its
	 * operation id.
	 */
	@Test
	public void busquedaDevuelveElDescobroGuardado() throws Exception {
		// The ids from `unico()` lie between 100000 and 899999, so they stay clear of
		// COBRO_COBRADO (906001).
		long idCobro = unico();
		long idDescobro = unico();
		long idOperacion = unico();
		// The cobro is searchable under its own random operation, which differs from
		// `idOperacion`. The filter on `idOperacionReversion` therefore matches only the descobro
		// below.
		guardarCobroBusqueda(idCobro, unico());
		// The SHV_COB_COBRO row carries the same `idCobro` as the search row, so the descobro can
		// point at it.
		jdbc.update("INSERT INTO SHV_COB_COBRO (ID_COBRO, ID_OPERACION) VALUES (?, ?)", idCobro, unico());
		// The descobro starts in DES_EN_EDICION, belongs to the test user's company and segment,
		// and its workflow comes from `guardarWorkflow`.
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO, ID_OPERACION, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW,"
				+ " ID_ANALISTA, ANALISTA, IMPORTE_TOTAL, FECHA_ALTA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 250, ?)",
				idDescobro, idCobro, idOperacion, EMPRESA, SEGMENTO, guardarWorkflow("DESCOBRO", "DES_EN_EDICION"), USUARIO,
				"Ana Analista", new Date());

		String json = mvc.perform(post("/descobro-busqueda/buscar-descobros").session(sesion).contentType(MediaType.APPLICATION_JSON)
				.content("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"idOperacionReversion\":\"" + idOperacion + "\"}"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertTrue(json, respuesta.get("success").asBoolean());
		// Exactly one row is expected, because `idOperacion` is unique to this run.
		assertEquals(json, 1, respuesta.get("aaData").size());
		assertEquals(idDescobro, respuesta.get("aaData").get(0).get("idDescobro").asLong());
	}

	/**
	 * An attachment with an empty file name and zero bytes counts as "no file". The reply must
	 * flag the `#errorArchComprobante` field with the required-field message.
	 */
	@Test
	public void comprobanteSinArchivoVuelveConError() throws Exception {
		String json = mvc.perform(multipart("/configuracion-descobro/adjuntarComprobante").file(new MockMultipartFile("archivo", "", null, new byte[0]))
				.session(sesion).param("descripcion", "Constancia"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertFalse(json, respuesta.get("success").asBoolean());
		assertEquals("#errorArchComprobante", respuesta.get("campoError").asText());
		assertEquals("Campo obligatorio.", respuesta.get("descripcionError").asText());
	}

	/**
	 * A missing motive makes the controller throw, and MockMvc wraps that exception in
	 * NestedServletException.
	 */
	@Test
	public void reversionSinMotivoVuelveConSuMensaje() throws Exception {
		try {
			// `fail` is inside the try, but it throws AssertionError rather than
			// NestedServletException, so it is not swallowed by the catch.
			json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idMotivoReversion\":\"\"}");
			fail("una reversion sin motivo no se guarda");
		} catch (NestedServletException e) {
			// The message is read from the cause, because the wrapper's own message is not the
			// controller's message.
			assertEquals("El motivo de la reversion es obligatorio", e.getCause().getMessage());
		}
	}

	/** Como la pantalla: reversion del cobro cobrado de muestra, busqueda por su operacion y anulacion */
	@Test
	public void reversionDeUnCobroCobradoSeCreaSeBuscaYSeAnula() throws Exception {
		// The configuration screen for reverting the cobro must render with its list of motives.
		mvc.perform(get("/descobro-reversion-configuracion").session(sesion).param("idCobro", "" + COBRO_COBRADO))
			.andExpect(view().name("descobro/descobro-configuracion")).andExpect(model().attributeExists("motivos"));
		// The body carries motive "1"; the reply gives back both the new reversion id and its
		// operation id.
		JsonNode alta = json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idEmpresa\":\"" + EMPRESA
				+ "\",\"idSegmento\":\"" + SEGMENTO + "\",\"monedaOperacion\":\"$\",\"idMotivoReversion\":\"1\",\"observacion\":\"Reclamo\"}");
		assertTrue(alta.toString(), alta.get("success").asBoolean());
		long idDescobro = alta.get("idReversion").asLong();
		String idOperacion = alta.get("idOperacion").asText();

		// The search by the returned operation id must find the reversion just created as its
		// first row.
		JsonNode busqueda = json("descobro-busqueda/buscar-descobros", "{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO
				+ "\",\"idOperacionReversion\":\"" + idOperacion + "\"}");
		assertEquals(busqueda.toString(), idDescobro, busqueda.get("aaData").get(0).get("idDescobro").asLong());
		// Anulment goes through a GET that takes both the reversion id and its operation. The
		// result is checked through the database state, not through the reply.
		mvc.perform(get("/descobro-anulacion").session(sesion).param("idDescobro", "" + idDescobro).param("idOperacionDescobro", idOperacion));
		assertEquals("DES_ANULADO", estado(idDescobro));

		// con la reversion anulada el cobro se vuelve a revertir: una nueva reversion
		assertTrue(mvc.perform(post("/cobro-busqueda/validarReversion").session(sesion).param("idCobro", "" + COBRO_COBRADO))
			.andReturn().getResponse().getContentAsString().contains("\"success\":true"));
		// This second body omits `idSegmento`, yet a reversion is still created. Its id must be
		// larger than the first one's.
		JsonNode otra = json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idEmpresa\":\"" + EMPRESA
				+ "\",\"monedaOperacion\":\"$\",\"idMotivoReversion\":\"1\"}");
		assertTrue(otra.get("idReversion").asLong() > idDescobro);
		// Anulling the second reversion leaves COBRO_COBRADO free for the other tests that revert
		// it. The operation id is passed as "-", as in the other clean-ups.
		mvc.perform(get("/descobro-anulacion").session(sesion).param("idDescobro", otra.get("idReversion").asText()).param("idOperacionDescobro", "-"));
	}

	/** El comprobante adjuntado en la pantalla se guarda con la reversion y se descarga por el id que le dio la pantalla */
	@Test
	public void comprobanteAdjuntadoSeGuardaConLaReversion() throws Exception {
		// The attachment goes up before any reversion exists. Its reply hands back the id the
		// screen uses for it.
		String adjunto = mvc.perform(multipart("/configuracion-descobro/adjuntarComprobante").file(new MockMultipartFile("archivo", "nota.txt", null,
				"Nota del cliente".getBytes())).session(sesion).param("descripcion", "Nota").param("motivoAdjunto", ""))
			.andReturn().getResponse().getContentAsString();
		String idPantalla = new ObjectMapper().readTree(adjunto).get("idComprobante").asText();
		// The body names no attachment, so the test relies on both requests sharing `sesion` to
		// tie the attachment to the reversion.
		JsonNode alta = json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idEmpresa\":\"" + EMPRESA
				+ "\",\"monedaOperacion\":\"$\",\"idMotivoReversion\":\"1\"}");
		long idDescobro = alta.get("idReversion").asLong();
		// One attachment row must be stored under the new reversion.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SHV_COB_DESCOBRO_ADJUNTO WHERE ID_DESCOBRO = ?", Integer.class, idDescobro).intValue());
		// Downloading by the screen id must return the exact bytes that were uploaded.
		assertEquals("Nota del cliente", mvc.perform(get("/configuracion-descobro/descargarComprobante").session(sesion).param("id", idPantalla))
			.andReturn().getResponse().getContentAsString());
		mvc.perform(get("/descobro-anulacion").session(sesion).param("idDescobro", "" + idDescobro).param("idOperacionDescobro", "-"));
	}

	/** Cada estado del combo de la busqueda filtra: una reversion en edicion se encuentra por "En Edicion" */
	@Test
	public void busquedaPorElEstadoDelCombo() throws Exception {
		// `guardarDescobro` returns the operation id, which is what the search filter takes.
		long idOperacion = guardarDescobro("DES_EN_EDICION");
		@SuppressWarnings("unchecked")
		List<String> estados = (List<String>) mvc.perform(get("/descobro-busqueda").session(sesion)).andReturn().getModelAndView().getModel().get("estados");
		JsonNode busqueda = json("descobro-busqueda/buscar-descobros", "{\"idEmpresa\":\"" + EMPRESA + "\",\"idEstado\":\"" + estados.get(0)
				+ "\",\"idOperacionReversion\":\"" + idOperacion + "\"}");
		assertEquals(busqueda.toString(), 1, busqueda.get("aaData").size());
	}

	/** Una reversion en error del analista se marca para revertir en la busqueda y el boton Revertir la reintenta */
	@Test
	public void reversionEnErrorSeRevierteDesdeLaBusqueda() throws Exception {
		// A reversion in DES_EN_ERROR is searched under the "Con Error" label, then taken from the
		// first result row.
		long idOperacion = guardarDescobro("DES_EN_ERROR");
		JsonNode fila = json("descobro-busqueda/buscar-descobros", "{\"idEmpresa\":\"" + EMPRESA + "\",\"idEstado\":\"Con Error\",\"idOperacionReversion\":\""
				+ idOperacion + "\"}").get("aaData").get(0);
		// The row must come flagged as revertible before the Revertir action is posted for it.
		assertTrue(fila.toString(), fila.get("reversionHabilitada").asBoolean());
		mvc.perform(post("/revertir").session(sesion).param("idsReversion", fila.get("idDescobro").asText()));
		// After the retry, the workflow must be in DES_PENDIENTE.
		assertEquals("DES_PENDIENTE", estado(fila.get("idDescobro").asLong()));
	}

	/** La grilla de transacciones de la pantalla de reversion muestra los datos de cada transaccion del cobro */
	@Test
	public void grillaDeTransaccionesConSusDatos() throws Exception {
		// Reads the first transaction of the sample cobro from the grid of the reversion screen.
		JsonNode fila = json("configuracion-descobro/buscarTransaccionesCobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\"}").get("aaData").get(0);
		assertEquals(fila.toString(), 1, fila.get("numeroTransaccion").asInt());
		assertEquals("A-0001-00001234", fila.get("nroDoc").asText());
		// The amount comes formatted as text with a comma as the decimal separator.
		assertEquals("100,00", fila.get("importe").asText());
	}

	/** La reversion guardada lleva cada transaccion del cobro con su numero, simulable si no tiene error */
	@Test
	public void transaccionesDeLaReversionConSuNumero() throws Exception {
		// Creates a reversion so its configuration can be read back.
		JsonNode alta = json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idEmpresa\":\"" + EMPRESA
				+ "\",\"monedaOperacion\":\"$\",\"idMotivoReversion\":\"1\"}");
		String idDescobro = alta.get("idReversion").asText();
		JsonNode conf = json("configuracion-descobro/buscarConfDescobro", "{\"idDescobro\":\"" + idDescobro + "\"}");
		// The first transaction of the saved reversion must carry number 1. The simulate button
		// must be enabled.
		assertEquals(conf.toString(), 1, conf.get("descobro").get("transacciones").get(0).get("numeroTransaccion").asInt());
		assertTrue(conf.get("habilitarBtnSimular").asBoolean());
		mvc.perform(get("/descobro-anulacion").session(sesion).param("idDescobro", idDescobro).param("idOperacionDescobro", "-"));
	}

	/** El enlace Exportar del detalle (reversion y cobro) descarga la planilla */
	@Test
	public void exportacionDelDetalle() throws Exception {
		// Creates a reversion only to open its detail and export it; it is anulled at the end.
		JsonNode alta = json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idEmpresa\":\"" + EMPRESA
				+ "\",\"monedaOperacion\":\"$\",\"idMotivoReversion\":\"1\"}");
		String idDescobro = alta.get("idReversion").asText();
		// The detail model holds the cobro id as a String, so the expected value is built as text.
		assertEquals("" + COBRO_COBRADO, mvc.perform(get("/descobros-reversion-detalle").session(sesion).param("idDescobro", idDescobro))
			.andReturn().getModelAndView().getModel().get("idCobro"));
		// The export must return a non-empty body; its format is not checked.
		byte[] planilla = mvc.perform(get("/descobro-detalle-aprobacion/exportacionDetalleDescobro").session(sesion).param("idDescobro", idDescobro)
				.param("idCobro", "" + COBRO_COBRADO)).andReturn().getResponse().getContentAsByteArray();
		assertTrue(planilla.length > 0);
		mvc.perform(get("/descobro-anulacion").session(sesion).param("idDescobro", idDescobro).param("idOperacionDescobro", "-"));
	}

	/** Confirmar de la aplicacion manual: con un codigo de operacion externa la reversion pasa a en proceso y el codigo queda guardado */
	@Test
	public void confirmacionDeLaAplicacionManual() throws Exception {
		// The descobro id comes from a sequence inside `guardarDescobro`, so it is looked up
		// through the operation that helper returns.
		long idDescobro = jdbc.queryForObject("SELECT ID_DESCOBRO FROM SHV_COB_DESCOBRO WHERE ID_OPERACION = ?", Long.class,
				guardarDescobro("DES_PENDIENTE_CONFIRMACION_MANUAL"));
		// With an empty body and no external code recorded yet, validation must fail. This shows
		// the next call is what makes it pass.
		assertFalse(json("descobro/validarCodigoYComprobante", "").get("success").asBoolean());
		json("descobros/agregar-codigo-operacion-externa", "{\"idDescobro\":\"" + idDescobro + "\",\"codigoOperacionExterna\":\"SAP-1\"}");
		assertTrue(json("descobro/validarCodigoYComprobante", "").get("success").asBoolean());
		// Confirmation must move the workflow to DES_DESCOBRO_PROCESO and keep "SAP-1" in the
		// external-code table.
		json("confirmar-aplicacion-manual-descobro", "{\"idDescobro\":\"" + idDescobro + "\",\"observacion\":\"Aplicado\",\"sistemaDestinoDescripcion\":\"SAP\"}");
		assertEquals("DES_DESCOBRO_PROCESO", estado(idDescobro));
		assertEquals("SAP-1", jdbc.queryForObject("SELECT CODIGO_OPERACION_EXTERNA FROM SHV_COB_DESCOBRO_COD_OPER_EXT WHERE ID_DESCOBRO = ?",
				String.class, idDescobro));
	}

	/** Guarda una reversion del usuario en el estado dado sobre un cobro de la busqueda; devuelve su operacion */
	private long guardarDescobro(String estado) {
		// Three tables are linked for the search: a search cobro with its own operation, a
		// SHV_COB_COBRO row with another operation, and a DESCOBRO operation that the reversion
		// uses.
		long idCobro = unico();
		long idOperacion = unico();
		guardarCobroBusqueda(idCobro, unico());
		jdbc.update("INSERT INTO SHV_COB_COBRO (ID_COBRO, ID_OPERACION) VALUES (?, ?)", idCobro, unico());
		jdbc.update("INSERT INTO SHV_COB_OPERACION (ID_OPERACION, MONEDA_OPERACION, TIPO_OPERACION) VALUES (?, 'PES', 'DESCOBRO')", idOperacion);
		// The reversion id is drawn from SEQ_SHV_COB_DESCOBRO and never read back, which is why
		// the helper returns the operation instead.
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO, ID_OPERACION, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW, ID_ANALISTA, FECHA_ALTA)"
				+ " VALUES (SEQ_SHV_COB_DESCOBRO.NEXTVAL, ?, ?, ?, ?, ?, ?, ?)", idCobro, idOperacion, EMPRESA, SEGMENTO,
				guardarWorkflow("DESCOBRO", estado), USUARIO, new Date());
		return idOperacion;
	}

	/**
	 * Joins the reversion to its workflow state. `queryForObject` throws unless exactly one state
	 * row exists.
	 */
	private String estado(long idDescobro) {
		return jdbc.queryForObject("SELECT E.ESTADO FROM SHV_COB_DESCOBRO D JOIN SHV_WF_WORKFLOW_ESTADO E ON E.ID_WORKFLOW = D.ID_WORKFLOW"
				+ " WHERE D.ID_DESCOBRO = ?", String.class, idDescobro);
	}

	/**
	 * Posts `cuerpo` as JSON to "/" plus `url` within `sesion` and parses the reply body, whatever
	 * its status.
	 */
	private JsonNode json(String url, String cuerpo) throws Exception {
		return new ObjectMapper().readTree(mvc.perform(post("/" + url).session(sesion).contentType(MediaType.APPLICATION_JSON).content(cuerpo))
			.andReturn().getResponse().getContentAsString());
	}
}
