/*
 * Paging counters of a MIC query reply: records returned in this reply and total records, both
 * Long and null until set.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;

/**
 * Paginado de la respuesta de una consulta MIC: registros devueltos y totales.
 */
public class MicControlPaginado extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing checks the first counter against the second; with 50 returned out of 120 total, 70
	 * remain outside this reply.
	 */
	private Long cantidadRegistrosRetornados;
	private Long cantidadRegistrosTotales;

	public Long getCantidadRegistrosRetornados() {
		return cantidadRegistrosRetornados;
	}

	public void setCantidadRegistrosRetornados(Long cantidadRegistrosRetornados) {
		this.cantidadRegistrosRetornados = cantidadRegistrosRetornados;
	}

	public Long getCantidadRegistrosTotales() {
		return cantidadRegistrosTotales;
	}

	public void setCantidadRegistrosTotales(Long cantidadRegistrosTotales) {
		this.cantidadRegistrosTotales = cantidadRegistrosTotales;
	}
}
