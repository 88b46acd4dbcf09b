/*
 * Pairs an EntradaSapVerificacionPartidasWS request with a formatted operation string so both can
 * travel together. Both fields start null and are set independently through their setters. Nothing
 * in this class ties the string to the content of the request.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;

public class VerificarPartidasSapRto {

	/**
	 * Stored as a ready-made String; this class does no formatting of its own.
	 */
	private String operacionFormateado;

	private EntradaSapVerificacionPartidasWS entradaSapVerificacionPartidas;

	/**
	 * @return the entradaSapVerificacionPartidas
	 */
	public EntradaSapVerificacionPartidasWS getEntradaSapVerificacionPartidas() {
		return entradaSapVerificacionPartidas;
	}

	/**
	 * @param entradaSapVerificacionPartidas
	 *            the entradaSapVerificacionPartidas to set
	 */
	public void setEntradaSapVerificacionPartidas(EntradaSapVerificacionPartidasWS entradaSapVerificacionPartidas) {
		this.entradaSapVerificacionPartidas = entradaSapVerificacionPartidas;
	}

	/**
	 * @return the operacionFormateado
	 */
	public String getOperacionFormateado() {
		return operacionFormateado;
	}

	/**
	 * @param operacionFormateado
	 *            the operacionFormateado to set
	 */
	public void setOperacionFormateado(String operacionFormateado) {
		this.operacionFormateado = operacionFormateado;
	}

}
