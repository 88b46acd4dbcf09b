/*
 * Carries client data that Calipso reports for Tagetik: business name, client type and CUIT, all
 * as plain strings. CalipsoCredito and CalipsoDebito each create one in their constructors, so a
 * fresh instance of either already has one.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import java.io.Serializable;

/**
 * Datos del cliente informados por Calipso para Tagetik.
 */
public class InformacionAdicionalTagetikCalipso implements Serializable {

	private static final long serialVersionUID = 1L;

	private String razonSocialCliente;
	/**
	 * Client type as free text, not an enum.
	 */
	private String tipoCliente;
	/**
	 * Kept as a String, so any formatting is stored exactly as received and no check digit is
	 * validated here.
	 */
	private String cuit;

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String razonSocialCliente) {
		this.razonSocialCliente = razonSocialCliente;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}
}
