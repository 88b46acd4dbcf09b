/*
 * Holds the cash amount of a deposit, keyed by the deposit it belongs to.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_AVC_REG_AVC_EFECTIVO.
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_EFECTIVO")
public class ShvAvcRegistroAvcEfectivo extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Owning side of the deposit's depositoEfectivo mapping. The ID_REGISTRO_AVC column carries
	 * the deposit's key, which is itself the registro's ID, so registro, deposit and cash rows
	 * share one value.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvcDeposito deposito;

	/**
	 * BigDecimal keeps the amount exact.
	 */
	@Column(name = "IMPORTE_EFECTIVO")
	private BigDecimal importeEfectivo;

	public ShvAvcRegistroAvcDeposito getDeposito() {
		return deposito;
	}

	public void setDeposito(ShvAvcRegistroAvcDeposito deposito) {
		this.deposito = deposito;
	}

	public BigDecimal getImporteEfectivo() {
		return importeEfectivo;
	}

	public void setImporteEfectivo(BigDecimal importeEfectivo) {
		this.importeEfectivo = importeEfectivo;
	}
}
