/*
 * Looks up parameter companies by state and, optionally, by company id. The single-id buscar
 * builds a filter fixed to ACTIVO, delegates to the filter-based buscar and keeps the first row.
 * Both methods wrap any failure in PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoActivoInactivoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.EmpresaFiltro;

import java.util.List;

public class EmpresaDaoImpl extends Dao implements IEmpresaDao {

	@SuppressWarnings("unchecked")
	@Override
	public List<ShvParamEmpresa> buscar(
			EmpresaFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = null;
			// With an id present, estado then idEmpresa are bound in placeholder order. Without
			// one, every company in the given state is listed.
			if (!Validaciones.isObjectNull(filtro.getIdEmpresa())) {
				qp = new QueryParametrosUtil(
						"from ShvParamEmpresa where estado=? and idEmpresa= ?");
				qp.addParametro(filtro.getEstado());
				qp.addParametro(filtro.getIdEmpresa());
			} else {
				qp = new QueryParametrosUtil(
						"from ShvParamEmpresa where estado=? ");
				qp.addParametro(filtro.getEstado());
			}

			List<ShvParamEmpresa> listaEmpresa = (List<ShvParamEmpresa>) buscarUsandoQueryConParametros(qp);

			return listaEmpresa;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public ShvParamEmpresa buscar(String idEmpresa)
			throws PersistenciaExcepcion {
		try {
			ShvParamEmpresa empresa;
			EmpresaFiltro filtro = new EmpresaFiltro();
			filtro.setIdEmpresa(idEmpresa);
			filtro.setEstado(EstadoActivoInactivoEnum.ACTIVO);
			List<ShvParamEmpresa> lista  = buscar(filtro);
			// An id with no active row yields null rather than an exception. If several rows
			// match, only the first one returned is kept. A PersistenciaExcepcion from the inner
			// call is wrapped again by the catch below.
			empresa = lista .size() > 0 ? lista.get(0) : null;
			return empresa;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

}
