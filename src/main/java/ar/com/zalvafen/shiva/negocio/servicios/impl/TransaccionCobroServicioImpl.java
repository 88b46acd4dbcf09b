package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.ITransaccionCobroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Transacciones de las operaciones de cobro: traduccion entre id de transaccion y su numero dentro de
 * la operacion.
 */
public class TransaccionCobroServicioImpl extends Servicio implements ITransaccionCobroServicio {

	@Autowired
	private ICobroDao cobroDao;

	/** Id de la transaccion con ese numero en la operacion; null si no existe. */
	@Override
	@Transactional(readOnly = true)
	public Integer buscarIdTransaccion(Long idOperacion, Integer numeroTransaccion) throws NegocioExcepcion {
		try {
			for (ShvCobTransaccionSinOperacion transaccion : cobroDao.buscarTransaccionPorIdOperacion(idOperacion)) {
				if (numeroTransaccion != null && numeroTransaccion.equals(transaccion.getNumeroTransaccion())) {
					return transaccion.getIdTransaccion();
				}
			}
			return null;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Numero de la transaccion dentro de su operacion; null si no existe o es de otra operacion. */
	@Override
	@Transactional(readOnly = true)
	public Integer buscarNumeroTransaccion(Long idOperacion, Integer idTransaccion) throws NegocioExcepcion {
		try {
			ShvCobTransaccion transaccion = cobroDao.buscarTransaccionPorIdTransaccion(idTransaccion);
			if (transaccion == null || (idOperacion != null && transaccion.getOperacion() != null
					&& !idOperacion.equals(transaccion.getOperacion().getIdOperacion()))) {
				return null;
			}
			return transaccion.getNumeroTransaccion();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void borrarTransaccionPorIdTransaccion(Integer idTransaccion) throws NegocioExcepcion {
		try {
			cobroDao.borrarTransaccion(idTransaccion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
