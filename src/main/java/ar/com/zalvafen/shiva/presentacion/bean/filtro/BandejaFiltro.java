package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import java.io.Serializable;

/**
 * Opcion del combo de filtros de la bandeja de tareas.
 */
public class BandejaFiltro implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String descripcion;

	public BandejaFiltro(String id, String descripcion) {
		this.id = id;
		this.descripcion = descripcion;
	}

	public String getId() {
		return id;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
