/*
 * Reply to a MIC uncollect request: a text operation id and a MicResultado that exists from
 * construction, so getResultado() is non-null unless setResultado(null) is called.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicResultado;

/**
 * Respuesta de MIC a un descobro: resultado de la invocacion.
 */
public class MicRespuestaDescobroSalida extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Text here, while MicDescobroEntrada carries its ids as Long.
	 */
	private String idOperacionTransaccion;
	private MicResultado resultado = new MicResultado();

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
}
