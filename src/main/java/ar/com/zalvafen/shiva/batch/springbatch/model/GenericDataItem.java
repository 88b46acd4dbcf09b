package ar.com.zalvafen.shiva.batch.springbatch.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Línea leída de un archivo: su número y los valores de sus campos, por nombre y en el orden en que
 * vienen.
 */
public class GenericDataItem {

	private int numeroLinea;
	private final Map<String, String> campos = new LinkedHashMap<String, String>();

	public int getNumeroLinea() {
		return numeroLinea;
	}

	public void setNumeroLinea(int numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	public Map<String, String> getCampos() {
		return campos;
	}

	@Override
	public String toString() {
		return "linea " + numeroLinea + " " + campos;
	}
}
