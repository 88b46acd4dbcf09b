/*
 * Maps SHV_COB_MED_PAG_COMP_LIQUIDO, keyed by the parent's ID_MEDIO_PAGO, with a date, a
 * compensation number, an exchange rate, a subtype and a linked document record. As in the other
 * compensation entities, the value date is fecha cut to midnight and the reference is the
 * compensation number.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.enumeradores.SubTipoCompensacionEnum;
import org.apache.commons.lang.time.DateUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_COMP_LIQUIDO.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_COMP_LIQUIDO")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCompensacionLiquidoProducto extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

	@Column(name = "FECHA")
	private Date fecha;

	@Column(name = "NUMERO_COMPENSACION")
	private String numeroCompensacion;

	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	/**
	 * Every operation cascades, including remove, so saving, merging or deleting this compensation
	 * does the same to the linked document record. ID_MEDIO_PAGO_DOC_CAP in this table holds the
	 * link.
	 */
	@OneToOne(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
	@JoinColumn(name = "ID_MEDIO_PAGO_DOC_CAP")
	private ShvCobMedioPagoDocumentoCap documentoCap;

	/**
	 * Stored by constant name; this class only keeps the value and never branches on it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "SUB_TIPO")
	private SubTipoCompensacionEnum subTipo;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getNumeroCompensacion() {
		return numeroCompensacion;
	}

	public void setNumeroCompensacion(String numeroCompensacion) {
		this.numeroCompensacion = numeroCompensacion;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public ShvCobMedioPagoDocumentoCap getDocumentoCap() {
		return documentoCap;
	}

	public void setDocumentoCap(ShvCobMedioPagoDocumentoCap documentoCap) {
		this.documentoCap = documentoCap;
	}

	public SubTipoCompensacionEnum getSubTipo() {
		return subTipo;
	}

	public void setSubTipo(SubTipoCompensacionEnum subTipo) {
		this.subTipo = subTipo;
	}

	@Override
	public Date getFechaValor() {
		// Keeps only the day in the default time zone, for example 11:20 becomes 00:00. A null
		// fecha makes DateUtils.truncate throw IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}

	@Override
	public String getReferencia() {
		// Returns the compensation number, null while unset.
		return numeroCompensacion;
	}
}
