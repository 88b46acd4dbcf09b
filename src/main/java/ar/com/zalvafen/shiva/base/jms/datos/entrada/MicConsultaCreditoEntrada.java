/*
 * Request for a MIC credit query, holding client numbers, optional payment-type, date and
 * agreement filters, and a paging cursor. The client list and the paging object are created with
 * the request and have no setters, so callers fill them through their getters. The other filters
 * start null and are stored unchanged by their setters.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionPaginadoCredito;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pedido de consulta de creditos a MIC: clientes, filtros y paginado.
 */
public class MicConsultaCreditoEntrada extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty mutable list, and the getter returns this same instance, so adding to it
	 * adds clients to the request.
	 */
	private List<BigInteger> listaClientes = new ArrayList<BigInteger>();
	private TipoMedioPagoEnum tipoMedioPago;
	private Date fechaDesde;
	private Date fechaHasta;
	private BigInteger acuerdo;
	/**
	 * Created with the request; set the page size on it through getInformacionPaginado().
	 */
	private MicInformacionPaginadoCredito informacionPaginado = new MicInformacionPaginadoCredito();

	public List<BigInteger> getListaClientes() {
		return listaClientes;
	}

	public TipoMedioPagoEnum getTipoMedioPago() {
		return tipoMedioPago;
	}

	public Date getFechaDesde() {
		return fechaDesde;
	}

	public Date getFechaHasta() {
		return fechaHasta;
	}

	public BigInteger getAcuerdo() {
		return acuerdo;
	}

	public MicInformacionPaginadoCredito getInformacionPaginado() {
		return informacionPaginado;
	}

	public void setTipoMedioPago(TipoMedioPagoEnum tipoMedioPago) {
		this.tipoMedioPago = tipoMedioPago;
	}

	public void setFechaDesde(Date fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public void setAcuerdo(BigInteger acuerdo) {
		this.acuerdo = acuerdo;
	}
}
