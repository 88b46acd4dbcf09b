package ar.com.zalvafen.shiva.negocio.servicios.bean;

import java.io.Serializable;

/**
 * Interfaz base para implementar los objetos Bean
 *
 */
public interface Bean extends Serializable {

}
