package ar.com.zalvafen.shiva.negocio.dto.cobros;

import java.io.Serializable;

/**
 * Medio de pago informado en la respuesta MIC de un descobro.
 */
public class MicDetalleDescobroMedioPagoDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
