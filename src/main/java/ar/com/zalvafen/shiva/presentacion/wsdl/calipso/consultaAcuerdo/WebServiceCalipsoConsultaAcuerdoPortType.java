/*
 * Declares a JAX-WS RPC-style port type with one operation that sends an agreement number as an
 * integer part and receives a ResultadoAcuerdo. ObjectFactory is listed so that the classes it
 * creates join the JAXB binding.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

import java.math.BigInteger;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "urn:WSDL", name = "WebServiceCalipsoConsultaAcuerdoPortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface WebServiceCalipsoConsultaAcuerdoPortType {

	// The part names Acuerdo and RespuestaConsulta form the message itself, so they must match the
	// service exactly.
	@WebResult(name = "RespuestaConsulta", targetNamespace = "urn:WSDL", partName = "RespuestaConsulta")
	@WebMethod(operationName = "ConsultarAcuerdosCalipso", action = "urn:WebServiceCalipsoConsultaAcuerdoAction")
	public ResultadoAcuerdo consultarAcuerdosCalipso(
			@WebParam(partName = "Acuerdo", name = "Acuerdo") BigInteger acuerdo);
}
