package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje InactivarClienteEnLegadosReq del servicio de clientes de Siebel; el sistema solo lo registra en el contexto JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inactivarClienteEnLegadosReq")
public class InactivarClienteEnLegadosReq {

	/**
	 * Elemento Crm del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Crm {
	}

	/**
	 * Elemento Legados del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Legados {

		/**
		 * Elemento Legado del mensaje.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Legado {
		}
	}
}
