/*
 * Holds the filter for a pending-tasks support tray: creating user, assignment profile and which
 * tray option is chosen. It is built with its own list of tray options.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import java.util.ArrayList;
import java.util.Collection;

public class VistaSoporteTareasPendientesFiltro extends Filtro {

	private static final long serialVersionUID = 2808697051584795655L;

	private String usuarioCreacion;
	private String perfilAsignacion;
	private String idFiltroSeleccionado;
	private Collection<BandejaFiltro> filtros = new ArrayList<BandejaFiltro>();

	/**
	 * Seeds three options with ids "1", "2" and "3". A new object therefore starts with exactly
	 * three entries, and idFiltroSeleccionado is expected to hold one of those ids, though nothing
	 * enforces it.
	 */
	public VistaSoporteTareasPendientesFiltro(){
		filtros.add(new BandejaFiltro("1", "Todas las tareas"));
		filtros.add(new BandejaFiltro("2", "Mis tareas"));
		filtros.add(new BandejaFiltro("3", "Tareas derivadas"));
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}


	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}


	public String getPerfilAsignacion() {
		return perfilAsignacion;
	}


	public void setPerfilAsignacion(String perfilAsignacion) {
		this.perfilAsignacion = perfilAsignacion;
	}


	public Collection<BandejaFiltro> getFiltros() {
		return filtros;
	}


	/**
	 * Replaces the whole collection, the three seeded options included.
	 */
	public void setFiltros(Collection<BandejaFiltro> filtros) {
		this.filtros = filtros;
	}


	public String getIdFiltroSeleccionado() {
		return idFiltroSeleccionado;
	}

	public void setIdFiltroSeleccionado(String idFiltroSeleccionado) {
		this.idFiltroSeleccionado = idFiltroSeleccionado;
	}


}
