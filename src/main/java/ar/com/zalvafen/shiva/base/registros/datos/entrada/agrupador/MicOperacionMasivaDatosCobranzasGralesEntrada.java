/*
 * Holds the identifier and value date of a collection in a REG subclass.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import java.util.Date;

/**
 * Datos generales de la cobranza informada por MIC.
 */
public class MicOperacionMasivaDatosCobranzasGralesEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private Long idCobranza;
	/**
	 * The setter stores the Date reference it receives, so later changes to that object also show
	 * through getFechaValorCobranza.
	 */
	private Date fechaValorCobranza;

	public void setIdCobranza(Long idCobranza) {
		this.idCobranza = idCobranza;
	}

	public void setFechaValorCobranza(Date fechaValorCobranza) {
		this.fechaValorCobranza = fechaValorCobranza;
	}

	public Long getIdCobranza() {
		return idCobranza;
	}

	public Date getFechaValorCobranza() {
		return fechaValorCobranza;
	}
}
