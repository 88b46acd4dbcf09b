/*
 * Adapts the application's Calipso operations to five injected SOAP clients. Each public method
 * hands its input to one client through invocar, which turns a javax.xml.ws.WebServiceException
 * into a WebServiceExcepcion labelled with a service name and lets NegocioExcepcion pass
 * untouched. The test methods add an audit trace and then run the matching real method, so they
 * make the same remote call and get the same wrapping. generarCargoCalipso also records an audit
 * line with the process type and operation id before its call. The class keeps no state besides
 * the injected clients, so calls need no particular order.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.CalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.CalipsoCobranzasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.CalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.CalipsoConsultasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.CalipsoDescobrosWS;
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
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;

import javax.xml.ws.WebServiceException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servicios de Calipso a traves de sus servicios SOAP (cobranzas, consultas, acuerdos, cargos y
 * reversion de cobros). Una falla al obtener el WSDL del servicio se informa como falla de conexion.
 */
public class ClienteCalipsoServicio implements IClienteCalipsoServicio {

	/**
	 * Client for apropiacion, confirmacion and desapropiacion; the three use labels that begin
	 * with "CalipsoCobranzas".
	 */
	@Autowired
	CalipsoCobranzasWS calipsoCobranzasWS;

	/**
	 * Client for debit and credit queries; both use the label "CalipsoConsultas", so a connection
	 * failure message does not tell which of the two failed.
	 */
	@Autowired
	CalipsoConsultasWS calipsoConsultasWS;

	@Autowired
	CalipsoConsultaAcuerdoWS calipsoConsultaAcuerdoWS;

	@Autowired
	CalipsoCargosWS calipsoCargosWS;

	@Autowired
	CalipsoDescobrosWS calipsoDescobrosWS;

	/** Llamada a un cliente SOAP de Calipso. */
	private interface Llamada<T> {
		/**
		 * Declared instead of a standard Supplier because the lambdas call client methods that
		 * throw the checked NegocioExcepcion.
		 */
		T ejecutar() throws NegocioExcepcion;
	}

	/**
	 * Runs the call once, with no retry, and translates only WebServiceException. For servicio
	 * "CalipsoConsultas" the message becomes "WS CalipsoConsultas: Falla de conexion: " followed
	 * by the exception's toString, and the original is kept as the cause. Other runtime exceptions
	 * propagate unchanged.
	 */
	private <T> T invocar(String servicio, Llamada<T> llamada) throws NegocioExcepcion {
		try {
			return llamada.ejecutar();
		} catch (WebServiceException e) {
			throw new WebServiceExcepcion("WS " + servicio + ": Falla de conexion: " + e, e);
		}
	}

	@Override
	public SalidaCalipsoApropiacionWS apropiarCobro(EntradaCalipsoApropiacionWS entrada) throws NegocioExcepcion {
		return invocar("CalipsoCobranzas Apropiacion", () -> calipsoCobranzasWS.apropiarCobro(entrada));
	}

	@Override
	public SalidaCalipsoConfirmacionWS confirmarCobro(EntradaCalipsoConfirmacionWS entrada) throws NegocioExcepcion {
		return invocar("CalipsoCobranzas Confirmacion", () -> calipsoCobranzasWS.confirmarCobro(entrada));
	}

	@Override
	public SalidaCalipsoDesapropiacionWS desapropiarOperacion(EntradaCalipsoDesapropiacionWS entrada) throws NegocioExcepcion {
		return invocar("CalipsoCobranzas Desapropiacion", () -> calipsoCobranzasWS.desapropiarOperacion(entrada));
	}

	@Override
	public SalidaCalipsoApropiacionWS testApropiarCobro(EntradaCalipsoApropiacionWS entrada) throws NegocioExcepcion {
		// The audit line is the only difference from apropiarCobro, to which the whole call is
		// delegated, so the same remote operation runs.
		Traza.auditoria(getClass(), "Prueba de conexion: apropiacion en Calipso");
		return apropiarCobro(entrada);
	}

	@Override
	public SalidaCalipsoConfirmacionWS testConfirmarCobro(EntradaCalipsoConfirmacionWS entrada) throws NegocioExcepcion {
		Traza.auditoria(getClass(), "Prueba de conexion: confirmacion en Calipso");
		return confirmarCobro(entrada);
	}

	@Override
	public SalidaCalipsoDesapropiacionWS testDesapropiarOperacion(EntradaCalipsoDesapropiacionWS entrada) throws NegocioExcepcion {
		Traza.auditoria(getClass(), "Prueba de conexion: desapropiacion en Calipso");
		return desapropiarOperacion(entrada);
	}

	@Override
	public SalidaCalipsoDeudaWS consultaDebito(EntradaCalipsoDeudaWS entrada) throws NegocioExcepcion {
		return invocar("CalipsoConsultas", () -> calipsoConsultasWS.consultaDebito(entrada));
	}

	@Override
	public SalidaCalipsoCreditoWS consultaCredito(EntradaCalipsoCreditoWS entrada) throws NegocioExcepcion {
		return invocar("CalipsoConsultas", () -> calipsoConsultasWS.consultaCredito(entrada));
	}

	@Override
	public SalidaCalipsoConsultaAcuerdoWS consultaAcuerdo(EntradaCalipsoConsultaAcuerdoWS entrada) throws NegocioExcepcion {
		return invocar("CalipsoConsultaAcuerdo", () -> calipsoConsultaAcuerdoWS.consultaAcuerdo(entrada));
	}

	@Override
	public SalidaCalipsoCargosWS generarCargoCalipso(EntradaCalipsoCargosWS entrada, TipoProcesoEnum tipoProceso) throws NegocioExcepcion {
		// The trace is written before the remote call, so it appears even if the call fails.
		// entrada is dereferenced here, so a null input fails before it reaches the client.
		Traza.auditoria(getClass(), "Generacion de cargo en Calipso (" + tipoProceso + ") de la operacion " + entrada.getIdOperacion());
		return invocar("CalipsoCargos", () -> calipsoCargosWS.generarCargoCalipso(entrada));
	}

	@Override
	public SalidaCalipsoDescobroWS descobrarCobro(EntradaCalipsoDescobroWS entrada) throws NegocioExcepcion {
		// Labelled "ReversionCobros" rather than with a Calipso prefix, so connection failures
		// from this client read "WS ReversionCobros: ...".
		return invocar("ReversionCobros", () -> calipsoDescobrosWS.descobrarCobro(entrada));
	}
}
