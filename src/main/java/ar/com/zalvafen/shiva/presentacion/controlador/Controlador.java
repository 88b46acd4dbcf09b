package ar.com.zalvafen.shiva.presentacion.controlador;


/**
 * TODO
 */
public abstract class Controlador {


}
