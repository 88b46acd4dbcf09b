/*
 * Maps one row of SHV_COB_PROC_HILOS_COBROS to a JPA entity. The row holds a cobro id and an
 * operation id, start and end dates, a processing state, a transaction count with two type
 * classifications, and an imputation type. Two further fields are marked transient and travel only
 * in memory alongside the row. Callers fill instances through the setters and read them through
 * the getters. The class adds no logic beyond the mappings.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroHiloEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "SHV_COB_PROC_HILOS_COBROS")
public class ShvCobProcHilosCobros extends Modelo {

	/**
	 * Fixed so that Java serialization does not derive a new version id each time the class
	 * changes, which keeps previously serialized instances readable.
	 */
	private static final long serialVersionUID = 1L;

	public ShvCobProcHilosCobros() {
		super();
	}

	/**
	 * The primary key comes from sequence SEQ_SHV_COB_PROC_HILOS. With allocationSize 1, each
	 * insert takes exactly the next sequence value and no block of ids is reserved in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_COB_PROC_HILOS")
	@SequenceGenerator(name = "SEQ_SHV_COB_PROC_HILOS", sequenceName = "SEQ_SHV_COB_PROC_HILOS", allocationSize = 1)
	@Column(name = "ID_PROC_HILOS")
	private Long idProcHilos;

	@Column(name = "ID_COBRO")
	private Long idCobro;
	
	@Column(name = "ID_OPERACION")
	private Long idOperacion;
	
	/**
	 * Declared non-null, so fechaInicio must be set before the entity is first persisted. fechaFin
	 * below has no such constraint and can stay empty.
	 */
	@Column(name = "FECHA_INICIO", nullable=false)
	private Date fechaInicio;

	@Column(name = "FECHA_FIN")
	private Date fechaFin;

	/**
	 * Stored as the enum constant name rather than its ordinal. Reordering the constants is
	 * harmless, but renaming one leaves existing rows with a name that no longer maps to any
	 * constant.
	 */
	@Column(name = "ESTADO")
	@Enumerated(EnumType.STRING)
	private EstadoProcesamientoHilosEnum estado;

	@Column(name = "CANT_TRANSACCIONES")
	private Integer cantTransacciones;

	/**
	 * This field and the next share the same enum type but persist to separate columns. Both are
	 * stored by constant name.
	 */
	@Column(name = "TIPO_HILO_POR_CANT_TRANS")
	@Enumerated(EnumType.STRING)
	private TipoCobroHiloEnum tipoHiloCantTransacciones;
	
	@Column(name = "TIPO_COBRO_POR_CANT_TRANS")
	@Enumerated(EnumType.STRING)
	private TipoCobroHiloEnum tipoCobroCantTransacciones;

	/**
	 * Mapped to the PROCESO_BATCH column even though the field is named tipoImputacion. The stored
	 * value is the enum constant name.
	 */
	@Column(name = "PROCESO_BATCH")
	@Enumerated(EnumType.STRING)
	private TipoImputacionEnum tipoImputacion;

	/**
	 * Transient: never written to or read from the table. It is null on every instance JPA loads
	 * until a caller sets it.
	 */
	@Transient
	private SiNoEnum contieneAplicacionManual;
	
	/**
	 * Also transient, so this workflow state exists only in memory and is lost whenever the entity
	 * is reloaded from the database.
	 */
	@Transient
	private Estado estadoCobro;

	public Estado getEstadoCobro() {
		return estadoCobro;
	}

	public void setEstadoCobro(Estado estadoCobro) {
		this.estadoCobro = estadoCobro;
	}

	public SiNoEnum getContieneAplicacionManual() {
		return contieneAplicacionManual;
	}

	public void setContieneAplicacionManual(SiNoEnum contieneAplicacionManual) {
		this.contieneAplicacionManual = contieneAplicacionManual;
	}

	public TipoImputacionEnum getTipoImputacion() {
		return tipoImputacion;
	}

	public void setTipoImputacion(TipoImputacionEnum tipoImputacion) {
		this.tipoImputacion = tipoImputacion;
	}

	public Long getIdProcHilos() {
		return idProcHilos;
	}

	public void setIdProcHilos(Long idProcHilos) {
		this.idProcHilos = idProcHilos;
	}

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

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public EstadoProcesamientoHilosEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoProcesamientoHilosEnum estado) {
		this.estado = estado;
	}

	public Integer getCantTransacciones() {
		return cantTransacciones;
	}

	public void setCantTransacciones(Integer cantTransacciones) {
		this.cantTransacciones = cantTransacciones;
	}

	public TipoCobroHiloEnum getTipoHiloCantTransacciones() {
		return tipoHiloCantTransacciones;
	}

	public void setTipoHiloCantTransacciones(
			TipoCobroHiloEnum tipoHiloCantTransacciones) {
		this.tipoHiloCantTransacciones = tipoHiloCantTransacciones;
	}

	public TipoCobroHiloEnum getTipoCobroCantTransacciones() {
		return tipoCobroCantTransacciones;
	}

	public void setTipoCobroCantTransacciones(
			TipoCobroHiloEnum tipoCobroCantTransacciones) {
		this.tipoCobroCantTransacciones = tipoCobroCantTransacciones;
	}

}
