/*
 * Saves and removes the "other" payment methods of a collection being edited. Removal is done with
 * bulk HQL deletes, children first, inside a single transaction.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;

import java.sql.Types;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CobroOnlineMedioPagoDaoImpl extends Dao implements ICobroOnlineMedioPagoDao {

	@Override
	public ShvCobEdOtrosMedioPago guardarMedioPago(ShvCobEdOtrosMedioPago medioPago) throws PersistenciaExcepcion {
		return guardar(medioPago);
	}

	/**
	 * Borra los otros medios de pago del cobro en edicion y, antes, sus clientes y documentos CAP
	 * (el borrado masivo no aplica el cascade de la entidad).
	 */
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	@Override
	public void borrarMediosPagoDelCobro(Long idCobro) throws PersistenciaExcepcion {
		// Client rows and CAP document rows are deleted before the payment methods they refer to.
		// Under REQUIRED propagation the deletes join the caller's transaction or start one.
		// Because rollbackFor is Exception, a failure in any delete, PersistenciaExcepcion
		// included, undoes all of them.
		String[] entidades = { "ShvCobEdMedioPagoCliente", "ShvCobEdDocumentoCap" };
		for (String entidad : entidades) {
			QueryParametrosUtil qp = new QueryParametrosUtil("DELETE FROM " + entidad + " WHERE otrosMedioPago.pk.cobro.idCobro = ?");
			qp.addCampoAlQuery(idCobro, Types.NUMERIC);
			ejecutarUsandoQuery(qp);
		}
		QueryParametrosUtil qp = new QueryParametrosUtil("DELETE FROM ShvCobEdOtrosMedioPago WHERE pk.cobro.idCobro = ?");
		qp.addCampoAlQuery(idCobro, Types.NUMERIC);
		ejecutarUsandoQuery(qp);
		// The flush pushes pending changes of the persistence context to the database inside the
		// transaction.
		getEntityManager().flush();
	}
}
