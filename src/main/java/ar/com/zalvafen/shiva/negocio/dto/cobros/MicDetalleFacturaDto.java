/*
 * Mutable serializable carrier for one invoice line of an appropriation message to MIC. Each field
 * has a plain getter and setter with no validation, conversion or default, so every field stays
 * null until something sets it. Dates are held two ways: fechaValor as text and
 * fechaCobranzaAcumuladaSimulacion as a java.util.Date. Interest and third-party handling sit next
 * to the amount, and nothing here ties them together.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Detalle de factura de un mensaje de apropiación a MIC.
 */
public class MicDetalleFacturaDto implements Serializable {

	/**
	 * Fixed serialization version, so serialized instances stay readable by this class after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private TipoDocumentoEnum tipoDocumento;
	private String referenciaFactura;
	/**
	 * Holds a TipoPagoEnum value, and both its getter and setter keep that type.
	 */
	private TipoPagoEnum tipoOperacion;
	private BigDecimal importe;
	/**
	 * Kept as a String, so its format is whatever the caller writes; nothing here parses or checks
	 * it.
	 */
	private String fechaValor;
	/**
	 * Free text here, unlike the TratamientoInteresesEnum field of the same name in the
	 * charge-generation detail, so any string is accepted.
	 */
	private String queHacerConLosIntereses;
	/**
	 * A SiNoEnum yes/no flag, not free text.
	 */
	private SiNoEnum queHacerConLosTerceros;
	private BigDecimal importeBonificacionIntereses;
	private String acuerdoFacturacionIntereses;
	/**
	 * Simulation amount and, on the next line, simulation date; they are set separately from
	 * importe and nothing here derives one from the other.
	 */
	private BigDecimal montoAcumuladoSimulacion;
	private Date fechaCobranzaAcumuladaSimulacion;

	public TipoDocumentoEnum getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumentoEnum tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getReferenciaFactura() {
		return referenciaFactura;
	}

	public void setReferenciaFactura(String referenciaFactura) {
		this.referenciaFactura = referenciaFactura;
	}

	public TipoPagoEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoPagoEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(String fechaValor) {
		this.fechaValor = fechaValor;
	}

	public String getQueHacerConLosIntereses() {
		return queHacerConLosIntereses;
	}

	public void setQueHacerConLosIntereses(String queHacerConLosIntereses) {
		this.queHacerConLosIntereses = queHacerConLosIntereses;
	}

	public SiNoEnum getQueHacerConLosTerceros() {
		return queHacerConLosTerceros;
	}

	public void setQueHacerConLosTerceros(SiNoEnum queHacerConLosTerceros) {
		this.queHacerConLosTerceros = queHacerConLosTerceros;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public String getAcuerdoFacturacionIntereses() {
		return acuerdoFacturacionIntereses;
	}

	public void setAcuerdoFacturacionIntereses(String acuerdoFacturacionIntereses) {
		this.acuerdoFacturacionIntereses = acuerdoFacturacionIntereses;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
	}

	/**
	 * Returns the stored Date itself, so changing it through the returned reference also changes
	 * this object.
	 */
	public Date getFechaCobranzaAcumuladaSimulacion() {
		return fechaCobranzaAcumuladaSimulacion;
	}

	/**
	 * Stores the caller's Date reference as is, so later changes to that Date show up here.
	 */
	public void setFechaCobranzaAcumuladaSimulacion(Date fechaCobranzaAcumuladaSimulacion) {
		this.fechaCobranzaAcumuladaSimulacion = fechaCobranzaAcumuladaSimulacion;
	}
}
