/*
 * Maps SHV_AVC_REG_AVC_CHEQUE_DIF. It uses the same deposito-derived key as
 * ShvAvcRegistroAvcCheque and adds a due date. Because this is a separate table, the mapping alone
 * does not stop one deposito from having a row in both tables.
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
 * Entidad de la tabla SHV_AVC_REG_AVC_CHEQUE_DIF.
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_CHEQUE_DIF")
public class ShvAvcRegistroAvcChequeDiferido extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * ID_REGISTRO_AVC is both primary key and foreign key, so there is at most one row per
	 * deposito. No cascade saves the deposito, so it must be set and persisted first.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvcDeposito deposito;

	@Column(name = "CODIGO_BANCO")
	private String codigoBanco;

	@Column(name = "NUMERO_CHEQUE")
	private Long numeroCheque;

	@Column(name = "FECHA_VENCIMIENTO")
	private Date fechaVencimiento;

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

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getDescripcionBancoOrigen() {
		return descripcionBancoOrigen;
	}

	public void setDescripcionBancoOrigen(String descripcionBancoOrigen) {
		this.descripcionBancoOrigen = descripcionBancoOrigen;
	}
}
