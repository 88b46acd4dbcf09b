package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SemaforoGestionabilidadEnum;

/**
 * Resultado de la evaluacion de gestionabilidad de un documento: si se puede cobrar, el color del
 * semaforo y el error que lo explica.
 */
public class GestionabilidadDto extends DTO {

	private static final long serialVersionUID = 1L;

	private String cobrarDeuda;
	private String semaforo;
	private String observaciones;
	private String codigoError;
	private String descripcionError;

	public GestionabilidadDto() {
	}

	public GestionabilidadDto(String cobrarDeuda, String semaforo, String observaciones) {
		this.cobrarDeuda = cobrarDeuda;
		this.semaforo = semaforo;
		this.observaciones = observaciones;
	}

	/**
	 * Prioridad del color: verde 0, amarillo 1, naranja 2, rojo 3; -1 si el color no es conocido.
	 */
	public int obtenerSemaforoPrioridad() {
		SemaforoGestionabilidadEnum color = SemaforoGestionabilidadEnum.getEnumByDescripcion(semaforo);
		return color == null ? -1 : color.ordinal();
	}

	public String getCobrarDeuda() {
		return cobrarDeuda;
	}

	public void setCobrarDeuda(String cobrarDeuda) {
		this.cobrarDeuda = cobrarDeuda;
	}

	public String getSemaforo() {
		return semaforo;
	}

	public void setSemaforo(String semaforo) {
		this.semaforo = semaforo;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}
}
