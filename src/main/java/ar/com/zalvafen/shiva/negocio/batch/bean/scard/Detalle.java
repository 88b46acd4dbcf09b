/*
 * JAXB bean for the detalle element, holding three child beans: payment means, invoices and
 * rejected cheques. The propOrder lists Java property names, not XML names, and fixes this output
 * order; a child left null is omitted when marshalled.
 */
package ar.com.zalvafen.shiva.negocio.batch.bean.scard;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bean correspondiente al Tag Detalle del XML.
 */
@XmlRootElement
@XmlType(propOrder = {"mediosDePago","facturas","chequesRechazados"})
public class Detalle{
	
	/** Atributos propios de la clase. */
	private MedioDePago mediosDePago;
	private Facturas facturas;
	private ChequeRechazado chequesRechazados;
	
	/** Getters / Setters. */
	@XmlElement(name = "medios_de_pago")
	public MedioDePago getMediosDePago() {
		return mediosDePago;
	}
	public void setMediosDePago(MedioDePago mediosDePago) {
		this.mediosDePago = mediosDePago;
	}
	
	@XmlElement
	public Facturas getFacturas() {
		return facturas;
	}
	public void setFacturas(Facturas facturas) {
		this.facturas = facturas;
	}
	
	// Renaming this getter requires changing its propOrder entry, while the XML name stays
	// cheques_rechazados.
	@XmlElement(name = "cheques_rechazados")
	public ChequeRechazado getChequesRechazados() {
		return chequesRechazados;
	}
	public void setChequesRechazados(ChequeRechazado chequesRechazados) {
		this.chequesRechazados = chequesRechazados;
	}
}
