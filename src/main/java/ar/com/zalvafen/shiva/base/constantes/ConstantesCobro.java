package ar.com.zalvafen.shiva.base.constantes;

/**
 * Constantes del modulo de cobros.
 */
public final class ConstantesCobro {

	private ConstantesCobro() {
	}

	/** Operacion de alta de un cobro (DTO.operation) */
	public static final Integer NUEVO_COBRO = Constantes.CREATE;
}
