/**
 * Puts this package's JAXB types in the service.ws.ice namespace with qualified local elements.
 */
@XmlSchema(namespace = "http://service.ws.ice.teco.com.ar", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
