/*
 * Reference row for an agreement, read from SHV_PARAM_ACUERDO and tied to one bank account.
 * Loading it eagerly brings its ShvParamBancoCuenta, whose own eager link pulls the ShvParamBanco
 * and then its ShvParamEmpresa, so one read loads the whole chain.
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
 * Entidad de la tabla SHV_PARAM_ACUERDO.
 */
@Entity
@Table(name = "SHV_PARAM_ACUERDO")
public class ShvParamAcuerdo extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator, so the caller assigns the key before persisting.
	 */
	@Id
	@Column(name = "ID_ACUERDO")
	private Integer idAcuerdo;

	@Column(name = "DESCRIPCION")
	private String descripcion;

	/**
	 * Held as a single Character rather than an enum, so callers compare the raw code themselves.
	 */
	@Column(name = "ES_CONCILIABLE")
	private Character conciliable;

	/**
	 * Only detach cascades, so the account must already be persisted; persisting or merging an
	 * agreement does not write the account.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_BANCO_CUENTA")
	private ShvParamBancoCuenta bancoCuenta;

	public Integer getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(Integer idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Character getConciliable() {
		return conciliable;
	}

	public void setConciliable(Character conciliable) {
		this.conciliable = conciliable;
	}

	public ShvParamBancoCuenta getBancoCuenta() {
		return bancoCuenta;
	}

	public void setBancoCuenta(ShvParamBancoCuenta bancoCuenta) {
		this.bancoCuenta = bancoCuenta;
	}
}
