/*
 * Carries one provider record as a mutable bean built on SOA. It has five string fields, each with
 * a getter and a setter that store and return the value unchanged. No value is validated, and each
 * stays null until set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap;

import ar.com.zalvafen.shiva.base.dto.SOA;

public class Proveedor extends SOA{

	/**
	 * cuit is kept as a String, so dashes or leading zeros are kept exactly as given.
	 */
	protected String cuit;
	protected String idSociedad;
	protected String idProveedor;
	protected String idBloqueo;
	protected String descripcionBloqueo;
	
	public String getCuit() {
		return cuit;
	}
	public void setCuit(String cuit) {
		this.cuit = cuit;
	}
	public String getIdSociedad() {
		return idSociedad;
	}
	public void setIdSociedad(String idSociedad) {
		this.idSociedad = idSociedad;
	}
	public String getIdProveedor() {
		return idProveedor;
	}
	public void setIdProveedor(String idProveedor) {
		this.idProveedor = idProveedor;
	}
	public String getIdBloqueo() {
		return idBloqueo;
	}
	public void setIdBloqueo(String idBloqueo) {
		this.idBloqueo = idBloqueo;
	}
	public String getDescripcionBloqueo() {
		return descripcionBloqueo;
	}
	public void setDescripcionBloqueo(String descripcionBloqueo) {
		this.descripcionBloqueo = descripcionBloqueo;
	}

}
