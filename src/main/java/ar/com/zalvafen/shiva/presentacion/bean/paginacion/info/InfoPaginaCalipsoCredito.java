/*
 * Holds pagination state for a list of Calipso credits, with a start and an end request object
 * next to the inherited information flags. Each modificar method replaces its field with a newly
 * built request that asks for 100 records.
 */
package ar.com.zalvafen.shiva.presentacion.bean.paginacion.info;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoCredito;

import java.math.BigInteger;

public class InfoPaginaCalipsoCredito extends InfoPagina {

	private static final long serialVersionUID = 1L;

	private InformacionParaPaginadoCredito inicio;
	
	private InformacionParaPaginadoCredito fin;

	
	/**
	 * A new object is built on every call, so whatever inicio held before is dropped. Only the
	 * record count is set on it.
	 */
	public void modificarInicio(CalipsoCredito cred){
		InformacionParaPaginadoCredito info = new InformacionParaPaginadoCredito();
		info.setCantidadDeRegistrosARetornar(new BigInteger(String.valueOf(100)));
		this.inicio = info;
	}

	public void modificarFin(CalipsoCredito cred){
		InformacionParaPaginadoCredito info = new InformacionParaPaginadoCredito();
		info.setCantidadDeRegistrosARetornar(new BigInteger(String.valueOf(100)));		
		this.fin = info;		
	}

	public InformacionParaPaginadoCredito getInicio() {
		return inicio;
	}

	public void setInicio(InformacionParaPaginadoCredito inicio) {
		this.inicio = inicio;
	}

	public InformacionParaPaginadoCredito getFin() {
		return fin;
	}

	public void setFin(InformacionParaPaginadoCredito fin) {
		this.fin = fin;
	}
	
	
	
		
}
