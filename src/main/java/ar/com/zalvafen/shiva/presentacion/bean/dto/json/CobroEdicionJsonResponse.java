/*
 * Bundles the data for editing one payment: the payment itself and the co-owner options for a
 * select box.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import java.util.List;
import java.util.ArrayList;

/**
 * Respuesta JSON de cobro edicion.
 */
public class CobroEdicionJsonResponse extends JsonResponse {


	/**
	 * Starts empty, so a reply without co-owners still holds an empty list; cobro stays null until
	 * set.
	 */
	private List<SelectOptionJsonResponse> listaCopropietarios = new ArrayList<SelectOptionJsonResponse>();
	private CobroDto cobro;

	public List<SelectOptionJsonResponse> getListaCopropietarios() {
		return listaCopropietarios;
	}

	public void setListaCopropietarios(List<SelectOptionJsonResponse> listaCopropietarios) {
		this.listaCopropietarios = listaCopropietarios;
	}

	public CobroDto getCobro() {
		return cobro;
	}

	public void setCobro(CobroDto cobro) {
		this.cobro = cobro;
	}
}
