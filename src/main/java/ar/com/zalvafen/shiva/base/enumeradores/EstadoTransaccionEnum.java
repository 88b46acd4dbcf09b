/*
 * Defines transaction states, each tagged with a group string in tipoEstado, and builds state
 * lists by filtering values() on that group. getEnumByTipoEstado is the base step: it walks every
 * constant in declaration order and returns a new mutable ArrayList. Because each list is new, the
 * list helpers can append a second group to it without touching shared state. Name lookup returns
 * null rather than throwing on an unknown name.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

/**
 * Estados de procesamiento de una transaccion de cobro, agrupados por tipo de estado.
 */
public enum EstadoTransaccionEnum {

	PENDIENTE("Pendiente", "PENDIENTE"),
	EN_PROCESO_APROPIACION("En proceso de apropiación", "EN_PROCESO"),
	APROPIADA("Apropiada", "OK"),
	APROPIADA_SIN_COMP_SAP("Apropiada sin compensación SAP", "OK"),
	PENDIENTE_CONFIRMAR_APL_MANUAL("Pendiente de confirmar aplicación manual", "PENDIENTE"),
	APL_MANUAL_APROBADA_SIN_COMP_SAP("Aplicación manual aprobada sin compensación SAP", "OK"),
	PENDIENTE_FINALIZACION_TRANSACCION("Pendiente de finalización de transacción", "PENDIENTE"),
	EN_PROCESO_CONFIRMACION("En proceso de confirmación", "EN_PROCESO"),
	CONFIRMADA("Confirmada", "OK"),
	DIFERENCIA_DE_CAMBIO("Diferencia de cambio", "OK"),
	DIFERENCIA_DE_CAMBIO_SIM("Diferencia de cambio simulada", "OK"),
	ERROR_DEUDA("Error en deuda", "ERROR"),
	ERROR_MEDIO_PAGO("Error en medio de pago", "ERROR"),
	ERROR_MEDIO_PAGO_DEUDA("Error en medio de pago y deuda", "ERROR"),
	ERROR_TRATAMIENTO("Error en tratamiento de diferencia", "ERROR"),
	ERROR_CONFIRMACION("Error en confirmación", "ERROR"),
	ERROR_APL_MANUAL_RECHAZADA("Error por aplicación manual rechazada", "ERROR"),
	PENDIENTE_DESCOBRO("Pendiente de descobro", "DESCOBRO_PENDIENTE"),
	EN_PROCESO_DESAPROPIACION("En proceso de desapropiación", "DESCOBRO_PENDIENTE"),
	EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA("En proceso de desapropiación por aplicación manual rechazada", "DESCOBRO_PENDIENTE"),
	EN_PROCESO_DESAPROPIACION_POR_ERROR_DESAPROPIACION("En proceso de desapropiación por error de desapropiación", "DESCOBRO_PENDIENTE"),
	ERROR_DESAPROPIACION("Error en desapropiación", "ERROR_DESCOBRO"),
	DESCOBRO("Descobro", "DESCOBRO");

	final String descripcion;
	/**
	 * Group key that getEnumByTipoEstado matches with equals; the groups used here are PENDIENTE,
	 * EN_PROCESO, OK, ERROR, DESCOBRO_PENDIENTE, ERROR_DESCOBRO and DESCOBRO.
	 */
	final String tipoEstado;

	EstadoTransaccionEnum(String descripcion, String tipoEstado) {
		this.descripcion = descripcion;
		this.tipoEstado = tipoEstado;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getTipoEstado() {
		return tipoEstado;
	}

	/** Busca el enumerador por su nombre; null si no existe. */
	public static EstadoTransaccionEnum getEnumByName(String name) {
		for (EstadoTransaccionEnum e : values()) {
			// Compares against name(), not descripcion, so a display text such as "Pendiente"
			// finds nothing; null or unmatched input yields null.
			if (e.name().equals(name)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Returns the same field as getDescripcion.
	 */
	public String descripcion() {
		return descripcion;
	}

	/** Estados cuyo tipo de estado es el dado. */
	public static List<EstadoTransaccionEnum> getEnumByTipoEstado(String tipoEstado) {
		// A fresh list per call; an unknown or null group yields an empty list.
		List<EstadoTransaccionEnum> lista = new ArrayList<EstadoTransaccionEnum>();
		for (EstadoTransaccionEnum e : values()) {
			if (e.tipoEstado.equals(tipoEstado)) {
				lista.add(e);
			}
		}
		return lista;
	}

	/** Estados de error de la imputacion. */
	public static List<EstadoTransaccionEnum> listarEstadosError() {
		return getEnumByTipoEstado("ERROR");
	}

	/** Estados de error que un descobro deja afuera: los de imputacion y los de descobro. */
	public static List<EstadoTransaccionEnum> listarEstadosErrorParaDescobro() {
		List<EstadoTransaccionEnum> lista = listarEstadosError();
		// Appends to the new list from listarEstadosError: the six ERROR states followed by
		// ERROR_DESAPROPIACION, seven in all.
		lista.addAll(getEnumByTipoEstado("ERROR_DESCOBRO"));
		return lista;
	}

	/** Estados de una transaccion en descobro que todavia no fue descobrada. */
	public static List<EstadoTransaccionEnum> listarEstadosDescobroNoDescobrado() {
		List<EstadoTransaccionEnum> lista = getEnumByTipoEstado("DESCOBRO_PENDIENTE");
		// Order follows declaration: the four DESCOBRO_PENDIENTE states, then
		// ERROR_DESAPROPIACION; DESCOBRO itself is excluded.
		lista.addAll(getEnumByTipoEstado("ERROR_DESCOBRO"));
		return lista;
	}
}
