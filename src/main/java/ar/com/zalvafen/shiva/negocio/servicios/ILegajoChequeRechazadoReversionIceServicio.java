package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;

import java.util.List;

/**
 * Envio a ICE de las reversiones de cobros de cheques rechazados.
 */
public interface ILegajoChequeRechazadoReversionIceServicio {

	public void generarArchivoReversionesIce(String fechaHasta) throws NegocioExcepcion;

	public List<ShvLgjChequeRechazadoDetalleCobro> actualizarEstadoDetalleCobroARevertido(List<ShvLgjChequeRechazadoDetalleCobro> listaShvMasRegistro);

}
