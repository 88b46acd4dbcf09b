/*
 * JAX-WS client service that loads the service description and hands out proxies implementing
 * ShivaWebService for the port ShivaWebServicePort. A static block resolves the default
 * description location once, when the class loads. The constructors that take no URL use that
 * default, while the others let callers supply their own location, service name or features. The
 * two getters delegate to the base Service to build the port proxy.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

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
 * The wsdlLocation in this annotation and the string parsed in the static block must be kept
 * identical.
 */
@WebServiceClient(name = "ShivaWebService", wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/deimos/WebServiceDeimos.wsdl", targetNamespace = "http://shiva.ws.intelap.com/")
public class ShivaWebService_Service
    extends Service
{

    /**
     * Holds null when the default location failed to parse, because the static block assigns
     * whatever the try produced.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://shiva.ws.intelap.com/", "ShivaWebService");
    /**
     * This port name must match a port in the loaded description, or the getters below cannot
     * build a proxy.
     */
    public final static QName ShivaWebServicePort = new QName("http://shiva.ws.intelap.com/", "ShivaWebServicePort");

    static {
        URL url = null;
        try {
            url = new URL("file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/deimos/WebServiceDeimos.wsdl");
        } catch (MalformedURLException e) {
            // A malformed location is only logged at INFO level, so class loading still succeeds
            // with a null default.
            Logger.getLogger(ShivaWebService_Service.class.getName()).log(Level.INFO,
                "Can not initialize the default wsdl from {0}", "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/deimos/WebServiceDeimos.wsdl");
        }
        // The final field is assigned once, after the try, so it is definitely assigned on both
        // the success and the failure path.
        WSDL_LOCATION = url;
    }

    public ShivaWebService_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ShivaWebService_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the default location and the default service name.
     */
    public ShivaWebService_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ShivaWebService_Service(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ShivaWebService_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    /**
     * This form lets a caller point at a different description and service name, for example
     * another deployment of the same port type.
     */
    public ShivaWebService_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns ShivaWebService
     */
    @WebEndpoint(name = "ShivaWebServicePort")
    public ShivaWebService getShivaWebServicePort() {
        // Looks up the port by its qualified name and returns a proxy typed to the endpoint
        // interface.
        return super.getPort(ShivaWebServicePort, ShivaWebService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ShivaWebService
     */
    @WebEndpoint(name = "ShivaWebServicePort")
    public ShivaWebService getShivaWebServicePort(WebServiceFeature... features) {
        return super.getPort(ShivaWebServicePort, ShivaWebService.class, features);
    }

}
