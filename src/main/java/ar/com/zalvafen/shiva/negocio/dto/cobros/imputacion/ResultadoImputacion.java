package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

/**
 * DTO con resultado de operacion
 *
 */
public class ResultadoImputacion {

	/** The id operacion. */
	private String idOperacionShiva;

	/**
	 * Filled by setIdOperacionShiva or set directly. The two can disagree if both are used.
	 */
	private Long idOperacion;
	
	/** The numero transaccion. */
	private Integer numeroTransaccion;
	
	/** The respuesta invocacion. */
	private RespuestaInvocacion respuestaInvocacion = new RespuestaInvocacion();

	/**
	 * Gets the id busqueda respuesta cobrador.
	 *
	 * @return the id busqueda respuesta cobrador
	 */
	public String getIdBusquedaRespuestaCobrador() {
		// Always null here. Subclasses override it to return their own search key.
		return null;
	}

	/**
	 * Gets the id operacion.
	 *
	 * @return the id operacion
	 */
	public Long getIdOperacion() {
		return this.idOperacion;
	}

	/**
	 * Gets the numero transaccion.
	 *
	 * @return the numero transaccion
	 */
	public Integer getNumeroTransaccion() {
		return this.numeroTransaccion;
	}

	public String getIdOperacionShiva() {
		return idOperacionShiva;
	}

	public void setIdOperacionShiva(String idOperacionShiva) {
				
		// This is stored before parsing. If the text is null, shorter than 9 characters or not
		// numeric, the exception leaves this field updated but idOperacion and numeroTransaccion
		// unchanged.
		this.idOperacionShiva = idOperacionShiva;
		
		// Characters 0-6 give the operation and index 7 is skipped. Everything after index 7 gives
		// the transaction. For example, "0000123-45" yields idOperacion 123 and numeroTransaccion
		// 45.
		String CadenaNumeroOperacion = idOperacionShiva.substring(0,7);
		String CadenaNumeroTransaccion = idOperacionShiva.substring(8);
		
		this.idOperacion = new Long(CadenaNumeroOperacion);
		this.numeroTransaccion = new Integer(CadenaNumeroTransaccion);
		
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	/**
	 * Gets the respuesta invocacion.
	 *
	 * @return the respuesta invocacion
	 */
	public RespuestaInvocacion getRespuestaInvocacion() {
		return respuestaInvocacion;
	}

	/**
	 * Sets the respuesta invocacion.
	 *
	 * @param respuestaInvocacion the new respuesta invocacion
	 */
	public void setRespuestaInvocacion(RespuestaInvocacion respuestaInvocacion) {
		this.respuestaInvocacion = respuestaInvocacion;
	}
	
	
	
}
