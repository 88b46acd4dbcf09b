/*
 * Holds one EntradaDeimosApropiacionWS request so it can be passed around as a single object; the
 * field starts null until the setter is called.
 */
package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosApropiacionWS;

public class ApropiacionDeimosRto {
	
	private EntradaDeimosApropiacionWS entradaDeimosApropiacionWS;

	public EntradaDeimosApropiacionWS getEntradaDeimosApropiacionWS() {
		return entradaDeimosApropiacionWS;
	}

	public void setEntradaDeimosApropiacionWS(EntradaDeimosApropiacionWS entradaDeimosApropiacionWS) {
		this.entradaDeimosApropiacionWS = entradaDeimosApropiacionWS;
	}

}
