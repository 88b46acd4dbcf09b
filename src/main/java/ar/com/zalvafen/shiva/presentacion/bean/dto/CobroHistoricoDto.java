/*
 * Holds one entry of a cobro's change history as a plain bean. It records the operation id, who
 * made the change, when, the state and mark it set, the messages, and the transaction, document,
 * amount and payment references involved. Each field is read and written only through its own
 * getter and setter, with no checks, defaults or derived values, so every field is null until set.
 * Apart from idOperacion, all values are Strings: dates and amounts arrive already formatted, and
 * nothing here parses them.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Registro del historial de un cobro.
 */
public class CobroHistoricoDto extends DTO {

	private static final long serialVersionUID = 1L;

	/**
	 * The raw id. idOperacionFormateado is stored separately and neither setter updates the other,
	 * so whoever fills one must also fill the other if both are shown.
	 */
	private Long idOperacion;
	private String idOperacionFormateado;
	private String estadoModificacion;
	private String marcaModificacion;
	private String idUsuarioModificacion;
	private String mailUsuarioModificacion;
	/**
	 * fechaModificacion and fechaCobro are plain text in whatever format the filler produced.
	 * Comparing them as Strings orders characters, not dates.
	 */
	private String fechaModificacion;
	private String observaciones;
	private String mensajeError;
	/**
	 * numeroTransaccion and numeroTransaccionFicticio are independent fields; neither setter reads
	 * or clears the other.
	 */
	private String numeroTransaccion;
	private String numeroTransaccionFicticio;
	private String numeroDocumentoDebito;
	/**
	 * Amount as text, so any rounding or currency formatting has to be applied before it is set.
	 */
	private String importe;
	private String fechaCobro;
	private String refMedioPago;
	private String acuerdoTrasladoCargo;
	private String observacionSistSoc;

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getIdOperacionFormateado() {
		return idOperacionFormateado;
	}

	public void setIdOperacionFormateado(String idOperacionFormateado) {
		this.idOperacionFormateado = idOperacionFormateado;
	}

	public String getEstadoModificacion() {
		return estadoModificacion;
	}

	public void setEstadoModificacion(String estadoModificacion) {
		this.estadoModificacion = estadoModificacion;
	}

	public String getMarcaModificacion() {
		return marcaModificacion;
	}

	public void setMarcaModificacion(String marcaModificacion) {
		this.marcaModificacion = marcaModificacion;
	}

	public String getIdUsuarioModificacion() {
		return idUsuarioModificacion;
	}

	public void setIdUsuarioModificacion(String idUsuarioModificacion) {
		this.idUsuarioModificacion = idUsuarioModificacion;
	}

	public String getMailUsuarioModificacion() {
		return mailUsuarioModificacion;
	}

	public void setMailUsuarioModificacion(String mailUsuarioModificacion) {
		this.mailUsuarioModificacion = mailUsuarioModificacion;
	}

	public String getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(String fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getMensajeError() {
		return mensajeError;
	}

	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}

	public String getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(String numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public String getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	public void setNumeroTransaccionFicticio(String numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}

	public String getNumeroDocumentoDebito() {
		return numeroDocumentoDebito;
	}

	public void setNumeroDocumentoDebito(String numeroDocumentoDebito) {
		this.numeroDocumentoDebito = numeroDocumentoDebito;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getFechaCobro() {
		return fechaCobro;
	}

	public void setFechaCobro(String fechaCobro) {
		this.fechaCobro = fechaCobro;
	}

	public String getRefMedioPago() {
		return refMedioPago;
	}

	public void setRefMedioPago(String refMedioPago) {
		this.refMedioPago = refMedioPago;
	}

	public String getAcuerdoTrasladoCargo() {
		return acuerdoTrasladoCargo;
	}

	public void setAcuerdoTrasladoCargo(String acuerdoTrasladoCargo) {
		this.acuerdoTrasladoCargo = acuerdoTrasladoCargo;
	}

	public String getObservacionSistSoc() {
		return observacionSistSoc;
	}

	public void setObservacionSistSoc(String observacionSistSoc) {
		this.observacionSistSoc = observacionSistSoc;
	}

}
