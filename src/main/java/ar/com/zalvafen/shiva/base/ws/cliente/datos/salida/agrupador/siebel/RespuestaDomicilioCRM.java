/*
 * Holds a client's address as eleven independent strings, from city and street codes through
 * building, staircase, floor and door to the postal code. Nothing is parsed or checked, so even
 * numeric-looking parts stay text and may be null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel;

import java.io.Serializable;

/**
 * Domicilio de un cliente informado por Siebel.
 */
public class RespuestaDomicilioCRM implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Codes and descriptions sit side by side, such as the city code next to the locality name and
	 * the street code next to the street name, with no lookup tying them together.
	 */
	private String codigoCiudad;
	private String descLocalidad;
	private String descProvincia;
	private String codigoCalle;
	private String nombreCalle;
	/**
	 * The street number is a string, so non-numeric values are kept verbatim, and it must be
	 * parsed before any arithmetic or numeric sorting.
	 */
	private String altura;
	private String nombreEdificio;
	private String escalera;
	private String piso;
	private String puerta;
	private String codigoPostal;

	public String getCodigoCiudad() {
		return codigoCiudad;
	}

	public void setCodigoCiudad(String codigoCiudad) {
		this.codigoCiudad = codigoCiudad;
	}

	public String getDescLocalidad() {
		return descLocalidad;
	}

	public void setDescLocalidad(String descLocalidad) {
		this.descLocalidad = descLocalidad;
	}

	public String getDescProvincia() {
		return descProvincia;
	}

	public void setDescProvincia(String descProvincia) {
		this.descProvincia = descProvincia;
	}

	public String getCodigoCalle() {
		return codigoCalle;
	}

	public void setCodigoCalle(String codigoCalle) {
		this.codigoCalle = codigoCalle;
	}

	public String getNombreCalle() {
		return nombreCalle;
	}

	public void setNombreCalle(String nombreCalle) {
		this.nombreCalle = nombreCalle;
	}

	public String getAltura() {
		return altura;
	}

	public void setAltura(String altura) {
		this.altura = altura;
	}

	public String getNombreEdificio() {
		return nombreEdificio;
	}

	public void setNombreEdificio(String nombreEdificio) {
		this.nombreEdificio = nombreEdificio;
	}

	public String getEscalera() {
		return escalera;
	}

	public void setEscalera(String escalera) {
		this.escalera = escalera;
	}

	public String getPiso() {
		return piso;
	}

	public void setPiso(String piso) {
		this.piso = piso;
	}

	public String getPuerta() {
		return puerta;
	}

	public void setPuerta(String puerta) {
		this.puerta = puerta;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}
}
