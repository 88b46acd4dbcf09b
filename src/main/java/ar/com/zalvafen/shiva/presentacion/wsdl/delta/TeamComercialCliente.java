/*
 * JAX-WS port interface for Delta's team-comercial service. A client proxy built from it sends a
 * ConsultaTeamComercialRequest and returns the ConsultaTeamComercialResponse. The BARE style makes
 * these objects the SOAP body elements themselves, with no operation wrapper around them.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type del servicio de Delta que informa el team comercial de un cliente.
 */
@WebService(targetNamespace = "http://www.openuri.org/TeamComercialCliente/", name = "TeamComercialCliente")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface TeamComercialCliente {

	// The part name, the element names and the SOAPAction string bind this method to the service
	// contract. The element names repeat the XmlRootElement names of the request and response
	// classes.
	@WebResult(name = "consultaTeamComercialResponse", targetNamespace = "http://www.openuri.org/TeamComercialCliente/", partName = "parameters")
	@WebMethod(operationName = "consultarTeamComercialCliente", action = "http://www.openuri.org/TeamComercialCliente/consultarTeamComercialCliente")
	ConsultaTeamComercialResponse consultarTeamComercialCliente(
			@WebParam(partName = "parameters", name = "consultaTeamComercialRequest", targetNamespace = "http://www.openuri.org/TeamComercialCliente/")
			ConsultaTeamComercialRequest parameters);
}
