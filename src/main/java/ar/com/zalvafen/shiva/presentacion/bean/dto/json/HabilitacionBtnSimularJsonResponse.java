/*
 * Reports, for one cobro id, whether the simulate action is disabled and an optional
 * TipoSimularDisabled cause, along with a status object created in the constructor.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

import ar.com.zalvafen.shiva.base.enumeradores.TipoSimularDisabled;

public class HabilitacionBtnSimularJsonResponse extends JsonResponse
{
	private Long idCobro;
	private EstadoCobroJsonResponse estado;
	/**
	 * By default the action is enabled and has no cause; setDisabled and setCausa are independent
	 * calls, so the class does not keep them consistent.
	 */
	private boolean disabled = false;
	private TipoSimularDisabled causa = null;

	public HabilitacionBtnSimularJsonResponse()
	{
		super();
		estado=new EstadoCobroJsonResponse();
	}
	
	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public EstadoCobroJsonResponse getEstado() {
		return estado;
	}

	public void setEstado(EstadoCobroJsonResponse estado) {
		this.estado = estado;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public TipoSimularDisabled getCausa() {
		return causa;
	}

	public void setCausa(TipoSimularDisabled causa) {
		this.causa = causa;
	}



}
