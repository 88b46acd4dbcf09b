/*
 * Carries a Calipso confirmation request: the operation id, the collecting user and the
 * appropriation type. It also holds three lists of items to confirm: invoices, charges, and
 * account-credit or credit-note details. It is a plain bean over EntradaWS. Each list starts
 * empty, and a setter replaces the list reference with the one given, without copying.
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
 * Datos de entrada de la confirmacion de una operacion apropiada en Calipso.
 */
public class EntradaCalipsoConfirmacionWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed BigInteger here, unlike the Long id of EntradaCalipsoApropiacionWS.
	 */
	private BigInteger idOperacion;
	private String usuarioCobrador;
	private MensajeServicioEnum tipoApropiacion;
	private List<DetalleFactura> listaFacturasAConfirmar = new ArrayList<DetalleFactura>();
	/**
	 * Charges use the output-side detail type DetalleCargoSalidaCobranzasWs, so a charge detail of
	 * that type can be placed here as it is.
	 */
	private List<DetalleCargoSalidaCobranzasWs> listaCargosAConfirmar = new ArrayList<DetalleCargoSalidaCobranzasWs>();
	private List<DetalleCTAoNotaCredito> listaCtaONotaCreditoAConfirmar = new ArrayList<DetalleCTAoNotaCredito>();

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

	public List<DetalleFactura> getListaFacturasAConfirmar() {
		return listaFacturasAConfirmar;
	}

	public void setListaFacturasAConfirmar(List<DetalleFactura> listaFacturasAConfirmar) {
		this.listaFacturasAConfirmar = listaFacturasAConfirmar;
	}

	public List<DetalleCargoSalidaCobranzasWs> getListaCargosAConfirmar() {
		return listaCargosAConfirmar;
	}

	public void setListaCargosAConfirmar(List<DetalleCargoSalidaCobranzasWs> listaCargosAConfirmar) {
		this.listaCargosAConfirmar = listaCargosAConfirmar;
	}

	public List<DetalleCTAoNotaCredito> getListaCtaONotaCreditoAConfirmar() {
		return listaCtaONotaCreditoAConfirmar;
	}

	public void setListaCtaONotaCreditoAConfirmar(List<DetalleCTAoNotaCredito> listaCtaONotaCreditoAConfirmar) {
		this.listaCtaONotaCreditoAConfirmar = listaCtaONotaCreditoAConfirmar;
	}
}
