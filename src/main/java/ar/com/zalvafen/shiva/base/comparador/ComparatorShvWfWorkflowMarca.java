package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowMarca;

import java.util.Comparator;

/**
 * Marcas de un estado de workflow, de la mas reciente a la mas antigua (la primera es la vigente).
 */
public class ComparatorShvWfWorkflowMarca implements Comparator<ShvWfWorkflowMarca> {

	@Override
	public int compare(ShvWfWorkflowMarca o1, ShvWfWorkflowMarca o2) {
		int retorno = ComparadorNulos.comparar(o2.getFechaCreacion(), o1.getFechaCreacion());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o2.getIdWorkflowMarca(), o1.getIdWorkflowMarca());
		}
		return retorno;
	}
}
