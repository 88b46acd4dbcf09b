/*
 * Maps SHV_COB_MED_PAG_COMP_IIBB, keyed by the parent's ID_MEDIO_PAGO. It adds a date, a
 * compensation number, an exchange rate and a province. The value date comes from fecha cut to
 * midnight, and the reference comes from the compensation number, not from the inherited fields.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;
import org.apache.commons.lang.time.DateUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_COMP_IIBB.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_COMP_IIBB")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCompensacionIIBB extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

	@Column(name = "FECHA")
	private Date fecha;

	@Column(name = "NUMERO_COMPENSACION")
	private String numeroCompensacion;

	@Column(name = "TIPO_CAMBIO")
	private BigDecimal tipoCambio;

	/**
	 * Loaded eagerly with the row. Only detach cascades, so the province must already exist;
	 * saving this entity does not insert it.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ID_PROVINCIA")
	private ShvParamProvincia provincia;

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

	public ShvParamProvincia getProvincia() {
		return provincia;
	}

	public void setProvincia(ShvParamProvincia provincia) {
		this.provincia = provincia;
	}

	@Override
	public Date getFechaValor() {
		// Keeps only the day in the default time zone, so a fecha at 09:30 yields that day at
		// 00:00. A null fecha makes DateUtils.truncate throw IllegalArgumentException, so it must
		// be set before this call.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}

	@Override
	public String getReferencia() {
		// Returns the compensation number, or null while it is unset.
		return numeroCompensacion;
	}
}
