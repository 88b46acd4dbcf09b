/*
 * AVC interdeposit record that adds the interdeposit fields to RegistroAVCDto: operation, deposit,
 * receipt, agency and interdeposit codes, branch, bank operation code, PCC, concept, dates and an
 * error with its formatted date. Fields start null and are filled through setters.
 */
package ar.com.zalvafen.shiva.negocio.dto;

import java.util.Date;

/**
 * Registro AVC de interdepósito.
 */
public class InterdepositoDto extends RegistroAVCDto {

	/**
	 * Serialization version identifier; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field unset, including the inherited agreement.
	 */
	public InterdepositoDto() {
	}

	/** @param acuerdo acuerdo (descripción o id) del registro */
	public InterdepositoDto(String acuerdo) {
		// Stores the agreement through the inherited setter, so any behavior of setAcuerdo in
		// RegistroAVCDto applies.
		setAcuerdo(acuerdo);
	}

	private String codigoOperacion;
	private String deposito;
	private String comprobante;
	private String codigoOrganismo;
	private String codigoInterdeposito;
	/**
	 * Branch kept as text.
	 */
	private String sucursal;
	/**
	 * Long wrapper, so an unset code is null, not zero.
	 */
	private Long codOpBanco;
	private String pcc;
	private String concepto;
	/**
	 * Both dates are returned as the same Date objects, not copies.
	 */
	private Date fechaValor;
	private Date fechaIngreso;
	/**
	 * Error text from the interdeposit creation; null when none is set.
	 */
	private String errorAltaInterdeposito;
	/**
	 * The error date is kept as already formatted text; no Date is held for it.
	 */
	private String fechaErrorFormateado;

	public String getCodigoOperacion() {
		return codigoOperacion;
	}

	public void setCodigoOperacion(String codigoOperacion) {
		this.codigoOperacion = codigoOperacion;
	}

	public String getDeposito() {
		return deposito;
	}

	public void setDeposito(String deposito) {
		this.deposito = deposito;
	}

	public String getComprobante() {
		return comprobante;
	}

	public void setComprobante(String comprobante) {
		this.comprobante = comprobante;
	}

	public String getCodigoOrganismo() {
		return codigoOrganismo;
	}

	public void setCodigoOrganismo(String codigoOrganismo) {
		this.codigoOrganismo = codigoOrganismo;
	}

	public String getCodigoInterdeposito() {
		return codigoInterdeposito;
	}

	public void setCodigoInterdeposito(String codigoInterdeposito) {
		this.codigoInterdeposito = codigoInterdeposito;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public Long getCodOpBanco() {
		return codOpBanco;
	}

	public void setCodOpBanco(Long codOpBanco) {
		this.codOpBanco = codOpBanco;
	}

	public String getPcc() {
		return pcc;
	}

	public void setPcc(String pcc) {
		this.pcc = pcc;
	}

	public String getConcepto() {
		return concepto;
	}

	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}

	public Date getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(Date fechaValor) {
		this.fechaValor = fechaValor;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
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
}
