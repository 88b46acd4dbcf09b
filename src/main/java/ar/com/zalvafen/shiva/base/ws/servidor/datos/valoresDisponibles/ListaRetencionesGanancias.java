/*
 * Holds ValoresRetencionGanancia items bound by JAXB as repeated retencionGanancias elements under
 * listaRetencionesGanancias, through the field.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de retencionesGanancias.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaRetencionesGanancias")
public class ListaRetencionesGanancias {

	/**
	 * The XML name retencionGanancias is plural while each element carries one
	 * ValoresRetencionGanancia; the list starts empty rather than null.
	 */
	@XmlElement(name = "retencionGanancias", required = true)
	private Collection<ValoresRetencionGanancia> listaRetencionesGanancias = new ArrayList<ValoresRetencionGanancia>();

	/**
	 * @return Returns the listaRetencionesGanancias.
	 */
	public Collection<ValoresRetencionGanancia> getListaRetencionesGanancias() {
		return listaRetencionesGanancias;
	}
	/**
	 * @param listaRetencionesGanancias The listaRetencionesGanancias to set.
	 */
	public void setListaRetencionesGanancias(
			Collection<ValoresRetencionGanancia> listaRetencionesGanancias) {
		// Assigns the reference directly, so the caller and this object then share one collection.
		this.listaRetencionesGanancias = listaRetencionesGanancias;
	}
}
