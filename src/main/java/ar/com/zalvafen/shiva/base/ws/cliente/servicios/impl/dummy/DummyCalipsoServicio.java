package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl.dummy;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCreditoRespuesta;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ControlPaginado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.ResultadoAcuerdo;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DummyCalipsoServicio implements IClienteCalipsoServicio {

	/**
	 * Receives every call whose flag is true; nothing checks it for null, so enabling a flag while
	 * this is unset makes that operation throw NullPointerException.
	 */
	IClienteCalipsoServicio auxiliarClienteCalipsoServicio; 
	
	/**
	 * When true, all three cobranza operations (apropiar, confirmar, desapropiar) delegate
	 * together; they cannot be switched one by one.
	 */
	boolean calipsoCobranzasWS;
	/**
	 * Shared by consultaDebito and consultaCredito.
	 */
	boolean calipsoConsultasWS;
	/**
	 * This flag and the next two each govern a single operation: consultaAcuerdo,
	 * generarCargoCalipso and descobrarCobro.
	 */
	boolean calipsoConsultaAcuerdoWS;
	boolean calipsoCargosWS;
	boolean calipsoDescobrosWS;
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio#apropiarCobro(ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS)
	 */
	public SalidaCalipsoApropiacionWS apropiarCobro(EntradaCalipsoApropiacionWS entradaCalipsoApropiacionWS) throws NegocioExcepcion   {

		if(calipsoCobranzasWS) {
			return auxiliarClienteCalipsoServicio.apropiarCobro(entradaCalipsoApropiacionWS);
		} else {
		
			SalidaCalipsoApropiacionWS respuesta = new SalidaCalipsoApropiacionWS();
			
			// The only part of the local answer taken from the input: operation 12 with
			// transaction 3 gives "12.3". The input must be non-null because its getters are
			// called.
			respuesta.setIdOperacionTransaccion(entradaCalipsoApropiacionWS.getIdOperacion() + "." + entradaCalipsoApropiacionWS.getNumeroTransaccion());

			// Fixed invoice detail: a constant collection id and a zero account amount, whatever
			// the input asked to apply.
			DetalleFactura detalleFactura = new DetalleFactura();
			detalleFactura.setIdCobranza(new BigInteger("5635455"));
			detalleFactura.setMontoCuenta(new BigDecimal("0"));
			
			respuesta.setDetalleFactura(detalleFactura);
	
			// An empty list rather than null, so callers can iterate the notes without a null
			// check.
			List<DetalleNotaCreditoDebito> listaNotasCreditoODebito = new ArrayList<DetalleNotaCreditoDebito>();			
				
			respuesta.setListaNotasCreditoODebito(listaNotasCreditoODebito);
			
			// Builds the single CTA entry: a parent CTA document with fixed branch and number,
			// linked to a resulting child CTA document with an amount of 534.
			DetalleCTAoNotaCredito detCTA = new DetalleCTAoNotaCredito();
			
			IdDocumento ctaPadre = new IdDocumento();
			
			ctaPadre.setTipoComprobante(TipoComprobanteEnum.CTA);
			ctaPadre.setClaseComprobante(TipoClaseComprobanteEnum.X);
			ctaPadre.setSucursalComprobante("1");
			ctaPadre.setNumeroComprobante("7");
			
			detCTA.setIdDocumento(ctaPadre);
			detCTA.setIdCobranza(new BigInteger("5635054"));
			
			DetalleCTAoNotaCreditoRespuesta detalleCtaNtaCre = new DetalleCTAoNotaCreditoRespuesta();
			
			IdDocumento ctaHijo = new IdDocumento();
			
			ctaHijo.setTipoComprobante(TipoComprobanteEnum.CTA);
			ctaHijo.setClaseComprobante(TipoClaseComprobanteEnum.X);
			ctaHijo.setSucursalComprobante("123");
			ctaHijo.setNumeroComprobante("123");			
			
			detalleCtaNtaCre.setCtaResultante(ctaHijo);
			detalleCtaNtaCre.setImporte(new BigDecimal(534));
			
			detCTA.setDetalleCtaNtaCre(detalleCtaNtaCre);

			List<DetalleCTAoNotaCredito> listaCTAoNotaDeCredito = new ArrayList<DetalleCTAoNotaCredito>();
			
			listaCTAoNotaDeCredito.add(detCTA);
			
			respuesta.setListaCTAoNotaDeCredito(listaCTAoNotaDeCredito);
			
			Resultado resultadoInvocacion = new Resultado();
			// Every local answer from the cobranza operations reports "OK", so failure handling in
			// callers is never exercised on this path.
			resultadoInvocacion.setResultado("OK");
			
			respuesta.setResultadoInvocacion(resultadoInvocacion);
			
			return respuesta;
		}
		
	}
	
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio#confirmarCobro(ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS)
	 */
	public SalidaCalipsoConfirmacionWS confirmarCobro(EntradaCalipsoConfirmacionWS entradaCalipsoConfirmacionWS) throws NegocioExcepcion  {
		
		if(calipsoCobranzasWS) {
			return auxiliarClienteCalipsoServicio.confirmarCobro(entradaCalipsoConfirmacionWS);
		} else {

			// The input is never read here; the response carries only the OK result.
			SalidaCalipsoConfirmacionWS respuesta = new SalidaCalipsoConfirmacionWS();
					
			Resultado resultadoInvocacion = new Resultado();
			
			resultadoInvocacion.setResultado("OK");
			
			respuesta.setResultadoInvocacion(resultadoInvocacion);

			return respuesta;
		}

	}
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio#desapropiarOperacion(ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS)
	 */
	public SalidaCalipsoDesapropiacionWS desapropiarOperacion(EntradaCalipsoDesapropiacionWS entradaCalipsoDesapropiacionWS) throws NegocioExcepcion  {
		if(calipsoCobranzasWS) {
			return auxiliarClienteCalipsoServicio.desapropiarOperacion(entradaCalipsoDesapropiacionWS);
		} else {

			// Same as confirmarCobro: the input is ignored and only an OK result is returned.
			SalidaCalipsoDesapropiacionWS respuesta = new SalidaCalipsoDesapropiacionWS();
					
			Resultado resultadoInvocacion = new Resultado();
			
			resultadoInvocacion.setResultado("OK");
			
			respuesta.setResultadoInvocacion(resultadoInvocacion);

			return respuesta;
		}

	}
	
	/**
	 * Always returns null, does not delegate, and ignores the flags; callers must cope with a null
	 * response.
	 */
	public SalidaCalipsoApropiacionWS testApropiarCobro(EntradaCalipsoApropiacionWS entradaCalipsoApropiacionWS) throws NegocioExcepcion  {
		return null;
	}
	
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio#testConfirmarCobro(ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS)
	 */
	public SalidaCalipsoConfirmacionWS testConfirmarCobro(EntradaCalipsoConfirmacionWS entradaCalipsoConfirmacionWS) throws NegocioExcepcion  {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio#testDesapropiarOperacion(ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS)
	 */
	public SalidaCalipsoDesapropiacionWS testDesapropiarOperacion(EntradaCalipsoDesapropiacionWS entradaCalipsoDesapropiacionWS) throws NegocioExcepcion  {
		return null;
	}

	public SalidaCalipsoDeudaWS consultaDebito(EntradaCalipsoDeudaWS entradaCalipsoDebitoWS) throws NegocioExcepcion {


		// Debit queries go to the real client only when calipsoConsultasWS is true; otherwise up
		// to 30 synthetic invoices are produced.
		if(calipsoConsultasWS) {
			
			return auxiliarClienteCalipsoServicio.consultaDebito(entradaCalipsoDebitoWS);
			
		} else {
				
			SalidaCalipsoDeudaWS salida = new SalidaCalipsoDeudaWS(); 
			
			List<CalipsoDebito> debitos = new ArrayList<CalipsoDebito>();
			
			CalipsoDebito debito = null;
			
			// Running base for document ids; because each pass adds the loop index, the ids grow
			// by 1, 2, 3…: 771074, 771076, 771079 and so on.
			Integer idDocCtasCob = new Integer(771073);
			
			// Holds both the default number of debits and the first voucher number.
			int nroComprobante = 30;
									
			// An agreement whose string form is "0" yields an empty debit list; a null agreement
			// keeps the default of 30. The input itself must be non-null.
			if (!Validaciones.isObjectNull(entradaCalipsoDebitoWS.getAcuerdo()) && "0".equals(entradaCalipsoDebitoWS.getAcuerdo().toString())){
				nroComprobante = 0;
			}

			// nroComprobante se incrementa dentro del ciclo, por eso se fija antes la cantidad
			int cantidadDebitos = nroComprobante;

			for(int i=1;i<=cantidadDebitos;i++) {
				idDocCtasCob = idDocCtasCob.intValue() + i;
				debito = new CalipsoDebito ();
				debito.setCodigoAcuerdoFacturacion("1524");
				debito.setEstadoAcuerdoFacturacion("FACTURABLE");
				debito.setEstadoMorosidad("");
				// The fixed dates are parsed on every pass; a ParseException is wrapped in
				// NegocioExcepcion and abandons the whole list.
				try {
					debito.setFechaEmision(Utilidad.parseFechaBarraString("1999/03/30"));
					debito.setFechaVencimiento(Utilidad.parseFechaBarraString("1999/04/15"));
				} catch (ParseException e) {
					throw new NegocioExcepcion(e);
				}				
				debito.setFechaUltimoPagoParcial(null);
				debito.setIdClienteLegado("93018");
				debito.setIdDocCtasCob(new BigInteger(idDocCtasCob.toString()));
				debito.getIdDocumento().setClaseComprobante(TipoClaseComprobanteEnum.A);
				// Concatenates the counter before incrementing it, so the numbers run "0000030",
				// "0000031" … "0000059" for 30 debits.
				debito.getIdDocumento().setNumeroComprobante("00000" + (nroComprobante++) );
				debito.getIdDocumento().setSucursalComprobante("8864");					
				debito.getIdDocumento().setTipoComprobante(TipoComprobanteEnum.FAC);
				
				debito.setImporte1erVencimientoMonedaOrigen(new BigDecimal("1606.2500"));
				debito.setImporte1erVencimientoPesificado(new BigDecimal("1606.2500"));
				// A new Random on each pass gives every debit its own coin flip, so currency and
				// voucher type change from run to run and tests cannot rely on them.
				Random rnd = new Random();
				debito.setMarcaMigradoDeimos(SiNoEnum.SI);
				debito.setMarcaReclamo(SiNoEnum.NO);
				// Heads gives a dollar CTA, tails a peso FAC; either way this replaces the voucher
				// type set a few lines above.
				if (rnd.nextBoolean()){
					debito.setMonedaOriginalFactura(MonedaEnum.DOL);
					debito.getIdDocumento().setTipoComprobante(TipoComprobanteEnum.CTA);
				} else {
					debito.setMonedaOriginalFactura(MonedaEnum.PES);
					debito.getIdDocumento().setTipoComprobante(TipoComprobanteEnum.FAC);
				}
				
				// Balances and amounts are identical for both currencies, so the exchange rate
				// never changes a figure here.
				debito.setSaldo1erVencimientoMonedaOrigen(new BigDecimal("1606.2500"));
				debito.setSaldoPesificado(new BigDecimal("1606.2500"));
				debito.setTipoCambioActual(new BigDecimal("0.9995000"));
														
				debito.getInformacionAdicionalTagetikCalipso().setRazonSocialCliente("PEREZ PEREZ");
				debito.getInformacionAdicionalTagetikCalipso().setTipoCliente("OP");
				debito.getInformacionAdicionalTagetikCalipso().setCuit("30000000007");
				debito.getInformacionAdicionalDacota().setUnidadOperativa("UOP");					
				debito.getInformacionAdicionalDacota().setSubTipo("MIG");
				debito.getInformacionAdicionalDacota().setHolding("");					
														
				
				debitos.add(debito);
				
				
			}
			
			

			// Paging totals are fixed at 40 total and 30 returned and do not follow the real list
			// size, which is 0 when the agreement is "0".
			ControlPaginado paginado = new ControlPaginado();
			paginado.setCantidadRegistrosTotales(new BigInteger("40"));
			paginado.setCantidadRegistrosRetornados(new BigInteger("30"));
			ResultadoProcesamiento resultado = new ResultadoProcesamiento();
			resultado.setResultadoImputacion("OK");
			
			salida.setControlPaginado(paginado);

			salida.setListaDebitos(debitos);

			salida.setResultadoProcesamiento(resultado);
			
			return salida;
			
		}

	}


	@Override
	public SalidaCalipsoCreditoWS consultaCredito(
			EntradaCalipsoCreditoWS entradaCalipsoCreditoWS)
			throws NegocioExcepcion {
		
		// Shares the consultas flag with consultaDebito, so both queries switch together.
		if(calipsoConsultasWS) {
			
			return auxiliarClienteCalipsoServicio.consultaCredito(entradaCalipsoCreditoWS);
			
		} else {
			
			SalidaCalipsoCreditoWS salida = new SalidaCalipsoCreditoWS(); 
			
			CalipsoCredito credito = null;
			
			List<CalipsoCredito> creditos = new ArrayList<CalipsoCredito>();
			
			// Produces exactly 100 credits, each with only the due date set; all other fields keep
			// whatever the CalipsoCredito constructor leaves.
			for(int i=1;i<=100;i++) {
				
				credito = new CalipsoCredito ();
				
				try {
					
					credito.setFechaVencimiento(Utilidad.parseFechaBarraString("1999/03/30"));
					
				} catch (ParseException e) {
					
					throw new NegocioExcepcion(e);
					
				}
				
				creditos.add(credito);
				
			}
			
			// Paging reports 200 total and 100 returned, suggesting a second page that this stub
			// never serves.
			ControlPaginado paginado = new ControlPaginado();
			paginado.setCantidadRegistrosTotales(new BigInteger("200"));
			paginado.setCantidadRegistrosRetornados(new BigInteger("100"));
			
			ResultadoProcesamiento resultado = new ResultadoProcesamiento();
			resultado.setResultadoImputacion("OK");
			
			salida.setControlPaginado(paginado);
			
			salida.setListaCreditos(creditos);
			
			salida.setResultadoProcesamiento(resultado);

			return salida;
			
		}
		
	}

	@Override
	public SalidaCalipsoConsultaAcuerdoWS consultaAcuerdo(EntradaCalipsoConsultaAcuerdoWS entrada)
			throws NegocioExcepcion {
		
		// Agreement lookups delegate only when calipsoConsultaAcuerdoWS is true.
		if(calipsoConsultaAcuerdoWS) {
			
			return auxiliarClienteCalipsoServicio.consultaAcuerdo(entrada);
			
		} else {
			
			SalidaCalipsoConsultaAcuerdoWS salida = new SalidaCalipsoConsultaAcuerdoWS();
						
			ResultadoAcuerdo resultadoAcuerdo = new ResultadoAcuerdo();
			
			Resultado resultado = new Resultado();
			
			resultado.setResultado("OK");
			
			// Starts as ACTIVO and is cleared to null below when the agreement is not recognised.
			resultadoAcuerdo.setEstado(EstadoAcuerdoFacturacionEnum.ACTIVO);
			
			// Calls toString on the agreement, so a null agreement throws NullPointerException. In
			// each of the three known cases the legacy client id is the agreement number without
			// its last digit: "70051" gives 7005.
			if ("70051".equals(entrada.getAcuerdoFacturacion().toString())){
				resultadoAcuerdo.setIdClienteLegado(new BigInteger("7005"));
			} else if ("90321".equals(entrada.getAcuerdoFacturacion().toString())){
				resultadoAcuerdo.setIdClienteLegado(new BigInteger("9032"));
			} else if ("26011739301".equals(entrada.getAcuerdoFacturacion().toString())){
				resultadoAcuerdo.setIdClienteLegado(new BigInteger("2601173930"));
			} else {
				// Any other agreement gets NOK with empty error code and description, no state and
				// no legacy client id.
				resultado.setResultado("NOK");
				resultado.setCodigoError("");
				resultado.setDescripcionError("");
				resultadoAcuerdo.setEstado(null);				
			}					
			
			salida.setResultado(resultado);
			
			salida.setAcuerdo(resultadoAcuerdo);

			return salida;
			
		}

		
				
	}

	@Override
	public SalidaCalipsoCargosWS generarCargoCalipso(EntradaCalipsoCargosWS entrada, TipoProcesoEnum tipoProceso) throws NegocioExcepcion {
		
		// With the flag off this returns null rather than a response object; tipoProceso is used
		// only when passed on to the delegate.
		if(calipsoCargosWS){
			
			return auxiliarClienteCalipsoServicio.generarCargoCalipso(entrada, tipoProceso);
			
		}else{
			
			return null;
			
		}
		
	}
	
	@Override
	public SalidaCalipsoDescobroWS descobrarCobro(EntradaCalipsoDescobroWS entrada) throws NegocioExcepcion {

		// With the flag off this returns null, so callers must handle a missing response.
		if (calipsoDescobrosWS){
			
			return auxiliarClienteCalipsoServicio.descobrarCobro(entrada);
			
		} else {
			
			return null;
		}
	}
	
	public boolean isCalipsoCobranzasWS() {
		return calipsoCobranzasWS;
	}

	public void setCalipsoCobranzasWS(boolean calipsoCobranzasWS) {
		this.calipsoCobranzasWS = calipsoCobranzasWS;
	}

	public boolean isCalipsoConsultasWS() {
		return calipsoConsultasWS;
	}

	public void setCalipsoConsultasWS(boolean calipsoConsultasWS) {
		this.calipsoConsultasWS = calipsoConsultasWS;
	}

	public boolean isCalipsoConsultaAcuerdoWS() {
		return calipsoConsultaAcuerdoWS;
	}

	public void setCalipsoConsultaAcuerdoWS(boolean calipsoConsultaAcuerdoWS) {
		this.calipsoConsultaAcuerdoWS = calipsoConsultaAcuerdoWS;
	}

	public boolean isCalipsoCargosWS() {
		return calipsoCargosWS;
	}

	public void setCalipsoCargosWS(boolean calipsoCargosWS) {
		this.calipsoCargosWS = calipsoCargosWS;
	}

	public IClienteCalipsoServicio getAuxiliarClienteCalipsoServicio() {
		return auxiliarClienteCalipsoServicio;
	}

	/**
	 * Setting this back to null while any flag is true makes the flagged operations fail.
	 */
	public void setAuxiliarClienteCalipsoServicio(
			IClienteCalipsoServicio auxiliarClienteCalipsoServicio) {
		this.auxiliarClienteCalipsoServicio = auxiliarClienteCalipsoServicio;
	}

	public boolean isCalipsoDescobrosWS() {
		return calipsoDescobrosWS;
	}

	public void setCalipsoDescobrosWS(boolean calipsoDescobrosWS) {
		this.calipsoDescobrosWS = calipsoDescobrosWS;
	}
}
