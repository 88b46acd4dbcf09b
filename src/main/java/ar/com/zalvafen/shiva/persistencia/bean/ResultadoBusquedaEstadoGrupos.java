/*
 * Mutable holder pairing a group number with three enum values, all nullable and stored exactly as
 * passed to the setters.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;

/**
 * Estado, sistema y sociedad de un grupo de transacciones de aplicacion manual.
 */
public class ResultadoBusquedaEstadoGrupos {

	private EstadoTransaccionEnum estadoTransaccion;
	/**
	 * Boxed Long: compare two groups with equals, since == on Long objects is only reliable inside
	 * the cached range -128 to 127.
	 */
	private Long grupo;
	private SociedadEnum sociedad;
	private SistemaEnum sistema;

	public EstadoTransaccionEnum getEstadoTransaccion() {
		return estadoTransaccion;
	}

	public void setEstadoTransaccion(EstadoTransaccionEnum estadoTransaccion) {
		this.estadoTransaccion = estadoTransaccion;
	}

	public Long getGrupo() {
		return grupo;
	}

	public void setGrupo(Long grupo) {
		this.grupo = grupo;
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
