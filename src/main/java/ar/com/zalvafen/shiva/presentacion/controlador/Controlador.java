/*
 * Shared base for the web controllers: it fills the model with the form select lists and answers
 * the AJAX list queries. The lists are chained: segments need a company, origins need company and
 * segment, and agreements, banks and accounts need an origin. The loaders read the ids already in
 * the dto or filter, and they skip or empty a list whose parent id is missing. Many loaders, given
 * a list of exactly one entry, write its id into the dto, which lets the next level load, and set
 * the select flag false. Zero or several entries leave the flag true.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.comparador.UsuarioLdapDtoComparator;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoLetraComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoComprobante;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoRetencionImpuesto;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * Base de los controladores web: carga de los combos encadenados (empresa, segmento, origen,
 * acuerdo, banco, cuenta, copropietario) en el modelo y las consultas AJAX comunes.
 * Un combo queda fijo ("comboX" en false) cuando tiene una sola opcion.
 */
public abstract class Controlador {

	/**
	 * Protected so the subclass controllers can call the same list service.
	 */
	@Autowired
	protected ICombosServicio combosServicio;

	/**
	 * Segmentos de la empresa del parametro "idEmpresa" habilitados para el usuario.
	 */
	List<SelectOptionJsonResponse> buscarSegmentos(HttpServletRequest request) throws Exception {
		// The logged user is read from the session attribute loginUser and passed on so the
		// service can restrict segments to that user.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<SelectOptionJsonResponse> lista = new ArrayList<SelectOptionJsonResponse>();
		// idEmpresa comes straight from the request parameter, and each segment becomes a
		// value/text option.
		for (ShvParamSegmento segmento : combosServicio.listarSegmentoPorEmpresaYUsuario(request.getParameter("idEmpresa"), userSesion)) {
			lista.add(opcion(segmento.getIdSegmento(), segmento.getDescripcion()));
		}
		return lista;
	}

	/**
	 * Copropietarios posibles para "idEmpresa" e "idSegmento", sin el usuario logueado.
	 */
	List<SelectOptionJsonResponse> buscarCopropietarios(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		Collection<String> usuariosExcluidos = new ArrayList<String>();
		// Only the logged user is excluded from the copropietarios offered.
		usuariosExcluidos.add(userSesion.getIdUsuario());
		return buscarCopropietarios(request.getParameter("idEmpresa"), request.getParameter("idSegmento"), usuariosExcluidos);
	}

	/**
	 * Copropietarios de la empresa y segmento, sin los usuarios excluidos, ordenados por nombre.
	 */
	protected List<SelectOptionJsonResponse> buscarCopropietarios(String idEmpresa, String idSegmento, Collection<String> usuariosExcluidos)
			throws NegocioExcepcion {
		List<SelectOptionJsonResponse> lista = new ArrayList<SelectOptionJsonResponse>();
		// Without both ids there is nothing to query, so an empty list is returned and the service
		// is not called.
		if (Validaciones.isNullOrEmpty(idEmpresa) || Validaciones.isNullOrEmpty(idSegmento)) {
			return lista;
		}
		// Copying into a new list lets it be sorted without changing what the service returned.
		List<UsuarioLdapDto> usuarios = new ArrayList<UsuarioLdapDto>(
				combosServicio.listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos));
		// The list is sorted with UsuarioLdapDtoComparator. Then tuid becomes each option's value
		// and the full name its text.
		Collections.sort(usuarios, new UsuarioLdapDtoComparator());
		for (UsuarioLdapDto usuario : usuarios) {
			lista.add(opcion(usuario.getTuid(), usuario.getNombreCompleto()));
		}
		return lista;
	}

	/**
	 * Builds one select option as a value/text pair.
	 */
	private SelectOptionJsonResponse opcion(String valor, String texto) {
		SelectOptionJsonResponse opcion = new SelectOptionJsonResponse();
		opcion.setValue(valor);
		opcion.setText(texto);
		return opcion;
	}

	/**
	 * Motivos de valores, sin el de cheque rechazado (se usa solo desde los legajos).
	 */
	@SuppressWarnings("unchecked")
	protected List<ShvParamMotivo> listarMotivosSinChequesRechazados() throws NegocioExcepcion {
		List<ShvParamMotivo> motivos = new ArrayList<ShvParamMotivo>();
		// listar returns an untyped list, hence the unchecked cast. The ids are compared as text,
		// so each motivo id goes through String.valueOf before it is matched against the cheque
		// rechazado id of the enum.
		for (ShvParamMotivo motivo : (List<ShvParamMotivo>) combosServicio.listar(ShvParamMotivo.class)) {
			if (!MotivoShivaEnum.CHEQUE_RECHAZADO.idMotivo().equals(String.valueOf(motivo.getIdMotivo()))) {
				motivos.add(motivo);
			}
		}
		return motivos;
	}

	/**
	 * Codigos de cliente legado usados ultimamente por el usuario, para la leyenda del cliente.
	 */
	protected void cargarCodigoLegadoSiebel(ModelAndView mv, String codigosClienteLegado) {
		// The value is stored as given, with no parsing or check.
		mv.addObject("codigosClienteLegado", codigosClienteLegado);
	}

	// ------------------------------------------------------------------------
	// Boletas sin valor
	// ------------------------------------------------------------------------

	/**
	 * Empresas del usuario; con una sola se preselecciona.
	 */
	protected void enviarListasCombosAlCargar(ModelAndView mv, UsuarioSesion userSesion, BoletaSinValorDto dto) throws ShivaExcepcion {
		try {
			// Example: a user with one company gets it written into the dto, and comboEmpresa is
			// false. With none or with three companies, the flag is true and nothing is chosen.
			List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			if (empresas.size() == 1) {
				dto.setIdEmpresa(empresas.get(0).getIdEmpresa());
			}
			mv.addObject("empresas", empresas);
			mv.addObject("comboEmpresa", empresas.size() != 1);
			// Segments load only when a company is set, including one just preselected. Otherwise
			// no segmentos attribute is added at all.
			if (!Validaciones.isNullOrEmpty(dto.getIdEmpresa())) {
				mv.addObject("segmentos", combosServicio.listarSegmentoPorEmpresaYUsuario(dto.getIdEmpresa(), userSesion));
			}
		} catch (NegocioExcepcion e) {
			// Wraps the business exception so this method throws only ShivaExcepcion, keeping the
			// message and the cause.
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	protected void cargarCopropietario(ModelAndView mv, BoletaSinValorDto dto) throws NegocioExcepcion {
		// The dto's analyst is excluded from the copropietario list.
		mv.addObject("copropietarios", listarCopropietarios(dto.getIdEmpresa(), dto.getIdSegmento(), dto.getIdAnalista()));
	}

	protected void cargarOrigen(ModelAndView mv, BoletaSinValorDto dto) throws NegocioExcepcion {
		List<ShvParamOrigen> origenes = new ArrayList<ShvParamOrigen>();
		if (!Validaciones.isNullOrEmpty(dto.getIdEmpresa()) && !Validaciones.isNullOrEmpty(dto.getIdSegmento())) {
			// Origins are looked up for the boleta sin valor type of value, with its id turned to
			// text. Without both company and segment the list stays empty.
			origenes = combosServicio.listarOrigenPorEmpresaSegmentoValor(dto.getIdEmpresa(), dto.getIdSegmento(),
					String.valueOf(TipoValorEnum.BOLETA_SIN_VALOR.getIdTipoValor()));
		}
		if (origenes.size() == 1) {
			dto.setIdOrigen(String.valueOf(origenes.get(0).getIdOrigen()));
		}
		// Here the flag is kept in the dto, whereas cargarBanco stores comboBanco as a model
		// attribute.
		dto.setComboOrigen(origenes.size() != 1);
		mv.addObject("origenes", origenes);
	}

	protected void cargarAcuerdo(ModelAndView mv, BoletaSinValorDto dto) throws NegocioExcepcion {
		List<ShvParamAcuerdo> acuerdos = new ArrayList<ShvParamAcuerdo>();
		if (!Validaciones.isNullOrEmpty(dto.getIdOrigen())) {
			// Only the origin decides whether to query. Company and segment are passed as they
			// are, even when empty.
			acuerdos = combosServicio.actualizarAcuerdoPorIdOrigen(dto.getIdEmpresa(), dto.getIdSegmento(), dto.getIdOrigen());
		}
		if (acuerdos.size() == 1) {
			dto.setIdAcuerdo(String.valueOf(acuerdos.get(0).getIdAcuerdo()));
		}
		dto.setComboAcuerdo(acuerdos.size() != 1);
		mv.addObject("acuerdos", acuerdos);
	}

	protected void cargarBanco(ModelAndView mv, BoletaSinValorDto dto) throws NegocioExcepcion {
		List<ShvParamBanco> bancos = new ArrayList<ShvParamBanco>();
		if (!Validaciones.isNullOrEmpty(dto.getIdOrigen())) {
			bancos = combosServicio.actualizarBancoPorIdOrigen(dto.getIdEmpresa(), dto.getIdSegmento(), dto.getIdOrigen());
		}
		if (bancos.size() == 1) {
			// The bank id is assigned as returned, with no String.valueOf, unlike the origin,
			// agreement and account ids.
			dto.setIdBancoDeposito(bancos.get(0).getIdBanco());
		}
		mv.addObject("bancos", bancos);
		mv.addObject("comboBanco", bancos.size() != 1);
	}

	protected void cargarCuenta(ModelAndView mv, BoletaSinValorDto dto) throws NegocioExcepcion {
		List<ShvParamBancoCuenta> cuentas = new ArrayList<ShvParamBancoCuenta>();
		if (!Validaciones.isNullOrEmpty(dto.getIdOrigen())) {
			cuentas = combosServicio.actualizarCuentaPorIdOrigen(dto.getIdEmpresa(), dto.getIdSegmento(), dto.getIdOrigen());
		}
		if (cuentas.size() == 1) {
			// A single account is preselected, its id turned to text for the dto.
			dto.setIdNroCuenta(String.valueOf(cuentas.get(0).getIdBancoCuenta()));
		}
		dto.setComboCuenta(cuentas.size() != 1);
		mv.addObject("cuentas", cuentas);
	}

	protected void cargarCombosParaBusqueda(ModelAndView mv, UsuarioSesion userSesion, BoletaSinValorFiltro filtro) throws NegocioExcepcion {
		// Uses the same company and segment loading as the talonario search, through the shared
		// Filtro helper.
		cargarEmpresasYSegmentos(mv, userSesion, filtro);
	}

	// ------------------------------------------------------------------------
	// Valores
	// ------------------------------------------------------------------------

	/**
	 * Combos del alta y la modificacion de valores: motivos, empresas (en cadena con segmento,
	 * tipo de valor, origen y acuerdo/banco/cuenta) y banco de origen.
	 */
	protected void enviarListasCombosAlCargar(ModelAndView mv, UsuarioSesion userSesion, ValorDto valorDto) throws ShivaExcepcion {
		try {
			// These three loaders do not depend on each other. The chaining happens inside
			// cargaEmpresaDinamica.
			cargarMotivos(mv, valorDto);
			cargaEmpresaDinamica(userSesion, mv, valorDto);
			cargarBancoOrigen(mv, valorDto);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	protected List<ShvParamEmpresa> cargaEmpresaDinamica(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion {
		try {
			List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			// Preselecting the single company lets the block below go straight on to segments,
			// type of value and origin in the same request.
			if (empresas.size() == 1) {
				valorDto.setIdEmpresa(empresas.get(0).getIdEmpresa());
			}
			valorDto.setComboEmpresa(empresas.size() != 1);
			// Each level runs only when its parent id is set, whether it came from the form or was
			// just preselected. Example: one company, one segment and two types of value, with no
			// type chosen yet, stops after listing the types. comboTipoValor is true and no
			// origins are loaded.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdEmpresa())) {
				List<ShvParamSegmento> segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(valorDto.getIdEmpresa(), userSesion);
				if (segmentos.size() == 1) {
					valorDto.setIdSegmento(segmentos.get(0).getIdSegmento());
				}
				valorDto.setComboSegmento(segmentos.size() != 1);
				mv.addObject("segmentos", segmentos);
				if (!Validaciones.isNullOrEmpty(valorDto.getIdSegmento())) {
					cargarTipoValor(mv, valorDto);
					// Copropietarios load as soon as company and segment are known, before the
					// type of value.
					cargarCopropietario(mv, valorDto);
					if (!Validaciones.isNullOrEmpty(valorDto.getIdTipoValor())) {
						cargaOrigenDinamica(userSesion, mv, valorDto);
					}
				}
			}
			// The empresas list is added last but is also returned, so callers can inspect it.
			mv.addObject("empresas", empresas);
			return empresas;
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Tipos de valor de la empresa para boletas con valor; con uno solo se preselecciona.
	 */
	protected void cargarTipoValor(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {
		List<ShvParamTipoValor> tiposValor = new ArrayList<ShvParamTipoValor>();
		if (!Validaciones.isNullOrEmpty(valorDto.getIdEmpresa())) {
			// The service call takes no company. The company id only decides whether the full
			// type-of-value list is loaded at all.
			for (Object tipo : combosServicio.listar(ShvParamTipoValor.class)) {
				tiposValor.add((ShvParamTipoValor) tipo);
			}
		}
		if (tiposValor.size() == 1) {
			valorDto.setIdTipoValor(tiposValor.get(0).getIdTipoValor().toString());
		}
		valorDto.setComboTipoValor(tiposValor.size() != 1);
		mv.addObject("tipoValores", tiposValor);
	}

	/**
	 * Origenes del tipo de valor elegido y, con el origen, acuerdos, bancos y cuentas.
	 */
	protected List<ShvParamOrigen> cargaOrigenDinamica(UsuarioSesion userSesion, ModelAndView mv, ValorDto valorDto) throws ShivaExcepcion {
		try {
			// The parent ids are not checked here. The method relies on company, segment and type
			// of value already being set, as cargaEmpresaDinamica ensures before calling it.
			List<ShvParamOrigen> origenes = combosServicio.listarOrigenPorEmpresaSegmentoValor(valorDto.getIdEmpresa(),
					valorDto.getIdSegmento(), valorDto.getIdTipoValor());
			if (origenes.size() == 1) {
				valorDto.setIdOrigen(String.valueOf(origenes.get(0).getIdOrigen()));
			}
			valorDto.setComboOrigen(origenes.size() != 1);
			mv.addObject("origenes", origenes);
			// A single origin, preselected just above, is enough to load agreements, banks and
			// accounts in this same call.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdOrigen())) {
				List<ShvParamAcuerdo> acuerdos = combosServicio.actualizarAcuerdoPorIdOrigenValor(valorDto.getIdEmpresa(),
						valorDto.getIdSegmento(), valorDto.getIdOrigen(), valorDto.getIdTipoValor());
				if (acuerdos == null) {
					// El DAO devuelve null si no hay acuerdos para el origen y tipo de valor
					acuerdos = new ArrayList<ShvParamAcuerdo>();
				}
				if (acuerdos.size() == 1) {
					valorDto.setIdAcuerdo(String.valueOf(acuerdos.get(0).getIdAcuerdo()));
				}
				valorDto.setComboAcuerdo(acuerdos.size() != 1);
				mv.addObject("acuerdos", acuerdos);
				// Banks and accounts depend only on company, segment and origin, not on the type
				// of value, unlike agreements.
				List<ShvParamBanco> bancos = combosServicio.actualizarBancoPorIdOrigen(valorDto.getIdEmpresa(),
						valorDto.getIdSegmento(), valorDto.getIdOrigen());
				if (bancos.size() == 1) {
					valorDto.setIdBancoDeposito(bancos.get(0).getIdBanco());
				}
				valorDto.setComboBanco(bancos.size() != 1);
				mv.addObject("bancos", bancos);
				List<ShvParamBancoCuenta> cuentas = combosServicio.actualizarCuentaPorIdOrigen(valorDto.getIdEmpresa(),
						valorDto.getIdSegmento(), valorDto.getIdOrigen());
				if (cuentas.size() == 1) {
					valorDto.setIdNroCuenta(String.valueOf(cuentas.get(0).getIdBancoCuenta()));
				}
				valorDto.setComboCuenta(cuentas.size() != 1);
				mv.addObject("cuentas", cuentas);
			}
			return origenes;
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	protected void cargarCopropietario(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {
		List<UsuarioLdapDto> copropietarios = listarCopropietarios(valorDto.getIdEmpresa(), valorDto.getIdSegmento(), valorDto.getIdAnalista());
		// Unlike the other flags, this one is true whenever there is at least one copropietario
		// and false for an empty list. Nothing is preselected.
		valorDto.setComboCopropietario(!copropietarios.isEmpty());
		mv.addObject("copropietarios", copropietarios);
	}

	protected void cargarMotivos(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {
		// Cheque rechazado is already removed, so a single remaining motivo is preselected.
		List<ShvParamMotivo> motivos = listarMotivosSinChequesRechazados();
		if (motivos.size() == 1) {
			valorDto.setIdMotivo(String.valueOf(motivos.get(0).getIdMotivo()));
		}
		valorDto.setComboMotivo(motivos.size() != 1);
		mv.addObject("motivos", motivos);
	}

	@SuppressWarnings("unchecked")
	protected void cargarBancoOrigen(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {
		List<ShvParamBanco> bancos = (List<ShvParamBanco>) combosServicio.listar(ShvParamBanco.class);
		// All banks are listed and none is preselected, even when there is only one. Only the flag
		// follows the count.
		valorDto.setComboBancoOrigen(bancos.size() != 1);
		mv.addObject("bancoOrigenes", bancos);
	}

	/**
	 * Combos propios de los avisos de pago: provincias, tipos de retencion, comprobantes y letras.
	 */
	protected void cargarCombosAvisos(ModelAndView mv, UsuarioSesion userSesion, ValorDto valorDto) throws ShivaExcepcion {
		try {
			mv.addObject("provincias", combosServicio.listarProvincias());
			mv.addObject("tiposRetencion", combosServicio.listar(ShvParamTipoRetencionImpuesto.class));
			mv.addObject("tiposComprobante", combosServicio.listar(ShvParamTipoComprobante.class));
			mv.addObject("letrasComprobante", combosServicio.listar(ShvParamTipoLetraComprobante.class));
			// These four flags are set true whatever the list sizes, so these selects are never
			// marked as fixed.
			valorDto.setComboProvincia(true);
			valorDto.setComboTipoImpuesto(true);
			valorDto.setComboTipoComprobante(true);
			valorDto.setComboLetraComprobante(true);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	// ------------------------------------------------------------------------
	// Talonarios, operaciones masivas y registros AVC
	// ------------------------------------------------------------------------

	protected void cargarSegmento(ModelAndView mv, TalonarioDto dto, UsuarioSesion userSesion) throws NegocioExcepcion {
		// The talonario variants set no flag and preselect nothing. The segment list is just
		// added, and it is empty when there is no company.
		mv.addObject("segmentos", listarSegmentos(dto.getIdEmpresa(), userSesion));
	}

	protected void cargarSegmento(ModelAndView mv, TalonarioFiltro filtro, UsuarioSesion userSesion) throws NegocioExcepcion {
		mv.addObject("segmentos", listarSegmentos(filtro.getIdEmpresa(), userSesion));
	}

	protected void cargarSegmento(ModelAndView mv, OperacionMasivaDto dto, UsuarioSesion userSesion) throws NegocioExcepcion {
		List<ShvParamSegmento> segmentos = listarSegmentos(dto.getIdEmpresa(), userSesion);
		// Only this variant sets the segment flag; the talonario variants do not.
		dto.setComboSegmento(segmentos.size() != 1);
		mv.addObject("segmentos", segmentos);
	}

	protected void cargarCombosParaBusqueda(ModelAndView mv, UsuarioSesion userSesion, TalonarioFiltro filtro) throws NegocioExcepcion {
		cargarEmpresasYSegmentos(mv, userSesion, filtro);
	}

	/** Estados de los talonarios para el combo de busqueda */
	protected void cargarComboParaEstados(ModelAndView mv) {
		// Talonario states are picked by their enum name starting with TAL_.
		mv.addObject("estados", estadosConPrefijo("TAL_"));
	}

	/** Estados de los registros AVC para el combo de busqueda */
	protected void cargarComboParaEstadosRegistroAVC(ModelAndView mv) {
		// The same filter with the AVC_ prefix. Both methods fill the same estados attribute.
		mv.addObject("estados", estadosConPrefijo("AVC_"));
	}

	// ------------------------------------------------------------------------
	// Auxiliares
	// ------------------------------------------------------------------------

	private List<Estado> estadosConPrefijo(String prefijo) {
		List<Estado> estados = new ArrayList<Estado>();
		// Keeps the order of Estado.values(), which is declaration order. A prefix that matches
		// nothing gives an empty list.
		for (Estado estado : Estado.values()) {
			if (estado.name().startsWith(prefijo)) {
				estados.add(estado);
			}
		}
		return estados;
	}

	private List<ShvParamSegmento> listarSegmentos(String idEmpresa, UsuarioSesion userSesion) throws NegocioExcepcion {
		// Returns an empty list and makes no service call when no company is chosen.
		if (Validaciones.isNullOrEmpty(idEmpresa)) {
			return new ArrayList<ShvParamSegmento>();
		}
		return combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
	}

	private void cargarEmpresasYSegmentos(ModelAndView mv, UsuarioSesion userSesion, Filtro filtro) throws NegocioExcepcion {
		// Shared by both search filters. A single company is written into the filter first, so
		// segments load for it right away.
		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
		if (empresas.size() == 1) {
			filtro.setIdEmpresa(empresas.get(0).getIdEmpresa());
		}
		mv.addObject("empresas", empresas);
		mv.addObject("comboEmpresa", empresas.size() != 1);
		mv.addObject("segmentos", listarSegmentos(filtro.getIdEmpresa(), userSesion));
	}

	/**
	 * The analyst is excluded only when not null. A missing company or segment yields an empty
	 * list with no service call.
	 */
	private List<UsuarioLdapDto> listarCopropietarios(String idEmpresa, String idSegmento, String idAnalista) throws NegocioExcepcion {
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();
		if (!Validaciones.isNullOrEmpty(idEmpresa) && !Validaciones.isNullOrEmpty(idSegmento)) {
			Collection<String> usuariosExcluidos = new ArrayList<String>();
			if (idAnalista != null) {
				usuariosExcluidos.add(idAnalista);
			}
			copropietarios.addAll(combosServicio.listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos));
			// Sorted with UsuarioLdapDtoComparator, the same comparator the AJAX copropietario
			// query uses.
			Collections.sort(copropietarios, new UsuarioLdapDtoComparator());
		}
		return copropietarios;
	}
}
