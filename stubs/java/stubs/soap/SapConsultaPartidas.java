package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.UR00SSELOPT;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.URTSELOPT;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISHIVAGETOPENITEMSWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISSH004;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFITTSH004;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZSRETURN;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZTTRETURN;

import java.math.BigDecimal;

import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Sustituto de la consulta de partidas abiertas de SAP (ZFI_SHIVA_GET_OPEN_ITEMS): devuelve las
 * partidas de stubs/soap/sap.properties de los proveedores pedidos (y de la clase de documento, si
 * se informa) y un mensaje por cada proveedor sin partidas.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISHIVAGETOPENITEMSWS",
		targetNamespace = "urn:sap-com:document:sap:rfc:functions", serviceName = "ZFI_SHIVA_GETOPENITEMS_SRV", portName = "ZFI_SHIVA_GETOPENITEMS_BND")
public class SapConsultaPartidas implements ZFISHIVAGETOPENITEMSWS {

	@Override
	public void zfiSHIVAGETOPENITEMS(URTSELOPT iVendor, String iKeydate, String iDocType, Holder<ZFITTSH004> tOpenItems,
			Holder<ZSRETURN> stReturn, Holder<ZTTRETURN> tReturn) {
		tOpenItems.value = new ZFITTSH004();
		tReturn.value = new ZTTRETURN();
		for (UR00SSELOPT proveedor : iVendor.getItem()) {
			int antes = tOpenItems.value.getItem().size();
			for (String[] p : DatosSap.partidas(proveedor.getLOW())) {
				if (iDocType == null || iDocType.isEmpty() || iDocType.equals(p[4])) {
					ZFISSH004 partida = new ZFISSH004();
					partida.setCOMPCODE(p[0]);
					partida.setVENDOR(proveedor.getLOW());
					partida.setFISCYEAR(p[1]);
					partida.setDOCNO(p[2]);
					partida.setITEMNUM(p[3]);
					partida.setDOCTYPE(p[4]);
					partida.setFISPERIOD(p[8].substring(5, 7));
					partida.setCURRENCY(p[5]);
					partida.setAMTDOCCUR(new BigDecimal(p[6]));
					partida.setAMTLOCCUR(new BigDecimal(p[7]));
					partida.setDOCDATE(p[8]);
					partida.setREFDOCNO(p[9]);
					partida.setPMNTBLOCK(p[10]);
					partida.setITEMTEXT(p[11]);
					partida.setAMTUSD(new BigDecimal(p[12]));
					partida.setTOTDOCCUR(new BigDecimal(p[13]));
					partida.setTOTLOCCUR(new BigDecimal(p[14]));
					partida.setTOTUSD(new BigDecimal(p[15]));
					tOpenItems.value.getItem().add(partida);
				}
			}
			if (tOpenItems.value.getItem().size() == antes) {
				ZSRETURN sinPartidas = new ZSRETURN();
				sinPartidas.setTYPE("W");
				sinPartidas.setNUMBER("010");
				sinPartidas.setMESSAGE("Proveedor " + proveedor.getLOW() + " sin partidas abiertas");
				tReturn.value.getItem().add(sinPartidas);
			}
		}
		stReturn.value = new ZSRETURN();
		stReturn.value.setTYPE("S");
		stReturn.value.setNUMBER("000");
		stReturn.value.setMESSAGE("Consulta realizada");
	}
}
