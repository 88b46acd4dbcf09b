/*
 * Mutable holder for one legacy agreement: its number, state, legacy client id, source system and
 * a free-text message. Every field starts null, and each setter stores its argument as given with
 * no checks, so a field read before it is set returns null.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;

/**
 * Representa un Acuerdo Legado
 *
 */
public class AcuerdoLegado {

	/** N° de Acuerdo */
	private Long numero;
	
	/** Estado del Acuerdo */
	private EstadoAcuerdoFacturacionEnum estado;
	
	/** ID Cliente Legado */
	private Long idClienteLegado;
	
	/** Sistema */
	private SistemaEnum sistema;
	
	/** Mensaje */
	private String mensaje;
	
	
	public Long getNumero() {
		return numero;
	}
	
	public void setNumero(Long numero) {
		this.numero = numero;
	}
	
	public EstadoAcuerdoFacturacionEnum getEstado() {
		return estado;
	}
	
	public void setEstado(EstadoAcuerdoFacturacionEnum estado) {
		this.estado = estado;
	}
	
	public Long getIdClienteLegado() {
		return idClienteLegado;
	}
	
	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}
	
	public SistemaEnum getSistema() {
		return sistema;
	}
	
	/**
	 * Accepts null; nothing ties the system to the client id or the number, so keeping them
	 * consistent is up to the caller.
	 */
	public void setSistema(SistemaEnum sistema) {
		this.sistema = sistema;
	}
	
	public String getMensaje() {
		return mensaje;
	}
	
	/**
	 * Free text with no length or format rule; each call replaces the earlier message rather than
	 * appending to it.
	 */
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	
	
}
