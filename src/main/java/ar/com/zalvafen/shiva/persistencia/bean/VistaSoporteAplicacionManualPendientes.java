package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Fila del reporte de aplicaciones manuales pendientes.
 */
public class VistaSoporteAplicacionManualPendientes {

}
