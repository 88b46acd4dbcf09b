package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Valores: la busqueda por referencia devuelve el valor guardado, la busqueda por numero de boleta solo
 * el valor de esa boleta y la de fechas e importes solo los valores del rango, con analista, boleta y banco; el rechazo de un aviso de pago sin empresa vuelve a la confirmacion con el
 * error del campo.
 */
public class ValorControllerTest extends ControladorMvcTest {

	@Test
	public void busquedaDevuelveElValorGuardado() throws Exception {
		long id = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
		String referencia = "REF" + unico();
		jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA,"
				+ " ID_CLIENTE_LEGADO, IMPORTE, SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR, REFERENCIA_VALOR) VALUES (?, ?, ?, 4, ?, ?, 1234567, 500, 500, ?, ?, ?)",
				id, EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_DISPONIBLE"), USUARIO, new Date(), new Date(), referencia);

		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA)
				.param("segmento", SEGMENTO).param("referenciaDelValorFiltro", referencia))
			.andExpect(view().name("valor/valores-busqueda"));
		String json = mvc.perform(get("/jsonBuscarValores").session(sesion)).andReturn().getResponse().getContentAsString();
		JsonNode valores = new ObjectMapper().readTree(json).get("aaData");
		assertEquals(json, 1, valores.size());
		assertEquals(String.valueOf(id), valores.get(0).get("idValor").asText());
	}

	@Test
	public void busquedaPorNumeroDeBoletaDevuelveSoloSuValor() throws Exception {
		long boleta = unico();
		long[] ids = new long[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
			jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA,"
					+ " ID_CLIENTE_LEGADO, IMPORTE, SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR) VALUES (?, ?, ?, 7, ?, ?, 1234567, 500, 500, ?, ?)",
					ids[i], EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_DISPONIBLE"), USUARIO, new Date(), new Date());
			jdbc.update("INSERT INTO SHV_VAL_VALOR_EFECTIVO (ID_VALOR, NUMERO_BOLETA) VALUES (?, ?)", ids[i], boleta + i);
		}

		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA)
				.param("segmento", SEGMENTO).param("nroBoletaFiltro", String.valueOf(boleta)))
			.andExpect(view().name("valor/valores-busqueda"));
		String json = mvc.perform(get("/jsonBuscarValores").session(sesion)).andReturn().getResponse().getContentAsString();
		JsonNode valores = new ObjectMapper().readTree(json).get("aaData");
		assertEquals(json, 1, valores.size());
		assertEquals(String.valueOf(ids[0]), valores.get(0).get("idValor").asText());
	}

	@Test
	public void busquedaAplicaFechasEImportesYCompletaLaFila() throws Exception {
		long cliente = unico();
		long boleta = unico();
		Object[][] valores = { { "01/02/2020", 100 }, { "01/03/2020", 100 }, { "10/02/2020", 900 } };
		long[] ids = new long[valores.length];
		for (int i = 0; i < valores.length; i++) {
			ids[i] = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
			jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA, NOMBRE_APELLIDO_ANALISTA,"
					+ " ID_CLIENTE_LEGADO, IMPORTE, SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR, ID_ACUERDO) VALUES (?, ?, ?, 7, ?, ?, 'Ana Analista', ?, ?, ?, ?,"
					+ " TO_DATE(?, 'DD/MM/YYYY'), 1)", ids[i], EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_DISPONIBLE"), USUARIO, cliente,
					valores[i][1], valores[i][1], new Date(), valores[i][0]);
			jdbc.update("INSERT INTO SHV_VAL_VALOR_EFECTIVO (ID_VALOR, NUMERO_BOLETA) VALUES (?, ?)", ids[i], boleta + i);
		}

		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA).param("segmento", SEGMENTO)
				.param("codCliente", String.valueOf(cliente)).param("fechaDesde", "01/02/2020").param("fechaHasta", "15/02/2020")
				.param("importeDesde", "50,00").param("importeHasta", "500,00"))
			.andExpect(view().name("valor/valores-busqueda"));
		String json = mvc.perform(get("/jsonBuscarValores").session(sesion)).andReturn().getResponse().getContentAsString();
		JsonNode filas = new ObjectMapper().readTree(json).get("aaData");
		assertEquals(json, 1, filas.size());
		assertEquals(String.valueOf(ids[0]), filas.get(0).get("idValor").asText());
		assertEquals("Ana Analista", filas.get(0).get("nombreAnalista").asText());
		assertEquals(String.valueOf(boleta), filas.get(0).get("nroBoleta").asText());
		assertEquals("BANCO DE GALICIA", filas.get(0).get("bancoDeposito").asText());
	}

	@Test
	public void rechazoDeAvisoSinEmpresaVuelveConError() throws Exception {
		mvc.perform(post("/procesar-rechazo-aviso-pago").session(sesion).param("idSegmento", SEGMENTO).param("importe", "10,00"))
			.andExpect(view().name("valor/valores-confimacion-aviso-pago"))
			.andExpect(model().attributeHasFieldErrorCode("valorDto", "idEmpresa", "error.obligatorio"));
	}
}
