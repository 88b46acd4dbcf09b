/*
 * Bank catalogue row from SHV_PARAM_BANCO, keyed by a text id and tied to one company. It sits in
 * the middle of the eager chain that runs from agreement through bank account and bank to company.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_BANCO.
 */
@Entity
@Table(name = "SHV_PARAM_BANCO")
public class ShvParamBanco extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_BANCO")
	private String idBanco;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Eager with detach-only cascade: the company loads with every bank and must already exist
	 * when a bank is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_EMPRESA")
	private ShvParamEmpresa empresa;

	public String getIdBanco() {
		return idBanco;
	}

	public void setIdBanco(String idBanco) {
		this.idBanco = idBanco;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public ShvParamEmpresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(ShvParamEmpresa empresa) {
		this.empresa = empresa;
	}
}
