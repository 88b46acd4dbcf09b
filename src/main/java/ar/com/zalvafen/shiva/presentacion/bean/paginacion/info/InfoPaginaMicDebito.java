/*
 * Holds pagination state for MIC debits as a start and an end request, next to the inherited
 * information flags. Both modificar methods replace their field with a fresh request whose only
 * set value is a count of 80 records.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionPaginadoDebito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;

public class InfoPaginaMicDebito extends InfoPagina{

	private static final long serialVersionUID = 1L;

	private MicInformacionPaginadoDebito inicio;

	private MicInformacionPaginadoDebito fin;

	public void modificarInicio(MicDebito deb){
		MicInformacionPaginadoDebito info = new MicInformacionPaginadoDebito();
		// The debit holders use 80 as their page size, while the credit holders use 100.
		info.setCantidadRegistrosARetornar(80);
		this.inicio = info;
	}

	public void modificarFin(MicDebito deb){
		MicInformacionPaginadoDebito info = new MicInformacionPaginadoDebito();
		info.setCantidadRegistrosARetornar(80);
		this.fin = info;
	}

	public MicInformacionPaginadoDebito getInicio() {
		return inicio;
	}

	public void setInicio(MicInformacionPaginadoDebito inicio) {
		this.inicio = inicio;
	}

	public MicInformacionPaginadoDebito getFin() {
		return fin;
	}

	public void setFin(MicInformacionPaginadoDebito fin) {
		this.fin = fin;
	}
	

	
}
