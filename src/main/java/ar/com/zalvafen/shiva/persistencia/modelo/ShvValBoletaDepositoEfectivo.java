/*
 * Stores the cash case of a value deposited by a deposit slip: the slip, the deposit and receipt
 * dates, and an optional pre-printed receipt. It is keyed by the ID_VALOR of its ShvValValor, and
 * every relationship is fetched eagerly with the row.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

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
 * Entidad de la tabla SHV_VAL_BOLETA_DEP_EFECTIVO.
 */
@Entity
@Table(name = "SHV_VAL_BOLETA_DEP_EFECTIVO")
public class ShvValBoletaDepositoEfectivo extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The primary key is the value link itself. Persist the ShvValValor first, since nothing
	 * cascades from here to it.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_VALOR")
	private ShvValValor valor;

	/**
	 * A new slip reached through this field is inserted when this record is persisted or merged.
	 * Deletes stop here.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_BOLETA")
	private ShvBolBoleta boleta;

	@Column(name = "FECHA_DEPOSITO")
	private Date fechaDeposito;

	@Column(name = "FECHA_RECIBO")
	private Date fechaRecibo;

	/**
	 * The receipt is read eagerly and must already exist, because only detach cascades.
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

	public ShvBolBoleta getBoleta() {
		return boleta;
	}

	public void setBoleta(ShvBolBoleta boleta) {
		this.boleta = boleta;
	}

	public Date getFechaDeposito() {
		return fechaDeposito;
	}

	public void setFechaDeposito(Date fechaDeposito) {
		this.fechaDeposito = fechaDeposito;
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
