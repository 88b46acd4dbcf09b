/*
 * JPA entity for SHV_COB_MED_PAG_SALDO_A_COBRAR, a ShvCobMedioPagoUsuario subclass whose value
 * date is its fecha truncated to the day.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.apache.commons.lang.time.DateUtils;

@Entity
@Table(name = "SHV_COB_MED_PAG_SALDO_A_COBRAR")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoSaldoACobrar extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

	@Column(name = "FECHA")
	private Date fecha;

	@Override
	public Date getFechaValor() {
		// A null fecha makes DateUtils.truncate throw IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}

	@Override
	public String getReferencia() {

		// Returns a fresh empty string each call, never null.
		return new String("");
	}

	@Override
	public String getIdBusquedaRespuestaCobrador() {

		// Uses the inherited id, so it throws NullPointerException while getIdMedioPago() returns
		// null.
		return this.getIdMedioPago().toString();
	}

	/**
	 * @return the fecha
	 */
	public Date getFecha() {
		return fecha;
	}

	/**
	 * @param fecha
	 *            the fecha to set
	 */
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

}
