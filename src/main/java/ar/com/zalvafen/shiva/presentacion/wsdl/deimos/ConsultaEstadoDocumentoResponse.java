package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for ConsultaEstadoDocumento, with fields read directly by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsultaEstadoDocumentoResponse", propOrder = {
    "resultadoConsultaEstadoDeuda"
})
public class ConsultaEstadoDocumentoResponse {

    // This element name must match the @WebResult name of consultaEstadoDocumento. A missing
    // element unmarshals to null rather than failing.
    @XmlElement(name = "ResultadoConsultaEstadoDeuda")
    protected ResultadoConsultaEstadoDeuda resultadoConsultaEstadoDeuda;

    /**
     * Gets the value of the resultadoConsultaEstadoDeuda property.
     * 
     * @return
     *     possible object is
     *     {@link ResultadoConsultaEstadoDeuda }
     *     
     */
    public ResultadoConsultaEstadoDeuda getResultadoConsultaEstadoDeuda() {
        return resultadoConsultaEstadoDeuda;
    }

    /**
     * Sets the value of the resultadoConsultaEstadoDeuda property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultadoConsultaEstadoDeuda }
     *     
     */
    public void setResultadoConsultaEstadoDeuda(ResultadoConsultaEstadoDeuda value) {
        this.resultadoConsultaEstadoDeuda = value;
    }

}
