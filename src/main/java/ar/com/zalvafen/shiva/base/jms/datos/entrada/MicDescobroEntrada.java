/*
 * Holds the parameters of a MIC uncollect request for one transaction: operation, messaging and
 * transaction ids, sequence, execution mode, collector user, invocation and message type, and two
 * charge-back billing options. It has no logic. Every field starts null and each setter stores its
 * argument unchanged, so the code that builds the message decides which values must be present.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;

/**
 * Pedido de descobro a MIC de una transaccion, con los contracargos a facturar.
 */
public class MicDescobroEntrada extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * These ids are Long here, while MicGeneracionCargoEntrada keeps idOperacion and
	 * idOperacionDescobroMensajeria as Integer, so copying values between the two requests needs
	 * an explicit conversion.
	 */
	private Long idOperacion;
	private Long idOperacionDescobroMensajeria;
	private Long idTransaccion;
	private Integer idSecuencia;
	/**
	 * Wrapper and enum types let null stand for a value that was never set, distinct from every
	 * SiNoEnum constant.
	 */
	private SiNoEnum modoEjecucion;
	private String usuarioCobrador;
	private TipoInvocacionEnum tipoInvocacion;
	private MensajeServicioEnum tipoMensaje;
	/**
	 * Each flag sits next to the agreement string with the same suffix. Nothing in this class ties
	 * the two together, so keeping each pair consistent is up to the caller.
	 */
	private SiNoEnum facturarContracargoFactura;
	private String acuerdoFacturacionContracargoFactura;
	/**
	 * This second flag-and-agreement pair is independent of the first, and the two pairs can hold
	 * different agreement strings.
	 */
	private SiNoEnum facturarContracargoCargo;
	private String acuerdoFacturacionContracargoCargo;

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Long getIdOperacionDescobroMensajeria() {
		return idOperacionDescobroMensajeria;
	}

	public void setIdOperacionDescobroMensajeria(Long idOperacionDescobroMensajeria) {
		this.idOperacionDescobroMensajeria = idOperacionDescobroMensajeria;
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

	public SiNoEnum getFacturarContracargoFactura() {
		return facturarContracargoFactura;
	}

	public void setFacturarContracargoFactura(SiNoEnum facturarContracargoFactura) {
		this.facturarContracargoFactura = facturarContracargoFactura;
	}

	public String getAcuerdoFacturacionContracargoFactura() {
		return acuerdoFacturacionContracargoFactura;
	}

	public void setAcuerdoFacturacionContracargoFactura(String acuerdoFacturacionContracargoFactura) {
		this.acuerdoFacturacionContracargoFactura = acuerdoFacturacionContracargoFactura;
	}

	public SiNoEnum getFacturarContracargoCargo() {
		return facturarContracargoCargo;
	}

	public void setFacturarContracargoCargo(SiNoEnum facturarContracargoCargo) {
		this.facturarContracargoCargo = facturarContracargoCargo;
	}

	public String getAcuerdoFacturacionContracargoCargo() {
		return acuerdoFacturacionContracargoCargo;
	}

	public void setAcuerdoFacturacionContracargoCargo(String acuerdoFacturacionContracargoCargo) {
		this.acuerdoFacturacionContracargoCargo = acuerdoFacturacionContracargoCargo;
	}
}
