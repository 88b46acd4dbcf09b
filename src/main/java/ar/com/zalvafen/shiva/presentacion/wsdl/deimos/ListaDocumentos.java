/*
 * Holds the documents of a Deimos appropriation transaction as repeated Documento elements.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documentos de una transaccion de apropiacion en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaDocumentos", propOrder = {"documento"})
public class ListaDocumentos {

	@XmlElement(name = "Documento")
	protected List<Documento> documento;

	// The list is created on first use, so this getter never returns null, and entries added to it
	// are marshalled in list order.
	public List<Documento> getDocumento() {
		if (documento == null) {
			documento = new ArrayList<Documento>();
		}
		return documento;
	}
}
