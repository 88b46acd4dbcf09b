/*
 * Wraps a list of DetCtaNotaCredito entries, each marshalled as a repeated documento element.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Documentos de credito de una apropiacion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaDocumentos", propOrder = {"documento"})
public class ListaDocumentos {

	protected List<DetCtaNotaCredito> documento;

	// Creates the list on first use and returns the live instance, so callers add entries to it
	// directly; the class has no setter.
	public List<DetCtaNotaCredito> getDocumento() {
		if (documento == null) {
			documento = new ArrayList<DetCtaNotaCredito>();
		}
		return documento;
	}
}
