/**
 * Sets the default XML namespace for the JAXB types in this package.
 */
@XmlSchema(namespace = "urn:sap-com:document:sap:rfc:functions")
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import javax.xml.bind.annotation.XmlSchema;
