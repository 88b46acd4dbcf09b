/*
 * Lists the cobros linked to a descobro whose workflow is in any of thirteen descobro states,
 * ordered by operation id. An HQL join pairs each descobro with its cobro through idCobro. The
 * states are bound positionally and the query runs through the inherited
 * buscarUsandoQueryConParametros.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionTruncaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.OperacionTruncaFiltro;

import java.util.List;

public class OperacionesTruncasDaoImpl extends Dao implements IOperacionTruncaDao {

	@Override
	public List<ShvCobCobro> buscarOperacionesTruncas(OperacionTruncaFiltro opeTruncaFiltro) throws PersistenciaExcepcion {
		try {
			// The query has no distinct, so a cobro matched by more than one descobro comes back
			// once per match.
			QueryParametrosUtil qp = new QueryParametrosUtil("select scc from ShvCobDescobro as descobro join descobro.workflow.shvWfWorkflowEstado as we, ShvCobCobro as scc where we.estado in (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) and descobro.idCobro=scc.idCobro order by scc.operacion.idOperacion");
            // The thirteen states fill the thirteen placeholders in order, so adding or removing a
            // state means changing both the placeholder list and these calls.
            qp.addParametro(Estado.DES_AMBOS_COBRADORES);
            qp.addParametro(Estado.DES_DOCUMENTOS_COBRADORES_MEDIOS_MIC);
            qp.addParametro(Estado.DES_DOCUMENTOS_COBRADORES_MEDIOS_CALIPSO);
            qp.addParametro(Estado.DES_DOCUMENTO_MIC_MEDIOS_COBRADORES);
            qp.addParametro(Estado.DES_DOCUMENTO_CALIPSO_MEDIOS_COBRADORES);
            qp.addParametro(Estado.DES_DOCUMENTO_COBRADORES);
            qp.addParametro(Estado.DES_MEDIOS_COBRADORES);
            qp.addParametro(Estado.DES_AMBOS_CALIPSO);
            qp.addParametro(Estado.DES_DOCUMENTO_CALIPSO);
            qp.addParametro(Estado.DES_MEDIOS_CALIPSO);
            qp.addParametro(Estado.DES_AMBOS_MIC);
            qp.addParametro(Estado.DES_MEDIOS_MIC);
            qp.addParametro(Estado.DES_DOCUMENTO_MIC);
            List<ShvCobCobro> lista = buscarUsandoQueryConParametros(qp);
			return lista;

		} catch (Throwable e) {
			// Any Throwable, errors included, reaches callers wrapped in PersistenciaExcepcion.
			throw new PersistenciaExcepcion(e);
		}
	}
	
}
