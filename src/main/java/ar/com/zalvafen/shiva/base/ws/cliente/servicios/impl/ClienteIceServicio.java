/*
 * Passes cheque queries to the injected ICE SOAP client and reports a
 * javax.xml.ws.WebServiceException as a WebServiceExcepcion prefixed "WS IceConsultaCheque: Falla
 * de conexion: ", keeping the original as the cause.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.IceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaIceConsultaChequesWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteIceServicio;

import javax.xml.ws.WebServiceException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Consulta de cheques de ICE a traves de su servicio SOAP.
 */
public class ClienteIceServicio implements IClienteIceServicio {

	/**
	 * Injected by Spring; it is the only collaborator.
	 */
	@Autowired
	IceConsultaChequesWS iceConsultaChequesWS;

	@Override
	public SalidaIceConsultaChequesWS consultarChequesIce(EntradaIceConsultaChequesWS entrada) throws NegocioExcepcion {
		// Single attempt with no retry; checked NegocioExcepcion and other runtime exceptions from
		// the client pass through unchanged.
		try {
			return iceConsultaChequesWS.consultarChequesIce(entrada);
		} catch (WebServiceException e) {
			throw new WebServiceExcepcion("WS IceConsultaCheque: Falla de conexion: " + e, e);
		}
	}
}
