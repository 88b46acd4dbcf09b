/*
 * Maps a JPA entity with a string key, a type text and an audit column onto table
 * SHV_PARAM_TIPO_MEDIO_PAGO, whose key column here is ID_TIPO_OTROS_DEBITO. getId overrides the
 * Modelo method and returns the same value as getIdTipoOtrosDebito.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_PARAM_TIPO_MEDIO_PAGO")
public class ShvParamTipoOtrosDebito extends Modelo  {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_TIPO_OTROS_DEBITO")
	private String idTipoOtrosDebito;

	/**
	 * TIPO is plain text. This class enforces no allowed values for it.
	 */
	@Column(name = "TIPO")
	private String tipo;

	@Column(name = "AUD_REQUERIMIENTO_ORIGEN")
	private String audRequerimientoOrigen;

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.Modelo#getId()
	 */
	@Override
	public Serializable getId() {
		// Returns the String key widened to Serializable. On a new instance it stays null until
		// setIdTipoOtrosDebito is called.
		return getIdTipoOtrosDebito();
	}

	public String getIdTipoOtrosDebito() {
		return idTipoOtrosDebito;
	}

	public void setIdTipoOtrosDebito(String idTipoOtrosDebito) {
		this.idTipoOtrosDebito = idTipoOtrosDebito;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getAudRequerimientoOrigen() {
		return audRequerimientoOrigen;
	}

	public void setAudRequerimientoOrigen(String audRequerimientoOrigen) {
		this.audRequerimientoOrigen = audRequerimientoOrigen;
	}

	
	
}
