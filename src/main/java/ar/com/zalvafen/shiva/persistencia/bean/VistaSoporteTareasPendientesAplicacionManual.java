package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Fila del reporte de tareas pendientes de aplicacion manual.
 */
public class VistaSoporteTareasPendientesAplicacionManual {

}
