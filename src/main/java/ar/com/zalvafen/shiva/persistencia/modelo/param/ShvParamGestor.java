/*
 * Maps SHV_PARAM_GESTOR: a numeric id assigned by the caller, the full name in one text column and
 * a state.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoGestorEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_PARAM_GESTOR.
 */
@Entity
@Table(name = "SHV_PARAM_GESTOR")
public class ShvParamGestor extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_GESTOR")
	private Integer idGestor;

	/**
	 * First and last name share one column, so splitting them is left to callers.
	 */
	@Column(name = "NOMBRE_Y_APELLIDO")
	private String nombreYApellido;

	/**
	 * Kept as the EstadoGestorEnum constant name; a column value with no matching constant fails
	 * when the row is read.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoGestorEnum estado;

	public Integer getIdGestor() {
		return idGestor;
	}

	public void setIdGestor(Integer idGestor) {
		this.idGestor = idGestor;
	}

	public String getNombreYApellido() {
		return nombreYApellido;
	}

	public void setNombreYApellido(String nombreYApellido) {
		this.nombreYApellido = nombreYApellido;
	}

	public EstadoGestorEnum getEstado() {
		return estado;
	}

	public void setEstado(EstadoGestorEnum estado) {
		this.estado = estado;
	}
}
