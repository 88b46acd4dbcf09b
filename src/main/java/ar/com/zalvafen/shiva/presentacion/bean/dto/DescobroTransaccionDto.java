/*
 * Holds one row of a descobro transaction grid. It has display texts for the transaction, document
 * and payment medium, a row text colour, a flag that enables the simulate button, and ids linking
 * to the cobro, medium, factura and difference treatment. colorLetraRegistro starts as an empty
 * string and habilitarBtnSimular starts false; every other field starts null. The ids mix Integer
 * and Long, so equal numbers held in the two types are not equal under equals.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;

/**
 * Datos de descobro transaccion.
 */
public class DescobroTransaccionDto extends DTO {

	private static final long serialVersionUID = 1L;

	/** Sin color propio la fila va sin marca ("1" marca diferencia de cambio) */
	private String colorLetraRegistro = "";
	/**
	 * A primitive boolean, so it defaults to false and the simulate button stays disabled unless a
	 * caller sets it. Its getter uses the is prefix, which bean property lookup maps to the name
	 * habilitarBtnSimular.
	 */
	private boolean habilitarBtnSimular;
	/**
	 * The agreement text and its system, held in sistemaAcuerdoFactDestinoContracargos, are stored
	 * apart; setting one does not touch the other.
	 */
	private String acuerdoFactDestinoContracargos;
	private Long idCobro;
	private String sistemaAcuerdoFactDestinoContracargos;

	public String getColorLetraRegistro() {
		return colorLetraRegistro;
	}

	public void setColorLetraRegistro(String colorLetraRegistro) {
		this.colorLetraRegistro = colorLetraRegistro;
	}

	public boolean isHabilitarBtnSimular() {
		return habilitarBtnSimular;
	}

	public void setHabilitarBtnSimular(boolean habilitarBtnSimular) {
		this.habilitarBtnSimular = habilitarBtnSimular;
	}

	public String getAcuerdoFactDestinoContracargos() {
		return acuerdoFactDestinoContracargos;
	}

	public void setAcuerdoFactDestinoContracargos(String acuerdoFactDestinoContracargos) {
		this.acuerdoFactDestinoContracargos = acuerdoFactDestinoContracargos;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public String getSistemaAcuerdoFactDestinoContracargos() {
		return sistemaAcuerdoFactDestinoContracargos;
	}

	public void setSistemaAcuerdoFactDestinoContracargos(String sistemaAcuerdoFactDestinoContracargos) {
		this.sistemaAcuerdoFactDestinoContracargos = sistemaAcuerdoFactDestinoContracargos;
	}

	/**
	 * numeroTransaccion is an Integer while numeroTransaccionOriginal is a Long. Compare them by
	 * numeric value, because Integer.equals given a Long is always false.
	 */
	private Integer numeroTransaccion;
	private Long numeroTransaccionOriginal;
	/**
	 * idMedioPago and idTratamientoDiferencia are Integer, while idFactura and idCobro are Long.
	 * Unboxing any of them to a primitive while it is still null throws NullPointerException.
	 */
	private Integer idMedioPago;
	private Long idFactura;
	private Integer idTratamientoDiferencia;

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Long getNumeroTransaccionOriginal() {
		return numeroTransaccionOriginal;
	}

	public void setNumeroTransaccionOriginal(Long numeroTransaccionOriginal) {
		this.numeroTransaccionOriginal = numeroTransaccionOriginal;
	}

	public Integer getIdMedioPago() {
		return idMedioPago;
	}

	public void setIdMedioPago(Integer idMedioPago) {
		this.idMedioPago = idMedioPago;
	}

	public Long getIdFactura() {
		return idFactura;
	}

	public void setIdFactura(Long idFactura) {
		this.idFactura = idFactura;
	}

	public Integer getIdTratamientoDiferencia() {
		return idTratamientoDiferencia;
	}

	public void setIdTratamientoDiferencia(Integer idTratamientoDiferencia) {
		this.idTratamientoDiferencia = idTratamientoDiferencia;
	}

	/** Datos de la transaccion del cobro que muestra la grilla (como en CobroTransaccionDto) */
	private String numeroTransaccionFormateado;
	/**
	 * The grid fields below are all preformatted text, so nothing here parses, sums or validates
	 * them.
	 */
	private String estadoTransaccion;
	private String sistemaDoc;
	private String tipoDocumento;
	private String nroDoc;
	private String moneda;
	/**
	 * importe and importeMedioPago are separate display values, and no method checks that they
	 * agree.
	 */
	private String importe;
	private String sistemaMedioPago;
	private String tipoMedioPago;
	private String importeMedioPago;
	private String mensajeTransaccion;

	public String getNumeroTransaccionFormateado() {
		return numeroTransaccionFormateado;
	}

	public void setNumeroTransaccionFormateado(String numeroTransaccionFormateado) {
		this.numeroTransaccionFormateado = numeroTransaccionFormateado;
	}

	public String getEstadoTransaccion() {
		return estadoTransaccion;
	}

	public void setEstadoTransaccion(String estadoTransaccion) {
		this.estadoTransaccion = estadoTransaccion;
	}

	public String getSistemaDoc() {
		return sistemaDoc;
	}

	public void setSistemaDoc(String sistemaDoc) {
		this.sistemaDoc = sistemaDoc;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getNroDoc() {
		return nroDoc;
	}

	public void setNroDoc(String nroDoc) {
		this.nroDoc = nroDoc;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getSistemaMedioPago() {
		return sistemaMedioPago;
	}

	public void setSistemaMedioPago(String sistemaMedioPago) {
		this.sistemaMedioPago = sistemaMedioPago;
	}

	public String getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(String tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public String getImporteMedioPago() {
		return importeMedioPago;
	}

	public void setImporteMedioPago(String importeMedioPago) {
		this.importeMedioPago = importeMedioPago;
	}

	public String getMensajeTransaccion() {
		return mensajeTransaccion;
	}

	public void setMensajeTransaccion(String mensajeTransaccion) {
		this.mensajeTransaccion = mensajeTransaccion;
	}
}
