package ar.com.zalvafen.shiva.persistencia.bean;

/**
 * Objeto base que encapsula los resultados de una búsqueda.
 * 
 */
@SuppressWarnings("serial")
public abstract class VistaSoporteResultadoBusqueda {
}
