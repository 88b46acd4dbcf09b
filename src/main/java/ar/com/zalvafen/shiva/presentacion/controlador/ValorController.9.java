package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaConValorValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Spring MVC controller that fills the value search and authorization screens' combos and serves
 * the JSON endpoints for value notices. Each combo flag put in the model tells the view whether
 * that combo is editable.
 */
@Controller
public class ValorController extends Controlador {

	@Autowired
	private IValorServicio boletaConValorServicio;

	@Autowired
	private BoletaConValorValidacionWeb boletaConValorValidacionWeb;

	@Autowired
	private IClienteSiebelServicio clienteConsultarSiebelServicio;

	@Autowired
	private ILdapServicio ldapServicio;

	@Autowired
	private IClienteFacade clienteFacade;

	protected void cargarCombosParaBusquedaValores(ModelAndView mv, UsuarioSesion userSesion, BoletaConValorFiltro filtro)
			throws ShivaExcepcion {
		try {

			List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			List<ShvParamSegmento> listaSegmentos = new ArrayList<ShvParamSegmento>();

			ShvParamSegmento todos = new ShvParamSegmento();
			todos.setIdSegmento("TODOS_LOS_SEGMENTOS");
			todos.setId("TODOS_LOS_SEGMENTOS");
			todos.setDescripcion("Todos");
			// Analysts and supervisors with no company chosen start on the first company they can
			// see.
			if (userSesion.esAnalista() || userSesion.esSupervisor()) {

				if (listaEmpresas.size() > 0 && Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
					filtro.setEmpresa(idEmpresa);

					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
					mv.addObject("comboEmpresa", false);
				}

			} else if (userSesion.esAdminValor()) {
				mv.addObject("comboEmpresa", true);
			}

			// A single visible company is always preselected and locked, overriding what the role
			// block set.
			if (listaEmpresas.size() == 1) {
				String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
				filtro.setEmpresa(idEmpresa);

				listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
				mv.addObject("comboEmpresa", false);
			} else {
				if (!Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(filtro.getEmpresa(), userSesion);
				}
			}

			if (Validaciones.isCollectionNotEmpty(listaSegmentos)) {
				if (listaSegmentos.size() == 1) {
					if (Validaciones.isNullOrEmpty(filtro.getSegmento())) {
						filtro.setSegmento(listaSegmentos.get(0).getIdSegmento());
					}
					mv.addObject("comboSegmento", false);
				} else {
					mv.addObject("comboSegmento", true);
				}
			}

			listaSegmentos.add(todos);
			mv.addObject("segmentos", listaSegmentos);
			mv.addObject("empresas", listaEmpresas);

			List<Estado> listaEstados = Estado.listarEstados("VAL");
			List<BoletaConValorFiltro> listaDescripcion = new ArrayList<BoletaConValorFiltro>();

			for (Estado e : listaEstados) {
				BoletaConValorFiltro bol = new BoletaConValorFiltro();
				// These two states are never offered in the search filter.
				if (!Estado.VAL_NO_DISPONIBLE.name().equals(e.name())
						&& !Estado.VAL_BOLETA_PENDIENTE_AUTORIZAR.name().equals(e.name())) {
					bol.setiDestado(e.name().toString());
					bol.setSelectEstado(e.descripcion());
					listaDescripcion.add(bol);
				}

			}
			List<BoletaConValorFiltro> listaDescripcionAuxiliar = new ArrayList<BoletaConValorFiltro>();
			for (BoletaConValorFiltro bol : listaDescripcion) {
				listaDescripcionAuxiliar.add(bol);
			}

			// Both an empty and a null selected state default to VAL_DISPONIBLE. The null case is
			// also normalized to "".
			if ("".equalsIgnoreCase(filtro.getSelectEstado())) {
				mv.addObject("evaluarEstado", true);
				Estado estado = Estado.getEnumByName(Estado.VAL_DISPONIBLE.name());
				filtro.setEstadoDescripcion(estado.descripcion());
				filtro.setSelectEstadoDos(estado.name());
			} else {
				if (filtro.getSelectEstado() != null) {
					mv.addObject("evaluarEstado", false);
					// A non-empty selectEstado must be the name of an Estado.
					Estado estadoParaDescripcion = Estado.getEnumByName(filtro.getSelectEstado());
					filtro.setEstadoDescripcion(estadoParaDescripcion.descripcion());
					filtro.setSelectEstadoDos(estadoParaDescripcion.name());
					mv.addObject("comboEstado", false);
				} else {
					mv.addObject("evaluarEstado", true);
					Estado estado = Estado.getEnumByName(Estado.VAL_DISPONIBLE.name());
					filtro.setEstadoDescripcion(estado.descripcion());
					filtro.setSelectEstadoDos(estado.name());
					filtro.setSelectEstado("");
				}
			}
			mv.addObject("estados", listaDescripcionAuxiliar);

			if (Validaciones.isNullOrEmpty(filtro.getSelectEstado())) {
				mv.addObject("comboEstado", true);
			} else {
				mv.addObject("comboEstado", false);
			}
			// This assignment comes last, so the view always receives comboEstado false.
			mv.addObject("comboEstado", false);

		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	protected void cargarComboAnalista(ModelAndView mv, BoletaConValorFiltro filtro) throws ShivaExcepcion {
		try {

			List<UsuarioLdapDto> listaAnalistaFiltro;
			List<UsuarioLdapDto> listaCajeroPagadorFiltro;
			List<UsuarioLdapDto> listaAnalistaFiltroResultadoFinal = new ArrayList<UsuarioLdapDto>();

			// The analyst list is only built when both company and segment are chosen. Otherwise
			// the view gets an empty list and comboAnalistaFiltro is not set.
			if (!Validaciones.isNullOrEmpty(filtro.getEmpresa()) && !Validaciones.isNullOrEmpty(filtro.getSegmento())) {

				// A blank DTO at index 0 serves as the empty choice in the combo.
				UsuarioLdapDto dto = new UsuarioLdapDto();

				listaAnalistaFiltroResultadoFinal.add(dto);

				// These two lists are kept apart only to find the duplicates. The final list holds
				// its own results from a second lookup per profile.
				listaAnalistaFiltro = buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.ANALISTA.nombreLdap());

				listaCajeroPagadorFiltro = buscarUsuariosPorPerfilSegmento(filtro,
						TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap());

				listaAnalistaFiltroResultadoFinal
						.addAll(buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.ANALISTA.nombreLdap()));
				listaAnalistaFiltroResultadoFinal
						.addAll(buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap()));

				listaAnalistaFiltroResultadoFinal = removerUsuariosDuplicados(listaAnalistaFiltro,
						listaCajeroPagadorFiltro, listaAnalistaFiltroResultadoFinal);

				mv.addObject("comboAnalistaFiltro", true);
			}

			mv.addObject("listaAnalistaFiltro", listaAnalistaFiltroResultadoFinal);

		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Users found under both profiles appear twice in the final list. Each such pair loses one
	 * copy, so only one entry per person remains. Names are compared after trimming, and the two
	 * profile lists must have non-null names.
	 */
	public List<UsuarioLdapDto> removerUsuariosDuplicados(List<UsuarioLdapDto> listaAnalistaFiltro,
			List<UsuarioLdapDto> listaCajeroPagadorFiltro, List<UsuarioLdapDto> listaAnalistaFiltroResultadoFinal) {

		List<UsuarioLdapDto> listaAnalistaFiltroConRepetidos = new ArrayList<UsuarioLdapDto>();

		// Collects analysts whose trimmed name also appears among the cashiers. These are the
		// entries to drop once from the final list.
		for (int x = 0; x < listaAnalistaFiltro.size(); x++) {
			for (int y = 0; y < listaCajeroPagadorFiltro.size(); y++) {
				if (listaAnalistaFiltro.get(x).getNombreCompleto().trim()
						.equals(listaCajeroPagadorFiltro.get(y).getNombreCompleto().trim())) {
					listaAnalistaFiltroConRepetidos.add(listaAnalistaFiltro.get(x));

				}

			}

		}

		// remove(Object) drops the first equal entry and shifts the rest left. Each matched
		// duplicate is also taken off the pending list, so it is removed only once.
		for (int x = 0; x < listaAnalistaFiltroResultadoFinal.size(); x++) {
			for (int y = 0; y < listaAnalistaFiltroConRepetidos.size(); y++) {
				// Entries with an empty name are never matched here, such as the blank first
				// option if its name is unset.
				if (!Validaciones.isNullOrEmpty(listaAnalistaFiltroResultadoFinal.get(x).getNombreCompleto())) {
					if (listaAnalistaFiltroResultadoFinal.get(x).getNombreCompleto().trim()
							.equals(listaAnalistaFiltroConRepetidos.get(y).getNombreCompleto().trim())) {
						listaAnalistaFiltroResultadoFinal.remove(listaAnalistaFiltroResultadoFinal.get(x));
						listaAnalistaFiltroConRepetidos.remove(listaAnalistaFiltroConRepetidos.get(y));
					}
				}
			}

		}

		return listaAnalistaFiltroResultadoFinal;
	}

	private List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento(BoletaConValorFiltro filtro, String perfil)
			throws LdapExcepcion {
		List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
		String perfilABuscar;
		// The LDAP group name is perfil_empresa, or perfil_empresa_segmento for one segment. For
		// example, perfil A, company 1 and segment 2 give A_1_2.
		if ("TODOS_LOS_SEGMENTOS".equals(filtro.getSegmento())) {
			perfilABuscar = perfil + "_" + filtro.getEmpresa();
		} else {
			perfilABuscar = perfil + "_" + filtro.getEmpresa() + "_" + filtro.getSegmento();
		}
		Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilABuscar);
		// Copies into a new ArrayList, so callers get a list they can add to and remove from.
		for (UsuarioLdapDto usuario : listaLdap) {
			listaAnalistaFiltro.add(usuario);
		}
		return listaAnalistaFiltro;

	}

	private void cargarCombosParaBusquedaAutorizacionValores(ModelAndView mv, UsuarioSesion userSesion, Filtro filtro)
			throws ShivaExcepcion {
		try {
			List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
			List<ShvParamSegmento> listaSegmentos = new ArrayList<ShvParamSegmento>();

			// As in the value search, a single company is preselected and locked. Otherwise the
			// segments follow the company already in the filter.
			if (listaEmpresas.size() == 1) {
				String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
				filtro.setEmpresa(idEmpresa);
				listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
				mv.addObject("comboEmpresa", false);
			} else {
				if (!Validaciones.isNullOrEmpty(filtro.getEmpresa())) {
					listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(filtro.getEmpresa(), userSesion);
				}
				mv.addObject("comboEmpresa", true);
			}

			mv.addObject("segmentos", listaSegmentos);
			mv.addObject("comboSegmento", false);
			// With no segment chosen, the first available one is used. The segment combo is always
			// sent as locked.
			if (listaSegmentos.size() >= 1 && Validaciones.isNullOrEmpty(filtro.getSegmento())) {
				filtro.setSegmento(listaSegmentos.get(0).getIdSegmento());
			}

			mv.addObject("empresas", listaEmpresas);
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}

	}

	/**
	 * Each combo gets only the value stored in the DTO, and all of them are locked, so the screen
	 * shows the value as is.
	 */
	private void cargarCombosDesdeDto(ModelAndView mv, ValorDto valorDto) throws NegocioExcepcion {

		List<ShvParamEmpresa> listaEmpresa = new ArrayList<ShvParamEmpresa>();
		listaEmpresa.add(combosServicio.buscarEmpresa(valorDto.getIdEmpresa()));
		mv.addObject("empresas", listaEmpresa);

		List<ShvParamSegmento> listaSegmento = new ArrayList<ShvParamSegmento>();
		listaSegmento.add(
				combosServicio.buscarPorId(ShvParamSegmento.class, "idSegmento", valorDto.getIdSegmento()));
		mv.addObject("segmentos", listaSegmento);

		cargarMotivos(mv, valorDto);

		List<ShvParamOrigen> listaOrigen = new ArrayList<ShvParamOrigen>();
		listaOrigen.add(combosServicio.buscarOrigenPorId(valorDto.getIdOrigen()));
		mv.addObject("origenes", listaOrigen);

		List<ShvParamBanco> listaBanco = new ArrayList<ShvParamBanco>();
		listaBanco.add(combosServicio.buscarBanco(valorDto.getIdBancoOrigen()));
		mv.addObject("bancoOrigenes", listaBanco);

		cargarCopropietario(mv, valorDto);

		mv.addObject("comboSegmento", false);
		mv.addObject("comboEmpresa", false);
		mv.addObject("comboOrigen", false);
		mv.addObject("comboAcuerdo", false);
		mv.addObject("comboCuenta", false);
		mv.addObject("comboBancoOrigen", false);
	}

	/**
	 * Returns success without reading the body.
	 */
	@RequestMapping(value = "/isAliveValores", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse isAliveValores(@RequestBody CobroDto cobro, HttpServletRequest request)
			throws Exception {
		CobroJsonResponse json = new CobroJsonResponse();
		json.setSuccess(true);
		return json;
	}

	@RequestMapping(value = "valores-aviso-alta/busquedaClientes", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody ClienteJsonResponse buscarClientes(@RequestBody ClienteFiltro clienteFiltro, HttpServletRequest request)
			throws Exception {
		ClienteJsonResponse rta = new ClienteJsonResponse();
		List<ClienteDto> clientesDto = new ArrayList<ClienteDto>();
		try {
			clientesDto = clienteFacade.consultarClienteSiebel(clienteFiltro);

			// Legacy ids of at most 10 characters are replaced by getIdClienteLegadoString().
			// getIdClienteLegado() must be non-null here.
			for (ClienteDto cliente : clientesDto) {
				if (cliente.getIdClienteLegado().length() <= 10) {
					cliente.setIdClienteLegado(cliente.getIdClienteLegadoString());
				}
			}
			// An empty result from Siebel is reported as an error with the siebelVacio message.
			if (clientesDto.isEmpty()) {

				rta.setSuccess(false);
				rta.setCampoError("#errorBusqueda");
				rta.setDescripcionError(
						Propiedades.MENSAJES_PROPIEDADES.getString("valor.error.siebelVacio"));
			} else {
				rta.getClientes().addAll(clientesDto);
				rta.setSuccess(true);
			}

		} catch (Throwable ex) {
			ValidacionExcepcion ve = null;
			// A ValidacionExcepcion is handled whether thrown directly or wrapped as the cause.
			if (ex instanceof ValidacionExcepcion
					|| (ex.getCause() != null && ex.getCause() instanceof ValidacionExcepcion)) {

				if (ex instanceof ValidacionExcepcion) {
					ve = (ValidacionExcepcion) ex;
				} else {
					ve = (ValidacionExcepcion) ex.getCause();
				}
				rta.setClientes(clientesDto);
				rta.setSuccess(false);
				if (!Validaciones.isNullOrEmpty(ve.getCampoError())) {
					rta.setCampoError(ve.getCampoError());
				} else {
					// Falls back to the generic search error field when the exception names none.
					rta.setCampoError("#errorBusqueda");
				}
				// The leyenda is a key into the messages file, not the text itself.
				rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(ve.getLeyenda()));

			} else {
				Traza.error(getClass(), ex.getMessage(), ex);
				// A RemoteAccessException as the cause is reported as the Siebel service being
				// down. Any other failure gets the generic service error.
				if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
					rta.setClientes(clientesDto);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.caida"));
				} else {

					rta.setClientes(clientesDto);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.error"));
				}
			}
		}
		return rta;

	}

	public IValorServicio getBoletaConValorServicio() {
		return boletaConValorServicio;
	}

	public void setBoletaConValorServicio(IValorServicio boletaConValorServicio) {
		this.boletaConValorServicio = boletaConValorServicio;
	}

	public BoletaConValorValidacionWeb getBoletaConValorValidacionWeb() {
		return boletaConValorValidacionWeb;
	}

	public void setBoletaConValorValidacionWeb(BoletaConValorValidacionWeb boletaConValorValidacionWeb) {
		this.boletaConValorValidacionWeb = boletaConValorValidacionWeb;
	}

	public IClienteSiebelServicio getClienteConsultarSiebelServicio() {
		return clienteConsultarSiebelServicio;
	}

	public void setClienteConsultarSiebelServicio(IClienteSiebelServicio clienteConsultarSiebelServicio) {
		this.clienteConsultarSiebelServicio = clienteConsultarSiebelServicio;
	}

}
