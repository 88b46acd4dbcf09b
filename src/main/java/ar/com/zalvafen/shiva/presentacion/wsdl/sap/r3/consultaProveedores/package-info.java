/**
 * Binds this package's schema types and global elements to the RFC functions namespace.
 */
@XmlSchema(namespace = "urn:sap-com:document:sap:rfc:functions")
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores;

import javax.xml.bind.annotation.XmlSchema;
