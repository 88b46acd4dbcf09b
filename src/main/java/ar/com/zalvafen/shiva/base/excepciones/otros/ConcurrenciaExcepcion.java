/*
 * NegocioExcepcion subtype that carries either one identifier or a text listing identifiers, set
 * by the matching constructor or later through setters; neither constructor sets a message.
 */
package ar.com.zalvafen.shiva.base.excepciones.otros;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.io.Serializable;

public class ConcurrenciaExcepcion extends NegocioExcepcion {
	private static final long serialVersionUID = 1L;

	private String listaIdsInconcurrentes;
	
	private Serializable idInconcurrente;

	public ConcurrenciaExcepcion() {
		super();
	}
	
	/**
	 * A String argument goes to the list constructor below, not this one, because overload
	 * resolution prefers the more specific String over Serializable.
	 */
	public ConcurrenciaExcepcion(Serializable id) {
		super();
		this.idInconcurrente = id;
	}
	
	public ConcurrenciaExcepcion(String lista) {
		super();
		this.listaIdsInconcurrentes = lista;
	}

	public String getListaIdsInconcurrentes() {
		return listaIdsInconcurrentes;
	}

	public void setListaIdsInconcurrentes(String listaIdsInconcurrentes) {
		this.listaIdsInconcurrentes = listaIdsInconcurrentes;
	}
	
	public Serializable getIdInconcurrente() {
		return idInconcurrente;
	}

	public void setIdInconcurrente(Serializable idInconcurrente) {
		this.idInconcurrente = idInconcurrente;
	}
}
