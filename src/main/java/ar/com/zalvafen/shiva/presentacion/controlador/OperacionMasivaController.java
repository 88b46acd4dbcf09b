/*
 * Spring MVC controller behind the mass-operation ("operación masiva") screens. It creates an
 * operation from an uploaded text file, edits it, attaches and opens supporting documents,
 * searches, approves, rejects, cancels, shows history and downloads the result file. Most form
 * handlers follow the same path: read the UsuarioSesion stored under "loginUser", recover the
 * uploaded file through guardarArchivoOperacionMasivaEnDto, recompute moverSeccionComprobante,
 * validate, call IOperacionMasivaServicio, and redraw through cargarModelAndView, which publishes
 * the form DTO and the company, segment, reason and co-owner combos. State that must survive
 * between requests lives in that session object: the uploaded MultipartFile and its bytes, the
 * edit/search filter, the archivoValidado and volviendoABusqueda flags and the return-navigation
 * lists.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static ar.com.zalvafen.shiva.base.utils.Utilidad.formateadoVista;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isNullEmptyOrDash;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isNullOrEmpty;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isObjectNull;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.comparador.UsuarioLdapDtoComparator;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.CriterioBusquedaClienteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IOperacionMasivaValidacionServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ArchivoOperacionMasivaProcesadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaArchivoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaHistoricaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ErrorJson;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.JsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.OperacionesMasivasJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.OperacionMasivaValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CurrencyEditor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CustomBindingErrorProcessor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.IntegerEditor;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Handlers fetch UsuarioSesion from the "loginUser" session attribute and dereference it at once,
 * so every mapping here requires a session that already holds that attribute.
 */
@Controller
public class OperacionMasivaController extends Controlador {

	/**
	 * Logical view names. The alta handlers render OPERACION_MASIVA_ALTA and the edit handlers
	 * OPERACION_MASIVA_EDICION. A successful edit save or cancellation renders
	 * ACTUALIZACION_EXITOSA_VIEW.
	 */
	private static final String OPERACION_MASIVA_ALTA = "operacion-masiva/operacion-masiva-alta";
	private static final String OPERACION_MASIVA_APROBACION = "operacion-masiva/operacion-masiva-detalle-aprobacion";

	private static final String OBJECT_COMMAND = "operacionMasivaDto";

	private static final String OPERACION_MASIVA_BUSQUEDA = "operacion-masiva/operacion-masiva-busqueda";

	private static final String OPERACION_MASIVA_HISTORIAL_VIEW = "operacion-masiva/operacion-masiva-historial";
	
	private static final String OPERACION_MASIVA_EDICION = "operacion-masiva/operacion-masiva-editar";
	private static final String ACTUALIZACION_EXITOSA_VIEW = "operacion-masiva/operacion-masiva-actualizacion-exitosa";
	
	@Autowired
	private OperacionMasivaValidacionWeb operacionMasivaValidacionWeb;

	@Autowired
	private IOperacionMasivaServicio operacionMasivaServicio;

	@Autowired
	private IOperacionMasivaValidacionServicio operacionMasivaValidacionServicio;

	@Autowired
	private ILdapServicio ldapServicio;
	
	@Autowired
	ITareaServicio tareaServicio;
	
	
    /**
     * Runs before binding each model attribute handled by this controller. Dates are parsed as
     * dd-MM-yyyy, and with allowEmpty set to true a blank field binds as null instead of failing.
     * BigDecimal and Integer fields go through the project's currency and integer editors, and
     * binding errors are reported through CustomBindingErrorProcessor.
     */
    @InitBinder
    protected void initBinder(WebDataBinder binder) throws Exception {
        binder.setBindingErrorProcessor(new CustomBindingErrorProcessor());
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        CustomDateEditor editor = new CustomDateEditor(dateFormat, true);
        binder.registerCustomEditor(Date.class, editor);
        binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());
        binder.registerCustomEditor(Integer.class, new IntegerEditor());
        
        // The validator is attached only when the bound target is an OperacionMasivaDto, so @Valid
        // on the adjuntar handlers runs OperacionMasivaValidacionWeb. Other targets, such as
        // filter objects, get no validator from here, and a null target simply fails the
        // instanceof test.
        if(binder.getTarget() instanceof OperacionMasivaDto) {
        	binder.setValidator(operacionMasivaValidacionWeb);
        } 
    }

	/**
	 * Entry point of the creation screen, and the fallback the alta processing handler returns to
	 * on duplicates or field errors. Only a null DTO starts a blank form and drops the file kept
	 * in the session; a DTO passed in keeps its content, and the session file survives. The
	 * analyst id and name are overwritten with the logged user on every call.
	 */
	@RequestMapping("/operacion-masiva-alta")
	public ModelAndView operacionMasivaAlta(HttpServletRequest request, OperacionMasivaDto operacionMasivaDto)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute(
				"loginUser");
		
		if(isObjectNull(operacionMasivaDto)) {
			operacionMasivaDto = new OperacionMasivaDto();
			userSesion.setArchivoOperacionMasiva(null);
			userSesion.setFileBytes(null);
		}
		operacionMasivaDto.setIdAnalista(userSesion.getUsuario());
		operacionMasivaDto.setNombreAnalista(userSesion.getNombreCompleto());

		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);

		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}
	
	/**
	 * Validates the uploaded file and, if it passes, hands it to the service and appends the
	 * result to the pending files shown on the creation screen. The file is recovered from the
	 * session before validate runs, so a round trip that lost the upload still validates the
	 * stored bytes.
	 */
	@RequestMapping("/procesar-operacion-masiva-alta")
	@ControlProcesoTransacciones
	public ModelAndView procesarOperacionMasivaAlta(HttpServletRequest request,@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, BindingResult result) throws Exception
	{
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute(
				"loginUser");
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		getOperacionMasivaValidacionWeb().validate(operacionMasivaDto, result);
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		
		// The id and comprobante description are cleared before processing, so the service
		// receives the DTO without an id left over from a previous pending file.
		operacionMasivaDto.setIdOperacionMasiva(null);
		operacionMasivaDto.setDescripcionComprobante("");
		operacionMasivaDto.setUsuarioModificacion(userSesion.getUsuario());
		operacionMasivaDto.setFechaUltimaModificacion(new Date());
		
		// Success means either no binding errors together with an empty validation result, or a
		// result equal to VALIDACION_OK_STRING even when the BindingResult carries errors.
		if (
				(!result.hasErrors() && Validaciones.isNullOrEmpty(operacionMasivaDto.getResultadoValidaciones()))
		 		|| Mensajes.VALIDACION_OK_STRING.equals(operacionMasivaDto.getResultadoValidaciones()) ){
				
			// A DTO flagged as duplicate skips processing and redraws the creation form with the
			// current data.
			if(operacionMasivaDto.isDuplicado()){
				return operacionMasivaAlta(request, operacionMasivaDto);
			}
			
		 	ArchivoOperacionMasivaProcesadoDto archivoProcesado = 
		 			this.operacionMasivaServicio.procesarArchivo(operacionMasivaDto, false);
	    	
	    	// Each successful call appends, so after processing two files the pending list shows
	    	// both. A null result from the service leaves the list as it was.
	    	if(archivoProcesado != null) {
	    		operacionMasivaDto.getArchivosPendientes().add(archivoProcesado);
	    	}
	    	operacionMasivaDto.setArchivosPendientes((List<ArchivoOperacionMasivaProcesadoDto>) 
	    			Utilidad.guionesNull(operacionMasivaDto.getArchivosPendientes()));
	    	
	    	// The upload is cleared from both the DTO and the session, so the next submit needs a
	    	// fresh file. Attached comprobantes are carried over only when
	    	// mantenerComprobantesAdjuntos is set; otherwise the list is replaced by an empty one.
	    	operacionMasivaDto.setFileNameOperacionMasiva("");
	    	operacionMasivaDto.setMoverSeccionComprobante(false);  
	    	userSesion.setArchivoOperacionMasiva(null);
			userSesion.setFileBytes(null);
	    	List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();
			if(operacionMasivaDto.isMantenerComprobantesAdjuntos()){
				listaComprobantes.addAll(operacionMasivaDto.getListaComprobantes());
			}
			operacionMasivaDto.setListaComprobantes(listaComprobantes);
		 	
		 	// Company, segment and reason are reset only when the result is exactly
		 	// VALIDACION_OK_STRING. With an empty result they stay selected for the next file.
		 	if(operacionMasivaDto.getResultadoValidaciones().equals(Mensajes.VALIDACION_OK_STRING)){
		 		operacionMasivaDto.setIdEmpresa(null);
		 		operacionMasivaDto.setIdSegmento(null);
		 		operacionMasivaDto.setIdMotivo(null);
		 	}
		 	
		 	mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
			
		} else {
			// A general (non-field) error is escalated as ShivaExcepcion, while field errors
			// redraw the creation form through operacionMasivaAlta.
			if(Utilidad.getErrorGeneral(result)!=null){
				throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
			} else {
				return operacionMasivaAlta(request,operacionMasivaDto);
			}
		}
		mv.addObject("imprimibleArchivo", false);
		mv.addObject("operacionMasivaEditable", false);
		return mv;
	}

	/**
	 * Cancels a pending operation from the creation screen. The service call uses the
	 * idOperacionMasiva request parameter, then the matching row is dropped from the pending list.
	 * The form is reset as after a successful upload, including company, segment and reason.
	 */
	@RequestMapping("/operacion-masiva-anular-alta")
	public ModelAndView operacionMasivaAnularAlta(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		
		String idOperacionMasivaAAnular =  request.getParameter("idOperacionMasiva");

		operacionMasivaServicio.anularOperacionMasiva(idOperacionMasivaAAnular, userSesion.getIdUsuario());

		operacionMasivaDto = actualizarListadoArchivosPendientes(operacionMasivaDto, idOperacionMasivaAAnular);

		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		operacionMasivaDto.setDescripcionComprobante("");
		operacionMasivaDto.setUsuarioModificacion(userSesion.getUsuario());
	 	operacionMasivaDto.setFileNameOperacionMasiva("");
	 	operacionMasivaDto.setResultadoValidaciones("");
	 	operacionMasivaDto.setMoverSeccionComprobante(false);  

	 	userSesion.setArchivoOperacionMasiva(null);
		userSesion.setFileBytes(null);
	 	
    	List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();
		if(operacionMasivaDto.isMantenerComprobantesAdjuntos()){
			listaComprobantes.addAll(operacionMasivaDto.getListaComprobantes());
		}
		operacionMasivaDto.setListaComprobantes(listaComprobantes);
	 	
		operacionMasivaDto.setIdEmpresa(null);
		operacionMasivaDto.setIdSegmento(null);
		operacionMasivaDto.setIdMotivo(null);

		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject("operacionMasivaEditable", false);

		return mv;
	}


	/**
	 * Removes at most one entry. The break right after remove keeps the for-each from advancing
	 * over a list it has just modified, which would raise ConcurrentModificationException. new
	 * Long throws NumberFormatException when the id is null or not numeric.
	 */
	private OperacionMasivaDto actualizarListadoArchivosPendientes(OperacionMasivaDto operacionMasivaDto, String idOperacionMasivaAAnular) {
		List<ArchivoOperacionMasivaProcesadoDto> archivosPendientes = operacionMasivaDto.getArchivosPendientes();
		for (ArchivoOperacionMasivaProcesadoDto archivo : archivosPendientes){
			if(archivo.getIdOperacionMasiva() == new Long(idOperacionMasivaAAnular)){
				archivosPendientes.remove(archivo);
				break;
			} 
		}

		operacionMasivaDto.setArchivosPendientes(archivosPendientes);
		return operacionMasivaDto;
	}
	
	/**
	 * Opens the edit screen. It first builds the base view through operacionMasivaEditar. For a
	 * request carrying an id, it then loads the stored operation and overlays its data, its
	 * comprobantes and a single pending-file row describing the stored file.
	 */
	@RequestMapping("/operacion-masiva-edicion")
	public ModelAndView operacionMasivaEdicion(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto) throws Exception {
		ModelAndView mv = operacionMasivaEditar(request, operacionMasivaDto);
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		String idOperacionMasiva = request.getParameter("idOperacionMasiva");
		String nombreArchivo = request.getParameter("nombreArchivo");
		userSesion.setActivarBoton(false);
		// Without a bound id the screen is rebuilt from the operation and filter saved in the
		// session by an earlier call. That stored operation also supplies the company and segment
		// for the combos.
		if(operacionMasivaDto.getIdOperacionMasiva()==null){
			mv.addObject("operacionMasivaFiltro", userSesion.getOperacionMasivaFiltro());
			mv.addObject("operacionMasivaDto", userSesion.getOperacionMasivaDto());
			// los combos (segmentos, copropietarios) son los de la operacion guardada en la sesion
			cargarModelAndView(mv, userSesion, userSesion.getOperacionMasivaDto());
			return mv;
		}
		mv.addObject("idOperacionMasiva", idOperacionMasiva);
		mv.addObject("nombreArchivo", nombreArchivo);
		
		OperacionMasivaArchivoDto archivoDto = null;
		
		// The stored file is looked up by name when a usable name arrives (not null, empty or a
		// dash), and otherwise by the operation id.
		if(!isNullEmptyOrDash(nombreArchivo)){
			archivoDto = operacionMasivaServicio.buscarListaComprobantesXNombreArchivo(nombreArchivo);
		} else {
			archivoDto = operacionMasivaServicio.buscarListaComprobantesXIdArchivo(idOperacionMasiva);
		}

		//Inicializamos el OperacionMasivaDto con los datos de la operacion masiva
		OperacionMasivaDto operacionMasiva = operacionMasivaServicio.buscarOperacionMasiva(Long.parseLong(idOperacionMasiva));
		// agrego un correlativo a la tabla de comprobantes que sirve para ordenar
		if(Validaciones.isCollectionNotEmpty(operacionMasiva.getListaComprobantes())){
			// Numbering starts at zero, so three comprobantes get 0, 1 and 2. The delete and open
			// handlers match these values as strings against ordenComprobanteSelected.
			Long i = 0L;
			for(int e=0; e<operacionMasiva.getListaComprobantes().size(); e++){
				operacionMasiva.getListaComprobantes().get(e).setOrdenTabla(i++);
			}
		}
		//comprobar como vino
		if(!isNullOrEmpty(request.getParameter("goBack"))){
			// The session's retorno list works as a stack with index 0 as the top. goBack discards
			// the top and exposes the new top as idVolver, so the list needs at least two entries
			// here.
			userSesion.getRetorno().remove(0);
			mv.addObject("idVolver", userSesion.getRetorno().get(0));
		} else if(!isNullOrEmpty(request.getParameter("volver"))){
			//comprobar que idVolver no es el mismo que el volver
			if(!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))){
				// The page named by volver is pushed only when it differs from the current top.
				// With top "busqueda" and volver "busqueda" nothing is pushed, so refreshes do not
				// stack duplicates. retorno must be non-empty for get(0).
				userSesion.getRetorno().add(0, request.getParameter("volver"));
				mv.addObject("idVolver", request.getParameter("volver"));
			} else {
				mv.addObject("idVolver", request.getParameter("volver"));
			}
		}
		
		//Cargamos las observaciones en el filtro, lo de la persona, copropietario y motivo que tenia
		//seleccionado con anterioridad
		VistaSoporteOperacionMasivaFiltro opMasFiltro = new VistaSoporteOperacionMasivaFiltro();
		// The filter preselects the stored co-owner and reason and carries the formatted
		// observation history for the view.
		opMasFiltro.setIdCopropietarioEdicion(operacionMasiva.getIdCopropietario());
		opMasFiltro.setIdMotivoEdicion(operacionMasiva.getIdMotivo());
		opMasFiltro.setObservaciones(formateadoVista(operacionMasivaServicio.obtenerObseHistorial(operacionMasiva, null)));;
		mv.addObject("operacionMasivaFiltro",opMasFiltro);
		
		operacionMasiva.setNombreArchivo(archivoDto.getNombreArchivo());
		List<ArchivoOperacionMasivaProcesadoDto> listaArchivo = new ArrayList<ArchivoOperacionMasivaProcesadoDto>();
		ArchivoOperacionMasivaProcesadoDto archivoProcesadoDto = new ArchivoOperacionMasivaProcesadoDto();
		
		archivoProcesadoDto.setIdOperacionMasiva(Long.parseLong(idOperacionMasiva));
		archivoProcesadoDto.setNombreArchivo(archivoDto.getNombreArchivo());
		// A missing operation type leaves tipoOperacion unset. cantidadRegistros, by contrast,
		// must be non-null for intValue.
		if(operacionMasiva.getTipoOperacionMasiva()!=null){
			archivoProcesadoDto.setTipoOperacion(operacionMasiva.getTipoOperacionMasiva().getDescripcion());
		}
		archivoProcesadoDto.setCantRegistros(archivoDto.getCantidadRegistros().intValue());
		archivoProcesadoDto.setEstado(operacionMasiva.getDescripcionEstado());
		archivoProcesadoDto.setImporte(Utilidad.formatCurrency(archivoDto.getImporteTotal(), 2));
		archivoProcesadoDto.setIdAnalista(operacionMasiva.getIdAnalista());
		archivoProcesadoDto.setNombreAnalista(operacionMasiva.getNombreAnalista());
		archivoProcesadoDto.setMailAnalista(operacionMasiva.getMailAnalista());
		archivoProcesadoDto.setUrlFotoAnalista(operacionMasiva.getUrlFotoAnalista());
		archivoProcesadoDto.setIdCopropietario(operacionMasiva.getIdCopropietario());
		archivoProcesadoDto.setNombreCopropietario(operacionMasiva.getNombreCopropietario());
		archivoProcesadoDto.setMailCopropietario(operacionMasiva.getMailCopropietario());
		archivoProcesadoDto.setUrlFotoCopropietario(operacionMasiva.getUrlFotoCopropietario());
		archivoProcesadoDto.setMotivo(operacionMasiva.getMotivo());
		
		listaArchivo.add(archivoProcesadoDto);
				
		operacionMasiva.setArchivosPendientes(listaArchivo);
		operacionMasiva.setRegistrosIngresados(archivoDto.getCantidadRegistros().toString());
		
		//Indicamos en la vista si el usuario actual es supervisor de operacion masiva en ese segmento
		if(userSesion.getEsPerfilSupervisorOperacionMasiva() 
				&& userSesion.getIdSegmentos().contains(operacionMasiva.getIdSegmento())){
			mv.addObject("perfilEsSupervisor", true);
		} else {
			mv.addObject("perfilEsSupervisor", false);
		}
		
		// Cargar el combo de copropietarios con una lista que excluya al usuario logeado.
		List<UsuarioLdapDto> copropietarios = new ArrayList<UsuarioLdapDto>();
		// This list excludes only the logged user. It is published under "copropietarios" near the
		// end of the method, replacing the list that cargarModelAndView added through
		// operacionMasivaEditar.
		Collection<String> usuariosExcluidos = new ArrayList<String>() ;
		usuariosExcluidos.add(userSesion.getIdUsuario());
		copropietarios = (List<UsuarioLdapDto>) combosServicio.listarCopropietarioOperacionMasivaPorEmpresaYSegmento(
				operacionMasiva.getIdEmpresa(), operacionMasiva.getIdSegmento(), usuariosExcluidos);
		
		// The edit screen starts without a pending upload, so a new file must be chosen to replace
		// the stored one.
		userSesion.setArchivoOperacionMasiva(null);
		userSesion.setFileBytes(null);
		
    	//observacion anterior (para el historial de observaciones)
		String observacionAnterior = formateadoVista(operacionMasivaServicio.obtenerObseHistorial(operacionMasiva, null));			
		operacionMasiva.setObservacionAnterior(observacionAnterior);

		// The DSIST check runs on the stored file name, because no new upload exists at this
		// point.
		moverSessionComprobante(operacionMasiva, operacionMasiva.getNombreArchivo());
		cargarSegmento(mv, operacionMasiva, userSesion);
		mv.addObject(OBJECT_COMMAND, operacionMasiva);
		// This session copy is what the id-less branch above redraws on later visits.
		userSesion.setOperacionMasivaDto(operacionMasiva);
		
		mv.addObject("observacionAnterior", observacionAnterior);
		// When there is no previous history, the operation's current observation goes into the
		// input. Otherwise the input starts empty and the history is shown through
		// observacionAnterior.
		if (isNullEmptyOrDash(observacionAnterior)) {
			mv.addObject("observacion", operacionMasiva.getObservacion());
		} else {
			mv.addObject("observacion", "");
		}
		// These entries, and idMotivoSeleccionado and idOperacionMasiva below, read the
		// request-bound DTO rather than the loaded operation. That DTO's analyst name was
		// overwritten with the logged user's in operacionMasivaEditar.
		mv.addObject("selectEmpresa", operacionMasivaDto.getEmpresa());
		mv.addObject("nombreAnalista", operacionMasivaDto.getNombreAnalista());		
		Collections.sort(copropietarios,new UsuarioLdapDtoComparator());
		mv.addObject("copropietarios", copropietarios);
		
		if(!Validaciones.isNullOrEmpty(operacionMasivaDto.getIdMotivo())){
			mv.addObject("idMotivoSeleccionado", operacionMasivaDto.getMotivoOMFormateado(operacionMasivaDto.getIdMotivo()));	
		}
		
		mv.addObject("idOperacionMasiva", operacionMasivaDto.getIdOperacionMasiva());
		mv.addObject("listaComprobantes", operacionMasiva.getListaComprobantes());
		mv.addObject("listaArchivosPendientes", (ArrayList<ArchivoOperacionMasivaProcesadoDto>)
				Utilidad.guionesNull(new ArrayList<ArchivoOperacionMasivaProcesadoDto>(operacionMasiva.getArchivosPendientes())));
		// archivoValidado true tells the view the stored file counts as validated.
		// operacionMasivaSetearArchivoValidado switches this off when the user chooses to replace
		// the file.
		mv.addObject("archivoValidado", true);
		mv.addObject("operacionMasivaEditable", true);
		return mv;
	}
	
	/**
	 * Base builder of the edit screen. It is used both as a mapping and as the fallback of the
	 * edit handlers on duplicates or errors. It mirrors operacionMasivaAlta but also publishes the
	 * session filter, so preselected values survive the redraw.
	 */
	@RequestMapping("/operacion-masiva-editar")
	public ModelAndView operacionMasivaEditar(HttpServletRequest request,
			OperacionMasivaDto operacionMasivaDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		if(isObjectNull(operacionMasivaDto)) {
			operacionMasivaDto = new OperacionMasivaDto();
			userSesion.setArchivoOperacionMasiva(null);
			userSesion.setFileBytes(null);
		}
		operacionMasivaDto.setIdAnalista(userSesion.getUsuario());
		operacionMasivaDto.setNombreAnalista(userSesion.getNombreCompleto());

		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		
		mv.addObject("operacionMasivaFiltro",userSesion.getOperacionMasivaFiltro());
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}
	
	/**
	 * Validates a replacement file on the edit screen. Unlike the alta handler, it replaces the
	 * pending list with the single new result instead of appending. It passes false to
	 * procesarArchivo where the save handler passes true, and marks the file as validated in both
	 * the DTO and the session.
	 */
	@RequestMapping("/procesar-operacion-masiva-alta-edicion")
	@ControlProcesoTransacciones
	public ModelAndView procesarOperacionMasivaAltaEdicion(HttpServletRequest request,@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, BindingResult result) throws Exception 
	{
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		// Copies the form's current selections into the session filter first, so every redraw
		// below keeps them, including the fallback through operacionMasivaEditar. The session
		// filter must already exist.
		actualizarFiltro(operacionMasivaDto, request);
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		getOperacionMasivaValidacionWeb().validate(operacionMasivaDto, result);
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		operacionMasivaDto.setUsuarioModificacion(userSesion.getUsuario());
		operacionMasivaDto.setFechaUltimaModificacion(new Date());
		
		mv.addObject("operacionMasivaFiltro",userSesion.getOperacionMasivaFiltro());
		
		if (
				(!result.hasErrors() && Validaciones.isNullOrEmpty(operacionMasivaDto.getResultadoValidaciones()))
		 		|| Mensajes.VALIDACION_OK_STRING.equals(operacionMasivaDto.getResultadoValidaciones()) ){
			
			if(operacionMasivaDto.isDuplicado()){
				return operacionMasivaEditar(request, operacionMasivaDto);
			}
			
		 	ArchivoOperacionMasivaProcesadoDto archivoProcesado = operacionMasivaServicio.procesarArchivo(operacionMasivaDto, false);
	    	
	    	if(archivoProcesado != null) {
	    		operacionMasivaDto.getArchivosPendientes().clear();
	    		operacionMasivaDto.getArchivosPendientes().add(archivoProcesado);
	    	}
		 		
	    	operacionMasivaDto.setArchivoValidado(true);//Estado actual del archivo
	    	
		 	operacionMasivaDto.setFileNameOperacionMasiva("");  
		 	userSesion.setArchivoOperacionMasiva(null);
			userSesion.setFileBytes(null);
			
			// The DTO still holds the uploaded MultipartFile. For a text/plain upload this call
			// stores the file and bytes in the session again and restores the file name cleared
			// above, which keeps the file available to the save request.
			guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
	    	
			moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());  
			
		 	mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		 	
		 	mv.addObject("archivoValidado", true);
		 	mv.addObject("imprimibleArchivo", false);
		 	
		 	// guardarOperacionMasivaEdicion reads this session flag to choose between the
		 	// with-file save and the data-only save.
		 	userSesion.setArchivoValidado(true);
		 	userSesion.setActivarBoton(false);
		 	return mv;			
			
		} else {
			if(Utilidad.getErrorGeneral(result)!=null){
				throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
			} else {
				mv =  operacionMasivaEditar(request,operacionMasivaDto);
			}
		}
		return mv;
	}
	
	/**
	 * Saves an edited operation. With a validated file flagged in the session, it re-validates and
	 * processes the file with procesarArchivo(..., true). Otherwise it validates and stores only
	 * the secondary fields through cargarDatosBanales. Both routes end on the success view with a
	 * return URL.
	 */
	@RequestMapping("/operacion-masiva-edicion-guardar")
	@ControlProcesoTransacciones
	public ModelAndView guardarOperacionMasivaEdicion(HttpServletRequest request,@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, BindingResult result) throws Exception
	{
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(ACTUALIZACION_EXITOSA_VIEW);
		
		if(userSesion.getArchivoValidado()) { //edicion con archivo
		
			guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
			operacionMasivaDto.setArchivoValidado(userSesion.getArchivoValidado());
			moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
			
			getOperacionMasivaValidacionWeb().validate(operacionMasivaDto, result);
		
			operacionMasivaDto.setDescripcionComprobante("");
			operacionMasivaDto.setUsuarioModificacion(userSesion.getUsuario());
			operacionMasivaDto.setFechaUltimaModificacion(new Date());
			List<ComprobanteDto> listaComprobantes = new ArrayList<ComprobanteDto>();
			if(operacionMasivaDto.isMantenerComprobantesAdjuntos()){
				listaComprobantes.addAll(operacionMasivaDto.getListaComprobantes());
			}
			operacionMasivaDto.setListaComprobantes(listaComprobantes);
		
		 	// This is the negation of the success test used by the processing handlers: errors or
		 	// a non-empty result block the save unless the result is VALIDACION_OK_STRING.
		 	if ((result.hasErrors() || !Validaciones.isNullOrEmpty(operacionMasivaDto.getResultadoValidaciones()))
		 			&& !Mensajes.VALIDACION_OK_STRING.equals(operacionMasivaDto.getResultadoValidaciones()))
		 	{
				if(Utilidad.getErrorGeneral(result)!=null){
					throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
				} else {
					mv =  operacionMasivaEditar(request,operacionMasivaDto);
				}
				return mv;
		 	} else {
		 		
		 		if(operacionMasivaDto.isDuplicado()){
					return operacionMasivaEditar(request, operacionMasivaDto);
				}
		 		
		 		ArchivoOperacionMasivaProcesadoDto archivoProcesado = 
		 				this.operacionMasivaServicio.procesarArchivo(operacionMasivaDto,true);
		 		
		 		if(archivoProcesado != null) {
		 			operacionMasivaDto.getArchivosPendientes().clear();
		 			operacionMasivaDto.getArchivosPendientes().add(archivoProcesado);
		 		}
		 	}
		} else { //edicion sin archivo (solo datos banales)
			// This branch records getIdUsuario() as the modifying user, whereas the file branch
			// records getUsuario().
			operacionMasivaDto.setUsuarioModificacion(userSesion.getIdUsuario());
			operacionMasivaValidacionWeb.validarCamposBanales(operacionMasivaDto, result);
			// Any non-empty validation result blocks the save here; there is no
			// VALIDACION_OK_STRING exception on this path.
			if((result.hasErrors() || !Validaciones.isNullOrEmpty(operacionMasivaDto.getResultadoValidaciones())))
			{
				if(Utilidad.getErrorGeneral(result)!=null){
					throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
				} else {
					mv =  operacionMasivaEditar(request,operacionMasivaDto);
				}
				return mv;
			}
			
			this.operacionMasivaServicio.cargarDatosBanales(operacionMasivaDto);
		}
		operacionMasivaDto.setFileNameOperacionMasiva("");  
		operacionMasivaDto.setMoverSeccionComprobante(false);  
	 	userSesion.setArchivoOperacionMasiva(null);
		userSesion.setFileBytes(null);
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("operacionMasivaEdicionOK.operacionMasiva.mensaje"));
		// The return target follows idVolver. It is either the inbox, or the search page with
		// volver=true, so operacionMasivaBusqueda keeps its returning state, and with opMas, so
		// the grid is pinned to this operation.
		if("/regresar-bandeja-de-entrada".equals(request.getParameter("idVolver"))){
			mv.addObject("url", "bandeja-de-entrada");
		} else {
			mv.addObject("url", "operacion-masiva-busqueda?idVolver=busqueda&volver=true&opMas="+operacionMasivaDto.getIdOperacionMasiva());
		}
		return mv;
	}

	/**
	 * Changing company clears the segment so the combos are rebuilt for the new company. The
	 * upload is recovered first so the change does not lose the file.
	 */
	@RequestMapping("/seleccionoEmpresaOperacionMasiva")
	public ModelAndView seleccionoEmpresa(HttpServletRequest request,
			@ModelAttribute(OBJECT_COMMAND) OperacionMasivaDto operacionMasivaDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		operacionMasivaDto.setIdSegmento("");

		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject("archivoValidado", operacionMasivaDto.isArchivoValidado());
		mv.addObject("imprimibleArchivo", false);
		return mv;
		
	}
	
	/**
	 * Changing segment clears the co-owner, whose candidate list depends on company and segment.
	 */
	@RequestMapping("/seleccionoSegmentoOperacionMasiva")
	public ModelAndView seleccionoSegmento(HttpServletRequest request,
			@ModelAttribute(OBJECT_COMMAND) OperacionMasivaDto operacionMasivaDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		operacionMasivaDto.setIdCopropietario("");
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
		mv.addObject("archivoValidado", operacionMasivaDto.isArchivoValidado());
		mv.addObject("imprimibleArchivo", false);
		return mv;
		
	}
	
	/**
	 * Edit-screen variant of the segment change. Besides clearing the co-owner, it writes the
	 * selections to the session filter and passes the navigation parameters and previous
	 * observation through to the view. The session filter must exist.
	 */
	@RequestMapping("/seleccionoSegmentoOperacionMasivaEdicion")
	public ModelAndView seleccionoSegmentoEdicion(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		operacionMasivaDto.setIdCopropietario("");
		
		actualizarFiltro(operacionMasivaDto, request);
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject("volver",request.getParameter("volver"));
		mv.addObject("idVolver",request.getParameter("idVolver"));
		mv.addObject("idVolverPrev",request.getParameter("idVolverPrev"));
		mv.addObject("operacionMasivaFiltro", userSesion.getOperacionMasivaFiltro());
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
		mv.addObject("selectCopropietario", request.getParameter("idCopropietario"));		
		mv.addObject("observacionAnterior",userSesion.getOperacionMasivaFiltro().getObservaciones());
		mv.addObject("archivoValidado", operacionMasivaDto.isArchivoValidado());
		mv.addObject("imprimibleArchivo", false);

		return mv;
		
	}
	
	
	@RequestMapping("/adjuntar-comprobante-operacion-masiva")
	public ModelAndView adjuntarComprobanteOperacionMasiva(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") @Valid OperacionMasivaDto operacionMasivaDto, BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		if (result.hasErrors()) {
			VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro = new VistaSoporteOperacionMasivaFiltro();
			ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
			operacionMasivaFiltro.setDescripcionComprobante(operacionMasivaDto.getDescripcionComprobante());
			mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
			mv.addObject("imprimibleArchivo", false);
			mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
			mv.addObject("operacionMasivaFiltro", operacionMasivaFiltro);
			return mv;
		}
		
		String descripcionComprobante = request.getParameter("descripcionComprobante");
		MultipartFile file = operacionMasivaDto.getFileComprobanteModificacion();
		
		ComprobanteDto comprobanteDto = new ComprobanteDto();
		comprobanteDto.setDescripcionArchivo(descripcionComprobante);
		comprobanteDto.setNombreArchivo(file.getOriginalFilename());
		
		comprobanteDto.setDocumento(file.getBytes());
		
		// An empty upload records a global error with code valor.error.archivoVacio and is not
		// added; the rest of the form is redrawn normally.
		if(comprobanteDto.getDocumento().length == 0){
			ObjectError error = new ObjectError("errorArchivoVacio","valor.error.archivoVacio");
			result.addError(error);
		} else {
			operacionMasivaDto.getListaComprobantes().add(comprobanteDto);
		}
		
		// agrego un correlativo a la tabla de comprobantes que sirve para controlar que fila fue clickeada
		if(Validaciones.isCollectionNotEmpty(operacionMasivaDto.getListaComprobantes())){
			// All rows are renumbered after each add, so gaps left by deletions close up. Rows 0
			// and 2 plus a new row become 0, 1 and 2.
			Long i = 0L; 			
			for(ComprobanteDto comp:operacionMasivaDto.getListaComprobantes()){
				comp.setOrdenTabla(i++);
			}
		}
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		operacionMasivaDto.setDescripcionComprobante("");
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}
	
	/**
	 * Edit-screen counterpart of the attachment handler. It syncs the session filter before
	 * checking errors. After adding, it clears the filter's description and records the current
	 * co-owner there.
	 */
	@RequestMapping("/adjuntar-comprobante-operacion-masiva-edicion")
	public ModelAndView adjuntarComprobanteOperacionMasivaEdicion(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") @Valid OperacionMasivaDto operacionMasivaDto, BindingResult result) throws Exception {
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		//por si perdio el archivo en el ida y vuelta lo recupero desde la session
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		actualizarFiltro(operacionMasivaDto, request);
		
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
			mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
			mv.addObject("imprimibleArchivo", false);
			mv.addObject("operacionMasivaFiltro", userSesion.getOperacionMasivaFiltro());
			mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
			return mv;
		}
		
		String descripcionComprobante = request.getParameter("descripcionComprobante");
		MultipartFile file = operacionMasivaDto.getFileComprobanteModificacion();
		
		ComprobanteDto comprobanteDto = new ComprobanteDto();
		comprobanteDto.setDescripcionArchivo(descripcionComprobante);
		comprobanteDto.setNombreArchivo(file.getOriginalFilename());
		comprobanteDto.setDocumento(file.getBytes());
		
		if(comprobanteDto.getDocumento().length == 0){
			ObjectError error = new ObjectError("errorArchivoVacio","valor.error.archivoVacio");
			result.addError(error);
		} else {
			operacionMasivaDto.getListaComprobantes().add(comprobanteDto);
		}
		
		// agrego un correlativo a la tabla de comprobantes que sirve para controlar que fila fue clickeada
		if(Validaciones.isCollectionNotEmpty(operacionMasivaDto.getListaComprobantes())){
			Long i = 0L; 			
			for(ComprobanteDto comp:operacionMasivaDto.getListaComprobantes()){
				comp.setOrdenTabla(i++);
			}
		}
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		userSesion.getOperacionMasivaFiltro().setDescripcionComprobante("");
		userSesion.getOperacionMasivaFiltro().setIdCopropietarioEdicion(operacionMasivaDto.getIdCopropietario());
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject("operacionMasivaFiltro", userSesion.getOperacionMasivaFiltro());
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}
	
	/**
	 * Removes every comprobante whose ordenTabla, as a string, equals the selected value, using
	 * the iterator so removal is allowed during the loop. Numbers are not recompacted, so deleting
	 * 1 from 0, 1, 2 leaves 0 and 2 until the next attachment renumbers.
	 */
	@RequestMapping("/operacion-masiva-procesar-eliminar-comprobante")
	public ModelAndView procesarEliminarComprobante(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, 
			BindingResult result) throws Exception {

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		String ordenTablaComprobante= operacionMasivaDto.getOrdenComprobanteSelected();
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		
		for(Iterator<ComprobanteDto> it = operacionMasivaDto.getListaComprobantes().iterator(); it.hasNext();){
			ComprobanteDto comp = it.next();
			if(comp.getOrdenTabla().toString().equals(ordenTablaComprobante)){
				it.remove();
			}
		}
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
		
		return mv;
	}
	
	/**
	 * Same removal on the edit screen, plus syncing the session filter and its co-owner so the
	 * redraw keeps the selections.
	 */
	@RequestMapping("/operacion-masiva-procesar-eliminar-comprobante-edicion")
	public ModelAndView procesarEliminarComprobanteEdicion(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, 
			BindingResult result) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		String ordenTablaComprobante= operacionMasivaDto.getOrdenComprobanteSelected();
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		
		actualizarFiltro(operacionMasivaDto, request);
		
		for(Iterator<ComprobanteDto> it = operacionMasivaDto.getListaComprobantes().iterator(); it.hasNext();){
			ComprobanteDto comp = it.next();
			if(comp.getOrdenTabla().toString().equals(ordenTablaComprobante)){
				it.remove();
			}
		}
		
		userSesion.getOperacionMasivaFiltro().setIdCopropietarioEdicion(operacionMasivaDto.getIdCopropietario());
		mv.addObject("operacionMasivaFiltro", userSesion.getOperacionMasivaFiltro());
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		mv.addObject("imprimibleArchivo", false);
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
		
		return mv;
	}
	
	/**
	 * Prepares a comprobante for viewing. The matching document's bytes and name go into the
	 * "documentoImprimible" and "nombreDocumento" session attributes, and imprimibleArchivo is set
	 * so the view can request them. With comprobantes present but no match, imprimibleArchivo is
	 * not added at all.
	 */
	@RequestMapping("/operacion-masiva-procesar-abrir-comprobante")
	public ModelAndView procesarAbrirComprobante(HttpServletRequest request, HttpServletResponse res, 
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, BindingResult result) throws Exception {
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		String ordenTablaComprobante = operacionMasivaDto.getOrdenComprobanteSelected();
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_ALTA);
		
		
		if(Validaciones.isCollectionNotEmpty(operacionMasivaDto.getListaComprobantes())){
			for(Iterator<ComprobanteDto> it = operacionMasivaDto.getListaComprobantes().iterator(); it.hasNext();){
				ComprobanteDto comp = it.next();
				if(ordenTablaComprobante.equals(comp.getOrdenTabla().toString())){
	    			request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
	    			request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
	    			mv.addObject("imprimibleArchivo", true);
				}
			}
		} else {
			mv.addObject("imprimibleArchivo", false);
		}
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
		return mv;
	}
	
	/**
	 * Edit-screen counterpart of opening a comprobante, which also keeps the current co-owner in
	 * the session filter.
	 */
	@RequestMapping("/operacion-masiva-procesar-abrir-comprobante-edicion")
	public ModelAndView procesarAbrirComprobanteEdicion(HttpServletRequest request, HttpServletResponse res, 
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto, BindingResult result) 
					throws Exception {
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		guardarArchivoOperacionMasivaEnDto(operacionMasivaDto,request);
		moverSessionComprobante(operacionMasivaDto, operacionMasivaDto.getFileNameOperacionMasiva());
		
		String ordenTablaComprobante = operacionMasivaDto.getOrdenComprobanteSelected();
		
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		
		
		if(Validaciones.isCollectionNotEmpty(operacionMasivaDto.getListaComprobantes())){
			for(Iterator<ComprobanteDto> it = operacionMasivaDto.getListaComprobantes().iterator(); it.hasNext();){
				ComprobanteDto comp = it.next();
				if(ordenTablaComprobante.equals(comp.getOrdenTabla().toString())){
	    			request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
	    			request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
	    			mv.addObject("imprimibleArchivo", true);
				}
			}
		} else {
			mv.addObject("imprimibleArchivo", false);
		}
		
		userSesion.getOperacionMasivaFiltro().setIdCopropietarioEdicion(operacionMasivaDto.getIdCopropietario());
		mv.addObject("operacionMasivaFiltro",userSesion.getOperacionMasivaFiltro());
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);
		return mv;
	}
	
	/**
	 * Sets moverSeccionComprobante when the part of the file name before the first underscore
	 * equals DSIST, ignoring case. "dsist_lote.txt" yields "dsist" and true. A name without an
	 * underscore is compared whole, so "lote.txt" gives false, as does a null, empty or dash name.
	 */
	private void moverSessionComprobante(OperacionMasivaDto operacionMasivaDto,
			String nombreArchivoOperacionMasiva) {
		if(!isNullEmptyOrDash(nombreArchivoOperacionMasiva) && TipoArchivoOperacionMasivaEnum.DSIST.name().equalsIgnoreCase(nombreArchivoOperacionMasiva.split("_")[0])) {
			operacionMasivaDto.setMoverSeccionComprobante(true);
		} else {
			operacionMasivaDto.setMoverSeccionComprobante(false);
		}
	}
	
	/**
	 * Keeps the uploaded operation file alive across requests. A text/plain upload is stored in
	 * the session with its bytes and becomes the DTO's file name. An application/octet-stream part
	 * takes the file, name and bytes back from the session when one is stored. Any other content
	 * type, or no part, leaves DTO and session untouched, and a failed read is rethrown as
	 * NegocioExcepcion naming the file.
	 */
	private void guardarArchivoOperacionMasivaEnDto(OperacionMasivaDto operacionMasivaDto, HttpServletRequest request)
			throws NegocioExcepcion {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// Guardamos el archivo subido por el usuario en la sesion para que persista por distintas vistas hasta
		// que un usuario suba un archivo nuevo o se confirme la operacion
		
		if(!isObjectNull(operacionMasivaDto.getFileOperacionMasiva())) { //Subio un archivo al disco
			if(operacionMasivaDto.getFileOperacionMasiva().getContentType().equals("text/plain")){
				userSesion.setArchivoOperacionMasiva(operacionMasivaDto.getFileOperacionMasiva());
				try{
					userSesion.setFileBytes(operacionMasivaDto.getFileOperacionMasiva().getBytes());
					operacionMasivaDto.setFileBytes(userSesion.getFileBytes());
				}catch (IOException e) {
						throw new NegocioExcepcion("Error al procesar el archivo: "
							+ operacionMasivaDto.getFileOperacionMasiva().getOriginalFilename(), e);
					}
				
				operacionMasivaDto.setFileNameOperacionMasiva(operacionMasivaDto.getFileOperacionMasiva().getOriginalFilename());
				operacionMasivaDto.setFileNameOperacionMasiva(operacionMasivaDto.getFileOperacionMasiva().getOriginalFilename());
			} //en caso que vuelva o refresque la vista recuperamos el archivo guardado en la sesion
					else if(operacionMasivaDto.getFileOperacionMasiva().getContentType().equals("application/octet-stream")){
						Object fileSessionAttribute = userSesion.getArchivoOperacionMasiva();
						
						if(!isObjectNull(fileSessionAttribute)) {
							MultipartFile tempFile = (MultipartFile) fileSessionAttribute;
							operacionMasivaDto.setFileBytes(userSesion.getFileBytes());
							
							operacionMasivaDto.setFileOperacionMasiva(tempFile);
							operacionMasivaDto.setFileNameOperacionMasiva(tempFile.getOriginalFilename());
							operacionMasivaDto.setFileBytes(userSesion.getFileBytes());
						}
					}
				}
		}

	/**
	 * Fills the combos. With exactly one company, the company combo is fixed and its segments are
	 * loaded. With exactly one segment as well, the co-owner list is loaded at once, excluding the
	 * logged user and the analyst, and the segment combo is fixed. With zero or several companies
	 * the company combo is enabled and cargarSegmento handles segments. Reasons are loaded in
	 * every case, and NegocioExcepcion is rethrown as ShivaExcepcion.
	 */
	private void enviarListasCombosAlCargar(ModelAndView mv, UsuarioSesion userSesion, OperacionMasivaDto operacionMasivaDto) throws ShivaExcepcion {
		// cargo los combos
		try {
			List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion); // solamente empresas a las que este asociado el usuario
			if (listaEmpresas.size() == 1) {
				String idEmpresa = listaEmpresas.get(0).getIdEmpresa();
				List<ShvParamSegmento> listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);
				mv.addObject("segmentos", listaSegmentos);
				if (listaSegmentos.size() == 1) {
					// Cargar el combo de copropietarios con una lista que excluya a l analista y el usuario logeado.
					Collection<String> usuariosExcluidos = new ArrayList<String>();
					usuariosExcluidos.add(userSesion.getIdUsuario());
					usuariosExcluidos.add(operacionMasivaDto.getIdAnalista());
					// The single segment is used even when the DTO has no segment selected.
					List<UsuarioLdapDto> copropietarios = (List<UsuarioLdapDto>) combosServicio.listarCopropietarioOperacionMasivaPorEmpresaYSegmento(
							idEmpresa, listaSegmentos.get(0).getIdSegmento(), usuariosExcluidos);
					Collections.sort(copropietarios,new UsuarioLdapDtoComparator());
					mv.addObject("copropietarios", copropietarios);
					mv.addObject("comboCopropietario", true);	// Habilita el selector de copropietario
					operacionMasivaDto.setComboSegmento(false);
				} else {
					operacionMasivaDto.setComboSegmento(true);
				}
				operacionMasivaDto.setComboEmpresa(false);
			} else {
				operacionMasivaDto.setComboEmpresa(true);
				cargarSegmento(mv, operacionMasivaDto, userSesion);
			}
			mv.addObject("empresas", listaEmpresas);
			
			List<ShvParamMotivoCobro> listaMotivosOperacionMasiva = combosServicio.listarMotivosOperacionMasiva();
			mv.addObject("motivos", listaMotivosOperacionMasiva);

			
		} catch (NegocioExcepcion e) {
			throw new ShivaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Order matters. The DTO is published first, then enviarListasCombosAlCargar may add
	 * "copropietarios". When the DTO has a segment, armarComboCopropietario replaces that entry
	 * with a list that excludes only the analyst.
	 */
	private ModelAndView cargarModelAndView(ModelAndView mv,
			UsuarioSesion userSesion, OperacionMasivaDto operacionMasivaDto) throws Exception {
		mv.addObject(OBJECT_COMMAND, operacionMasivaDto);

		enviarListasCombosAlCargar(mv, userSesion, operacionMasivaDto);
		armarComboCopropietario(mv, operacionMasivaDto);
		
		return mv;
	}

	/**
	 * Without a selected segment no list is added, leaving whatever enviarListasCombosAlCargar
	 * published.
	 */
	private void armarComboCopropietario(ModelAndView mv, OperacionMasivaDto operacionMasivaDto) throws NegocioExcepcion {
		
		// Cargar el combo de copropietarios con una lista que excluya al analista.
		if (! isNullOrEmpty(operacionMasivaDto.getIdSegmento())) {
			Collection<String> usuariosExcluidos = new ArrayList<String>();
			usuariosExcluidos.add(operacionMasivaDto.getIdAnalista());
			List<UsuarioLdapDto> copropietarios = (List<UsuarioLdapDto>) combosServicio.listarCopropietarioOperacionMasivaPorEmpresaYSegmento(
					operacionMasivaDto.getIdEmpresa(), operacionMasivaDto.getIdSegmento(), usuariosExcluidos);
			Collections.sort(copropietarios,new UsuarioLdapDtoComparator());
			mv.addObject("copropietarios", copropietarios);
		}
	}

	/**
	 * Renders the search page and decides, through the session flag volviendoABusqueda, whether
	 * the grid should reload the last saved filter.
	 */
	@RequestMapping("/operacion-masiva-busqueda")
	public ModelAndView operacionMasivaBusqueda(HttpServletRequest request, OperacionMasivaDto operacionMasivaDto) throws Exception {
		if(isObjectNull(operacionMasivaDto)) {
			operacionMasivaDto = new OperacionMasivaDto();
		}
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		operacionMasivaDto.setIdAnalista(userSesion.getUsuario());
		operacionMasivaDto.setNombreAnalista(userSesion.getNombreCompleto());
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_BUSQUEDA);
		
		//Nos fijamos que volvemos a la busqueda
		if(!isNullOrEmpty(request.getParameter("idVolver")) 
				|| ("/regresar-bandeja-de-entrada").equals(request.getParameter("fbd_volver"))) {
			
			// When idOperacionMasiva2 is present, the session filter is replaced by one holding
			// only that id and the company "TA", so the grid reloads just that operation.
			if(request.getParameter("idOperacionMasiva2")!=null){
				VistaSoporteOperacionMasivaFiltro filtroOpMas = new VistaSoporteOperacionMasivaFiltro();
				filtroOpMas.setIdOperacionMasiva(request.getParameter("idOperacionMasiva2"));
				filtroOpMas.setIdEmpresa("TA");
				userSesion.setOperacionMasivaFiltro(filtroOpMas);
			}
			userSesion.setVolviendoABusqueda(true);
		}
		
		//Si no estamos volviendo a la busqueda desde una operacion masiva, lo indicamos en la sesion
		if(isNullOrEmpty(request.getParameter("volver")) && !("/regresar-bandeja-de-entrada").equals(request.getParameter("fbd_volver"))) {
			userSesion.setVolviendoABusqueda(false);
		}
		
		// buscarOperacionesMasivas consumes this flag on its next call and resets it.
		if(userSesion.getVolviendoABusqueda()){
			mv.addObject("volviendoABusqueda", true);
			mv.addObject("operacionMasivaBusquedaFiltro", userSesion.getOperacionMasivaFiltro());
		} else {
			mv.addObject("volviendoABusqueda", false);
		}
		
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		
		mv.addObject("estados", EstadoOperacionMasivaEnum.values());
		mv.addObject("tiposOperacionesMasivas", TipoArchivoOperacionMasivaEnum.values());
		
		mv.addObject("imprimibleArchivo", false);
		return mv;
	}
	
	/**
	 * Returns analyst options for the search combo by merging users of the ANALISTA_COBRANZA and
	 * ANALISTA_OPERACION_MASIVA LDAP profiles. Duplicates are detected by tuid ignoring case, and
	 * the first occurrence wins. First-profile users u1 and u2 followed by second-profile users U1
	 * and u3 yield u1, u2, u3.
	 */
	@RequestMapping(value="operacion-masiva-busqueda/buscarAnalistaOperacionesMasivas", method=RequestMethod.POST, produces="application/json")
	public @ResponseBody List<SelectOptionJsonResponse> buscarAnalistaOperacionesMasivas(HttpServletRequest request) throws Exception{
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
		List<SelectOptionJsonResponse> result = new ArrayList<SelectOptionJsonResponse>();
		
		List<UsuarioLdapDto> listaDeAnalistasCobranza = buscarUsuariosPorPerfilSegmento(idEmpresa, idSegmento, TipoPerfilEnum.ANALISTA_COBRANZA.nombreLdap());
		for(UsuarioLdapDto analista : listaDeAnalistasCobranza){
			SelectOptionJsonResponse jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(analista.getTuid());
			jsonResp.setText(analista.getNombreCompleto());
			if(!Validaciones.isCollectionNotEmpty(result)){
				result.add(jsonResp);
			} else {
				Boolean encontrado = false;
				for(SelectOptionJsonResponse a : result){
					if(a.getValue().equalsIgnoreCase(jsonResp.getValue())){
						encontrado = true;
					}
				}
				if(!encontrado){
					result.add(jsonResp);
				}
			}
		}
		
		List<UsuarioLdapDto> listaDeAnalistasOperacionMasiva = buscarUsuariosPorPerfilSegmento(idEmpresa, idSegmento, TipoPerfilEnum.ANALISTA_OPERACION_MASIVA.nombreLdap());
		for(UsuarioLdapDto analista : listaDeAnalistasOperacionMasiva){
			SelectOptionJsonResponse jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(analista.getTuid());
			jsonResp.setText(analista.getNombreCompleto());
			if(!Validaciones.isCollectionNotEmpty(result)){
				result.add(jsonResp);
			} else {
				Boolean encontrado = false;
				for(SelectOptionJsonResponse a : result){
					if(a.getValue().equalsIgnoreCase(jsonResp.getValue())){
						encontrado = true;
					}
				}
				if(!encontrado){
					result.add(jsonResp);
				}
			}
		}
		
		return result;
	}

	private List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento(String empresa, String segmento, String perfil) 
			throws LdapExcepcion {
		List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
		String perfilABuscar;
		
		if("TODOS_LOS_SEGMENTOS".equals(segmento)){
			perfilABuscar = perfil + "_" + empresa;
		} else {
			perfilABuscar = perfil + "_" + empresa + "_" + segmento;
		}
		
		Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilABuscar);
		for(UsuarioLdapDto usuario : listaLdap){
			listaAnalistaFiltro.add(usuario);
		}
		return listaAnalistaFiltro;
	}
	
	/**
	 * Segment options for the chosen company, limited to those the service returns for the logged
	 * user, in service order.
	 */
	@RequestMapping(value="operacion-masiva-busqueda/buscarSegmentosOperacionesMasivas", method=RequestMethod.POST, produces="application/json")
	public @ResponseBody List<SelectOptionJsonResponse> buscarSegmentosCobros(HttpServletRequest request) throws Exception{
		String idEmpresa = request.getParameter("idEmpresa");
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		List<SelectOptionJsonResponse> result = new ArrayList<SelectOptionJsonResponse>();
		SelectOptionJsonResponse jsonResp = null;
		for(ShvParamSegmento segmento : combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion)) {
			jsonResp = new SelectOptionJsonResponse();
			jsonResp.setValue(segmento.getIdSegmento());
			jsonResp.setText(segmento.getDescripcion());
			result.add(jsonResp);
		}
		
		return result;
	}
	
	/**
	 * Feeds the results grid. On a return to the search, the filter saved in the session replaces
	 * the posted one. Otherwise the posted filter is tagged with the user and saved in the session
	 * for later returns. Each result gets modify, cancel and view-cobro button flags before being
	 * sent.
	 */
	@RequestMapping(value="operacion-masiva-busqueda/buscar-OperacionesMasivas", method=RequestMethod.POST, produces="application/json")
	public @ResponseBody OperacionesMasivasJsonResponse buscarOperacionesMasivas(
			@RequestBody VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro, HttpServletRequest request) throws Exception {

		OperacionesMasivasJsonResponse rta = new OperacionesMasivasJsonResponse();
		try{
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			if(userSesion.getVolviendoABusqueda()){
				if(userSesion.getOperacionMasivaFiltro()!=null)
					operacionMasivaFiltro = userSesion.getOperacionMasivaFiltro();
					// Without braces, only the assignment depends on the null check, so the flag
					// is reset on every return. When no session filter exists, the posted filter
					// is used without being stored or tagged with the user.
					userSesion.setVolviendoABusqueda(false);
			} else {
				operacionMasivaFiltro.setUsuarioLogeado(userSesion);
				userSesion.setOperacionMasivaFiltro(operacionMasivaFiltro);
			}
			
			// opMas, sent by the save handler's return URL, pins the operation id. On the
			// returning path it is written into the session filter itself.
			if(!Validaciones.isNullOrEmpty(request.getParameter("opMas"))){
				operacionMasivaFiltro.setIdOperacionMasiva(request.getParameter("opMas"));
			}
			
			// Validacion de todos los campos
			operacionMasivaValidacionServicio.validarFiltroBusquedaOperacionesMasivas(operacionMasivaFiltro);
	
			List<OperacionMasivaDto> listaOperacionesMasivas = new ArrayList<OperacionMasivaDto>();
			listaOperacionesMasivas = operacionMasivaServicio.listarOperacionesMasivas(operacionMasivaFiltro);
			
			for (OperacionMasivaDto operacionMasivaDto : listaOperacionesMasivas) {
				
				// The modify button needs an allowed state plus being the analyst, the co-owner,
				// or a supervisor whose segments include the operation's segment.
				if(userSesion.getIdUsuario().equals(operacionMasivaDto.getIdAnalista()) 
						|| userSesion.getIdUsuario().equals(operacionMasivaDto.getIdCopropietario()) 
						|| (userSesion.getEsPerfilSupervisorOperacionMasiva() && userSesion.getIdSegmentos().contains(operacionMasivaDto.getSegmento()))) {
					operacionMasivaDto.setMostrarBotonModificar(validaModificar(operacionMasivaDto));
				} else {
					operacionMasivaDto.setMostrarBotonModificar(false);
				}
				
				// The cancel button is offered only to the analyst or co-owner, not to supervisors
				// alone, and only in cancellable states.
				if(userSesion.getIdUsuario().equals(operacionMasivaDto.getIdAnalista()) 
						|| userSesion.getIdUsuario().equals(operacionMasivaDto.getIdCopropietario())) {
					operacionMasivaDto.setMostrarBotonAnular(validaAnular(operacionMasivaDto));
				} else {
					operacionMasivaDto.setMostrarBotonAnular(false);
				}
				operacionMasivaDto.setMostrarBotonVerCobro(validaVerCobro(operacionMasivaDto));
			}
			Utilidad.guionesNull(listaOperacionesMasivas);
			
			rta.setAaData(listaOperacionesMasivas);
			rta.setSuccess(true);
			return rta;
		} catch(Throwable ex) {//si es una excepcion de validacion la devolvemos
				if (ex instanceof ValidacionExcepcion) {
					rta.setAaData(null);
					rta.setSuccess(false);
					List<ErrorJson> erroresJson = new ArrayList<ErrorJson>();
					for (int i = 0; i < ((ValidacionExcepcion) ex).getCamposError().size(); i++) {
						ErrorJson eJson = new ErrorJson(
								((ValidacionExcepcion) ex).getCamposError().get(i),
								((ValidacionExcepcion) ex).getCodigosLeyenda().get(i));
						erroresJson.add(eJson);
					}
					rta.setErrores((ArrayList<ErrorJson>)erroresJson);
					return rta;
				}
				Traza.error(getClass(), ex.getMessage(), ex);
				if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
					rta.setAaData(null);
					rta.setSuccess(false);
					rta.setCampoError("#errorBusqueda");
					rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
					return rta;
				} else {
					throw new Exception(ex);
				}
		}
	}

	public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}

	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}
	
	/**
	 * Approves from the inbox. The id parameter goes through stringToBigDecimal and longValue,
	 * which drops any fractional part. A missing observation is sent as an empty string.
	 */
	@RequestMapping("/autorizacion-aprobacion-operacion-masiva")
	public ModelAndView autorizacionAprobacionOperacionMasiva(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");	
		
		OperacionMasivaDto operacionMasivaDto = operacionMasivaServicio.buscarOperacionMasiva(
				(Utilidad.stringToBigDecimal(request.getParameter("idOperacionMasiva"))).longValue());

		String observacion = request.getParameter("observacion"); 
		if ( Validaciones.isNullOrEmpty(observacion) ) {
			observacion = "";
		}
		operacionMasivaServicio.aprobarOperacionMasivaCambiarEstadoWorkFlow(operacionMasivaDto, 
				userSesion, observacion);
		
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		
		return mv;
	}
	
	/**
	 * Read-only detail for approval, also opened from the search page. Without an id parameter the
	 * DTO stays a new empty one. The navigation parameters are shifted depending on which ones are
	 * present, and opcion "D" changes how the observation history is shown.
	 */
	@RequestMapping("/operacion-masiva-detalle-aprobacion")
	public ModelAndView operacionMasivaDetalleAprobacion(HttpServletRequest request)
			throws Exception {
		
		ModelAndView mv = new ModelAndView(
				OPERACION_MASIVA_APROBACION);
		OperacionMasivaDto operacionMasivaDto = new OperacionMasivaDto();
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		if (!isNullOrEmpty(request.getParameter("idOperacionMasiva"))) {
			operacionMasivaDto = operacionMasivaServicio
					.buscarOperacionMasiva((Utilidad.stringToBigDecimal(
							request.getParameter("idOperacionMasiva"))).longValue());
			mv.addObject("volviendoA","busqueda");
			mv.addObject("idOperacionMasiva",request.getParameter("idOperacionMasiva"));
		}
		
		if("D".equals(request.getParameter("opcion"))){
			
			// idVolverPrev counts only when it is neither null nor empty; in that case the
			// previous levels are passed on together with idCobro.
			if(!"".equals(request.getParameter("idVolverPrev")) && !isObjectNull(request.getParameter("idVolverPrev"))){
				mv.addObject("idVolver",request.getParameter("idVolverPrev"));
				mv.addObject("idVolverPrev",request.getParameter("idVolverPrev2"));
				mv.addObject("idCobro", request.getParameter("idCobro"));
			} else if(!isObjectNull(request.getParameter("idVolver"))){
				mv.addObject("idVolver",request.getParameter("volver"));
				mv.addObject("idVolverPrev",request.getParameter("idVolver"));
				mv.addObject("idCobro", request.getParameter("idCobro"));
			} else{
				// With neither idVolverPrev nor idVolver, the session is marked as returning to
				// the search, so the search page reloads its last filter.
				userSesion.setVolviendoABusqueda(true);
				mv.addObject("idVolver",request.getParameter("volver"));
			}
		} else{
			userSesion.setVolviendoABusqueda(false);
		}

		if (!isObjectNull(operacionMasivaDto)) {
			if(!isNullOrEmpty(request.getParameter("opcion"))){
				// identifica si el detalle se abre para aprobacion por parte del analista o del copropietario.
				mv.addObject("detalleDoAprobacionA",request.getParameter("opcion"));
			}

			if(!isNullOrEmpty(request.getParameter("vuelvoBandeja"))) {
				mv.addObject("vuelvoBandeja","NO");
			}
			
			OperacionMasivaArchivoDto archivoDto = operacionMasivaServicio.buscarListaComprobantesXIdArchivo(
					request.getParameter("idOperacionMasiva"));
			List<ArchivoOperacionMasivaProcesadoDto> listaArchivo = new ArrayList<ArchivoOperacionMasivaProcesadoDto>();
			ArchivoOperacionMasivaProcesadoDto archivoProcesadoDto = new ArchivoOperacionMasivaProcesadoDto();
			
			archivoProcesadoDto.setIdOperacionMasiva(operacionMasivaDto.getIdOperacionMasiva());
			archivoProcesadoDto.setNombreArchivo(archivoDto.getNombreArchivo());
			archivoProcesadoDto.setTipoOperacion(operacionMasivaDto.getTipoOperacionMasiva().getDescripcion());
			archivoProcesadoDto.setCantRegistros(archivoDto.getCantidadRegistros().intValue());
			archivoProcesadoDto.setEstado(operacionMasivaDto.getDescripcionEstado());
			archivoProcesadoDto.setImporte(Utilidad.formatCurrency(archivoDto.getImporteTotal(), 2));
			archivoProcesadoDto.setIdAnalista(operacionMasivaDto.getIdAnalista());
			archivoProcesadoDto.setNombreAnalista(operacionMasivaDto.getNombreAnalista());
			archivoProcesadoDto.setMailAnalista(operacionMasivaDto.getMailAnalista());
			archivoProcesadoDto.setUrlFotoAnalista(operacionMasivaDto.getUrlFotoAnalista());
			archivoProcesadoDto.setIdCopropietario(operacionMasivaDto.getIdCopropietario());
			archivoProcesadoDto.setNombreCopropietario(operacionMasivaDto.getNombreCopropietario());
			archivoProcesadoDto.setMailCopropietario(operacionMasivaDto.getMailCopropietario());
			archivoProcesadoDto.setUrlFotoCopropietario(operacionMasivaDto.getUrlFotoCopropietario());
			archivoProcesadoDto.setMotivo(operacionMasivaDto.getMotivo());
			
			listaArchivo.add(archivoProcesadoDto);
			
			operacionMasivaDto.setArchivosPendientes(listaArchivo);
			
			if(!isObjectNull(archivoProcesadoDto))
				mv.addObject("nombreArchivo",archivoProcesadoDto.getNombreArchivo());
			mv.addObject("prevEmpresa", operacionMasivaDto.getEmpresa());
			mv.addObject("prevSegmento", operacionMasivaDto.getSegmento());
			mv.addObject("nombreCompletoUsuario", operacionMasivaDto.getNombreAnalista());
			mv.addObject("prevCopropietario", operacionMasivaDto.getNombreCopropietario());
			mv.addObject("prevMotivo", operacionMasivaDto.getMotivoOMFormateado(operacionMasivaDto.getIdMotivo()));
			mv.addObject("idOperacionMasiva", operacionMasivaDto.getIdOperacionMasiva());
			mv.addObject("listaComprobantes", operacionMasivaDto.getListaComprobantes());
			mv.addObject("listaArchivosPendientes", (ArrayList<ArchivoOperacionMasivaProcesadoDto>) 
				Utilidad.guionesNull(new ArrayList<ArchivoOperacionMasivaProcesadoDto>(operacionMasivaDto.getArchivosPendientes())));
			// estadoOpeMas is added only when the operation has a state.
			if(!Validaciones.isObjectNull(operacionMasivaDto.getEstadoOperacionMasiva()))
				mv.addObject("estadoOpeMas", operacionMasivaDto.getEstadoOperacionMasiva().descripcion());
			
			String observacionAnterior =  operacionMasivaServicio.obtenerObseHistorial(operacionMasivaDto, null);
			if(!isNullOrEmpty(observacionAnterior))
				observacionAnterior = formateadoVista(observacionAnterior);
			// With opcion "D", prevObservText2 gets the history, or the current observation when
			// there is none, and the separate history box is hidden. Otherwise the history goes
			// into prevObservTextAnterior and the box is shown.
			if ("D".equals(request.getParameter("opcion"))) {
				if(!isNullEmptyOrDash(observacionAnterior))
					mv.addObject("prevObservText2", observacionAnterior);
				else
					mv.addObject("prevObservText2", operacionMasivaDto.getObservacion());
				mv.addObject("mostrarObservTextAnterior", false);
			} else {
				if(!isNullEmptyOrDash(observacionAnterior)){
					mv.addObject("prevObservTextAnterior",observacionAnterior);
				}
				mv.addObject("mostrarObservTextAnterior", true);
			}
			mv.addObject("operacionMasivaDto", operacionMasivaDto);
		}
		return mv;
	}
	
	/**
	 * Prepares a search screen driven by the session cobro filter. idVolver or a task (idTarea)
	 * marks a return. A task also seeds the filter with the task's operation id and company and
	 * pushes the inbox onto caminoDeVuelta.
	 */
	@RequestMapping("/operacion-masiva-cargar-busqueda")
	public ModelAndView operacionMasivaBusquedaCargarBusqueda(HttpServletRequest request)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		ModelAndView mv = new ModelAndView(
				OPERACION_MASIVA_BUSQUEDA);

		if(!isNullOrEmpty(request.getParameter("idVolver"))){
			userSesion.setVolviendoABusqueda(true);
		}else if (!isNullOrEmpty(request.getParameter("idTarea"))) {
			VistaSoporteCobroOnlineFiltro cobroFiltro = new VistaSoporteCobroOnlineFiltro();
			cobroFiltro.setIdOpCobro(request.getParameter("idOperacionTarea"));
			cobroFiltro.setIdEmpresa(request.getParameter("empresaTarea"));
			userSesion.setVolviendoABusqueda(true);
			userSesion.setCobroFiltro(cobroFiltro);
			userSesion.getCaminoDeVuelta().push("regresar-bandeja-de-entrada");
		}
		
		if(userSesion.getVolviendoABusqueda()){
			mv.addObject("volviendoABusqueda", true);
			mv.addObject("cobroBusquedaFiltro", userSesion.getCobroFiltro());
		} else {
			mv.addObject("volviendoABusqueda", false);
		}
		
		// peek exposes the top of caminoDeVuelta without removing it.
		if (userSesion.getCaminoDeVuelta().size() > 0) {
			mv.addObject("caminoDeVuelta", userSesion.getCaminoDeVuelta().peek());
		}
		
		List<ShvParamEmpresa> empresas = combosServicio.listarEmpresasPorUsuario(userSesion);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		// Segments are loaded only when the user has exactly one company.
		if(empresas.size() == 1){
			ShvParamEmpresa empresa = empresas.get(0);
			segmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(empresa.getIdEmpresa(), userSesion);
		}
		
		List<String> listaEstados = listarEstadosParaBusquedaOperacionMasiva();
		
		List<ShvParamMotivoCobro> listaMotivos = combosServicio.listarMotivosOperacionMasiva();
		
		// Credit types are deduplicated by description: descriptions go into a set and each is
		// mapped back with getEnumByDescripcion, so constants sharing a description collapse into
		// one. HashSet gives no ordering.
		HashSet<TipoCreditoEnum> listaMediosDePagoSinRepetidosFinal = new HashSet<TipoCreditoEnum>();
		HashSet<String> descripcionEnums = new HashSet<String>();

		List<TipoCreditoEnum> listaMediosDePago = Arrays.asList(TipoCreditoEnum.values());

		for(TipoCreditoEnum tipoCreditoEnum  : listaMediosDePago){
			descripcionEnums.add(tipoCreditoEnum.getDescripcion());
		}

		for(String descripcionEnum : descripcionEnums){
			listaMediosDePagoSinRepetidosFinal.add(TipoCreditoEnum.getEnumByDescripcion(descripcionEnum));
		}
		
		mv.addObject("empresas", empresas);
		// Each combo is enabled unless its list has exactly one element: zero or two items give
		// true, and one item gives false.
		mv.addObject("comboEmpresa", (empresas.size() == 0 || empresas.size() > 1) ? true : false);
		
		mv.addObject("segmentos", segmentos);
		mv.addObject("comboSegmento", (segmentos.size() == 0 || segmentos.size() > 1) ? true : false);
		
		mv.addObject("estados", listaEstados);
		mv.addObject("comboEstado", (listaEstados.size() == 0 || listaEstados.size() > 1) ? true : false);
		
		mv.addObject("motivos", listaMotivos);
		mv.addObject("comboMotivo", (listaMotivos.size() == 0 || listaMotivos.size() > 1) ? true : false);
		
		mv.addObject("mediosPago", listaMediosDePagoSinRepetidosFinal);
		mv.addObject("comboTMP", (
				listaMediosDePagoSinRepetidosFinal.size() == 0 || listaMediosDePagoSinRepetidosFinal.size() > 1) ? true : false
		);
		
		mv.addObject("criterioBusquedaCliente", Arrays.asList(CriterioBusquedaClienteEnum.values()));
		
		return mv;
	}

	/**
	 * Returns a new list of seven fixed state labels in insertion order, with Finalizada third
	 * rather than in the order the variables are declared.
	 */
	private List<String> listarEstadosParaBusquedaOperacionMasiva() {

		String anulada = "Anulada";
		String enProceso = "En Proceso";
		String pendienteAprobacion = "Pendiente de aprobación";
		String rechazado = "Rechazado";
		String cobrado = "Cobrado";
		String conError = "En Error";
		String finalizada = "Finalizada";

		// Formar lista de estados
		List<String> lista = new ArrayList<String>();
		lista.add(anulada);
		lista.add(enProceso);
		lista.add(finalizada);
		lista.add(pendienteAprobacion);
		lista.add(rechazado);
		lista.add(cobrado);
		lista.add(conError);	

		return lista;
	}
	
	/**
	 * Rejects from the inbox. The nombreArchivo parameter overrides the loaded name before the
	 * workflow call. The observation is passed as received, possibly null, unlike the approval
	 * handler.
	 */
	@RequestMapping("/rechazar-aprobacion-operacion-masiva")
	public ModelAndView rechazarAprobacionOperacionMasiva(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-autoriza-exitosa");	
		
		String nombreArchivo = request.getParameter("nombreArchivo");
		String observacion = request.getParameter("observacion"); 
			
		OperacionMasivaDto operacionMasivaDto = operacionMasivaServicio.buscarOperacionMasiva(
				(Utilidad.stringToBigDecimal((request.getParameter("idOperacionMasiva")))).longValue());
		
		operacionMasivaDto.setNombreArchivo(nombreArchivo);
		
		operacionMasivaServicio.rechazarAprobacionOperacionMasivaCambiarEstadoWorkFlow(operacionMasivaDto, 
				userSesion, observacion);		
		
		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "regresar-bandeja-de-entrada");
		
		return mv;
		
	}
	
	/**
	 * Streams a stored attachment by id. Long.valueOf throws NumberFormatException on a missing or
	 * non-numeric id, and an unknown id writes nothing.
	 */
	@RequestMapping(value="/descargarComprobanteOperacionMasiva")
	public void cobroDetalleDescargarComprobante(HttpServletRequest request, HttpServletResponse response) throws Exception{
		String id = request.getParameter("id");
		ComprobanteDto comprobante = operacionMasivaServicio.buscarAdjuntoOperacionMasiva(Long.valueOf(id));
		if(comprobante!=null){
		    byte[] file = comprobante.getDocumento();
		    String fileName = comprobante.getNombreArchivo();
		    ControlArchivo.descargarComoArchivo(file,fileName,response);
		}
	}
	
	/**
	 * Puts the edit screen back into "choose a new file" mode. The validated flag is cleared in
	 * DTO and session, the button is enabled, and pending files and results are dropped. Until
	 * another file is validated, guardarOperacionMasivaEdicion takes the data-only branch.
	 */
	@RequestMapping("/operacion-masiva-setear-archivo-validado")
	public ModelAndView operacionMasivaSetearArchivoValidado(HttpServletRequest request,
			OperacionMasivaDto operacionMasivaDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute(
				"loginUser");
		
		operacionMasivaDto.setArchivoValidado(false);
    	userSesion.setArchivoValidado(false);
    	userSesion.setActivarBoton(true);
    	operacionMasivaDto.setArchivosPendientes(null);
    	operacionMasivaDto.setResultadoValidaciones(null);

		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_EDICION);
		mv = cargarModelAndView(mv, userSesion, operacionMasivaDto);
		actualizarFiltro(operacionMasivaDto, request);
		mv.addObject("volver",request.getParameter("volver"));
		mv.addObject("idVolver",request.getParameter("idVolver"));
		mv.addObject("idVolverPrev",request.getParameter("idVolverPrev"));
		mv.addObject("operacionMasivaFiltro", userSesion.getOperacionMasivaFiltro());
		mv.addObject("observacionAnterior",(!isObjectNull(userSesion.getOperacionMasivaFiltro())) ? 
				userSesion.getOperacionMasivaFiltro().getObservaciones() :"");
		mv.addObject("imprimibleArchivo", false);
    	mv.addObject("archivoValidado", false);
		return mv;
	}
	
	/**
	 * Cancels the operation's task through the service; the id parameter must be numeric for
	 * parseLong.
	 */
	@RequestMapping("/operacion-masiva-eliminar-tarea")
	public ModelAndView operacionMasivaConfiguracionEliminarTarea(HttpServletRequest request)
			throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		String idOperacionMasiva = request.getParameter("idOperacionMasiva");
		
        operacionMasivaServicio.anularTarea(Long.parseLong(idOperacionMasiva), userSesion);
        ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.operacion.masiva.mensaje"));
        mv.addObject("url", "bandeja-de-entrada");
        
        return mv;
	}
	
	@RequestMapping(value="/operacion-masiva-historial")
	public ModelAndView operacionMasivaHistorial(HttpServletRequest request) throws Exception {
		ModelAndView mv = new ModelAndView(OPERACION_MASIVA_HISTORIAL_VIEW);
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		OperacionMasivaDto operacionDto = operacionMasivaServicio.buscarOperacionMasiva(new Long(request.getParameter("idOperacionMasiva")));
		OperacionMasivaArchivoDto archivoDto = operacionMasivaServicio.buscarListaComprobantesXIdArchivo(request.getParameter("idOperacionMasiva"));
		List<OperacionMasivaHistoricaDto> hist = operacionMasivaServicio.obtenerHistorialOperacionMasiva(request.getParameter("idOperacionMasiva"));
		
		// The navigation keys shift one level deeper. With idVolverPrev present, volver becomes
		// idVolver, idVolver becomes idVolverPrev, and idVolverPrev becomes idVolverPrev2. With
		// only idVolver the last shift is skipped, and with neither the session is marked as
		// returning to the search.
		if(!"".equals(request.getParameter("idVolverPrev")) 
				&& !isObjectNull(request.getParameter("idVolverPrev"))){
			mv.addObject("idVolver",request.getParameter("volver"));
			mv.addObject("idVolverPrev",request.getParameter("idVolver"));
			mv.addObject("idVolverPrev2",request.getParameter("idVolverPrev"));
			mv.addObject("idCobro", request.getParameter("idCobro"));
		} else if(!"".equals(request.getParameter("idVolver")) 
				&& !isObjectNull(request.getParameter("idVolver"))){
			mv.addObject("idVolver",request.getParameter("volver"));
			mv.addObject("idVolverPrev",request.getParameter("idVolver"));
		} else{
			userSesion.setVolviendoABusqueda(true);
			mv.addObject("idVolver",request.getParameter("volver"));
		}
		
		mv.addObject("idOperacionMasiva",request.getParameter("idOperacionMasiva"));
		mv.addObject("nombreArchivo",archivoDto.getNombreArchivo());
		mv.addObject("tipoOperacion", operacionDto.getTipoOperacionMasiva().getDescripcion());
		mv.addObject("listaHistorialOperacionMasivaDto", Utilidad.guionesNull(hist));
		
		return mv;
	}
	
	
	/**
	 * Copies the edit selections posted by the page (segment, co-owner, reason, description and
	 * observations) into the existing session filter, which must be non-null. success is set only
	 * when a body arrived.
	 */
	@RequestMapping(value="operacion-masiva/guardoOperacionMasivaEnSesion", method=RequestMethod.POST)
	public @ResponseBody JsonResponse guardoOperacionMasivaEnSesion(
			@RequestBody VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro, 
			HttpServletRequest request) throws Exception {

		JsonResponse jsonResponse = new JsonResponse();
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		if (!isObjectNull(operacionMasivaFiltro)) {
			 userSesion.getOperacionMasivaFiltro().setIdSegmento(
					operacionMasivaFiltro.getIdSegmento());
			 userSesion.getOperacionMasivaFiltro().setIdCopropietarioEdicion(
					operacionMasivaFiltro.getIdCopropietarioEdicion());
			 userSesion.getOperacionMasivaFiltro().setIdMotivoEdicion(
					operacionMasivaFiltro.getIdMotivoEdicion());
			 userSesion.getOperacionMasivaFiltro().setDescripcionComprobante(
					operacionMasivaFiltro.getDescripcionComprobante());
			 userSesion.getOperacionMasivaFiltro().setObservaciones(
					operacionMasivaFiltro.getObservaciones());
			jsonResponse.setSuccess(true);
		}
		
		return jsonResponse;
	}
	
	
	/**
	 * Modification is allowed only in the MAS_ERROR or MAS_RECHAZADA states.
	 */
	private boolean validaModificar(OperacionMasivaDto operacionMasivaDto) {
		boolean result = false;
		if (Estado.MAS_ERROR
				.equals(operacionMasivaDto.getEstadoOperacionMasiva())
				|| Estado.MAS_RECHAZADA.equals(operacionMasivaDto
						.getEstadoOperacionMasiva())) {

			result = true;
		}

		return result;
	}

	/**
	 * Cancellation is allowed in MAS_PENDIENTE_PROCESAR, MAS_RECHAZADA or MAS_ERROR.
	 */
	private boolean validaAnular(OperacionMasivaDto operacionMasivaDto) {
		boolean result = false;
		if (Estado.MAS_PENDIENTE_PROCESAR.equals(operacionMasivaDto
				.getEstadoOperacionMasiva())
				|| Estado.MAS_RECHAZADA.equals(operacionMasivaDto
						.getEstadoOperacionMasiva())
				|| Estado.MAS_ERROR.equals(operacionMasivaDto
						.getEstadoOperacionMasiva())) {
			result = true;
		}

		return result;
	}
	
	/**
	 * The cobro can be viewed only once the operation is MAS_IMPUTADA or
	 * MAS_PARCIALMENTE_IMPUTADA.
	 */
	private boolean validaVerCobro(OperacionMasivaDto operacionMasivaDto) {
		boolean result = false;
		if (Estado.MAS_IMPUTADA.equals(operacionMasivaDto
				.getEstadoOperacionMasiva())
				|| Estado.MAS_PARCIALMENTE_IMPUTADA.equals(operacionMasivaDto
						.getEstadoOperacionMasiva())) {
			result = true;
		}
		return result;
	}	

	
	
	/**
	 * Cancels from the search or from a task. idOperacionTarea overrides idOperacionMasiva
	 * whenever it is present, even empty, because only null is checked. The success view links
	 * back to the search with volver=true so the last filter reloads.
	 */
	@RequestMapping("/operacion-masiva-anular")
	public ModelAndView operacionMasivaAnular(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto) throws Exception {

		ModelAndView mv = new ModelAndView(ACTUALIZACION_EXITOSA_VIEW);

		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		
		String idOperacionMasiva =  request.getParameter("idOperacionMasiva");
		
		// si viene desde una tarea se usa el id de la operacion de la tarea
		if(request.getParameter("idOperacionTarea")!= null){
			idOperacionMasiva =  request.getParameter("idOperacionTarea");
		}

		operacionMasivaServicio.anularOperacionMasiva(idOperacionMasiva, userSesion.getIdUsuario());

		mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
		mv.addObject("url", "operacion-masiva-busqueda?idVolver=busqueda&volver=true");
		
		return mv;
	}
	
	/**
	 * Downloads the response file. The id comes from the bound DTO, the text is generated by the
	 * service and encoded as UTF-8, and the file name comes from the stored file record.
	 */
	@RequestMapping("/operacion-masiva-descargar")
	public void operacionMasivaDescargar(HttpServletRequest request,
			@ModelAttribute("operacionMasivaDto") OperacionMasivaDto operacionMasivaDto,
			HttpServletResponse response) throws Exception{
		
		Long idOperacionMasiva = operacionMasivaDto.getIdOperacionMasiva();
		ShvMasOperacionMasivaArchivo archivoModelo = operacionMasivaServicio.buscarArchivoOperacionMasivaModelo(idOperacionMasiva);
		String contenido = operacionMasivaServicio.generarArchivoOperacionMasivaRespuesta(idOperacionMasiva);
		ControlArchivo.descargarTextoComoArchivo(contenido.getBytes("UTF-8"), archivoModelo.getNombreArchivo(), response);
	}

	/**
	 * Package-private. Copies the DTO's company, segment, co-owner, reason and description into
	 * the session filter, which must exist. Observaciones takes observacionAnterior, the formatted
	 * history, not the new observation being typed.
	 */
	void actualizarFiltro(OperacionMasivaDto operacionMasivaDto, HttpServletRequest request) {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");
		
		userSesion.getOperacionMasivaFiltro().setIdEmpresa(operacionMasivaDto.getIdEmpresa());
		userSesion.getOperacionMasivaFiltro().setIdSegmento(operacionMasivaDto.getIdSegmento());
		userSesion.getOperacionMasivaFiltro().setIdCopropietarioEdicion(operacionMasivaDto.getIdCopropietario());
		userSesion.getOperacionMasivaFiltro().setIdMotivoEdicion(operacionMasivaDto.getIdMotivo());
		userSesion.getOperacionMasivaFiltro().setDescripcionComprobante(operacionMasivaDto.getDescripcionComprobante());
		userSesion.getOperacionMasivaFiltro().setObservaciones(operacionMasivaDto.getObservacionAnterior());
	}


	public IOperacionMasivaServicio getOperacionMasivaServicio() {
		return operacionMasivaServicio;
	}

	/**
	 * The processing handlers call validate through this getter, while the data-only save path
	 * uses the field directly.
	 */
	public OperacionMasivaValidacionWeb getOperacionMasivaValidacionWeb() {
		return operacionMasivaValidacionWeb;
	}

	public void setOperacionMasivaValidacionWeb(OperacionMasivaValidacionWeb operacionMasivaValidacionWeb) {
		this.operacionMasivaValidacionWeb = operacionMasivaValidacionWeb;
	}

	public void setOperacionMasivaServicio(IOperacionMasivaServicio operacionMasivaServicio) {
		this.operacionMasivaServicio = operacionMasivaServicio;
	}
}
