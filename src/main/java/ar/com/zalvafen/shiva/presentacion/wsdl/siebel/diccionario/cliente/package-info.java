/**
 * Puts every JAXB element mapped in this package into the clienteDicc namespace, with each element
 * name namespace-qualified.
 */
@XmlSchema(namespace = "http://www.zalvafen.com.ar/XMLSchema/bios/clienteDicc", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
