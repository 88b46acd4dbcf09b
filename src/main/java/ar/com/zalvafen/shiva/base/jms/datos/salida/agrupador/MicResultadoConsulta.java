/*
 * Holds the outcome of a MIC query as an OK/NOK flag plus an error code and description.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;

/**
 * Resultado de una consulta MIC: OK/NOK, codigo y descripcion del error.
 */
public class MicResultadoConsulta extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as null. The error fields are independent of it and are not cleared when it is set to
	 * OK.
	 */
	private OkNokEnum resultadoConsulta;
	private String codigoError;
	private String descripcionError;

	public OkNokEnum getResultadoConsulta() {
		return resultadoConsulta;
	}

	public void setResultadoConsulta(OkNokEnum resultadoConsulta) {
		this.resultadoConsulta = resultadoConsulta;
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
}
