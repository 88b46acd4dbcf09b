/*
 * Input for the SAP vendor lookup: a list of CUIT strings, empty by default, each sent as one
 * request item.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import java.util.ArrayList;
import java.util.List;

public class EntradaSapConsultaProveedoresWS extends EntradaWS{
	
	protected List<String> listaCuits = new ArrayList<String>();

	public List<String> getListaCuits() {
		return listaCuits;
	}
	public void setListaCuits(List<String> listaCuits) {
		this.listaCuits = listaCuits;
	}
}
