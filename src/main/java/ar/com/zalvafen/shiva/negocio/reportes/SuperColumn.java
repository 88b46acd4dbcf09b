/*
 * Holds the caption and the number of consecutive columns it spans for a grouping header in a
 * report.
 */
package ar.com.zalvafen.shiva.negocio.reportes;

/**
 * Título que agrupa varias columnas consecutivas de un reporte.
 */
public class SuperColumn {

	private String descripcion;
	/**
	 * Count of consecutive columns under the caption; it starts at 0 until set.
	 */
	private int cantidadColumnas;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public int getCantidadColumnas() {
		return cantidadColumnas;
	}

	public void setCantidadColumnas(int cantidadColumnas) {
		this.cantidadColumnas = cantidadColumnas;
	}
}
