package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

/**
 * Resultado de simulación de la apropiación de un medio de pago de usuario.
 * 
 */
public class ResultadoSimulacionApropiacionMedioPagoUsuario extends ResultadoSimulacion {

	/**
	 * Identificador del Medio de Cobro
	 */
	private Integer idMedioPago;

	/**
	 * Valor para la clave Ordenada con uso para buscar las respuestas emitidas por
	 * el cobrador
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// The key is the plain id as text, with no prefix. A null idMedioPago throws
		// NullPointerException here.
		return this.idMedioPago.toString();
	}

	/**
	 * get de IdMedioPago
	 * @return the idMedioPago
	 */
	public Integer getIdMedioPago() {
		return idMedioPago;
	}

	/**
	 * set de IdMedioPago
	 * @param idMedioPago the idMedioPago to set
	 */
	public void setIdMedioPago(Integer idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

}
