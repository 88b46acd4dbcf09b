/*
 * Carries the criteria of a Calipso debt query as a mutable bean: clients, one document id, a
 * due-date window, a quote date, an agreement number, a currency and a paging cursor. Each field
 * starts null except the client list, which starts empty and is filled through its getter rather
 * than a setter. Nothing here validates, combines or orders the fields.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.Cliente;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoDebito;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filtro de la consulta de deuda de Calipso.
 */
public class EntradaCalipsoDeudaWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Created empty with the object and has no setter. The getter hands back this same list, so
	 * callers add Cliente entries to it directly, and an unfilled filter holds an empty list
	 * rather than null.
	 */
	private List<Cliente> listaClientes = new ArrayList<Cliente>();
	private IdDocumento idDocumento;
	/**
	 * Lower and upper bounds of the due-date window. Nothing here checks that desde precedes
	 * hasta, and the getters return the stored Date objects, which are mutable.
	 */
	private Date fechaVencimientoDesde;
	private Date fechaVencimientoHasta;
	private Date fechaCotizacion;
	private BigInteger acuerdo;
	private MonedaEnum moneda;
	private InformacionParaPaginadoDebito informacionParaPaginado;

	public List<Cliente> getListaClientes() {
		return listaClientes;
	}

	public IdDocumento getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(IdDocumento idDocumento) {
		this.idDocumento = idDocumento;
	}

	public Date getFechaVencimientoDesde() {
		return fechaVencimientoDesde;
	}

	public void setFechaVencimientoDesde(Date fechaVencimientoDesde) {
		this.fechaVencimientoDesde = fechaVencimientoDesde;
	}

	public Date getFechaVencimientoHasta() {
		return fechaVencimientoHasta;
	}

	public void setFechaVencimientoHasta(Date fechaVencimientoHasta) {
		this.fechaVencimientoHasta = fechaVencimientoHasta;
	}

	public Date getFechaCotizacion() {
		return fechaCotizacion;
	}

	public void setFechaCotizacion(Date fechaCotizacion) {
		this.fechaCotizacion = fechaCotizacion;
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

	public InformacionParaPaginadoDebito getInformacionParaPaginado() {
		return informacionParaPaginado;
	}

	public void setInformacionParaPaginado(InformacionParaPaginadoDebito informacionParaPaginado) {
		this.informacionParaPaginado = informacionParaPaginado;
	}
}
