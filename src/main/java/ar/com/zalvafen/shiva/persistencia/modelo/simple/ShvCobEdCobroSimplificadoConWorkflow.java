/*
 * Maps the SHV_COB_ED_COBRO columns for the workflow id and two referents, cash and external
 * operation, each stored as an id, a full name and a date. It shares the table and the ID_COBRO
 * key with ShvCobEdCobroSimplificado, so one row can be handled through either class depending on
 * which columns are needed.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_ED_COBRO.
 */
@Entity
@Table(name = "SHV_COB_ED_COBRO")
public class ShvCobEdCobroSimplificadoConWorkflow extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the caller sets idCobro, matching the key of the same row in
	 * the other view.
	 */
	@Id
	@Column(name = "ID_COBRO")
	private Long idCobro;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	/**
	 * Held as a bare Integer rather than a workflow entity, so reading this class never loads a
	 * workflow. ShvCobCobroSimple, by contrast, maps its ID_WORKFLOW as an eagerly fetched
	 * association.
	 */
	@Column(name = "ID_WORKFLOW")
	private Integer idWorkflow;

	/**
	 * Each referent is a triple of id, name and date set by separate setters. Nothing here keeps
	 * the three in step, so a caller changing a referent has to update all three.
	 */
	@Column(name = "ID_REFERENTE_CAJA")
	private String idReferenteCaja;

	@Column(name = "NOMBRE_APELLIDO_REFERENTE_CAJA")
	private String nombreApellidoReferenteCaja;

	@Column(name = "FECHA_REFERENTE_CAJA")
	private Date fechaReferenteCaja;

	/**
	 * The field and its accessors use the casing idReferenteoperacionexterna, so property-based
	 * queries must spell it exactly that way.
	 */
	@Column(name = "ID_REFERENTE_OPER_EXTERNA")
	private String idReferenteoperacionexterna;

	@Column(name = "NOMBRE_APELLIDO_REF_OPER_EXT")
	private String nombreApellidoReferenteOperacionExterna;

	@Column(name = "FECHA_REFERENTE_OPER_EXTERNA")
	private Date fechaReferenteOperacionExterna;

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

	public Integer getIdWorkflow() {
		return idWorkflow;
	}

	public void setIdWorkflow(Integer idWorkflow) {
		this.idWorkflow = idWorkflow;
	}

	public String getIdReferenteCaja() {
		return idReferenteCaja;
	}

	public void setIdReferenteCaja(String idReferenteCaja) {
		this.idReferenteCaja = idReferenteCaja;
	}

	public String getNombreApellidoReferenteCaja() {
		return nombreApellidoReferenteCaja;
	}

	public void setNombreApellidoReferenteCaja(String nombreApellidoReferenteCaja) {
		this.nombreApellidoReferenteCaja = nombreApellidoReferenteCaja;
	}

	public Date getFechaReferenteCaja() {
		return fechaReferenteCaja;
	}

	public void setFechaReferenteCaja(Date fechaReferenteCaja) {
		this.fechaReferenteCaja = fechaReferenteCaja;
	}

	public String getIdReferenteoperacionexterna() {
		return idReferenteoperacionexterna;
	}

	public void setIdReferenteoperacionexterna(String idReferenteoperacionexterna) {
		this.idReferenteoperacionexterna = idReferenteoperacionexterna;
	}

	public String getNombreApellidoReferenteOperacionExterna() {
		return nombreApellidoReferenteOperacionExterna;
	}

	public void setNombreApellidoReferenteOperacionExterna(String nombreApellidoReferenteOperacionExterna) {
		this.nombreApellidoReferenteOperacionExterna = nombreApellidoReferenteOperacionExterna;
	}

	public Date getFechaReferenteOperacionExterna() {
		return fechaReferenteOperacionExterna;
	}

	public void setFechaReferenteOperacionExterna(Date fechaReferenteOperacionExterna) {
		this.fechaReferenteOperacionExterna = fechaReferenteOperacionExterna;
	}
}
