/*
 * Root request element for the vendor lookup on the s4 side: IMP_VENDOR_DATA, then I_COMPANYCODE,
 * marshalled from the fields and bound to this package's own element types.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de la funcion ZFI_SHIVA_VENDOR_FIND (CUITs y sociedad).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"impVendorData", "iCompanycode"})
@XmlRootElement(name = "ZFI_SHIVA_VENDOR_FIND")
public class ZFISHIVAVENDORFIND {

	@XmlElement(name = "IMP_VENDOR_DATA")
	protected ZFITTSH001I impVendorData;
	// It has the same shape as the r3 class but is a separate type; a null company code omits the
	// element.
	@XmlElement(name = "I_COMPANYCODE")
	protected String iCompanycode;
}
