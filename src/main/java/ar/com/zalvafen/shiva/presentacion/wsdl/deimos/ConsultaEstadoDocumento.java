package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the ConsultaEstadoDocumento operation. Its single child is the filter the
 * service passes to consultaEstadoDocumento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsultaEstadoDocumento", propOrder = {
    "consultaEstadoDeudaFiltroDeimos"
})
public class ConsultaEstadoDocumento {

    // This element name must match the @WebParam name on consultaEstadoDocumento, or the runtime
    // cannot map the argument into this wrapper.
    @XmlElement(name = "ConsultaEstadoDeudaFiltroDeimos")
    protected ConsultaEstadoDeudaFiltroDeimos consultaEstadoDeudaFiltroDeimos;

    /**
     * Gets the value of the consultaEstadoDeudaFiltroDeimos property.
     * 
     * @return
     *     possible object is
     *     {@link ConsultaEstadoDeudaFiltroDeimos }
     *     
     */
    public ConsultaEstadoDeudaFiltroDeimos getConsultaEstadoDeudaFiltroDeimos() {
        return consultaEstadoDeudaFiltroDeimos;
    }

    /**
     * Sets the value of the consultaEstadoDeudaFiltroDeimos property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsultaEstadoDeudaFiltroDeimos }
     *     
     */
    public void setConsultaEstadoDeudaFiltroDeimos(ConsultaEstadoDeudaFiltroDeimos value) {
        this.consultaEstadoDeudaFiltroDeimos = value;
    }

}
