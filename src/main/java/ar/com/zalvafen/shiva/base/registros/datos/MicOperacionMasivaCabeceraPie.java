package ar.com.zalvafen.shiva.base.registros.datos;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import java.util.Date;

/**
 * Cabecera o pie del archivo de operaciones masivas con MIC: tipo de registro, cantidad de registros y fecha de proceso.
 */
public class MicOperacionMasivaCabeceraPie extends REG {

	private static final long serialVersionUID = 1L;

	private TipoRegistroEnum tipoRegistro;
	private Long cantidadRegistros;
	private Date fechaProcesamiento;

	public TipoRegistroEnum getTipoRegistro() {
		return tipoRegistro;
	}

	public void setTipoRegistro(TipoRegistroEnum tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	public Long getCantidadRegistros() {
		return cantidadRegistros;
	}

	public void setCantidadRegistros(Long cantidadRegistros) {
		this.cantidadRegistros = cantidadRegistros;
	}

	public Date getFechaProcesamiento() {
		return fechaProcesamiento;
	}

	public void setFechaProcesamiento(Date fechaProcesamiento) {
		this.fechaProcesamiento = fechaProcesamiento;
	}
}
