/*
 * Serves the web screens for "boletas sin valor": a create form whose dependent combos (empresa,
 * segmento, origen, acuerdo, banco, cuenta) are re-rendered one selection at a time, a JSON create
 * endpoint, a search page, a single-record modification, and batch print, mail and annul actions
 * on comma-separated ids. Every handler reads the logged-in UsuarioSesion from the HTTP session
 * attribute "loginUser". That object also carries the last search filter and the
 * volviendoABusqueda flag. The modification, print, mail and annul handlers set that flag so the
 * next boletas-busqueda request reruns the saved filter. Printing stores one PDF and its boleta
 * numbers in the session through logicaArchivosImprimibles, and abrir-pdf-boleta later streams
 * them back, so a print must happen before the PDF is opened.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.dto.ComboAcuerdoBancoCuentaGralDto;
import ar.com.zalvafen.shiva.negocio.dto.TipoValorDto;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ValorJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaSinValorValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CurrencyEditor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CustomBindingErrorProcessor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.IntegerEditor;
import ar.com.zalvafen.shiva.presentacion.facade.IClienteFacade;
import ar.com.zalvafen.shiva.presentacion.facade.ICombosFacade;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class BoletaController extends Controlador {
        
    /**
     * ALTA_VIEW is the create page, and every selecciono* handler re-renders it with the combos
     * recomputed.
     */
    private static final String ALTA_VIEW = "boleta/boletas-alta";
    private static final String BUSQUEDA_VIEW = "boleta/boletas-busqueda";
    private static final String MODIFICACION_VIEW = "boleta/boletas-modificacion";
    private static final String BOLETA_AUTORIZACION_OK_VIEW = "boleta/boletas-actualizacion-exitosa";
    private static final String OBJECT_COMMAND = "boletaSinValorDto";
    /**
     * Model key of the search filter, used both for binding in the search and batch handlers and
     * for re-exposing the filter to the view.
     */
    private static final String BOLETA_FILTRO = "boletaSinValorFiltro";
    /**
     * Model key of the result collection shown on the search page.
     */
    private static final String LISTA_BOLETAS_DTO = "listaBoletasDto";

    /**
     * Service behind every create, list, modify, print, mail and annul operation in this
     * controller.
     */
    @Autowired
    private IBoletaSinValorServicio boletaSinValorServicio;
    
    @Autowired
    private BoletaSinValorValidacionWeb boletaSinValorValidacionWeb;
    
    @Autowired
    private	IClienteSiebelServicio clienteSiebelServicio;
    
    /**
     * Client lookups, used to fill holding data on modification and to answer
     * consultarClienteSiebel.
     */
    @Autowired
    private IClienteFacade clienteFacade;
    /**
     * Supplies the tipo valor, tipo gestion and copropietario lists that are serialized to JSON
     * for the views.
     */
    @Autowired
    private ICombosFacade combosFacade;


    
    /**
     * Runs for each WebDataBinder this controller creates, so the editors and validator apply to
     * every bound form object or filter.
     */
    @InitBinder
    protected void initBinder(WebDataBinder binder) throws Exception {
        binder.setBindingErrorProcessor(new CustomBindingErrorProcessor());
        // the second parameter is allowEmpty
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // With allowEmpty true, a blank date field binds as null instead of producing a parse
        // error. Non-blank text must match dd-MM-yyyy.
        CustomDateEditor editor = new CustomDateEditor(dateFormat, true);
        binder.registerCustomEditor(Date.class, editor);
        // Amounts and integers go through the custom editors, so their parsing and error reporting
        // follow those classes rather than Spring's defaults.
        binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());
        binder.registerCustomEditor(Integer.class, new IntegerEditor());
        // defino el validate segun el DTO con el que estoy trabajando
        if (binder.getTarget() instanceof BoletaSinValorDto
                || binder.getTarget() instanceof BoletaSinValorFiltro) {
            // Only the boleta DTO and the filter get this validator. Any other bound target keeps
            // whatever validator the binder already has.
            binder.setValidator(boletaSinValorValidacionWeb);
        }
    }
    
    /**
     * Builds the empty create form for the current user, with the initial combo data serialized to
     * JSON.
     */
    @RequestMapping("/boletas-alta")
    public ModelAndView boletasAlta(HttpServletRequest request, 
    								BoletaSinValorDto boletaSinValorDto) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        
        // Marks the DTO as a create. The operation value travels to the view together with the
        // DTO.
        boletaSinValorDto.setOperation(Constantes.CREATE);
        // The analyst fields default to the logged-in user, whose id and full name come from the
        // session object.
        boletaSinValorDto.setIdAnalista(userSesion.getUsuario());
        boletaSinValorDto.setNombreAnalista(userSesion.getNombreCompleto());
        
        ModelAndView mv = new ModelAndView(ALTA_VIEW);
        
        // Codehaus Jackson mapper. The lists are embedded in the page as JSON strings rather than
        // as model objects.
        ObjectMapper mapper = new ObjectMapper();
        
        //combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
        
        //combo empresa
        enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
        
        //valores iniciales de combos 
        List<TipoValorDto> tiposValor = combosFacade.buscarTiposValor("TA", "BSV");
        // The set removes duplicate ids. For example, tipo valor entries with ids 5, 5 and 7
        // become {5, 7} before they are mapped to enums.
        Set<Integer> listaIdTipoValor = new HashSet<Integer>();
        
        for(TipoValorDto dto : tiposValor) {
        	listaIdTipoValor.add(dto.getIdTipoValor());
        }
        
        mv.addObject("tipoValores",  mapper.writeValueAsString(tiposValor));
        // The origin combo starts empty. The selecciono* handlers fill "origenes" once an empresa
        // and segmento are chosen.
        mv.addObject("origenes", null);
    	// Each distinct id is widened to Long to look up its TipoValorEnum. The list order follows
    	// HashSet iteration, which is not fixed.
    	List<TipoValorEnum> listaTipoValores = new ArrayList();
		for(Integer id : listaIdTipoValor) {
			listaTipoValores.add(TipoValorEnum.getEnumByIdTipoValor(Long.valueOf(id)));
		}

		// Tipo gestion options for the client origin code, restricted to the enum values just
		// built and to SiNoEnum.SI.
		ComboAcuerdoBancoCuentaGralDto paramTipoGestion = combosFacade.listarShvParamTipoGestion("TA", OrigenEnum.CLIENTE.codigo(), listaTipoValores, SiNoEnum.SI);
        
		// Exposed so the view can change what it shows depending on whether the user is an
		// analyst.
		mv.addObject("esAnalista", userSesion.esAnalista());
        mv.addObject("paramTipoGestion", mapper.writeValueAsString(paramTipoGestion));
        
        //FIN valores iniciales de combos
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        //para ocultar los tipo valor de los combos que no son un boleta sin valor
        mv.addObject("TipoValorEnum", mapper.writeValueAsString(TipoValorEnum.convertirAMap()));
        
        // Text for the "select" placeholder option, read from the messages bundle.
        mv.addObject("leyendaComboSeleccionar", Propiedades.MENSAJES_PROPIEDADES.getString("combo.seleccionar"));
        
        return mv;
    }
    
    /**
     * Creates a boleta from a JSON body and answers with a ValorJsonResponse. On success, it
     * optionally mails or prints the new boleta in the same request.
     */
    @RequestMapping("/procesar-alta-boleta")
    @ControlProcesoTransacciones
    public @ResponseBody ValorJsonResponse procesarAltaBoleta(HttpServletRequest request, 
    															@RequestBody BoletaSinValorDto boletaSinValorDto) throws Exception {
    	// The response starts empty and collects errors or success data below.
    	ValorJsonResponse response = new ValorJsonResponse();
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	
        // The operation is forced to CREATE here as well, whatever the client sent.
        boletaSinValorDto.setOperation(Constantes.CREATE);
        // The binding result is built by hand because the @RequestBody parameter is not @Valid.
        // The name "test" only labels the error object.
        BeanPropertyBindingResult errors = new BeanPropertyBindingResult(boletaSinValorDto, "test");
        boletaSinValorValidacionWeb.validarBoletaSinValorDto(boletaSinValorDto, errors);
        // Any validation error stops processing before anything is saved.
        if (errors.hasErrors()) {
        	// Cada error va con su campo y el texto de su codigo, asi la pantalla del alta muestra que corregir
        	for (FieldError error : errors.getFieldErrors()) {
        		// Each field error becomes "field: message", with the message looked up in the
        		// bundle by the error code. A field f with code c therefore yields "f: " followed
        		// by the text for c.
        		response.getListaErrores().add(error.getField() + ": " + Propiedades.MENSAJES_PROPIEDADES.getString(error.getCode()));
        	}
        	response.setSuccess(false);
        	return response;
        }
        // Records the session user as the modifying user before the service creates the record.
        boletaSinValorDto.setUsuarioModificacion(userSesion.getUsuario());
        
        // crear returns the boleta number, but enviarMail and imprimirBoletas take database ids,
        // so the new record is reread by number to get its id.
        Long numeroBoleta = boletaSinValorServicio.crear(boletaSinValorDto);
        BoletaSinValorDto boletaSinValor = boletaSinValorServicio.buscarPorNumeroBoleta(numeroBoleta); 
        // A one-element id array, in the same shape the batch print and mail handlers build by
        // splitting a comma list.
        String [] listaIdBoletas = {boletaSinValor.getId().toString()};
        
        // Si se selecciono enviar mail al momento del alta
        if (boletaSinValorDto.getCheckEnviarMailBoleta()) {
        	// Mailing takes precedence: if both mail and print were checked, only the mail branch
        	// runs and imprimible is set to false.
        	List<String> mensajesMostrarEnvioMail = boletaSinValorServicio.enviarMail(listaIdBoletas, userSesion);
        	// Messages are joined with '-'. valoresActualizacionAc splits them back on the same
        	// character, so ["a","b"] travels as "a-b".
        	response.setMensajesMostrarEnvioMail(StringUtils.join(mensajesMostrarEnvioMail,'-'));
			response.setImprimible(false);
        } else if(boletaSinValorDto.getCheckImprimirBoleta()) { //Si se selecciono imprimir al momento del alta
        	// Prints the single new boleta. The returned DTO holds the generated files.
        	ActualizacionExitosaDto actualizacionDto = boletaSinValorServicio.imprimirBoletas(listaIdBoletas, userSesion);
        	List<String> numerosBoletasAlta = new ArrayList<String>();
			numerosBoletasAlta.add(String.valueOf(numeroBoleta));
			// Sets the boleta number, not the id, so logicaArchivosImprimibles stores it as the
			// session "idBoleta" that names the PDF download.
			actualizacionDto.setNumerosBoletasAlta(numerosBoletasAlta);
        	// A null ModelAndView means nothing is added to a model. Only the returned flag is
        	// used, for the JSON response.
        	boolean imprimible = logicaArchivosImprimibles(request, actualizacionDto, null);
        	
        	response.setImprimible(imprimible);
        }
        // The success text is a bundle template with the new boleta number substituted in.
        response.setMensajeAlta(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.crear.ok"), String.valueOf(numeroBoleta)));
		response.setSuccess(true);
		
		// url and action are returned to the caller. "boleta-actualizacion-ac" is the mapping
		// below, which reads mensajeAlta, mensajesMostrarEnvioMail, imprimible and url as request
		// parameters.
		response.setUrl("boletas-alta");
		response.setAction("boleta-actualizacion-ac");
        
        return response;
    }
    
    /**
     * POST-only page that rebuilds the success screen from the fields the create response
     * produced.
     */
    @RequestMapping(value = "/boleta-actualizacion-ac", method = RequestMethod.POST)
	public ModelAndView valoresActualizacionAc(HttpServletRequest request) throws Exception {
		ModelAndView mv = new ModelAndView(BOLETA_AUTORIZACION_OK_VIEW);
		
		String mensajeAlta = request.getParameter("mensajeAlta");
		String mensajesMostrarEnvioMail = request.getParameter("mensajesMostrarEnvioMail");
		String imprimible = request.getParameter("imprimible");
		
		// Values that are null, empty or a dash are skipped. Otherwise the '-' split reverses the
		// join in procesarAltaBoleta, so "m1-m2" becomes ["m1","m2"].
		if(!Validaciones.isNullEmptyOrDash(mensajesMostrarEnvioMail)){
			mv.addObject("mensajesMostrarEnvioMail", mensajesMostrarEnvioMail.split("-"));
		}
		
		if(!Validaciones.isNullEmptyOrDash(mensajeAlta)){
			// mensajeAlta is split on '-' as well, so each dash in the text starts a new array
			// element.
			mv.addObject("mensajeAlta", mensajeAlta.split("-"));
		}
		
		if(!Validaciones.isNullEmptyOrDash(imprimible)){
			// Boolean.parseBoolean yields true only for "true", ignoring case. Any other non-dash
			// text becomes false.
			mv.addObject("imprimible", Boolean.parseBoolean(imprimible));
		}
		
		// The url parameter is passed to the view as given, including null.
		mv.addObject("url", request.getParameter("url"));
		
		return mv;
	}
        
	/**
	 * Renders the search page. It either reruns the filter saved in the session or takes the
	 * filter from the request.
	 */
	@RequestMapping("/boletas-busqueda")
    public ModelAndView boletasBusqueda(HttpServletRequest request, 
    									BoletaSinValorFiltro boletaSinValorFiltro, 
    									BindingResult result) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	
    	// The filter keeps the user so the combo loading and listing can restrict by it.
    	boletaSinValorFiltro.setUsuarioLogeado(userSesion);
    	
        ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);
                
        //Consulto los datos para el filtro del combo empresa
    	boletaSinValorServicio.cargarCombosParaBusquedaBoletaSinValor(mv, userSesion, boletaSinValorFiltro);
    	
    	// Set by the modification, print, mail and annul handlers. When true, the page shows the
    	// saved filter and its results, then clears the flag so the next plain visit starts fresh.
    	if (userSesion.getVolviendoABusqueda()) {
    		mv.addObject(LISTA_BOLETAS_DTO, boletaSinValorServicio.listar(userSesion.getBoletaSinValorFiltro()));
    		mv.addObject(BOLETA_FILTRO, userSesion.getBoletaSinValorFiltro());
    		userSesion.setVolviendoABusqueda(false);
    	} else {
    		// A list is produced automatically only when a segmento is chosen and no amount or
    		// date bounds were given. Otherwise the page shows the filter without results.
    		if (!Validaciones.isNullOrEmpty(boletaSinValorFiltro.getSegmento()) && 
    			Validaciones.isNullOrEmpty(boletaSinValorFiltro.getImporteDesde()) && 
    			Validaciones.isNullOrEmpty(boletaSinValorFiltro.getImporteHasta()) && 
    			Validaciones.isNullOrEmpty(boletaSinValorFiltro.getFechaDesde()) && 
    			Validaciones.isNullOrEmpty(boletaSinValorFiltro.getFechaHasta())) {
    			mv.addObject(LISTA_BOLETAS_DTO, boletaSinValorServicio.listar(boletaSinValorFiltro));
        	}
	        
	    	//Si los campos de las fechas estan vacios cargo las fechas por defecto de 14 días en atras.
	    	if (Validaciones.isNullOrEmpty(boletaSinValorFiltro.getFechaDesde()) &&
	    		Validaciones.isNullOrEmpty(boletaSinValorFiltro.getFechaHasta())) {
	    		// The default window is 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms, or 14 days.
	    		// It is applied after the listing check, so that check still saw empty dates.
	    		boletaSinValorFiltro.crearRangoFechas(1209600000L);
	    	}
			mv.addObject(BOLETA_FILTRO, boletaSinValorFiltro);
			// Saving the filter lets a later return from modification or a batch action rerun this
			// same search.
			userSesion.setBoletaSinValorFiltro(boletaSinValorFiltro);
    	}
				
        return mv;
    }
    
    @RequestMapping("/buscar-boletas")
    @ControlProcesoTransacciones
    public ModelAndView buscarBoletas(	HttpServletRequest request, 
    									@ModelAttribute(BOLETA_FILTRO) @Valid BoletaSinValorFiltro boletaSinValorFiltro, 
    									BindingResult result) throws Exception {
    	
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	
    	if (result.hasErrors()) {
    		// On errors the page is rebuilt by boletasBusqueda. If the session flag is still true,
    		// that method shows the saved filter instead of the submitted one.
    		return boletasBusqueda(request, boletaSinValorFiltro, result);
    	}
    	ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);
    	boletaSinValorFiltro.setUsuarioLogeado(userSesion);
    	// The search action uses listarBoletasSinValor with the user, while boletasBusqueda uses
    	// listar.
    	mv.addObject(LISTA_BOLETAS_DTO, boletaSinValorServicio.listarBoletasSinValor(boletaSinValorFiltro, userSesion));
    	
    	//CARGA COMBOS
    	boletaSinValorServicio.cargarCombosParaBusquedaBoletaSinValor(mv, userSesion, boletaSinValorFiltro);
    	
    	mv.addObject(BOLETA_FILTRO, boletaSinValorFiltro);
    	// The submitted filter becomes the session's saved search.
    	userSesion.setBoletaSinValorFiltro(boletaSinValorFiltro);
    		
        return mv;
    }
    
    /**
     * Loads one boleta by the id in the filter and shows the modification form. It is also reused
     * to redisplay the form after a failed validation.
     */
    @RequestMapping("/boletas-modificacion")
    public ModelAndView boletasModificacion(HttpServletRequest request, 
    										@ModelAttribute(BOLETA_FILTRO) BoletaSinValorFiltro boletaSinValorFiltro, 
    										BoletaSinValorDto boletaSinValorDto, 
    										BindingResult result) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	String idBoleta = boletaSinValorFiltro.getIdBoleta();
    	
    	// A fresh filter holding only the id, so no other criteria from the request narrow the
    	// lookup.
    	BoletaSinValorFiltro filtro = new BoletaSinValorFiltro(idBoleta);
    	
    	// When called with binding errors, the submitted DTO is kept so the user's input and
    	// errors are shown. Otherwise the stored record replaces it.
    	if (!result.hasErrors()) {
    		Collection<DTO> listaBoletaSinValor = boletaSinValorServicio.listar(filtro);
    		// Takes the first match. An id that matches nothing makes next() throw
    		// NoSuchElementException.
    		boletaSinValorDto = (BoletaSinValorDto) listaBoletaSinValor.iterator().next();
    		
    		boletaSinValorDto.setOperation(Constantes.UPDATE);
    		// Copies the read timestamp into the field the form posts back, so the modification
    		// carries the version that was displayed.
    		boletaSinValorDto.setTimeStamp(boletaSinValorDto.getTimeStampDTO());
    	}

	    // Holding number and name are overwritten only when the client exists and both holding
	    // values are non-empty. Otherwise the DTO keeps its own values.
	    ClienteDto clienteDto = clienteFacade.consultarCliente(boletaSinValorDto.getCodCliente());
		if (!Validaciones.isObjectNull(clienteDto) && 
			!Validaciones.isNullOrEmpty(clienteDto.getCodigoHolding()) &&
			!Validaciones.isNullOrEmpty(clienteDto.getDescripcionHolding())) {
			boletaSinValorDto.setNumeroHolding(clienteDto.getCodigoHolding());
			boletaSinValorDto.setNombreHolding(clienteDto.getDescripcionHolding());
		}
    	
    	ModelAndView mv = new ModelAndView(MODIFICACION_VIEW);
    	
    	mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
    	
    	Collection<String> usuariosExcluidos = new ArrayList<String>();
    	// The boleta's analyst is excluded from the copropietario options.
    	usuariosExcluidos.add(boletaSinValorDto.getIdAnalista());
    	
    	mv.addObject("copropietarios",combosServicio.listarCopropietarioPorEmpresaYSegmento(
                boletaSinValorDto.getIdEmpresa(), boletaSinValorDto.getIdSegmento(), usuariosExcluidos));
    	
    	// The motivo options come from listarMotivosSinChequesRechazados.
    	mv.addObject("motivos",listarMotivosSinChequesRechazados());
    	  	
    	// Flags that leaving this page should restore the saved search.
    	userSesion.setVolviendoABusqueda(true);
    	
        return mv;
    }
    
    
    @RequestMapping("/procesar-modificacion-boleta")
    @ControlProcesoTransacciones
    public ModelAndView procesarModificacionBoleta(	HttpServletRequest request, 
    												@ModelAttribute(OBJECT_COMMAND) @Valid BoletaSinValorDto boletaSinValorDto, 
    												BindingResult result) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	if (result.hasErrors()) {
    		// Rebuilds the form with a filter made from the DTO's id. Because result has errors,
    		// boletasModificacion keeps the submitted DTO instead of reloading it.
    		return boletasModificacion(request, new BoletaSinValorFiltro(boletaSinValorDto.getId().toString()), boletaSinValorDto, result);
    	}
    	boletaSinValorDto.setUsuarioModificacion(userSesion.getUsuario());
		// Clears errorNingunaModificacion before each attempt, so a value posted back with the
		// form does not carry over.
		boletaSinValorDto.setErrorNingunaModificacion(false);

		try {
			// The flag is set on success and in the concurrency branch alike, so either page leads
			// back to the saved search.
			boletaSinValorServicio.modificar(boletaSinValorDto);	
    		userSesion.setVolviendoABusqueda(true);
    	} catch(ConcurrenciaExcepcion e) {
        	userSesion.setVolviendoABusqueda(true);
            // ConcurrenciaExcepcion is answered with its own page, whose url returns to the
            // search.
            ModelAndView mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("url", "boletas-busqueda");
    	return mv;
    	}

        ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
        // Generic success message with a link back to the search.
        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
        mv.addObject("url", "boletas-busqueda");
        
        return mv;
    }
    
    /**
     * Prints the boletas whose ids arrive comma-separated in the filter, then shows the success
     * page. Whether a PDF is offered depends on logicaArchivosImprimibles.
     */
    @RequestMapping("/imprimir-boleta")
    public ModelAndView procesarModificacionBoletaImpresa(HttpServletRequest request, 
    														@ModelAttribute(BOLETA_FILTRO) BoletaSinValorFiltro boletaSinValorFiltro) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	ActualizacionExitosaDto actualizacionDto = null;
        String boletasAImprimirSelected = boletaSinValorFiltro.getBoletasAImprimirSelected();
        if (!Validaciones.isNullOrEmpty(boletasAImprimirSelected)) {
            // For example, "12,15" becomes ["12","15"]. The ids are passed to the service as
            // strings.
            String [] listaBoletas = boletasAImprimirSelected.split(",");
            ModelAndView mv = new ModelAndView(BOLETA_AUTORIZACION_OK_VIEW);
        
            try {
            	actualizacionDto = boletaSinValorServicio.imprimirBoletas(listaBoletas, userSesion);
            	// Puts imprimible into mv and, when exactly one file was produced, stores it in
            	// the session for abrir-pdf-boleta.
            	logicaArchivosImprimibles(request, actualizacionDto, mv);
            	
    			userSesion.setVolviendoABusqueda(true);
        	} catch(ConcurrenciaExcepcion e) {
            	userSesion.setVolviendoABusqueda(true);
                ModelAndView mv2 = new ModelAndView("template/error-concurrencia");
                mv2.addObject("lista", true);
                // The concurrency message is a bundle template completed with ", para las boletas
                // [" plus the ids the exception reports and "]".
                mv2.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"), 
            	", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));
                mv2.addObject("url", "boletas-busqueda");
            	return mv2;
        	}
            mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
            mv.addObject("url", "boletas-busqueda");
            
            return mv;
        } else {
        	// With nothing selected, the search page is redisplayed. boletasBusqueda does not read
        	// the null BindingResult.
        	return boletasBusqueda(request, boletaSinValorFiltro, null);
        }
    }
    
    /**
     * Mails the comma-separated selection and shows the service's messages on the success page.
     */
    @RequestMapping("/enviar-mail-boleta")
    public ModelAndView procesarModificacionBoletaMail(HttpServletRequest request, 
    													@ModelAttribute(BOLETA_FILTRO) BoletaSinValorFiltro boletaSinValorFiltro) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        // Starts empty and is replaced by the service result when a selection exists.
        List<String> mensajesMostrarEnvioMail = new ArrayList<String>();
        String boletasAEnviarMailSelected = boletaSinValorFiltro
         													.getBoletasAEnviarMailSelected();
        if (!Validaciones.isNullOrEmpty(boletasAEnviarMailSelected)) {
	        String [] listaIdBoletas = boletasAEnviarMailSelected.split(",");
	        try {
	        	// The flag is set only after the service returns. The catch sets it again before
	        	// showing the error page.
	        	mensajesMostrarEnvioMail = boletaSinValorServicio.enviarMail(listaIdBoletas, userSesion);
    			userSesion.setVolviendoABusqueda(true);

        	} catch(ConcurrenciaExcepcion e) {
	        	userSesion.setVolviendoABusqueda(true);
	            ModelAndView mv = new ModelAndView("template/error-concurrencia");
	            mv.addObject("lista", true);
	            mv.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"), 
	            ", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));
	            mv.addObject("url", "boletas-busqueda");
	        	return mv;
        	}
	        ModelAndView mv = new ModelAndView(BOLETA_AUTORIZACION_OK_VIEW);
	        // Here the messages reach the view as a list, unlike the '-' joined string of the
	        // create path.
	        mv.addObject("mensajesMostrarEnvioMail", mensajesMostrarEnvioMail);
	        mv.addObject("url", "boletas-busqueda");
	        
	        return mv;
        } else {
        	return boletasBusqueda(request, boletaSinValorFiltro, null);
        }
    }
    
    /**
     * Annuls the selected boletas. The service receives the raw comma-separated string, not a
     * split array.
     */
    @RequestMapping("/boletas-anular")
    public ModelAndView anularBoletas(HttpServletRequest request, 
    								@ModelAttribute(BOLETA_FILTRO) BoletaSinValorFiltro boletaSinValorFiltro) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        String boletasAAnularSelected = boletaSinValorFiltro.getBoletasAAnularSelected();
        
        if (!Validaciones.isNullOrEmpty(boletasAAnularSelected)) {
	        try {
    			boletaSinValorServicio.anularBoletas(boletasAAnularSelected, userSesion);
    			userSesion.setVolviendoABusqueda(true);

        	} catch(ConcurrenciaExcepcion e) {
	        	userSesion.setVolviendoABusqueda(true);
	            ModelAndView mv = new ModelAndView("template/error-concurrencia");
	            mv.addObject("lista", true);
	            mv.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"), 
	            ", para las boletas [" + e.getListaIdsInconcurrentes() + "]"));
	            mv.addObject("url", "boletas-busqueda");
	        	return mv;
        	}
			ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
	        mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
	        mv.addObject("url", "boletas-busqueda");
	        
	        return mv;
        } else {
        	// An empty selection falls back to the search page, as in the print and mail handlers.
        	return boletasBusqueda(request, boletaSinValorFiltro, null);
        }
    }
    
	/**
	 * Answers a client-code lookup with plain text. Validation and service failures come back as
	 * bundle messages, not as HTTP error statuses.
	 */
	@RequestMapping("/consultarClienteSiebel")
	public @ResponseBody String consultarClienteSiebel(HttpServletRequest request) {
		String respuesta = "";

		try {
			String codCliente = request.getParameter("codCliente");

			// A non-numeric code is rejected before any remote call is made.
			if (!Validaciones.isNumeric(codCliente)) {
				return Propiedades.MENSAJES_PROPIEDADES.getString("error.numerico");
			}
			
			// On success the body is whatever text consultarClienteString produces.
			respuesta = clienteFacade.consultarClienteString(codCliente);
				
			return respuesta;
				
		} catch(Throwable ex) {

			// Catching Throwable turns any failure into a message after logging it.
			Traza.error(getClass(), ex.getMessage(), ex);

			// Only the direct cause is examined. A RemoteAccessException there selects the
			// service-unavailable message, and every other failure gets the general error text.
			if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
				return Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.caida");
			}
			return Propiedades.MENSAJES_PROPIEDADES.getString("boleta.alta.mensaje.siebel.ws.error");
		}
	}
    
    
    /**
     * Handles a change of empresa on the create form by clearing every dependent choice and
     * recomputing the combos. When a level has exactly one option, it is chosen automatically and
     * the next level is loaded.
     */
    @RequestMapping("/seleccionoEmpresa")
    public ModelAndView seleccionoEmpresa(HttpServletRequest request, 
							@ModelAttribute(OBJECT_COMMAND) BoletaSinValorDto boletaSinValorDto) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// Segmento, acuerdo, banco, cuenta and origen all depend on the empresa, so they are reset
		// before the lists are rebuilt.
		boletaSinValorDto.setIdSegmento("");
    	boletaSinValorDto.setIdAcuerdo("");
    	boletaSinValorDto.setIdBancoDeposito("");
    	boletaSinValorDto.setIdNroCuenta("");
    	boletaSinValorDto.setIdOrigen("");
    	
    	ModelAndView mv = new ModelAndView(ALTA_VIEW);
    	
    	enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
    	
    	// Only an empty idEmpresa skips the lookup. A null value makes equalsIgnoreCase return
    	// false, so null enters the branch.
    	if (!("").equalsIgnoreCase(boletaSinValorDto.getIdEmpresa())) {
        	//combo segmento
        	List<ShvParamSegmento> listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(boletaSinValorDto.getIdEmpresa(), userSesion);
        	mv.addObject("segmentos", listaSegmentos);
        	// One segmento is auto-selected and comboSegmento is false. Zero or several set
        	// comboSegmento true.
        	if (listaSegmentos.size() == 1) {
        		boletaSinValorDto.setIdSegmento(listaSegmentos.get(0).getIdSegmento());
        		
        		//combo origen
            	List<ShvParamOrigen> listaOrigenes = combosServicio.
						listarOrigenPorEmpresaSegmentoValor(boletaSinValorDto.getIdEmpresa(),
							listaSegmentos.get(0).getIdSegmento(), String.valueOf(TipoValorEnum.BOLETA_SIN_VALOR.getIdTipoValor()));
            	mv.addObject("origenes", listaOrigenes);
            	// One origin is auto-selected and acuerdo, banco and cuenta are loaded for it.
            	// Zero or several set comboOrigen true.
            	if (listaOrigenes.size() == 1) {
					boletaSinValorDto.setIdOrigen(String.valueOf(listaOrigenes.get(0).getIdOrigen()));
                    cargarAcuerdo(mv, boletaSinValorDto);
                    cargarBanco(mv, boletaSinValorDto);
                    cargarCuenta(mv, boletaSinValorDto);
					boletaSinValorDto.setComboOrigen(false);
                } else {
					boletaSinValorDto.setComboOrigen(true);
                }
				boletaSinValorDto.setComboSegmento(false);
        	} else {
            	boletaSinValorDto.setComboSegmento(true);
        	}
    	}
    	// combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
        
        // combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
        
        // Re-added last so the model holds the DTO with the auto-selected ids.
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        return mv;
    }
    
    /**
     * Same cascade as seleccionoEmpresa, starting one level lower. The segmento is kept and only
     * acuerdo, banco, cuenta and origen are reset.
     */
    @RequestMapping("/seleccionoSegmento")
    public ModelAndView seleccionoSegmento(	HttpServletRequest request, 
    										@ModelAttribute(OBJECT_COMMAND) BoletaSinValorDto boletaSinValorDto) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	boletaSinValorDto.setIdAcuerdo("");
    	boletaSinValorDto.setIdBancoDeposito("");
    	boletaSinValorDto.setIdNroCuenta("");
    	boletaSinValorDto.setIdOrigen("");
    	
    	ModelAndView mv = new ModelAndView(ALTA_VIEW);
		
    	enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
    	
    	if (!("").equalsIgnoreCase(boletaSinValorDto.getIdSegmento())) {
        	List<ShvParamOrigen> listaOrigenes = combosServicio.
											listarOrigenPorEmpresaSegmentoValor(boletaSinValorDto.getIdEmpresa(),
						boletaSinValorDto.getIdSegmento(), String.valueOf(TipoValorEnum.BOLETA_SIN_VALOR.getIdTipoValor()));
			mv.addObject("origenes", listaOrigenes);
        	// A single origin is chosen automatically. Zero or several leave comboOrigen true.
        	if (listaOrigenes.size() == 1) {
				boletaSinValorDto.setIdOrigen(String.valueOf(listaOrigenes.get(0).getIdOrigen()));
                cargarAcuerdo(mv, boletaSinValorDto);
                cargarBanco(mv, boletaSinValorDto);
                cargarCuenta(mv, boletaSinValorDto);
				boletaSinValorDto.setComboOrigen(false);
            } else {
				boletaSinValorDto.setComboOrigen(true);
            }
    	}
    	
    	// combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
        
        // combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
        
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        return mv;
    }
    
    /**
     * Handles an origin change. Acuerdo, banco and cuenta are always cleared. An empty origin
     * reloads the origin list, and a chosen one loads the combos that depend on it.
     */
    @RequestMapping("/seleccionoOrigen")
    public ModelAndView seleccionoOrigen(	HttpServletRequest request, 
    										@ModelAttribute(OBJECT_COMMAND) BoletaSinValorDto boletaSinValorDto) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	boletaSinValorDto.setIdAcuerdo("");
    	boletaSinValorDto.setIdBancoDeposito("");
    	boletaSinValorDto.setIdNroCuenta("");
    	
    	ModelAndView mv = new ModelAndView(ALTA_VIEW);
    	
    	if (("").equalsIgnoreCase(boletaSinValorDto.getIdOrigen())) {
        	List<ShvParamOrigen> listaOrigenes = combosServicio.
					listarOrigenPorEmpresaSegmentoValor(boletaSinValorDto.getIdEmpresa(),
					boletaSinValorDto.getIdSegmento(), String.valueOf(TipoValorEnum.BOLETA_SIN_VALOR.getIdTipoValor()));
			mv.addObject("origenes", listaOrigenes);
        	
        	// Here comboOrigen is true only for more than one origin. Zero or one origin leaves it
        	// false.
        	if (listaOrigenes.size() > 1) {
				boletaSinValorDto.setComboOrigen(true);
        	} else {
				boletaSinValorDto.setComboOrigen(false);
        	}
    	} else {
            // The four cargar* calls run with the acuerdo, banco and cuenta ids already cleared
            // above.
            cargarAcuerdo(mv, boletaSinValorDto);
            cargarBanco(mv, boletaSinValorDto);
            cargarCuenta(mv, boletaSinValorDto);
            cargarOrigen(mv, boletaSinValorDto);
    	}
    	
    	// combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
     
        // combos para la leyenda cliente
        enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
		
		// combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
    	
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        return mv;
    }
    
    /**
     * An acuerdo fixes its bank and account, so choosing one fills both. Clearing it clears both.
     */
    @RequestMapping("/seleccionoAcuerdo")
    public ModelAndView seleccionoAcuerdo(	HttpServletRequest request, 
    										@ModelAttribute(OBJECT_COMMAND) BoletaSinValorDto boletaSinValorDto) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	if (("").equalsIgnoreCase(boletaSinValorDto.getIdAcuerdo())) {
    		boletaSinValorDto.setIdBancoDeposito("");
    		boletaSinValorDto.setIdNroCuenta("");
    	} else {
    		// Looks up the bank-account pair by acuerdo id and copies the bank id and the account
    		// id into the form.
    		ShvParamBancoCuenta bancoCuenta = combosServicio.buscarBancoCuentaPorAcuerdo(boletaSinValorDto.getIdAcuerdo());
    		boletaSinValorDto.setIdBancoDeposito(bancoCuenta.getBanco().getIdBanco());
    		boletaSinValorDto.setIdNroCuenta(String.valueOf(bancoCuenta.getIdBancoCuenta()));
    	}
    	
    	ModelAndView mv = new ModelAndView(ALTA_VIEW);
    	
        cargarAcuerdo(mv, boletaSinValorDto);
        cargarBanco(mv, boletaSinValorDto);
        cargarCuenta(mv, boletaSinValorDto);
        cargarOrigen(mv, boletaSinValorDto);
        
        // combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
        
        // combos para la leyenda cliente
        enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
		
		// combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        return mv;
    }
    
    @RequestMapping("/seleccionoCuenta")
    public ModelAndView seleccionoCuenta(	HttpServletRequest request,
    										@ModelAttribute(OBJECT_COMMAND) BoletaSinValorDto boletaSinValorDto) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	
        // The reverse of seleccionoAcuerdo: the chosen account determines the conciliable acuerdo
        // and the bank, each looked up by the account id.
        ShvParamAcuerdo acuerdoAux = combosServicio.buscarAcuerdoConciliablePorIdCuenta(boletaSinValorDto.getIdNroCuenta());
        ShvParamBancoCuenta bancoCuentaAux = combosServicio.buscarBancoCuentaPorCuenta(boletaSinValorDto.getIdNroCuenta());
        boletaSinValorDto.setIdBancoDeposito(bancoCuentaAux.getBanco().getIdBanco());
        boletaSinValorDto.setIdAcuerdo(String.valueOf(acuerdoAux.getIdAcuerdo()));
        
        ModelAndView mv = new ModelAndView(ALTA_VIEW);
        
        cargarAcuerdo(mv, boletaSinValorDto);
        cargarBanco(mv, boletaSinValorDto);
        cargarCuenta(mv, boletaSinValorDto);
        cargarOrigen(mv, boletaSinValorDto);
        
        // combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
        
        // combos para la leyenda cliente
        enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
        
        
        // combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        return mv;
    }
    
    /**
     * Handles a bank change. The acuerdo and cuenta lists are fetched only to count them.
     */
    @RequestMapping("/seleccionoBanco")
    public ModelAndView seleccionoBanco(HttpServletRequest request, 
    									@ModelAttribute(OBJECT_COMMAND) BoletaSinValorDto boletaSinValorDto) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	
        // The "S" argument is passed through unchanged to filter the accounts listed for the bank.
        List<ShvParamAcuerdo> listaAcuerdo = combosServicio.listarAcuerdoPorBanco(boletaSinValorDto.getIdBancoDeposito());
        List<ShvParamBancoCuenta> listaCuenta = combosServicio.listarCuentaPorIdBanco(boletaSinValorDto.getIdBancoDeposito(), "S");
        
    	ModelAndView mv = new ModelAndView(ALTA_VIEW);
        
        // These cargar* calls run before the clearing below, so they still see the submitted
        // acuerdo and cuenta ids.
        cargarAcuerdo(mv, boletaSinValorDto);
        cargarBanco(mv, boletaSinValorDto);
        cargarCuenta(mv, boletaSinValorDto);
        cargarOrigen(mv, boletaSinValorDto);
        
        // combos para la leyenda cliente
        enviarListasCombosAlCargar(mv, userSesion, boletaSinValorDto);
        
        // With more than one acuerdo the choice is cleared and the combo enabled. With one or none
        // the submitted id is kept.
        if (listaAcuerdo.size() > 1) {
        	boletaSinValorDto.setIdAcuerdo("");
        	boletaSinValorDto.setComboAcuerdo(true);
        }
        if (listaCuenta.size() > 1) {
        	boletaSinValorDto.setIdNroCuenta("");
        	boletaSinValorDto.setComboCuenta(true);
        }
        
        // combo copropietario
        cargarCopropietario(mv, boletaSinValorDto);
        
        // combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
        // The DTO added here carries any ids cleared above.
        mv.addObject(OBJECT_COMMAND, boletaSinValorDto);
        
        return mv;
    }
    
    /**
     * Handles an empresa change on the search page by clearing the segmento and recomputing the
     * search combos.
     */
    @RequestMapping("/seleccionoEmpresaEnBusqueda")
    public ModelAndView seleccionoEmpresaEnBusqueda(HttpServletRequest request, 
    												@ModelAttribute(BOLETA_FILTRO) BoletaSinValorFiltro boletaSinValorFiltro) throws Exception {
    	UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
    	boletaSinValorFiltro.setSegmento("");
    	
    	ModelAndView mv = new ModelAndView(BUSQUEDA_VIEW);
    	
    	this.cargarCombosParaBusqueda(mv, userSesion, boletaSinValorFiltro);
		
    	// combos de la leyenda cliente segun el usuario logeado
    	cargarCodigoLegadoSiebel(mv, boletaSinValorServicio.listar10CodigosClienteLegado(userSesion.getIdUsuario()));
    	// The filter is added under OBJECT_COMMAND as well as the BOLETA_FILTRO key its
    	// @ModelAttribute binding uses.
    	mv.addObject(OBJECT_COMMAND, boletaSinValorFiltro);
        
        return mv;
    }

	
	/**
	 * JSON copropietario options for an empresa and segmento. The current user is excluded,
	 * whereas boletasModificacion excludes the boleta's analyst.
	 */
	@Override
	@RequestMapping(value = "boleta/buscarCopropietarios", method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody List<SelectOptionJsonResponse> buscarCopropietarios(HttpServletRequest request) throws Exception {
		String idEmpresa = request.getParameter("idEmpresa");
		String idSegmento = request.getParameter("idSegmento");
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		Collection<String> usuariosExcluidos = new ArrayList<String>();
		usuariosExcluidos.add(userSesion.getIdUsuario());
		
		return combosFacade.listarCopropietarioPorEmpresaYSegmento(idEmpresa,idSegmento, usuariosExcluidos);
	}
	
	
	/**
	 * Exactly one generated file counts as printable. In that case the file goes to session
	 * "archivoImpresionFinal" and the numbers to "idBoleta" for abrirPdf. Returns the printable
	 * flag and also puts it in mv when mv is not null.
	 */
	public boolean logicaArchivosImprimibles(HttpServletRequest request, ActualizacionExitosaDto actualizacionDto, ModelAndView mv) throws Exception {
		if (actualizacionDto.getArchivosImprimirBoleta().size() == 1) {
			request.getSession().setAttribute("archivoImpresionFinal", actualizacionDto.getArchivosImprimirBoleta().get(0));
			
			if(Validaciones.isCollectionNotEmpty(actualizacionDto.getNumerosBoletasAlta())){
				String boletas = "";
				// Joins every number except the last with commas. The last is appended after the
				// loop with " y ".
				for (int i = 0; i <= (actualizacionDto.getNumerosBoletasAlta().size() - 1); i++) {
					if (i < (actualizacionDto.getNumerosBoletasAlta().size() - 1)) {
						if (boletas.equalsIgnoreCase("")) {
							boletas = actualizacionDto.getNumerosBoletasAlta().get(i);
						} else {
							boletas = boletas + "," + actualizacionDto.getNumerosBoletasAlta().get(i);
						}
					}
				}
				
				// Traces: ["101"] gives "101", ["101","102"] gives "101 y 102", and
				// ["101","102","103"] gives "101,102 y 103".
				if (Validaciones.isNullOrEmpty(boletas)) {
					boletas = actualizacionDto.getNumerosBoletasAlta().get(0);
				} else { 
						boletas = boletas + " y " + actualizacionDto.getNumerosBoletasAlta().get(actualizacionDto.getNumerosBoletasAlta().size() - 1);
				}
				
				// When there are no numbers, "idBoleta" is not written and any earlier value stays
				// in the session.
				request.getSession().setAttribute("idBoleta", boletas);
			}
			// mv is null when called from procesarAltaBoleta, which reads only the return value.
			if(!Validaciones.isObjectNull(mv)){
				mv.addObject("imprimible", true);
			}
			return true;
		}
		
		// Zero or several files set nothing in the session, so an earlier "archivoImpresionFinal"
		// is left unchanged.
		if(!Validaciones.isObjectNull(mv)){
			mv.addObject("imprimible", false);
		}
		
		return false;
	}
	
	/**
	 * Streams the PDF that logicaArchivosImprimibles left in the session, named after the stored
	 * boleta numbers.
	 */
	@RequestMapping("/abrir-pdf-boleta")
	public void abrirPdf(HttpServletResponse res, HttpServletRequest request) throws Exception {
		
			byte[] archivo = (byte[]) (byte[]) request.getSession().getAttribute("archivoImpresionFinal");
			String idBoletas = (String) request.getSession().getAttribute("idBoleta");
			String idBoletasSesion = (String) request.getSession().getAttribute("idBoleta");
			ServletOutputStream sos = null;
			sos = res.getOutputStream();
			byte[] contenido = archivo;
			
			//Exportar a pdf
			res.setContentType("application/pdf");
			res.setHeader("Cache-Control", "private");
			res.setHeader("Pragma", "private");
			// With no stored numbers, no Content-Disposition header is sent.
			if (!Validaciones.isNullOrEmpty(idBoletas)){
				// The count is taken by splitting on ','. "101 y 102" has no comma, so it gives
				// "Boleta Nro. 101 y 102.pdf", while "101,102 y 103" gives "Boletas Nro. 101_102 y
				// 103.pdf".
				if (idBoletas.split(",").length == 1) { 
					res.addHeader("Content-Disposition", "attachment; filename=Boleta" + " Nro. " + idBoletas +  ".pdf");
				} else {
					res.addHeader("Content-Disposition", "attachment; filename=Boletas" + " Nro. " + idBoletas.replace(",", "_") +  ".pdf");
				}
			} 
			// The content length is set from the byte array before writing, so it matches the body
			// exactly.
			int length = contenido.length;
			res.setContentLength(length);
			res.setStatus(HttpServletResponse.SC_OK);
			// The whole array is written in one call, then the stream is flushed and closed.
			sos.write(contenido);
			sos.flush();
			sos.close();
			//Fin exportar
	}
}
