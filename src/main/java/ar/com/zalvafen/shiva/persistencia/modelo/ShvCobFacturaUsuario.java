/*
 * JPA entity for SHV_COB_FACTURA_USUARIO, a subclass table of ShvCobFactura joined on ID_FACTURA.
 * It adds a reference text, a currency, an exchange rate, an attachment id, the
 * sinDiferenciaCambio flag and one applied amount. Every method only reads or writes its field,
 * with no checks.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * The row's ID_FACTURA repeats the key of the inherited ShvCobFactura row, so both rows are
 * written and read together.
 */
@Entity
@Table(name = "SHV_COB_FACTURA_USUARIO")
@PrimaryKeyJoinColumn(name = "ID_FACTURA")
public class ShvCobFacturaUsuario extends ShvCobFactura {

	private static final long serialVersionUID = 1L;

	@Column(name = "REFERENCIA")
	private String referencia;
	/**
	 * Stored by constant name, so renaming a MonedaEnum constant orphans the text already saved in
	 * existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MONEDA")
	private MonedaEnum moneda;
	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	/**
	 * A bare Long column with no association mapped, so the referenced record is neither loaded
	 * nor checked.
	 */
	@Column(name = "ID_ADJUNTO")
	private Long idAdjunto;
	@Enumerated(EnumType.STRING)
	@Column(name = "CHECK_SIN_DIFERENCIA_CAMBIO")
	private SiNoEnum sinDiferenciaCambio;

	/**
	 * Unlike ShvCobFacturaCalipso, which keeps the applied amount in both pesos and origin
	 * currency, this entity stores a single amount with no currency split.
	 */
	@Column(name = "IMPORTE_APLICADO_FECHA_EMISION")
	private BigDecimal importeAplicadoAFechaEmision;

	/**
	 * @return the referencia
	 */
	public String getReferencia() {
		return referencia;
	}

	/**
	 * @param referencia
	 *            the referencia to set
	 */
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	/**
	 * @return the tipoCambio
	 */
	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	/**
	 * @param tipoCambio
	 *            the tipoCambio to set
	 */
	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	/**
	 * @return the idAdjunto
	 */
	public Long getIdAdjunto() {
		return idAdjunto;
	}

	/**
	 * @param idAdjunto
	 *            the idAdjunto to set
	 */
	public void setIdAdjunto(Long idAdjunto) {
		this.idAdjunto = idAdjunto;
	}

	/**
	 * @return the sinDiferenciaCambio
	 */
	public SiNoEnum getSinDiferenciaCambio() {
		return sinDiferenciaCambio;
	}

	/**
	 * @param sinDiferenciaCambio
	 *            the sinDiferenciaCambio to set
	 */
	public void setSinDiferenciaCambio(SiNoEnum sinDiferenciaCambio) {
		this.sinDiferenciaCambio = sinDiferenciaCambio;
	}

	/**
	 * @return the importeAplicadoAFechaEmision
	 */
	public BigDecimal getImporteAplicadoAFechaEmision() {
		return importeAplicadoAFechaEmision;
	}

	/**
	 * @param importeAplicadoAFechaEmision
	 *            the importeAplicadoAFechaEmision to set
	 */
	public void setImporteAplicadoAFechaEmision(
			BigDecimal importeAplicadoAFechaEmision) {
		this.importeAplicadoAFechaEmision = importeAplicadoAFechaEmision;
	}
}
