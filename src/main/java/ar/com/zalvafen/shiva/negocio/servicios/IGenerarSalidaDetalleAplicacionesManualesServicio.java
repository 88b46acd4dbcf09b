package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

/**
 * Generacion del archivo de salida con el detalle de aplicaciones manuales.
 */
public interface IGenerarSalidaDetalleAplicacionesManualesServicio {

	public void procesarTareaGeneracionSalidaDetalleAplicacionesManuales(String fechaHasta) throws NegocioExcepcion;

}
