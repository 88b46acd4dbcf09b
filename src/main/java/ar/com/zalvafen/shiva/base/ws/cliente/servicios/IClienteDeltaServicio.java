/*
 * Declares a single lookup: given an EntradaTeamComercialClienteWS request, it returns the
 * client's commercial team as SalidaTeamComercialClienteWS or throws the checked NegocioExcepcion,
 * which callers must handle.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaTeamComercialClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaTeamComercialClienteWS;

/**
 * Consulta del team comercial de un cliente en Delta.
 */
public interface IClienteDeltaServicio {

	SalidaTeamComercialClienteWS consultarTeamComercialCliente(EntradaTeamComercialClienteWS entrada) throws NegocioExcepcion;
}
