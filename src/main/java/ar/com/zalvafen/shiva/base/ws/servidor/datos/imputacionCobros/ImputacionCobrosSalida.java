/*
 * Pairs a PlanillaMovika with a ResultadoProcesamiento so both travel together as one serializable
 * result of a collection imputation. Neither value is checked, so either may be null.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;

import java.io.Serializable;

public class ImputacionCobrosSalida implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Both fields must hold serializable objects at runtime. Otherwise, Java serialization of this
	 * object throws NotSerializableException.
	 */
	private PlanillaMovika planillaMovika;
	
	private ResultadoProcesamiento resultadoProcesamiento;

	/**
	 * @return the planillaMovika
	 */
	public PlanillaMovika getPlanillaMovika() {
		return planillaMovika;
	}

	/**
	 * @param planillaMovika the planillaMovika to set
	 */
	public void setPlanillaMovika(PlanillaMovika planillaMovika) {
		this.planillaMovika = planillaMovika;
	}

	/**
	 * @return the resultadoProcesamiento
	 */
	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	/**
	 * @param resultadoProcesamiento the resultadoProcesamiento to set
	 */
	public void setResultadoProcesamiento(
			ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}
}
