/*
 * Holds one result row of a search as a mutable bean that extends VistaSoporteResultadoBusqueda,
 * with one public getter and setter per field. Every setter assigns its argument straight to the
 * field with no check or conversion, and every getter returns the stored value, so any field reads
 * null until its setter runs. Dates are kept as ready-made Strings rather than date types, and the
 * amount is a BigDecimal whose currency lives only in a separate String. The external operation
 * codes are held both as a list and as a single String, and nothing here keeps the two in step.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;

import java.math.BigDecimal;
import java.util.List;

public class VistaSoporteResultadoBusquedaDescobro extends VistaSoporteResultadoBusqueda {
	/**
	 * idEmpresa and idSegmento are Strings, unlike the Long ids below, so equality on them is text
	 * equality.
	 */
	private String idEmpresa;
	private String idSegmento;
	/**
	 * The ids are boxed Long rather than long so a row can leave any of them null; unboxing a null
	 * one into a long throws NullPointerException.
	 */
	private Long idCobro;
	private Long idCobroPadre;
	private Long idOperacionCobro;
	private Long idReversion;
	private Long idReversionPadre;
	private Long idOperacionReversion;
	private Long idMotivo;
	private String cliente;
	private String estado;
	private String subEstado;
	/**
	 * All date fields are Strings, so sorting by them gives text order, which matches date order
	 * only if their stored format happens to make the two agree.
	 */
	private String fechaUltimoEstado;
	private String analista;
	private String copropietario;
	private String analistaTeamComercial;
	/**
	 * Exact decimal amount; an amount read without monedaImporte carries no currency, so totals
	 * across rows need that field checked too.
	 */
	private BigDecimal importeTotal;
	private String fechaAlta;
	private String fechaDerivacion;
	private String fechaReversion;
	private String descripcionMotivo;
	private String observacion;
	private String monedaImporte;
	/**
	 * The list and the single String below are independent fields; setting one never changes the
	 * other.
	 */
	private List<CodigoOperacionExternaDto> codigosOperacionExterna;
	private String codigoOperacionExterna;
	private String tipoCobro;
	
	public String getIdEmpresa() {
		return idEmpresa;
	}
	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
	public String getIdSegmento() {
		return idSegmento;
	}
	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}
	public Long getIdCobro() {
		return idCobro;
	}
	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}
	public Long getIdCobroPadre() {
		return idCobroPadre;
	}
	public void setIdCobroPadre(Long idCobroPadre) {
		this.idCobroPadre = idCobroPadre;
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getSubEstado() {
		return subEstado;
	}
	public void setSubEstado(String subEstado) {
		this.subEstado = subEstado;
	}
	public String getFechaUltimoEstado() {
		return fechaUltimoEstado;
	}
	public void setFechaUltimoEstado(String fechaUltimoEstado) {
		this.fechaUltimoEstado = fechaUltimoEstado;
	}
	public String getAnalista() {
		return analista;
	}
	public void setAnalista(String analista) {
		this.analista = analista;
	}
	public String getCopropietario() {
		return copropietario;
	}
	public void setCopropietario(String copropietario) {
		this.copropietario = copropietario;
	}
	public BigDecimal getImporteTotal() {
		return importeTotal;
	}
	/**
	 * Stored as given with no scale or rounding applied, so 10.5 and 10.50 stay distinct under
	 * BigDecimal.equals even though compareTo returns 0.
	 */
	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}
	public String getFechaAlta() {
		return fechaAlta;
	}
	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
	public String getFechaDerivacion() {
		return fechaDerivacion;
	}
	public void setFechaDerivacion(String fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}
	public Long getIdOperacionCobro() {
		return idOperacionCobro;
	}
	public void setIdOperacionCobro(Long idOperacionCobro) {
		this.idOperacionCobro = idOperacionCobro;
	}
	public Long getIdReversion() {
		return idReversion;
	}
	public void setIdReversion(Long idReversion) {
		this.idReversion = idReversion;
	}
	public String getFechaReversion() {
		return fechaReversion;
	}
	public void setFechaReversion(String fechaReversion) {
		this.fechaReversion = fechaReversion;
	}
	public String getAnalistaTeamComercial() {
		return analistaTeamComercial;
	}
	public void setAnalistaTeamComercial(String analistaTeamComercial) {
		this.analistaTeamComercial = analistaTeamComercial;
	}
	public String getDescripcionMotivo() {
		return descripcionMotivo;
	}
	public void setDescripcionMotivo(String descripcionMotivo) {
		this.descripcionMotivo = descripcionMotivo;
	}
	public Long getIdReversionPadre() {
		return idReversionPadre;
	}
	public void setIdReversionPadre(Long idReversionPadre) {
		this.idReversionPadre = idReversionPadre;
	}
	public String getObservacion() {
		return observacion;
	}
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
	public Long getIdOperacionReversion() {
		return idOperacionReversion;
	}
	public void setIdOperacionReversion(Long idOperacionReversion) {
		this.idOperacionReversion = idOperacionReversion;
	}
	public Long getIdMotivo() {
		return idMotivo;
	}
	public void setIdMotivo(Long idMotivo) {
		this.idMotivo = idMotivo;
	}
	public String getMonedaImporte() {
		return monedaImporte;
	}
	public void setMonedaImporte(String monedaImporte) {
		this.monedaImporte = monedaImporte;
	}
	/**
	 * Returns the stored list reference itself, so a caller that adds or removes entries through
	 * it changes this bean's list.
	 */
	public List<CodigoOperacionExternaDto> getCodigosOperacionExterna() {
		return codigosOperacionExterna;
	}
	/**
	 * Keeps the caller's list reference without copying, and null is accepted; later changes the
	 * caller makes to that list show up here.
	 */
	public void setCodigosOperacionExterna(List<CodigoOperacionExternaDto> codigosOperacionExterna) {
		this.codigosOperacionExterna = codigosOperacionExterna;
	}
	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}
	/**
	 * Replaces only the String form; the list held in codigosOperacionExterna keeps whatever it
	 * had.
	 */
	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}
	public String getTipoCobro() {
		return tipoCobro;
	}
	public void setTipoCobro(String tipoCobro) {
		this.tipoCobro = tipoCobro;
	}	
}
