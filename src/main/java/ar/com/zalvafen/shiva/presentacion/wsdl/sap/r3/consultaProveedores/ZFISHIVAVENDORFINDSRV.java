/*
 * Client-side JAX-WS service for the ZFI_SHIVA_VENDOR_FIND operation. It resolves a default WSDL
 * URL once at class load. Callers build the service either from that default or from their own
 * WSDL URL, service name and features. They then ask for one of two named ports and call the
 * operation on the returned ZFISHIVAVENDORFINDWS proxy, so creating the service must come before
 * any port lookup.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation here is the same string the static block parses, so changing one without the
 * other leaves the annotation and WSDL_LOCATION pointing at different files.
 */
@WebServiceClient(name = "ZFI_SHIVA_VENDOR_FIND_SRV", targetNamespace = "urn:sap-com:document:sap:rfc:functions", wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/r3/ZFI_SHIVA_VENDOR_FIND_WS.wsdl")
public class ZFISHIVAVENDORFINDSRV
    extends Service
{

    /**
     * Stays null when the static block fails to parse its URL; the no-argument and features-only
     * constructors pass it to Service as it is.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:sap-com:document:sap:rfc:functions", "ZFI_SHIVA_VENDOR_FIND_SRV");
    /**
     * Port lookups go by these names, so each must match a port declared in the WSDL that the
     * service reads.
     */
    public final static QName ZFISHIVAVENDORFINDBNDSoap12 = new QName("urn:sap-com:document:sap:rfc:functions", "ZFI_SHIVA_VENDOR_FIND_BND_soap12");
    public final static QName ZFISHIVAVENDORFINDBND = new QName("urn:sap-com:document:sap:rfc:functions", "ZFI_SHIVA_VENDOR_FIND_BND");
    static {
        URL url = null;
        try {
            url = new URL("file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/r3/ZFI_SHIVA_VENDOR_FIND_WS.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO and not rethrown, so class loading goes on and
            // WSDL_LOCATION is left null.
            Logger.getLogger(ZFISHIVAVENDORFINDSRV.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/r3/ZFI_SHIVA_VENDOR_FIND_WS.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Constructors that take a URL let callers load the WSDL from somewhere else; the ones without
     * a URL use WSDL_LOCATION.
     */
    public ZFISHIVAVENDORFINDSRV(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ZFISHIVAVENDORFINDSRV(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ZFISHIVAVENDORFINDSRV() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ZFISHIVAVENDORFINDSRV(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ZFISHIVAVENDORFINDSRV(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ZFISHIVAVENDORFINDSRV(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ZFISHIVAVENDORFINDWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VENDOR_FIND_BND_soap12")
    public ZFISHIVAVENDORFINDWS getZFISHIVAVENDORFINDBNDSoap12() {
        // Returns a proxy that implements ZFISHIVAVENDORFINDWS, bound to the soap12 port's binding
        // and address as read from the WSDL.
        return super.getPort(ZFISHIVAVENDORFINDBNDSoap12, ZFISHIVAVENDORFINDWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ZFISHIVAVENDORFINDWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VENDOR_FIND_BND_soap12")
    public ZFISHIVAVENDORFINDWS getZFISHIVAVENDORFINDBNDSoap12(WebServiceFeature... features) {
        // The given features configure only this proxy; features left out keep their defaults.
        return super.getPort(ZFISHIVAVENDORFINDBNDSoap12, ZFISHIVAVENDORFINDWS.class, features);
    }

    /**
     * 
     * @return
     *     returns ZFISHIVAVENDORFINDWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VENDOR_FIND_BND")
    public ZFISHIVAVENDORFINDWS getZFISHIVAVENDORFINDBND() {
        // Same interface as the soap12 getters, but bound to the ZFI_SHIVA_VENDOR_FIND_BND port,
        // so its binding and address come from that port's WSDL entry.
        return super.getPort(ZFISHIVAVENDORFINDBND, ZFISHIVAVENDORFINDWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ZFISHIVAVENDORFINDWS
     */
    @WebEndpoint(name = "ZFI_SHIVA_VENDOR_FIND_BND")
    public ZFISHIVAVENDORFINDWS getZFISHIVAVENDORFINDBND(WebServiceFeature... features) {
        return super.getPort(ZFISHIVAVENDORFINDBND, ZFISHIVAVENDORFINDWS.class, features);
    }

}
