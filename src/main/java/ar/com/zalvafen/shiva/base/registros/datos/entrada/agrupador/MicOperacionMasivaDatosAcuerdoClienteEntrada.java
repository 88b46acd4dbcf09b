/*
 * Holds the client code of the billing agreement in a REG subclass; the value is written through
 * setCodigoCliente.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;

/**
 * Cliente del acuerdo de facturacion.
 */
public class MicOperacionMasivaDatosAcuerdoClienteEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private Long codigoCliente;

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
}
