package ar.com.zalvafen.shiva.negocio.servicios;

/**
 * Exportacion a Excel del resultado de la busqueda de cobros.
 */
public interface IExcelBusquedaCobroServicio {
}
