/*
 * Holds a single client code in a REG subclass, written and read through plain accessors. The Long
 * stays null until setCodigoCliente is called.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;

/**
 * Cliente al que MIC imputo la deuda.
 */
public class MicOperacionMasivaDatosClienteImputadoEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private Long codigoCliente;

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public Long getCodigoCliente() {
		return codigoCliente;
	}
}
