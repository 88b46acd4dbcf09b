/*
 * Turns a charge request into a call to the remote charge-generation SOAP port and maps the reply
 * into the program's output object. Missing input values are sent as defaults: empty strings for
 * text, dates and enums, and BigDecimal zero for amounts. Enums are sent by name, code or sign. A
 * null reply and Spring remoting failures become the program's web-service exceptions, and a SOAP
 * fault becomes a message-format exception.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCargoEntradaCargosWs;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCargosWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.DetCargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.RespuestaCargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.WebServiceCalipsoCargosPortType;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

public class CalipsoCargosWS {

	/**
	 * Filled by Spring autowiring, so the call below only works on an instance obtained as a
	 * Spring bean.
	 */
	@Autowired
	WebServiceCalipsoCargosPortType webServiceCalipsoCargosPortType;

	private final String MENSAJE = "WS CalipsoCargos";


	public SalidaCalipsoCargosWS generarCargoCalipso(EntradaCalipsoCargosWS entrada) throws NegocioExcepcion {
		
		try {

			String idOperacionShiva = entrada.getIdOperacion();
			String numeroTransaccionShiva = entrada.getNumeroTransaccion();
			String usuarioCobrador = entrada.getUsuarioCobrador();
			// The operation type is sent as its enum constant name and the mode as its short
			// description; either one is null when absent.
			String tipoOperacion = entrada.getTipoOperacion()!=null ? entrada.getTipoOperacion().name():null;
			String modoOperacion = entrada.getModoOperacion()!=null ? entrada.getModoOperacion().getDescripcionCorta():null;
			// Stays null when the input carries no detail, and null is then passed to the port as
			// is.
			DetCargo detalleCargo = null;
			DetalleCargoEntradaCargosWs detalleCargoEntrada = entrada.getDetalleCargo();
			
			if (!Validaciones.isObjectNull(detalleCargoEntrada)) {
				detalleCargo = new DetCargo();
				detalleCargo.setAcuerdo(!Validaciones.isNullOrEmpty(detalleCargoEntrada.getAcuerdoFacturacion()) ? detalleCargoEntrada.getAcuerdoFacturacion():"");
				// The amount's text has commas replaced by dots, so "1234,56" becomes 1234.56.
				// Text that BigDecimal still cannot parse throws NumberFormatException, which the
				// catch clauses below do not handle.
				detalleCargo.setImporte(detalleCargoEntrada.getImporte()!=null ?  new BigDecimal(detalleCargoEntrada.getImporte().toString().replace(",", ".")) : new BigDecimal("0"));
				// Dates are formatted with Utilidad.formatDateAAAAMMDDconBarra; a missing date is
				// sent as an empty string.
				detalleCargo.setFechaDesde(!Validaciones.isObjectNull(detalleCargoEntrada.getFechaDesde()) ? Utilidad.formatDateAAAAMMDDconBarra(detalleCargoEntrada.getFechaDesde()):"");
				detalleCargo.setFechaHasta(!Validaciones.isObjectNull(detalleCargoEntrada.getFechaHasta()) ? Utilidad.formatDateAAAAMMDDconBarra(detalleCargoEntrada.getFechaHasta()):"");
				detalleCargo.setTipoMora(!Validaciones.isObjectNull(detalleCargoEntrada.getTipoMora()) ? detalleCargoEntrada.getTipoMora().name():"");
				detalleCargo.setAlgoritmoMora(!Validaciones.isObjectNull(detalleCargoEntrada.getAlgoritmoMora()) ? detalleCargoEntrada.getAlgoritmoMora().name():"");
				detalleCargo.setImporteBonificacionIntereses(detalleCargoEntrada.getImporteBonificacionIntereses()!=null ? new BigDecimal(detalleCargoEntrada.getImporteBonificacionIntereses().toString().replace(",", ".")):new BigDecimal("0"));
				// The origin is sent by its codigo() and the currency by its getSigno2().
				detalleCargo.setOrigenCargo(!Validaciones.isObjectNull(detalleCargoEntrada.getOrigenCargo()) ? detalleCargoEntrada.getOrigenCargo().codigo():"");
				detalleCargo.setLeyendaFacturaCargo(!Validaciones.isNullOrEmpty(detalleCargoEntrada.getLeyendaFacturaCargo()) ? detalleCargoEntrada.getLeyendaFacturaCargo():"");
				detalleCargo.setLeyendaFacturaInteres(!Validaciones.isNullOrEmpty(detalleCargoEntrada.getLeyendaFacturaInteres()) ? detalleCargoEntrada.getLeyendaFacturaInteres():"");
				detalleCargo.setMonedaCargo(!Validaciones.isObjectNull(detalleCargoEntrada.getMonedaCargo()) ? detalleCargoEntrada.getMonedaCargo().getSigno2():"");
			}
			
		
			// This object is discarded, because the port's return value replaces it.
			RespuestaCargo respuesta = new RespuestaCargo();

			respuesta = webServiceCalipsoCargosPortType.generacionCargo(idOperacionShiva, numeroTransaccionShiva,
					usuarioCobrador, tipoOperacion, modoOperacion, detalleCargo);
			if (Validaciones.isObjectNull(respuesta)) { 
				throw new WebServiceExcepcion("WS CalipsoCargos: Se ha producido un error en el webservice");
			}			
			else{
				
				SalidaCalipsoCargosWS salida = new SalidaCalipsoCargosWS();
				
				salida.setIdOperacionTransaccion(respuesta.getIdTransaccionShiva());
				salida.setIdMovMer(respuesta.getIdMovMer());
				salida.setMontoCalculadoMora(respuesta.getMontoCalculadoMora());
				salida.setMontoACuenta(respuesta.getMontoACuenta());
				salida.setInteresesBonificados(respuesta.getInteresesBonificados());
				// The currency is mapped back using the same signo2 code as the request, and stays
				// null when Validaciones.isNullEmptyOrDash holds for the reply value.
				salida.setMonedaIntereses(!Validaciones.isNullEmptyOrDash(respuesta.getMonedaIntereses()) ? MonedaEnum.getEnumBySigno2(respuesta.getMonedaIntereses()):null);
				
				// When the reply has no result block, the output's resultado is left unset, so
				// callers must handle its absence.
				if (!Validaciones.isObjectNull(respuesta.getResultado())) {
					// The fully qualified name is the same Resultado class that is imported, not
					// the WSDL type.
					ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado salidaResultado = new Resultado();
				
					salidaResultado.setCodigoError(respuesta.getResultado().getCodigoerror());
					salidaResultado.setDescripcionError(respuesta.getResultado().getDescripcionerror());
					salidaResultado.setResultado(respuesta.getResultado().getResultado());
				
					salida.setResultado(salidaResultado);
				}
				return salida;
			}
										
		} catch (JaxWsSoapFaultException e) {
			// Caught before RemoteAccessException because Spring's JaxWsSoapFaultException is a
			// subclass of it. This way a SOAP fault is reported as a format error, not as a
			// connection failure.
			throw new WebServiceFormatoMensajeExcepcion("WS CalipsoCargos - Error de formato: " + e);
		} catch (final RemoteAccessException e) {
			// Covers the remaining Spring remoting failures, such as an unreachable endpoint.
			throw new WebServiceExcepcion("WS CalipsoCargos: Falla de conexion: " + e);
		}
	}
	
}
