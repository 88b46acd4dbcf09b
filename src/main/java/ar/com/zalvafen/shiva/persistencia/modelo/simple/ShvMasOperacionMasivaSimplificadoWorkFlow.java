package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvMasOperacionMasivaSimplificadoWorkFlow.
 */
@Entity
public class ShvMasOperacionMasivaSimplificadoWorkFlow extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvMasOperacionMasivaSimplificadoWorkFlow;

	public Long getIdShvMasOperacionMasivaSimplificadoWorkFlow() {
		return idShvMasOperacionMasivaSimplificadoWorkFlow;
	}

	public void setIdShvMasOperacionMasivaSimplificadoWorkFlow(Long idShvMasOperacionMasivaSimplificadoWorkFlow) {
		this.idShvMasOperacionMasivaSimplificadoWorkFlow = idShvMasOperacionMasivaSimplificadoWorkFlow;
	}
}
