package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

/**
 * DTO con resultado de imputacion de Descobro - Medio Pago - USUARIO
 *
 */
public class ResultadoImputacionDescobroMedioPagoUsuario extends ResultadoImputacionDescobroMedioPago{

	/** The id medio pago. */
	private Integer idMedioPago;

	/**
	 * Gets the id busqueda respuesta cobrador.
	 *
	 * @return the id busqueda respuesta cobrador
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// Throws NullPointerException if idMedioPago was never set. The base class returns null
		// instead.
		return this.idMedioPago.toString();
	}
	
	public Integer getIdMedioPago() {
		return idMedioPago;
	}
	
	public void setIdMedioPago(Integer idMedioPago) {
		this.idMedioPago = idMedioPago;
	}
	
	
}
