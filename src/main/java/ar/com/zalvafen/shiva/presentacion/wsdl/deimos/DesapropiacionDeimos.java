/*
 * Asks Deimos to undo an appropriation, naming only the Shiva operation id and the collecting
 * user, written in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de desapropiacion de una operacion en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DesapropiacionDeimos", propOrder = {"idOperacionShiva", "usuarioCobrador"})
public class DesapropiacionDeimos {

	// This element has the same name as the IdOperacionShiva sent in ApropiacionDeimos, and
	// RespuestaDesapropiacionDeimos returns it again together with the processing result.
	@XmlElement(name = "IdOperacionShiva")
	protected String idOperacionShiva;
	@XmlElement(name = "UsuarioCobrador")
	protected String usuarioCobrador;

	public String getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(String idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}
}
