/*
 * Returns a page of credit entries with its paging control and an error message, on top of the
 * JsonResponse fields.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;

import java.util.List;

public class CreditoJsonResponse extends JsonResponse
{
	/**
	 * Unlike the cheque response, none of these fields is pre-initialized, so each getter returns
	 * null until its setter runs.
	 */
	private CreditosControlPaginacion controlPaginacion;
	private List<CobroCreditoDto> resultado;
	private String errorMensaje;
	
	public CreditoJsonResponse() 
	{
		super();		
	}
	
	public List<CobroCreditoDto> getResultado()
	{
		return resultado;
	}

	public void setResultado(List<CobroCreditoDto> resultado)
	{
		this.resultado = resultado;
	}

	public CreditosControlPaginacion getControlPaginacion() {
		return controlPaginacion;
	}

	public void setControlPaginacion(CreditosControlPaginacion controlPaginacion) {
		this.controlPaginacion = controlPaginacion;
	}

	public String getErrorMensaje()
	{
		return errorMensaje;
	}

	public void setErrorMensaje(String errorMensaje)
	{
		this.errorMensaje = errorMensaje;
	}
}
