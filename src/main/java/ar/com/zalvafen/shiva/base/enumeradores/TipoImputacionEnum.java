/*
 * Two imputation kinds for a cobro, each carrying only an accented display description.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de imputacion de un cobro.
 */
public enum TipoImputacionEnum {

	AUTOMATICA("Automática"),
	MANUAL("Manual");

	final String descripcion;

	TipoImputacionEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
