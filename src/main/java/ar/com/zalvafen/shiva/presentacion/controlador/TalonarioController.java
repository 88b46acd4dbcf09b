/*
 * Controller for receipt books (talonarios) and their pre-printed receipts: creation, search,
 * editing, rejection, submission for settlement (rendición), authorizing or rejecting that
 * settlement, and editing or voiding receipts. Handlers take the logged user from the session
 * attribute "loginUser" and call the talonario, receipt or combo services. They return a view with
 * model objects, or a shared success or concurrency-error template whose "url" entry links back.
 * The search filter kept in the user session is shared state: search and review handlers store it,
 * and later handlers set its idTalonario so "volver-busqueda" re-runs the same search. Some error
 * paths call another handler directly rather than redirect.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReciboPreImpresoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITalonarioServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.TalonarioValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CurrencyEditor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CustomBindingErrorProcessor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.IntegerEditor;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class TalonarioController extends Controlador {

    /**
     * View names returned to the view resolver. vistaTalonario accepts a client-supplied view name
     * only if it exactly equals one of the six talonario views from ALTA_VIEW to
     * REVISION_RENDICION_VIEW.
     */
    private static final String ALTA_VIEW = "talonario/talonario-alta";

    private static final String BUSQUEDA_VIEW = "talonario/talonario-busqueda";

    private static final String MODIFICACION_RECIBO_VIEW = "talonario/talonario-modificacion-recibo";

    private static final String MODIFICACION_TALONARIO_VIEW = "talonario/talonario-modificacion";

    private static final String AUTORIZACION_VIEW = "talonario/talonario-autorizacion-rendicion";

    private static final String REVISION_RENDICION_VIEW = "talonario/talonario-revision-rendicion";

    /**
     * Shared success page. Handlers pair it with a "mensaje" text and a "url" model entry that
     * names the handler to go back to.
     */
    private static final String ACTUALIZACION_OK_VIEW = "template/actualizacion-exitosa";

    private static final String OBJECT_COMMAND = "talonarioDto";

    private static final String RECIBO_DTO = "reciboDto";

    private static final String TALONARIO_FILTRO = "talonarioFiltro";
    
    private static final String LISTA_GESTORES = "listaGestores";

    private static final String LISTA_TALONARIO_DTO = "listaTalonariosDto";

    private static final String SELECT_EMPRESAS = "empresas";

    private static final String SELECT_SEGMENTOS = "segmentos";
    
    /**
     * Model key for the current time in milliseconds, added whenever a talonario result list or
     * the review page is built.
     */
    private static final String TIMESTAMPAUX = "timeStampAux";

    @Autowired
    private ITalonarioServicio talonarioServicio;

    @Autowired
    private IReciboPreImpresoServicio reciboServicio;

    @Autowired
    private ICombosServicio combosServicio;

    @Autowired
    private TalonarioValidacionWeb talonarioValidacionWeb;

    /**
     * Runs before binding. Dates parse as dd-MM-yyyy, BigDecimal amounts go through CurrencyEditor
     * and Integer fields through IntegerEditor, and binding failures are reported through
     * CustomBindingErrorProcessor.
     */
    @InitBinder
    protected void initBinder(WebDataBinder binder) throws Exception {
        binder.setBindingErrorProcessor(new CustomBindingErrorProcessor());
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // With allowEmpty set to true, an empty date field binds as null instead of producing a
        // binding error.
        CustomDateEditor editor = new CustomDateEditor(dateFormat, true);
        binder.registerCustomEditor(Date.class, editor);
        binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());
        binder.registerCustomEditor(Integer.class, new IntegerEditor());
        // Only these two target types get the talonario validator. Binders for other targets, such
        // as the receipt dto, keep whatever validator they already have.
        if (binder.getTarget() instanceof TalonarioDto || binder.getTarget() instanceof TalonarioFiltro) {
            binder.setValidator(talonarioValidacionWeb);
        }
    }

    /**
     * Shows the creation form with the company and segment combos. procesarAltaTalonario also
     * re-enters it to redisplay the submitted dto together with its field errors.
     */
    @RequestMapping("/talonario-alta")
    public ModelAndView talonarioAlta(HttpServletRequest request, TalonarioDto talonarioDto) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // The operation is reset to CREATE on every display, including the redisplay after a
        // validation error.
        talonarioDto.setOperation(Constantes.CREATE);
        ModelAndView mv = new ModelAndView(ALTA_VIEW);
        // Cargo combo Empresas y Segmentos
        enviarListasCombosAlCargar(mv, userSesion, talonarioDto);
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        return mv;
    }

    /**
     * Creates a talonario from the validated form. A general (non-field) binding error aborts with
     * ShivaExcepcion carrying that message. Field errors only redisplay the form. On success the
     * success page links back to a fresh creation form.
     */
    @RequestMapping("/procesar-alta-talonario")
    @ControlProcesoTransacciones
    public ModelAndView procesarAltaTalonario(HttpServletRequest request,
            @ModelAttribute(OBJECT_COMMAND) @Valid TalonarioDto talonarioDto,
            BindingResult result) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        if (result.hasErrors()) {
            if (Utilidad.getErrorGeneral(result) != null) {
                throw new ShivaExcepcion(Utilidad.getErrorGeneral(result));
            }
            return talonarioAlta(request, talonarioDto);
        }
        // The creating user is taken from the session user, never from the posted form.
        talonarioDto.setUsuarioAlta(userSesion.getUsuario());
        talonarioServicio.crear(talonarioDto);
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.alta.mensaje.crear.ok"));
        mv.addObject("url", "talonario-alta");
        return mv;
    }

    /**
     * Shows the search form with its combos and state options but no result list. The filter is
     * stored in the session so that later reject, settle, edit and return actions reuse it.
     */
    @RequestMapping("/talonario-busqueda")
    public ModelAndView talonarioBusqueda(HttpServletRequest request, TalonarioFiltro talonarioFiltro, TalonarioDto talonarioDto, BindingResult result) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        talonarioFiltro.setUsuarioLogeado(userSesion);
        ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);
        talonarioServicio.cargarCombosTalonarios(mv, userSesion, talonarioFiltro);
        // The state combo is loaded separately from the service-built combos.
        cargarComboParaEstados(mv);
        mv.addObject(TALONARIO_FILTRO, talonarioFiltro);
        userSesion.setTalonarioFiltro(talonarioFiltro);
        return mv;
    }

    /**
     * Overload used when search validation fails. It passes a new empty dto so the public handler
     * receives its full parameter list.
     */
    private ModelAndView talonarioBusqueda(HttpServletRequest request, TalonarioFiltro talonarioFiltro, BindingResult result) throws Exception {
        TalonarioDto talonarioDto = new TalonarioDto();
        return talonarioBusqueda(request, talonarioFiltro, talonarioDto, result);
    }

    /**
     * Runs the search and renders the result list. It is also called directly by
     * rechazarTalonario, rendirTalonario and volverBusqueda. Those callers pass the session
     * filter, their own dto, and either their BindingResult or null.
     */
    @RequestMapping("/buscar-talonarios")
    @ControlProcesoTransacciones
    public ModelAndView buscarTalonarios(HttpServletRequest request, @ModelAttribute(TALONARIO_FILTRO) @Valid TalonarioFiltro talonarioFiltro, BindingResult result, TalonarioDto talonarioDto) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // Validation errors send the user back to the bare search form. The exception is a dto
        // that already carries a rejection or no-change error flag: then the search still runs, so
        // the list can be shown together with that error.
        if (result != null && result.hasErrors() && talonarioDto.getErrorRechazo() == null && talonarioDto.getErrorNingunaModificacion() == null) {
            return talonarioBusqueda(request, talonarioFiltro, result);
        }
        // Start time in nanoseconds and as a Date. Both are passed to the processing log at the
        // end along with the number of results.
        double fechaHoraInicioNanoTime = System.nanoTime();
        Date fechaHoraInicio = new Date();
        ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);
        talonarioFiltro.setUsuarioLogeado(userSesion);
        List<TalonarioDto> lista = talonarioServicio.buscarTalonarios(talonarioFiltro);
        lista = (List<TalonarioDto>) Utilidad.guionesNull(lista);
        mv.addObject(LISTA_TALONARIO_DTO, lista);
        talonarioServicio.cargarCombosTalonarios(mv, userSesion, talonarioFiltro);
        cargarComboParaEstados(mv);
        mv.addObject(TALONARIO_FILTRO, talonarioFiltro);
        // The filter is stored again, so the reject, settle and edit handlers work from the search
        // just shown.
        userSesion.setTalonarioFiltro(talonarioFiltro);
        // The dto becomes the command only when its rejection or no-change flag is true, or when
        // result is null. A null result is how volverBusqueda calls this method, so the view then
        // receives the talonario id to reselect.
        if (((talonarioDto.getErrorRechazo() != null && talonarioDto.getErrorRechazo()) || (talonarioDto.getErrorNingunaModificacion() != null && talonarioDto.getErrorNingunaModificacion())) || result == null) {
            mv.addObject(OBJECT_COMMAND, talonarioDto);
        }
        mv.addObject(TIMESTAMPAUX, new Date().getTime());
        Traza.loguearInfoProcesamiento(getClass(), "buscarTalonarios", fechaHoraInicio, fechaHoraInicioNanoTime, lista.size());
        return mv;
    }

    /**
     * Metodo para rechazar los talonarios en la busqueda del administrador/operador
     *
     * @param request
     * @param talonarioDto
     * @param result
     * @return
     * @throws Exception
     */
    @RequestMapping("/rechazar-talonario")
    public ModelAndView rechazarTalonario(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) @Valid TalonarioDto talonarioDto, BindingResult result) throws Exception {
        // Rejects a talonario from the search results. After the rejection the success page
        // returns through volver-busqueda to the same search.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        // Si viene con error ingreso y vuelve a la pantalla de busqueda
        if (result.hasErrors()) {
            // Setting errorRechazo makes buscarTalonarios run the search and expose this dto. The
            // list then reappears with the rejection errors, instead of the bare search form.
            talonarioDto.setErrorRechazo(true);
            return buscarTalonarios(request, userSesion.getTalonarioFiltro(), result, talonarioDto);
        }
        // The session filter's idTalonario is set before the service call. This way the
        // "volver-busqueda" link on the result page reselects this talonario.
        TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
        talonarioFiltro.setIdTalonario(talonarioDto.getIdTalonario());
        try {
            // The rejecting user's id is recorded on the dto. A ConcurrenciaExcepcion from the
            // service replaces the success page with the concurrency page, which links to a fresh
            // search.
            talonarioDto.setUsuarioModificacion(userSesion.getIdUsuario());
            talonarioServicio.rechazoTalonario(talonarioDto);
        } catch (ConcurrenciaExcepcion e) {
            mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("url", "talonario-busqueda");
            return mv;
        }
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.modificacion.mensaje.ok"));
        mv.addObject("url", "volver-busqueda");
        return mv;
    }

    /**
     * Metodo para eliminar la tarea de revision del talonario.
     *
     * @param request
     * @param talonarioDto
     * @param result
     * @return
     * @throws Exception
     */
    @RequestMapping("/eliminar-tarea-revision-talonario")
    public ModelAndView eliminarTareaRevisionTalonario(HttpServletRequest request, @ModelAttribute("talonarioDto") TalonarioDto talonarioDto, BindingResult result) throws Exception {
        // Deletes the review task through the service, with no validation step. It then sends the
        // user to the inbox ("bandeja-de-entrada").
        UsuarioSesion usuarioSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        talonarioServicio.eliminarTareaRevisionTalonario(talonarioDto, usuarioSesion);
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.registroAVC.mensaje"));
        mv.addObject("url", "bandeja-de-entrada");
        return mv;
    }

    /**
     * Metodo para rendir el talonario
     *
     * @param request
     * @param talonarioDto
     * @param result
     * @return
     * @throws Exception
     */
    @RequestMapping("/rendir-talonario")
    public ModelAndView rendirTalonario(HttpServletRequest request, @ModelAttribute("talonarioDto") @Valid TalonarioDto talonarioDto, BindingResult result) throws Exception {
        // Settlement runs in this order: form validation, then two service checks, then the
        // settlement itself. Each failed check sets errorRendicion and its message, then re-runs
        // the search with the session filter so the list shows again.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // Si viene con error ingreso y vuelve a la pantalla de busqueda
        if (result.hasErrors()) {
            return buscarTalonarios(request, userSesion.getTalonarioFiltro(), result, talonarioDto);
        }
        TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
        talonarioFiltro.setIdTalonario(talonarioDto.getIdTalonario());
        talonarioDto.setUsuarioRendicion(userSesion.getIdUsuario());
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        // A null or empty result means the check passed. Any other text becomes the settlement
        // error message.
        String errorFechasIngresoNulas = talonarioServicio.validarFechaIngresoNula(talonarioDto);
        if (!Validaciones.isNullOrEmpty(errorFechasIngresoNulas)) {
            talonarioDto.setErrorRendicion(true);
            talonarioDto.setErrorRendicionMensaje(errorFechasIngresoNulas);
            return buscarTalonarios(request, userSesion.getTalonarioFiltro(), result, talonarioDto);
        }

        // Here only null counts as passing, so even an empty string returned by the service is
        // treated as an error message.
        String errorFecha = talonarioServicio.validarFechaIngresoRecibos(talonarioDto.getIdTalonario());
        if (errorFecha != null) {
            talonarioDto.setErrorRendicion(true);
            talonarioDto.setErrorRendicionMensaje(errorFecha);
            return buscarTalonarios(request, userSesion.getTalonarioFiltro(), result, talonarioDto);
        }

        try {
            talonarioServicio.rendirTalonario(talonarioDto);
        } catch (ConcurrenciaExcepcion e) {
            mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("lista", true);
            mv.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"), ", para los recibos [" + e.getListaIdsInconcurrentes() + "]"));
            if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
                mv.addObject("url", "bandeja-de-entrada");
            } else {
                mv.addObject("url", "talonario-busqueda");
            }
            return mv;
        }
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.modificacion.mensaje.ok"));
        // When pantallaDestino equals "bandeja" (ignoring case), the success link goes to the
        // inbox. Otherwise it goes back to the search via volver-busqueda.
        if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
            mv.addObject("url", "bandeja-de-entrada");
        } else {
            mv.addObject("url", "volver-busqueda");
        }
        return mv;
    }

    /**
     * Lists the talonarios in state TAL_ASIGNADO_ADMINISTRADOR for the logged user, for the
     * settlement authorization page. The list is not stored in the session filter.
     */
    @RequestMapping("/talonario-autorizacion-rendicion")
    @ControlProcesoTransacciones
    public ModelAndView talonarioAutorizacionRendicion(HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        ModelAndView mv = new ModelAndView(AUTORIZACION_VIEW);
        TalonarioFiltro talonarioFiltro = new TalonarioFiltro();
        talonarioFiltro.setIdEstado(Estado.TAL_ASIGNADO_ADMINISTRADOR.name());
        talonarioFiltro.setUsuarioLogeado(userSesion);
        String pantallaDestino = request.getParameter("pantallaDestino");
        //Esto pasa cuando selecciona idTalonarioBandeja
        if (pantallaDestino != null && "bandeja".equals(pantallaDestino)) {
            mv.addObject("pantallaDestino", pantallaDestino);
            mv.addObject("mostrarBotonCancelar", true);
            String idTalonario = request.getParameter("idTalonario");
            if(!Validaciones.isNullOrEmpty(idTalonario)){
                talonarioFiltro.setIdTalonarioBandeja(idTalonario);    
            }else{
                talonarioFiltro.setIdTalonarioBandeja("0");
            }
        }else{
            mv.addObject("mostrarBotonCancelar", false);
            mv.addObject("pantallaDestino", "");
        }
        List<TalonarioDto> lista = talonarioServicio.buscarTalonarios(talonarioFiltro);
        lista = (List<TalonarioDto>) Utilidad.guionesNull(lista);
        mv.addObject(LISTA_TALONARIO_DTO, lista);
        return mv;
    }
    
    /**
     * Opens the settlement review page for one talonario. The idTalonario request parameter must
     * parse as an integer, or Integer.valueOf throws NumberFormatException.
     */
    @RequestMapping("/talonario-revision-rendicion")
    @ControlProcesoTransacciones
    public ModelAndView talonarioRevisionRendicion(HttpServletRequest request) throws Exception {
        //idTalonario
        String idTalonario = request.getParameter("idTalonario");
        TalonarioDto talonarioDto = (TalonarioDto) talonarioServicio.buscar(Integer.valueOf(idTalonario));
        // Marks the dto as reached from the inbox, so the later reject, authorize and settle
        // handlers send their success link there.
        talonarioDto.setPantallaDestino("bandeja");
        //Session
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // Builds a new filter scoped to this talonario's company, segment and id. It is saved in
        // the session at the end, where volverTalonarioRevisionRendicion reads it back.
        TalonarioFiltro talonarioFiltro = new TalonarioFiltro();
        
        talonarioFiltro.setIdEmpresa(talonarioDto.getIdEmpresa());
        talonarioFiltro.setIdSegmento(talonarioDto.getIdSegmento());
        talonarioFiltro.setIdTalonario(idTalonario);
        talonarioFiltro.setIdTalonarioBandeja(idTalonario);
        talonarioFiltro.setUsuarioLogeado(userSesion);
                
        //Buscar lista
        ModelAndView mv = new ModelAndView(REVISION_RENDICION_VIEW);
        List<TalonarioDto> lista = talonarioServicio.buscarTalonarios(talonarioFiltro);
        lista = (List<TalonarioDto>) Utilidad.guionesNull(lista);
        mv.addObject(LISTA_TALONARIO_DTO, lista);
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        mv.addObject(TIMESTAMPAUX, new Date().getTime());
        userSesion.setTalonarioFiltro(talonarioFiltro);
        return mv;
    }

    /**
     * Rebuilds the review page when a receipt edit or void links back with
     * "volver-revision-rendicion". It reads the filter stored in the session, which must exist and
     * hold an integer idTalonario.
     */
    @RequestMapping("/volver-revision-rendicion")
    public ModelAndView volverTalonarioRevisionRendicion(HttpServletRequest request) throws Exception {
        //Session
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        TalonarioFiltro talonarioFiltro = new TalonarioFiltro();
        
        talonarioFiltro.setIdEmpresa(userSesion.getTalonarioFiltro().getIdEmpresa());
        talonarioFiltro.setIdSegmento(userSesion.getTalonarioFiltro().getIdSegmento());
        talonarioFiltro.setIdTalonario(userSesion.getTalonarioFiltro().getIdTalonario());
        // The inbox id copies idTalonario, matching talonarioRevisionRendicion, which set both
        // fields to the same value.
        talonarioFiltro.setIdTalonarioBandeja(userSesion.getTalonarioFiltro().getIdTalonario());
        talonarioFiltro.setUsuarioLogeado(userSesion);
        
        TalonarioDto talonarioDto = (TalonarioDto) talonarioServicio.buscar(Integer.valueOf(talonarioFiltro.getIdTalonario()));
        talonarioDto.setPantallaDestino("bandeja");
        
        ModelAndView mv = new ModelAndView(REVISION_RENDICION_VIEW);
        List<TalonarioDto> lista = talonarioServicio.buscarTalonarios(talonarioFiltro);
        lista = (List<TalonarioDto>) Utilidad.guionesNull(lista);
        mv.addObject(LISTA_TALONARIO_DTO, lista);
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        mv.addObject(TIMESTAMPAUX, new Date().getTime());
        userSesion.setTalonarioFiltro(talonarioFiltro);
        return mv;
    }

    /**
     * Error path for rejecting a settlement. It rebuilds the authorization list from the request
     * parameters and adds the submitted dto as the command, so its field errors are in the model.
     */
    private ModelAndView talonarioAutorizacionRendicion(HttpServletRequest request, TalonarioDto talonarioDto, BindingResult result) throws Exception {
        ModelAndView mv = talonarioAutorizacionRendicion(request);
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        return mv;
    }

    @RequestMapping("/rechazar-rendicion-talonario")
    @ControlProcesoTransacciones
    public ModelAndView rechazarRendicionTalonario(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) @Valid TalonarioDto talonarioDto, BindingResult result) throws Exception {
    	// Rejects a settlement after validation. Invalid input returns to the authorization list
    	// with the dto. The success link follows pantallaDestino, as in the other handlers.
    	ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        if (result.hasErrors()) {
            return talonarioAutorizacionRendicion(request, talonarioDto, result);
        }
        talonarioServicio.rechazarRendicionTalonario(talonarioDto, userSesion);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.modificacion.mensaje.ok"));
        if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
            mv.addObject("url", "bandeja-de-entrada");
        } else {
            mv.addObject("url", "talonario-autorizacion-rendicion");
        }
        return mv;
    }

    @RequestMapping("/autorizar-rendicion-talonario")
    @ControlProcesoTransacciones
    public ModelAndView autorizarRendicionTalonario(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) TalonarioDto talonarioDto, BindingResult result) throws Exception {
        // Authorizes a settlement without form validation. A NegocioExcepcion from the service is
        // not propagated. Instead, the authorization list is rebuilt from the request parameters
        // by the one-argument handler.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        try {
            talonarioServicio.autorizarRendicionTalonario(talonarioDto, userSesion);
        } catch (NegocioExcepcion ne) {
            talonarioDto.setErrorRendicion(true);
            return talonarioAutorizacionRendicion(request);
        }
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.modificacion.mensaje.ok"));
        if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
            mv.addObject("url", "bandeja-de-entrada");
        } else {
            mv.addObject("url", "talonario-autorizacion-rendicion");
        }
        return mv;
    }

    @RequestMapping("/talonario-modificacion")
    public ModelAndView talonarioModificacion(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) TalonarioDto talonarioDto, BindingResult result) throws Exception {
        //conservo al talonario
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // Shows the edit form. The submitted timeStampAux is read before the dto may be replaced
        // and is set again afterwards, so the value the client sent travels with the reloaded
        // talonario.
        String timeStampAux = talonarioDto.getTimeStampAux();
        ModelAndView mv = new ModelAndView(MODIFICACION_TALONARIO_VIEW);
        // Without binding errors, the talonario is reloaded by the idTalonario parameter. With
        // errors (the call from procesarModificacion), the submitted dto is kept, so the user's
        // input and errors stay on the form.
        if (!result.hasErrors()) {
            String idTalonario = request.getParameter("idTalonario");
            talonarioDto = (TalonarioDto) talonarioServicio.buscar(Integer.valueOf(idTalonario));
        }
        //cargo los combos y el valor seleccionado
        enviarListasCombosAlCargar(mv, userSesion, talonarioDto);
        cargarSegmento(mv, talonarioDto, userSesion);
        cargarComboParaEstados(mv);
        talonarioDto.setTimeStampAux(timeStampAux);
        String pantallaDestino = request.getParameter("pantallaDestino");
        if (pantallaDestino != null && "bandeja".equals(pantallaDestino)) {
            talonarioDto.setPantallaDestino(pantallaDestino);
        }
        // The manager combo is computed from the dto only after the company and segment combos are
        // loaded.
        mv.addObject(LISTA_GESTORES, talonarioServicio.comboGestores(talonarioDto));
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        return mv;
    }

    @RequestMapping("/procesar-modificacion")
    @ControlProcesoTransacciones
    public ModelAndView procesarModificacion(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) @Valid TalonarioDto talonarioDto,
            BindingResult result) throws Exception {
        // Applies an edit. Validation errors redisplay the form through talonarioModificacion,
        // using the bound dto.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        if (result.hasErrors()) {
            return talonarioModificacion(request, talonarioDto, result);
        }
        // From the inbox, a new local filter is used, so the session search filter keeps its
        // idTalonario. Otherwise the session filter records this talonario for the return to the
        // search.
        TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
        if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
            talonarioFiltro = new TalonarioFiltro();
        }
        talonarioFiltro.setIdTalonario(talonarioDto.getIdTalonario());
        talonarioDto.setUsuarioModificacion(userSesion.getUsuario());
        // Reset to false before saving, so a true value posted with the form never reaches the
        // service.
        talonarioDto.setErrorNingunaModificacion(false);
        // Talonario administrators save the full edit. Other users can only assign a manager, and
        // nothing is saved when the manager field is null or empty.
        if (userSesion.getEsAdminTalonario()) {
            try {
                talonarioServicio.modificar(talonarioDto);
            } catch (ConcurrenciaExcepcion e) {
                ModelAndView mv = new ModelAndView("template/error-concurrencia");
                if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
                    mv.addObject("url", "bandeja-de-entrada");
                } else {
                    mv.addObject("url", "volver-busqueda");
                }
                return mv;
            }
        } else {//puede ser administrador-usuario
            if (!Validaciones.isNullOrEmpty(talonarioDto.getUsuarioGestor())) { //puede ser null si administrador-usuario vence revision no lo toma nadie
                // The combo value packs an id and a name separated by "_". For example,
                // "42_gestorA" gives idUsuarioGestor "42" and usuarioGestor "gestorA". Only the
                // first two parts are read, so "42_gestor_a" gives usuarioGestor "gestor".
                String[] split = talonarioDto.getUsuarioGestor().split("_");
                talonarioDto.setIdUsuarioGestor(split[0]);
                talonarioDto.setUsuarioGestor(split[1]);
                try {
                    talonarioServicio.asignarGestor(talonarioDto);
                } catch (ConcurrenciaExcepcion e) {
                    ModelAndView mv = new ModelAndView("template/error-concurrencia");
                    if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
                        mv.addObject("url", "bandeja-de-entrada");
                    } else {
                        mv.addObject("url", "volver-busqueda");
                    }
                    return mv;
                }
            }
        }
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.modificacion.mensaje.ok"));
        if ("bandeja".equalsIgnoreCase(talonarioDto.getPantallaDestino())) {
            mv.addObject("url", "bandeja-de-entrada");
        } else {
            mv.addObject("url", "volver-busqueda");
        }
        return mv;
    }

    /**
     * Return point for the success and error pages. It re-runs the last search kept in the session
     * and tells it which talonario to reselect. The id comes from the posted dto when present,
     * otherwise from the session filter that the previous action set.
     */
    @RequestMapping("/volver-busqueda")
    public ModelAndView volverBusqueda(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) TalonarioDto talonario) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        TalonarioDto talonarioDto = new TalonarioDto();
        if (talonario != null && !Validaciones.isNullOrEmpty(talonario.getIdTalonario())) {
            talonarioDto.setIdTalonario(talonario.getIdTalonario());
        } else {
            TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
            talonarioDto.setIdTalonario(talonarioFiltro.getIdTalonario());

        }
        // A null BindingResult makes buscarTalonarios skip its validation branch and always expose
        // this dto as the command.
        BindingResult result = null;
        return buscarTalonarios(request, userSesion.getTalonarioFiltro(), result, talonarioDto);

    }

    /**
     * Opens the receipt edit page. The posted dto carries only the receipt id and navigation
     * fields. These are read first, because the dto is then replaced by the receipt loaded from
     * the service.
     */
    @RequestMapping("/talonario-modificacion-recibo")
    public ModelAndView modificacionRecibo(HttpServletRequest request, @ModelAttribute(RECIBO_DTO) ReciboPreImpresoDto reciboDto) throws Exception {
        boolean volverPantallaRevision = reciboDto.isVolverPantallaRendicion();
        String idTalonarioSelected = reciboDto.getIdTalonarioSelected();
        String idRecibo = (String) reciboDto.getId();
        reciboDto = talonarioServicio.buscarRecibo(idRecibo);
        // The current time in milliseconds is stored as the receipt's timestamp. anularRecibo
        // later passes this value back to the service.
        reciboDto.setTimeStamp(String.valueOf(new Date().getTime()));
        reciboDto.setVolverPantallaRendicion(volverPantallaRevision);
        reciboDto.setIdTalonarioSelected(idTalonarioSelected);
        // When returning to the search rather than the review page, the session filter points at
        // this receipt's talonario, so volver-busqueda reopens it.
        if (!volverPantallaRevision) {
            UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
            TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
            talonarioFiltro.setIdTalonario(reciboDto.getNroTalonario());
        }
        ModelAndView mv = new ModelAndView(MODIFICACION_RECIBO_VIEW);
        mv.addObject(RECIBO_DTO, reciboDto);
        return mv;
    }

    /**
     * Saves the compensations of a receipt, then sends the user back to the review page or the
     * search page, as the dto's volverPantallaRendicion flag says.
     */
    @RequestMapping("/procesar-modificacion-recibo")
    public ModelAndView procesarModificacionRecibo(HttpServletRequest request, @ModelAttribute(RECIBO_DTO) ReciboPreImpresoDto reciboDto) throws NegocioExcepcion {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // The return url is chosen before saving, so the concurrency page and the success page
        // both link to the same place.
        String url = null;
        if (reciboDto.isVolverPantallaRendicion()) {
            url = "volver-revision-rendicion";
        } else {
            url = "volver-busqueda";
            TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
            talonarioFiltro.setIdTalonario(reciboDto.getNroTalonario());
        }
        try {
            reciboServicio.guardarCompensaciones(reciboDto, userSesion.getIdUsuario());
        } catch (ConcurrenciaExcepcion e) {
            ModelAndView mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("url", url);
            return mv;
        }
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        // The entry date is checked only after saving. A message that is not null, empty or "-" is
        // shown as an error on the success page. The save is not undone here.
        String validarFecha = reciboServicio.validarFechaIngreso(reciboDto);
        if (!Validaciones.isNullEmptyOrDash(validarFecha)) {
            mv.addObject("error", true);
            mv.addObject("errorMensaje", validarFecha);
        }
        mv.addObject("url", url);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.modificacion.recibo.mensaje.ok"));
        return mv;
    }

    @RequestMapping("/anular-recibo")
    public ModelAndView anularRecibo(HttpServletRequest request, @ModelAttribute(RECIBO_DTO) ReciboPreImpresoDto reciboDto) throws NegocioExcepcion {
        // Voids the receipts listed in the posted selection string for the selected talonario. It
        // passes the timestamp set when the edit page was opened.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        String listaRecibos = reciboDto.getRecibosAAnularSelected();
        String idTalonario = reciboDto.getIdTalonarioSelected();
        String timeStamp = reciboDto.getTimeStamp();
        String url = null;
        if (reciboDto.isVolverPantallaRendicion()) {
            url = "volver-revision-rendicion";
        } else {
            url = "volver-busqueda";
            TalonarioFiltro talonarioFiltro = userSesion.getTalonarioFiltro();
            talonarioFiltro.setIdTalonario(idTalonario);
        }
        try {
            reciboServicio.anularRecibos(listaRecibos, userSesion, idTalonario, timeStamp);
        } catch (ConcurrenciaExcepcion e) {
            ModelAndView mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("lista", true);
            mv.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"), ", para los recibos [" + e.getListaIdsInconcurrentes() + "]"));
            mv.addObject("url", url);
            return mv;
        }
        ModelAndView mv = new ModelAndView(ACTUALIZACION_OK_VIEW);
        mv.addObject("url", url);
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("recibo.anular.mensaje.ok"));
        return mv;
    }
    
    /**
     * Refreshes the creation form after a company is picked. The segment choice is cleared and the
     * combos are reloaded. Then, when a company is set, the segment list is replaced by that
     * company's segments for this user.
     */
    @RequestMapping("/talonario-alta-seleccionoEmpresa")
    public ModelAndView seleccionoEmpresa(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) TalonarioDto talonarioDto) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        talonarioDto.setIdSegmento("");
        ModelAndView mv = new ModelAndView(ALTA_VIEW);
        // This runs with idSegmento already cleared and sets comboSegmento itself. The block below
        // overrides both when a company is chosen.
        enviarListasCombosAlCargar(mv, userSesion, talonarioDto);
        if (!"".equalsIgnoreCase(talonarioDto.getIdEmpresa())) {
            List<ShvParamSegmento> listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(talonarioDto.getIdEmpresa(), userSesion);
            mv.addObject(SELECT_SEGMENTOS, listaSegmentos);

            // With exactly one segment, it is preselected and its combo hidden. With zero or
            // several segments, the combo is shown. For example, two segments give comboSegmento
            // true, and idSegmento stays "".
            if (listaSegmentos.size() == 1) {
                talonarioDto.setIdSegmento(listaSegmentos.get(0).getIdSegmento());
                talonarioDto.setComboSegmento(false);
            } else {
                talonarioDto.setComboSegmento(true);
            }
        }
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        return mv;
    }
    
    /**
     * Edit-form version of the company change. It clears segment, manager and observations, then
     * renders the view named by the dto's url when vistaTalonario accepts it, or otherwise the
     * edit view.
     */
    @RequestMapping("/talonario-modificacion-seleccionoEmpresa")
    public ModelAndView seleccionoEmpresaEnModificacion(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) TalonarioDto talonarioDto) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        talonarioDto.setIdSegmento("");
        talonarioDto.setSegmento("");
        talonarioDto.setIdUsuarioGestor("");
        talonarioDto.setObservaciones("");
        String url = vistaTalonario(talonarioDto.getUrl(), MODIFICACION_TALONARIO_VIEW);
        ModelAndView mv = new ModelAndView(url);
        enviarListasCombosAlCargar(mv, userSesion, talonarioDto);
        cargarSegmento(mv, talonarioDto, userSesion);
        cargarComboParaEstados(mv);
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        return mv;
    }

    @RequestMapping("/talonario-busqueda-seleccionoEmpresa")
    public ModelAndView seleccionoEmpresaEnBusqueda(HttpServletRequest request, @ModelAttribute(TALONARIO_FILTRO) TalonarioFiltro talonarioFiltro) throws Exception {
        // Search-form version of the company change. It clears segment, observations and both
        // range bounds before reloading the search combos, the segment list and the states.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        talonarioFiltro.setSegmento("");
        talonarioFiltro.setObservaciones("");
        talonarioFiltro.setRangoDesde("");
        talonarioFiltro.setRangoHasta("");
        ModelAndView mv = new ModelAndView(vistaTalonario(talonarioFiltro.getUrl(), BUSQUEDA_VIEW));
        cargarCombosParaBusqueda(mv, userSesion, talonarioFiltro);
        cargarSegmento(mv, talonarioFiltro, userSesion);
        cargarComboParaEstados(mv);
        mv.addObject(TALONARIO_FILTRO, talonarioFiltro);
        return mv;
    }

    /**
     * Maps a client-sent view name to a known talonario view by exact match. Anything else,
     * including null, yields the default. For example, "talonario/talonario-alta" is kept, and "x"
     * returns vistaPorDefecto.
     */
    private String vistaTalonario(String url, String vistaPorDefecto) {
        String[] vistas = {ALTA_VIEW, BUSQUEDA_VIEW, MODIFICACION_RECIBO_VIEW, MODIFICACION_TALONARIO_VIEW, AUTORIZACION_VIEW, REVISION_RENDICION_VIEW};
        for (String vista : vistas) {
            if (vista.equals(url)) {
                return vista;
            }
        }
        return vistaPorDefecto;
    }

    @RequestMapping("/comboGestor")
    public ModelAndView seleccionoSegmento(HttpServletRequest request, @ModelAttribute(OBJECT_COMMAND) TalonarioDto talonarioDto) throws Exception {
        // Reloads the edit form after a segment is chosen. The selected manager is cleared and the
        // manager list is rebuilt for the new segment.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        ModelAndView mv = new ModelAndView(MODIFICACION_TALONARIO_VIEW);
        talonarioDto.setIdUsuarioGestor("");
        enviarListasCombosAlCargar(mv, userSesion, talonarioDto);
        cargarSegmento(mv, talonarioDto, userSesion);
        mv.addObject(LISTA_GESTORES, talonarioServicio.comboGestores(talonarioDto));
        mv.addObject(OBJECT_COMMAND, talonarioDto);
        return mv;
    }

    /**
     * Metodo que carga combo de empresa en el formulario de alta y modificacion del talonario.
     *
     * @param mv
     * @throws ShivaExcepcion
     */
    private void enviarListasCombosAlCargar(ModelAndView mv, UsuarioSesion userSesion, TalonarioDto talonarioDto) throws ShivaExcepcion {
        // Builds the company and segment lists for the model and sets the dto flags that say
        // whether each combo is shown.
        try {

            //carga empresas
            List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
            List<ShvParamSegmento> listaSegmentos = new ArrayList<ShvParamSegmento>();

            // A user with exactly one company gets no company combo and that company's segments,
            // whatever idEmpresa the dto carries. With any other count, segments load only once
            // the dto has a company.
            if (listaEmpresas.size() == 1) {
                talonarioDto.setComboEmpresa(false);
                String idEmpresa = listaEmpresas.get(0).getIdEmpresa();

                listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(idEmpresa, userSesion);

            } else {
                if (!Validaciones.isNullOrEmpty(talonarioDto.getIdEmpresa())) {
                    listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(talonarioDto.getIdEmpresa(), userSesion);
                }
                talonarioDto.setComboEmpresa(true);
            }
            mv.addObject(SELECT_SEGMENTOS, listaSegmentos);
            // The segment combo is shown only with more than one option. For example, three
            // companies and no idEmpresa give an empty segment list, comboSegmento false and
            // comboEmpresa true.
            if (listaSegmentos.size() > 1) {
                talonarioDto.setComboSegmento(true);
            } else {
                talonarioDto.setComboSegmento(false);
            }
            mv.addObject(SELECT_EMPRESAS, listaEmpresas);

        } catch (NegocioExcepcion e) {
            // Business exceptions are rethrown as ShivaExcepcion, keeping the message and the
            // cause.
            throw new ShivaExcepcion(e.getMessage(), e);
        }
    }

    @RequestMapping(value = "/validacionFechaIngreso")
    @ResponseBody
    public boolean validacionFechaIngreso(HttpServletRequest request) throws Exception {
        // AJAX check of the fechaIngreso parameter. The boolean from Validaciones.validarFecha is
        // written directly as the response body.
        String fechaIngreso = request.getParameter("fechaIngreso");
        boolean validacion = Validaciones.validarFecha(fechaIngreso);
        return validacion;
    }

    /**
     * Consulta los recibos para el talonario seleccionado
     *
     * @param request
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/consultarRecibosTalonario")
    public void consultarRecibosTalonario(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Writes the receipts of one talonario as hand-built JSON for a client-side table. Each
        // row is an array. In normal mode a row has 12 cells: checkbox, actions, then ten data
        // fields. With tabla=autorizacion, habilitarRendicion and the first two cells are left
        // out, giving 10.
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

        ServletOutputStream outputStream = null;
        StringBuffer outputStringBuffer = new StringBuffer();
        boolean habilitarRendicion = true;
        @SuppressWarnings("unused")
        boolean habilitarRendicionEnviado = false;
        try {
            // reset clears any buffered output and headers before the no-cache headers and the
            // JSON content type are set.
            response.reset();
            response.setHeader("Pragma", "no-cache");
            response.setDateHeader("Expires", -1);
            response.setContentType("application/json");
            response.setCharacterEncoding("ISO-8859-1");
            boolean autorizacion = false;
            if(request.getParameter("tabla") != null && "autorizacion".equalsIgnoreCase(request.getParameter("tabla"))){
                autorizacion = true;
            }
            String idTalonario = request.getParameter("talonarioId");
            // In autorizacion mode estado stays "", which matches no state, so habilitarRendicion
            // ends false.
            String estado = "";
            //Para la tabla de autorizacion (diferencia cantidad columnas) el estado no es necesario
            if(!autorizacion){
                estado = request.getParameter("estado");    
            }            
            List<ReciboPreImpresoDto> lista =
                    (List<ReciboPreImpresoDto>) Utilidad.guionesNull(talonarioServicio.buscarRecibos(idTalonario));
            outputStream = response.getOutputStream();

            // Settlement is first allowed only for the talonario states TAL_ASIGNADO_GESTOR and
            // TAL_RENDICION_RECHAZADA, compared by enum name ignoring case.
            if (estado.equalsIgnoreCase(Estado.TAL_ASIGNADO_GESTOR.name())
                    || estado.equalsIgnoreCase(Estado.TAL_RENDICION_RECHAZADA.name())) {
                // Antes de habilitar deberiamos comprobar que ningun recibo
                // este en estado "Pendiente"
                // en otro caso se deberia informar al usuario que no se puede
                // rendir porque hay recibos sin
                // procesar.
                habilitarRendicion = true;
            } else {
                habilitarRendicion = false;
            }
            // Con algun recibo pendiente no se habilita la rendicion
            for (ReciboPreImpresoDto rec : lista) {
                // Receipts are compared by the state's description, not its enum name.
                if (rec.getEstado().equalsIgnoreCase(Estado.REC_PENDIENTE.descripcion())) {
                    habilitarRendicion = false;
                    break;
                }
            }
            outputStringBuffer.append("{");
            if(!autorizacion){
                outputStringBuffer.append("\"habilitarRendicion\":"); 
                // The flag is written as a quoted string, "true" or "false", rather than as a JSON
                // boolean.
                outputStringBuffer.append("\"" + habilitarRendicion + "\",");    
            }            
            outputStringBuffer.append("\"aaData\":[ ");

            for (ReciboPreImpresoDto reciboPreImpresoDto : lista) {
                outputStringBuffer.append("[");
                if(!autorizacion){                    
                // Checkbox cell: pending receipts get class anulable, voided or compensated ones
                // get an empty cell, and all others get noAnulable. The receipt id is the checkbox
                // value.
                if (reciboPreImpresoDto.getEstado().equalsIgnoreCase(Estado.REC_PENDIENTE.descripcion())) {
                    outputStringBuffer
                            .append("\"<input type='checkbox' class='opcion anulable' id='opcion' name='opcion' onclick='check()' value='"
                                    + reciboPreImpresoDto.getId() + "'/>\"" + ",");// Check
                } else if (reciboPreImpresoDto.getEstado().equalsIgnoreCase(Estado.REC_ANULADO.descripcion())
                        || reciboPreImpresoDto.getEstado().equalsIgnoreCase(Estado.REC_COMPENSACION.descripcion())) {
                    outputStringBuffer.append("\"\"" + ",");// Check
                } else {
                    outputStringBuffer
                            .append("\"<input type='checkbox' class='opcion noAnulable' id='opcion' onclick='check()' name='opcion' value='"
                                    + reciboPreImpresoDto.getId() + "'/>\"" + ",");// Check
                }

                // The edit button appears only when the user may modify pre-printed receipts, the
                // talonario is in one of the two settleable states, and the receipt is not voided.
                // It calls modificarRecibo with the receipt id.
                if (userSesion.getPuedeModificarReciboPreImpreso()
                        && (estado.equalsIgnoreCase(Estado.TAL_ASIGNADO_GESTOR.name())
                                || estado.equalsIgnoreCase(Estado.TAL_RENDICION_RECHAZADA.name()))
                        && !reciboPreImpresoDto.getEstado().equalsIgnoreCase(Estado.REC_ANULADO.descripcion())) {
                    outputStringBuffer
                            .append("\"<div class='visible-md visible-lg hidden-sm hidden-xs btn-group'> <button id='btnEditar' class='btn btn-xs btn-link' title='Editar' onclick='javascript:modificarRecibo("
                                    + reciboPreImpresoDto.getId()
                                    + ");'> <i class='icon-edit bigger-120'></i> </button> </div>\"" + ",");// Acciones
                } else {
                    outputStringBuffer.append("\"\"" + ",");// Acciones
                }
                }
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getNroRecibo()).append("\"").append(",");// N°recibo
                // An empty valores list becomes "-". Otherwise the preformatted getListaValores
                // text is written.
                if (reciboPreImpresoDto.getValores().isEmpty() == false) {
                    outputStringBuffer.append("\"" + reciboPreImpresoDto.getListaValores())
                            .append("\"").append(",");// Consumo
                } else {
                    outputStringBuffer.append("\"-\"").append(",");
                }
                // An empty paragraph, the markup literal here, counts as having no compensations
                // and is written as "-".
                if (!reciboPreImpresoDto.getListaCompensaciones().equalsIgnoreCase("<p style='line-height:12pt; font-size: 11px;' ></p>")) {
                    outputStringBuffer.append("\"<div style='text-align: left;'>")
                            .append(reciboPreImpresoDto.getListaCompensaciones()).append("</div>").append("\"").append(",");// Compensacion
                } else {
                    outputStringBuffer.append("\"-\"").append(",");
                }
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getImporte()).append("\"").append(",");// Importe
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getEstado()).append("\"").append(",");// Estado
                // The voiding-user cell is HTML with a photo, the name, and sip and mailto links.
                // A null, empty or "-" user gives "-".
                if (!Validaciones.isNullEmptyOrDash(reciboPreImpresoDto.getUsuarioAnulacion())) {
                    outputStringBuffer
                            .append("\"<div class='contenedor-columna' style='text-align: left;'>")
                            .append("<div style='width: 200px;'> <img alt='Usuario' class='bloqueUsuario' src='"
                                    + reciboPreImpresoDto.urlFotoUsuario(reciboPreImpresoDto.getUsuarioAnulacion())
                                    + "'")
                            .append("style='cursor: hand; border: none; width: 36px; height: 39px; margin-right: 5px; margin-top: 3px; margin-left: 5px; float: left; margin-bottom: 3px;'")
                            .append(" onerror='javascript:bloqueUsuario()'>"
                                    + reciboPreImpresoDto.getNombreUsuarioAnulacion() + " <br><a href='sip:"
                                    + reciboPreImpresoDto.getMailUsuarioAnulacion()
                                    + "'  title='Chat'><i class='icon-comment' style=' margin-top: 3px'></i></a>"
                                    + "<a href='mailto:" + reciboPreImpresoDto.getMailUsuarioAnulacion()
                                    + "'  title='Email'><i class='icon-envelope' style=' margin-left: 3px; margin-top: 2px'></i></a>")
                            .append("</div>")
                            .append("</div>")
                            .append("<div class='contenedor-columna'style='text-align: left;'></div>")
                            .append("\"").append(",");// UsuarioAnulacion
                } else {
                    outputStringBuffer.append("\"-\"").append(",");
                }
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getFechaAnulacion()).append("\"")
                        .append(",");// FechaAnulacion
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getFechaIngreso()).append("\"").append(",");// FechaIngreso
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getSegmento()).append("\"").append(",");// Segmento
                outputStringBuffer.append("\"").append(reciboPreImpresoDto.getEmpresa()).append("\"");// Empresa
                outputStringBuffer.append("],");
            }
            // Drops the last character: the comma after the last row or, with no rows, the space
            // after "[ ". For example, zero receipts yield "...\"aaData\":[", and "]}" then closes
            // an empty array.
            String buffer2 = outputStringBuffer.toString();
            outputStringBuffer = new StringBuffer(buffer2.substring(0, buffer2.length() - 1));
            outputStringBuffer.append("]}");
            outputStream.print(outputStringBuffer.toString());

        } catch (Throwable ex) {
            // Any failure is logged and answered with one row holding a single "error: ..." cell.
            // Backslashes and quotes are escaped and characters 0x00 to 0x1F become spaces, so the
            // JSON stays parseable. A null message prints as "null".
            Traza.error(this.getClass(), ex.getMessage(), ex);
            outputStringBuffer = new StringBuffer();
            outputStringBuffer.append("{\"aaData\":[ ");
            outputStringBuffer.append("[ \"error: ");
            outputStringBuffer.append(String.valueOf(ex.getMessage()).replace("\\", "\\\\").replace("\"", "\\\"").replaceAll("[\\x00-\\x1f]", " "));
            outputStringBuffer.append("\"]");
            outputStringBuffer.append("]}");
            // The stream is fetched here only when the failure happened before it was obtained.
            if (outputStream == null) {
                outputStream = response.getOutputStream();
            }
            outputStream.print(outputStringBuffer.toString());
        }
    }
}
