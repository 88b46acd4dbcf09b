/*
 * Pairs two note details, a generated one and an original one, so that a list of these keeps each
 * original note next to its generated counterpart; either side may be null until it is set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

public class DetalleNotaCreditoDebitoDescobro {

	protected DetalleNotaCreditoDebitoGeneradoDescobro notaCreDebGenerado;
	
	protected DetalleNotaCreditoDebitoOriginalDescobro notaCreDebOriginal;

	public DetalleNotaCreditoDebitoGeneradoDescobro getNotaCreDebGenerado() {
		return notaCreDebGenerado;
	}

	public void setNotaCreDebGenerado(
			DetalleNotaCreditoDebitoGeneradoDescobro notaCreDebGenerado) {
		this.notaCreDebGenerado = notaCreDebGenerado;
	}

	public DetalleNotaCreditoDebitoOriginalDescobro getNotaCreDebOriginal() {
		return notaCreDebOriginal;
	}

	public void setNotaCreDebOriginal(
			DetalleNotaCreditoDebitoOriginalDescobro notaCreDebOriginal) {
		this.notaCreDebOriginal = notaCreDebOriginal;
	}
}
