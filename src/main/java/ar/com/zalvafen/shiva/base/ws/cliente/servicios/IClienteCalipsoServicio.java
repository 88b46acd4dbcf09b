/*
 * Declares the operations this remote-system client offers. These are appropriating, confirming
 * and undoing collection operations, querying debts, credits and agreements, generating charges
 * and reversing collections, plus test variants of the first three. Each method takes one Entrada
 * request object and returns its matching Salida object. Each also declares the checked
 * NegocioExcepcion, so every caller must catch it or rethrow it.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoApropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConfirmacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDesapropiacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDeudaWS;

/**
 * Servicios de Calipso: cobranzas (apropiacion, confirmacion y desapropiacion), consultas de deuda,
 * credito y acuerdo, generacion de cargos y reversion de cobros.
 */
public interface IClienteCalipsoServicio {

	/**
	 * testApropiarCobro takes and returns the same types as this method, so the two are
	 * interchangeable at compile time and the caller chooses which one to call.
	 */
	SalidaCalipsoApropiacionWS apropiarCobro(EntradaCalipsoApropiacionWS entrada) throws NegocioExcepcion;

	SalidaCalipsoConfirmacionWS confirmarCobro(EntradaCalipsoConfirmacionWS entrada) throws NegocioExcepcion;

	/**
	 * Undoes appropriation with its own request type, EntradaCalipsoDesapropiacionWS, rather than
	 * reusing the appropriation request.
	 */
	SalidaCalipsoDesapropiacionWS desapropiarOperacion(EntradaCalipsoDesapropiacionWS entrada) throws NegocioExcepcion;

	/** Apropiacion de prueba de conectividad (batch CalipsoWsSecurityTestRunner). */
	SalidaCalipsoApropiacionWS testApropiarCobro(EntradaCalipsoApropiacionWS entrada) throws NegocioExcepcion;

	/** Confirmacion de prueba de conectividad. */
	SalidaCalipsoConfirmacionWS testConfirmarCobro(EntradaCalipsoConfirmacionWS entrada) throws NegocioExcepcion;

	/** Desapropiacion de prueba de conectividad. */
	SalidaCalipsoDesapropiacionWS testDesapropiarOperacion(EntradaCalipsoDesapropiacionWS entrada) throws NegocioExcepcion;

	SalidaCalipsoDeudaWS consultaDebito(EntradaCalipsoDeudaWS entrada) throws NegocioExcepcion;

	SalidaCalipsoCreditoWS consultaCredito(EntradaCalipsoCreditoWS entrada) throws NegocioExcepcion;

	SalidaCalipsoConsultaAcuerdoWS consultaAcuerdo(EntradaCalipsoConsultaAcuerdoWS entrada) throws NegocioExcepcion;

	/**
	 * The only method here with a second argument: the TipoProcesoEnum is passed beside the
	 * request rather than inside it.
	 */
	SalidaCalipsoCargosWS generarCargoCalipso(EntradaCalipsoCargosWS entrada, TipoProcesoEnum tipoProceso) throws NegocioExcepcion;

	SalidaCalipsoDescobroWS descobrarCobro(EntradaCalipsoDescobroWS entrada) throws NegocioExcepcion;
}
