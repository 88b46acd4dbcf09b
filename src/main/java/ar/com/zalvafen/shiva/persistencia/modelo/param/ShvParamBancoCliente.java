/*
 * Maps SHV_PARAM_BANCO_CLIENTE, linking a bank operation code and a branch to an agreement and a
 * legacy client id, under a key the caller supplies.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_BANCO_CLIENTE.
 */
@Entity
@Table(name = "SHV_PARAM_BANCO_CLIENTE")
public class ShvParamBancoCliente extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_BANCO_CLIENTE")
	private Long idBancoCliente;

	@Column(name = "CODIGO_OP_BANCO")
	private String codigoOpBanco;

	/**
	 * A plain column, not a relation: no ShvParamAcuerdo is loaded here, so any join to it is left
	 * to queries.
	 */
	@Column(name = "ID_ACUERDO")
	private Integer idAcuerdo;

	/**
	 * Held as text here, while ShvParamCliente and ShvParamCuit hold the same column name as Long,
	 * so matching them needs a conversion.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private String idClienteLegado;

	@Column(name = "SUCURSAL")
	private String sucursal;

	public Long getIdBancoCliente() {
		return idBancoCliente;
	}

	public void setIdBancoCliente(Long idBancoCliente) {
		this.idBancoCliente = idBancoCliente;
	}

	public String getCodigoOpBanco() {
		return codigoOpBanco;
	}

	public void setCodigoOpBanco(String codigoOpBanco) {
		this.codigoOpBanco = codigoOpBanco;
	}

	public Integer getIdAcuerdo() {
		return idAcuerdo;
	}

	public void setIdAcuerdo(Integer idAcuerdo) {
		this.idAcuerdo = idAcuerdo;
	}

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
}
