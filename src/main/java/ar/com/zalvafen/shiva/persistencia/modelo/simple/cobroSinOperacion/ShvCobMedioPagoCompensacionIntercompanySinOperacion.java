/*
 * Joined subclass for compensation payment methods stored in SHV_COB_MED_PAG_COMP_INTERCOM, adding
 * a compensation number and a date. It supplies the value date, the reference and the collector
 * lookup id that the parent type declares. Each is derived from its own fields or from the
 * inherited id.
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
@Table(name = "SHV_COB_MED_PAG_COMP_INTERCOM")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCompensacionIntercompanySinOperacion extends ShvCobMedioPagoUsuarioSinOperacion {

	private static final long serialVersionUID = 1L;

	@Column(name="NUMERO_COMPENSACION")
	private String numeroCompensacion;
	@Column(name="FECHA")
	private Date fecha;

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getFechaValor()
	 */
	@Override
	public Date getFechaValor() {
		// Truncating to Calendar.DATE clears hours down to milliseconds, so 14:35 on a day becomes
		// 00:00 that day; a null fecha makes DateUtils throw IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}
	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getReferencia()
	 */
	@Override
	public String getReferencia() {
		// Throws NullPointerException when no compensation number is set.
		return numeroCompensacion.toString();
	}
	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getIdBusquedaRespuestaCobrador()
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		return getIdMedioPago().toString();
	}
	public String getNumeroCompensacion() {
		return numeroCompensacion;
	}
	public void setNumeroCompensacion(String numeroActa) {
		this.numeroCompensacion = numeroActa;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	
}
