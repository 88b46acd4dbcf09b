/*
 * Response of an appropriation call: an operation ID, the affected invoice, a list of credit or
 * debit notes, a list of CTA-or-credit-note details, and the invocation result. It is a plain
 * holder that extends SalidaWS. Every field starts null, including both lists, so readers must
 * check for null before iterating.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;

import java.util.List;

public class SalidaCalipsoApropiacionWS extends SalidaWS {

	protected String idOperacionTransaccion;
	protected DetalleFactura detalleFactura;
	/**
	 * Not initialized, so getListaNotasCreditoODebito returns null rather than an empty list until
	 * a list is set.
	 */
	protected List<DetalleNotaCreditoDebito> listaNotasCreditoODebito;
	protected List<DetalleCTAoNotaCredito> listaCTAoNotaDeCredito;
	/**
	 * Invocation outcome, stored and returned as given, with no check against the data fields.
	 */
	protected Resultado resultadoInvocacion;

    public SalidaCalipsoApropiacionWS() {
        super();
    }

    public Resultado getResultadoInvocacion() {
		return resultadoInvocacion;
	}

	public void setResultadoInvocacion(Resultado resultadoInvocacion) {
		this.resultadoInvocacion = resultadoInvocacion;
	}

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public DetalleFactura getDetalleFactura() {
		return detalleFactura;
	}

	public void setDetalleFactura(DetalleFactura detalleFactura) {
		this.detalleFactura = detalleFactura;
	}

	public List<DetalleNotaCreditoDebito> getListaNotasCreditoODebito() {
		return listaNotasCreditoODebito;
	}

	public void setListaNotasCreditoODebito(
			List<DetalleNotaCreditoDebito> listaNotasCreditoODebito) {
		this.listaNotasCreditoODebito = listaNotasCreditoODebito;
	}

	public List<DetalleCTAoNotaCredito> getListaCTAoNotaDeCredito() {
		return listaCTAoNotaDeCredito;
	}

	public void setListaCTAoNotaDeCredito(
			List<DetalleCTAoNotaCredito> listaCTAoNotaDeCredito) {
		this.listaCTAoNotaDeCredito = listaCTAoNotaDeCredito;
	}
}
