package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Cobros: la busqueda por operacion devuelve el cobro guardado en la vista de busqueda; adjuntar un
 * comprobante sin archivo vuelve con el error del campo.
 */
public class CobroOnlineControllerTest extends ControladorMvcTest {

	@Test
	public void busquedaDevuelveElCobroGuardado() throws Exception {
		long idCobro = unico();
		long idOperacion = unico();
		guardarCobroBusqueda(idCobro, idOperacion);

		String json = mvc.perform(post("/cobro-busqueda/buscar-cobros").session(sesion).contentType(MediaType.APPLICATION_JSON)
				.content("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"idOpCobro\":\"" + idOperacion + "\"}"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertTrue(json, respuesta.get("success").asBoolean());
		assertEquals(json, 1, respuesta.get("aaData").size());
		assertEquals(idCobro, respuesta.get("aaData").get(0).get("idCobro").asLong());
	}

	@Test
	public void comprobanteSinArchivoVuelveConError() throws Exception {
		String json = mvc.perform(multipart("/configuracion-cobro/adjuntarComprobante").file(new MockMultipartFile("archivo", "", null, new byte[0]))
				.session(sesion).param("idCobro", "1").param("descripcion", "Constancia"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertFalse(json, respuesta.get("success").asBoolean());
		assertEquals("#errorArchComprobante", respuesta.get("campoError").asText());
		assertEquals("Campo obligatorio.", respuesta.get("descripcionError").asText());
	}
}
