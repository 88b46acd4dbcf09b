/*
 * Root response element of the s4 vendor lookup. JAXB fills the vendor data, one ST_RETURN status
 * and the T_RETURN element from it.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la funcion ZFI_SHIVA_VENDOR_FIND.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"expVendorData", "stReturn", "tReturn"})
@XmlRootElement(name = "ZFI_SHIVA_VENDOR_FINDResponse")
public class ZFISHIVAVENDORFINDResponse {

	@XmlElement(name = "EXP_VENDOR_DATA")
	protected ZFITTSH001 expVendorData;
	// This refers to the s4 package's ZSRETURN, which is distinct from the r3 class even though
	// the XML is the same.
	@XmlElement(name = "ST_RETURN")
	protected ZSRETURN stReturn;
	@XmlElement(name = "T_RETURN")
	protected ZTTRETURN tReturn;
}
