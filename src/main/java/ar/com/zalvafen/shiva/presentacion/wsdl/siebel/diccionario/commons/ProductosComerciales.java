package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.commons;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="producto" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"producto"})
@XmlRootElement(name = "productosComerciales")
public class ProductosComerciales {

    // minOccurs is 0 for this list, so an empty list is valid and marshals with no producto
    // elements.
    protected List<ProductosComerciales.Producto> producto;

    /**
     * Gets the value of the producto property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the producto property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getProducto().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objetos de los tipos siguientes están permitidos en la lista
     * {@link ProductosComerciales.Producto }
     * 
     * 
     */
    public List<ProductosComerciales.Producto> getProducto() {
        // The list is created on first access, so this getter never returns null and callers add
        // to it directly.
        if (producto == null) {
            producto = new ArrayList<ProductosComerciales.Producto>();
        }
        // This returns the same live list on every call, so changes made by callers are marshaled.
        return this.producto;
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
     *       &lt;attribute ref="idAsset"/>
     *       &lt;attribute ref="spn"/>
     *       &lt;attribute ref="descripcion"/>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Producto {

        /**
         * Producto carries only attributes and no child elements. The field order here differs
         * from the schema's, but XML attributes have no order, so the output is the same.
         */
        @XmlAttribute(name = "spn")
        protected String spn;
        @XmlAttribute(name = "idAsset")
        protected String idAsset;
        @XmlAttribute(name = "descripcion")
        protected String descripcion;

        /**
         * Obtiene el valor de la propiedad spn.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getSpn() {
            // This returns null when the spn attribute was absent. None of the three attributes is
            // marked required.
            return spn;
        }

        /**
         * Define el valor de la propiedad spn.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setSpn(String value) {
            // A null value leaves the spn attribute out when marshaling.
            this.spn = value;
        }

        /**
         * Obtiene el valor de la propiedad idAsset.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getIdAsset() {
            return idAsset;
        }

        /**
         * Define el valor de la propiedad idAsset.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setIdAsset(String value) {
            this.idAsset = value;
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
