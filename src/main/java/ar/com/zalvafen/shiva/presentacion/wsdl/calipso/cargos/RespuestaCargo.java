/*
 * Carries the reply to a charge generation, bound to respuestaCargo. JAXB fills the fields
 * straight from the response when it unmarshals it. An element absent from the reply leaves its
 * field null, so readers check for null before using a value.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la generacion de un cargo en Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "respuestaCargo", propOrder = {"idTransaccionShiva", "idMovMer", "montoCalculadoMora", "montoACuenta", "interesesBonificados", "monedaIntereses", "resultado"})
public class RespuestaCargo {

	protected String idTransaccionShiva;
	// BigInteger maps an XML integer of any size, so a large movement id is kept whole.
	protected BigInteger idMovMer;
	// Computed and on-account amounts come back as BigDecimal, keeping the exact decimals the
	// service sent.
	protected BigDecimal montoCalculadoMora;
	protected BigDecimal montoACuenta;
	protected BigDecimal interesesBonificados;
	protected String monedaIntereses;
	// Outcome of the operation as a Resultadocargo; it is null when the reply carries no resultado
	// element.
	protected Resultadocargo resultado;

	public String getIdTransaccionShiva() {
		return idTransaccionShiva;
	}

	public void setIdTransaccionShiva(String idTransaccionShiva) {
		this.idTransaccionShiva = idTransaccionShiva;
	}

	public BigInteger getIdMovMer() {
		return idMovMer;
	}

	public void setIdMovMer(BigInteger idMovMer) {
		this.idMovMer = idMovMer;
	}

	public BigDecimal getMontoCalculadoMora() {
		return montoCalculadoMora;
	}

	public void setMontoCalculadoMora(BigDecimal montoCalculadoMora) {
		this.montoCalculadoMora = montoCalculadoMora;
	}

	public BigDecimal getMontoACuenta() {
		return montoACuenta;
	}

	public void setMontoACuenta(BigDecimal montoACuenta) {
		this.montoACuenta = montoACuenta;
	}

	public BigDecimal getInteresesBonificados() {
		return interesesBonificados;
	}

	public void setInteresesBonificados(BigDecimal interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}

	public String getMonedaIntereses() {
		return monedaIntereses;
	}

	public void setMonedaIntereses(String monedaIntereses) {
		this.monedaIntereses = monedaIntereses;
	}

	public Resultadocargo getResultado() {
		return resultado;
	}

	public void setResultado(Resultadocargo resultado) {
		this.resultado = resultado;
	}
}
