package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.util.List;

/**
 * Error de validacion de datos ingresados. Lleva el campo (o selector de la vista) donde mostrar
 * el error y la clave del mensaje (leyenda), o listas paralelas de ambos cuando hay varios errores.
 */
public class ValidacionExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	/** Campo del formulario al que se asocia el error (Errors.rejectValue) */
	private String codigoLeyenda;
	/** Clave del mensaje en mensajes.properties */
	private String leyenda;
	/** Selector del elemento de la vista donde se muestra el error */
	private String campoError;
	private List<String> camposError;
	private List<String> codigosLeyenda;

	public ValidacionExcepcion() {
		super();
	}

	public ValidacionExcepcion(String message) {
		super(message);
	}

	public ValidacionExcepcion(String message, Throwable cause) {
		super(message, cause);
	}

	public ValidacionExcepcion(String codigoLeyenda, String leyenda) {
		super(leyenda);
		this.codigoLeyenda = codigoLeyenda;
		this.leyenda = leyenda;
	}

	public ValidacionExcepcion(String codigoLeyenda, String leyenda, String campoError) {
		this(codigoLeyenda, leyenda);
		this.campoError = campoError;
	}

	/**
	 * Varios errores a la vez: camposError.get(i) corresponde a codigosLeyenda.get(i).
	 */
	public ValidacionExcepcion(List<String> camposError, List<String> codigosLeyenda) {
		super(String.valueOf(codigosLeyenda));
		this.camposError = camposError;
		this.codigosLeyenda = codigosLeyenda;
	}

	public String getCodigoLeyenda() {
		return codigoLeyenda;
	}

	public String getLeyenda() {
		return leyenda;
	}

	public String getCampoError() {
		return campoError;
	}

	public List<String> getCamposError() {
		return camposError;
	}

	public List<String> getCodigosLeyenda() {
		return codigosLeyenda;
	}
}
