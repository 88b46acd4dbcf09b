package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the ApropiacionDocumento operation. Field access lets JAXB read the field
 * directly, so the getter and setter never affect the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApropiacionDocumento", propOrder = {
    "apropiacionDeimos"
})
public class ApropiacionDocumento {

    // propOrder names the Java field, not this element name, so renaming the field means changing
    // propOrder as well.
    @XmlElement(name = "ApropiacionDeimos")
    protected ApropiacionDeimos apropiacionDeimos;

    /**
     * Gets the value of the apropiacionDeimos property.
     * 
     * @return
     *     possible object is
     *     {@link ApropiacionDeimos }
     *     
     */
    public ApropiacionDeimos getApropiacionDeimos() {
        return apropiacionDeimos;
    }

    /**
     * Sets the value of the apropiacionDeimos property.
     * 
     * @param value
     *     allowed object is
     *     {@link ApropiacionDeimos }
     *     
     */
    public void setApropiacionDeimos(ApropiacionDeimos value) {
        this.apropiacionDeimos = value;
    }

}
