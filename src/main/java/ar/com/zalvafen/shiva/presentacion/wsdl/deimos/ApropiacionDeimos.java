/*
 * Builds the request to appropriate documents in Deimos: the Shiva operation id, the collecting
 * user, the operation mode and one Transaccion, marshalled in that order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de apropiacion de documentos en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApropiacionDeimos", propOrder = {"idOperacionShiva", "usuarioCobrador", "modoOperacion", "transaccion"})
public class ApropiacionDeimos {

	// The same IdOperacionShiva element also appears in DesapropiacionDeimos and in
	// RespuestaDesapropiacionDeimos.
	@XmlElement(name = "IdOperacionShiva")
	protected String idOperacionShiva;
	@XmlElement(name = "UsuarioCobrador")
	protected String usuarioCobrador;
	// The operation mode is passed as free text, and no allowed values are checked here.
	@XmlElement(name = "ModoOperacion")
	protected String modoOperacion;
	// A single nested Transaccion element is sent, and it is left out when the field is null.
	@XmlElement(name = "Transaccion")
	protected Transaccion transaccion;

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

	public String getModoOperacion() {
		return modoOperacion;
	}

	public void setModoOperacion(String modoOperacion) {
		this.modoOperacion = modoOperacion;
	}

	public Transaccion getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(Transaccion transaccion) {
		this.transaccion = transaccion;
	}
}
