package ar.com.zalvafen.shiva.persistencia.modelo.test;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * TestTableModel.
 */
@Entity
public class TestTableModel extends Modelo {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_X")
	private Long idTestTableModel;

	public Long getIdTestTableModel() {
		return idTestTableModel;
	}

	public void setIdTestTableModel(Long idTestTableModel) {
		this.idTestTableModel = idTestTableModel;
	}
}
