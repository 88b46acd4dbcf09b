/*
 * Spells an amount as Spanish words followed by its cents as a fraction of 100. Convertir parses
 * and rounds the text, then hands the whole part to enLetras. enLetras splits it recursively into
 * trillions, millions and thousands, and each group below a thousand is spelled by centenas from
 * the word tables.
 */
package ar.com.zalvafen.shiva.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Convierte un importe a letras en castellano, p.ej. "1500.50" en "mil quinientos con 50/100".
 */
public class NumerosALetras {

	/**
	 * Indices 0 to 29 hold whole words, because these values do not follow the "tens y units"
	 * pattern; index 0 is empty so round tens add nothing.
	 */
	private static final String[] UNIDADES = {"", "un", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho", "nueve",
			"diez", "once", "doce", "trece", "catorce", "quince", "dieciseis", "diecisiete", "dieciocho", "diecinueve",
			"veinte", "veintiun", "veintidos", "veintitres", "veinticuatro", "veinticinco", "veintiseis", "veintisiete",
			"veintiocho", "veintinueve"};
	private static final String[] DECENAS = {"", "", "", "treinta", "cuarenta", "cincuenta", "sesenta", "setenta", "ochenta", "noventa"};
	private static final String[] CENTENAS = {"", "ciento", "doscientos", "trescientos", "cuatrocientos", "quinientos",
			"seiscientos", "setecientos", "ochocientos", "novecientos"};

	/**
	 * @param numero importe con punto decimal (BigDecimal.toString()); se redondea a 2 decimales
	 * @param mayusculas devuelve el texto en mayusculas
	 */
	public String Convertir(String numero, boolean mayusculas) {
		BigDecimal importe = new BigDecimal(numero.trim()).setScale(2, RoundingMode.HALF_UP);
		String prefijo = importe.signum() < 0 ? "menos " : "";
		importe = importe.abs();
		long entero = importe.longValue();
		// Cents are the remaining fraction moved two places, e.g. 1500.50 gives entero 1500 and
		// centavos 50.
		int centavos = importe.subtract(new BigDecimal(entero)).movePointRight(2).intValue();
		// Cents below 10 get a leading zero, so 7 cents prints "07/100"; a zero whole part prints
		// "cero".
		String letras = prefijo + (entero == 0 ? "cero" : enLetras(entero)) + " con " + (centavos < 10 ? "0" : "") + centavos + "/100";
		return mayusculas ? letras.toUpperCase() : letras;
	}

	private static String enLetras(long n) {
		if (n >= 1000000000000L) {
			return compuesto(n / 1000000000000L, "billon", "billones") + resto(n % 1000000000000L);
		}
		if (n >= 1000000) {
			return compuesto(n / 1000000, "millon", "millones") + resto(n % 1000000);
		}
		if (n >= 1000) {
			long miles = n / 1000;
			// Exactly one thousand reads "mil", not "un mil"; 2000 recurses to "dos mil".
			return (miles == 1 ? "mil" : enLetras(miles) + " mil") + resto(n % 1000);
		}
		return centenas((int) n);
	}

	private static String compuesto(long cantidad, String singular, String plural) {
		// A count of one gives e.g. "un millon"; larger counts are spelled and pluralized, so
		// 3000000 gives "tres millones".
		return cantidad == 1 ? "un " + singular : enLetras(cantidad) + " " + plural;
	}

	private static String resto(long n) {
		return n == 0 ? "" : " " + enLetras(n);
	}

	private static String centenas(int n) {
		// Only exactly 100 is "cien"; 101 to 199 start with "ciento".
		if (n == 100) {
			return "cien";
		}
		String texto = CENTENAS[n / 100];
		int decenas = n % 100;
		if (decenas == 0) {
			return texto;
		}
		String parteDecenas;
		// Tens from 30 up are joined to units by "y", e.g. 45 gives "cuarenta y cinco" and 40
		// gives "cuarenta".
		if (decenas < 30) {
			parteDecenas = UNIDADES[decenas];
		} else {
			parteDecenas = DECENAS[decenas / 10] + (decenas % 10 == 0 ? "" : " y " + UNIDADES[decenas % 10]);
		}
		return texto.isEmpty() ? parteDecenas : texto + " " + parteDecenas;
	}
}
