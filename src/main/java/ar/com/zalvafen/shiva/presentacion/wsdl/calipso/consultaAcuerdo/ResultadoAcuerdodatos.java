/*
 * Carries the looked-up agreement's legacy client id and state, bound by field and written as
 * idClienteLegado and then estado.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Datos del acuerdo de facturacion consultado.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultadoAcuerdodatos", propOrder = {"idClienteLegado", "estado"})
public class ResultadoAcuerdodatos {

	// BigInteger holds an integer of any length the service sends without overflow; it stays null
	// when the element is missing.
	protected BigInteger idClienteLegado;
	// Free text; no allowed values are checked here.
	protected String estado;

	public BigInteger getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(BigInteger value) {
		this.idClienteLegado = value;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String value) {
		this.estado = value;
	}
}
