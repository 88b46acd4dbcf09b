/*
 * Response of an agreement query: the agreement found and the call result, both null until set and
 * not checked against each other.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.ResultadoAcuerdo;

public class SalidaCalipsoConsultaAcuerdoWS extends SalidaWS {

	/**
	 * Stays null when nothing is assigned, so callers must check it before use.
	 */
	protected ResultadoAcuerdo acuerdo;
	protected Resultado resultado;

	public SalidaCalipsoConsultaAcuerdoWS() {
		super();
	}

	public ResultadoAcuerdo getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo
	(
			ResultadoAcuerdo acuerdo
	)
	{
		this.acuerdo = acuerdo;
	}

	public Resultado getResultado() {
		return resultado;
	}

	public void setResultado(Resultado resultado) {
		this.resultado = resultado;
	}
}
