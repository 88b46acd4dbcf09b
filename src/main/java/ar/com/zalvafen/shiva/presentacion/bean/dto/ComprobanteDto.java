/*
 * Carries an attached file's bytes together with its name, description, creator, ordering value,
 * creation date and related ids between layers. Its only behaviour is equals, which decides
 * identity from ids rather than from file content or names.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.util.Date;
import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * 
 * Clase DTO que representa a un Comprobante
 * 
 */
public class ComprobanteDto extends DTO {

	private static final long serialVersionUID = 1L;

	private Long idComprobante;
	private String nombreArchivo;
	private String descripcionArchivo;
	private byte[] documento;
	private Long ordenTabla;
	private String usuarioCreacion;
	private Long idPantallaComprobante;
	private String motivoAdjunto;

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public String getDescripcionArchivo() {
		return descripcionArchivo;
	}

	public void setDescripcionArchivo(String descripcionArchivo) {
		this.descripcionArchivo = descripcionArchivo;
	}

	public byte[] getDocumento() {
		return documento;
	}

	/**
	 * Stores the array reference as given, without copying it, so later changes to the caller's
	 * array also show through getDocumento.
	 */
	public void setDocumento(byte[] file) {
		this.documento = file;
	}

	/**
	 * Equality is by identifier. It uses idComprobante when both sides have one, otherwise the
	 * base getId() when both have one, otherwise false. An instance is always equal to itself.
	 * An argument that is null or not a ComprobanteDto is not equal.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (!(obj instanceof ComprobanteDto))
			return false;
		ComprobanteDto objComprobanteDto = (ComprobanteDto) obj;

		// The idComprobante comparison takes priority: ids 5 and 5 give true even if the base
		// getId() values differ, while ids 5 and null fall through to the getId() comparison.
		if (getIdComprobante() != null && objComprobanteDto.getIdComprobante() != null)
			return getIdComprobante().equals(objComprobanteDto.getIdComprobante());
		else {
			if (getId() != null && objComprobanteDto.getId() != null) {
				return getId().equals(objComprobanteDto.getId());
			}
		}
		// Reached when neither id pair is set on both sides; for example, two new instances with
		// no ids are unequal unless they are the same object.
		return false;
	}

	public Long getIdComprobante() {
		return idComprobante;
	}

	public void setIdComprobante(Long idComprobante) {
		this.idComprobante = idComprobante;
	}

	public Long getOrdenTabla() {
		return ordenTabla;
	}

	public void setOrdenTabla(Long ordenTabla) {
		this.ordenTabla = ordenTabla;
	}

	public Long getIdPantallaComprobante() {
		return idPantallaComprobante;
	}

	public void setIdPantallaComprobante(Long idPantallaComprobante) {
		this.idPantallaComprobante = idPantallaComprobante;
	}

	public String getMotivoAdjunto() {
		return motivoAdjunto;
	}

	public void setMotivoAdjunto(String motivoAdjunto) {
		this.motivoAdjunto = motivoAdjunto;
	}

	private Date fechaAlta;

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
}
