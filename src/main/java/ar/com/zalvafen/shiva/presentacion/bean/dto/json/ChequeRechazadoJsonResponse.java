/*
 * Returns one page of rejected-cheque search results with its paging state, an error message, a
 * list of structured errors and a pop-up flag, on top of the JsonResponse fields.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ConsultaSoporteResultadoBusquedaChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.ChequeRechazadoControlPaginacion;

import java.util.ArrayList;
import java.util.List;

public class ChequeRechazadoJsonResponse extends JsonResponse
{
	/**
	 * Both start as empty objects, so their getters return non-null values on a new instance until
	 * a setter replaces them.
	 */
	private List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> resultado = new ArrayList<ConsultaSoporteResultadoBusquedaChequeRechazadoDto>();
	private ChequeRechazadoControlPaginacion ControlPaginacion = new ChequeRechazadoControlPaginacion();
	
	private String errorMensaje;
    /**
     * Unlike resultado, errores starts null and stays null unless setErrores is called;
     * mostrarPopUpLegajo defaults to false.
     */
    private ArrayList<ErrorJson> errores;
    private boolean mostrarPopUpLegajo;

	public boolean isMostrarPopUpLegajo() {
		return mostrarPopUpLegajo;
	}

	public void setMostrarPopUpLegajo(boolean mostrarPopUpLegajo) {
		this.mostrarPopUpLegajo = mostrarPopUpLegajo;
	}

	public List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> getResultado()
	{
		return resultado;
	}

	public void setResultado(List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> resultado)
	{
		this.resultado = resultado;
	}

	public ChequeRechazadoControlPaginacion getControlPaginacion()
	{
		return ControlPaginacion;
	}

	public void setControlPaginacion(
			ChequeRechazadoControlPaginacion controlPaginacion) {
		ControlPaginacion = controlPaginacion;
	}

	public String getErrorMensaje()
	{
		return errorMensaje;
	}

	public void setErrorMensaje(String errorMensaje)
	{
		this.errorMensaje = errorMensaje;
	}

	public ArrayList<ErrorJson> getErrores()
	{
		return errores;
	}

	public void setErrores(ArrayList<ErrorJson> errores)
	{
		this.errores = errores;
	}
	
	
}
