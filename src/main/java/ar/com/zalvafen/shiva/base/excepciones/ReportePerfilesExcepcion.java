/*
 * Checked exception built on Excepcion that can also carry a list of error texts and a flag for a
 * problem in a file. Both are optional and can be changed later through setters.
 */
package ar.com.zalvafen.shiva.base.excepciones;

import java.util.List;

public class ReportePerfilesExcepcion extends Excepcion {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null unless the list constructors or the setter supply one; the caller's list
	 * reference is stored as is, so later changes to it show through here.
	 */
	protected List<String> listaErrores;
	
	private boolean tieneErrorEnArchivo;
	
	public ReportePerfilesExcepcion() {
		super();
	}

	public ReportePerfilesExcepcion(String message) {
		super(message);
	}

	public ReportePerfilesExcepcion(Throwable cause) {
		super(cause);
	}

	public ReportePerfilesExcepcion(String message, Throwable cause) {
		super(message, cause);
	}
	
	public ReportePerfilesExcepcion(String message, Throwable cause, List<String> lista) {
		super(message, cause);
		this.listaErrores = lista;
	}
	
	public ReportePerfilesExcepcion(String message, List<String> lista, boolean error) {
		super(message);
		this.listaErrores = lista;
		this.tieneErrorEnArchivo = error;
	}

	public List<String> getListaErrores() {
		return listaErrores;
	}

	public void setListaErrores(List<String> listaErrores) {
		this.listaErrores = listaErrores;
	}

	public boolean isTieneErrorEnArchivo() {
		return tieneErrorEnArchivo;
	}

	public void setTieneErrorEnArchivo(boolean tieneErrorEnArchivo) {
		this.tieneErrorEnArchivo = tieneErrorEnArchivo;
	}

}
