/*
 * Reads and writes the debit rows of an online cobro. It can save one debit, bulk-delete a cobro's
 * debits, list the debits pending validation, filter cobro ids by voucher type, and load one debit
 * by its composite key. Each method rethrows failures as PersistenciaExcepcion, and both writes
 * flush immediately. The id filter builds an HQL query for the inherited
 * buscarUsandoQueryConParametros and adds its values in the same order as the ? placeholders.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDebitoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebitoPk;
import ar.com.zalvafen.shiva.persistencia.repository.CobroOnlineDebitoRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CobroOnlineDebitoDaoImpl extends Dao implements ICobroOnlineDebitoDao {

	@Autowired
	CobroOnlineDebitoRepositorio debitoRepositorio;
	
	@Autowired
	IVistaSoporteServicio vistaSoporteServicio;

	@Override
	public ShvCobEdDebito guardarDebito(ShvCobEdDebito debito) throws PersistenciaExcepcion {
		try {
			ShvCobEdDebito debitoBD =(ShvCobEdDebito) debitoRepositorio.save(debito);
			debitoRepositorio.flush();
			return debitoBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	/**
	 * Same transaction settings as the other bulk deletes: the method joins or opens a transaction
	 * and rolls back on any exception.
	 */
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	@Override
	public void borrarDebitosDelCobro(Long idCobro) throws PersistenciaExcepcion {
		try {
			debitoRepositorio.borrarDebitosDelCobro(idCobro);
			debitoRepositorio.flush();
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e);
		}
		
	}

	@Override
	public List<ShvCobEdDebito> listarDebitosPendienteValidacion() throws PersistenciaExcepcion {
		try {
			List<ShvCobEdDebito> list = debitoRepositorio.listarDebitosPendienteValidacion();
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<Long> listarIdCobrosPorIdCobroYTipoComprobante(List<Long> idCobros, TipoComprobanteEnum tipoComprobante) throws PersistenciaExcepcion {
		try {
			// The whole id list fills the single IN placeholder. distinct collapses cobros that
			// have several matching debits. For example, ids [10, 11], where 10 has two debits of
			// the type and 11 has none, give [10].
			String query = "select distinct deb.pk.cobro.idCobro FROM ShvCobEdDebito as deb "
					+ " where deb.pk.cobro.idCobro in( ? ) and deb.tipoComprobante = ?";
			// Parameters are added in placeholder order: the id list first, then the voucher type.
			QueryParametrosUtil qp = new QueryParametrosUtil();
			qp.addParametro(idCobros);
			qp.addParametro(tipoComprobante);
			qp.setSql(query);
			List<Long> list = buscarUsandoQueryConParametros(qp);
			return list;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobEdDebito buscarDebito(long idDebito, long idCobro) throws PersistenciaExcepcion {
		// Builds the composite key from both ids. The ShvCobEdCobro here is a new object that
		// holds only its id.
		ShvCobEdDebitoPk pk = new ShvCobEdDebitoPk();
		pk.setIdDebito(idDebito);
		ShvCobEdCobro cobro = new ShvCobEdCobro();
		cobro.setIdCobro(idCobro);
		pk.setCobro(cobro);
		try {
			// findOne returns null when no debit has this key.
			return debitoRepositorio.findOne(pk);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
}
