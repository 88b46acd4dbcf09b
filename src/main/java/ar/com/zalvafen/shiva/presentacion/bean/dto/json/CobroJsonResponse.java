/*
 * Reply for a payment operation, holding the status and mark descriptions, the ids of the payment,
 * its parent and its operation, a set of debits, the current and previous notes, and several flags
 * the screen reads. Only estado and debitos are pre-filled. The Long ids stay null until set, and
 * every boolean flag starts false.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import java.util.Set;
import java.util.HashSet;

/**
 * Respuesta JSON de cobro.
 */
public class CobroJsonResponse extends JsonResponse {


	/**
	 * Built at construction, so callers can fill the status descriptions through getEstado without
	 * creating it first; setEstado replaces it, null included.
	 */
	private EstadoCobroJsonResponse estado = new EstadoCobroJsonResponse();
	private boolean primerCobro;
	/**
	 * Wrapper Long rather than long, so an id not yet assigned is sent as null instead of 0.
	 */
	private Long idCobro;
	private Long idCobroPadre;
	private Long idOperacion;
	private boolean eliminarComprobanteAplicacionManualPrev;
	private boolean vengoReedicion;
	/**
	 * A HashSet, so iteration order is not kept and duplicates are dropped only as far as
	 * CobroDebitoDto defines equals and hashCode.
	 */
	private Set<CobroDebitoDto> debitos = new HashSet<CobroDebitoDto>();
	private String edicionSegunEstadoMarca;
	private String observacion;
	/**
	 * Kept beside observacion so one reply can carry both the earlier and the current text.
	 */
	private String observacionAnterior;

	public EstadoCobroJsonResponse getEstado() {
		return estado;
	}

	public void setEstado(EstadoCobroJsonResponse estado) {
		this.estado = estado;
	}

	public boolean isPrimerCobro() {
		return primerCobro;
	}

	public void setPrimerCobro(boolean primerCobro) {
		this.primerCobro = primerCobro;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdCobroPadre() {
		return idCobroPadre;
	}

	public void setIdCobroPadre(Long idCobroPadre) {
		this.idCobroPadre = idCobroPadre;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public boolean isEliminarComprobanteAplicacionManualPrev() {
		return eliminarComprobanteAplicacionManualPrev;
	}

	public void setEliminarComprobanteAplicacionManualPrev(boolean eliminarComprobanteAplicacionManualPrev) {
		this.eliminarComprobanteAplicacionManualPrev = eliminarComprobanteAplicacionManualPrev;
	}

	public boolean isVengoReedicion() {
		return vengoReedicion;
	}

	public void setVengoReedicion(boolean vengoReedicion) {
		this.vengoReedicion = vengoReedicion;
	}

	public Set<CobroDebitoDto> getDebitos() {
		return debitos;
	}

	public void setDebitos(Set<CobroDebitoDto> debitos) {
		this.debitos = debitos;
	}

	public String getEdicionSegunEstadoMarca() {
		return edicionSegunEstadoMarca;
	}

	public void setEdicionSegunEstadoMarca(String edicionSegunEstadoMarca) {
		this.edicionSegunEstadoMarca = edicionSegunEstadoMarca;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getObservacionAnterior() {
		return observacionAnterior;
	}

	public void setObservacionAnterior(String observacionAnterior) {
		this.observacionAnterior = observacionAnterior;
	}

	/**
	 * An ordinary instance field despite sitting after the accessors; it starts false until a
	 * caller sets it.
	 */
	private boolean esPerfilSupervisorCobranza;

	public boolean getEsPerfilSupervisorCobranza() {
		return esPerfilSupervisorCobranza;
	}

	public void setEsPerfilSupervisorCobranza(boolean esPerfilSupervisorCobranza) {
		this.esPerfilSupervisorCobranza = esPerfilSupervisorCobranza;
	}
}
