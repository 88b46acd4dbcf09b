package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.persistence.EntityManager;

/**
 * Dobles de prueba para los servicios: interfaces respondidas por funciones por nombre de metodo
 * (lo demas devuelve el primer argumento si es del tipo devuelto, una lista vacia o null) y el motor
 * de workflow real sobre un EntityManager en memoria.
 */
final class Dobles {

	private Dobles() {
	}

	static <T> T de(Class<T> tipo, Map<String, Function<Object[], Object>> respuestas) {
		return tipo.cast(Proxy.newProxyInstance(Dobles.class.getClassLoader(), new Class<?>[] { tipo }, (proxy, metodo, args) -> {
			Function<Object[], Object> respuesta = respuestas.get(metodo.getName());
			if (respuesta != null) {
				return respuesta.apply(args);
			}
			return porDefecto(metodo, args);
		}));
	}

	static Map<String, Function<Object[], Object>> respuestas() {
		return new HashMap<String, Function<Object[], Object>>();
	}

	private static Object porDefecto(Method metodo, Object[] args) {
		Class<?> devuelve = metodo.getReturnType();
		if (args != null && args.length > 0 && args[0] != null && devuelve.isInstance(args[0])) {
			return args[0];
		}
		if (List.class.isAssignableFrom(devuelve)) {
			return new ArrayList<Object>();
		}
		if (devuelve == boolean.class) {
			return false;
		}
		return null;
	}

	/** Motor de workflow real (definiciones, estados e historial) sin base de datos. */
	static <T extends WorkflowServiceImpl> T workflow(T motor) {
		motor.setEntityManager((EntityManager) Proxy.newProxyInstance(Dobles.class.getClassLoader(), new Class<?>[] { EntityManager.class },
				(proxy, metodo, args) -> "contains".equals(metodo.getName()) ? Boolean.TRUE : null));
		return motor;
	}
}
