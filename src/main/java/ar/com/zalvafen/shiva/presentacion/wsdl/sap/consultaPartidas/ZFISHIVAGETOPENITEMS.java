package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de la funcion ZFI_SHIVA_GET_OPEN_ITEMS (proveedores, fecha de tipo de cambio y clase de documento).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"iVendor", "iKeydate", "iDocType"})
@XmlRootElement(name = "ZFI_SHIVA_GET_OPEN_ITEMS")
public class ZFISHIVAGETOPENITEMS {

	@XmlElement(name = "I_VENDOR")
	protected URTSELOPT iVendor;
	@XmlElement(name = "I_KEYDATE")
	protected String iKeydate;
	@XmlElement(name = "I_DOC_TYPE")
	protected String iDocType;
}
