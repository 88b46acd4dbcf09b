/*
 * Calls two validators directly, without Spring. The client filter validator must fail with a
 * specific message key for each bad criterion and search text. The descobro search validator
 * collects every bad field into a list of error selectors instead of stopping at the first one.
 */
package ar.com.zalvafen.shiva.negocio.servicios.validacion.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;

import org.junit.Test;

/**
 * Reglas de los filtros de clientes y de busqueda de descobros.
 */
public class ValidacionFiltrosTest {

	private static ClienteFiltro cliente(String criterio, String busqueda) {
		ClienteFiltro filtro = new ClienteFiltro();
		filtro.setCriterio(criterio);
		filtro.setBusqueda(busqueda);
		return filtro;
	}

	@Test
	public void clienteValido() throws Exception {
		ClienteValidacionServicioImpl validacion = new ClienteValidacionServicioImpl();
		validacion.validarFiltroClientes(cliente("BUSQUEDA_POR_CLIENTE_LEGADO", "0012345678"));
		// This CUIT has the check digit of the mod-11 rule: weights 5,4,3,2,7,6,5,4,3,2 over
		// 2012345678 sum to 148, 148 mod 11 is 5, and 11 minus 5 is 6. Ending in 0 instead makes
		// it fail below.
		validacion.validarFiltroClientes(cliente("BUSQUEDA_POR_CUIT", "20-12345678-6"));
	}

	@Test
	public void clienteRechazado() {
		ClienteValidacionServicioImpl validacion = new ClienteValidacionServicioImpl();
		// Each case is a criterion, a search text and the expected message key. An unknown
		// criterion or a blank search yields error.obligatorio, and a letter in an agency number
		// yields error.numerico.
		String[][] casos = { { "OTRO", "1", "error.obligatorio" }, { "BUSQUEDA_POR_HOLDING", " ", "error.obligatorio" },
				{ "BUSQUEDA_POR_CUIT", "20-12345678-0", "error.cuitIncorrecto" }, { "BUSQUEDA_POR_AGENCIA_NEGOCIO", "12A", "error.numerico" } };
		for (String[] caso : casos) {
			try {
				validacion.validarFiltroClientes(cliente(caso[0], caso[1]));
				fail("Se esperaba error para " + caso[0] + "/" + caso[1]);
			} catch (ValidacionExcepcion e) {
				assertEquals(caso[2], e.getLeyenda());
			}
		}
	}

	@Test
	public void descobroInformaTodosLosErrores() {
		VistaSoporteDescobroFiltro filtro = new VistaSoporteDescobroFiltro();
		filtro.setIdReversionCobro("12x");
		filtro.setFechaDesde("31/02/2024");
		filtro.setFechaHasta("01/01/2024");
		try {
			new DescobroValidacionServicioImpl().validarFiltroBusquedaDescobros(filtro);
			fail("Se esperaban errores");
		} catch (ValidacionExcepcion e) {
			// 31/02/2024 is not a real date and 12x is not a number. Exactly two selectors come
			// back, start date first, so the reversed range adds nothing while the start date is
			// invalid.
			assertEquals(2, e.getCamposError().size());
			assertEquals("#errorFechaDesde", e.getCamposError().get(0));
			assertEquals("#errorIdReversionCobro", e.getCamposError().get(1));
		}
	}

	@Test
	public void descobroRangoInvertido() {
		VistaSoporteDescobroFiltro filtro = new VistaSoporteDescobroFiltro();
		filtro.setFechaDesde("02/01/2024");
		filtro.setFechaHasta("01/01/2024");
		try {
			new DescobroValidacionServicioImpl().validarFiltroBusquedaDescobros(filtro);
			fail("Se esperaba error de rango");
		} catch (ValidacionExcepcion e) {
			// Valid dates with the start after the end give a single error.
			assertEquals(1, e.getCamposError().size());
		}
	}
}
