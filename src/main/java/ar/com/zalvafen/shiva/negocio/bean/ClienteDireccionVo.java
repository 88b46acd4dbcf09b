/*
 * Groups a client's legal name, identifiers and postal address parts into one serializable bean,
 * with a plain getter and setter for each field and no logic of its own. Every address part is
 * kept as a String, including street number, floor and postal code, so values that are not numbers
 * pass through unchanged. Only the legal client id is a Long. CobroCompensacionPdfCap holds one of
 * these and reads its street, number, floor, door, province and locality to build printable
 * address lines.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import java.io.Serializable;

/**
 * Clase destinada como agrupador de los datos de direccion
 * asociados a un cliente.
 */

public class ClienteDireccionVo implements Serializable {

  	/**
  	 * Changing this value makes instances serialized under the old value fail to deserialize.
  	 */
  	private static final long serialVersionUID = 20170120L;
  	/**
  	 * The field name starts with a capital letter, so its setter assigns it without this: the
  	 * lowercase parameter does not shadow the field.
  	 */
  	private String RazonSocial;
  	private Long idClienteLegal;
  	private String idProveedor;
	private String cuit;
	private String codigoCiudad;
	private String descProvincia;
	private String descLocalidad;
	private String codigoCalle;
	private String nombreCalle;
	/**
	 * Kept as text so that a missing or non-numeric street number can be stored;
	 * CobroCompensacionPdfCap prints S/N in its place when it is blank.
	 */
	private String altura;
	private String nombreEdificio;
	private String escalera;
	private String piso;
	private String puerta;
	private String codigoPostal;

	public String getRazonSocial() {
		return RazonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		RazonSocial = razonSocial;
	}

	public Long getIdClienteLegal() {
		return idClienteLegal;
	}

	public void setIdClienteLegal(Long idClienteLegal) {
		this.idClienteLegal = idClienteLegal;
	}

	public String getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(String idProveedor) {
		this.idProveedor = idProveedor;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getCodigoCiudad() {
		return codigoCiudad;
	}

	public void setCodigoCiudad(String codigoCiudad) {
		this.codigoCiudad = codigoCiudad;
	}

	public String getDescProvincia() {
		return descProvincia;
	}

	public void setDescProvincia(String descProvincia) {
		this.descProvincia = descProvincia;
	}

	public String getDescLocalidad() {
		return descLocalidad;
	}

	public void setDescLocalidad(String descLocalidad) {
		this.descLocalidad = descLocalidad;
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
