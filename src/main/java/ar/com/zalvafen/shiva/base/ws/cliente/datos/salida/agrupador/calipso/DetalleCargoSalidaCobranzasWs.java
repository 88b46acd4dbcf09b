/*
 * Wraps one BigInteger, idMovMer, read and written through a getter and setter; it is null until
 * set.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

import java.math.BigInteger;

public class DetalleCargoSalidaCobranzasWs {

	protected BigInteger idMovMer;

	public BigInteger getIdMovMer() {
		return idMovMer;
	}

	public void setIdMovMer(BigInteger idMovMer) {
		this.idMovMer = idMovMer;
	}

}
