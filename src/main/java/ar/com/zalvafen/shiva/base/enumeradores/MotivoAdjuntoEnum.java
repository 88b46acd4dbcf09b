package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Motivo por el que se adjunta un archivo a un cobro.
 */
public enum MotivoAdjuntoEnum {

	COMPROBANTE_COBRO("Comprobante de cobro"),
	OTROS_DEBITO("Otros débitos");

	final String descripcion;

	MotivoAdjuntoEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
