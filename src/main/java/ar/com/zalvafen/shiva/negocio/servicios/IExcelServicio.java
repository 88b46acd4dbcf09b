package ar.com.zalvafen.shiva.negocio.servicios;

/**
 * Exportacion a Excel del detalle de un cobro.
 */
public interface IExcelServicio {
}
