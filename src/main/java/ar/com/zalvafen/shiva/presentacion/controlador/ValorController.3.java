package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ValorJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaConValorValidacionWeb;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Spring MVC controller for viewing, modifying and creating valores (boletas and avisos de pago)
 * and their attached comprobantes. Comprobantes are told apart by their list position: ids are
 * renumbered 0..n-1 and the open/delete actions match on that id.
 */
@Controller
public class ValorController extends Controlador {

	@Autowired
	private IValorServicio boletaConValorServicio;
	@Autowired
	private BoletaConValorValidacionWeb boletaConValorValidacionWeb;
	@Autowired
	private ILdapServicio ldapServicio;
		

	/**
	 * Shows the change history of a valor. Comprobante ids are renumbered so the page can refer to
	 * them by position.
	 */
	@RequestMapping("/valores-historial-modificacion")
	public ModelAndView valoresHistorial(HttpServletRequest request, ValorDto valorDto) throws Exception {
		ModelAndView mv = new ModelAndView("valor/valores-historial-cambios");
		List<ValorHistoricoDto> historicoDto = this.boletaConValorServicio.obtenerHistorial(valorDto);
		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			// Ids are renumbered 0..n-1 in list order so the view's selected id maps back to one
			// position.
			int i = 0;
			for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
				ComprobanteDto comp = it.next();
				comp.setId(i);
				i++;

			}
		}
		mv.addObject("valorDto", valorDto);
		mv.addObject("historicoDto", historicoDto);
		mv.addObject("imprimibleArchivo", false);

		return mv;
	}

	@RequestMapping("/valores-modificacion")
	public ModelAndView valoresModificacion(HttpServletRequest request, ValorDto valorDto) throws Exception {
		ModelAndView mv = new ModelAndView("valor/valores-modificacion");
		// This requires a logged-in session with a "loginUser" attribute; the cast fails on any
		// other type.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String pantallaRegreso = valorDto.getPantallaRegreso();
		valorDto.setPantallaRegreso(pantallaRegreso);
		// volverBandeja is true only when pantallaRegreso is exactly "bandeja".
		valorDto.setVolverBandeja(pantallaRegreso != null && "bandeja".equals(pantallaRegreso));
		valorDto.setOperation(Constantes.UPDATE);
		limpiarFechas(valorDto);

		// Si el estado actual del valor es BOLETA RECHAZADA ó AVISO DE PAGO
		// RECHAZADO, se envian las listas de los combos; si no, se cargan desde el dto
		if (valorDto.getEstadoValor().equals(Estado.VAL_BOLETA_RECHAZADA.descripcion())
				|| valorDto.getEstadoValor().equals(Estado.VAL_AVISO_PAGO_RECHAZADO.descripcion())) {
			enviarListasCombosAlCargar(mv, userSesion, valorDto);
		} else {
			cargarCombosDesdeDto(mv, valorDto);
		}

		cargarCombosAvisos(mv, userSesion, valorDto);
		cargarClienteSiebelConFormato(mv, userSesion);
		String tipoModificacion = validarTipoModificacion(valorDto, userSesion);
		// Each flag is true only when the returned text matches its literal exactly. At most one
		// can be true, and any other text leaves all five false.
		valorDto.setModifSupRecha(tipoModificacion.equals("Modificacion Rechazada Supervisor"));
		valorDto.setModifAnaRecha(tipoModificacion.equals("Modificacion Rechazada"));
		valorDto.setModifAnaNoRecha(tipoModificacion.equals("Modificacion"));
		valorDto.setModifAdmRecha(tipoModificacion.equals("Modificacion Suspendida Administrador"));
		valorDto.setModifAdmNoRecha(tipoModificacion.equals("Modificacion No Suspendida Administrador"));
		valorDto.setModifUltimoMes(validarUltimoMes(valorDto));
		/*
		 * si el id de cuenta quedó vacío, se vuelven a null los datos de cuenta
		 */
		if ("".equals(valorDto.getIdNroCuenta())) {
			valorDto.setNumeroCuenta(null);
			valorDto.setIdNroCuenta(null);
		}

		this.boletaConValorServicio.arreglarFechasCortas(valorDto);

		// se renumeran los id de la lista de comprobantes
		if (Validaciones.isCollectionNotEmpty(valorDto.getListaComprobantes())) {
			int i = 0;
			for (Iterator<ComprobanteDto> ite = valorDto.getListaComprobantes().iterator(); ite.hasNext();) {
				ComprobanteDto comp = ite.next();
				comp.setId(i);
				i++;
			}
		}

		/**
		 * Se busca nuevamente el nombre del analista asociado.
		 */
		if (!Validaciones.isNullOrEmpty(valorDto.getIdAnalista())) {
			// This assumes the in-memory lookup finds a user for this uid; the name is read
			// without a null check.
			UsuarioLdapDto usuarioLdapAnalista = this.ldapServicio.buscarUsuarioPorUidEnMemoria(valorDto.getIdAnalista());		
			valorDto.setNombreAnalista(usuarioLdapAnalista.getNombreCompleto());
		}				
		
		mv.addObject("valorDto", valorDto);
		mv.addObject("ultimoMes", false);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
		return mv;
	}
	
	/**
	 * Valida y obtiene la lista de los valores a ingresar
	 */
	public ValoresDto validarAltaValoresSimultaneo(ValoresDto valoresDto) throws Exception {

		// The combos are cleared before service validation, and the cleaned dto replaces the
		// original in the wrapper.
		ValorDto elValorDto = valoresDto.getValorDto();
		ValorDto valorDto = limpiarCombos(elValorDto);
		valoresDto.setValorDto(valorDto);
		valoresDto = this.boletaConValorServicio.validarAltaValoresSimultaneo(valoresDto);
		return valoresDto;
	}
	
	@RequestMapping(value = "valor/crear-boleta-con-valor")
	@ControlProcesoTransacciones
	@ResponseBody
	public ValorJsonResponse crearBoletaConValor(HttpServletRequest request, @RequestBody ValoresDto valoresDto) throws Exception {
		ValorJsonResponse response = new ValorJsonResponse();
		if (!Validaciones.isCollectionNotEmpty(valoresDto.getListaValoresDto())) {
			response.setErrorListaVacia(true);
		} else {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			ValoresDto valoresValidadcionDto = new ValoresDto();
			// One errors object is shared across the whole list, so a single invalid value aborts
			// the entire batch before the duplicity check and before anything is created.
			BeanPropertyBindingResult errors = new BeanPropertyBindingResult(valoresValidadcionDto, "test");

	        // Paso 1: Validación de todos los valores
	        for (ValorDto valor : valoresDto.getListaValoresDto()) {
	            // The operation is set to CREATE before validating, so the validator treats each
	            // value as an alta.
	            valor.setOperation(Constantes.CREATE);
	            valoresValidadcionDto.setValorDto(valor);
	            this.boletaConValorValidacionWeb.validarValoresDto(valoresValidadcionDto, errors);
	            
	            // De userSesion.comprobantesAGuardar solo se toma el documento, el resto de los datos vienen desde el front 
	            if (Validaciones.isCollectionNotEmpty(valor.getListaComprobantes()) && Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar())) {
					for (ComprobanteDto comprobanteDto : valor.getListaComprobantes()) {
						// The match uses the list's indexOf, so it depends on how ComprobanteDto
						// defines equality. Comprobantes with no match in the session are left
						// exactly as the front sent them.
						int i = userSesion.getComprobantesAGuardar().indexOf(comprobanteDto);
						if (i > -1) {
							comprobanteDto.setDocumento(((ComprobanteDto) userSesion.getComprobantesAGuardar().get(i)).getDocumento());
							comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
							comprobanteDto.setFechaAlta(new Date());
						}
					}
				}
	        }
	        // The exception is thrown before any duplicity check or creation, so nothing from this
	        // request is persisted.
	        if (errors.hasErrors()) {
	            Traza.error(getClass(), "Error no se estan validado bien los datos o no se estan mapeado");
	            throw new NegocioExcepcion("Error no se estan validado bien los datos o no se estan mapeado");
	        }
	        // Paso 2: Validación de duplicidad de valores y unicidad de recibo
	        if (boletaConValorServicio.validarDuplicidadAlta(valoresDto, userSesion)) {
	        	response.setErrorValorDuplicado(true);
	        	response.setSuccess(false);
	        	for (String mensajes : valoresDto.getErrorValorDuplicadoMensaje()) {
	        		response.getListaErrores().add(Utilidad.formateadoVista(mensajes));	
	        	}
	        } else if (boletaConValorServicio.validarUnicidadRecibo(valoresDto, userSesion)) {
	        	response.setErrorRecibo(true);
	        	response.setSuccess(false);
	        	// One entry is added per value, in list order, whatever its recibo message holds.
	        	for (ValorDto valor : valoresDto.getListaValoresDto()) {
	        		response.getListaErrores().add(Utilidad.formateadoVista(valor.getMensajeReciboError()));
				}
	        } else {
	        	// Paso 3: Se crean todos los Valores
	        	ActualizacionExitosaDto actualizacionDto = this.boletaConValorServicio.administrarValores(valoresDto, userSesion);
	        	// Genera respuesta al front
	        	response.setSuccess(true);
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasAlta())) {
					// Numbers are joined with '-' and valoresActualizacionAc splits them on '-',
					// so a number that itself contains '-' comes back split. For example,
					// ["101","102"] becomes "101-102" and then ["101","102"].
					response.setMensajeAlta(StringUtils.join(actualizacionDto.getNumerosBoletasAlta(), '-'));
				}
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasDuplicados())) {
					response.setMensajeAltaDuplicado(StringUtils.join(actualizacionDto.getNumerosBoletasDuplicados(), '-'));
				}
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getMensajesMostrarEnvioMail())) {
					response.setMensajesMostrarEnvioMail(StringUtils.join(actualizacionDto.getMensajesMostrarEnvioMail(), '-'));
				}
				response.setUrl("valores-boletas-alta");
				response.setAction("valores-actualizacion-ac");
				// Only the boleta path computes imprimible; the aviso response leaves it unset.
				boolean imprimible = logicaArchivosImprimibles(request, actualizacionDto, null);
				response.setImprimible(imprimible);
	        }
		}
		return response;
	}
	
	@RequestMapping(value = "valor/crear-aviso-de-pago", method = RequestMethod.POST)
	@ControlProcesoTransacciones
	@ResponseBody
	public ValorJsonResponse crearAvisoDePago(HttpServletRequest request, @RequestBody ValoresDto valoresDto) throws Exception {
		ValorJsonResponse response = new ValorJsonResponse();
		if (!Validaciones.isCollectionNotEmpty(valoresDto.getListaValoresDto())) {
			response.setErrorListaVacia(true);
		} else {
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			ValoresDto valoresValidadcionDto = new ValoresDto();
			BeanPropertyBindingResult errors = new BeanPropertyBindingResult(valoresValidadcionDto, "test");
			
	        // Paso 1: Validación de todos los valores
	        for (ValorDto valor : valoresDto.getListaValoresDto()) {
	            valor.setOperation(Constantes.CREATE);
	            valoresValidadcionDto.setValorDto(valor);
	            this.boletaConValorValidacionWeb.validarValoresDto(valoresValidadcionDto, errors);
	            // documentacionOriginalRecibida se setea en NO
	            valor.setDocumentacionOriginalRecibida(SiNoEnum.NO.getDescripcion());
	            // el valor asociado al cheque a reemplazar se toma del nro de cheque a reemplazar
	            valor.setIdValorAsociadoAlChequeAReemplazar(valor.getNroChequeAReemplazar());
	            
	            // De userSesion.comprobantesAGuardar solo se toma el documento, el resto de los datos vienen desde el front 	
	            if (Validaciones.isCollectionNotEmpty(valor.getListaComprobantes()) && Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar())) {
					for (ComprobanteDto comprobanteDto : valor.getListaComprobantes()) {
						int i = userSesion.getComprobantesAGuardar().indexOf(comprobanteDto);
						if (i > -1) {
							comprobanteDto.setDocumento(((ComprobanteDto) userSesion.getComprobantesAGuardar().get(i)).getDocumento());
							comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
							comprobanteDto.setFechaAlta(new Date());
						}
					}
				}
	        }
	        if (errors.hasErrors()) {
	            Traza.error(getClass(), "Error no se estan validado bien los datos o no se estan mapeado");
	            throw new NegocioExcepcion("Error no se estan validado bien los datos o no se estan mapeado");
	        }
			// Paso 2: Validación de duplicidad de valores en las solapas
			if (this.boletaConValorServicio.validarDuplicidadAlta(valoresDto, userSesion)) {
				response.setErrorValorDuplicado(true);
				response.setSuccess(false);
				for (String mensajes : valoresDto.getErrorValorDuplicadoMensaje()) {
					response.getListaErrores().add(Utilidad.formateadoVista(mensajes));
				}
				// Paso 3: Validación de unicidad recibo
			} else if (this.boletaConValorServicio.validarUnicidadRecibo(valoresDto, userSesion)) {
				response.setErrorRecibo(true);
	        	response.setSuccess(false);
	        	for (ValorDto valor : valoresDto.getListaValoresDto()) {
	        		response.getListaErrores().add(Utilidad.formateadoVista(valor.getMensajeReciboError()));
				}
			} else {
				// Paso 4: Si pasaron las dos validaciones anteriores, se crean todos
				// los Valores
				ActualizacionExitosaDto actualizacionDto = this.boletaConValorServicio.administrarValores(valoresDto, userSesion);
				// Genera respuesta al front
	        	response.setSuccess(true);
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasAlta())) {
					response.setMensajeAlta(StringUtils.join(actualizacionDto.getNumerosBoletasAlta(), '-'));
				}
				if (Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasDuplicados())) {
					response.setMensajeAltaDuplicado(StringUtils.join(actualizacionDto.getNumerosBoletasDuplicados(), '-'));
				}
				// The avisos path returns no mail messages and no imprimible flag, only the
				// created and duplicated numbers.
				response.setUrl("valores-avisos-alta");
				response.setAction("valores-actualizacion-ac");
			}
		}
		return response;
	}
	
	@RequestMapping(value = "/valores-actualizacion-ac", method = RequestMethod.POST)
	public ModelAndView valoresActualizacionAc(HttpServletRequest request) throws Exception {
		ModelAndView mv = new ModelAndView("valor/valores-actualizacion-exitosa");
		String mensajeAlta = request.getParameter("mensajeAlta");		
		String mensajeAltaDuplicado = request.getParameter("mensajeAltaDuplicado");
		String imprimible = request.getParameter("imprimible");
		String mensajesMostrarEnvioMail = request.getParameter("mensajesMostrarEnvioMail");
		
		
		// Null, empty or "-" parameters add nothing to the model, so the view must tolerate these
		// attributes being absent.
		if (!Validaciones.isNullEmptyOrDash(mensajeAlta)) {
			mv.addObject("mensajeAlta", mensajeAlta.split("-"));
		}
		if (!Validaciones.isNullEmptyOrDash(mensajeAltaDuplicado)) {
			mv.addObject("mensajeAltaDuplicado", mensajeAltaDuplicado.split("-"));
		}
		if (!Validaciones.isNullEmptyOrDash(imprimible)) {
			mv.addObject("imprimible", Boolean.parseBoolean(imprimible));
		}
		if (!Validaciones.isNullEmptyOrDash(imprimible)) {
			mv.addObject("imprimible", Boolean.parseBoolean(imprimible));
		}
		if (!Validaciones.isNullEmptyOrDash(mensajesMostrarEnvioMail)) {
			mv.addObject("mensajesMostrarEnvioMail", mensajesMostrarEnvioMail.split("-"));
		}
		// url is passed to the view as received, without the null/dash check applied to the other
		// parameters.
		mv.addObject("url", request.getParameter("url"));
		return mv;
	}
	
	@RequestMapping("/procesar-alta-comprobante-modificacion")
	public ModelAndView procesarAltaComprobanteModificacion(HttpServletRequest request, @ModelAttribute("valorDto") @Valid ValorDto valorDto, BindingResult result)
			throws Exception {
		// On binding errors the view is returned without the combos, flags and renumbering that
		// valoresModificacion would add.
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");
			mv.addObject("valorDto", valorDto);
			mv.addObject("ultimoMes", false);
			mv.addObject("imprimibleArchivo", false);
			return mv;
		}

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		limpiarFechas(valorDto);
		String descripcionComprobante = request.getParameter("descripcionComprobante");
		MultipartFile file = valorDto.getFileComprobanteModificacion();
		/**
		 * Solo se agrega el comprobante si se ingresaron la descripción y el
		 * archivo; si falta alguno se marca cuál quedó vacío
		 **/
		if (!Validaciones.isNullOrEmpty(descripcionComprobante) && !Validaciones.isNullOrEmpty(file.getOriginalFilename())) {
			ComprobanteDto comprobanteDto = new ComprobanteDto();
			comprobanteDto.setDescripcionArchivo(descripcionComprobante);
			comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobanteDto.setNombreArchivo(file.getOriginalFilename());
			comprobanteDto.setDocumento(file.getBytes());
			valorDto.getListaComprobantes().add(comprobanteDto);
			int i = 0;
			for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
				ComprobanteDto comp = it.next();
				comp.setId(i);
				i++;

			}
			if (valorDto.getListaComprobantes().size() == 0) {
				valorDto.setComboComprobante(true);
			} else {
				valorDto.setComboComprobante(false);
			}
			// The description is cleared so the form does not come back prefilled after a
			// successful add.
			valorDto.setDescripcionComprobante("");

			// Going through valoresModificacion reloads the combos and renumbers the list again.
			return valoresModificacion(request, valorDto);

		} else {

			ModelAndView mv = new ModelAndView();
			// The flags are set after the view is built. They still reach the page because the
			// model holds this same valorDto instance.
			mv = valoresModificacion(request, valorDto);
			if (Validaciones.isNullOrEmpty(descripcionComprobante)) {
				valorDto.setFileComprobanteModificacion(file);
				valorDto.setComprobanteDescripcionVacioModif(true);
			}
			if (Validaciones.isNullOrEmpty(file.getOriginalFilename())) {
				valorDto.setComprobantePathVacioModif(true);
			}

			return mv;

		}

	}

	// procesa el botón de eliminar comprobante
	@RequestMapping("/procesar-eliminar-comprobante")
	public ModelAndView procesarEliminarComprobante(HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto valoresDto, BindingResult result)
			throws Exception {

		String idComprobante = valoresDto.getIdComprobanteSelected();
		ValorDto valorDto = valoresDto.getValorDto();
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			// idComprobanteSelected and every comprobante id must be non-null. Every entry whose
			// id matches is removed, and the remaining ids keep their gaps until they are
			// renumbered.
			if (idComprobante.equals(comp.getId().toString())) {

				it.remove();
			}
		}
		// comboComprobante is true only when the last comprobante has been removed.
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		valoresDto.setValorDto(valorDto);
		return avisosAlta(request, valoresDto);
	}

	// procesa el botón de abrir comprobante
	@RequestMapping("/procesar-abrir-comprobante")
	public ModelAndView procesarAbrirComprobante(HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto valoresDto, BindingResult result) throws Exception {
		String idComprobante = valoresDto.getIdComprobanteSelected();
		ValorDto valorDto = valoresDto.getValorDto();
		// vuelve a la misma página
		ModelAndView mv = avisosAlta(request, valoresDto);
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			// If several entries share the id, the last one's document and name stay in the
			// session.
			if (idComprobante.equals(comp.getId().toString())) {
				request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
				request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
				mv.addObject("imprimibleArchivo", true);
			}
		}
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		valoresDto.setValorDto(valorDto);
		return mv;
	}

	// procesa el botón de eliminar comprobante en la modificación
	@RequestMapping("/procesar-eliminar-comprobante-modificacion")
	public ModelAndView procesarEliminarComprobanteModificacion(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result)
			throws Exception {
		String idComprobante = valorDto.getIdComprobanteSelected();

		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {

				it.remove();
			}
		}

		// comboComprobante is true only when the last comprobante has been removed.
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}

		// vuelve a la misma página

		return valoresModificacion(request, valorDto);
	}

	// procesa el botón de abrir comprobante en la modificación
	@RequestMapping("/procesar-abrir-comprobante-modificacion")
	public ModelAndView procesarAbrirComprobanteModificacion(HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result)
			throws Exception {
		String idComprobante = valorDto.getIdComprobanteSelected();

		// vuelve a la misma página
		ModelAndView mv = valoresModificacion(request, valorDto);
		for (Iterator<ComprobanteDto> it = valorDto.getListaComprobantes().iterator(); it.hasNext();) {
			ComprobanteDto comp = it.next();
			if (idComprobante.equals(comp.getId().toString())) {
				// If several entries share the id, the last one's document and name stay in the
				// session.
				request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
				request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
				mv.addObject("imprimibleArchivo", true);
			}
		}
		if (valorDto.getListaComprobantes().size() == 0) {
			valorDto.setComboComprobante(true);
		} else {
			valorDto.setComboComprobante(false);
		}
		return mv;
	}
	
}
