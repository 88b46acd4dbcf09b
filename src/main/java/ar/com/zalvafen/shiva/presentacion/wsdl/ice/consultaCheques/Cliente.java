/*
 * One client linked to a cheque, with idClienteLegado and razonSocial as text elements in that
 * order. Cheque holds these in its clientes list.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Cliente asociado a un cheque de ICE.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cliente", propOrder = {"idClienteLegado", "razonSocial"})
public class Cliente {

	// Kept as a string, so the id passes on exactly as received, leading zeros included.
	protected String idClienteLegado;
	protected String razonSocial;

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
}
