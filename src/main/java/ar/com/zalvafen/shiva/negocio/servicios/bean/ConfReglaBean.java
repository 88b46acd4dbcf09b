/*
 * Carries one import-field rule. Its scope is given by currency, company, system and voucher type.
 * The rule also holds a name, length, data type, validation expression and message, obligation
 * level, order, and the ids of its range and field configuration. Only the four scope fields have
 * getters here; the rest have only setters.
 */
package ar.com.zalvafen.shiva.negocio.servicios.bean;

import ar.com.zalvafen.shiva.base.enumeradores.ConfFormObligatoriedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;

import java.math.BigDecimal;

/**
 * Regla de un campo de importacion: tipo de dato, validacion, obligatoriedad y el ambito (moneda, sociedad, sistema, comprobante) en que aplica.
 */
public class ConfReglaBean implements Bean {

	private static final long serialVersionUID = 1L;

	private MonedaEnum moneda;
	private SociedadEnum sociedad;
	private SistemaEnum sistema;
	private TipoComprobanteEnum tipoComprobante;
	private String nombre;
	/**
	 * Length is held as a String here, while ConfReglaCampoValidacionBean stores it as a Long.
	 */
	private String longitud;
	private String tipoDeDato;
	private String validacion;
	/**
	 * Message that goes with the validation expression held in validacion.
	 */
	private String validacionMsg;
	private ConfFormObligatoriedadEnum obligatoriedad;
	/**
	 * Order and both configuration ids are BigDecimal, so comparisons should use compareTo rather
	 * than equals. Values such as 1 and 1.0 differ in scale and are not equal under equals.
	 */
	private BigDecimal orden;
	private BigDecimal idConfRango;
	private BigDecimal idConfCampo;

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public SociedadEnum getSociedad() {
		return sociedad;
	}

	public void setSociedad(SociedadEnum sociedad) {
		this.sociedad = sociedad;
	}

	public SistemaEnum getSistema() {
		return sistema;
	}

	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}

	public TipoComprobanteEnum getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobanteEnum tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setLongitud(String longitud) {
		this.longitud = longitud;
	}

	public void setTipoDeDato(String tipoDeDato) {
		this.tipoDeDato = tipoDeDato;
	}

	public void setValidacion(String validacion) {
		this.validacion = validacion;
	}

	public void setValidacionMsg(String validacionMsg) {
		this.validacionMsg = validacionMsg;
	}

	public void setObligatoriedad(ConfFormObligatoriedadEnum obligatoriedad) {
		this.obligatoriedad = obligatoriedad;
	}

	public void setOrden(BigDecimal orden) {
		this.orden = orden;
	}

	public void setIdConfRango(BigDecimal idConfRango) {
		this.idConfRango = idConfRango;
	}

	public void setIdConfCampo(BigDecimal idConfCampo) {
		this.idConfCampo = idConfCampo;
	}
}
