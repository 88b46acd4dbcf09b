/*
 * Client-side endpoint interface for three SOAP operations, each in wrapped style. A caller passes
 * one payload object and gets one result object back, while the runtime puts the argument inside
 * the request wrapper class named in RequestWrapper and takes the result out of the response
 * wrapper class named in ResponseWrapper. The child elements inside each wrapper carry an empty
 * namespace, unlike the wrapper elements themselves, which use the service namespace. Proxies
 * implementing this interface come from ShivaWebService_Service.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The targetNamespace here must equal the one used in ObjectFactory, in package-info and in the
 * wrapper annotations below. If they differ, request wrappers would be sent under a namespace the
 * service does not expect.
 */
@WebService(targetNamespace = "http://shiva.ws.intelap.com/", name = "ShivaWebService")
@XmlSeeAlso({
    // Listing ObjectFactory brings its element declarations, and every type it can create, into
    // the JAXB context built for this interface. The wrapper and nested payload classes therefore
    // become known even though the method signatures name only a few of them.
    ObjectFactory.class
})
public interface ShivaWebService {

    /**
     * 
     * @param desapropiacionDeimos
     * @return
     *     returns ar.com.zalvafen.shiva.presentacion.wsdl.deimos.RespuestaDesapropiacionDeimos
     */
    @WebMethod(operationName = "DesapropiacionDocumento")
    @WebResult(name = "RespuestaDesapropiacionDeimos", targetNamespace = "")
    @RequestWrapper(localName = "DesapropiacionDocumento", targetNamespace = "http://shiva.ws.intelap.com/", className = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.DesapropiacionDocumento")
    @ResponseWrapper(localName = "DesapropiacionDocumentoResponse", targetNamespace = "http://shiva.ws.intelap.com/", className = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.DesapropiacionDocumentoResponse")
    public RespuestaDesapropiacionDeimos desapropiacionDocumento(
        @WebParam(name = "DesapropiacionDeimos", targetNamespace = "")
        DesapropiacionDeimos desapropiacionDeimos);

    /**
     * 
     * @param consultaEstadoDeudaFiltroDeimos
     * @return
     *     returns ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ResultadoConsultaEstadoDeuda
     */
    @WebMethod(operationName = "ConsultaEstadoDocumento")
    @WebResult(name = "ResultadoConsultaEstadoDeuda", targetNamespace = "")
    @RequestWrapper(localName = "ConsultaEstadoDocumento", targetNamespace = "http://shiva.ws.intelap.com/", className = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ConsultaEstadoDocumento")
    @ResponseWrapper(localName = "ConsultaEstadoDocumentoResponse", targetNamespace = "http://shiva.ws.intelap.com/", className = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ConsultaEstadoDocumentoResponse")
    public ResultadoConsultaEstadoDeuda consultaEstadoDocumento(
        @WebParam(name = "ConsultaEstadoDeudaFiltroDeimos", targetNamespace = "")
        ConsultaEstadoDeudaFiltroDeimos consultaEstadoDeudaFiltroDeimos);

    /**
     * 
     * @param apropiacionDeimos
     * @return
     *     returns ar.com.zalvafen.shiva.presentacion.wsdl.deimos.RespuestaApropiacionDeimos
     */
    @WebMethod(operationName = "ApropiacionDocumento")
    @WebResult(name = "RespuestaApropiacionDeimos", targetNamespace = "")
    @RequestWrapper(localName = "ApropiacionDocumento", targetNamespace = "http://shiva.ws.intelap.com/", className = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ApropiacionDocumento")
    @ResponseWrapper(localName = "ApropiacionDocumentoResponse", targetNamespace = "http://shiva.ws.intelap.com/", className = "ar.com.zalvafen.shiva.presentacion.wsdl.deimos.ApropiacionDocumentoResponse")
    public RespuestaApropiacionDeimos apropiacionDocumento(
        @WebParam(name = "ApropiacionDeimos", targetNamespace = "")
        ApropiacionDeimos apropiacionDeimos);

}
