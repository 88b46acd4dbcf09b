/*
 * Holds the client criterion as two strings, selectCliente and textCliente, the same pair
 * VistaSoporteCobroOnlineFiltro declares; both stay null until set.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

public class LegajoChequeRechazadoFiltro extends Filtro
{
	private static final long serialVersionUID = 1L;
	protected String selectCliente;
	protected String textCliente;

	public String getSelectCliente() {
		return selectCliente;
	}

	public void setSelectCliente(String selectCliente) {
		this.selectCliente = selectCliente;
	}

	public String getTextCliente() {
		return textCliente;
	}

	public void setTextCliente(String textCliente) {
		this.textCliente = textCliente;
	}

}
