package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase base para el resultado de una simulación.
 * Usado en: Cobros
 */
public class ResultadoSimulacion {
	
	/** The id operacion shiva. */
	private String idOperacionShiva;

	/** The id operacion. */
	private Long idOperacion;
	

	/** The numero transaccion. */
	private Integer numeroTransaccion;
	
	/** The numero transaccion ficticio. */
	private Integer numeroTransaccionFicticio;
	
	/**
	 * Lista de respuestas recibidas por cada invocacion
	 */
	private List<RespuestaInvocacion> listaRespuestasInvocacion = new ArrayList<RespuestaInvocacion>();

	/**
	 * Get de IdBusquedaRespuestaCobrador
	 * @return
	 */
	public String getIdBusquedaRespuestaCobrador(){
		
		// The default search key is null. Subclasses that need a key override this method, and the
		// rest inherit null.
		return null;
		
	}
	
	/**
	 * Get de idOperacion
	 * @return
	 */
	public Long getIdOperacion() {
		return idOperacion;
	}


	/**
	 * Get de NumeroTransaccion
	 * @return
	 */
	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	

	/**
	 * Get de ListaRespuestasInvocacion
	 * @return
	 */
	public List<RespuestaInvocacion> getListaRespuestasInvocacion() {
		return listaRespuestasInvocacion;
	}

	/**
	 * Set de ListaRespuestasInvocacion.
	 *
	 * @param listaRespuestasInvocacion the new lista respuestas invocacion
	 */
	public void setListaRespuestasInvocacion(List<RespuestaInvocacion> listaRespuestasInvocacion) {
		// Replaces the list reference. Passing null makes the getter return null instead of the
		// initial empty list.
		this.listaRespuestasInvocacion = listaRespuestasInvocacion;
	}
	
	/**
	 * Get de IdOperacionShiva.
	 *
	 * @return idOperacionShiva
	 */
	public String getIdOperacionShiva() {
		return idOperacionShiva;
	}

	/**
	 * Set de IdOperacionShiva; además obtiene de él el id de operación
	 * y el número de transacción.
	 *
	 * @param idOperacionShiva the new id operacion shiva
	 */
	public void setIdOperacionShiva(String idOperacionShiva) {
		this.idOperacionShiva = idOperacionShiva;
		
		// Expects at least 8 characters. The first 7 are the operation number, the character at
		// index 7 is skipped, and the rest is the transaction number. For example, "1234567-12"
		// gives idOperacion 1234567 and numeroTransaccion 12.
		String cadenaNumeroOperacion = idOperacionShiva.substring(0,7);
		String cadenaNumeroTransaccion = idOperacionShiva.substring(8);
		 
		// Overwrites any idOperacion and numeroTransaccion set earlier. A null string throws
		// NullPointerException, a shorter string throws StringIndexOutOfBoundsException, and
		// non-numeric parts throw NumberFormatException.
		idOperacion = new Long(cadenaNumeroOperacion);
		numeroTransaccion = new Integer(cadenaNumeroTransaccion);
	}

	/**
	 * Set de IdOperacion.
	 *
	 * @param idOperacion the new id operacion
	 */
	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	/**
	 * Set de NumeroTransaccion.
	 *
	 * @param numeroTransaccion the new numero transaccion
	 */
	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	/**
	 * Gets the numero transaccion ficticio.
	 *
	 * @return the numeroTransaccionFicticio
	 */
	public Integer getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	/**
	 * Sets the numero transaccion ficticio.
	 *
	 * @param numeroTransaccionFicticio the numeroTransaccionFicticio to set
	 */
	public void setNumeroTransaccionFicticio(Integer numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}
	 
		
	
}
