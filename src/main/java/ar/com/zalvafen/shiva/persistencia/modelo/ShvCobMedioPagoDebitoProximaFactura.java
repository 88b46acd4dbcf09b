/*
 * Maps SHV_COB_MED_PAG_DEB_PROX_FACT, keyed by the parent's ID_MEDIO_PAGO, with a single date from
 * which the value date is computed.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import org.apache.commons.lang.time.DateUtils;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_DEB_PROX_FACT.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_DEB_PROX_FACT")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoDebitoProximaFactura extends ShvCobMedioPagoUsuario {

	private static final long serialVersionUID = 1L;

	@Column(name = "FECHA")
	private Date fecha;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	@Override
	public Date getFechaValor() {
		// Cuts fecha to midnight in the default time zone; a null fecha throws
		// IllegalArgumentException.
		return DateUtils.truncate(fecha, Calendar.DATE);
	}

	@Override
	public String getReferencia() {
		// Always returns an empty reference, so the inherited REFERENCIA value is not exposed
		// through this getter.
		return "";
	}
}
