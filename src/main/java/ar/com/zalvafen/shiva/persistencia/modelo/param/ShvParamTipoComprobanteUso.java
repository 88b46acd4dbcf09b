/*
 * Maps SHV_PARAM_TIPO_COMPROBANTE_USO to a JPA entity that ties a ShvParamTipoComprobante to a
 * SociedadEnum and a SistemaEnum value, with two yes/no flags and three ordering columns. The
 * getters and setters only read and write the fields. nullable = false on the column mappings is
 * the only non-null rule, and the setters do not check it.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="SHV_PARAM_TIPO_COMPROBANTE_USO")
public class ShvParamTipoComprobanteUso extends Modelo {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_TIPO_COMPROBANTE_USO")
	private Long idTipoComprobanteUso;
	

	/**
	 * Loaded lazily and read-only through this mapping. Because insertable and updatable are
	 * false, the provider never writes ID_TIPO_COMPROBANTE from this field. setTipoComprobante
	 * therefore changes only the in-memory object, and the column keeps whatever the row already
	 * holds.
	 */
	@ManyToOne (fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_TIPO_COMPROBANTE", nullable = false, insertable = false, updatable = false)
	private ShvParamTipoComprobante tipoComprobante;
		
	/**
	 * Enums are stored by constant name (EnumType.STRING). Renaming a constant in SociedadEnum,
	 * SistemaEnum or SiNoEnum stops existing rows from being read back, while reordering the
	 * constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="SOCIEDAD", nullable = false)
	private SociedadEnum sociedad;

	@Enumerated(EnumType.STRING)
	@Column(name="SISTEMA_ORIGEN", nullable = false)
	private SistemaEnum sistema;

	
	/**
	 * The field is habilitada but the column is ACTIVO. JPQL queries must use the field name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="ACTIVO", nullable = false)
	private SiNoEnum habilitada;

	
	@Enumerated(EnumType.STRING)
	@Column(name="GENERA_INTERESES", nullable = false)
	private SiNoEnum generaIntereses;


	/**
	 * Maps field clave to CLAVE_ORDENAMIENTO. This column, fechaClave and ordenImputacion are
	 * nullable and carry no logic here.
	 */
	@Column(name="CLAVE_ORDENAMIENTO")	
	private String clave;
		
	
	@Column(name="FECHA_CLAVE")	
	private String fechaClave;
	
	
	/**
	 * Uses the Long wrapper, so a missing ORDEN_IMPUTACION reads as null rather than 0. Code that
	 * sorts on it must handle null.
	 */
	@Column(name="ORDEN_IMPUTACION")
	private Long ordenImputacion;
	

	
	public SiNoEnum getHabilitada() {
		return habilitada;
	}
	public void setHabilitada(SiNoEnum habilitada) {
		this.habilitada = habilitada;
	}
	public SiNoEnum getGeneraIntereses() {
		return generaIntereses;
	}
	public void setGeneraIntereses(SiNoEnum generaIntereses) {
		this.generaIntereses = generaIntereses;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
	}
	public Long getOrdenImputacion() {
		return ordenImputacion;
	}
	public void setOrdenImputacion(Long ordenImputacion) {
		this.ordenImputacion = ordenImputacion;
	}
	public String getFechaClave() {
		return fechaClave;
	}
	public void setFechaClave(String fechaClave) {
		this.fechaClave = fechaClave;
	}
	public Long getIdTipoComprobanteUso() {
		return idTipoComprobanteUso;
	}
	public void setIdTipoComprobanteUso(Long idTipoComprobanteUso) {
		this.idTipoComprobanteUso = idTipoComprobanteUso;
	}
	public ShvParamTipoComprobante getTipoComprobante() {
		return tipoComprobante;
	}
	public void setTipoComprobante(ShvParamTipoComprobante tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}
	public SociedadEnum getSociedad() {
		return sociedad;
	}
	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}
	public SistemaEnum getSistema() {
		return sistema;
	}
	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}
}
