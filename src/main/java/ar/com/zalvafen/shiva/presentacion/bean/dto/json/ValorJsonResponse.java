/*
 * Reply for saving a value: flags for an empty list, a duplicate value and a receipt error, a list
 * of error texts, a target url and action, a printable flag and messages about the result.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import java.util.List;
import java.util.ArrayList;

/**
 * Respuesta JSON de valor.
 */
public class ValorJsonResponse extends JsonResponse {


	/**
	 * Each boolean flag starts false, so the reply reports only the conditions a caller sets.
	 */
	private boolean errorListaVacia;
	private boolean errorValorDuplicado;
	/**
	 * Starts empty; setListaErrores keeps the caller's list without copying.
	 */
	private List<String> listaErrores = new ArrayList<String>();
	private boolean errorRecibo;
	private String url;
	/**
	 * url and action are separate strings that the class never combines or checks.
	 */
	private String action;
	private boolean imprimible;
	private String mensajesMostrarEnvioMail;
	private String mensajeAlta;

	public boolean isErrorListaVacia() {
		return errorListaVacia;
	}

	public void setErrorListaVacia(boolean errorListaVacia) {
		this.errorListaVacia = errorListaVacia;
	}

	public boolean isErrorValorDuplicado() {
		return errorValorDuplicado;
	}

	public void setErrorValorDuplicado(boolean errorValorDuplicado) {
		this.errorValorDuplicado = errorValorDuplicado;
	}

	public List<String> getListaErrores() {
		return listaErrores;
	}

	public void setListaErrores(List<String> listaErrores) {
		this.listaErrores = listaErrores;
	}

	public boolean isErrorRecibo() {
		return errorRecibo;
	}

	public void setErrorRecibo(boolean errorRecibo) {
		this.errorRecibo = errorRecibo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public boolean isImprimible() {
		return imprimible;
	}

	public void setImprimible(boolean imprimible) {
		this.imprimible = imprimible;
	}

	public String getMensajesMostrarEnvioMail() {
		return mensajesMostrarEnvioMail;
	}

	public void setMensajesMostrarEnvioMail(String mensajesMostrarEnvioMail) {
		this.mensajesMostrarEnvioMail = mensajesMostrarEnvioMail;
	}

	public String getMensajeAlta() {
		return mensajeAlta;
	}

	public void setMensajeAlta(String mensajeAlta) {
		this.mensajeAlta = mensajeAlta;
	}

	/**
	 * Declared after the other accessors; like mensajeAlta, it starts null.
	 */
	private String mensajeAltaDuplicado;

	public String getMensajeAltaDuplicado() {
		return mensajeAltaDuplicado;
	}

	public void setMensajeAltaDuplicado(String mensajeAltaDuplicado) {
		this.mensajeAltaDuplicado = mensajeAltaDuplicado;
	}
}
