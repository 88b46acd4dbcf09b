/*
 * Gives persistence access to the clients attached to a cobro or to its operations. Most methods
 * delegate to CobroOnlineClienteRepositorio and rewrap any Exception as PersistenciaExcepcion,
 * while Errors pass through unchanged. The simplified listing instead builds a query and runs it
 * through the inherited buscarUsandoQueryConParametros. Write methods flush at once, so the
 * changes reach the database before the method returns.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobEdClienteSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.CobroOnlineClienteRepositorio;

import java.sql.Types;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CobroOnlineClienteDaoImpl extends Dao implements ICobroOnlineClienteDao{

	@Autowired
	CobroOnlineClienteRepositorio clienteRepositorio;

	@Override
	public ShvCobEdCliente guardarCliente(ShvCobEdCliente cliente) throws PersistenciaExcepcion {
		try {
			// Returns the entity handed back by save, not the argument; with Spring Data JPA that
			// can be a different, managed instance, so callers should keep using the returned one.
			ShvCobEdCliente clienteBD = clienteRepositorio.save(cliente);
			clienteRepositorio.flush();
			return clienteBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void borrarClientesDelCobro(Long idCobro) throws PersistenciaExcepcion {
		try {
			clienteRepositorio.borrarClientesDelCobro(idCobro);
			// The flush sends the delete to the database inside this try, so a database failure
			// shows up here as PersistenciaExcepcion instead of at commit.
			clienteRepositorio.flush();
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvCobEdCliente> listarClientesPorIdCobro(Long idCobro) throws PersistenciaExcepcion {
		try {
			List<ShvCobEdCliente> clientesCobro = clienteRepositorio.listarClientesPorIdCobro(idCobro);
			return clientesCobro;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvCobEdCliente> listarClientesPorIdOperacionCobro(Long idOperacion) throws PersistenciaExcepcion {
		try {
			List<ShvCobEdCliente> clientesCobro = clienteRepositorio.listarClientesPorIdOperacionCobro(idOperacion);
			return clientesCobro;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobEdCliente buscarClientePorIdCobroYIdClienteLegado(Long idCobro, Long idClienteLegado)
			throws PersistenciaExcepcion {
		try {
			ShvCobEdCliente clientesCobro = clienteRepositorio.buscarClientePorIdCobroYIdClienteLegado(idCobro, idClienteLegado);
			return clientesCobro;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobEdCliente buscarClientePorIdOperacionCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado)
			throws PersistenciaExcepcion {
		try {
			ShvCobEdCliente clientesCobro = clienteRepositorio.buscarClientePorIdOperacionCobroYIdClienteLegado(idOperacion, idClienteLegado);
			return clientesCobro;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobEdCliente buscarClientePorIdOperacionDesCobroYIdClienteLegado(Long idOperacion, Long idClienteLegado)
			throws PersistenciaExcepcion {
		try {
			ShvCobEdCliente clientesCobro = clienteRepositorio.buscarClientePorIdOperacionDesCobroYIdClienteLegado(idOperacion, idClienteLegado);
			return clientesCobro;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvCobEdClienteSimplificado> listarClientesSimplificadosPorIdCobro(Long idCobro)
			throws PersistenciaExcepcion {
		String query ="select cli from ShvCobEdClienteSimplificado as cli "
	 			+ " where cli.pk.idCobro=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
		// The single ? placeholder is filled with idCobro, bound with the explicit SQL type
		// NUMERIC.
		qp.addCampoAlQuery(idCobro,Types.NUMERIC);
		
		List<ShvCobEdClienteSimplificado> lista = buscarUsandoQueryConParametros(qp);
		
		// When Validaciones.isCollectionNotEmpty reports false, the method returns null instead of
		// the list, so callers must check for null.
		if (Validaciones.isCollectionNotEmpty(lista))
			return lista;
		else 
			return null;
		
	}
	
	
}
