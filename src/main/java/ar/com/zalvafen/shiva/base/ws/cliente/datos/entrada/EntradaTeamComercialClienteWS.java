/*
 * Request data holding only a legacy client ID, set through the constructor or the setter without
 * validation or transformation.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

public class EntradaTeamComercialClienteWS {
	protected String legadoClienteID;

	public EntradaTeamComercialClienteWS
	(
		String legadoClienteID
	)
	{
		super();
		this.legadoClienteID = legadoClienteID;
	}

	public String getLegadoClienteID() {
		return legadoClienteID;
	}

	public void setLegadoClienteID(String legadoClienteID) {
		this.legadoClienteID = legadoClienteID;
	}
}
