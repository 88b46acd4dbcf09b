package ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCobranzasGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaParametrosEntrada;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;

/**
 * Decorador de un registro de la respuesta de MIC a una operacion masiva: cada subclase expone
 * los datos de su operatoria (deuda, desistimiento, ganancias, reintegro).
 */
public class MicMasRegistro extends REG {

	private static final long serialVersionUID = 1L;

	protected MicOperacionMasivaRegistroEntrada registro;

	public MicMasRegistro() {
	}

	public MicMasRegistro(MicOperacionMasivaRegistroEntrada registro) {
		this.registro = registro;
	}

	public MicOperacionMasivaParametrosEntrada getParametrosGenerales() {
		return this.registro.getParametrosGenerales();
	}

	public MicOperacionMasivaDatosCobranzasGralesEntrada getDatosCobranzaGenerales() {
		return this.registro.getDatosCobranzaGenerales();
	}
}
