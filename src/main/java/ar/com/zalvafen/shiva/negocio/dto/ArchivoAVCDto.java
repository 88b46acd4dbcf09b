/*
 * Holds the outcome of processing one file: its name, description, raw bytes and agreement number,
 * who processed it and when, a processing log, and counters for processed, reconciled, suggested,
 * unreconciled and cancelled records. Besides plain accessors, it offers two display helpers that
 * turn the log and the date into short strings. The date helper hands its formatting to
 * Utilidad.formatDateAndTimeFull.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.utils.Utilidad;

import java.util.Date;

public class ArchivoAVCDto extends DTO {
	private static final long serialVersionUID = 1L;
	
	private String nombreArchivo;
	private String usuarioProcesamiento;
	private Date fechaProcesamiento;
	private String logProcesamiento;
	/**
	 * The counters are Long objects, so they stay null rather than 0 until they are set.
	 */
	private Long registrosProcesados;
	private Long registrosConciliados;
	private Long registrosConciliacionSugerida;
	private Long registrosSinConciliar;
	private Long registrosAnulados;
	private String nroAcuerdo;
	private String descripcionArchivo;
	/**
	 * The getter and setter pass this array reference through without copying, so changes made on
	 * either side are shared.
	 */
	private byte[] archivoAdjunto;
	
	public String getNombreArchivo() {
		return nombreArchivo;
	}
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}
	public String getUsuarioProcesamiento() {
		return usuarioProcesamiento;
	}
	public void setUsuarioProcesamiento(String usuarioProcesamiento) {
		this.usuarioProcesamiento = usuarioProcesamiento;
	}
	public Date getFechaProcesamiento() {
		return fechaProcesamiento;
	}
	public void setFechaProcesamiento(Date fechaProcesamiento) {
		this.fechaProcesamiento = fechaProcesamiento;
	}
	public String getLogProcesamiento() {
		return logProcesamiento;
	}
	public void setLogProcesamiento(String logProcesamiento) {
		this.logProcesamiento = logProcesamiento;
	}
	public Long getRegistrosProcesados() {
		return registrosProcesados;
	}
	public void setRegistrosProcesados(Long registrosProcesados) {
		this.registrosProcesados = registrosProcesados;
	}
	public Long getRegistrosConciliados() {
		return registrosConciliados;
	}
	public void setRegistrosConciliados(Long registrosConciliados) {
		this.registrosConciliados = registrosConciliados;
	}
	public Long getRegistrosConciliacionSugerida() {
		return registrosConciliacionSugerida;
	}
	public void setRegistrosConciliacionSugerida(Long registrosConciliacionSugerida) {
		this.registrosConciliacionSugerida = registrosConciliacionSugerida;
	}
	public Long getRegistrosSinConciliar() {
		return registrosSinConciliar;
	}
	public void setRegistrosSinConciliar(Long registrosSinConciliar) {
		this.registrosSinConciliar = registrosSinConciliar;
	}
	public Long getRegistrosAnulados() {
		return registrosAnulados;
	}
	public void setRegistrosAnulados(Long registrosAnulados) {
		this.registrosAnulados = registrosAnulados;
	}
	
	public String getNroAcuerdo() {
		return nroAcuerdo;
	}
	public void setNroAcuerdo(String nroAcuerdo) {
		this.nroAcuerdo = nroAcuerdo;
	}
	public String getDescripcionArchivo() {
		return descripcionArchivo;
	}
	public void setDescripcionArchivo(String descripcionArchivo) {
		this.descripcionArchivo = descripcionArchivo;
	}
	public byte[] getArchivoAdjunto() {
		return archivoAdjunto;
	}
	public void setArchivoAdjunto(byte[] archivoAdjunto) {
		this.archivoAdjunto = archivoAdjunto;
	}
	
	/**
	 * Shortens the log for display. Any log longer than 34 characters is cut to its first 35
	 * characters and "..." is added: a 50-character log gives 38 characters, a 35-character log
	 * gives all 35 plus "...", and a 34-character log is returned unchanged. logProcesamiento must
	 * be set first, or length() throws NullPointerException.
	 */
	public String getLogProcesamientoFormateado(){
		
		if(logProcesamiento.length() > 34)
			return logProcesamiento.substring(0,35) + "...";
		else
			return logProcesamiento;
	}
	
	/**
	 * The output format, including how a null fechaProcesamiento is shown, is decided entirely by
	 * Utilidad.formatDateAndTimeFull.
	 */
	public String getFechaProcesamientoFormateado(){
		
		return Utilidad.formatDateAndTimeFull(fechaProcesamiento);
	}
	
}
