package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoSuspensionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import java.util.ArrayList;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Handles the authorization screens for values and the state changes for values. Every handler
 * reads the logged-in user from the session attribute "loginUser".
 */
@Controller
public class ValorController extends Controlador {

	@Autowired
	private IValorServicio boletaConValorServicio;

	/**
	 * Metodo usado para cargar los Analistas asociados a un determinado
	 * segmento metodo ajax
	 * 
	 * @param request
	 * @param response
	 * @return json con los datos de los analistas.
	 * @throws Exception
	 */
	@RequestMapping(value = "/buscarAnalistas", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public String buscarAnalistas(final HttpServletRequest request, final HttpServletResponse response)
			throws Exception {
		
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
		
		BoletaConValorFiltro filtro = new BoletaConValorFiltro();
		filtro.setEmpresa(idEmpresa);
		filtro.setSegmento(idSegmento);
		
		List<UsuarioLdapDto> listaAnalistaFiltroResultadoFinal = new ArrayList<UsuarioLdapDto>();
		
		List<UsuarioLdapDto> buscarUsuariosAnalistaPorPerfilSegmento = buscarUsuariosPorPerfilSegmento(filtro,
				TipoPerfilEnum.ANALISTA.nombreLdap());
		List<UsuarioLdapDto> buscarUsuariosCajeroPagadorPorPerfilSegmento = buscarUsuariosPorPerfilSegmento(filtro,
				TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap());
		
		// The combined list holds analysts followed by cashier-payers. It is passed to
		// removerUsuariosDuplicados together with the two per-profile lists.
		listaAnalistaFiltroResultadoFinal.addAll(
				buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.ANALISTA.nombreLdap()));
		listaAnalistaFiltroResultadoFinal.addAll(
				buscarUsuariosPorPerfilSegmento(filtro, TipoPerfilEnum.CAJERO_PAGADOR.nombreLdap()));
		listaAnalistaFiltroResultadoFinal = removerUsuariosDuplicados(buscarUsuariosAnalistaPorPerfilSegmento,
				buscarUsuariosCajeroPagadorPorPerfilSegmento, listaAnalistaFiltroResultadoFinal);
		
		StringBuffer json = new StringBuffer();
		json.append("[");
		if (!listaAnalistaFiltroResultadoFinal.isEmpty()) {
			for (UsuarioLdapDto analista : listaAnalistaFiltroResultadoFinal) {
				// Each entry has the shape the view's select expects: the text is "tuid - full
				// name" and the value is the tuid. The values are appended as they are.
				json.append("{\"text\": \"" + analista.getTuid() + " - " + analista.getNombreCompleto()
						+ "\", \"value\": \"" + analista.getTuid() + "\"},");
			}
			// Removes the comma left after the last object. This runs only when the list has
			// items, so an empty result is sent as "[]".
			json.deleteCharAt(json.lastIndexOf(","));
		}
		json.append("]");

		// The JSON is encoded in ISO-8859-1, so names keep their accented characters in that
		// charset.
		response.setCharacterEncoding("ISO-8859-1");
		return json.toString();
		
	}
	
	@RequestMapping("/valores-autorizacion")
	public ModelAndView valoresAutorizacion(final HttpServletRequest request,
			final BoletaConValorFiltro boletaConValorFiltro, final BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");

		boletaConValorFiltro.setUsuarioLogeado(userSesion);
		boolean entroDesdeBandejaEntrada = false;
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");

		if (!Validaciones.isNullOrEmpty(idEmpresa)) {
			boletaConValorFiltro.setEmpresa(idEmpresa);
		}

		if (!Validaciones.isNullOrEmpty(idSegmento)) {
			boletaConValorFiltro.setSegmento(idSegmento);
		}

		// Coming from the inbox ("bandeja") shows only the cancel button. An empty inbox value id
		// becomes "0". Coming from the menu clears the id to "" and loads the search combos.
		if ((boletaConValorFiltro.getPantallaDestino() != null)
				&& "bandeja".equals(boletaConValorFiltro.getPantallaDestino())) {
			entroDesdeBandejaEntrada = true;
			mv.addObject("pantallaDestino", boletaConValorFiltro.getPantallaDestino());
			if (!Validaciones.isNullOrEmpty(boletaConValorFiltro.getIdValorBandeja())) {
				boletaConValorFiltro.setIdValorBandeja(boletaConValorFiltro.getIdValorBandeja());
			} else {
				boletaConValorFiltro.setIdValorBandeja("0");
			}
		} else {
			entroDesdeBandejaEntrada = false;
			boletaConValorFiltro.setIdValorBandeja("");
		}

		// These flags are set by the authorize and reject handlers before they send the request
		// back here, so the view can show the observation errors.
		if (boletaConValorFiltro.isObservacionFormatoError() || boletaConValorFiltro.isObservacionObligatorioError()) {
			if (boletaConValorFiltro.isObservacionFormatoError()) {
				mv.addObject("observacionesFormatoError", true);
			}
			if (boletaConValorFiltro.isObservacionObligatorioError()) {
				mv.addObject("observacionesObligatorioError", true);
			}
		}

		if (entroDesdeBandejaEntrada) {
			mv.addObject("botonCancelarDisplay", true);
			mv.addObject("botonBuscarDisplay", false);
		} else {
			prepararPantallaAutorizacionDesdeMenu(mv, request, boletaConValorFiltro);
		}

		ValoresDto valoresDto = new ValoresDto();
		valoresDto.setListaValoresDto(boletaConValorServicio.buscarValoresParaAutorizacion(
				boletaConValorFiltro.getUsuarioLogeado(), boletaConValorFiltro));

		mv.addObject("listaValoresDto", Utilidad.guionesNull(valoresDto.getListaValoresDto()));
		mv.addObject("boletaConValorFiltro", boletaConValorFiltro);

		return mv;
	}

	/**
	 * Sets up the menu entry: the search button is visible, the cancel button is hidden, and the
	 * company and segment combos are loaded for the user.
	 */
	private void prepararPantallaAutorizacionDesdeMenu(final ModelAndView mv, final HttpServletRequest request,
			final BoletaConValorFiltro boletaConValorFiltro) throws ShivaExcepcion, NegocioExcepcion {

		/* para mostrar el boton "buscar" y "cancelar" en la vista correspondiente */
		mv.addObject("botonCancelarDisplay", false);
		mv.addObject("botonBuscarDisplay", true);

		cargarCombosParaBusquedaAutorizacionValores(mv, boletaConValorFiltro.getUsuarioLogeado(),
				boletaConValorFiltro);

	}

	@RequestMapping("/buscar-autorizar")
	public ModelAndView buscarAutorizar(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") @Valid final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {

		// When bean validation fails, the regular listing screen is shown again with the same
		// filter and binding result.
		if (result.hasErrors()) {
			return valoresAutorizacion(request, boletaConValorFiltro, result);
		}

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		request.setAttribute("boletaConValorFiltro", boletaConValorFiltro);
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");

		ValoresDto valoresDto = new ValoresDto();
		valoresDto.setListaValoresDto(
				boletaConValorServicio.buscarValoresParaAutorizacion(userSesion, boletaConValorFiltro));

		// Llenar combos de empresa y segmento
		cargarCombosParaBusquedaAutorizacionValores(mv, userSesion, boletaConValorFiltro);
		mv.addObject("listaValoresDto", Utilidad.guionesNull(valoresDto.getListaValoresDto()));

		/* para mostrar el boton "buscar" y "cancelar" en la vista correspondiente */
		mv.addObject("botonCancelarDisplay", false);
		mv.addObject("botonBuscarDisplay", true);

		return mv;
	}

	/* metodo para la autorización de una boleta por el analista */
	@RequestMapping("/autorizaciones-autorizar")
	public ModelAndView autorizacionAutorizar(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {

		// The literal text "undefined" in the selection is treated as no selection, so the service
		// receives an empty string.
		String valoresSelected = ("undefined".equalsIgnoreCase(boletaConValorFiltro.getValoresSelected())) ? ""
				: boletaConValorFiltro.getValoresSelected();

		// Observations are optional when authorizing, but if present they must pass the
		// text-format check. Otherwise the listing is shown again with the format error.
		if (!Validaciones.isNullOrEmpty(boletaConValorFiltro.getObservaciones())) {
			if (!Validaciones.esFormatoTexto(boletaConValorFiltro.getObservaciones())) {
				boletaConValorFiltro.setObservacionFormatoError(true);
				return valoresAutorizacion(request, boletaConValorFiltro, result);
			}
		}
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");

		try {
			List<String> mensajesMostrarEnvioMail = boletaConValorServicio.autorizarBoleta(userSesion, valoresSelected,
					boletaConValorFiltro.getObservaciones());

			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
			mv.addObject("mensajesMostrarEnvioMail", mensajesMostrarEnvioMail);
			// After success from the inbox, the link goes to "regresar-bandeja-de-entrada". In the
			// concurrency case below, it goes to "bandeja-de-entrada" instead.
			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "regresar-bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}

		} catch (ConcurrenciaExcepcion e) {

			// On a concurrency conflict the success view is replaced. The message lists the ids of
			// the slips that could not be processed.
			mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("lista", true);
			mv.addObject("mensaje",
					Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),
							", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));

			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}
		}

		return mv;
	}

	@RequestMapping("/autorizar-rechazar")
	public ModelAndView autorizacionRechazar(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {

		String valoresSelected = ("undefined".equalsIgnoreCase(boletaConValorFiltro.getValoresSelected())) ? ""
				: boletaConValorFiltro.getValoresSelected();

		// Rejecting needs an observation. The required check runs before the format check, so an
		// empty observation reports only the required error.
		if (Validaciones.isNullOrEmpty(boletaConValorFiltro.getObservaciones())) {
			boletaConValorFiltro.setObservacionObligatorioError(true);
			return valoresAutorizacion(request, boletaConValorFiltro, result);
		}

		if (!Validaciones.esFormatoTexto(boletaConValorFiltro.getObservaciones())) {
			boletaConValorFiltro.setObservacionFormatoError(true);
			return valoresAutorizacion(request, boletaConValorFiltro, result);
		}

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");

		try {
			boletaConValorServicio.rechazarAutorizacionBoleta(userSesion, valoresSelected,
					boletaConValorFiltro.getObservaciones());

			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "regresar-bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}

		} catch (ConcurrenciaExcepcion e) {

			mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("lista", true);
			mv.addObject("mensaje",
					Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),
							", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));

			if ("bandeja".equalsIgnoreCase(boletaConValorFiltro.getPantallaDestino())) {
				mv.addObject("url", "bandeja-de-entrada");
			} else {
				mv.addObject("url", "valores-autorizacion");
				mv.addObject("empresaModel", boletaConValorFiltro.getIdEmpresa());
				mv.addObject("segmentoModel", boletaConValorFiltro.getIdSegmento());
				/*
				 * para mostrar el boton "buscar" y "cancelar" en la vista correspondiente
				 */
				mv.addObject("botonCancelarDisplay", false);
				mv.addObject("botonBuscarDisplay", true);
			}
		}

		return mv;
	}

	/** para la pagina de "exito" haga un "atras" **/
	@RequestMapping("/volver-autorizar")
	public ModelAndView volverAutorizacion(final HttpServletRequest request,
			final BoletaConValorFiltro boletaConValorFiltro, final BindingResult result) throws Exception {
		boletaConValorFiltro.setEmpresa(request.getParameter("idEmpresa"));
		boletaConValorFiltro.setSegmento(request.getParameter(("idSegmento")));

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");
		mv.addObject("boletaConValorFiltro", boletaConValorFiltro);

		ValoresDto valoresDto = new ValoresDto();
		valoresDto.setListaValoresDto(
				boletaConValorServicio.buscarValoresParaAutorizacion(userSesion, boletaConValorFiltro));

		cargarCombosParaBusquedaAutorizacionValores(mv, userSesion, boletaConValorFiltro);
		mv.addObject("listaValoresDto", Utilidad.guionesNull(valoresDto.getListaValoresDto()));

		/* para mostrar el boton "buscar" y "cancelar" en la vista correspondiente */
		mv.addObject("botonCancelarDisplay", false);
		mv.addObject("botonBuscarDisplay", true);

		return mv;
	}

	/** Metodo que se invoca al presionar el boton cambio de estados de valores. */
	@RequestMapping("/valores-cambio-estado")
	@ControlProcesoTransacciones
	public ModelAndView valoresCambioEstado(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") final BoletaConValorFiltro boletaConValorFiltro,
			final ValidacionExcepcion error) throws Exception {
		// The filter is stored in the session only on a normal entry. A re-render after an error
		// keeps the filter that was stored earlier.
		if ((error == null) || (error.getMessage() == null)) {
			request.getSession().setAttribute("boletaConValorFiltro", boletaConValorFiltro);
		}
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-cambio-estado");
		List<Long> idValores = new ArrayList<Long>();
		// Each selected entry has the form "id_suffix", and only the text before the first
		// underscore is parsed as a Long. For example, "15_a,22_b" gives [15, 22]. A part that is
		// not numeric throws NumberFormatException.
		String[] idValoresAModificar = boletaConValorFiltro.getValoresSelected().split(",");

		for (String idValor : idValoresAModificar) {
			String id = idValor.split("_")[0];
			idValores.add(new Long(id));
		}

		ArrayList<ValorDto> listaDeValores = boletaConValorServicio.buscarParaCambioEstado(userSesion, idValores);
		ValoresDto valoresDto = new ValoresDto();
		valoresDto.setListaValoresDto(valoresDto.getListaValoresDto());
		mv.addObject("listaValoresDto", Utilidad.guionesNull(listaDeValores));
		int contador = 0;
		String idModificarCompleto = "";

		// Rebuilds the selection as "id_timeStamp" joined by commas, in the order the service
		// returns the values. Ids 15 and 22 with stamps t1 and t2 give "15_t1,22_t2". The update
		// handler receives this back as the selected values.
		if (Validaciones.isCollectionNotEmpty(listaDeValores)) {
			for (ValorDto valorDto : listaDeValores) {
				String id = valorDto.getIdValor().toString();
				String timeStamp = valorDto.getTimeStamp();
				String valor = id + "_" + timeStamp;
				String coma = (contador == 0) ? "" : ",";
				idModificarCompleto = idModificarCompleto + coma + valor;
				contador++;
			}
		}
		mv.addObject("idAmodificarEnvios", idModificarCompleto);

		/* Cargar combo de estados dependiendo del estado actual del valore */
		List<String> listaEstado = new ArrayList<String>();
		// The list must not be empty. The states offered come from the first value only, so all
		// selected values are expected to share one state.
		String estadoDeLosValores = listaDeValores.get(0).getEstadoValor();

		// Available or used values can only be suspended, and suspending needs a motive. Suspended
		// values can be annulled, or returned to available or used. Pending-reconciliation and
		// rejected values can only be annulled. Any other state offers an empty combo.
		if (Estado.VAL_DISPONIBLE.descripcion().equals(estadoDeLosValores)
				|| Estado.VAL_USADO.descripcion().equals(estadoDeLosValores)) {
			listaEstado.add(Estado.VAL_SUSPENDIDO.descripcion());
			mv.addObject("motivosSuspension", this.listaMotivoSuspension());
			mv.addObject("comboMotivoSuspension", true);
		} else if (Estado.VAL_SUSPENDIDO.descripcion().equals(estadoDeLosValores)) {
			listaEstado.add(Estado.VAL_ANULADO.descripcion());
			listaEstado.add(Estado.VAL_DISPONIBLE.descripcion());
			listaEstado.add(Estado.VAL_USADO.descripcion());
			mv.addObject("comboEstado", true);
		} else if (Estado.VAL_BOLETA_PENDIENTE_CONCILIACION.descripcion().equalsIgnoreCase(estadoDeLosValores) || Estado.VAL_AVISO_PAGO_RECHAZADO.descripcion().equalsIgnoreCase(estadoDeLosValores)
				|| Estado.VAL_BOLETA_RECHAZADA.descripcion().equalsIgnoreCase(estadoDeLosValores)) {
			listaEstado.add(Estado.VAL_ANULADO.descripcion());
		}

		mv.addObject("estados", listaEstado);
		// An error carrying a message is shown in the view under errorSaldoReversado and
		// errorMensaje.
		if (error != null && error.getMessage() != null) {
			mv.addObject("errorSaldoReversado", true);
			mv.addObject("errorMensaje", error.getMessage());
		}

		return mv;
	}

	/**
	 * Metodo que devuelve los motivos de suspension.
	 * 
	 * @return motivos de suspension.
	 * @throws NegocioExcepcion
	 */
	protected List<ShvParamMotivoSuspension> listaMotivoSuspension() throws NegocioExcepcion {

		List<ShvParamMotivoSuspension> listaMotivoSuspension = combosServicio.listarMotivoSuspension();
		List<ShvParamMotivoSuspension> listaAux = new ArrayList<ShvParamMotivoSuspension>();

		/* Elimina de la lista aux el motivo suspension cheque rechazado */
		for (ShvParamMotivoSuspension motivoSuspension : listaMotivoSuspension) {
			// The rejected-cheque motive is left out of the choices. Each id is parsed with
			// parseInt, so an id that is not numeric throws NumberFormatException.
			if (MotivoSuspensionEnum.CHEQUE_RECHAZADO.codigo().intValue() != Integer.parseInt(motivoSuspension.getIdMotivoSuspension())) {
				listaAux.add(motivoSuspension);
			}
		}
		return listaAux;
	}

	/** Actualiza Valores donde cambia el estado. */
	@RequestMapping(value = "/valores-cambio-estado-update")
	public ModelAndView valoresCambioEstadoUpdate(final HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") @Valid final BoletaConValorFiltro boletaConValorFiltro,
			final BindingResult result) throws Exception {
		if (result.hasErrors()) {
			// A validation failure shows the state-change screen again, built from the same
			// filter.
			return valoresCambioEstado(request, boletaConValorFiltro, new ValidacionExcepcion());
		}

		String idAModificar = boletaConValorFiltro.getValoresSelected();
		String estadoAModificarse = boletaConValorFiltro.getEstadoAEnviar();
		String motivo = boletaConValorFiltro.getMotivoAEnviar();
		String obserVacion = boletaConValorFiltro.getObservacionesAEnviar();

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// Copies the submitted state, motive, selection and observation into the filter fields
		// that are passed to actualizarEstado, along with the session user.
		boletaConValorFiltro.setSelectEstado(estadoAModificarse);
		boletaConValorFiltro.setIdMotivoSuspension(motivo);
		boletaConValorFiltro.setIdsParaModificar(idAModificar);
		boletaConValorFiltro.setObservaciones(obserVacion);
		boletaConValorFiltro.setUsuarioLogeado(userSesion);

		ModelAndView mv = new ModelAndView("valor/valores-cambio-estado-exitosa");
		try {
			boletaConValorServicio.actualizarEstado(boletaConValorFiltro, userSesion);
			mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		} catch (ValidacionExcepcion e1) {
			// A validation error from the service shows the state-change screen again with its
			// message.
			return valoresCambioEstado(request, boletaConValorFiltro, e1);
		} catch (ConcurrenciaExcepcion e2) {
			// On a concurrency conflict the error template is shown. The return url below is still
			// added to it.
			mv = new ModelAndView("template/error-concurrencia");
		}

		mv.addObject("url", "valor/valores-busqueda");

		return mv;
	}
}
