/**
 * Tipos del servicio de cobranzas de Calipso; mapean al namespace urn:WSDL.
 */
@XmlSchema(namespace = "urn:WSDL")
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import javax.xml.bind.annotation.XmlSchema;
