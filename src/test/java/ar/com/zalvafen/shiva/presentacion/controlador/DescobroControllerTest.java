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

	@Test
	public void busquedaDevuelveElDescobroGuardado() throws Exception {
		long idCobro = unico();
		long idDescobro = unico();
		long idOperacion = unico();
		guardarCobroBusqueda(idCobro, unico());
		jdbc.update("INSERT INTO SHV_COB_COBRO (ID_COBRO, ID_OPERACION) VALUES (?, ?)", idCobro, unico());
		jdbc.update("INSERT INTO SHV_COB_DESCOBRO (ID_DESCOBRO, ID_COBRO, ID_OPERACION, ID_EMPRESA, ID_SEGMENTO, ID_WORKFLOW,"
				+ " ID_ANALISTA, ANALISTA, IMPORTE_TOTAL, FECHA_ALTA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 250, ?)",
				idDescobro, idCobro, idOperacion, EMPRESA, SEGMENTO, guardarWorkflow("DESCOBRO", "DES_EN_EDICION"), USUARIO,
				"Ana Analista", new Date());

		String json = mvc.perform(post("/descobro-busqueda/buscar-descobros").session(sesion).contentType(MediaType.APPLICATION_JSON)
				.content("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"idOperacionReversion\":\"" + idOperacion + "\"}"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertTrue(json, respuesta.get("success").asBoolean());
		assertEquals(json, 1, respuesta.get("aaData").size());
		assertEquals(idDescobro, respuesta.get("aaData").get(0).get("idDescobro").asLong());
	}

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

	@Test
	public void reversionSinMotivoVuelveConSuMensaje() throws Exception {
		try {
			json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idMotivoReversion\":\"\"}");
			fail("una reversion sin motivo no se guarda");
		} catch (NestedServletException e) {
			assertEquals("El motivo de la reversion es obligatorio", e.getCause().getMessage());
		}
	}

	/** Como la pantalla: reversion del cobro cobrado de muestra, busqueda por su operacion y anulacion */
	@Test
	public void reversionDeUnCobroCobradoSeCreaSeBuscaYSeAnula() throws Exception {
		mvc.perform(get("/descobro-reversion-configuracion").session(sesion).param("idCobro", "" + COBRO_COBRADO))
			.andExpect(view().name("descobro/descobro-configuracion")).andExpect(model().attributeExists("motivos"));
		JsonNode alta = json("reversion-descobro/guardarRevDescobro", "{\"idCobro\":\"" + COBRO_COBRADO + "\",\"idEmpresa\":\"" + EMPRESA
				+ "\",\"idSegmento\":\"" + SEGMENTO + "\",\"monedaOperacion\":\"$\",\"idMotivoReversion\":\"1\",\"observacion\":\"Reclamo\"}");
		assertTrue(alta.toString(), alta.get("success").asBoolean());
		long idDescobro = alta.get("idReversion").asLong();
		String idOperacion = alta.get("idOperacion").asText();

		JsonNode busqueda = json("descobro-busqueda/buscar-descobros", "{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO
				+ "\",\"idOperacionReversion\":\"" + idOperacion + "\"}");
		assertEquals(busqueda.toString(), idDescobro, busqueda.get("aaData").get(0).get("idDescobro").asLong());
		mvc.perform(get("/descobro-anulacion").session(sesion).param("idDescobro", "" + idDescobro).param("idOperacionDescobro", idOperacion));
		assertEquals("DES_ANULADO", jdbc.queryForObject("SELECT E.ESTADO FROM SHV_COB_DESCOBRO D JOIN SHV_WF_WORKFLOW_ESTADO E"
				+ " ON E.ID_WORKFLOW = D.ID_WORKFLOW WHERE D.ID_DESCOBRO = ?", String.class, idDescobro));
	}

	private JsonNode json(String url, String cuerpo) throws Exception {
		return new ObjectMapper().readTree(mvc.perform(post("/" + url).session(sesion).contentType(MediaType.APPLICATION_JSON).content(cuerpo))
			.andReturn().getResponse().getContentAsString());
	}
}
