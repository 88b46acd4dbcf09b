/*
 * Credit search filter for a payment setup, holding only a string of client ids on top of the
 * inherited filter fields.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * Filtro de búsqueda de conf cobro credito.
 */
public class ConfCobroCreditoFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

	private String idsClientes;

	public String getIdsClientes() {
		return idsClientes;
	}

	public void setIdsClientes(String idsClientes) {
		this.idsClientes = idsClientes;
	}
}
