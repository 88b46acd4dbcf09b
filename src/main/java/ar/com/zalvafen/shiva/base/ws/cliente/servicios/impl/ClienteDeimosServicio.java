/*
 * Forwards four Deimos operations to the injected DeimosWS client, one call each, and turns any
 * javax.xml.ws.WebServiceException into a WebServiceExcepcion that keeps the original as its
 * cause. Checked NegocioExcepcion and other runtime exceptions from the client reach the caller
 * unchanged. No state is kept besides the client.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.DeimosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosConsultaEstadoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;

import javax.xml.ws.WebServiceException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servicios de Deimos a traves de su servicio SOAP.
 */
public class ClienteDeimosServicio implements IClienteDeimosServicio {

	/**
	 * Shared prefix for all four methods. With the exception's toString appended, the message
	 * reads "WS Deimos: Falla de conexion: javax.xml.ws.WebServiceException: ...", so a failure
	 * does not name the operation.
	 */
	private static final String MENSAJE = "WS Deimos: Falla de conexion: ";

	@Autowired
	DeimosWS deimosWS;

	@Override
	public SalidaDeimosConsultaEstadoDocumentoWS consultarEstadoDocumento(EntradaDeimosConsultaEstadoDeudaWS entrada) throws NegocioExcepcion {
		try {
			return deimosWS.consultarEstadoDocumento(entrada);
		} catch (WebServiceException e) {
			throw new WebServiceExcepcion(MENSAJE + e, e);
		}
	}

	/**
	 * Passes the company to the client alongside the common input data, and returns the same
	 * output type as consultarEstadoDocumento.
	 */
	@Override
	public SalidaDeimosConsultaEstadoDocumentoWS consultarDeimos(IDatosComunesEntrada datosDeimos, EmpresaEnum empresa) throws NegocioExcepcion {
		try {
			return deimosWS.consultarDeimos(datosDeimos, empresa);
		} catch (WebServiceException e) {
			throw new WebServiceExcepcion(MENSAJE + e, e);
		}
	}

	@Override
	public SalidaDeimosApropiacionWS apropiarDocumento(EntradaDeimosApropiacionWS entrada) throws NegocioExcepcion {
		try {
			return deimosWS.apropiarDocumento(entrada);
		} catch (WebServiceException e) {
			throw new WebServiceExcepcion(MENSAJE + e, e);
		}
	}

	/**
	 * Same wrapping as apropiarDocumento; the client is called once, with no retry.
	 */
	@Override
	public SalidaDeimosDesapropiacionWS desapropiarDocumento(EntradaDeimosDesapropiacionWS entrada) throws NegocioExcepcion {
		try {
			return deimosWS.desapropiarDocumento(entrada);
		} catch (WebServiceException e) {
			throw new WebServiceExcepcion(MENSAJE + e, e);
		}
	}
}
