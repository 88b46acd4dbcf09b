/*
 * Holds a single kind of received document change, ANULACION_DOC_K$, with its readable
 * description.
 */
package ar.com.zalvafen.shiva.base.enumeradores;

public enum RecepcionNovedadesDocumentosSAPEnum {
	ANULACION_DOC_K$("Anulación de documento K$")
	;
	String descripcion;

	private RecepcionNovedadesDocumentosSAPEnum(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}
	

}
