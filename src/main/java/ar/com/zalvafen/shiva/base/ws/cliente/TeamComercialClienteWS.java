/*
 * Queries the Delta commercial team of one legacy client and turns the answer into a list of
 * roles. The id is wrapped three levels deep into the generated request, and the injected port is
 * called once. The response is then checked in order: a missing response or body, or an error
 * element, ends in WebServiceExcepcion, while a missing member list yields an empty result. Spring
 * remoting failures map to a format exception for SOAP faults and a connection exception
 * otherwise, with the exception text appended and nothing logged.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.delta.Rol;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultaTeamComercialRequest;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultaTeamComercialResponse;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultarTeamComercialClienteReq;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.ConsultarTeamComercialClienteResp;
import ar.com.zalvafen.shiva.presentacion.wsdl.delta.TeamComercialCliente;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

/**
 * Cliente del servicio de Delta que informa el team comercial de un cliente legado.
 */
public class TeamComercialClienteWS {

	/**
	 * Prefix of every exception message thrown here.
	 */
	private static final String MENSAJE = "WS TeamComercialCliente";

	@Autowired
	TeamComercialCliente teamComercialCliente;

	/**
	 * Consulta el team comercial del cliente y devuelve sus roles por codigo de rol.
	 */
	public SalidaTeamComercialClienteWS consultarTeamComercialCliente(EntradaTeamComercialClienteWS entrada)
			throws NegocioExcepcion {
		try {
			// Nesting required by the generated types: Legado goes inside
			// ConsultarTeamComercialClienteReq, which goes inside ConsultaTeamComercialRequest.
			ConsultarTeamComercialClienteReq.Legado legado = new ConsultarTeamComercialClienteReq.Legado();
			legado.setLegadoClienteID(entrada.getLegadoClienteID());
			ConsultarTeamComercialClienteReq req = new ConsultarTeamComercialClienteReq();
			req.setLegado(legado);
			ConsultaTeamComercialRequest pedido = new ConsultaTeamComercialRequest();
			pedido.setConsultarTeamComercialClienteReq(req);

			ConsultaTeamComercialResponse respuesta = teamComercialCliente.consultarTeamComercialCliente(pedido);
			if (Validaciones.isObjectNull(respuesta) || Validaciones.isObjectNull(respuesta.getBody())) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			// An error element ends the call before any member data is read. For code 12 and
			// description "X" the message is "WS TeamComercialCliente: 12,X".
			if (!Validaciones.isObjectNull(respuesta.getBody().getConsultaTeamComercialResponseError())) {
				ar.com.zalvafen.shiva.presentacion.wsdl.delta.Error error = respuesta.getBody().getConsultaTeamComercialResponseError().getError();
				throw new WebServiceExcepcion(MENSAJE + ": " + error.getCodigo() + "," + error.getDescripcion());
			}
			SalidaTeamComercialClienteWS salida = new SalidaTeamComercialClienteWS();
			ConsultarTeamComercialClienteResp resp = respuesta.getBody().getConsultarTeamComercialClienteResp();
			// A response without resp or without members is not an error: the caller gets a result
			// with no roles.
			if (!Validaciones.isObjectNull(resp) && !Validaciones.isObjectNull(resp.getMiembros())) {
				for (ConsultarTeamComercialClienteResp.Miembros.Miembro miembro : resp.getMiembros().getMiembro()) {
					salida.addRol(new Rol(miembro.getCodigoRol(), miembro.getDescripcionRol(), miembro.getLegajo(), miembro.getNombre()));
				}
			}
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + ": Falla de conexion: " + e);
		}
	}
}
