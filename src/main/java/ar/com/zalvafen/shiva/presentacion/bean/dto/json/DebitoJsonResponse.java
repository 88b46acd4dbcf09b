package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;

/**
 * Respuesta JSON de debito.
 */
public class DebitoJsonResponse extends JsonResponse {


	private CreditosControlPaginacion controlPaginacion;
	private Boolean resultado;

	public CreditosControlPaginacion getControlPaginacion() {
		return controlPaginacion;
	}

	public void setControlPaginacion(CreditosControlPaginacion controlPaginacion) {
		this.controlPaginacion = controlPaginacion;
	}

	public Boolean getResultado() {
		return resultado;
	}

	public void setResultado(Boolean resultado) {
		this.resultado = resultado;
	}
}
