package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.response;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB de la cabecera de respuesta de Siebel; la consulta de clientes no la lee.
 */
@XmlRegistry
public class ObjectFactory {
}
