/*
 * Serves the reversal ("descobro") screens of a Spring MVC application: search, configuration and
 * edit, read-only detail, history, and confirmation of manual application, plus the JSON endpoints
 * the screens call to save, simulate, validate, and manage attachments and external operation
 * codes. Each handler reads the UsuarioSesion stored under the session attribute "loginUser" and
 * calls the reversal, cobro and combo services; the controller itself holds no per-user state. The
 * session carries the search filter and its return flag, a stack of return targets, attachments
 * and external codes waiting to be saved, attachments already saved, and a reversal detail. That
 * detail is set by guardoDescobroEnSesion, used first by descobrosConfiguracionEdicion and
 * buscarConfDescobro, and then cleared by buscarConfDescobro. Attachments stay pending in the
 * session until a save or simulation returns guardadoOk, and only then is the pending list reset.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SubTipoCompensacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoIdReversionPadreEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IDescobroValidacionServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroOperacionRelacionada;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDocumentoRelacionadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DescobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.AcuerdoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CodigoOperacionExternaJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ComprobanteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DescobroOperacionesRelacionadasJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DescobroTransaccionesJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.DescobrosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ErrorJson;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.TransaccionesJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * Datos de proporcionados por el Controlador {@link Controlador} - Contiene las
 * operaciones relacionadas con la logica de Descobro.
 * 
 */
@Controller
public class DescobroController extends Controlador {

	/**
	 * Logical view names resolved by Spring's view resolver. ACTUALIZACION_EXITOSA_VIEW is a cobro
	 * view that this controller reuses as the success page after annulling, imputing and
	 * reverting.
	 */
	private static final String CONF_DESCOBRO = "descobro/descobro-configuracion";
	private static final String DETALLE_DESCOBRO = "descobro/descobro-detalle";
	private static final String BUSQUEDA_VIEW = "descobro/descobro-busqueda";
	private static final String ACTUALIZACION_EXITOSA_VIEW = "cobro/cobro-actualizacion-exitosa";
	private static final String HISTORIAL_VIEW = "descobro/descobro-historial";
	private static final String DES_CONFIRMACION_VIEW = "descobro/descobro-confirmacion-aplicacion-manual";

	/**
	 * Loads the original cobro that a reversal is built on, by cobro id or by operation id, along
	 * with its transactions and its clients.
	 */
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	/**
	 * Used only to validate an uploaded attachment file and its description before it is kept in
	 * the session.
	 */
	@Autowired
	private ICobroOnlineValidacionServicio cobroOnlineValidacionServicio;

	@Autowired
	private IDescobroServicio descobroServicio;

	/**
	 * Validates the search filter in buscarDescobros. When the filter is rejected it throws
	 * ValidacionExcepcion, which that method turns into per-field JSON errors.
	 */
	@Autowired
	private IDescobroValidacionServicio descobroValidacionServicio;

	@Autowired
	private IClienteSiebelServicio clienteConsultarSiebelServicio;
	
	/**
	 * Turns a client criterion plus search text into a list of clients that narrows the reversal
	 * search. An unsuccessful lookup is rethrown as a validation error.
	 */
	@Autowired
	private IClienteFacade clienteConsulta;

	/**
	 * Método que se llama al apretar la opción de busqueda
	 *
	 * @return la página correspondiente a la búsqueda
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/descobro-busqueda")
	public ModelAndView descobroBusqueda(HttpServletRequest request) throws Exception {
		// The session user is read without a null check, so every handler assumes an authenticated
		// session that already holds "loginUser".
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);

		/* Descobros */
		if (!Validaciones.isNullOrEmpty(request.getParameter("idVolver"))) {

			// The user is returning from another screen, so the filter already stored in the
			// session is kept. buscarDescobros sees the flag and runs that stored filter once
			// instead of the posted one.
			userSesion.setVolviendoABusqueda(true);
		} else if (!Validaciones.isNullOrEmpty(request.getParameter("idTarea"))) {
			// The user arrives from an inbox task. A fresh filter is built from the task's
			// operation id, company and task id, and the return flag is set so the first search
			// runs it. The inbox route is pushed onto the return path so the user can go back to
			// it.
			VistaSoporteDescobroFiltro descobroFiltro =new VistaSoporteDescobroFiltro();
			descobroFiltro.setIdOperacionReversion(request.getParameter("idOperacionDesc"));
			descobroFiltro.setIdEmpresa(request.getParameter("empresaTarea"));
			descobroFiltro.setIdTarea(request.getParameter("idTarea"));
			userSesion.setVolviendoABusqueda(true);
			userSesion.setDescobroFiltro(descobroFiltro);
			userSesion.getCaminoDeVuelta().push("regresar-bandeja-de-entrada");
			
		} else {
			// Any other entry starts from an empty filter and clears the flag, so the first search
			// uses what the form posts.
			userSesion.setDescobroFiltro(new VistaSoporteDescobroFiltro());

			userSesion.setVolviendoABusqueda(false);
		}

		// The view needs the stored filter only when returning, so that it can prefill the form
		// and trigger the search automatically.
		if (userSesion.getVolviendoABusqueda()) {
			mv.addObject("volviendoABusqueda", true);
			mv.addObject("descobroBusquedaFiltro", userSesion.getDescobroFiltro());
		} else {
			mv.addObject("volviendoABusqueda", false);

		}

		// Companies are limited to the user. Segments are loaded only when exactly one company
		// exists; otherwise the list stays empty until a company is chosen on screen.
		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);

		List<ShvParamSegmento> segmentos = new ArrayList<>();

		if (empresas.size() == 1) {
			ShvParamEmpresa empresa = empresas.get(0);
			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(), userSesion);
		}

		List<String> listaEstados = descobroServicio.listarEstadosBusquedaDescobro();
		List<ShvParamMotivoDescobro> listaMotivosCompleta = (List<ShvParamMotivoDescobro>) combosServicio
				.listar(ShvParamMotivoDescobro.class);

		List<ShvParamMotivoDescobro> listaMotivos = new ArrayList<>();
		// Motives flagged for bulk-operation use are dropped, so the search combo lists only those
		// whose getUsoOperacionMasiva() enum value is false.
		for (ShvParamMotivoDescobro motivoCobroEncontrado : listaMotivosCompleta) {
			if (!(motivoCobroEncontrado.getUsoOperacionMasiva().getEnum())) {
				listaMotivos.add(motivoCobroEncontrado);
			}
		}

		Set<TipoCreditoEnum> listaMediosPago = descobroServicio.listarMediosPagoBusquedaDescobros();

		List<SistemaEnum> listaSistemas = SistemaEnum.getEnumMICyCLP();

		List<SubTipoCompensacionEnum> listaSubtipoCompensacion = Arrays.asList(SubTipoCompensacionEnum.values());

		/* Combos Combinados */
		List<TipoTratamientoDiferenciaEnum> listaTratamientoDiferencia = 
				TipoTratamientoDiferenciaEnum.getEnumComboTratamientoDiferenciaCredito();
		// The difference-treatment combo lists the credit treatments first, followed by the debit
		// treatments, in a single list.
		listaTratamientoDiferencia.addAll(TipoTratamientoDiferenciaEnum.getEnumComboTratamientoDiferenciaDebito());

		/* Volver para atrás */
		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			// getRetorno() works as a stack with its top at index 0. goBack pops the current
			// screen and exposes the new top as idVolver. For example, [B, A] becomes [A] and
			// idVolver is A.
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else {
			// A "volver" target is pushed only when it differs from the current top, so reloading
			// the same screen does not stack duplicates. In both cases the target is exposed as
			// idVolver.
			if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
				if (!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
					userSesion.getRetorno().add(0, request.getParameter("volver"));
					mv.addObject("idVolver", request.getParameter("volver"));
				} else {
					mv.addObject("idVolver", request.getParameter("volver"));
				}
			}
		}

		mv.addObject("empresas", empresas);
		// Each combo flag is true when its list has zero entries or more than one, which tells the
		// view to render a selectable combo. For example, a single company gives false, so that
		// company is shown fixed.
		mv.addObject("comboEmpresa", empresas.size() == 0 || empresas.size() > 1);

		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0 || segmentos.size() > 1);

		mv.addObject("estados", listaEstados);
		mv.addObject("comboEstado", listaEstados.size() == 0 || listaEstados.size() > 1);

		mv.addObject("motivos", listaMotivos);
		mv.addObject("comboMotivo", listaMotivos.size() == 0 || listaMotivos.size() > 1);

		mv.addObject("mediosPago", listaMediosPago);
		mv.addObject("comboTMP", listaMediosPago.size() == 0 || listaMediosPago.size() > 1);

		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));

		mv.addObject("tratamientoDiferencia", listaTratamientoDiferencia);
		mv.addObject("comboTD", listaTratamientoDiferencia.size() == 0 || listaTratamientoDiferencia.size() > 1);

		mv.addObject("sistemaDestino", listaSistemas);
		mv.addObject("comboSD", listaSistemas.size() == 0 || listaSistemas.size() > 1);

		// The manual-application systems come straight from SistemaEnum and get the same
		// zero-or-many combo rule as the other lists.
		mv.addObject("sistemaAplicacionManual", SistemaEnum.getEnumAplicacionManual());
		mv.addObject("comboSistemaAplicacionManual",
				SistemaEnum.getEnumAplicacionManual().size() == 0 || SistemaEnum.getEnumAplicacionManual().size() > 1);

		mv.addObject("subtipoCompensacion", listaSubtipoCompensacion);
		mv.addObject("comboSTCOMP", listaSubtipoCompensacion.size() == 0 || listaSubtipoCompensacion.size() > 1);

		return mv;

	}
	
	/**
	 * JSON search endpoint. It chooses between the stored filter and the posted one, validates it,
	 * expands the state label into workflow states, and resolves clients. It then lists the
	 * reversals and decorates each row with the button flags and the flag that enables reversal.
	 */
	@RequestMapping(value = "descobro-busqueda/buscar-descobros", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody
	DescobrosJsonResponse buscarDescobros(@RequestBody VistaSoporteDescobroFiltro descobroFiltro,
			HttpServletRequest request) throws Exception {

		DescobrosJsonResponse rta = new DescobrosJsonResponse();
		// Keeps the original state label so the filter can be restored after its label has been
		// expanded into a list of Estado values.
		String estadoParaFiltro = null;

		try {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			// The return flag is consumed once. The first search after coming back runs the stored
			// filter, and the flag is cleared so that later searches use what the form posts.
			if (userSesion.getVolviendoABusqueda()) {
				descobroFiltro = userSesion.getDescobroFiltro();
				userSesion.setVolviendoABusqueda(false);

			} else {
				descobroFiltro.setUsuarioLogeado((UsuarioSesion) request.getSession().getAttribute("loginUser"));
				userSesion.setDescobroFiltro(descobroFiltro);
			}

			// Validation runs before any expansion or lookup. A rejected filter jumps straight to
			// the ValidacionExcepcion branch of the catch.
			descobroValidacionServicio.validarFiltroBusquedaDescobros(descobroFiltro);
			List<DescobroDto> listaDescobros = new ArrayList<>();

			// One screen label can stand for several workflow states. For example, "Con Error"
			// expands to DES_EN_ERROR and DES_ERROR_EN_PRIMER_DESCOBRO.
			if (!Validaciones.isNullOrEmpty(descobroFiltro.getIdEstado())) {
				List<Estado> estado = listarEstadosParaBusqueda(descobroFiltro.getIdEstado());
				estadoParaFiltro = descobroFiltro.getIdEstado();
				descobroFiltro.setListaIdEstados(estado);
			}

			// When a client criterion is chosen, the clients are resolved first and set on the
			// filter, so the listing is restricted to them.
			if (!Validaciones.isNullOrEmpty(descobroFiltro.getSelectCliente())) {
				ClienteFiltro clienteFiltro = new ClienteFiltro();
				clienteFiltro.setCriterio(descobroFiltro.getSelectCliente());
				clienteFiltro.setBusqueda(descobroFiltro.getTextCliente());

				ClienteJsonResponse clienteResponse = clienteConsulta.consultarCliente(clienteFiltro);
				if (clienteResponse.isSuccess()) {
					descobroFiltro.setListaClientesSegunFiltros(clienteResponse.getClientes());

				} else {
					// A failed client lookup is wrapped as a one-field validation error, so the
					// screen reports it the same way as filter errors.
					List<String> campoError = new ArrayList<>();
					List<String> codigoLeyenda = new ArrayList<>();
					campoError.add(clienteResponse.getCampoError());
					codigoLeyenda.add(clienteResponse.getDescripcionError());
					throw new ValidacionExcepcion(campoError, codigoLeyenda);
				}
			}
			listaDescobros = descobroServicio.listarDescobros(descobroFiltro);

			// For each row, the listing records the current user and asks the service whether
			// Modify and Annul buttons should be shown.
			for (DescobroDto descobroDto : listaDescobros) {
				descobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
				descobroDto.setMostrarBotonModificar(descobroServicio.validaModificar(descobroDto, userSesion));
				descobroDto.setMostrarBotonAnular(descobroServicio.validaAnular(descobroDto));
				/* Validacion q me dice si se habilita o no la tilde del combo para revert*/
				if (Estado.DES_EN_ERROR.equals(descobroDto.getEstado()) 
						&& (userSesion.getIdUsuario().equals(descobroDto.getIdAnalista())
							|| userSesion.getIdUsuario().equals(descobroDto.getIdCopropietario())
							|| userSesion.getIdUsuario().equals(descobroDto.getIdAnalistaTeamComercial()))) {
					// The reversal checkbox is enabled only for rows in DES_EN_ERROR whose
					// analyst, co-owner or commercial-team analyst is the session user. For
					// example, an errored row owned by someone else gets false.
					descobroDto.setReversionHabilitada(true);

				}else {
					descobroDto.setReversionHabilitada(false);
				}
			}

			descobroFiltro.setIdEstado(estadoParaFiltro);	/* Se vuelve a setear el estado original del filtro */
			Utilidad.guionesNull(listaDescobros);
			rta.setAaData(listaDescobros);
			rta.setSuccess(true);

		}catch (Throwable ex) {
			// Field names and legend codes are paired by index, so the exception's two lists must
			// be the same length. Each pair becomes one ErrorJson entry.
			if (ex instanceof ValidacionExcepcion) {
				rta.setAaData(null);
				rta.setSuccess(false);
				List<ErrorJson> erroresJson = new ArrayList<>();
				for (int i = 0; i < ((ValidacionExcepcion) ex).getCamposError().size(); i++) {
					ErrorJson eJson = new ErrorJson(((ValidacionExcepcion) ex).getCamposError().get(i),
							((ValidacionExcepcion) ex).getCodigosLeyenda().get(i));
					erroresJson.add(eJson);
				}
				rta.setErrores((ArrayList<ErrorJson>) erroresJson);
				return rta;


			}else {
				// Any error other than a validation error is logged with its stack trace before it
				// is classified.
				Traza.error(getClass(), ex.getMessage(), ex);

				// When the cause is a RemoteAccessException, the handler returns a failure whose
				// message targets the #errorBusqueda element instead of propagating the error.
				if ((ex.getCause() != null) && (ex.getCause() instanceof RemoteAccessException)) {
					rta.setAaData(null);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
					return rta;
				}
				// All other failures are wrapped and rethrown to Spring's error handling.
				throw new Exception(ex);
			}
		}
		return rta;

	}

	/* Pantalla combinada Reversion descobro y descobro edicion */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/descobro-reversion-configuracion")
	public ModelAndView descobrosConfiguracion(HttpServletRequest request, CobroDto cobroDto, DescobroDto descobroDto,
			LegajoChequeRechazadoDto legajoChequeRechazadoDto) throws Exception {
		// Builds the combined configuration page for both new reversals and edits.
		// descobrosConfiguracionEdicion calls this method directly, passing a reversal with
		// vengoDeLaEdicion set and a cobro it has already loaded.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(CONF_DESCOBRO);
		// Stays true unless the page is opened from a related operation. The value is passed to
		// the motive filter as the reversal's origin.
		boolean reviertoDesdeBusqueda = true;
		// For a new reversal opened by cobro id, the cobro is loaded here. An edit skips this
		// reload because its caller has already supplied the cobro.
		if (!descobroDto.isVengoDeLaEdicion() && !Validaciones.isNullOrEmpty(request.getParameter("idCobro"))) {
			long idCobro = Utilidad.stringToBigDecimal(request.getParameter("idCobro")).longValue();
			cobroDto = cobroOnlineServicio.buscarCobro(idCobro);
		}else if (!Validaciones.isNullOrEmpty(request.getParameter("idOperacionRelacionada"))) {
			// Opened from a related operation, for example a legajo: the cobro is found by
			// operation id, and the legajo, tab and operation are passed back so the page can
			// return to them.
			cobroDto = cobroOnlineServicio.buscarCobroPorIdOperacion(new Long(request.getParameter("idOperacionRelacionada")));

			mv.addObject("idLegajo", request.getParameter("idLeg"));
			mv.addObject("solapa", request.getParameter("solapa"));
			mv.addObject("idOperacionRelacionada", request.getParameter("idOperacionRelacionada"));
			reviertoDesdeBusqueda = false;
		}
		// The cobro operation id comes from the reversal first, then from the cobro, and stays 0
		// when neither has one.
		long idOperacionCobro = 0;
		if (!Validaciones.isObjectNull(descobroDto.getIdOperacionCobro())) {
			idOperacionCobro = descobroDto.getIdOperacionCobro();
		}else if (!Validaciones.isObjectNull((cobroDto.getIdOperacion()))) {
			idOperacionCobro = cobroDto.getIdOperacion();
		}

		List<String> listaIdReversionPadre = new ArrayList<>();
		// Collects the operation ids of reversals already linked to this cobro operation, skipping
		// links with no reversal, operation or id. These ids are the candidates for the parent
		// reversal.
		List<ShvCobDescobroOperacionRelacionada> buscarOperacionRelacionadaDescobroPorIdOperacionCobro = descobroServicio
				.buscarOperacionRelacionadaDescobroPorIdOperacionCobro(idOperacionCobro);
		for(ShvCobDescobroOperacionRelacionada shvCobDescobroOperacionRelacionada : buscarOperacionRelacionadaDescobroPorIdOperacionCobro) {
			if(!Validaciones.isObjectNull(shvCobDescobroOperacionRelacionada.getDescobro())
				&& !Validaciones.isObjectNull(shvCobDescobroOperacionRelacionada.getDescobro().getOperacion())
				&& !Validaciones.isObjectNull(shvCobDescobroOperacionRelacionada.getDescobro().getOperacion().getIdOperacion())){
				listaIdReversionPadre.add(shvCobDescobroOperacionRelacionada.getDescobro().getOperacion().getIdOperacion().toString());
			}
		}

		List<CobroDto> listaCobro = new ArrayList<>();
		listaCobro.add(cobroDto);

		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);

		List<ShvParamSegmento> segmentos = new ArrayList<>();
		Collection<UsuarioLdapDto> copropietarios = new ArrayList<>();

		// Co-owners are listed only when exactly one company and exactly one segment apply. The
		// session user is excluded so that users cannot pick themselves.
		if (empresas.size() == 1) {
			ShvParamEmpresa empresa = empresas.get(0);
			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(), userSesion);

			if (segmentos.size() == 1) {
				ShvParamSegmento segmento = segmentos.get(0);
				Collection<String> usuariosExcluidos = new ArrayList<>();

				usuariosExcluidos.add(userSesion.getIdUsuario());
				copropietarios = combosServicio.listarCopropietarioCobroPorEmpresaYSegmento(empresa.getIdEmpresa(),
						segmento.getIdSegmento(), usuariosExcluidos);

			}
		}

		List<ShvParamMotivoDescobro> listaMotivosCompleta = (List<ShvParamMotivoDescobro>) combosServicio
				.listar(ShvParamMotivoDescobro.class);

		// The motives offered depend on the user's profile, on whether the reversal starts from
		// the search, and on the cobro's analyst and co-owner.
		List<ShvParamMotivoDescobro> listaMotivosFiltrados = descobroServicio
				.filtrarMotivoSegunPerfilYOrigenReversion(listaMotivosCompleta, userSesion, reviertoDesdeBusqueda, cobroDto.getIdAnalista(), cobroDto.getIdCopropietario());

		mv.addObject("empresas", empresas);
		mv.addObject("comboEmpresa", empresas.size() == 0 || empresas.size() > 1);

		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", segmentos.size() == 0 || segmentos.size() > 1);

		mv.addObject("copropietarios", copropietarios);
		mv.addObject("comboCopropietarios", copropietarios.size() == 0 || copropietarios.size() > 1);

		mv.addObject("motivos", listaMotivosFiltrados);
		mv.addObject("comboMotivo", listaMotivosFiltrados.size() == 0 || listaMotivosFiltrados.size() > 1);

		mv.addObject("idUsuario", userSesion.getIdUsuario());

		mv.addObject("nombreCompletoUsuario", userSesion.getNombreCompleto());

		mv.addObject("comboIdReversionPadre", true);
	
		// OTRO is added before de-duplication through a HashSet. The rebuilt list therefore holds
		// each id once, but in no fixed order.
		listaIdReversionPadre.add(TipoIdReversionPadreEnum.OTRO.getDescripcionCorta());
		//Clean a list of strings without repetitions
		HashSet<String> hs = new HashSet<>();
		hs.addAll(listaIdReversionPadre);
		listaIdReversionPadre.clear();
		boolean validarEstadoIdReversionPadre = false;
		// Each id other than OTRO is parsed with new Long, so every operation id must be numeric.
		// A candidate is added only when the current parent-state check passes.
		for(String idOperacionDescobro : hs) {
			if(idOperacionDescobro != TipoIdReversionPadreEnum.OTRO.getDescripcionCorta()) {
				validarEstadoIdReversionPadre = descobroServicio.validarEstadoIdReversionPadre(new Long(idOperacionDescobro));
			}
			if(validarEstadoIdReversionPadre) {
					listaIdReversionPadre.add(idOperacionDescobro);
			}
		}
		/*Agrego Otro para que siempre se pueda elegir Otro*/
		if(!listaIdReversionPadre.contains(TipoIdReversionPadreEnum.OTRO.getDescripcionCorta())){
			listaIdReversionPadre.add(TipoIdReversionPadreEnum.OTRO.getDescripcionCorta());
		}
		// The cobro's currency sign is mapped with getEnumBySigno2 to its display description.
		mv.addObject("monedaOperacion",MonedaEnum.getEnumBySigno2(cobroDto.getMonedaOperacion()).getDescripcion());
		mv.addObject("idReversionPadre", listaIdReversionPadre);

		// When no cobro object exists, the id is taken from the raw request parameter instead.
		if (!Validaciones.isObjectNull(cobroDto)) {
			mv.addObject("idCobro", cobroDto.getIdCobro());
		} else {
			mv.addObject("idCobro", request.getParameter("idCobro"));
		}

		mv.addObject("simulado", "false");

		if (!Validaciones.isObjectNull(listaCobro)) {
			mv.addObject("listaCobro", (ArrayList<CobroDto>) Utilidad.guionesNull(listaCobro));
		}

		// A new reversal shows the cobro read-only, unless the return target is this same
		// configuration page. An edit always shows it as editable.
		if (!descobroDto.isVengoDeLaEdicion()) {
			mv.addObject("cobroEditable", false);
			if ("/descobro-reversion-configuracion".equals(request.getParameter("idVolver"))) {
				mv.addObject("cobroEditable", true);
			}
		}else {
			mv.addObject("cobroEditable", true);
		}

		mv.addObject("prevObservText", descobroDto.getObservacion());

		// Related documents and external operation codes are added to the model only when their
		// collections exist and are not empty.
		if (!Validaciones.isObjectNull(descobroDto.getDocumentosRelacionados())) {
			if (!descobroDto.getDocumentosRelacionados().isEmpty()) {
				Set<DescobroDocumentoRelacionadoDto> listaDocumentosRelacionados = (Set<DescobroDocumentoRelacionadoDto>)
						Utilidad.guionesNullRecursivo(descobroDto.getDocumentosRelacionados());
				mv.addObject("listaDocRelac", listaDocumentosRelacionados);
			}
		}
		
		if (!Validaciones.isObjectNull(descobroDto.getListaCodigoDeOperacionesExternas())) {
			if (!descobroDto.getListaCodigoDeOperacionesExternas().isEmpty()) {
				mv.addObject("listaCodigoOperacionesExternas", descobroDto.getListaCodigoDeOperacionesExternas());
			}
		}
		
		/* Volver para atrás */
		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			// Uses the same return-stack handling as the search page: goBack pops the top, and
			// volver pushes a target unless it is already on top.
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
				if (!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
					userSesion.getRetorno().add(0, request.getParameter("volver"));
					mv.addObject("idVolver", request.getParameter("volver"));
				} else {
					mv.addObject("idVolver", request.getParameter("volver"));
				}
			}
		}

		// The page is only told to return to the cobro search when volverAPantalla is exactly
		// "busquedaCobro".
		String volverAPantalla = request.getParameter("volverAPantalla");
		if (!Validaciones.isNullEmptyOrDash(volverAPantalla)
				&& "busquedaCobro".equals(volverAPantalla)) {
			mv.addObject("volverAPantalla", volverAPantalla);
		}
		return mv;
	}

	/* Detalle de Descobro */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/descobros-reversion-detalle")
	public ModelAndView descobroDetalle(HttpServletRequest request) throws Exception {
		// Read-only detail page. idDescobro is converted through stringToBigDecimal. A missing
		// cobro leaves the cobro table empty instead of failing.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(DETALLE_DESCOBRO);
		long idDescobro = Utilidad.stringToBigDecimal(request.getParameter("idDescobro")).longValue();
		DescobroDto descobro = descobroServicio.buscarDescobroPorIdDescobro(idDescobro);
		CobroDto cobroDto = cobroOnlineServicio.buscarCobro(descobro.getIdCobro());
		List<CobroDto> listaCobro = new ArrayList<>();
		if(cobroDto != null) {
			listaCobro.add(cobroDto);
		}
		
		// Gets the state and mark descriptions shown in the page header for this reversal.
		DescobrosJsonResponse rta = descobroServicio.obtenerEstados(idDescobro, false, "", "|");
		
		if (!Validaciones.isNullOrEmpty(request.getParameter("volverAPantalla"))) {
			mv.addObject("vuelvoABandeja", request.getParameter("volverAPantalla"));
		}
		
		mv.addObject("estadoDescripcion", rta.getEstado().getEstadoDescripcion());
		mv.addObject("marcaDescripcion", rta.getEstado().getMarcaDescripcion());
		mv.addObject("idOperacionDescobro", descobro.getIdOperacionFormateado());
		
		mv.addObject("idReversion", descobro.getIdDescobroFormateado());
		mv.addObject("empresas", descobro.getEmpresa());
		mv.addObject("comboEmpresa", true);
		mv.addObject("segmentos", descobro.getSegmento());
		mv.addObject("comboSegmento", true);
		mv.addObject("monedaOperacionDesc",MonedaEnum.getEnumBySigno2(descobro.getMonedaOperacion()).getDescripcion());
		mv.addObject("monedaOperacion",descobro.getMonedaOperacion());
		mv.addObject("copropietarios", descobro.getNombreCopropietario());
		mv.addObject("motivos", descobro.getDescripcionMotivoReversion());
		mv.addObject("comboMotivo", true);		
		mv.addObject("idUsuario", userSesion.getIdUsuario());
		mv.addObject("nombreCompletoUsuario", descobro.getNombreAnalista());
		mv.addObject("comboIdReversionPadre", true);
		mv.addObject("idReversionPadre", descobro.getIdDescobroPadre());
		mv.addObject("idReversion", descobro.getIdDescobroFormateado());
		mv.addObject("idCobro", descobro.getIdCobroFormateado());
		mv.addObject("idLegajo", descobro.getIdLegajo());

		// When the reversal has no observation of its own (null, empty or a dash), the page shows
		// the observation taken from its history, formatted for display.
		if (Validaciones.isNullEmptyOrDash(descobro.getObservacion())) {
			mv.addObject("prevObservText",
					Utilidad.formateadoVista(descobroServicio.obtenerObseHistorial(descobro, null)));
		} else {
			mv.addObject("prevObservText", descobro.getObservacion());
		}
		if (listaCobro != null) {
			mv.addObject("listaCobro", (ArrayList<CobroDto>) Utilidad.guionesNull(listaCobro));
		}
		if (descobro.getTransacciones() != null) {
			mv.addObject("listaTransacciones",
					(ArrayList<DescobroTransaccionDto>) Utilidad.guionesNull(new ArrayList<>(descobro.getTransacciones())));
		}
		// The flag only tells the page to load related operations, which
		// buscarOperacionesRelacionadasDescobro fetches later. It is true whenever the collection
		// is non-null, even when empty.
		if (descobro.getOperacionesRelacionadas() != null) {
			mv.addObject("operacRelac", true);
		}else {
			mv.addObject("operacRelac", false);
		}
		
		if (Validaciones.isCollectionNotEmpty(descobro.getListaComprobantes())) {
			mv.addObject("listaComprobantes", 
					(ArrayList<ComprobanteDto>) Utilidad.guionesNull(new ArrayList<>(descobro.getListaComprobantes())));
		}
		
		if (Validaciones.isCollectionNotEmpty(descobro.getListaCodigoDeOperacionesExternas())) {
			mv.addObject("listaCodigoOperacionesExternas", 
					(ArrayList<CodigoOperacionExternaDto>) Utilidad.guionesNull(
							new ArrayList<>(descobro.getListaCodigoDeOperacionesExternas())));
		}
		
		// Detail never allows editing the cobro, whatever the return target.
		mv.addObject("cobroEditable", false);

		/* Volver para atrás */
		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
				if (!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
					userSesion.getRetorno().add(0, request.getParameter("volver"));
					mv.addObject("idVolver", request.getParameter("volver"));
				} else {
					mv.addObject("idVolver", request.getParameter("volver"));
				}
			}
		}
		return mv;
	}

	/* Botón MODIFICAR */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/descobros-configuracion-edicion")
	public ModelAndView descobrosConfiguracionEdicion(HttpServletRequest request) throws Exception {

		// Modify button. The reversal held in the session is preferred, and the idDescobro
		// parameter is used only when the session holds none. When neither is present, the handler
		// logs and throws.
		String idDescobro = request.getParameter("idDescobro");

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		DescobroDto descobroDtoDetalle = userSesion.getDescobroDtoDetalle();
		LegajoChequeRechazadoDto legajoDto = null;

		if (!Validaciones.isObjectNull(descobroDtoDetalle)) {
			CobroDto cobroDto = cobroOnlineServicio.buscarCobro(descobroDtoDetalle.getIdCobro());
			// The flag makes descobrosConfiguracion skip reloading the cobro, mark it editable,
			// and treat the reversal's own observation and documents as the current ones.
			descobroDtoDetalle.setVengoDeLaEdicion(true);
			ModelAndView mv = descobrosConfiguracion(request, cobroDto, descobroDtoDetalle, legajoDto);
			mv.addObject("idOperacionDescobro", descobroDtoDetalle.getIdOperacionFormateado());
			if (!Validaciones.isNullOrEmpty(idDescobro)) {
				mv.addObject("idReversion", idDescobro);
			}
			mv.addObject("cobroEditable", true);
			// The motive list is recomputed with the reversal's current motive included, and it
			// replaces the list descobrosConfiguracion already put in the model.
			List<ShvParamMotivoDescobro> listaMotivosFiltrados = descobroServicio.filtrarMotivoSegunPerfilYOrigenReversion(
					(List<ShvParamMotivoDescobro>) combosServicio.listar(ShvParamMotivoDescobro.class),
					userSesion, true, descobroDtoDetalle.getIdAnalista(), descobroDtoDetalle.getIdCopropietario(),
					descobroDtoDetalle.getIdMotivoReversion());
			mv.addObject("motivos", listaMotivosFiltrados);
			mv.addObject("comboMotivo", listaMotivosFiltrados.size() == 0 || listaMotivosFiltrados.size() > 1);
			return mv;

		} else if (!Validaciones.isNullOrEmpty(idDescobro)) {
			DescobroDto descobro = descobroServicio.buscarDescobroPorIdDescobro(new Long(idDescobro));
			CobroDto cobroDto = cobroOnlineServicio.buscarCobro(descobro.getIdCobro());
			descobro.setVengoDeLaEdicion(true);
			// For a reversal loaded from the database, pending simulation tasks are removed after
			// the page model is built, so that editing starts without them.
			ModelAndView mv = descobrosConfiguracion(request, cobroDto, descobro, legajoDto);
			/* Se eliminan las tareas de simulacion */
			descobroServicio.eliminarTareasSimulacion(descobro.getIdDescobro(), null, userSesion.getIdUsuario());

			mv.addObject("idOperacionDescobro", descobro.getIdOperacionFormateado());

			mv.addObject("idReversion", idDescobro);
			mv.addObject("idLegajo", descobro.getIdLegajo());
			mv.addObject("cobroEditable", true);
			mv.addObject("monedaOperacion",MonedaEnum.getEnumBySigno2(descobro.getMonedaOperacion()).getDescripcion());
			List<ShvParamMotivoDescobro> listaMotivosFiltrados = descobroServicio.filtrarMotivoSegunPerfilYOrigenReversion(
					(List<ShvParamMotivoDescobro>) combosServicio.listar(ShvParamMotivoDescobro.class),
					userSesion, true, descobro.getIdAnalista(), descobro.getIdCopropietario(), 
					descobro.getIdMotivoReversion());
			mv.addObject("motivos", listaMotivosFiltrados);
			mv.addObject("comboMotivo", listaMotivosFiltrados.size() == 0 || listaMotivosFiltrados.size() > 1);
			String volverAPantalla = request.getParameter("volverAPantalla");
			if (!Validaciones.isNullEmptyOrDash(volverAPantalla)
					&& "bandeja".equals(volverAPantalla)) {
				mv.addObject("volverAPantalla", volverAPantalla);
			}
			return mv;

		} else {
			// Neither a session reversal nor an id was given, so the edit cannot be resolved and
			// the request fails.
			String mensaje = "El Id Descobro esta vacio";
			Traza.error(getClass(), mensaje);
			throw new Exception(mensaje);
		}
	}

	/**
	 * Cancela la tarea de aprobar la anulacion del descobro.
	 *
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/eliminar-tarea-anular-descobro")
	public ModelAndView eliminarTareaAnularDescobro(HttpServletRequest request) throws Exception {

		// With an id, the service cancels the task that approves the annulment for the session
		// user. The handler then shows the generic success template, whose link goes back to the
		// inbox.
		String idDescobro = request.getParameter("idDescobro");
		if (!Validaciones.isNullOrEmpty(idDescobro)) {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

			descobroServicio.eliminarTareaAnularDescobro(new Long(idDescobro), userSesion.getIdUsuario());

			ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
			mv.addObject("mensaje", Mensajes.TAREA_ELIMINADA_OK);
			mv.addObject("url", "bandeja-de-entrada");
			return mv;

		} else {
			String mensaje = "El Id Descobro esta vacio";
			Traza.error(getClass(), mensaje);
			throw new Exception(mensaje);
		}
	}

	/**
	 * Cancela la tarea de aprobar la anulacion del Primer Descobro.
	 *
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/eliminar-tarea-error-primer-descobro-anular-descobro")
	public ModelAndView eliminarTareaErrorPrimerDescobroAnularDescobro(HttpServletRequest request) throws Exception {

		// Follows the same flow as the previous handler, but for the annulment task of a reversal
		// that failed in its first reversal run.
		String idDescobro = request.getParameter("idDescobro");
		if (!Validaciones.isNullOrEmpty(idDescobro)) {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

			descobroServicio.eliminarTareaErrorPrimerDescobroAnularDescobro(new Long(idDescobro), userSesion.getIdUsuario());

			ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
			mv.addObject("mensaje", Mensajes.TAREA_ELIMINADA_OK);
			mv.addObject("url", "bandeja-de-entrada");
			return mv;

		} else {
			String mensaje = "El Id Descobro esta vacio";
			Traza.error(getClass(), mensaje);
			throw new Exception(mensaje);
		}
	}

	/**
	 * Se llama al apretar el botón GUARDAR de la parte de la función
	 * "Reversión de Cobro"
	 *
	 * @param descobro
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "reversion-descobro/guardarRevDescobro", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse guardarRevDescobro(@RequestBody DescobroDto descobro, HttpServletRequest request)
			throws Exception {
		
		// Save button flow. A simulated reversal first updates its transactions, then the reversal
		// is saved together with the attachments pending in the session. The session is updated
		// from the result, and the response reports ids, flags and fresh state descriptions.
		DescobrosJsonResponse descobrosJsonResponse = new DescobrosJsonResponse();
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// A simulated reversal may have changed transaction states, so those changes are applied
		// before the reversal itself is saved.
		if (descobro.isSimulado()) {
			descobroServicio.modificarTransaccion(descobro, null);
		}
		DescobroDto descobroGuardado = descobroServicio.guardarDescobro(descobro,
		        userSesion.getComprobantesAGuardar(), userSesion);
		
		// The saved attachments replace the screen-id list, so that later downloads or deletions
		// can find them by the id the screen still holds.
		userSesion.setComprobantesConIdPantalla(descobroGuardado.getListaComprobantes());
		
		// Pending uploads are cleared only after a successful save, so a failed save keeps them
		// for the next attempt.
		if (descobroGuardado.getGuardadoOk()) {
			userSesion.setComprobantesAGuardar(new ArrayList<ComprobanteDto>());
			
		}

		descobrosJsonResponse.setIdReversion(descobroGuardado.getIdDescobro());
		descobrosJsonResponse.setIdOperacion(descobroGuardado.getIdOperacionDescobro());
		descobrosJsonResponse.setIdCobro(descobroGuardado.getIdCobro());
		descobrosJsonResponse.setSuccess(descobroGuardado.getGuardadoOk());
		descobrosJsonResponse.setPrimerDescobro(descobroGuardado.getPrimerDescobro());
		// The service returns a message, based on the saved reversal's state and mark, that tells
		// the screen whether it may still be edited.
		descobrosJsonResponse.setEdicionSegunEstadoMarca(descobroServicio.validarEdicionSegunEstadoMarca(descobroGuardado,
		        userSesion));
		descobrosJsonResponse.setEsPerfilSupervisorCobranza(userSesion.getEsPerfilSupervisorCobranza());

		// State and mark are read again after the save, so the header shows the values the save
		// produced.
		DescobrosJsonResponse rta = descobroServicio.obtenerEstados(descobroGuardado.getIdDescobro(), false, "", "|");
		descobrosJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
		descobrosJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

		return descobrosJsonResponse;
	}

	@RequestMapping(value = "reversion-descobro/validarBtnHabilitarSimular", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse validarBtnHabilitarSimular(@RequestBody DescobroDto descobroDto,
			HttpServletRequest request) throws Exception {
		// Asks the service whether Simulate should be enabled. Without a reversal id, success is
		// left at the response's default value.
		DescobrosJsonResponse descobrosJsonResponse = new DescobrosJsonResponse();
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (!Validaciones.isObjectNull(descobroDto) && !Validaciones.isObjectNull(descobroDto.getIdDescobro())) {
			descobrosJsonResponse.setSuccess(descobroServicio.validarBtnSimular(descobroDto, userSesion));
		}

		return descobrosJsonResponse;
	}

	@RequestMapping(value = "reversion-descobro/validarEstadoYExistenciaDelIdReversionOtro",
	        method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse validarEstadoYExistenciaDelIdReversionOtro(
	        @RequestBody DescobroDto descobroDto, HttpServletRequest request) throws Exception {

		// The response has three outcomes. An unknown id gives the "nonexistent" message; a known
		// id whose state is rejected gives the state message; a known id in an accepted state
		// succeeds. A missing id leaves the response untouched.
		DescobrosJsonResponse descobrosJsonResponse = new DescobrosJsonResponse();
		if (!Validaciones.isObjectNull(descobroDto) && !Validaciones.isObjectNull(descobroDto.getIdDescobro())) {
			if (descobroServicio.validarSiExisteElIdReversion(descobroDto.getIdDescobro())) {
				descobrosJsonResponse.setSuccess(true);
				if (descobroServicio.validarEstadoIdReversionPadre(descobroDto.getIdDescobro())) {
					descobrosJsonResponse.setSuccess(true);
				}else {
					descobrosJsonResponse.setSuccess(false);
					descobrosJsonResponse.setDescripcionError(Mensajes.DESCOBROS_ERROR_ESTADO);
				}
			}else {
				descobrosJsonResponse.setSuccess(false);
				descobrosJsonResponse.setDescripcionError(Mensajes.DESCOBROS_ERROR_ID_REVERSION_NO_EXISTENTE);
			}
		}
		return descobrosJsonResponse;
	}
	
	@RequestMapping(value = "reversion-descobro/guardoDescobroEnSesion", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse guardoDescobroEnSesion(@RequestBody DescobroDto descobroDto, HttpServletRequest request)
			throws Exception {

		// Stores the posted reversal as the session detail. descobrosConfiguracionEdicion and
		// buscarConfDescobro read it next, in that order, and buscarConfDescobro then clears it.
		DescobrosJsonResponse descobrosJsonResponse = new DescobrosJsonResponse();
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (!Validaciones.isObjectNull(descobroDto)) {
			userSesion.setDescobroDtoDetalle(descobroDto);
			descobrosJsonResponse.setSuccess(true);

		}

		return descobrosJsonResponse;
	}

	/**
	 * Método para adjuntar un comprobante a la parte de la función
	 * "Reversión de Cobro"
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-descobro/adjuntarComprobante", method = RequestMethod.POST)
	public void adjuntarComprobante(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception {
		// Takes only the first uploaded file. itr.next() throws when the request carries no file.
		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");

		Iterator<String> itr = request.getFileNames();
		MultipartFile file = request.getFile(itr.next());

		ComprobanteJsonResponse json = new ComprobanteJsonResponse();

		try {
			// A ValidacionExcepcion from validation is caught below and answered with its field
			// and message, looked up from the messages properties.
			cobroOnlineValidacionServicio.validarComprobantes(file, descripcion);

			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			List<ComprobanteDto> comprobantesAGuardarFinal = userSesion.getComprobantesAGuardar();

			// The attachment id is the current time in milliseconds. Download and delete use it to
			// find the attachment while it is still only in the session.
			long fechaID = new Date().getTime();
			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante.setIdComprobante(fechaID);
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			comprobante.setDocumento(file.getBytes());
			comprobante.setMotivoAdjunto(motivoAdjunto);
			// The attachment is only appended to the session list, and nothing is persisted until
			// a save or simulation runs.
			comprobantesAGuardarFinal.add(comprobante);
			userSesion.setComprobantesAGuardar(comprobantesAGuardarFinal);

			json.setSuccess(true);
			json.setIdComprobante(fechaID);
			json.setDescripcion(descripcion);
			json.setMotivoAdjunto(motivoAdjunto);
			json.setFileName(file.getOriginalFilename());

		} catch (ValidacionExcepcion e) {
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}

		// The handler returns void, so the JSON is written straight to the servlet response
		// instead of going through a return value.
		ControlArchivo.responderJSON(json, response);
	}

	/**
	 * Método que permite descargar un comprobante a la parte de la función
	 * "Reversión de Cobro"
	 *
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-descobro/descargarComprobante", method = RequestMethod.GET)
	public void descargarComprobante(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Looks for the attachment by id in three places: first the database, then the saved
		// attachments with screen ids, then the pending uploads. Each later source is tried only
		// when the earlier one is empty.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		String id = request.getParameter("id");

		if (!Validaciones.isNullOrEmpty(id)) {
			
		
			// A non-numeric id makes Long.valueOf throw NumberFormatException before any lookup
			// runs.
			List<ComprobanteDto> buscarAdjuntoPorIdAdjunto = descobroServicio.buscarAdjuntoPorIdAdjunto(Long.valueOf(id));
			
			if(buscarAdjuntoPorIdAdjunto.isEmpty()) {
				buscarAdjuntoPorIdAdjunto = userSesion.getComprobantesConIdPantalla();
			}
			
			if(buscarAdjuntoPorIdAdjunto.isEmpty()) {
				buscarAdjuntoPorIdAdjunto = userSesion.getComprobantesAGuardar();
			}
			
			ComprobanteDto comprobanteADescargar = null;
			// An attachment matches on either its own id or its screen id. When several match, the
			// last one in the list is the one downloaded.
			for (ComprobanteDto comprobante : buscarAdjuntoPorIdAdjunto) {
				if (comprobante.getIdComprobante().toString().equals(id)) {
					comprobanteADescargar = comprobante;
				} else if (!Validaciones.isObjectNull(comprobante.getIdPantallaComprobante())
						&& comprobante.getIdPantallaComprobante().toString().equals(id)) {
					comprobanteADescargar = comprobante;
				}
			}
			// When nothing matches, no file is written and the response body stays empty.
			if (comprobanteADescargar != null) {
				byte[] file = comprobanteADescargar.getDocumento();
				String fileName = comprobanteADescargar.getNombreArchivo();

				ControlArchivo.descargarComoArchivo(file, fileName, response);
			}
		}

	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "configuracion-descobro/eliminarComprobante", method = RequestMethod.POST)
	public @ResponseBody
	ComprobanteJsonResponse eliminarComprobante(@RequestBody ComprobanteDto comprobante,
			HttpServletRequest request) throws Exception {
		// Deletes an attachment from wherever it exists, then reports success with the id that was
		// asked for.
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		boolean usoElIdPantallaDelComprobante = false;

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// When the id is found in the database it is deleted directly. Otherwise the id is treated
		// as a screen id, and each saved attachment whose screen id matches is deleted by its real
		// id.
		List<ComprobanteDto> buscarAdjuntoPorIdAdjunto = descobroServicio.buscarAdjuntoPorIdAdjunto(comprobante.getIdComprobante());
		
		if(buscarAdjuntoPorIdAdjunto.isEmpty()) {
			buscarAdjuntoPorIdAdjunto = userSesion.getComprobantesConIdPantalla();
			usoElIdPantallaDelComprobante = true;
		}
		
		if (!buscarAdjuntoPorIdAdjunto.isEmpty()) {
			if (usoElIdPantallaDelComprobante) {
				for (ComprobanteDto comprobanteDto : buscarAdjuntoPorIdAdjunto) {
					if (comprobanteDto.getIdPantallaComprobante().compareTo(comprobante.getIdComprobante()) == 0) {
						descobroServicio.eliminarAdjuntoDescobro(comprobanteDto.getIdComprobante());
					}
				}
			} else {
				descobroServicio.eliminarAdjuntoDescobro(comprobante.getIdComprobante());
			}
		}

		List<ComprobanteDto> comprobantesAGuardar = userSesion.getComprobantesAGuardar();

		// The iterator is used to remove matching pending uploads while looping over them, which a
		// for-each loop could not do without ConcurrentModificationException.
		Iterator<ComprobanteDto> comprobantesAGuardarIter = userSesion.getComprobantesAGuardar().iterator();
		while (comprobantesAGuardarIter.hasNext()) {
			ComprobanteDto comprobanteDto = comprobantesAGuardarIter.next();
			if (comprobanteDto.getIdComprobante().compareTo(comprobante.getIdComprobante()) == 0) {
				comprobantesAGuardarIter.remove();
			}
		}
		userSesion.setComprobantesAGuardar(comprobantesAGuardar);

		json.setSuccess(true);
		json.setIdComprobante(comprobante.getIdComprobante());

		return json;

	}

	/* Anular Descobro - Modal */
	@RequestMapping(value = "/descobro-anulacion")
	public ModelAndView descobroAnulacion(HttpServletRequest request) throws NegocioExcepcion {
		// Sets the return flag so the search page reruns the stored filter after the success page.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		userSesion.setVolviendoABusqueda(true);

		// A reversal in DES_ERROR_EN_PRIMER_DESCOBRO is annulled directly. Any other state only
		// requests the annulment.
		if (Estado.DES_ERROR_EN_PRIMER_DESCOBRO.name().equals(request.getParameter("idEstado"))) {
			descobroServicio.anularDescobroEnErrorEnPrimerDescobro(
					Utilidad.stringToBigDecimal(request.getParameter("idDescobro")).longValue(), userSesion);
		} else {
			descobroServicio.solicitarAnulacionDeDescobro(
					Utilidad.stringToBigDecimal(request.getParameter("idDescobro")).longValue(), userSesion);
		}

		ModelAndView mv = new ModelAndView(ACTUALIZACION_EXITOSA_VIEW);
		// The success message comes from a properties template, with the reversal operation id
		// substituted into it.
		mv.addObject("mensaje", Utilidad.reemplazarMensajes(
				Propiedades.MENSAJES_PROPIEDADES.getString("descobro.busqueda.mensaje.anulacionExitosa"),
				request.getParameter("idOperacionDescobro")));
		mv.addObject("url", "descobro-busqueda");

		return mv;
	}

	/* Ventana Historial Descobro */
	@RequestMapping(value = "/descobro-historial")
	public ModelAndView descobroHistorial(HttpServletRequest request) throws Exception {
		// Builds the history page for one reversal, using the same return-stack handling as the
		// other screens.
		ModelAndView mv = new ModelAndView(HISTORIAL_VIEW);
		VistaSoporteBusquedaDescobroHistorialFiltro filtro = new VistaSoporteBusquedaDescobroHistorialFiltro();
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// The filter carries only the reversal id, as the raw request string.
		filtro.setIdDescobro(request.getParameter("idDescobro"));
		List<DescobroHistoricoDto> hist = descobroServicio.obtenerHistorialDescobro(filtro);

		/* Volver para atrás */
		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
				if (!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
					userSesion.getRetorno().add(0, request.getParameter("volver"));
					mv.addObject("idVolver", request.getParameter("volver"));
				} else {
					mv.addObject("idVolver", request.getParameter("volver"));
				}
			}
		}

		// The ids are echoed back unchanged so the page can build its return links.
		mv.addObject("idOperacionDescobro", request.getParameter("idOperacionDescobro"));
		mv.addObject("idDescobro", request.getParameter("idDescobro"));
		mv.addObject("idCobro", request.getParameter("idCobro"));
		mv.addObject("vuelvoABandeja", request.getParameter("vuelvoABandeja"));
		mv.addObject("listaHistorialDescobroDto", Utilidad.guionesNull(hist));

		return mv;

	}

	/**
	 * Se llama al apretar el botón SIMULAR
	 *
	 * @param descobroDto
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "configuracion-descobro/simularDescobro", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse simularDescobro(@RequestBody DescobroDto descobroDto,
			HttpServletRequest request) throws Exception {

		// Simulate button. It follows the same session handling as a save, but calls
		// simularDescobro. When no exception occurs, success is always true.
		DescobrosJsonResponse respuesta = new DescobrosJsonResponse();
		try {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			if (descobroDto.isSimulado()) {
				descobroServicio.modificarTransaccion(descobroDto, null);
			}

			DescobroDto descobroGuardado = descobroServicio.simularDescobro(descobroDto,
			        userSesion.getComprobantesAGuardar(), userSesion);
			
			userSesion.setComprobantesConIdPantalla(descobroGuardado.getListaComprobantes());
			if (descobroGuardado.getGuardadoOk()) {
				userSesion.setComprobantesAGuardar(new ArrayList<ComprobanteDto>());
				
			}

			respuesta.setDescobro(descobroGuardado);
			respuesta.setSuccess(true);
			// The simulation outcome text travels in descripcionError, so the screen reads it even
			// though success is true.
			respuesta.setDescripcionError(descobroGuardado.getSimularDescobro());
			DescobrosJsonResponse rta = descobroServicio.obtenerEstados(descobroGuardado.getIdDescobro(), false, "", "|");
			respuesta.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
			respuesta.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

			return respuesta;
		} catch (Exception e) {
			Traza.error(getClass(), e.getMessage());
			throw new Exception(e);
		}
	}

	/**
	 * Se llama al apretar el botón CONFIRMAR DESCOBRO
	 *
	 * @param descobroDto
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "reversion-descobro/prepararDescobro", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse prepararDescobro(@RequestBody DescobroDto descobroDto, HttpServletRequest request)
			throws Exception {

		// Confirm button. It saves exactly as guardarRevDescobro does, but returns the whole saved
		// reversal, with success taken from guardadoOk. Any exception is logged and rethrown
		// wrapped.
		DescobrosJsonResponse respuesta = new DescobrosJsonResponse();
		try {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			if (descobroDto.isSimulado()) {
				// modifica el estado de las transacciones si corresponde
				descobroServicio.modificarTransaccion(descobroDto, null);
			}
			DescobroDto descobroGuardado = descobroServicio.guardarDescobro(descobroDto,
			        userSesion.getComprobantesAGuardar(), userSesion);
			
			userSesion.setComprobantesConIdPantalla(descobroGuardado.getListaComprobantes());
			
			if (descobroGuardado.getGuardadoOk()) {
				userSesion.setComprobantesAGuardar(new ArrayList<ComprobanteDto>());
				
			}

			respuesta.setSuccess(descobroGuardado.getGuardadoOk());
			respuesta.setDescobro(descobroGuardado);
			DescobrosJsonResponse rta = descobroServicio.obtenerEstados(descobroGuardado.getIdDescobro(), false, "", "|");
			respuesta.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
			respuesta.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

			return respuesta;
		} catch (Exception e) {
			Traza.error(getClass(), e.getMessage());

			throw new Exception(e);
		}
	}

	/**
	 * Se invoca al apretar el boton RECIBIR/APROBAR/CONFIRMAR imputacion de descobro
	 * @return ModelAndView Redirecciona a la pantalla del workflow
	 */
	@RequestMapping(value = "/imputarDescobro")
	public ModelAndView imputarDescobro(DescobroDto descobroDto, HttpServletRequest request) throws Exception {
		// Receive, approve or confirm step. The service imputes the reversal and returns it
		// updated, and its state is used to build the success message.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		StringBuilder str = new StringBuilder();
		ModelAndView mv = new ModelAndView(ACTUALIZACION_EXITOSA_VIEW);

		descobroDto = descobroServicio.imputarDescobro(descobroDto, userSesion);

		// For example, operation 123 with state description X produces "Se ha generado la
		// Reversión 123 exitosamente - X.". When there is no operation id, the number is left out.
		str.append("Se ha generado la Reversi\u00f3n ");
		if (!Validaciones.isObjectNull(descobroDto.getIdOperacionDescobro())) {
			str.append(descobroDto.getIdOperacionDescobro().toString());
		}
		str.append(" exitosamente - ");
		str.append(descobroDto.getEstado().descripcion());
		str.append(".");
		mv.addObject("mensaje", str.toString());
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}

	/**
	 * Este método sirve para cargar las validaciones de existencia de la
	 * observacion anterior y Validacion del mensaje en las transacciones
	 *
	 * @param descobroDto
	 * @return
	 */
	@RequestMapping(value = "configuracion-descobro/buscarConfDescobro", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse buscarConfDescobro(@RequestBody DescobroDto descobroDto,
					HttpServletRequest request) throws Exception {
				// Loads the data the configuration screen needs after it opens. The reversal comes
				// from the session detail when one is present, otherwise from the database. The
				// handler then adds the Simulate flag, a transaction check, the system options,
				// co-owners and state descriptions.
				UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		        DescobrosJsonResponse descobroJsonResponse = new DescobrosJsonResponse();
		        DescobroDto descobroResultado = new DescobroDto();
		        DescobroDto descobroDtoDetalle = userSesion.getDescobroDtoDetalle();		 
		        boolean logicaDetalle = false;
		        boolean habilitarBtnSimular = true;

		        // The session detail is used as it is, without reloading. Its Simulate and
		        // transaction flags are computed only when it has transactions.
		        if(!Validaciones.isObjectNull(descobroDtoDetalle)) {
		                descobroResultado = descobroDtoDetalle;
		                logicaDetalle = true;
		                if(!Validaciones.isObjectNull(descobroResultado.getIdDescobro())) {
		                    descobroResultado.setIdDescobroFormateado(descobroResultado.getIdDescobro().toString());
		                }
		                Set<DescobroTransaccionDto> transacciones = descobroResultado.getTransacciones();
		                if(transacciones != null && !transacciones.isEmpty()) {
		                        // Simulate is enabled only when every transaction allows it. For
		                        // example, transactions flagged [true, false, true] give false.
		                        for (DescobroTransaccionDto descobroTransaccionDto : transacciones) {
		                                if (!descobroTransaccionDto.isHabilitarBtnSimular())
		                                        habilitarBtnSimular = false;
		                        }
		                        descobroJsonResponse.setHabilitarBtnSimular(habilitarBtnSimular);
		                        descobroJsonResponse.setTransaccionesOK(
		                                        descobroServicio.verificaErrorEnMensajeTransaccion(transacciones));
		                }
		        } else {
		                // Without a session detail, the reversal is reloaded from the database by
		                // the posted id.
		                descobroResultado = descobroServicio.buscarDescobroPorIdDescobro(descobroDto.getIdDescobro());
		                Set<DescobroTransaccionDto> transacciones = descobroResultado.getTransacciones();

		                descobroJsonResponse.setTransaccionesOK(descobroServicio.verificaErrorEnMensajeTransaccion(
		                                descobroResultado.getTransacciones()));

		                boolean validarMostrarObservacionAnterior = descobroServicio
		                                .validarMostrarObservacionAnterior(descobroResultado.getIdDescobro());

		                // Stored observations use <br> for line breaks, and these become CRLF so
		                // the text area shows real lines. A null, empty or dash observation
		                // becomes "".
		                descobroResultado.setObservacion(
		                                !Validaciones.isNullEmptyOrDash(descobroResultado.getObservacion())
		                                                ? descobroResultado.getObservacion().replaceAll("<br>", "\r\n") : "");

		                // When the previous observation should be shown, the history text goes to
		                // observacionAnterior and the editable observation is cleared.
		                if (validarMostrarObservacionAnterior) {
		                        descobroResultado.setObservacionAnterior(Utilidad
		                                        .formateadoVista(descobroServicio.obtenerObseHistorial(descobroResultado, null)));
		                        descobroResultado.setObservacion("");
		                }

		                if(transacciones != null && !transacciones.isEmpty()) {
		                        for (DescobroTransaccionDto descobroTransaccionDto : transacciones) {
		                                if (!descobroTransaccionDto.isHabilitarBtnSimular())
		                                        habilitarBtnSimular = false;
		                        }
		                        descobroJsonResponse.setHabilitarBtnSimular(habilitarBtnSimular);
		                }
		        }

		        // A reversal whose batch simulation has finished, with success or with error, is
		        // marked simulado.
		        if (MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO.equals(descobroResultado.getMarca()) ||
		                        MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR.equals(descobroResultado.getMarca())) {
		                descobroResultado.setSimulado(true);
		        }

		        descobroJsonResponse.setListaSistemaTransaccion(listarSistemasTransaccion());

		        // Co-owners exclude the reversal's analyst rather than the session user, and they
		        // are looked up only when the reversal has a segment.
		        Collection<String> usuariosExcluidos = new ArrayList<>();
		        usuariosExcluidos.add(descobroResultado.getIdAnalista());

		        if(!Validaciones.isNullOrEmpty(descobroResultado.getIdSegmento())) {
		                List<SelectOptionJsonResponse> listaCopropietarios = buscarCopropietarios(
		                                descobroResultado.getIdEmpresa(), descobroResultado.getIdSegmento(), usuariosExcluidos);
		                descobroJsonResponse.setListaCopropietarios(listaCopropietarios);
		        }

		        if (!Validaciones.isObjectNull(descobroResultado.getIdDescobro())) {
		                // The state lookup uses the posted idDescobro, even when the reversal
		                // itself came from the session.
		                DescobrosJsonResponse rta = descobroServicio.obtenerEstados(descobroDto.getIdDescobro(), false, "", "|");
		                descobroJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
		                descobroJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());
		        }
		        // The session detail is cleared here, so later loads read from the database unless
		        // guardoDescobroEnSesion stores a new one.
		        userSesion.setDescobroDtoDetalle(null);
		        descobroJsonResponse.setDescobro(descobroResultado);
                descobroJsonResponse.setSuccess(true);

                return descobroJsonResponse;
		}

	/**
	 * Overrides the base controller's endpoint. It reads company and segment from the query,
	 * excludes the session user, and delegates to the inherited three-argument overload.
	 */
	@Override
	@RequestMapping(value = "configuracion-descobro/buscarCopropietarios", method = RequestMethod.GET, produces = "application/json")
    public @ResponseBody
	List<SelectOptionJsonResponse> buscarCopropietarios(HttpServletRequest request) throws Exception {
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		Collection<String> usuariosExcluidos = new ArrayList<>();
		usuariosExcluidos.add(userSesion.getIdUsuario());

		List<SelectOptionJsonResponse> result = buscarCopropietarios(idEmpresa, idSegmento, usuariosExcluidos);
		return result;
	}

	/**
	 * Se invoca al apretar revertir desde la bandeja de descobros.
	 * @throws Exception
	 */
	@RequestMapping(value = "/revertir", method = RequestMethod.POST)
	public ModelAndView revertir(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		StringBuilder str = new StringBuilder();
		// idsReversion is a comma-separated list of reversal ids. For example, "5,7" gives ["5",
		// "7"], and this one list is used both for reverting and for the message.
		String[] ids = request.getParameter("idsReversion").split(",");

		ModelAndView mv = new ModelAndView(ACTUALIZACION_EXITOSA_VIEW);
		descobroServicio.revertirDescobrosCheckeados(Arrays.asList(ids), userSesion);
		List<String> buscarIdsOperacionDescobroConIdsDescobro = descobroServicio
				.buscarIdsOperacionDescobroConIdsDescobro(Arrays.asList(ids));

		str.append("Se han solicitado enviar a revertir el/los descobro/s (");
		Iterator<String> iterator = buscarIdsOperacionDescobroConIdsDescobro.iterator();
		// The flag adds ", " before every id except the first. For example, operations 100 and 101
		// give "(100, 101)  exitosamente.".
		boolean yaEntrePorSegundaVes = false;
		while (iterator.hasNext()) {
			if (yaEntrePorSegundaVes) {
				str.append(", ".concat(iterator.next()));
			} else {
				str.append(iterator.next());
			}
			yaEntrePorSegundaVes = true;
		}
		str.append(") ");
		str.append(" exitosamente");
		str.append(".");
		mv.addObject("mensaje", str.toString());
		mv.addObject("url", "descobro-busqueda");

		return mv;
	}
	
	@RequestMapping(value = "descobro-detalle-aprobacion/exportacionDetalleDescobro")
	public ModelAndView exportacionDetalleDescobro(HttpServletRequest request, HttpServletResponse response, DescobroDto descobroDto)
		throws Exception {
		
		// Exports only when both the reversal id and the cobro id are present. The service writes
		// the file straight into the response.
		if (!Validaciones.isObjectNull(descobroDto.getIdDescobro())
				&& !Validaciones.isObjectNull(descobroDto.getIdCobro())) {
			
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			descobroServicio.exportarDescobro(descobroDto, userSesion.getComprobantesAGuardar(), userSesion, response);
		}

		// Returning null tells Spring that the response is already handled, so no view is
		// rendered.
		return null;
	}
	
	@RequestMapping(value = "configuracion-descobro/validarAcuerdoContracargo", method = RequestMethod.POST)
    public @ResponseBody
	AcuerdoJsonResponse validarAcuerdoContracargo(@RequestBody DescobroTransaccionDto transaccion,
    		HttpServletRequest request) throws Exception {
		
		// Validates the agreement number given for chargebacks. A blank or dash value is reported
		// as required, a non-numeric value as invalid, and otherwise the service checks the
		// agreement against the cobro's clients.
		AcuerdoJsonResponse respuesta = new AcuerdoJsonResponse();
		
		AcuerdoLegado acuerdoLegado = new AcuerdoLegado();
		List<String> listaIdClientesLegado = new ArrayList<>();
		
		if (!Validaciones.isNullEmptyOrDash(transaccion.getAcuerdoFactDestinoContracargos())) {
			
			if (Validaciones.isNumeric(transaccion.getAcuerdoFactDestinoContracargos())) {
				
				// Gathers the legacy client ids of the cobro's clients. The agreement must belong
				// to one of these clients.
				List<ClienteDto> listaClientes = cobroOnlineServicio.listarClientesCobro(transaccion.getIdCobro());  
				for (ClienteDto lista : listaClientes) {
					listaIdClientesLegado.add(lista.getIdClienteLegado());
				}
				
				acuerdoLegado = descobroServicio.validarAcuerdoContraCliente(transaccion.getSistemaAcuerdoFactDestinoContracargos(),
						transaccion.getAcuerdoFactDestinoContracargos(), listaIdClientesLegado);
				
				// An empty message from the service means the agreement is valid. In that case the
				// response carries the agreement's state description and its legacy client id.
				if (Validaciones.isNullOrEmpty(acuerdoLegado.getMensaje())) {
					respuesta.setSuccess(true);
					respuesta.setEstadoAcuerdo(acuerdoLegado.getEstado().descripcion());
					respuesta.setClienteAcuerdo(acuerdoLegado.getIdClienteLegado().toString());
	                respuesta.setDescripcionError("-");
				}else {
					respuesta.setSuccess(false);
					respuesta.setEstadoAcuerdo("-");
					respuesta.setClienteAcuerdo("-");
					respuesta.setDescripcionError(acuerdoLegado.getMensaje());
				}
			}else {
				// In both field errors, the dash placeholders fill the state, client and
				// description fields, and errorCampoNull carries the field-level message.
				respuesta.setSuccess(false);
				respuesta.setEstadoAcuerdo("-");
				respuesta.setClienteAcuerdo("-");
				respuesta.setDescripcionError("-");
				respuesta.setErrorCampoNull("Este campo debe ser numerico.");
			}
		}else {
			respuesta.setSuccess(false);
			respuesta.setEstadoAcuerdo("-");
			respuesta.setClienteAcuerdo("-");
			respuesta.setDescripcionError("-");
			respuesta.setErrorCampoNull("Este campo es requerido.");
		}
		
        return respuesta;
    }


	/**
	 * Builds the fixed transaction-system options: MIC first, then CALIPSO. Each option's value is
	 * the enum name and its text is the enum description.
	 */
	private List<SelectOptionJsonResponse> listarSistemasTransaccion() {
	    List<SelectOptionJsonResponse> listaSistemas = new ArrayList<>();
	
	    SelectOptionJsonResponse mic = new SelectOptionJsonResponse();
	    mic.setValue(SistemaEnum.MIC.name());
	    mic.setText(SistemaEnum.MIC.getDescripcion());
	
	    SelectOptionJsonResponse clp = new SelectOptionJsonResponse();
	    clp.setValue(SistemaEnum.CALIPSO.name());
	    clp.setText(SistemaEnum.CALIPSO.getDescripcion());
	
	    listaSistemas.add(mic);
	    listaSistemas.add(clp);
	
	    return listaSistemas;
	}

	@RequestMapping(value = "configuracion-descobro/validarEdicionDescobro", method = RequestMethod.POST)
    public @ResponseBody
	DescobrosJsonResponse validarEdicionDescobro(@RequestBody DescobroDto descobroDto,
	        HttpServletRequest request) throws Exception {

        // Returns only the service's edit message in informacionMensaje and leaves success unset.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        DescobrosJsonResponse descobrosJsonResponse = new DescobrosJsonResponse();

        String validarEdicionSegunEstadoMarca = descobroServicio.validarEdicionSegunEstadoMarca(descobroDto, userSesion);
        descobrosJsonResponse.setInformacionMensaje(validarEdicionSegunEstadoMarca);

        return descobrosJsonResponse;
    }

	@RequestMapping(value = "configuracion-descobro/validarEdicionDescobroSegunUsuario", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse validarEdicionDescobroSegunUsuario(@RequestBody DescobroDto descobro,
	        HttpServletRequest request) throws Exception {

		// Success simply reflects whether the session user has the collections supervisor profile;
		// the posted reversal is not used.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		DescobrosJsonResponse descobroJsonResponse = new DescobrosJsonResponse();
		descobroJsonResponse.setSuccess(userSesion.getEsPerfilSupervisorCobranza());

		return descobroJsonResponse;
	}

    @RequestMapping(value = "configuracion-descobro/buscarTransaccionesCobro", method = RequestMethod.POST)
    public @ResponseBody DescobroTransaccionesJsonResponse buscarTransaccionesCobro(@RequestBody CobroDto cobroDto,
                    HttpServletRequest request) throws Exception {
            // Loads the cobro's transactions, maps them to reversal transactions, and adds the
            // system options. Success is copied from the source lookup.
            DescobroTransaccionesJsonResponse descobroTransacciones = new DescobroTransaccionesJsonResponse();

            TransaccionesJsonResponse transacciones = cobroOnlineServicio.buscarTransacciones(cobroDto.getIdCobro(),
                            false);
            descobroTransacciones.setListaSistemaTransaccion(listarSistemasTransaccion());
            descobroTransacciones.setAaData(descobroServicio.transaccionesMapeo(transacciones.getAaData()));
            descobroTransacciones.setSuccess(transacciones.isSuccess());

            return descobroTransacciones;
    }

    @RequestMapping(value = "detalle-descobro/buscarOperacionesRelacionadas", method = RequestMethod.POST)
	public @ResponseBody DescobroOperacionesRelacionadasJsonResponse buscarOperacionesRelacionadasDescobro(@RequestBody DescobroDto descobro,
	                                HttpServletRequest request) throws Exception {
	        // The reversal is reloaded because its transactions and related documents are not in
	        // the posted object.
	        DescobroOperacionesRelacionadasJsonResponse descobroOperacRelac = new DescobroOperacionesRelacionadasJsonResponse();
	        DescobroDto buscarDescobroPorIdDescobro = new DescobroDto();
	        buscarDescobroPorIdDescobro = descobroServicio.buscarDescobroPorIdDescobro(descobro.getIdDescobro());


	        // Transaction amounts are formatted with the currency posted by the screen, not the
	        // currency of the reloaded reversal.
	        descobroOperacRelac.setAaData(descobroServicio.buscarOperacionesRelacionadas(descobro.getIdDescobro()));
	        descobroOperacRelac.setTransacciones(descobroServicio.formatearImportesTransacciones(
							buscarDescobroPorIdDescobro.getTransacciones(),
	                        descobro.getMonedaOperacion()));
					/* Se agregan los documentos relacionados */
	        if (Validaciones.isCollectionNotEmpty(buscarDescobroPorIdDescobro.getDocumentosRelacionados())) {
					descobroOperacRelac.setListaDocumentosRelacionados(
						          Lists.newArrayList(buscarDescobroPorIdDescobro.getDocumentosRelacionados()));
					}
	        descobroOperacRelac.setSuccess(true);
	        return descobroOperacRelac;
	}

	/**
	 * Maps a search state label to the workflow states it covers, using exact, case-sensitive
	 * text. An unknown label returns an empty list.
	 */
	private List<Estado> listarEstadosParaBusqueda(String entrada) {
		List<Estado> estado = new ArrayList<>();

		if ("En Edici\u00f3n".contentEquals(entrada)) {
			estado.add(Estado.DES_EN_EDICION);
		} else if (entrada.contentEquals("En Proceso") ) {
			estado.add(Estado.DES_DESCOBRO_PROCESO);			
			estado.add(Estado.DES_PEND_PROCESAR_MIC);
			estado.add(Estado.DES_PENDIENTE_MIC);
			estado.add(Estado.DES_PENDIENTE);
			estado.add(Estado.DES_PENDIENTE_CONFIRMACION_MANUAL);
		} else if ("Descobrada".contentEquals(entrada)) {
			estado.add(Estado.DES_DESCOBRADO);
		} else if ("Con Error".contentEquals(entrada)) {
			estado.add(Estado.DES_EN_ERROR);
			estado.add(Estado.DES_ERROR_EN_PRIMER_DESCOBRO);
		} else if ("Anulada".contentEquals(entrada)) {
			estado.add(Estado.DES_ANULADO);
		}
		return estado;
	}
	/* Confirmacion de aplicacion manual de Descobro */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/descobros-confirmacion-aplicacion-manual")
	public ModelAndView descobroConfirmacionManual(HttpServletRequest request) throws Exception {
		// Builds the manual-application confirmation page. It mirrors the detail page and also
		// passes through the system and company given as request parameters.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(DES_CONFIRMACION_VIEW);
		long idDescobro = Utilidad.stringToBigDecimal(request.getParameter("idDescobro")).longValue();
		DescobroDto descobro = descobroServicio.buscarDescobroPorIdDescobro(idDescobro);
		CobroDto cobroDto = cobroOnlineServicio.buscarCobro(descobro.getIdCobro());
		List<CobroDto> listaCobro = new ArrayList<>();
		if(cobroDto != null) {
			listaCobro.add(cobroDto);
		}
		
		DescobrosJsonResponse rta = descobroServicio.obtenerEstados(idDescobro, false, "", "|");
		
		if (!Validaciones.isNullOrEmpty(request.getParameter("volverAPantalla"))) {
			mv.addObject("vuelvoABandeja", request.getParameter("volverAPantalla"));
		}
		
		mv.addObject("estadoDescripcion", rta.getEstado().getEstadoDescripcion());
		mv.addObject("marcaDescripcion", rta.getEstado().getMarcaDescripcion());
		mv.addObject("idOperacionDescobro", descobro.getIdOperacionFormateado());
		mv.addObject("idReversion", descobro.getIdDescobroFormateado());
		// System and company come from the request, not from the reversal, and are shown as chosen
		// on the previous screen.
		mv.addObject("sistema", request.getParameter("sistemaDescobro"));
		mv.addObject("sociedad", request.getParameter("sociedadDescobro"));
		mv.addObject("empresas", descobro.getEmpresa());
		mv.addObject("comboEmpresa", true);
		mv.addObject("segmentos", descobro.getSegmento());
		mv.addObject("comboSegmento", true);
		mv.addObject("monedaOperacionDesc",MonedaEnum.getEnumBySigno2(descobro.getMonedaOperacion()).getDescripcion());
		mv.addObject("monedaOperacion",descobro.getMonedaOperacion());
		mv.addObject("copropietarios", descobro.getNombreCopropietario());
		mv.addObject("motivos", descobro.getDescripcionMotivoReversion());
		mv.addObject("comboMotivo", true);		
		mv.addObject("idUsuario", userSesion.getIdUsuario());
		mv.addObject("nombreCompletoUsuario", descobro.getNombreAnalista());
		mv.addObject("comboIdReversionPadre", true);
		mv.addObject("idReversionPadre", descobro.getIdDescobroPadre());
		mv.addObject("idReversion", descobro.getIdDescobroFormateado());
		mv.addObject("idCobro", descobro.getIdCobroFormateado());
		mv.addObject("idLegajo", descobro.getIdLegajo());

		if (Validaciones.isNullEmptyOrDash(descobro.getObservacion())) {
			mv.addObject("prevObservText",
					Utilidad.formateadoVista(descobroServicio.obtenerObseHistorial(descobro, null)));
		} else {
			mv.addObject("prevObservText", descobro.getObservacion());
		}
		if (listaCobro != null) {
			mv.addObject("listaCobro", (ArrayList<CobroDto>) Utilidad.guionesNull(listaCobro));
		}
		if (descobro.getTransacciones() != null) {
			mv.addObject("listaTransacciones",
					(ArrayList<DescobroTransaccionDto>) Utilidad.guionesNull(new ArrayList<>(descobro.getTransacciones())));
		}
		if (descobro.getOperacionesRelacionadas() != null) {
			mv.addObject("operacRelac", true);
		}else {
			mv.addObject("operacRelac", false);
		}
		
		if (Validaciones.isCollectionNotEmpty(descobro.getListaComprobantes())) {
			mv.addObject("listaComprobantes", 
					(ArrayList<ComprobanteDto>) Utilidad.guionesNull(new ArrayList<>(descobro.getListaComprobantes())));
		}
		
		mv.addObject("cobroEditable", false);

		/* Volver para atrás */
		if (!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("volver"))) {
				if (!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
					userSesion.getRetorno().add(0, request.getParameter("volver"));
					mv.addObject("idVolver", request.getParameter("volver"));
				} else {
					mv.addObject("idVolver", request.getParameter("volver"));
				}
			}
		}
		return mv;
	}
	
	/**
	 * Confirma la aplicacion manual del descobro.
	 *
	 * @param descobro
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/confirmar-aplicacion-manual-descobro", method = RequestMethod.POST)
	public @ResponseBody
	DescobrosJsonResponse confirmarCobroApliManual(@RequestBody DescobroDto descobro, HttpServletRequest request) throws Exception {
		// Success is set before the service call, so any failure surfaces as an exception rather
		// than as success false.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		DescobrosJsonResponse json = new DescobrosJsonResponse();
		json.setSuccess(true);
		
		// The posted names are resolved to SistemaEnum and SociedadEnum before confirmation,
		// together with the observation and the session user.
		SistemaEnum sistema = SistemaEnum.getEnumByName(descobro.getSistemaDestinoDescripcion());
		SociedadEnum sociedad = SociedadEnum.getEnumByName(descobro.getSociedad());
		
		descobroServicio.confirmaAplicacionManual(descobro.getIdDescobro(), userSesion, descobro.getObservacion(), sociedad, sistema);
		
		return json;
	}
	
	@RequestMapping(value = "/autorizacion-aprobacion-descobro-manual")
	public ModelAndView confirmarTareaImputacionAplicacionManual(HttpServletRequest request) throws Exception {
		// Shows a static success page with a link back to the inbox. No service is called.
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
        mv.addObject("url", "regresar-bandeja-de-entrada");
		return mv;
	}
	
	@RequestMapping(value = "descobros/cancelar-aplicacion-manual")
	public @ResponseBody
	DescobrosJsonResponse cancelarAplicacionManual(HttpServletRequest request) throws Exception {
		// Cancelling manual application discards the pending attachments and external codes held
		// in the session.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		DescobrosJsonResponse json = new DescobrosJsonResponse();
		userSesion.setComprobantesAGuardar(new ArrayList<ComprobanteDto>());
		userSesion.setCodigosOperacionesExternasAGuardar(new ArrayList<CodigoOperacionExternaDto>());
		json.setSuccess(true);
		
		return json;
	}
	
	
	@RequestMapping(value = "descobros/agregar-codigo-operacion-externa")
	public @ResponseBody
	CodigoOperacionExternaJsonResponse agregarCodigoAplicacionManual(@RequestBody CodigoOperacionExternaDto codigoOperacionExternaDto,
			HttpServletRequest request) throws Exception {
		// The code is appended to the list the session returns, so the add takes effect without
		// calling the setter.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        List<CodigoOperacionExternaDto> codigosOperacionesAGuardarFinal = userSesion.getCodigosOperacionesExternasAGuardar();
        
        CodigoOperacionExternaJsonResponse json = new CodigoOperacionExternaJsonResponse();
        
        // The id is the current time in milliseconds. The delete endpoint later matches on this
        // same id.
        long fechaID = new Date().getTime();
        codigoOperacionExternaDto.setIdCobDescobroCodOperExt(fechaID);
        codigosOperacionesAGuardarFinal.add(codigoOperacionExternaDto);
        
        json.setSuccess(true);
        json.setIdCobDescobroCodOperExt(fechaID);
        json.setCodigoOperacionExterna(codigoOperacionExternaDto.getCodigoOperacionExterna());
        
        return json;
	}

	@RequestMapping(value = "descobros/eliminar-codigo-operacion-externa")
	public @ResponseBody
	CodigoOperacionExternaJsonResponse eliminarCodigoAplicacionManual(@RequestBody CodigoOperacionExternaDto codigoOperacionExterna,
			HttpServletRequest request) throws Exception {
		
		// Removes every pending external code whose id equals the posted one, using the iterator
		// so that removal inside the loop is allowed.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<CodigoOperacionExternaDto> codigosOperacionesExternasAGuardar = userSesion.getCodigosOperacionesExternasAGuardar();
		CodigoOperacionExternaJsonResponse json = new CodigoOperacionExternaJsonResponse();
		Iterator<CodigoOperacionExternaDto> codigosOperacionesAGuardarIter = userSesion.getCodigosOperacionesExternasAGuardar().iterator();
		
		while (codigosOperacionesAGuardarIter.hasNext()) {
			CodigoOperacionExternaDto codigoOperacionExternaDto = codigosOperacionesAGuardarIter.next();
			if (codigoOperacionExternaDto.getIdCobDescobroCodOperExt().compareTo(codigoOperacionExterna.getIdCobDescobroCodOperExt()) == 0) {
				codigosOperacionesAGuardarIter.remove();
			}
		}
		userSesion.setCodigosOperacionesExternasAGuardar(codigosOperacionesExternasAGuardar);

		json.setSuccess(true);

		return json;

	}
	
	@RequestMapping(value = "descobro/validarCodigoYComprobante")
	public @ResponseBody
	DescobrosJsonResponse validarCodigoYComprobante(HttpServletRequest request) throws Exception {
		// Succeeds when at least one pending attachment or external code exists. For example, no
		// attachments and one code gives true.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		DescobrosJsonResponse json = new DescobrosJsonResponse();
		
		json.setSuccess(Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar()) 
				|| Validaciones.isCollectionNotEmpty(userSesion.getCodigosOperacionesExternasAGuardar()));
		
		return json;
	}
}
