package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.Collection;

/**
 * Operaciones basicas (ABM) comunes a los servicios de negocio. Un servicio que no ofrece alguna la
 * informa con NegocioExcepcion.
 */
public interface IServicio {

	public default DTO buscar(Integer id) throws NegocioExcepcion {
		throw noDisponible("buscar");
	}

	public default Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		throw noDisponible("listar");
	}

	public default Long crear(DTO dto) throws NegocioExcepcion {
		throw noDisponible("crear");
	}

	public default void modificar(DTO dto) throws NegocioExcepcion {
		throw noDisponible("modificar");
	}

	public default void anular(DTO dto) throws NegocioExcepcion {
		throw noDisponible("anular");
	}

	public default String getDatosModificados(DTO dto) throws NegocioExcepcion {
		throw noDisponible("getDatosModificados");
	}

	/**
	 * Controla que el registro no haya sido modificado desde que se leyo (timeStamp en milisegundos).
	 */
	public default void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
		throw noDisponible("verificarConcurrencia");
	}

	default NegocioExcepcion noDisponible(String operacion) {
		return new NegocioExcepcion("La operacion " + operacion + " no esta disponible en " + getClass().getSimpleName());
	}
}
