/*
 * Holds one external operation code record as a plain data holder whose only behaviour is field
 * access. It pairs descobro-side and cobro-side identifiers with reference, system, amount and
 * transaction details. Amounts, dates and transaction numbers are all kept as Strings, so any
 * parsing or formatting happens in the code that fills or reads them.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips unknown JSON properties when deserializing this class, so payloads that carry
 * extra fields do not fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CodigoOperacionExternaDto extends DTO {
	
	private static final long serialVersionUID = 1L;
	
	private Long idCobDescobroCodOperExt;
	private String idDescobro;
	private String codigoOperacionExterna;
	private Long idCobCobroCodOperExt;
	private String idCobro;
	private String referencia;
	private String sistema;
	/**
	 * The amount is held as text with no numeric check, and its currency is the separate
	 * monedaImporte field.
	 */
	private String importe;
	private String nroTransaccion;
	private String grupo;
	private String responsableImputacion;
	private String fechaImputacion;
	private String factura;
	private String monedaImporte;
	private String idTransaccion;
	
	public CodigoOperacionExternaDto(){
		
	}
	
	/**
	 * Passes the key to the DTO base constructor and sets none of this class's own fields, so all
	 * of them start as null.
	 */
	public CodigoOperacionExternaDto(Serializable key){
		super(key);
	}
	
	/**
	 * Sets only these seven fields; idCobCobroCodOperExt, idCobro, grupo, responsableImputacion,
	 * fechaImputacion, factura, monedaImporte and idTransaccion stay null until their setters run.
	 * The parameter order differs from the field order, with nroTransaccion before importe and
	 * sistema last, so callers passing positional Strings must match it exactly.
	 */
	public CodigoOperacionExternaDto(Long idCobDescobroCodOperExt, String idDescobro, String codigoOperacionExterna, 
			String referencia, String nroTransaccion, String importe, String sistema){
		this.idCobDescobroCodOperExt = idCobDescobroCodOperExt;
		this.idDescobro = idDescobro;
		this.codigoOperacionExterna = codigoOperacionExterna;
		this.referencia = referencia;
		this.nroTransaccion = nroTransaccion;
		this.importe = importe;
		this.sistema = sistema;
	}

	public Long getIdCobDescobroCodOperExt() {
		return idCobDescobroCodOperExt;
	}

	public void setIdCobDescobroCodOperExt(Long idCobDescobroCodOperExt) {
		this.idCobDescobroCodOperExt = idCobDescobroCodOperExt;
	}

	public String getIdDescobro() {
		return idDescobro;
	}

	public void setIdDescobro(String idDescobro) {
		this.idDescobro = idDescobro;
	}

	public String getCodigoOperacionExterna() {
		return codigoOperacionExterna;
	}

	public void setCodigoOperacionExterna(String codigoOperacionExterna) {
		this.codigoOperacionExterna = codigoOperacionExterna;
	}

	public Long getIdCobCobroCodOperExt() {
		return idCobCobroCodOperExt;
	}

	public void setIdCobCobroCodOperExt(Long idCobCobroCodOperExt) {
		this.idCobCobroCodOperExt = idCobCobroCodOperExt;
	}

	public String getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getNroTransaccion() {
		return nroTransaccion;
	}

	public void setNroTransaccion(String nroTransaccion) {
		this.nroTransaccion = nroTransaccion;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public String getResponsableImputacion() {
		return responsableImputacion;
	}

	public void setResponsableImputacion(String responsableImputacion) {
		this.responsableImputacion = responsableImputacion;
	}

	public String getFechaImputacion() {
		return fechaImputacion;
	}

	public void setFechaImputacion(String fechaImputacion) {
		this.fechaImputacion = fechaImputacion;
	}

	public String getFactura() {
		return factura;
	}

	public void setFactura(String factura) {
		this.factura = factura;
	}

	public String getMonedaImporte() {
		return monedaImporte;
	}

	public void setMonedaImporte(String monedaImporte) {
		this.monedaImporte = monedaImporte;
	}

	public String getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(String idTransaccion) {
		this.idTransaccion = idTransaccion;
	}
	
}
