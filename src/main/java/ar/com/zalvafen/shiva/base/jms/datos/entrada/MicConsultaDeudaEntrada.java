/*
 * Request for a MIC debt query that groups clients, invoice filters, agreement filters and paging
 * in separate objects. All four start non-null. The client list and the agreement object have no
 * setters and are filled through their getters. The invoice and paging objects can also be
 * replaced whole.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionConvenios;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionFactura;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionPaginadoDebito;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Pedido de consulta de deuda a MIC: clientes, filtros del comprobante y del convenio, y paginado.
 */
public class MicConsultaDeudaEntrada extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * The getter returns this same live list each time; add client numbers to it directly.
	 */
	private List<BigInteger> listaClientes = new ArrayList<BigInteger>();
	private MicInformacionFactura informacionFactura = new MicInformacionFactura();
	private MicInformacionConvenios informacionConvenios = new MicInformacionConvenios();
	private MicInformacionPaginadoDebito informacionPaginado = new MicInformacionPaginadoDebito();

	public List<BigInteger> getListaClientes() {
		return listaClientes;
	}

	public MicInformacionFactura getInformacionFactura() {
		return informacionFactura;
	}

	/**
	 * Stores the argument as given, null included, and replaces the default instance.
	 */
	public void setInformacionFactura(MicInformacionFactura informacionFactura) {
		this.informacionFactura = informacionFactura;
	}

	public MicInformacionConvenios getInformacionConvenios() {
		return informacionConvenios;
	}

	public MicInformacionPaginadoDebito getInformacionPaginado() {
		return informacionPaginado;
	}

	public void setInformacionPaginado(MicInformacionPaginadoDebito informacionPaginado) {
		this.informacionPaginado = informacionPaginado;
	}
}
