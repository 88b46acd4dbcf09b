/*
 * Maps one client line attached to a parent row in SHV_LGJ_CHEQUE_RECHA_DET_CLIEN, holding
 * idClienteLegado, razonSocial and cuit. It is the owning side of the relation: its
 * ID_CHEQUE_RECHAZADO column is what actually ties the row to the parent's clientes set.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="SHV_LGJ_CHEQUE_RECHA_DET_CLIEN")
public class ShvLgjChequeRechazadoDetalleCliente extends Modelo {

	private static final long serialVersionUID = 1L;
	
	public ShvLgjChequeRechazadoDetalleCliente() {
		super();
	}

	/**
	 * The id comes from sequence SEQ_SHV_LGJ_CHEQUE_RECHA_CLIEN, one value per insert, and is
	 * excluded from updates.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_LGJ_CHEQUE_RECHA_CLIEN")
	@SequenceGenerator(name = "SEQ_SHV_LGJ_CHEQUE_RECHA_CLIEN", sequenceName = "SEQ_SHV_LGJ_CHEQUE_RECHA_CLIEN", allocationSize = 1)
	@Column(name = "ID_CHEQUE_RECHAZADO_CLIENTE", updatable = false)
	private Long idChequeRechazadoCliente;
	
	/**
	 * Persist and merge cascade up to the parent, so saving a detail whose parent is new also
	 * saves the parent. Remove does not cascade, so deleting a detail leaves the parent in place.
	 * This field must be set for the parent link to reach the database.
	 */
	@ManyToOne(cascade = {CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST})
	@JoinColumn(name="ID_CHEQUE_RECHAZADO", referencedColumnName="ID_CHEQUE_RECHAZADO")
	private ShvLgjChequeRechazado chequeRechazado;
	
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;
	
	@Column(name = "RAZON_SOCIAL")
	private String razonSocial;
	
	@Column(name = "CUIT")
	private String cuit;
	
	public Long getIdChequeRechazadoCliente() {
		return idChequeRechazadoCliente;
	}

	public void setIdChequeRechazadoCliente(Long idChequeRechazadoCliente) {
		this.idChequeRechazadoCliente = idChequeRechazadoCliente;
	}
	
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
	
	
	public ShvLgjChequeRechazado getChequeRechazado() {
		return chequeRechazado;
	}

	/**
	 * Sets only this side of the relation. Adding the detail to the parent's clientes set is a
	 * separate step needed to keep both sides consistent in memory.
	 */
	public void setChequeRechazado(ShvLgjChequeRechazado chequeRechazado) {
		this.chequeRechazado = chequeRechazado;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}
}
