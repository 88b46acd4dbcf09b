/*
 * Carries the summary of one processed bulk-operation file as plain mutable state. Each private
 * field has a getter and setter that only read or assign it, with no validation, conversion or
 * derived values. Nothing ties the fields to each other, so callers can fill them in any order and
 * read back exactly what they set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de archivo operacion masiva procesado.
 */
public class ArchivoOperacionMasivaProcesadoDto extends DTO {

	/**
	 * Matters only under Java serialization: a fixed value keeps streams written before a field
	 * change readable, instead of failing on a recomputed version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an instance that was never filled in reports 0 rather than null. This
	 * field alone cannot tell "unset" apart from a real identifier of 0.
	 */
	private long idOperacionMasiva;
	private String nombreArchivo;
	/**
	 * Defaults to 0 until set, and is stored as given; it is never recomputed from any record
	 * list.
	 */
	private int cantRegistros;
	/**
	 * The amount is kept as text, not as a number. No parsing, rounding or locale handling happens
	 * here, so the getter returns whatever string the setter received; "1.234,50" comes back
	 * exactly as "1.234,50".
	 */
	private String importe;

	public long getIdOperacionMasiva() {
		return idOperacionMasiva;
	}

	public void setIdOperacionMasiva(long idOperacionMasiva) {
		this.idOperacionMasiva = idOperacionMasiva;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public int getCantRegistros() {
		return cantRegistros;
	}

	public void setCantRegistros(int cantRegistros) {
		this.cantRegistros = cantRegistros;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	/**
	 * Declared after the first accessors, which has no effect in Java. These reference fields stay
	 * null until their setters run.
	 */
	private String tipoOperacion;
	private String estado;
	private String idAnalista;
	private String nombreAnalista;
	private String mailAnalista;
	private String urlFotoAnalista;
	private String idCopropietario;
	private String nombreCopropietario;
	private String mailCopropietario;
	private String urlFotoCopropietario;
	private String motivo;

	public String getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(String tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getNombreAnalista() {
		return nombreAnalista;
	}

	public void setNombreAnalista(String nombreAnalista) {
		this.nombreAnalista = nombreAnalista;
	}

	public String getMailAnalista() {
		return mailAnalista;
	}

	public void setMailAnalista(String mailAnalista) {
		this.mailAnalista = mailAnalista;
	}

	public String getUrlFotoAnalista() {
		return urlFotoAnalista;
	}

	public void setUrlFotoAnalista(String urlFotoAnalista) {
		this.urlFotoAnalista = urlFotoAnalista;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
	}

	public String getNombreCopropietario() {
		return nombreCopropietario;
	}

	public void setNombreCopropietario(String nombreCopropietario) {
		this.nombreCopropietario = nombreCopropietario;
	}

	public String getMailCopropietario() {
		return mailCopropietario;
	}

	public void setMailCopropietario(String mailCopropietario) {
		this.mailCopropietario = mailCopropietario;
	}

	public String getUrlFotoCopropietario() {
		return urlFotoCopropietario;
	}

	public void setUrlFotoCopropietario(String urlFotoCopropietario) {
		this.urlFotoCopropietario = urlFotoCopropietario;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
}
