/*
 * Groups the general data of a billing agreement: client code, agreement number, line, and the
 * agreement state as an enum. Each field is a wrapper or enum reference that each setter stores as
 * given, so any value not set reads back as null. No field is derived from another or checked
 * against another in this class.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;

/**
 * Datos generales del acuerdo de facturacion.
 */
public class MicOperacionMasivaDatosAcuerdoGralesEntrada extends REG {

	private static final long serialVersionUID = 1L;

	private Long codigoCliente;
	private Long acuerdoFacturacion;
	private Long linea;
	private EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion;

	public void setCodigoCliente(Long codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public void setAcuerdoFacturacion(Long acuerdoFacturacion) {
		this.acuerdoFacturacion = acuerdoFacturacion;
	}

	public void setLinea(Long linea) {
		this.linea = linea;
	}

	public void setEstadoAcuerdoFacturacion(EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacion) {
		this.estadoAcuerdoFacturacion = estadoAcuerdoFacturacion;
	}

	public Long getCodigoCliente() {
		return codigoCliente;
	}

	public Long getAcuerdoFacturacion() {
		return acuerdoFacturacion;
	}

	public Long getLinea() {
		return linea;
	}

	public EstadoAcuerdoFacturacionEnum getEstadoAcuerdoFacturacion() {
		return estadoAcuerdoFacturacion;
	}
}
