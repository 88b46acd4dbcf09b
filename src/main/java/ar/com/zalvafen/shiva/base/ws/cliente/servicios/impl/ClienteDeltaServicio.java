/*
 * Passes a team-comercial client query straight to the injected TeamComercialClienteWS client and
 * returns its answer unchanged, converting any exception it raises into a NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.TeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeltaServicio;

import org.springframework.beans.factory.annotation.Autowired;

public class ClienteDeltaServicio implements IClienteDeltaServicio {

	@Autowired
	TeamComercialClienteWS teamComercialClienteWS;

	@Override
	public SalidaTeamComercialClienteWS consultarTeamComercialCliente(
			EntradaTeamComercialClienteWS eTeamComercialClienteWS) throws NegocioExcepcion {
		// Any Exception, checked or runtime, is rewrapped: the original message becomes the
		// NegocioExcepcion message, the exception is kept as its cause, and a fixed text naming
		// the Delta service is added as the auxiliary message.
		try {
			return teamComercialClienteWS.consultarTeamComercialCliente(eTeamComercialClienteWS);
		} catch (Exception e) {
			String mensajeAuxiliar = "Se ha producido un error en el servicio de Delta";
			throw new NegocioExcepcion(e.getMessage(), e, mensajeAuxiliar);
		}

	}

	public TeamComercialClienteWS getTeamComercialClienteWS() {
		return teamComercialClienteWS;
	}

	public void setTeamComercialClienteWS(TeamComercialClienteWS teamComercialClienteWS) {
		this.teamComercialClienteWS = teamComercialClienteWS;
	}

}
