/*
 * Checks the order that ComparatorShvWfWorkflowMarca gives, by loading workflow marks into a
 * TreeSet built on it.
 */
package ar.com.zalvafen.shiva.base.comparador;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;

import java.util.Date;
import java.util.TreeSet;

import org.junit.Test;

public class ComparatorShvWfWorkflowMarcaTest {

	private ShvWfWorkflowMarca marca(int id, long fecha) {
		ShvWfWorkflowMarca marca = new ShvWfWorkflowMarca();
		marca.setIdWorkflowMarca(id);
		marca.setFechaCreacion(new Date(fecha));
		return marca;
	}

	@Test
	public void laMasRecienteVaPrimeroSinPerderMarcasDeIgualFecha() {
		TreeSet<ShvWfWorkflowMarca> marcas = new TreeSet<ShvWfWorkflowMarca>(new ComparatorShvWfWorkflowMarca());
		marcas.add(marca(1, 1000L));
		marcas.add(marca(3, 5000L));
		// Id 2 has the same date as id 3. A size of 3 shows the comparator does not return zero
		// for equal dates, since a TreeSet drops elements that compare as equal.
		marcas.add(marca(2, 5000L));
		assertEquals(3, marcas.size());
		// The expected order is 3, 2, 1: the newer date comes first, and among equal dates id 3
		// comes before id 2.
		assertEquals(Integer.valueOf(3), marcas.first().getIdWorkflowMarca());
		assertEquals(Integer.valueOf(1), marcas.last().getIdWorkflowMarca());
	}
}
