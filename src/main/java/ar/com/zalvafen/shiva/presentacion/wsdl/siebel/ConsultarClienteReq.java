/*
 * Request bean bound by JAXB field access with no @XmlElement annotations, so each element is
 * named after its Java field and ordered by propOrder. Legado and Crm are nested anonymous types,
 * each wrapping one id.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de consulta de clientes: por cliente legado, holding, agencia de negocio o CUIT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarClienteReq", propOrder = {"legado", "crm", "crmHoldingID", "crmAgenciaNegocio", "crmClienteCUIT"})
public class ConsultarClienteReq {

	// A null nested object or string is left out of the XML, so criteria that are not set produce
	// no element.
	protected Legado legado;
	// No accessor on this class reads or sets crm; JAXB reaches it through the field.
	protected Crm crm;
	// Renaming any of these fields changes the XML element name and must also be made in
	// propOrder.
	protected String crmHoldingID;
	protected String crmAgenciaNegocio;
	protected String crmClienteCUIT;

	public Legado getLegado() {
		return legado;
	}

	public void setLegado(Legado value) {
		this.legado = value;
	}

	public String getCrmHoldingID() {
		return crmHoldingID;
	}

	public void setCrmHoldingID(String value) {
		this.crmHoldingID = value;
	}

	public String getCrmAgenciaNegocio() {
		return crmAgenciaNegocio;
	}

	public void setCrmAgenciaNegocio(String value) {
		this.crmAgenciaNegocio = value;
	}

	public String getCrmClienteCUIT() {
		return crmClienteCUIT;
	}

	public void setCrmClienteCUIT(String value) {
		this.crmClienteCUIT = value;
	}

	/**
	 * Cliente legado consultado.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"legadoClienteID"})
	public static class Legado {

		// The element name legadoClienteID comes straight from this field name.
		protected String legadoClienteID;

		public String getLegadoClienteID() {
			return legadoClienteID;
		}

		public void setLegadoClienteID(String value) {
			this.legadoClienteID = value;
		}
	}

	/**
	 * Cliente CRM consultado.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"crmClienteID"})
	public static class Crm {

		// With no accessor declared, this field is reached only by JAXB or by code with protected
		// access.
		protected String crmClienteID;

	}
}
