/*
 * Key-value setting read from SHV_PARAM_PARAMETRO: the text CLAVE is the primary key, and each row
 * can carry a text value, a numeric value, or both, with a description.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_PARAMETRO.
 */
@Entity
@Table(name = "SHV_PARAM_PARAMETRO")
public class ShvParamParametro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CLAVE")
	private String clave;

	/**
	 * Which of the two values a key uses is decided by its callers; this class holds both without
	 * checking either.
	 */
	@Column(name = "VALOR_TEXTO")
	private String valorTexto;

	/**
	 * Long, so a numeric setting holds whole numbers only; a fraction would need the text column.
	 */
	@Column(name = "VALOR_NUMERICO")
	private Long valorNumerico;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getValorTexto() {
		return valorTexto;
	}

	public void setValorTexto(String valorTexto) {
		this.valorTexto = valorTexto;
	}

	public Long getValorNumerico() {
		return valorNumerico;
	}

	public void setValorNumerico(Long valorNumerico) {
		this.valorNumerico = valorNumerico;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
