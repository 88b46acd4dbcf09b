/*
 * Models one pre-printed receipt inside a receipt book. It carries its number, entry date, amount,
 * and workflow, and it owns the compensation lines recorded against it. The book link is lazy,
 * while the workflow and compensations are eager, so loading a receipt also loads its workflow and
 * every compensation. Value entities such as the cheque and cash deposit records point back to a
 * receipt through ID_RECIBO_PREIMPRESO.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_TAL_RECIBO_PREIMPRESO.
 */
@Entity
@Table(name = "SHV_TAL_RECIBO_PREIMPRESO")
public class ShvTalReciboPreImpreso extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is drawn one value at a time from SEQ_SHV_TAL_RECIBO_PREIMPRESO, because
	 * allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_TAL_RECIBO_PREIMPRESO")
	@SequenceGenerator(name = "SEQ_SHV_TAL_RECIBO_PREIMPRESO", sequenceName = "SEQ_SHV_TAL_RECIBO_PREIMPRESO", allocationSize = 1)
	@Column(name = "ID_RECIBO_PREIMPRESO")
	private Integer idReciboPreImpreso;

	/**
	 * This is the owning side of ShvTalTalonario.shvTalReciboPreImpreso. The book is fetched
	 * lazily, and this field alone sets ID_TALONARIO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_TALONARIO")
	private ShvTalTalonario talonario;

	/**
	 * Persist and merge cascade here, so saving a receipt that holds a new workflow inserts that
	 * workflow too. Remove is not cascaded, so deleting the receipt leaves the workflow row.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	/**
	 * The receipt number is stored as text, so a value like "0012" keeps its leading zeros.
	 */
	@Column(name = "NUMERO_RECIBO")
	private String numeroRecibo;

	@Column(name = "FECHA_INGRESO")
	private Date fechaIngreso;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	/**
	 * Cascading remove means deleting a receipt also deletes all its compensations. The link is
	 * written from ShvTalCompensacion.reciboPreImpreso, so each compensation added to this set
	 * must point back to this receipt. A new receipt starts with an empty set.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "reciboPreImpreso")
	private Set<ShvTalCompensacion> shvTalCompensacion = new HashSet<ShvTalCompensacion>();

	public Integer getIdReciboPreImpreso() {
		return idReciboPreImpreso;
	}

	public void setIdReciboPreImpreso(Integer idReciboPreImpreso) {
		this.idReciboPreImpreso = idReciboPreImpreso;
	}

	public ShvTalTalonario getTalonario() {
		return talonario;
	}

	public void setTalonario(ShvTalTalonario talonario) {
		this.talonario = talonario;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	public String getNumeroRecibo() {
		return numeroRecibo;
	}

	public void setNumeroRecibo(String numeroRecibo) {
		this.numeroRecibo = numeroRecibo;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Set<ShvTalCompensacion> getShvTalCompensacion() {
		return shvTalCompensacion;
	}

	public void setShvTalCompensacion(Set<ShvTalCompensacion> shvTalCompensacion) {
		this.shvTalCompensacion = shvTalCompensacion;
	}
}
