/*
 * Rule search contract that filters ShvParamReglaCobro parameter rows with a ReglaCobroFiltro and
 * may raise either persistence or business exceptions.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaCobro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ReglaCobroFiltro;

import java.util.List;

public interface IReglaCobroServicio extends IServicio {
	public List<ShvParamReglaCobro> buscar(ReglaCobroFiltro filtro) throws PersistenciaExcepcion, NegocioExcepcion;
}
