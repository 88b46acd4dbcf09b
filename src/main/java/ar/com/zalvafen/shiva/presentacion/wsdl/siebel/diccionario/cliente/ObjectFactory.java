package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Fabrica de los tipos JAXB del diccionario de clientes de Siebel.
 */
@XmlRegistry
public class ObjectFactory {

	public ClDocumento createClDocumento() {
		return new ClDocumento();
	}

	public ClDomicilios createClDomicilios() {
		return new ClDomicilios();
	}

	public ClienteCRM createClienteCRM() {
		return new ClienteCRM();
	}
}
