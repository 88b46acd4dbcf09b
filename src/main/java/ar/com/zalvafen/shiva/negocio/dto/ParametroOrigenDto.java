/*
 * Origin of a value, held as an Integer id and a description.
 */
package ar.com.zalvafen.shiva.negocio.dto;

/**
 * Origen de un valor (id y descripción).
 */
public class ParametroOrigenDto extends ParametroDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, so an unset id is null.
	 */
	private Integer idOrigen;
	private String descripcion;

	public Integer getIdOrigen() {
		return idOrigen;
	}

	public void setIdOrigen(Integer idOrigen) {
		this.idOrigen = idOrigen;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
