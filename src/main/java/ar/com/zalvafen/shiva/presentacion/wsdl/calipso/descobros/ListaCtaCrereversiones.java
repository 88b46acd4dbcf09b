package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import ar.com.zalvafen.shiva.base.soa.xmlAdapters.BigIntegerXmlAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for listaCtaCrereversiones complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="listaCtaCrereversiones">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}detalle"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaCtaCrereversiones", propOrder = {"detalle"})
public class ListaCtaCrereversiones {

	// There is no setter. With FIELD access JAXB fills this field directly, and callers add
	// entries through the list that getDetalle returns.
	@XmlElement(required = true)
	protected List<Detalle> detalle;

	/**
	 * Gets the value of the detalle property.
	 * 
	 */
	public List<Detalle> getDetalle() {
		// The list is created on first access, so this getter never returns null. It returns the
		// field itself, so entries added to it are the ones marshalled. An empty list writes no
		// detalle elements, even though the field is marked required.
		if (detalle == null) {
			detalle = new ArrayList<Detalle>();
		}
		return this.detalle;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}idCobranza"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"idCobranza"})
	public static class Detalle {

		// On the wire idCobranza is a string (type = String.class). BigIntegerXmlAdapter converts
		// between that string and the BigInteger field. XmlSchemaType affects only the generated
		// schema.
		@XmlElement(required = true, type = String.class)
		@XmlJavaTypeAdapter(BigIntegerXmlAdapter.class)
		@XmlSchemaType(name = "integer")
		protected BigInteger idCobranza;

		/**
		 * Gets the value of the idCobranza property.
		 * 
		 * @return possible object is {@link BigInteger }
		 * 
		 */
		public BigInteger getIdCobranza() {
			return idCobranza;
		}

		/**
		 * Sets the value of the idCobranza property.
		 * 
		 * @param value
		 *            allowed object is {@link BigInteger }
		 * 
		 */
		public void setIdCobranza(BigInteger value) {
			this.idCobranza = value;
		}

	}

}
