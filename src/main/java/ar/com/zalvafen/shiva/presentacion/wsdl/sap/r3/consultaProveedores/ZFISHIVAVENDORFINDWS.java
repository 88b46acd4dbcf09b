/*
 * Service endpoint interface for one vendor lookup. A single call sends vendor data and a company
 * code, and receives vendor data plus two return structures through output holders.
 * ZFISHIVAVENDORFINDSRV proxies implement it, and ObjectFactory is listed so that JAXB knows every
 * wrapper and data class.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The operation is document-wrapped. The request wrapper carries IMP_VENDOR_DATA and
 * I_COMPANYCODE, the response wrapper carries the three OUT parts, and after the call the runtime
 * puts each part into the value of the Holder the caller passed. An empty parameter namespace
 * makes these child elements unqualified.
 */
@WebService(name = "ZFI_SHIVA_VENDOR_FIND_WS", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface ZFISHIVAVENDORFINDWS {


    /**
     * 
     * @param stRETURN
     * @param tRETURN
     * @param impVENDORDATA
     * @param iCOMPANYCODE
     * @param expVENDORDATA
     */
    @WebMethod(operationName = "ZFI_SHIVA_VENDOR_FIND", action = "urn:sap-com:document:sap:rfc:functions:ZFI_SHIVA_VENDOR_FIND_WS:ZFI_SHIVA_VENDOR_FINDRequest")
    @RequestWrapper(localName = "ZFI_SHIVA_VENDOR_FIND", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISHIVAVENDORFIND")
    @ResponseWrapper(localName = "ZFI_SHIVA_VENDOR_FINDResponse", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISHIVAVENDORFINDResponse")
    public void zfiSHIVAVENDORFIND(
        @WebParam(name = "IMP_VENDOR_DATA", targetNamespace = "")
        ZFITTSH001I impVENDORDATA,
        @WebParam(name = "I_COMPANYCODE", targetNamespace = "")
        String iCOMPANYCODE,
        @WebParam(name = "EXP_VENDOR_DATA", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ZFITTSH001> expVENDORDATA,
        @WebParam(name = "ST_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ZSRETURN> stRETURN,
        @WebParam(name = "T_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ZTTRETURN> tRETURN);

}
