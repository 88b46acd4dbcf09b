/*
 * Sends a billing-agreement code to the Calipso agreement SOAP port and copies the reply into the
 * application's own output types. The one method calls the injected port and rejects a null reply.
 * It then copies the process-result block and the agreement-data block, each only when it is
 * present, so a missing block leaves the matching output field unset. SOAP faults and
 * remote-access failures are rethrown as the application's web-service exceptions, with the
 * message prefix naming this service.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.ResultadoAcuerdo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.WebServiceCalipsoConsultaAcuerdoPortType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

/**
 * Cliente de la consulta de acuerdos de facturacion de Calipso: cliente legado y estado del acuerdo.
 */
public class CalipsoConsultaAcuerdoWS {

	/**
	 * Prefix for every exception message raised here, so logs show which service failed.
	 */
	private static final String MENSAJE = "WS CalipsoConsultaAcuerdo";

	@Autowired
	WebServiceCalipsoConsultaAcuerdoPortType webServiceCalipsoConsultaAcuerdoPortType;

	public SalidaCalipsoConsultaAcuerdoWS consultaAcuerdo(EntradaCalipsoConsultaAcuerdoWS entrada) throws NegocioExcepcion {
		try {
			ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo.ResultadoAcuerdo respuesta =
					webServiceCalipsoConsultaAcuerdoPortType.consultarAcuerdosCalipso(entrada.getAcuerdoFacturacion());
			// A null reply is reported as a service error. This is different from a reply that
			// carries its own error code in the result block.
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			SalidaCalipsoConsultaAcuerdoWS salida = new SalidaCalipsoConsultaAcuerdoWS();
			if (!Validaciones.isObjectNull(respuesta.getResultadoProceso())) {
				Resultado resultado = new Resultado();
				resultado.setResultado(respuesta.getResultadoProceso().getResultado());
				resultado.setCodigoError(respuesta.getResultadoProceso().getCodigoError());
				resultado.setDescripcionError(respuesta.getResultadoProceso().getDescripcionError());
				salida.setResultado(resultado);
			}
			if (!Validaciones.isObjectNull(respuesta.getDatos())) {
				ResultadoAcuerdo acuerdo = new ResultadoAcuerdo();
				acuerdo.setIdClienteLegado(respuesta.getDatos().getIdClienteLegado());
				// A blank or dash state is left unset instead of being looked up in the enum.
				if (!Validaciones.isNullEmptyOrDash(respuesta.getDatos().getEstado())) {
					acuerdo.setEstado(EstadoAcuerdoFacturacionEnum.getEnumByName(respuesta.getDatos().getEstado()));
				}
				salida.setAcuerdo(acuerdo);
			}
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + ": Falla de conexion: " + e);
		}
	}
}
