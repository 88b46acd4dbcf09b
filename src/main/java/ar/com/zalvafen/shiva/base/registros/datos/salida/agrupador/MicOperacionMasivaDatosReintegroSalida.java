/*
 * Holds the refund details of one mass-operation record for MIC: the refund procedure number, the
 * date that procedure was opened and the refund type. Each value is null until set and is returned
 * as stored.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReintegroEnum;
import java.util.Date;

/**
 * Datos de un reintegro a enviar a MIC.
 */
public class MicOperacionMasivaDatosReintegroSalida extends REG {

	private static final long serialVersionUID = 1L;

	private Long tramiteReintegro;
	/**
	 * The setter keeps the given Date object itself, so later changes to that object show through
	 * the getter.
	 */
	private Date fechaAltaTramiteReintegro;
	private TipoReintegroEnum tipoReintegro;

	public Long getTramiteReintegro() {
		return tramiteReintegro;
	}

	public void setTramiteReintegro(Long tramiteReintegro) {
		this.tramiteReintegro = tramiteReintegro;
	}

	public Date getFechaAltaTramiteReintegro() {
		return fechaAltaTramiteReintegro;
	}

	public void setFechaAltaTramiteReintegro(Date fechaAltaTramiteReintegro) {
		this.fechaAltaTramiteReintegro = fechaAltaTramiteReintegro;
	}

	public TipoReintegroEnum getTipoReintegro() {
		return tipoReintegro;
	}

	public void setTipoReintegro(TipoReintegroEnum tipoReintegro) {
		this.tipoReintegro = tipoReintegro;
	}
}
