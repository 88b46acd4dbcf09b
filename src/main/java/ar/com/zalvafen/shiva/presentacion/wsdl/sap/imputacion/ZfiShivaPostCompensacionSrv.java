/*
 * Builds JAX-WS client proxies for the SAP compensation-posting service, following the same
 * pattern as the open-items client. A static initializer parses the default WSDL URL once, at
 * class load, into WSDL_LOCATION. Constructors pass either that URL or a caller-supplied one,
 * together with a service QName, to javax.xml.ws.Service. The getters then request
 * ZFISHIVAPOSTCOMPENSACIONWS proxies from Service.getPort for one of two ports, the plain binding
 * or the SOAP 1.2 binding.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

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
 * The lower-case service name here must match SERVICE below, and wsdlLocation repeats the URL
 * string parsed in the static block.
 */
@WebServiceClient(name = "zfi_shiva_post_compensacion_srv", targetNamespace = "urn:sap-com:document:sap:rfc:functions", wsdlLocation = "file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_POST_COMPENSACION_WS.wsdl")
public class ZfiShivaPostCompensacionSrv extends Service {

	/**
	 * Assigned once in the static block; it stays null when the URL string cannot be parsed.
	 */
	public static final URL WSDL_LOCATION;
	static {
		// A local keeps the static final field to a single assignment across the try and catch
		// paths.
		URL url = null;
		try {
			// Only URL syntax is checked here; the file itself is read when a Service is
			// constructed.
			url = new URL(
					"file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_POST_COMPENSACION_WS.wsdl");
		} catch (MalformedURLException e) {
			// A parse failure is logged at INFO, not thrown, so class loading continues with a
			// null default location.
			Logger.getLogger(ZfiShivaPostCompensacionSrv.class.getName()).log(
					Level.INFO,
					"Can not initialize the default wsdl from {0}",
					"file:/C:/Desarrollo/Workspace/ShivaProd/src/main/resources/wsdl/sap/ZFI_SHIVA_POST_COMPENSACION_WS.wsdl");
		}
		// Runs on both the success and failure paths, completing the single assignment.
		WSDL_LOCATION = url;
	}
	/**
	 * Default service name for the constructors without a serviceName argument; it must match the
	 * service element in the WSDL.
	 */
	public final static QName SERVICE = new QName(
			"urn:sap-com:document:sap:rfc:functions",
			"zfi_shiva_post_compensacion_srv");
	/**
	 * Port name used by the plain-binding getters.
	 */
	public final static QName ZfiShivaPostCompensacionBND = new QName(
			"urn:sap-com:document:sap:rfc:functions",
			"zfi_shiva_post_compensacion_BND");
	/**
	 * Port name used by the SOAP 1.2 getters.
	 */
	public final static QName ZfiShivaPostCompensacionBNDSoap12 = new QName(
			"urn:sap-com:document:sap:rfc:functions",
			"zfi_shiva_post_compensacion_BND_soap12");

	/**
	 * Lets the caller point at a different WSDL copy while keeping SERVICE as the service name.
	 */
	public ZfiShivaPostCompensacionSrv(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public ZfiShivaPostCompensacionSrv(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Uses the default location, so it relies on the static initializer having parsed the URL.
	 */
	public ZfiShivaPostCompensacionSrv() {
		super(WSDL_LOCATION, SERVICE);
	}

	/**
	 * The features configure this Service instance and the proxies it creates.
	 */
	public ZfiShivaPostCompensacionSrv(WebServiceFeature... features) {
		super(WSDL_LOCATION, SERVICE, features);
	}

	public ZfiShivaPostCompensacionSrv(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, SERVICE, features);
	}

	public ZfiShivaPostCompensacionSrv(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns ZFISHIVAPOSTCOMPENSACIONWS
	 */
	@WebEndpoint(name = "zfi_shiva_post_compensacion_BND")
	public ZFISHIVAPOSTCOMPENSACIONWS getZfiShivaPostCompensacionBND() {
		// Returns a proxy whose zfiSHIVAPOSTCOMPENSACION calls go through the plain binding port.
		return super.getPort(ZfiShivaPostCompensacionBND,
				ZFISHIVAPOSTCOMPENSACIONWS.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns ZFISHIVAPOSTCOMPENSACIONWS
	 */
	@WebEndpoint(name = "zfi_shiva_post_compensacion_BND")
	public ZFISHIVAPOSTCOMPENSACIONWS getZfiShivaPostCompensacionBND(
			WebServiceFeature... features) {
		// Features given here apply to this proxy only; features not listed keep their default
		// values.
		return super.getPort(ZfiShivaPostCompensacionBND,
				ZFISHIVAPOSTCOMPENSACIONWS.class, features);
	}

	/**
	 * 
	 * @return returns ZFISHIVAPOSTCOMPENSACIONWS
	 */
	@WebEndpoint(name = "zfi_shiva_post_compensacion_BND_soap12")
	public ZFISHIVAPOSTCOMPENSACIONWS getZfiShivaPostCompensacionBNDSoap12() {
		// Same operation as the plain getter, but sent through the SOAP 1.2 port.
		return super.getPort(ZfiShivaPostCompensacionBNDSoap12,
				ZFISHIVAPOSTCOMPENSACIONWS.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns ZFISHIVAPOSTCOMPENSACIONWS
	 */
	@WebEndpoint(name = "zfi_shiva_post_compensacion_BND_soap12")
	public ZFISHIVAPOSTCOMPENSACIONWS getZfiShivaPostCompensacionBNDSoap12(
			WebServiceFeature... features) {
		// Per-proxy features for the SOAP 1.2 port.
		return super.getPort(ZfiShivaPostCompensacionBNDSoap12,
				ZFISHIVAPOSTCOMPENSACIONWS.class, features);
	}

}
