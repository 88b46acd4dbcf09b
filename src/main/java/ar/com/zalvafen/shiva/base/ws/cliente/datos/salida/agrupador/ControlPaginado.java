/*
 * Carries the two paging counts of a query response: the total records available and the records
 * returned in this response. SalidaCalipsoDeudaWS holds one.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Cantidades de registros informadas por una consulta paginada.
 */
public class ControlPaginado implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigInteger, so the counts are unbounded; compare them with compareTo or equals, because ==
	 * only compares references.
	 */
	private BigInteger cantidadRegistrosTotales;
	/**
	 * Set independently of the total, so nothing here ensures that it is at most
	 * cantidadRegistrosTotales.
	 */
	private BigInteger cantidadRegistrosRetornados;

	public BigInteger getCantidadRegistrosTotales() {
		return cantidadRegistrosTotales;
	}

	public void setCantidadRegistrosTotales(BigInteger cantidadRegistrosTotales) {
		this.cantidadRegistrosTotales = cantidadRegistrosTotales;
	}

	public BigInteger getCantidadRegistrosRetornados() {
		return cantidadRegistrosRetornados;
	}

	public void setCantidadRegistrosRetornados(BigInteger cantidadRegistrosRetornados) {
		this.cantidadRegistrosRetornados = cantidadRegistrosRetornados;
	}
}
