/*
 * Groups everything one body line of a mass-operation file for MIC needs. That is the general
 * parameters, the amount and currency, and one holder per kind of operation (debits, payment
 * method, profits, withdrawal, refund, next-invoice charge). Every group is created up front, so a
 * builder can fill any of them through its getter without null checks. Groups that do not apply to
 * a record simply keep all their fields null. Instances go in the registros list of
 * MicOperacionMasivaSalida.
 */
package ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaParametrosEntrada;

/**
 * Registro del archivo de operaciones masivas a enviar a MIC: parametros y datos de cada operatoria.
 */
public class MicOperacionMasivaRegistroSalida extends REG {

	private static final long serialVersionUID = 1L;

	/**
	 * Reuses the parameters type from the input side, so the same holder describes the parameters
	 * of both incoming and outgoing records.
	 */
	private MicOperacionMasivaParametrosEntrada parametrosGenerales = new MicOperacionMasivaParametrosEntrada();
	/**
	 * Amount and currency of the record as a whole, separate from any amounts inside the operation
	 * groups.
	 */
	private MicOperacionMasivaDatosGeneralesSalida datosGenerales = new MicOperacionMasivaDatosGeneralesSalida();
	private MicOperacionMasivaDatosDebitosSalida datosDebitos = new MicOperacionMasivaDatosDebitosSalida();
	private MicOperacionMasivaDatosMedioPagoSalida datosMedioPago = new MicOperacionMasivaDatosMedioPagoSalida();
	private MicOperacionMasivaDatosGananciaSalida datosGanancia = new MicOperacionMasivaDatosGananciaSalida();
	private MicOperacionMasivaDatosDesistimientoSalida datosDesistimiento = new MicOperacionMasivaDatosDesistimientoSalida();
	private MicOperacionMasivaDatosReintegroSalida datosReintegro = new MicOperacionMasivaDatosReintegroSalida();
	private MicOperacionMasivaDatosCargoProximaFacturaSalida datosCargoProximaFactura = new MicOperacionMasivaDatosCargoProximaFacturaSalida();

	public MicOperacionMasivaParametrosEntrada getParametrosGenerales() {
		return parametrosGenerales;
	}

	/**
	 * Each setter replaces the whole group with the given instance, which is shared with the
	 * caller rather than copied. Passing null makes the matching getter return null.
	 */
	public void setParametrosGenerales(MicOperacionMasivaParametrosEntrada parametrosGenerales) {
		this.parametrosGenerales = parametrosGenerales;
	}

	public MicOperacionMasivaDatosGeneralesSalida getDatosGenerales() {
		return datosGenerales;
	}

	public void setDatosGenerales(MicOperacionMasivaDatosGeneralesSalida datosGenerales) {
		this.datosGenerales = datosGenerales;
	}

	public MicOperacionMasivaDatosDebitosSalida getDatosDebitos() {
		return datosDebitos;
	}

	public void setDatosDebitos(MicOperacionMasivaDatosDebitosSalida datosDebitos) {
		this.datosDebitos = datosDebitos;
	}

	public MicOperacionMasivaDatosMedioPagoSalida getDatosMedioPago() {
		return datosMedioPago;
	}

	public void setDatosMedioPago(MicOperacionMasivaDatosMedioPagoSalida datosMedioPago) {
		this.datosMedioPago = datosMedioPago;
	}

	public MicOperacionMasivaDatosGananciaSalida getDatosGanancia() {
		return datosGanancia;
	}

	public void setDatosGanancia(MicOperacionMasivaDatosGananciaSalida datosGanancia) {
		this.datosGanancia = datosGanancia;
	}

	public MicOperacionMasivaDatosDesistimientoSalida getDatosDesistimiento() {
		return datosDesistimiento;
	}

	public void setDatosDesistimiento(MicOperacionMasivaDatosDesistimientoSalida datosDesistimiento) {
		this.datosDesistimiento = datosDesistimiento;
	}

	public MicOperacionMasivaDatosReintegroSalida getDatosReintegro() {
		return datosReintegro;
	}

	public void setDatosReintegro(MicOperacionMasivaDatosReintegroSalida datosReintegro) {
		this.datosReintegro = datosReintegro;
	}

	public MicOperacionMasivaDatosCargoProximaFacturaSalida getDatosCargoProximaFactura() {
		return datosCargoProximaFactura;
	}

	public void setDatosCargoProximaFactura(MicOperacionMasivaDatosCargoProximaFacturaSalida datosCargoProximaFactura) {
		this.datosCargoProximaFactura = datosCargoProximaFactura;
	}
}
