/*
 * Maps SHV_PARAM_TIPO_VALOR to a JPA entity keyed by a Long id, with description and
 * classification text columns. It also holds the set of ShvParamValorMedioPago rows that point
 * back to it. That set is the inverse side of ShvParamValorMedioPago.tipoValor, so the link is
 * stored only through that field.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_TIPO_VALOR database table.
 * 
 */
@Entity
@Table(name="SHV_PARAM_TIPO_VALOR")
public class ShvParamTipoValor extends Modelo {
	
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ID_TIPO_VALOR")
	private Long idTipoValor;

	/**
	 * mappedBy makes ShvParamValorMedioPago.tipoValor the owner, so adding an element here without
	 * setting its tipoValor writes nothing to ID_TIPO_VALOR. Fetch is eager on both sides: loading
	 * a value type loads all its ShvParamValorMedioPago rows, and each of them references this
	 * type back. Cascades cover detach, merge, persist and refresh, but not remove.
	 */
	@OneToMany(fetch=FetchType.EAGER, cascade={CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH},mappedBy="tipoValor")
	private Set<ShvParamValorMedioPago> valorMedioPago = new HashSet<ShvParamValorMedioPago>(0);
	
	@Column(name="DESCRIPCION")
	private String descripcion;

	@Column(name="TIPO_CONCILIACION")
	private String tipoConciliacion;

	@Column(name="TIPO_TIPO_VALOR")
	private String tipoTipoValor;
	
	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getTipoConciliacion() {
		return tipoConciliacion;
	}

	public void setTipoConciliacion(String tipoConciliacion) {
		this.tipoConciliacion = tipoConciliacion;
	}

	public String getTipoTipoValor() {
		return tipoTipoValor;
	}

	public void setTipoTipoValor(String tipoTipoValor) {
		this.tipoTipoValor = tipoTipoValor;
	}

	public Set<ShvParamValorMedioPago> getValorMedioPago() {
		return valorMedioPago;
	}

	public void setValorMedioPago(Set<ShvParamValorMedioPago> valorMedioPago) {
		this.valorMedioPago = valorMedioPago;
	}
	
}
