/*
 * Enum constants for three notification kinds, each with a numeric index and a display
 * description. Static lookups resolve a constant from its description, its index or its constant
 * name, and each returns null when nothing matches. The description and name lookups ignore case,
 * and a null argument matches no constant. getEnums returns every constant in declaration order.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

import java.util.ArrayList;
import java.util.List;

public enum TipoNotificacionEnum {



	//Rechazo seria 1
	//Reembolso seria 2	
	//Entrega de cheque seria 3

	NOTIFICACION_RECHAZO(1, "Notificación del Rechazo"), NOTIFICACION_REEMBOLSO(2, "Notificación del Reembolso"), ENTREGA_CHEQUE(
			3, "Entrega de Cheque");

	/**
	 * Index values run 1 to 3 in declaration order: NOTIFICACION_RECHAZO is 1,
	 * NOTIFICACION_REEMBOLSO is 2 and ENTREGA_CHEQUE is 3.
	 */
	int indice;
	String descripcion;

	public String getDescripcion() {
		return descripcion;
	}

	public int getIndice() {
		return indice;
	}

	TipoNotificacionEnum(int indice, String descripcion) {
		this.indice = indice;
		this.descripcion = descripcion;

	}

	/**
	 * The match ignores case but keeps the accents, so "notificación del rechazo" returns
	 * NOTIFICACION_RECHAZO while "Notificacion del Rechazo" returns null.
	 */
	public static TipoNotificacionEnum getEnumByDescripcion(String descripcion) {

		for (TipoNotificacionEnum tipoNotificacion : TipoNotificacionEnum
				.values()) {
			if (tipoNotificacion.descripcion.equalsIgnoreCase(descripcion)) {
				return tipoNotificacion;
			}
		}

		return null;
	}

	/**
	 * Any index outside 1 to 3, such as 0, returns null.
	 */
	public static TipoNotificacionEnum getEnumByIndice(int indice) {
		for (TipoNotificacionEnum tipoNotificacionEnum : TipoNotificacionEnum
				.values()) {
			if (tipoNotificacionEnum.indice == indice) {
				return tipoNotificacionEnum;
			}
		}

		return null;

	}

	public static TipoNotificacionEnum getEnumByName(String name) {

		for (TipoNotificacionEnum tipoNotificacion : TipoNotificacionEnum
				.values()) {
			if (tipoNotificacion.name().equalsIgnoreCase(name)) {
				return tipoNotificacion;
			}
		}

		return null;
	}

	/**
	 * Builds a new ArrayList on each call, so callers may change the list without touching other
	 * callers.
	 */
	public static List<TipoNotificacionEnum> getEnums() {

		List<TipoNotificacionEnum> lista = new ArrayList<TipoNotificacionEnum>();

		for (TipoNotificacionEnum enumerador : TipoNotificacionEnum.values()) {
			lista.add(enumerador);
		}

		return lista;
	}

}
