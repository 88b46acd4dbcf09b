/*
 * Maps SHV_PARAM_SIST_EXT_APLI_COBRO to a JPA entity keyed by a string identifier, with one audit
 * column. getId overrides the Modelo method so that it returns the same value as
 * getIdSistemaExternAplicaCobro.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SHV_PARAM_SIST_EXT_APLI_COBRO")
public class ShvParamSistExtApliCobro extends Modelo  {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_SISTEMA_EXTERN_APLICA_COBRO")
	private String idSistemaExternAplicaCobro;

	/**
	 * Stored as plain text. This class neither sets nor checks a value for it.
	 */
	@Column(name = "AUD_REQUERIMIENTO_ORIGEN")
	private String audRequerimientoOrigen;

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.Modelo#getId()
	 */
	@Override
	public Serializable getId() {
		// Returns the String key widened to Serializable. On a new instance it stays null until
		// setIdSistemaExternAplicaCobro is called.
		return getIdSistemaExternAplicaCobro();
	}

	public String getIdSistemaExternAplicaCobro() {
		return idSistemaExternAplicaCobro;
	}

	public void setIdSistemaExternAplicaCobro(String idSistemaExternAplicaCobro) {
		this.idSistemaExternAplicaCobro = idSistemaExternAplicaCobro;
	}

	public String getAudRequerimientoOrigen() {
		return audRequerimientoOrigen;
	}

	public void setAudRequerimientoOrigen(String audRequerimientoOrigen) {
		this.audRequerimientoOrigen = audRequerimientoOrigen;
	}
	
}
