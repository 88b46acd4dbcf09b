package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;

/**
 * Convenio (cuenta, convenio y cuota) por el que se filtra una consulta de deuda MIC.
 */
public class MicInformacionConvenios extends JMS {

	private static final long serialVersionUID = 1L;

	private Integer secuencialDeCuenta;
	private Integer secuencialDeConvenio;
	private Integer numeroDeCuota;

	public Integer getSecuencialDeCuenta() {
		return secuencialDeCuenta;
	}

	public Integer getSecuencialDeConvenio() {
		return secuencialDeConvenio;
	}

	public Integer getNumeroDeCuota() {
		return numeroDeCuota;
	}
}
