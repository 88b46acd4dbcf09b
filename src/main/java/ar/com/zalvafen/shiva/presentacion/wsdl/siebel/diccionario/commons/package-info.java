/**
 * Puts every element mapped in this package, including FEcredentialsType's token and sign, into
 * the common namespace as qualified names.
 */
@XmlSchema(namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/common", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
