/*
 * Declares one batch operation over the SAP quotation file.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ArchivoCotizacionesSapNoExisteExcepcion;

public interface ICotizacionBatchServicio {   
    /**
     * A missing file is reported by its own exception, kept apart from NegocioExcepcion.
     */
    public int procesarArchivoCotizacionesSap()
        throws ArchivoCotizacionesSapNoExisteExcepcion, NegocioExcepcion;
}
