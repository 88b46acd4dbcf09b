/*
 * Filters a MIC debt query by invoice: document type and class, branch and number, a due-date
 * range, a MIC reference and an agreement. Every filter starts null and is set independently. The
 * MIC reference is written through its setter and read back only in trimmed form.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import java.math.BigInteger;
import java.util.Date;

/**
 * Datos del comprobante por el que se filtra una consulta de deuda MIC.
 */
public class MicInformacionFactura extends JMS {

	private static final long serialVersionUID = 1L;

	private TipoComprobanteEnum tipoComprobante;
	private TipoClaseComprobanteEnum claseComprobante;
	/**
	 * Kept as text, so leading zeros survive; "0001" stays "0001" rather than becoming 1.
	 */
	private String sucursalComprobante;
	private String numeroComprobante;
	/**
	 * Date is mutable and stored by reference, so changing the Date after setting it also changes
	 * the filter.
	 */
	private Date fechaVencimientoDesde;
	private Date fechaVencimientoHasta;
	private String numeroReferenciaMIC;
	private BigInteger acuerdo;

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

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Date getFechaVencimientoDesde() {
		return fechaVencimientoDesde;
	}

	public void setFechaVencimientoDesde(Date fechaVencimientoDesde) {
		this.fechaVencimientoDesde = fechaVencimientoDesde;
	}

	public Date getFechaVencimientoHasta() {
		return fechaVencimientoHasta;
	}

	public void setFechaVencimientoHasta(Date fechaVencimientoHasta) {
		this.fechaVencimientoHasta = fechaVencimientoHasta;
	}

	/**
	 * There is no plain getter; readers get this value only through
	 * getNumeroReferenciaMICFormateado().
	 */
	public void setNumeroReferenciaMIC(String numeroReferenciaMIC) {
		this.numeroReferenciaMIC = numeroReferenciaMIC;
	}

	public BigInteger getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(BigInteger acuerdo) {
		this.acuerdo = acuerdo;
	}

	/** Referencia MIC sin espacios, o null si no se informo. */
	public String getNumeroReferenciaMICFormateado() {
		// trim() strips only leading and trailing whitespace. "  12 34 " becomes "12 34", and an
		// all-blank value becomes "" rather than null.
		return numeroReferenciaMIC == null ? null : numeroReferenciaMIC.trim();
	}
}
