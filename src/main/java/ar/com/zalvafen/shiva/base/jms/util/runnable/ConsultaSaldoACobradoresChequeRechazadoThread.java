package ar.com.zalvafen.shiva.base.jms.util.runnable;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvLgjChequeRechazadoDetalleDocumentoSimplificado;

/**
 * Hilo que actualiza, con la consulta a su cobrador (MIC o Calipso), el saldo de un documento
 * asociado a un legajo de cheque rechazado.
 */
public class ConsultaSaldoACobradoresChequeRechazadoThread extends Thread {

	private final ShvLgjChequeRechazadoDetalleDocumentoSimplificado documento;
	private final ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio;

	public ConsultaSaldoACobradoresChequeRechazadoThread(ShvLgjChequeRechazadoDetalleDocumentoSimplificado documento,
			ILegajoChequeRechazadoServicio legajoChequeRechazadoServicio) {
		this.documento = documento;
		this.legajoChequeRechazadoServicio = legajoChequeRechazadoServicio;
	}

	@Override
	public void run() {
		try {
			legajoChequeRechazadoServicio.obtenerDetDocumentoActualizado(documento, this);
		} catch (NegocioExcepcion e) {
			Traza.error(getClass(), "Error al consultar el saldo del documento del legajo: " + e.getMessage(), e);
		}
	}
}
