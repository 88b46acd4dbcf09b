package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;

/**
 * Mensaje MIC de generación de cargo de crédito.
 */
public class MicGeneracionCargosCreditoDto extends MicTransaccionGeneracionCargosDto {

	private static final long serialVersionUID = 1L;

	public MicGeneracionCargosCreditoDto() {
		super.setServicio(MensajeServicioEnum.MIC_GENERACION_CARGO_CREDITO);
	}
}
