/*
 * Holds the parameters of a MIC charge-generation request for one transaction: the same header
 * fields as the uncollect request, plus one detail object describing the charge. Every field
 * starts null, the detail included, and each setter only stores its argument.
 */
package ar.com.zalvafen.shiva.base.jms.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicDetalleGeneracionCargos;

/**
 * Pedido de generacion de cargo (o de intereses) a MIC para una transaccion.
 */
public class MicGeneracionCargoEntrada extends JMS {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer ids top out at 2,147,483,647. Narrowing a larger Long with intValue() wraps, so
	 * 2147483648L becomes -2147483648; values taken from Long ids must fit this range first.
	 */
	private Integer idOperacion;
	private Integer idOperacionDescobroMensajeria;
	private Long idTransaccion;
	private Integer idSecuencia;
	/**
	 * Null means no mode was set; no default is applied here.
	 */
	private SiNoEnum modoEjecucion;
	private String usuarioCobrador;
	private TipoInvocacionEnum tipoInvocacion;
	private MensajeServicioEnum tipoMensaje;
	/**
	 * Not built in advance, unlike the nested objects of the query requests, so
	 * getDetalleGeneracionCargos() returns null until a detail is set.
	 */
	private MicDetalleGeneracionCargos detalleGeneracionCargos;

	public Integer getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Integer idOperacion) {
		this.idOperacion = idOperacion;
	}

	public Integer getIdOperacionDescobroMensajeria() {
		return idOperacionDescobroMensajeria;
	}

	public void setIdOperacionDescobroMensajeria(Integer idOperacionDescobroMensajeria) {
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

	public MicDetalleGeneracionCargos getDetalleGeneracionCargos() {
		return detalleGeneracionCargos;
	}

	public void setDetalleGeneracionCargos(MicDetalleGeneracionCargos detalleGeneracionCargos) {
		this.detalleGeneracionCargos = detalleGeneracionCargos;
	}
}
