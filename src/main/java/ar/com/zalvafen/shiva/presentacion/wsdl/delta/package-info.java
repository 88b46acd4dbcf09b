/**
 * Makes TeamComercialCliente the default qualified namespace here; Error overrides it per element.
 */
@XmlSchema(namespace = "http://www.openuri.org/TeamComercialCliente/", elementFormDefault = XmlNsForm.QUALIFIED)
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
