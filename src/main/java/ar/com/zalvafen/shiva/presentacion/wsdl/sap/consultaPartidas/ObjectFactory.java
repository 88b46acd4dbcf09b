package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ZFISHIVAGETOPENITEMS }
	 * 
	 */
	public ZFISHIVAGETOPENITEMS createZFISHIVAGETOPENITEMS() {
		// Each method returns a fresh instance with no fields set, and nothing is cached. A
		// JAXBContext built from this class learns the package's types from these return types.
		return new ZFISHIVAGETOPENITEMS();
	}

	/**
	 * Create an instance of {@link URTSELOPT }
	 * 
	 */
	public URTSELOPT createURTSELOPT() {
		return new URTSELOPT();
	}

	/**
	 * Create an instance of {@link ZFISHIVAGETOPENITEMSResponse }
	 * 
	 */
	public ZFISHIVAGETOPENITEMSResponse createZFISHIVAGETOPENITEMSResponse() {
		return new ZFISHIVAGETOPENITEMSResponse();
	}

	/**
	 * Create an instance of {@link ZSRETURN }
	 * 
	 */
	public ZSRETURN createZSRETURN() {
		// ZSRETURN and ZTTRETURN here are separate classes from the same-named ones in the
		// imputacion package and cannot be passed to that service.
		return new ZSRETURN();
	}

	/**
	 * Create an instance of {@link ZFITTSH004 }
	 * 
	 */
	public ZFITTSH004 createZFITTSH004() {
		return new ZFITTSH004();
	}

	/**
	 * Create an instance of {@link ZTTRETURN }
	 * 
	 */
	public ZTTRETURN createZTTRETURN() {
		return new ZTTRETURN();
	}

	/**
	 * Create an instance of {@link ZFISSH004 }
	 * 
	 */
	public ZFISSH004 createZFISSH004() {
		return new ZFISSH004();
	}

	/**
	 * Create an instance of {@link UR00SSELOPT }
	 * 
	 */
	public UR00SSELOPT createUR00SSELOPT() {
		// UR00SSELOPT rows go inside URTSELOPT through its getItem() list.
		return new UR00SSELOPT();
	}

}
