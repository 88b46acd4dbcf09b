/*
 * JAX-WS endpoint interface for one SOAP operation that generates a cargo. The caller passes five
 * string identifiers plus a DetCargo detail and gets back a RespuestaCargo. Parameters travel as
 * RPC-style named parts in the urn:WSDL namespace.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "urn:WSDL", name = "WebServiceCalipsoCargosPortType")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface WebServiceCalipsoCargosPortType {

	@WebResult(name = "RespuestaConsulta", targetNamespace = "urn:WSDL", partName = "RespuestaConsulta")
	@WebMethod(action = "urn:WebServiceCalipsoCobranzasAction")
	public RespuestaCargo generacionCargo(
			@WebParam(partName = "idOperacionShiva", name = "idOperacionShiva") String idOperacionShiva,
			@WebParam(partName = "idTransaccionShiva", name = "idTransaccionShiva") String idTransaccionShiva,
			@WebParam(partName = "usuarioCobrador", name = "usuarioCobrador") String usuarioCobrador,
			@WebParam(partName = "tipoOperacion", name = "tipoOperacion") String tipoOperacion,
			@WebParam(partName = "modoOperacion", name = "modoOperacion") String modoOperacion,
			@WebParam(partName = "detalleCargo", name = "detalleCargo") DetCargo detalleCargo);
}
