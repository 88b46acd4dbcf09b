/*
 * Carries the two values for undoing an application in Deimos: the Shiva operation id and the
 * collecting user, both null until set. It shares those fields with EntradaDeimosApropiacionWS but
 * has no mode flag or transaction.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

/**
 * Datos de entrada de la desapropiacion de una operacion en Deimos.
 */
public class EntradaDeimosDesapropiacionWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	private Long idOperacionShiva;
	private String usuarioCobrador;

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
}
