package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de invocacion de la consulta de cheques a ICE.
 */
public enum TipoInvocacionIceEnum {

	CONSULTA("C", "Consulta"),
	RECHAZO("R", "Rechazo");

	final String codigo;
	final String descripcion;

	TipoInvocacionIceEnum(String codigo, String descripcion) {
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
