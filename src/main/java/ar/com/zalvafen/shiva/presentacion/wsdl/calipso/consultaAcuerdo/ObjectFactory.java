package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo package.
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
	 * ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ResultadoProceso }
	 * 
	 */
	public ResultadoProceso createResultadoProceso() {
		// Each call returns a new, empty instance; nothing is cached or shared, so one caller's
		// changes never reach another.
		return new ResultadoProceso();
	}

	/**
	 * Create an instance of {@link ResultadoAcuerdodatos }
	 * 
	 */
	public ResultadoAcuerdodatos createResultadoAcuerdodatos() {
		// The port type lists this factory in XmlSeeAlso, so the JAXB context learns the package's
		// classes through these methods. Drop one only if no other bound type still refers to that
		// class.
		return new ResultadoAcuerdodatos();
	}

	/**
	 * Create an instance of {@link ResultadoAcuerdo }
	 * 
	 */
	public ResultadoAcuerdo createResultadoAcuerdo() {
		return new ResultadoAcuerdo();
	}

}
