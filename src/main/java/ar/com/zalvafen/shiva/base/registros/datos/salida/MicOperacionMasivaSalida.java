/*
 * Holds one outgoing mass-operation file for MIC in three parts: a header and a footer of the same
 * type, and the ordered list of body records between them. Each part starts as an empty instance,
 * so the getters return non-null values unless a setter is given null.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.registros.datos.MicOperacionMasivaCabeceraPie;
import ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador.MicOperacionMasivaRegistroSalida;
import java.util.ArrayList;
import java.util.List;

/**
 * Archivo de operaciones masivas a enviar a MIC: cabecera, registros y pie.
 */
public class MicOperacionMasivaSalida extends REG {

	private static final long serialVersionUID = 1L;

	private MicOperacionMasivaCabeceraPie cabecera = new MicOperacionMasivaCabeceraPie();
	/**
	 * There is no setter for the records. Callers add records to the live list returned by
	 * getRegistros, in the order they must appear in the file.
	 */
	private List<MicOperacionMasivaRegistroSalida> registros = new ArrayList<MicOperacionMasivaRegistroSalida>();
	private MicOperacionMasivaCabeceraPie pie = new MicOperacionMasivaCabeceraPie();

	public MicOperacionMasivaCabeceraPie getCabecera() {
		return cabecera;
	}

	public void setCabecera(MicOperacionMasivaCabeceraPie cabecera) {
		this.cabecera = cabecera;
	}

	public List<MicOperacionMasivaRegistroSalida> getRegistros() {
		return registros;
	}

	public MicOperacionMasivaCabeceraPie getPie() {
		return pie;
	}

	public void setPie(MicOperacionMasivaCabeceraPie pie) {
		this.pie = pie;
	}
}
