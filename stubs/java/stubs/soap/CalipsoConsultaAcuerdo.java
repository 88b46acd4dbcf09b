/*
 * Looks up acuerdo.<number> in calipso.properties and takes the first two values as
 * idClienteLegado and estado; a null or unknown number gives NOK 0003.
 */
package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.ResultadoAcuerdo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.ResultadoAcuerdodatos;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.ResultadoProceso;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.WebServiceCalipsoConsultaAcuerdoPortType;

import java.math.BigInteger;

import javax.jws.WebService;

/**
 * Sustituto de la consulta de acuerdos de facturacion de Calipso
 * (WebServiceCalipsoConsultaAcuerdoPortType): busca el acuerdo en stubs/soap/calipso.properties.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.WebServiceCalipsoConsultaAcuerdoPortType",
		targetNamespace = "urn:WSDL", serviceName = "WebServiceCalipsoConsultaAcuerdoService", portName = "WebServiceCalipsoConsultaAcuerdoPort")
public class CalipsoConsultaAcuerdo implements WebServiceCalipsoConsultaAcuerdoPortType {

	private final DatosSoap datos = new DatosSoap("calipso.properties");

	@Override
	public ResultadoAcuerdo consultarAcuerdosCalipso(BigInteger acuerdo) {
		ResultadoAcuerdo respuesta = new ResultadoAcuerdo();
		ResultadoProceso proceso = new ResultadoProceso();
		String[] registro = acuerdo == null ? null : datos.registro("acuerdo." + acuerdo);
		if (registro == null) {
			proceso.setResultado("NOK");
			proceso.setCodigoError("0003");
			proceso.setDescripcionError("Acuerdo de facturacion inexistente: " + acuerdo);
		} else {
			ResultadoAcuerdodatos datosAcuerdo = new ResultadoAcuerdodatos();
			datosAcuerdo.setIdClienteLegado(new BigInteger(registro[0]));
			datosAcuerdo.setEstado(registro[1]);
			respuesta.setDatos(datosAcuerdo);
			proceso.setResultado("OK");
		}
		respuesta.setResultadoProceso(proceso);
		return respuesta;
	}
}
