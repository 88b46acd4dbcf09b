/*
 * Carries ValorShiva items as repeated valorShiva elements under listaValoresShiva, bound by JAXB
 * through the field rather than the accessors.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Colección de valores Shiva.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaValoresShiva")
public class ListaValoresShiva {
	/**
	 * Starts empty, so an unset list yields an empty collection and no valorShiva elements.
	 */
	@XmlElement(name = "valorShiva")
	private Collection<ValorShiva> valoresShiva = new ArrayList<ValorShiva>();

	public Collection<ValorShiva> getValoresShiva() {
		return valoresShiva;
	}

	public void setValoresShiva(Collection<ValorShiva> valoresShiva) {
		this.valoresShiva = valoresShiva;
	}
}
