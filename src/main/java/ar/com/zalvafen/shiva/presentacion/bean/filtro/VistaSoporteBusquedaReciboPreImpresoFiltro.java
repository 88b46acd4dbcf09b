/*
 * Search filter for pre-printed receipts that adds a book id, a receipt id and a list of types to
 * the base criteria.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import java.util.List;
import java.util.ArrayList;

/**
 * Filtro de búsqueda de vista soporte busqueda recibo pre impreso.
 */
public class VistaSoporteBusquedaReciboPreImpresoFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String idTalonario;
	private String idRecibo;
	/**
	 * Starts as an empty list, so getTipo returns null only after setTipo(null); the getter hands
	 * out the live list, so callers adding to it change the filter.
	 */
	private List<String> tipo = new ArrayList<String>();

	public String getIdTalonario() {
		return idTalonario;
	}

	public void setIdTalonario(String idTalonario) {
		this.idTalonario = idTalonario;
	}

	public String getIdRecibo() {
		return idRecibo;
	}

	public void setIdRecibo(String idRecibo) {
		this.idRecibo = idRecibo;
	}

	public List<String> getTipo() {
		return tipo;
	}

	public void setTipo(List<String> tipo) {
		this.tipo = tipo;
	}
}
