package ar.com.zalvafen.shiva.negocio.batch.bean.scard;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bean correspondiente al Tag Medios_de_pago del XML.
 */
@XmlRootElement
public class MedioDePago {
	
	/** Atributos propios de la clase. */
	private List<Medio> medio = new ArrayList<Medio>();
	
	/** Getters / Setters. */
	@XmlElement
	public List<Medio> getMedio() {
		// Each item is written as a repeated medio element, and the list starts empty rather than
		// null.
		return medio;
	}

	public void setMedio(List<Medio> medio) {
		this.medio = medio;
	}
	
}
