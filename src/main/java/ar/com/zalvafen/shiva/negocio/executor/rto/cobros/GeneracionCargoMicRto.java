package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;

/**
 * Carries one MIC charge-generation request to an executor task. The formatted operation string is
 * stored as given, with no parsing or checks.
 */
public class GeneracionCargoMicRto {

	private MicTransaccionGeneracionCargosDto entradaMicGeneracionCargosJms;

	private String operacionTransaccionFormateado;

	/**
	 * Defaults to false until setTipoDebito is called.
	 */
	private boolean tipoDebito;
	
	/**
	 * @return the entradaMicGeneracionCargosJms
	 */
	public MicTransaccionGeneracionCargosDto getEntradaMicGeneracionCargosJms() {
		return entradaMicGeneracionCargosJms;
	}

	/**
	 * @param entradaMicGeneracionCargosJms
	 *            the entradaMicGeneracionCargosJms to set
	 */
	public void setEntradaMicGeneracionCargosJms(MicTransaccionGeneracionCargosDto entradaMicGeneracionCargosJms) {
		this.entradaMicGeneracionCargosJms = entradaMicGeneracionCargosJms;
	}

	/**
	 * @return the operacionTransaccionFormateado
	 */
	public String getOperacionTransaccionFormateado() {
		return operacionTransaccionFormateado;
	}

	/**
	 * @param operacionTransaccionFormateado
	 *            the operacionTransaccionFormateado to set
	 */
	public void setOperacionTransaccionFormateado(String operacionTransaccionFormateado) {
		this.operacionTransaccionFormateado = operacionTransaccionFormateado;
	}

	/**
	 * @return the tipoDebito
	 */
	public boolean isTipoDebito() {
		return tipoDebito;
	}

	/**
	 * @param tipoDebito the tipoDebito to set
	 */
	public void setTipoDebito(boolean tipoDebito) {
		this.tipoDebito = tipoDebito;
	}

}
