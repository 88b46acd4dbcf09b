/*
 * Response wrapper of the SAP open-items function. It holds the open-items table T_OPEN_ITEMS, the
 * return structure ST_RETURN and the return table T_RETURN, mapped by field with no accessors.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la funcion ZFI_SHIVA_GET_OPEN_ITEMS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tOpenItems", "stReturn", "tReturn"})
@XmlRootElement(name = "ZFI_SHIVA_GET_OPEN_ITEMSResponse")
public class ZFISHIVAGETOPENITEMSResponse {

	// These three element names match the OUT parameters of ZFISHIVAGETOPENITEMSWS, which is how
	// their values reach the caller's Holder objects.
	@XmlElement(name = "T_OPEN_ITEMS")
	protected ZFITTSH004 tOpenItems;
	@XmlElement(name = "ST_RETURN")
	protected ZSRETURN stReturn;
	@XmlElement(name = "T_RETURN")
	protected ZTTRETURN tReturn;
}
