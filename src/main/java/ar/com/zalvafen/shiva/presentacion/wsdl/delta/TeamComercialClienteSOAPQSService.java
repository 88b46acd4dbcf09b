/*
 * Builds the JAX-WS client entry point for the TeamComercialCliente SOAP service. A static block
 * resolves a fixed local WSDL file URL once, when the class loads. The constructors pass that URL,
 * or one the caller supplies, together with a service QName to Service. The two port getters
 * return TeamComercialCliente proxies bound to the single port QName. Constructors without a URL
 * argument rely on WSDL_LOCATION, so they get whatever the static block left there, including
 * null.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "TeamComercialClienteSOAPQSService", 
                  wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/delta/WebServiceTeamComercialCliente.wsdl",
                  targetNamespace = "http://www.openuri.org/TeamComercialCliente/") 
public class TeamComercialClienteSOAPQSService extends Service {

    /**
     * Assigned exactly once, in the static block, and null when the hard-coded location cannot be
     * parsed as a URL.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.openuri.org/TeamComercialCliente/", "TeamComercialClienteSOAPQSService");
    public final static QName TeamComercialClienteSOAPQSPort = new QName("http://www.openuri.org/TeamComercialCliente/", "TeamComercialClienteSOAPQSPort");
    static {
        // A local is needed because a final static field must be definitely assigned exactly once,
        // which assigning it inside the try and again on failure would break; the single copy
        // after the try keeps that rule.
        URL url = null;
        try {
            url = new URL("file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/delta/WebServiceTeamComercialCliente.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO level and does not stop class loading, so
            // WSDL_LOCATION is left null.
            Logger.getLogger(TeamComercialClienteSOAPQSService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/delta/WebServiceTeamComercialCliente.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public TeamComercialClienteSOAPQSService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public TeamComercialClienteSOAPQSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public TeamComercialClienteSOAPQSService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public TeamComercialClienteSOAPQSService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Always uses SERVICE as the service name; a caller that needs a different name uses the
     * three-argument form.
     */
    public TeamComercialClienteSOAPQSService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public TeamComercialClienteSOAPQSService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns TeamComercialCliente
     */
    @WebEndpoint(name = "TeamComercialClienteSOAPQSPort")
    public TeamComercialCliente getTeamComercialClienteSOAPQSPort() {
        // Both getters key the proxy on the same TeamComercialClienteSOAPQSPort QName, so they
        // differ only in the features passed.
        return super.getPort(TeamComercialClienteSOAPQSPort, TeamComercialCliente.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns TeamComercialCliente
     */
    @WebEndpoint(name = "TeamComercialClienteSOAPQSPort")
    public TeamComercialCliente getTeamComercialClienteSOAPQSPort(WebServiceFeature... features) {
        return super.getPort(TeamComercialClienteSOAPQSPort, TeamComercialCliente.class, features);
    }

}
