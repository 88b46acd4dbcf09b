/*
 * Adds to a medio de pago a row in SHV_COB_MED_PAG_CTA. The row is joined through ID_MEDIO_PAGO to
 * the rows its superclasses map, and holds the identity of a document plus an optional parent of
 * the same type. The two overrides build text keys from those document fields rather than from
 * stored columns.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Entidad de la tabla SHV_COB_MED_PAG_CTA.
 */
@Entity
@Table(name = "SHV_COB_MED_PAG_CTA")
@PrimaryKeyJoinColumn(name = "ID_MEDIO_PAGO")
public class ShvCobMedioPagoCTASinOperacion extends ShvCobMedioPagoCalipsoSinOperacion {

	private static final long serialVersionUID = 1L;

	/**
	 * Saved as the constant name, so renaming a constant in any enum mapped this way here makes
	 * existing rows fail to load.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "CLASE_COMPROBANTE")
	private TipoClaseComprobanteEnum claseComprobante;

	@Column(name = "SUCURSAL_COMPROBANTE")
	private String sucursalComprobante;

	@Column(name = "NRO_COMPROBANTE")
	private String nroComprobante;

	@Enumerated(EnumType.STRING)
	@Column(name = "GENERADO_POR_COBRO")
	private SiNoEnum generadoPorCobro;

	@Column(name = "ID_COBRANZA")
	private Long idCobranza;

	/**
	 * Fetched only on first access. ID_MEDIO_PAGO_PADRE holds the parent's ID_MEDIO_PAGO, and with
	 * no cascade declared the parent must already be persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_MEDIO_PAGO_PADRE")
	private ShvCobMedioPagoCTASinOperacion medioPagoPadre;

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public TipoClaseComprobanteEnum getClaseComprobante() {
		return claseComprobante;
	}

	public void setClaseComprobante(TipoClaseComprobanteEnum claseComprobante) {
		this.claseComprobante = claseComprobante;
	}

	public String getSucursalComprobante() {
		return sucursalComprobante;
	}

	public void setSucursalComprobante(String sucursalComprobante) {
		this.sucursalComprobante = sucursalComprobante;
	}

	public String getNroComprobante() {
		return nroComprobante;
	}

	public void setNroComprobante(String nroComprobante) {
		this.nroComprobante = nroComprobante;
	}

	public SiNoEnum getGeneradoPorCobro() {
		return generadoPorCobro;
	}

	public void setGeneradoPorCobro(SiNoEnum generadoPorCobro) {
		this.generadoPorCobro = generadoPorCobro;
	}

	public Long getIdCobranza() {
		return idCobranza;
	}

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public ShvCobMedioPagoCTASinOperacion getMedioPagoPadre() {
		return medioPagoPadre;
	}

	public void setMedioPagoPadre(ShvCobMedioPagoCTASinOperacion medioPagoPadre) {
		this.medioPagoPadre = medioPagoPadre;
	}

	/**
	 * Joins sucursal and number with a hyphen, so 0001 and 00012345 give 0001-00012345, and a null
	 * part shows as the text null. Mapping is on fields, so the REFERENCIA column is still written
	 * from the base field, not from this value.
	 */
	@Override
	public String getReferencia() {
		return sucursalComprobante + "-" + nroComprobante;
	}

	/**
	 * Concatenates both enum names, then sucursal and number, with no separators: names X and Y
	 * with 0001 and 123 give XY0001123. Both enum fields must be non-null because name() is called
	 * on them.
	 */
	@Override
	public String getIdBusquedaRespuestaCobrador() {
		return tipoComprobante.name() + claseComprobante.name() + sucursalComprobante + nroComprobante;
	}
}
