/*
 * Carries one page of document results back to the screen, together with the paging control, the
 * supplier codes that could not be matched, and any field errors or a single error message. Every
 * list starts empty, so a reader never meets null unless a setter puts null in.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta JSON de cap.
 */
public class CapJsonResponse extends JsonResponse {


	/**
	 * Setters keep the caller's list reference rather than copying it, so later changes through
	 * that list show up in the reply.
	 */
	private List<String> proveedoresNoEncontrados = new ArrayList<String>();
	private List<DocumentoCapDto> resultado = new ArrayList<DocumentoCapDto>();
	private CreditosControlPaginacion controlPaginacion;
	/**
	 * Declared as ArrayList, not List, so setErrores accepts only that concrete class.
	 */
	private ArrayList<ErrorJson> errores = new ArrayList<ErrorJson>();
	private String errorMensaje;

	public List<String> getProveedoresNoEncontrados() {
		return proveedoresNoEncontrados;
	}

	public void setProveedoresNoEncontrados(List<String> proveedoresNoEncontrados) {
		this.proveedoresNoEncontrados = proveedoresNoEncontrados;
	}

	public List<DocumentoCapDto> getResultado() {
		return resultado;
	}

	public void setResultado(List<DocumentoCapDto> resultado) {
		this.resultado = resultado;
	}

	public CreditosControlPaginacion getControlPaginacion() {
		return controlPaginacion;
	}

	public void setControlPaginacion(CreditosControlPaginacion controlPaginacion) {
		this.controlPaginacion = controlPaginacion;
	}

	public ArrayList<ErrorJson> getErrores() {
		return errores;
	}

	public void setErrores(ArrayList<ErrorJson> errores) {
		this.errores = errores;
	}

	public String getErrorMensaje() {
		return errorMensaje;
	}

	public void setErrorMensaje(String errorMensaje) {
		this.errorMensaje = errorMensaje;
	}
}
