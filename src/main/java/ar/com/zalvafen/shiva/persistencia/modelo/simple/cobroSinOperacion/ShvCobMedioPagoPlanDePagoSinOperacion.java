/*
 * Joined subclass for payment-plan payment methods stored in SHV_COB_MED_PAG_PLAN_PAGO, holding a
 * single date. It derives the value date from that date and uses the inherited id as the collector
 * lookup id. It has no reference.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.apache.commons.lang.time.DateUtils;

@Entity
@Table(name = "SHV_COB_MED_PAG_PLAN_PAGO")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoPlanDePagoSinOperacion extends ShvCobMedioPagoUsuarioSinOperacion {

	private static final long serialVersionUID = 1L;

	@Column(name="FECHA")
	private Date fecha;

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getFechaValor()
	 */
	@Override
	public Date getFechaValor() {
		// Keeps only the calendar day of fecha; a null fecha makes DateUtils throw
		// IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}
	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getReferencia()
	 */
	@Override
	public String getReferencia() {
		// No reference column exists here, so an empty string is returned instead of null.
		return new String("");
	}
	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getIdBusquedaRespuestaCobrador()
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		return getIdMedioPago().toString();
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	
	
}
