/*
 * Value type enabled for an entry, held as an Integer id and a description.
 */
package ar.com.zalvafen.shiva.negocio.dto;

/**
 * Tipo de valor habilitado para un alta (id y descripción).
 */
public class TipoValorDto extends ParametroDto {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, so an unset id is null, not zero.
	 */
	private Integer idTipoValor;
	private String descripcion;

	public Integer getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Integer idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
