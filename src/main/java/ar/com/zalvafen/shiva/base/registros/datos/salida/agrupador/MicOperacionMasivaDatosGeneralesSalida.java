package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import java.math.BigDecimal;

/**
 * Importe y moneda de un registro de operacion masiva a enviar a MIC.
 */
public class MicOperacionMasivaDatosGeneralesSalida extends REG {

	private static final long serialVersionUID = 1L;

	private BigDecimal importe;
	private MonedaEnum moneda;

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public MonedaEnum getMoneda() {
		return moneda;
	}

	public void setMoneda(MonedaEnum moneda) {
		this.moneda = moneda;
	}
}
