/*
 * Checks the static validators in Validaciones with accepted and rejected samples: blanks and
 * dashes, digit strings, amounts with dot thousands and comma decimals, dd/MM/yyyy dates, CUIT
 * numbers, document numbers and batch file names.
 */
package ar.com.zalvafen.shiva.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidacionesTest {

	@Test
	public void vaciosYGuion() {
		assertTrue(Validaciones.isNullEmptyOrDash(null));
		// Spaces around the dash still count as a dash, while "-1" is treated as a value.
		assertTrue(Validaciones.isNullEmptyOrDash(" - "));
		assertFalse(Validaciones.isNullEmptyOrDash("-1"));
		assertTrue(Validaciones.isNullOrEmpty(""));
		// A single space is not empty for isNullOrEmpty.
		assertFalse(Validaciones.isNullOrEmpty(" "));
	}

	@Test
	public void numeros() {
		assertTrue(Validaciones.isNumeric("0012345"));
		assertFalse(Validaciones.isNumeric("12a"));
		// Eight digits fail with the bounds 1 and 7.
		assertFalse(Validaciones.isNumeric("12345678", 1, 7));
		assertTrue(Validaciones.validarNumericoComodin("12*"));
		// Digits followed by a wildcard pass; wildcards alone fail.
		assertFalse(Validaciones.validarNumericoComodin("**"));
	}

	@Test
	public void importes() {
		assertTrue(Validaciones.isImporteFormato("1.234,56", 2));
		assertTrue(Validaciones.isImporteFormato("-10", 2));
		// With two decimals allowed, "1,234" has three digits after the comma, and "12.34" uses
		// the dot as its decimal mark, so both fail.
		assertFalse(Validaciones.isImporteFormato("1,234", 2));
		assertFalse(Validaciones.isImporteFormato("12.34", 2));
		assertTrue(Validaciones.isImporteFormato(Utilidad.removeStartingZeros("0000,50"), 2));
		assertFalse(Validaciones.isImporteFormato(",", 2));
		// An empty upper bound is accepted; a lower bound above the upper one is not.
		assertTrue(Validaciones.validacionImporteDesdeHastaMejorado("100,00", ""));
		assertFalse(Validaciones.validacionImporteDesdeHastaMejorado("1.000,00", "999,99"));
	}

	@Test
	public void fechas() {
		// 2024 is a leap year, so 29 February passes and 31 February does not.
		assertTrue(Validaciones.validarFecha("29/02/2024"));
		assertFalse(Validaciones.validarFecha("31/02/2024"));
		assertFalse(Validaciones.validarFechaConParse("2024-01-01"));
		assertTrue(Validaciones.validarFechaDesdeHasta("01/01/2024", "01/01/2024"));
		assertFalse(Validaciones.validarFechaDesdeHasta("02/01/2024", "01/01/2024"));
	}

	@Test
	public void cuit() {
		// The two CUITs differ only in the last digit; 6 agrees with the usual mod-11 weights
		// 5,4,3,2,7,6,5,4,3,2 over 2012345678 (sum 148, 148 mod 11 = 5, 11 − 5 = 6).
		assertTrue(Validaciones.validarCuit("20-12345678-6"));
		assertFalse(Validaciones.validarCuit("20-12345678-5"));
		assertFalse(Validaciones.validarCuit("2012345678"));
	}

	@Test
	public void documentosYArchivos() throws Exception {
		assertTrue(Validaciones.validarNroDocumentoDebitosCalipso("A-0001-00001234"));
		assertTrue(Validaciones.validarNroDocumentoMIC_2_debitos("0001-00001234"));
		assertFalse(Validaciones.validarNroDocumentoMIC_2_debitos("A-0001-00001234"));
		assertTrue(Validaciones.esNombreArchivoOperacionMasiva("DSIST_20240101_01.txt"));
		assertFalse(Validaciones.esNombreArchivoOperacionMasiva("OTRO_20240101.txt"));
		assertTrue(Validaciones.esNombreArchivoReversion("SHIVA.RevCob.TA.20240131.MIC.txt"));
		assertFalse(Validaciones.esNombreArchivoReversion("reversion.txt"));
	}

	/**
	 * An impossible date inside a reversion file name (month 13, day 99) throws
	 * ValidacionExcepcion instead of returning false.
	 */
	@Test(expected = ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion.class)
	public void archivoReversionConFechaInvalida() throws Exception {
		Validaciones.esNombreArchivoReversion("SHIVA.RevCob.TA.20241399.MIC.txt");
	}
}
