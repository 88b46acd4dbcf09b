/*
 * Root element of the team-comercial query sent to Delta. It wraps one
 * ConsultarTeamComercialClienteReq, which names the legacy client to look up.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje de pedido de la consulta del team comercial.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"consultarTeamComercialClienteReq"})
@XmlRootElement(name = "consultaTeamComercialRequest")
public class ConsultaTeamComercialRequest {

	// Without an XmlElement annotation the child element takes the field name. The empty type name
	// makes this class usable only as the root element.
	protected ConsultarTeamComercialClienteReq consultarTeamComercialClienteReq;

	public ConsultarTeamComercialClienteReq getConsultarTeamComercialClienteReq() {
		return consultarTeamComercialClienteReq;
	}

	public void setConsultarTeamComercialClienteReq(ConsultarTeamComercialClienteReq value) {
		this.consultarTeamComercialClienteReq = value;
	}
}
