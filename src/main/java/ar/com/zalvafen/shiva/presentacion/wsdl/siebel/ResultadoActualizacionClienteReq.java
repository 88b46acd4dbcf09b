package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje ResultadoActualizacionClienteReq del servicio de clientes de Siebel; el sistema solo lo registra en el contexto JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadoActualizacionClienteReq")
public class ResultadoActualizacionClienteReq {

	/**
	 * Elemento Error del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Error {
	}

	/**
	 * Elemento Ok del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Ok {
	}
}
