package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion package.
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
	 * ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ZFISHIVAPOSTCOMPENSACION }
	 * 
	 */
	public ZFISHIVAPOSTCOMPENSACION createZFISHIVAPOSTCOMPENSACION() {
		// Each method returns a fresh instance with no fields set. The wrapper and response types
		// match the class names given in ZFISHIVAPOSTCOMPENSACIONWS.
		return new ZFISHIVAPOSTCOMPENSACION();
	}

	/**
	 * Create an instance of {@link ZFITTSH005 }
	 * 
	 */
	public ZFITTSH005 createZFITTSH005() {
		return new ZFITTSH005();
	}

	/**
	 * Create an instance of {@link ZFISHIVAPOSTCOMPENSACIONResponse }
	 * 
	 */
	public ZFISHIVAPOSTCOMPENSACIONResponse createZFISHIVAPOSTCOMPENSACIONResponse() {
		return new ZFISHIVAPOSTCOMPENSACIONResponse();
	}

	/**
	 * Create an instance of {@link ZFISSH008 }
	 * 
	 */
	public ZFISSH008 createZFISSH008() {
		// ZFISSH008 is the type returned in E_COMPENSACION.
		return new ZFISSH008();
	}

	/**
	 * Create an instance of {@link ZSRETURN }
	 * 
	 */
	public ZSRETURN createZSRETURN() {
		return new ZSRETURN();
	}

	/**
	 * Create an instance of {@link ZTTRETURN }
	 * 
	 */
	public ZTTRETURN createZTTRETURN() {
		// ZTTRETURN here and in consultaPartidas share one XML type name and namespace but are
		// separate classes, so do not mix them across the two services.
		return new ZTTRETURN();
	}

	/**
	 * Create an instance of {@link ZFISSH005 }
	 * 
	 */
	public ZFISSH005 createZFISSH005() {
		return new ZFISSH005();
	}

}
