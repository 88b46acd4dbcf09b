/*
 * Result of importing other debits: the clients found, the other-debit rows and the attached
 * voucher data, laid out like the plain debit import reply.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;
import java.util.List;
import java.util.ArrayList;

/**
 * Respuesta JSON de importar otros debito.
 */
public class ImportarOtrosDebitoJsonResponse extends JsonResponse {


	/**
	 * Starts empty, as does otrosDebitos, and setters keep the caller's list reference.
	 */
	private List<ClienteDto> clientes = new ArrayList<ClienteDto>();
	/**
	 * Null until set, unlike the two lists.
	 */
	private ComprobanteJsonResponse comprobanteJsonResponse;
	private List<CobroOtrosDebitoDto> otrosDebitos = new ArrayList<CobroOtrosDebitoDto>();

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

	public List<CobroOtrosDebitoDto> getOtrosDebitos() {
		return otrosDebitos;
	}

	public void setOtrosDebitos(List<CobroOtrosDebitoDto> otrosDebitos) {
		this.otrosDebitos = otrosDebitos;
	}
}
