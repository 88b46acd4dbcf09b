/*
 * Maps the detail row that joins one ShvWfTarea to an operacion masiva id, with an amount and a
 * text reference. Unlike the cobro and descobro rows, it has no currency column. The task's
 * ID_TAREA serves as both the primary key and the owning foreign key.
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
 * Entidad de la tabla SHV_WF_TAREA_OPER_MASIVA.
 */
@Entity
@Table(name = "SHV_WF_TAREA_OPER_MASIVA")
public class ShvWfTareaOperacionMasiva extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The task must already have its sequence id when this row is persisted, since that id becomes
	 * this row's key.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TAREA")
	private ShvWfTarea tarea;

	@Column(name = "ID_OPERACION_MASIVA")
	private Long idOperacionMasiva;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	@Column(name = "REFERENCIA")
	private String referencia;

	public ShvWfTarea getTarea() {
		return tarea;
	}

	public void setTarea(ShvWfTarea tarea) {
		this.tarea = tarea;
	}

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
}
