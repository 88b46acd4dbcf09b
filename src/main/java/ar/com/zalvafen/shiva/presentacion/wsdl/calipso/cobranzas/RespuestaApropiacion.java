/*
 * Holds the top-level reply of the Apropiacion operation, bound to respuestaApropiacion. It
 * gathers the invoice reply, one entry per applied credit document, any credit or debit notes
 * produced, and an overall Resultadocobranza. JAXB fills the fields directly, and the two lists
 * start empty when absent.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la apropiacion de un cobro en Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respuestaApropiacion", propOrder = {"idTransaccionShiva", "detFactura", "ctaNotaCredito", "notaCreditoDebito", "resultado"})
public class RespuestaApropiacion {

	protected String idTransaccionShiva;
	// A single invoice reply, matching the single DetFactura in the request.
	protected RespFactura detFactura;
	protected List<RespCtaNotaCredito> ctaNotaCredito;
	protected List<RespNotaCreditoDebito> notaCreditoDebito;
	protected Resultadocobranza resultado;

	public String getIdTransaccionShiva() {
		return idTransaccionShiva;
	}

	public void setIdTransaccionShiva(String value) {
		this.idTransaccionShiva = value;
	}

	public RespFactura getDetFactura() {
		return detFactura;
	}

	public void setDetFactura(RespFactura value) {
		this.detFactura = value;
	}

	// Both lists are created on first access, so callers can iterate them without a null check
	// even when the reply had no entries.
	public List<RespCtaNotaCredito> getCtaNotaCredito() {
		if (ctaNotaCredito == null) {
			ctaNotaCredito = new ArrayList<RespCtaNotaCredito>();
		}
		return ctaNotaCredito;
	}

	public List<RespNotaCreditoDebito> getNotaCreditoDebito() {
		if (notaCreditoDebito == null) {
			notaCreditoDebito = new ArrayList<RespNotaCreditoDebito>();
		}
		return notaCreditoDebito;
	}

	public Resultadocobranza getResultado() {
		return resultado;
	}

	public void setResultado(Resultadocobranza value) {
		this.resultado = value;
	}
}
