package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Entity over SHV_COB_COBRO that holds the workflow as a bare id column, so loading a cobro never
 * loads its workflow.
 */
@Entity
@Table(name="SHV_COB_COBRO")
public class ShvCobCobroSimpleSinWorkflow extends Modelo{

	private static final long serialVersionUID = 1L;

	/**
	 * No generator: idCobro must be set before saving.
	 */
	@Id
	@Column(name="ID_COBRO")
	private Long idCobro;
	
	@Column(name="ID_WORKFLOW")
	private Long idWorkflow;
	
	@Column(name="ID_OPERACION")
	private Long idOperacion;
	
	/**
	 * Not mapped to any column: descobro is only held in memory, is null after loading and is
	 * never saved.
	 */
	@Transient
	private ShvCobDescobro descobro;
	
	@Column(name="FECHA_ULT_PROCESAMIENTO")
	private Date fechaUltProcesamiento;

	
	/**
	 * @return the idCobro
	 */
	public Long getIdCobro() {
		return idCobro;
	}

	/**
	 * @param idCobro the idCobro to set
	 */
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	/**
	 * @return the descobro
	 */
	public ShvCobDescobro getDescobro() {
		return descobro;
	}

	/**
	 * @param descobro the descobro to set
	 */
	public void setDescobro(ShvCobDescobro descobro) {
		this.descobro = descobro;
	}

	/**
	 * @return the idOperacion
	 */
	public Long getIdOperacion() {
		return idOperacion;
	}

	/**
	 * @param idOperacion the idOperacion to set
	 */
	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	/**
	 * @return the fechaUltProcesamiento
	 */
	public Date getFechaUltProcesamiento() {
		return fechaUltProcesamiento;
	}

	/**
	 * @param fechaUltProcesamiento the fechaUltProcesamiento to set
	 */
	public void setFechaUltProcesamiento(Date fechaUltProcesamiento) {
		this.fechaUltProcesamiento = fechaUltProcesamiento;
	}

	/**
	 * @return the idWorkflow
	 */
	public Long getIdWorkflow() {
		return idWorkflow;
	}

	/**
	 * @param idWorkflow the idWorkflow to set
	 */
	public void setIdWorkflow(Long idWorkflow) {
		this.idWorkflow = idWorkflow;
	}
	
	
}
