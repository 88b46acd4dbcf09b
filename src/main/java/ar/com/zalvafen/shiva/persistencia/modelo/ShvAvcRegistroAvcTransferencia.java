/*
 * Records a transfer tied one-to-one to a ShvAvcRegistroAvc: its numeric reference, entry date,
 * CUIT, two free-text observations, and the text and date of any registration error. Every field
 * is a plain read/write property with no checks.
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
 * Entidad de la tabla SHV_AVC_REG_AVC_TRANSFERENCIA.
 */
@Entity
@Table(name = "SHV_AVC_REG_AVC_TRANSFERENCIA")
public class ShvAvcRegistroAvcTransferencia extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The ID_REGISTRO_AVC foreign key doubles as primary key, so the registro must be assigned
	 * before persisting, and one registro maps to at most one transfer.
	 */
	@Id
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_REGISTRO_AVC")
	private ShvAvcRegistroAvc registroAvc;

	@Column(name = "REFERENCIA")
	private Long referencia;

	@Column(name = "FECHA_INGRESO")
	private Date fechaIngreso;

	/**
	 * The CUIT is kept as text, so whatever format the caller supplies, with or without dashes, is
	 * stored unchanged.
	 */
	@Column(name = "CUIT")
	private String cuit;

	@Column(name = "OBSERVACION")
	private String observacion;

	/**
	 * This is a separate column from observacion, so writing one leaves the other untouched.
	 */
	@Column(name = "OBSERVACION_EDITAR_CUIT")
	private String observacionEditarCuit;

	/**
	 * errorAlta and fechaError are independent columns, and neither setter touches the other.
	 */
	@Column(name = "ERROR_ALTA")
	private String errorAlta;

	@Column(name = "FECHA_ERROR")
	private Date fechaError;

	public ShvAvcRegistroAvc getRegistroAvc() {
		return registroAvc;
	}

	public void setRegistroAvc(ShvAvcRegistroAvc registroAvc) {
		this.registroAvc = registroAvc;
	}

	public Long getReferencia() {
		return referencia;
	}

	public void setReferencia(Long referencia) {
		this.referencia = referencia;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getObservacionEditarCuit() {
		return observacionEditarCuit;
	}

	public void setObservacionEditarCuit(String observacionEditarCuit) {
		this.observacionEditarCuit = observacionEditarCuit;
	}

	public String getErrorAlta() {
		return errorAlta;
	}

	public void setErrorAlta(String errorAlta) {
		this.errorAlta = errorAlta;
	}

	public Date getFechaError() {
		return fechaError;
	}

	public void setFechaError(Date fechaError) {
		this.fechaError = fechaError;
	}
}
