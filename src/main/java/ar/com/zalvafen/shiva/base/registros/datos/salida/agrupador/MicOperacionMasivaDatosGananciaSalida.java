/*
 * Holds the single value date used when a record of a mass-operation file for MIC is sent to
 * profits. It stays null until set.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import java.util.Date;

/**
 * Datos de un envio a ganancias a MIC.
 */
public class MicOperacionMasivaDatosGananciaSalida extends REG {

	private static final long serialVersionUID = 1L;

	private Date fechaValorGanancias;

	public Date getFechaValorGanancias() {
		return fechaValorGanancias;
	}

	public void setFechaValorGanancias(Date fechaValorGanancias) {
		this.fechaValorGanancias = fechaValorGanancias;
	}
}
