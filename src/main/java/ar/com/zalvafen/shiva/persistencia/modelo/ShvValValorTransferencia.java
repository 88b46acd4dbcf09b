/*
 * Maps a detail row for one ShvValValor with a numeric reference, a transfer date and a CUIT. It
 * shares the parent's ID_VALOR as its primary key, so it exists only alongside its valor and needs
 * that valor set before persisting.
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
 * Entidad de la tabla SHV_VAL_VALOR_TRANSFERENCIA.
 */
@Entity
@Table(name = "SHV_VAL_VALOR_TRANSFERENCIA")
public class ShvValValorTransferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No cascade is declared on this link, so the parent valor must be persisted separately and
	 * first.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	@Column(name = "NUMERO_REFERENCIA")
	private Long numeroReferencia;

	@Column(name = "FECHA_TRANSFERENCIA")
	private Date fechaTransferencia;

	/**
	 * The CUIT is a text column, and this class applies no validation to it.
	 */
	@Column(name = "CUIT")
	private String cuit;

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}

	public Long getNumeroReferencia() {
		return numeroReferencia;
	}

	public void setNumeroReferencia(Long numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}

	public Date getFechaTransferencia() {
		return fechaTransferencia;
	}

	public void setFechaTransferencia(Date fechaTransferencia) {
		this.fechaTransferencia = fechaTransferencia;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}
}
