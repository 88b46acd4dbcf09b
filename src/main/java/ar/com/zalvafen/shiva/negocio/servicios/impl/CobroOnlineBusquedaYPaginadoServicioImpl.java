/*
 * Runs the debit and credit searches for online collection setup by querying the Calipso web
 * service and the MIC JMS service for the given clients, then merging both answers into one JSON
 * response. A first search builds a fresh paging state and, when a logged user is set, stores that
 * state on the user. Later paging calls receive the state back, move the page and query again.
 * Pages only move one step at a time, so a debit page's starting point is the end marker saved
 * when the adjacent page was fetched. On paging calls, rows whose screen ids already appear in the
 * given id string are dropped from the returned page.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaCreditoEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.agrupador.MicInformacionPaginadoDebito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaCreditoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicCredito;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.soa.mapeos.CobroDebitoMapeadorSOA;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.Cliente;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso.InformacionParaPaginadoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoCreditoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoCredito;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineBusquedaYPaginadoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CreditoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DebitoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroCreditoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDebitoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.DebitosControlPaginacion;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.info.InfoPaginaCalipsoDebito;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.info.InfoPaginaMicDebito;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Busqueda paginada de debitos (Calipso y MIC) y creditos (Calipso y MIC) para la configuracion
 * de un cobro online. Cada pagina de debitos guarda en el paginado el ultimo registro devuelto por
 * cada sistema, que es el punto de inicio de la pagina siguiente; los creditos se consultan todos y
 * se devuelven los de la pagina actual.
 */
public class CobroOnlineBusquedaYPaginadoServicioImpl implements ICobroOnlineBusquedaYPaginadoServicio {

	/**
	 * Each system is asked for this many debit rows per page, so a debit page can hold up to twice
	 * this many rows. It is also the fallback whenever the paging state holds a size of zero or
	 * less.
	 */
	private static final int REGISTROS_POR_PAGINA = 10;
	/**
	 * moverPagina compares these action texts without regard to case. Any other action, including
	 * null, keeps the current page and simply queries it again.
	 */
	private static final String SIGUIENTE = "siguiente";
	private static final String ANTERIOR = "anterior";

	@Autowired
	private IClienteCalipsoServicio clienteCalipsoServicio;
	@Autowired
	private IMicJmsSyncServicio micJmsSyncServicio;
	@Autowired
	private CobroDebitoMapeadorSOA cobroDebitoMapeadorSOA;
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	/**
	 * Starts at page 1 with empty marker maps, so both systems are read from their first record.
	 * The state is kept on the logged user only when one is set, and paginarDebitos needs that
	 * state back.
	 */
	@Override
	public DebitoJsonResponse buscarDebitos(ConfCobroDebitoFiltro filtro) throws NegocioExcepcion {
		DebitosControlPaginacion paginado = new DebitosControlPaginacion();
		paginado.setFiltro(filtro);
		paginado.setCantPorPagina(REGISTROS_POR_PAGINA);
		paginado.setPaginaActual(1);
		paginado.setInfoPaginaCalipso(new HashMap<Integer, InfoPaginaCalipsoDebito>());
		paginado.setInfoPaginaMic(new HashMap<Integer, InfoPaginaMicDebito>());
		DebitoJsonResponse respuesta = consultarPaginaDebitos(paginado, filtro.getIdsClientes());
		if (filtro.getUsuarioLogeado() != null) {
			filtro.getUsuarioLogeado().setDebPaginado(paginado);
		}
		return respuesta;
	}

	/**
	 * Starts the same way as buscarDebitos but needs no marker maps, because credits are always
	 * fetched in full and then sliced by page number.
	 */
	@Override
	public CreditoJsonResponse buscarCreditos(ConfCobroCreditoFiltro filtro) throws NegocioExcepcion {
		CreditosControlPaginacion paginado = new CreditosControlPaginacion();
		paginado.setFiltro(filtro);
		paginado.setCantPorPagina(REGISTROS_POR_PAGINA);
		paginado.setPaginaActual(1);
		CreditoJsonResponse respuesta = consultarCreditos(paginado, filtro.getIdsClientes(), filtro);
		if (filtro.getUsuarioLogeado() != null) {
			filtro.getUsuarioLogeado().setCredPaginado(paginado);
		}
		return respuesta;
	}

	/**
	 * A non-empty idsClientesLegado replaces the filter's clients for this query only. Debits
	 * whose screen id is already in idsDoc are removed after the totals are set, so
	 * cantRegistrosMostrados still counts the removed rows.
	 */
	@Override
	public DebitoJsonResponse paginarDebitos(DebitosControlPaginacion paginado, String idsClientesLegado, String idsDoc, String accion) throws NegocioExcepcion {
		if (paginado == null) {
			throw new NegocioExcepcion("No hay una busqueda de debitos para paginar");
		}
		moverPagina(paginado, accion);
		DebitoJsonResponse respuesta = consultarPaginaDebitos(paginado, Validaciones.isNullOrEmpty(idsClientesLegado) ? paginado.getFiltro().getIdsClientes() : idsClientesLegado);
		quitarSeleccionados(respuesta.getResultado(), idsDoc);
		return respuesta;
	}

	@Override
	public CreditoJsonResponse paginarCreditos(CreditosControlPaginacion paginado, String idsClientesLegado, String idsDoc, String accion) throws NegocioExcepcion {
		if (paginado == null) {
			throw new NegocioExcepcion("No hay una busqueda de creditos para paginar");
		}
		moverPagina(paginado, accion);
		CreditoJsonResponse respuesta = consultarCreditos(paginado, Validaciones.isNullOrEmpty(idsClientesLegado) ? paginado.getFiltro().getIdsClientes() : idsClientesLegado, paginado.getFiltro());
		List<CobroCreditoDto> filtrados = new ArrayList<CobroCreditoDto>();
		for (CobroCreditoDto credito : respuesta.getResultado()) {
			// A credit is kept when there is no id list, when it has no screen id, or when its id
			// is not a whole token of idsDoc. As with debits, the shown count was set before this
			// filter ran.
			if (idsDoc == null || credito.getIdCreditoPantalla() == null || !contieneId(idsDoc, credito.getIdCreditoPantalla())) {
				filtrados.add(credito);
			}
		}
		respuesta.setResultado(filtrados);
		return respuesta;
	}

	private DebitoJsonResponse consultarPaginaDebitos(DebitosControlPaginacion paginado, String idsClientes) throws NegocioExcepcion {
		ConfCobroDebitoFiltro filtro = paginado.getFiltro();
		List<BigInteger> clientes = clientes(idsClientes);
		int pagina = paginado.getPaginaActual();
		List<CobroDebitoDto> debitos = new ArrayList<CobroDebitoDto>();

		EntradaCalipsoDeudaWS entradaCalipso = new EntradaCalipsoDeudaWS();
		for (BigInteger cliente : clientes) {
			Cliente c = new Cliente();
			c.setIdClienteLegado(cliente);
			entradaCalipso.getListaClientes().add(c);
		}
		entradaCalipso.setFechaVencimientoDesde(fecha(filtro.getVencDesde()));
		entradaCalipso.setFechaVencimientoHasta(fecha(filtro.getVencHasta()));
		entradaCalipso.setFechaCotizacion(fecha(filtro.getFechaTipoCambio()));
		// An empty currency means no currency filter.
		entradaCalipso.setMoneda(Validaciones.isNullOrEmpty(filtro.getMoneda()) ? null : MonedaEnum.getEnumByString(filtro.getMoneda()));
		// The agreement number is trimmed and parsed; a non-numeric value makes the BigInteger
		// constructor throw NumberFormatException.
		entradaCalipso.setAcuerdo(Validaciones.isNullOrEmpty(filtro.getAcuerdoFac()) ? null : new BigInteger(filtro.getAcuerdoFac().trim()));
		// Page p starts from the end marker saved for page p - 1. Page 1 finds no key 0, so an
		// empty marker asks Calipso for its first record. The marker is the same instance held in
		// the map, so setting the row count here also changes the stored entry.
		InfoPaginaCalipsoDebito anteriorCalipso = paginado.getInfoPaginaCalipso().get(pagina - 1);
		InformacionParaPaginadoDebito inicioCalipso = anteriorCalipso != null ? anteriorCalipso.getFin() : new InformacionParaPaginadoDebito();
		inicioCalipso.setCantidadDeRegistrosARetornar(BigInteger.valueOf(paginado.getCantPorPagina()));
		entradaCalipso.setInformacionParaPaginado(inicioCalipso);
		SalidaCalipsoDeudaWS salidaCalipso = clienteCalipsoServicio.consultaDebito(entradaCalipso);
		InfoPaginaCalipsoDebito infoCalipso = new InfoPaginaCalipsoDebito();
		infoCalipso.setInicio(inicioCalipso);
		// If Calipso returns no response or no list, the end stays equal to the start, so moving
		// forward asks for this same page again.
		infoCalipso.setFin(inicioCalipso);
		if (salidaCalipso != null && salidaCalipso.getListaDebitos() != null) {
			CalipsoDebito ultimo = null;
			for (CalipsoDebito debito : salidaCalipso.getListaDebitos()) {
				debitos.add((CobroDebitoDto) cobroDebitoMapeadorSOA.map(debito));
				ultimo = debito;
			}
			// The end marker records the client, document id and due date of the last row
			// returned, which is the resume point for the next page. An empty list leaves a blank
			// marker, which is the same as starting from the beginning.
			InformacionParaPaginadoDebito fin = new InformacionParaPaginadoDebito();
			if (ultimo != null) {
				fin.setUltimoIdDocCtasCob(ultimo.getIdDocCtasCob());
				fin.setUltimoClienteDocumento(new BigInteger(ultimo.getIdClienteLegado()));
				fin.setUltimaFechaDocumento(ultimo.getFechaVencimiento());
			}
			infoCalipso.setFin(fin);
			// The Calipso total is updated only when the response carries one; otherwise the value
			// from an earlier call is kept.
			if (salidaCalipso.getControlPaginado() != null && salidaCalipso.getControlPaginado().getCantidadRegistrosTotales() != null) {
				paginado.setTotalCalipso(salidaCalipso.getControlPaginado().getCantidadRegistrosTotales().intValue());
			}
		}
		// Saving under the current page number overwrites any marker from an earlier visit to this
		// page. It is also the entry the next page reads as p - 1.
		paginado.getInfoPaginaCalipso().put(pagina, infoCalipso);

		MicConsultaDeudaEntrada entradaMic = new MicConsultaDeudaEntrada();
		entradaMic.getListaClientes().addAll(clientes);
		// MIC uses the same start/end scheme in its own map, so each system resumes independently
		// of how many rows the other one returned.
		InfoPaginaMicDebito anteriorMic = paginado.getInfoPaginaMic().get(pagina - 1);
		MicInformacionPaginadoDebito inicioMic = anteriorMic != null ? anteriorMic.getFin() : new MicInformacionPaginadoDebito();
		inicioMic.setCantidadRegistrosARetornar(paginado.getCantPorPagina());
		entradaMic.setInformacionPaginado(inicioMic);
		MicConsultaDeudaSalida salidaMic;
		// Any failure of the JMS call is wrapped with its message and cause, so callers only deal
		// with NegocioExcepcion.
		try {
			salidaMic = micJmsSyncServicio.consultarDeuda(entradaMic);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		InfoPaginaMicDebito infoMic = new InfoPaginaMicDebito();
		infoMic.setInicio(inicioMic);
		infoMic.setFin(inicioMic);
		if (salidaMic != null && salidaMic.getListaDebitos() != null) {
			MicDebito ultimo = null;
			for (MicDebito debito : salidaMic.getListaDebitos()) {
				debitos.add((CobroDebitoDto) cobroDebitoMapeadorSOA.map(debito));
				ultimo = debito;
			}
			MicInformacionPaginadoDebito fin = new MicInformacionPaginadoDebito();
			if (ultimo != null) {
				fin.setUltimoClienteFactura(ultimo.getCodigoCliente());
				fin.setUltimaCuentaFactura(ultimo.getCuenta());
				fin.setUltimaFechaFactura(ultimo.getFechaVencimiento());
				// The MIC reference is optional in the marker and is parsed, after trimming, only
				// when present.
				if (!Validaciones.isNullOrEmpty(ultimo.getNumeroReferenciaMic())) {
					fin.setUltimoNumeroReferenciaMIC(new BigInteger(ultimo.getNumeroReferenciaMic().trim()));
				}
			}
			infoMic.setFin(fin);
			if (salidaMic.getControlPaginado() != null && salidaMic.getControlPaginado().getCantidadRegistrosTotales() != null) {
				paginado.setTotalMic(salidaMic.getControlPaginado().getCantidadRegistrosTotales().intValue());
			}
		}
		paginado.getInfoPaginaMic().put(pagina, infoMic);

		// The gestionability flag is computed for each debit only after the rows of both systems
		// are merged.
		for (CobroDebitoDto debito : debitos) {
			debito.setSemaforo(cobroOnlineServicio.determinarGestionabilidadDeDeuda(debito));
		}
		int total = paginado.getTotalCalipso() + paginado.getTotalMic();
		actualizarTotales(paginado, total, debitos.size());
		// Falling back to the default size keeps the division below from using zero.
		int porPagina = paginado.getCantPorPagina() > 0 ? paginado.getCantPorPagina() : REGISTROS_POR_PAGINA;
		// actualizarTotales derived the page count from the combined total; this line replaces it
		// with the larger of each system's own page count, because each page takes up to porPagina
		// rows from each system. For example, with 10 per page, totalCalipso 25 and totalMic 7,
		// the combined 32 gives 4 pages. This line gives max(3, 1) = 3, which is where Calipso
		// runs out, and inhabilitarSig is recomputed to match.
		paginado.setTotalPaginas(Math.max(1, Math.max((paginado.getTotalCalipso() + porPagina - 1) / porPagina, (paginado.getTotalMic() + porPagina - 1) / porPagina)));
		paginado.setInhabilitarSig(paginado.getPaginaActual() >= paginado.getTotalPaginas());
		DebitoJsonResponse respuesta = new DebitoJsonResponse();
		respuesta.setControlPaginacion(paginado);
		respuesta.setResultado(debitos);
		respuesta.setSuccess(true);
		return respuesta;
	}

	/**
	 * Both systems return every credit of the clients within the optional date range, and only the
	 * current page is kept afterwards. The dates are parsed once into the Calipso input and then
	 * copied to MIC; with a null filter both stay unset.
	 */
	private CreditoJsonResponse consultarCreditos(CreditosControlPaginacion paginado, String idsClientes, ConfCobroCreditoFiltro filtro) throws NegocioExcepcion {
		List<BigInteger> clientes = clientes(idsClientes);
		List<CobroCreditoDto> creditos = new ArrayList<CobroCreditoDto>();
		EntradaCalipsoCreditoWS entradaCalipso = new EntradaCalipsoCreditoWS();
		for (BigInteger cliente : clientes) {
			Cliente c = new Cliente();
			c.setIdClienteLegado(cliente);
			entradaCalipso.getListaClientes().add(c);
		}
		if (filtro != null) {
			entradaCalipso.setFechaDesde(fecha(filtro.getFechaDesde()));
			entradaCalipso.setFechaHasta(fecha(filtro.getFechaHasta()));
		}
		SalidaCalipsoCreditoWS salidaCalipso = clienteCalipsoServicio.consultaCredito(entradaCalipso);
		int total = 0;
		if (salidaCalipso != null && salidaCalipso.getListaCreditos() != null) {
			for (CalipsoCredito credito : salidaCalipso.getListaCreditos()) {
				CobroCreditoDto dto = new CobroCreditoDto();
				dto.setSistemaOrigen(SistemaEnum.CALIPSO);
				dto.setIdClienteLegado(credito.getIdClienteLegado());
				dto.setMonedaEnum(credito.getMoneda());
				dto.setMoneda(credito.getMoneda() == null ? null : credito.getMoneda().getSigno2());
				dto.setImpMonOrigen(importe(credito.getImporteMonedaOrigen()));
				dto.setImpPesificado(importe(credito.getImportePesificado()));
				dto.setSaldoMonOrigen(importe(credito.getSaldoMonedaOrigen()));
				dto.setSaldoPesificado(importe(credito.getSaldoPesificado()));
				dto.setFechaEmision(Utilidad.formatDatePicker(credito.getFechaEmision()));
				dto.setFechaValor(dto.getFechaEmision());
				dto.setFechaVenc(Utilidad.formatDatePicker(credito.getFechaVencimiento()));
				dto.setFechaUltimoMov(Utilidad.formatDatePicker(credito.getFechaUltimoMovimiento()));
				dto.setMarcaMigradoDeimos(credito.getMarcaMigradoDeimos());
				// The screen id is the system name and the document id joined by an underscore,
				// and paginarCreditos matches it against idsDoc. A null document id becomes the
				// text null.
				dto.setIdCreditoPantalla(SistemaEnum.CALIPSO.name() + "_" + credito.getIdDocCtasCob());
				dto.setIdDocumentoCuentaCobranza(credito.getIdDocCtasCob() == null ? null : credito.getIdDocCtasCob().longValue());
				if (credito.getIdDocumento() != null && credito.getIdDocumento().getTipoComprobante() != null) {
					dto.setTipoComprobanteEnum(credito.getIdDocumento().getTipoComprobante());
					dto.setClaseComprobante(credito.getIdDocumento().getClaseComprobante());
					dto.setSucursalComprobante(credito.getIdDocumento().getSucursalComprobante());
					dto.setNumeroComprobante(credito.getIdDocumento().getNumeroComprobante());
					// The voucher type's name is looked up as a credit type to find its payment
					// method id; when there is no match the id stays null.
					TipoCreditoEnum tipo = TipoCreditoEnum.getEnumByValor(dto.getTipoComprobanteEnum().name());
					dto.setIdTipoMedioPago(tipo == null ? null : tipo.getIdTipoMedioPago());
				}
				creditos.add(dto);
			}
			// Adds the system's reported total when present, or else the number of rows received.
			// The total can therefore exceed the rows actually held and sliced.
			total += salidaCalipso.getControlPaginado() != null && salidaCalipso.getControlPaginado().getCantidadRegistrosTotales() != null
					? salidaCalipso.getControlPaginado().getCantidadRegistrosTotales().intValue() : salidaCalipso.getListaCreditos().size();
		}
		MicConsultaCreditoEntrada entradaMic = new MicConsultaCreditoEntrada();
		entradaMic.getListaClientes().addAll(clientes);
		entradaMic.setFechaDesde(entradaCalipso.getFechaDesde());
		entradaMic.setFechaHasta(entradaCalipso.getFechaHasta());
		MicConsultaCreditoSalida salidaMic;
		try {
			salidaMic = micJmsSyncServicio.consultarCredito(entradaMic);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		if (salidaMic != null && salidaMic.getListaCreditos() != null) {
			for (MicCredito credito : salidaMic.getListaCreditos()) {
				CobroCreditoDto dto = new CobroCreditoDto();
				dto.setSistemaOrigen(SistemaEnum.MIC);
				dto.setIdClienteLegado(credito.getCodigoCliente() == null ? null : credito.getCodigoCliente().toString());
				dto.setCuenta(credito.getCuenta() == null ? null : credito.getCuenta().toString());
				dto.setTipoCredito(credito.getTipoCredito() == null ? null : credito.getTipoCredito().name());
				dto.setIdTipoMedioPago(credito.getTipoCredito() == null ? null : credito.getTipoCredito().getIdTipoMedioPago());
				dto.setFechaAltaCredito(Utilidad.formatDatePicker(credito.getInformacionGeneral().getFechaAlta()));
				dto.setFechaValor(dto.getFechaAltaCredito());
				Integer tipoRemanente = credito.getInformacionRemanente() == null ? null : credito.getInformacionRemanente().getCodigoTipoRemanente();
				dto.setCodigoTipoRemanente(tipoRemanente == null ? null : tipoRemanente.longValue());
				// MIC screen ids join client, account and credit type, so two credits sharing all
				// three get the same id. Null parts appear as the text null.
				dto.setIdCreditoPantalla(SistemaEnum.MIC.name() + "_" + dto.getIdClienteLegado() + "_" + dto.getCuenta() + "_" + dto.getTipoCredito());
				creditos.add(dto);
			}
			total += salidaMic.getControlPaginado() != null && salidaMic.getControlPaginado().getCantidadRegistrosTotales() != null
					? salidaMic.getControlPaginado().getCantidadRegistrosTotales().intValue() : salidaMic.getListaCreditos().size();
		}
		int porPagina = paginado.getCantPorPagina() > 0 ? paginado.getCantPorPagina() : REGISTROS_POR_PAGINA;
		// Slices the merged list, with Calipso rows first. With 23 credits at 10 per page, page 3
		// gives desde 20 and rows 20 to 22. Page 5 clamps desde to 23 and yields an empty page.
		// The copy detaches the page from the full list.
		int desde = Math.min((paginado.getPaginaActual() - 1) * porPagina, creditos.size());
		creditos = new ArrayList<CobroCreditoDto>(creditos.subList(desde, Math.min(desde + porPagina, creditos.size())));
		for (CobroCreditoDto credito : creditos) {
			// The flag is computed only for the credits on this page.
			credito.setSemaforo(cobroOnlineServicio.determinarGestionabilidadDeCredito(credito));
		}
		actualizarTotales(paginado, total, creditos.size());
		CreditoJsonResponse respuesta = new CreditoJsonResponse();
		respuesta.setControlPaginacion(paginado);
		respuesta.setResultado(creditos);
		respuesta.setSuccess(true);
		return respuesta;
	}

	/**
	 * Steps forward only while below totalPaginas and back only while above 1, so the page stays
	 * within 1..totalPaginas as last computed. Calling equalsIgnoreCase on the constant accepts a
	 * null action.
	 */
	private void moverPagina(ar.com.zalvafen.shiva.presentacion.bean.paginacion.ControlPaginacion paginado, String accion) {
		if (SIGUIENTE.equalsIgnoreCase(accion) && paginado.getPaginaActual() < paginado.getTotalPaginas()) {
			paginado.setPaginaActual(paginado.getPaginaActual() + 1);
		} else if (ANTERIOR.equalsIgnoreCase(accion) && paginado.getPaginaActual() > 1) {
			paginado.setPaginaActual(paginado.getPaginaActual() - 1);
		}
	}

	/**
	 * The page count is the ceiling of total over page size, with a minimum of 1; for example, 32
	 * rows at 10 per page give (32 + 9) / 10 = 4. Both enable flags follow from the current page.
	 */
	private void actualizarTotales(ar.com.zalvafen.shiva.presentacion.bean.paginacion.ControlPaginacion paginado, int total, int mostrados) {
		paginado.setTotalRegistros(total);
		paginado.setCantRegistrosMostrados(mostrados);
		int porPagina = paginado.getCantPorPagina() > 0 ? paginado.getCantPorPagina() : REGISTROS_POR_PAGINA;
		paginado.setTotalPaginas(Math.max(1, (total + porPagina - 1) / porPagina));
		paginado.setInhabilitarAnt(paginado.getPaginaActual() <= 1);
		paginado.setInhabilitarSig(paginado.getPaginaActual() >= paginado.getTotalPaginas());
	}

	/**
	 * Matches are collected first and removed after the loop, because removing from the list
	 * inside a for-each loop over it would throw. A null or empty idsDoc leaves the list
	 * unchanged.
	 */
	private void quitarSeleccionados(List<CobroDebitoDto> debitos, String idsDoc) {
		if (Validaciones.isNullOrEmpty(idsDoc)) {
			return;
		}
		List<CobroDebitoDto> seleccionados = new ArrayList<CobroDebitoDto>();
		for (CobroDebitoDto debito : debitos) {
			if (debito.getIdDebitoPantalla() != null && contieneId(idsDoc, debito.getIdDebitoPantalla())) {
				seleccionados.add(debito);
			}
		}
		debitos.removeAll(seleccionados);
	}

	/**
	 * Tells whether id appears in idsDoc as a whole token, bounded either by the string's ends or
	 * by a character that is not a letter, digit or underscore. With idsDoc
	 * "CALIPSO_12,CALIPSO_123" and id "CALIPSO_1", both occurrences are followed by a digit, so
	 * the search resumes from desde + 1 each time and returns false. "CALIPSO_12" matches at 0
	 * because a comma follows it.
	 */
	private static boolean contieneId(String idsDoc, String id) {
		int desde = idsDoc.indexOf(id);
		while (desde >= 0) {
			int hasta = desde + id.length();
			boolean inicioOk = desde == 0 || !(Character.isLetterOrDigit(idsDoc.charAt(desde - 1)) || idsDoc.charAt(desde - 1) == '_');
			boolean finOk = hasta == idsDoc.length() || !(Character.isLetterOrDigit(idsDoc.charAt(hasta)) || idsDoc.charAt(hasta) == '_');
			if (inicioOk && finOk) {
				return true;
			}
			desde = idsDoc.indexOf(id, desde + 1);
		}
		return false;
	}

	/**
	 * Splits on runs of commas, semicolons or whitespace. A leading separator yields an empty
	 * first token, which the trim check skips, so " 101, 202;303" gives clients 101, 202 and 303.
	 * A non-numeric token makes the BigInteger constructor throw NumberFormatException, and
	 * finding no clients raises NegocioExcepcion.
	 */
	private List<BigInteger> clientes(String idsClientes) throws NegocioExcepcion {
		List<BigInteger> clientes = new ArrayList<BigInteger>();
		if (!Validaciones.isNullOrEmpty(idsClientes)) {
			for (String id : idsClientes.split("[,;\\s]+")) {
				if (!id.trim().isEmpty()) {
					clientes.add(new BigInteger(id.trim()));
				}
			}
		}
		if (clientes.isEmpty()) {
			throw new NegocioExcepcion("Debe indicar al menos un cliente");
		}
		return clientes;
	}

	/**
	 * Null, blank or dash input means no date. A parse failure also returns null, so an unreadable
	 * date drops that filter bound instead of failing the search.
	 */
	private static java.util.Date fecha(String texto) {
		if (Validaciones.isNullEmptyOrDash(texto)) {
			return null;
		}
		try {
			return Utilidad.parseDatePickerString(texto);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null amount stays null instead of being formatted.
	 */
	private static String importe(java.math.BigDecimal valor) {
		return valor == null ? null : Utilidad.formatCurrency(valor, false, true);
	}
}
