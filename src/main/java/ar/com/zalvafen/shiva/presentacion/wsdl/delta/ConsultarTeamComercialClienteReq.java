/*
 * Request body for the team-comercial query: one Legado element whose only child, legadoClienteID,
 * identifies the client. The caller builds a Legado, sets the id and attaches it with setLegado.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido del team comercial de un cliente legado.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarTeamComercialClienteReq", propOrder = {"legado"})
public class ConsultarTeamComercialClienteReq {

	protected Legado legado;

	public Legado getLegado() {
		return legado;
	}

	public void setLegado(Legado value) {
		this.legado = value;
	}

	/**
	 * Cliente legado consultado.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"legadoClienteID"})
	public static class Legado {

		// Marshalled as the element legadoClienteID. If the value is null, the element is left out
		// of the XML rather than sent empty.
		protected String legadoClienteID;

		public String getLegadoClienteID() {
			return legadoClienteID;
		}

		public void setLegadoClienteID(String value) {
			this.legadoClienteID = value;
		}
	}
}
