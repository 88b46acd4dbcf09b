/*
 * Carries one file of a mass operation: its id, the owning OperacionMasivaDto, a processing log,
 * the file name, a record count, a total amount and three dates. Every member is a plain getter or
 * setter with no checks or derived values, so keeping the count, the amount and the dates
 * consistent is left to callers.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.math.BigDecimal;
import java.util.Date;

public class OperacionMasivaArchivoDto extends DTO {

	private static final long serialVersionUID = 1L;

	private Long idOperacionMasivaArchivo;
	/**
	 * The parent object is stored and returned by reference, so changes made through the getter
	 * also show wherever that same parent is held.
	 */
	private OperacionMasivaDto operacionMasivaDto;
	private String logProcesamiento;
	private String nombreArchivo;
	/**
	 * A wrapper type, so null means not set; unboxing it in arithmetic while unset throws
	 * NullPointerException.
	 */
	private Long cantidadRegistros;
	/**
	 * BigDecimal equals also compares scale, so 2.0 and 2.00 are not equal; compareTo returns 0
	 * for them.
	 */
	private BigDecimal importeTotal;

	/**
	 * The three Date fields hold mutable objects by reference; calling setTime on a returned Date
	 * changes this object's value too.
	 */
	private Date fechaDerivacion;
	private Date fechaAutorizacion;
	private Date fechaProceso;

	public Long getIdOperacionMasivaArchivo() {
		return idOperacionMasivaArchivo;
	}

	public void setIdOperacionMasivaArchivo(Long idOperacionMasivaArchivo) {
		this.idOperacionMasivaArchivo = idOperacionMasivaArchivo;
	}

	public String getLogProcesamiento() {
		return logProcesamiento;
	}

	public void setLogProcesamiento(String logProcesamiento) {
		this.logProcesamiento = logProcesamiento;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public Long getCantidadRegistros() {
		return cantidadRegistros;
	}

	public void setCantidadRegistros(Long cantidadRegistros) {
		this.cantidadRegistros = cantidadRegistros;
	}

	public BigDecimal getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(BigDecimal importeTotal) {
		this.importeTotal = importeTotal;
	}

	public OperacionMasivaDto getOperacionMasivaDto() {
		return operacionMasivaDto;
	}

	public void setOperacionMasivaDto(OperacionMasivaDto operacionMasivaDto) {
		this.operacionMasivaDto = operacionMasivaDto;
	}

	public Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	public void setFechaDerivacion(Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	public Date getFechaAutorizacion() {
		return fechaAutorizacion;
	}

	public void setFechaAutorizacion(Date fechaAutorizacion) {
		this.fechaAutorizacion = fechaAutorizacion;
	}

	public Date getFechaProceso() {
		return fechaProceso;
	}

	public void setFechaProceso(Date fechaProceso) {
		this.fechaProceso = fechaProceso;
	}

}
