package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.request;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Fabrica de los tipos JAXB de la cabecera de pedido de Siebel.
 */
@XmlRegistry
public class ObjectFactory {

	public HeaderRequest createHeaderRequest() {
		return new HeaderRequest();
	}
}
