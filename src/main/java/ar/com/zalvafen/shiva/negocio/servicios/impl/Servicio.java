package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IServicio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base de los servicios de negocio. Las operaciones basicas que un servicio no redefine no estan
 * disponibles para el y lo informan con NegocioExcepcion.
 */
public abstract class Servicio implements IServicio {

	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		throw noDisponible("buscar");
	}

	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		throw noDisponible("listar");
	}

	@Override
	public Long crear(DTO dto) throws NegocioExcepcion {
		throw noDisponible("crear");
	}

	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {
		throw noDisponible("modificar");
	}

	@Override
	public void anular(DTO dto) throws NegocioExcepcion {
		throw noDisponible("anular");
	}

	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {
		throw noDisponible("getDatosModificados");
	}

	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
		throw noDisponible("verificarConcurrencia");
	}

	private NegocioExcepcion noDisponible(String operacion) {
		return new NegocioExcepcion("La operacion " + operacion + " no esta disponible en " + getClass().getSimpleName());
	}
}
