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
 *         &lt;element ref="domicilio" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"domicilio"})
@XmlRootElement(name = "domicilios")
public class Domicilios {

    // JAXB fills this field directly and names the element "domicilio" after it. No required flag
    // is set here, although the schema asks for at least one.
    protected List<Domicilios.Domicilio> domicilio;

    /**
     * Gets the value of the domicilio property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the domicilio property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDomicilio().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objetos de los tipos siguientes están permitidos en la lista
     * {@link Domicilios.Domicilio }
     * 
     * 
     */
    public List<Domicilios.Domicilio> getDomicilio() {
        // The list is created on first access, so callers never see null and can add to the result
        // directly.
        if (domicilio == null) {
            domicilio = new ArrayList<Domicilios.Domicilio>();
        }
        // This returns the same live list each time; what callers add or remove is what gets
        // marshaled.
        return this.domicilio;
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
     *         &lt;element ref="codigoFinca"/>
     *         &lt;element ref="codigoCiudad"/>
     *         &lt;element ref="descProvincia"/>
     *         &lt;element ref="descLocalidad"/>
     *         &lt;element ref="codigoMunicipio"/>
     *         &lt;element ref="descMunicipio"/>
     *         &lt;element ref="pais"/>
     *         &lt;element ref="casillaCorreo"/>
     *         &lt;element ref="codigoCalle"/>
     *         &lt;element ref="nombreCalle"/>
     *         &lt;element ref="altura"/>
     *         &lt;element ref="nombreEdificio"/>
     *         &lt;element ref="escalera"/>
     *         &lt;element ref="piso"/>
     *         &lt;element ref="puerta"/>
     *         &lt;element ref="codigoPostal"/>
     *         &lt;element ref="ampliacionDomicilio"/>
     *         &lt;element ref="comentarioDomicilio"/>
     *       &lt;/sequence>
     *       &lt;attribute name="tipo" use="required">
     *         &lt;simpleType>
     *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"codigoFinca", "codigoCiudad", "descProvincia", "descLocalidad", "codigoMunicipio",
            "descMunicipio", "pais", "casillaCorreo", "codigoCalle", "nombreCalle", "altura", "nombreEdificio",
            "escalera", "piso", "puerta", "codigoPostal", "ampliacionDomicilio", "comentarioDomicilio"})
    public static class Domicilio {

        // XML order comes from propOrder, not from declaration order. Each propOrder entry must
        // name a field here, or creating the JAXBContext fails.
        protected String codigoFinca;
        protected String codigoCiudad;
        // Every address part is plain text. A code and its description travel as separate elements
        // and are not checked against each other.
        protected String descProvincia;
        protected String descLocalidad;
        protected String codigoMunicipio;
        protected String descMunicipio;
        // pais is free text here, with no list of allowed values enforced in this class.
        protected String pais;
        protected String casillaCorreo;
        protected String codigoCalle;
        protected String nombreCalle;
        // altura is kept as a String, so its text passes through unchanged: "0123" stays "0123"
        // and is never turned into 123.
        protected String altura;
        protected String nombreEdificio;
        protected String escalera;
        // piso and puerta are also kept as text, so non-numeric values round-trip exactly as
        // received.
        protected String piso;
        protected String puerta;
        // codigoPostal is a String, so leading zeros and letters are kept exactly as in the XML.
        protected String codigoPostal;
        protected String ampliacionDomicilio;
        // This is the last entry in propOrder. A new element must be added both as a field and in
        // propOrder, at its schema position.
        protected String comentarioDomicilio;
        // required only marks the attribute mandatory in the schema. The field can still be null,
        // and setTipo accepts null.
        @XmlAttribute(name = "tipo", required = true)
        protected String tipo;

        /**
         * Obtiene el valor de la propiedad codigoFinca.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getCodigoFinca() {
            // This returns null when the element was absent on unmarshal, or "" when it was
            // present but empty.
            return codigoFinca;
        }

        /**
         * Define el valor de la propiedad codigoFinca.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setCodigoFinca(String value) {
            // Passing null leaves the element out of the marshaled XML, because none of these
            // elements is nillable.
            this.codigoFinca = value;
        }

        /**
         * Obtiene el valor de la propiedad codigoCiudad.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getCodigoCiudad() {
            return codigoCiudad;
        }

        /**
         * Define el valor de la propiedad codigoCiudad.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setCodigoCiudad(String value) {
            this.codigoCiudad = value;
        }

        /**
         * Obtiene el valor de la propiedad descProvincia.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getDescProvincia() {
            return descProvincia;
        }

        /**
         * Define el valor de la propiedad descProvincia.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setDescProvincia(String value) {
            this.descProvincia = value;
        }

        /**
         * Obtiene el valor de la propiedad descLocalidad.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getDescLocalidad() {
            return descLocalidad;
        }

        /**
         * Define el valor de la propiedad descLocalidad.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setDescLocalidad(String value) {
            this.descLocalidad = value;
        }

        /**
         * Obtiene el valor de la propiedad codigoMunicipio.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getCodigoMunicipio() {
            return codigoMunicipio;
        }

        /**
         * Define el valor de la propiedad codigoMunicipio.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setCodigoMunicipio(String value) {
            this.codigoMunicipio = value;
        }

        /**
         * Obtiene el valor de la propiedad descMunicipio.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getDescMunicipio() {
            return descMunicipio;
        }

        /**
         * Define el valor de la propiedad descMunicipio.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setDescMunicipio(String value) {
            this.descMunicipio = value;
        }

        /**
         * Obtiene el valor de la propiedad pais.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getPais() {
            return pais;
        }

        /**
         * Define el valor de la propiedad pais.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setPais(String value) {
            this.pais = value;
        }

        /**
         * Obtiene el valor de la propiedad casillaCorreo.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getCasillaCorreo() {
            return casillaCorreo;
        }

        /**
         * Define el valor de la propiedad casillaCorreo.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setCasillaCorreo(String value) {
            this.casillaCorreo = value;
        }

        /**
         * Obtiene el valor de la propiedad codigoCalle.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getCodigoCalle() {
            return codigoCalle;
        }

        /**
         * Define el valor de la propiedad codigoCalle.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setCodigoCalle(String value) {
            this.codigoCalle = value;
        }

        /**
         * Obtiene el valor de la propiedad nombreCalle.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getNombreCalle() {
            return nombreCalle;
        }

        /**
         * Define el valor de la propiedad nombreCalle.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setNombreCalle(String value) {
            this.nombreCalle = value;
        }

        /**
         * Obtiene el valor de la propiedad altura.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getAltura() {
            return altura;
        }

        /**
         * Define el valor de la propiedad altura.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setAltura(String value) {
            this.altura = value;
        }

        /**
         * Obtiene el valor de la propiedad nombreEdificio.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getNombreEdificio() {
            return nombreEdificio;
        }

        /**
         * Define el valor de la propiedad nombreEdificio.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setNombreEdificio(String value) {
            this.nombreEdificio = value;
        }

        /**
         * Obtiene el valor de la propiedad escalera.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getEscalera() {
            return escalera;
        }

        /**
         * Define el valor de la propiedad escalera.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setEscalera(String value) {
            this.escalera = value;
        }

        /**
         * Obtiene el valor de la propiedad piso.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getPiso() {
            return piso;
        }

        /**
         * Define el valor de la propiedad piso.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setPiso(String value) {
            this.piso = value;
        }

        /**
         * Obtiene el valor de la propiedad puerta.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getPuerta() {
            return puerta;
        }

        /**
         * Define el valor de la propiedad puerta.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setPuerta(String value) {
            this.puerta = value;
        }

        /**
         * Obtiene el valor de la propiedad codigoPostal.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getCodigoPostal() {
            return codigoPostal;
        }

        /**
         * Define el valor de la propiedad codigoPostal.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setCodigoPostal(String value) {
            this.codigoPostal = value;
        }

        /**
         * Obtiene el valor de la propiedad ampliacionDomicilio.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getAmpliacionDomicilio() {
            return ampliacionDomicilio;
        }

        /**
         * Define el valor de la propiedad ampliacionDomicilio.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setAmpliacionDomicilio(String value) {
            this.ampliacionDomicilio = value;
        }

        /**
         * Obtiene el valor de la propiedad comentarioDomicilio.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getComentarioDomicilio() {
            return comentarioDomicilio;
        }

        /**
         * Define el valor de la propiedad comentarioDomicilio.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setComentarioDomicilio(String value) {
            this.comentarioDomicilio = value;
        }

        /**
         * Obtiene el valor de la propiedad tipo.
         * 
         * @return
         *     valor posible del objeto es
         *     {@link String }
         *     
         */
        public String getTipo() {
            // This returns null if the tipo attribute was missing from the input.
            return tipo;
        }

        /**
         * Define el valor de la propiedad tipo.
         * 
         * @param value
         *     valor permitido del objeto es
         *     {@link String }
         *     
         */
        public void setTipo(String value) {
            this.tipo = value;
        }

    }

}
