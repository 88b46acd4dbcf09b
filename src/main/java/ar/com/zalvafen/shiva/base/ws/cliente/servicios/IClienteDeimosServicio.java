/*
 * Declares the document operations of this remote-system client: querying a document's state,
 * appropriating a document and undoing that appropriation. The state query comes in two forms, one
 * taking a full request object and one taking the common document data plus a company. Both forms
 * return the same response type.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosConsultaEstadoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util.IDatosComunesEntrada;

/**
 * Servicios de Deimos: estado de documentos en planes de pago, apropiacion y desapropiacion.
 */
public interface IClienteDeimosServicio {

	/**
	 * The request type is named for debt state, yet the method returns a document-state response,
	 * the same type consultarDeimos returns from IDatosComunesEntrada input.
	 */
	SalidaDeimosConsultaEstadoDocumentoWS consultarEstadoDocumento(EntradaDeimosConsultaEstadoDeudaWS entrada) throws NegocioExcepcion;

	/** Consulta el estado en Deimos del documento descripto por los datos comunes. */
	SalidaDeimosConsultaEstadoDocumentoWS consultarDeimos(IDatosComunesEntrada datosDeimos, EmpresaEnum empresa) throws NegocioExcepcion;

	SalidaDeimosApropiacionWS apropiarDocumento(EntradaDeimosApropiacionWS entrada) throws NegocioExcepcion;

	SalidaDeimosDesapropiacionWS desapropiarDocumento(EntradaDeimosDesapropiacionWS entrada) throws NegocioExcepcion;
}
