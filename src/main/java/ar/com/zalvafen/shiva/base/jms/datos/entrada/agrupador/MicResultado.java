/*
 * Outcome of a MIC call: a result enum plus an error code and description, with a one-line
 * toString.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;

/**
 * Resultado de una invocacion a MIC: resultado, codigo y descripcion del error.
 */
public class MicResultado extends JMS {

	private static final long serialVersionUID = 1L;

	private TipoResultadoEnum resultadoInvocacion;
	private String codigoError;
	private String descripcionError;

	public TipoResultadoEnum getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(TipoResultadoEnum resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	@Override
	public String toString() {
		// String concatenation prints null fields as "null". With codigoError "E1" and no
		// description, the tail reads "[codigoError:E1],[descripcionError:null]". The enum is
		// printed by its own toString().
		return "[resultadoInvocacion:" + resultadoInvocacion + "],[codigoError:" + codigoError + "],[descripcionError:" + descripcionError + "]";
	}
}
