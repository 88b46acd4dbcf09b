/*
 * Holds a reduced row of the support search for related collections with only three text fields,
 * idOperacionDescobro, estadoReversionShiva and idOperacion. Each is null until set and passes
 * through its getter and setter unchanged, and the names and String types match the same fields of
 * the full LegajoCobrosRelacionado row.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Fila del resultado de la busqueda de soporte (LegajoCobrosRelacionadoSimplificado).
 */
public class VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado extends VistaSoporteResultadoBusqueda {

	private String idOperacionDescobro;
	private String estadoReversionShiva;
	private String idOperacion;

	public String getIdOperacionDescobro() {
		return idOperacionDescobro;
	}

	public void setIdOperacionDescobro(String idOperacionDescobro) {
		this.idOperacionDescobro = idOperacionDescobro;
	}

	public String getEstadoReversionShiva() {
		return estadoReversionShiva;
	}

	public void setEstadoReversionShiva(String estadoReversionShiva) {
		this.estadoReversionShiva = estadoReversionShiva;
	}

	public String getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(String idOperacion) {
		this.idOperacion = idOperacion;
	}
}
