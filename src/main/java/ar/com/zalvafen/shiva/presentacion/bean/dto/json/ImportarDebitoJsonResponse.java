/*
 * Result of importing debits: the clients found, the debit rows read and the attached voucher
 * data.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import java.util.List;
import java.util.ArrayList;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;

/**
 * Respuesta JSON de importar debito.
 */
public class ImportarDebitoJsonResponse extends JsonResponse {


	/**
	 * Both lists start empty, and setters keep the caller's list without copying.
	 */
	private List<ClienteDto> clientes = new ArrayList<ClienteDto>();
	private List<CobroDebitoDto> debitos = new ArrayList<CobroDebitoDto>();
	/**
	 * Nested voucher reply that stays null until set, so readers must handle a reply with no
	 * attachment.
	 */
	private ComprobanteJsonResponse comprobanteJsonResponse;

	public List<ClienteDto> getClientes() {
		return clientes;
	}

	public void setClientes(List<ClienteDto> clientes) {
		this.clientes = clientes;
	}

	public List<CobroDebitoDto> getDebitos() {
		return debitos;
	}

	public void setDebitos(List<CobroDebitoDto> debitos) {
		this.debitos = debitos;
	}

	public ComprobanteJsonResponse getComprobanteJsonResponse() {
		return comprobanteJsonResponse;
	}

	public void setComprobanteJsonResponse(ComprobanteJsonResponse comprobanteJsonResponse) {
		this.comprobanteJsonResponse = comprobanteJsonResponse;
	}
}
