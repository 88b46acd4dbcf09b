package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISHIVAVERIFPARTIDASWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISSH002;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFITTSH002;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZSRETURN;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZTTRETURN;

import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Sustituto de la verificacion de partidas de SAP (ZFI_SHIVA_VERIFICAR_PARTIDAS): observa cada
 * partida con bloqueo de pago o sin importe aplicado; el resultado es S si no hay observaciones y E
 * si las hay.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISHIVAVERIFPARTIDASWS",
		targetNamespace = "urn:sap-com:document:sap:rfc:functions", serviceName = "ZFI_SHIVA_VERIF_PARTIDAS_SRV", portName = "ZFI_SHIVA_VERIF_PARTIDAS_BND")
public class SapVerificacionPartidas implements ZFISHIVAVERIFPARTIDASWS {

	@Override
	public void zfiSHIVAVERIFICARPARTIDAS(String iIDOPERACIONSHIVA, ZFITTSH002 tLINEITEMS, Holder<String> eIDOPERACIONSHIVA,
			Holder<ZSRETURN> stRETURN, Holder<ZTTRETURN> tRETURN) {
		eIDOPERACIONSHIVA.value = iIDOPERACIONSHIVA;
		tRETURN.value = new ZTTRETURN();
		for (ZFISSH002 linea : tLINEITEMS.getItem()) {
			String documento = linea.getDOCNO() + "/" + linea.getITEMNUM();
			if (linea.getPMNTBLOCK() != null && !linea.getPMNTBLOCK().trim().isEmpty()) {
				tRETURN.value.getItem().add(retorno("E", "020", "Partida " + documento + " con bloqueo de pago " + linea.getPMNTBLOCK()));
			} else if ((linea.getAMTPESOS() == null || linea.getAMTPESOS().signum() == 0) && (linea.getAMTUSD() == null || linea.getAMTUSD().signum() == 0)) {
				tRETURN.value.getItem().add(retorno("E", "021", "Partida " + documento + " sin importe aplicado"));
			}
		}
		stRETURN.value = tRETURN.value.getItem().isEmpty() ? retorno("S", "000", "Partidas verificadas")
				: retorno("E", "020", "Partidas con observaciones");
	}

	private static ZSRETURN retorno(String tipo, String numero, String mensaje) {
		ZSRETURN retorno = new ZSRETURN();
		retorno.setTYPE(tipo);
		retorno.setNUMBER(numero);
		retorno.setMESSAGE(mensaje);
		return retorno;
	}
}
