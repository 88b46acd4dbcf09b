/*
 * Pairs each receiving company with its four-digit ICE code, kept as a string so the leading zeros
 * in values like "0001" survive.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Codigo de empresa receptora de cheques en ICE.
 */
public enum CodigoEmpresaIceEnum {

	TELECOM("0001", "Telecom Argentina"),
	PERSONAL("0002", "Telecom Personal");

	final String codigo;
	final String descripcion;

	CodigoEmpresaIceEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
