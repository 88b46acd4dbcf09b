/*
 * Exposes a reimbursement view over a wrapped registro. Each getter forwards to the matching
 * getter on the registro field inherited from MicMasRegistro, covering the agreement data, the
 * generated-charge collection data, the applied-credit groups and the responses for credit and
 * reimbursement. No data is copied; every call reads the wrapped registro at that moment. The
 * no-argument constructor leaves registro null, so it must be assigned before any getter is used,
 * or each call throws NullPointerException.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;

/**
 * Registro de reintegro: el acuerdo de facturacion (reintegro a proxima factura) y la respuesta de
 * MIC al reintegro.
 */
public class MicMasRegistroReintegro extends MicMasRegistro {

	private static final long serialVersionUID = 1L;

	public MicMasRegistroReintegro() {
	}

	/**
	 * Passes the registro to the superclass, which stores the reference as is; a null argument is
	 * accepted here and fails only when a getter is called.
	 */
	public MicMasRegistroReintegro(MicOperacionMasivaRegistroEntrada registro) {
		super(registro);
	}

	public MicOperacionMasivaDatosAcuerdoGralesEntrada getDatosAcuerdoGenerales() {
		return this.registro.getDatosAcuerdoGenerales();
	}

	/**
	 * The plural in getDatosAcuerdosCliente mirrors the registro method it forwards to.
	 */
	public MicOperacionMasivaDatosAcuerdoClienteEntrada getDatosAcuerdosCliente() {
		return this.registro.getDatosAcuerdosCliente();
	}

	/**
	 * Returns the reimbursement result. The credit result comes from getDatosRespuestaCredito, and
	 * the two are separate objects of the same response type.
	 */
	public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaReintegro() {
		return this.registro.getDatosRespuestaReintegro();
	}

	/**
	 * This getter's name differs from the delegate's: it calls
	 * getDatosCobranzasGeneracionCargoEntrada on the registro.
	 */
	public MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada getDatosCobranzasGeneracionCargo() {
		return this.registro.getDatosCobranzasGeneracionCargoEntrada();
	}

	public MicOperacionMasivaDatosCreditoAplicadoClienteEntrada getDatosCreditoAplicadoCliente() {
		return this.registro.getDatosCreditoAplicadoCliente();
	}

	public MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada getDatosCreditoAplicadoMedioPago() {
		return this.registro.getDatosCreditoAplicadoMedioPago();
	}

	public MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada getDatosCreditoAplicadoNotaCredito() {
		return this.registro.getDatosCreditoAplicadoNotaCredito();
	}

	public MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada getDatosCreditoAplicadoRemanente() {
		return this.registro.getDatosCreditoAplicadoRemanente();
	}

	public MicOperacionMasivaDatosCreditoAplicadoGralesEntrada getDatosCreditoAplicadoDatosGenerales() {
		return this.registro.getDatosCreditoAplicadoDatosGenerales();
	}

	public MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada getDatosCreditoAplicadoTagetik() {
		return this.registro.getDatosCreditoAplicadoTagetik();
	}

	public MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada getDatosCreditoAplicadoDacota() {
		return this.registro.getDatosCreditoAplicadoDacota();
	}

	public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaCredito() {
		return this.registro.getDatosRespuestaCredito();
	}
}
