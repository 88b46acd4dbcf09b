/*
 * Declares persistence operations for ShvCobEdCliente records linked to a cobro. There is a
 * guardar method that returns the entity, a void method keyed by cobro id, and lookups keyed by a
 * cobro id or an operation id, either alone or paired with idClienteLegado.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdClienteSimplificado;

import java.util.List;

public interface ICobroOnlineClienteDao {

	public ShvCobEdCliente guardarCliente(ShvCobEdCliente cliente) throws PersistenciaExcepcion;
	
	public void borrarClientesDelCobro(Long idCobro) throws PersistenciaExcepcion;
	
	public List<ShvCobEdCliente> listarClientesPorIdCobro(Long idCobro) throws PersistenciaExcepcion;
	
	public List<ShvCobEdCliente> listarClientesPorIdOperacionCobro(Long idOperacionCobro) throws PersistenciaExcepcion;
	
	public ShvCobEdCliente buscarClientePorIdCobroYIdClienteLegado(Long idCobro, Long idClienteLegado) throws PersistenciaExcepcion;
	
	/**
	 * Both methods take the same two Long values; only the method chosen decides whether the
	 * operation id is matched as a cobro or a descobro.
	 */
	public ShvCobEdCliente buscarClientePorIdOperacionCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado) throws PersistenciaExcepcion;
	
	public ShvCobEdCliente buscarClientePorIdOperacionDesCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado) throws PersistenciaExcepcion;

	
	/**
	 * Returns the separate ShvCobEdClienteSimplificado type for the same idCobro key as
	 * listarClientesPorIdCobro.
	 */
	public List<ShvCobEdClienteSimplificado> listarClientesSimplificadosPorIdCobro(Long idCobro) throws PersistenciaExcepcion;
		

}
