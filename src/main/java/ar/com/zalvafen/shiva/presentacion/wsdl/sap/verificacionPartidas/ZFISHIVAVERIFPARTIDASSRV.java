/*
 * Gives callers typed ZFISHIVAVERIFPARTIDASWS proxies for the ZFI_SHIVA_VERIFICAR_PARTIDAS
 * operation, built on a JAX-WS Service bound to a WSDL location and the SERVICE name. Constructors
 * without a URL use WSDL_LOCATION, which the static block resolves once when the class loads. The
 * other constructors take the caller's WSDL URL, and optionally a different service name or
 * WebServiceFeatures. Two ports are exposed, the default binding and the SOAP 1.2 binding, each
 * with and without features.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ZFI_SHIVA_VERIF_PARTIDAS_SRV", 
                  wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_VERIF_PARTIDAS_WS.wsdl",
                  targetNamespace = "urn:sap-com:document:sap:rfc:functions") 
public class ZFISHIVAVERIFPARTIDASSRV extends Service {

    /**
     * Stays null if the fixed file URL cannot be parsed, and the constructors without a URL then
     * pass that null on to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * The namespace and local name must match the service declared in the WSDL, or the Service
     * cannot locate its definition.
     */
    public final static QName SERVICE = new QName("urn:sap-com:document:sap:rfc:functions", "ZFI_SHIVA_VERIF_PARTIDAS_SRV");
    /**
     * Port name of the default binding, which getZFISHIVAVERIFPARTIDASBND passes to getPort.
     */
    public final static QName ZFISHIVAVERIFPARTIDASBND = new QName("urn:sap-com:document:sap:rfc:functions", "ZFI_SHIVA_VERIF_PARTIDAS_BND");
    /**
     * Port name of the SOAP 1.2 binding, which getZFISHIVAVERIFPARTIDASBNDSoap12 passes to
     * getPort.
     */
    public final static QName ZFISHIVAVERIFPARTIDASBNDSoap12 = new QName("urn:sap-com:document:sap:rfc:functions", "ZFI_SHIVA_VERIF_PARTIDAS_BND_soap12");
    static {
        // A local variable is used because a static final field must be assigned exactly once, and
        // it cannot be assigned in both the try and the catch.
        URL url = null;
        try {
            url = new URL("file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_VERIF_PARTIDAS_WS.wsdl");
        } catch (MalformedURLException e) {
            // The parse error is only logged at INFO and not rethrown, so the class still loads,
            // with WSDL_LOCATION left null.
            Logger.getLogger(ZFISHIVAVERIFPARTIDASSRV.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_VERIF_PARTIDAS_WS.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL but keeps the fixed SERVICE name.
     */
    public ZFISHIVAVERIFPARTIDASSRV(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ZFISHIVAVERIFPARTIDASSRV(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on WSDL_LOCATION having been set by the static block.
     */
    public ZFISHIVAVERIFPARTIDASSRV() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public ZFISHIVAVERIFPARTIDASSRV(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ZFISHIVAVERIFPARTIDASSRV(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ZFISHIVAVERIFPARTIDASSRV(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns ZFISHIVAVERIFPARTIDASWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VERIF_PARTIDAS_BND")
    public ZFISHIVAVERIFPARTIDASWS getZFISHIVAVERIFPARTIDASBND() {
        // getPort returns a dynamic proxy that implements the interface and sends calls through
        // the port named ZFI_SHIVA_VERIF_PARTIDAS_BND.
        return super.getPort(ZFISHIVAVERIFPARTIDASBND, ZFISHIVAVERIFPARTIDASWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ZFISHIVAVERIFPARTIDASWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VERIF_PARTIDAS_BND")
    public ZFISHIVAVERIFPARTIDASWS getZFISHIVAVERIFPARTIDASBND(WebServiceFeature... features) {
        return super.getPort(ZFISHIVAVERIFPARTIDASBND, ZFISHIVAVERIFPARTIDASWS.class, features);
    }


    /**
     *
     * @return
     *     returns ZFISHIVAVERIFPARTIDASWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VERIF_PARTIDAS_BND_soap12")
    public ZFISHIVAVERIFPARTIDASWS getZFISHIVAVERIFPARTIDASBNDSoap12() {
        // Same interface as the default port, but the calls go through the SOAP 1.2 port.
        return super.getPort(ZFISHIVAVERIFPARTIDASBNDSoap12, ZFISHIVAVERIFPARTIDASWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ZFISHIVAVERIFPARTIDASWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VERIF_PARTIDAS_BND_soap12")
    public ZFISHIVAVERIFPARTIDASWS getZFISHIVAVERIFPARTIDASBNDSoap12(WebServiceFeature... features) {
        return super.getPort(ZFISHIVAVERIFPARTIDASBNDSoap12, ZFISHIVAVERIFPARTIDASWS.class, features);
    }


}
