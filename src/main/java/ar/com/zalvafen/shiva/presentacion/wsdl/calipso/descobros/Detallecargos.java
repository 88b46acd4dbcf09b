/*
 * Holds the result of a charge reversal: agreement and charge states, interest moved as a
 * BigDecimal, and a nested Resultadoservicio. These are written in that order under capitalized
 * element names. Its first two fields repeat Detalleacuerdocontrato's element names, but the two
 * classes are separate types.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Resultado de la reversion del cargo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detallecargos", propOrder = {"estadoAcuerdo", "estadoCargo", "interesesTrasladados", "detResultadoCargo"})
public class Detallecargos {

	@XmlElement(name = "EstadoAcuerdo")
	protected String estadoAcuerdo;
	@XmlElement(name = "EstadoCargo")
	protected String estadoCargo;
	// BigDecimal keeps the scale sent, so 15.00 stays 15.00; nothing here adds it to any other
	// amount.
	@XmlElement(name = "InteresesTrasladados")
	protected BigDecimal interesesTrasladados;
	// Nested outcome of the charge reversal; null when absent, so check it before reading codes
	// from it.
	@XmlElement(name = "DetResultadoCargo")
	protected Resultadoservicio detResultadoCargo;

	public String getEstadoAcuerdo() {
		return estadoAcuerdo;
	}

	public void setEstadoAcuerdo(String estadoAcuerdo) {
		this.estadoAcuerdo = estadoAcuerdo;
	}

	public String getEstadoCargo() {
		return estadoCargo;
	}

	public void setEstadoCargo(String estadoCargo) {
		this.estadoCargo = estadoCargo;
	}

	public BigDecimal getInteresesTrasladados() {
		return interesesTrasladados;
	}

	public void setInteresesTrasladados(BigDecimal interesesTrasladados) {
		this.interesesTrasladados = interesesTrasladados;
	}

	public Resultadoservicio getDetResultadoCargo() {
		return detResultadoCargo;
	}

	public void setDetResultadoCargo(Resultadoservicio detResultadoCargo) {
		this.detResultadoCargo = detResultadoCargo;
	}
}
