/*
 * Looks up the cobro rules that match a screen filter by delegating to the DAO.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IReglaCobroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IReglaCobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaCobro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ReglaCobroFiltro;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Reglas de cobro parametrizadas (limites de la simulacion de cobros).
 */
public class ReglaCobroServicioImpl extends Servicio implements IReglaCobroServicio {

	@Autowired
	private IReglaCobroDao reglaCobroDao;

	@Override
	public List<ShvParamReglaCobro> buscar(ReglaCobroFiltro filtro) throws PersistenciaExcepcion, NegocioExcepcion {
		// The DAO's PersistenciaExcepcion is not rewrapped and reaches the caller as declared.
		return reglaCobroDao.buscar(filtro);
	}
}
