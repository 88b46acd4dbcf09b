/*
 * Declares the single remote operation ZFI_SHIVA_VERIFICAR_PARTIDAS. The ID and the ZFITTSH002
 * line items are wrapped into a ZFISHIVAVERIFICARPARTIDAS element, and the reply is read from
 * ZFISHIVAVERIFICARPARTIDASResponse. The method returns void and delivers its three outputs
 * through Holder parameters.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "urn:sap-com:document:sap:rfc:functions", name = "ZFI_SHIVA_VERIF_PARTIDAS_WS")
@XmlSeeAlso({ObjectFactory.class})
public interface ZFISHIVAVERIFPARTIDASWS {

    // The caller passes Holder objects for the three OUT parameters and reads each value after the
    // call returns: the echoed operation ID, a single ZSRETURN row and the ZTTRETURN table. The
    // empty targetNamespace keeps these child elements unqualified.
    @RequestWrapper(localName = "ZFI_SHIVA_VERIFICAR_PARTIDAS", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISHIVAVERIFICARPARTIDAS")
    @WebMethod(operationName = "ZFI_SHIVA_VERIFICAR_PARTIDAS", action = "urn:sap-com:document:sap:rfc:functions:ZFI_SHIVA_VERIF_PARTIDAS_WS:ZFI_SHIVA_VERIFICAR_PARTIDASRequest")
    @ResponseWrapper(localName = "ZFI_SHIVA_VERIFICAR_PARTIDASResponse", targetNamespace = "urn:sap-com:document:sap:rfc:functions", className = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISHIVAVERIFICARPARTIDASResponse")
    public void zfiSHIVAVERIFICARPARTIDAS(
        @WebParam(name = "I_IDOPERACIONSHIVA", targetNamespace = "")
        java.lang.String iIDOPERACIONSHIVA,
        @WebParam(name = "T_LINEITEMS", targetNamespace = "")
        ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFITTSH002 tLINEITEMS,
        @WebParam(name = "E_IDOPERACIONSHIVA", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<java.lang.String> eIDOPERACIONSHIVA,
        @WebParam(name = "ST_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZSRETURN> stRETURN,
        @WebParam(name = "T_RETURN", targetNamespace = "", mode = WebParam.Mode.OUT)
        Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZTTRETURN> tRETURN
    );
}
