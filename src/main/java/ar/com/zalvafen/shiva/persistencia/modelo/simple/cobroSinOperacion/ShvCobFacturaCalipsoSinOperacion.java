/*
 * Subclass of ShvCobFacturaSinOperacion under joined inheritance. Its columns live in
 * SHV_COB_FACTURA_CALIPSO, whose ID_FACTURA equals the parent id drawn from SEQ_SHV_COB_FACTURA.
 * Persisting writes the parent row in SHV_COB_FACTURA and this table's row, and loading joins
 * both. Besides the inherited fields, it adds a moneda enum and six BigDecimal columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_FACTURA_CALIPSO.
 */
@Entity
@Table(name = "SHV_COB_FACTURA_CALIPSO")
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaCalipsoSinOperacion extends ShvCobFacturaSinOperacion {

	private static final long serialVersionUID = 1L;

	/**
	 * This moneda column is separate from the inherited monedaImporteCobrar in SHV_COB_FACTURA,
	 * and it is stored by MonedaEnum constant name.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;

	/**
	 * All six amounts are BigDecimal, so values keep exact decimal scale. None has an initializer,
	 * so each stays null until set.
	 */
	@Column(name = "COBRADOR_MONTO_A_CUENTA")
	private BigDecimal cobradorMontoACuenta;

	@Column(name = "SALDO_ACTUAL_MONEDA_ORIGEN")
	private BigDecimal saldoActualMonedaOrigen;

	/**
	 * Two independent BigDecimal columns; nothing in this class derives one from the other or from
	 * the amounts.
	 */
	@Column(name = "TIPO_DE_CAMBIO_FECHA_EMISION")
	private BigDecimal tipoDeCambioFechaEmision;

	@Column(name = "TIPO_DE_CAMBIO_FECHA_COBRO")
	private BigDecimal tipoDeCambioFechaCobro;

	/**
	 * The column names here are shortened and differ from the field names, so native SQL must use
	 * the column names while JPQL uses the fields.
	 */
	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_PES")
	private BigDecimal importeAplicadoAFechaEmisionMonedaPesos;

	@Column(name = "IMPORTE_APLIC_FEC_EMIS_MON_ORI")
	private BigDecimal importeAplicadoAFechaEmisionMonedaOrigen;

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getCobradorMontoACuenta() {
		return cobradorMontoACuenta;
	}

	public void setCobradorMontoACuenta(BigDecimal cobradorMontoACuenta) {
		this.cobradorMontoACuenta = cobradorMontoACuenta;
	}

	public BigDecimal getSaldoActualMonedaOrigen() {
		return saldoActualMonedaOrigen;
	}

	public void setSaldoActualMonedaOrigen(BigDecimal saldoActualMonedaOrigen) {
		this.saldoActualMonedaOrigen = saldoActualMonedaOrigen;
	}

	public BigDecimal getTipoDeCambioFechaEmision() {
		return tipoDeCambioFechaEmision;
	}

	public void setTipoDeCambioFechaEmision(BigDecimal tipoDeCambioFechaEmision) {
		this.tipoDeCambioFechaEmision = tipoDeCambioFechaEmision;
	}

	public BigDecimal getTipoDeCambioFechaCobro() {
		return tipoDeCambioFechaCobro;
	}

	public void setTipoDeCambioFechaCobro(BigDecimal tipoDeCambioFechaCobro) {
		this.tipoDeCambioFechaCobro = tipoDeCambioFechaCobro;
	}

	public BigDecimal getImporteAplicadoAFechaEmisionMonedaPesos() {
		return importeAplicadoAFechaEmisionMonedaPesos;
	}

	public void setImporteAplicadoAFechaEmisionMonedaPesos(BigDecimal importeAplicadoAFechaEmisionMonedaPesos) {
		this.importeAplicadoAFechaEmisionMonedaPesos = importeAplicadoAFechaEmisionMonedaPesos;
	}

	public BigDecimal getImporteAplicadoAFechaEmisionMonedaOrigen() {
		return importeAplicadoAFechaEmisionMonedaOrigen;
	}

	public void setImporteAplicadoAFechaEmisionMonedaOrigen(BigDecimal importeAplicadoAFechaEmisionMonedaOrigen) {
		this.importeAplicadoAFechaEmisionMonedaOrigen = importeAplicadoAFechaEmisionMonedaOrigen;
	}
}
