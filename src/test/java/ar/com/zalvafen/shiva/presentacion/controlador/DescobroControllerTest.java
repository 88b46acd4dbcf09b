package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Date;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Descobros: la busqueda por operacion de reversion devuelve el descobro guardado; adjuntar un
 * comprobante sin archivo vuelve con el error del campo.
 */
public class DescobroControllerTest extends ControladorMvcTest {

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
}
