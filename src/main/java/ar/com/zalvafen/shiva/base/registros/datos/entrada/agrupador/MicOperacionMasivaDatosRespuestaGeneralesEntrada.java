/*
 * Holds one outcome reported for an operation: a result as a TipoResultadoEnum plus an error code
 * and an error text as Strings. The three values are set independently, so nothing here forces an
 * error code to be present or absent for a given result.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;

/**
 * Resultado que MIC informa para el debito, el credito o el reintegro de un registro.
 */
public class MicOperacionMasivaDatosRespuestaGeneralesEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private TipoResultadoEnum resultadoConsulta;
	private String codigoError;
	private String descripcionError;

	public void setResultadoConsulta(TipoResultadoEnum resultadoConsulta) {
		this.resultadoConsulta = resultadoConsulta;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public TipoResultadoEnum getResultadoConsulta() {
		return resultadoConsulta;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}
}
