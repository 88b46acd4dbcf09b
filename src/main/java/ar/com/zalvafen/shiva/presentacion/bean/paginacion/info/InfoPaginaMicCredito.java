/*
 * Holds pagination state for MIC credits as a start and an end request, next to the inherited
 * information flags. Each modificar method swaps its field for a new request whose only set value
 * is a count of 100 records.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionPaginadoCredito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicCredito;

public class InfoPaginaMicCredito extends InfoPagina {

	private static final long serialVersionUID = 1L;

	private MicInformacionPaginadoCredito inicio;
	
	private MicInformacionPaginadoCredito fin;

	
	public void modificarInicio(MicCredito cred){
		MicInformacionPaginadoCredito info = new MicInformacionPaginadoCredito();
		info.setCantidadRegistrosARetornar(100);
		this.inicio = info;
	}

	/**
	 * Works like modificarInicio but targets fin. Each call creates its own object, so inicio and
	 * fin never alias through these methods.
	 */
	public void modificarFin(MicCredito cred){
		MicInformacionPaginadoCredito info = new MicInformacionPaginadoCredito();
		info.setCantidadRegistrosARetornar(100);		
		this.fin = info;		
	}

	public MicInformacionPaginadoCredito getInicio() {
		return inicio;
	}

	public void setInicio(MicInformacionPaginadoCredito inicio) {
		this.inicio = inicio;
	}

	public MicInformacionPaginadoCredito getFin() {
		return fin;
	}

	public void setFin(MicInformacionPaginadoCredito fin) {
		this.fin = fin;
	}
	
	
	
		
}
