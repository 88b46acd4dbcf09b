package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.math.BigDecimal;

/**
 * Datos de registro operacion masiva reintegro.
 */
public class RegistroOperacionMasivaReintegroDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

	private String clienteDuenoCredito;
	private String numeroDocumento;
	private BigDecimal importe;
	private String clienteDuenoAcuerdoFacturacion;
	private String cuenta;
	private Long tipoRemanente;
	private String numeroReferenciaNC;
	private String creditoMigrado;
	private String tramiteReintegro;
	private String fechaAltaTramiteReintegro;
	private String tipoReintegro;
	private String acuerdoFacturacionDestino;
	private String lineaDestino;
	private String reintegraConInteres;

	public String getClienteDuenoCredito() {
		return clienteDuenoCredito;
	}

	public void setClienteDuenoCredito(String clienteDuenoCredito) {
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

	public String getClienteDuenoAcuerdoFacturacion() {
		return clienteDuenoAcuerdoFacturacion;
	}

	public void setClienteDuenoAcuerdoFacturacion(String clienteDuenoAcuerdoFacturacion) {
		this.clienteDuenoAcuerdoFacturacion = clienteDuenoAcuerdoFacturacion;
	}

	public String getCuenta() {
		return cuenta;
	}

	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public Long getTipoRemanente() {
		return tipoRemanente;
	}

	public void setTipoRemanente(Long tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	public String getNumeroReferenciaNC() {
		return numeroReferenciaNC;
	}

	public void setNumeroReferenciaNC(String numeroReferenciaNC) {
		this.numeroReferenciaNC = numeroReferenciaNC;
	}

	public String getCreditoMigrado() {
		return creditoMigrado;
	}

	public void setCreditoMigrado(String creditoMigrado) {
		this.creditoMigrado = creditoMigrado;
	}

	public String getTramiteReintegro() {
		return tramiteReintegro;
	}

	public void setTramiteReintegro(String tramiteReintegro) {
		this.tramiteReintegro = tramiteReintegro;
	}

	public String getFechaAltaTramiteReintegro() {
		return fechaAltaTramiteReintegro;
	}

	public void setFechaAltaTramiteReintegro(String fechaAltaTramiteReintegro) {
		this.fechaAltaTramiteReintegro = fechaAltaTramiteReintegro;
	}

	public String getTipoReintegro() {
		return tipoReintegro;
	}

	public void setTipoReintegro(String tipoReintegro) {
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

	public String getReintegraConInteres() {
		return reintegraConInteres;
	}

	public void setReintegraConInteres(String reintegraConInteres) {
		this.reintegraConInteres = reintegraConInteres;
	}
}
