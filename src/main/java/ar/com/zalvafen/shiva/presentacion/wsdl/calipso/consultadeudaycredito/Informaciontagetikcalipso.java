/*
 * Carries client attributes embedded in each credit and debit item: business name, client type and
 * CUIT. All three are strings bound by field in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Datos del cliente para Tagetik.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informaciontagetikcalipso", propOrder = {"razonSocialCliente", "tipoCliente", "cuit"})
public class Informaciontagetikcalipso {

	protected String razonSocialCliente;
	protected String tipoCliente;
	// The CUIT stays a string, so its digits and any separators are kept exactly as received. No
	// check digit or length is verified here.
	protected String cuit;

	public String getRazonSocialCliente() {
		return razonSocialCliente;
	}

	public void setRazonSocialCliente(String value) {
		this.razonSocialCliente = value;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String value) {
		this.tipoCliente = value;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String value) {
		this.cuit = value;
	}
}
