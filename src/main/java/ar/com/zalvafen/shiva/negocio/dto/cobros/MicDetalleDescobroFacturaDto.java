package ar.com.zalvafen.shiva.negocio.dto.cobros;

import java.io.Serializable;

/**
 * Factura informada en la respuesta MIC de un descobro.
 */
public class MicDetalleDescobroFacturaDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
