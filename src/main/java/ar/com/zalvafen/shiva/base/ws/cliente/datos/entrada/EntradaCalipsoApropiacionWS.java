/*
 * Carries one appropriation request to Calipso: operation and transaction identifiers, the
 * collecting user, mode, currency, collection date and appropriation type. It also holds one
 * invoice detail and two lists, one of account-credit or credit-note details and one of payment
 * means. It is a plain bean on top of EntradaWS with no logic. Both lists start empty, so their
 * getters return a usable list unless a setter stored null.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.MedioPagoTralasdo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Datos de entrada de la apropiacion de deuda y medios de pago en Calipso.
 */
public class EntradaCalipsoApropiacionWS extends EntradaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Identifiers are numeric here (Long, Integer, Integer), unlike the String ids of
	 * EntradaCalipsoCargosWS.
	 */
	private Long idOperacion;
	private Integer idTransaccion;
	private Integer numeroTransaccion;
	private String usuarioCobrador;
	private SiNoEnum modoOperacion;
	private MonedaEnum monedaOperacion;
	private Date fechaCobranza;
	private MensajeServicioEnum tipoApropiacion;
	/**
	 * A single invoice per request, while credit documents and payment means come as lists.
	 */
	private DetalleFactura detalleFactura;
	/**
	 * Both lists are created empty for each instance. The setters store the given list itself
	 * without copying, so later changes by the caller show up here.
	 */
	private List<DetalleCTAoNotaCredito> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCredito>();
	private List<MedioPagoTralasdo> listaMedioPago = new ArrayList<MedioPagoTralasdo>();

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(Integer idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public SiNoEnum getModoOperacion() {
		return modoOperacion;
	}

	public void setModoOperacion(SiNoEnum modoOperacion) {
		this.modoOperacion = modoOperacion;
	}

	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	public Date getFechaCobranza() {
		return fechaCobranza;
	}

	public void setFechaCobranza(Date fechaCobranza) {
		this.fechaCobranza = fechaCobranza;
	}

	public MensajeServicioEnum getTipoApropiacion() {
		return tipoApropiacion;
	}

	public void setTipoApropiacion(MensajeServicioEnum tipoApropiacion) {
		this.tipoApropiacion = tipoApropiacion;
	}

	public DetalleFactura getDetalleFactura() {
		return detalleFactura;
	}

	public void setDetalleFactura(DetalleFactura detalleFactura) {
		this.detalleFactura = detalleFactura;
	}

	public List<DetalleCTAoNotaCredito> getListaCtaONotaCredito() {
		return listaCtaONotaCredito;
	}

	public void setListaCtaONotaCredito(List<DetalleCTAoNotaCredito> listaCtaONotaCredito) {
		this.listaCtaONotaCredito = listaCtaONotaCredito;
	}

	public List<MedioPagoTralasdo> getListaMedioPago() {
		return listaMedioPago;
	}

	public void setListaMedioPago(List<MedioPagoTralasdo> listaMedioPago) {
		this.listaMedioPago = listaMedioPago;
	}
}
