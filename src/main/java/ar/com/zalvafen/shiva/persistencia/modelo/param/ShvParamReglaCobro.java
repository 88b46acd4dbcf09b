package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvParamReglaCobro.
 */
@Entity
public class ShvParamReglaCobro extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvParamReglaCobro;

	public Long getIdShvParamReglaCobro() {
		return idShvParamReglaCobro;
	}

	public void setIdShvParamReglaCobro(Long idShvParamReglaCobro) {
		this.idShvParamReglaCobro = idShvParamReglaCobro;
	}
}
