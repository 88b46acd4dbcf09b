/*
 * JAXB bean for one factura entry inside facturas, where every value, including amounts, dates and
 * exchange rates, is held and written as the raw String the caller sets, with no parsing or
 * formatting. The propOrder fixes the element sequence regardless of where each getter is
 * declared, and every mapped property must appear in it. A footer enum travels alongside in memory
 * only, marked transient so it never reaches the XML.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean.scard;

import ar.com.zalvafen.shiva.base.enumeradores.LeyendaPiePaginaDocumentoScardEnum;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Bean correspondiente a un item de Facturas del XML.
 */
@XmlRootElement
@XmlType(propOrder = {"origen","referencia","comprobante","clase","sucursal",
		"numero","vencimiento","monedaOrigen","importeVencimiento",
		"saldoAnterior","pago","importeMonedaOrigen","tipoCambio","acuerdo","operacion",
		"intereses","interesesBonificados","consecuenciaCobro",
		"importe","llamadaPiePagina"})
public class Factura {
	
	/** Atributos propios de la clase. */
	private String origen;
	private String referencia;
	private String comprobante;
	private String clase;
	private String sucursal;
	private String numero;
	private String vencimiento;
	private String monedaOrigen;
	// Amounts such as this one are written verbatim, so decimal separators and padding come out
	// exactly as they were set.
	private String importeVencimiento;
	private String saldoAnterior;
	private String pago;
	private String importeMonedaOrigen;
	private String tipoCambio;
	private String acuerdo;
	private String operacion;
	private String intereses;
	private String interesesBonificados;
	private String consecuenciaCobro;
	private String importe;
	// Written as llamada_pie_de_pagina and set separately from the transient leyendaPiePagina;
	// nothing in this class keeps the two in step.
	private String llamadaPiePagina;
	/** Campo transient que guarda el valor del pie de pagina del documento correspondiente. */
	private LeyendaPiePaginaDocumentoScardEnum leyendaPiePagina;
	
	/** Getters / Setters. */
	@XmlElement
	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}
	
	// Elements without a name attribute use the property name as is, here referencia.
	@XmlElement
	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
	
	@XmlElement	
	public String getComprobante() {
		return comprobante;
	}

	public void setComprobante(String comprobante) {
		this.comprobante = comprobante;
	}
	
	@XmlElement
	public String getClase() {
		return clase;
	}

	public void setClase(String clase) {
		this.clase = clase;
	}
	
	@XmlElement
	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
	
	@XmlElement	
	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}
	
	@XmlElement	
	public String getVencimiento() {
		return vencimiento;
	}

	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}
	
	// Several elements use underscore names that differ from the Java property; propOrder must
	// still use the camel-case property name, for example monedaOrigen rather than moneda_origen.
	@XmlElement(name = "moneda_origen")	
	public String getMonedaOrigen() {
		return monedaOrigen;
	}

	public void setMonedaOrigen(String moneda) {
		this.monedaOrigen = moneda;
	}
	
	@XmlElement(name = "importe_vencimiento")
	public String getImporteVencimiento() {
		return importeVencimiento;
	}

	public void setImporteVencimiento(String importeVencimiento) {
		this.importeVencimiento = importeVencimiento;
	}
	@XmlElement(name = "saldo_anterior")
	public String getSaldoAnterior() {
		return saldoAnterior;
	}
	
	public void setSaldoAnterior(String saldoAnterior) {
		this.saldoAnterior = saldoAnterior;
	}
	
	@XmlElement
	public String getPago() {
		return pago;
	}
	
	// As with the other setters, passing null drops the element from the output instead of writing
	// an empty tag.
	public void setPago(String pago) {
		this.pago = pago;
	}
	
	@XmlElement(name = "tipo_cambio")
	public String getTipoCambio() {
		return tipoCambio;
	}
	
	public void setTipoCambio(String tipoCambio) {
		this.tipoCambio = tipoCambio;
	}
	
	@XmlElement
	public String getAcuerdo() {
		return acuerdo;
	}
	
	public void setAcuerdo(String acuerdo) {
		this.acuerdo = acuerdo;
	}
	
	@XmlElement
	public String getOperacion() {
		return operacion;
	}
	
	public void setOperacion(String operacion) {
		this.operacion = operacion;
	}
	
	@XmlElement
	public String getIntereses() {
		return intereses;
	}
	
	public void setIntereses(String intereses) {
		this.intereses = intereses;
	}

	@XmlElement(name = "intereses_bonificados")
	public String getInteresesBonificados() {
		return interesesBonificados;
	}
	
	public void setInteresesBonificados(String interesesBonificados) {
		this.interesesBonificados = interesesBonificados;
	}
	
	// The XML name adds a word the property lacks: consecuencia_del_cobro, not consecuencia_cobro.
	@XmlElement(name = "consecuencia_del_cobro")
	public String getConsecuenciaCobro() {
		return consecuenciaCobro;
	}
	
	public void setConsecuenciaCobro(String consecuenciaCobro) {
		this.consecuenciaCobro = consecuenciaCobro;
	}
	
	@XmlElement
	public String getImporte() {
		return importe;
	}
	
	public void setImporte(String importe) {
		this.importe = importe;
	}
	
	@XmlElement(name = "llamada_pie_de_pagina")
	public String getLlamadaPiePagina() {
		return llamadaPiePagina;
	}
	
	public void setLlamadaPiePagina(String llamadaPiePagina) {
		this.llamadaPiePagina = llamadaPiePagina;
	}
	
	// Declared last but listed after pago in propOrder, so it is written between pago and
	// tipo_cambio whatever its position here.
	@XmlElement(name = "importe_moneda_ori")
	public String getImporteMonedaOrigen() {
		return importeMonedaOrigen;
	}

	public void setImporteMonedaOrigen(String importeMonedaOrigen) {
		this.importeMonedaOrigen = importeMonedaOrigen;
	}

	/**
	 * Getter para el pie de pagina correspondiente al documento.
	 * @return pie de pagina del documento.
	 */
	@XmlTransient
	public LeyendaPiePaginaDocumentoScardEnum getLeyendaPiePagina() {
		// JAXB skips this property because the getter is XmlTransient, so after marshalling and
		// unmarshalling it comes back null and must be set again in memory.
		return leyendaPiePagina;
	}

	public void setLeyendaPiePagina(LeyendaPiePaginaDocumentoScardEnum leyendaPiePagina) {
		this.leyendaPiePagina = leyendaPiePagina;
	}
	
}
