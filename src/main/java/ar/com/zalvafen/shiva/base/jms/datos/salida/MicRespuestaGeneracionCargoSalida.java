/*
 * Reply to a MIC charge-generation request: a text operation id, a MicResultado and the
 * generated-interest detail. Both nested objects are created with the reply, so their getters
 * return non-null until a setter replaces them.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicResultado;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDetalleInteresesGenerados;

/**
 * Respuesta de MIC a una generacion de cargo: resultado e intereses calculados.
 */
public class MicRespuestaGeneracionCargoSalida extends JMS {

	private static final long serialVersionUID = 1L;

	private String idOperacionTransaccion;
	private MicResultado resultado = new MicResultado();
	/**
	 * Built in advance, so a reply whose detail was never set still returns an object here, with
	 * its amount null.
	 */
	private MicDetalleInteresesGenerados detalleInteresesGenerados = new MicDetalleInteresesGenerados();

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public MicResultado getResultado() {
		return resultado;
	}

	public void setResultado(MicResultado resultado) {
		this.resultado = resultado;
	}

	public MicDetalleInteresesGenerados getDetalleInteresesGenerados() {
		return detalleInteresesGenerados;
	}

	public void setDetalleInteresesGenerados(MicDetalleInteresesGenerados detalleInteresesGenerados) {
		this.detalleInteresesGenerados = detalleInteresesGenerados;
	}
}
