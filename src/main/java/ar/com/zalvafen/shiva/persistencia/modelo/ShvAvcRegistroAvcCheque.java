/*
 * Maps SHV_AVC_REG_AVC_CHEQUE, the cheque data of a ShvAvcRegistroAvcDeposito. The row is keyed by
 * the deposito it belongs to instead of by a sequence.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_AVC_REG_AVC_CHEQUE.
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_CHEQUE")
public class ShvAvcRegistroAvcCheque extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvcDeposito deposito;

	@Column(name = "CODIGO_BANCO")
	private String codigoBanco;

	@Column(name = "NUMERO_CHEQUE")
	private Long numeroCheque;

	@Column(name = "DESCRIPCION_BANCO_ORIGEN")
	private String descripcionBancoOrigen;

	public ShvAvcRegistroAvcDeposito getDeposito() {
		return deposito;
	}

	public void setDeposito(ShvAvcRegistroAvcDeposito deposito) {
		this.deposito = deposito;
	}

	public String getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(String codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public Long getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(Long numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getDescripcionBancoOrigen() {
		return descripcionBancoOrigen;
	}

	public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
		this.descripcionBancoOrigen = descripcionBancoOrigen;
	}
}
