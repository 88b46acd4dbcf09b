/*
 * JPA entity mapped to table SHV_TEST_TABLE, with an ID primary key and a DESCRIPTION column, read
 * and written through plain getters and setters on top of Modelo.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.test;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Modelo de la tabla de prueba del repositorio de test.
 */
@Entity
@Table(name = "SHV_TEST_TABLE")
public class TestTableModel extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The id has no generator, so callers must set it before persisting a new row.
	 */
	@Id
	@Column(name = "ID")
	private Integer id;

	@Column(name = "DESCRIPTION")
	private String description;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
