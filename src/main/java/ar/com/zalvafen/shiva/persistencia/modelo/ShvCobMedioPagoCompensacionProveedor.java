/*
 * Maps SHV_COB_MED_PAG_COMP_PROVEEDOR, keyed by the parent's ID_MEDIO_PAGO. It adds a date, a
 * compensation number, an exchange rate and a linked document record. The value date is fecha cut
 * to midnight, and the reference is the compensation number.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import org.apache.commons.lang.time.DateUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_COMP_PROVEEDOR.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_COMP_PROVEEDOR")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCompensacionProveedor extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

	@Column(name = "FECHA")
	private Date fecha;

	@Column(name = "NUMERO_COMPENSACION")
	private String numeroCompensacion;

	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	/**
	 * Cascade ALL makes persist, merge and remove of this compensation apply to the linked
	 * document record too. The link lives in this table's ID_MEDIO_PAGO_DOC_CAP column and loads
	 * eagerly.
	 */
	@OneToOne(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
	@JoinColumn(name = "ID_MEDIO_PAGO_DOC_CAP")
	private ShvCobMedioPagoDocumentoCap documentoCap;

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

	@Override
	public Date getFechaValor() {
		// Truncates to midnight in the default time zone, so 16:45 becomes 00:00 of the same day.
		// A null fecha makes DateUtils.truncate throw IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}

	@Override
	public String getReferencia() {
		// Returns the compensation number, null while unset.
		return numeroCompensacion;
	}
}
