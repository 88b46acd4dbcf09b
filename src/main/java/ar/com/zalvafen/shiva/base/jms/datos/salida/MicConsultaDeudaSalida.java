/*
 * Holds a MIC debt query result: a JmsCopiaTecnica return block, a list of MicDebito items, a
 * MicControlPaginado paging block and a MicResultadoConsulta, all created non-null by their
 * initializers. It also carries two Strings, informacionAMostrar and idCobro, which have no
 * initializer and stay null until their setters are called.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicControlPaginado;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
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
public class MicConsultaDeudaSalida extends JMS {

	protected JmsCopiaTecnica retorno = new JmsCopiaTecnica();
	protected List<MicDebito> listaDebitos = new ArrayList<MicDebito>();
	protected MicControlPaginado controlPaginado = new MicControlPaginado();
	protected MicResultadoConsulta resultadoConsulta = new MicResultadoConsulta();
	protected String informacionAMostrar;
	protected String idCobro;
	
	public MicConsultaDeudaSalida() {
	}
	
	/**
	 * Only the paging block differs from the no-arg constructor. The debit list stays empty
	 * whatever the total, so 40 gives a total of 40, 0 returned and an empty list. The int passes
	 * through String.valueOf and new Long unchanged, and informacionAMostrar and idCobro remain
	 * null.
	 */
	public MicConsultaDeudaSalida(int totalRegistros) {
		this.controlPaginado = new MicControlPaginado();
		controlPaginado.setCantidadRegistrosTotales(new Long(String.valueOf(totalRegistros)));
		controlPaginado.setCantidadRegistrosRetornados(0L);		
	}
	
	public List<MicDebito> getListaDebitos() {
		return listaDebitos;
	}
	
	public void setListaDebitos(List<MicDebito> listaDebitos) {
		this.listaDebitos = listaDebitos;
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

	public String getInformacionAMostrar() {
		return informacionAMostrar;
	}

	public void setInformacionAMostrar(String informacionAMostrar) {
		this.informacionAMostrar = informacionAMostrar;
	}

	public String getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(String idCobro) {
		this.idCobro = idCobro;
	}
	
	
	
}
