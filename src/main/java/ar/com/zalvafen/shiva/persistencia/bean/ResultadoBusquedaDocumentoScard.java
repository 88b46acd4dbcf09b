/*
 * Mutable holder of seven nullable values, each stored and returned unchanged by its accessor
 * pair, with no validation and no derived data.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.util.Date;

/**
 * Datos de un cobro para el documento Scard.
 */
public class ResultadoBusquedaDocumentoScard {

	private String idAnalista;
	/**
	 * The setter keeps the caller's Date object and the getter hands that same object back, so
	 * mutating it on either side changes what this bean holds.
	 */
	private Date fechaUltimaModificacion;
	private Long idOperacionMasiva;
	/**
	 * Enum field that may be null; a switch over it throws NullPointerException when it was never
	 * set.
	 */
	private MonedaEnum monedaOperacion;
	private Long idClienteLegado;
	private String razonSocial;
	/**
	 * Kept as text, so it is compared and returned exactly as set, with no normalization.
	 */
	private String cuit;

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}

	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}

	public Long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(Long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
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
}
