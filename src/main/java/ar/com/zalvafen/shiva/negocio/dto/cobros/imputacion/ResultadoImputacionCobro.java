/*
 * Records whether imputing one operation succeeded, keyed by operation id and tagged with the
 * number of the thread that handled it.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

/**
 * DTO con resultado de imputacion de operacion
 *
 */
public class ResultadoImputacionCobro{

	private String idOperacion;
	
	/**
	 * Starts as true, so a result counts as successful until setResultado(false) is called.
	 */
	private Boolean resultado = true;
	
	public ResultadoImputacionCobro(int pIdHilo, String pIdOperacion){
		this.idOperacion = pIdOperacion;
		this.numHilo = pIdHilo;
	}
	
	private int numHilo;
	
	public String getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(String pIdOperacion) {
		this.idOperacion = pIdOperacion;
	}

	public Boolean getResultado() {
		return resultado;
	}

	public void setResultado(Boolean pResultado) {
		this.resultado = pResultado;
	}

	public int getNumHilo() {
		return numHilo;
	}
	
}
