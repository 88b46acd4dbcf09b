/*
 * Maps one row of SHV_COB_ED_MEDIO_PAGO_CLIENTE, which ties an idClienteLegado value to one
 * ShvCobEdOtrosMedioPago through that entity's two-column key, and this side owns the foreign key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_MEDIO_PAGO_CLIENTE.
 */
@Entity
@Table(name = "SHV_COB_ED_MEDIO_PAGO_CLIENTE")
public class ShvCobEdMedioPagoCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is drawn from sequence SEQ_SHV_COB_ED_MED_PAG_CLIENTE at persist time. With
	 * allocationSize 1, each insert takes exactly one sequence value and no block is preallocated.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_ED_MED_PAG_CLIENTE")
	@SequenceGenerator(name = "SEQ_SHV_COB_ED_MED_PAG_CLIENTE", sequenceName = "SEQ_SHV_COB_ED_MED_PAG_CLIENTE", allocationSize = 1)
	@Column(name = "ID_MEDIO_PAGO_CLIENTE")
	private Long idMedioPagoCliente;

	@Column(name = "ID_CLIENTE_LEGADO")
	private String idClienteLegado;

	/**
	 * The two join columns must match ShvCobEdOtrosMedioPagoPk's ID_MEDIO_PAGO and ID_COBRO. LAZY
	 * is a hint, and when the provider honours it the parent loads on first access, which needs an
	 * open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ID_MEDIO_PAGO", referencedColumnName = "ID_MEDIO_PAGO"), @JoinColumn(name = "ID_COBRO", referencedColumnName = "ID_COBRO") })
	private ShvCobEdOtrosMedioPago otrosMedioPago;

	public Long getIdMedioPagoCliente() {
		return idMedioPagoCliente;
	}

	public void setIdMedioPagoCliente(Long idMedioPagoCliente) {
		this.idMedioPagoCliente = idMedioPagoCliente;
	}

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public ShvCobEdOtrosMedioPago getOtrosMedioPago() {
		return otrosMedioPago;
	}

	/**
	 * Only this setter fills ID_MEDIO_PAGO and ID_COBRO on insert. The parent's
	 * listaMedioPagoCliente is mappedBy this field, so adding a row only to that set leaves both
	 * columns empty.
	 */
	public void setOtrosMedioPago(ShvCobEdOtrosMedioPago otrosMedioPago) {
		this.otrosMedioPago = otrosMedioPago;
	}
}
