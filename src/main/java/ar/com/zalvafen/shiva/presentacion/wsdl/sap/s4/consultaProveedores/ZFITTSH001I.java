package ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZFITTSH001_I complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ZFITTSH001_I"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="item" type="{urn:sap-com:document:sap:rfc:functions}ZFISSH001_I" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFITTSH001_I", propOrder = {
    "item"
})
public class ZFITTSH001I {

    // The list stays null until getItem is first called or JAXB fills it while unmarshalling.
    protected List<ZFISSH001I> item;

    /**
     * Gets the value of the item property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ZFISSH001I }
     * 
     * 
     */
    public List<ZFISSH001I> getItem() {
        // getItem never returns null. Sending an empty list produces no item elements, which
        // minOccurs 0 allows, so callers add each TAX_NO_1 entry through this list.
        if (item == null) {
            item = new ArrayList<ZFISSH001I>();
        }
        return this.item;
    }

}
