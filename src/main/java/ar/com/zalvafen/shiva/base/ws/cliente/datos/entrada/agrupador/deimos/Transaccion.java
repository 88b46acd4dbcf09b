/*
 * Groups the documents sent to Deimos under a transaction id and a sequence number. Documento
 * instances are added through the list that getListaDocumentos returns.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Transaccion con los documentos a apropiar en Deimos.
 */
public class Transaccion implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idTransaccion;
	private Integer idSecuencia;
	/**
	 * Starts as an empty mutable list so callers can add without a null check; setListaDocumentos
	 * replaces it by reference, and passing null makes the getter return null.
	 */
	private List<Documento> listaDocumentos = new ArrayList<Documento>();

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Integer getIdSecuencia() {
		return idSecuencia;
	}

	public void setIdSecuencia(Integer idSecuencia) {
		this.idSecuencia = idSecuencia;
	}

	public List<Documento> getListaDocumentos() {
		// Returns the live list, not a copy, so a caller's additions change this transaction
		// directly.
		return listaDocumentos;
	}

	public void setListaDocumentos(List<Documento> listaDocumentos) {
		this.listaDocumentos = listaDocumentos;
	}
}
