/*
 * Checks that the talonario search mapper turns the numeric view fields into DTO strings. The id
 * is not padded, the series is zero-padded to 4 digits, the range to 8, and the gestor is copied
 * to usuarioGestor.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;

import org.junit.Test;

/**
 * La búsqueda de talonarios muestra la serie con 4 dígitos y el rango con 8.
 */
public class ResultadoBusquedaTalonarioMapeadorTest {

	@Test
	public void rellenaSerieYRangoConCeros() throws Exception {
		VistaSoporteResultadoBusquedaTalonarios vista = new VistaSoporteResultadoBusquedaTalonarios();
		vista.setIdTalonario(7L);
		vista.setNumeroSerie(12L);
		vista.setRangoDesde(1L);
		vista.setRangoHasta(50L);
		vista.setGestorAsignado("g1");
		// map returns a general type, so the result is cast to TalonarioDto.
		TalonarioDto dto = (TalonarioDto) new ResultadoBusquedaTalonarioMapeador().map(vista);
		assertEquals("7", dto.getIdTalonario());
		// Padding examples: 12 → "0012", and in the range 1 → "00000001" and 50 → "00000050".
		assertEquals("0012", dto.getNroSerie());
		assertEquals("00000001", dto.getRangoDesde());
		assertEquals("00000050", dto.getRangoHasta());
		assertEquals("g1", dto.getUsuarioGestor());
	}
}
