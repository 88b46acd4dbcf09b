package ar.com.zalvafen.shiva.presentacion.bean.paginacion.salida;


/**
 * Resultado de la consulta de creditos de Shiva.
 */
public class ShivaConsultaCreditoSalida {
}
