/*
 * Holds the state returned for a set of transactions: success flags, simulation-related flags, a
 * nested EstadoCobroJsonResponse, the CobroTransaccionDto rows in aaData, accumulated totals and
 * an observations text. The constructor presets the nested state object so it can be read at once,
 * while the rows, totals and observations stay null until their setters run.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.negocio.bean.TotalAcumuladoresTransacciones;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;

import java.util.List;

public class  TransaccionesJsonResponse extends JsonResponse 
{
    /**
     * Declared public, so it can be read or written directly as well as through getTransaccionesOK
     * and setTransaccionesOK; both paths touch the same field.
     */
    public boolean transaccionesOK;
   	private boolean simulacionBatchOK;
   	/**
   	 * The three flags share one declaration and all default to false.
   	 */
   	private boolean simulacionEnBatch, imputable, simulablePorEstado;
   	private EstadoCobroJsonResponse estado;
   	private List<CobroTransaccionDto> aaData;
   	private TotalAcumuladoresTransacciones total;
   	private String observacionesDocCap;
   	
	public TransaccionesJsonResponse()
	{
		super();
		
		// Created here so getEstado() returns an object even when setEstado is never called;
		// setEstado(null) would undo that.
		this.estado = new EstadoCobroJsonResponse();
		// Already null by default; the assignment only makes the starting state explicit.
		this.total = null;
	}
	
	public String getObservacionesDocCap() {
		return observacionesDocCap;
	}

	public void setObservacionesDocCap(String observacionesDocCap) {
		this.observacionesDocCap = observacionesDocCap;
	}

	public List<CobroTransaccionDto> getAaData()
    {
        return aaData;
    }

    public void setAaData(List<CobroTransaccionDto> aaData)
    {
        this.aaData = aaData;
    }

    public boolean getTransaccionesOK() {
        return transaccionesOK;
    }

    public void setTransaccionesOK(boolean transaccionesOK) {
        this.transaccionesOK = transaccionesOK;
    }

    public boolean getSimulacionEnBatch() {
        return simulacionEnBatch;
    }

    public void setSimulacionEnBatch(boolean simulacionEnBatch) {
        this.simulacionEnBatch = simulacionEnBatch;
    }

	public boolean getSimulacionBatchOK() {
		return simulacionBatchOK;
	}
	
	public void setSimulacionBatchOK(boolean simulacionBatchOK)
	{
		this.simulacionBatchOK = simulacionBatchOK;
	}

	public boolean isImputable() {
		return imputable;
	}

	public void setImputable(boolean imputable) {
		this.imputable = imputable;
	}

	public boolean isSimulablePorEstado() {
		return simulablePorEstado;
	}

	public void setSimulablePorEstado(boolean simulablePorEstado) {
		this.simulablePorEstado = simulablePorEstado;
	}

	public EstadoCobroJsonResponse getEstado() {
		return estado;
	}
	
	public void setEstado(EstadoCobroJsonResponse estado) {
		this.estado = estado;
	}

	public TotalAcumuladoresTransacciones getTotal() {
		return total;
	}

	public void setTotal(TotalAcumuladoresTransacciones total) {
		this.total = total;
	}
}
