/*
 * Carries three independent values for one apropiacion step: a MicTransaccionADCDto input, a list
 * of ShvCobMedioPago records to send and a ShvCobFacturaMic. There is no constructor that sets
 * them, so each starts null until its setter is called, and nothing in this class checks or links
 * the three values.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;

import java.util.List;

public class ApropiacionMicRto {

	private MicTransaccionADCDto entradaMicApropiacionJms;

	/**
	 * The setter stores the caller's list reference and the getter returns that same reference, so
	 * a change made through either side shows on the other.
	 */
	private List<ShvCobMedioPago> listaMediosPagoAEnviar;

	private ShvCobFacturaMic factura;

	/**
	 * @return the listaMediosPagoAEnviar
	 */
	public List<ShvCobMedioPago> getListaMediosPagoAEnviar() {
		return listaMediosPagoAEnviar;
	}

	/**
	 * @param listaMediosPagoAEnviar
	 *            the listaMediosPagoAEnviar to set
	 */
	public void setListaMediosPagoAEnviar(List<ShvCobMedioPago> listaMediosPagoAEnviar) {
		this.listaMediosPagoAEnviar = listaMediosPagoAEnviar;
	}

	/**
	 * @return the factura
	 */
	public ShvCobFacturaMic getFactura() {
		return factura;
	}

	/**
	 * @param factura
	 *            the factura to set
	 */
	public void setFactura(ShvCobFacturaMic factura) {
		this.factura = factura;
	}

	/**
	 * @return the entradaMicApropiacionJms
	 */
	public MicTransaccionADCDto getEntradaMicApropiacionJms() {
		return entradaMicApropiacionJms;
	}

	/**
	 * @param entradaMicApropiacionJms
	 *            the entradaMicApropiacionJms to set
	 */
	public void setEntradaMicApropiacionJms(MicTransaccionADCDto entradaMicApropiacionJms) {
		this.entradaMicApropiacionJms = entradaMicApropiacionJms;
	}

}
