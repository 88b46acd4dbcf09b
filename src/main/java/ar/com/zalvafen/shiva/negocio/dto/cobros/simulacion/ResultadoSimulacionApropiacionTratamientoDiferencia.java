package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

/**
 * Resultado de simulación de la apropiación de un tratamiento de diferencia.
 * Usado en: Cobros
 */
public class ResultadoSimulacionApropiacionTratamientoDiferencia extends ResultadoSimulacion {

	/**
	 * Identificador del Tratamiento de Diferencia
	 */
	private Integer idTratamientoDiferencia;

	/**
	 * Valor para la clave Ordenada con uso para buscar las respuestas emitidas por
	 * el cobrador
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// The key is the bare id with no prefix, so 7 gives "7". If idTratamientoDiferencia was
		// never set, this throws NullPointerException.
		return this.idTratamientoDiferencia.toString();
	}

	/**
	 * Get de idTratamientoDiferencia
	 * @return
	 */
	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	/**
	 * Set de idTratamientoDiferencia
	 * @param idTratamientoDiferencia
	 */
	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}
	
}
