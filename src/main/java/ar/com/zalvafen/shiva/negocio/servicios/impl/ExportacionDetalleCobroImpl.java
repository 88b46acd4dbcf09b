package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.negocio.servicios.IExcelBusquedaCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IExcelServicio;

/**
 * Servicio de exportacion a Excel de cobros (detalle y busqueda).
 */
public class ExportacionDetalleCobroImpl implements IExcelServicio, IExcelBusquedaCobroServicio {
}
