package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje ConsultarFactibilidadInactivarClienteEnLegadoResp del servicio de clientes de Siebel; el sistema solo lo registra en el contexto JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarFactibilidadInactivarClienteEnLegadoResp")
public class ConsultarFactibilidadInactivarClienteEnLegadoResp {

	/**
	 * Elemento Resultado del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Resultado {
	}
}
