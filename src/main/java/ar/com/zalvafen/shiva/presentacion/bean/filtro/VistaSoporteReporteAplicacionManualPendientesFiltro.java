package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro del reporte de aplicaciones manuales pendientes.
 */
public class VistaSoporteReporteAplicacionManualPendientesFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

}
