/*
 * Extends the mass-operation record with the fields of a ganancias row: credit owner, amount,
 * source account, remainder type, NC reference and a migrated flag. The accessors only store and
 * return values, which stay null until set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import java.math.BigDecimal;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

/**
 * Datos de registro operacion masiva ganancias.
 */
public class RegistroOperacionMasivaGananciasDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

	private Long clienteDuenoCredito;
	/**
	 * BigDecimal keeps its scale, so 10.0 and 10.00 differ under equals although compareTo returns
	 * 0.
	 */
	private BigDecimal importe;
	private String cuentaOrigen;
	private TipoRemanenteEnum tipoRemanente;
	private Long numeroReferenciaNC;
	/**
	 * A SiNoEnum rather than a boolean, so null is a third state apart from the enum's values.
	 */
	private SiNoEnum creditoMigrado;

	public Long getClienteDuenoCredito() {
		return clienteDuenoCredito;
	}

	public void setClienteDuenoCredito(Long clienteDuenoCredito) {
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
}
