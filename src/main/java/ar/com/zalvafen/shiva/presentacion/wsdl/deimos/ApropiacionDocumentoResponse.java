package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for ApropiacionDocumento. The JAX-WS client unwraps it and returns only the
 * inner RespuestaApropiacionDeimos to callers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApropiacionDocumentoResponse", propOrder = {
    "respuestaApropiacionDeimos"
})
public class ApropiacionDocumentoResponse {

    // The element is neither required nor nillable, so when it is absent the field stays null and
    // callers must check for that.
    @XmlElement(name = "RespuestaApropiacionDeimos")
    protected RespuestaApropiacionDeimos respuestaApropiacionDeimos;

    /**
     * Gets the value of the respuestaApropiacionDeimos property.
     * 
     * @return
     *     possible object is
     *     {@link RespuestaApropiacionDeimos }
     *     
     */
    public RespuestaApropiacionDeimos getRespuestaApropiacionDeimos() {
        return respuestaApropiacionDeimos;
    }

    /**
     * Sets the value of the respuestaApropiacionDeimos property.
     * 
     * @param value
     *     allowed object is
     *     {@link RespuestaApropiacionDeimos }
     *     
     */
    public void setRespuestaApropiacionDeimos(RespuestaApropiacionDeimos value) {
        this.respuestaApropiacionDeimos = value;
    }

}
