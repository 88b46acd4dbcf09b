/*
 * Maps SHV_PARAM_CUIT, pairing a CUIT text with a legacy client id and a segment id under a
 * caller-assigned key.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_CUIT.
 */
@Entity
@Table(name = "SHV_PARAM_CUIT")
public class ShvParamCuit extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_CUIT")
	private Long idCuit;

	@Column(name = "CUIT")
	private String cuit;

	/**
	 * Long like the key of ShvParamCliente, but a plain column, so the client is not loaded with
	 * this row.
	 */
	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	/**
	 * Text, the same type as ShvParamCliente.idSegmento.
	 */
	@Column(name = "ID_SEGMENTO")
	private String idSegmento;

	public Long getIdCuit() {
		return idCuit;
	}

	public void setIdCuit(Long idCuit) {
		this.idCuit = idCuit;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}
}
