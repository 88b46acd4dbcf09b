/*
 * Presets the inherited service value to MIC_DESCOBRO_GENERACION_CARGO_CREDITO at construction;
 * the parent constructor has already built the charge-generation detail.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;

public class MicDescobroGeneracionCargosCreditoDto extends MicTransaccionGeneracionCargosDto {
	private static final long serialVersionUID = 1L;
	private MensajeServicioEnum servicio = MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO; 

	public MicDescobroGeneracionCargosCreditoDto() {
		super.setServicio(servicio);
	}
}
