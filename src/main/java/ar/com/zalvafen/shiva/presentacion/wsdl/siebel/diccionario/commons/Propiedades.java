package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="propiedad" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"propiedad"})
@XmlRootElement(name = "propiedades")
public class Propiedades {

    // required = true only marks the element mandatory in the schema. An empty list still marshals
    // with no propiedad elements.
    @XmlElement(required = true)
    protected List<Propiedades.Propiedad> propiedad;

    /**
     * Gets the value of the propiedad property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the propiedad property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPropiedad().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objetos de los tipos siguientes están permitidos en la lista
     * {@link Propiedades.Propiedad }
     * 
     * 
     */
    public List<Propiedades.Propiedad> getPropiedad() {
        // The list is created on first access, so callers never see null and can add to the result
        // directly.
        if (propiedad == null) {
            propiedad = new ArrayList<Propiedades.Propiedad>();
        }
        // This returns the same live list on every call, so what callers change is what gets
        // marshaled.
        return this.propiedad;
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
     *         &lt;element ref="nombre"/>
     *         &lt;element ref="valor"/>
     *         &lt;element ref="descripcion" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"nombre", "valor", "descripcion"})
    public static class Propiedad {

        // Order is nombre, valor, descripcion, as set by propOrder. nombre and valor are marked
        // required, while descripcion is optional (minOccurs 0).
        @XmlElement(required = true)
        protected String nombre;
        @XmlElement(required = true)
        protected String valor;
        // descripcion has no required flag: a null value leaves the element out, and a missing
        // element reads back as null.
        protected String descripcion;

        /**
         * Obtiene el valor de la propiedad nombre.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getNombre() {
            // This can still return null after unmarshal if the input lacked nombre, because the
            // required mark is not checked here.
            return nombre;
        }

        /**
         * Define el valor de la propiedad nombre.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setNombre(String value) {
            // The setter accepts null even though nombre is required, and a null value is left out
            // on marshal.
            this.nombre = value;
        }

        /**
         * Obtiene el valor de la propiedad valor.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getValor() {
            return valor;
        }

        /**
         * Define el valor de la propiedad valor.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setValor(String value) {
            this.valor = value;
        }

        /**
         * Obtiene el valor de la propiedad descripcion.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getDescripcion() {
            return descripcion;
        }

        /**
         * Define el valor de la propiedad descripcion.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setDescripcion(String value) {
            this.descripcion = value;
        }

    }

}
