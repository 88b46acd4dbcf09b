package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * ShvWfTareaRegistroAVC.
 */
@Entity
public class ShvWfTareaRegistroAVC extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idShvWfTareaRegistroAVC;

	public Long getIdShvWfTareaRegistroAVC() {
		return idShvWfTareaRegistroAVC;
	}

	public void setIdShvWfTareaRegistroAVC(Long idShvWfTareaRegistroAVC) {
		this.idShvWfTareaRegistroAVC = idShvWfTareaRegistroAVC;
	}
}
