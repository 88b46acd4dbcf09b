/*
 * Keeps the validation messages accumulated by subclasses in one shared buffer, which callers may
 * read or replace.
 */
package ar.com.zalvafen.shiva.negocio.bean;

public class ValidacionesAuxiliar {

	protected StringBuffer resultadoValidaciones = new StringBuffer();

	public StringBuffer getResultadoValidaciones() {
	    return resultadoValidaciones;
	}

	public void setResultadoValidaciones(StringBuffer resultadoValidaciones) {
	    this.resultadoValidaciones = resultadoValidaciones;
	}

}
