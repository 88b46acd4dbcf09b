/*
 * Returns a page of debit rows with its paging control.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.DebitosControlPaginacion;

import java.util.List;

/**
 * Respuesta JSON de debito.
 */
public class DebitoJsonResponse extends JsonResponse {


	private DebitosControlPaginacion controlPaginacion;
	/**
	 * Unlike most list fields in these replies, this one is not initialized, so getResultado
	 * returns null until setResultado is called.
	 */
	private List<CobroDebitoDto> resultado;

	public DebitosControlPaginacion getControlPaginacion() {
		return controlPaginacion;
	}

	public void setControlPaginacion(DebitosControlPaginacion controlPaginacion) {
		this.controlPaginacion = controlPaginacion;
	}

	public List<CobroDebitoDto> getResultado() {
		return resultado;
	}

	public void setResultado(List<CobroDebitoDto> resultado) {
		this.resultado = resultado;
	}
}
