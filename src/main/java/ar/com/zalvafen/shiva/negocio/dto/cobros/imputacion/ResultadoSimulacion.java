package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO con resultado de simulacion
 *
 */
public class ResultadoSimulacion {

	/** The id operacion. */
	private String idOperacionShiva;
	
	/**
	 * Filled by setIdOperacionShiva or set directly. The two can disagree if both are used.
	 */
	private Long idOperacion;
	
	/** The numero transaccion. */
	private Integer numeroTransaccion;

	/** The lista respuestas invocacion. */
	private List<RespuestaInvocacion> listaRespuestasInvocacion = new ArrayList<RespuestaInvocacion>();
		
	/**
	 * Gets the id busqueda respuesta cobrador.
	 *
	 * @return the id busqueda respuesta cobrador
	 */
	public String getIdBusquedaRespuestaCobrador() {
		// Always null for simulations.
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

	/**
	 * Gets the lista respuestas invocacion.
	 *
	 * @return the lista respuestas invocacion
	 */
	public List<RespuestaInvocacion> getListaRespuestasInvocacion() {
		// Starts as an empty list, not null. The live list is returned, so callers add responses
		// to it directly.
		return listaRespuestasInvocacion;
	}

	/**
	 * Sets the lista respuestas invocacion.
	 *
	 * @param listaRespuestasInvocacion the new lista respuestas invocacion
	 */
	public void setListaRespuestasInvocacion(
			List<RespuestaInvocacion> listaRespuestasInvocacion) {
		this.listaRespuestasInvocacion = listaRespuestasInvocacion;
	}

	public String getIdOperacionShiva() {
		return this.idOperacionShiva;
	}
	
	public void setIdOperacionShiva(String idOperacionShiva) {
		// This is stored before parsing. A null, short (under 9 characters) or non-numeric value
		// throws after this field has changed.
		this.idOperacionShiva = idOperacionShiva;
		
		// Same split as in ResultadoImputacion: characters 0-6 give the operation and index 7 is
		// skipped. For example, "0000123-45" yields 123 and 45.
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
		
}
