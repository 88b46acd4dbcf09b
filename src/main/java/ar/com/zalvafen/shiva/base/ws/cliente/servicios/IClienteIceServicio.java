/*
 * Declares one cheque query: an EntradaIceConsultaChequesWS request yields a
 * SalidaIceConsultaChequesWS response, and failures surface as the checked NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaIceConsultaChequesWS;

/**
 * Consulta de cheques cobrados en ICE.
 */
public interface IClienteIceServicio {

	SalidaIceConsultaChequesWS consultarChequesIce(EntradaIceConsultaChequesWS entrada) throws NegocioExcepcion;
}
