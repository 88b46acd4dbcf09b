package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import java.util.List;
import java.util.ArrayList;

/**
 * Respuesta JSON de importar otros debito.
 */
public class ImportarOtrosDebitoJsonResponse extends JsonResponse {


	private List<ClienteDto> clientes = new ArrayList<ClienteDto>();
	private ComprobanteJsonResponse comprobanteJsonResponse;

	public List<ClienteDto> getClientes() {
		return clientes;
	}

	public void setClientes(List<ClienteDto> clientes) {
		this.clientes = clientes;
	}

	public ComprobanteJsonResponse getComprobanteJsonResponse() {
		return comprobanteJsonResponse;
	}

	public void setComprobanteJsonResponse(ComprobanteJsonResponse comprobanteJsonResponse) {
		this.comprobanteJsonResponse = comprobanteJsonResponse;
	}
}
