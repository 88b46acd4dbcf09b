package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.util.Collection;

/**
 * Operaciones basicas comunes a los servicios de negocio.
 */
public interface IServicio {

	public DTO buscar(Integer id) throws NegocioExcepcion;

	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion;

	public Long crear(DTO dto) throws NegocioExcepcion;

	public void modificar(DTO dto) throws NegocioExcepcion;

	public void anular(DTO dto) throws NegocioExcepcion;

	public String getDatosModificados(DTO dto) throws NegocioExcepcion;

	/**
	 * Controla que el registro no haya sido modificado desde que se leyo (timeStamp en milisegundos).
	 */
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion;
}
