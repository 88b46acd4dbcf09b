package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro del reporte de tareas pendientes de aplicacion manual.
 */
public class VistaSoporteReporteTareasPendientesAplicacionManualFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

}
