/*
 * Collection-transaction search filter that adds a collection id and an operation id, both Long,
 * and a system and a company as enum values to the base criteria.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;

/**
 * Filtro de búsqueda de vista soporte cobro transaccion.
 */
public class VistaSoporteCobroTransaccionFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long ids can be left null; unboxing a null one throws NullPointerException.
	 */
	private Long idCobro;
	private SistemaEnum sistema;
	private SociedadEnum sociedad;
	private Long idOperacion;

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}
}
