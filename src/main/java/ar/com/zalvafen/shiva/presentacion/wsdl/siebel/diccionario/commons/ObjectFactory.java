/*
 * Registers the common dictionary types with JAXB. The @XmlRegistry class is scanned when a
 * JAXBContext is built for this package, and each create method returns a new, empty instance of
 * one type. Adding a type to the package means adding its factory method here.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Fabrica de los tipos JAXB comunes del diccionario de Siebel.
 */
@XmlRegistry
public class ObjectFactory {

	public Devoluciones createDevoluciones() {
		return new Devoluciones();
	}

	public Domicilios createDomicilios() {
		return new Domicilios();
	}

	public FEcredentialsType createFEcredentialsType() {
		return new FEcredentialsType();
	}

	public ProductosComerciales createProductosComerciales() {
		return new ProductosComerciales();
	}

	public PromocionesComerciales createPromocionesComerciales() {
		return new PromocionesComerciales();
	}

	public Propiedades createPropiedades() {
		return new Propiedades();
	}

	public Servicio createServicio() {
		return new Servicio();
	}
}
