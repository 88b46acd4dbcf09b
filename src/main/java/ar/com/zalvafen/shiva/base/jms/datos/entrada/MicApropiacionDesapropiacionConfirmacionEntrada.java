/*
 * Request message to MIC to appropriate, reverse or confirm a transaction. It carries the
 * operation, transaction and sequence ids, the execution mode, the cobrador user, and the
 * invocation and message types. It also holds the invoice detail of the transaction's debit and
 * the list of its payment media. All of these pass through plain accessors with no checks.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleFactura;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleMedioPago;
import java.util.ArrayList;
import java.util.List;

/**
 * Pedido de apropiacion, desapropiacion o confirmacion a MIC: la transaccion, su debito y sus medios de pago.
 */
public class MicApropiacionDesapropiacionConfirmacionEntrada extends JMS {

	private static final long serialVersionUID = 1L;

	private Long idOperacion;
	private Long idTransaccion;
	private Integer idSecuencia;
	private SiNoEnum modoEjecucion;
	private String usuarioCobrador;
	private TipoInvocacionEnum tipoInvocacion;
	private MensajeServicioEnum tipoMensaje;
	private MicDetalleFactura detalleFactura;
	/**
	 * The list is created when the object is built and has no setter. It starts empty, is never
	 * null, and callers add payment media through getListaMediosPago.
	 */
	private List<MicDetalleMedioPago> listaMediosPago = new ArrayList<MicDetalleMedioPago>();

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Integer getIdSecuencia() {
		return idSecuencia;
	}

	public void setIdSecuencia(Integer idSecuencia) {
		this.idSecuencia = idSecuencia;
	}

	public SiNoEnum getModoEjecucion() {
		return modoEjecucion;
	}

	public void setModoEjecucion(SiNoEnum modoEjecucion) {
		this.modoEjecucion = modoEjecucion;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public TipoInvocacionEnum getTipoInvocacion() {
		return tipoInvocacion;
	}

	public void setTipoInvocacion(TipoInvocacionEnum tipoInvocacion) {
		this.tipoInvocacion = tipoInvocacion;
	}

	public MensajeServicioEnum getTipoMensaje() {
		return tipoMensaje;
	}

	public void setTipoMensaje(MensajeServicioEnum tipoMensaje) {
		this.tipoMensaje = tipoMensaje;
	}

	public MicDetalleFactura getDetalleFactura() {
		return detalleFactura;
	}

	/**
	 * Holds a single invoice detail, unlike the list of media, and stays null until set.
	 */
	public void setDetalleFactura(MicDetalleFactura detalleFactura) {
		this.detalleFactura = detalleFactura;
	}

	/**
	 * Returns the internal list itself, not a copy, so adding or removing through it changes this
	 * request directly.
	 */
	public List<MicDetalleMedioPago> getListaMediosPago() {
		return listaMediosPago;
	}
}
