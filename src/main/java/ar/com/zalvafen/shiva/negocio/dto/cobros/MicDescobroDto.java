/*
 * Presets the inherited service value to MIC_DESCOBRO at construction, so new instances carry that
 * message type.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;

public class MicDescobroDto extends MicTransaccionDescobroDto {
	private MensajeServicioEnum servicio = MensajeServicioEnum.MIC_DESCOBRO;

	public MicDescobroDto() {
		super.setServicio(servicio);
	}

}
