package ar.com.zalvafen.shiva.negocio.dto.cobros.imputacion;

import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

/**
 * DTO con el resultado de una invocacion
 */
public class RespuestaInvocacion{

	/** The resultado. */
	private TipoResultadoEnum resultado;
	
	/** The codigo error. */
	private String codigoError;
	
	/** The descripcion error. */
	private StringBuffer descripcionError = new StringBuffer();
	
	/**
	 * Instancia un nuevo respuesta invocacion.
	 */
	public RespuestaInvocacion(){}
	
	/**
	 * Instancia un nuevo respuesta invocacion.
	 *
	 * @param resultado
	 * @param codigoError
	 * @param descripcionError
	 */
	public RespuestaInvocacion(TipoResultadoEnum resultado,String codigoError,String descripcionError){

		this.resultado = resultado;
		this.codigoError = codigoError;
		
		// A null description keeps the empty buffer from the field initializer, so both
		// constructors leave descripcionError non-null. Only the setter can store null.
		if ( !Validaciones.isObjectNull(descripcionError) ){
			this.descripcionError = new StringBuffer (descripcionError);
		}
	}
	
	/**
	 * Devuelve el resultado, el codigo y la descripcion del error como texto.
	 *
	 * @return el texto de la respuesta
	 */
	@Override
	public String toString(){
		// A null resultado or codigoError prints as "null". An empty description prints nothing
		// after the colon.
		String str = "[resultadoInvocacion:"+resultado+"]"
				+"[codigoError:"+codigoError+"]"
				+"[descripcionError:"+descripcionError+"]";
		
		return str;
	}	
	
	
	public TipoResultadoEnum getResultado() {
		return resultado;
	}

	public void setResultado(TipoResultadoEnum resultado) {
		this.resultado = resultado;
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	/**
	 * Returns the held buffer itself, so appending to it changes this response.
	 */
	public StringBuffer getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(StringBuffer descripcionError) {
		this.descripcionError = descripcionError;
	}



}
