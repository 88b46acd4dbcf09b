/*
 * Groups clients by CUIT, builds the SAP supplier and open-item queries from them, and turns the
 * SAP answers into CAP document rows for a screen. Clients enter through addListaClientes, and
 * their distinct CUITs feed the supplier query. The supplier answer stores codes and block data in
 * the shared map, which the item query and mapearPartida then read. The item answer is filtered,
 * mapped into listaDosCap and listaVinculados, and summed per SAP document in three accumulators.
 * calcularRenglones and the setValoresVisuales methods later regroup and format rows for display.
 * filtro and proveedorCapServicio must be set, and the supplier answer handled, before items are
 * processed.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDocSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRenglonSapEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaProveedoresWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Proveedor;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.PartidaDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDocCapFiltro;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * One instance carries a single query round trip: its map, lists and accumulators are never
 * cleared by its own methods, so reusing it mixes results.
 */
public class BuilderConsultaSap {

	/**
	 * Keyed by CUIT, with one entry per distinct CUIT. Each entry gathers every client with that
	 * CUIT and later receives that CUIT's supplier code and block data.
	 */
	private Map<String, ClienteProveedorSapVo> map = new HashMap<String, ClienteProveedorSapVo>();

	/**
	 * Starts at -1, which matches none of the constants below. The supplier answer sets it to
	 * PROVEEDORES or PROVEEDORES_NO_ENCONTRADOS, and an empty item answer sets it to
	 * PARTIDAS_NO_ENCONTRADOS.
	 */
	private int estado = -1;

	/**
	 * Replaced wholesale by the list carried in the supplier answer.
	 */
	private List<String> listaErroresCuitNoEncontrados = new ArrayList<String>();

	private ResultadoInvocacion resultadoProveedor;

	/**
	 * Unlinked items that passed the filter and whose payment block is not PESOS.
	 */
	private List<DocumentoCapDto> listaDosCap = new ArrayList<DocumentoCapDto>();

	/**
	 * Linked items whose parent document is itself listed, plus linked items whose parent is
	 * absent from the answer (orphans).
	 */
	List<DocumentoCapDto> listaVinculados = new ArrayList<DocumentoCapDto>();

	private ConfCobroDocCapFiltro filtro;

	/**
	 * All three are keyed by SAP document number: the origin-currency amount of PESOS-blocked
	 * items, and the origin amount and peso amount (impDocPES) of every other item.
	 */
	private Acumulador<String> acumuladorCapPesos = new Acumulador<String>();
	private Acumulador<String> acumuladorCapEmiNoPesos = new Acumulador<String>();
	private Acumulador<String> acumuladorCapCobroNoPesos = new Acumulador<String>();
	
	/**
	 * Decides from a supplier block code whether the supplier is disabled. mapearPartida calls it,
	 * so it must be set before any item is mapped.
	 */
	private IProveedorCapServicio proveedorCapServicio;

	public static final int INICIAL = 0;
	public static final int PROVEEDORES = 1;
	public static final int PROVEEDORES_NO_ENCONTRADOS = 2;
	public static final int PARTIDAS_NO_ENCONTRADOS = 3;
	public static final int TESTS = 5;

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public List<String> getListaErroresCuitNoEncontrados() {
		return this.listaErroresCuitNoEncontrados;
	}

	public void setListaErroresCuitNoEncontrados(
			List<String> listaErroresCuitNoEncontrados) {
		this.listaErroresCuitNoEncontrados = listaErroresCuitNoEncontrados;
	}

	public ResultadoInvocacion getResultadoProveedor() {
		return this.resultadoProveedor;
	}

	public void setResultadoProveedor(ResultadoInvocacion resultadoProveedor) {
		this.resultadoProveedor = resultadoProveedor;
	}

	public ConfCobroDocCapFiltro getFiltro() {
		return filtro;
	}

	public void setFiltro(ConfCobroDocCapFiltro filtro) {
		this.filtro = filtro;
	}

	public List<DocumentoCapDto> getListaDosCap() {
		return this.listaDosCap;
	}

	public void setListaDosCap(List<DocumentoCapDto> listaDosCap) {
		this.listaDosCap = listaDosCap;
	}

	/**
	 * Clients whose CUIT is null, empty or a dash are only logged and skipped. A CUIT seen again
	 * is merged into the existing entry, so two clients sharing CUIT X give one entry holding
	 * both.
	 */
	public void addListaClientes(List<ClienteDto> clientes) {
		ClienteProveedorSapVo clienteProveedorSapVo;
		for (ClienteDto cliente : clientes) {
			if (Validaciones.isNullEmptyOrDash(cliente.getCuit())) {
				Traza.advertencia(
						this.getClass(),
						"El cliente "
								+ cliente.getIdClienteLegado()
								+ " no posee cuit.");
			} else {
				if (!map.containsKey(cliente.getCuit())) {
					map.put(cliente.getCuit(), new ClienteProveedorSapVo(
							cliente.getCuit(), cliente));
				} else {
					clienteProveedorSapVo = map.get(cliente.getCuit());
					clienteProveedorSapVo.addCliente(cliente);
				}
			}
		}

	}

	/**
	 * Returns null when no client had a usable CUIT, so callers must check. Otherwise the query
	 * lists each distinct CUIT once, because it copies the map's key set.
	 */
	public EntradaSapConsultaProveedoresWS creearConsultaProveedores() {
		if (this.map.size() == 0) {
			return null;
		}

		EntradaSapConsultaProveedoresWS entradaSapConsultaProveedores = new EntradaSapConsultaProveedoresWS();
		entradaSapConsultaProveedores.getListaCuits().addAll(this.map.keySet());

		return entradaSapConsultaProveedores;
	}

	/**
	 * With an empty supplier list the map is left untouched. Otherwise every returned CUIT must
	 * already be a map key, because the map.get result is used directly.
	 */
	public void setearSalidaConsultaProveedores(
			SalidaSapConsultaProveedoresWS salidaSapConsultaProveedores) {
		if (salidaSapConsultaProveedores.getListaProveedores().isEmpty()) {
			this.estado = PROVEEDORES_NO_ENCONTRADOS;
		} else {
			for (Proveedor proveedor : salidaSapConsultaProveedores
					.getListaProveedores()) {
				ClienteProveedorSapVo provVo = this.map.get(proveedor.getCuit());
				provVo.setCodigoBloqueoProveedor(proveedor.getIdBloqueo());
				provVo.setDescripcionBloqueoProveedor(proveedor
						.getDescripcionBloqueo());
				provVo.setCodigoProveedor(proveedor.getIdProveedor());
			}

			this.estado = PROVEEDORES;
		}
		// The error list and invocation result are stored whether or not suppliers were found.
		this.listaErroresCuitNoEncontrados = salidaSapConsultaProveedores
				.getListaErroresCuitNoEncontrados();
		this.resultadoProveedor = salidaSapConsultaProveedores
				.getResultadoInvocacion();

	}

	/**
	 * Scans every entry linearly and returns the first whose supplier code equals idProveedor.
	 * Returns null when idProveedor is null or nothing matches.
	 */
	private ClienteProveedorSapVo obtenerIdCliente(String idProveedor) {
		Iterator<ClienteProveedorSapVo> iterator = this.map.values().iterator();

		while (iterator.hasNext()) {
			ClienteProveedorSapVo vo = iterator.next();
			if (idProveedor != null && idProveedor.equals(vo.getCodigoProveedor())) {
				return vo;
			}
		}
		return null;
	}

	/**
	 * Works in two passes. The first maps unlinked items and records their reference ids. The
	 * second keeps linked items depending on whether their parent document was seen. Per-document
	 * totals are then copied onto every kept row.
	 */
	public void setearSalidaSapConsultaPartidasWS(
			SalidaSapConsultaPartidasWS salidaSapConsultaPartidasWS)
			throws NegocioExcepcion {
		try {
			// An empty answer only sets estado. The totals loops below still run over whatever the
			// lists already hold.
			if (salidaSapConsultaPartidasWS.getListaPartidas().isEmpty()) {
				this.estado = PARTIDAS_NO_ENCONTRADOS;
			} else {
				// The filter's legal number is normalized once here, before any validarNumeroLegal
				// comparison.
				filtro.convertirNumeroLegalSap();
				// claves holds the reference id of every unlinked item, filtered or not.
				// clavesFiltradas holds only those that passed the filter and are not
				// PESOS-blocked.
				Set<String> claves = new TreeSet<String>();
				Set<String> clavesFiltradas = new TreeSet<String>();
				List<Partida> listaVinculadosPartida = new ArrayList<Partida>();
				Date fechaDesde = null;
				Date fechaHasta = null;
				PartidaDto partidaDto;
				

				// Each date bound is parsed once from the filter. A bad date string surfaces as
				// NegocioExcepcion through the catch below.
				if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
					fechaDesde = Utilidad.parseDatePickerString(filtro
							.getFechaDesde());
				}
				if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
					fechaHasta = Utilidad.parseDatePickerString(filtro
							.getFechaHasta());
				}

				for (Partida partida : salidaSapConsultaPartidasWS
						.getListaPartidas()) {
					// A new DTO is created for every item, even those that end up discarded.
					partidaDto = new DocumentoCapDto();
					
					// No linked document number, so this item is a document in its own right.
					// mapearPartida will type it CAP.
					if (Validaciones.isNullOrEmpty(partida
							.getNumeroDocSAPVinculado())) {
						if (filtrarDocumentos(partida, fechaDesde, fechaHasta)) {
							mapearPartida(partidaDto, partida);
							((DocumentoCapDto)partidaDto).setHuerfano(SiNoEnum.NO);
														
							
							// PESOS-blocked items only add to the PESOS total and are not listed
							// as rows.
							if (EstadoBloqueoSapEnum.PESOS
									.equals(partidaDto.getBloqueoPago())) {
								acumuladorCapPesos.aAcumular(partidaDto.getNroDocumentoSap(),partidaDto.getImporteDocMonedaDoc());	
								
							} else {
								acumuladorCapEmiNoPesos.aAcumular(partidaDto.getNroDocumentoSap(),partidaDto.getImporteDocMonedaDoc());
								acumuladorCapCobroNoPesos.aAcumular(partidaDto.getNroDocumentoSap(),partidaDto.getImpDocPES());
								listaDosCap.add((DocumentoCapDto) partidaDto);
								// The second pass compares this id with crearIdReferenciaVincula,
								// so both must produce the same text for the same document.
								clavesFiltradas.add(((DocumentoCapDto) partidaDto).contruirIdReferencia());
							}
						}
						// Added whether or not the item passed the filter. A link to a
						// filtered-out parent is then recognized and dropped, instead of being
						// shown as an orphan.
						claves.add(crearIdReferencia(partida));

					} else if(!TipoDocumentoCapEnum.K$.toString().equals(partida.getClaseDocSAP())) {
						listaVinculadosPartida.add(partida);
					}
				}
				
				
				if (!listaVinculadosPartida.isEmpty()) {
					DocumentoCapDto dto;
					for (Partida partida : listaVinculadosPartida) {
						// The parent is in the answer. The row is kept only if the parent is
						// itself listed, so a parent that was filtered out or PESOS-blocked
						// silently drops its linked items.
						if (claves.contains(crearIdReferenciaVincula(partida))) {
							if (clavesFiltradas
									.contains(crearIdReferenciaVincula(partida))) {
								dto = new DocumentoCapDto();
								// Before setHuerfano runs the flag is unset, so mapearPartida
								// types this row REF because it has a linked number.
								mapearPartida(dto, partida);
								dto.setHuerfano(SiNoEnum.NO);

								if (EstadoBloqueoSapEnum.PESOS.equals(dto
										.getBloqueoPago())) {
									acumuladorCapPesos.aAcumular(dto.getNroDocumentoSap(),dto.getImporteDocMonedaDoc());
								} else {
									listaVinculados.add(dto);
									acumuladorCapEmiNoPesos.aAcumular(dto.getNroDocumentoSap(),dto.getImporteDocMonedaDoc());
									acumuladorCapCobroNoPesos.aAcumular(dto.getNroDocumentoSap(),dto.getImpDocPES());
								}
							}

						} else {
							if (filtrarDocumentos(partida, fechaDesde,
									fechaHasta)) {
								dto = new DocumentoCapDto();
								mapearPartida(dto, partida);
								dto.setHuerfano(SiNoEnum.SI);
								dto.setTipoRenglon(TipoRenglonSapEnum.CAP);
								listaVinculados.add(dto);
							}
						}

					}
				}
			}
			// Runs after both passes so that every item of a document has been counted. Every row
			// of the same SAP document number receives the same three totals.
			for(DocumentoCapDto dto : listaDosCap){
				dto.setImporteTotalMonedaOrigenDocumentosBloqueoPesos(acumuladorCapPesos.getAcumulado(dto.getNroDocumentoSap()));
				dto.setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(acumuladorCapEmiNoPesos.getAcumulado(dto.getNroDocumentoSap()));
				dto.setSaldoPesificadoCobroDocumentosBloqueoNoPesos(acumuladorCapCobroNoPesos.getAcumulado(dto.getNroDocumentoSap()));
			}
			
			for(DocumentoCapDto dto : listaVinculados){
				dto.setImporteTotalMonedaOrigenDocumentosBloqueoPesos(acumuladorCapPesos.getAcumulado(dto.getNroDocumentoSap()));
				dto.setSaldoPesificadoEmisionDocumentosBloqueoNoPesos(acumuladorCapEmiNoPesos.getAcumulado(dto.getNroDocumentoSap()));
				dto.setSaldoPesificadoCobroDocumentosBloqueoNoPesos(acumuladorCapCobroNoPesos.getAcumulado(dto.getNroDocumentoSap()));
			}

		} catch (ParseException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds sociedad-number-fiscal year-position for the linked document. The position goes
	 * through Integer.parseInt, so "003" becomes 3; society A, number 500, year Y, position "003"
	 * gives "A-500-Y-3". A non-numeric position throws NumberFormatException, which escapes the
	 * ParseException catch.
	 */
	private String crearIdReferenciaVincula(Partida partida) {
		StringBuilder sb = new StringBuilder();
		sb.append(partida.getIdSociedad());
		sb.append("-");
		sb.append(partida.getNumeroDocSAPVinculado());
		sb.append("-");
		sb.append(partida.getEjercicioFiscalDocSAPVinculado());
		sb.append("-");
		sb.append(Integer.parseInt(partida.getPosicionDocSAPVinculado()));
		return sb.toString();
	}

	/**
	 * Same layout as crearIdReferenciaVincula, but built from the item's own document fields, so a
	 * parent and its link produce equal ids.
	 */
	private String crearIdReferencia(Partida partida) {
		StringBuilder sb = new StringBuilder();
		sb.append(partida.getIdSociedad());
		sb.append("-");
		sb.append(partida.getNumeroDocSAP());
		sb.append("-");
		sb.append(partida.getEjercicioFiscalDocSAP());
		sb.append("-");
		sb.append(Integer.parseInt(partida.getPosicionDocSAP()));

		return sb.toString();
	}

	/**
	 * Applies the checks in a fixed order, each one required for the next: type, currency, legal
	 * number, document id, from-date and to-date. A criterion left empty in the filter passes, so
	 * the result is the AND of the criteria that are set.
	 */
	private boolean filtrarDocumentos(Partida partida, Date fechaDesde,
			Date fechaHasta) {
		boolean moneda = false;
		boolean numeroLegal = false;
		boolean idDocCap = false;
		boolean fDesde = false;
		boolean tipoComprobante = false;
		boolean salida = false;

		// With a type chosen in the filter, only that type matches. With none, the item's class
		// must match the code of any known CAP type.
		if (!Validaciones.isObjectNull(filtro.getTipoComprobanteSap())) {
			if (validarTipoComprobante(partida, false)) {
				tipoComprobante = true;
			}

		} else {
			if (validarTipoComprobante(partida, true)) {
				tipoComprobante = true;
			}
		}

		if (tipoComprobante
				&& ((!Validaciones.isNullOrEmpty(filtro.getMoneda()) && validarMoneda(partida)) || Validaciones
						.isNullOrEmpty(filtro.getMoneda()))) {
			moneda = true;
		}

		if (tipoComprobante
				&& moneda
				&& ((!Validaciones.isNullOrEmpty(filtro.getNumeroLegal()) && validarNumeroLegal(partida)) || Validaciones
						.isNullOrEmpty(filtro.getNumeroLegal()))) {
			numeroLegal = true;
		}

		if (tipoComprobante
				&& moneda
				&& numeroLegal
				&& ((!Validaciones.isNullOrEmpty(filtro.getIdDocCap()) && validarIdDocCap(partida)) || Validaciones
						.isNullOrEmpty(filtro.getIdDocCap()))) {
			idDocCap = true;
		}

		if (tipoComprobante
				&& moneda
				&& numeroLegal
				&& idDocCap
				&& ((!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && validarFechaDesde(
						partida, fechaDesde)) || Validaciones
						.isNullOrEmpty(filtro.getFechaDesde()))) {
			fDesde = true;
		}

		if (tipoComprobante
				&& moneda
				&& numeroLegal
				&& idDocCap
				&& fDesde
				&& ((!Validaciones.isNullOrEmpty(filtro.getFechaHasta()) && validarFechaHasta(
						partida, fechaHasta)) || Validaciones
						.isNullOrEmpty(filtro.getFechaHasta()))) {
			salida = true;
		}

		return salida;
	}

	/**
	 * The two branches compare different enum views. The empty-filter branch uses each type's
	 * getCodigo, while the chosen-type branch uses the filter value's name().
	 */
	private boolean validarTipoComprobante(Partida partida, boolean filtroVacio) {
		if (filtroVacio) {
			for (TipoDocumentoCapEnum tipoDoc : TipoDocumentoCapEnum.getEnums()) {
				if (tipoDoc.getCodigo().equals(partida.getClaseDocSAP())) {
					return true;
				}
			}
			return false;
		} else {
			if (filtro.getTipoComprobanteSap().name()
					.equals(partida.getClaseDocSAP())) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Exact, case-sensitive string match. An item with a null currency fails.
	 */
	private boolean validarMoneda(Partida partida) {
		if (filtro.getMoneda().equals(partida.getMonedaDocProveedor())) {
			return true;
		}
		return false;
	}

	private boolean validarNumeroLegal(Partida partida) {
		if (filtro.getNumeroLegal().equals(partida.getNumeroLegalDocProveedor())) {
			return true;
		}
		return false;
	}

	/**
	 * The document-id filter is compared with the item's own SAP document number, not with a
	 * linked one.
	 */
	private boolean validarIdDocCap(Partida partida) {
		if (filtro.getIdDocCap().equals(partida.getNumeroDocSAP())) {
			return true;
		}
		return false;
	}

	/**
	 * Inclusive: an emission date equal to the bound passes. It is only called when the filter
	 * string was non-empty, so fechaDesde has already been parsed.
	 */
	private boolean validarFechaDesde(Partida partida, Date fechaDesde) {
		if (fechaDesde.compareTo(partida.getFechaEmision()) <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Inclusive upper bound, mirroring validarFechaDesde.
	 */
	private boolean validarFechaHasta(Partida partida, Date fechaHasta) {
		if (fechaHasta.compareTo(partida.getFechaEmision()) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Copies SAP item fields into the DTO, parsing numbers only when present. The DTO must
	 * actually be a DocumentoCapDto, because it is cast further down. The supplier answer must
	 * have been processed, since the client is looked up by supplier code.
	 */
	public void mapearPartida(PartidaDto partidaDto, Partida partida) {
		partidaDto.setCodigoSociedad(partida.getIdSociedad());
		partidaDto.setIdNumeroProveedor(partida.getIdProveedor());
		partidaDto.setAsignacion(partida.getAsignacion());
		// Fiscal year is set only when numeric. Position is set when not null, empty or a dash.
		// Fiscal month is checked only for null before parsing.
		if (Validaciones.isNumeric(partida.getEjercicioFiscalDocSAP())) {
			partidaDto.setEjercicioFiscalDocSAP(Integer.parseInt(partida
					.getEjercicioFiscalDocSAP()));
		}
		partidaDto.setNroDocumentoSap(partida.getNumeroDocSAP());
		if (!Validaciones.isNullEmptyOrDash(partida.getPosicionDocSAP())) {
			partidaDto.setPosicionDocSAP(Integer.parseInt(partida
					.getPosicionDocSAP()));
		}
		
		partidaDto.setFechaContableDocSAP(partida.getFechaContableDocSAP());
		partidaDto.setFechaDocProveedor(partida.getFechaEmision());
		partidaDto.setFechaRegistroSAP(partida.getFechaRegistroSAP());
		if (!Validaciones.isNullEmptyOrDash(partida.getMonedaDocProveedor())) {
			partidaDto.setMonedaDocProveedor(MonedaEnum
					.getEnumBySigla(partida.getMonedaDocProveedor()));
		}
		if (!Validaciones.isNullEmptyOrDash(partida.getMonedaLocal())) {
			partidaDto.setMonedaLocal(MonedaEnum.getEnumBySigla(partida
					.getMonedaLocal()));
		}
		partidaDto
				.setTipoCambioRegistradoSAP(partida.getTipoCambioAFechaEmision());
		partidaDto.setNumeroLegalDocProveedor(partida.getNumeroLegalDocProveedor());
		partidaDto.setClaseDocSAP(TipoDocumentoCapEnum.getEnumByCodigo(partida
				.getClaseDocSAP()));
		if (!Validaciones.isObjectNull(partida.getMesFiscalDocSAP())) {
			partidaDto.setMesFiscalDocSap(Integer.parseInt(partida
					.getMesFiscalDocSAP()));
		}
		partidaDto.setClaveContabilizacionSAP(partida
				.getClaveContabilizacionSAP());
		partidaDto.setIndicador(partida.getIndicador());
		partidaDto.setDivision(partida.getDivision());
		partidaDto.setImporteDoc(partida.getImporteRenglonPesosAFechaEmision());
		partidaDto
				.setImporteDocMonedaDoc(partida.getImporteRenglonMonedaOrigenAFechaEmision());
		partidaDto.setTextoPosicion(partida.getTextoPosicion());
		partidaDto.setFechaBase(partida.getFechaBase());
		partidaDto.setCondPago(partida.getCondPago());
		partidaDto.setViaPago(partida.getViaPago());
		// A single space counts as no block and maps to BLANCO, like null, empty or a dash.
		if (!Validaciones.isNullEmptyOrDash(partida.getBloqueoPago())
				&& !" ".equals(partida.getBloqueoPago())) {
			partidaDto.setBloqueoPago(EstadoBloqueoSapEnum
					.getEnumByCodigo(partida.getBloqueoPago()));
		} else {
			partidaDto.setBloqueoPago(EstadoBloqueoSapEnum.BLANCO);
		}
		partidaDto.setDescripcionBloqueo(partida.getDescripcionBloqueo());
		partidaDto.setNumeroDocSAPVinculado(partida.getNumeroDocSAPVinculado());
		if (!Validaciones.isObjectNull(partida.getEjercicioFiscalDocSAPVinculado())) {
			partidaDto.setEjercicioFiscalDocSAPVinculado(Integer
					.parseInt(partida.getEjercicioFiscalDocSAPVinculado()));
		}
		if (!Validaciones.isNullEmptyOrDash(partida
				.getPosicionDocSAPVinculado())) {
			partidaDto.setPosicionDocSAPVinculado(Integer.parseInt(partida
					.getPosicionDocSAPVinculado()));
		}
		partidaDto.setClaveRef(partida.getClaveRef());
		partidaDto.setClaveRef2(partida.getClaveRef2());
		partidaDto.setFechaTipoCambio(partida.getFechaTipoCambio());
		partidaDto.setTipoCambioAFechaTipoCambio(partida
				.getTipoCambioAFechaTipoCambio());
		
		// Same blank handling for document state: a single space maps to BLANCO.
		if (!Validaciones.isNullEmptyOrDash(partida.getEstadoDocSAP())
				&& !" ".equals(partida.getEstadoDocSAP())) {
			partidaDto.setEstadoDocSAP(EstadoDocSapEnum.getEnumByCodigo(partida.getEstadoDocSAP()));
		} else {
			partidaDto.setEstadoDocSAP(EstadoDocSapEnum.BLANCO);
		}
		
		partidaDto.setImpDocPES(partida.getImporteRenglonPesosAFechaShiva());
		partidaDto.setImpDocUSD(partida.getImporteRenglonMonedaDolarAFechaShiva());
		partidaDto.setImpTotalDocMonedaDoc(partida.getImporteTotalDocumentoMonedaOrigenAFechaEmision());
		partidaDto.setImpTotalDocMonedaLocal(partida.getImporteTotalDocumentoPesosAFechaEmision());
		partidaDto.setImpTotalDocPES(partida.getImporteTotalDocumentoPesosAFechaShiva());
		partidaDto.setImpTotalDocUSD(partida.getImporteTotalDocumentoMonedaDolarAFechaShiva());
		partidaDto.setImporteRenglonMonedaDolarAFechaEmision(partida.getImporteRenglonMonedaDolarAFechaEmision());
		
		/*
		 * MAPEO completo.
		 * Seteo manual del REFERENCIA
		 */

		ClienteProveedorSapVo cliente = this.obtenerIdCliente(partidaDto
				.getIdNumeroProveedor());

		DocumentoCapDto docCap = (DocumentoCapDto) partidaDto;
		docCap = esProveedorInhabilitado(docCap, cliente);
		
		
		// With several clients under one CUIT, the legacy id comes from the first one added to the
		// entry.
		docCap.setIdClienteLegado(Long.parseLong(cliente.getClienteLegado()
				.get(0).getIdClienteLegado()));
		
		// The amount currency is tried as a sign first, then by enum name when no sign matches.
		if (!Validaciones.isObjectNull(filtro.getMonedaImporte())) {

			if (!Validaciones.isObjectNull(MonedaEnum
					.getEnumBySigno2(filtro.getMonedaImporte()))) {
				docCap.setMonedaImporte(MonedaEnum
						.getEnumBySigno2(filtro.getMonedaImporte()));

			} else {
				docCap.setMonedaImporte(MonedaEnum.getEnumByName(filtro
						.getMonedaImporte()));

			}

		}
		
		// A linked row is REF unless already flagged orphan. Otherwise it is CAP and also gets its
		// document total formatted with two decimals.
		if (!Validaciones.isNullEmptyOrDash(partidaDto
				.getNumeroDocSAPVinculado()) && !SiNoEnum.SI.equals(docCap.getHuerfano())) {
			docCap.setTipoRenglon(TipoRenglonSapEnum.REF);
		} else {
			docCap.setTipoRenglon(TipoRenglonSapEnum.CAP);
			docCap.setImporteMonedaOrigen(Utilidad.formatCurrency(partida.getImporteTotalDocumentoMonedaOrigenAFechaEmision(),false, false, 2));
		}
		
		docCap.setSistemaOrigen(SistemaEnum.SAP);
		docCap.setSinDifDeCambio(false);
		// The reference id is built last, after the fields it may read have been set.
		docCap.setIdDocumentoCapReferencia(docCap.contruirIdReferencia());
	}

	/**
	 * A disabled supplier is marked SI and carries its block code. Otherwise the row is marked NO
	 * with a single space as the code.
	 */
	private DocumentoCapDto esProveedorInhabilitado(DocumentoCapDto docCap,ClienteProveedorSapVo cliente) {
		boolean proveedorInhabilitado = proveedorCapServicio.esProveedorInhabilitado(cliente.getCodigoBloqueoProveedor());

		if(!proveedorInhabilitado){
			docCap.setProveedorInhabilitado(SiNoEnum.NO);
			docCap.setProveedorInhabilitadoCodigo(" ");
		} else {
			docCap.setProveedorInhabilitado(SiNoEnum.SI);
			docCap.setProveedorInhabilitadoCodigo(cliente.getCodigoBloqueoProveedor());
		}
		return docCap;
	}

	/**
	 * Lists only suppliers that received a code, so it must run after
	 * setearSalidaConsultaProveedores. The supplier list can end up empty.
	 */
	public EntradaSapConsultaPartidasWS creearConsultaPartidasWS()
			throws NegocioExcepcion {
		EntradaSapConsultaPartidasWS entradaSapConsultaPartidasWS = new EntradaSapConsultaPartidasWS();
		for (ClienteProveedorSapVo vo : map.values()) {

			if (!Validaciones.isNullEmptyOrDash(vo.getCodigoProveedor())) {
				entradaSapConsultaPartidasWS.getListaIdProveedores().add(
						vo.getCodigoProveedor());
			}
		}

		try {
			// The exchange-rate date is optional. A bad date string becomes NegocioExcepcion.
			if (!Validaciones.isNullEmptyOrDash(filtro.getFechaTipoDeCambio())) {
				entradaSapConsultaPartidasWS.setFechaTipoCambio(Utilidad
						.parseDatePickerString(filtro.getFechaTipoDeCambio()));
			}
		} catch (ParseException e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		// A chosen voucher type narrows the SAP query itself, besides the local filter.
		if (!Validaciones.isObjectNull(filtro.getTipoComprobanteSap())) {
			entradaSapConsultaPartidasWS.setTipoDocumentoCap(filtro
					.getTipoComprobanteSap());

		}

		return entradaSapConsultaPartidasWS;
	}

    /**
     * Expects rows of the same idPantalla to be contiguous. A new group opens when idPantalla
     * changes, or when a non-blank semaphore color differs from the group's color. Each group is
     * emitted as an AGRUPADOR copy followed by its rows, for example red A, red A, green B gives
     * [agg A, A, A], [agg B, B].
     */
    public List<DocumentoCapDto> calcularRenglones(List<DocumentoCapDto> lista) {
        
        List<DocumentoCapDto> caps = new ArrayList<DocumentoCapDto>();
        List<DocumentoCapDto> inv = new ArrayList<DocumentoCapDto>();
        
        _Current current = new _Current();
        
        for(DocumentoCapDto doc : lista) {
            
            // factura starts empty, so the first row opens a group. On that first row dto is still
            // null, so there is nothing to flush.
            if(!current.factura.equals(doc.getIdPantalla())){
                //Primer vuelta es null        
                if(current.dto != null) {
                    //Voy a cambiar de factura.
                    current = this.volcar(current.dto, caps, inv, current);
                   
                }
                    //Seteo la nueva factura...
                    inv.add(doc);
                    // The group's color, key and aggregator come from its first row. The
                    // aggregator is a copy retyped AGRUPADOR.
                    current.semaforoCurrent = doc.obtenerSemaforoColor();
                    current.factura = doc.getIdPantalla();
                    current.dto = new DocumentoCapDto(doc);
                    current.dto.setTipoRenglon(TipoRenglonSapEnum.AGRUPADOR);
                    current.dto.setSemaforo(doc.getSemaforo());
                    current = acumular(doc, current, true);
            }
            else {
                //Si el color del SEMAFORO cambia, ya no es nuestro.
                if (!Validaciones.isNullEmptyOrDash(doc.obtenerSemaforoColor()) && !current.semaforoCurrent.equals(doc.obtenerSemaforoColor())){
                    
                    current = volcar(current.dto, caps, inv, current);
                    
                    //Seteo los valores nuevos para proseguir
                    current.semaforoCurrent = doc.obtenerSemaforoColor();
                    current.dto = new DocumentoCapDto(doc);
                    current.dto.setTipoRenglon(TipoRenglonSapEnum.AGRUPADOR);
                    current.dto.setSemaforo(doc.getSemaforo());
                    current = acumular(doc, current, true);
                    inv.add(doc);
                    
                }
                else {
                    current = acumular(doc, current, false);
                    inv.add(doc);
                }
            }    
            
        }
        
        // Flushes the last group. inv is non-empty whenever the input was, since every row is
        // added to it.
        if(!inv.isEmpty()) {
            //Hay un remanente, lo agrego a los documentos reales...
            current = volcar(current.dto, caps, inv, current);
       
        }
        
        
        return caps;
    }

	/**
	 * For the first row it seeds the balance with that row's origin amount and zeroes the
	 * associated totals. Associated rows add to the associated totals, other rows add to the
	 * balance. Example: first row 100 and a normal row 40, both in the amount currency, give a
	 * balance of 140.
	 */
	private _Current acumular(PartidaDto partida, _Current current, boolean primero) {
        
	    if(primero){
            current.dto.setImporteDocMonedaDoc(partida.getImporteDocMonedaDoc());
            current.dto.setImportePesificadoDocAsociadoBd(BigDecimal.ZERO);
            current.dto.setImportePesificadoDocAsociadoEmisionBd(BigDecimal.ZERO);
            current.dto.setSaldoMonedaOrigenBd(partida.getImporteDocMonedaDoc());
            // Pesified balances are seeded only when the amount currency differs from the row's
            // currency.
            if (!current.dto.getMonedaImporte().equals(partida.getMonedaDocProveedor())) {
                current.dto.setSaldoPesificadoTotalAFechaShivaBd(partida.getImpDocPES());
                current.dto.setSaldoPesificadoTotalAFechaEmisionBd(partida.getImporteDoc());
            }
        }
        else if(((DocumentoCapDto)partida).isEsReglonAsociado()){
            // The aggregator comes from the copy constructor, so the associated totals are zeroed
            // here only when they are still null.
            if(Validaciones.isObjectNull(current.dto.getImportePesificadoDocAsociadoBd())){
                current.dto.setImportePesificadoDocAsociadoBd(BigDecimal.ZERO);
                current.dto.setImportePesificadoDocAsociadoEmisionBd(BigDecimal.ZERO);
            }
            // With different currencies the peso amounts at the Shiva date and at emission are
            // added. With the same currency the origin amount is added to both totals.
            if(!current.dto.getMonedaImporte().equals(partida.getMonedaDocProveedor())){    
                current.dto.setImportePesificadoDocAsociadoBd(current.dto.getImportePesificadoDocAsociadoBd().add(partida.getImpDocPES()));
                current.dto.setImportePesificadoDocAsociadoEmisionBd(current.dto.getImportePesificadoDocAsociadoEmisionBd().add(partida.getImporteDoc()));
            }else{
                current.dto.setImportePesificadoDocAsociadoBd(current.dto.getImportePesificadoDocAsociadoBd().add(partida.getImporteDocMonedaDoc()));
                current.dto.setImportePesificadoDocAsociadoEmisionBd(current.dto.getImportePesificadoDocAsociadoEmisionBd().add(partida.getImporteDocMonedaDoc()));

            }
            ((DocumentoCapDto)partida).setFechaEmisionDocumentoPadre(current.dto.getFechaDocProveedor());
        }
        else {
            //Acumulables
	        current.dto.setSaldoMonedaOrigenBd(current.dto.getSaldoMonedaOrigenBd().add(partida.getImporteDocMonedaDoc()));
            // Pesified balances grow only for rows whose currency differs from the amount
            // currency, the same condition used when seeding.
            if(!current.dto.getMonedaImporte().equals(partida.getMonedaDocProveedor())){
                current.dto.setSaldoPesificadoTotalAFechaShivaBd(current.dto.getSaldoPesificadoTotalAFechaShivaBd().add(partida.getImpDocPES()));
                current.dto.setSaldoPesificadoTotalAFechaEmisionBd(current.dto.getSaldoPesificadoTotalAFechaEmisionBd().add(partida.getImporteDoc()));
            }      
        }
        return current;
    }
    
    /**
     * Closes a group. For a manageable aggregator the manageable amount is its balance plus the
     * associated total, using origin or pesified figures depending on currency; a balance of 140
     * with associated -40 gives 100. Then it appends the aggregator and its rows, marking the last
     * row with a _FIN type, and clears inv.
     */
    private _Current volcar(DocumentoCapDto doc, List<DocumentoCapDto> caps, List<DocumentoCapDto> inv, _Current current) {
        //Estoy con un nuevo reglon.
        //Para el anterior, agrego el importe Gestionable
        if (doc.isEsReglonAgrupador()){
            if(!doc.isEsNoGestionable()) {
                if(doc.getMonedaImporte().equals(doc.getMonedaDocProveedor())) {
                    doc.setImporteGestionableTotalBd(doc.getSaldoMonedaOrigenBd().add(doc.getImportePesificadoDocAsociadoBd()));
                    doc.setImporteGestionableBg(doc.getImporteGestionableTotalBd());
                    doc.setImporteGestionableEmisionBd(doc.getSaldoMonedaOrigenBd().add(doc.getImportePesificadoDocAsociadoEmisionBd()));
                } else {                    
                    doc.setImporteGestionableAFechaShivaTotalBd(doc.getSaldoPesificadoTotalAFechaShivaBd().add(doc.getImportePesificadoDocAsociadoBd()));
                    doc.setImporteGestionableAFechaEmisionTotalBd(doc.getSaldoPesificadoTotalAFechaEmisionBd().add(doc.getImportePesificadoDocAsociadoEmisionBd()));
                    doc.setImporteGestionableBg(doc.getImporteGestionableAFechaShivaTotalBd());
                    doc.setImporteGestionableEmisionBd(doc.getSaldoPesificadoTotalAFechaEmisionBd().add(doc.getImportePesificadoDocAsociadoEmisionBd()));
                }
            }
            doc.setImportePesificadoDocAsociado(Utilidad.formatCurrency(doc.getImportePesificadoDocAsociadoBd(), false, false, 2));
        }
        caps.add(doc);

        if(!inv.isEmpty()) {
            DocumentoCapDto aux = inv.get(inv.size()-1);
            if (aux.isEsReglonAsociado()) {
                // The group's last row is REF_FIN when it is associated, otherwise CAP_FIN.
                aux.setTipoRenglon(TipoRenglonSapEnum.REF_FIN);
            } else {
                aux.setTipoRenglon(TipoRenglonSapEnum.CAP_FIN);
            }
        }

        caps.addAll(inv);
        inv.clear();        
        // current is returned unchanged; callers reset its fields themselves.
        return current;
	}

	/**
	 * Mutable cursor for calcularRenglones: the current group's semaphore color, its idPantalla
	 * and the aggregator being built. The empty strings make the first comparison differ.
	 */
	private class _Current {
	    String semaforoCurrent = "";
	    String factura = "";
	    DocumentoCapDto dto = null;
	    
	    public _Current() {
	        
	    }
	    
	}

	/**
	 * Asigna posiciones y textos de pantalla; devuelve la cantidad de renglones agrupadores.
	 */
	public int setValoresVisualesinicial() {

		// Walks listaDosCap in order, so that list must already hold grouped rows. even alternates
		// across aggregators and is never reset per document.
		int cantidad = 0;
		String idPantalla = "";
		int indexInterna = 0;
		boolean even = false;

		for (DocumentoCapDto documentoCapDto : this.getListaDosCap()) {
			// idPantalla is only updated on aggregator rows, so the counter restarts at each new
			// group's aggregator, which gets position 0.
			if (!documentoCapDto.getIdPantalla().equals(idPantalla)) {
				indexInterna = 0;
			}

			documentoCapDto.setPosicionEnDocumento(indexInterna);
			documentoCapDto.setPosicionInterna(indexInterna);
			indexInterna++;
			
			if (documentoCapDto.isEsReglonAgrupador()) {
				documentoCapDto.setEven(even);
				cantidad++;
				even = !even;
				if (!documentoCapDto.getIdPantalla().equals(idPantalla)) {
					idPantalla = documentoCapDto.getIdPantalla();
				}
                    // Non-manageable aggregators show "-" instead of an amount.
                    if (!documentoCapDto.isEsNoGestionable()){
                        documentoCapDto.setImporteGestionable(Utilidad.formatCurrency(documentoCapDto.getImporteGestionableBg(), false, false, 2));
                    }
                    else {
                        documentoCapDto.setImporteGestionable("-");
                    }
				// The exchange rate is shown with 7 decimals, and money amounts with 2.
				documentoCapDto.setTipoCambio(Utilidad.formatDecimales(
						documentoCapDto.getTipoCambioRegistradoSAP(),
						7));
				
				documentoCapDto.setSaldoMonedaOrigen(Utilidad
						.formatCurrency(
								documentoCapDto.getSaldoMonedaOrigenBd(),
								false, false, 2));
				documentoCapDto.setSaldoPesificado(Utilidad
						.formatCurrency(
								documentoCapDto.getSaldoPesificadoTotalAFechaShivaBd(),
								false, false, 2));
				
				documentoCapDto.setImportePesificadoDocAsociado(Utilidad
						.formatCurrency(
								documentoCapDto.getImportePesificadoDocAsociadoBd(),
								false, false, 2));
				
			} else {
				
				// CAP rows show their own origin amount. The pesified amount and rate are shown
				// only when the currencies differ; otherwise both show "-".
				if (documentoCapDto.isEsReglonCap()) {
					documentoCapDto.setImporteGestionable("-");
					documentoCapDto.setSaldoMonedaOrigen(Utilidad.formatCurrency(
							documentoCapDto.getImporteDocMonedaDoc(),
							false, false, 2));
					if(!documentoCapDto.isEsMismaMoneda()){
						documentoCapDto.setSaldoPesificado(Utilidad.formatCurrency(documentoCapDto.getImpDocPES(),
								false, false, 2));
						
						documentoCapDto.setTipoCambio(Utilidad.formatDecimales(documentoCapDto.getTipoCambioRegistradoSAP(),
								7));
					}else{
						documentoCapDto.setSaldoPesificado("-");
						documentoCapDto.setTipoCambio("-");
					}
				} else {
					// Remaining rows, the associated ones, show their peso amount at the Shiva
					// date as the associated amount.
					documentoCapDto.setImportePesificadoDocAsociado(Utilidad.formatCurrency(documentoCapDto.getImpDocPES(),
							false, false, 2));
					documentoCapDto.setTipoCambio(Utilidad.formatDecimales(documentoCapDto.getTipoCambioRegistradoSAP(),
							7));
				}
			}
		}
		return cantidad;
	}
	
	/**
	 * Asigna posiciones y marcas de pantalla; devuelve la cantidad de renglones agrupadores.
	 */
	public int setValoresVisuales() {

		int cantidad = 0;
		String idPantalla = "";
		int indexInterna = 0;
		boolean even = false;

		for (DocumentoCapDto documentoCapDto : this.getListaDosCap()) {
			if (!documentoCapDto.getIdPantalla().equals(idPantalla)) {
				indexInterna = 0;
			}

			documentoCapDto.setPosicionEnDocumento(indexInterna);
			documentoCapDto.setPosicionInterna(indexInterna);
			indexInterna++;
			
			if (documentoCapDto.isEsReglonAgrupador()) {
				documentoCapDto.setEven(even);
				cantidad++;
				even = !even;
				if (!documentoCapDto.getIdPantalla().equals(idPantalla)) {
					idPantalla = documentoCapDto.getIdPantalla();
				}

			} else {
				if (documentoCapDto.isEsReglonCap()) {
					documentoCapDto.setImporteGestionable("-");
					
					if (documentoCapDto.isEsMismaMoneda()) {
						documentoCapDto.setSaldoPesificado("-");
						documentoCapDto.setTipoCambio("-");
					}
				} 
			}
		}
		return cantidad;
	}



	public List<DocumentoCapDto> getListaVinculados() {
		return listaVinculados;
	}

	public void setListaVinculados(List<DocumentoCapDto> listaVinculados) {
		this.listaVinculados = listaVinculados;
	}

	public IProveedorCapServicio getProveedorCapServicio() {
		return proveedorCapServicio;
	}

	public void setProveedorCapServicio(
			IProveedorCapServicio proveedorCapServicio) {
		this.proveedorCapServicio = proveedorCapServicio;
	}

}
