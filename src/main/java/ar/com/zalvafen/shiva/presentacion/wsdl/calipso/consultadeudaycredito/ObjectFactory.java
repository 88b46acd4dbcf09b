package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito package.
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
	 * ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ListaCreditosdetalle }
	 * 
	 */
	public ListaCreditosdetalle createListaCreditosdetalle() {
		// Each method builds a fresh instance. The port type reaches this factory through
		// XmlSeeAlso, which is how the JAXB context registers these classes.
		return new ListaCreditosdetalle();
	}

	/**
	 * Create an instance of {@link Listadebitosdetalle }
	 * 
	 */
	public Listadebitosdetalle createListadebitosdetalle() {
		return new Listadebitosdetalle();
	}

	/**
	 * Create an instance of {@link Informaciontagetikcalipso }
	 * 
	 */
	public Informaciontagetikcalipso createInformaciontagetikcalipso() {
		return new Informaciontagetikcalipso();
	}

	/**
	 * Create an instance of {@link ListaCreditosresultado }
	 * 
	 */
	public ListaCreditosresultado createListaCreditosresultado() {
		return new ListaCreditosresultado();
	}

	/**
	 * Create an instance of {@link Informaciondacota }
	 * 
	 */
	public Informaciondacota createInformaciondacota() {
		return new Informaciondacota();
	}

	/**
	 * Create an instance of {@link IdDocumentoAgru }
	 * 
	 */
	public IdDocumentoAgru createIdDocumentoAgru() {
		return new IdDocumentoAgru();
	}

	/**
	 * Create an instance of {@link ListaDebitosresultado }
	 * 
	 */
	public ListaDebitosresultado createListaDebitosresultado() {
		return new ListaDebitosresultado();
	}

	/**
	 * Create an instance of {@link DetCREclientes }
	 * 
	 */
	public DetCREclientes createDetCREclientes() {
		return new DetCREclientes();
	}

	/**
	 * Create an instance of {@link Detclientes }
	 * 
	 */
	public Detclientes createDetclientes() {
		// Detclientes is the client list for the debt query and DetCREclientes the one for the
		// credit query. They are separate types and cannot be passed in place of each other.
		return new Detclientes();
	}

	/**
	 * Create an instance of {@link Listapaginado }
	 * 
	 */
	public Listapaginado createListapaginado() {
		return new Listapaginado();
	}

	/**
	 * Create an instance of {@link Listaresultado }
	 * 
	 */
	public Listaresultado createListaresultado() {
		return new Listaresultado();
	}

	/**
	 * Create an instance of {@link ListaCreditosdetalle.CreditoCalipso }
	 * 
	 */
	public ListaCreditosdetalle.CreditoCalipso createListaCreditosdetalleCreditoCalipso() {
		// Methods for nested entry types carry the outer class name as a prefix, so every factory
		// method name stays unique.
		return new ListaCreditosdetalle.CreditoCalipso();
	}

	/**
	 * Create an instance of {@link Listadebitosdetalle.Debito }
	 * 
	 */
	public Listadebitosdetalle.Debito createListadebitosdetalleDebito() {
		return new Listadebitosdetalle.Debito();
	}

}
