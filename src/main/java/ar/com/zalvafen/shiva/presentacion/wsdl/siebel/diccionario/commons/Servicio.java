package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="codigo"/>
 *         &lt;element ref="identificador"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"codigo", "identificador"})
@XmlRootElement(name = "servicio")
public class Servicio {

    // codigo is written before identificador, following propOrder. Both are marked required, but
    // the setters accept null.
    @XmlElement(required = true)
    protected String codigo;
    @XmlElement(required = true)
    protected String identificador;

    /**
     * Obtiene el valor de la propiedad codigo.
     * 
     * @return
     *     valor posible del objeto es
     *     {@link String }
     *     
     */
    public String getCodigo() {
        // This returns null if the codigo element was absent, or "" if it was present but empty.
        return codigo;
    }

    /**
     * Define el valor de la propiedad codigo.
     * 
     * @param value
     *     valor permitido del objeto es
     *     {@link String }
     *     
     */
    public void setCodigo(String value) {
        this.codigo = value;
    }

    /**
     * Obtiene el valor de la propiedad identificador.
     * 
     * @return
     *     valor posible del objeto es
     *     {@link String }
     *     
     */
    public String getIdentificador() {
        // This returns null if the identificador element was absent, or "" if it was present but
        // empty.
        return identificador;
    }

    /**
     * Define el valor de la propiedad identificador.
     * 
     * @param value
     *     valor permitido del objeto es
     *     {@link String }
     *     
     */
    public void setIdentificador(String value) {
        this.identificador = value;
    }

}
