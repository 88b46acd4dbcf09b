package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

public interface IControlHilosCobrosServicio extends IServicio {

    
    /**
     * Runs the thread control process: threads running longer than tiempoLimite minutes, and the
     * cobros in estadosCobro mailed at the hours of horaEnvioMailCobrosPendientes.
     */
    void iniciarProcesoDeControlDeHilos(Integer tiempoLimite, String estadosCobro,
            String destinatario, String destinatarioCC, String horaEnvioMailCobrosPendientes) throws NegocioExcepcion;
    
    
}
