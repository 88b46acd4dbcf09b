/*
 * Declares the single operation clientRequest, sent with the SOAP action named in @WebMethod. BARE
 * parameter style puts ClientRequest directly in the message body and reads ClientResponse
 * straight back from it.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The five ObjectFactory classes add the header, dictionary and message types to the JAXB context,
 * so nested elements from those packages can be marshalled.
 */
@WebService(targetNamespace = "http://www.openuri.org/", name = "ClienteConsultarSoap")
@XmlSeeAlso({ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.response.ObjectFactory.class, ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ObjectFactory.class, ObjectFactory.class, ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.request.ObjectFactory.class, ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ClienteConsultarSoap {

    // The partName and element names must match the WSDL message parts, or the body will not bind
    // to ClientRequest and ClientResponse.
    @WebResult(name = "clientResponse", targetNamespace = "http://www.openuri.org/", partName = "parameters")
    @WebMethod(action = "http://www.openuri.org/clientRequest")
    public ClientResponse clientRequest(
        @WebParam(partName = "parameters", name = "clientRequest", targetNamespace = "http://www.openuri.org/")
        ClientRequest parameters
    );
}
