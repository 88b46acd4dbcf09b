/*
 * NegocioExcepcion subtype that gathers error texts in a list; the list starts empty and a
 * constructor can replace it.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.ArrayList;
import java.util.List;

public class ValidacionRegistroCotizacionSapExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty so the no-argument and message constructors give a non-null list; the list
	 * constructors overwrite it with the caller's reference, which may be null.
	 */
	private List<String> listaErrores = new ArrayList<String>();
	
	public List<String> getListaErrores() {
		return listaErrores;
	}

	public ValidacionRegistroCotizacionSapExcepcion() {}

	public ValidacionRegistroCotizacionSapExcepcion(List<String> listaErrores) {
		this.listaErrores = listaErrores;
	}
	
	public ValidacionRegistroCotizacionSapExcepcion(String message) {
		super(message);
	}	
	
	public ValidacionRegistroCotizacionSapExcepcion(List<String> listaErrores, String message) {
		super(message);
		this.listaErrores = listaErrores;
	}
}
