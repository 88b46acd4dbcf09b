/*
 * Root response element of the post-compensation call. JAXB fills four fields from it: the
 * ZFISSH008 record, an operation id, one ZSRETURN status and T_RETURN of type ZTTRETURN.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la funcion ZFI_SHIVA_POST_COMPENSACION.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"eCompensacion", "eIdoperacionshiva", "stReturn", "tReturn"})
@XmlRootElement(name = "ZFI_SHIVA_POST_COMPENSACIONResponse")
public class ZFISHIVAPOSTCOMPENSACIONResponse {

	@XmlElement(name = "E_COMPENSACION")
	protected ZFISSH008 eCompensacion;
	@XmlElement(name = "E_IDOPERACIONSHIVA")
	protected String eIdoperacionshiva;
	// This refers to the imputacion package's own ZSRETURN, not the identically shaped class in
	// the other packages.
	@XmlElement(name = "ST_RETURN")
	protected ZSRETURN stReturn;
	@XmlElement(name = "T_RETURN")
	protected ZTTRETURN tReturn;
}
