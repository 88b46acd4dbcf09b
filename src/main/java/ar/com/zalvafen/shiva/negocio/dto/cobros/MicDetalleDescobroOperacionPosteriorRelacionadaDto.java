package ar.com.zalvafen.shiva.negocio.dto.cobros;

import java.io.Serializable;

/**
 * Operación posterior relacionada informada en la respuesta MIC de un descobro.
 */
public class MicDetalleDescobroOperacionPosteriorRelacionadaDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
