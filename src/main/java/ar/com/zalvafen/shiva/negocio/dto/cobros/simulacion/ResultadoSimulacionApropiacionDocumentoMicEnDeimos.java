package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;

/**
 * Resultado de simulación de la apropiación de un documento MIC en Deimos.
 * Usado en: Cobros
 */
public class ResultadoSimulacionApropiacionDocumentoMicEnDeimos extends ResultadoSimulacion {

	/**
	 * Número de Referencia Mic
	 */
	private String numeroReferenciaMic;

	/**
	 * Valor para la clave Ordenada con uso para buscar las respuestas emitidas por
	 * el cobrador
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {

		String idBusqueraRespuestaCobrador;

		// The key is the enum constant name "NC" followed by the reference, so "0012" gives
		// "NC0012". A null reference yields the literal "NCnull" instead of failing.
		idBusqueraRespuestaCobrador = TipoMedioPagoEnum.NC.name() + this.numeroReferenciaMic;
		return idBusqueraRespuestaCobrador;
	}

	/**
	 * get de NumeroReferenciaMic
	 * 
	 * @return
	 */
	public String getNumeroReferenciaMic() {
		return numeroReferenciaMic;
	}

	/**
	 * set de numeroReferenciaMic
	 * 
	 * @param numeroReferenciaMic
	 */
	public void setNumeroReferenciaMic(String numeroReferenciaMic) {
		this.numeroReferenciaMic = numeroReferenciaMic;
	}
}
