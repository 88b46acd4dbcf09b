/*
 * Holds the filter of a Calipso credit query: clients, payment-means type, a from/to date pair,
 * agreement number, currency and paging information.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.Cliente;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoCredito;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filtro de la consulta de creditos de Calipso.
 */
public class EntradaCalipsoCreditoWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Has a getter but no setter: callers add clients to the returned list, which starts empty for
	 * each instance.
	 */
	private List<Cliente> listaClientes = new ArrayList<Cliente>();
	private String tipoMedioPago;
	/**
	 * Nothing here checks that fechaDesde comes before fechaHasta or that either one is set.
	 */
	private Date fechaDesde;
	private Date fechaHasta;
	private BigInteger acuerdo;
	private MonedaEnum moneda;
	/**
	 * Null until set, unlike the client list.
	 */
	private InformacionParaPaginadoCredito informacionParaPaginado;

	public List<Cliente> getListaClientes() {
		return listaClientes;
	}

	public String getTipoMedioPago() {
		return tipoMedioPago;
	}

	public void setTipoMedioPago(String tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public Date getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Date fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public Date getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public BigInteger getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(BigInteger acuerdo) {
		this.acuerdo = acuerdo;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}

	public InformacionParaPaginadoCredito getInformacionParaPaginado() {
		return informacionParaPaginado;
	}

	public void setInformacionParaPaginado(InformacionParaPaginadoCredito informacionParaPaginado) {
		this.informacionParaPaginado = informacionParaPaginado;
	}
}
