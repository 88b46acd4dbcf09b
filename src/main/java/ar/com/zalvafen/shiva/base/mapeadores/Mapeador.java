package ar.com.zalvafen.shiva.base.mapeadores;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Mapeo entre los modelos persistentes y los DTO.
 */
public abstract class Mapeador {

	public abstract DTO map(Modelo modelo) throws NegocioExcepcion;

	/**
	 * Vuelca el dto sobre el modelo dado, o sobre uno nuevo si es null.
	 */
	public abstract Modelo map(DTO dto, Modelo modelo) throws NegocioExcepcion;

	/** Mapea cada modelo de la coleccion, en el mismo orden. */
	public Collection<DTO> map(Collection<? extends Modelo> modelos) throws NegocioExcepcion {
		List<DTO> dtos = new ArrayList<DTO>();
		for (Modelo modelo : modelos) {
			dtos.add(map(modelo));
		}
		return dtos;
	}
}
