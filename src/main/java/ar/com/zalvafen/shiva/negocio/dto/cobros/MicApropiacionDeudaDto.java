/*
 * Presets the inherited service value to MIC_APROP_DEUDA at construction, so each new instance
 * already carries that message type.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;

public class MicApropiacionDeudaDto extends MicTransaccionADCDto {
	private static final long serialVersionUID = 1L;
	private MensajeServicioEnum servicio = MensajeServicioEnum.MIC_APROP_DEUDA; 

	public MicApropiacionDeudaDto() {
		super.setServicio(servicio);
	}
}
