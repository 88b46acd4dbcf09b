/**
 * Puts this package's JAXB types in the requestHeader namespace with qualified local elements.
 */
@XmlSchema(namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/requestHeader", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.delta.header.request;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
