/*
 * Base reply for the JSON response classes: a numeric id, a success flag, three error strings and
 * an information message, all with plain getters and setters.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.base.dto.JSON;

public class JsonResponse extends JSON {

	/**
	 * id starts at 0 and success reads false until setSuccess(true) is called.
	 */
	private int id;
	private boolean success;
	/**
	 * These three fields are public, so subclasses and other code can assign them without going
	 * through the setters.
	 */
	public String campoError;
	public String descripcionError;
	public String errors;
	private String informacionMensaje;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCampoError(String campoError) {
		this.campoError = campoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public String getErrors() {
		return errors;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public String getCampoError() {
		return campoError;
	}

	public String getInformacionMensaje() {
		return informacionMensaje;
	}

	public void setInformacionMensaje(String informacionMensaje) {
		this.informacionMensaje = informacionMensaje;
	}

}
