package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for DesapropiacionDocumento. The client unwraps it and exposes only the inner
 * response object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DesapropiacionDocumentoResponse", propOrder = {
    "respuestaDesapropiacionDeimos"
})
public class DesapropiacionDocumentoResponse {

    // This element name must match the @WebResult name of desapropiacionDocumento. It is optional,
    // so the field may be null after unmarshalling.
    @XmlElement(name = "RespuestaDesapropiacionDeimos")
    protected RespuestaDesapropiacionDeimos respuestaDesapropiacionDeimos;

    /**
     * Gets the value of the respuestaDesapropiacionDeimos property.
     * 
     * @return
     *     possible object is
     *     {@link RespuestaDesapropiacionDeimos }
     *     
     */
    public RespuestaDesapropiacionDeimos getRespuestaDesapropiacionDeimos() {
        return respuestaDesapropiacionDeimos;
    }

    /**
     * Sets the value of the respuestaDesapropiacionDeimos property.
     * 
     * @param value
     *     allowed object is
     *     {@link RespuestaDesapropiacionDeimos }
     *     
     */
    public void setRespuestaDesapropiacionDeimos(RespuestaDesapropiacionDeimos value) {
        this.respuestaDesapropiacionDeimos = value;
    }

}
