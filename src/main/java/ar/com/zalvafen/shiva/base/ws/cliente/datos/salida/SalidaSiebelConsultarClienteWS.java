package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Respuesta de la consulta de clientes de Siebel, por codigo de cliente legado.
 */
public class SalidaSiebelConsultarClienteWS extends SalidaWS {

	private static final long serialVersionUID = 1L;

	private Map<String,RespuestaClienteCRM> listaClientes = new LinkedHashMap<String,RespuestaClienteCRM>();

	public Map<String,RespuestaClienteCRM> getListaClientes() {
		return listaClientes;
	}
}
