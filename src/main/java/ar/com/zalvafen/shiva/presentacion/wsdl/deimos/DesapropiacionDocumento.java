package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the DesapropiacionDocumento operation, holding the single argument of
 * desapropiacionDocumento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DesapropiacionDocumento", propOrder = {
    "desapropiacionDeimos"
})
public class DesapropiacionDocumento {

    // The element name must equal the @WebParam name on desapropiacionDocumento. The field is null
    // when the element is omitted.
    @XmlElement(name = "DesapropiacionDeimos")
    protected DesapropiacionDeimos desapropiacionDeimos;

    /**
     * Gets the value of the desapropiacionDeimos property.
     * 
     * @return
     *     possible object is
     *     {@link DesapropiacionDeimos }
     *     
     */
    public DesapropiacionDeimos getDesapropiacionDeimos() {
        return desapropiacionDeimos;
    }

    /**
     * Sets the value of the desapropiacionDeimos property.
     * 
     * @param value
     *     allowed object is
     *     {@link DesapropiacionDeimos }
     *     
     */
    public void setDesapropiacionDeimos(DesapropiacionDeimos value) {
        this.desapropiacionDeimos = value;
    }

}
