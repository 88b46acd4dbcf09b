/*
 * Declares quotation operations: processing the content of a SAP quotation file, listing stored
 * quotation parameters by filter, and creating one from a DTO.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.CotizacionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.CotizacionFiltro;

import java.io.File;
import java.util.List;

/**
 * Interface del servicio de Cotizacion
 * 
 */
public interface ICotizacionServicio {   
    /**
     * Receives the File itself and declares only NegocioExcepcion, unlike the batch interface's
     * missing-file exception.
     */
    int procesarContenidoArchivoCotizacionesSap(File archivoCotizacionesSap)
        throws NegocioExcepcion;
    
    List<ShvParamCotizacion> listar(CotizacionFiltro cotizacionFiltro) throws NegocioExcepcion;
    
    ShvParamCotizacion crear(CotizacionDto cotizacionDto) throws NegocioExcepcion;
}
