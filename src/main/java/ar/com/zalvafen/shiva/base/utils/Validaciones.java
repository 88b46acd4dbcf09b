package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Validaciones de datos de uso general (nulos, formatos numericos, importes, fechas, nombres de
 * archivos).
 */
public final class Validaciones {

	private static final String FORMATO_FECHA = "dd/MM/yyyy";
	private static final Pattern NUMERICO = Pattern.compile("\\d+");
	private static final Pattern ALFANUMERICO = Pattern.compile("[A-Za-z0-9]+");
	private static final Pattern NUMERICO_COMODIN = Pattern.compile("[0-9*]*[0-9][0-9*]*");
	/** Letras (con acentos), numeros, espacios y puntuacion comun; sin < > ni comillas */
	private static final Pattern TEXTO = Pattern.compile("[\\p{L}\\p{N}\\s.,;:()\\-_/$%@#+*=?!¿¡'\\[\\]°ºª&]*");
	private static final Pattern FECHA = Pattern.compile("\\d{2}/\\d{2}/\\d{4}");
	/** Clase, sucursal y numero: A-0001-00001234 */
	private static final Pattern NRO_DOCUMENTO_3_PARTES = Pattern.compile("[A-Za-z]-\\d{4}-\\d{8}");
	/** Sucursal y numero: 0001-00001234 */
	private static final Pattern NRO_DOCUMENTO_2_PARTES = Pattern.compile("\\d{4}-\\d{8}");
	/** Archivo de reversion de un cobrador: SHIVA.RevCob.EMPRESA.AAAAMMDD.SISTEMA.txt */
	private static final Pattern ARCHIVO_REVERSION = Pattern.compile("SHIVA\\.RevCob\\.[A-Za-z]+\\.(\\d{8})\\.[A-Za-z]+\\.txt", Pattern.CASE_INSENSITIVE);
	/** Archivo de operacion masiva: TIPO_texto.txt (TIPO de TipoArchivoOperacionMasivaEnum) */
	private static final Pattern ARCHIVO_OPERACION_MASIVA = Pattern.compile("([A-Za-z]+)_[A-Za-z0-9_\\-]+\\.(txt|csv)", Pattern.CASE_INSENSITIVE);
	/** Archivo de entrada de aplicaciones manuales: SISTEMA.Entrada.AplicacionManual.SIST.AAAAMMDD.csv */
	private static final Pattern ARCHIVO_ENTRADA_APLI_MANUAL = Pattern.compile("[A-Za-z]+\\.Entrada\\.[A-Za-z]+\\.[A-Za-z0-9]+\\.(\\d{8})\\.(csv|txt)", Pattern.CASE_INSENSITIVE);

	private Validaciones() {
	}

	public static boolean isObjectNull(Object objeto) {
		return objeto == null;
	}

	/** null o cadena vacia (sin recortar espacios) */
	public static boolean isNullOrEmpty(String cadena) {
		return cadena == null || cadena.isEmpty();
	}

	/** null o solo espacios */
	public static boolean isEmptyString(String cadena) {
		return cadena == null || cadena.trim().isEmpty();
	}

	/** null, solo espacios o un guion ("-" es el valor vacio de las grillas y archivos) */
	public static boolean isNullEmptyOrDash(String cadena) {
		return isEmptyString(cadena) || "-".equals(cadena.trim());
	}

	public static boolean isCollectionNotEmpty(Collection<?> coleccion) {
		return coleccion != null && !coleccion.isEmpty();
	}

	public static boolean isMapNotEmpty(Map<?, ?> mapa) {
		return mapa != null && !mapa.isEmpty();
	}

	/** Solo digitos (se ignoran los espacios de los extremos) */
	public static boolean isNumeric(String cadena) {
		return cadena != null && NUMERICO.matcher(cadena.trim()).matches();
	}

	/** Solo digitos y longitud entre minimo y maximo, inclusive */
	public static boolean isNumeric(String cadena, int longitudMinima, int longitudMaxima) {
		return isNumeric(cadena) && cadena.trim().length() >= longitudMinima && cadena.trim().length() <= longitudMaxima;
	}

	/** Vacio o numerico */
	public static boolean isNullOrNumeric(String cadena) {
		return isEmptyString(cadena) || isNumeric(cadena);
	}

	public static boolean isAlphaNumeric(String cadena) {
		return cadena != null && ALFANUMERICO.matcher(cadena).matches();
	}

	/** Digitos con el comodin '*' (al menos un digito), p.ej. "1234*" */
	public static boolean validarNumericoComodin(String cadena) {
		return cadena != null && NUMERICO_COMODIN.matcher(cadena.trim()).matches();
	}

	/** Campo alfanumerico de un registro de ancho fijo: vacio si esta en blanco */
	public static boolean isEmptyAlfanumericoSerializado(String campo) {
		return isEmptyString(campo);
	}

	/** Texto libre (observaciones): vacio o sin caracteres de marcado como < > " */
	public static boolean esFormatoTexto(String texto) {
		return texto == null || TEXTO.matcher(texto).matches();
	}

	/**
	 * Importe con coma decimal y, opcionalmente, punto de miles y signo: "1.234,56", "-10", "0,5", ",5".
	 */
	public static boolean isImporteFormato(String importe, int cantidadDecimales) {
		if (isEmptyString(importe)) {
			return false;
		}
		String decimales = ",\\d{1," + cantidadDecimales + "}";
		// la parte entera puede faltar si hay decimales (",50", como queda un "0,50" sin ceros a izquierda)
		String regex = "-?((\\d{1,3}(\\.\\d{3})+|\\d+)(" + decimales + ")?|" + decimales + ")";
		return importe.trim().matches(regex);
	}

	public static boolean isImporteFormatoDosDecimales(String importe) {
		return isImporteFormato(importe, 2);
	}

	/**
	 * true si desde es menor o igual que hasta; si falta alguno de los dos no hay rango que validar.
	 */
	public static boolean validacionImporteDesdeHastaMejorado(String importeDesde, String importeHasta) {
		if (isEmptyString(importeDesde) || isEmptyString(importeHasta)) {
			return true;
		}
		return validacionImporteMayorDesdeHasta(importeDesde, importeHasta);
	}

	/** true si el importe hasta es mayor o igual que el importe desde */
	public static boolean validacionImporteMayorDesdeHasta(String importeDesde, String importeHasta) {
		BigDecimal desde = Utilidad.stringToBigDecimal(importeDesde.trim());
		BigDecimal hasta = Utilidad.stringToBigDecimal(importeHasta.trim());
		return hasta.compareTo(desde) >= 0;
	}

	/** Fecha dd/MM/yyyy existente en el calendario */
	public static boolean validarFecha(String fecha) {
		return fecha != null && FECHA.matcher(fecha.trim()).matches() && parsear(fecha.trim(), FORMATO_FECHA) != null;
	}

	/** Fecha dd/MM/yyyy, validada parseandola sin tolerancia (31/02 no es valida) */
	public static boolean validarFechaConParse(String fecha) {
		return validarFecha(fecha);
	}

	/**
	 * true si ambas fechas (dd/MM/yyyy) son validas y desde no es posterior a hasta.
	 */
	public static boolean validarFechaDesdeHasta(String fechaDesde, String fechaHasta) {
		if (!validarFecha(fechaDesde) || !validarFecha(fechaHasta)) {
			return false;
		}
		return !parsear(fechaDesde.trim(), FORMATO_FECHA).after(parsear(fechaHasta.trim(), FORMATO_FECHA));
	}

	private static Date parsear(String fecha, String formato) {
		SimpleDateFormat sdf = new SimpleDateFormat(formato);
		sdf.setLenient(false);
		try {
			return sdf.parse(fecha);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * CUIT de 11 digitos (con o sin guiones) cuyo digito verificador es correcto.
	 */
	public static boolean validarCuit(String cuit) {
		if (cuit == null) {
			return false;
		}
		String digitos = cuit.trim().replace("-", "");
		if (digitos.length() != 11 || !isNumeric(digitos)) {
			return false;
		}
		int[] pesos = {5, 4, 3, 2, 7, 6, 5, 4, 3, 2};
		int suma = 0;
		for (int i = 0; i < pesos.length; i++) {
			suma += (digitos.charAt(i) - '0') * pesos[i];
		}
		int verificador = 11 - (suma % 11);
		if (verificador == 11) {
			verificador = 0;
		} else if (verificador == 10) {
			verificador = 9;
		}
		return verificador == digitos.charAt(10) - '0';
	}

	/** Numero de documento Calipso: clase-sucursal-numero, p.ej. A-0001-00001234 */
	public static boolean validarNroDocumentoDebitosCalipso(String nroDocumento) {
		return nroDocumento != null && NRO_DOCUMENTO_3_PARTES.matcher(nroDocumento.trim()).matches();
	}

	/** Numero de documento MIC: clase-sucursal-numero, p.ej. A-0001-00001234 */
	public static boolean validarNroDocumentoMIC_1_debitos(String nroDocumento) {
		return validarNroDocumentoDebitosCalipso(nroDocumento);
	}

	/** Numero de documento MIC: sucursal-numero, p.ej. 0001-00001234 */
	public static boolean validarNroDocumentoMIC_2_debitos(String nroDocumento) {
		return nroDocumento != null && NRO_DOCUMENTO_2_PARTES.matcher(nroDocumento.trim()).matches();
	}

	/** Numero de DUC: la referencia MIC, solo digitos */
	public static boolean validarNroDocumentoDuc(String nroDocumento) {
		return isNumeric(nroDocumento);
	}

	/**
	 * Nombre de archivo de reversion: SHIVA.RevCob.EMPRESA.AAAAMMDD.SISTEMA.txt.
	 * @throws ValidacionExcepcion si el nombre tiene la forma pero la fecha no es valida
	 */
	public static boolean esNombreArchivoReversion(String nombreArchivo) throws ValidacionExcepcion {
		if (nombreArchivo == null) {
			return false;
		}
		java.util.regex.Matcher m = ARCHIVO_REVERSION.matcher(nombreArchivo);
		if (!m.matches()) {
			return false;
		}
		if (parsear(m.group(1), "yyyyMMdd") == null) {
			throw new ValidacionExcepcion("La fecha del archivo de reversion " + nombreArchivo + " no es valida");
		}
		return true;
	}

	/** Nombre de archivo de operacion masiva: TIPO_texto.txt, TIPO uno de TipoArchivoOperacionMasivaEnum */
	public static boolean esNombreArchivoOperacionMasiva(String nombreArchivo) {
		if (nombreArchivo == null) {
			return false;
		}
		java.util.regex.Matcher m = ARCHIVO_OPERACION_MASIVA.matcher(nombreArchivo);
		if (!m.matches()) {
			return false;
		}
		for (TipoArchivoOperacionMasivaEnum tipo : TipoArchivoOperacionMasivaEnum.values()) {
			if (tipo.name().equalsIgnoreCase(m.group(1))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Nombre de archivo de entrada de aplicaciones manuales:
	 * SHIVA.Entrada.AplicacionManual.SISTEMA.AAAAMMDD.csv (el sistema es la cuarta parte).
	 */
	public static boolean esNombreArchivoEntradaApliManual(String nombreArchivo) {
		if (nombreArchivo == null) {
			return false;
		}
		java.util.regex.Matcher m = ARCHIVO_ENTRADA_APLI_MANUAL.matcher(nombreArchivo);
		return m.matches() && parsear(m.group(1), "yyyyMMdd") != null;
	}

	/** La cuarta parte del nombre es la descripcion corta de un sistema conocido */
	public static boolean tieneSistemaAplicacionManualValido(String nombreArchivo) {
		String[] partes = nombreArchivo.split("\\.");
		return partes.length > 3 && SistemaEnum.getEnumByDescripcionCorta(partes[3]) != null;
	}
}
