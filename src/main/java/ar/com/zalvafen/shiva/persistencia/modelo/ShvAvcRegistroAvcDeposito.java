/*
 * Maps one deposit row that belongs to a ShvAvcRegistroAvc and shares its key, holding the payment
 * date and slip number. It is the parent of three optional detail rows, for cheque, deferred
 * cheque and cash, and each of them points back to it through its own deposito field. Persisting,
 * merging or removing a deposit cascades to whichever of those details are referenced here.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_AVC_REG_AVC_DEPOSITO.
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_DEPOSITO")
public class ShvAvcRegistroAvcDeposito extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The primary key is the ID_REGISTRO_AVC foreign key itself, so registroAvc must be set before
	 * persisting, and a registro has at most one deposit.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	@Column(name = "FECHA_PAGO")
	private Date fechaPago;

	@Column(name = "NRO_BOLETA")
	private Long nroBoleta;

	/**
	 * Inverse side: the link is written from the detail's deposito field, so setting only this
	 * field stores no foreign key, and both sides should be set.
	 */
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "deposito")
	private ShvAvcRegistroAvcCheque depositoCheque;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "deposito")
	private ShvAvcRegistroAvcChequeDiferido depositoChequeDiferido;

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "deposito")
	private ShvAvcRegistroAvcEfectivo depositoEfectivo;

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

	public Date getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public Long getNroBoleta() {
		return nroBoleta;
	}

	public void setNroBoleta(Long nroBoleta) {
		this.nroBoleta = nroBoleta;
	}

	public ShvAvcRegistroAvcCheque getDepositoCheque() {
		return depositoCheque;
	}

	public void setDepositoCheque(ShvAvcRegistroAvcCheque depositoCheque) {
		this.depositoCheque = depositoCheque;
	}

	public ShvAvcRegistroAvcChequeDiferido getDepositoChequeDiferido() {
		return depositoChequeDiferido;
	}

	public void setDepositoChequeDiferido(ShvAvcRegistroAvcChequeDiferido depositoChequeDiferido) {
		this.depositoChequeDiferido = depositoChequeDiferido;
	}

	public ShvAvcRegistroAvcEfectivo getDepositoEfectivo() {
		return depositoEfectivo;
	}

	public void setDepositoEfectivo(ShvAvcRegistroAvcEfectivo depositoEfectivo) {
		this.depositoEfectivo = depositoEfectivo;
	}
}
