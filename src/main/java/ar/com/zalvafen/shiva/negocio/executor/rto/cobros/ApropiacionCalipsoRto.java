/*
 * Carries the input of one Calipso appropriation simulation through getters and setters that check
 * nothing. CobroSimulacionExecutor wraps each instance in an ApropiacionCalipsoCallable, and any
 * field may be left null.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;
import java.util.List;

/**
 * Datos de una simulación de apropiación en Calipso: el pedido, la factura Calipso (si la hay) y
 * los medios de pago enviados.
 */
public class ApropiacionCalipsoRto {

	/**
	 * Request sent to the Calipso web service for this appropriation.
	 */
	private EntradaCalipsoApropiacionWS entradaCalipsoApropiacionWS;
	private ShvCobFacturaCalipso factura;
	/**
	 * The setter keeps the caller's list object itself, so later changes to that list show through
	 * the getter.
	 */
	private List<ShvCobMedioPago> listaMediosPagoAEnviar;
	private ShvParamTipoMedioPago tipoMedioPagoNotaCredito;

	public EntradaCalipsoApropiacionWS getEntradaCalipsoApropiacionWS() {
		return entradaCalipsoApropiacionWS;
	}

	public void setEntradaCalipsoApropiacionWS(EntradaCalipsoApropiacionWS entradaCalipsoApropiacionWS) {
		this.entradaCalipsoApropiacionWS = entradaCalipsoApropiacionWS;
	}

	public ShvCobFacturaCalipso getFactura() {
		return factura;
	}

	public void setFactura(ShvCobFacturaCalipso factura) {
		this.factura = factura;
	}

	public List<ShvCobMedioPago> getListaMediosPagoAEnviar() {
		return listaMediosPagoAEnviar;
	}

	public void setListaMediosPagoAEnviar(List<ShvCobMedioPago> listaMediosPagoAEnviar) {
		this.listaMediosPagoAEnviar = listaMediosPagoAEnviar;
	}

	public ShvParamTipoMedioPago getTipoMedioPagoNotaCredito() {
		return tipoMedioPagoNotaCredito;
	}

	public void setTipoMedioPagoNotaCredito(ShvParamTipoMedioPago tipoMedioPagoNotaCredito) {
		this.tipoMedioPagoNotaCredito = tipoMedioPagoNotaCredito;
	}
}
