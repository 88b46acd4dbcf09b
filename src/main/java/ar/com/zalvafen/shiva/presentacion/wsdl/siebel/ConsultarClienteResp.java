/*
 * JAXB binding for the customer query response: an optional ClientesCRM wrapper that holds a
 * repeated list of ClienteCRM entries. With field access, JAXB reads and writes the fields
 * directly, so the accessors serve only Java callers.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente.ClienteCRM;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la consulta de clientes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarClienteResp", propOrder = {"clientesCRM"})
public class ConsultarClienteResp {

	protected ClientesCRM clientesCRM;

	public ClientesCRM getClientesCRM() {
		return clientesCRM;
	}

	public void setClientesCRM(ClientesCRM value) {
		this.clientesCRM = value;
	}

	/**
	 * Clientes encontrados.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"clienteCRM"})
	public static class ClientesCRM {

		protected List<ClienteCRM> clienteCRM;

		// Creates the list on the first call and returns that same live list afterwards, so
		// callers add results through it. It never returns null, even when the response carried no
		// clients.
		public List<ClienteCRM> getClienteCRM() {
			if (clienteCRM == null) {
				clienteCRM = new ArrayList<ClienteCRM>();
			}
			return clienteCRM;
		}
	}
}
