/*
 * Serializable bean with three text properties and two int codes, each read and written through
 * its own accessor with no checks.
 */
package ar.com.zalvafen.shiva.base.jms.util;

import java.io.Serializable;

/**
 * Propiedades MQMD que lleva cada mensaje enviado: aplicacion, contrato, formato,
 * tipo de aplicacion y persistencia.
 */
public class JmsPropiedades implements Serializable {

	/**
	 * Fixed serialization id. Changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String aplicacion;
	private String contrato;
	private String formatoMensaje;
	/**
	 * These are primitive ints, so an unset putApplType or persistence reads as 0, while unset
	 * String properties read as null.
	 */
	private int putApplType;
	private int persistence;

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public String getContrato() {
		return contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	public String getFormatoMensaje() {
		return formatoMensaje;
	}

	public void setFormatoMensaje(String formatoMensaje) {
		this.formatoMensaje = formatoMensaje;
	}

	public int getPutApplType() {
		return putApplType;
	}

	public void setPutApplType(int putApplType) {
		this.putApplType = putApplType;
	}

	public int getPersistence() {
		return persistence;
	}

	public void setPersistence(int persistence) {
		this.persistence = persistence;
	}
}
