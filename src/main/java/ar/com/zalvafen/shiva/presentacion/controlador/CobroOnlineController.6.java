package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaClienteSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaGeneracionCargoSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoConsultaAcuerdoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.AcuerdoJsonResponse;
import java.math.BigInteger;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller for the online collection configuration. Among others, it holds the
 * endpoints that look up and validate billing agreements against the MIC and Calipso
 * systems, and the helpers that check an agreement's state.
 */
@Controller
public class CobroOnlineController extends Controlador {

	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;
	@Autowired
	private IFacJmsSyncServicio facJmsSyncServicio;
	
	@Autowired
	IClienteCalipsoServicio clienteCalipsoServicio; 

	/**
	 * Se encarga de buscar el acuerdo comercial que está relacionado con la línea ingresada.
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de línea.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto con el acuerdo comercial relacionado con la línea ingresada.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/buscarAcuerdoPorLinea", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse buscarAcuerdoPorLinea(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			String numeroLinea = cobro.getNumeroLinea();
			if (!Validaciones.isNumeric(numeroLinea)) {
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.numerico"));
				return respuesta;
			}

			FacConsultaAcuerdoSalida datos =  facJmsSyncServicio.consultarAcuerdoxLinea(numeroLinea);

			// A null answer from MIC means the line has no agreement.
			if (!Validaciones.isObjectNull(datos)) {
				Traza.auditoria(getClass(), "Se ha obtenido el acuerdo de la linea: " + numeroLinea + ": " + datos.getRetorno().toString());
				respuesta = buscarPrimerAcuerdoActivo(datos, respuesta);
				return respuesta;
			} else {
				respuesta.setSuccess(false);
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.lineaInexistente"));
				return respuesta;
			}
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			// JMS failures become a MIC error message in the response. Any other Throwable,
			// including Errors, is wrapped in NegocioExcepcion and rethrown.
			if ( ex instanceof  JmsExcepcion){
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.mic"));
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}

	/**
	 * Se encarga de recorrer una lista de acuerdos y buscar el primero de ellos que esté activo.
	 * 
	 * @param datos El datos del servicio
	 * @param respuesta El objeto de respuesta a retornar
	 * @return {@link AcuerdoJsonResponse} Objeto con el acuerdo comercial obtenido.
	 * @throws NegocioExcepcion
	 */
	private AcuerdoJsonResponse buscarPrimerAcuerdoActivo(FacConsultaAcuerdoSalida datos, AcuerdoJsonResponse respuesta) throws NegocioExcepcion {
		// Returns as soon as one agreement passes both the date filter and the MIC state check. If
		// none passes, the response keeps the error text of the last agreement examined. It also
		// keeps the success flag last set by the MIC check, if any check ran.
		String numeroAcuerdoFinal = null;
		List<FacConsultaAcuerdoSalida.AcuerdoFacturacion> listaAcuerdos = datos.getListaAcuerdoFacturacion();
		if (Validaciones.isCollectionNotEmpty(listaAcuerdos)) {
			int cantAcuerdos = listaAcuerdos.size();
			Traza.auditoria(getClass(), "Se ha obtenido la lista de " + cantAcuerdos + " acuerdos");
			int contador = 0;
			for (FacConsultaAcuerdoSalida.AcuerdoFacturacion acuerdo : listaAcuerdos) {
				contador++;
				Traza.auditoria(getClass(), contador + " de " + cantAcuerdos + ": " + acuerdo.toString());
				if (!Validaciones.isObjectNull(acuerdo)) {
					// An agreement goes to the MIC state check only when both date fields are
					// non-empty, the finalization field, trimmed, equals "9999365", and the
					// last-invoice field, trimmed, is not "0001001". Any other agreement leaves
					// the "acuerdoInactivo" message on the response and the loop moves on to the
					// next one.
					if (!Validaciones.isNullOrEmpty(acuerdo.getFechaFinalizacionAcuerdoFactura())
							&& !Validaciones.isNullOrEmpty(acuerdo.getFechaUltimaFactura())
							&& "9999365".equalsIgnoreCase(acuerdo.getFechaFinalizacionAcuerdoFactura().trim())
							&& !"0001001".equalsIgnoreCase(acuerdo.getFechaUltimaFactura().trim())) {
						// The same response object is updated in place. A later agreement that MIC
						// reports as active replaces the state and error written by earlier
						// rejected agreements.
						respuesta = validarEstadoAcuerdoMic(acuerdo.getNumeroAcuerdo(), respuesta);
						if (respuesta.isSuccess()) {
							numeroAcuerdoFinal = acuerdo.getNumeroAcuerdo().toString();
							// An empty agreement number does not end the search; the loop
							// continues with the next agreement.
							if (!Validaciones.isNullOrEmpty(numeroAcuerdoFinal)) {
								respuesta.setNroAcuerdo(numeroAcuerdoFinal);
								return respuesta;
							}
						}
					} else {
						Traza.auditoria(getClass(), "Este acuerdo no se consultara por el servicio por no cumplir los criterios");
						respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInactivo"));
					}
				} else {
					Traza.auditoria(getClass(), "Acuerdo Vacio (Null)");
					respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
				}
			}
		} else {
			Traza.auditoria(getClass(), "Este cliente no tiene acuerdos");
			respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.ningunCliente"));
		}
		return respuesta;
	}

	/**
	 * Se encarga de validar que el acuerdo comercial introducido por el usuario pertenezca al cliente.
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de acuerdo comercial y listado de clientes.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto que almacena la información con el resultado de la validación de la existencia o no del acuerdo comercial.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/validarAcuerdoContraClienteMic", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoContraClienteMic(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		String numeroCliente = "";
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			String acuerdoIngresado = cobro.getNumeroAcuerdo();
			Integer idMedioPago = null;
			MicRespuestaGeneracionCargoSalida interesesActualizados = null;
			boolean contains = false;
			// Copied before any check, so the flag is echoed even on error responses.
			respuesta.setDebitoAProx(cobro.isDebitoAProx());
			
			if (!Validaciones.isNullOrEmpty(acuerdoIngresado) && Validaciones.isNumeric(acuerdoIngresado)) {
				
				respuesta = validarEstadoAcuerdoMic(new Long(acuerdoIngresado), respuesta);
				
				// Only an agreement in ACTIVO or INCOMUNICADO state goes on to the client lookup.
				// Otherwise the response returns with the state and error already set by
				// validarEstadoAcuerdoMic.
				if (respuesta.isSuccess()) {

					FacConsultaClienteSalida datos = facJmsSyncServicio.consultarClientexAcuerdo(acuerdoIngresado);
					if (!Validaciones.isObjectNull(datos) && !Validaciones.isObjectNull(datos.getNumeroCliente())) {
						numeroCliente = datos.getNumeroCliente().toString();
					}

					List<String> listaIdClientesLegado = cobro.listaIdClientesLegado();
					if (!Validaciones.isNullOrEmpty(numeroCliente) && !listaIdClientesLegado.isEmpty()) {
						// The client number from MIC is looked up both left-padded to 10
						// characters and as returned, so it matches whichever form the request
						// list holds.
						contains = listaIdClientesLegado.contains(Utilidad.rellenarCerosIzquierda(numeroCliente, 10))
							    || listaIdClientesLegado.contains(numeroCliente);
						respuesta.setClienteAcuerdo(numeroCliente);
					}

					// contains stays false when MIC gives no client number or the request lists no
					// clients. That overwrites the success set by the state check and leads to the
					// "acuerdoNoRelacionado" message.
					respuesta.setSuccess(contains);
					if (contains) {

						if (cobro.isDebitoAProx()) {

							
							idMedioPago = new Integer(cobro.getIdMedioPago());

							// Interest is recalculated only for a debit to the next invoice, and
							// only after the agreement is confirmed as belonging to one of the
							// listed clients.
							interesesActualizados = cobroOnlineServicio.actualizarInteresesDebitoAProxMic(idMedioPago, acuerdoIngresado);
							respuesta.setInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getDetalleInteresesGenerados().getInteresesGeneradosRegulados(), false, false));
							respuesta.setBonificacionInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getDetalleInteresesGenerados().getInteresesGeneradosRegulados(),
									false, false));
						}
					} else {
						respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoNoRelacionado"));
					}
				}
			} else {
				respuesta.setSuccess(false);
				respuesta.setDescripcionError("Este campo debe ser numerico.");
			}
			return respuesta;
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			if ( ex instanceof  JmsExcepcion){
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.mic"));
				respuesta.setSuccess(false);
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}

	/**
	 * Se encarga de validar que el acuerdo comercial introducido por el usuario pertenezca al cliente por listado(cliente + cuit).
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de acuerdo comercial, listado de clientes, moneda y id del medio de pago.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto que almacena la información con el resultado de la validación de la existencia y relación con el cliente del acuerdo comercial.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/validarAcuerdoContraClienteCLP", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoContraClienteCLP(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		String numeroCliente = "";
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		MonedaEnum monedaAcuerdo = null; 
		try {
			String numeroAcuerdo = cobro.getNumeroAcuerdo();
			Integer idMedioPago = null;
			// idMedioPago stays null when the request omits it, and is passed as null to the
			// Calipso interest update.
			if( !Validaciones.isObjectNull(cobro.getIdMedioPago()) ){
				idMedioPago = new Integer(cobro.getIdMedioPago());
			}
			
			SalidaCalipsoCargosWS interesesActualizados = null;
			SalidaCalipsoConsultaAcuerdoWS datos = null;
			boolean contains = false;

			respuesta.setDebitoAProx(cobro.isDebitoAProx());
			if (!Validaciones.isNullOrEmpty(numeroAcuerdo)) {
				
				EntradaCalipsoConsultaAcuerdoWS entrada = new EntradaCalipsoConsultaAcuerdoWS();
				// BigInteger throws NumberFormatException for non-numeric input. That is not a
				// web-service error, so it surfaces as NegocioExcepcion.
				entrada.setAcuerdoFacturacion(new BigInteger(numeroAcuerdo));

				datos = clienteCalipsoServicio.consultaAcuerdo(entrada);				
				// When Calipso returns null or no Resultado, numeroCliente stays empty and
				// contains stays false. The answer is then "acuerdoNoRelacionado", not
				// "acuerdoInexistente".
				if (!Validaciones.isObjectNull(datos)){
					Resultado resultado = datos.getResultado();
					if (!Validaciones.isObjectNull(resultado)){
						// The result is compared with the text of TipoResultadoEnum.OK. Any other
						// value ends the request as a nonexistent agreement.
						if ( TipoResultadoEnum.OK.toString().equals(resultado.getResultado()) ){
							numeroCliente = datos.getAcuerdo().getIdClienteLegado().toString();
							monedaAcuerdo = datos.getAcuerdo().getMoneda();
						}
						else{
							respuesta.setSuccess(false);
							respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
							return respuesta;
						}						
					}
				}

				List<String> listaIdClientesLegado = cobro.listaIdClientesLegado();
				if (!Validaciones.isNullOrEmpty(numeroCliente) && !listaIdClientesLegado.isEmpty()) {
					contains = listaIdClientesLegado.contains(Utilidad.rellenarCerosIzquierda(numeroCliente, 10))
						    || listaIdClientesLegado.contains(numeroCliente);
					respuesta.setClienteAcuerdo(numeroCliente);
				}

				// Success reflects only whether the agreement belongs to a listed client. The
				// currency check below never changes it and can only add a warning.
				respuesta.setSuccess(contains);

				if (contains) {

					if (cobro.isDebitoAProx()) {
						
						interesesActualizados = cobroOnlineServicio.actualizarInteresesDebitoAProxCalipso(idMedioPago, numeroAcuerdo);
						
						respuesta.setInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getMontoCalculadoMora(), false, false));
						respuesta.setBonificacionInteresesActualizados(Utilidad.formatCurrency(interesesActualizados.getMontoCalculadoMora(), false, false));
					}

					/**
					 * Validacion de si la moneda del acuerdo es la misma que la moneda del documento cuando la operacion es en pesos.
					 * EN CASO DE QUE SEA UN TRATAMIENTO DE DIFERENCIA, NO SE VALIDA LA MONEDA
					 */
					if (!cobro.isEsTratamientoDiferencia()) {
						if(monedaAcuerdo == null){
							Traza.error(this.getClass(), "La moneda del acuerdo es null o es otro valor diferente de PESOS o DOLARES");
						}
						// The currency warning applies only when the operation currency maps to
						// PES. In any other case mensajeWrn is left untouched.
						if( MonedaEnum.PES.equals(MonedaEnum.getEnumBySigno2(cobro.getMonedaOperacion())) ) {
							if( !MonedaEnum.getEnumBySigno2(cobro.getMonedaDocumento()).equals(monedaAcuerdo) ){
								respuesta.setMensajeWrn(Propiedades.MENSAJES_PROPIEDADES.getString("warning.sistemaDestino.acuerdo.moneda.diferente.input"));
							} else {
								respuesta.setMensajeWrn("");
							}
						}
					}
//					Cargo el estado del acuerdo:
					respuesta.setEstadoAcuerdo(datos.getAcuerdo().getEstado().descripcion());
					respuesta.setEstadoAcuerdoFacturacion(datos.getAcuerdo().getEstado().name());
				} 
				else {
					respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoNoRelacionado"));
				}
			
			} else {
				respuesta.setSuccess(false);
				respuesta.setDescripcionError("Este campo debe ser nulo.");
			}
			return respuesta;
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			// Only web-service and message-format errors become a Calipso message with success
			// false. Everything else is wrapped and rethrown.
			if ( ex instanceof WebServiceExcepcion || ex instanceof WebServiceFormatoMensajeExcepcion) {
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.calipso"));
				respuesta.setSuccess(false);
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}
	/**
	 * Se encarga de validar que el acuerdo comercial introducido por el usuario exista en Calipso.
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => número de acuerdo comercial.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto que almacena la información con el resultado de la validación de la existencia del acuerdo comercial.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/validarAcuerdoExistenteCLP", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoExistenteCLP(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			// Valido el acuerdo con CALIPSO:
			EntradaCalipsoConsultaAcuerdoWS entrada = new EntradaCalipsoConsultaAcuerdoWS();
			// A non-numeric agreement number throws here and is rethrown as NegocioExcepcion, not
			// reported as a Calipso error.
			entrada.setAcuerdoFacturacion(new BigInteger(cobro.getNumeroAcuerdo()));
			SalidaCalipsoConsultaAcuerdoWS consultarAcuerdo = clienteCalipsoServicio.consultaAcuerdo(entrada);

			if (!Validaciones.isObjectNull(consultarAcuerdo)) {
				Resultado resultado = consultarAcuerdo.getResultado();
				// A response whose Resultado is null returns with neither success nor an error
				// text set.
				if (!Validaciones.isObjectNull(resultado)) {
					if (TipoResultadoEnum.OK.toString().equals(resultado.getResultado())) {
						// Si el acuerdo es valido cargo su estado:
						respuesta.setEstadoAcuerdo(consultarAcuerdo.getAcuerdo().getEstado().descripcion());
						respuesta.setEstadoAcuerdoFacturacion(consultarAcuerdo.getAcuerdo().getEstado().name());
						// This is the only place this endpoint sets success to true.
						respuesta.setSuccess(true);
					} else {
						respuesta.setSuccess(false);
						respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
					}
				}
			} else {
				// Unlike the non-OK branch above, success is not set here.
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
			}

			return respuesta;
		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			if ( ex instanceof WebServiceExcepcion || ex instanceof WebServiceFormatoMensajeExcepcion) {
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.calipso"));
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Se encarga de buscar el primer acuerdo comercial activo entre los clientes del listado(cliente + cuit).
	 * 
	 * @param cobro Objeto con el dato introducido por el usuario => listado de clientes.
	 * @param request HttpServletRequest
	 * @return {@link AcuerdoJsonResponse} Objeto con el primer acuerdo comercial activo encontrado y el cliente al que pertenece.
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-cobro/autoCompletarCampoAcuerdo", method = RequestMethod.POST)
	public @ResponseBody
	AcuerdoJsonResponse autoCompletarCampoAcuerdo(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		try {
			List<String> listaIdClientesLegado = cobro.listaIdClientesLegado();
			FacConsultaAcuerdoSalida consultarAcuerdoxCliente = null;
			for (String nroCliente : listaIdClientesLegado) {
				// Each client id is parsed as a Long. A non-numeric id throws
				// NumberFormatException, which ends in NegocioExcepcion instead of an error
				// message.
				consultarAcuerdoxCliente = facJmsSyncServicio.consultarAcuerdoxCliente(new Long(nroCliente));
				if (!Validaciones.isObjectNull(consultarAcuerdoxCliente)) {
					Traza.auditoria(getClass(), "Se ha obtenido el acuerdo del cliente: " + nroCliente + ": " + consultarAcuerdoxCliente.getRetorno().toString());
					// Set before the search so that a successful response names the client whose
					// agreement matched.
					respuesta.setClienteAcuerdo(nroCliente);
					respuesta = buscarPrimerAcuerdoActivo(consultarAcuerdoxCliente, respuesta);
					// An empty error text is the only success signal here. It stays empty only
					// when validarEstadoAcuerdoMic found an active state for one of the client's
					// agreements.
					if (Validaciones.isNullOrEmpty(respuesta.getDescripcionError())) {
						return respuesta;
					} else {
						// Each client starts from a fresh response, so the error and
						// clienteAcuerdo of a failed client do not carry over into the next client
						// or into the final answer.
						respuesta = new AcuerdoJsonResponse();						
					}
				}
			}
			// Reached when the list is empty, every client query returned null, or no client had
			// an active agreement. The response was reset per client, so it carries only this
			// message.
			respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.ningunCliente"));
			return respuesta;

		} catch (Throwable ex) {
			Traza.error(getClass(), ex.getMessage(), ex);
			if ( ex instanceof  JmsExcepcion){
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.mic"));
				return respuesta;
			}
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}

	}

	/**
	 * El servicio busca el estado del acuerdo en el sistema MIC
	 * @param numeroAcuerdo
	 * @param respuesta
	 * @return la respuesta con success en true si el acuerdo se encuentra en estado ACTIVO o INCOMUNICADO
	 */
	private AcuerdoJsonResponse validarEstadoAcuerdoMic(Long numeroAcuerdo, AcuerdoJsonResponse respuesta) throws NegocioExcepcion{
		
		boolean tieneAcuerdoActivo = false;

		FacConsultaAcuerdoSalida salida = facJmsSyncServicio.consultarAcuerdo(numeroAcuerdo);
		EstadoAcuerdoFacturacionEnum estadoAcuerdo = null;
		if( !Validaciones.isObjectNull(salida) ) {
			// Only the first agreement in the MIC answer is read for its state.
			estadoAcuerdo = salida.getPrimerAcuerdoFacturacion().getEstadoAcuerdo();
			if( estadoAcuerdo != null ) {
				// States are compared by code, and both ACTIVO and INCOMUNICADO count as active.
				if( EstadoAcuerdoFacturacionEnum.ACTIVO.codigo().equals(estadoAcuerdo.codigo()) ||
									EstadoAcuerdoFacturacionEnum.INCOMUNICADO.codigo().equals(estadoAcuerdo.codigo()) ) {
					tieneAcuerdoActivo = true;
				}
				
				respuesta.setSuccess(tieneAcuerdoActivo);
				// The error text is cleared before the inactive branch may set it again. A call
				// that finds an ACTIVO or INCOMUNICADO agreement therefore erases any error left
				// on the same response by an earlier agreement or call. autoCompletarCampoAcuerdo
				// depends on that empty text.
				respuesta.setDescripcionError("");
				//	Cargo el estado del acuerdo:
				respuesta.setEstadoAcuerdo(estadoAcuerdo.descripcion());
				respuesta.setEstadoAcuerdoFacturacion(estadoAcuerdo.name());
				
				if( tieneAcuerdoActivo ) {
					Traza.auditoria( getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", " + estadoAcuerdo.descripcion() );
				}
				else  {
					Traza.auditoria(getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", INACTIVO");
					respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInactivo"));
				}
			}
			else {
				Traza.auditoria(getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", sin estadoAcuerdo");
				respuesta.setSuccess(false);
				respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
			}
		}
		else  {
			Traza.auditoria(getClass(), " Nro Acuerdo: " + numeroAcuerdo + ", respuesta vacia");
			respuesta.setSuccess(false);
			respuesta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.sistemaDestino.acuerdoInexistente"));
		}
		return respuesta;
	}
}
