package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a single reference string for a document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdDocumentoMIC", propOrder = {
    "numeroReferenciaMIC"
})
public class IdDocumentoMIC {

    // Because it is nillable, a null value is written as an element marked xsi:nil rather than
    // being left out. An incoming nil element reads back as null.
    @XmlElement(name = "NumeroReferenciaMIC", nillable = true)
    protected String numeroReferenciaMIC;

    /**
     * Gets the value of the numeroReferenciaMIC property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroReferenciaMIC() {
        return numeroReferenciaMIC;
    }

    /**
     * Sets the value of the numeroReferenciaMIC property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroReferenciaMIC(String value) {
        this.numeroReferenciaMIC = value;
    }

}
