/*
 * Orders workflow state history entries by ascending modification date by delegating to the dates'
 * own compareTo.
 */
package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;

import java.util.Comparator;

public class ShvWfWorkflowEstadoHistCompPorFecha implements Comparator<ShvWfWorkflowEstadoHist> {

    @Override
    public int compare(ShvWfWorkflowEstadoHist o1, ShvWfWorkflowEstadoHist o2) {
        // A null modification date on o1 throws NullPointerException.
        return o1.getFechaModificacion().compareTo(o2.getFechaModificacion());
    }

}
