/*
 * Carries a client's data as thirteen String properties, each with a getter and setter that only
 * read or assign it. There is no parsing or validation, so every value is returned exactly as it
 * was set and is null until then.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de cliente.
 */
public class ClienteDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * This field and idClienteLegadoString at the end are both Strings, and neither setter updates
	 * the other. A caller that fills only one leaves the other null.
	 */
	private String idClienteLegado;
	private String razonSocial;
	/**
	 * Stored as free text with no format check, so "20-12345678-9" and "20123456789" are distinct
	 * values here.
	 */
	private String cuit;
	/**
	 * Held as a single String rather than a collection. Any grouping of several companies must be
	 * encoded and split by the code that sets and reads it.
	 */
	private String empresasAsociadas;
	private String origen;
	private String codigoHolding;
	private String descripcionHolding;
	private String agenciaNegocio;
	private String descripcionAgenciaNegocio;
	private String segmentoAgencia;
	private String idClientePerfil;
	private String idProvincia;
	private String idClienteLegadoString;

	public String getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(String idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getEmpresasAsociadas() {
		return empresasAsociadas;
	}

	public void setEmpresasAsociadas(String empresasAsociadas) {
		this.empresasAsociadas = empresasAsociadas;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getCodigoHolding() {
		return codigoHolding;
	}

	public void setCodigoHolding(String codigoHolding) {
		this.codigoHolding = codigoHolding;
	}

	public String getDescripcionHolding() {
		return descripcionHolding;
	}

	public void setDescripcionHolding(String descripcionHolding) {
		this.descripcionHolding = descripcionHolding;
	}

	public String getAgenciaNegocio() {
		return agenciaNegocio;
	}

	public void setAgenciaNegocio(String agenciaNegocio) {
		this.agenciaNegocio = agenciaNegocio;
	}

	public String getDescripcionAgenciaNegocio() {
		return descripcionAgenciaNegocio;
	}

	public void setDescripcionAgenciaNegocio(String descripcionAgenciaNegocio) {
		this.descripcionAgenciaNegocio = descripcionAgenciaNegocio;
	}

	public String getSegmentoAgencia() {
		return segmentoAgencia;
	}

	public void setSegmentoAgencia(String segmentoAgencia) {
		this.segmentoAgencia = segmentoAgencia;
	}

	public String getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(String idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getIdClienteLegadoString() {
		return idClienteLegadoString;
	}

	public void setIdClienteLegadoString(String idClienteLegadoString) {
		this.idClienteLegadoString = idClienteLegadoString;
	}
}
