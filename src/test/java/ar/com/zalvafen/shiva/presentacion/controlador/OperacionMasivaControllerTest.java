package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Date;

import org.junit.Test;
import org.springframework.http.MediaType;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Operaciones masivas: la busqueda devuelve la operacion guardada en la vista de busqueda; el alta
 * de un archivo sin motivo vuelve a la pantalla con el error del campo.
 */
public class OperacionMasivaControllerTest extends ControladorMvcTest {

	@Test
	public void busquedaDevuelveLaOperacionGuardada() throws Exception {
		long id = unico();
		jdbc.update("INSERT INTO SHV_MAS_OPER_MASIV_BUSQUEDA (ID_OPERACION_MASIVA, ID_EMPRESA, ID_SEGMENTO, ESTADO, TIPO_OPERACION,"
				+ " NOMBRE_ARCHIVO, ID_MOTIVO, ID_ANALISTA, FECHA_CREACION, FECHA_MODIFICACION, REGISTROS_INGRESADOS)"
				+ " VALUES (?, ?, ?, 'MAS_PENDIENTE_APROBACION', 'DEUDA', 'DEUDA_prueba.txt', 1, ?, ?, ?, 3)",
				id, EMPRESA, SEGMENTO, USUARIO, new Date(), new Date());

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
	public void altaSinMotivoVuelveConError() throws Exception {
		mvc.perform(post("/procesar-operacion-masiva-alta").session(sesion).param("operation", "13")
				.param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO).param("idMotivo", ""))
			.andExpect(view().name("operacion-masiva/operacion-masiva-alta"))
			.andExpect(model().attributeHasFieldErrorCode("operacionMasivaDto", "motivo", "error.obligatorio"));
	}
}
