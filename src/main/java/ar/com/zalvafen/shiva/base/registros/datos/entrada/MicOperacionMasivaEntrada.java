package ar.com.zalvafen.shiva.base.registros.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;
import java.util.ArrayList;
import java.util.List;

/**
 * Contenido del archivo de respuesta de MIC a las operaciones masivas: sus registros.
 */
public class MicOperacionMasivaEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private List<MicOperacionMasivaRegistroEntrada> registros = new ArrayList<MicOperacionMasivaRegistroEntrada>();

	public List<MicOperacionMasivaRegistroEntrada> getRegistros() {
		return registros;
	}
}
