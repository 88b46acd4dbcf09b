/*
 * Maps part of SHV_VAL_VALOR: the id, the tipo valor id, saldoDisponible, and two eager
 * references, to the motivo parameter and to the workflow.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivo;

import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_VAL_VALOR.
 */
@Entity
@Table(name = "SHV_VAL_VALOR")
public class ShvValValorSimplificado extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the caller; no generator.
	 */
	@Id
	@Column(name = "ID_VALOR")
	private Long idValor;

	/**
	 * A plain column rather than an association, so the tipo valor row is not loaded.
	 */
	@Column(name = "ID_TIPO_VALOR")
	private Long idTipoValor;

	/**
	 * Eager and detach-only: the motivo is read with each valor, but changes to it are never
	 * cascaded.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_MOTIVO")
	private ShvParamMotivo motivo;

	/**
	 * BigDecimal keeps the decimal amount exact.
	 */
	@Column(name = "SALDO_DISPONIBLE")
	private BigDecimal saldoDisponible;

	/**
	 * Unlike the workflow references in the other entities here, only detach cascades, so merging
	 * this valor does not merge workflow changes.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_WORKFLOW")
	private ShvWfWorkflow workFlow;

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public ShvParamMotivo getMotivo() {
		return motivo;
	}

	public void setMotivo(ShvParamMotivo motivo) {
		this.motivo = motivo;
	}

	public BigDecimal getSaldoDisponible() {
		return saldoDisponible;
	}

	public void setSaldoDisponible(BigDecimal saldoDisponible) {
		this.saldoDisponible = saldoDisponible;
	}

	public ShvWfWorkflow getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(ShvWfWorkflow workFlow) {
		this.workFlow = workFlow;
	}
}
