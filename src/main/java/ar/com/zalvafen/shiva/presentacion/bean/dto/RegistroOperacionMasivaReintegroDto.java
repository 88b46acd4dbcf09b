/*
 * Extends the mass-operation record with the fields of a reintegro row: the credit being refunded
 * with its remainder type and NC reference, the reintegro procedure with its date and type, and
 * the destination billing agreement and line. Several fields repeat those of
 * RegistroOperacionMasivaGananciasDto but are declared again here instead of in the parent, so a
 * change to one class does not carry over to the other. All members are plain accessors with no
 * validation, and every field is null until set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.math.BigDecimal;
import java.util.Date;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReintegroEnum;

/**
 * Datos de registro operacion masiva reintegro.
 */
public class RegistroOperacionMasivaReintegroDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

	private Long clienteDuenoCredito;
	private String numeroDocumento;
	/**
	 * equals also compares scale, so 5.0 and 5.00 differ under equals while compareTo gives 0.
	 */
	private BigDecimal importe;
	private Long clienteDuenoAcuerdoFacturacion;
	/**
	 * Named cuenta here but cuentaOrigen in the ganancias DTO, so code that copies between the two
	 * by property name must map this one by hand.
	 */
	private String cuenta;
	private TipoRemanenteEnum tipoRemanente;
	private Long numeroReferenciaNC;
	private SiNoEnum creditoMigrado;
	private Long tramiteReintegro;
	/**
	 * Stored by reference, so a caller that mutates the returned Date also changes this record.
	 */
	private Date fechaAltaTramiteReintegro;
	private TipoReintegroEnum tipoReintegro;
	/**
	 * Kept as text while clienteDuenoAcuerdoFacturacion is a Long, so the two cannot be compared
	 * without a conversion.
	 */
	private String acuerdoFacturacionDestino;
	private String lineaDestino;
	/**
	 * A SiNoEnum, so null stays a distinct third state from the enum's values.
	 */
	private SiNoEnum reintegraConInteres;

	public Long getClienteDuenoCredito() {
		return clienteDuenoCredito;
	}

	public void setClienteDuenoCredito(Long clienteDuenoCredito) {
		this.clienteDuenoCredito = clienteDuenoCredito;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Long getClienteDuenoAcuerdoFacturacion() {
		return clienteDuenoAcuerdoFacturacion;
	}

	public void setClienteDuenoAcuerdoFacturacion(Long clienteDuenoAcuerdoFacturacion) {
		this.clienteDuenoAcuerdoFacturacion = clienteDuenoAcuerdoFacturacion;
	}

	public String getCuenta() {
		return cuenta;
	}

	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public TipoRemanenteEnum getTipoRemanente() {
		return tipoRemanente;
	}

	public void setTipoRemanente(TipoRemanenteEnum tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	public Long getNumeroReferenciaNC() {
		return numeroReferenciaNC;
	}

	public void setNumeroReferenciaNC(Long numeroReferenciaNC) {
		this.numeroReferenciaNC = numeroReferenciaNC;
	}

	public SiNoEnum getCreditoMigrado() {
		return creditoMigrado;
	}

	public void setCreditoMigrado(SiNoEnum creditoMigrado) {
		this.creditoMigrado = creditoMigrado;
	}

	public Long getTramiteReintegro() {
		return tramiteReintegro;
	}

	public void setTramiteReintegro(Long tramiteReintegro) {
		this.tramiteReintegro = tramiteReintegro;
	}

	public Date getFechaAltaTramiteReintegro() {
		return fechaAltaTramiteReintegro;
	}

	public void setFechaAltaTramiteReintegro(Date fechaAltaTramiteReintegro) {
		this.fechaAltaTramiteReintegro = fechaAltaTramiteReintegro;
	}

	public TipoReintegroEnum getTipoReintegro() {
		return tipoReintegro;
	}

	public void setTipoReintegro(TipoReintegroEnum tipoReintegro) {
		this.tipoReintegro = tipoReintegro;
	}

	public String getAcuerdoFacturacionDestino() {
		return acuerdoFacturacionDestino;
	}

	public void setAcuerdoFacturacionDestino(String acuerdoFacturacionDestino) {
		this.acuerdoFacturacionDestino = acuerdoFacturacionDestino;
	}

	public String getLineaDestino() {
		return lineaDestino;
	}

	public void setLineaDestino(String lineaDestino) {
		this.lineaDestino = lineaDestino;
	}

	public SiNoEnum getReintegraConInteres() {
		return reintegraConInteres;
	}

	public void setReintegraConInteres(SiNoEnum reintegraConInteres) {
		this.reintegraConInteres = reintegraConInteres;
	}
}
