package ar.com.zalvafen.shiva.batch.springbatch.processor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Esta clase contiene la base para definir la configuración de los campos que son calculados a partir de la aplicación de reglas de negocio.
 * 
 */
public abstract class ConfiguracionCalculo {

	// ///////////////////////
	// Propiedades de la clase
	// ///////////////////////
	@Autowired
	IGenericoDao genericoDao;

	private int ordenProcesamiento;

	private String valorCalculadoDeRetorno;

	// /////////////
	// Métodos
	// /////////////

	/**
	 * M&eacute;todo encargado de obtener una referencia del m&eacute;todo getter de una propiedad solicitada a partir del objeto instanciado.
	 * 
	 * @param claseOrigen
	 *            : Objeto del cual se obtendr&aacute; una referencia al m&eacute;todo getter.
	 * @param nombreAtributo
	 *            : propiedad de la clase de la cual se requiere obtener el m&eacute;todo getter.
	 * @return Un m&eacute;todo de la clase, que es getter de la propiedad solicitada.
	 * @throws NoSuchMethodException
	 */
	protected Method getGetterMethod(final Object claseOrigen, final String nombreAtributo) throws NoSuchMethodException {

		// Primero se aplica la construccion del nombre del metodo getter, el cual siempre sera 'get' seguido del valor de la propiedad solicitada, con la primer letra en mayusculas
		final String firstGetLetterMethod = nombreAtributo.substring(0, 1).toUpperCase();
		// For example, "importe" becomes "getImporte". An empty name throws
		// StringIndexOutOfBoundsException, and a getter named "is..." is never found.
		final String getMethodName = "get" + firstGetLetterMethod + nombreAtributo.substring(1);

		// Se almacena la referencia a este metodo getter para retornar una referencia extra&iacute;da del propio objeto
		final Method getterMethod = claseOrigen.getClass().getMethod(getMethodName);

		// getMethod only finds public methods, including inherited ones; if none match,
		// NoSuchMethodException is thrown.
		return getterMethod;

	}

	/**
	 * M&eacute;todo encargado de obtener una referencia del m&eacute;todo setter de una propiedad solicitada a partir del objeto instanciado.
	 * 
	 * @param claseOrigen
	 *            : Objeto del cual se obtendr&aacute; una referencia al m&eacute;todo setter.
	 * @param nombreAtributo
	 *            : propiedad de la clase de la cual se requiere obtener el m&eacute;todo setter.
	 * @return Un m&eacute;todo de la clase, que es setter de la propiedad solicitada.
	 * @throws NoSuchMethodException
	 */
	protected Method getSetterMethod(final Object claseOrigen, final String nombreAtributo) throws NoSuchMethodException {

		// The field lookup gives the setter's parameter type, because getMethod needs the exact
		// type and not a subtype or supertype.
		Field atributoDestino = null;

		for (Class<?> tmpClass = claseOrigen.getClass(); tmpClass.getName() != Object.class.getName(); tmpClass = tmpClass.getSuperclass()) {
			for (final Field atributo : tmpClass.getDeclaredFields()) {
				if (atributo.getName().equals(nombreAtributo)) {
					atributoDestino = atributo;
					break;
				}
			}
		}

		// Primero se aplica la construccion del nombre del metodo setter, el cual siempre sera 'set' seguido del valor de la propiedad solicitada, con la primer letra en mayusculas
		final String firstSetLetterMethod = nombreAtributo.substring(0, 1).toUpperCase();

		// For example, "codigoCliente" becomes "setCodigoCliente".
		final String setMethodName = "set" + firstSetLetterMethod + nombreAtributo.substring(1);

		// Se almacena la referencia a este metodo setter, extrayendo el parametro del mismo tipo que el campo del objeto, para retornar una referencia extraida del propio objeto
		final Method setterMethod = claseOrigen.getClass().getMethod(setMethodName, atributoDestino.getType());

		return setterMethod;

	}

	/**
	 * M&eacute;todo que realiza la ejecuci&oacute;n de un m&eacute;todo get sobre un objeto para obtener el valor de una propiedad.
	 * 
	 * @param claseOrigen
	 *            : Objeto del cual se obtendr&aacute; el valor de la propiedad solicitada.
	 * @param nombreAtributo
	 *            : propiedad de la clase de la cual se requiere obtenerel valor.
	 * @return El valor obtenido.
	 * @throws NoSuchMethodException
	 */
	protected Object getValorAtributo(final Object claseOrigen, final String nombreAtributo) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {

		final Method getterMethod = this.getGetterMethod(claseOrigen, nombreAtributo);

		// The result is whatever the getter returns, which may be null; primitives come back
		// boxed.
		final Object valorAtributo = getterMethod.invoke(claseOrigen);

		return valorAtributo;

	}

	/**
	 * M&eacute;todo que realiza la ejecuci&oacute;n de un m&eacute;todo set sobre un objeto para actualizar el valor de una propiedad.
	 * 
	 * @param objetoDestino
	 *            : Objeto al cual se le actualizara el valor de la propiedad solicitada.
	 * @param nombreAtributoCampoDestino
	 *            : nombre de la propiedad al cual se requiere actualizar el valor.
	 * @param valorAtributoCampoDestino
	 *            : valor del campo a actualizar
	 * @throws NoSuchMethodException
	 */
	protected void setValorAtributo(final Object objetoDestino, final String nombreAtributoCampoDestino, final Object valorAtributoCampoDestino) throws NoSuchMethodException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException,
			ClassNotFoundException {

		// Null if no class in the hierarchy declares the field. The field type decides which class
		// the value is converted into.
		final Field atributoDestino = getCampoAtributo(objetoDestino, nombreAtributoCampoDestino);

		final Class<?> claseObjetoCampoDestino = atributoDestino.getType();

		final Method setterMethod = getSetterMethod(objetoDestino, nombreAtributoCampoDestino);

		// A value already of the field type, or one for a primitive field, goes to the setter as is.
		if (claseObjetoCampoDestino.isPrimitive() || claseObjetoCampoDestino.isInstance(valorAtributoCampoDestino)) {
			setterMethod.invoke(objetoDestino, valorAtributoCampoDestino);
			return;
		}

		// Otherwise, the field type must have a public constructor taking exactly the value's runtime class.
		// For example, a String "12" for a BigDecimal field becomes new BigDecimal("12"). An
		// Integer for a Long field throws NoSuchMethodException, and a null value throws
		// NullPointerException.
		final Constructor<?> constructorObjetoCampoDestino = claseObjetoCampoDestino.getConstructor(Class.forName(valorAtributoCampoDestino.getClass().getName()));

		final Object instanciaValorCampoDestino = constructorObjetoCampoDestino.newInstance(valorAtributoCampoDestino);

		// Here a new instance is built, so the setter does not receive the caller's object itself.
		setterMethod.invoke(objetoDestino, instanciaValorCampoDestino);

	}

	/**
	 * Metodo que obtiene el objeto de un atributo de un objeto determinado
	 * 
	 * @param objeto
	 * @param nombreAtributo
	 * @return objeto con el atributo encontrado
	 */
	protected Field getCampoAtributo(final Object objeto, final String nombreAtributo) {
		Field atributo = null;
		// Searches from the concrete class upward and stops at the first match, so a field
		// declared in a subclass takes precedence over one in a superclass.
		for (Class<?> tmpClass = objeto.getClass(); tmpClass.getName() != Object.class.getName() && atributo == null; tmpClass = tmpClass.getSuperclass()) {
			for (final Field attr : tmpClass.getDeclaredFields()) {
				if (attr.getName().equals(nombreAtributo)) {
					atributo = attr;
					break;
				}
			}
		}
		// Null when no class declares the name; validarAtributosObtenidos relies on this.
		return atributo;
	}

	/**
	 * Metodo que ejecuta una consulta HQL reemplazando cada {atributo} por el valor de dicho atributo en el objeto origen.
	 * 
	 * @param objOrigen
	 * @param consultaHql
	 * @param listaAtributos
	 * @return resultado de la consulta
	 * @throws NegocioExcepcion
	 */
	@SuppressWarnings("unchecked")
	protected Collection<Object> obtenerResultadoConsultaDinamica(final Object objOrigen, String consultaHql, final List<String> listaAtributos) throws NegocioExcepcion {
		// When validation fails or the list is empty, this empty list is returned and the failure
		// is only logged; no exception is thrown.
		Collection<Object> resultadoEjecucion = new ArrayList<Object>();
		boolean hayAtributosValidos;
		List<String> listaAtributosFiltros = new ArrayList<String>();
		String parametroFiltro = "";
		hayAtributosValidos = validarAtributosObtenidos(listaAtributos, objOrigen);
		if (hayAtributosValidos && Validaciones.isCollectionNotEmpty(listaAtributos)) {
			Traza.auditoria(this.getClass(), "Los {atributos} son validos");
			for (final String atributo : listaAtributos) {
				// Placeholders become positional "?" while values are added in list order, so the
				// list must follow the order in which the tokens appear in the HQL. Each token
				// should appear once, because every occurrence is replaced but only one value is
				// added.
				consultaHql = consultaHql.replace("{" + atributo + "}", "?");
				try {
					// Each attribute's getter must return a String; another type throws
					// ClassCastException, and a null value is bound as null, without the zero stripping.
					parametroFiltro = (String) this.getValorAtributo(objOrigen, atributo);
					Traza.auditoria(this.getClass(), "Atributo: " + atributo + " Valor: '" + parametroFiltro + "'");
					if (parametroFiltro != null && parametroFiltro.startsWith("0")) {
						try {
							// Strips leading zeros through a numeric round trip. For example,
							// "000123" becomes "123" and "0" stays "0". Values such as "0A1", or
							// values outside the long range, raise NumberFormatException and are
							// kept unchanged.
							parametroFiltro = String.valueOf(new Long(parametroFiltro));
							Traza.auditoria(this.getClass(), "Atributo: " + atributo + " Valor recalculado: '" + parametroFiltro + "' (aplico logica de eliminacion de ceros a la izquierda).");
						} catch (NumberFormatException e) {
							// continuo con la cadena sin eliminar los ceros a la izquierda
						}
					}
				} catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					throw new NegocioExcepcion(e);
				}
				listaAtributosFiltros.add(parametroFiltro);
			}
			try {
				// Values are bound as Strings in the order of listaAtributosFiltros. genericoDao
				// must have been injected for this call to work.
				resultadoEjecucion = (Collection<Object>) genericoDao.listarPorValoresUsuandoQuery(listaAtributosFiltros, consultaHql);
			} catch (PersistenciaExcepcion e) {
				throw new NegocioExcepcion(e);
			}

		} else {
			// This branch is also reached when some attribute does not exist on the object; in
			// that case every name is logged.
			if (!Validaciones.isCollectionNotEmpty(listaAtributos)) {
				Traza.error(this.getClass(), "No se encontraron {atributos}");
			} else {
				Traza.error(this.getClass(), "Error al validar los {atributos}: ");
				for (final String atributo : listaAtributos) {
					if (atributo.isEmpty()) {
						Traza.error(this.getClass(), "Atributo vacio");
					}
					Traza.error(this.getClass(), atributo + " ");
				}
			}
		}
		return resultadoEjecucion;
	}

	/**
	 * Metodo que valida que todos los atributos de la lista existan en el objeto
	 * 
	 * @param listaAtributos
	 * @param objeto
	 * @return true si todos los atributos existen
	 */
	protected boolean validarAtributosObtenidos(final List<String> listaAtributos, final Object objeto) {

		boolean hayAtributosValidos = true;
		for (final String atributo : listaAtributos) {
			// Fails fast: the first attribute that no class in the hierarchy declares makes the
			// result false. An empty list returns true.
			if (Validaciones.isObjectNull(getCampoAtributo(objeto, atributo))) {
				hayAtributosValidos = false;
				break;
			}

		}
		return hayAtributosValidos;
	}

	// /////////////
	// Getters & Setters
	// /////////////

	public int getOrdenProcesamiento() {
		return ordenProcesamiento;
	}

	public void setOrdenProcesamiento(final int ordenProcesamiento) {
		this.ordenProcesamiento = ordenProcesamiento;
	}

	public String getValorCalculadoDeRetorno() {
		return valorCalculadoDeRetorno;
	}

	public void setValorCalculadoDeRetorno(final String valorCalculadoDeRetorno) {
		this.valorCalculadoDeRetorno = valorCalculadoDeRetorno;
	}

}
