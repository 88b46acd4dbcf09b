/*
 * Holds one collection or imputation thread under timing control: the operation id, its workflow
 * state, the thread start time, the last workflow change time and a difference in milliseconds.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import java.io.Serializable;
import java.util.Date;

/**
 * Cobro o hilo de imputación bajo control de tiempo de procesamiento.
 */
public class ControlDeHilosCobros implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idOperacion;
	private Estado estadoCobro;
	/**
	 * Both dates are returned as the same Date objects, not copies.
	 */
	private Date fechaInicioHilo;
	private Date fechaUltimaModificacionWF;
	/**
	 * Held as given; this class does not compute it from the two dates.
	 */
	private Long diferenciaEnMilisegundos;

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Estado getEstadoCobro() {
		return estadoCobro;
	}

	public void setEstadoCobro(Estado estadoCobro) {
		this.estadoCobro = estadoCobro;
	}

	public Date getFechaInicioHilo() {
		return fechaInicioHilo;
	}

	public void setFechaInicioHilo(Date fechaInicioHilo) {
		this.fechaInicioHilo = fechaInicioHilo;
	}

	public Date getFechaUltimaModificacionWF() {
		return fechaUltimaModificacionWF;
	}

	public void setFechaUltimaModificacionWF(Date fechaUltimaModificacionWF) {
		this.fechaUltimaModificacionWF = fechaUltimaModificacionWF;
	}

	public Long getDiferenciaEnMilisegundos() {
		return diferenciaEnMilisegundos;
	}

	public void setDiferenciaEnMilisegundos(Long diferenciaEnMilisegundos) {
		this.diferenciaEnMilisegundos = diferenciaEnMilisegundos;
	}
}
