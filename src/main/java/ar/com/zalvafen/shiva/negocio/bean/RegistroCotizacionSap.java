package ar.com.zalvafen.shiva.negocio.bean;

/**
 * Clase que representa un registro de cotizacion del sap.
 */
public class RegistroCotizacionSap {
	
	private Long numeroRegistro; //el número de registro
	private String contenidoRegistro; //es un texto plano con los campos
	
	public Long getNumeroRegistro() {
		return numeroRegistro;
	}
	public void setNumeroRegistro(Long numeroRegistro) {
		this.numeroRegistro = numeroRegistro;
	}
	/**
	 * This text is never split into fields here. numeroRegistro stays null until it is set.
	 */
	public String getContenidoRegistro() {
		return contenidoRegistro;
	}
	public void setContenidoRegistro(String contenidoRegistro) {
		this.contenidoRegistro = contenidoRegistro;
	}
}
