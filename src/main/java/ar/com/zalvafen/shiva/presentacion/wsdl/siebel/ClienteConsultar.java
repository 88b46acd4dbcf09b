/*
 * Gives callers typed ClienteConsultarSoap proxies, built on a JAX-WS Service that is bound to a
 * WSDL location and the SERVICE name. Constructors without a URL use WSDL_LOCATION, which is
 * resolved once when the class loads. The others take the caller's WSDL URL, and optionally a
 * different service name or WebServiceFeatures. A single port, ClienteConsultarSoap, is exposed,
 * with and without features.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ClienteConsultar", 
                  wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/siebel/ClienteConsultarContract.wsdl",
                  targetNamespace = "http://www.openuri.org/") 
public class ClienteConsultar extends Service {

    /**
     * Stays null if the fixed file URL cannot be parsed, and the constructors without a URL then
     * pass that null on to Service.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.openuri.org/", "ClienteConsultar");
    /**
     * The port QName has the same simple name as the ClienteConsultarSoap interface, so inside
     * getPort the bare name refers to this field and ClienteConsultarSoap.class refers to the
     * interface.
     */
    public final static QName ClienteConsultarSoap = new QName("http://www.openuri.org/", "ClienteConsultarSoap");
    static {
        // A local variable is used because the static final field may be assigned only once, after
        // the try and catch.
        URL url = null;
        try {
            url = new URL("file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/siebel/ClienteConsultarContract.wsdl");
        } catch (MalformedURLException e) {
            // The error is logged at INFO and not rethrown, so the class still loads with a null
            // default location.
            Logger.getLogger(ClienteConsultar.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/siebel/ClienteConsultarContract.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL but keeps the fixed SERVICE name.
     */
    public ClienteConsultar(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ClienteConsultar(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Depends on the static block having run first.
     */
    public ClienteConsultar() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public ClienteConsultar(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ClienteConsultar(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ClienteConsultar(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns ClienteConsultarSoap
     */
    @WebEndpoint(name = "ClienteConsultarSoap")
    public ClienteConsultarSoap getClienteConsultarSoap() {
        // getPort builds a dynamic proxy that sends each clientRequest call through the
        // ClienteConsultarSoap port.
        return super.getPort(ClienteConsultarSoap, ClienteConsultarSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ClienteConsultarSoap
     */
    @WebEndpoint(name = "ClienteConsultarSoap")
    public ClienteConsultarSoap getClienteConsultarSoap(WebServiceFeature... features) {
        // Any features the caller leaves out keep their default settings.
        return super.getPort(ClienteConsultarSoap, ClienteConsultarSoap.class, features);
    }

}
