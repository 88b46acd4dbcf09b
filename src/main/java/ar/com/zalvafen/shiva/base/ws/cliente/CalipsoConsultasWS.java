/*
 * Builds the filter arguments for Calipso's online debt and credit queries, calls the SOAP port,
 * and maps the reply rows into the application's debit and credit types. Each public query follows
 * the same path. It collects the client ids, converts each optional filter with the moneda, fecha,
 * texto and numero helpers so that none is sent as null, calls the port, and rejects a null reply.
 * It then copies every row and wraps the paging and result blocks. Dates go out as formatted
 * strings and come back parsed by the String overload of fecha. A date that cannot be parsed
 * aborts the whole call.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.IdDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.Cliente;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ControlPaginado;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.DetCREclientes;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Detclientes;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.IdDocumentoAgru;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Informaciondacota;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Informaciontagetikcalipso;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.ListaCreditosdetalle;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.ListaCreditosresultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.ListaDebitosresultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Listadebitosdetalle;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Listapaginado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Listaresultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.WebServiceConsultasOnlinePortType;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.jaxws.JaxWsSoapFaultException;

/**
 * Cliente de las consultas online de Calipso: deuda (debitos) y creditos de clientes, paginadas.
 * Las fechas viajan como aaaa/MM/dd y la moneda por su signo2. Es un servicio RPC: los filtros no
 * informados viajan vacios (texto "" y numero 0), nunca nulos.
 */
public class CalipsoConsultasWS {

	/**
	 * Prefix shared by every exception message in this client.
	 */
	private static final String MENSAJE = "WS CalipsoConsultas";

	/**
	 * Shared by both queries. It is used only for the call itself and holds no per-call state
	 * here.
	 */
	@Autowired
	WebServiceConsultasOnlinePortType webServiceConsultasOnlinePortType;

	/**
	 * Consulta la deuda de los clientes de la entrada a partir del punto de paginado informado.
	 */
	public SalidaCalipsoDeudaWS consultaDebito(EntradaCalipsoDeudaWS entrada) throws NegocioExcepcion {
		try {
			Detclientes clientes = new Detclientes();
			// The client list is iterated directly, so it must be non-null. An empty list sends an
			// empty client block.
			for (Cliente cliente : entrada.getListaClientes()) {
				clientes.getIdClienteLegado().add(cliente.getIdClienteLegado());
			}
			// With no paging info, every cursor argument below is sent empty ("" or 0), which asks
			// for the first page.
			InformacionParaPaginadoDebito paginado = entrada.getInformacionParaPaginado();
			// Arguments are positional in the port signature, so their order must match it
			// exactly. With paginado null, the last four go out as 0, 0, "" and "".
			ListaDebitosresultado respuesta = webServiceConsultasOnlinePortType.consultaDeudaFiltroCalipso(clientes,
					idDocumento(entrada.getIdDocumento()), fecha(entrada.getFechaVencimientoDesde()), fecha(entrada.getFechaVencimientoHasta()),
					fecha(entrada.getFechaCotizacion()), numero(entrada.getAcuerdo()), moneda(entrada.getMoneda()),
					numero(paginado == null ? null : paginado.getCantidadDeRegistrosARetornar()),
					numero(paginado == null ? null : paginado.getUltimoIdDocCtasCob()),
					fecha(paginado == null ? null : paginado.getUltimaFechaDocumento()),
					texto(paginado == null ? null : paginado.getUltimoClienteDocumento()));
			// Only a missing reply object is an error here. Error codes inside the reply are
			// passed back through resultado().
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			SalidaCalipsoDeudaWS salida = new SalidaCalipsoDeudaWS();
			// When the reply has no debit list, no rows are added and only paging and result are
			// set.
			if (!Validaciones.isObjectNull(respuesta.getListaDebitos())) {
				for (Listadebitosdetalle.Debito deb : respuesta.getListaDebitos().getDebito()) {
					CalipsoDebito debito = new CalipsoDebito();
					debito.setIdClienteLegado(deb.getIdClienteLegado());
					// Fills in place the IdDocumento the debit already holds rather than assigning
					// a new one.
					copiarIdDocumento(deb.getIdDocumento(), debito.getIdDocumento());
					debito.setIdDocCtasCob(deb.getIdDocCtasCob());
					// The String overload of fecha turns blank or dash into null and throws
					// WebServiceExcepcion on bad text, which ends the whole query.
					debito.setFechaEmision(fecha(deb.getFechaEmision()));
					debito.setFechaVencimiento(fecha(deb.getFechaVencimiento()));
					debito.setFechaUltimoPagoParcial(fecha(deb.getFechaUltimoPagoParcial()));
					// Maps back by the same signo2 code that moneda() sends, so a currency
					// round-trips through one code.
					debito.setMonedaOriginalFactura(MonedaEnum.getEnumBySigno2(deb.getMonedaOriginalFactura()));
					debito.setImporte1erVencimientoMonedaOrigen(deb.getImporte1erVencimientoMonedaOrigen());
					debito.setImporte1erVencimientoPesificado(deb.getImporte1erVencimientoPesificado());
					debito.setSaldo1erVencimientoMonedaOrigen(deb.getSaldo1erVencimientoMonedaOrigen());
					debito.setSaldoPesificado(deb.getSaldoPesificado());
					debito.setTipoCambioActual(deb.getTipoCambioActual());
					debito.setTipoCambioFechaCotizacion(deb.getTipoCambioFechaCotizacion());
					debito.setImporte1erVencimientoPesificadoFechaCotizacion(deb.getImporte1erVencimientoPesificadoFechaCotizacion());
					debito.setSaldoPesificadoFechaCotizacion(deb.getSaldoPesificadoFechaCotizacion());
					// Yes/no flags arrive as short descriptions and are mapped through SiNoEnum;
					// the other marks and states are copied as received.
					debito.setMarcaReclamo(SiNoEnum.getEnumByDescripcionCorta(deb.getMarcaReclamo()));
					debito.setMarcaMigradoDeimos(SiNoEnum.getEnumByDescripcionCorta(deb.getMarcaMigradoDeimos()));
					debito.setMarcaAdhesionDebitoAutomatico(deb.getMarcaAdhesionDebitoAutomatico());
					debito.setEstadoMorosidad(deb.getEstadoMorosidad());
					debito.setCodigoAcuerdoFacturacion(deb.getCodigoAcuerdoFacturacion());
					debito.setEstadoAcuerdoFacturacion(deb.getEstadoAcuerdoFacturacion());
					copiarAdicionales(deb.getInformacionTagetikCalipso(), deb.getInformacionDacota(), debito.getInformacionAdicionalTagetikCalipso(), debito.getInformacionAdicionalDacota());
					salida.getListaDebitos().add(debito);
				}
			}
			// Both helpers always return a new object, so callers never receive null paging or
			// result holders.
			salida.setControlPaginado(paginado(respuesta.getListaPaginado()));
			salida.setResultadoProcesamiento(resultado(respuesta.getResultado()));
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + ": Falla de conexion: " + e);
		}
	}

	/**
	 * Consulta los creditos (CTA y notas de credito) de los clientes de la entrada.
	 */
	public SalidaCalipsoCreditoWS consultaCredito(EntradaCalipsoCreditoWS entrada) throws NegocioExcepcion {
		try {
			DetCREclientes clientes = new DetCREclientes();
			for (Cliente cliente : entrada.getListaClientes()) {
				clientes.getIdClienteLegado().add(cliente.getIdClienteLegado());
			}
			InformacionParaPaginadoCredito pag = entrada.getInformacionParaPaginado();
			// One flag decides every cursor argument, so a missing paging block sends all seven as
			// empty.
			boolean conPaginado = pag != null;
			// CTA and credit-note rows have separate cursors (last id, date and client each), so
			// each kind can be paged on its own.
			ListaCreditosresultado respuesta = webServiceConsultasOnlinePortType.consultaCreditoFiltroCalipso(clientes,
					texto(entrada.getTipoMedioPago()), fecha(entrada.getFechaDesde()), fecha(entrada.getFechaHasta()),
					numero(entrada.getAcuerdo()), moneda(entrada.getMoneda()),
					numero(conPaginado ? pag.getCantidadDeRegistrosARetornar() : null),
					numero(conPaginado ? pag.getUltimoIdDocCuentasCobranzaCTA() : null),
					fecha(conPaginado ? pag.getUltimaFechaCTA() : null), texto(conPaginado ? pag.getUltimoClienteCTA() : null),
					numero(conPaginado ? pag.getUltimoIdDocCuentasCobranzaNC() : null),
					fecha(conPaginado ? pag.getUltimaFechaNC() : null), texto(conPaginado ? pag.getUltimoClienteNC() : null));
			if (Validaciones.isObjectNull(respuesta)) {
				throw new WebServiceExcepcion(MENSAJE + ": Se ha producido un error en el webservice");
			}
			SalidaCalipsoCreditoWS salida = new SalidaCalipsoCreditoWS();
			// A reply with no credit list yields no rows, but paging and result are still filled
			// in below.
			if (!Validaciones.isObjectNull(respuesta.getListaCreditos())) {
				for (ListaCreditosdetalle.CreditoCalipso cre : respuesta.getListaCreditos().getCreditoCalipso()) {
					CalipsoCredito credito = new CalipsoCredito();
					credito.setIdClienteLegado(cre.getIdClienteLegado());
					// The credit's own IdDocumento object is filled in place, as for debits.
					copiarIdDocumento(cre.getIdDocumento(), credito.getIdDocumento());
					credito.setIdDocCtasCob(cre.getIdDocCtasCob());
					credito.setFechaEmision(fecha(cre.getFechaEmision()));
					credito.setFechaVencimiento(fecha(cre.getFechaVencimiento()));
					credito.setFechaUltimoMovimiento(fecha(cre.getFechaUltimoMovimiento()));
					credito.setMoneda(MonedaEnum.getEnumBySigno2(cre.getMoneda()));
					credito.setImporteMonedaOrigen(cre.getImporteMonedaOrigen());
					credito.setImportePesificado(cre.getImportePesificado());
					credito.setSaldoMonedaOrigen(cre.getSaldoMonedaOrigen());
					credito.setSaldoPesificado(cre.getSaldoPesificado());
					credito.setTipoCambio(cre.getTipoCambio());
					credito.setMarcaReclamo(SiNoEnum.getEnumByDescripcionCorta(cre.getMarcaReclamo()));
					credito.setMarcaMigradoDeimos(SiNoEnum.getEnumByDescripcionCorta(cre.getMarcaMigradoDeimos()));
					credito.setEstadoMorosidad(cre.getEstadoMorosidad());
					copiarAdicionales(cre.getInformacionTagetikCalipso(), cre.getInformacionDacota(), credito.getInformacionAdicionalTagetikCalipso(), credito.getInformacionAdicionalDacota());
					salida.getListaCreditos().add(credito);
				}
			}
			// Paging counts and error data are copied the same way as in consultaDebito.
			salida.setControlPaginado(paginado(respuesta.getListaPaginado()));
			salida.setResultadoProcesamiento(resultado(respuesta.getResultado()));
			return salida;
		} catch (JaxWsSoapFaultException e) {
			throw new WebServiceFormatoMensajeExcepcion(MENSAJE + " - Error de formato: " + e);
		} catch (RemoteAccessException e) {
			throw new WebServiceExcepcion(MENSAJE + ": Falla de conexion: " + e);
		}
	}

	/**
	 * Never returns null. A null id gives an empty block, so the document filter goes out blank.
	 */
	private IdDocumentoAgru idDocumento(IdDocumento id) {
		IdDocumentoAgru agru = new IdDocumentoAgru();
		if (Validaciones.isObjectNull(id)) {
			return agru;
		}
		// Enum constants are sent by name(), and copiarIdDocumento reads them back with
		// getEnumByName. A null type or class stays null.
		agru.setTipoComprobante(id.getTipoComprobante() != null ? id.getTipoComprobante().name() : null);
		agru.setClaseComprobante(id.getClaseComprobante() != null ? id.getClaseComprobante().name() : null);
		agru.setSucursalComprobante(id.getSucursalComprobante());
		agru.setNumeroComprobante(id.getNumeroComprobante());
		return agru;
	}

	/**
	 * Does nothing when the reply has no document block, leaving the destination's fields
	 * unchanged.
	 */
	private void copiarIdDocumento(IdDocumentoAgru origen, IdDocumento destino) {
		if (!Validaciones.isObjectNull(origen)) {
			destino.setTipoComprobante(TipoComprobanteEnum.getEnumByName(origen.getTipoComprobante()));
			destino.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(origen.getClaseComprobante()));
			destino.setSucursalComprobante(origen.getSucursalComprobante());
			destino.setNumeroComprobante(origen.getNumeroComprobante());
		}
	}

	/**
	 * The two additional-info blocks are checked independently, so either can be copied without
	 * the other.
	 */
	private void copiarAdicionales(Informaciontagetikcalipso tagetik, Informaciondacota dacota,
			ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.InformacionAdicionalTagetikCalipso destinoTagetik,
			ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.InformacionAdicionalDacota destinoDacota) {
		if (!Validaciones.isObjectNull(tagetik)) {
			destinoTagetik.setRazonSocialCliente(tagetik.getRazonSocialCliente());
			destinoTagetik.setTipoCliente(tagetik.getTipoCliente());
			destinoTagetik.setCuit(tagetik.getCuit());
		}
		if (!Validaciones.isObjectNull(dacota)) {
			destinoDacota.setUnidadOperativa(dacota.getUnidadOperativa());
			destinoDacota.setSubTipo(dacota.getSubTipo());
			destinoDacota.setHolding(dacota.getHolding());
		}
	}

	/**
	 * A null currency sends "", meaning no currency filter.
	 */
	private String moneda(MonedaEnum moneda) {
		return moneda == null ? "" : moneda.getSigno2();
	}

	/**
	 * Null sends "". Any other date is formatted as year/month/day with slashes, the format the
	 * service expects.
	 */
	private String fecha(Date fecha) {
		return fecha == null ? "" : Utilidad.formatDateAAAAMMDDconBarra(fecha);
	}

	/**
	 * Uses toString(), so any non-null object is sent as its string form.
	 */
	private String texto(Object valor) {
		return valor == null ? "" : valor.toString();
	}

	/**
	 * Null becomes 0, which the service receives as no value, for example no page size or no last
	 * id.
	 */
	private BigInteger numero(BigInteger valor) {
		return valor == null ? BigInteger.ZERO : valor;
	}

	/**
	 * This overload parses reply dates; blank or dash text gives null instead of an error.
	 */
	private Date fecha(String fecha) throws WebServiceExcepcion {
		if (Validaciones.isNullEmptyOrDash(fecha)) {
			return null;
		}
		try {
			return Utilidad.parseFechaBarraString(fecha);
		} catch (ParseException e) {
			// The ParseException is wrapped so the caller sees a web-service exception, not a
			// parsing one.
			throw new WebServiceExcepcion(MENSAJE + ": Falla en parseo de fechas: " + e);
		}
	}

	/**
	 * A missing paging block still yields an empty ControlPaginado with its counts unset.
	 */
	private ControlPaginado paginado(Listapaginado listaPaginado) {
		ControlPaginado paginado = new ControlPaginado();
		if (!Validaciones.isObjectNull(listaPaginado)) {
			paginado.setCantidadRegistrosTotales(listaPaginado.getCantidadRegistrosTotales());
			paginado.setCantidadRegistrosRetornados(listaPaginado.getCantidadRegistrosRetornados());
		}
		return paginado;
	}

	/**
	 * A missing result block yields an empty ResultadoProcesamiento rather than null.
	 */
	private ResultadoProcesamiento resultado(Listaresultado listaResultado) {
		ResultadoProcesamiento resultado = new ResultadoProcesamiento();
		if (!Validaciones.isObjectNull(listaResultado)) {
			resultado.setResultadoImputacion(listaResultado.getResultadoImputacion());
			resultado.setCodigoError(listaResultado.getCodigoError());
			resultado.setDescripcionError(listaResultado.getDescripcionError());
		}
		return resultado;
	}
}
