/*
 * Holds a Deimos application request: the Shiva operation id, the collecting user, a mode flag and
 * one Transaccion. It is a plain bean, so each field starts null and is set on its own, with no
 * required order between setters and no validation.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos.Transaccion;

/**
 * Datos de entrada de la apropiacion de documentos en Deimos.
 */
public class EntradaDeimosApropiacionWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	private Long idOperacionShiva;
	private String usuarioCobrador;
	/**
	 * Only SiNoEnum constants or null can be stored here.
	 */
	private SiNoEnum modoOperacion;
	private Transaccion transaccion;

	public Long getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(Long idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public SiNoEnum getModoOperacion() {
		return modoOperacion;
	}

	public void setModoOperacion(SiNoEnum modoOperacion) {
		this.modoOperacion = modoOperacion;
	}

	public Transaccion getTransaccion() {
		return transaccion;
	}

	public void setTransaccion(Transaccion transaccion) {
		this.transaccion = transaccion;
	}
}
