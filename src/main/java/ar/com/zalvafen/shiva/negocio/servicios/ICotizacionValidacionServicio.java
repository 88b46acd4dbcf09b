/*
 * Declares the check of one SAP quotation record, turning it into a CotizacionDto.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionRegistroCotizacionSapExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.RegistroCotizacionSap;
import ar.com.zalvafen.shiva.negocio.dto.CotizacionDto;

public interface ICotizacionValidacionServicio {   
    /**
     * Failure is signalled only by ValidacionRegistroCotizacionSapExcepcion; no NegocioExcepcion
     * is declared.
     */
    public CotizacionDto validarRegistroCotizacionesSap(
            RegistroCotizacionSap registroCotizacionSap)
        throws ValidacionRegistroCotizacionSapExcepcion;
}
