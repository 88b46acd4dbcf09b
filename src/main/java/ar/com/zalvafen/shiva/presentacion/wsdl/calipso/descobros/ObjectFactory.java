package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros package.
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
	 * ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Listadetallemediospago }
	 * 
	 */
	public Listadetallemediospago createListadetallemediospago() {
		// Each method returns a new instance and nothing is shared. The reversion port type points
		// JAXB here through XmlSeeAlso, so every class created below is registered in the context.
		// That holds even for a class that no reversion parameter names directly.
		return new Listadetallemediospago();
	}

	/**
	 * Create an instance of {@link Listadetalleoperacionesrelacionadas }
	 * 
	 */
	public Listadetalleoperacionesrelacionadas createListadetalleoperacionesrelacionadas() {
		return new Listadetalleoperacionesrelacionadas();
	}

	/**
	 * Create an instance of {@link ListaCtaCrereversiones }
	 * 
	 */
	public ListaCtaCrereversiones createListaCtaCrereversiones() {
		return new ListaCtaCrereversiones();
	}

	/**
	 * Create an instance of {@link Listacreditosydebitos }
	 * 
	 */
	public Listacreditosydebitos createListacreditosydebitos() {
		return new Listacreditosydebitos();
	}

	/**
	 * Create an instance of {@link Detallecontracargocar }
	 * 
	 */
	public Detallecontracargocar createDetallecontracargocar() {
		return new Detallecontracargocar();
	}

	/**
	 * Create an instance of {@link Detallefactura }
	 * 
	 */
	public Detallefactura createDetallefactura() {
		return new Detallefactura();
	}

	/**
	 * Create an instance of {@link Detallecargos }
	 * 
	 */
	public Detallecargos createDetallecargos() {
		return new Detallecargos();
	}

	/**
	 * Create an instance of {@link DetalleGeneral }
	 * 
	 */
	public DetalleGeneral createDetalleGeneral() {
		return new DetalleGeneral();
	}

	/**
	 * Create an instance of {@link Documento }
	 * 
	 */
	public Documento createDocumento() {
		// Documento is registered only here and through any bound type that refers to it. Removing
		// this method can drop it from the context.
		return new Documento();
	}

	/**
	 * Create an instance of {@link Detallecontracargofac }
	 * 
	 */
	public Detallecontracargofac createDetallecontracargofac() {
		return new Detallecontracargofac();
	}

	/**
	 * Create an instance of {@link Detalleacuerdocontrato }
	 * 
	 */
	public Detalleacuerdocontrato createDetalleacuerdocontrato() {
		return new Detalleacuerdocontrato();
	}

	/**
	 * Create an instance of {@link Mediodepago }
	 * 
	 */
	public Mediodepago createMediodepago() {
		// The same holds for Mediodepago: keep this method unless another registered type still
		// refers to the class.
		return new Mediodepago();
	}

	/**
	 * Create an instance of {@link Resultadoservicio }
	 * 
	 */
	public Resultadoservicio createResultadoservicio() {
		return new Resultadoservicio();
	}

	/**
	 * Create an instance of {@link RespuestaReversion }
	 * 
	 */
	public RespuestaReversion createRespuestaReversion() {
		// RespuestaReversion is the return type of the reversion operation, and the reply is read
		// into it.
		return new RespuestaReversion();
	}

	/**
	 * Create an instance of {@link Detallefacturas }
	 * 
	 */
	public Detallefacturas createDetallefacturas() {
		return new Detallefacturas();
	}

	/**
	 * Create an instance of {@link DetalleOriginal }
	 * 
	 */
	public DetalleOriginal createDetalleOriginal() {
		return new DetalleOriginal();
	}

	/**
	 * Create an instance of {@link Detalleoperacionrelacionadashiva }
	 * 
	 */
	public Detalleoperacionrelacionadashiva createDetalleoperacionrelacionadashiva() {
		return new Detalleoperacionrelacionadashiva();
	}

	/**
	 * Create an instance of {@link Detallecargo }
	 * 
	 */
	public Detallecargo createDetallecargo() {
		return new Detallecargo();
	}

	/**
	 * Create an instance of {@link Detalledoc }
	 * 
	 */
	public Detalledoc createDetalledoc() {
		return new Detalledoc();
	}

	/**
	 * Create an instance of {@link Detalleoperacionrelacionadalegado }
	 * 
	 */
	public Detalleoperacionrelacionadalegado createDetalleoperacionrelacionadalegado() {
		return new Detalleoperacionrelacionadalegado();
	}

	/**
	 * Create an instance of {@link Listadetallemediospago.DetMedioPago }
	 * 
	 */
	public Listadetallemediospago.DetMedioPago createListadetallemediospagoDetMedioPago() {
		// Nested entry types use the outer class name as a method prefix, so names stay unique
		// across the many lists in this package.
		return new Listadetallemediospago.DetMedioPago();
	}

	/**
	 * Create an instance of
	 * {@link Listadetalleoperacionesrelacionadas.OperacionRelacionado }
	 * 
	 */
	public Listadetalleoperacionesrelacionadas.OperacionRelacionado createListadetalleoperacionesrelacionadasOperacionRelacionado() {
		return new Listadetalleoperacionesrelacionadas.OperacionRelacionado();
	}

	/**
	 * Create an instance of {@link ListaCtaCrereversiones.Detalle }
	 * 
	 */
	public ListaCtaCrereversiones.Detalle createListaCtaCrereversionesDetalle() {
		// Build entries for ListaCtaCrereversiones here and add them to the list from
		// getDetalle(), because that list has no setter.
		return new ListaCtaCrereversiones.Detalle();
	}

	/**
	 * Create an instance of {@link Listacreditosydebitos.Detallecreditosydebitos }
	 * 
	 */
	public Listacreditosydebitos.Detallecreditosydebitos createListacreditosydebitosDetallecreditosydebitos() {
		return new Listacreditosydebitos.Detallecreditosydebitos();
	}

}
