/*
 * Holds the reply for the appropriated invoice, bound to respFactura and held in
 * RespuestaApropiacion's detFactura field. It carries the collection id, the on-account and
 * interest amounts, the exchange rates for both dates and the applied amounts. Unlike the other
 * reply types, its result is a list.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Factura apropiada: id de cobranza, importes aplicados y resultados.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respFactura", propOrder = {"idCobranza", "montoCuenta", "montoCalculadoMora", "tipoCambioFechaCobro", "tipoCambioFechaEmision", "importeAplicadoFechaEmisionPesos", "importeAplicadoMonedaOrigen", "resultado"})
public class RespFactura {

	// The idCobranza returned here is a BigInteger and fits the id lists of type ListaIds that the
	// confirmation and release operations take.
	protected BigInteger idCobranza;
	// The on-account amount and the computed interest amount stay null when the reply omits them.
	protected BigDecimal montoCuenta;
	protected BigDecimal montoCalculadoMora;
	protected BigDecimal tipoCambioFechaCobro;
	protected BigDecimal tipoCambioFechaEmision;
	protected BigDecimal importeAplicadoFechaEmisionPesos;
	protected BigDecimal importeAplicadoMonedaOrigen;
	// Each entry maps to one repeated resultado element, so the reply can carry several results
	// for a single invoice.
	protected List<Resultadocobranza> resultado;

	public BigInteger getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(BigInteger value) {
		this.idCobranza = value;
	}

	public BigDecimal getMontoCuenta() {
		return montoCuenta;
	}

	public void setMontoCuenta(BigDecimal value) {
		this.montoCuenta = value;
	}

	public BigDecimal getMontoCalculadoMora() {
		return montoCalculadoMora;
	}

	public void setMontoCalculadoMora(BigDecimal value) {
		this.montoCalculadoMora = value;
	}

	public BigDecimal getTipoCambioFechaCobro() {
		return tipoCambioFechaCobro;
	}

	public void setTipoCambioFechaCobro(BigDecimal value) {
		this.tipoCambioFechaCobro = value;
	}

	public BigDecimal getTipoCambioFechaEmision() {
		return tipoCambioFechaEmision;
	}

	public void setTipoCambioFechaEmision(BigDecimal value) {
		this.tipoCambioFechaEmision = value;
	}

	public BigDecimal getImporteAplicadoFechaEmisionPesos() {
		return importeAplicadoFechaEmisionPesos;
	}

	public void setImporteAplicadoFechaEmisionPesos(BigDecimal value) {
		this.importeAplicadoFechaEmisionPesos = value;
	}

	public BigDecimal getImporteAplicadoMonedaOrigen() {
		return importeAplicadoMonedaOrigen;
	}

	public void setImporteAplicadoMonedaOrigen(BigDecimal value) {
		this.importeAplicadoMonedaOrigen = value;
	}

	// Created on first access and returned live; JAXB adds the unmarshalled results to it, and a
	// reply with no resultado elements yields an empty list rather than null.
	public List<Resultadocobranza> getResultado() {
		if (resultado == null) {
			resultado = new ArrayList<Resultadocobranza>();
		}
		return resultado;
	}
}
