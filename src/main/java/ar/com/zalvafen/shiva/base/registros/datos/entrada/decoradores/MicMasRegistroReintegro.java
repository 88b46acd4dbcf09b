package ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;

/**
 * Registro de reintegro: el acuerdo de facturacion (reintegro a proxima factura) y la respuesta de
 * MIC al reintegro.
 */
public class MicMasRegistroReintegro extends MicMasRegistro {

	private static final long serialVersionUID = 1L;

	public MicMasRegistroReintegro() {
	}

	public MicMasRegistroReintegro(MicOperacionMasivaRegistroEntrada registro) {
		super(registro);
	}

	public MicOperacionMasivaDatosAcuerdoGralesEntrada getDatosAcuerdoGenerales() {
		return this.registro.getDatosAcuerdoGenerales();
	}

	public MicOperacionMasivaDatosAcuerdoClienteEntrada getDatosAcuerdosCliente() {
		return this.registro.getDatosAcuerdosCliente();
	}

	public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaReintegro() {
		return this.registro.getDatosRespuestaReintegro();
	}
}
