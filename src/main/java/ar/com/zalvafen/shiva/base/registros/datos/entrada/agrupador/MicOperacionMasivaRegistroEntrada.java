package ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistro;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroGanancias;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroReintegro;

/**
 * Clase con todos los datos necesarios para un registro de entrada del archivo de operaciones masivas
 *
 */
public class MicOperacionMasivaRegistroEntrada extends REG {

	/**
	 * This starts as an empty string, not null, so callers can read it before any error is set.
	 * Passing null to the setter removes that guarantee.
	 */
	private String errorSerializar = "";
		
	/**
	 * This has no default and is null until the setter is called.
	 */
	private String nombreArchivoOperacionMasivaSalidaMic;
	
	/**
	 * This has no default and is null until the setter is called. The setter and getter keep the
	 * caller's Date object rather than a copy.
	 */
	private java.util.Date fechaArchivoOperacionMasivaSalidaMic;	
	
	/** Parametros a comun de todas las operatorias */
	private MicOperacionMasivaParametrosEntrada parametrosGenerales = new MicOperacionMasivaParametrosEntrada();
	
	/** Datos de cobranzas "generales" */
	private MicOperacionMasivaDatosCobranzasGralesEntrada datosCobranzaGenerales = new MicOperacionMasivaDatosCobranzasGralesEntrada();
	
	/** Datos dde cobranza de apropiacion de deuda*/
	private MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada datosCobranzaApropiacionDeuda = new MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada();	
	
	/** Datos de generacion de cargo */
	private MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada datosCobranzasGeneracionCargoEntrada = new MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada();
	
	/** Datos de cliente imputado */
	private MicOperacionMasivaDatosClienteImputadoEntrada datosClienteImputado = new MicOperacionMasivaDatosClienteImputadoEntrada();
	
	/** Datos de DEBITOS IMPUTADOS GENERALES */
	private MicOperacionMasivaDatosDebitoImputadoGralesEntrada datosDebitoImputadoDatosGenerales = new MicOperacionMasivaDatosDebitoImputadoGralesEntrada();
	
	/** Datos de DEBITOS IMPUTADOS TAGETIK */
	private MicOperacionMasivaDatosDebitoImputadoTagetikEntrada datosDebitoImputadoTegetik = new MicOperacionMasivaDatosDebitoImputadoTagetikEntrada();
	
	/** Datos de DEBITOS IMPUTADOS DACOTA */
	private MicOperacionMasivaDatosDebitoImputadoDacotaEntrada datosDebitoImputadoDacota = new MicOperacionMasivaDatosDebitoImputadoDacotaEntrada();
	
	/** Datos de DEBITOS IMPUTADOS SALDO TERCEROS */
	private MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada datosDebitoImputadoSaldoTerceros = new MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada();	
	
	/** Datos del credito aplicado al cliente */
	private MicOperacionMasivaDatosCreditoAplicadoClienteEntrada datosCreditoAplicadoCliente = new MicOperacionMasivaDatosCreditoAplicadoClienteEntrada();
	
	/** Datos del credito aplicado al medio de pago*/
	private MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada datosCreditoAplicadoMedioPago = new MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada();
	
	/** Datos del credito aplicado a la nota de credito*/
	private MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada datosCreditoAplicadoNotaCredito = new MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada();
	
	/** Datos del credito aplicado remanente */
	private MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada datosCreditoAplicadoRemanente = new MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada();
	
	/** Datos generales del credito aplicado */
	private MicOperacionMasivaDatosCreditoAplicadoGralesEntrada datosCreditoAplicadoDatosGenerales = new MicOperacionMasivaDatosCreditoAplicadoGralesEntrada();
	
	/** Datos del credito aplicado tagetik*/
	private MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada datosCreditoAplicadoTagetik = new MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada();
	
	/** Datos del credito aplicado dacota */
	private MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada datosCreditoAplicadoDacota = new MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada();
	
	/** Datos del acuerdo generales */
	private MicOperacionMasivaDatosAcuerdoGralesEntrada datosAcuerdoGenerales = new MicOperacionMasivaDatosAcuerdoGralesEntrada();
	
	/** Datos del acuerdo para el cliente */
	private MicOperacionMasivaDatosAcuerdoClienteEntrada datosAcuerdosCliente = new MicOperacionMasivaDatosAcuerdoClienteEntrada();
	
	/** Datos de la respuesta de debito*/
	private MicOperacionMasivaDatosRespuestaGeneralesEntrada datosRespuestaDebito = new MicOperacionMasivaDatosRespuestaGeneralesEntrada();
	
	/** Datos de la respuesta de credito */
	private MicOperacionMasivaDatosRespuestaGeneralesEntrada datosRespuestaCredito = new MicOperacionMasivaDatosRespuestaGeneralesEntrada();
	
	/** Datos de la respuesta de reintegro */
	private MicOperacionMasivaDatosRespuestaGeneralesEntrada datosRespuestaReintegro = new MicOperacionMasivaDatosRespuestaGeneralesEntrada();

	/**
	 * Metodo que instancia el decorador que sera utilizado para generar el registro de salida 
	 * 
	 * @return MicMasRegistro con el decorador instanciado
	 * @throws NegocioExcepcion Si no existe el tipo de invocacion
	 */
	public MicMasRegistro getRegistro() throws NegocioExcepcion{
		
		// This stays null only until a case assigns it. No path returns it unassigned.
		MicMasRegistro registroSalida = null;
		
		// The output decorator depends only on the invocation type in the general parameters. No
		// other data group is checked here. If the general parameters or their invocation type are
		// null, the switch throws a NullPointerException rather than NegocioExcepcion.
		switch (this.getParametrosGenerales().getTipoInvocacion()) {
		
			case DEUDA:
				// Each decorator receives this record itself, so it works from the data groups
				// held here when it runs.
				registroSalida = new MicMasRegistroAplicarDeuda(this);
				
				break;
				
			case DSIST:
				registroSalida = new MicMasRegistroDesistimiento(this);
				
				break;
				
			case GNCIA:
				registroSalida = new MicMasRegistroGanancias(this);
				
				break;
				
			case REINT:
				registroSalida = new MicMasRegistroReintegro(this);
				
				break;

			default:
				// Any invocation type without its own case ends here. A constant added to the
				// invocation type enum needs a matching case above, or every record of that type
				// fails with this exception.
				throw new NegocioExcepcion("No existe el tipo de invocacion");
		}
		
		// This is never null when reached, because every case assigns a decorator and the default
		// throws.
		return registroSalida;		
	}


	/**
	 * @return the parametrosGenerales
	 */
	public MicOperacionMasivaParametrosEntrada getParametrosGenerales() {
		// getRegistro reads its invocation type from this object. It is created with the record,
		// so it is never null unless null is passed to the setter.
		return parametrosGenerales;
	}


	/**
	 * @param parametrosGenerales the parametrosGenerales to set
	 */
	public void setParametrosGenerales(
			MicOperacionMasivaParametrosEntrada parametrosGenerales) {
		// This stores the given reference, so later changes to that object show up in this record.
		// Passing null makes getRegistro fail on its next call.
		this.parametrosGenerales = parametrosGenerales;
	}


	/**
	 * @return the datosCobranzaGenerales
	 */
	public MicOperacionMasivaDatosCobranzasGralesEntrada getDatosCobranzaGenerales() {
		// Every data group is created with the record, so the getters return a usable object until
		// a setter replaces it, null included.
		return datosCobranzaGenerales;
	}


	/**
	 * @param datosCobranzaGenerales the datosCobranzaGenerales to set
	 */
	public void setDatosCobranzaGenerales(
			MicOperacionMasivaDatosCobranzasGralesEntrada datosCobranzaGenerales) {
		this.datosCobranzaGenerales = datosCobranzaGenerales;
	}


	/**
	 * @return the datosCobranzaApropiacionDeuda
	 */
	public MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada getDatosCobranzaApropiacionDeuda() {
		return datosCobranzaApropiacionDeuda;
	}


	/**
	 * @param datosCobranzaApropiacionDeuda the datosCobranzaApropiacionDeuda to set
	 */
	public void setDatosCobranzaApropiacionDeuda(
			MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada datosCobranzaApropiacionDeuda) {
		this.datosCobranzaApropiacionDeuda = datosCobranzaApropiacionDeuda;
	}


	/**
	 * @return the datosCobranzasGeneracionCargoEntrada
	 */
	public MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada getDatosCobranzasGeneracionCargoEntrada() {
		return datosCobranzasGeneracionCargoEntrada;
	}


	/**
	 * @param datosCobranzasGeneracionCargoEntrada the datosCobranzasGeneracionCargoEntrada to set
	 */
	public void setDatosCobranzasGeneracionCargoEntrada(
			MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada datosCobranzasGeneracionCargoEntrada) {
		this.datosCobranzasGeneracionCargoEntrada = datosCobranzasGeneracionCargoEntrada;
	}


	/**
	 * @return the datosClienteImputado
	 */
	public MicOperacionMasivaDatosClienteImputadoEntrada getDatosClienteImputado() {
		return datosClienteImputado;
	}


	/**
	 * @param datosClienteImputado the datosClienteImputado to set
	 */
	public void setDatosClienteImputado(
			MicOperacionMasivaDatosClienteImputadoEntrada datosClienteImputado) {
		this.datosClienteImputado = datosClienteImputado;
	}


	/**
	 * @return the datosDebitoImputadoDatosGenerales
	 */
	public MicOperacionMasivaDatosDebitoImputadoGralesEntrada getDatosDebitoImputadoDatosGenerales() {
		return datosDebitoImputadoDatosGenerales;
	}


	/**
	 * @param datosDebitoImputadoDatosGenerales the datosDebitoImputadoDatosGenerales to set
	 */
	public void setDatosDebitoImputadoDatosGenerales(
			MicOperacionMasivaDatosDebitoImputadoGralesEntrada datosDebitoImputadoDatosGenerales) {
		this.datosDebitoImputadoDatosGenerales = datosDebitoImputadoDatosGenerales;
	}


	/**
	 * @return the datosDebitoImputadoTegetik
	 */
	public MicOperacionMasivaDatosDebitoImputadoTagetikEntrada getDatosDebitoImputadoTegetik() {
		// The getter name keeps the spelling of its field, which differs from the type name. Both
		// must change together if renamed.
		return datosDebitoImputadoTegetik;
	}


	/**
	 * @param datosDebitoImputadoTegetik the datosDebitoImputadoTegetik to set
	 */
	public void setDatosDebitoImputadoTegetik(
			MicOperacionMasivaDatosDebitoImputadoTagetikEntrada datosDebitoImputadoTegetik) {
		// The setter name keeps the spelling of its field, which differs from the type name.
		this.datosDebitoImputadoTegetik = datosDebitoImputadoTegetik;
	}


	/**
	 * @return the datosDebitoImputadoDacota
	 */
	public MicOperacionMasivaDatosDebitoImputadoDacotaEntrada getDatosDebitoImputadoDacota() {
		return datosDebitoImputadoDacota;
	}


	/**
	 * @param datosDebitoImputadoDacota the datosDebitoImputadoDacota to set
	 */
	public void setDatosDebitoImputadoDacota(
			MicOperacionMasivaDatosDebitoImputadoDacotaEntrada datosDebitoImputadoDacota) {
		this.datosDebitoImputadoDacota = datosDebitoImputadoDacota;
	}


	/**
	 * @return the datosDebitoImputadoSaldoTerceros
	 */
	public MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada getDatosDebitoImputadoSaldoTerceros() {
		return datosDebitoImputadoSaldoTerceros;
	}


	/**
	 * @param datosDebitoImputadoSaldoTerceros the datosDebitoImputadoSaldoTerceros to set
	 */
	public void setDatosDebitoImputadoSaldoTerceros(
			MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada datosDebitoImputadoSaldoTerceros) {
		this.datosDebitoImputadoSaldoTerceros = datosDebitoImputadoSaldoTerceros;
	}


	/**
	 * @return the datosCreditoAplicadoCliente
	 */
	public MicOperacionMasivaDatosCreditoAplicadoClienteEntrada getDatosCreditoAplicadoCliente() {
		return datosCreditoAplicadoCliente;
	}


	/**
	 * @param datosCreditoAplicadoCliente the datosCreditoAplicadoCliente to set
	 */
	public void setDatosCreditoAplicadoCliente(
			MicOperacionMasivaDatosCreditoAplicadoClienteEntrada datosCreditoAplicadoCliente) {
		this.datosCreditoAplicadoCliente = datosCreditoAplicadoCliente;
	}


	/**
	 * @return the datosCreditoAplicadoMedioPago
	 */
	public MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada getDatosCreditoAplicadoMedioPago() {
		return datosCreditoAplicadoMedioPago;
	}


	/**
	 * @param datosCreditoAplicadoMedioPago the datosCreditoAplicadoMedioPago to set
	 */
	public void setDatosCreditoAplicadoMedioPago(
			MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada datosCreditoAplicadoMedioPago) {
		this.datosCreditoAplicadoMedioPago = datosCreditoAplicadoMedioPago;
	}


	/**
	 * @return the datosCreditoAplicadoNotaCredito
	 */
	public MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada getDatosCreditoAplicadoNotaCredito() {
		return datosCreditoAplicadoNotaCredito;
	}


	/**
	 * @param datosCreditoAplicadoNotaCredito the datosCreditoAplicadoNotaCredito to set
	 */
	public void setDatosCreditoAplicadoNotaCredito(
			MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada datosCreditoAplicadoNotaCredito) {
		this.datosCreditoAplicadoNotaCredito = datosCreditoAplicadoNotaCredito;
	}


	/**
	 * @return the datosCreditoAplicadoRemanente
	 */
	public MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada getDatosCreditoAplicadoRemanente() {
		return datosCreditoAplicadoRemanente;
	}


	/**
	 * @param datosCreditoAplicadoRemanente the datosCreditoAplicadoRemanente to set
	 */
	public void setDatosCreditoAplicadoRemanente(
			MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada datosCreditoAplicadoRemanente) {
		this.datosCreditoAplicadoRemanente = datosCreditoAplicadoRemanente;
	}


	/**
	 * @return the datosCreditoAplicadoDatosGenerales
	 */
	public MicOperacionMasivaDatosCreditoAplicadoGralesEntrada getDatosCreditoAplicadoDatosGenerales() {
		return datosCreditoAplicadoDatosGenerales;
	}


	/**
	 * @param datosCreditoAplicadoDatosGenerales the datosCreditoAplicadoDatosGenerales to set
	 */
	public void setDatosCreditoAplicadoDatosGenerales(
			MicOperacionMasivaDatosCreditoAplicadoGralesEntrada datosCreditoAplicadoDatosGenerales) {
		this.datosCreditoAplicadoDatosGenerales = datosCreditoAplicadoDatosGenerales;
	}


	/**
	 * @return the datosCreditoAplicadoTagetik
	 */
	public MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada getDatosCreditoAplicadoTagetik() {
		return datosCreditoAplicadoTagetik;
	}


	/**
	 * @param datosCreditoAplicadoTagetik the datosCreditoAplicadoTagetik to set
	 */
	public void setDatosCreditoAplicadoTagetik(
			MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada datosCreditoAplicadoTagetik) {
		this.datosCreditoAplicadoTagetik = datosCreditoAplicadoTagetik;
	}


	/**
	 * @return the datosCreditoAplicadoDacota
	 */
	public MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada getDatosCreditoAplicadoDacota() {
		return datosCreditoAplicadoDacota;
	}


	/**
	 * @param datosCreditoAplicadoDacota the datosCreditoAplicadoDacota to set
	 */
	public void setDatosCreditoAplicadoDacota(
			MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada datosCreditoAplicadoDacota) {
		this.datosCreditoAplicadoDacota = datosCreditoAplicadoDacota;
	}


	/**
	 * @return the datosAcuerdoGenerales
	 */
	public MicOperacionMasivaDatosAcuerdoGralesEntrada getDatosAcuerdoGenerales() {
		return datosAcuerdoGenerales;
	}


	/**
	 * @param datosAcuerdoGenerales the datosAcuerdoGenerales to set
	 */
	public void setDatosAcuerdoGenerales(
			MicOperacionMasivaDatosAcuerdoGralesEntrada datosAcuerdoGenerales) {
		this.datosAcuerdoGenerales = datosAcuerdoGenerales;
	}


	/**
	 * @return the datosAcuerdosCliente
	 */
	public MicOperacionMasivaDatosAcuerdoClienteEntrada getDatosAcuerdosCliente() {
		return datosAcuerdosCliente;
	}


	/**
	 * @param datosAcuerdosCliente the datosAcuerdosCliente to set
	 */
	public void setDatosAcuerdosCliente(
			MicOperacionMasivaDatosAcuerdoClienteEntrada datosAcuerdosCliente) {
		this.datosAcuerdosCliente = datosAcuerdosCliente;
	}


	/**
	 * @return the datosRespuestaDebito
	 */
	public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaDebito() {
		// The debit, credit and refund responses share one type but are separate objects, so
		// filling one leaves the other two unchanged. Passing the same object to two of their
		// setters would make them share values.
		return datosRespuestaDebito;
	}


	/**
	 * @param datosRespuestaDebito the datosRespuestaDebito to set
	 */
	public void setDatosRespuestaDebito(
			MicOperacionMasivaDatosRespuestaGeneralesEntrada datosRespuestaDebito) {
		// This replaces the debit response object, and the credit and refund responses are
		// unaffected.
		this.datosRespuestaDebito = datosRespuestaDebito;
	}


	/**
	 * @return the datosRespuestaCredito
	 */
	public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaCredito() {
		return datosRespuestaCredito;
	}


	/**
	 * @param datosRespuestaCredito the datosRespuestaCredito to set
	 */
	public void setDatosRespuestaCredito(
			MicOperacionMasivaDatosRespuestaGeneralesEntrada datosRespuestaCredito) {
		// This replaces the credit response object, and the debit and refund responses are
		// unaffected.
		this.datosRespuestaCredito = datosRespuestaCredito;
	}


	/**
	 * @return the datosRespuestaReintegro
	 */
	public MicOperacionMasivaDatosRespuestaGeneralesEntrada getDatosRespuestaReintegro() {
		return datosRespuestaReintegro;
	}


	/**
	 * @param datosRespuestaReintegro the datosRespuestaReintegro to set
	 */
	public void setDatosRespuestaReintegro(
			MicOperacionMasivaDatosRespuestaGeneralesEntrada datosRespuestaReintegro) {
		// This replaces the refund response object, and the debit and credit responses are
		// unaffected.
		this.datosRespuestaReintegro = datosRespuestaReintegro;
	}

	/**
	 * @return the errorSerializar
	 */
	public String getErrorSerializar() {
		return errorSerializar;
	}


	/**
	 * @param errorSerializar the errorSerializar to set
	 */
	public void setErrorSerializar(String errorSerializar) {
		// This overwrites the empty-string default. Null is accepted and then returned as is by
		// the getter.
		this.errorSerializar = errorSerializar;
	}


	/**
	 * @return the nombreArchivoOperacionMasivaSalidaMic
	 */
	public String getNombreArchivoOperacionMasivaSalidaMic() {
		return nombreArchivoOperacionMasivaSalidaMic;
	}


	/**
	 * @param nombreArchivoOperacionMasivaSalidaMic the nombreArchivoOperacionMasivaSalidaMic to set
	 */
	public void setNombreArchivoOperacionMasivaSalidaMic(
			String nombreArchivoOperacionMasivaSalidaMic) {
		this.nombreArchivoOperacionMasivaSalidaMic = nombreArchivoOperacionMasivaSalidaMic;
	}


	/**
	 * @return the fechaArchivoOperacionMasivaSalidaMic
	 */
	public java.util.Date getFechaArchivoOperacionMasivaSalidaMic() {
		// This returns the stored Date itself, so changing it through this reference changes the
		// value held by the record.
		return fechaArchivoOperacionMasivaSalidaMic;
	}


	/**
	 * @param fechaArchivoOperacionMasivaSalidaMic the fechaArchivoOperacionMasivaSalidaMic to set
	 */
	public void setFechaArchivoOperacionMasivaSalidaMic(
			java.util.Date fechaArchivoOperacionMasivaSalidaMic) {
		// This keeps the caller's Date object. Changing it afterwards also changes this record's
		// value.
		this.fechaArchivoOperacionMasivaSalidaMic = fechaArchivoOperacionMasivaSalidaMic;
	}
}
