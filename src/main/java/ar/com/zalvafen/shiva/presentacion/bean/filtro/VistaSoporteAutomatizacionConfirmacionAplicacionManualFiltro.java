package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de los cobros pendientes de confirmar su aplicacion manual.
 */
public class VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	/** Sistema (nombre de SistemaEnum) cuyos cobros pendientes se informan. */
	private String sistema;

	public VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro() {
	}

	public VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro(String sistema) {
		this.sistema = sistema;
	}

	public String getSistema() {
		return sistema;
	}

}
