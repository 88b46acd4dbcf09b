/*
 * Wraps the credit and debit notes produced by a reversal as one repeating element, and each entry
 * pairs a generated note with the original one. RespuestaReversion.getListaCreDeb exposes the
 * wrapper, and entries are read or added through the lazily created list.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Notas de credito y debito generadas por la reversion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listacreditosydebitos", propOrder = {"detallecreditosydebitos"})
public class Listacreditosydebitos {

	// Without @XmlElement the repeated element takes the field's own lower-case name,
	// detallecreditosydebitos, unlike the capitalised names of its siblings.
	protected List<Detallecreditosydebitos> detallecreditosydebitos;

	/**
	 * Nota generada y nota original.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"detalleGen", "detalleOri"})
	public static class Detallecreditosydebitos {
		// The nested type has an empty name, which makes it anonymous so it exists only inside
		// this list, and DetalleGen is always written before DetalleOri.
		@XmlElement(name = "DetalleGen")
		protected DetalleGeneral detalleGen;
		@XmlElement(name = "DetalleOri")
		protected DetalleOriginal detalleOri;

		public DetalleGeneral getDetalleGen() {
			return detalleGen;
		}
		public void setDetalleGen(DetalleGeneral detalleGen) {
			this.detalleGen = detalleGen;
		}
		public DetalleOriginal getDetalleOri() {
			return detalleOri;
		}
		public void setDetalleOri(DetalleOriginal detalleOri) {
			this.detalleOri = detalleOri;
		}
	}

	// The list is created on the first call, so this getter never returns null. The list it
	// returns is live, so adding to it changes what gets marshalled, and an empty list writes no
	// entries.
	public List<Detallecreditosydebitos> getDetallecreditosydebitos() {
		if (detallecreditosydebitos == null) {
			detallecreditosydebitos = new ArrayList<Detallecreditosydebitos>();
		}
		return detallecreditosydebitos;
	}
}
