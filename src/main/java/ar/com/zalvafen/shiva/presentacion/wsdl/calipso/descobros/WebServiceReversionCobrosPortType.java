/*
 * Declares a JAX-WS RPC-style port type with a single Reversion operation that returns a
 * RespuestaReversion. The caller passes operation and transaction identifiers, the collecting
 * user, and the operation type and mode as strings. It also passes Detallefacturas, Detallecargo,
 * ListaCtaCrereversiones, Detallecontracargofac and Detallecontracargocar objects. ObjectFactory
 * is listed so that JAXB binds the classes it creates.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This namespace matches the one set by the package's XmlSchema annotation.
 */
@WebService(targetNamespace = "urn:WSDL", name = "WebServiceReversionCobrosPortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface WebServiceReversionCobrosPortType {

    // The ten parameters become ten RPC parts in this order, each named by its partName. Java
    // parameter names never reach the wire, so the partName strings are what must match the
    // service.
    @WebResult(name = "RespuestaConsulta", targetNamespace = "urn:WSDL", partName = "RespuestaConsulta")
    @WebMethod(operationName = "Reversion", action = "urn:WebServiceReversionCobrosAction")
    public RespuestaReversion reversion(
        @WebParam(partName = "idOperacionShiva", name = "idOperacionShiva")
        java.lang.String idOperacionShiva,
        @WebParam(partName = "idTransaccionShiva", name = "idTransaccionShiva")
        java.lang.String idTransaccionShiva,
        @WebParam(partName = "usuarioCobrador", name = "usuarioCobrador")
        java.lang.String usuarioCobrador,
        @WebParam(partName = "tipoOperacion", name = "tipoOperacion")
        java.lang.String tipoOperacion,
        @WebParam(partName = "modoOperacion", name = "modoOperacion")
        java.lang.String modoOperacion,
        @WebParam(partName = "detalleFactura", name = "detalleFactura")
        Detallefacturas detalleFactura,
        @WebParam(partName = "detalleCargos", name = "detalleCargos")
        Detallecargo detalleCargos,
        @WebParam(partName = "listaCtaCre", name = "listaCtaCre")
        ListaCtaCrereversiones listaCtaCre,
        @WebParam(partName = "detalleContracargoFac", name = "detalleContracargoFac")
        Detallecontracargofac detalleContracargoFac,
        @WebParam(partName = "detalleContracargoCar", name = "detalleContracargoCar")
        Detallecontracargocar detalleContracargoCar
    );
}
