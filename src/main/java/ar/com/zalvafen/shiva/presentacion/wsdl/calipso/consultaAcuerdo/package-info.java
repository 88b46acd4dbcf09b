/**
 * Gives the schema types bound in this package the urn:WSDL namespace.
 */
@XmlSchema(namespace = "urn:WSDL")
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

import javax.xml.bind.annotation.XmlSchema;
