package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for detallecontracargofac complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detallecontracargofac", propOrder = {"facturarContracargo",
        "acuerdo"})
public class Detallecontracargofac {

    // No name is given, so the XML element names default to the field names and stay lowercase,
    // unlike the capitalized names in Documento. Setting required only shapes the generated
    // schema; a null field is left out when marshalling.
    @XmlElement(required = true)
    protected String facturarContracargo;
    // Here acuerdo is a String, but the query port types send Acuerdo as a BigInteger, so convert
    // when copying a value between them.
    @XmlElement(required = true)
    protected String acuerdo;

    /**
     * Gets the value of the facturarContracargo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFacturarContracargo() {
        return facturarContracargo;
    }

    /**
     * Sets the value of the facturarContracargo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFacturarContracargo(String value) {
        this.facturarContracargo = value;
    }

    /**
     * Gets the value of the acuerdo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAcuerdo() {
        return acuerdo;
    }

    /**
     * Sets the value of the acuerdo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAcuerdo(String value) {
        this.acuerdo = value;
    }

}
