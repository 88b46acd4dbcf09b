/*
 * Carries one client record returned by a client lookup: legacy and grouping client codes, the
 * grouping client's business name, tax id, holding, business agency and its segment, province id
 * and a nested address. All scalar values are strings stored as received, and the address is a
 * separate RespuestaDomicilioCRM object kept by reference. No field is validated or derived from
 * another. Keeping the data consistent, such as the province id here against the address's
 * province description, is up to whoever fills the object.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel;

import java.io.Serializable;

/**
 * Cliente informado por la consulta de clientes de Siebel.
 */
public class RespuestaClienteCRM implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigoClienteLegado;
	private String codigoClienteAgrupador;
	private String razonSocialClienteAgrupador;
	/**
	 * Kept as a string, so any leading zeros or separators in the tax id survive as received; no
	 * format is checked.
	 */
	private String cuit;
	/**
	 * Holding number and holding name are independent strings, so one can be set without the
	 * other.
	 */
	private String numeroHolding;
	private String nombreHolding;
	private String agenciaNegocio;
	private String descripcionAgenciaNegocio;
	private String segmentoAgencia;
	private String idProvincia;
	/**
	 * Null until setDomicilio is called, so readers must check it before reaching into the
	 * address.
	 */
	private RespuestaDomicilioCRM domicilio;

	public String getCodigoClienteLegado() {
		return codigoClienteLegado;
	}

	public void setCodigoClienteLegado(String codigoClienteLegado) {
		this.codigoClienteLegado = codigoClienteLegado;
	}

	public String getCodigoClienteAgrupador() {
		return codigoClienteAgrupador;
	}

	public void setCodigoClienteAgrupador(String codigoClienteAgrupador) {
		this.codigoClienteAgrupador = codigoClienteAgrupador;
	}

	public String getRazonSocialClienteAgrupador() {
		return razonSocialClienteAgrupador;
	}

	public void setRazonSocialClienteAgrupador(String razonSocialClienteAgrupador) {
		this.razonSocialClienteAgrupador = razonSocialClienteAgrupador;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public String getNumeroHolding() {
		return numeroHolding;
	}

	public void setNumeroHolding(String numeroHolding) {
		this.numeroHolding = numeroHolding;
	}

	public String getNombreHolding() {
		return nombreHolding;
	}

	public void setNombreHolding(String nombreHolding) {
		this.nombreHolding = nombreHolding;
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

	public String getIdProvincia() {
		return idProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public RespuestaDomicilioCRM getDomicilio() {
		return domicilio;
	}

	public void setDomicilio(RespuestaDomicilioCRM domicilio) {
		this.domicilio = domicilio;
	}
}
