/*
 * Holds one history entry of a search result as a mutable bean that extends
 * VistaSoporteResultadoBusqueda, with one getter and setter per field. Setters assign without
 * checks and getters return the stored value, so unset fields read null. The amount, the dates and
 * the transaction and document numbers are all Strings, so the bean does no arithmetic, parsing or
 * date handling on them.
 */
package ar.com.zalvafen.shiva.persistencia.bean;

public class VistaSoporteResultadoBusquedaDescobroHistorial extends VistaSoporteResultadoBusqueda {
	/**
	 * Boxed Long so a missing id stays null; unboxing one into a long throws NullPointerException.
	 */
	private Long idReversion;
	private Long idOperacion;
	private String estado;
	private String subEstado;
	private String usuarioUltimaModificacion;
	private String fechaUltimaModificacion;
	private String mensajeError;
	/**
	 * nroTransaccion and nroTransaccionFicticio are separate fields; setting one leaves the other
	 * untouched.
	 */
	private String nroTransaccion;
	private String nroTransaccionFicticio;
	private String nroDocumentoDebito;
	/**
	 * Kept as text exactly as set, including any separators, so any total or comparison must parse
	 * it into a number first.
	 */
	private String importeACobrar;
	private String fechaCobro;
	private String refMedioPago;
	private String acuerdoFactDestinoCargo;
	
	public Long getIdReversion() {
		return idReversion;
	}
	public void setIdReversion(Long idReversion) {
		this.idReversion = idReversion;
	}
	public Long getIdOperacion() {
		return idOperacion;
	}
	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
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
	public String getUsuarioUltimaModificacion() {
		return usuarioUltimaModificacion;
	}
	public void setUsuarioUltimaModificacion(String usuarioUltimaModificacion) {
		this.usuarioUltimaModificacion = usuarioUltimaModificacion;
	}
	public String getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}
	public void setFechaUltimaModificacion(String fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}
	public String getMensajeError() {
		return mensajeError;
	}
	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}
	public String getNroTransaccion() {
		return nroTransaccion;
	}
	public void setNroTransaccion(String nroTransaccion) {
		this.nroTransaccion = nroTransaccion;
	}
	public String getNroDocumentoDebito() {
		return nroDocumentoDebito;
	}
	public void setNroDocumentoDebito(String nroDocumentoDebito) {
		this.nroDocumentoDebito = nroDocumentoDebito;
	}
	public String getImporteACobrar() {
		return importeACobrar;
	}
	public void setImporteACobrar(String importeACobrar) {
		this.importeACobrar = importeACobrar;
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
	public String getAcuerdoFactDestinoCargo() {
		return acuerdoFactDestinoCargo;
	}
	public void setAcuerdoFactDestinoCargo(String acuerdoFactDestinoCargo) {
		this.acuerdoFactDestinoCargo = acuerdoFactDestinoCargo;
	}
	public String getNroTransaccionFicticio() {
		return nroTransaccionFicticio;
	}
	public void setNroTransaccionFicticio(String nroTransaccionFicticio) {
		this.nroTransaccionFicticio = nroTransaccionFicticio;
	}	
}
