/*
 * Top-level reply to a debt lookup, holding the debit list, the paging counts and the outcome, in
 * that order. Its shape mirrors the credit reply and reuses the same paging and result types. Any
 * of the three parts is null when absent.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la consulta de deuda de Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaDebitosresultado", propOrder = {"listaDebitos", "listaPaginado", "resultado"})
public class ListaDebitosresultado {

	// Null when the reply has no listaDebitos element; the list inside it is created lazily.
	protected Listadebitosdetalle listaDebitos;
	protected Listapaginado listaPaginado;
	protected Listaresultado resultado;

	public Listadebitosdetalle getListaDebitos() {
		return listaDebitos;
	}

	public void setListaDebitos(Listadebitosdetalle value) {
		this.listaDebitos = value;
	}

	public Listapaginado getListaPaginado() {
		return listaPaginado;
	}

	public void setListaPaginado(Listapaginado value) {
		this.listaPaginado = value;
	}

	public Listaresultado getResultado() {
		return resultado;
	}

	public void setResultado(Listaresultado value) {
		this.resultado = value;
	}
}
