/*
 * Checks how leerRegistros turns semicolon-separated lines into team records. It covers blank
 * lines, lowercase codes, empty fields, an unknown company and a line that is too short. linea
 * builds full lines sized from the service's own CAMPOS, so the tests keep working if the column
 * count changes.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamTeamComercial;

import java.util.List;

import org.junit.Test;

/**
 * Lectura de las lineas del archivo de team comercial.
 */
public class TeamComercialServicioImplTest {

	/**
	 * Builds a line with company, origin and client, then one field per entry of CAMPOS: U100 at
	 * index 8, Ana Analista at index 9, and the rest empty.
	 */
	private static String linea(String empresa, String origen, String cliente) {
		StringBuilder linea = new StringBuilder(empresa + ";" + origen + ";" + cliente);
		for (int i = 0; i < TeamComercialServicioImpl.CAMPOS.length; i++) {
			linea.append(';').append(i == 8 ? "U100" : (i == 9 ? "Ana Analista" : ""));
		}
		return linea.toString();
	}

	@Test
	public void leeUnRegistroPorLineaNoVacia() throws Exception {
		// The blank second line yields no record. The third uses lowercase company and origin and
		// still reads as TP.
		List<ShvParamTeamComercial> registros = new TeamComercialServicioImpl()
				.leerRegistros(new String[] { linea("TA", "SBL", "0001"), "  ", linea("tp", "delta", "0002") });
		assertEquals(2, registros.size());
		ShvParamTeamComercial primero = registros.get(0);
		assertEquals(EmpresaEnum.TA, primero.getEmpresa());
		assertEquals(ClienteOrigenEnum.SBL, primero.getOrigen());
		assertEquals("0001", primero.getNroDeCliente());
		assertEquals("U100", primero.getUserAnalistaCobranzaDatos());
		assertEquals("Ana Analista", primero.getAnalistaCobranzaDatos());
		// An empty field reads as null.
		assertNull(primero.getUserGerenteRegional());
		assertEquals(EmpresaEnum.TP, registros.get(1).getEmpresa());
	}

	@Test(expected = NegocioExcepcion.class)
	public void rechazaEmpresaDesconocida() throws Exception {
		// XX is not a known company, so reading fails with NegocioExcepcion.
		new TeamComercialServicioImpl().leerRegistros(new String[] { linea("XX", "SBL", "0001") });
	}

	@Test(expected = NegocioExcepcion.class)
	public void rechazaLineaIncompleta() throws Exception {
		// Four fields fall short of the column count, so reading fails with NegocioExcepcion.
		new TeamComercialServicioImpl().leerRegistros(new String[] { "TA;SBL;0001;U1" });
	}
}
