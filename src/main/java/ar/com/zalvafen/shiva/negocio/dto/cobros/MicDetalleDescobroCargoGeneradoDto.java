package ar.com.zalvafen.shiva.negocio.dto.cobros;

import java.io.Serializable;

/**
 * Cargo generado informado en la respuesta MIC de un descobro.
 */
public class MicDetalleDescobroCargoGeneradoDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
