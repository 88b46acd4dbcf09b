package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

/**
 * Mapeo entre los modelos persistentes y los DTO.
 */
public abstract class Mapeador {

	public abstract DTO map(Modelo modelo) throws NegocioExcepcion;

	/**
	 * Vuelca el dto sobre el modelo dado, o sobre uno nuevo si es null.
	 */
	public abstract Modelo map(DTO dto, Modelo modelo) throws NegocioExcepcion;
}
