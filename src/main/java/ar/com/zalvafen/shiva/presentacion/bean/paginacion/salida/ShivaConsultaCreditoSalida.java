package ar.com.zalvafen.shiva.presentacion.bean.paginacion.salida;


/**
 * TODO
 */
public class ShivaConsultaCreditoSalida {


}
