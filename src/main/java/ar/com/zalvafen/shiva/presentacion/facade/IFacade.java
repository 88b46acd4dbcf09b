package ar.com.zalvafen.shiva.presentacion.facade;

import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;

public interface IFacade {

/**
 * Obtiene el mapeador por defecto del facade.
 */
public Mapeador getDefaultMapeador() ;

/**
 * Asigna el mapeador por defecto del facade.
 */
public void setDefaultMapeador( Mapeador mapeador ) ;

}
