/*
 * Declares a JAX-WS SOAP contract with one operation that takes a document news entry and returns
 * a processing outcome. Before a request reaches the implementation, it passes through the handler
 * chain named in the XML file.
 */
package ar.com.zalvafen.shiva.base.ws.servidor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPEntrada;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPSalida;

import java.text.ParseException;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService
@HandlerChain(file = "RecepcionNovedadesDocumentosSAPWSHandler.xml")
public interface IRecepcionNovedadesDocumentosSAPWS {

	/**
	 * The argument travels as the element "novedad" and the reply as
	 * "respuestaRecepcionNovedadesDocumentosSAP". Implementations may throw the declared checked
	 * exceptions, including ParseException, out to the service runtime.
	 */
	@WebMethod
	@WebResult(name = "respuestaRecepcionNovedadesDocumentosSAP")
	public RecepcionNovedadesDocumentosSAPSalida recepcionNovedades(
			@WebParam(name = "novedad") RecepcionNovedadesDocumentosSAPEntrada entrada)
			throws ValidacionExcepcion, PersistenciaExcepcion, ParseException,
			NegocioExcepcion;
}
