/*
 * Returns a list of DescobroTransaccionDto rows together with a status object, a list of select
 * options and an OK flag, on top of the JsonResponse fields.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;

import java.util.List;

public class DescobroTransaccionesJsonResponse extends JsonResponse
{
	/**
	 * Public as well as exposed through accessors, so code can set it directly; it defaults to
	 * false.
	 */
	public boolean transaccionesOK;
    private List<DescobroTransaccionDto> aaData;
    private EstadoCobroJsonResponse estado;
    private List<SelectOptionJsonResponse> listaSistemaTransaccion;
    
    public DescobroTransaccionesJsonResponse()
    {
        super();
        // Builds estado up front so getEstado is non-null on a new instance, while aaData and
        // listaSistemaTransaccion stay null until set.
        estado=new EstadoCobroJsonResponse();
    }

    public boolean isTransaccionesOK() {
		return transaccionesOK;
	}

	public void setTransaccionesOK(boolean transaccionesOK) {
		this.transaccionesOK = transaccionesOK;
	}

	public List<DescobroTransaccionDto> getAaData() {
        return aaData;
    }

    public void setAaData(List<DescobroTransaccionDto> aaData) {
        this.aaData = aaData;
    }

    public EstadoCobroJsonResponse getEstado() {
		return estado;
	}

	public void setEstado(EstadoCobroJsonResponse estado) {
		this.estado = estado;
	}

	public List<SelectOptionJsonResponse> getListaSistemaTransaccion() {
		return listaSistemaTransaccion;
	}

	public void setListaSistemaTransaccion(
			List<SelectOptionJsonResponse> listaSistemaTransaccion) {
		this.listaSistemaTransaccion = listaSistemaTransaccion;
	}

}
