/*
 * Holds one message for a transaction with MIC: the ids of the messaging row, the operation and
 * the transaction, the service, the send state, a retry count, three timestamps, and the texts
 * sent and received, plus the imputation process type. Fields start null and are set through
 * setters, with no check between them.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.dto.DTO;
import java.util.Date;

/**
 * Mensaje de una transacción intercambiado con MIC: servicio, estado de envío, reintentos y los textos enviado y recibido.
 */
public class CobMensajeriaTransaccionDto extends DTO {

	/**
	 * Serialization version identifier; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The messaging row and the operation use Long ids, while the transaction id is an Integer.
	 */
	private Long idTransaccionMensajeria;
	private Long idOperacion;
	private Integer idTransaccion;
	/**
	 * Service and state are limited to their enum constants or null.
	 */
	private MensajeServicioEnum servicio;
	private MensajeEstadoEnum estado;
	/**
	 * Integer wrapper, so an unset retry count is null, not zero.
	 */
	private Integer cantReintentos;
	/**
	 * The three dates are returned as the same Date objects, not copies.
	 */
	private Date fechaAlta;
	private Date fechaEnvio;
	private Date fechaRecepcion;
	/**
	 * The sent and received payloads are held as plain Strings, with no parsing here.
	 */
	private String mensajeEnviado;
	private String respuestaRecibida;
	/**
	 * The imputation type is typed as TipoProcesoEnum.
	 */
	private TipoProcesoEnum tipoImputacion;

	public Long getIdTransaccionMensajeria() {
		return idTransaccionMensajeria;
	}

	public void setIdTransaccionMensajeria(Long idTransaccionMensajeria) {
		this.idTransaccionMensajeria = idTransaccionMensajeria;
	}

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

	public MensajeServicioEnum getServicio() {
		return servicio;
	}

	public void setServicio(MensajeServicioEnum servicio) {
		this.servicio = servicio;
	}

	public MensajeEstadoEnum getEstado() {
		return estado;
	}

	public void setEstado(MensajeEstadoEnum estado) {
		this.estado = estado;
	}

	public Integer getCantReintentos() {
		return cantReintentos;
	}

	public void setCantReintentos(Integer cantReintentos) {
		this.cantReintentos = cantReintentos;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaEnvio() {
		return fechaEnvio;
	}

	public void setFechaEnvio(Date fechaEnvio) {
		this.fechaEnvio = fechaEnvio;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public String getMensajeEnviado() {
		return mensajeEnviado;
	}

	public void setMensajeEnviado(String mensajeEnviado) {
		this.mensajeEnviado = mensajeEnviado;
	}

	public String getRespuestaRecibida() {
		return respuestaRecibida;
	}

	public void setRespuestaRecibida(String respuestaRecibida) {
		this.respuestaRecibida = respuestaRecibida;
	}

	public TipoProcesoEnum getTipoImputacion() {
		return tipoImputacion;
	}

	public void setTipoImputacion(TipoProcesoEnum tipoImputacion) {
		this.tipoImputacion = tipoImputacion;
	}
}
