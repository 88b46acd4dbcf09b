package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element ref="devolucion" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"devolucion"})
@XmlRootElement(name = "devoluciones")
public class Devoluciones {

    // With field access, JAXB fills this list directly on unmarshal, and the field name sets the
    // element name "devolucion".
    protected List<Devoluciones.Devolucion> devolucion;

    /**
     * Gets the value of the devolucion property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the devolucion property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDevolucion().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objetos de los tipos siguientes están permitidos en la lista
     * {@link Devoluciones.Devolucion }
     * 
     * 
     */
    public List<Devoluciones.Devolucion> getDevolucion() {
        // The list is created on first access, so this getter never returns null, even before any
        // devolucion was read or added.
        if (devolucion == null) {
            devolucion = new ArrayList<Devoluciones.Devolucion>();
        }
        // This returns the same live list every time, so items added by callers are the ones
        // marshaled. An empty list writes no devolucion elements; the schema's one-element minimum
        // is not checked here.
        return this.devolucion;
    }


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
     *         &lt;element ref="comentario"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class Devolucion {

        // An empty propOrder leaves element order unspecified. A null comentario is left out on
        // marshal, and an empty element reads back as "".
        protected String comentario;

        /**
         * Obtiene el valor de la propiedad comentario.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getComentario() {
            return comentario;
        }

        /**
         * Define el valor de la propiedad comentario.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setComentario(String value) {
            this.comentario = value;
        }

    }

}
