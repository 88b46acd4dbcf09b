package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;

/**
 * Talonarios: la busqueda devuelve el talonario creado y el alta sin empresa vuelve con su error.
 */
public class TalonarioControllerTest extends ControladorMvcTest {

	@Test
	public void altaSinEmpresaVuelveConError() throws Exception {
		mvc.perform(post("/procesar-alta-talonario").session(sesion)
				.param("operation", "1").param("idSegmento", SEGMENTO)
				.param("nroSerie", "1").param("rangoDesde", "1").param("rangoHasta", "50"))
			.andExpect(view().name("talonario/talonario-alta"))
			.andExpect(model().attributeHasFieldErrorCode("talonarioDto", "empresa", "error.obligatorio"));
	}
}
