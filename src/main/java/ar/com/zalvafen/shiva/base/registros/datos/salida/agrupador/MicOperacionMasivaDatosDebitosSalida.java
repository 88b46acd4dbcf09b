/*
 * Holds the debit side of one mass-operation record for MIC: which document is paid, who owns it,
 * the target billing agreement, and how its interests are treated. Fields are boxed types or enums
 * that start as null. The accessors store and return values untouched, so an unset field stays
 * distinguishable from zero or "no".
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import java.math.BigDecimal;

/**
 * Debito de un registro de operacion masiva a enviar a MIC.
 */
public class MicOperacionMasivaDatosDebitosSalida extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed with the shared TipoPagoEnum rather than a debit-specific enum, so the allowed values
	 * come from that enumeration.
	 */
	private TipoPagoEnum tipoOperacion;
	private Long clienteDuenoDebito;
	private TipoDocumentoEnum tipoDocumento;
	private Long numeroReferenciaFactura;
	/**
	 * The SiNoEnum flags are null until set. Whoever writes the record has to decide how a null
	 * flag is rendered.
	 */
	private SiNoEnum destransferirTerceros;
	private SiNoEnum deudaMigrada;
	/**
	 * Kept apart from clienteDuenoDebito, so the owner of the debit and the owner of the receiving
	 * agreement can differ.
	 */
	private Long clienteDuenoAcuerdo;
	private Long acuerdoFacturacionDestino;
	/**
	 * Uses the same TratamientoInteresesEnum as tratamientoIntereses in the next-invoice charge
	 * holder.
	 */
	private TratamientoInteresesEnum accionSobreIntereses;
	/**
	 * The bonus on interests can be given as an amount (BigDecimal) or as a whole-number
	 * percentage (Long). Nothing here stops both from being set or checks the percentage range.
	 */
	private BigDecimal importeBonificacionIntereses;
	private Long porcentajeBonificacionIntereses;

	public TipoPagoEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoPagoEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public Long getClienteDuenoDebito() {
		return clienteDuenoDebito;
	}

	public void setClienteDuenoDebito(Long clienteDuenoDebito) {
		this.clienteDuenoDebito = clienteDuenoDebito;
	}

	public TipoDocumentoEnum getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumentoEnum tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public Long getNumeroReferenciaFactura() {
		return numeroReferenciaFactura;
	}

	public void setNumeroReferenciaFactura(Long numeroReferenciaFactura) {
		this.numeroReferenciaFactura = numeroReferenciaFactura;
	}

	public SiNoEnum getDestransferirTerceros() {
		return destransferirTerceros;
	}

	public void setDestransferirTerceros(SiNoEnum destransferirTerceros) {
		this.destransferirTerceros = destransferirTerceros;
	}

	public SiNoEnum getDeudaMigrada() {
		return deudaMigrada;
	}

	public void setDeudaMigrada(SiNoEnum deudaMigrada) {
		this.deudaMigrada = deudaMigrada;
	}

	public Long getClienteDuenoAcuerdo() {
		return clienteDuenoAcuerdo;
	}

	public void setClienteDuenoAcuerdo(Long clienteDuenoAcuerdo) {
		this.clienteDuenoAcuerdo = clienteDuenoAcuerdo;
	}

	public Long getAcuerdoFacturacionDestino() {
		return acuerdoFacturacionDestino;
	}

	public void setAcuerdoFacturacionDestino(Long acuerdoFacturacionDestino) {
		this.acuerdoFacturacionDestino = acuerdoFacturacionDestino;
	}

	public TratamientoInteresesEnum getAccionSobreIntereses() {
		return accionSobreIntereses;
	}

	public void setAccionSobreIntereses(TratamientoInteresesEnum accionSobreIntereses) {
		this.accionSobreIntereses = accionSobreIntereses;
	}

	public BigDecimal getImporteBonificacionIntereses() {
		return importeBonificacionIntereses;
	}

	public void setImporteBonificacionIntereses(BigDecimal importeBonificacionIntereses) {
		this.importeBonificacionIntereses = importeBonificacionIntereses;
	}

	public Long getPorcentajeBonificacionIntereses() {
		return porcentajeBonificacionIntereses;
	}

	public void setPorcentajeBonificacionIntereses(Long porcentajeBonificacionIntereses) {
		this.porcentajeBonificacionIntereses = porcentajeBonificacionIntereses;
	}
}
