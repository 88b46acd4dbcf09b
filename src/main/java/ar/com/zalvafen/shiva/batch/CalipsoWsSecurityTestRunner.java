/*
 * Exercises three Calipso web-service operations through the client bean's test methods.
 * testCalipso sends an appropriation, then a confirmation, then a de-appropriation, each built
 * from fixed literal values. main first takes the lock key that the team comercial batch also
 * uses, and verifies the version through the parameter service. Each test prints the returned
 * operation id and invocation result, or "sin datos" when the client returns null. A failure stops
 * the remaining steps, is wrapped in ShivaExcepcion and ends the process with status 1; a full run
 * exits with 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.enumeradores.AccionesSobreDiferenciaDeCambioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.AlgoritmoMoraEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleFactura;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.MedioPagoTralasdo;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.AccessControlException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Batch para probar la conectividad al calipso usando la certificacion
 */
public class CalipsoWsSecurityTestRunner {

	public static void main(String[] args) {
		try {

			Traza.auditoria(CalipsoWsSecurityTestRunner.class , "INICIO - Prueba de conexion al Calipso usando la certificacion");

			// Se verifica que sea la unica instancia de este proceso.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_ACTUALIZACION_TEAM_COMERCIAL_BATCH")) {
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");

			Utilidad.verificarVersion(parametroServicio);

			testCalipso();

		} catch (AccessControlException e) {
			// This catch must come before the Exception one: AccessControlException is itself an
			// Exception, so the general catch placed first would make it unreachable.
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(CalipsoWsSecurityTestRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);

		} catch (Exception e) {
			// Catching Exception, not only ShivaExcepcion, means runtime errors from the bean
			// lookup or the version check also end with status 1.
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(CalipsoWsSecurityTestRunner.class, "Se ha producido el error en la prueba de conexion al calipso usando la certificacion", e);
			System.exit(1);
		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(CalipsoWsSecurityTestRunner.class, "Se ha finalizado la prueba de conexion al Calipso usando la certificacion");
		}
		// Reached only on success, because both catch blocks end the process before it.
		System.exit(0);
	}

	/**
	 * Each audit line is written only after its call returns, so the last "OK" entry in the log
	 * shows how far the sequence got before a failure.
	 */
	private static void testCalipso() throws ShivaExcepcion {
		try {
			testApropiacionCalipso();
			Traza.auditoria(CalipsoWsSecurityTestRunner.class, "---- Apropiacion OK");
			testConfirmacionCalipso();
			Traza.auditoria(CalipsoWsSecurityTestRunner.class, "---- Confirmacion OK");
			testDesapropiacionCalipso();
			Traza.auditoria(CalipsoWsSecurityTestRunner.class, "---- Desapropiacion OK");
			System.out.println("Se ha finalizado exitosamente el proceso de testeo");
			Traza.auditoria(CalipsoWsSecurityTestRunner.class, "---- Se ha finalizado exitosamente el proceso de testeo");
		} catch (Throwable e) {
			// Throwable is caught so that errors raised by the client, not only NegocioExcepcion,
			// are logged and rethrown as ShivaExcepcion for main.
			Traza.error(CalipsoWsSecurityTestRunner.class, "Se ha producido un error en el proceso de testeo",
					e);
			Traza.advertencia(CalipsoWsSecurityTestRunner.class, "---- Se ha producido un error en el proceso de testeo");
			throw new ShivaExcepcion(e);
		}
	}

	/**
	 * Builds a full appropriation request: a header, one invoice, two credit documents and three
	 * payment items. It sends the request with testApropiarCobro and prints the reply.
	 */
	public static void testApropiacionCalipso() throws NegocioExcepcion {
		System.out.println("---------------- Apropiacion ----------------------");

		EntradaCalipsoApropiacionWS eEntrada = new EntradaCalipsoApropiacionWS();

		eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_APROP_DEUDA_Y_MP);
		// Operation id, transaction id and transaction number are all zero, and the user becomes
		// "SHIVA" through toUpperCase.
		eEntrada.setIdOperacion (new Long(0L));
		eEntrada.setIdTransaccion(0);
		eEntrada.setNumeroTransaccion(0);
		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());
		eEntrada.setModoOperacion(SiNoEnum.NO);
		eEntrada.setMonedaOperacion(MonedaEnum.DOL);
		try {
			eEntrada.setFechaCobranza(Utilidad.parseFechaBarraString("2011/03/10"));
		} catch (ParseException e) { 
			// Wrapping the parse failure means the method declares no ParseException in its throws
			// clause.
			throw new WebServiceExcepcion(e); 
		}

		// The invoice is a partial payment of 500 in pesos with linear interest calculation and a
		// 30 interest bonus. Its mora type is the Calipso appropriation code taken from the TC
		// interest treatment.
		DetalleFactura detalleFactura = new DetalleFactura();
		IdDocumento idDocumento = new IdDocumento();
		idDocumento.setTipoComprobante(TipoComprobanteEnum.FAC);
		idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.A);
		idDocumento.setSucursalComprobante("0424");
		idDocumento.setNumeroComprobante("00001427");
		detalleFactura.setIdDocumento(idDocumento);
		detalleFactura.setMontoACancelarEnPesos(new BigDecimal("500"));
		detalleFactura.setTipoOperacion(TipoPagoEnum.PAGO_PARCIAL);
		detalleFactura.setTipoMora(TratamientoInteresesEnum.TC.getCodigoCalipsoApropiacion());
		detalleFactura.setAlgoritmoMora(AlgoritmoMoraEnum.CALCULO_LINEAL);
		detalleFactura.setImporteBonificacionIntereses(new BigDecimal(30));
		detalleFactura.setAcuerdoFacturacion("54203");
		detalleFactura.setAccionSobreDiferenciaDeCambio(AccionesSobreDiferenciaDeCambioEnum.NA);
		eEntrada.setDetalleFactura(detalleFactura);

		List<DetalleCTAoNotaCredito> listaCtaONotaCredito = new ArrayList<DetalleCTAoNotaCredito>();

		// First credit entry: importe 300 with cobranza id 0, against a CTA document of class X.
		DetalleCTAoNotaCredito detalleCTA = new DetalleCTAoNotaCredito();
		detalleCTA.setImporte(new BigDecimal(300));
		detalleCTA.setIdCobranza(new BigInteger("0"));

		// A fresh IdDocumento is created because detalleFactura still references the previous one;
		// calling setters on it would overwrite the invoice's document.
		idDocumento = new IdDocumento();
		idDocumento.setTipoComprobante(TipoComprobanteEnum.CTA);
		idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.X);
		idDocumento.setSucursalComprobante("0416");
		idDocumento.setNumeroComprobante("00007581");
		detalleCTA.setIdDocumento(idDocumento);

		listaCtaONotaCredito.add(detalleCTA);

		// A new object is needed because the list holds the first entry by reference. This one
		// carries 1000 against a CRE document of class A.
		detalleCTA = new DetalleCTAoNotaCredito();
		detalleCTA.setImporte(new BigDecimal(1000));
		detalleCTA.setIdCobranza(new BigInteger("0"));

		idDocumento = new IdDocumento();
		idDocumento.setTipoComprobante(TipoComprobanteEnum.CRE);
		idDocumento.setClaseComprobante(TipoClaseComprobanteEnum.A);
		idDocumento.setSucursalComprobante("0424");
		idDocumento.setNumeroComprobante("00000174");
		detalleCTA.setIdDocumento(idDocumento);

		listaCtaONotaCredito.add(detalleCTA);

		eEntrada.setListaCtaONotaCredito(listaCtaONotaCredito);

		// Three payment items with only importe set, 100, 500 and 600, for a total of 1200. Each
		// item is a new object for the same reference reason as the credit entries.
		List<MedioPagoTralasdo> listaMedioPago = new ArrayList<MedioPagoTralasdo>();

		MedioPagoTralasdo medioPago = new MedioPagoTralasdo();

		medioPago.setImporte(new BigDecimal(100));
		listaMedioPago.add(medioPago);

		medioPago = new MedioPagoTralasdo();
		medioPago.setImporte(new BigDecimal(500));
		listaMedioPago.add(medioPago);

		medioPago = new MedioPagoTralasdo();
		medioPago.setImporte(new BigDecimal(600));
		listaMedioPago.add(medioPago);

		eEntrada.setListaMedioPago(listaMedioPago);

		// Each test looks up the client bean itself, so none depends on state left by another.
		IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.getBeanBatch("clienteCalipsoServicio");

		SalidaCalipsoApropiacionWS datos = clienteCalipsoServicio.testApropiarCobro(eEntrada);

		// A null response is reported as "sin datos" rather than failing the step.
		if (datos != null) {
			System.out.println("resultado: ");
			System.out.println(datos.getIdOperacionTransaccion().toString());
			System.out.println(datos.getResultadoInvocacion().toString());
		} else
			System.out.println("resultado: sin datos");

		System.out.println("--------------------------------------");
	}

	/**
	 * Confirmation request with operation id 0, one invoice given only by cobranza id 286588, and
	 * two credit entries with cobranza ids 2 and 3.
	 */
	public static void testConfirmacionCalipso() throws NegocioExcepcion {
		System.out.println("---------------- Confirmacion ----------------------");

		EntradaCalipsoConfirmacionWS eEntrada = new EntradaCalipsoConfirmacionWS();

		eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_CONFIRMACION);
		eEntrada.setIdOperacion(new BigInteger("0"));

		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());

		List<DetalleFactura> listaFacturasAConfirmar = new ArrayList<DetalleFactura>();

		DetalleFactura detalleFac = new DetalleFactura();
		detalleFac.setIdCobranza(new BigInteger("286588"));
		listaFacturasAConfirmar.add(detalleFac);

		eEntrada.setListaFacturasAConfirmar(listaFacturasAConfirmar);

		List<DetalleCTAoNotaCredito> listaCtaONotaCreditoAConfirmar = new ArrayList<DetalleCTAoNotaCredito>();
		DetalleCTAoNotaCredito detalleNC = new DetalleCTAoNotaCredito();
		detalleNC.setIdCobranza(new BigInteger("2"));
		listaCtaONotaCreditoAConfirmar.add(detalleNC);

		// A new object is created for the second entry, since the list keeps a reference to the
		// first.
		detalleNC = new DetalleCTAoNotaCredito();
		detalleNC.setIdCobranza(new BigInteger("3"));
		listaCtaONotaCreditoAConfirmar.add(detalleNC);

		eEntrada.setListaCtaONotaCreditoAConfirmar(listaCtaONotaCreditoAConfirmar);

		IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.getBeanBatch("clienteCalipsoServicio");

		SalidaCalipsoConfirmacionWS datos = clienteCalipsoServicio.testConfirmarCobro(eEntrada);

		if (datos != null) {
			System.out.println("resultado: ");
			System.out.println(datos.getIdOperacion().toString());
			System.out.println(datos.getResultadoInvocacion().toString());
		} else
			System.out.println("resultado: sin datos");

		System.out.println("--------------------------------------");
	}

	/**
	 * De-appropriation request with operation id 0 and a single invoice given only by cobranza id
	 * 287098; no credit entries or payment items are set.
	 */
	public static void testDesapropiacionCalipso() throws NegocioExcepcion {
		System.out.println("-------------- Desapropiacion ------------------------");

		EntradaCalipsoDesapropiacionWS eEntrada = new EntradaCalipsoDesapropiacionWS();

		eEntrada.setTipoApropiacion(MensajeServicioEnum.CLP_DESAPROPIACION);
		eEntrada.setIdOperacion(new BigInteger("0"));

		eEntrada.setUsuarioCobrador("Shiva".toUpperCase());

		List<DetalleFactura> listaFacturasADesapropiar = new ArrayList<DetalleFactura>();

		DetalleFactura detalleFac = new DetalleFactura();
		detalleFac.setIdCobranza(new BigInteger("287098"));
		listaFacturasADesapropiar.add(detalleFac);

		eEntrada.setListaFacturasADesapropiar(listaFacturasADesapropiar);

		IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.getBeanBatch("clienteCalipsoServicio");

		SalidaCalipsoDesapropiacionWS datos = clienteCalipsoServicio.testDesapropiarOperacion(eEntrada);

		if (datos != null) {
			System.out.println("resultado: ");
			System.out.println(datos.getIdOperacion().toString());
			System.out.println(datos.getResultadoInvocacion().toString());
		} else
			System.out.println("resultado: sin datos");

		System.out.println("--------------------------------------");
	}
}
