/*
 * Root request element for the post-compensation call: an operation id, a PDF and the line items,
 * marshalled by JAXB in that order from the fields.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de la funcion ZFI_SHIVA_POST_COMPENSACION.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"iIdoperacionshiva", "pdfFile", "tLineitems"})
@XmlRootElement(name = "ZFI_SHIVA_POST_COMPENSACION")
public class ZFISHIVAPOSTCOMPENSACION {

	@XmlElement(name = "I_IDOPERACIONSHIVA")
	protected String iIdoperacionshiva;
	// JAXB writes a byte array as base64 text; a null array leaves PDF_FILE out of the request.
	@XmlElement(name = "PDF_FILE")
	protected byte[] pdfFile;
	@XmlElement(name = "T_LINEITEMS")
	protected ZFITTSH005 tLineitems;
}
