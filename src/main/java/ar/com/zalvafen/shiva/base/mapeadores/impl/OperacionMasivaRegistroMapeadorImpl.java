/*
 * Moves MIC's answer for each record of a mass operation onto the stored registro model, and
 * builds the detail records sent to MIC. mapRegistroEntrada writes onto the caller's model through
 * a Spring BeanWrapper, picking a branch by the runtime classes of both the MIC record and the
 * model; respuesta, debito and credito write groups of properties by name through poner, which
 * skips any name the model lacks. mapRegistroSalida fills a new output record from the model's and
 * its Siebel clients' properties of the same name and numbers it from a counter shared by every
 * call on the instance. inicializarContadorOperacionMasiva sets that counter to 0, so the next
 * record built is numbered 1.
 */
package ar.com.zalvafen.shiva.base.mapeadores.impl;

import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.IOperacionMasivaRegistroMapeador;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaParametrosEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistro;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroGanancias;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.decoradores.MicMasRegistroReintegro;
import ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador.MicOperacionMasivaRegistroSalida;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroClienteSiebel;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.TypeMismatchException;

/**
 * Vuelca la respuesta de MIC de cada registro de una operacion masiva sobre el registro guardado
 * (resultados, datos del debito imputado y del credito aplicado), y arma el registro de salida.
 * Las propiedades del modelo tienen el mismo nombre en las cuatro operatorias, por eso se asignan
 * por nombre; cada operatoria solo recibe las que tiene.
 */
public class OperacionMasivaRegistroMapeadorImpl implements IOperacionMasivaRegistroMapeador {

	/** Numerador de los registros de salida (secuencial de ordenamiento) */
	private final AtomicLong contador = new AtomicLong();

	/**
	 * Fills respuestaVacia in place and returns that same object.
	 */
	@Override
	public ShvMasRegistro mapRegistroEntrada(MicMasRegistro regEntrada, ShvMasRegistro respuestaVacia) throws NegocioExcepcion {
		// The wrapper writes straight through to respuestaVacia, so every poner below changes the
		// caller's model.
		BeanWrapper modelo = PropertyAccessorFactory.forBeanPropertyAccess(respuestaVacia);
		poner(modelo, "idTransaccion", regEntrada.getParametrosGenerales().getIdTransaccion());
		poner(modelo, "idCobranza", regEntrada.getDatosCobranzaGenerales().getIdCobranza());
		poner(modelo, "fechaValorCobranza", regEntrada.getDatosCobranzaGenerales().getFechaValorCobranza());

		// The MIC record and the model must belong to the same operatoria. Any other pairing, such
		// as an aplicar deuda answer with a desistimiento model, reaches the exception, but only
		// after the transaction id, cobranza id and value date above have already been written.
		if (regEntrada instanceof MicMasRegistroAplicarDeuda && respuestaVacia instanceof ShvMasRegistroAplicarDeuda) {
			MicMasRegistroAplicarDeuda r = (MicMasRegistroAplicarDeuda) regEntrada;
			// Aplicar deuda answers both the debit and the credit side, so two sets of result
			// properties are written, suffixed Debito and Credito.
			respuesta(modelo, "Debito", r.getDatosRespuestaDebito());
			respuesta(modelo, "Credito", r.getDatosRespuestaCredito());
			poner(modelo, "acuerdoGralCodigoCliente", r.getDatosAcuerdoGenerales().getCodigoCliente());
			// These four interest amounts go in as MIC sends them, without the currency formatting
			// that importe gives debit amounts.
			poner(modelo, "cobranzaApropiacionInteresesTrasladadosRegulados", r.getDatosCobranzaApropiacionDeuda().getInteresesTrasladadosRegulados());
			poner(modelo, "cobranzaApropiacionInteresesTrasladadosNoRegulados", r.getDatosCobranzaApropiacionDeuda().getInteresesTrasladadosNoRegulados());
			poner(modelo, "cobranzaApropiacionInteresesBonificadosRegulados", r.getDatosCobranzaApropiacionDeuda().getInteresesBonificadosRegulados());
			poner(modelo, "cobranzaApropiacionInteresesBonificadosNoRegulados", r.getDatosCobranzaApropiacionDeuda().getInteresesBonificadosNoRegulados());
			debito(modelo, r.getDatosDebitoImputadoDatosGenerales(), r.getDatosDebitoImputadoTegetik(), r.getDatosDebitoImputadoDacota(),
					r.getDatosDebitoImputadoSaldoTerceros());
			credito(modelo, r.getDatosCreditoAplicadoCliente().getCodigoCliente(), r.getDatosCreditoAplicadoDatosGenerales(),
					r.getDatosCreditoAplicadoNotaCredito(), r.getDatosCreditoAplicadoTagetik(), r.getDatosCreditoAplicadoDacota());
			// The account arrives as a Long and is stored as text through texto.
			poner(modelo, "creditoMedioPagoCuenta", texto(r.getDatosCreditoAplicadoMedioPago().getCuenta()));
			poner(modelo, "creditoMedioPagoTipoCredito", r.getDatosCreditoAplicadoMedioPago().getTipoCredito());
			poner(modelo, "remanenteTipoRemanente", r.getDatosCreditoAplicadoRemanente().getTipoRemanente());
		} else if (regEntrada instanceof MicMasRegistroDesistimiento && respuestaVacia instanceof ShvMasRegistroDesistimiento) {
			// Desistimiento answers only the debit side, and its client code comes from the
			// imputed-client block, as text.
			MicMasRegistroDesistimiento r = (MicMasRegistroDesistimiento) regEntrada;
			respuesta(modelo, "Debito", r.getDatosRespuestaDebito());
			poner(modelo, "debitoImputadoCodigoCliente", texto(r.getDatosClienteImputado().getCodigoCliente()));
			debito(modelo, r.getDatosDebitoImputadoDatosGenerales(), r.getDatosDebitoImputadoTegetik(), r.getDatosDebitoImputadoDacota(),
					r.getDatosDebitoImputadoSaldoTerceros());
		} else if (regEntrada instanceof MicMasRegistroGanancias && respuestaVacia instanceof ShvMasRegistroGanancias) {
			MicMasRegistroGanancias r = (MicMasRegistroGanancias) regEntrada;
			// Ganancias answers only the credit side and has no debit or agreement data.
			respuesta(modelo, "Credito", r.getDatosRespuestaCredito());
			credito(modelo, r.getDatosCreditoAplicadoCliente().getCodigoCliente(), r.getDatosCreditoAplicadoDatosGenerales(),
					r.getDatosCreditoAplicadoNotaCredito(), r.getDatosCreditoAplicadoTagetik(), r.getDatosCreditoAplicadoDacota());
			poner(modelo, "creditoMedioPagoCuenta", texto(r.getDatosCreditoAplicadoMedioPago().getCuenta()));
			poner(modelo, "creditoMedioPagoTipoCredito", r.getDatosCreditoAplicadoMedioPago().getTipoCredito());
			poner(modelo, "remanenteTipoRemanente", r.getDatosCreditoAplicadoRemanente().getTipoRemanente());
		} else if (regEntrada instanceof MicMasRegistroReintegro && respuestaVacia instanceof ShvMasRegistroReintegro) {
			MicMasRegistroReintegro r = (MicMasRegistroReintegro) regEntrada;
			// Reintegro has its own answer block, written with the Reintegro suffix, besides the
			// credit answer.
			respuesta(modelo, "Reintegro", r.getDatosRespuestaReintegro());
			respuesta(modelo, "Credito", r.getDatosRespuestaCredito());
			MicOperacionMasivaDatosAcuerdoGralesEntrada acuerdo = r.getDatosAcuerdoGenerales();
			poner(modelo, "acuerdoGralCodigoCliente", acuerdo.getCodigoCliente());
			poner(modelo, "acuerdoGralAcuerdoFacturacion", acuerdo.getAcuerdoFacturacion());
			poner(modelo, "acuerdoGralLinea", acuerdo.getLinea());
			poner(modelo, "acuerdoGralEstadoAcuerdoFacturacion", acuerdo.getEstadoAcuerdoFacturacion());
			// Here the interest amounts come from the cargo-generation block and go to
			// cobranzaCargo properties, not to the apropiacion ones aplicar deuda uses.
			poner(modelo, "cobranzaCargoInteresesTrasladadosRegulados", r.getDatosCobranzasGeneracionCargo().getInteresesTrasladadosRegulados());
			poner(modelo, "cobranzaCargoInteresesTrasladadosNoRegulados", r.getDatosCobranzasGeneracionCargo().getInteresesTrasladadosNoRegulados());
			poner(modelo, "cobranzaCargoInteresesBonificadosRegulados", r.getDatosCobranzasGeneracionCargo().getInteresesBonificadosRegulados());
			poner(modelo, "cobranzaCargoInteresesBonificadosNoRegulados", r.getDatosCobranzasGeneracionCargo().getInteresesBonificadosNoRegulados());
			credito(modelo, r.getDatosCreditoAplicadoCliente().getCodigoCliente(), r.getDatosCreditoAplicadoDatosGenerales(),
					r.getDatosCreditoAplicadoNotaCredito(), r.getDatosCreditoAplicadoTagetik(), r.getDatosCreditoAplicadoDacota());
			poner(modelo, "creditoMedioPagoCuenta", texto(r.getDatosCreditoAplicadoMedioPago().getCuenta()));
			poner(modelo, "creditoMedioPagoTipoCredito", r.getDatosCreditoAplicadoMedioPago().getTipoCredito());
			poner(modelo, "remanenteTipoRemanente", r.getDatosCreditoAplicadoRemanente().getTipoRemanente());
		} else {
			// The message names the MIC class and the model's record id so a mismatch can be
			// traced to one record.
			throw new NegocioExcepcion("El registro de MIC (" + regEntrada.getClass().getSimpleName()
					+ ") no corresponde a la operatoria del registro " + respuestaVacia.getIdRegistro());
		}
		return respuestaVacia;
	}

	/**
	 * Registro de salida hacia MIC con los parametros del registro y el siguiente numero de orden.
	 */
	@Override
	public REG mapRegistroSalida(ShvMasRegistro regSalida) throws NegocioExcepcion {
		// Each call builds a new output record; only the parameters are set one by one, and the
		// rest is copied by property name below.
		MicOperacionMasivaRegistroSalida salida = new MicOperacionMasivaRegistroSalida();
		MicOperacionMasivaParametrosEntrada parametros = salida.getParametrosGenerales();
		// Every record built here is a detail record, type D.
		parametros.setTipoRegistro(TipoRegistroEnum.D);
		parametros.setIdOperacionMasiva(regSalida.getOperacionMasiva().getIdOperacionMasiva());
		// The invocation type follows the model's subclass; an unknown subclass throws here,
		// before any operatoria data is copied.
		parametros.setTipoInvocacion(tipoArchivo(regSalida));
		parametros.setIdOperacion(regSalida.getIdOperacion());
		parametros.setIdTransaccion(regSalida.getIdTransaccion());
		parametros.setUsuarioCobrador(regSalida.getUsuarioCreacion());
		// incrementAndGet gives 1 to the first record after a reset, then 2, 3 and so on;
		// AtomicLong keeps two concurrent calls from getting the same number.
		parametros.setSecuencialOrdenamiento(contador.incrementAndGet());
		// Los datos de la operatoria van con el nombre que tienen en el registro o en sus clientes
		BeanWrapper registro = PropertyAccessorFactory.forBeanPropertyAccess(regSalida);
		// A record without Siebel clients gets an empty client wrapped instead, so the loop below
		// needs no null check.
		BeanWrapper clientes = PropertyAccessorFactory.forBeanPropertyAccess(regSalida.getClientesSiebel() != null
				? regSalida.getClientesSiebel() : new ShvMasRegistroClienteSiebel());
		// parametrosGenerales is not among these five groups, so the values set on it above are
		// not overwritten by the by-name copy.
		for (REG grupo : new REG[] { salida.getDatosGenerales(), salida.getDatosDebitos(), salida.getDatosMedioPago(),
				salida.getDatosDesistimiento(), salida.getDatosReintegro() }) {
			BeanWrapper destino = PropertyAccessorFactory.forBeanPropertyAccess(grupo);
			// Each property of the group is sought by the same name first in the record and then
			// in the clients, so a non-null client value overwrites a record value of that name;
			// class is listed too, but copiar skips it because it cannot be written.
			for (PropertyDescriptor propiedad : destino.getPropertyDescriptors()) {
				copiar(registro, destino, propiedad.getName(), propiedad.getName());
				copiar(clientes, destino, propiedad.getName(), propiedad.getName());
			}
		}
		// The one property whose names differ: the record's fechaActaDesistimiento goes to
		// fechaFirmaActaDesistimiento, after the by-name pass.
		copiar(registro, PropertyAccessorFactory.forBeanPropertyAccess(salida.getDatosDesistimiento()), "fechaActaDesistimiento",
				"fechaFirmaActaDesistimiento");
		return salida;
	}

	/** Copia el valor de la propiedad si el origen la tiene; el tipo de remanente viaja por su codigo */
	private static void copiar(BeanWrapper origen, BeanWrapper destino, String desde, String hacia) throws NegocioExcepcion {
		// Nothing is written when the source lacks the property, the target cannot take it or the
		// value is null, so a null never erases a value copied earlier.
		if (!origen.isReadableProperty(desde) || !destino.isWritableProperty(hacia) || origen.getPropertyValue(desde) == null) {
			return;
		}
		Object valor = origen.getPropertyValue(desde);
		try {
			// Spring throws TypeMismatchException when the value cannot be converted to the target
			// property's type; it is rethrown naming the value and both properties.
			destino.setPropertyValue(hacia, valor instanceof TipoRemanenteEnum ? ((TipoRemanenteEnum) valor).getCodigo() : valor);
		} catch (TypeMismatchException e) {
			throw new NegocioExcepcion("El valor " + valor + " de " + desde + " no corresponde al campo " + hacia + " del archivo para MIC", e);
		}
	}

	/** Reinicia la numeracion de los registros de salida (al comenzar cada archivo) */
	@Override
	public void inicializarContadorOperacionMasiva() {
		// After this the next mapRegistroSalida numbers its record 1.
		contador.set(0);
	}

	/**
	 * Checks the four model subclasses in turn; any other subclass throws.
	 */
	private TipoArchivoOperacionMasivaEnum tipoArchivo(ShvMasRegistro registro) throws NegocioExcepcion {
		if (registro instanceof ShvMasRegistroAplicarDeuda) {
			return TipoArchivoOperacionMasivaEnum.DEUDA;
		} else if (registro instanceof ShvMasRegistroDesistimiento) {
			return TipoArchivoOperacionMasivaEnum.DSIST;
		} else if (registro instanceof ShvMasRegistroGanancias) {
			return TipoArchivoOperacionMasivaEnum.GNCIA;
		} else if (registro instanceof ShvMasRegistroReintegro) {
			return TipoArchivoOperacionMasivaEnum.REINT;
		}
		throw new NegocioExcepcion("Tipo de registro de operacion masiva desconocido: " + registro.getClass().getSimpleName());
	}

	/** resultadoConsulta, codigoError y descripcionError de Debito, Credito o Reintegro */
	private void respuesta(BeanWrapper modelo, String tipo, MicOperacionMasivaDatosRespuestaGeneralesEntrada respuesta) {
		// Example: tipo Debito writes resultadoConsultaDebito, codigoErrorDebito and
		// descripcionErrorDebito, each only if the model has it.
		poner(modelo, "resultadoConsulta" + tipo, respuesta.getResultadoConsulta());
		poner(modelo, "codigoError" + tipo, respuesta.getCodigoError());
		poner(modelo, "descripcionError" + tipo, respuesta.getDescripcionError());
	}

	private void debito(BeanWrapper modelo, MicOperacionMasivaDatosDebitoImputadoGralesEntrada g, MicOperacionMasivaDatosDebitoImputadoTagetikEntrada t,
			MicOperacionMasivaDatosDebitoImputadoDacotaEntrada d, MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada s) {
		// Debit block: account, MIC reference, agreement number and instalment go through texto,
		// the five money amounts through importe, and everything else is copied as received.
		poner(modelo, "debitoImputadoGralCuentaDebito", texto(g.getCuenta()));
		poner(modelo, "debitoImputadoGralTipoDocumento", g.getTipoDocumento());
		poner(modelo, "debitoImputadoGralTipoDuc", g.getTipoDuc());
		poner(modelo, "debitoImputadoGralEstadoDuc", g.getEstadoDuc());
		poner(modelo, "debitoImputadoGralAcuerdo", g.getAcuerdo());
		poner(modelo, "debitoImputadoGralClaseComprobante", g.getClaseComprobante());
		poner(modelo, "debitoImputadoGralSucursalComprobante", g.getSucursalComprobante());
		poner(modelo, "debitoImputadoGralNumeroComprobante", g.getNumeroComprobante());
		poner(modelo, "debitoImputadoGralNumeroReferenciaMic", texto(g.getNumeroReferenciaMic()));
		poner(modelo, "debitoImputadoGralFechaVencimiento", g.getFechaVencimiento());
		poner(modelo, "debitoImputadoGralImportePrimerVencimiento", importe(g.getImportePrimerVencimiento()));
		poner(modelo, "debitoImputadoGralImporteSegundoVencimiento", importe(g.getImporteSegundoVencimiento()));
		poner(modelo, "debitoImputadoGralSaldoPrimerVencimiento", importe(g.getSaldoPrimerVencimiento()));
		poner(modelo, "debitoImputadoGralEstadoAcuerdoFacturacion", g.getEstadoAcuerdoFacturacion());
		poner(modelo, "debitoImputadoGralEstadoConceptoTerceros", g.getEstadoConceptoTerceros());
		poner(modelo, "debitoImputadoGralPosibilidadDestransferencia", g.getPosibilidadDestransferencia());
		poner(modelo, "debitoImputadoGralImporteTercerosTransferibles", importe(g.getImporteTercerosTransferibles()));
		poner(modelo, "debitoImputadoGralImportePrimerVencimientoConTerceros", importe(g.getImportePrimerVencimientoConTerceros()));
		poner(modelo, "debitoImputadoGralCodigoEstadoFactura", g.getCodigoEstadoFactura());
		poner(modelo, "debitoImputadoGralMarcaReclamo", g.getMarcaReclamo());
		poner(modelo, "debitoImputadoGralMarcaCyq", g.getMarcaCyq());
		poner(modelo, "debitoImputadoGralFechaEmision", g.getFechaEmision());
		poner(modelo, "debitoImputadoGralNumeroConvenio", texto(g.getNumeroConvenio()));
		poner(modelo, "debitoImputadoGralCuota", texto(g.getCuota()));
		poner(modelo, "debitoImputadoGralFechaUltimoPagoParcial", g.getFechaUltimoPagoParcial());
		poner(modelo, "debitoImputadoGralFechaPuestaCobro", g.getFechaPuestaCobro());
		poner(modelo, "debitoTagetikRazonSocialCliente", t.getRazonSocialCliente());
		poner(modelo, "debitoTagetikTipoCliente", t.getTipoCliente());
		poner(modelo, "debitoTagetikCuit", t.getCuit());
		poner(modelo, "debitoTagetikCicloFacturacion", t.getCicloFacturacion());
		poner(modelo, "debitoTagetikMarketingCustomerGroup", t.getMarketingCustomerGroup());
		poner(modelo, "debitoTagetikTipoFactura", t.getTipoFactura());
		poner(modelo, "debitoDakotaFechaVencimientoMora", d.getFechaVencimientoMora());
		poner(modelo, "debitoDakotaIndicadorPeticionCorte", d.getIndicadorPeticionCorte());
		poner(modelo, "debitoDakotaCodigoTarifa", d.getCodigoTarifa());
		// The third-party balances are copied unformatted, unlike the general debit amounts above.
		poner(modelo, "debitoSaldosTercerosSaldoTerceroFinanciableNOTransferible", s.getSaldoTerceroFinanciableNOTransferible());
		poner(modelo, "debitoSaldosTercerosSaldoTerceroFinanciableTransferible", s.getSaldoTerceroFinanciableTransferible());
		poner(modelo, "debitoSaldosTercerosSaldoTerceroNOFinanciableTransferible", s.getSaldoTerceroNOFinanciableTransferible());
	}

	private void credito(BeanWrapper modelo, Long codigoCliente, MicOperacionMasivaDatosCreditoAplicadoGralesEntrada g,
			MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada nc, MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada t,
			MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada d) {
		// Credit block: the client code and the MIC reference are stored as text, while importe
		// and saldo are copied unformatted, unlike the debit amounts.
		poner(modelo, "creditoCodigoCliente", texto(codigoCliente));
		poner(modelo, "creditoGralImporte", g.getImporte());
		poner(modelo, "creditoGralSaldo", g.getSaldo());
		poner(modelo, "creditoGralFechaAlta", g.getFechaAlta());
		poner(modelo, "creditoGralFechaEmision", g.getFechaEmision());
		poner(modelo, "creditoGralFechaUltimoMovimiento", g.getFechaUltimoMovimiento());
		poner(modelo, "creditoGralMarcaReclamo", g.getMarcaReclamo());
		poner(modelo, "creditoGralMarcaCyq", g.getMarcaCyq());
		poner(modelo, "estadoOrigen", g.getEstadoOrigen());
		poner(modelo, "creditoMedioPagoTipoComprobante", nc.getTipoComprobante());
		poner(modelo, "creditoMedioPagoClaseComprobante", nc.getClaseComprobante());
		poner(modelo, "creditoMedioPagoSucursalComprobante", nc.getSucursalComprobante());
		poner(modelo, "creditoMedioPagoNumeroComprobante", nc.getNumeroComprobante());
		poner(modelo, "creditoMedioPagoNroReferenciaMic", texto(nc.getNroReferenciaMic()));
		poner(modelo, "creditoTagetikRazonSocialCliente", t.getRazonSocialCliente());
		poner(modelo, "creditoTagetikTipoCliente", t.getTipoCliente());
		poner(modelo, "creditoTagetikCuit", t.getCuit());
		poner(modelo, "creditoTagetikCicloFacturacion", t.getCicloFacturacion());
		poner(modelo, "creditoTagetikMarketingCustomerGroup", t.getMarketingCustomerGroup());
		poner(modelo, "creditoTagetikTipoFactura", t.getTipoFactura());
		poner(modelo, "creditoDakotaFechaVencimientoMora", d.getFechaVencimientoMora());
		poner(modelo, "creditoDakotaIndicadorPeticionCorte", d.getIndicadorPeticionCorte());
		poner(modelo, "creditoDakotaCodigoTarifa", d.getCodigoTarifa());
	}

	/** Asigna la propiedad si la operatoria del modelo la tiene */
	private static void poner(BeanWrapper modelo, String propiedad, Object valor) {
		// Only a name the model lacks is skipped, without error; a null value is still written, so
		// a value MIC leaves out clears the property.
		if (modelo.isWritableProperty(propiedad)) {
			modelo.setPropertyValue(propiedad, valor);
		}
	}

	private static String texto(Long valor) {
		// A Long becomes its decimal text, 1234 giving "1234"; null stays null instead of becoming
		// "null".
		return valor == null ? null : valor.toString();
	}

	/** Los importes del debito se guardan con el formato de pantalla ($1.234,56) */
	private static String importe(BigDecimal valor) {
		// Formats with 2 decimals; null gives null, which poner still writes, clearing the
		// property.
		return valor == null ? null : Utilidad.formatCurrency(valor, 2);
	}
}
