package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.math.BigDecimal;

/**
 * Datos de registro operacion masiva ganancias.
 */
public class RegistroOperacionMasivaGananciasDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

	private String clienteDuenoCredito;
	private BigDecimal importe;
	private String cuentaOrigen;
	private Long tipoRemanente;
	private String numeroReferenciaNC;
	private String creditoMigrado;

	public String getClienteDuenoCredito() {
		return clienteDuenoCredito;
	}

	public void setClienteDuenoCredito(String clienteDuenoCredito) {
		this.clienteDuenoCredito = clienteDuenoCredito;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getCuentaOrigen() {
		return cuentaOrigen;
	}

	public void setCuentaOrigen(String cuentaOrigen) {
		this.cuentaOrigen = cuentaOrigen;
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
}
