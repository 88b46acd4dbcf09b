package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IControlHilosCobrosServicio extends IServicio {

    
    /**
     * Runs the thread control process over the fechaDesde to fechaHasta range.
     */
    void iniciarProcesoDeControlDeHilos(Integer threadsToUse, String fechaDesde,
            String fechaHasta, String path, String nombreProceso) throws NegocioExcepcion;
    
    
}
