/*
 * Carries a Calipso desapropiacion request: the operation id, the collecting user, the
 * appropriation type, and three lists of invoices, charges and account-credit or credit-note
 * details. Its fields have the same types as those of EntradaCalipsoConfirmacionWS, with only the
 * list names differing. Like that class, it is a plain bean over EntradaWS.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleCargoSalidaCobranzasWs;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Datos de entrada de la desapropiacion de una operacion en Calipso.
 */
public class EntradaCalipsoDesapropiacionWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed BigInteger, matching the confirmation request.
	 */
	private BigInteger idOperacion;
	private String usuarioCobrador;
	private MensajeServicioEnum tipoApropiacion;
	/**
	 * Each list starts empty. Setters keep the caller's list itself, so passing null makes the
	 * matching getter return null.
	 */
	private List<DetalleFactura> listaFacturasADesapropiar = new ArrayList<DetalleFactura>();
	/**
	 * Charges reuse the output-side DetalleCargoSalidaCobranzasWs type.
	 */
	private List<DetalleCargoSalidaCobranzasWs> listaCargosADesapropiar = new ArrayList<DetalleCargoSalidaCobranzasWs>();
	private List<DetalleCTAoNotaCredito> listaCtaONotaCreditoADesapropiar = new ArrayList<DetalleCTAoNotaCredito>();

	public BigInteger getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(BigInteger idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public MensajeServicioEnum getTipoApropiacion() {
		return tipoApropiacion;
	}

	public void setTipoApropiacion(MensajeServicioEnum tipoApropiacion) {
		this.tipoApropiacion = tipoApropiacion;
	}

	public List<DetalleFactura> getListaFacturasADesapropiar() {
		return listaFacturasADesapropiar;
	}

	public void setListaFacturasADesapropiar(List<DetalleFactura> listaFacturasADesapropiar) {
		this.listaFacturasADesapropiar = listaFacturasADesapropiar;
	}

	public List<DetalleCargoSalidaCobranzasWs> getListaCargosADesapropiar() {
		return listaCargosADesapropiar;
	}

	public void setListaCargosADesapropiar(List<DetalleCargoSalidaCobranzasWs> listaCargosADesapropiar) {
		this.listaCargosADesapropiar = listaCargosADesapropiar;
	}

	public List<DetalleCTAoNotaCredito> getListaCtaONotaCreditoADesapropiar() {
		return listaCtaONotaCreditoADesapropiar;
	}

	public void setListaCtaONotaCreditoADesapropiar(List<DetalleCTAoNotaCredito> listaCtaONotaCreditoADesapropiar) {
		this.listaCtaONotaCreditoADesapropiar = listaCtaONotaCreditoADesapropiar;
	}
}
