/*
 * Wraps a list of client rows for a JSON reply; the list starts empty and setClientes keeps the
 * caller's list without copying.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import java.util.List;
import java.util.ArrayList;

/**
 * Respuesta JSON de cliente.
 */
public class ClienteJsonResponse extends JsonResponse {


	private List<ClienteDto> clientes = new ArrayList<ClienteDto>();

	public List<ClienteDto> getClientes() {
		return clientes;
	}

	public void setClientes(List<ClienteDto> clientes) {
		this.clientes = clientes;
	}
}
