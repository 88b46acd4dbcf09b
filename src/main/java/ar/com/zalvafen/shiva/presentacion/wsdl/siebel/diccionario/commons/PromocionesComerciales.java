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
 *         &lt;element ref="promo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"promo"})
@XmlRootElement(name = "promocionesComerciales")
public class PromocionesComerciales {

    // minOccurs is 0, so an empty promo list is valid and writes no promo elements.
    protected List<PromocionesComerciales.Promo> promo;

    /**
     * Gets the value of the promo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the promo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPromo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objetos de los tipos siguientes están permitidos en la lista
     * {@link PromocionesComerciales.Promo }
     * 
     * 
     */
    public List<PromocionesComerciales.Promo> getPromo() {
        // The list is created on first access, so this getter never returns null, including for a
        // document with no promo.
        if (promo == null) {
            promo = new ArrayList<PromocionesComerciales.Promo>();
        }
        // This returns the same live list each time, so callers' additions are the ones marshaled.
        return this.promo;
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
     *         &lt;element ref="nombrePromo"/>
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
    public static class Promo {

        // An empty propOrder leaves element order unspecified. A null nombrePromo is left out on
        // marshal, and an empty element reads back as "".
        protected String nombrePromo;

        /**
         * Obtiene el valor de la propiedad nombrePromo.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getNombrePromo() {
            return nombrePromo;
        }

        /**
         * Define el valor de la propiedad nombrePromo.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setNombrePromo(String value) {
            this.nombrePromo = value;
        }

    }

}
