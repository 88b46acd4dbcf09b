/*
 * Serializable MIC result with no fields; an instance carries only its type.
 */
package ar.com.zalvafen.shiva.negocio.dto.cobros;

import java.io.Serializable;

/**
 * Resultado informado por MIC.
 */
public class MicResultadoDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
