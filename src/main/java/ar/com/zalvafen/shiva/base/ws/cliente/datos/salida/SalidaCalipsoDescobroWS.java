/*
 * Response of a descobro call: a transaction ID, the operation type, the call result, and the
 * returned details, namely an invoice, payment means, a generated charge, related operations and
 * pairs of original and generated credit or debit notes. It is a plain holder over SalidaWS. No
 * field is initialized, so each single detail and each list is null until set, and readers must
 * check for null. The note list reuses DetalleNotaCreditoDebitoDescobro from the entrada package.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebitoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleCargoGeneradoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleFacturaDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleMedioPagoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleOperacionRelacionadaDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;

import java.util.List;

public class SalidaCalipsoDescobroWS extends SalidaWS {


	protected String idOperacionTransaccion;
	/**
	 * Enum-typed, so only TipoInvocacionEnum constants or null can be stored.
	 */
	protected TipoInvocacionEnum tipoOperacion;
	/**
	 * Outcome of the service call, held apart from the detail fields, which are neither cleared
	 * nor checked against it.
	 */
	protected Resultado resultadoLlamadaServicio;
	
	protected DetalleFacturaDescobro detalleFacturaDescobro;

	/**
	 * Null until set rather than an empty list, so readers should treat null and empty the same
	 * way.
	 */
	protected List<DetalleMedioPagoDescobro> listaDetalleMedioPagoDescobro;

	protected DetalleCargoGeneradoDescobro detalleCargoGeneradoDescobro;
	
	/**
	 * Like the other lists, null until set.
	 */
	protected List<DetalleOperacionRelacionadaDescobro> listaOperacionesRelacionadas;

	/**
	 * Each element pairs an original note with its generated one, and either half may be null.
	 */
	protected List<DetalleNotaCreditoDebitoDescobro> listaNotasCreditoDebitoDescobro;

	/**
	 * Creates an instance with every field null.
	 */
	public SalidaCalipsoDescobroWS() {
		super();
	}
	
	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public Resultado getResultadoLlamadaServicio() {
		return resultadoLlamadaServicio;
	}

	public void setResultadoLlamadaServicio(
			Resultado resultadoLlamadaServicio) {
		this.resultadoLlamadaServicio = resultadoLlamadaServicio;
	}

	public DetalleFacturaDescobro getDetalleFacturaDescobro() {
		return detalleFacturaDescobro;
	}

	public void setDetalleFacturaDescobro(
			DetalleFacturaDescobro detalleFacturaDescobro) {
		this.detalleFacturaDescobro = detalleFacturaDescobro;
	}

	public DetalleCargoGeneradoDescobro getDetalleCargoGeneradoDescobro() {
		return detalleCargoGeneradoDescobro;
	}

	public void setDetalleCargoGeneradoDescobro(
			DetalleCargoGeneradoDescobro detalleCargoGeneradoDescobro) {
		this.detalleCargoGeneradoDescobro = detalleCargoGeneradoDescobro;
	}

	public List<DetalleOperacionRelacionadaDescobro> getListaOperacionesRelacionadas() {
		return listaOperacionesRelacionadas;
	}

	public void setListaOperacionesRelacionadas(
			List<DetalleOperacionRelacionadaDescobro> listaOperacionesRelacionadas) {
		this.listaOperacionesRelacionadas = listaOperacionesRelacionadas;
	}

	public List<DetalleNotaCreditoDebitoDescobro> getListaNotasCreditoDebitoDescobro() {
		return listaNotasCreditoDebitoDescobro;
	}

	public void setListaNotasCreditoDebitoDescobro(
			List<DetalleNotaCreditoDebitoDescobro> listaNotasCreditoDebitoDescobro) {
		this.listaNotasCreditoDebitoDescobro = listaNotasCreditoDebitoDescobro;
	}

	public TipoInvocacionEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoInvocacionEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public List<DetalleMedioPagoDescobro> getListaDetalleMedioPagoDescobro() {
		return listaDetalleMedioPagoDescobro;
	}

	public void setListaDetalleMedioPagoDescobro(
			List<DetalleMedioPagoDescobro> listaDetalleMedioPagoDescobro) {
		this.listaDetalleMedioPagoDescobro = listaDetalleMedioPagoDescobro;
	}
}
