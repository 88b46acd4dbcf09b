/*
 * Describes one debit to be applied in MIC: document type, payment type, invoice reference, value
 * date, interest agreement, amount, interest handling, interest discount, third-party handling and
 * two simulation values. Every field starts null, and setters store their arguments unchanged with
 * no format or range check.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import java.math.BigDecimal;

/**
 * Debito a apropiar en MIC: documento, tipo de pago, importe e intereses.
 */
public class MicDetalleFactura extends JMS {

	private static final long serialVersionUID = 1L;

	private TipoDocumentoEnum tipoDocumento;
	/**
	 * Named as an operation type but declared as TipoPagoEnum, so only that enum's constants fit
	 * here.
	 */
	private TipoPagoEnum tipoOperacion;
	private String referenciaFactura;
	/**
	 * Dates are kept as text in whatever format the caller writes; nothing here parses or checks
	 * them.
	 */
	private String fechaValor;
	private String acuerdoFacturacionIntereses;
	/**
	 * BigDecimal equals() also compares scale, so 100.0 and 100.00 are not equal; use compareTo()
	 * when comparing amounts.
	 */
	private BigDecimal importe;
	/**
	 * A plain String here, while MicDetalleGeneracionCargos keeps the same-named field as
	 * TratamientoInteresesEnum, so moving a value between them needs a conversion.
	 */
	private String queHacerConLosIntereses;
	private BigDecimal importeBonificacionIntereses;
	/**
	 * A SiNoEnum flag, unlike the String interest-handling field above.
	 */
	private SiNoEnum queHacerConLosTerceros;
	/**
	 * The two simulation values are stored like the other fields; nothing here links them to
	 * importe or fechaValor.
	 */
	private BigDecimal montoAcumuladoSimulacion;
	private String fechaCobranzaAcumuladaSimulacion;

	public TipoDocumentoEnum getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumentoEnum tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public TipoPagoEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoPagoEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public String getReferenciaFactura() {
		return referenciaFactura;
	}

	public void setReferenciaFactura(String referenciaFactura) {
		this.referenciaFactura = referenciaFactura;
	}

	public String getFechaValor() {
		return fechaValor;
	}

	public void setFechaValor(String fechaValor) {
		this.fechaValor = fechaValor;
	}

	public String getAcuerdoFacturacionIntereses() {
		return acuerdoFacturacionIntereses;
	}

	public void setAcuerdoFacturacionIntereses(String acuerdoFacturacionIntereses) {
		this.acuerdoFacturacionIntereses = acuerdoFacturacionIntereses;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getQueHacerConLosIntereses() {
		return queHacerConLosIntereses;
	}

	public void setQueHacerConLosIntereses(String queHacerConLosIntereses) {
		this.queHacerConLosIntereses = queHacerConLosIntereses;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public SiNoEnum getQueHacerConLosTerceros() {
		return queHacerConLosTerceros;
	}

	public void setQueHacerConLosTerceros(SiNoEnum queHacerConLosTerceros) {
		this.queHacerConLosTerceros = queHacerConLosTerceros;
	}

	public BigDecimal getMontoAcumuladoSimulacion() {
		return montoAcumuladoSimulacion;
	}

	public void setMontoAcumuladoSimulacion(BigDecimal montoAcumuladoSimulacion) {
		this.montoAcumuladoSimulacion = montoAcumuladoSimulacion;
	}

	public String getFechaCobranzaAcumuladaSimulacion() {
		return fechaCobranzaAcumuladaSimulacion;
	}

	public void setFechaCobranzaAcumuladaSimulacion(String fechaCobranzaAcumuladaSimulacion) {
		this.fechaCobranzaAcumuladaSimulacion = fechaCobranzaAcumuladaSimulacion;
	}
}
