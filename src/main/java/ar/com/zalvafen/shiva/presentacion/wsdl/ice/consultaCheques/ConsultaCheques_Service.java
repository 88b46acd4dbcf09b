package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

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
 * The no-argument and features-only constructors read the WSDL from this fixed file path. Other
 * hosts need the constructors that take a URL.
 */
@WebServiceClient(name = "ConsultaCheques", 
                  wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/ice/ConsultaCheques.wsdl",
                  targetNamespace = "http://service.ws.ice.teco.com.ar") 
public class ConsultaCheques_Service extends Service {

    /**
     * WSDL_LOCATION is null when the URL string fails to parse. The default constructors then pass
     * null to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * The service name must match the service element in the WSDL, or Service cannot locate it.
     */
    public final static QName SERVICE = new QName("http://service.ws.ice.teco.com.ar", "ConsultaCheques");
    /**
     * These four port names must each match a port in the WSDL. All of them give the same
     * ConsultaChequesPortType, so the choice only selects which WSDL port, with its address and
     * binding, the proxy uses.
     */
    public final static QName ConsultaChequesHttpEndpoint = new QName("http://service.ws.ice.teco.com.ar", "ConsultaChequesHttpEndpoint");
    public final static QName ConsultaChequesHttpsEndpoint = new QName("http://service.ws.ice.teco.com.ar", "ConsultaChequesHttpsEndpoint");
    public final static QName ConsultaChequesHttpsSoap11Endpoint = new QName("http://service.ws.ice.teco.com.ar", "ConsultaChequesHttpsSoap11Endpoint");
    public final static QName ConsultaChequesHttpSoap11Endpoint = new QName("http://service.ws.ice.teco.com.ar", "ConsultaChequesHttpSoap11Endpoint");
    static {
        // A local is used so the final static field is assigned exactly once, after the try, on
        // both paths.
        URL url = null;
        try {
            url = new URL("file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/ice/ConsultaCheques.wsdl");
        } catch (MalformedURLException e) {
            // Parsing failure is only logged at INFO. Class loading continues with a null
            // location.
            Logger.getLogger(ConsultaCheques_Service.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/ice/ConsultaCheques.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ConsultaCheques_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * This overload and the last constructor let callers replace SERVICE. The port QNames below
     * are not affected.
     */
    public ConsultaCheques_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * This depends on WSDL_LOCATION, which may be null if the static block failed to parse the
     * path.
     */
    public ConsultaCheques_Service() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public ConsultaCheques_Service(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * The service name stays SERVICE here. Only the WSDL location and features vary.
     */
    public ConsultaCheques_Service(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ConsultaCheques_Service(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpEndpoint")
    public ConsultaChequesPortType getConsultaChequesHttpEndpoint() {
        // This uses the port named ConsultaChequesHttpEndpoint. The address comes from that port
        // in the loaded WSDL.
        return super.getPort(ConsultaChequesHttpEndpoint, ConsultaChequesPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpEndpoint")
    public ConsultaChequesPortType getConsultaChequesHttpEndpoint(WebServiceFeature... features) {
        return super.getPort(ConsultaChequesHttpEndpoint, ConsultaChequesPortType.class, features);
    }


    /**
     *
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpsEndpoint")
    public ConsultaChequesPortType getConsultaChequesHttpsEndpoint() {
        // This is the same interface as the other getters, bound to the
        // ConsultaChequesHttpsEndpoint port.
        return super.getPort(ConsultaChequesHttpsEndpoint, ConsultaChequesPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpsEndpoint")
    public ConsultaChequesPortType getConsultaChequesHttpsEndpoint(WebServiceFeature... features) {
        return super.getPort(ConsultaChequesHttpsEndpoint, ConsultaChequesPortType.class, features);
    }


    /**
     *
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpsSoap11Endpoint")
    public ConsultaChequesPortType getConsultaChequesHttpsSoap11Endpoint() {
        // This binds to ConsultaChequesHttpsSoap11Endpoint. Calls through it follow that port's
        // binding in the WSDL.
        return super.getPort(ConsultaChequesHttpsSoap11Endpoint, ConsultaChequesPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpsSoap11Endpoint")
    public ConsultaChequesPortType getConsultaChequesHttpsSoap11Endpoint(WebServiceFeature... features) {
        return super.getPort(ConsultaChequesHttpsSoap11Endpoint, ConsultaChequesPortType.class, features);
    }


    /**
     *
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpSoap11Endpoint")
    public ConsultaChequesPortType getConsultaChequesHttpSoap11Endpoint() {
        // This binds to ConsultaChequesHttpSoap11Endpoint. Calls through it follow that port's
        // binding in the WSDL.
        return super.getPort(ConsultaChequesHttpSoap11Endpoint, ConsultaChequesPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ConsultaChequesPortType
     */
    @WebEndpoint(name = "ConsultaChequesHttpSoap11Endpoint")
    public ConsultaChequesPortType getConsultaChequesHttpSoap11Endpoint(WebServiceFeature... features) {
        return super.getPort(ConsultaChequesHttpSoap11Endpoint, ConsultaChequesPortType.class, features);
    }

}
