/*
 * Holds one field's name, field type, data type, validation, order and length, and offers only
 * setters, with no getters in this class.
 */
package ar.com.zalvafen.shiva.negocio.servicios.bean;


import java.math.BigDecimal;

/**
 * Tipo de campo, tipo de dato y validacion configurados para un campo.
 */
public class ConfReglaCampoValidacionBean implements Bean {

	private static final long serialVersionUID = 1L;

	private String nombre;
	private String tipoCampo;
	private String tipoDeDato;
	private String validacion;
	/**
	 * Order is a BigDecimal, so 1 and 1.0 are not equal under equals; compare them with compareTo.
	 */
	private BigDecimal orden;
	private Long longitud;

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setTipoCampo(String tipoCampo) {
		this.tipoCampo = tipoCampo;
	}

	public void setTipoDeDato(String tipoDeDato) {
		this.tipoDeDato = tipoDeDato;
	}

	public void setValidacion(String validacion) {
		this.validacion = validacion;
	}

	public void setOrden(BigDecimal orden) {
		this.orden = orden;
	}

	public void setLongitud(Long longitud) {
		this.longitud = longitud;
	}
}
