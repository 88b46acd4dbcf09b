/*
 * Base transaction message shared by the MIC request DTOs: it carries the service type,
 * transaction and operation identifiers, invocation type, execution mode, collecting user,
 * messaging record, and the return code with its description. It is a plain holder with no logic
 * of its own. Each subclass shown sets servicio from its constructor, and the ADC and
 * charge-generation subclasses add detail objects built up front.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;

public class MicTransaccionDto extends DTO {

	/**
	 * Chosen by the subclass constructor; stays null when this class is instantiated directly and
	 * nobody sets it.
	 */
	private MensajeServicioEnum servicio;
	/**
	 * Identifiers use wrapper types, so an unset id is null rather than 0, and unboxing it into a
	 * primitive throws NullPointerException.
	 */
	private Integer idTransaccion;
	private Long idOperacion;
	private Long idOperacionDescobroMensajeria;
	private Integer numeroTransaccion;
	private Integer numeroTransaccionFicticio;
	private TipoInvocacionEnum tipoInvocacion;
	private SiNoEnum modoEjecucion;
	private String usuarioCobrador;
	private CobMensajeriaTransaccionDto mensajeria;
	private String idOperacionTransaccion;

	/**
	 * The return code and its description travel as a pair; nothing here keeps them consistent, so
	 * whoever sets one should set the other.
	 */
	private TipoResultadoEnum codRetorno;
	private String descripcionRetorno;

	public TipoInvocacionEnum getTipoInvocacion() {
		return tipoInvocacion;
	}

	public void setTipoInvocacion(TipoInvocacionEnum tipoInvocacion) {
		this.tipoInvocacion = tipoInvocacion;
	}

	public SiNoEnum getModoEjecucion() {
		return modoEjecucion;
	}

	public void setModoEjecucion(SiNoEnum modoEjecucion) {
		this.modoEjecucion = modoEjecucion;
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

	public String getUsuarioCobrador() {
		return usuarioCobrador;
	}

	public void setUsuarioCobrador(String usuarioCobrador) {
		this.usuarioCobrador = usuarioCobrador;
	}

	public CobMensajeriaTransaccionDto getMensajeria() {
		return mensajeria;
	}

	public void setMensajeria(CobMensajeriaTransaccionDto mensajeria) {
		this.mensajeria = mensajeria;
	}

	public String getIdOperacionTransaccion() {
		return idOperacionTransaccion;
	}

	public void setIdOperacionTransaccion(String idOperacionTransaccion) {
		this.idOperacionTransaccion = idOperacionTransaccion;
	}

	public TipoResultadoEnum getCodRetorno() {
		return codRetorno;
	}

	public void setCodRetorno(TipoResultadoEnum codRetorno) {
		this.codRetorno = codRetorno;
	}

	public String getDescripcionRetorno() {
		return descripcionRetorno;
	}

	public void setDescripcionRetorno(String descripcionRetorno) {
		this.descripcionRetorno = descripcionRetorno;
	}

	public MensajeServicioEnum getServicio() {
		return servicio;
	}

	/**
	 * Subclasses call this from their constructors after their own servicio field initializer has
	 * run, which is why the value is already set at that point; calling it again later changes
	 * only this field, not the subclass's same-named private field.
	 */
	public void setServicio(MensajeServicioEnum servicio) {
		this.servicio = servicio;
	}

	public Integer getNumeroTransaccion() {
		return numeroTransaccion;
	}

	public void setNumeroTransaccion(Integer numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	public Long getIdOperacionDescobroMensajeria() {
		return idOperacionDescobroMensajeria;
	}

	public void setIdOperacionDescobroMensajeria(Long idOperacionDescobroMensajeria) {
		this.idOperacionDescobroMensajeria = idOperacionDescobroMensajeria;
	}

	public Integer getNumeroTransaccionFicticio() {
		return numeroTransaccionFicticio;
	}

	public void setNumeroTransaccionFicticio(Integer numeroTransaccionFicticio) {
		this.numeroTransaccionFicticio = numeroTransaccionFicticio;
	}

}
