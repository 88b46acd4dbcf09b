package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

/**
 * Single-method contract; implementations report mapping failures as NegocioExcepcion.
 */
public interface ICobroOnlineMapeador {

	/**
	 * Metodo mapeador para armar las listas de modelos anidadas desde la pantalla.
	 */
	public Modelo mapListas(DTO origen, Modelo destino) throws NegocioExcepcion;

}
