/*
 * Carries one Calipso charge simulation, which CobroSimulacionExecutor wraps in a
 * GeneracionCargoCalipsoCallable; the getters and setters check nothing.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;

/**
 * Datos de una simulación de generación de cargo en Calipso; tipoDebito distingue débito de crédito.
 */
public class GeneracionCargoCalipsoRto {

	private EntradaCalipsoCargosWS entradaCalipsoGeneracionCargosWs;
	/**
	 * Formatted operation-transaction id of the charge, held apart from the request.
	 */
	private String operacionTransaccionFormateado;
	/**
	 * Primitive, so it reads false until setTipoDebito(true) is called.
	 */
	private boolean tipoDebito;

	public EntradaCalipsoCargosWS getEntradaCalipsoGeneracionCargosWs() {
		return entradaCalipsoGeneracionCargosWs;
	}

	public void setEntradaCalipsoGeneracionCargosWs(EntradaCalipsoCargosWS entradaCalipsoGeneracionCargosWs) {
		this.entradaCalipsoGeneracionCargosWs = entradaCalipsoGeneracionCargosWs;
	}

	public String getOperacionTransaccionFormateado() {
		return operacionTransaccionFormateado;
	}

	public void setOperacionTransaccionFormateado(String operacionTransaccionFormateado) {
		this.operacionTransaccionFormateado = operacionTransaccionFormateado;
	}

	public boolean isTipoDebito() {
		return tipoDebito;
	}

	public void setTipoDebito(boolean tipoDebito) {
		this.tipoDebito = tipoDebito;
	}
}
