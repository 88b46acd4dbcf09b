/*
 * Builds JAX-WS client proxies for the open-items SAP service. A static initializer parses the
 * default WSDL URL once, when the class loads. Each constructor hands a WSDL location and a
 * service QName to javax.xml.ws.Service; the constructors without a location use that default.
 * Each getter then asks Service.getPort for a proxy implementing ZFISHIVAGETOPENITEMSWS, bound to
 * either the SOAP 1.2 port or the other port declared in the WSDL.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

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
 * The name and namespace here match the SERVICE QName below, and wsdlLocation repeats the URL
 * string parsed in the static block, so all three must change together.
 */
@WebServiceClient(name = "ZFI_SHIVA_GETOPENITEMS_SRV", targetNamespace = "urn:sap-com:document:sap:rfc:functions", wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_GETOPENITEMS_WS.wsdl")
public class ZFISHIVAGETOPENITEMSSRV extends Service {

	/**
	 * Assigned exactly once, in the static block, and left null if the URL string cannot be
	 * parsed.
	 */
	public static final URL WSDL_LOCATION;

	static {
		// A local is used because a static final field may be assigned only once; assigning it in
		// both the try and the catch would not compile.
		URL url = null;
		try {
			// The URL constructor only checks syntax, so a missing file is not detected here; the
			// WSDL is read later, when a Service is constructed from it.
			url = new URL(
					"file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_GETOPENITEMS_WS.wsdl");
		} catch (MalformedURLException e) {
			// A parse failure is only logged, with {0} replaced by the URL string, so the class
			// still loads and WSDL_LOCATION stays null.
			Logger.getLogger(ZFISHIVAGETOPENITEMSSRV.class.getName()).log(
					Level.INFO,
					"Can not initialize the default wsdl from {0}",
					"file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_GETOPENITEMS_WS.wsdl");
		}
		// Runs on both paths, giving the final field its single assignment.
		WSDL_LOCATION = url;
	}
	/**
	 * Service name used by every constructor that takes no serviceName argument; it must match the
	 * service element in the WSDL.
	 */
	public final static QName SERVICE = new QName(
			"urn:sap-com:document:sap:rfc:functions",
			"ZFI_SHIVA_GETOPENITEMS_SRV");
	/**
	 * Port name passed to getPort to select the SOAP 1.2 binding.
	 */
	public final static QName ZFISHIVAGETOPENITEMSBNDSoap12 = new QName(
			"urn:sap-com:document:sap:rfc:functions",
			"ZFI_SHIVA_GETOPENITEMS_BND_soap12");
	/**
	 * Port name passed to getPort to select the non-SOAP-1.2 binding.
	 */
	public final static QName ZFISHIVAGETOPENITEMSBND = new QName(
			"urn:sap-com:document:sap:rfc:functions",
			"ZFI_SHIVA_GETOPENITEMS_BND");

	/**
	 * The caller supplies the WSDL, for example a copy loaded from the classpath, while the
	 * service name stays fixed to SERVICE.
	 */
	public ZFISHIVAGETOPENITEMSSRV(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public ZFISHIVAGETOPENITEMSSRV(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Depends on the static initializer having produced a non-null URL.
	 */
	public ZFISHIVAGETOPENITEMSSRV() {
		super(WSDL_LOCATION, SERVICE);
	}

	/**
	 * The features apply to this Service instance and to the proxies it creates.
	 */
	public ZFISHIVAGETOPENITEMSSRV(WebServiceFeature... features) {
		super(WSDL_LOCATION, SERVICE, features);
	}

	public ZFISHIVAGETOPENITEMSSRV(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, SERVICE, features);
	}

	public ZFISHIVAGETOPENITEMSSRV(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns ZFISHIVAGETOPENITEMSWS
	 */
	@WebEndpoint(name = "ZFI_SHIVA_GETOPENITEMS_BND_soap12")
	public ZFISHIVAGETOPENITEMSWS getZFISHIVAGETOPENITEMSBNDSoap12() {
		// Each call returns a proxy whose operations are sent through the SOAP 1.2 port.
		return super.getPort(ZFISHIVAGETOPENITEMSBNDSoap12,
				ZFISHIVAGETOPENITEMSWS.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns ZFISHIVAGETOPENITEMSWS
	 */
	@WebEndpoint(name = "ZFI_SHIVA_GETOPENITEMS_BND_soap12")
	public ZFISHIVAGETOPENITEMSWS getZFISHIVAGETOPENITEMSBNDSoap12(
			WebServiceFeature... features) {
		// These features configure only this proxy; unspecified ones keep their defaults.
		return super.getPort(ZFISHIVAGETOPENITEMSBNDSoap12,
				ZFISHIVAGETOPENITEMSWS.class, features);
	}

	/**
	 * 
	 * @return returns ZFISHIVAGETOPENITEMSWS
	 */
	@WebEndpoint(name = "ZFI_SHIVA_GETOPENITEMS_BND")
	public ZFISHIVAGETOPENITEMSWS getZFISHIVAGETOPENITEMSBND() {
		// Same contract as the SOAP 1.2 getter, but bound to the other port.
		return super.getPort(ZFISHIVAGETOPENITEMSBND,
				ZFISHIVAGETOPENITEMSWS.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns ZFISHIVAGETOPENITEMSWS
	 */
	@WebEndpoint(name = "ZFI_SHIVA_GETOPENITEMS_BND")
	public ZFISHIVAGETOPENITEMSWS getZFISHIVAGETOPENITEMSBND(
			WebServiceFeature... features) {
		return super.getPort(ZFISHIVAGETOPENITEMSBND,
				ZFISHIVAGETOPENITEMSWS.class, features);
	}

}
