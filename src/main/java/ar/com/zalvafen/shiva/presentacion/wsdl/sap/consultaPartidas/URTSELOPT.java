package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para UR_T_SELOPT complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="UR_T_SELOPT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="item" type="{urn:sap-com:document:sap:rfc:functions}UR00_S_SELOPT" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UR_T_SELOPT", propOrder = { "item" })
public class URTSELOPT {

	// There is no @XmlElement, so each list entry is written as an item element named after this
	// field. Renaming the field changes the XML.
	protected List<UR00SSELOPT> item;

	/**
	 * Gets the value of the item property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the item property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link UR00SSELOPT }
	 * 
	 * 
	 */
	public List<UR00SSELOPT> getItem() {
		// The list is created on first call so callers never see null, and later calls return that
		// same live list. The null check is not synchronized.
		if (item == null) {
			item = new ArrayList<UR00SSELOPT>();
		}
		return this.item;
	}

}
