/*
 * One account number of a bank, from SHV_PARAM_BANCO_CUENTA, referenced eagerly by
 * ShvParamAcuerdo. Its own eager link to ShvParamBanco means every account read also loads the
 * bank and, through it, the company.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_BANCO_CUENTA.
 */
@Entity
@Table(name = "SHV_PARAM_BANCO_CUENTA")
public class ShvParamBancoCuenta extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_BANCO_CUENTA")
	private Integer idBancoCuenta;

	@Column(name = "CUENTA_BANCARIA")
	private String cuentaBancaria;

	/**
	 * Detach is the only cascade, so the bank must be persisted before an account that points to
	 * it is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_BANCO")
	private ShvParamBanco banco;

	public Integer getIdBancoCuenta() {
		return idBancoCuenta;
	}

	public void setIdBancoCuenta(Integer idBancoCuenta) {
		this.idBancoCuenta = idBancoCuenta;
	}

	public String getCuentaBancaria() {
		return cuentaBancaria;
	}

	public void setCuentaBancaria(String cuentaBancaria) {
		this.cuentaBancaria = cuentaBancaria;
	}

	public ShvParamBanco getBanco() {
		return banco;
	}

	public void setBanco(ShvParamBanco banco) {
		this.banco = banco;
	}
}
