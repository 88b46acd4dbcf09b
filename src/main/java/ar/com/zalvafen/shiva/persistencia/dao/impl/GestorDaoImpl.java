/*
 * Lists the active managers assigned to one company and segment. It queries the link entity
 * ShvParamGestorSegmentoEmpresa, filtered by company id, segment id and the manager's state, then
 * unwraps each link into its ShvParamGestor.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoGestorEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IGestorDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamGestorSegmentoEmpresa;

import java.util.ArrayList;
import java.util.List;

public class GestorDaoImpl extends Dao implements IGestorDao {

	@Override
	public List<ShvParamGestor> listarGestoresActivos(String idEmpresa,
			String idSegmento) throws PersistenciaExcepcion {
		String query = "from ShvParamGestorSegmentoEmpresa as ges"
				+ " where ges.segmentoEmpresa.empresa.idEmpresa=? "
				+ " and ges.segmentoEmpresa.segmento.idSegmento=?"
				+ " and ges.gestor.estado=?";
		QueryParametrosUtil qp = new QueryParametrosUtil(query);
		qp.addParametro(idEmpresa);
		qp.addParametro(idSegmento);
		// Binds the enum constant itself rather than its name as a string.
		qp.addParametro(EstadoGestorEnum.ACTIVO);
		@SuppressWarnings("unchecked")
		List<ShvParamGestorSegmentoEmpresa> lista = (List<ShvParamGestorSegmentoEmpresa>) buscarUsandoQueryConParametros(qp);
		List<ShvParamGestor> resultado = new ArrayList<ShvParamGestor>();
		// Adds one gestor per link, in query order. A manager linked more than once among the
		// matches appears more than once. Query failures propagate as the helper throws them,
		// without extra wrapping.
		for (ShvParamGestorSegmentoEmpresa gestorSegEmp : lista) {
			resultado.add(gestorSegEmp.getGestor());
		}
		return resultado;

	}

}
