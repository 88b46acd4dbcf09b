package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Partidas
 * 
 * <p>Java class for ZFITTSH002 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFITTSH002", propOrder = {
    "item"
})
public class ZFITTSH002 {

    // FIELD access lets JAXB fill this list directly on unmarshal. It is null until the first
    // getItem call when no item elements arrived.
    protected List<ZFISSH002> item;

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
     * {@link ZFISSH002 }
     * 
     * 
     */
    public List<ZFISSH002> getItem() {
        // Created lazily, so getItem never returns null. A null list and an empty list both
        // marshal as a table with no item elements.
        if (item == null) {
            item = new ArrayList<ZFISSH002>();
        }
        return this.item;
    }

}
