package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enum de los posibles tipos de trazas que se guardan por cada etapa del
 * proceso de imputacion
 */
public enum TrazaEnum {

	/**
	 * The constants carry no description; the name is the only identifier of each trace stage.
	 */
	IMPUTACION_COBROS, IMPUTACION_DESCOBROS, IMPUTACION_RESPUESTA, 
	IMPUTACION_RECEPCION, RECEPCION_1ER_MSG, RECEPCION_2DO_MSG, IMPUTACION_MANUAL_COBROS
}
