/*
 * Identifies a document by three values: idDocumento, idSociedad and a Long fiscyear. All of them
 * are null until set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap;

public class IdDocumentoCap {
	
	/**
	 * These fields have package access, so code in this package can read or change them without
	 * the accessors.
	 */
	String idDocumento;
	String idSociedad;
	Long 	fiscyear;
	
	public String getIdDocumento() {
		return idDocumento;
	}
	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}
	public String getIdSociedad() {
		return idSociedad;
	}
	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}
	public Long getFiscyear() {
		return fiscyear;
	}
	public void setFiscyear(Long fiscyear) {
		this.fiscyear = fiscyear;
	}
	

}
