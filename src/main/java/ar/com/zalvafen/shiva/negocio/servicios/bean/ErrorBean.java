/*
 * Holds one error as a priority number, an error text and a description. Its fields start at -1
 * and empty strings, so the getters return non-null values until a setter stores null.
 */
package ar.com.zalvafen.shiva.negocio.servicios.bean;

import java.io.Serializable;

public class ErrorBean implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 20180731L;
	/**
	 * -1 is below every priority constant defined below, whose lowest value is 0, so an unassigned
	 * priority stays distinguishable from any of them.
	 */
	private Integer prioridad = -1;
	private String error = "";
	private String descripcionError = "";

	/**
	 * Constructor
	 */
	public ErrorBean() {
		super();
	}

	/**
	 * @return Integer
	 */
	public Integer getPrioridad() {
		return prioridad;
	}

	/**
	 * @param prioridad
	 */
	public void setPrioridad(Integer prioridad) {
		this.prioridad = prioridad;
	}

	/**
	 * @return String
	 */
	public String getError() {
		return error;
	}

	/**
	 * @param error
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * @return String
	 */
	public String getDescripcionError() {
		return descripcionError;
	}

	/**
	 * @param descripcionError
	 */
	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}
	
	/**
	 * The priority values are not unique: obligatoriedad and no vacio share 0, and dominio and
	 * excluido share 3.
	 */
	public static final Integer PRIORIDAD_OBLIGATORIEDAD = 0;
	public static final Integer PRIORIDAD_ERROR_FORMATO = 2;
	public static final Integer PRIORIDAD_ERROR_LONGITUD = 1;
	public static final Integer PRIORIDAD_NO_VACIO = 0;
	public static final Integer PRIORIDAD_DOMINIO = 3;
	public static final Integer PRIORIDAD_EXCLUIDO = 3;
	public static final Integer PRIORIDAD_OPCION = 4;

}
