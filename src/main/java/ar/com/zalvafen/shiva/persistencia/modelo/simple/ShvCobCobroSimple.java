/*
 * Maps a reduced view of SHV_COB_COBRO: the key, the operation id, the manual-application flag and
 * the linked workflow entity, loaded eagerly. Only these columns are read and written through this
 * class, so an update leaves the table's other columns untouched.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_COBRO.
 */
@Entity
@Table(name = "SHV_COB_COBRO")
public class ShvCobCobroSimple extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned by the caller; no generator is declared.
	 */
	@Id
	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	/**
	 * Merge and detach pass through to the workflow but persist does not, so a new cobro must
	 * point to a workflow that is already persistent. The workflow is fetched together with the
	 * cobro.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = { CascadeType.DETACH, CascadeType.MERGE })
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workflow;

	@Enumerated(EnumType.STRING)
	@Column(name = "CONTIENE_APLICACION_MANUAL")
	private SiNoEnum contieneAplicacionManual;

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	public SiNoEnum getContieneAplicacionManual() {
		return contieneAplicacionManual;
	}

	public void setContieneAplicacionManual(SiNoEnum contieneAplicacionManual) {
		this.contieneAplicacionManual = contieneAplicacionManual;
	}
}
