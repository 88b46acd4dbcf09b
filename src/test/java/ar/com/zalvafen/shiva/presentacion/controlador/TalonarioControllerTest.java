package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;

import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Talonarios: el alta y la busqueda por serie devuelve el talonario creado; el alta sin empresa o
 * con un rango ya usado en la serie vuelve con su error.
 */
public class TalonarioControllerTest extends ControladorMvcTest {

	private MockHttpServletRequestBuilder alta(String empresa, String serie, String desde, String hasta) {
		return post("/procesar-alta-talonario").session(sesion).param("operation", "1").param("idEmpresa", empresa)
				.param("idSegmento", SEGMENTO).param("nroSerie", serie).param("rangoDesde", desde).param("rangoHasta", hasta);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void busquedaDevuelveElTalonarioCreado() throws Exception {
		String serie = String.valueOf(1000 + new Random().nextInt(9000));
		mvc.perform(alta(EMPRESA, serie, "101", "150")).andExpect(view().name("template/actualizacion-exitosa"));

		List<TalonarioDto> lista = (List<TalonarioDto>) mvc.perform(post("/buscar-talonarios").session(sesion)
				.param("empresa", EMPRESA).param("segmento", SEGMENTO).param("nroSerie", serie))
			.andExpect(view().name("talonario/talonario-busqueda"))
			.andReturn().getModelAndView().getModel().get("listaTalonariosDto");
		assertEquals(1, lista.size());
		assertEquals("00000101", lista.get(0).getRangoDesde());

		mvc.perform(alta(EMPRESA, serie, "140", "160"))
			.andExpect(model().attributeHasFieldErrorCode("talonarioDto", "rangoDesde", "error.talonario.rangoExistente"));
	}

	@Test
	public void altaSinEmpresaVuelveConError() throws Exception {
		mvc.perform(alta("", "1", "1", "50"))
			.andExpect(view().name("talonario/talonario-alta"))
			.andExpect(model().attributeHasFieldErrorCode("talonarioDto", "empresa", "error.obligatorio"));
	}
}
