/*
 * Extends the base invoice with a reference id, an action on third parties and extra Tagetik data,
 * exposed to XML under the type name facturaMIC. Ordering comes from the inherited compareTo,
 * which compares fechaValor first and importeCobrar on ties, so these fields never change the
 * order.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.facturas;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "facturaMIC")
public class FacturaMIC extends Factura implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * required=true affects only the generated schema. Without validation, a request missing these
	 * elements still unmarshals, leaving the fields null.
	 */
	@XmlElement(required=true)
	private String idReferencia;
	@XmlElement(required=true)
	private String accionSobreTerceros;
	@XmlElement(required=true)
	private InformacionAdicionalTagetikMIC informacionAdicionalTagetikMIC;
	
	/**
	 * @return the idReferencia
	 */
	public String getIdReferencia() {
		return idReferencia;
	}
	/**
	 * @param idReferencia the idReferencia to set
	 */
	public void setIdReferencia(String idReferencia) {
		this.idReferencia = idReferencia;
	}
	/**
	 * @return the accionSobreTerceros
	 */
	public String getAccionSobreTerceros() {
		return accionSobreTerceros;
	}
	/**
	 * @param accionSobreTerceros the accionSobreTerceros to set
	 */
	public void setAccionSobreTerceros(String accionSobreTerceros) {
		this.accionSobreTerceros = accionSobreTerceros;
	}
	/**
	 * @return the informacionAdicionalTagetikMIC
	 */
	public InformacionAdicionalTagetikMIC getInformacionAdicionalTagetikMIC() {
		return informacionAdicionalTagetikMIC;
	}
	/**
	 * @param informacionAdicionalTagetikMIC the informacionAdicionalTagetikMIC to set
	 */
	public void setInformacionAdicionalTagetikMIC(
			InformacionAdicionalTagetikMIC informacionAdicionalTagetikMIC) {
		this.informacionAdicionalTagetikMIC = informacionAdicionalTagetikMIC;
	}
}
