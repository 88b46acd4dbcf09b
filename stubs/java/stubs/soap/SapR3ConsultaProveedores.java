package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISHIVAVENDORFINDWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISSH001;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISSH001I;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFITTSH001;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFITTSH001I;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZSRETURN;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZTTRETURN;

import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Sustituto de la consulta de proveedores de SAP R3 (ZFI_SHIVA_VENDOR_FIND): devuelve los proveedores
 * de stubs/soap/sap.properties de los CUITs pedidos y un mensaje por cada CUIT que no encuentra.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores.ZFISHIVAVENDORFINDWS",
		targetNamespace = "urn:sap-com:document:sap:rfc:functions", serviceName = "ZFI_SHIVA_VENDOR_FIND_SRV", portName = "ZFI_SHIVA_VENDOR_FIND_BND")
public class SapR3ConsultaProveedores implements ZFISHIVAVENDORFINDWS {

	@Override
	public void zfiSHIVAVENDORFIND(ZFITTSH001I impVENDORDATA, String iCOMPANYCODE, Holder<ZFITTSH001> expVENDORDATA,
			Holder<ZSRETURN> stRETURN, Holder<ZTTRETURN> tRETURN) {
		expVENDORDATA.value = new ZFITTSH001();
		tRETURN.value = new ZTTRETURN();
		for (ZFISSH001I item : impVENDORDATA.getItem()) {
			String[] proveedor = DatosSap.buscar(item.getTAXNO1());
			if (proveedor == null || !proveedor[0].equals(iCOMPANYCODE)) {
				tRETURN.value.getItem().add(retorno("E", "002", "CUIT " + item.getTAXNO1() + " no encontrado en la sociedad " + iCOMPANYCODE));
			} else {
				ZFISSH001 encontrado = new ZFISSH001();
				encontrado.setTAXNO1(item.getTAXNO1());
				encontrado.setCOMPCODE(proveedor[0]);
				encontrado.setVENDOR(proveedor[1]);
				encontrado.setPMNTBLOCK(proveedor[2]);
				encontrado.setTEXTL(proveedor[3]);
				expVENDORDATA.value.getItem().add(encontrado);
			}
		}
		stRETURN.value = retorno("S", "000", "Consulta realizada");
	}

	private static ZSRETURN retorno(String tipo, String numero, String mensaje) {
		ZSRETURN retorno = new ZSRETURN();
		retorno.setTYPE(tipo);
		retorno.setNUMBER(numero);
		retorno.setMESSAGE(mensaje);
		return retorno;
	}
}
