/*
 * JAX-WS port interface for the SAP function ZFI_SHIVA_GET_OPEN_ITEMS. The call is
 * document/literal wrapped: the three inputs travel inside a ZFISHIVAGETOPENITEMS request element,
 * and the three outputs return inside a ZFISHIVAGETOPENITEMSResponse element whose children are
 * copied into the Holder arguments.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type de la funcion ZFI_SHIVA_GET_OPEN_ITEMS de SAP: partidas abiertas de proveedores.
 */
@WebService(name = "ZFI_SHIVA_GET_OPEN_ITEMS_WS", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
@XmlSeeAlso({ObjectFactory.class})
public interface ZFISHIVAGETOPENITEMSWS {

	// The method returns void, so results are read from the value of each Holder the caller passes
	// for tOpenItems, stReturn and tReturn after the call. The WebParam names must match the
	// wrapper classes' XmlElement names, I_VENDOR through T_RETURN, or the values are not carried
	// over. The empty target namespace keeps these child elements unqualified.
	@WebMethod(operationName = "ZFI_SHIVA_GET_OPEN_ITEMS", action = "urn:sap-com:document:sap:rfc:functions:ZFI_SHIVA_GET_OPEN_ITEMS_WS:ZFI_SHIVA_GET_OPEN_ITEMSRequest")
	@RequestWrapper(localName = "ZFI_SHIVA_GET_OPEN_ITEMS", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISHIVAGETOPENITEMS")
	@ResponseWrapper(localName = "ZFI_SHIVA_GET_OPEN_ITEMSResponse", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISHIVAGETOPENITEMSResponse")
	void zfiSHIVAGETOPENITEMS(
			@WebParam(name = "I_VENDOR", targetNamespace = "") URTSELOPT iVendor,
			@WebParam(name = "I_KEYDATE", targetNamespace = "") String iKeydate,
			@WebParam(name = "I_DOC_TYPE", targetNamespace = "") String iDocType,
			@WebParam(name = "T_OPEN_ITEMS", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<ZFITTSH004> tOpenItems,
			@WebParam(name = "ST_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<ZSRETURN> stReturn,
			@WebParam(name = "T_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<ZTTRETURN> tReturn);
}
