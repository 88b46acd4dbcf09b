/*
 * Maps the payment methods kept in SHV_COB_MED_PAG_REMANENTE as a joined subclass of
 * ShvCobMedioPagoMicSinOperacion. It keeps its own legacy client column and overrides the parent's
 * accessors, so they read and write this table's value. Both the reference and the collector
 * lookup id are built from cuentaRemanente and the numeric tipoRemanente.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.apache.commons.lang.time.DateUtils;

@Entity
@Table(name = "SHV_COB_MED_PAG_REMANENTE")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoRemanenteSinOperacion extends ShvCobMedioPagoMicSinOperacion {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_CLIENTE_LEGADO")
	private Long idClienteLegado;

	@Column(name = "CUENTA_REMANENTE")
	private Long cuentaRemanente;

	@Column(name = "TIPO_REMANENTE")
	private Long tipoRemanente;

	@Column(name = "FECHA_ALTA")
	private Date fechaAlta;

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getFechaValor()
	 */
	@Override
	public Date getFechaValor() {
		// Uses fechaAlta cut to midnight of its day; a null fechaAlta throws
		// IllegalArgumentException.
		return DateUtils.truncate(fechaAlta, Calendar.DATE);
	}

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getReferencia()
	 */
	@Override
	public String getReferencia() {
		// Concatenates without a separator: account 1234 and type 2 give "12342". Either value
		// null throws NullPointerException.
		return cuentaRemanente.toString() + tipoRemanente.toString();
	}

	/**
	 * @see ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion#getIdBusquedaRespuestaCobrador()
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		// Joins "RT", the name of the TipoRemanenteEnum constant found for tipoRemanente, and the
		// account, giving "RT" + that name + "1234" for account 1234.
		return TipoMedioPagoEnum.RT.name() + TipoRemanenteEnum.getEnumByCodigo(tipoRemanente).name() + cuentaRemanente;
	}

	public Long getCuentaRemanente() {
		return cuentaRemanente;
	}

	public void setCuentaRemanente(Long cuentaRemanente) {
		this.cuentaRemanente = cuentaRemanente;
	}

	public Long getTipoRemanente() {
		return tipoRemanente;
	}

	public void setTipoRemanente(Long tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	@Override
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	@Override
	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

}
