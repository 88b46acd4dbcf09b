/*
 * Keeps a per-process counter: one row per process name, holding a transaction count and the time
 * that count was last changed.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_TRANSACCIONES_PROCESO.
 */
@Entity
@Table(name = "SHV_TRANSACCIONES_PROCESO")
public class ShvTransaccionesProceso extends Modelo {

	private static final long serialVersionUID = 1L;

	/**
	 * The process name is the primary key and is assigned by the caller. Writing the same name
	 * again targets the same row rather than creating a new one.
	 */
	@Id
	@Column(name = "NOMBRE_PROCESO")
	private String nombreProceso;

	/**
	 * Both the count and the date are wrapper types, so an unset row reads null rather than 0.
	 */
	@Column(name = "CANTIDAD_TRANSACCIONES")
	private Long cantidadTransacciones;

	@Column(name = "FECHA_MODIFICACION")
	private Date fechaModificacion;

	public String getNombreProceso() {
		return nombreProceso;
	}

	public void setNombreProceso(String nombreProceso) {
		this.nombreProceso = nombreProceso;
	}

	public Long getCantidadTransacciones() {
		return cantidadTransacciones;
	}

	public void setCantidadTransacciones(Long cantidadTransacciones) {
		this.cantidadTransacciones = cantidadTransacciones;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
}
