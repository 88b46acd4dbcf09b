/*
 * Holds a repeatable list of customer addresses, each mapped field by field to child elements in
 * the order of the inner propOrder. Every address part, including the street number, floor and
 * postal code, is kept as a String. No numeric parsing or range check happens here, and any absent
 * element stays null.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Domicilios de un cliente.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clDomicilios", propOrder = {"domicilio"})
public class ClDomicilios {

	protected List<Domicilio> domicilio;

	// Creates the list on the first call and returns the same instance afterwards, so callers fill
	// it through this getter. An address block with no entries yields an empty list, never null.
	public List<Domicilio> getDomicilio() {
		if (domicilio == null) {
			domicilio = new ArrayList<Domicilio>();
		}
		return domicilio;
	}

	/**
	 * Domicilio.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"codigoCiudad", "descLocalidad", "descProvincia", "codigoCalle", "nombreCalle", "altura", "nombreEdificio", "escalera", "piso", "puerta", "codigoPostal"})
	public static class Domicilio {

		protected String codigoCiudad;
		protected String descLocalidad;
		protected String descProvincia;
		protected String codigoCalle;
		protected String nombreCalle;
		// Kept as text, so a value such as "1234 bis" round-trips unchanged. An empty element
		// unmarshals to an empty string, not to null.
		protected String altura;
		protected String nombreEdificio;
		protected String escalera;
		protected String piso;
		protected String puerta;
		// propOrder places codigoPostal last, so it is written after puerta. Renaming any of these
		// fields needs the same change in propOrder, or building the JAXB context fails.
		protected String codigoPostal;

		public String getCodigoCiudad() {
			return codigoCiudad;
		}

		public void setCodigoCiudad(String value) {
			this.codigoCiudad = value;
		}

		public String getDescLocalidad() {
			return descLocalidad;
		}

		public void setDescLocalidad(String value) {
			this.descLocalidad = value;
		}

		public String getDescProvincia() {
			return descProvincia;
		}

		public void setDescProvincia(String value) {
			this.descProvincia = value;
		}

		public String getCodigoCalle() {
			return codigoCalle;
		}

		public void setCodigoCalle(String value) {
			this.codigoCalle = value;
		}

		public String getNombreCalle() {
			return nombreCalle;
		}

		public void setNombreCalle(String value) {
			this.nombreCalle = value;
		}

		public String getAltura() {
			return altura;
		}

		public void setAltura(String value) {
			this.altura = value;
		}

		public String getNombreEdificio() {
			return nombreEdificio;
		}

		public void setNombreEdificio(String value) {
			this.nombreEdificio = value;
		}

		public String getEscalera() {
			return escalera;
		}

		public void setEscalera(String value) {
			this.escalera = value;
		}

		public String getPiso() {
			return piso;
		}

		public void setPiso(String value) {
			this.piso = value;
		}

		public String getPuerta() {
			return puerta;
		}

		public void setPuerta(String value) {
			this.puerta = value;
		}

		public String getCodigoPostal() {
			return codigoPostal;
		}

		public void setCodigoPostal(String value) {
			this.codigoPostal = value;
		}
	}
}
