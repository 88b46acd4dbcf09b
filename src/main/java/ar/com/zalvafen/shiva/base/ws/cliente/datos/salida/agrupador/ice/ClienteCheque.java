/*
 * Holds one client linked to a cheque: a legacy client id and a business name, both plain strings
 * with no validation. IceCheques keeps a list of these.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ice;

/**
 * Cliente asociado a un cheque informado por ICE.
 */
public class ClienteCheque {

	private String idClienteLegado;
	private String razonSocial;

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
