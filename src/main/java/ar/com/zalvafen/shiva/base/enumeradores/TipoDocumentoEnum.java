package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Tipo de documento de deuda: codigo que se informa a MIC y descripcion.
 */
public enum TipoDocumentoEnum {

	FACTURA_NOTA_DEBITO("FAC", "Factura / Nota de débito"),
	DUC("DUC", "DUC");

	final String codigo;
	final String descripcion;

	TipoDocumentoEnum(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String codigo() {
		return codigo;
	}
}
