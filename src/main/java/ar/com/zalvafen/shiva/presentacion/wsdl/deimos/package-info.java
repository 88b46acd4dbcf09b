/**
 * Sets the schema namespace used for this package's types and elements.
 */
@XmlSchema(namespace = "http://shiva.ws.intelap.com/")
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlSchema;
