/*
 * Holds the kind of remainder applied, as a TipoRemanenteEnum in a REG subclass. The value is null
 * until setTipoRemanente is called.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;

/**
 * Remanente aplicado.
 */
public class MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private TipoRemanenteEnum tipoRemanente;

	public void setTipoRemanente(TipoRemanenteEnum tipoRemanente) {
		this.tipoRemanente = tipoRemanente;
	}

	public TipoRemanenteEnum getTipoRemanente() {
		return tipoRemanente;
	}
}
