package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds a repeated Resultado element with no wrapper element around the items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaResultados", propOrder = {
    "resultado"
})
public class ListaResultados {

    // required only shapes the generated schema. Without a schema set on the unmarshaller, an
    // absent list is not rejected.
    @XmlElement(name = "Resultado", required = true)
    protected List<Resultado> resultado;

    /**
     * Gets the value of the resultado property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resultado property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResultado().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Resultado }
     * 
     * 
     */
    public List<Resultado> getResultado() {
        // The list is created lazily, so callers never receive null. An empty list marshals as no
        // Resultado elements at all.
        if (resultado == null) {
            resultado = new ArrayList<>();
        }
        return this.resultado;
    }

}
