/*
 * JPA entity for SHV_COB_MED_PAG_REMANENTE, a subclass table of ShvCobMedioPagoMic joined on
 * ID_MEDIO_PAGO. It overrides the value date, the reference and the search id with values built
 * from its own account, type code and creation date.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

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
public class ShvCobMedioPagoRemanente extends ShvCobMedioPagoMic {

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
	 * Truncates fechaAlta to midnight of the same day, so 15:42:10 becomes 00:00:00; a null
	 * fechaAlta makes DateUtils.truncate throw IllegalArgumentException.
	 */
	@Override
	public Date getFechaValor() {
		return DateUtils.truncate(fechaAlta, Calendar.DATE);
	}

	/**
	 * Joins the digits of the account and then the type code with no separator, so cuentaRemanente
	 * 123 and tipoRemanente 4 give "1234"; a null in either field throws NullPointerException.
	 */
	@Override
	public String getReferencia() {

		return cuentaRemanente.toString() + tipoRemanente.toString();
	}

	/**
	 * The prefix is "RT" followed by the name of the TipoRemanenteEnum constant for the stored
	 * code. String concatenation turns a null cuentaRemanente into the text "null", unlike
	 * getReferencia, which throws.
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {

		return TipoMedioPagoEnum.RT.name()
				+ TipoRemanenteEnum.getEnumByCodigo(tipoRemanente).name()
				+ this.cuentaRemanente;
	}

	/**
	 * @return the cuentaRemanente
	 */
	public Long getCuentaRemanente() {
		return cuentaRemanente;
	}

	/**
	 * @param cuentaRemanente
	 *            the cuentaRemanente to set
	 */
	public void setCuentaRemanente(Long cuentaRemanente) {
		this.cuentaRemanente = cuentaRemanente;
	}

	/**
	 * @return the tipoRemanente
	 */
	public Long getTipoRemanente() {
		return tipoRemanente;
	}

	/**
	 * @param tipoRemanente
	 *            the tipoRemanente to set
	 */
	public void setTipoRemanente(Long tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	/**
	 * @return the idClienteLegado
	 */
	@Override
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	/**
	 * @param idClienteLegado
	 *            the idClienteLegado to set
	 */
	@Override
	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	/**
	 * Stores the caller's Date object itself, so later changes the caller makes to that Date show
	 * up in this entity.
	 */
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

}
