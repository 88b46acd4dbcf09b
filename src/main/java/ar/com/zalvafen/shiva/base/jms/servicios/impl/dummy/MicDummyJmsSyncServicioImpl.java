/*
 * Stands in for the synchronous JMS service interface IMicJmsSyncServicio by fabricating answers
 * locally. The two queries ignore their input and build 100 records each, together with a paging
 * block and an OK result. The debt query fills every debit field with fixed values and picks a few
 * of them at random, so repeated calls return different data. The simulation methods return null.
 * Nothing is stored between calls.
 */
package ar.com.zalvafen.shiva.base.jms.servicios.impl.dummy;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaCreditoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaCreditoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaADCSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaDescobroSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicControlPaginado;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicCredito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicResultadoConsulta;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionDescobroDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionGeneracionCargosDto;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implementacion Dummy de la Interface de JMS.
 * 
 */


public class MicDummyJmsSyncServicioImpl implements IMicJmsSyncServicio {




	/**
	 * Builds 100 debits, indexed by i from 1 to 100. cuenta is 777+i, giving 778 to 877.
	 * numeroComprobante takes a counter starting at 500 with a "00000" prefix, giving "00000500"
	 * for the first debit and "00000599" for the last. The entrada argument is not read.
	 */
	@Override
	public MicConsultaDeudaSalida consultarDeuda(MicConsultaDeudaEntrada salidaDeDatos) throws JmsExcepcion {
		MicConsultaDeudaSalida salida=new MicConsultaDeudaSalida();
		MicDebito debito = null;
		int nroComprobante=500;
		List<MicDebito> debitos=new ArrayList<MicDebito>();

		for (int i=1;i<=100;i++	){
			debito=new MicDebito();
			debito.setCodigoCliente (new BigInteger("93018"));
			debito.setCuenta(new Integer(777+i));
			debito.setCodigoTipoDuc(new Integer(1));
			debito.setDescripcionTipoDuc ("VENTA LINEAS");
			debito.setCodigoEstadoDuc ("G");
			debito.setDescripcionEstadoDuc ("GENERADO");
			debito.setAcuerdo ("0000045560");
			debito.setClaseComprobante (TipoClaseComprobanteEnum.A);
			debito.setNumeroComprobante("00000"+(nroComprobante++));
			debito.setSucursalComprobante ("0078");
			
			// A new Random per debit draws three independent coin flips. They pick the DEB or DUC
			// comprobante type, the estado factura "55" or "00", and which of two Tagetik customer
			// profiles is filled.
			Random rnd = new Random();
			
			if(rnd.nextBoolean()){
				debito.setTipoComprobante(TipoComprobanteEnum.DEB);
			}else{
				debito.setTipoComprobante(TipoComprobanteEnum.DUC);	
			}
			
			debito.setNumeroReferenciaMic ("89955");
			try {
				// Dates come from fixed text parsed by Utilidad.parseFechaBarraString. A
				// ParseException is rethrown wrapped in JmsExcepcion, which ends the whole query
				// and discards the debits built so far.
				debito.setFechaVencimiento (Utilidad.parseFechaBarraString("1999/04/15"));
				debito.setFechaEmision (Utilidad.parseFechaBarraString("1999/03/30"));
				debito.setFechaUltimoPagoParcial (Utilidad.parseFechaBarraString("1999/04/15"));
				debito.setFechaPuestaAlCobro (Utilidad.parseFechaBarraString("1999/04/15"));
			} catch (ParseException e) {
				throw new JmsExcepcion(e);
			}
			debito.setImporteAl1erVencimiento (new BigDecimal(124));
			debito.setImporteAl2doVencimiento (new BigDecimal(125));
			debito.setSaldoAl1erVencimiento (new BigDecimal(126));
			debito.setImporte3erosTransferidos (new BigDecimal(127));
			debito.setCodigoEstadoAcuerdoFacturacion (null);
			debito.setDescripcionEstadoAcuerdoFacturacion ("");
			debito.setEstadoConceptosTerceros (EstadoConceptoTercerosEnum.NO_TRANSFERIDOS);
			debito.setPosibilidadDestransferencia (SiNoEnum.NO);
			// importe3erosTransferidos was set to 127 above; this second call leaves 126 on every
			// returned debit.
			debito.setImporte3erosTransferidos (new BigDecimal(126));
			debito.setImporte1erVencimientoCon3eros (new BigDecimal(126));
			debito.setImporte2erVencimientoCon3eros (new BigDecimal(126));
			if(rnd.nextBoolean()){
				debito.setCodigoEstadoFactura ("55");
			}else{
				debito.setCodigoEstadoFactura ("00");
			}
			debito.setDescripcionEstadoFactura ("ENV. AL CLIENTE");
			debito.setCodigoMarcaReclamo ("D");
			debito.setDescripcionMarcaReclamo ("ANULADO");
			debito.setCodigoMarcaCyQ ("C");
			debito.setDescripcionMarcaCyQ ("CONCURSO");
			debito.setNumeroConvenio (null);
			debito.setCuota (null);
			
			if(rnd.nextBoolean()){
				// The nested Tagetik, Dacota and saldos-terceros objects are reached through
				// getters on the freshly created debit and are never created here. MicDebito must
				// therefore supply them non-null, or these calls throw NullPointerException.
				debito.getInformacionAdicionalTagetik().setRazonSocialCliente("PEREZ PEREZ");
				debito.getInformacionAdicionalTagetik().setTipoCliente("1A");
				debito.getInformacionAdicionalTagetik ().setCuit("30000000001");
				debito.getInformacionAdicionalTagetik ().setCicloFacturacion (null);
				debito.getInformacionAdicionalTagetik ().setMarketingCustomerGroup (null);
				debito.getInformacionAdicionalTagetik ().setTipoFactura (51);
				debito.getInformacionAdicionalTagetik ().setDescripcionTipoFactura("FACT. FLEXCAB");
			}else{
				debito.getInformacionAdicionalTagetik().setRazonSocialCliente("CLIENTE PRUEBA");
				debito.getInformacionAdicionalTagetik().setTipoCliente("1B");
				debito.getInformacionAdicionalTagetik ().setCuit("20000000001");
				debito.getInformacionAdicionalTagetik ().setCicloFacturacion (null);
				debito.getInformacionAdicionalTagetik ().setMarketingCustomerGroup (null);
				debito.getInformacionAdicionalTagetik ().setTipoFactura (0);
				debito.getInformacionAdicionalTagetik ().setDescripcionTipoFactura("NI IDEA");
			}
			
			try {
				debito.getInformacionAdicionalDacota ().setFechaVencimientoMora (Utilidad.parseFechaBarraString("1999/04/15"));
			} catch (ParseException e) {
				throw new JmsExcepcion(e);
			}
			debito.getInformacionAdicionalDacota ().setIndicadorPeticionCorte (null);
			debito.getInformacionAdicionalDacota ().setCodigoTarifa(null);
			debito.getInformacionAdicionalSaldosTerceros ().setSaldoTerceroFinanciableNOTransferible(new BigDecimal(126));
			debito.getInformacionAdicionalSaldosTerceros ().setSaldoTerceroFinanciableTransferible (new BigDecimal(126));
			debito.getInformacionAdicionalSaldosTerceros ().setSaldoTerceroNOFinanciableTransferible (new BigDecimal(126));
			debitos.add(debito);
		}
		
		MicControlPaginado paginado=new MicControlPaginado();
		// Paging always reports 100 returned out of 200 total, whatever the request. The list
		// holds exactly 100 entries, matching the returned count.
		paginado.setCantidadRegistrosRetornados(100L);
		paginado.setCantidadRegistrosTotales(200L);
		
		
		MicResultadoConsulta resultado=new MicResultadoConsulta();
		// The result is always OK; the only failure path is a date parse error.
		resultado.setResultadoConsulta(OkNokEnum.OK);
		
		salida.setListaDebitos(debitos);
		salida.setControlPaginado(paginado);
		salida.setResultadoConsulta(resultado);
		
		return salida;
	}

	@Override
	public MicConsultaCreditoSalida consultarCredito(MicConsultaCreditoEntrada salidaDeDatos) throws JmsExcepcion {
		MicConsultaCreditoSalida salida=new MicConsultaCreditoSalida();
		MicCredito credito = null;
		List<MicCredito> creditos=new ArrayList<MicCredito>();
		
		for (int i=1;i<=100;i++	){
			credito=new MicCredito();
			
			try {
				// getInformacionGeneral must return a non-null object on a new MicCredito, or this
				// throws NullPointerException.
				credito.getInformacionGeneral().setFechaVencimiento(Utilidad.parseFechaBarraString("1999/04/15"));
			} catch (ParseException e) {
				throw new JmsExcepcion(e);
			}

			
			creditos.add(credito);
		}
		
		MicControlPaginado paginado=new MicControlPaginado();
		paginado.setCantidadRegistrosRetornados(100L);
		paginado.setCantidadRegistrosTotales(200L);
		
		
		MicResultadoConsulta resultado=new MicResultadoConsulta();
		resultado.setResultadoConsulta(OkNokEnum.OK);
		
		salida.setListaCreditos(creditos);
		salida.setControlPaginado(paginado);
		salida.setResultadoConsulta(resultado);
		return salida;
	}

	/**
	 * The ten simulation methods return null without reading the DTO, so callers receive no
	 * response object and must not dereference the result.
	 */
	@Override
	public MicRespuestaADCSalida simularApropiarDeuda(MicTransaccionADCDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaADCSalida simularApropiarMedioPago(MicTransaccionADCDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaADCSalida simularApropiarDeudaYMedioPago(MicTransaccionADCDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaGeneracionCargoSalida simularCargoDebito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaGeneracionCargoSalida simularCargoCredito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaGeneracionCargoSalida simularInteres(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaDescobroSalida simularDescobro(MicTransaccionDescobroDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaGeneracionCargoSalida simularContracargoDebito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaGeneracionCargoSalida simularContracargoCredito(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		return null;
	}

	@Override
	public MicRespuestaGeneracionCargoSalida simularContracargoInteres(MicTransaccionGeneracionCargosDto dto) throws JmsExcepcion {
		return null;
	}


}
