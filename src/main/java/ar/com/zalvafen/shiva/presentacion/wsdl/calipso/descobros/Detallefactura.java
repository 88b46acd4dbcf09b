/*
 * Carries the outcome of reverting the invoice inside a reversal answer: a Resultadoservicio with
 * its result and error fields, followed by the contract agreement detail, in that XML order.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la reversion de la factura.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detallefactura", propOrder = {"detResultadoFactura", "detAcuerdoContracargo"})
public class Detallefactura {

	// RespuestaReversion.getDetFactura exposes this object, and this field is null when the answer
	// has no DetResultadoFactura element.
	@XmlElement(name = "DetResultadoFactura")
	protected Resultadoservicio detResultadoFactura;
	@XmlElement(name = "DetAcuerdoContracargo")
	protected Detalleacuerdocontrato detAcuerdoContracargo;

	public Resultadoservicio getDetResultadoFactura() {
		return detResultadoFactura;
	}

	public void setDetResultadoFactura(Resultadoservicio detResultadoFactura) {
		this.detResultadoFactura = detResultadoFactura;
	}

	public Detalleacuerdocontrato getDetAcuerdoContracargo() {
		return detAcuerdoContracargo;
	}
}
