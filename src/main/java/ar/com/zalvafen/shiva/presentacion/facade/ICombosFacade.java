package ar.com.zalvafen.shiva.presentacion.facade;


/**
 * TODO
 */
public interface ICombosFacade {


}
