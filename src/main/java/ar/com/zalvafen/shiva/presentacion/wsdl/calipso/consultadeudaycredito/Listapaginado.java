/*
 * Reports paging counts for a lookup: the total number of records and the number returned in this
 * reply, both BigInteger, shared by the credit and debt replies.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Cantidades de registros de la consulta paginada.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listapaginado", propOrder = {"cantidadRegistrosTotales", "cantidadRegistrosRetornados"})
public class Listapaginado {

	// No check ties the two counts together, so nothing here guarantees that returned is at most
	// total. For example, total 250 with returned 100 is stored exactly as received.
	protected BigInteger cantidadRegistrosTotales;
	protected BigInteger cantidadRegistrosRetornados;

	public BigInteger getCantidadRegistrosTotales() {
		return cantidadRegistrosTotales;
	}

	public void setCantidadRegistrosTotales(BigInteger value) {
		this.cantidadRegistrosTotales = value;
	}

	public BigInteger getCantidadRegistrosRetornados() {
		return cantidadRegistrosRetornados;
	}

	public void setCantidadRegistrosRetornados(BigInteger value) {
		this.cantidadRegistrosRetornados = value;
	}
}
