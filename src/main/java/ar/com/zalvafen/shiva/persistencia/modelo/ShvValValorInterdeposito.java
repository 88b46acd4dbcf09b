/*
 * Maps a detail row for one ShvValValor with a numeric reference, an organism code and a date. It
 * is keyed by the parent's ID_VALOR rather than a generated id. The parent must be set before
 * persisting, and it is loaded eagerly with every read.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_VAL_VALOR_INTERDEPOSITO.
 */
@Entity
@Table(name = "SHV_VAL_VALOR_INTERDEPOSITO")
public class ShvValValorInterdeposito extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is shared with the parent: the valor association is the identity and no generator is
	 * declared, so leaving it null leaves the entity without an id.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	@Column(name = "NUMERO_INTERDEPOSITO")
	private Long numeroInterdeposito;

	@Column(name = "CODIGO_ORGANISMO")
	private String codigoOrganismo;

	@Column(name = "FECHA_INTERDEPOSITO")
	private Date fechaInterdeposito;

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}

	public Long getNumeroInterdeposito() {
		return numeroInterdeposito;
	}

	public void setNumeroInterdeposito(Long numeroInterdeposito) {
		this.numeroInterdeposito = numeroInterdeposito;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public Date getFechaInterdeposito() {
		return fechaInterdeposito;
	}

	public void setFechaInterdeposito(Date fechaInterdeposito) {
		this.fechaInterdeposito = fechaInterdeposito;
	}
}
