/*
 * Carries a Calipso charge-generation request: operation, transaction and transaction number as
 * text, the collecting user, the operation type, mode and message type, and one charge detail. It
 * is a data bean extending EntradaWS with no logic.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionCargoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCargoEntradaCargosWs;

/**
 * Datos de entrada de la generacion de cargos de Calipso.
 */
public class EntradaCalipsoCargosWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * All three identifiers are Strings, unlike the numeric ids of EntradaCalipsoApropiacionWS, so
	 * numeric values must be turned into text before they are set.
	 */
	private String idOperacion;
	private String idTransaccion;
	private String numeroTransaccion;
	private String usuarioCobrador;
	private TipoOperacionCargoEnum tipoOperacion;
	private SiNoEnum modoOperacion;
	private MensajeServicioEnum tipoMensaje;
	/**
	 * Created with each instance, so getDetalleCargo returns an object ready to fill unless
	 * setDetalleCargo stored null. The setter keeps the given object itself.
	 */
	private DetalleCargoEntradaCargosWs detalleCargo = new DetalleCargoEntradaCargosWs();

	public String getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(String idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(String idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(String numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public TipoOperacionCargoEnum getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(TipoOperacionCargoEnum tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public SiNoEnum getModoOperacion() {
		return modoOperacion;
	}

	public void setModoOperacion(SiNoEnum modoOperacion) {
		this.modoOperacion = modoOperacion;
	}

	public MensajeServicioEnum getTipoMensaje() {
		return tipoMensaje;
	}

	public void setTipoMensaje(MensajeServicioEnum tipoMensaje) {
		this.tipoMensaje = tipoMensaje;
	}

	public DetalleCargoEntradaCargosWs getDetalleCargo() {
		return detalleCargo;
	}

	public void setDetalleCargo(DetalleCargoEntradaCargosWs detalleCargo) {
		this.detalleCargo = detalleCargo;
	}
}
