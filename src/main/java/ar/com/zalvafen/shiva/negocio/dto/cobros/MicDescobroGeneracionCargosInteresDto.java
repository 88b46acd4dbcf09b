package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;

/**
 * Mensaje MIC de generación de cargo de intereses en un descobro.
 */
public class MicDescobroGeneracionCargosInteresDto extends MicTransaccionGeneracionCargosDto {

	private static final long serialVersionUID = 1L;

	public MicDescobroGeneracionCargosInteresDto() {
		super.setServicio(MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES);
	}
}
