/*
 * Contract that resolves a single TipoPerfilEnum from a PerfilFiltro, declaring NegocioExcepcion
 * as its failure signal.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.PerfilFiltro;

public interface IParamRespWfTareaServicio {

	public TipoPerfilEnum buscarPerfil (PerfilFiltro perfilFiltro) throws NegocioExcepcion;
}
