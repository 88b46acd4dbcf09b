/**
 * Sets the default XML namespace for this package's JAXB elements to the request-message
 * namespace, qualifying local elements too.
 */
@XmlSchema(namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/cliente/requestMessage", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
