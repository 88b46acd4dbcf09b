/*
 * AVC transfer record that adds transfer fields to RegistroAVCDto: code, CUIT, entry date, notes,
 * reference, subtotal and branch. It also carries editing data: a list of receipts, an uploaded
 * receipt file, the selected receipt id, and flags and texts for errors. Everything is set through
 * setters with no validation.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.web.multipart.MultipartFile;

/**
 * Registro AVC de transferencia.
 */
public class TransferenciaDto extends RegistroAVCDto {

	/**
	 * Serialization version identifier; changing it makes older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves all fields at their defaults: objects null, booleans false and an empty receipt list.
	 */
	public TransferenciaDto() {
	}

	/** @param acuerdo acuerdo (descripción o id) del registro */
	public TransferenciaDto(String acuerdo) {
		// Stores the agreement through the inherited setter.
		setAcuerdo(acuerdo);
	}

	/**
	 * Numeric fields use Long wrappers, so unset values are null, not zero.
	 */
	private Long codigo;
	/**
	 * The CUIT is held as text as given; nothing here checks its format.
	 */
	private String cuit;
	/**
	 * The getter returns the same Date object, so a caller that changes it changes this record.
	 */
	private Date fechaIngreso;
	private String observacion;
	private String observacionEditarCuit;
	private Long referencia;
	/**
	 * BigDecimal keeps the subtotal's exact decimal value.
	 */
	private BigDecimal subtotal;
	private Long sucursal;
	/**
	 * Starts as an empty list, but setListaComprobantes can replace it with null.
	 */
	private List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();
	private String descripcionComprobante;
	/**
	 * Spring's MultipartFile for an uploaded receipt; only the reference is held.
	 */
	private MultipartFile fileComprobanteModificacion;
	/**
	 * The selected receipt id is kept as text.
	 */
	private String idComprobanteSelected;
	private String descripcionNingunaModificacion;
	/**
	 * A primitive boolean, so it reads false until set.
	 */
	private boolean errorNingunaModificacion;
	/**
	 * Error text and its already formatted date, as in InterdepositoDto.
	 */
	private String errorAltaInterdeposito;
	private String fechaErrorFormateado;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getCuit() {
		return cuit;
	}

	public void setCuit(String cuit) {
		this.cuit = cuit;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getObservacionEditarCuit() {
		return observacionEditarCuit;
	}

	public void setObservacionEditarCuit(String observacionEditarCuit) {
		this.observacionEditarCuit = observacionEditarCuit;
	}

	public Long getReferencia() {
		return referencia;
	}

	public void setReferencia(Long referencia) {
		this.referencia = referencia;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public Long getSucursal() {
		return sucursal;
	}

	public void setSucursal(Long sucursal) {
		this.sucursal = sucursal;
	}

	public List<ComprobanteDto> getListaComprobantes() {
		// The live list is returned, so added receipts become part of this object.
		return listaComprobantes;
	}

	public void setListaComprobantes(List<ComprobanteDto> listaComprobantes) {
		this.listaComprobantes = listaComprobantes;
	}

	public String getDescripcionComprobante() {
		return descripcionComprobante;
	}

	public void setDescripcionComprobante(String descripcionComprobante) {
		this.descripcionComprobante = descripcionComprobante;
	}

	public MultipartFile getFileComprobanteModificacion() {
		return fileComprobanteModificacion;
	}

	public void setFileComprobanteModificacion(MultipartFile fileComprobanteModificacion) {
		this.fileComprobanteModificacion = fileComprobanteModificacion;
	}

	public String getIdComprobanteSelected() {
		return idComprobanteSelected;
	}

	public void setIdComprobanteSelected(String idComprobanteSelected) {
		this.idComprobanteSelected = idComprobanteSelected;
	}

	public String getDescripcionNingunaModificacion() {
		return descripcionNingunaModificacion;
	}

	public void setDescripcionNingunaModificacion(String descripcionNingunaModificacion) {
		this.descripcionNingunaModificacion = descripcionNingunaModificacion;
	}

	public boolean isErrorNingunaModificacion() {
		return errorNingunaModificacion;
	}

	public void setErrorNingunaModificacion(boolean errorNingunaModificacion) {
		this.errorNingunaModificacion = errorNingunaModificacion;
	}

	public String getErrorAltaInterdeposito() {
		return errorAltaInterdeposito;
	}

	public void setErrorAltaInterdeposito(String errorAltaInterdeposito) {
		this.errorAltaInterdeposito = errorAltaInterdeposito;
	}

	public String getFechaErrorFormateado() {
		return fechaErrorFormateado;
	}

	public void setFechaErrorFormateado(String fechaErrorFormateado) {
		this.fechaErrorFormateado = fechaErrorFormateado;
	}

	/**
	 * Declared after the accessors but still an instance field; as a primitive it starts false.
	 */
	private boolean errorComprobanteVacioModif;

	public boolean isErrorComprobanteVacioModif() {
		return errorComprobanteVacioModif;
	}

	public void setErrorComprobanteVacioModif(boolean errorComprobanteVacioModif) {
		this.errorComprobanteVacioModif = errorComprobanteVacioModif;
	}
}
