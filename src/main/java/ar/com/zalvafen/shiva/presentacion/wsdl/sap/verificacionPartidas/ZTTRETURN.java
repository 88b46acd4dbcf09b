package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tabla de Tipo RETURN
 * 
 * <p>Java class for ZTTRETURN complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZTTRETURN", propOrder = {
    "item"
})
public class ZTTRETURN {

    // Filled by JAXB from the response on unmarshal. It stays null when T_RETURN carries no item
    // elements.
    protected List<ZSRETURN> item;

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
     * {@link ZSRETURN }
     * 
     * 
     */
    public List<ZSRETURN> getItem() {
        // Created lazily, so callers reading an empty T_RETURN get an empty list, never null.
        // Adding to it changes the object itself.
        if (item == null) {
            item = new ArrayList<ZSRETURN>();
        }
        return this.item;
    }

}
