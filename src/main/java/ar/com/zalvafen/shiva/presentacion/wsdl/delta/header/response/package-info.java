/**
 * Puts this package's JAXB types in the responseHeader namespace with qualified local elements.
 */
@XmlSchema(namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/responseHeader", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.delta.header.response;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
