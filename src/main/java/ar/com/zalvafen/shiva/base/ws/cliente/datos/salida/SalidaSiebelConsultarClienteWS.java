package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Respuesta de la consulta de clientes de Siebel, por codigo de cliente legado.
 */
public class SalidaSiebelConsultarClienteWS extends SalidaWS {

	private Map<String,RespuestaClienteCRM> listaClientes = new LinkedHashMap<String,RespuestaClienteCRM>();

	private static final long serialVersionUID = 1L;

	public Map<String,RespuestaClienteCRM> getListaClientes() {
		return listaClientes;
	}

	public void setListaClientes(Map<String,RespuestaClienteCRM> listaClientes) {
		this.listaClientes = listaClientes;
	}
}
