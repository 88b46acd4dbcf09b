package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

/**
 * DTO con resultado de imputacion de Descobro - Tratamiento de Diferencia
 *
 */
public class ResultadoImputacionDescobroTratamientoDiferencia extends ResultadoImputacion{

	/** The id tratamiento diferencia. */
	private Integer idTratamientoDiferencia;
		
	/**
	 * Gets the id busqueda respuesta cobrador.
	 *
	 * @return the id busqueda respuesta cobrador
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// Throws NullPointerException if idTratamientoDiferencia was never set. The base version
		// returns null instead.
		return this.idTratamientoDiferencia.toString();
	}
	
	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}
	
	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

}
