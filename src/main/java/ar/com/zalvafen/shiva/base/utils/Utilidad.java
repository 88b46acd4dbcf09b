package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.DatosWorkflowEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.NroDocumentoLegal;
import ar.com.zalvafen.shiva.negocio.bean.ShvParamCalendarioWrapper;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCalendario;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.mozilla.universalchardet.UniversalDetector;
import org.springframework.beans.BeanUtils;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * Utilidad.
 * 
 */
public class Utilidad {
	public static final String DATE_FORMAT = "dd-MM-yyyy";
	public static final String DATE_FORMAT_PICKER = "dd/MM/yyyy";
	public static final String ANO_MES_DIA_BARRA = "yyyy/MM/dd";
	public static final String ANO_MES_DIA_DASH = "yyyy-MM-dd";
	public static final String ANO_MES_DIA = "yyyyMMdd";
	public static final String ANO_CORTO_MES_DIA = "yyMMdd";
	public static final String DIA_MES_ANO = "ddMMyyyy";
	public static final String HORA_MIN_SEG_TH = "HHmmssS";
	public static final String HORA_MIN_SEG_TH2 = "HH:mm:ssS";
	public static final String HORA_MIN_SEG_TH3 = "HHmmss";
	public static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";
	public static final String DATE_TIME_FULL_FORMAT = "dd/MM/yyyy HH:mm:ss";
	public static final String DATE_TIME_FULL_FORMAT_MILLISECONDS = "dd/MM/yyyy HH:mm:ss.SSS";
	public static final String AAAAMMDD_HHmmss = "yyyyMMdd_HHmmss";
	public static final String DATE_TIME_FULL_FORMAT_BASE_DATOS= "yyyy-MM-dd HH:mm:ss";
	/**
	 * These are Oracle date masks, not SimpleDateFormat patterns. In SimpleDateFormat "mm" would
	 * mean minutes.
	 */
	public static final String ORACLE_DATE_TIME_FULL_FORMAT = "dd/mm/yyyy hh24:mi:ss";
	public static final String ORACLE_DATE_TIME_FULL_FORMAT_MILLISECONDS = "dd/mm/yyyy hh24:mi:ss.SSS";
	public static final String DATE_TIME_YEAR_FORMAT = "dd/MM/yy HH:mm:ss";
	public static final String DATE_TIME_YEAR__DOS_FORMAT = "dd/MM/yy";
	public static final String DATE_FORMAT_POINT = "dd.MM.yyyy";
	public static final String ZERO_CHARACTER = "0";
	public static final String DECIMAL_CHARACTER = ",";
	public static final String POINT = ".";
	public static final String ASTERISK = "*"; 
	public static final String DOUBLE_POINT_CHARACTER = ":";
	public static final String DASH_CHARACTER = "-";
	public static final String PESOS_CHAR = "$";
	public static final String DOLAR_CHAR = "U$S";	
	public static final String EMPTY_STRING = "";
	public static final String SPACE_CHARACTER = " ";

	/**
	 * Pads the day of year to four digits. The negative pattern has no minus sign.
	 */
	private static final DecimalFormat TIME_FORMAT_4 = new DecimalFormat("0000;0000");
	/**
	 * The epoch instant, used by differenceBetweenDates to find the local-midnight offset.
	 */
	private static final Date JAVA_START_DATE = new Date(0);

	private static final String DATE_PATTERN = "dd/MM/yyyy";
	public static final String MES_ANIO_BARRA = "MM/yyyy";
	public static final String DATE_TIME_FULL_FORMAT_MILLISECONDS_GUIONES = "yyyy-MM-dd-HH.mm.ss.SSS";
	public static final String DATE_TIME_FULL_FORMAT_BARRA = "yyyy/MM/dd HH:mm:ss";
	
	/**
	 * Everything outside the set is removed: ASCII letters, digits, underscore, whitespace, the
	 * listed punctuation and the listed accented vowels.
	 */
	public static final Pattern EXCLUIR_CARACTERES_ESPECIALES_PATTERN = Pattern
			.compile("[^a-zA-Z0-9_\\s\\{\\}\\[\\]\\(\\)\\.,;:!¡¿\\?@#%\\$\\+\\-'áéíóúÁÉÍÓÚäëïöüÄËÏÖÜ]");

	/**
	 * Option values for mostrarDatosModificados(String, int). Any other value formats the whole
	 * text.
	 */
	public static final short DATOS_MODIFICADOS_SOLO_DATOS = 0;
	public static final short DATOS_MODIFICADOS_SOLO_ESTADO = 1;
	public static final short DATOS_MODIFICADOS_FORMATEADO = 2;

	/**
	 * Constructor por defecto.
	 */
	protected Utilidad() {
		// Clase de utilidad que no cumple con las leyes de Oracle u otros de
		// construir sus paquetes de utilidad como objetos Singletons.
	}

	/**
	 * Recupera el nombre de la clase.
	 * 
	 * @param clase
	 *            {@link Class}
	 * @return {@link String}
	 */
	public static String getClassName(final Class<?> clase) {
		String className;
		final StringTokenizer token;

		className = "";
		// Keeps the last dot-separated token, so a nested class gives "Outer$Inner".
		token = new StringTokenizer(clase.getName(), ".");
		while (token.hasMoreTokens()) {
			className = token.nextToken();
		}
		return className;
	}

	/**
	 * 
	 * @param parametroServicio
	 * @throws ShivaExcepcion
	 */
    public static void verificarVersion(IParametroServicio parametroServicio) throws ShivaExcepcion {
        try {
            // Fails before reading the database when the application has no version of its own.
            if (Validaciones.isNullOrEmpty(Constantes.VERSION_APLICACION)) {
                throw new ShivaExcepcion(Mensajes.VERSION_PROP);
            }

            final String version = parametroServicio.getValorTexto("version");

            // Case is ignored when comparing with the database "version" parameter. A mismatch
            // stops the caller with both versions in the message.
            if (!Constantes.VERSION_APLICACION.equalsIgnoreCase(version)) {
                System.out.println("ERROR DE VERSION!");
                throw new ShivaExcepcion(reemplazarMensajes(Mensajes.VERSION_BD, version, Constantes.VERSION_APLICACION));
            }
        } catch (NegocioExcepcion e) {
            throw new ShivaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * verificarRangoHorarioBatchCobros().
     * @param parametroServicio
     * @return
     * @throws ShivaExcepcion
     */
    public static boolean verificarRangoHorarioBatchCobros(IParametroServicio parametroServicio)
            throws ShivaExcepcion {
        try {
            final Date hoy = new Date();
            final Calendar c = Calendar.getInstance();
            c.setTime(hoy);
            final int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

            String dia = "";

            switch (dayOfWeek) {
            case 1:
                dia = "domingo";
                break;

            case 2:
                dia = "lunes";
                break;

            case 3:
                dia = "martes";
                break;

            case 4:
                dia = "miercoles";
                break;

            case 5:
                dia = "jueves";
                break;

            case 6:
                dia = "viernes";
                break;

            case 7:
                dia = "sabado";
                break;

            default:
                
            	break;
            }
            
            // The parameter holds a single "HH:mm" limit for the current weekday.
            final String rangoHorario = parametroServicio.getValorTexto("horarioCobros.permitido." + dia);

            // Both times are parsed with the same "HH:mm" format, so only hour and minute are
            // compared and the date part is the same for both.
            final DateFormat formatter = new SimpleDateFormat("HH:mm");
            final Date horaLimite = formatter.parse(rangoHorario);
            
            final String actual = formatter.format(hoy);
            // Formatting and re-parsing drops the seconds. At 18:00:59 the current time counts as
            // 18:00.
            final Date horaActual = formatter.parse(actual);
            
            // Batch runs are allowed up to and including the limit minute.
            if (horaActual.compareTo(horaLimite) > 0) {
            	return false;
            }

    		return true;
        } catch (NegocioExcepcion e) {
            throw new ShivaExcepcion(e.getMessage(), e);
        } catch (ParseException e) {
            throw new ShivaExcepcion(e.getMessage(), e);
        }
    }
	
    /**
	 * VerificarRangoHorario.
	 * @param parametroServicio
	 * @throws ShivaExcepcion
	 */
	public static String verificarRangoHorario(IParametroServicio parametroServicio) throws ShivaExcepcion {
		try {
			final Date hoy = new Date();
			final Calendar c = Calendar.getInstance();
			c.setTime(hoy);
			final int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

			String dia = "";
			
			switch (dayOfWeek) {
			case 1:
				dia = "domingo";
				break;
				
			case 2:
				dia = "lunes";
				break;
				
			case 3:
				dia = "martes";
				break;
				
			case 4:
				dia = "miercoles";
				break;
				
			case 5:
				dia = "jueves";
				break;
				
			case 6:
				dia = "viernes";
				break;
				
			case 7:
				dia = "sabado";
				break;
				
			default:
				return Mensajes.RANGO_HORARIO_DOMINGO;
			}

			final String rangoHorario = parametroServicio.getValorTexto("rangoHorario.permitido." + dia);

			final DateFormat formatter = new SimpleDateFormat("HH:mm");
			// The parameter is expected as "HH:mm-HH:mm". A value without '-' fails at index 1.
			final String horaInicio = rangoHorario.split("-")[0];
			final Date inicio = formatter.parse(horaInicio);
			final String horaFin = rangoHorario.split("-")[1];
			final Date fin = formatter.parse(horaFin);
			final String actual = formatter.format(hoy);
			final Date horaActual = formatter.parse(actual);

			// Equal start and end mark the whole day as not allowed, and the message names the
			// day.
			if (horaInicio.equalsIgnoreCase(horaFin)) {
				return reemplazarMensajes(Mensajes.RANGO_HORARIO_NO_PERMITIDO, dia);
			} else {
				// Inclusive at both ends within a single day, so the start must not be later than
				// the end. An empty string means access is allowed.
				if (inicio.compareTo(horaActual) <= 0 && horaActual.compareTo(fin) <= 0) {
					return EMPTY_STRING;
				} else {
					return reemplazarMensajes(Mensajes.RANGO_HORARIO_PERMITIDO, horaInicio, horaFin);
				}
			}
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		} catch (ParseException e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * 
	 * @param request
	 * @return
	 */
	public static boolean isAjax(final HttpServletRequest request) {
		return (request != null && "XMLHttpRequest".equals(request.getHeader("X-Requested-With")));
	}
	
	/**
	 * 
	 * @param request
	 */
	public static void tracearErrorRequest(final Class<?> clase, final HttpServletRequest request) {
		// Any failure while tracing is swallowed, so logging an error page never raises a second
		// error.
		try {
			String mensaje = EMPTY_STRING;

			if (request != null) {
				// The exception message takes precedence. The servlet error message is used only
				// when there is no exception or its message is empty.
				final Throwable throwable = (Throwable) request.getAttribute("javax.servlet.error.exception");

				if (throwable != null) {
					mensaje = ": " + throwable.getMessage();
				}

				if (Validaciones.isNullOrEmpty(mensaje)) {
					mensaje = request.getAttribute("javax.servlet.error.message") != null && !Validaciones.isNullOrEmpty((String) request.getAttribute("javax.servlet.error.message")) ? ": " + (String) request.getAttribute("javax.servlet.error.message") : EMPTY_STRING;
				}

				// Example detail: "404 - /app/cobros: message". Missing attributes turn into empty
				// text.
				final String codigoError = request.getAttribute("javax.servlet.error.status_code") != null ? "" + (Integer) request.getAttribute("javax.servlet.error.status_code") : EMPTY_STRING; 
				final String requestUri = request.getAttribute("javax.servlet.error.request_uri") != null ? (String) request.getAttribute("javax.servlet.error.request_uri") : EMPTY_STRING;
				final String detalle = codigoError + " - " + requestUri + mensaje;
				final String usuario = Utilidad.getUsuarioSesion(request);
				Traza.advertencia(clase, usuario, detalle);				
			}
		} catch (final Exception e) {
			// Nada para hacer.
		}
	}	
	
	/**
	 * 
	 * @param e
	 * @return
	 */
	public static StringBuilder stackTraceToString(Exception e) {
		StringBuilder s = new StringBuilder();
		s.append(e + "<br>");
		for (StackTraceElement stackTraceEl : e.getStackTrace()) {
			s.append("\tat: " + stackTraceEl.toString() + "<br>");
		}
		return s;
	}
	
	/**
	 * 
	 * @param ex
	 * @return
	 */
	public static String getStackTrace(final Throwable ex) {
		final StringWriter sWriter = new StringWriter();
		final PrintWriter pilaMensajes = new PrintWriter(sWriter);
		ex.printStackTrace(pilaMensajes);
		return sWriter.toString();
	}

	/**
	 * 
	 * @param e
	 * @return
	 */
	public static String descError(Throwable e) {
		// Only one level down: the message of the direct cause when there is one.
		if (e.getCause() != null) {
			return e.getCause().getMessage();
		}
		return e.getMessage();
	}

	/**
	 * 
	 * @param result
	 * @return
	 */
	public static String getErrorGeneral(BindingResult result) {
		if (result.hasErrors()) {
			// Returns the code of the "errorGeneral" field error, or null when there is none.
			final FieldError error = result.getFieldError("errorGeneral");
			if (!Validaciones.isObjectNull(error)) {
				return error.getCode();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param clase
	 * @param metodo
	 * @param fechaHoraInicioNanoTime
	 */
	public static void tracearTiempo(final Class<?> clase, final String metodo, final double fechaHoraInicioNanoTime) {
		// The argument must be a start value taken from System.nanoTime(), not from the wall
		// clock. Example: a difference of 1500000000 ns logs "Tiempo: 1.5".
		final double elapsedTime = System.nanoTime() - fechaHoraInicioNanoTime;
		final String detalle = "Tiempo: " + (elapsedTime / 1000000000.0);
		Traza.tiempo(clase, metodo, detalle);
	}

	/**
	 * Obtiene un valor del arreglo dependiendo de la posicion solicitada
	 * 
	 * @param cadena
	 * @param regx
	 * @param position
	 * @return
	 */
	public static String getStringOfArray(String cadena, String regx, int position) {
		String value = EMPTY_STRING;

		if (Validaciones.isNullOrEmpty(cadena)) {
			return value;
		}
		// regx is a regular expression, so "." or "|" must be escaped. Trailing empty pieces are
		// dropped by split, and a position past the end returns "".
		final String[] array = cadena.split(regx);
		int count = 0;

		for (final String temp : array) {
			if (count == position) {
				value = temp;
				break;
			}
			count++;
		}
		return value;
	}

	/**
	 * Recibe una cadena de texto y elimina todos los ceros que se encuentran al
	 * inicio de la misma
	 * 
	 * @param s
	 * @return
	 */
	public static String removeStartingZerosAndSetDecimal(String s, int cant1, int cant2) {
		// Example: ("0001234", 3, 2) first strips to "1234", then gives "12,34".
		return setDecimal(removeStartingZeros(s, cant1), cant2);
	}

	/**
	 * Recibe una cadena de texto y elimina todos los ceros que se encuentran al
	 * inicio de la misma
	 * 
	 * @param s
	 * @return
	 */
	public static String removeStartingZeros(String string, int cant) {
		String text = string;
		// Leading zeros and spaces are stripped only while more than cant chars remain, so at
		// least cant chars survive. Example: ("000120", 3) gives "120" and ("0000", 2) gives "00".
		while ((text.startsWith(ZERO_CHARACTER) || text.startsWith(SPACE_CHARACTER)) && text.length() > cant) {
			text = text.substring(1, text.length());
		}
		// Empty input comes back as "0".
		if (text.length() == 0) {
			text = ZERO_CHARACTER;
		}
		return text;
	}

	/**
	 * 
	 * @param string
	 * @param cant
	 */
	public static String addStartingZeros(String string, int cant) {
		ListIterator<String> iter;
		ArrayList<String> mask = new ArrayList<String>();
		StringBuilder sb;
		int i;
		int j;
		String result = EMPTY_STRING;
		String str;

		for (i = 0; i < cant; i++) {
			mask.add(ZERO_CHARACTER);
		}

		// Left-pads to exactly cant chars, so ("123", 5) gives "00123". Input already cant long is
		// returned as is, and longer input returns "".
		if (string.length() == cant) {
			result = string;
		} else if (string.length() < cant) {
			i = cant - 1;
			j = 1;
			// Fills the mask from the right. Index 0 is never written, which is enough because
			// this branch only sees strings shorter than cant.
			while (i > 0 && j <= string.length()) {
				mask.set(i, "" + string.charAt(string.length() - j));
				i--;
				j++;
			}
			iter = mask.listIterator();
			sb = new StringBuilder();
			while (iter.hasNext()) {
				str = iter.next();
				sb.append(str);
			}
			result = sb.toString();
			iter = null;
			sb = null;
		}
		return result;
	}

	/**
	 * Recibe una cadena de texto y elimina todos los ceros que se encuentran al
	 * inicio de la misma
	 * 
	 * @param s
	 * @return
	 */
	public static String removeStartingZeros(String string) {
		String text = string;
		// Always keeps at least one char, so "000" gives "0". Empty input stays empty, unlike the
		// overload above.
		while ((text.startsWith(ZERO_CHARACTER) || text.startsWith(SPACE_CHARACTER)) && text.length() > 1) {
			text = text.substring(1, text.length());
		}
		if (text.length() == 0) {
			text = EMPTY_STRING;
		}
		return text;
	}

	/**
	 * 
	 * @param string
	 */
	public static String setDecimal(final String string, int cant) {

		// Any point is first turned into the decimal comma. A value that already has a decimal
		// separator is then returned without shifting.
		String text = string;

		if (text.contains(POINT)) {
			text = text.replace(POINT, DECIMAL_CHARACTER);
		}

		// No separator present: the last cant digits become the decimals. Example: ("12345", 2)
		// gives "123,45".
		if (text.indexOf(DECIMAL_CHARACTER) < 0 && text.length() > 0) {
			int length = text.length();
			int add;
			if (length > cant) {
				text = text.substring(0, text.length() - cant) + DECIMAL_CHARACTER + text.substring(text.length() - cant);
				
			} else {
				// Input no longer than cant gets "0," and zero-padding. Example: ("5", 2) gives
				// "0,05" and ("45", 2) gives "0,45". Empty input is returned unchanged.
				StringBuilder sb = new StringBuilder(ZERO_CHARACTER);
				sb.append(DECIMAL_CHARACTER);
				add = cant - length;
				for (int i = 0; i < add; i++) {
					sb.append(ZERO_CHARACTER);
				}
				sb.append(text);
				text = sb.toString();
			}
		}
		return text;
	}

	/**
	 * 
	 * @param str
	 * @return
	 */
	public static String removerCaracteresEspeciales(final String str) {
		return EXCLUIR_CARACTERES_ESPECIALES_PATTERN.matcher(str).replaceAll(EMPTY_STRING);
	}

	/**
	 * Agrega tres puntos al inicio de un STRING cuando el String es mayor al
	 * tamaño pasado por argumento.
	 * 
	 * @param value
	 * @param maxString
	 * @return
	 */
	public static String addTreePointsToString(final String value, final int maxString) {
		String stringShort = value;

		if (stringShort.length() > maxString) {
			// Keeps the last maxString chars. Example: ("abcdefgh", 3) gives "...fgh".
			return "..." + stringShort.substring(stringShort.length() - maxString, stringShort.length());
		} else {
			return value;
		}
	}

	/**
	 * Agrega tres puntos al inicio de un STRING cuando el String es mayor al
	 * tamaño pasado por argumento.
	 * 
	 * @param value
	 * @param maxString
	 * @return
	 */
	public static String addTreePointsToStringPath(final String value, final int maxString) {
		// Cuts at the last backslash and then at the last slash, so both Windows and Unix paths
		// reduce to the file name before truncation.
		String stringShort = value.toString().substring(value.toString().lastIndexOf("\\") + 1, value.toString().length());
		stringShort = stringShort.toString().substring(stringShort.toString().lastIndexOf("/") + 1, stringShort.toString().length());

		if (stringShort.length() > maxString) {
			return "..." + stringShort.substring(stringShort.length() - maxString, stringShort.length());
		} else {
			return stringShort;
		}
	}

	/**
	 * obtiene el nombre del archivo (el path completo del archivo es está en value)
	 * @param value
	 * @return el nombre del archivo
	 */
	public static String toStringPath(final String value) {
		String stringShort = value.toString().substring(value.toString().lastIndexOf("\\") + 1, value.toString().length());
		stringShort = stringShort.toString().substring(stringShort.toString().lastIndexOf("/") + 1, stringShort.toString().length());
		return stringShort;
	}

	/**
	 * Obtiene la URL de la aplicación SHIVA.
	 * 
	 * @param request
	 *            {@link HttpServletRequest}
	 * @return {@link String}
	 */
	public static String requestContextPath(final HttpServletRequest request) {
		String url = request.getRequestURL().toString();
		// Cuts the request URL just before the first occurrence of the servlet path. An empty
		// servlet path gives "".
		url = url.substring(0, url.indexOf(request.getServletPath()));
		return url;
	}
	
	
	public static String reemplazarMensajes(String mensaje, String... variables) {
		String newconstant = new String(mensaje);
		String key;
		
		// Placeholders are positional. "{0}" takes variables[0], so "Desde {0} hasta {1}" with
		// "08:00", "18:00" gives "Desde 08:00 hasta 18:00".
		for(int indice = 0 ; indice <  variables.length ; indice++) {
			key = "{" + indice + "}";
			newconstant = newconstant.replace(key, variables[indice]);
		}
		
		return newconstant;
	}
	public static String reemplazarMensajes(String mensaje, Map<String, String> variables) {
		String newconstant = new String(mensaje);
		// Keys are replaced as literal text, including any braces they contain. Replacements
		// follow the map's iteration order, so a value containing another key may itself be
		// replaced later.
		Iterator<String> iterator = variables.keySet().iterator();  
		String key;
		while (iterator.hasNext()) {
			key = iterator.next();  
			try{
				// A null value makes replace throw. It is then written as the text "null".
				newconstant = newconstant.replace(key, variables.get(key));
			}catch(NullPointerException e){
				newconstant = newconstant.replace(key, "null");
			}
		}
		
		return newconstant;
	}
	
	/**
	 * generarSalidaConValorOVacio().
	 * @param valor
	 * @return String
	 */
	public static String generarSalidaConValorOVacio(Object valor) {
		
		String str = valor != null ? String.valueOf(valor) : EMPTY_STRING;
		String retorno  = !Validaciones.isNullOrEmpty(str) ? str : EMPTY_STRING;
		
		return retorno;
		
	}

	/**
	 * formatDecimales().
	 * @param d
	 * @param cantDecimales
	 * @return
	 */
	public static String formatDecimales(BigDecimal d, int cantDecimales) {
		String cantCeros;
		String unCero = ZERO_CHARACTER;
		if (!Validaciones.isObjectNull(d)) {
			cantCeros = "";
			for (int i = 0; i < cantDecimales; i++) {
				cantCeros += unCero;
			}
			// No grouping in this pattern. Example: (1234.5, 2) gives "1234,50", with the locale's
			// decimal point replaced by a comma.
			DecimalFormat df = new DecimalFormat("#0." + cantCeros);
			String result = df.format(d);
			return result.replace(POINT, DECIMAL_CHARACTER);
		}
		return EMPTY_STRING;
	}
	
	/**
	 * formatea los decimales a dos y devuelve el valor 
	 * sin los puntos decimales en un string
	 * @param d
	 * @return String 
	 */
	public static String formatDecimalesACentavosComoTexto(BigDecimal d) {
		String unCero = ZERO_CHARACTER;
		int cantDecimales = 2;
		String cantCeros = EMPTY_STRING;
		if (!Validaciones.isObjectNull(d)) {
			
			for (int i = 0; i < cantDecimales; i++) {
				cantCeros += unCero;
			}
			DecimalFormat df = new DecimalFormat("#0." + cantCeros);
			String result = df.format(d);
			// Both possible decimal separators are removed to give cents. Example: 1234.5 formats
			// as "1234.50" and returns "123450".
			return result.replace(POINT, EMPTY_STRING).replace(DECIMAL_CHARACTER, EMPTY_STRING);
		}
		return EMPTY_STRING;
	}

	/**
	 * formatCurrency().
	 * @param d
	 * @param cantDecimales
	 * @param simboloMoneda
	 * @return String
	 */
	public static String formatCurrency(BigDecimal d, int cantDecimales, String simboloMoneda) {
		if (!Validaciones.isObjectNull(d)) {
			final String formato = "#,##0.00";
			String ret;
			
			DecimalFormat df = new DecimalFormat(formato);
			ret = df.format(d);
			
			// DecimalFormat uses the default locale. When the third char from the end is a point,
			// the locale put a point before the decimals, and the separators are swapped to the
			// comma-decimal style. Example: "1,234.50" becomes "1.234,50". Output already in
			// comma-decimal style is left as is.
			if(POINT.equals(ret.substring(ret.length() - 3, ret.length() - 2))) {
				ret = ret.replace(",", "|").replace(".", ",").replace("|", ".");
			}
		
			return simboloMoneda + ret;
		}
		return EMPTY_STRING;
	}
	
	/**
	 * formatCurrency().
	 * @param d
	 * @param cantDecimales
	 * @return String
	 */
	public static String formatCurrency(BigDecimal d, int cantDecimales) {
		if (!Validaciones.isObjectNull(d)) {
			final String formato = "#,##0.00";
			String ret;
			
			DecimalFormat df = new DecimalFormat(formato);
			ret = df.format(d);
			
			if(POINT.equals(ret.substring(ret.length() - 3, ret.length() - 2))) {
				ret = ret.replace(",", "|").replace(".", ",").replace("|", ".");
			}
		
			return PESOS_CHAR + ret;
		}
		return EMPTY_STRING;
	}
	
	public static String formatCurrencySacarPesos(String currency) {
		String newCurrency;		
		if (!Validaciones.isObjectNull(currency)) {			
			newCurrency = currency.replace(PESOS_CHAR, EMPTY_STRING);
			
			return newCurrency;
		}
		return "";
	}

	public static String formatCurrencySacarPunto(String d) {
		if (!Validaciones.isNullOrEmpty(d)) {
            final String val = d.toString().replace(POINT, EMPTY_STRING);
            return val;
		}
		return ZERO_CHARACTER;
	}

	public static String formatCurrencySacarComa(String d) {
		if (!Validaciones.isNullOrEmpty(d)) {
            final String val = d.toString().replace(DECIMAL_CHARACTER, EMPTY_STRING);
            return val;
		}
		return ZERO_CHARACTER;
	}
	
	public static String formatCurrency(BigDecimal d, boolean mostrarPesos, boolean mostrarPuntos) {
		if (!Validaciones.isObjectNull(d)) {
			// Always two decimals and "$". The flags then strip the symbol and the thousands
			// points. Example: 1234.5 with both flags false gives "1234,50".
			String ret = formatCurrency(d,2);
			if (!mostrarPesos) {
				ret = formatCurrencySacarPesos(ret);
			}
			if (!mostrarPuntos) {
				ret = formatCurrencySacarPunto(ret);
			}
			return ret;
		}
		return EMPTY_STRING;
	}

	/**
	 * formatCurrency().
	 * @param d
	 * @param mostrarPesos
	 * @param mostrarPuntos
	 * @param cantDecimales
	 * @return String
	 */
	public static String formatCurrency(BigDecimal d, boolean mostrarPesos, boolean mostrarPuntos, int cantDecimales) {
		if (!Validaciones.isObjectNull(d)) {
			final String formato = "#,##0.00";
			String ret;
			// The value is rounded half-even to cantDecimales before formatting with two decimals.
			// Example: 2.345 with cantDecimales 2 becomes 2.34 and shows as "2,34".
			BigDecimal auxD = d.setScale(cantDecimales,
					RoundingMode.HALF_EVEN);

			DecimalFormat df = new DecimalFormat(formato);
			ret = df.format(auxD);
				
			if(POINT.equals(ret.substring(ret.length() - 3, ret.length() - 2))) {
				ret = ret.replace(",", "|").replace(".", ",").replace("|", ".");
			}
						
			if (!mostrarPesos) {
				ret = formatCurrencySacarPesos(ret);
			}
			if (!mostrarPuntos) {
				ret = formatCurrencySacarPunto(ret);
			}
			return ret;
		}
		return EMPTY_STRING;
	}
	
	/**
	 * formatCurrency().
	 * @param s
	 * @param mostrarPesos
	 * @param mostrarPuntos
	 * @return String
	 */
	public static String formatCurrency(String s, boolean mostrarPesos, boolean mostrarPuntos) {
		if (!Validaciones.isObjectNull(s)) {
			String ret = s;
			if (!mostrarPesos) {
				ret = formatCurrencySacarPesos(ret);
			}
			if (!mostrarPuntos) {
				ret = formatCurrencySacarPunto(ret);
			}
			return ret;
		}
		return EMPTY_STRING;
	}

	/**
	 * formatCurrencyBD().
	 * @param d
	 * @param cantDecimales
	 * @return BigDecimal
	 */
	public static BigDecimal formatCurrencyBD(BigDecimal d, int cantDecimales) {
		if (!Validaciones.isObjectNull(d)) {
			// The number is taken as an integer in the smallest unit. Example: 12345 with 2 gives
			// 123.45. Null gives 0 with the requested scale, for example 0.00.
			BigDecimal ret = d.movePointLeft(cantDecimales);
			return ret;
		}
		d = new BigDecimal(0);
		BigDecimal ret = d.setScale(cantDecimales);
		return ret;
	}
	
	/**
	 * formatCurrencyBDAgregandoDecimales().
	 * @param d
	 * @param cantDecimales
	 * @return BigDecimal
	 */
	public static BigDecimal formatCurrencyBDAgregandoDecimales(BigDecimal d, int cantDecimales) {
		if (!Validaciones.isObjectNull(d)) {
			BigDecimal ret = d.setScale(cantDecimales,
					RoundingMode.HALF_EVEN);
			
			return ret;
		}
		d = new BigDecimal(0);
		BigDecimal ret = d.setScale(cantDecimales, RoundingMode.HALF_EVEN);
		
		return ret;
	}

	/**
	 * getCurrencyFromBDToString().
	 * @param d
	 * @param cantDecimales
	 * @return String 
	 */
	public static String getCurrencyFromBDToString(BigDecimal d, int cantDecimales) {
		String decimalStr;
		if (!Validaciones.isObjectNull(d)) {
			// Example: 12345 with 2 gives "123.45". Null gives "".
			BigDecimal decimalAux = d.movePointLeft(cantDecimales);
			decimalStr = decimalAux.toString();
			return decimalStr;
		}
		return EMPTY_STRING;
	}
	
	public static String quitarComaDecimal(String d) {
		if (!Validaciones.isNullOrEmpty(d)) {
            String val = d.toString().replace(DECIMAL_CHARACTER, EMPTY_STRING);
            return val;
		}
		return ZERO_CHARACTER;
	}
	

	public static String cambiarPuntoDecimalPorComa(String d) {
		if (!Validaciones.isNullOrEmpty(d)) {
            String val = d.toString().replace(POINT, DECIMAL_CHARACTER);
            return val;
		}
		return ZERO_CHARACTER;
	}

	/**
	 * Pasar de String a BigDecimal.
	 * 
	 * @param num
	 * @return
	 */
	public static BigDecimal stringToBigDecimal(String num) {
		BigDecimal decimal = BigDecimal.ZERO;

		if (!Validaciones.isNullOrEmpty(num)) {
			// A leading "$" is removed. "U$S" is removed only when more text follows it.
			if (PESOS_CHAR.equalsIgnoreCase(num.substring(0, 1))) {
				num = num.substring(1);
			} else if (num.length() > 3 && DOLAR_CHAR.equalsIgnoreCase(num.substring(0, 3))) {
				num = num.substring(3);
			}

			if (!num.isEmpty()) {
				// Every point is taken as a thousands separator and the comma as the decimal one.
				// Example: "$1.234,56" gives 1234.56, while "12.5" gives 125. Null or empty input
				// gives ZERO.
				final String formatoValido = num.replace(".", EMPTY_STRING).replace(",", ".");
				decimal = new BigDecimal(formatoValido);
			}
		}

		return decimal;
	}

	/**
	 * @param num
	 * @return BigDecimal
	 * @deprecated no eliminar de string los puntos se deben sacar y despues
	 *             convertir a BigDecimal utilizar {@link #stringToBigDecimal(String)}
	 */
	@Deprecated
	public static BigDecimal stringToBigDecimalSinEliminarLosPuntos(String num) {
		BigDecimal decimal = BigDecimal.ZERO;

		if (PESOS_CHAR.equalsIgnoreCase(num.substring(0, 1))) {
			num = num.substring(1);
		}

		if (!num.isEmpty()) {
			final String formatoValido = num.replace(",", ".");
			decimal = new BigDecimal(formatoValido);
		}

		return decimal;

	}

	/**
	 * Truncar String de una cantidad definida.
	 * 
	 * @param cadena
	 * @param cantCaracteres
	 * @return String
	 */
	public static String truncarCadena(final String cadena, int cantCaracteres) {
		final String cadenaResult;

		if (Validaciones.isNullOrEmpty(cadena)) {
			return cadena;
		}

		if (cadena.trim().length() > cantCaracteres) {
			// The input is trimmed before measuring and cutting, so surrounding spaces never count
			// toward cantCaracteres.
			cadenaResult = cadena.trim().substring(0, cantCaracteres);
		} else {
			cadenaResult = cadena.trim();
		}

		return cadenaResult;
	}

	/**
	 * truncarCadena().
	 * @param cadena
	 * @param cantCaracteres
	 * @param cadenaRemplazo
	 * @return String
	 */
	public static String truncarCadena(final String cadena, int cantCaracteres, String cadenaRemplazo) {
		String cadenaResult = null;
		String cadenaAux = null;

		if (!Validaciones.isNullOrEmpty(cadena)) {
			// The replacement is added only when text was actually cut. Example:
			// ("abcdefghijklmnop", 12, "...") gives "abcdefghijkl...".
			if (cadena.trim().length() > cantCaracteres) {
				cadenaAux = cadena.trim().substring(0, cantCaracteres);

				if (!Validaciones.isObjectNull(cadenaRemplazo)) {
					cadenaResult = cadenaAux.concat(cadenaRemplazo);
				} else {
					cadenaResult = cadenaAux;
				}
			} else {
				cadenaResult = cadena.trim();
			}
			
		} else {
			cadenaResult = cadena;
		}

		return cadenaResult;
	}

	/**
	 * Devuelve una cadena de horas HHmmss separada por dos puntos.
	 * 
	 * @param hour
	 * @return String
	 */
	public static String deserializeHour(final String hour) {
		final StringBuilder sb = new StringBuilder();
		int i;
		int j;

		if (hour != null) {
			i = 0;
			j = 2;

			// Takes two chars at a time. Example: "123045" gives "12:30:45". With an odd length
			// the last char is dropped.
			while (j <= hour.length()) {
				sb.append(hour.substring(i, j));

				if (j < hour.length()) {
					sb.append(":");
				}

				i += 2;
				j += 2;
			}
		}

		return sb.toString();
	}
	
	
	/**
	 * Devuelve una cadena de horas HHmmss separada por dos puntos a partir de un decimal.
	 * 
	 * @param hour
	 * @return String
	 */
	public static String deserializeDecimalHour(final BigDecimal hour) {
		final StringBuilder sb = new StringBuilder();
		// Shorter values are padded with zeros on the right before the colons are inserted.
		// Example: 1230 gives "12:30:00".
		sb.append(rellenarCerosDerecha(hour.toString(), 6));
		sb.insert((sb.length() - 4), ":");
		sb.insert((sb.length() - 2), ":");
		return sb.toString();
	}
	
	

	/**
	 * deserializeAndFormatDate().
	 * @param date
	 * @return Date
	 */
	public static Date deserializeAndFormatDate(final String date) {
		
		// Expects yyyyMMdd. Blank input, "00000000" or any length other than 8 gives null.
		if (!EMPTY_STRING.equals(date.trim()) && !"00000000".equals(date.trim()) && date.length() == 8) {
			final Calendar c = Calendar.getInstance();
			final int year = Integer.parseInt(date.substring(0, 4));
			final int month = Integer.parseInt(date.substring(4, 6)) - 1;
			final int day = Integer.parseInt(date.substring(6, 8));

			// Calendar months start at 0, hence the -1 above. Only the date is set, so the result
			// keeps the current time of day.
			c.set(year, month, day);

			return c.getTime();
		} 
		
		return null;

	}

	/**
	 * Devuelve una fecha formateada en un String con el formato "yyyy-MM-dd
	 * 00:00:00".
	 * 
	 * @param date
	 * @return {@link String}
	 */
	public static String deserializeAndFormatDatePicker(final String date) {
		final int year;
		final int month;
		final int day;

		if (EMPTY_STRING.equals(date.trim())) {
			return null;
		}

		// Expects dd/MM/yyyy. Parts are not zero-padded, so "05/03/2024" gives "2024-3-5
		// 00:00:00".
		year = Integer.parseInt(date.substring(6, 10));
		month = Integer.parseInt(date.substring(3, 5));
		day = Integer.parseInt(date.substring(0, 2));
		return year + "-" + month + "-" + day + " " + "00:00:00";
	}

	/**
	 * deserializeAndFormatDate().
	 * @param date
	 * @param pattern
	 * @return Date
	 * @throws ParseException 
	 */
	public static Date deserializeAndFormatDate(final String date, final String pattern) throws ParseException {
	    
	    final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setLenient(false);
		
		return sdf.parse(date);
		

	}
	
	/**
	 * deserializeAndFormatDate().
	 * @param date
	 * @param pattern
	 * @return Date
	 * @throws ParseException 
	 */
	public static Date deserializeAndFormatDate(final BigDecimal date, final String pattern) throws ParseException {	
		if(Validaciones.isObjectNull(date)){
			return null;
		}
		// The number is read through its decimal text, so 20240315 works with "yyyyMMdd".
		return Utilidad.deserializeAndFormatDate(date.toString(), pattern);
	}

	/**
	 * 
	 * @param date
	 * @param time
	 * @return
	 */
	public static Date deserializeCompleteHour(final String date, final String time) {
		int year;
		int month;
		int day;
		int hour;
		int minute;
		int second;
		final Calendar c = Calendar.getInstance();

		year = Integer.parseInt(date.substring(0, 4));
		month = Integer.parseInt(date.substring(4, 6)) - 1;
		day = Integer.parseInt(date.substring(6, 8));
		hour = Integer.parseInt(time.substring(0, 2));
		minute = Integer.parseInt(time.substring(2, 4));
		second = Integer.parseInt(time.substring(4, 6));

		// Milliseconds are not set and keep the value of the current instant.
		c.set(year, month, day, hour, minute, second);

		return c.getTime();
	}

	/**
	 * @param date
	 * @return
	 */
	public static Date deserializarFechaYYYYMMDDconBarra(final String date) {
		int year;
		int month;
		int day;
		final Calendar c = Calendar.getInstance();

		year = Integer.parseInt(date.substring(0, 4));
		month = Integer.parseInt(date.substring(5, 7)) - 1;
		day = Integer.parseInt(date.substring(8, 10));

		// Expects yyyy/MM/dd. The result keeps the current time of day.
		c.set(year, month, day);

		return c.getTime();
	}

	/**
	 * formatDate().
	 * @param date
	 * @return String 
	 */
	public static String formatDate(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		// A new formatter on each call; SimpleDateFormat is not thread-safe and must not be shared
		// as a static.
		dateFormatAll = new SimpleDateFormat(DATE_FORMAT);
		return dateFormatAll.format(date);
	}
	
	public static String formatDateDigitosYears(final String date){
		SimpleDateFormat twoDigitYear;
		SimpleDateFormat fourDigitYear;
		Date dates;
		try
		{
			twoDigitYear = new SimpleDateFormat("dd-MM-yy");
			twoDigitYear.setLenient(false);
			// Strict dd-MM-yy. The two-digit year is placed by SimpleDateFormat within 80 years
			// before to 20 years after now. Example: "05-03-24" gives "05/03/2024". Parse errors
			// are logged and give null.
			dates = twoDigitYear.parse(date);
			fourDigitYear = new SimpleDateFormat("dd/MM/yyyy");
			return fourDigitYear.format(dates);
		}
		catch (ParseException e)
		{
			Traza.error(Utilidad.class, "Error al parsear: ", e);
			return null;
		}
	}
	
	/**
	 * formatDate().
	 * @param date
	 * @return String 
	 */
	public static String formatDatePicker(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_FORMAT_PICKER);
		return dateFormatAll.format(date);
	}

	/**
	 * another Format.
	 * @param date
	 * @return String
	 */
	public static String formatDateAAAAMMDDconBarra(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(ANO_MES_DIA_BARRA);
		return dateFormatAll.format(date);
	}
	
	
	/**
	 * another Format.
	 * @param date
	 * @return String
	 */
	public static String formatDateAAAAMMDDconDash(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(ANO_MES_DIA_DASH);
		return dateFormatAll.format(date);
		
	}
	
	/**
	 * Convierte un string con el formato yyyy-MM-dd en un objeto Date.
	 * @param fechaString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date formatStringconDashtoDate(final String fechaString) throws ParseException {
	    final SimpleDateFormat dateFormatAll;
		// Se setea formato
		dateFormatAll = new SimpleDateFormat(ANO_MES_DIA_DASH);
		dateFormatAll.setLenient(false);
		
		return dateFormatAll.parse(fechaString);
		
	}
	

	/**
	 * formatDateAAMMDD().
	 * @param date
	 * @return String 
	 */
	public static String formatDateAAMMDD(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(ANO_CORTO_MES_DIA);
		return dateFormatAll.format(date);
	}

	/**
	 * formatDateAAAAMMDD().
	 * @param date
	 * @return String
	 */
	public static String formatDateAAAAMMDD(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(ANO_MES_DIA);
		return dateFormatAll.format(date);
	}
	
	/**
	 * formatDateDDMMAAAA().
	 * @param date
	 * @return String 
	 */
	public static String formatDateDDMMAAAA(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DIA_MES_ANO);
		return dateFormatAll.format(date);
	}
	
	
	/**
	 * formatDateDDMMAAAAconBarra().
	 * @param date
	 * @return String 
	 */
	public static String formatDateDDMMAAAAconBarra(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_FORMAT_PICKER);
		return dateFormatAll.format(date);
	}

	/**
	 * formatDateHHMMSSTH().
	 * @param date
	 * @return String
	 */
	public static String formatDateHHMMSSTH(final Date date) {
		final SimpleDateFormat dateFormatAll;
		final String cadena;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(HORA_MIN_SEG_TH);
		cadena = dateFormatAll.format(date);
		// "S" prints milliseconds unpadded, so the text is 7 to 9 chars. It is cut or right-padded
		// to 8. Example: 12:30:45.005 gives "1230455", padded to "12304550".
		if (cadena.length() > 8) {
			return cadena.substring(0, 8);
		} else {
			return rellenarCerosDerecha(cadena, 8);
		}
	}

	/**
	 * formatDateHHMMSSTH2().
	 * @param date
	 * @return String
	 */
	public static String formatDateHHMMSSTH2(final Date date) {
		final SimpleDateFormat dateFormatAll;
		final String cadena;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(HORA_MIN_SEG_TH2);
		cadena = dateFormatAll.format(date);
		// Cutting to 8 leaves exactly "HH:mm:ss", so the milliseconds never appear.
		if (cadena.length() > 8) {
			return cadena.substring(0, 8);
		} else {
			return rellenarCerosDerecha(cadena, 8);
		}
	}	
	
	/**
	 * formatDateHHMMSSTH3().
	 * @param date
	 * @return String
	 */
	public static String formatDateHHMMSSTH3(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(HORA_MIN_SEG_TH3);
		return dateFormatAll.format(date);
	}

	/**
	 * formatDateAndTime().
	 * @param date
	 * @return String
	 */
	public static String formatDateAndTime(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FORMAT);
		return dateFormatAll.format(date);
	}

	/**
	 * formatDateAndTimeFull().
	 * @param date
	 * @return String
	 */
	public static String formatDateAndTimeFull(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT);
		return dateFormatAll.format(date);
	}
	
	/**
	 * formatDateAndTimeFullFromDataBase().
	 * @param fechaString
	 * @return String
	 */
	public static String formatDateAndTimeFullFromDataBase(final String fechaString) {
		
		String fechaFinal  = null;
		String anio = null;
		String mes = null;
		String dia = null;
		String hora = null;
		String minuto = null;
		
		// Expects "yyyy-MM-dd HH:mm..." with one space. Example: "2024-03-15 10:30:00" gives
		// "15/03/2024 10:30", and seconds are dropped.
		String[] split = fechaString.split(" ");
		String fechaGuiones = split[0];
		String horaSplit = split[1];
		
		split = fechaGuiones.split("-");

		anio = split[0];
		mes = split[1];
		dia = split[2];
		
		split = horaSplit.split(":");
		
		hora = split[0];
		minuto = split[1];
		
		fechaFinal = dia + "/" + mes + "/" + anio + " " + hora + ":" + minuto;
		
		return fechaFinal;
	}

	
	/**
	 * formatDateAndTimeFullMilliseconds ().
	 * @param date
	 * @return String
	 */
	public static String formatDateAndTimeFullMilliseconds(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT_MILLISECONDS);
		return dateFormatAll.format(date);
	}
	
	/**
	 * formatDateAndTimeFullMillisecondsGuiones().
	 * @param date
	 * @return String
	 */
	public static String formatDateAndTimeFullMillisecondsGuiones(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT_MILLISECONDS_GUIONES);
		return dateFormatAll.format(date);
	}
	
	/**
	 * formatDateAndTimeFullBarra().
	 * @param date
	 * @return String 
	 */
	public static String formatDateAndTimeFullBarra(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT_BARRA);
		return dateFormatAll.format(date);
	}
	
	
	/**
	 * formatDateAAAAMMDD_HHmmss().
	 * @param date
	 * @return String 
	 */
	public static String formatDateAAAAMMDD_HHmmss(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(AAAAMMDD_HHmmss);
		return dateFormatAll.format(date);
	}

	/**
	 * formatDatePointSeparated().
	 * @param date
	 * @return String
	 */
	public static String formatDatePointSeparated(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_FORMAT_POINT);
		return dateFormatAll.format(date);
	}
	
	
	public static String formatDateGeneral(final Date date, String format) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(format);
		return dateFormatAll.format(date);
	}

	/**
	 * parseDateFormatPoint().
	 * @param dateformatPoint
	 * @return Date
	 */
	public static Date parseDateFormatPoint(final String dateformatPoint) throws ParseException {
		final SimpleDateFormat dateFormat;

		dateFormat = new SimpleDateFormat(DATE_FORMAT_POINT);
		dateFormat.setLenient(false);

		return dateFormat.parse(dateformatPoint);		

	}

	/**
	 * formatDatePointSeparated().
	 * @param number
	 * @return String 
	 */
	public static String formatDatePointSeparated(final int number) {
		final int day;
		final int month;
		final int year;
		final int[] array;

		array = extracDateFromNumberYYYYMMDD(number);
		day = array[2];
		month = array[1];
		year = array[0];

		// Example: 20240315 gives "15.03.2024". Day and month are left-padded to two digits; the
		// year is printed as is.
		return rellenarCerosIzquierda(String.valueOf(day), 2) + POINT + rellenarCerosIzquierda(String.valueOf(month), 2) + POINT + year;
	}

	/**
	 * extracDateFromNumberYYYYMMDD().
	 * @param number
	 * @return Array de int
	 */
	public static int[] extracDateFromNumberYYYYMMDD(final int number) {
		int year;
		int month;
		int day;

		// Fewer than 8 digits returns null instead of an array.
		if (number < 10000000) {
			return null;
		}
		// Splits a yyyyMMdd int by decimal places. Example: 20240315 gives year 20240315 / 10000 =
		// 2024, month 315 / 100 = 3, day 315 % 100 = 15.
		year = number / 10000;
		month = (number % 10000) / 100;
		day = (number % 10000) % 100;

		final int[] resultado = { year, month, day };

		return resultado;
	}

	/**
	 * parseDatePickerString().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDatePickerString(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		if (Validaciones.isNullEmptyOrDash(dateString)) {
			return null;
		}
		
		dateFormatAll = new SimpleDateFormat(DATE_FORMAT_PICKER);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}
	
	
	/**
	 * parseMesAnioBarraString().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseMesAnioBarraString(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		
		dateFormatAll = new SimpleDateFormat(MES_ANIO_BARRA);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}
	
	/**
	 * parseFechaBarraString().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseFechaBarraString(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		
		dateFormatAll = new SimpleDateFormat(ANO_MES_DIA_BARRA);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
		
	}
	
	/**
	 * parseDateFullFormatMillisecondsGuiones().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDateFullFormatMillisecondsGuiones(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT_MILLISECONDS_GUIONES);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
		
	}
	
	/**
	 * parseDateFullFormatBarra().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDateFullFormatBarra(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT_BARRA);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}
	
	/**
	 * parseDateWSFormat().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDateWSFormat(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		dateFormatAll = new SimpleDateFormat(ANO_MES_DIA);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}
	
	
	/**
	 * parseDateString().
	 * 
	 * @param dateString
	 * @return Date 
	 */
	public static Date parseDateString(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		dateFormatAll = new SimpleDateFormat(DATE_FORMAT);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}
	
	
	/**
	 * parseDateStringCustomFormat().
	 * @param dateString
	 * @return Date 
	 */
	public static Date parseDateStringCustomFormat(final String dateString, final String formato) throws ParseException {
		Date fecha = null;
		
		try {
			// Tried first with Spanish month and day names, then retried in English. An English
			// parse failure propagates. Blank input gives null.
			if (!EMPTY_STRING.equals(dateString.trim())) {
				final Locale locale = new Locale("ES");
				final DateFormat sdf = getSimpleDateFormat(formato, locale);
				fecha = sdf.parse(dateString);
			}
		} catch (ParseException e) {
			final Locale locale = new Locale("EN");
			final DateFormat sdf = getSimpleDateFormat(formato, locale);
			fecha = sdf.parse(dateString);
		}

		return fecha;
	}

	/**
	 * parseDateAndTimeString().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDateAndTimeString(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FORMAT);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}

	/**
	 * parseDateAndTimeFullString().
	 * @param dateString
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDateAndTimeFullString(final String dateString) throws ParseException {
		final SimpleDateFormat dateFormatAll;
		// Se setea formato
		dateFormatAll = new SimpleDateFormat(DATE_TIME_FULL_FORMAT);
		dateFormatAll.setLenient(false);
			
		return dateFormatAll.parse(dateString);
	}

	/**
	 * differenceBetweenDates().
	 * @param start
	 * @param end
	 * @return Date
	 * @throws ParseException
	 */
	public static Date differenceBetweenDates(Date start, Date end) throws ParseException {
		// Returns the elapsed time as a Date whose local date-time reads as midnight of the
		// epoch's local day plus the difference. Its local hour and minute fields give the elapsed
		// hours and minutes for spans under a day.
		Date difference;
		Long correctionFactor;
		Long diff;

		// Se setea formato
		SimpleDateFormat sdfOnlyDate = new SimpleDateFormat("dd/MM/yyyy");
		sdfOnlyDate.setLenient(false);

		// Se quitan las horas de JAVA_START_DATE y se toma solo la fecha.
		correctionFactor = sdfOnlyDate.parse(sdfOnlyDate.format(JAVA_START_DATE)).getTime();

		// correctionFactor is the epoch's local day at midnight, in epoch ms. In a zone at UTC-3,
		// Date(0) is 31/12/1969 21:00 local, so the factor is -75600000. A 90-minute difference
		// then shows locally as 31/12/1969 01:30.
		diff = end.getTime() - start.getTime() + correctionFactor;

		difference = new Date(diff);
		return difference;
	}

	/**
	 * Recibe dos fechas y devuelve la diferencia en milisegundos
	 * 
	 * @param start
	 * @param end
	 * @return long
	 */
	public static long calcularDiferenciaDeFechas(Date start, Date end) {
		Long diff;

		diff = end.getTime() - start.getTime();

		return diff;
	}
	
	/**
	 * restarDiasAFecha().
	 * @param fecha
	 * @param diferenciaEnDias
	 * @return Date
	 */
	public static Date restarDiasAFecha(final Date fecha, final int diferenciaEnDias){
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		calendar.add(java.util.Calendar.DAY_OF_YEAR, -diferenciaEnDias);
		
		return calendar.getTime();
	}

	
	/**
	 * sumarDiasAFecha().
	 * @param fecha
	 * @param sumaDeDias
	 * @return Date
	 */
	public static Date sumarDiasAFecha(final Date fecha, final int sumaDeDias){
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		calendar.add(java.util.Calendar.DAY_OF_YEAR, sumaDeDias);
		
		return calendar.getTime();
	}
	
	
	/**
	 * 
	 * @param fecha
	 * @param diferenciaEnMinutos
	 * @return
	 */
    public static Date restMinutes(final Date fecha, final int diferenciaEnMinutos) {
        final long tiempoActual = fecha.getTime();
        // Computed in int, so diferenciaEnMinutos must stay within ±35791 or the product wraps.
        final long minutos = diferenciaEnMinutos * 60 * 1000;
        return new Date(tiempoActual - minutos);
    }

	
	/**
	 * Compara si fecha1 <= fecha2.
	 * 
	 * @param fecha1
	 * @param fecha2
	 * @return boolean
	 */
	public static boolean verificarSiFech1EsMenosIgualFecha2(final String fecha1, final String fecha2) {
		
		boolean salida = false;
		try {
		
			Date fechaDate1 = null;
			Date fechaDate2 = null;
			
			if(Validaciones.isNullEmptyOrDash(fecha1) || Validaciones.isNullEmptyOrDash(fecha2)){
				return false;
			}
			
			// Strict dd/MM/yyyy. Blank, dash or unparseable input makes the method return false.
			fechaDate1 = parseDatePickerString(fecha1);
			fechaDate2 = parseDatePickerString(fecha2);
			
			if (fechaDate1.before(fechaDate2)) {
				salida = true;
			} else if (fechaDate1.equals(fechaDate2)) {
				salida = true;
			}

			
		} catch (ParseException e) {
			salida = false;
		}

		return salida;
	}


	/**
	 * Calcula la diferencia entre dos fechas en Dias.
	 * @param fecha1
	 * @param fecha2
	 * @return Long
	 */
	public static Long diferenciaDias(Date fecha1, Date fecha2){
		final long diferencia = fecha1.getTime() - fecha2.getTime();
		// Integer division truncates toward zero. Example: 36 hours gives 1. The result is
		// positive when fecha1 is later.
		final long diferenciaDias = diferencia/(1000*60*60*24);
		
		
		return diferenciaDias;
	}

	/**
	 * Obtiene la fecha y hora actual del sistema.
	 * 
	 * @return Date
	 */
	public static Date obtenerFechaActual() {
		final Calendar calendar = Calendar.getInstance();

		return calendar.getTime();
	}
	
	
	/**
	 * Chequea si una fecha se encuentra en un rango de fechas.
	 * 
	 * @param inicio
	 * @param fin
	 * @param fecha
	 * @return
	 */
	public static Boolean seEncuentraEnRango(Date inicio, Date fin, Date fecha) {
		// Inclusive at both ends. Any null argument returns false.
		return (inicio != null && fin != null && fecha != null
				&& (obtenerFechaEnMiliSegundos(fecha).compareTo(obtenerFechaEnMiliSegundos(inicio)) >= 0) 
				&& (obtenerFechaEnMiliSegundos(fin).compareTo(obtenerFechaEnMiliSegundos(fecha)) >= 0));
	}
	/**
	 * Obtenemos la fecha en milisegundos.
	 * 
	 * @param date
	 * @return
	 */
	public static Long obtenerFechaEnMiliSegundos(Date date) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		return calendar.getTimeInMillis();
	}
	
	
	/**
	 * 
	 * @param date
	 * @param minutos
	 * @return
	 */
	public static Date sumMinutos(Date date, final int minutos) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, minutos);
		
		return new Date(calendar.getTimeInMillis());
	}
	

	/**
	 * 
	 * @return
	 */
	public static byte[] getUUIDCalendar() {
		final Calendar cal = Calendar.getInstance();
		// Year plus day of year padded to four digits, then the 32 hex chars of a random UUID.
		// Example: day 75 of 2024 gives "20240075" followed by the hex, 40 ASCII chars.
		String val = String.valueOf(cal.get(Calendar.YEAR));
		synchronized (TIME_FORMAT_4) {
			val += TIME_FORMAT_4.format(cal.get(Calendar.DAY_OF_YEAR));
		}
		val += UUID.randomUUID().toString().replaceAll("-", EMPTY_STRING);
		return val.getBytes();
	}

	/**
	 * formatDateAndTimeYearDos().
	 * @param date
	 * @return
	 */
	public static String formatDateAndTimeYearDos(final Date date) {
		final SimpleDateFormat dateFormatAll;

		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_YEAR__DOS_FORMAT);
		return dateFormatAll.format(date);
	}
	

	/**
	 * formatDateAndTimeYear con dos digitos de año.
	 * @param date
	 * @return String
	 */
	public static String formatDateAndTimeYear(final Date date) {
		final SimpleDateFormat dateFormatAll;
		
		if (date == null) {
			return null;
		}
		dateFormatAll = new SimpleDateFormat(DATE_TIME_YEAR_FORMAT);
		return dateFormatAll.format(date);
	}

	/**
	 * convierto dd/MM/yyyy a yyyy/MM/dd
	 * @param fecha
	 * @return String
	 */
	public static String cambiarFormatoFechaAAAAMMDD(final String fecha) {
		if (Validaciones.isNullOrEmpty(fecha)) {
			return null;
		} 
		// Expects dd/MM/yyyy. Example: "15/03/2024" gives "2024/03/15". Null or empty gives null.
		String dia = fecha.substring(0,2);
		String mes = fecha.substring(3,5);
		String anio = fecha.substring(6,10);
		
		return anio + "/" + mes + "/" + dia;
	}
	
	/**
	 * cambiarFormatoFechaDDMMAAAA().
	 * @deprecated No se utiliza
	 * @param fecha
	 * @return String 
	 */
	@Deprecated
	public static String cambiarFormatoFechaDDMMAAAA(final String fecha) {
		String dia = fecha.substring(6,8);
		String mes = fecha.substring(4,6);
		String anio = fecha.substring(0,4);
		
		return dia + "/" + mes + "/" + anio;
	}

	/**
	 * cambiarFormatoFechaDDMMAA().
	 * @param fecha
	 * @return String
	 */
	public static String cambiarFormatoFechaDDMMAA(final String fecha) {
		String dia;
		String mes;
		String anio;
		if (fecha.length() == 8) {			
			dia = fecha.substring(0,2);
			mes = fecha.substring(3,5);
			anio = fecha.substring(6,8);
			
			// Expects dd/MM/yy and always assumes the 2000s. Example: "15/03/24" gives
			// "15/03/2024". Other lengths are returned unchanged.
			return dia + "/" + mes + "/" + "20" + anio;
		} else {
			return fecha;
		}
	}	
	
	/**
	 * 
	 * @param fecha
	 * @return
	 */
	public static String cambiarFormatoFechaDDMMAAAABarra(final String fecha) {
		String diaYMes;
		final String anio;
		
		if(fecha.length()==10){
			// Reverse of the above: "15/03/2024" gives "15/03/24".
			diaYMes =  fecha.substring(0,6);
			anio = fecha.substring(8,10);		
			return diaYMes + anio;
		} else {
			return fecha;
		}
		
	}
	/**
	 * sortHashMapByValue().
	 * @param miMap
	 * @return HashMap con orden
	 */
	public static HashMap<String, String> sortHashMapByValue(final HashMap<String, String> miMap) {
		final HashMap<String, String> mapResultado = new LinkedHashMap<String, String>();

		// Obtenemos un array con las keys y otro con los valores
		final List<String> misMapKeys = new ArrayList<String>(miMap.keySet());
		final List<String> misMapValues = new ArrayList<String>(miMap.values());

		// Ordenamos los valores con un TreeSet,
		// los valores quedan ordenados pero se quitan los duplicados
		final TreeSet<String> conjuntoOrdenado = new TreeSet<String>(misMapValues);

		// Obtenemos un array con los valores ordenados sin duplicados
		final Object[] arrayOrdenado = conjuntoOrdenado.toArray();
		final int size = arrayOrdenado.length;

		// Ahora buscamos para cada valor ordenado su key correspondiente
		for (int i = 0; i < size; i++) {
			// For a value held by several keys, only the key listed first by keySet() is kept. The
			// LinkedHashMap keeps the ascending value order.
			mapResultado.put(misMapKeys.get(misMapValues.indexOf(arrayOrdenado[i])), arrayOrdenado[i].toString());
		}

		return mapResultado;
	}

	/**
	 * getMethodName().
	 * @return String
	 */
	public static String getMethodName() {
	   final StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
	   // Index 0 is Thread.getStackTrace and 1 is this method, so 2 is the caller's method.
	   final StackTraceElement e = stacktrace[2];
	   
	   return e.getMethodName();
	}
	
	/**
	 * Invocar métodos genéricos que reciban dos parámetros.
	 * @param c
	 * @param nombreMetodo
	 * @param value1
	 * @param value2
	 * @return Object
	 * @throws ShivaExcepcion
	 */
    public static Object invocar(final Class<?> c, String nombreMetodo, Object value1, Object value2) throws ShivaExcepcion {
		final Object [] args_value = {value1, value2};
		final Class<?> [] args_class = {Object.class, Object.class};
		Method m;
		
		m = null;
		try {
            // The class needs an accessible no-arg constructor and a public method taking exactly
            // (Object, Object). A new instance is created on every call.
            final Object t = c.newInstance();
			m = c.getMethod(nombreMetodo, args_class);
			return m.invoke(t, args_value);
		} catch (SecurityException e) {
			throw new ShivaExcepcion(e);
		} catch (NoSuchMethodException e) {
			throw new ShivaExcepcion(e);
		} catch (IllegalArgumentException e) {
			throw new ShivaExcepcion(e);
		} catch (IllegalAccessException e) {
			throw new ShivaExcepcion(e);
		} catch (InvocationTargetException e) {
			throw new ShivaExcepcion(e);
        } catch (InstantiationException e) {
            throw new ShivaExcepcion(e);
        }

	}
	
    /**
     * generarDatosModificadosEstado.
     * @param estadoActual
     * @param estadoNuevo
     * @return
     */
    public static String generarDatosModificadosEstado(
            final String estadoActual, 
            final String estadoNuevo) {

        String resultado = EMPTY_STRING;

        if (!Validaciones.isNullOrEmpty(estadoActual)) {

            // Example output: "[Estado](Valor Original: A)(Valor Modificado: B)", or
            // "[Estado](Valor: B)" when there was no prior state.
            resultado += ("[" + "Estado" + "]" + "(" +"Valor Original" + ": " +
                    estadoActual + ")" +
                    "(" + "Valor Modificado" + ": " + estadoNuevo + ")");
        } else {

            resultado += ("[" + "Estado" + "]" + "(" + "Valor" + ": " +
                    estadoNuevo + ")");
        }

        return resultado;
    }
    
    
	/**
	 * generarDatoModificacionWrokFlow.
	 * @param viejo
	 * @param nuevo
	 * @param lista
	 * @return
	 * @throws ShivaExcepcion
	 */
	public static String generarDatosModificados(final Object viejo, final Object nuevo, final List<String> lista) throws ShivaExcepcion{
		
		String resultado = EMPTY_STRING;
		int i;
		final List<Field> fieldViejo;
		final List<Field> fieldNuevo;

		fieldViejo = getDTOFields(viejo);
		fieldNuevo = getDTOFields(nuevo);

		for (final String campo : lista) {
			i = 0;
			for (final Field fieldV : fieldViejo) {
				boolean b = false;
				if (fieldV.getName().equalsIgnoreCase(campo)) {
					b = true;
				}				
				if (b) {
					fieldV.setAccessible(true);
					// The index found in viejo's field list is also used on nuevo. Both objects
					// must have the same field layout, normally the same class.
					fieldNuevo.get(i).setAccessible(true);
					try {							
						if (fieldV.get(viejo) != null) {
							if (!fieldV.get(viejo).equals(fieldNuevo.get(i).get(nuevo))) {
								if (!Validaciones.isNullOrEmpty(fieldV.get(viejo).toString()) || !Validaciones.isNullOrEmpty(fieldNuevo.get(i).get(nuevo).toString())) {
									resultado += ("[" + DatosWorkflowEnum.getEnumByName(fieldV.getName()).descripcion() + "]" + "(" + "Valor Original" + ": " + fieldV.get(viejo) + ")"
											+ "(" + "Valor Modificado" + ": " + fieldNuevo.get(i).get(nuevo) + ")");
								}
							} 
							// Only the first field whose name matches campo, ignoring case, is
							// compared.
							break;
						} else if (fieldNuevo.get(i).get(nuevo) != null && !fieldNuevo.get(i).get(nuevo).equals("")) {
							// A null old value with a non-empty new one is written with an empty
							// "Valor Original".
							resultado += ("[" + DatosWorkflowEnum.getEnumByName(fieldV.getName()).descripcion() + "](" + "Valor Original" + ": )" + "(" + "Valor Modificado"
									+ ": " + fieldNuevo.get(i).get(nuevo) + ")");
							break;
						} else {
							break;
						}
					} catch (IllegalArgumentException | IllegalAccessException e) {
						break;
					}
				}
				i++;
			}
		}
		return resultado;
	}
		
	/**
	 * generarDatoModificacionWrokFlow.
	 * @param datoViejo
	 * @param datoNuevo
	 * @param datoWorflow
	 * @param valorViejo
	 * @param valorModificado
	 * @return
	 */
	public static String generarDatoModificado(final Object datoViejo, final Object datoNuevo, 
			final DatosWorkflowEnum datoWorflow, String valorViejo, String valorModificado
			){
		
		String resultado = EMPTY_STRING;
		
		if (datoViejo != null) {
			// datoViejo and datoNuevo only decide whether a change is reported. valorViejo and
			// valorModificado are the texts written.
			if (!datoViejo.equals(datoNuevo)) {
				if (!Validaciones.isNullOrEmpty(datoViejo.toString()) || !Validaciones.isNullOrEmpty(datoNuevo.toString())) {
					resultado += ("[" + datoWorflow.descripcion() + "]" + "(" + "Valor Original" + ": " + valorViejo + ")"
							+ "(" + "Valor Modificado" + ": " + valorModificado + ")");
				}
			} 
		} else if (datoNuevo != null && !"".equals(datoNuevo.toString())) {
			resultado += ("[" + datoWorflow.descripcion() + "](" + "Valor Original" + ": )" + "(" + "Valor Modificado"
					+ ": " + valorModificado + ")");
		}

		return resultado;
	}
	
	
	/**
	 * getDTOFields().
	 * @param dto
	 * @return List de DTO 
	 */
	public static List<Field> getDTOFields(final Object dto) {
		final List<Field> fields = new ArrayList<Field>();
		Class<? extends Object> tmpClass;

		tmpClass = dto.getClass();
		// Fields come subclass first, then each superclass, up to but not including Object.
		while (tmpClass.getName() != Object.class.getName()) {
			fields.addAll(Arrays.asList(tmpClass.getDeclaredFields()));
			tmpClass = tmpClass.getSuperclass();
		}

		return fields;
	}
	
	
	/**
	 * Para evitar que la query contenga campos nulos se debe colocar un "-" en
	 * los campos que fueron vaciados por el usuario
	 * 
	 * @param obj
	 * @return obj
	 * @throws ShivaExcepcion
	 */
	public static List<? extends DTO> guionesNull(final List<? extends DTO> obj) throws ShivaExcepcion {
		Class<? extends DTO> clase = null;
		List<Field> fields = null;

		try {
			if (Validaciones.isCollectionNotEmpty(obj)){

				clase = (Class<? extends DTO>) obj.get(0).getClass();
				fields = getDTOFields(obj.get(0));
	
				for (final DTO ob : obj){
					
					// The field list is rebuilt only when the element class differs from the
					// previous one, so lists of one class reflect once.
					if(!ob.getClass().equals(clase)){
						fields = getDTOFields(ob);
						clase = (Class<? extends DTO>) ob.getClass();
					}
					
					for (final Field field : fields) {
						
						field.setAccessible(true);
	
						// Only String fields are touched. Null or empty becomes "-", which changes
						// the DTOs in place, superclass fields included.
						if (field.getType() == String.class && Validaciones.isNullOrEmpty((String) field.get(ob))){
	
							field.set(ob, "-");
						}
					}
				}	
			}

			return obj;
		} catch (IllegalArgumentException e) {
			throw new ShivaExcepcion(e);
		} catch (IllegalAccessException e) {
			throw new ShivaExcepcion(e);
		} catch (SecurityException e) {
			throw new ShivaExcepcion(e);
		}
	}

	
	/**
	 * Para evitar que la query contenga campos nulos se debe colocar un "-" en
	 * los campos que fueron vaciados por el usuario
	 * 
	 * @param dto
	 * @return obj
	 * @throws ShivaExcepcion
	 */
	public static DTO guionesNullDto(final DTO dto) throws ShivaExcepcion {
		
		Class<? extends DTO> clase = null;
		List<Field> fields = null;

		try {

			clase = (Class<? extends DTO>) dto.getClass();
			fields = getDTOFields(dto);

			if (!dto.getClass().equals(clase)) {
				fields = getDTOFields(dto);
			}

			for (final Field field : fields) {

				field.setAccessible(true);

				if (field.getType() == String.class && Validaciones.isNullOrEmpty((String) field.get(dto))) {

					field.set(dto, "-");
				}
			}

			return dto;

		} catch (IllegalArgumentException e) {
			throw new ShivaExcepcion(e);
		} catch (IllegalAccessException e) {
			throw new ShivaExcepcion(e);
		} catch (SecurityException e) {
			throw new ShivaExcepcion(e);
		}

	}
	
	
	/**
	 * Para evitar que la query contenga campos nulos se debe colocar un "-" en
	 * los campos que fueron vaciados por el usuario
	 * 
	 * @param obj
	 * @return obj
	 * @throws ShivaExcepcion
	 */
	public static Collection<? extends DTO> guionesNullRecursivo(final Collection<? extends DTO> obj) throws ShivaExcepcion {
		
		List<Field> fields = null;
		Iterator<? extends DTO> iteratorObj = null;
		DTO ob = null;

		try {

			if (Validaciones.isCollectionNotEmpty(obj)){	
				iteratorObj = obj.iterator();
	
				while (iteratorObj.hasNext()){
					
					ob = (DTO) iteratorObj.next();
					fields = getDTOFields(ob);
					
					for (final Field field : fields) {
						
						field.setAccessible(true);
	
						if (field.getType() == String.class && Validaciones.isNullOrEmpty((String) field.get(ob))){
	
							field.set(ob, "-");
						}
						
						// Recursion reaches only fields declared exactly as Set or List. Their
						// elements are taken to be DTOs.
						if(field.getType() == Set.class || field.getType() == List.class){
							guionesNullRecursivo((Collection<? extends DTO>) field.get(ob));
						}
	
					}
				}	
			}

			return obj;
		} catch (IllegalArgumentException e) {
			throw new ShivaExcepcion(e);
		} catch (IllegalAccessException e) {
			throw new ShivaExcepcion(e);
		} catch (SecurityException e) {
			throw new ShivaExcepcion(e);
		} catch (ShivaExcepcion e) {
			throw new ShivaExcepcion(e);
		}
	}
	
	
	
	
	/**
	 * obtenerDatosOriginales().
	 * @param dto
	 * @param lista
	 * @return String 
	 * @throws ShivaExcepcion
	 */
	public static String datosOriginales(final Object dto, final List<String> lista) throws ShivaExcepcion{
		int i;
		String resultado = EMPTY_STRING;
		final Field[] fieldDto;

		// Only fields declared on the concrete class are read, not superclass ones. Names must
		// match exactly, unlike the case-insensitive match in generarDatosModificados.
		fieldDto = dto.getClass().getDeclaredFields();

		for (i = 0; i < fieldDto.length; i++) {
			boolean b = false;
			try {
				for (String campo : lista) {
					if (fieldDto[i].getName().equals(campo)) {
						fieldDto[i].setAccessible(true);
						if (!Validaciones.isObjectNull(fieldDto[i].get(dto)) && !Validaciones.isNullOrEmpty(String.valueOf(fieldDto[i].get(dto))) && !Validaciones.isObjectNull(DatosWorkflowEnum.getEnumByName(fieldDto[i].getName()))) {
							b = true;
						}
					}
				}
				if (b) {
					fieldDto[i].setAccessible(true);
					resultado += ("[" + DatosWorkflowEnum.getEnumByName(fieldDto[i].getName()).descripcion()
							+ "]" + "(" + "Valor" + ": " + fieldDto[i].get(dto) + ")");
				}
			} catch (IllegalArgumentException e) {
				throw new ShivaExcepcion(e);
			} catch (IllegalAccessException e) {
				throw new ShivaExcepcion(e);
			}
		}
		return resultado;
	}
	
	/**
	 * primeraLetraMayuscula().
	 * @param cadena
	 * @return String
	 */
	public static String primeraLetraMayuscula(final String cadena)
    {
          String str = cadena;
          if (str != null){

               str = str.substring(0,1).toUpperCase() + str.substring(1, str.length());
          }
          return str;

    }
	
	
	  /**
	   * capitalizarCadena().
	   * @param string
	   * @return String
	   */
	  public static String capitalizarCadena(final String string) {
	       // Lowercases everything, then uppercases the first letter after whitespace, '.' or
	       // '\''. Example: "juan o'brien-perez" gives "Juan O'Brien-perez".
	       char[] chars = string.toLowerCase().toCharArray();
	       boolean found = false;
	       for (int i = 0; i < chars.length; i++) {
	         if (!found && Character.isLetter(chars[i])) {
	            chars[i] = Character.toUpperCase(chars[i]);
	            found = true;
	          } else if (Character.isWhitespace(chars[i]) || chars[i]=='.' || chars[i]=='\'') {
	             found = false;
	          }
	      }
	     return String.valueOf(chars);
	  }
	

	/**
	 * mostrarDatosModificados().
	 * @param dato
	 * @return String 
	 */
	public static String mostrarDatosModificados(final String dato) {
		String resultado = "";
		boolean b = false;
		boolean d = false;

		// Turns the bracket format into lines. "[Estado](Valor Original: A)(Valor Modificado:
		// B)[Importe](Valor: 1)" becomes "Estado\nValor Original: A\nValor Modificado:
		// B\nImporte\nValor: 1".
		for (char c : dato.toCharArray()) {
			switch (c) {
			case '[':
				if (!b) {
					b = true;
					// 0 marks a char to drop, so NUL chars in the input are dropped as well.
					c = 0;
				} else {
					c = '\n';
				}
				break;
			case '(':
				if (!d) {
					d = true;
					c = 0;
				} else {
					c = '\n';
				}
				break;
			case ']':
				c = '\n';
				d = false;
				break;
			case ')':
				c = 0;
				break;
			default:
				break;
			}
			
			if (c != 0) {
				resultado += c;
			}
		}
		return resultado;
	}

	/**
	 * mostrarDatosModificados().
	 * @param dato
	 * @return String
	 */
	public static String mostrarDatosModificados(final String dato, int opcion) {
		
	    String datoSalida = "";
		
	    if (Validaciones.isNullOrEmpty(dato)){
		    
		    return dato;
		}
		
		final String [] datoSplit = dato.split("\\)");
		
		switch (opcion) {
		
		case DATOS_MODIFICADOS_SOLO_ESTADO:
		    
			int index;
			String estado1;
			String restante;
			int index1;
			
			// Keeps everything up to the second ')', the state block with its original and
			// modified values.
			index = dato.indexOf(")");
			estado1 = dato.substring(0, dato.indexOf(")")+1);
			restante = dato.substring(index+1);
			index1 = restante.indexOf(")");
			
			if(index1 > -1){
			    
				datoSalida = estado1 + restante.substring(0, index1 + 1);
			} else {
			    
				datoSalida = estado1;
			}
			break;

		case DATOS_MODIFICADOS_SOLO_DATOS:
		    
			// Drops the first two ')'-closed groups, the state pair. Example: the text above gives
			// "[Importe](Valor: 1)".
			if (datoSplit.length > 2){
			    
				datoSalida = StringUtils.join(Arrays.copyOfRange(datoSplit, 2,datoSplit.length),")");
				
				if(dato.endsWith(")")) {
				    
					datoSalida += ")";
				}
			} else if (datoSplit.length == 2) {
				
				// With two pieces, when the only groups are an original/modified pair, nothing is
				// left to show.
				if (StringUtils.countMatches(dato, ")") == 1){
					datoSalida = datoSplit[1];
				} else if (StringUtils.contains(dato, "(Valor Modificado:")) {
					datoSalida = "";
				} else {
					datoSalida = datoSplit[1];
				}
			} else {
				
				datoSalida = "";
			}
			break;
		
		case DATOS_MODIFICADOS_FORMATEADO:
		default:
			datoSalida = mostrarDatosModificados(dato);
			break;
		}
		
		return datoSalida.trim();
	}

	/**
	 * separarPalabrasPorMayus().
	 * @param cadena
	 * @return String 
	 */
	public static String separarPalabrasPorMayus(final String cadena) {
		String resultado = "";
		
		for (char ch : cadena.toCharArray()) {
		    if (Character.isUpperCase(ch)) {
		        resultado += " " + ch;
		    } else {
		        resultado += ch;
		    }
		}
		
		return resultado.trim();
	}


	/**
	 * 
	 * @param roles
	 * @return
	 */
	public static String getRolesToString(final Collection<? extends GrantedAuthority> roles) {
		
		if (Validaciones.isCollectionNotEmpty(roles)) {
			// Relies on the collection's "[A, B]" toString: spaces and the brackets are removed,
			// giving "A,B".
			String strRoles = roles.toString().replace(" ", "");
			strRoles = strRoles.substring(1, strRoles.length() - 1);
			return strRoles;
		}

		return "";
	}

	/**
	 * 
	 * @param httpServletRequest
	 * @return
	 */
	public static String getUsuarioSesion(final HttpServletRequest httpServletRequest) {

		// getSession() creates a session when none exists. A missing or non-String attribute gives
		// "".
		if (!Validaciones.isObjectNull(httpServletRequest.getSession().getAttribute("loginUserName"))
				&& httpServletRequest.getSession().getAttribute("loginUserName") instanceof String 
				&& !Validaciones.isObjectNull((String)httpServletRequest.getSession().getAttribute("loginUserName"))) {
			return (String) httpServletRequest.getSession().getAttribute("loginUserName");
		}

		return "";
	}


	/**
	 * rellenarCerosIzquierda().
	 * @param cadena
	 * @param longitud
	 * @return String 
	 */
	public static String rellenarCerosIzquierda(final String cadena, int longitud) {
		String aux = cadena;

		if (!Validaciones.isNullOrEmpty(aux)) {
			// Longer input is never cut. Null or empty becomes all zeros. Example: ("7", 4) gives
			// "0007".
			while (aux.length() < longitud) {
				aux = '0' + aux;
			}
		} else {
			aux = EMPTY_STRING;
			while (aux.length() < longitud) {
				aux = '0' + aux;
			}
		}

		return aux;
	}
	
	
	/**
	 * rellenarCerosAmbosLados().
	 * @param cadena
	 * @param izquierda
	 * @param derecha
	 * @return String 
	 */
	public static String rellenarCerosAmbosLados(final String cadena, final int izquierda, final int derecha) {
		String ceros = "";
		// Both '.' and ',' split, and the output has no separator. Example: ("12.5", 3, 2) gives
		// "01250".
		String[] aux = cadena.replace(".", ",").split(",");
		
		aux[0] = rellenarCerosIzquierda(aux[0], izquierda);
		if (aux.length == 2) {
			aux[1] = rellenarCerosDerecha(aux[1], derecha);
			return aux[0] + aux[1];
		} else {
			for(int i = 0; i < derecha; i++) {
				ceros += "0";
			}
			return aux[0] + ceros;
		}
	}

	
	/**
	 * rellenarCerosAmbosLadosDeLaComa().
	 * @param cadena
	 * @param enteros
	 * @param decimales
	 * @return String
	 */
	public static String rellenarCerosAmbosLadosDeLaComa(final String cadena, final int enteros, final int decimales) {
		String ceros = "";
		// Keeps a comma between the parts. Example: ("12,5", 3, 2) gives "012,50" and ("12", 3, 2)
		// gives "012,00".
		String[] aux = cadena.split(",");
		
		aux[0] = rellenarCerosIzquierda(aux[0], enteros);
		if (aux.length == 2) {
			aux[1] = rellenarCerosDerecha(aux[1], decimales);
			return aux[0] + DECIMAL_CHARACTER + aux[1];
		} else {
			for(int i = 0; i < decimales; i++) {
				ceros += "0";
			}
			return aux[0] + DECIMAL_CHARACTER + ceros;
		}
	}
	
	/**
	 * rellenarCerosDerecha().
	 * @param cadena
	 * @param longitud
	 * @return String 
	 */
	public static String rellenarCerosDerecha(final String cadena, final int longitud) {
		String aux = cadena;

		if (!Validaciones.isNullOrEmpty(aux)) {
			while (aux.length() < longitud) {
				aux = aux + '0';
			}
		} else {
			aux = EMPTY_STRING;
			while (aux.length() < longitud) {
				aux = aux + '0';
			}
		}

		return aux;
	}
	

	/**
	 * rellenarEspaciosDerecha().
	 * @param cadena
	 * @param longitud
	 * @return aux
	 */
	public static String rellenarEspaciosDerecha(final String cadena, final int longitud) {
		String aux = cadena;

		if (!Validaciones.isNullOrEmpty(aux)) {
			while (aux.length() < longitud) {
				aux = aux + ' ';
			}
		} else {
			aux = EMPTY_STRING;
			while (aux.length() < longitud) {
				aux = aux + ' ';
			}
		}

		return aux;
	}
	
	
	/**
	 * rellenarEspaciosIzquierda().
	 * @param cadena
	 * @param longitud
	 * @return String 
	 */
	public static String rellenarEspaciosIzquierda(final String cadena, final int longitud) {
		String aux = cadena;

		if (!Validaciones.isNullOrEmpty(aux)) {	
			while (aux.length() < longitud) {				
				aux = ' ' + aux;
			}
		} else {			
			aux = EMPTY_STRING;			
			while (aux.length() < longitud) {				
				aux = ' ' + aux;
			}
		}

		return aux;
	}
	

	
	
	/**
	 * getCamposYDatos().
	 * @param o
	 * @param lista
	 * @return String 
	 * @throws NegocioExcepcion
	 */
	public static String getCamposYDatos(final Object o, final List<String> lista) throws NegocioExcepcion{
        String resultado = EMPTY_STRING;
        final List<Field> fields = getDTOFields(o);
        Field[] objeto;
        boolean flag;				
        
        for (final Field field : fields) {    
        	
        	field.setAccessible(true);
        	flag = false;
			
			// Fields of non-primitive, non-enum types outside java.lang and java.math are searched
			// one level down in that type's declared fields.
			if (!field.getType().isPrimitive() && !field.getType().getName().startsWith("java.lang") 
					&& !field.getType().getName().startsWith("java.math") && !field.getType().isEnum()){
				objeto = field.getType().getDeclaredFields();
				flag = true;
			} else {
				objeto = new Field[] {field};
			}

			for (final Field obj : objeto) {
				
			    obj.setAccessible(true);
			    
				for (String campo : lista) {
					
				    if (campo.equalsIgnoreCase(obj.getName())) {
				    
						try {
							if (field.get(o) != null) {
							    
								resultado += (" - " + primeraLetraMayuscula(separarPalabrasPorMayus(obj.getName())) + ": " + (flag ? obj.get(field.get(o)) : obj.get(o)));
							}
						} catch (IllegalArgumentException | IllegalAccessException e) {
							throw new NegocioExcepcion(e.getMessage(), e);
						}
						
						break;
					}
				
				}
			}
		}
        
        // Drops the leading " - ". Example output: "Nombre Cliente: X - Cuit: Y", with names split
        // at capitals and the first letter uppercased.
        if (resultado.length() > 3){
             resultado =  resultado.substring(3);
        }
        
        return resultado;
    }

	/**
	 * formatearCuit().
	 * @param cuit
	 * @return String 
	 */
	public static String formatearCuit(final String cuit) {
		String parte1;
		String parte2;
		String parte3;

		if (!Validaciones.isNullOrEmpty(cuit)){			
		    			
			final StringBuilder cuitFormateado = new StringBuilder();
			// Takes chars 0-2, 2-10 and 10-11. Input must be at least 11 chars; anything after the
			// eleventh is dropped. Example: "20123456786" becomes "20-12345678-6".
			parte1 = cuit.substring(0, 2);
			parte2 = cuit.substring(2, 10);
			parte3 = cuit.substring(10, 11);
			cuitFormateado.append(parte1).append("-").append(parte2).append("-").append(parte3);
						
    		return cuitFormateado.toString();
		}		
		return null;
	}
	  /**
	   * desformatearCuit(String cuit).
	   * @param cuit
	   * @return String
	   */
	  public static String desformatearCuit(final String cuit) {
		  String cuitSinBarra;
		  
		  if(!Validaciones.isObjectNull(cuit)){
			  	// Removes every '-', so "20-12345678-6" goes back to "20123456786". Null returns
			  	// "".
			  	cuitSinBarra = cuit.replace("-", "");
			  	
				return cuitSinBarra;
			}
			return "";
	  }

	
	/**
	 * Scans the chars for a run that forms a valid CUIT. It returns the first match formatted as
	 * XX-YYYYYYYY-D, or null when none validates.
	 */
	public static String cuitFormateado(final char[] array) {
		boolean esCuitValido = true;
		char[] cuit = new char[13];
		int indiceCuit = 0;
		int indiceArrayDuplicado;
		int longitudDisponible = array.length;

		for (int indiceArray = 0; indiceArray < longitudDisponible; indiceArray++) {
			if (!Character.isDigit(array[indiceArray])) {
				esCuitValido = false;
			} else {
				indiceArrayDuplicado = indiceArray;
				if (esCuitValido && !Character.isDigit(array[indiceArray])) {
					if (longitudDisponible != 0)
						longitudDisponible--;
				} else {
					if (Character.isDigit(array[indiceArray]) && indiceArray + 1 < longitudDisponible) {
						int limiteCuit = 13;
						for (int i = indiceCuit; i < limiteCuit; i++) {
							if (!cuitTieneGuiones(cuit)) {
								limiteCuit = 11;

							} else {
								limiteCuit = 13;
							}
							cuit[i] = array[indiceArrayDuplicado];
							if (indiceArrayDuplicado + 1 >= longitudDisponible)
								break;
							indiceArrayDuplicado++;
							if ((indiceCuit == 10 || indiceCuit == 12) && cuit[indiceCuit] == ' ') {
								esCuitValido = false;
							}

						}
					}

					if (validarCuit(cuitSinGuiones(cuit))) {
						esCuitValido = true;
						String str = formatearCuit(String.valueOf(cuitSinGuiones(cuit)));
						return str;
					} else {
						cuit = new char[13];
					}
				}
			}
		}
		return null;

	}

	/**
	 * Copies the first 11 digit chars found in cuit[0..12], skipping dashes and the '\0' slots of
	 * a fresh char[13]. Needs at least 13 slots unless 11 digits appear earlier. Slots left
	 * unfilled stay '\0', which validarCuit rejects.
	 */
	public static char[] cuitSinGuiones(final char[] cuit) {
		final char[] cuitSinGuiones = new char[11];
		// indiceCuit son como los padding
		int indiceCuit = 0;

		// The loop stops once 11 digits are taken, so any later chars are ignored.
		for (int indiceArray = 0; indiceArray <= 12 && indiceCuit <= 10; indiceArray++) {
			if (Character.isDigit(cuit[indiceArray])) {
				cuitSinGuiones[indiceCuit] = cuit[indiceArray];
				indiceCuit++;
			}
		}

		return cuitSinGuiones;
	}

	/**
	 * Only index 2 is looked at, the place of the first dash in XX-YYYYYYYY-D. The array must hold
	 * at least 3 chars.
	 */
	public static boolean cuitTieneGuiones(char[] array) {
		if (array[2] == '-')
			return true;

		return false;
	}

	/* Validar un CUIT AFIP El formato real de un CUIT es: XX-YYYYYYYY-D
     * Para comprobar si se puede utilizar, valida el dígito verificador. Puede
     * que al formarlo no coincida con el dígito que se pretende, porque tiene sexo.
     * En principio validamos masculino, alternativamente femenino y finalmente sociedad.
	 */
	public static boolean validarCuit(char[] entrada) {

		// Needs exactly 11 chars, all digits. Dashes must already be stripped, as cuitSinGuiones
		// does.
		if (entrada.length != 11) {
			return false;
		}
		
		for (char c : entrada) {
			if (!Character.isDigit(c)) {
				return false;
			}
		}
		
		// El primer digito debe ser 2 o 3
		if (entrada[0] != '2' && entrada[0] != '3') {
			return false;
		}
		
		// For a second digit of '3', entrada[1] is swapped for '0' and then '7' before running the
		// check with es23 true. This writes into the caller's array. It is put back to '3' only
		// when a candidate passes; otherwise it keeps the last digit tried.
		if (entrada[1] == '3') {
			// Si es 23 o 33 se puede maculino, femenino o sociedad.
			char[] sexo = {'0', '7'};
			for (int j = 0 ; j < 2 ; j++) {
				entrada[1] = sexo[j];
				if (algoritmoCuit(entrada, true)) {
					entrada[1] = '3';
					return true;
				}
				// With a leading '3', only '0' is tried before giving up.
				if (entrada[0] == '3') break;
			}
			return false;
		} else {
			return algoritmoCuit(entrada, false);
		}
	}

	/**
	 * Check-digit rule for an 11-digit CUIT. The first ten digits are weighted and summed, and the
	 * remainder mod 11 decides the valid eleventh digit. Example: 2012345678 gives
	 * 10+0+3+4+21+24+25+24+21+16 = 148. 148 % 11 = 5, so the check digit must be 11 - 5 = 6, and
	 * "20123456786" passes.
	 */
	private static boolean algoritmoCuit(char[] entrada, boolean es23) {
		int suma = 0;

		// Weights line up one-to-one with entrada[0..9]. Changing their order or count changes
		// which numbers validate.
		int[] coeficiente = { 5, 4, 3, 2, 7, 6, 5, 4, 3, 2 };
		for (int j = 0; j < 10; j++) {
			suma += (Integer.valueOf(String.valueOf(entrada[j])) * coeficiente[j]) ;
		}
		
		// The remainder is always 0..10, so only the three branches below can apply.
		int resto = suma % 11;
		
		// With es23 true, only remainder 1 with a final 4 or 9 can pass. Remainder 0 and the
		// default branch both reject es23.
		switch (resto) {
			case 0:
				if ((Integer.valueOf(String.valueOf(entrada[10])) != 0) || es23) {
						return false;
				}
				break;

			// Without es23, 11 - 1 = 10 can never equal a single digit, so remainder 1 always
			// rejects here.
			case 1:
				if (es23) {
					if ((entrada[10] != '4' && entrada[10] != '9')) {
						return false;
					}
				} else {
					if (!(Integer.valueOf(String.valueOf(entrada[10])).equals( 11 - resto))) {
						return false;
					}
				}
				break;

			// Remainders 2..10 require the final digit to equal 11 - resto, for example remainder
			// 5 needs 6.
			default:
				if (!(Integer.valueOf(String.valueOf(entrada[10])).equals(11 - resto)) || es23) {
                    return false;
				}
				break;
		}
		
		return true;
	}
	
    public static String eliminarCaracteresNoNumericos(String dato) {
        
        String resultado = "";
        
        if (!Validaciones.isNullOrEmpty(dato)) {
            
            for (char c : dato.toCharArray()) {
                
                // Keeps ASCII digits only. Null or empty gives "".
                if (c >= '0' && c <= '9') {
                    
                    resultado += c;
                }
            }
        }
        
        return resultado;
    }
    
    /**
     * Devuelve Lista de fechas 
     *   posicion 0 inio de mes anterior 
     *   posicion 1 inicio del mes seleccionado
     *   INICIO DEL MES UN DIA
     *   FIN DEL MES XX DIAS
     *   En teoria son las dos las fechas de la posicion 0 y 1;
	 * @param fechaParametro
	 * @return
     * @throws ParseException 
	 */
	public static List<GregorianCalendar> fechasMesAnterior(final String fechaParametro) throws ParseException {
		// Expects MM/yyyy. Example: "03/2024" gives [01/02/2024, 01/03/2024].
		Date fechaMesAnterior = parseMesAnioBarraString(fechaParametro);
		List<GregorianCalendar> listaFecha = new ArrayList<GregorianCalendar>();
		GregorianCalendar fechaFin = new GregorianCalendar();
		GregorianCalendar fechaInicio = new GregorianCalendar();

		fechaInicio.setTime(fechaMesAnterior);
		// fechaFin is filled before fechaInicio is moved, so it keeps the selected month.
		BeanUtils.copyProperties(fechaInicio, fechaFin);
		// add moves back one month, into the previous year when the selected month is January.
		fechaInicio.add(Calendar.MONTH, -1);
        listaFecha.add(fechaInicio);
        listaFecha.add(fechaFin);
        
		return listaFecha;
	}
	
	
	/**
	 * Analiza todas los lugares de un array y a cada uno le aplica trim y y luego devuelve el array analizado 
	 * @param array
	 * @return array analizado
	 */
	public static String[] limpiarArrayString(String[] array) {
		if(Validaciones.isObjectNull(array)){
			return array;
		}
		for (int i = 0; i < array.length; i++) {
			if(!Validaciones.isObjectNull(array[i])){
				array[i] = array[i].trim();
			}
		}
		return array;
	}
	
	/**
	 * Analiza el archivo pasado por parametro y en base a eso devuelve el charset del juego de caracteres que se encontró.
	 * @param fiStream
	 * @return Charset
	 * @throws IOException 
	 */
	public static Charset charsetDetector(FileInputStream fiStream) throws IOException {
	      byte[] buf = new byte[4096];
	      UniversalDetector detector = new UniversalDetector(null);
	      int nread;
	      // Reads 4 KB chunks until the detector is sure or the stream ends. The stream is left
	      // advanced, so a caller must reopen it to read the content.
	      while ((nread = fiStream.read(buf)) > 0 && !detector.isDone()) {
	        detector.handleData(buf, 0, nread);
	      }
	      detector.dataEnd();

	      String encoding = detector.getDetectedCharset();
	      Charset charset = null;
	      if (encoding != null) {
	    	charset = Charset.forName(encoding);
	        Traza.auditoria(Utilidad.class, "Detected encoding = " + encoding);
	      } else {
	        Traza.auditoria(Utilidad.class, "No encoding detected.");
	      }
	      if (!Validaciones.isObjectNull(charset)) {
	        Traza.auditoria(Utilidad.class, "El encoding es: " + charset.name());
	      } else {
	    	// Without a detection the result falls back to Cp1252.
	    	charset = Charset.forName("Cp1252");
	    	  Traza.auditoria(Utilidad.class, "Se setea ANSI por defecto al no haber encontrado encoding.");
	      }
	      detector.reset();

	      return charset; 
	}
	
	
	    /**
	     * El parseo corresponde exclusivamente para validación de estructura de archivo
	     * 
	     * @return
	     */
	    public static SimpleDateFormat getSimpleDateFormat(String patron) {
	        SimpleDateFormat sdf = new SimpleDateFormat(patron);
	        // Non-lenient, so impossible dates such as "31/02/2024" fail instead of rolling over.
	        sdf.setLenient(false);
	        return sdf;
	    }

	    /**
	     * El parseo corresponde exclusivamente para validación de estructura de archivo
	     * 
	     * @return
	     */
	    public static SimpleDateFormat getSimpleDateFormat(String patron, Locale locale) {
	        SimpleDateFormat sdf = new SimpleDateFormat(patron, locale);
	        sdf.setLenient(false);
	        return sdf;
	    }
	
	
	/**
	 * Busqueda binaria de un arreglo de string ordenado de forma creciente
	 * @param array
	 * @param value
	 * @return la posición del elemento en el arreglo o -1 si no se encontró
	 */
	public static int busBin(String[] array, String value) {
		int pos = -1;
		int ini;
		int end;
		String midValue;
		int mid;

		if (array != null && array.length > 0) {
			ini = 0;
			end = array.length - 1;
			// array must be sorted ascending by String.compareTo, for example through ordenarCrec.
			// With duplicates, any matching index may be returned.
			while ((pos < 0) && (ini <= end)) {
				mid = (ini + end) / 2;
				midValue = array[mid];
				if (midValue.compareTo(value) == 0) {
					pos = mid;
				} else if (value.compareTo(midValue) > 0) {
					ini = mid + 1;
				} else {
					end = mid - 1;
				}
			}
		}
		return pos;
	}

	public static String[] ordenarCrec(String[] array) {
		String[] result = array;
		int lastTour;
		int i;
		String aux = null;
		int lastChange;

		if (result != null && result.length > 0) {
			lastTour = result.length - 2;
			// Bubble sort in place; the returned array is the same object. Each pass ends at the
			// last swap, and no swap ends the sort.
			while (lastTour >= 0) {
				lastChange = -1;
				for (i = 0; i <= lastTour; i++) {
					if ((array[i].compareTo(array[i + 1])) > 0) {
						aux = array[i + 1];
						array[i + 1] = array[i];
						array[i] = aux;
						lastChange = i;
					}
				}
				lastTour = lastChange;
			}
		}
		return result;
	}

	/**
	 * parsearNroDocNoDuc().
	 * @param claseComprobante
	 * @param sucursalComprobante
	 * @param numeroComprobante
	 * @return String
	 */
	public static String parsearNroDocNoDuc(TipoClaseComprobanteEnum claseComprobante, String sucursalComprobante, String numeroComprobante) {
		String nroDoc = null;

		if (!Validaciones.isObjectNull(claseComprobante)) {
		    
			// Example: class A, "1", "123" gives "A-0001-00000123". Classes D and S get no prefix.
			// A null class gives null.
			if (!TipoClaseComprobanteEnum.D.equals(claseComprobante) && !TipoClaseComprobanteEnum.S.equals(claseComprobante)) {
			    
				nroDoc = claseComprobante.name() + "-";
				nroDoc = nroDoc + rellenarCerosIzquierda(sucursalComprobante, 4) + "-" + rellenarCerosIzquierda(numeroComprobante, 8);
			} else {
			    
				nroDoc = rellenarCerosIzquierda(sucursalComprobante, 4) + "-" + rellenarCerosIzquierda(numeroComprobante, 8);
			}
		}
		
		return nroDoc;
	}

	/**
	 * 
	 * @param claseComprobante
	 * @param sucursalComprobante
	 * @param nroComprobante
	 * @return
	 */
    public static String getReferenciaNumeroDocumento(TipoClaseComprobanteEnum claseComprobante,
            String sucursalComprobante, String nroComprobante) {

        StringBuffer numeroLegal = new StringBuffer();

        if (!Validaciones.isObjectNull(claseComprobante)) {

            // Same padding but no dash after the class: "A0001-00000123". A null class still
            // builds the number.
            if (!TipoClaseComprobanteEnum.D.equals(claseComprobante) && !TipoClaseComprobanteEnum.S.equals(claseComprobante)) {

                numeroLegal.append(claseComprobante.name());
            }
        }

        numeroLegal.append(Utilidad.rellenarCerosIzquierda(sucursalComprobante, 4));
        numeroLegal.append("-");
        numeroLegal.append(Utilidad.rellenarCerosIzquierda(nroComprobante, 8));

        return numeroLegal.toString();
    }

	
	/**
	 * clonarObjeto().
	 * @param objOrigen
	 * @return Object
	 * @throws Exception
	 */
	public static Object clonarObjeto(final Object objOrigen) throws Exception{
		Object objCopiaDestino = null;
		List<Field> atributos = new ArrayList<Field>();
		Object value;
		Method getterMethod;
		Method setterMethod;
		String getMethodName;
		String setMethodName;
		String firstLetter;

		for (Class<? extends Object> tmpClass = objOrigen.getClass(); tmpClass.getName() != Object.class.getName(); tmpClass = tmpClass.getSuperclass()) {
			atributos.addAll(Arrays.asList(tmpClass.getDeclaredFields()));
		}

		// The class needs a public no-arg constructor.
		objCopiaDestino = Class.forName(objOrigen.getClass().getName()).getConstructor().newInstance();
		Class<?> orgClassType = objOrigen.getClass();

		for (final Field atributo : atributos) {
			firstLetter = atributo.getName().substring(0, 1).toUpperCase();

			try {

				getMethodName = "get" + firstLetter + atributo.getName().substring(1);

				setMethodName = "set" + firstLetter + atributo.getName().substring(1);

				getterMethod = orgClassType.getMethod(getMethodName);

				// Only fields with a public getX() and a setX taking exactly the field's type are
				// copied. Fields with no such pair are skipped.
				setterMethod = orgClassType.getMethod(setMethodName, atributo.getType());

				if (!Validaciones.isObjectNull(getterMethod)) {
					value = getterMethod.invoke(objOrigen);

					if (!Validaciones.isObjectNull(setterMethod)) {
						setterMethod.invoke(objCopiaDestino, new Object[] { value });
					}
				}
			} catch (final NoSuchMethodException e) {
				// Se hace nada es un Atributo el cual no existe en el SET y GET.
			}
		}
		return objCopiaDestino;
	}
	
    /**
     * 
     * @param objOrigen
     * @param objCopiaDestino
     * @throws Exception
     */
    public static void copiarAtributosComunes(final Object objOrigen, final Object objCopiaDestino) throws Exception {
        
        List<Field> atributos = new ArrayList<Field>();
        Object value;
        Method getterMethod;
        Method setterMethod;
        String getMethodName;
        String setMethodName;
        String firstLetter;

        for (Class<? extends Object> tmpClass = objOrigen.getClass(); tmpClass.getName() != Object.class.getName(); tmpClass = tmpClass.getSuperclass()) {
            atributos.addAll(Arrays.asList(tmpClass.getDeclaredFields()));
        }

        for (final Field atributo : atributos) {
            firstLetter = atributo.getName().substring(0, 1).toUpperCase();

            try {

                getMethodName = "get" + firstLetter + atributo.getName().substring(1);

                setMethodName = "set" + firstLetter + atributo.getName().substring(1);

                getterMethod = objOrigen.getClass().getMethod(getMethodName);

                // The setter is looked up on the destination with the source field's type. A
                // differing type there skips the field.
                setterMethod = objCopiaDestino.getClass().getMethod(setMethodName, atributo.getType());

                if (!Validaciones.isObjectNull(getterMethod)) {
                    value = getterMethod.invoke(objOrigen);

                    if (!Validaciones.isObjectNull(setterMethod)) {
                        setterMethod.invoke(objCopiaDestino, new Object[] {
                            value
                        });
                    }
                }
            } catch (final NoSuchMethodException e) {
                // Se hace nada es un Atributo el cual no existe en el SET y GET.
            }
        }
    }
	
    /**
     * obtenerNumeroLegalFormateado.
     * @param factura
     * @return String
     */
    public static String obtenerNumeroLegalFormateado(ShvCobFactura factura) {
        StringBuffer idFacturaParaMostrar = new StringBuffer();

        idFacturaParaMostrar.append(factura.getTipoComprobante().getIdTipoComprobante());
        idFacturaParaMostrar.append(" ");

        // Example: "<tipo> A-0001-00000123". Classes D, S and null print without a prefix.
        if (!TipoClaseComprobanteEnum.D.equals(factura.getClaseComprobante()) && 
                !TipoClaseComprobanteEnum.S.equals(factura.getClaseComprobante()) && 
                !Validaciones.isObjectNull(factura.getClaseComprobante())) {

            idFacturaParaMostrar.append(factura.getClaseComprobante().name());
            idFacturaParaMostrar.append("-");
        }

        idFacturaParaMostrar.append(rellenarCerosIzquierda(factura.getSucursalComprobante(), 4));
        idFacturaParaMostrar.append("-");
        idFacturaParaMostrar.append(rellenarCerosIzquierda(factura.getNumeroComprobante(), 8));

        return idFacturaParaMostrar.toString();
    }	
	
    /**
     * Serializa la variable object para copiar el contenido de todos los atributos de la misma.
     * 
     * @param object
     * @return byte[]
     * @throws IOException
     */
    public static byte[] serializarObjeto(final Object object) throws IOException {        
        ByteArrayOutputStream byteArrayOS;
        ObjectOutputStream objectOS;
        
        byteArrayOS = new ByteArrayOutputStream();
        objectOS = new ObjectOutputStream(byteArrayOS);
        objectOS.writeObject(object);
        // Closing flushes the object stream into the byte buffer, so it must come before
        // toByteArray. Every object in the graph must be Serializable.
        objectOS.close();
        
        return byteArrayOS.toByteArray();        
    }

	/**
	 * 
	 * @param bytes
	 * @return
	 */
    public static String checkSumSHA512(final byte[] bytes) {
        return DigestUtils.sha512Hex(bytes);
    }
    
	/**
	 * 
	 * @param bytes
	 * @return
	 */
    public static String checkSumSHA384(final byte[] bytes) {
        return DigestUtils.sha384Hex(bytes);
    }
    
    /**
     * Metodo que recibe dos textos y los concatena con un separador entre ellos si y solo si los dos textos no son null o ''. Si uno lo 
     * son  solo se devuelve el texto que no resulta null y sin el separador.
     * 
     * @param text1
     * @param text2
     * @param separador
     * @return la concatenación de los textos separados por el separador
     */
    public static String concatena(String text1, String text2, String separador) {
    	StringBuffer strBuffer = new StringBuffer();

    	// Null, empty or "-" counts as absent, and the separator is added only between two present
    	// texts.
    	if(!Validaciones.isNullEmptyOrDash(text1)) {
    		strBuffer.append(text1);			
    	}
    	if(!Validaciones.isNullEmptyOrDash(text2)) {				 
    		if(!Validaciones.isNullEmptyOrDash(text1)) {
    			strBuffer.append(separador);
    			strBuffer.append(text2);
    		} else {
    			strBuffer.append(text2);
    		}
    	}			
    	return strBuffer.toString();
    }
    
    
    /**
     * formatea textos largos para que se puedan visualizar en un mail
     * 
     * @param texto
     * @return
     */
	public static String formateadoMail(String texto) {
		if (Validaciones.isNullOrEmpty(texto)){
			return "";
		}
		return texto.replace("\n", "<br>");
	}

	/**
	 * Convierte condiciones de particular a un articulo amigable a la vista del
	 * usuario
	 * 
	 * @param texto
	 * @return
	 */
	public static String formateadoVista(String texto) {
		if (Validaciones.isNullOrEmpty(texto))
			return "";
		return texto.replace("<br>", "\r\n");
	}

	/**
	 * Cuenta la cantidad de saltos de linea que ingresa el usuario
	 * 
	 * @param texto
	 * @param salto
	 * @return
	 */
	public static int contarSaltosDeLinea(String texto, String salto) {
		return StringUtils.countMatches(texto, salto);
	}

	/**
	 * Obtene la fecha Juliana.
	 * 
	 * @return String
	 */
	public static String obtenerFechaJuliana() {

		return obtenerFechaJuliana(new Date());
	}

	/**
	 * obtenerFechaJuliana.
	 * @param fecha Date
	 * @return String
	 */
	public static String obtenerFechaJuliana(final Date fecha) {
		GregorianCalendar fechaParametroExtraerJuliana = new GregorianCalendar();
		fechaParametroExtraerJuliana.setTime(fecha);
		String fechaJuliana = null;

		// Year plus day of year padded to three digits. Example: 1 Feb 2024 gives "2024032".
		fechaJuliana = String.valueOf(fechaParametroExtraerJuliana.get(Calendar.YEAR))
				+ rellenarCerosIzquierda(
						String.valueOf(fechaParametroExtraerJuliana.get(Calendar.DAY_OF_YEAR)), 3);

		return fechaJuliana;
	}
	
	
	/**
	 * Concatena el analista team comercial encontrado en la lista de datos al copropietario actual
	 * siempre y cuando el analista team comercial sea el mismo en todos los elementos de la lista de datos.
	 * 
	 * @param listaDatos
	 * @param copropietario
	 * @return copropietario
	 */
	public static String agregarAnalistaTeamComercialACopropietario(List listaDatos, String copropietario){
		if(Validaciones.isCollectionNotEmpty(listaDatos)){
			boolean copiarAnalistaTeam = true;
			String analistaAComparar = "";
			
			for(int i = 0;i < listaDatos.size();i++){
				String analista = ""; 				
				
				if(listaDatos.get(i) instanceof ResultadoBusquedaDatosImputacion){
					analista =((ResultadoBusquedaDatosImputacion)listaDatos.get(i)).getAnalistaTeamComercial();
				}
				else if (listaDatos.get(i) instanceof ResultadoBusquedaDatosSimulacion){
					analista = ((ResultadoBusquedaDatosSimulacion)listaDatos.get(i)).getAnalistaTeamComercial();
				}
				// The first non-null analyst is the reference. One differing non-null analyst
				// cancels the copy.
				if(analista != null && analistaAComparar == ""){
					analistaAComparar = analista;
				}
				if(analistaAComparar != "" && analista != null && !analistaAComparar.equals(analista)){
					copiarAnalistaTeam = false;
					break;
				}
			}
			// The analyst is added, after ';' when copropietario exists, only if it differs from
			// the current copropietario.
			if(copiarAnalistaTeam && !analistaAComparar.equals(copropietario) && analistaAComparar!=""){
				
				if(copropietario != null){
					
					copropietario = copropietario + ";" + analistaAComparar;
					
				} else {
					
					copropietario = analistaAComparar;
				}
			}
		}
		
		return copropietario;
	}
	
	/**
	 * Devuelve true si el valor es distinto de 0 y mayor a 0. 
	 * Un valor negativo o si es igual a 0 devuelve false.
	 * 
	 * @param intereses
	 * @return false si es distinto de nulo y menor o igual que 0
	 */
	public static boolean decimalMayorACero(BigDecimal intereses) {
		if (!Validaciones.isObjectNull(intereses) && intereses.compareTo(new BigDecimal(0)) > 0) {
            return true;           
        } 
		return false;
	}
	

	public static boolean esDiferenciaCambio(Object objeto) {
		if (!Validaciones.isObjectNull(objeto)) {
			if (objeto instanceof ShvCobMedioPago && EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO.equals(((ShvCobMedioPago) objeto).getEstado())) {
				return true;	
			}
			if(objeto instanceof ShvCobFactura && EstadoFacturaMedioPagoEnum.NUEVO_POR_DIFERENCIA_DE_CAMBIO.equals(((ShvCobFactura) objeto).getEstado())){ 
				return true;
			}
			if (objeto instanceof ShvCobTransaccion) {
				ShvCobTransaccion transaccion = ((ShvCobTransaccion) objeto);

				if (Validaciones.isCollectionNotEmpty(transaccion.getListaMediosPagoDiferenciaCambio())) {
					return true;

				} else if (Validaciones.isCollectionNotEmpty(transaccion.getListaFacturasDiferenciaCambio())) {
					return true;

				} else if (EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO.equals(((ShvCobTransaccion) objeto).getEstadoProcesamiento())
						|| EstadoTransaccionEnum.DIFERENCIA_DE_CAMBIO_SIM.equals(((ShvCobTransaccion) objeto).getEstadoProcesamiento())) {
					return true;
				}
				
			}
			if (objeto instanceof CobroTransaccionDto ){
				CobroTransaccionDto cobroTransaccionDto = (CobroTransaccionDto)objeto ;
				// A colorLetraRegistro of "1" marks the row as an exchange difference.
				if( cobroTransaccionDto.getColorLetraRegistro().equals("1")){
					return true;					
				}
				
			}
			if (objeto instanceof DescobroTransaccionDto ){
				DescobroTransaccionDto descobroTransaccionDto = (DescobroTransaccionDto)objeto ;
				if( descobroTransaccionDto.getColorLetraRegistro().equals("1")){
					return true;					
				}
			}
		}
		return false;
	}
	
	/**
	 * Obtener un numero de documento legal
	 * 
	 * @param nroDocumentoLegal
	 * @return
	 */
	public static NroDocumentoLegal obtenerNroDocumentoLegalSap (String nroDocumentoLegal) {

		NroDocumentoLegal numeroLegal = new NroDocumentoLegal();
		// Formato
		// sucursal (4) + clase (1) + numero
		if (nroDocumentoLegal.length() == 12 || nroDocumentoLegal.length() == 13) {
			// Fixed layout: sucursal 4 chars, class 1 char, then the number. Example:
			// "0001A12345678" gives 0001, A, 12345678. Other lengths leave the bean empty.
			numeroLegal.setSucursal(nroDocumentoLegal.substring(0, 4));
			numeroLegal.setClase(TipoClaseComprobanteEnum.getEnumByName(nroDocumentoLegal.substring(4, 5)));
			numeroLegal.setNumero(nroDocumentoLegal.substring(5));
		}

		return numeroLegal;
	}	
	
	/**
	 * Obtener un numero de documento legal
	 * 
	 * @param nroDocumentoLegal
	 * @return
	 */
	public static NroDocumentoLegal obtenerNroDocumentoLegal (String nroDocumentoLegal) {

		NroDocumentoLegal numeroLegal = new NroDocumentoLegal();
		// Formato
		// clase + guion + sucursal + guion + numero, o bien sucursal + guion + numero
		
		String[] numeroLegalVector = nroDocumentoLegal.split("-");
		// Three parts are class, sucursal and number; two parts are sucursal and number.
		if (numeroLegalVector.length == 3) {
			numeroLegal.setClase(TipoClaseComprobanteEnum.getEnumByName(numeroLegalVector[0]));
			numeroLegal.setSucursal(numeroLegalVector[1]);
			numeroLegal.setNumero(numeroLegalVector[2]);
		}else {
			numeroLegal.setSucursal(numeroLegalVector[0]);
			numeroLegal.setNumero(numeroLegalVector[1]);
		}

		return numeroLegal;
	}	
	
	/**
	 * 
	 * @param nroDocumentoLegal
	 * @return
	 */
	public static String parcearNroDocumentoLegalSap(NroDocumentoLegal nroDocumentoLegal) {

		StringBuffer nroLegal = new StringBuffer();

		if (!Validaciones.isObjectNull(nroDocumentoLegal.getNumero()) && !Validaciones.isObjectNull(nroDocumentoLegal.getSucursal())) {
			if (!Validaciones.isObjectNull(nroDocumentoLegal.getClase())) {
				nroLegal.append(nroDocumentoLegal.getClase());
				nroLegal.append("-");
			}
			nroLegal.append(nroDocumentoLegal.getSucursal());
			nroLegal.append("-");
			nroLegal.append(nroDocumentoLegal.getNumero());
		}

		return nroLegal.toString();
	}
	
	/**
	 * 
	 * @param nroDocumentoLegal
	 * @return
	 */
	public static String parcearNroDocumentoLegalShiva(String nroDocumentoLegal) {
	 StringBuffer nroLegalFormateado = new StringBuffer();	
	    // 15 chars with three parts ("A-0001-00000123") gives "0001A00000123". 13 chars with two
	    // parts ("0001-00000123") gives "0001 00000123". Anything else gives "".
	    if(!Validaciones.isObjectNull(nroDocumentoLegal) && nroDocumentoLegal.contains("-") && (nroDocumentoLegal.length() == 13 || nroDocumentoLegal.length() == 15)){
	    String[] partesNroDocLegal = nroDocumentoLegal.split("-");
	    if (partesNroDocLegal.length == 3){
	    nroLegalFormateado.append(partesNroDocLegal[1]);
        nroLegalFormateado.append(partesNroDocLegal[0]);
        nroLegalFormateado.append(partesNroDocLegal[2]);
	   } else {
	    nroLegalFormateado.append(partesNroDocLegal[0]);
	    nroLegalFormateado.append(" ");
        nroLegalFormateado.append(partesNroDocLegal[1]);
	   } 
	  }
	  return nroLegalFormateado.toString();
	}	 
	
	/**
	 * El metodo reemplaza el espacio por un guion bajo
	 * @param texto
     * @return args
	 */
	public static String reemplazarEspacioPorGuion(String texto) {
		char buscar = ' ';
		char reemplazar = '_';
		texto = texto.replace(buscar, reemplazar);
		
		return texto;
	}

	/**
	 * calcularDiaHasta().
	 * 
	 * @param setShvParamCalendarioWrapper
	 * @param dateDesde
	 * @param cantidaDias
	 * @param diasCorridos
	 * @return Date
	 */
	public static Date calcularDiaHasta(Set<ShvParamCalendarioWrapper> setShvParamCalendarioWrapper, Date dateDesde, int cantidaDias,
			boolean diasCorridos) {
		Calendar calendarCurrent = GregorianCalendar.getInstance();
		calendarCurrent.setTime(dateDesde);
		int indexDia = 0;
		// Zero days returns dateDesde unchanged, time of day included.
		if (cantidaDias != 0) {
			if (!diasCorridos) {
				indexDia = 0;
				int dayOfWeek = -1;
				// Business days count from the day after dateDesde and skip Saturday, Sunday and
				// listed holidays. Example: a Friday plus 1 gives the following Monday when it is
				// not a holiday.
				while (indexDia < cantidaDias) {
					// Solo se cuentan los dias habiles (sin fines de semana ni feriados)
					calendarCurrent.add(Calendar.DATE, 1);
					dayOfWeek = calendarCurrent.get(Calendar.DAY_OF_WEEK);
					if (Calendar.SATURDAY != dayOfWeek && Calendar.SUNDAY != dayOfWeek
							&& !esDiaNoLaborableFeriado(setShvParamCalendarioWrapper, calendarCurrent.getTime())) {
						indexDia++;
					}
				}
			} else {
				// busca x dias corridos
				if (cantidaDias != 0) {
					calendarCurrent.add(Calendar.DATE, cantidaDias);
				}
			}
		}
		return calendarCurrent.getTime();
	}

	/**
	 * esDiaNoLaborableFeriado().
	 * 
	 * @param setShvParamCalendarioWrapper
	 * @param date
	 * @return boolean
	 */
	public static boolean esDiaNoLaborableFeriado(Set<ShvParamCalendarioWrapper> setShvParamCalendarioWrapper, Date date) {
		ShvParamCalendario calendario = new ShvParamCalendario();
		calendario.setFecha(date);
		ShvParamCalendarioWrapper wrapper = new ShvParamCalendarioWrapper(calendario);
		// Membership depends on ShvParamCalendarioWrapper's equals and hashCode for the date.
		return setShvParamCalendarioWrapper.contains(wrapper);
	}
	
	/**
	 * Metodo que reparte el texto de la posicion 0 del array en 3 referencias de hasta 50 caracteres,
	 * separando las palabras por espacios.
	 * 
	 * @param arrayNumValor
	 * @return
	 */
	public static String[] armarReferencias (String[] arrayNumValor) {
		return armarReferencias(arrayNumValor, "\\s");
	}
	
	/**
	 * Metodo que reparte el texto de la posicion 0 del array en 3 referencias de hasta 50 caracteres,
	 * separando las palabras segun la expresion regular recibida.
	 * 
	 * @param arrayNumValor
	 * @param regEx
	 * @return
	 */
	public static String[] armarReferencias (String[] arrayNumValor, String regEx) {
		// Splits the text in arrayNumValor[0] into three references of at most 50 chars each. Only
		// position 0 of the array is read.
		String texto = arrayNumValor[0];
		int contador = 0;
		String referencia1 = "";
		// References 2 and 3 start with one space and reference 1 starts empty. armarRef relies on
		// that leading space when it turns spaces into commas.
		String referencia2 = " ";
		String referencia3 = " ";
		String[] listaPalabras = texto.split(regEx);
		// A word is added only while current length plus word length stays within 50. The first
		// word that does not fit ends this reference and moves to the next. Words left over after
		// the third reference are dropped.
		for (; contador < listaPalabras.length && (referencia1.length() + listaPalabras[contador].length()) <= 50; contador++) {
			referencia1 += listaPalabras[contador];
			// The separating space is added only below 50, so a reference never exceeds 50 chars.
			// Example: at 49 chars a word of 1 brings it to 50 and no space follows.
			if(referencia1.length()<50){
				referencia1 += " ";
			}
	    }

		for (; contador < listaPalabras.length && (referencia2.length() + listaPalabras[contador].length()) <= 50; contador++) {
			referencia2 += listaPalabras[contador];
			if(referencia2.length()<50){
				referencia2 += " ";
			}
	    }

		for (; contador < listaPalabras.length && (referencia3.length() + listaPalabras[contador].length()) <= 50; contador++) {
			referencia3 += listaPalabras[contador];
			if(referencia3.length()<50){
				referencia3 += " ";
			}
	    }
		
		// referencia1 still holds the empty literal only when no word fitted at all. It is then
		// replaced by a single space so all three references are non-empty.
		if (referencia1 == ""){
			referencia1 = " ";
		}	    
		
		String[] resultado = {referencia1, referencia2, referencia3};
		
		return resultado;
	 }
	
	
	/**
	 * Metodo que toma la información de sistema y la operación externa y lo arma para que entre en 3 referencias de 50 caracteres cada una
	 * 
	 * @param sistema
	 * @param codigosOperacionExterna
	 * @return vArmarRefencia
	 */
	public static String[] armarReferencias(String sistema, String codigosOperacionExterna) {
		String[] vrefencia = new String[1];
		
		StringBuilder str = new StringBuilder();
		
		str.append(Utilidad.reemplazarMensajes("Sistema: {0}",sistema));

		str.append(" | ID Op:");

		str.append(!Validaciones.isObjectNull(codigosOperacionExterna) ? codigosOperacionExterna.replace(',',' ') : "");

		
		vrefencia[0] = str.toString();
		
		String[] vArmarRefencia = armarRef(vrefencia,codigosOperacionExterna);
		
		return vArmarRefencia;
	}
	
	/**
	 * Metodo que toma la información de sistema, referencia de operación externa y la operación externa y lo arma para que entre en 3 referencias de 50 caracteres cada una
	 * 
	 * @param sistema
	 * @param referencia
	 * 
	 * @param codigosOperacionExterna
	 * @return vArmarRefencia
	 */
	public static String[] armarReferencias(String sistema, String referencia, String codigosOperacionExterna) {
		String[] vrefencia = new String[1];
		StringBuilder str = new StringBuilder();

		// The external reference is trimmed and cut to 12 chars plus "...", so the system part
		// stays short enough to leave room for the codes.
		str.append(Utilidad.reemplazarMensajes("Sistema: {0} | Referencia: {1}", sistema,
				!Validaciones.isObjectNull(referencia)
						? Utilidad.truncarCadena(referencia, 12, "...")
						: ""));

		str.append(" | ID Op:");

		str.append(!Validaciones.isObjectNull(codigosOperacionExterna) ? codigosOperacionExterna.replace(',', ' ') : "");

		vrefencia[0] = str.toString();

		String[] vArmarRefencia = armarRef(vrefencia, codigosOperacionExterna);

		return vArmarRefencia;
	}

	/**
	 * Por parámetro recibe un array con el texto referencia con el nombre del
	 * sistema de origen y también viene el campo con los códgos de operación, ambos
	 * campos los une y separa por 3 set de referencia que no permiten ingresar más
	 * de 50 caracteres
	 * 
	 * @param vrefencia
	 * 
	 * @param strCodigosOperacionExterno
	 * @return
	 */
	private static String[] armarRef(String[] vrefencia, String strCodigosOperacionExterno) {
		// strCodigosOperacionExterno is split without a null check, so it must be non-null.
		String codigosOperacionExterno = strCodigosOperacionExterno;

		String[] codigos = codigosOperacionExterno.split(",");

		// cant is the number of comma-separated codes sent in, compared later with how many
		// actually fit.
		int cant = codigos.length;

		// Commas become spaces so armarReferencias can break the code list at word boundaries
		// across the three references.
		codigosOperacionExterno = codigosOperacionExterno.replace(',', ' ');

		// Example: sistema "X" and codes "1,2,3" give the text "Sistema: X | ID Op:1 2 3".
		// Reference 1 becomes "Sistema: X | ID Op:1 2 3 " before the commas are put back.
		String[] vArmarRefencia = armarReferencias(vrefencia);
		
		if (!Validaciones.isNullEmptyOrDash(codigosOperacionExterno)) {
			
			boolean cambiar = false;
			
			// Se iteran para pasar las comas al id de op: ya que estas deberan estar separadas por coma
			for (int x = 0; x < vArmarRefencia.length; x++) {
				
				// "ID Op:" is found only when "ID" and "Op:" landed in the same reference.
				// Otherwise only the x != 0 branch applies.
				if (!Validaciones.isNullEmptyOrDash(vArmarRefencia[x])) {
					
					int posicion = vArmarRefencia[x].indexOf("ID Op:");
						
					if (posicion > -1) { // lo encontro
						// preservando sistema y referencia operador
						cambiar = true;
						
						// Only the part after "ID Op:" gets commas back, so spaces in the system
						// name and reference text are kept. Example: "…ID Op:1 2 3 " becomes "…ID
						// Op:1,2,3,".
						String[] vector = vArmarRefencia[x].split("ID Op:");
						
						if (vector.length > 1 && !Validaciones.isObjectNull(vector[1])) {
							// se vuelven a armar juntando los id op con las comas
							vector[1] = vector[1].replace(' ', ',');
							vArmarRefencia[x] = vector[0] + "ID Op:" + vector[1];
						}
					}else if(cambiar || x != 0){ // caso donde la referencia 1 (sistema id op) sea mayor a 50 caracteres, la referencia 2 y 3 deberian ser ID Op en su totalidad
						// Later references hold only codes, so every space becomes a comma. Their
						// leading space would become a leading comma, and it is turned back into a
						// space.
						vArmarRefencia[x] = vArmarRefencia[x].replace(' ', ',');
						if(vArmarRefencia[x].startsWith(",")){
							vArmarRefencia[x] = vArmarRefencia[x].replaceFirst(",", " ");
						}
					}
				}
			}
			
			// Scans from the last reference backwards and trims one trailing comma from the first
			// one found that ends with a comma. Example: "…ID Op:1,2,3," becomes "…ID Op:1,2,3".
			for (int x = vArmarRefencia.length-1 ; x >= 0; x--) {
				if (!Validaciones.isNullEmptyOrDash(vArmarRefencia[x]) && vArmarRefencia[x].endsWith(",")) {
					int pos = vArmarRefencia[x].lastIndexOf(',');
					if(pos > -1){
						vArmarRefencia[x] = vArmarRefencia[x].substring(0, pos);
					}
					break;
				}
			}
			
			// Counts every comma-separated piece in the non-blank references, including the text
			// before "ID Op:" in the one that holds it.
			int cantNotificada = 0; // contador de la cantidad de id_op notificados
			for (String x : vArmarRefencia) {
				if (!Validaciones.isNullEmptyOrDash(x)) {
					String[] vector = x.split(",");
					cantNotificada += vector.length;
				}
			}
			
			// When fewer pieces than codes were counted, some codes did not fit, and reference 3
			// gets " y otros" in place of its last code.
			if (cantNotificada < cant) {
				if (!Validaciones.isNullEmptyOrDash(vArmarRefencia[2])) {
					// First cuts as many chars as " y otros" has (8) off the end, so adding the
					// marker keeps reference 3 within its 50 chars.
					String aux = vArmarRefencia[2].substring(0, vArmarRefencia[2].length() - " y otros".length());

					String[] vector = aux.split(",");
					if (vector.length > 0) {
						vector[vector.length - 1] = " y otros";
						vArmarRefencia[2] = StringUtils.join(vector, ",");
	
						return vArmarRefencia;
					}
				}
	
				return vArmarRefencia;
			}
		}
		
		return vArmarRefencia;
	}
	
	/**
	 * Obtiene la empresa a partir del nombre del archivo de entrada de aplicación manual.
	 * @param nombreArchivoEntradaAplicacionManual
	 * @return
	 * @throws ParseException
	 */
	public static String empresaArchivoEntradaAplicacionManual(String nombreArchivoEntradaAplicacionManual)
			throws ParseException {

		String nombreArchivo = nombreArchivoEntradaAplicacionManual.substring(0,
				nombreArchivoEntradaAplicacionManual.length());

		String[] campos = nombreArchivo.split("\\.");

		// The company is the fourth dot-separated piece of the file name. Example:
		// "a.b.c.EMPRESA.txt" gives "EMPRESA".
		return campos[3];

	}
	
	
	public static void formateoEmpresasAsociadasAPermiteUsos(ClienteDto clienteDto, ShvCobEdCliente modelo) {
		
		// Expects the four slots written by armadoCampoEmpresasAsociadas, for example "TA-
		// -CV-NX".
		String[] split = clienteDto.getEmpresasAsociadas().split("-");
		
		final String permiteTA = split[0];
		final String permiteTP = split[1];
		final String permiteCV = split[2];
		final String permiteNX = split[3];
		
		SiNoEnum permiteTAEnum = null;
		SiNoEnum permiteTPEnum = null;
		SiNoEnum permiteCVEnum = null;
		SiNoEnum permiteNXEnum = null;
		
		if ("TA".equals(permiteTA)) {
			permiteTAEnum = SiNoEnum.SI;
		}else {
			permiteTAEnum = SiNoEnum.NO;
		}
		if ("TP".equals(permiteTP)) {
			permiteTPEnum = SiNoEnum.SI;
		}else {
			permiteTPEnum = SiNoEnum.NO;
		}
		if ("CV".equals(permiteCV)) {
			permiteCVEnum = SiNoEnum.SI;
		}else {
			permiteCVEnum = SiNoEnum.NO;
		}
		if ("NX".equals(permiteNX)) {
			permiteNXEnum = SiNoEnum.SI;
		}else {
			permiteNXEnum = SiNoEnum.NO;
		}
		
		modelo.setPermiteUsoTA(permiteTAEnum);
		modelo.setPermiteUsoTP(permiteTPEnum);
		modelo.setPermiteUsoCV(permiteCVEnum);
		modelo.setPermiteUsoNX(permiteNXEnum);
		// FT is always set to NO here.
		modelo.setPermiteUsoFT(SiNoEnum.NO);
	
	}

	/**
	 * Armado campo registro empresas asociadas.
	 * 
	 * @param ta
	 * @param tp
	 * @param cv
	 * @param nx
	 * @return String
	 * @throws NegocioExcepcion
	 */
	public static String armadoCampoEmpresasAsociadas(SiNoEnum ta, SiNoEnum tp, SiNoEnum cv, SiNoEnum nx) throws NegocioExcepcion {
	    
		StringBuffer empresasAsociadas = new StringBuffer();

		// An empty slot is two spaces, not "", so every slot is non-empty and split("-") keeps all
		// four. Example: "TA-  -  -  ".
		empresasAsociadas.append(!Validaciones.isObjectNull(ta) && SiNoEnum.SI.equals(ta) ? "TA" : "  ");
		empresasAsociadas.append("-");
		empresasAsociadas.append(!Validaciones.isObjectNull(tp) && SiNoEnum.SI.equals(tp) ? "TP" : "  ");
		empresasAsociadas.append("-");
		empresasAsociadas.append(!Validaciones.isObjectNull(cv) && SiNoEnum.SI.equals(cv) ? "CV" : "  ");
		empresasAsociadas.append("-");
		empresasAsociadas.append(!Validaciones.isObjectNull(nx) && SiNoEnum.SI.equals(nx) ? "NX" : "  ");
		
		return empresasAsociadas.toString();
	}
	
	
    /**
     * Devuelve los atributos contenidos entre { } del string data.
     * 
     * @param data
     * @return List<String>
     */
    public static Collection<String> getAtributos(final String data) {
        Collection<String> listaAtributos = new ArrayList<String>();

        // Example: "Hola {nombre}, {x}" gives ["nombre", "x"].
        String[] parts = data.split(Pattern.quote("{"));
        for (int i = 0; i < parts.length; i++) {
            if (i != 0) {
                // A one-char piece, such as the "}" left by "{}", ends the scan and returns what
                // was collected so far.
                if (parts[i].length() == 1) {
                    return listaAtributos;
                }
                String atributo = parts[i].split(Pattern.quote("}"))[0];
                listaAtributos.add(atributo);
            }
        }
        return listaAtributos;
    }
	
	
	
}
