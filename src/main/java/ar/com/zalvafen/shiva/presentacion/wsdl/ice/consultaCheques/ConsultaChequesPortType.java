/*
 * Declares the JAX-WS endpoint interface for the cheque query. Its one operation, consultaCheques,
 * takes a ConsultaChequesEntrada and returns a ConsultaChequesSalida. On the wire, the request is
 * wrapped in this package's ConsultaCheques bean and the response in ConsultaChequesResponse, and
 * every element sits in the service.ws.ice namespace.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * XmlSeeAlso adds ObjectFactory to the JAXB context, so the wrapper and DTO classes it creates are
 * known when a proxy built from this interface marshals calls.
 */
@WebService(targetNamespace = "http://service.ws.ice.teco.com.ar", name = "ConsultaChequesPortType")
@XmlSeeAlso({ObjectFactory.class})
public interface ConsultaChequesPortType {

    /**
     * Servicio de consulta de cheques
     */
    @WebResult(name = "return", targetNamespace = "http://service.ws.ice.teco.com.ar")
    @RequestWrapper(localName = "consultaCheques", targetNamespace = "http://service.ws.ice.teco.com.ar", className = "ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaCheques")
    @ResponseWrapper(localName = "consultaChequesResponse", targetNamespace = "http://service.ws.ice.teco.com.ar", className = "ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesResponse")
    @WebMethod(action = "urn:consultaCheques")
    @Action(input = "urn:consultaCheques", output = "urn:consultaChequesResponse")
    public ConsultaChequesSalida consultaCheques(
        @WebParam(name = "consultaChequesEntrada", targetNamespace = "http://service.ws.ice.teco.com.ar")
        ConsultaChequesEntrada consultaChequesEntrada
    );
}
