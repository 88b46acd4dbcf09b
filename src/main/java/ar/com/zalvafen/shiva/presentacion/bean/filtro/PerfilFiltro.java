/*
 * Profile search filter that adds a task type, a company and a system to the base criteria.
 * Company and system are enum values, so only their constants or null can be set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;

/**
 * Filtro de búsqueda de perfil.
 */
public class PerfilFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike TareaFiltro, the task type here is a plain string rather than TipoTareaEnum.
	 */
	private String tipoTarea;
	private SociedadEnum sociedad;
	private SistemaEnum sistema;

	public String getTipoTarea() {
		return tipoTarea;
	}

	public void setTipoTarea(String tipoTarea) {
		this.tipoTarea = tipoTarea;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}
}
