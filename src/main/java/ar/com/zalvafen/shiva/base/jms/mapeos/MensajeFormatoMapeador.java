/*
 * Converts JMS objects to and from fixed-length text by reflection on getters and setters, driven
 * only by the format from getDefaultFormatoMensajeJMS. serializar reads each field's value along
 * its dotted path with leer and turns it into text with texto. It then hands the list to
 * JmsUtilidad.generarMensaje, which pads the values and adds servicio as the header when the
 * format has one. deserializar checks the length, creates a claseRespuesta instance and walks the
 * text from the end of the header, writing one slice per field through escribir, or through
 * leerGrupo for groups. servicio and claseRespuesta must be set before the methods that use them.
 */
package ar.com.zalvafen.shiva.base.jms.mapeos;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.JmsUtilidad;
import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;
import ar.com.zalvafen.shiva.base.jms.util.definicion.CampoAEnviarJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.TipoDatoEnum;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.base.utils.Utilidad;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mapeador de un intercambio por MQ definido solo por su formato: el nombre de cada campo es la
 * propiedad del objeto que lo lleva (con "." para propiedades anidadas, p.ej.
 * "detalleFactura.importe" o "modoEjecucion.descripcionCorta"), y un campo AGRUPADOR es una lista.
 * Los importes viajan en centavos y las fechas como AAAAMMDD. El pedido lleva como cabecera el
 * servicio, y la respuesta se devuelve como un objeto de la clase de respuesta.
 */
public class MensajeFormatoMapeador extends MapeadorJMS {

	/**
	 * Header text. serializar writes it as the header, and verificarServicio compares it, trimmed
	 * and ignoring case, with the received header.
	 */
	private String servicio;
	/**
	 * Instantiated with its no-argument constructor on every deserializar call, so each response
	 * is a new object.
	 */
	private Class<? extends JMS> claseRespuesta;

	@Override
	public String serializar(JMS jms, boolean esSincronico) throws NegocioExcepcion {
		List<CampoAEnviarJMS> valores = new ArrayList<CampoAEnviarJMS>();
		for (Campo campo : getDefaultFormatoMensajeJMS().getCamposSerializableOrdenada()) {
			Object valor = leer(jms, campo.getNombre());
			// For a group, the value must be a List (null counts as empty) and getLongitud is the
			// maximum number of repetitions. For example, 3 slots with 2 elements and 2 sub-fields
			// give 4 entries numbered 1 and 2, and generarMensaje pads slot 3 as empty.
			if (TipoDatoEnum.AGRUPADOR.equals(campo.getTipoDato())) {
				List<?> elementos = valor == null ? new ArrayList<Object>() : (List<?>) valor;
				// Too many elements fails before any text is built, because there is no slot for
				// the extra ones.
				if (elementos.size() > campo.getLongitud()) {
					throw new NegocioExcepcion("El campo " + campo.getNombre() + " admite " + campo.getLongitud() + " elementos");
				}
				for (int i = 0; i < elementos.size(); i++) {
					for (Campo agrupado : campo.getAgrupadorOrdenada()) {
						valores.add(new CampoAEnviarJMS(campo.getNombre(), agrupado.getNombre(), i + 1,
								texto(leer(elementos.get(i), agrupado.getNombre()))));
					}
				}
			} else {
				valores.add(new CampoAEnviarJMS(campo.getNombre(), null, null, texto(valor)));
			}
		}
		String mensaje = JmsUtilidad.generarMensaje(getDefaultFormatoMensajeJMS(), valores, servicio);
		JmsUtilidad.verificarLongitudTotalMensaje(getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraSerializable(),
				getDefaultFormatoMensajeJMS().getLontitudFijaMensajeSerializable(), mensaje);
		return mensaje;
	}

	@Override
	public JMS deserializar(String mensajeRecibido, boolean camposSeteables, boolean esSincronico) throws NegocioExcepcion {
		int cabecera = getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync();
		// Runs before any substring below, so a message that is too short or too long fails here
		// with a length error.
		JmsUtilidad.verificarLongitudTotalMensaje(cabecera, getDefaultFormatoMensajeJMS().getLontitudFijaMensajeDeserializable(),
				mensajeRecibido);
		JMS respuesta;
		try {
			respuesta = claseRespuesta.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new NegocioExcepcion("No se pudo crear la respuesta " + claseRespuesta.getName(), e);
		}
		// Cursor into the text. Each plain field advances it by its length, and leerGrupo returns
		// the position where the group ended.
		int posicion = cabecera;
		for (Campo campo : getDefaultFormatoMensajeJMS().getCamposDeserializableOrdenada()) {
			if (TipoDatoEnum.AGRUPADOR.equals(campo.getTipoDato())) {
				posicion = leerGrupo(respuesta, campo, mensajeRecibido, posicion);
			} else {
				escribir(respuesta, campo.getNombre(), mensajeRecibido.substring(posicion, posicion + campo.getLongitud()));
				posicion += campo.getLongitud();
			}
		}
		return respuesta;
	}

	@Override
	public boolean verificarLongitudMsjRecibida(String msj, boolean esSincronico) throws NegocioExcepcion {
		return msj.length() == getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync()
				+ getDefaultFormatoMensajeJMS().getLontitudFijaMensajeDeserializable();
	}

	@Override
	public boolean verificarServicio(String msj, boolean esSincronico) throws NegocioExcepcion {
		int cabecera = getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync();
		// A zero-length header accepts any message. Otherwise the first cabecera characters,
		// trimmed, must equal servicio ignoring case, so "abc  " matches "ABC".
		return cabecera == 0 || servicio.equalsIgnoreCase(msj.substring(0, cabecera).trim());
	}

	/**
	 * Lee las repeticiones de un grupo y agrega a la lista las que traen datos (un elemento todo
	 * en blanco o en ceros es un lugar vacio).
	 */
	@SuppressWarnings("unchecked")
	private int leerGrupo(Object respuesta, Campo campo, String mensaje, int posicion) throws NegocioExcepcion {
		Object duenio = padre(respuesta, campo.getNombre());
		String propiedad = campo.getNombre().substring(campo.getNombre().lastIndexOf('.') + 1);
		Method getter = metodo(duenio.getClass(), "get" + mayuscula(propiedad), 0);
		// The element class comes from the getter's declared List<X> return type, so the getter
		// must declare a parameterized List.
		Class<?> claseElemento = (Class<?>) ((ParameterizedType) getter.getGenericReturnType()).getActualTypeArguments()[0];
		// Elements are appended to the list the getter returns, so that list must be non-null and
		// modifiable.
		List<Object> lista = (List<Object>) invocar(getter, duenio);
		// Width of one repetition is the total group characters divided by the repetition count;
		// for example, 60 over 3 gives 20. Math.max avoids dividing by zero, and with a count of 0
		// the loop reads nothing.
		int ancho = campo.getLongitudTotal() / Math.max(campo.getLongitud(), 1);
		for (int i = 0; i < campo.getLongitud(); i++) {
			String elemento = mensaje.substring(posicion, posicion + ancho);
			// A slot that is empty, blank or all zeros is skipped, including an element whose real
			// data is all zeros. The cursor still moves past it.
			if (!elemento.matches("[ 0]*")) {
				Object nuevo = crear(claseElemento, duenio);
				int desde = 0;
				for (Campo agrupado : campo.getAgrupadorOrdenada()) {
					escribir(nuevo, agrupado.getNombre(), elemento.substring(desde, desde + agrupado.getLongitud()));
					desde += agrupado.getLongitud();
				}
				lista.add(nuevo);
			}
			posicion += ancho;
		}
		return posicion;
	}

	/** Valor de la propiedad (anidada) del objeto, o null si algun tramo es null. */
	private static Object leer(Object objeto, String ruta) throws NegocioExcepcion {
		// Each dotted segment tries getX(), then isX(), then a no-argument method named X. For
		// example, "detalleFactura.importe" calls getDetalleFactura() and then getImporte() on its
		// result. A null partway along returns null, which texto sends as empty.
		Object valor = objeto;
		for (String tramo : ruta.split("\\.")) {
			if (valor == null) {
				return null;
			}
			Method getter = metodo(valor.getClass(), "get" + mayuscula(tramo), 0);
			if (getter == null) {
				getter = metodo(valor.getClass(), "is" + mayuscula(tramo), 0);
			}
			if (getter == null) {
				getter = metodo(valor.getClass(), tramo, 0);
			}
			if (getter == null) {
				throw new NegocioExcepcion("Propiedad inexistente: " + ruta + " en " + objeto.getClass().getSimpleName());
			}
			valor = invocar(getter, valor);
		}
		return valor;
	}

	/** Convierte el texto del campo al tipo del setter de la propiedad y lo asigna. */
	private static void escribir(Object objeto, String ruta, String texto) throws NegocioExcepcion {
		Object duenio = padre(objeto, ruta);
		String propiedad = ruta.substring(ruta.lastIndexOf('.') + 1);
		// The first public one-argument method with that name is used. Class.getMethods returns
		// methods in no particular order, so with overloaded setters the chosen type is not fixed.
		Method setter = metodo(duenio.getClass(), "set" + mayuscula(propiedad), 1);
		if (setter == null) {
			throw new NegocioExcepcion("Propiedad inexistente: " + ruta + " en " + objeto.getClass().getSimpleName());
		}
		try {
			invocar(setter, duenio, convertir(texto, setter.getParameterTypes()[0]));
		} catch (RuntimeException e) {
			throw new NegocioExcepcion("Error en el campo " + ruta, e);
		}
	}

	/** Objeto que lleva la ultima propiedad de la ruta; los tramos intermedios en null se crean. */
	private static Object padre(Object objeto, String ruta) throws NegocioExcepcion {
		// Walks every segment except the last. A null segment is created from its setter's
		// parameter type and then set, so later fields under the same prefix reuse it. For
		// example, with "modoEjecucion.descripcionCorta" and getModoEjecucion() returning null, a
		// new instance is created, set and returned.
		Object duenio = objeto;
		String[] tramos = ruta.split("\\.");
		for (int i = 0; i < tramos.length - 1; i++) {
			Object siguiente = leer(duenio, tramos[i]);
			if (siguiente == null) {
				Method setter = metodo(duenio.getClass(), "set" + mayuscula(tramos[i]), 1);
				if (setter == null) {
					throw new NegocioExcepcion("No existe el objeto que lleva el campo " + ruta);
				}
				siguiente = crear(setter.getParameterTypes()[0], duenio);
				invocar(setter, duenio, siguiente);
			}
			duenio = siguiente;
		}
		return duenio;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convertir(String texto, Class<?> tipo) {
		String valor = texto.trim();
		// Dates receive the untrimmed text and are converted before the blank check, so blank
		// dates also go to Utilidad.deserializeAndFormatDate.
		if (Date.class.equals(tipo)) {
			return Utilidad.deserializeAndFormatDate(texto);
		}
		if (valor.isEmpty()) {
			// Blank text gives null for reference types, false for boolean and Integer 0 for other
			// primitives. Method.invoke widens that 0 when the parameter is long.
			return tipo.isPrimitive() ? (boolean.class.equals(tipo) ? (Object) false : (Object) 0) : null;
		}
		if (String.class.equals(tipo)) {
			return valor;
		}
		if (Long.class.equals(tipo) || long.class.equals(tipo)) {
			// Leading zeros parse fine, so "000123" gives 123. Non-digits or overflow throw
			// NumberFormatException, which escribir wraps.
			return Long.valueOf(valor);
		}
		if (Integer.class.equals(tipo) || int.class.equals(tipo)) {
			return Integer.valueOf(valor);
		}
		if (BigInteger.class.equals(tipo)) {
			return new BigInteger(valor);
		}
		if (BigDecimal.class.equals(tipo)) {
			return Utilidad.formatCurrencyBD(new BigDecimal(valor), 2);
		}
		if (boolean.class.equals(tipo) || Boolean.class.equals(tipo)) {
			// Only S or Y, in any case, give true. This mirrors the S/N that texto writes.
			return "S".equalsIgnoreCase(valor) || "Y".equalsIgnoreCase(valor);
		}
		if (tipo.isEnum()) {
			Method porNombre = metodo(tipo, "getEnumByName", 1);
			// A static getEnumByName(String) is preferred. Otherwise the text must be the exact
			// constant name, or Enum.valueOf throws IllegalArgumentException.
			if (porNombre != null && Modifier.isStatic(porNombre.getModifiers()) && String.class.equals(porNombre.getParameterTypes()[0])) {
				return invocar(porNombre, null, valor);
			}
			return Enum.valueOf((Class<? extends Enum>) tipo, valor);
		}
		throw new IllegalArgumentException("Tipo no soportado: " + tipo.getName());
	}

	/** Texto de un valor: importes en centavos, fechas AAAAMMDD, enumeradores por nombre. */
	private static String texto(Object valor) {
		if (valor == null) {
			return "";
		}
		if (valor instanceof BigDecimal) {
			// The amount is sent in cents: rounded half up to 2 decimals, then shifted two places,
			// so 12.345 gives 1235. A negative amount keeps its minus sign, which formatearCampo
			// rejects in a numeric field.
			return ((BigDecimal) valor).setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger().toString();
		}
		if (valor instanceof Date) {
			return Utilidad.formatDateAAAAMMDD((Date) valor);
		}
		if (valor instanceof Enum) {
			return ((Enum<?>) valor).name();
		}
		if (valor instanceof Boolean) {
			return ((Boolean) valor) ? "S" : "N";
		}
		return valor.toString();
	}

	/** Crea un elemento de una lista; una clase interna se crea ligada al objeto que tiene la lista. */
	private static Object crear(Class<?> clase, Object duenio) throws NegocioExcepcion {
		try {
			// A non-static member class needs its enclosing instance as a constructor argument,
			// and the owner is passed for it.
			if (clase.isMemberClass() && !Modifier.isStatic(clase.getModifiers())) {
				Constructor<?> constructor = clase.getDeclaredConstructor(clase.getDeclaringClass());
				return constructor.newInstance(duenio);
			}
			return clase.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new NegocioExcepcion("No se pudo crear " + clase.getName(), e);
		}
	}

	private static Method metodo(Class<?> clase, String nombre, int parametros) {
		for (Method m : clase.getMethods()) {
			if (m.getName().equals(nombre) && m.getParameterCount() == parametros) {
				return m;
			}
		}
		return null;
	}

	private static Object invocar(Method metodo, Object objeto, Object... argumentos) {
		try {
			// InvocationTargetException is a ReflectiveOperationException, so exceptions thrown
			// inside the called accessor are also wrapped in IllegalStateException.
			return metodo.invoke(objeto, argumentos);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Error al invocar " + metodo.getName(), e);
		}
	}

	private static String mayuscula(String nombre) {
		return Character.toUpperCase(nombre.charAt(0)) + nombre.substring(1);
	}

	public void setServicio(String servicio) {
		this.servicio = servicio;
	}

	public void setClaseRespuesta(Class<? extends JMS> claseRespuesta) {
		this.claseRespuesta = claseRespuesta;
	}
}
