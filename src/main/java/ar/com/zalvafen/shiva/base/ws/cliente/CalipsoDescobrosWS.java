/*
 * Builds a reversal request from an EntradaCalipsoDescobroWS, sends it through the injected
 * WebServiceReversionCobrosPortType in a single reversion call, and maps the RespuestaReversion
 * back into a SalidaCalipsoDescobroWS. Data flows one way: input fields are padded or converted
 * into the generated SOAP request types, and each response section is copied only when it is
 * present. Sections the response lacks stay unset in the output rather than becoming empty objects
 * or lists. The port is the only shared state, and it must be set by Spring or the setter before
 * any call. Spring remoting failures become WebServiceFormatoMensajeExcepcion or
 * WebServiceExcepcion.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleCTAoNotaCreditoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebitoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebitoGeneradoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.DetalleNotaCreditoDebitoOriginalDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDescobroWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleCargoGeneradoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleFacturaDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleMedioPagoDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.DetalleOperacionRelacionadaDescobro;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.Resultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecontracargocar;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallecontracargofac;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Detallefacturas;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.ListaCtaCrereversiones;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Listacreditosydebitos;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Listadetallemediospago;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.Listadetalleoperacionesrelacionadas;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.RespuestaReversion;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros.WebServiceReversionCobrosPortType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

/**
 * Holds no per-call state: everything built in descobrarCobro is local, so one instance can serve
 * repeated calls as long as the port is thread-safe.
 */
public class CalipsoDescobrosWS {

	/**
	 * Prefix shared by every exception message this class throws, so callers can tell which
	 * service failed.
	 */
	private static final String MENSAJE_ERROR = "WS ReversionCobros ";

	/**
	 * If neither autowiring nor the setter supplies the port, the call below dereferences null and
	 * throws NullPointerException, which neither catch block handles.
	 */
	@Autowired
	WebServiceReversionCobrosPortType webServiceReversionCobrosPortType;

	/**
	 * Runs in three phases: build the request parts, make one remote call, then translate each
	 * optional response section into output DTOs. A response or date-parse error aborts the whole
	 * mapping, so no partial SalidaCalipsoDescobroWS is ever returned.
	 */
	public SalidaCalipsoDescobroWS descobrarCobro(EntradaCalipsoDescobroWS entrada)
			throws WebServiceExcepcion, WebServiceFormatoMensajeExcepcion {

		try {
			// Left null when the input has no operation id, and the null is sent to the service as
			// is.
			String idOperacionShiva = null;
			if (!Validaciones.isObjectNull(entrada.getIdOperacion())) {
				// The id's decimal text is passed to Utilidad.rellenarCerosIzquierda with width 7;
				// the transaction number below uses width 5.
				idOperacionShiva = Utilidad.rellenarCerosIzquierda(entrada.getIdOperacion().toString(), 7);
			}
			String numeroTransaccion = null;
			if (!Validaciones.isObjectNull(entrada.getNumeroTransaccion())) {
				numeroTransaccion = Utilidad.rellenarCerosIzquierda(entrada.getNumeroTransaccion().toString(), 5);
			}
			// The user sent is the upper-cased literal, the same on every call.
			String usuario = "Shiva".toUpperCase();
			// Operation type is required: getTipoOperacion() is dereferenced without a null check,
			// so a missing type throws NullPointerException before any remote call. Its value goes
			// through generarSalidaConValorOVacio and is then padded to width 2.
			String tipoOperacion = Utilidad.rellenarCerosIzquierda(Utilidad.generarSalidaConValorOVacio(entrada.getTipoOperacion().getValor()), 2);
			String modoOperacion = null;
			// Mode is optional; when absent, null is passed to the service.
			if(!Validaciones.isObjectNull(entrada.getModoOperacion())) {
				modoOperacion = entrada.getModoOperacion().getDescripcionCorta();
			}
			// Construccion de Factura
			Detallefacturas detalleFacturaEntrada = new Detallefacturas();
			// The factura and cargo details are always created and sent, even when their single id
			// stays unset.
			if (!Validaciones.isObjectNull(entrada.getIdCobranza())) {
				detalleFacturaEntrada.setIdCobranza(entrada.getIdCobranza());
			}
			
			// Construccion de Cargo
			Detallecargo detalleCargoEntrada = new Detallecargo();
			if (!Validaciones.isObjectNull(entrada.getIdMovMer())) {
				detalleCargoEntrada.setIdMovMer(entrada.getIdMovMer());
			}

			// Construccion de CuentasCreditos
			ListaCtaCrereversiones listaCtaCreEntrada = new ListaCtaCrereversiones();
			List<ListaCtaCrereversiones.Detalle> detalles = new ArrayList<ListaCtaCrereversiones.Detalle>();
			ListaCtaCrereversiones.Detalle detalleCtaCreEntrada;
			// The list is iterated without a null check, so callers must supply at least an empty
			// list. Each entry contributes only its idCobranza, and input order is kept; an empty
			// list sends a ListaCtaCrereversiones with no detalle entries.
			for (DetalleCTAoNotaCreditoDescobro ctaCre : entrada.getListaCtaONotaCredito()) {
				detalleCtaCreEntrada = new ListaCtaCrereversiones.Detalle();
				detalleCtaCreEntrada.setIdCobranza(ctaCre.getIdCobranza());
				detalles.add(detalleCtaCreEntrada);
			}
			// Entries are appended through the list returned by getDetalle, because no setter is
			// used for it.
			listaCtaCreEntrada.getDetalle().addAll(detalles);
			
			//Construccion de Contracargo Factura
			Detallecontracargofac detalleContracargoFacturaEntrada = new Detallecontracargofac();
			// facturarContracargo may remain unset, but acuerdo is always filled: null or empty
			// input becomes "".
			if (!Validaciones.isObjectNull(entrada.getFacturarContracargoFactura())) {
				detalleContracargoFacturaEntrada.setFacturarContracargo(
						entrada.getFacturarContracargoFactura().getDescripcionCorta());
			}
			if (!Validaciones.isNullOrEmpty(entrada.getAcuerdoFacturacionContracargoFactura())) {
				detalleContracargoFacturaEntrada.setAcuerdo(
						entrada.getAcuerdoFacturacionContracargoFactura());
			}else {
				detalleContracargoFacturaEntrada.setAcuerdo("");
			}
			
			//Construccion de Contracargo Cargo
			Detallecontracargocar detalleContracargoCargoEntrada = new Detallecontracargocar();
			// Same rule as the factura contracargo: the flag is optional, and the acuerdo is sent
			// as "" when missing or empty.
			if (!Validaciones.isObjectNull(entrada.getFacturarContracargoCargo())) {
				detalleContracargoCargoEntrada.setFacturarContracargo(
						entrada.getFacturarContracargoCargo().getDescripcionCorta());
			}
			if (!Validaciones.isNullOrEmpty(entrada.getAcuerdoFacturacionContracargoCargo())) {
				detalleContracargoCargoEntrada.setAcuerdo(
						entrada.getAcuerdoFacturacionContracargoCargo());
			}else {
				detalleContracargoCargoEntrada.setAcuerdo("");
			}

			// This is the only remote call. Transport and SOAP errors surface as Spring remoting
			// exceptions handled at the end of the method.
			RespuestaReversion respuesta = webServiceReversionCobrosPortType.reversion(idOperacionShiva, 
					numeroTransaccion, usuario, tipoOperacion, modoOperacion, detalleFacturaEntrada, 
					detalleCargoEntrada, listaCtaCreEntrada, detalleContracargoFacturaEntrada, detalleContracargoCargoEntrada);

			// A null reply is treated as a service failure rather than an empty result.
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE_ERROR + ": Se ha producido un error en el webservice");
			}
			
			SalidaCalipsoDescobroWS datos = new SalidaCalipsoDescobroWS();
			// The transaction id is copied unparsed; the operation type below is parsed with new
			// Long, so "05" becomes 5L before the enum lookup, and non-numeric text throws
			// NumberFormatException.
			datos.setIdOperacionTransaccion(respuesta.getIdTransaccionShiva());
			if(!Validaciones.isObjectNull(respuesta.getTipoOperacion())) {
				datos.setTipoOperacion(TipoInvocacionEnum.getEnumById(new Long(respuesta.getTipoOperacion())));
			}
			
			//Resultado de la operacion
			if(!Validaciones.isObjectNull(respuesta.getDetResultadoServicio())){
				Resultado resultadoLlamadaServicio = new Resultado();
				resultadoLlamadaServicio.setCodigoError(respuesta.getDetResultadoServicio().getCodigoerror());
				resultadoLlamadaServicio.setDescripcionError(respuesta.getDetResultadoServicio().getDescripcionerror());
				resultadoLlamadaServicio.setResultado(respuesta.getDetResultadoServicio().getResultado());
				datos.setResultadoLlamadaServicio(resultadoLlamadaServicio);
			}
			
			//Datos Factura
			if(!Validaciones.isObjectNull(respuesta.getDetFactura()) && 
				!Validaciones.isObjectNull(respuesta.getDetFactura().getDetResultadoFactura())){
				DetalleFacturaDescobro detalleFacturaSalida = new DetalleFacturaDescobro(); 
				if(!Validaciones.isObjectNull(respuesta.getDetFactura().getDetResultadoFactura())){
					Resultado resultadoFactura = new Resultado();
					resultadoFactura.setCodigoError(respuesta.getDetFactura().getDetResultadoFactura().getCodigoerror());
					resultadoFactura.setDescripcionError(respuesta.getDetFactura().getDetResultadoFactura().getDescripcionerror());
					resultadoFactura.setResultado(respuesta.getDetFactura().getDetResultadoFactura().getResultado());
					detalleFacturaSalida.setResultadoDescobroFactura(resultadoFactura);
				}
				// The two agreement states are mapped independently. Estado acuerdo is looked up
				// by name, and estado cargo through getEnumByNameConEspacios.
				if(!Validaciones.isObjectNull(respuesta.getDetFactura().getDetAcuerdoContracargo())){
					if(!Validaciones.isObjectNull(respuesta.getDetFactura().getDetAcuerdoContracargo().getEstadoAcuerdo())){
						detalleFacturaSalida.setEstadoAcuerdoFacturacion(
								EstadoAcuerdoFacturacionEnum.getEnumByName(respuesta.getDetFactura().
										getDetAcuerdoContracargo().getEstadoAcuerdo()));
					}
					if(!Validaciones.isObjectNull(respuesta.getDetFactura().getDetAcuerdoContracargo().getEstadoCargo())){
						detalleFacturaSalida.setEstadoCargoGenerado(
								EstadoCargoGeneradoEnum.getEnumByNameConEspacios(
										respuesta.getDetFactura().getDetAcuerdoContracargo().getEstadoCargo()));
					}
				}
				datos.setDetalleFacturaDescobro(detalleFacturaSalida);
			}
			
			//Datos Medio de Pago
			if(!Validaciones.isObjectNull(respuesta.getListaDetMediosPago()) &&
				Validaciones.isCollectionNotEmpty(respuesta.getListaDetMediosPago().getDetMedioPago())){
				List<DetalleMedioPagoDescobro> listaDetalleMedioPagoDescobro = new ArrayList<DetalleMedioPagoDescobro>();
				// One output entry per response entry, in response order.
				for(Listadetallemediospago.DetMedioPago detalle : respuesta.getListaDetMediosPago().getDetMedioPago()){
					DetalleMedioPagoDescobro detalleMedioPagoSalida = new DetalleMedioPagoDescobro();
					// The document id is built only when present. Tipo and clase go through enum
					// name lookups, while sucursal and numero are copied even if null.
					if(!Validaciones.isObjectNull(detalle.getIdMedioPago())){
						IdDocumento idMedioPago = new IdDocumento();
						if(!Validaciones.isObjectNull(detalle.getIdMedioPago().getTipoComprobante())){
							idMedioPago.setTipoComprobante(
									TipoComprobanteEnum.getEnumByName(detalle.getIdMedioPago().getTipoComprobante()));
						}
						if(!Validaciones.isObjectNull(detalle.getIdMedioPago().getClaseComprobante())){
							idMedioPago.setClaseComprobante(
									TipoClaseComprobanteEnum.getEnumByName(detalle.getIdMedioPago().getClaseComprobante()));
						}
						idMedioPago.setSucursalComprobante(detalle.getIdMedioPago().getSucursalComprobante());
						idMedioPago.setNumeroComprobante(detalle.getIdMedioPago().getNumeroComprobante());
						detalleMedioPagoSalida.setIdMedioPago(idMedioPago);
					}
					// Copied whether or not the document id or the result exists.
					detalleMedioPagoSalida.setIdDocCtasCob(detalle.getIdDocumentoCuentasCobranza());
					if(!Validaciones.isObjectNull(detalle.getDetResultadoMedioPago())){
						Resultado resultadoMedioPagoSalida = new Resultado();
						resultadoMedioPagoSalida.setCodigoError(detalle.getDetResultadoMedioPago().getCodigoerror());
						resultadoMedioPagoSalida.setDescripcionError(detalle.getDetResultadoMedioPago().getDescripcionerror());
						resultadoMedioPagoSalida.setResultado(detalle.getDetResultadoMedioPago().getResultado());
						detalleMedioPagoSalida.setResultadoDescobroMedioPago(resultadoMedioPagoSalida);
					}
					listaDetalleMedioPagoDescobro.add(detalleMedioPagoSalida);
				}
				datos.setListaDetalleMedioPagoDescobro(listaDetalleMedioPagoDescobro);
			}
			
			//Datos Cargo Generado
			if(!Validaciones.isObjectNull(respuesta.getDetCargo()) &&
				!Validaciones.isObjectNull(respuesta.getDetCargo().getDetResultadoCargo())){
				DetalleCargoGeneradoDescobro detalleCargoGeneradoSalida = new DetalleCargoGeneradoDescobro();
				if(!Validaciones.isObjectNull(respuesta.getDetCargo())){
					if(!Validaciones.isObjectNull(respuesta.getDetCargo().getEstadoAcuerdo())){
						detalleCargoGeneradoSalida.setEstadoAcuerdoFacturacion(
								EstadoAcuerdoFacturacionEnum.getEnumByName(respuesta.getDetCargo().getEstadoAcuerdo()));
					}
					if(!Validaciones.isObjectNull(respuesta.getDetCargo().getEstadoCargo())){
						detalleCargoGeneradoSalida.setEstadoCargoGenerado(
								EstadoCargoGeneradoEnum.getEnumByNameConEspacios(
										respuesta.getDetCargo().getEstadoCargo()));
					}
					// Intereses are copied as received, null included.
					detalleCargoGeneradoSalida.setInteresesRealesTrasladados(respuesta.getDetCargo().getInteresesTrasladados());
				}
				if(!Validaciones.isObjectNull(respuesta.getDetCargo().getDetResultadoCargo())){
					Resultado resultadoCargoGenerado = new Resultado();
					resultadoCargoGenerado.setCodigoError(respuesta.getDetCargo().getDetResultadoCargo().getCodigoerror());
					resultadoCargoGenerado.setDescripcionError(respuesta.getDetCargo().getDetResultadoCargo().getDescripcionerror());
					resultadoCargoGenerado.setResultado(respuesta.getDetCargo().getDetResultadoCargo().getResultado());
					detalleCargoGeneradoSalida.setResultadoDescobroCargoGenerado(resultadoCargoGenerado);
				}
				datos.setDetalleCargoGeneradoDescobro(detalleCargoGeneradoSalida);
			}
			
			//Datos Operaciones Relacionadas
			if(!Validaciones.isObjectNull(respuesta.getListaDetOpRelacionadas()) &&
				Validaciones.isCollectionNotEmpty(respuesta.getListaDetOpRelacionadas().getOperacionRelacionado())){
				List<DetalleOperacionRelacionadaDescobro> listaOperacionesRelacionadas = new ArrayList<DetalleOperacionRelacionadaDescobro>();
				for(Listadetalleoperacionesrelacionadas.OperacionRelacionado detalle : respuesta.getListaDetOpRelacionadas().getOperacionRelacionado()){
					DetalleOperacionRelacionadaDescobro detalleOperacionRelacionadaSalida = new DetalleOperacionRelacionadaDescobro();
					// isNullOrEmpty is used, so an empty sistema string is skipped rather than
					// looked up.
					if(!Validaciones.isNullOrEmpty(detalle.getSistema())){
						detalleOperacionRelacionadaSalida.setSistema(SistemaEnum.getEnumByName(detalle.getSistema()));
					}
					if(!Validaciones.isObjectNull(detalle.getDetOperacionRelacionadaShiva())){
						if(!Validaciones.isObjectNull(detalle.getDetOperacionRelacionadaShiva().getIdOperacionShiva())){
							// The Shiva operation id arrives as text and is parsed with new Long,
							// so "0004521" becomes 4521.
							detalleOperacionRelacionadaSalida.setIdOperacion(new Long(detalle.getDetOperacionRelacionadaShiva().getIdOperacionShiva()));
						}
						// The transaction id is parsed with new Integer only when
						// isNullEmptyOrDash rejects it as absent; "00003" becomes 3.
						if(!Validaciones.isNullEmptyOrDash(detalle.getDetOperacionRelacionadaShiva().getIdTransaccionShiva())){
							detalleOperacionRelacionadaSalida.setNumeroTransaccion(new Integer(detalle.getDetOperacionRelacionadaShiva().getIdTransaccionShiva()));
						}
					}
					// The legacy id is unboxed with longValue, so the null check on getIdCobranza
					// is required.
					if(!Validaciones.isObjectNull(detalle.getDetOperacionRelacionadaLegado()) &&
						!Validaciones.isObjectNull(detalle.getDetOperacionRelacionadaLegado().getIdCobranza())){
						detalleOperacionRelacionadaSalida.setIdCobranza(detalle.getDetOperacionRelacionadaLegado().getIdCobranza().longValue());
					}
					if(!Validaciones.isObjectNull(detalle.getDetalleDocumento())){
						// The nested IdDocumento is optional, but the fields copied after it are
						// taken whenever detalleDocumento exists.
						if(!Validaciones.isObjectNull(detalle.getDetalleDocumento().getIdDocumento())){
							IdDocumento detalleDocumento = new IdDocumento();
							if(!Validaciones.isNullOrEmpty(detalle.getDetalleDocumento().getIdDocumento().getTipoComprobante())){
								detalleDocumento.setTipoComprobante(
										TipoComprobanteEnum.getEnumByName(detalle.getDetalleDocumento().getIdDocumento().getTipoComprobante()));
							}
							if(!Validaciones.isNullOrEmpty(detalle.getDetalleDocumento().getIdDocumento().getClaseComprobante())){
								detalleDocumento.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(
										detalle.getDetalleDocumento().getIdDocumento().getClaseComprobante()));
							}
							detalleDocumento.setSucursalComprobante(detalle.getDetalleDocumento().getIdDocumento().getSucursalComprobante());
							detalleDocumento.setNumeroComprobante(detalle.getDetalleDocumento().getIdDocumento().getNumeroComprobante());
							detalleOperacionRelacionadaSalida.setDetalleDocumento(detalleDocumento);
						}
						// idDocCtasCob, client code and amount are copied as received, null
						// included.
						detalleOperacionRelacionadaSalida.setIdDocCtasCob(detalle.getDetalleDocumento().getIdDocumentoCuentasCobranza());
						detalleOperacionRelacionadaSalida.setCodigoCliente(detalle.getDetalleDocumento().getIdClienteLegado());
						detalleOperacionRelacionadaSalida.setImporteCobrado(detalle.getDetalleDocumento().getImporte());
						// The date is parsed with parseDateFullFormatBarra. A ParseException is
						// logged and rethrown as WebServiceExcepcion, which discards everything
						// mapped so far.
						if(!Validaciones.isNullOrEmpty(detalle.getDetalleDocumento().getFechaCob())){
							try {
								detalleOperacionRelacionadaSalida.setFechaCobranza(
										Utilidad.parseDateFullFormatBarra(detalle.getDetalleDocumento().getFechaCob()));
							} catch (ParseException e) {
								Traza.error(getClass(), e.getMessage());
								throw new WebServiceExcepcion(e);
							}
						}
						
					}
					listaOperacionesRelacionadas.add(detalleOperacionRelacionadaSalida);
				}
				datos.setListaOperacionesRelacionadas(listaOperacionesRelacionadas);
			}
			
			//Datos Notas de Credito y Debito
			if(!Validaciones.isObjectNull(respuesta.getListaCreDeb()) &&
				Validaciones.isCollectionNotEmpty(respuesta.getListaCreDeb().getDetallecreditosydebitos())){
				List<DetalleNotaCreditoDebitoDescobro> listaNotasCreditoDebitoSalida = new ArrayList<DetalleNotaCreditoDebitoDescobro>();
				for(Listacreditosydebitos.Detallecreditosydebitos detalleNotaCreditoDebito : 
													respuesta.getListaCreDeb().getDetallecreditosydebitos()){
					DetalleNotaCreditoDebitoDescobro detalleNotaCreditoDebitoSalida = 
														new DetalleNotaCreditoDebitoDescobro();
					
					//NotaCreDebGenerado
					DetalleNotaCreditoDebitoGeneradoDescobro notaCreDebGeneradoSalida = 
													new DetalleNotaCreditoDebitoGeneradoDescobro();
					
					// getDetalleGen and, further down, getDetalleOri are dereferenced without null
					// checks, so every entry must carry both or a NullPointerException escapes.
					notaCreDebGeneradoSalida.setIdCobranza(
							detalleNotaCreditoDebito.getDetalleGen().getIdCobranza());
					notaCreDebGeneradoSalida.setImporte(
							detalleNotaCreditoDebito.getDetalleGen().getImporte());
					notaCreDebGeneradoSalida.setImporteCapital(
							detalleNotaCreditoDebito.getDetalleGen().getImporteCapital());
					notaCreDebGeneradoSalida.setImporteImpuestos(
							detalleNotaCreditoDebito.getDetalleGen().getImporteImpuestos());
					
					// Unlike the other document ids in this method, tipo is resolved with
					// getEnumByValor, not getEnumByName; clase still uses a name lookup.
					if(!Validaciones.isObjectNull(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento())){
						IdDocumento documento = new IdDocumento();
						if(!Validaciones.isNullOrEmpty(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento().getTipo())){
							documento.setTipoComprobante(
									TipoComprobanteEnum.getEnumByValor(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento().getTipo()));
						}
						if(!Validaciones.isNullOrEmpty(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento().getClase())){
							documento.setClaseComprobante(
									TipoClaseComprobanteEnum.getEnumByName(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento().getClase()));
						}
						documento.setSucursalComprobante(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento().getSucursal());
						documento.setNumeroComprobante(detalleNotaCreditoDebito.getDetalleGen().getIdDocumento().getNumero());
						notaCreDebGeneradoSalida.setDocumentoGenerado(documento);
					}
					
					notaCreDebGeneradoSalida.setIdDocumentoCuentasCobranza(
							detalleNotaCreditoDebito.getDetalleGen().getIdDocumentoCuentasCobranza());
					
					// Both due date and imputation date use parseFechaBarraString, a different
					// parser from the one used for fechaCob. A bad value aborts the call with
					// WebServiceExcepcion.
					if(!Validaciones.isNullOrEmpty(detalleNotaCreditoDebito.getDetalleGen().getVencimiento())){
						try {
							notaCreDebGeneradoSalida.setFechaVencimiento(
									Utilidad.parseFechaBarraString(detalleNotaCreditoDebito.getDetalleGen().getVencimiento()));
						} catch (ParseException e) {
							Traza.error(getClass(), e.getMessage());
							throw new WebServiceExcepcion(e);
						}
					}
					
					if(!Validaciones.isNullOrEmpty(detalleNotaCreditoDebito.getDetalleGen().getFechaImputacion())){
						try {
							notaCreDebGeneradoSalida.setFechaImputacion(
									Utilidad.parseFechaBarraString(detalleNotaCreditoDebito.getDetalleGen().getFechaImputacion()));
						} catch (ParseException e) {
							Traza.error(getClass(), e.getMessage());
							throw new WebServiceExcepcion(e);
						}
					}
					
					// The applied amount is copied as received, like the other amounts.
					notaCreDebGeneradoSalida.setImporteAplicado(
							detalleNotaCreditoDebito.getDetalleGen().getImporteAplicado());
					
					// Origin is mapped by name only when present; otherwise it stays unset.
					if(!Validaciones.isObjectNull(detalleNotaCreditoDebito.getDetalleGen().getOrigenDelDocumento())){
						notaCreDebGeneradoSalida.setOrigenDelDocumento(
								OrigenDocumentoEnum.getEnumByName(detalleNotaCreditoDebito.getDetalleGen().getOrigenDelDocumento()));
					}
					
					
					//NotaCreDebOriginal
					DetalleNotaCreditoDebitoOriginalDescobro notaCreDebOriginalSalida = 
													new DetalleNotaCreditoDebitoOriginalDescobro();
					// The original note keeps only its document id and idDocumentoCuentasCobranza.
					// Its document is stored through setDocumentoGenerado, the same setter the
					// generated note uses.
					if(!Validaciones.isObjectNull(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento())){
						IdDocumento documento = new IdDocumento();
						if(!Validaciones.isNullOrEmpty(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento().getTipo())){
							documento.setTipoComprobante(
									TipoComprobanteEnum.getEnumByValor(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento().getTipo()));
						}
						if(!Validaciones.isNullOrEmpty(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento().getClase())){
							documento.setClaseComprobante(
									TipoClaseComprobanteEnum.getEnumByName(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento().getClase()));
						}
						documento.setSucursalComprobante(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento().getSucursal());
						documento.setNumeroComprobante(detalleNotaCreditoDebito.getDetalleOri().getIdDocumento().getNumero());
						notaCreDebOriginalSalida.setDocumentoGenerado(documento);
					}
					notaCreDebOriginalSalida.setIdDocumentoCuentasCobranza(
							detalleNotaCreditoDebito.getDetalleOri().getIdDocumentoCuentasCobranza());
					
					// Both halves are always attached, even when the original carries no fields.
					detalleNotaCreditoDebitoSalida.setNotaCreDebGenerado(notaCreDebGeneradoSalida);
					detalleNotaCreditoDebitoSalida.setNotaCreDebOriginal(notaCreDebOriginalSalida);
					
					listaNotasCreditoDebitoSalida.add(detalleNotaCreditoDebitoSalida);
				}
				datos.setListaNotasCreditoDebitoDescobro(listaNotasCreditoDebitoSalida);
			}
			
			// Absent response sections leave their fields unset, so callers must null-check each
			// list and detail.
			return datos;

		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE_ERROR + " - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE_ERROR + ": Falla de conexion: " + e);
		}
	}

	public WebServiceReversionCobrosPortType getWebServiceReversionCobrosPortType() {
		return webServiceReversionCobrosPortType;
	}

	/**
	 * Lets the port be wired without autowiring. It must be called before descobrarCobro if Spring
	 * does not inject the field.
	 */
	public void setWebServiceReversionCobrosPortType(
			WebServiceReversionCobrosPortType webServiceReversionCobrosPortType) {
		this.webServiceReversionCobrosPortType = webServiceReversionCobrosPortType;
	}

}
