/*
 * Stores the cheque details of a value that is not tied to a deposit slip: origin bank, cheque
 * number, the deposit, issue and receipt dates, and an optional pre-printed receipt. Its key is
 * the ID_VALOR of a ShvValValor that must exist beforehand. All links are eager, so reading one
 * row also loads the value, the bank and the receipt tree.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_VAL_VALOR_CHEQUE.
 */
@Entity
@Table(name = "SHV_VAL_VALOR_CHEQUE")
public class ShvValValorCheque extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a derived key: the row is identified by the referenced value's ID_VALOR, and the
	 * value is saved on its own because this link declares no cascade.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	/**
	 * The origin bank cascades only detach, so it must point at a bank that is already stored.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_BANCO_ORIGEN")
	private ShvParamBanco bancoOrigen;

	/**
	 * Stored as a number, so a cheque printed as 000456 reads back as 456.
	 */
	@Column(name = "NUMERO_CHEQUE")
	private Long numeroCheque;

	@Column(name = "FECHA_DEPOSITO")
	private Date fechaDeposito;

	@Column(name = "FECHA_EMISION")
	private Date fechaEmision;

	@Column(name = "FECHA_RECIBO")
	private Date fechaRecibo;

	/**
	 * The pre-printed receipt is loaded with the row but is never inserted or updated through it.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_RECIBO_PREIMPRESO")
	private ShvTalReciboPreImpreso reciboPreImpreso;

	public ShvValValor getValor() {
		return valor;
	}

	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}

	public ShvParamBanco getBancoOrigen() {
		return bancoOrigen;
	}

	public void setBancoOrigen(ShvParamBanco bancoOrigen) {
		this.bancoOrigen = bancoOrigen;
	}

	public Long getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(Long numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Date getFechaRecibo() {
		return fechaRecibo;
	}

	public void setFechaRecibo(Date fechaRecibo) {
		this.fechaRecibo = fechaRecibo;
	}

	public ShvTalReciboPreImpreso getReciboPreImpreso() {
		return reciboPreImpreso;
	}

	public void setReciboPreImpreso(ShvTalReciboPreImpreso reciboPreImpreso) {
		this.reciboPreImpreso = reciboPreImpreso;
	}
}
