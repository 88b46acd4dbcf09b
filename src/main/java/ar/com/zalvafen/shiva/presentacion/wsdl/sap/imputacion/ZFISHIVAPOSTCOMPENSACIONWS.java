/*
 * Declares the single SOAP operation behind the proxies returned by ZfiShivaPostCompensacionSrv. A
 * call sends an operation id, a PDF byte array and a ZFITTSH005 table of line items. Results come
 * back through four Holder out-parameters rather than a return value: the caller passes empty
 * Holder objects and reads each value after the call returns. The request and response wrapper
 * classes named in the annotations carry these values on the wire, and XmlSeeAlso on ObjectFactory
 * makes JAXB aware of the package's types.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and target namespace identify the WSDL port type this interface maps to.
 */
@WebService(name = "ZFI_SHIVA_POST_COMPENSACION_WS", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
@XmlSeeAlso(ObjectFactory.class)
public interface ZFISHIVAPOSTCOMPENSACIONWS {

	/**
	 * 
	 * @param eIdOperacionShiva
	 * @param eCompensacion
	 * @param tReturn
	 * @param stReturn
	 * @param tLineitems
	 * @param idOperacionShiva
	 * @param pdfFile
	 */
	@WebMethod(operationName = "ZFI_SHIVA_POST_COMPENSACION", action = "urn:sap-com:document:sap:rfc:functions:ZFI_SHIVA_POST_COMPENSACION_WS:ZFI_SHIVA_POST_COMPENSACIONRequest")
	@RequestWrapper(localName = "ZFI_SHIVA_POST_COMPENSACION", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISHIVAPOSTCOMPENSACION")
	@ResponseWrapper(localName = "ZFI_SHIVA_POST_COMPENSACIONResponse", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISHIVAPOSTCOMPENSACIONResponse")
	public void zfiSHIVAPOSTCOMPENSACION(
			@WebParam(name = "I_IDOPERACIONSHIVA", targetNamespace = "")
			String idOperacionShiva,
			@WebParam(name = "PDF_FILE", targetNamespace = "")
			byte[] pdfFile,
			@WebParam(name = "T_LINEITEMS", targetNamespace = "")
			ZFITTSH005 tLineitems,
			@WebParam(name = "E_COMPENSACION", targetNamespace = "", mode = WebParam.Mode.OUT)
			Holder<ZFISSH008> eCompensacion,
			@WebParam(name = "E_IDOPERACIONSHIVA", targetNamespace = "", mode = WebParam.Mode.OUT)
			Holder<String> eIdOperacionShiva,
			@WebParam(name = "ST_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT)
			Holder<ZSRETURN> stReturn,
			@WebParam(name = "T_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT)
			Holder<ZTTRETURN> tReturn);

}
