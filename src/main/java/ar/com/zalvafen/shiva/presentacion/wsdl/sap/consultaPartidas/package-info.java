/**
 * Binds this package's JAXB classes to the SAP RFC functions XML namespace.
 */
@XmlSchema(namespace = "urn:sap-com:document:sap:rfc:functions")
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.xml.bind.annotation.XmlSchema;
