/*
 * Top-level reply to a credit lookup, holding the credit list, the paging counts and the outcome,
 * written in that order. It shares Listapaginado and Listaresultado with the debt reply. Each part
 * is a separate object that is null when its element is missing.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Respuesta de la consulta de creditos de Calipso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaCreditosresultado", propOrder = {"listaCreditos", "listaPaginado", "resultado"})
public class ListaCreditosresultado {

	// May be null even when resultado is present, for example when the reply carries only an
	// error.
	protected ListaCreditosdetalle listaCreditos;
	protected Listapaginado listaPaginado;
	protected Listaresultado resultado;

	public ListaCreditosdetalle getListaCreditos() {
		return listaCreditos;
	}

	public void setListaCreditos(ListaCreditosdetalle value) {
		this.listaCreditos = value;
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
