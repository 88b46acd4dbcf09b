/*
 * Carries one Deimos transaction: a sequence id and a nested ListaDocumentos, mapped through the
 * fields in the order IdSecuencia, then ListaDocumentos.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Transaccion de una apropiacion en Deimos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Transaccion", propOrder = {"idSecuencia", "listaDocumentos"})
public class Transaccion {

	@XmlElement(name = "IdSecuencia")
	protected String idSecuencia;
	// The document list is held by reference. getListaDocumentos returns null until
	// setListaDocumentos or unmarshalling fills it, because nothing here creates it on demand.
	@XmlElement(name = "ListaDocumentos")
	protected ListaDocumentos listaDocumentos;

	public String getIdSecuencia() {
		return idSecuencia;
	}

	public void setIdSecuencia(String idSecuencia) {
		this.idSecuencia = idSecuencia;
	}

	public ListaDocumentos getListaDocumentos() {
		return listaDocumentos;
	}

	public void setListaDocumentos(ListaDocumentos listaDocumentos) {
		this.listaDocumentos = listaDocumentos;
	}
}
