package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

/**
 * Resultado de simular la apropiación de un medio de pago MIC.
 */
public class ResultadoSimulacionApropiacionMedioPagoMic extends ResultadoSimulacion {

	private SiNoEnum migradoDeimos;
	private String idBusquedaRespuestaCobrador;

	/** Clave del medio de pago enviado, la misma que da el medio de pago MIC. */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		return idBusquedaRespuestaCobrador;
	}

	public void setIdBusquedaRespuestaCobrador(String idBusquedaRespuestaCobrador) {
		this.idBusquedaRespuestaCobrador = idBusquedaRespuestaCobrador;
	}

	public SiNoEnum getMigradoDeimos() {
		return migradoDeimos;
	}

	public void setMigradoDeimos(SiNoEnum migradoDeimos) {
		this.migradoDeimos = migradoDeimos;
	}
}
