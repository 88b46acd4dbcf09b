package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ComprobanteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaConValorValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import ar.com.zalvafen.shiva.presentacion.facade.ICombosFacade;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller for valores and their avisos de pago. It confirms, rejects and annuls them, keeps
 * attached comprobantes in the session until they are saved, and reloads the combos when the
 * empresa or segmento changes. Every handler reads "loginUser" from the session and uses it
 * without a null check, so a logged-in session is assumed.
 */
@Controller
public class ValorController extends Controlador {

	@Autowired
	private IValorServicio boletaConValorServicio;

	@Autowired
	private BoletaConValorValidacionWeb boletaConValorValidacionWeb;

	@Autowired
	private IClienteFacade clienteFacade;

	@Autowired
	private ICombosFacade combosFacade;

	/**
	 * On binding errors or an empty comprobante list, the user goes back to the confirmation form
	 * and nothing is saved. A ConcurrenciaExcepcion leads to the concurrency error page, which
	 * links back to the inbox. A ValidacionExcepcion redisplays the form with its message.
	 */
	@RequestMapping("/procesar-confirmacion-aviso-pago")
	@ControlProcesoTransacciones
	public ModelAndView procesarConfirmacionAvisoPago(HttpServletRequest request,
			@ModelAttribute("valorDto") @Valid ValorDto valorDto, BindingResult result) throws Exception {
		String timeStamp = valorDto.getTimeStamp();
		if (result.hasErrors()) {
			if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
				valorDto.setTimeStamp(timeStamp);
			}
			return verConfirmacionAvisoPago(request, valorDto, result);
		}
		// At least one comprobante is required to confirm; the flag lets the view show the
		// empty-list error.
		if (!Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
				valorDto.setTimeStamp(timeStamp);
			}
			valorDto.setErrorComprobanteVacioModif(true);
			return verConfirmacionAvisoPago(request, valorDto, result);
		}

		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		// The modifying user is set before the service call so the change is recorded under the
		// session user.
		valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
		try {
			boletaConValorServicio.confirmarAvisoDePago(valorDto);
			
		} catch (ConcurrenciaExcepcion e) {
			// Flags the session as returning to the search before the error page sends the user
			// back to the inbox.
			userSesion.setVolviendoABusqueda(true);
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("url", "bandeja-de-entrada");
			return mv;
		} catch (ValidacionExcepcion e) {
			// The service message is shown as the duplicate error on the same form, keeping the
			// data the user entered.
			valorDto.setMensajeDuplicadoError(e.getMessage());
			return verConfirmacionAvisoPago(request, valorDto, result);
		}
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}

	/**
	 * Works like the confirmation but does not require comprobantes. Only ConcurrenciaExcepcion is
	 * caught; any other exception propagates.
	 */
	@RequestMapping("/procesar-rechazo-aviso-pago")
	@ControlProcesoTransacciones
	public ModelAndView procesarRechazoAvisoPago(HttpServletRequest request,
			@ModelAttribute("valorDto") @Valid ValorDto valorDto, BindingResult result) throws Exception {
		String timeStamp = valorDto.getTimeStamp();
		if (result.hasErrors()) {
			if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
				valorDto.setTimeStamp(timeStamp);
			}
			return verConfirmacionAvisoPago(request, valorDto, result);
		}
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		valorDto.setUsuarioModificacion(userSesion.getIdUsuario());
		try {
			boletaConValorServicio.rechazarAvisoDePago(valorDto, userSesion);
		} catch (ConcurrenciaExcepcion e) {
			userSesion.setVolviendoABusqueda(true);
			ModelAndView mv = new ModelAndView("template/error-concurrencia");
			mv.addObject("url", "bandeja-de-entrada");
			return mv;
		}

		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}

	@RequestMapping("/procesar-eliminar-tarea-anular-aviso-de-pago")
	public ModelAndView eliminarTareaYAnularAvisoDePago(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {
		UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		valorDto.setUsuarioModificacion(usuarioSesion.getIdUsuario());
		boletaConValorServicio.anularAvisoDePago(valorDto);

		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.avisoPago.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}

	@RequestMapping("/procesar-eliminar-tarea-anular-boleta")
	public ModelAndView eliminarTareaYAnularBoleta(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {
		UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		valorDto.setUsuarioModificacion(usuarioSesion.getIdUsuario());

		boletaConValorServicio.anularBoleta(valorDto);
		ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.boleta.mensaje"));
		mv.addObject("url", "bandeja-de-entrada");
		return mv;
	}

	/**
	 * Streams whatever bytes and file name were stored earlier under "documentoImprimible" and
	 * "nombreDocumento"; this handler does not set them.
	 */
	@RequestMapping(value = "/abrir-documento-plano", method = RequestMethod.GET)
	public void abrirDocumentoPlano(HttpServletResponse res, HttpServletRequest request) throws Exception {
		/**
		 * Obtengo los datos de la sesion
		 */
		byte[] archivo = (byte[]) request.getSession().getAttribute("documentoImprimible");
		String nombreDocumento = (String) request.getSession().getAttribute("nombreDocumento");

		/**
		 *  Envio el reporte
		 */
		ControlArchivo.descargarComoArchivo(archivo, nombreDocumento, res);
	}

	/**
	 * The reply is plain text. It holds the client data, then "|" if that data is not empty, then
	 * "id;numero;" for each cheque to replace, then "si" when there is more than one. If the
	 * lookup returns "" and the cheques are 10/555 and 11/556, the reply is "10;555;11;556;si". A
	 * non-numeric code gets the numeric error message instead.
	 */
	@RequestMapping("/consultarClienteSiebelValor")
	@ResponseBody
	public String consultarClienteSiebel(HttpServletRequest request) {
		String resultado = "";
		try {
			String codCliente = request.getParameter("codCliente");
			if (!Validaciones.isNumeric(codCliente)) {
				return Propiedades.MENSAJES_PROPIEDADES.getString("error.numerico");
			}
			resultado = clienteFacade.consultarClienteString(codCliente);
			if (!"".equals(resultado)) {
				resultado += "|";
			}
			List<ValorDto> chequesReemplazar = null;
			// Because "|" was appended to any non-empty result, cheques are searched for only when
			// the client lookup gave nothing back.
			if (Validaciones.isNullEmptyOrDash(resultado)) {
				chequesReemplazar = boletaConValorServicio.buscarChequesReemplazar(codCliente);
				for (ValorDto cheque : chequesReemplazar) {
					resultado += String.valueOf(cheque.getChequeReemplazarId()) + ";"
							+ String.valueOf(cheque.getChequeReemplazarNumero() + ";");
				}
			}
			// "si" is appended only when at least two cheques were found.
			if ((!Validaciones.isNullOrEmpty(String.valueOf(chequesReemplazar))) && (chequesReemplazar.size() > 1)) {
				resultado += "si";
				
			}
			return resultado;
		} catch (NegocioExcepcion ex) {
			Traza.error(this.getClass(), ex.getMessage(), ex);
			return Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.error");
		}
	}

	/**
	 * Only the first file part is read; Iterator.next throws NoSuchElementException if the request
	 * carries none. The reply is always JSON, with success false and the resolved message when
	 * validation fails.
	 */
	@RequestMapping(value = "valor/adjuntarComprobante", method = RequestMethod.POST)
	public void adjuntarComprobante(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception {
		String descripcion = request.getParameter("descripcion");
		Iterator<String> nombresArchivos = request.getFileNames();
		MultipartFile file = request.getFile(nombresArchivos.next());
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		try {
			// Validation runs before the session is touched, so a rejected file is never added to
			// the list.
			boletaConValorValidacionWeb.validarComprobantes(file, descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			List<ComprobanteDto> comprobantesAGuardarFinal = userSesion.getComprobantesAGuardar();
			// The current time in milliseconds becomes the comprobante id. It is returned to the
			// client, which later uses it to download or remove the file.
			long fechaID = new Date().getTime();
			ComprobanteDto comprobante = new ComprobanteDto();
			comprobante.setIdComprobante(fechaID);
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			// The whole file content is kept in the session until the comprobantes are saved.
			comprobante.setDocumento(file.getBytes());
			comprobantesAGuardarFinal.add(comprobante);
			userSesion.setComprobantesAGuardar(comprobantesAGuardarFinal);
			json.setSuccess(true);
			json.setIdComprobante(fechaID);
			json.setDescripcion(descripcion);
			json.setFileName(file.getOriginalFilename());
			
		} catch (ValidacionExcepcion e) {
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}
		ControlArchivo.responderJSON(json, response);
	}

	/**
	 * Matches on idComprobante or, failing that, on idPantallaComprobante; if several entries
	 * match, the last one in the list wins. A missing or empty id leaves the response body empty.
	 */
	@RequestMapping(value = "valor/descargarComprobante", method = RequestMethod.GET)
	public void descargarComprobante(HttpServletRequest request, HttpServletResponse response) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		String id = request.getParameter("id");
		List<ComprobanteDto> buscarAdjuntoPorIdAdjunto = null;
		if (!Validaciones.isNullOrEmpty(id)) {
			ComprobanteDto comprobanteADescargar = new ComprobanteDto();
			buscarAdjuntoPorIdAdjunto = userSesion.getComprobantesAGuardar();
			for (ComprobanteDto comprobante : buscarAdjuntoPorIdAdjunto) {
				if (comprobante.getIdComprobante().toString().equals(id)) {
					comprobanteADescargar = comprobante;
				} else {
					if (!Validaciones.isObjectNull(comprobante.getIdPantallaComprobante())
							&& (comprobante.getIdPantallaComprobante().toString().equals(id))) {
						comprobanteADescargar = comprobante;
					}
				}
			}
			if (comprobanteADescargar != null) {
				byte[] file = comprobanteADescargar.getDocumento();
				String fileName = comprobanteADescargar.getNombreArchivo();
				ControlArchivo.descargarComoArchivo(file, fileName, response);
			}
		}
	}

	/**
	 * Removes every session entry whose id equals the one sent and always answers success, even if
	 * nothing matched. compareTo needs a non-null idComprobante on each entry and in the request.
	 */
	@RequestMapping(value = "valor/eliminarComprobante", method = RequestMethod.POST)
	@ResponseBody
	public ComprobanteJsonResponse eliminarComprobante(@RequestBody ComprobanteDto comprobante,
			HttpServletRequest request) throws Exception {
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));

		List<ComprobanteDto> comprobantesAGuardar = userSesion.getComprobantesAGuardar();
		// Removing through the iterator avoids the ConcurrentModificationException a for-each
		// removal would raise.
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

	/**
	 * Reloads the alta page after an empresa change; the fields that depend on it are reset in
	 * seleccionoEmpresaGlobal.
	 */
	@RequestMapping("/seleccionoEmpresaValor")
	public ModelAndView seleccionoEmpresa(HttpServletRequest request,
			@ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		mv = seleccionoEmpresaGlobal(boletaConValoresDto, userSesion, mv);
		mv.setViewName("valor/valores-boletas-alta");
		validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;
	}

	@RequestMapping("/seleccionoEmpresaModificacion")
	public ModelAndView seleccionoEmpresaModificacion(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto boletaConValorDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		limpiarFechas(boletaConValorDto);
		// An empty account selection becomes null in both account fields instead of an empty id.
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		mv.addObject("valorDto", boletaConValorDto);
		cargarCombosAvisos(mv, userSesion, boletaConValorDto);
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}

	@RequestMapping("/seleccionoEmpresaEnAutorizacionValor")
	public ModelAndView seleccionoEmpresaEnAutorizacionValor(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		// The segmento is cleared because the previous choice may not exist for the new empresa.
		boletaConValorFiltro.setSegmento("");
		ModelAndView mv = new ModelAndView("valor/valores-autorizacion");
		cargarCombosParaBusquedaAutorizacionValores(mv, userSesion, boletaConValorFiltro);
		mv.addObject("valoresDto", boletaConValorFiltro);
		return mv;
	}

	@RequestMapping("/seleccionoEmpresaEnBusquedaValor")
	public ModelAndView seleccionoEmpresaEnBusquedaValor(HttpServletRequest request,
			@ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		// The segmento is cleared because the previous choice may not exist for the new empresa.
		boletaConValorFiltro.setSegmento("");
		ModelAndView mv = new ModelAndView("valor/valores-busqueda");
		cargarCombosParaBusquedaValores(mv, userSesion, boletaConValorFiltro);
		mv.addObject("valoresDto", boletaConValorFiltro);
		return mv;
	}

	/**
	 * Clears segmento, banco de depósito and origen before the combos are reloaded with this dto,
	 * so values chosen under the old empresa are not carried over.
	 */
	public ModelAndView seleccionoEmpresaGlobal(ValoresDto boletaConValoresDto, UsuarioSesion userSesion,
			ModelAndView mv) throws Exception {
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		boletaConValorDto.setIdSegmento("");
		boletaConValorDto.setIdBancoDeposito("");
		boletaConValorDto.setIdOrigen("");
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto);
		return mv;
	}

	/**
	 * Selecciona un Segmento
	 * 
	 */
	@RequestMapping(value = "/seleccionoSegmentoValor")
	public ModelAndView seleccionoSegmento(HttpServletRequest request,
			@ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		mv = seleccionoSegmentoGlobal(boletaConValoresDto, userSesion, mv);
		mv.setViewName("valor/valores-boletas-alta");
		validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;
	}
	/**
	 * Obtiene los copropietarios de una empresa y segmento, excluyendo al usuario de la sesion.
	 *
	 * @param request HttpServletRequest
	 * @return Listado de copropietarios
	 * @throws Exception
	 */
	@Override
	@RequestMapping(value = "valor/buscarCopropietarios", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public List<SelectOptionJsonResponse> buscarCopropietarios(HttpServletRequest request) throws Exception {
		/*
		 * Obtengo los parametros del request
		 */
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		Collection<String> usuariosExcluidos = new ArrayList<String>();
		usuariosExcluidos.add(userSesion.getIdUsuario());

		return combosFacade.listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos);
	}


	@RequestMapping("/seleccionoSegmentoModificacion")
	public ModelAndView seleccionoSegmentoModificacion(HttpServletRequest request,
			@ModelAttribute("valorDto") ValorDto boletaConValorDto) throws Exception {
		UsuarioSesion userSesion = ((UsuarioSesion) request.getSession().getAttribute("loginUser"));
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		limpiarFechas(boletaConValorDto);
		// Only origen is reset on a segmento change; the empresa-level fields are kept.
		boletaConValorDto.setIdOrigen("");
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		cargarCombosAvisos(mv, userSesion, boletaConValorDto);
		mv.addObject("valorDto", boletaConValorDto);
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}

	/**
	 * On a segmento change, origen is reset. If the reloaded combos contain tipos de valor, the
	 * first one is preselected and the origen data for it is loaded. When the list is missing or
	 * empty, idTipoValor keeps its previous value.
	 */
	public ModelAndView seleccionoSegmentoGlobal(ValoresDto boletaConValoresDto, UsuarioSesion userSesion,
			ModelAndView mv) throws Exception {
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		boletaConValorDto.setIdOrigen("");
		if ("".equals(boletaConValorDto.getIdNroCuenta())) {
			boletaConValorDto.setNumeroCuenta(null);
			boletaConValorDto.setIdNroCuenta(null);
		}
		enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
		cargarCopropietario(mv, boletaConValorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		// "tipoValores" is present only if enviarListasCombosAlCargar put it in the model just
		// above, so this must run after that call.
		if (mv.getModel().get("tipoValores") != null) {
			@SuppressWarnings("unchecked")
			List<ShvParamTipoValor> listaTipoValor = (List<ShvParamTipoValor>) mv.getModel().get("tipoValores");
			if (Validaciones.isCollectionNotEmpty(listaTipoValor)) {
				boletaConValorDto.setIdTipoValor(listaTipoValor.get(0).getIdTipoValor().toString());

				// Carga las propiedades correspondientes por TipoValor.
				cargaOrigenDinamica(userSesion, mv, boletaConValorDto);
			}
		}
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto);
		return mv;
	}

}
