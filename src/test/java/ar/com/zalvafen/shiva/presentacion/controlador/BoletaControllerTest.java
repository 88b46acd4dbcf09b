/*
 * Integration tests of the screens for slips without value, run through MockMvc with the shared
 * session. crearYBuscar creates a slip with a JSON post and then searches for an exact amount
 * range, expecting a single hit. To keep that hit unique against slips left by earlier runs, the
 * tests pick a random amount. The tests then print, modify or reopen the creation screen on that
 * data, and also check two failure paths: creating without an agreement and printing with nothing
 * selected.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.itextpdf.text.pdf.PdfReader;
import org.springframework.http.MediaType;

/**
 * Boletas sin valor: el alta por JSON y la busqueda por importe devuelve la boleta creada; la
 * modificacion sin motivo vuelve a la pantalla con el error del campo; los combos del alta conservan
 * los segmentos de la empresa; dos boletas impresas juntas salen en un solo PDF; el alta sin acuerdo no
 * se crea y vuelve con el error del campo; imprimir sin boletas elegidas vuelve a la busqueda.
 */
public class BoletaControllerTest extends ControladorMvcTest {

	/**
	 * The JSON needs a number with a decimal point, so "12345,41" is turned into 12345.41. The
	 * search form below is given the same amount with its comma, as the screen sends it.
	 */
	private BoletaSinValorDto crearYBuscar(String importe) throws Exception {
		String json = "{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"codCliente\":\"1234567\","
				+ "\"razonSocial\":\"Cliente de prueba\",\"idAnalista\":\"" + USUARIO + "\",\"idMotivo\":\"1\","
				+ "\"idOrigen\":\"2\",\"idAcuerdo\":\"1\",\"idBancoDeposito\":\"007\",\"idNroCuenta\":\"1\","
				+ "\"importe\":" + importe.replace(",", ".") + "}";
		// The endpoint takes a JSON body and answers with JSON whose "success" field tells whether
		// the slip was created.
		String respuesta = mvc.perform(post("/procesar-alta-boleta").session(sesion).contentType(MediaType.APPLICATION_JSON).content(json))
			.andReturn().getResponse().getContentAsString();
		// The raw response is the assertion message, so a failed creation shows the error the
		// server sent.
		assertTrue(respuesta, new ObjectMapper().readTree(respuesta).get("success").asBoolean());

		// The search uses the same value for its from and to amounts. Any other slip in the
		// company and segment with that exact amount would break the size check below.
		@SuppressWarnings("unchecked")
		Collection<DTO> boletas = (Collection<DTO>) mvc.perform(post("/buscar-boletas").session(sesion)
				.param("idEmpresa", EMPRESA).param("segmento", SEGMENTO).param("importeDesde", importe).param("importeHasta", importe))
			.andExpect(view().name("boleta/boletas-busqueda"))
			.andReturn().getModelAndView().getModel().get("listaBoletasDto");
		List<DTO> lista = new ArrayList<DTO>(boletas);
		assertEquals(1, lista.size());
		return (BoletaSinValorDto) lista.get(0);
	}

	@Test
	public void imprimirDosBoletasDaUnSoloPdfConAmbas() throws Exception {
		// The amount runs from 1000 to 90999 with ",41" cents. The second slip uses ",42", so each
		// search finds only its own slip.
		String importe = (1000 + new Random().nextInt(90000)) + ",41";
		BoletaSinValorDto primera = crearYBuscar(importe);
		BoletaSinValorDto segunda = crearYBuscar(importe.replace(",41", ",42"));
		// The ids go in one comma-separated parameter. The request only marks the slips as
		// printable; the PDF is fetched from the session by the next GET.
		mvc.perform(post("/imprimir-boleta").session(sesion).param("boletasAImprimirSelected", primera.getId() + "," + segunda.getId()))
			.andExpect(model().attribute("imprimible", true));
		byte[] pdf = mvc.perform(get("/abrir-pdf-boleta").session(sesion)).andReturn().getResponse().getContentAsByteArray();
		// One page is expected for each slip, so two pages prove that both slips were merged into
		// one document.
		assertEquals(2, new PdfReader(pdf).getNumberOfPages());
	}

	@Test
	public void elAltaConservaLosSegmentosAlElegirElOrigen() throws Exception {
		// Choosing an origin re-renders the creation screen, which must still list the company's
		// segments, with the test segment first.
		List<?> segmentos = (List<?>) mvc.perform(post("/seleccionoOrigen").session(sesion).param("idEmpresa", EMPRESA)
				.param("idSegmento", SEGMENTO).param("idOrigen", "2"))
			.andExpect(view().name("boleta/boletas-alta"))
			.andReturn().getModelAndView().getModel().get("segmentos");
		assertEquals(SEGMENTO, ((ShvParamSegmento) segmentos.get(0)).getIdSegmento());
	}

	@Test
	public void busquedaDevuelveLaBoletaCreadaYModificacionSinMotivoVuelveConError() throws Exception {
		String importe = (1000 + new Random().nextInt(90000)) + ",37";
		BoletaSinValorDto boleta = crearYBuscar(importe);
		// compareTo is used instead of equals so that a difference in BigDecimal scale does not
		// fail the check.
		assertEquals(0, new BigDecimal(importe.replace(",", ".")).compareTo(boleta.getImporte()));
		assertEquals("1234567", boleta.getCodCliente());

		// Operation "2" is the modification, sent with an empty motive. The screen must come back
		// with error.obligatorio on idMotivo instead of saving.
		mvc.perform(post("/procesar-modificacion-boleta").session(sesion).param("id", boleta.getId().toString())
				.param("operation", "2").param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO)
				.param("codCliente", "1234567").param("razonSocial", "Cliente de prueba").param("idAnalista", USUARIO)
				.param("importe", importe).param("idMotivo", ""))
			.andExpect(view().name("boleta/boletas-modificacion"))
			.andExpect(model().attributeHasFieldErrorCode("boletaSinValorDto", "idMotivo", "error.obligatorio"));
	}

	@Test
	public void altaSinAcuerdoNoSeCreaYVuelveConElError() throws Exception {
		// The same creation body as crearYBuscar but without idAcuerdo. The reply must report
		// failure and name that field.
		String json = "{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"codCliente\":\"1234567\","
				+ "\"razonSocial\":\"Cliente de prueba\",\"idAnalista\":\"" + USUARIO + "\",\"idMotivo\":\"1\","
				+ "\"idOrigen\":\"2\",\"idBancoDeposito\":\"007\",\"idNroCuenta\":\"1\",\"importe\":150.25}";
		String respuesta = mvc.perform(post("/procesar-alta-boleta").session(sesion).contentType(MediaType.APPLICATION_JSON).content(json))
			.andReturn().getResponse().getContentAsString();
		assertFalse(respuesta, new ObjectMapper().readTree(respuesta).get("success").asBoolean());
		assertTrue(respuesta, respuesta.contains("idAcuerdo"));
	}

	@Test
	public void imprimirSinBoletasElegidasVuelveALaBusqueda() throws Exception {
		// With no boletasAImprimirSelected parameter the print request goes back to the search
		// view.
		mvc.perform(post("/imprimir-boleta").session(sesion))
			.andExpect(view().name("boleta/boletas-busqueda"));
	}
}
