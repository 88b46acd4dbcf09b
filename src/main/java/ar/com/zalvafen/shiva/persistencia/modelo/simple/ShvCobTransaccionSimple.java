/*
 * Maps selected columns of SHV_COB_TRANSACCION as a JPA entity with plain getters and setters,
 * plus one derived method that builds a display key from the operation id and the transaction
 * number. The identifier is not generated, so callers assign idTransaccion before persisting.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_TRANSACCION.
 */
@Entity
@Table(name = "SHV_COB_TRANSACCION")
public class ShvCobTransaccionSimple extends Modelo {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_TRANSACCION")
	private Integer idTransaccion;

	@Column(name = "ID_OPERACION")
	private Long idOperacion;

	@Column(name = "NUMERO_TRANSACCION")
	private Integer numeroTransaccion;

	@Column(name = "NUMERO_TRANSACCION_DEPENDENCIA")
	private Integer numeroTransaccionDependencia;

	@Column(name = "GRUPO")
	private Long grupo;

	/**
	 * Stored as the enum constant's name, so renaming a constant of EstadoTransaccionEnum breaks
	 * reading existing rows, and stored text that matches no constant fails on load.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ESTADO")
	private EstadoTransaccionEnum estadoProcesamiento;

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Integer getNumeroTransaccionDependencia() {
		return numeroTransaccionDependencia;
	}

	public void setNumeroTransaccionDependencia(Integer numeroTransaccionDependencia) {
		this.numeroTransaccionDependencia = numeroTransaccionDependencia;
	}

	public Long getGrupo() {
		return grupo;
	}

	public void setGrupo(Long grupo) {
		this.grupo = grupo;
	}

	public EstadoTransaccionEnum getEstadoProcesamiento() {
		return estadoProcesamiento;
	}

	public void setEstadoProcesamiento(EstadoTransaccionEnum estadoProcesamiento) {
		this.estadoProcesamiento = estadoProcesamiento;
	}

	/**
	 * Joins idOperacion and numeroTransaccion with a dot, passing each through
	 * Utilidad.rellenarCerosIzquierda with lengths 7 and 5. Both fields must be set, because a
	 * null in either throws NullPointerException from toString.
	 */
	public String getOperacionTransaccionFormateado() {
		return Utilidad.rellenarCerosIzquierda(idOperacion.toString(), 7) + "."
				+ Utilidad.rellenarCerosIzquierda(numeroTransaccion.toString(), 5);
	}
}
