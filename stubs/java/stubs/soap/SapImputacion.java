package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISHIVAPOSTCOMPENSACIONWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISSH005;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISSH008;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFITTSH005;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZSRETURN;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZTTRETURN;

import java.time.Year;
import java.util.concurrent.atomic.AtomicLong;

import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Sustituto del registro de compensaciones de SAP (ZFI_SHIVA_POST_COMPENSACION): genera un documento
 * de compensacion nuevo en la sociedad de la primera partida, del ejercicio actual; rechaza el pedido
 * sin partidas o sin el PDF del resumen, y el que lleva una partida que sap.properties marca como
 * rechazada (compensacion.rechazo.&lt;documento&gt;=mensaje).
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISHIVAPOSTCOMPENSACIONWS",
		targetNamespace = "urn:sap-com:document:sap:rfc:functions", serviceName = "zfi_shiva_post_compensacion_srv", portName = "zfi_shiva_post_compensacion_BND")
public class SapImputacion implements ZFISHIVAPOSTCOMPENSACIONWS {

	private final AtomicLong documentos = new AtomicLong(1500000000L);

	@Override
	public void zfiSHIVAPOSTCOMPENSACION(String idOperacionShiva, byte[] pdfFile, ZFITTSH005 tLineitems,
			Holder<ZFISSH008> eCompensacion, Holder<String> eIdOperacionShiva, Holder<ZSRETURN> stReturn, Holder<ZTTRETURN> tReturn) {
		eIdOperacionShiva.value = idOperacionShiva;
		tReturn.value = new ZTTRETURN();
		if (tLineitems == null || tLineitems.getItem().isEmpty() || pdfFile == null || pdfFile.length == 0) {
			stReturn.value = retorno("E", "030", "Compensacion sin partidas o sin resumen PDF");
			return;
		}
		for (ZFISSH005 linea : tLineitems.getItem()) {
			String rechazo = DatosSap.rechazoCompensacion(linea.getDOCNO());
			if (rechazo != null) {
				tReturn.value.getItem().add(retorno("E", "031", rechazo));
				stReturn.value = retorno("E", "031", "Compensacion rechazada");
				return;
			}
		}
		ZFISSH005 primera = tLineitems.getItem().get(0);
		ZFISSH008 compensacion = new ZFISSH008();
		compensacion.setBELNR(String.valueOf(documentos.incrementAndGet()));
		compensacion.setBUKRS(primera.getCOMPCODE());
		compensacion.setGJAHR(Long.valueOf(Year.now().getValue()));
		eCompensacion.value = compensacion;
		stReturn.value = retorno("S", "000", "Compensacion " + compensacion.getBELNR() + " registrada con " + tLineitems.getItem().size() + " partidas");
	}

	private static ZSRETURN retorno(String tipo, String numero, String mensaje) {
		ZSRETURN retorno = new ZSRETURN();
		retorno.setTYPE(tipo);
		retorno.setNUMBER(numero);
		retorno.setMESSAGE(mensaje);
		return retorno;
	}
}
