package ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZFISSH001_I complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ZFISSH001_I"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TAX_NO_1"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZFISSH001_I", propOrder = {
    "taxno1"
})
public class ZFISSH001I {

    // required only states the schema rule that TAX_NO_1 appears once. The setter accepts null,
    // and nothing in this class checks it. propOrder names the field, not the element, so renaming
    // taxno1 means updating propOrder too.
    @XmlElement(name = "TAX_NO_1", required = true)
    protected String taxno1;

    /**
     * Gets the value of the taxno1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTAXNO1() {
        return taxno1;
    }

    /**
     * Sets the value of the taxno1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTAXNO1(String value) {
        this.taxno1 = value;
    }

}
