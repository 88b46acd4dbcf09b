/*
 * Holds a MIC credit query result: a JmsCopiaTecnica return block, a list of MicCredito items, a
 * MicControlPaginado paging block and a MicResultadoConsulta. Each is created non-null by its
 * field initializer, so on a fresh instance the getters never return null.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicControlPaginado;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicCredito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicResultadoConsulta;
import ar.com.zalvafen.shiva.base.jms.util.JmsCopiaTecnica;

import java.util.ArrayList;
import java.util.List;

/**
 * Salida del Componente 
 *  
 * 
 */
@SuppressWarnings("serial")
public class MicConsultaCreditoSalida extends JMS {

	protected JmsCopiaTecnica retorno = new JmsCopiaTecnica();
	protected List<MicCredito> listaCreditos = new ArrayList<MicCredito>();
	protected MicControlPaginado controlPaginado = new MicControlPaginado();
	protected MicResultadoConsulta resultadoConsulta = new MicResultadoConsulta();
	
	public MicConsultaCreditoSalida() {
	}
	
	/**
	 * Replaces the initializer's paging block with a new one holding the given total and 0
	 * returned, so 25 gives a total of 25 and 0 returned. The list stays empty. Going through
	 * String.valueOf and new Long keeps the int value exactly as given.
	 */
	public MicConsultaCreditoSalida(int totalRegistros) {
		this.controlPaginado = new MicControlPaginado();
		controlPaginado.setCantidadRegistrosTotales(new Long(String.valueOf(totalRegistros)));
		controlPaginado.setCantidadRegistrosRetornados(0L);		
	}
	
	public List<MicCredito> getListaCreditos() {
		return listaCreditos;
	}
	
	public void setListaCreditos(List<MicCredito> listaCreditos) {
		this.listaCreditos = listaCreditos;
	}
	
	public MicControlPaginado getControlPaginado() {
		return controlPaginado;
	}
	
	public void setControlPaginado(MicControlPaginado controlPaginado) {
		this.controlPaginado = controlPaginado;
	}
	
	public MicResultadoConsulta getResultadoConsulta() {
		return resultadoConsulta;
	}
	
	public void setResultadoConsulta(MicResultadoConsulta resultadoConsulta) {
		this.resultadoConsulta = resultadoConsulta;
	}

	public JmsCopiaTecnica getRetorno() {
		return retorno;
	}

	public void setRetorno(JmsCopiaTecnica retorno) {
		this.retorno = retorno;
	}
	
	
	
	
}
