/*
 * Response to a Calipso operation confirmation: the id of the confirmed operation and the Calipso
 * Resultado of the call, added to whatever SalidaWS already carries.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;

import java.math.BigInteger;

/**
 * Respuesta de la confirmacion de una operacion en Calipso.
 */
public class SalidaCalipsoConfirmacionWS extends SalidaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * BigInteger, so the id is not limited to the range of long.
	 */
	private BigInteger idOperacion;
	/**
	 * The Calipso Resultado type, imported from the calipso package, not the Deimos one of the
	 * same name.
	 */
	private Resultado resultadoInvocacion;

	public BigInteger getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(BigInteger idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Resultado getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(Resultado resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}
}
