/**
 * Sets urn:WSDL as the default XML namespace for this package's JAXB types.
 */
@XmlSchema(namespace = "urn:WSDL")
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

import javax.xml.bind.annotation.XmlSchema;
