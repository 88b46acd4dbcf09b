package ar.com.zalvafen.shiva.negocio.executor.rto.cobros;

import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;

/**
 * Datos de un hilo que procesa las respuestas de MIC de una operación: la de un cobro
 * (idOperacion) o la de un descobro (idOperacionDescobro), según el tipo de proceso.
 */
public class ImputacionRespuestaRto {

	private final int count;
	private final Long idOperacion;
	private final Long idOperacionDescobro;
	private final TipoProcesoEnum tipoProceso;

	public ImputacionRespuestaRto(int count, Long idOperacion, Long idOperacionDescobro, TipoProcesoEnum tipoProceso) {
		this.count = count;
		this.idOperacion = idOperacion;
		this.idOperacionDescobro = idOperacionDescobro;
		this.tipoProceso = tipoProceso;
	}

	public int getCount() {
		return count;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public Long getIdOperacionDescobro() {
		return idOperacionDescobro;
	}

	public TipoProcesoEnum getTipoProceso() {
		return tipoProceso;
	}
}
