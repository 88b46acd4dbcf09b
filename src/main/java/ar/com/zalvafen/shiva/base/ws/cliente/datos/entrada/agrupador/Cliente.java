/*
 * Wraps a single legacy client id, a BigInteger that stays null until set, so it can sit in filter
 * lists such as the one in EntradaCalipsoDeudaWS.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Cliente por el que se filtra una consulta.
 */
public class Cliente implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigInteger idClienteLegado;

	public BigInteger getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(BigInteger idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}
}
