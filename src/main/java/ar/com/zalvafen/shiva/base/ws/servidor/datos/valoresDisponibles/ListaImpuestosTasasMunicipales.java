/*
 * Binds ValoresImpuestoTasaMunicipal entries to XML, one impuestoTasaMunicipal element per item
 * directly under listaImpuestosTasasMunicipales, reading and writing the field itself.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de impuestosTasasMunicipales.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaImpuestosTasasMunicipales")
public class ListaImpuestosTasasMunicipales {
	
	/**
	 * required=true puts minOccurs of one in a generated schema; starting as an empty ArrayList
	 * lets items be added through the getter.
	 */
	@XmlElement(name = "impuestoTasaMunicipal", required = true)
	private Collection<ValoresImpuestoTasaMunicipal> listaImpuestosTasasMunicipales = new ArrayList<ValoresImpuestoTasaMunicipal>();

	/**
	 * @return Returns the listaImpuestosTasasMunicipales.
	 */
	public Collection<ValoresImpuestoTasaMunicipal> getListaImpuestosTasasMunicipales() {
		return listaImpuestosTasasMunicipales;
	}
	/**
	 * @param listaImpuestosTasasMunicipales The listaImpuestosTasasMunicipales to set.
	 */
	public void setListaImpuestosTasasMunicipales(
			Collection<ValoresImpuestoTasaMunicipal> listaImpuestosTasasMunicipales) {
		// Replaces the whole collection; the previous one is dropped and the new reference is kept
		// uncopied.
		this.listaImpuestosTasasMunicipales = listaImpuestosTasasMunicipales;
	}
}
