/*
 * Describes the document left after a partial application as three independent values: its id, its
 * amount and its currency. DetalleCTAoNotaCredito holds one of these in detalleCtaNtaCre. Nothing
 * here ties importe to moneda or checks that they are set together.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * CTA o nota de credito resultante de una apropiacion parcial en Calipso.
 */
public class DetalleCTAoNotaCreditoRespuesta implements Serializable {

	private static final long serialVersionUID = 1L;

	private IdDocumento ctaResultante;
	private BigDecimal importe;
	private MonedaEnum moneda;

	public IdDocumento getCtaResultante() {
		return ctaResultante;
	}

	public void setCtaResultante(IdDocumento ctaResultante) {
		this.ctaResultante = ctaResultante;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}
}
