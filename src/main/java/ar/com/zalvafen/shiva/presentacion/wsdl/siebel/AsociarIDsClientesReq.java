package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Mensaje AsociarIDsClientesReq del servicio de clientes de Siebel; el sistema solo lo registra en el contexto JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "asociarIDsClientesReq")
public class AsociarIDsClientesReq {

	/**
	 * Elemento Crm del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Crm {
	}

	/**
	 * Elemento Legado del mensaje.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Legado {
	}
}
