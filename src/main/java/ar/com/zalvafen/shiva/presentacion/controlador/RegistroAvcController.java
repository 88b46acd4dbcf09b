/*
 * Serves the screens for editing a transfer reconciliation record and for confirming or rejecting
 * requests to annul transfer, interdeposit and deposit records. The edit flow keeps a
 * TransferenciaDto under the model key transDto. Upload, delete and open requests change its
 * receipt list in memory and return the same edit view. The list, with its document bytes in
 * Base64, is posted back on every request. Opening a receipt stores its bytes and name in the
 * session, so abrirDocumentoComprobante works only after an open request has run. Each annulment
 * action has three typed mappings that share one method, and a concurrency conflict from the
 * service shows an error page that lists the conflicting ids.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.RegistroAvcValidacionWeb;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CurrencyEditor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.CustomBindingErrorProcessor;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.editor.IntegerEditor;

import java.beans.PropertyEditorSupport;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class RegistroAvcController extends Controlador {
	
	/**
	 * Every edit-related handler returns this view, on first load, after each change to the
	 * receipt list and after a validation failure.
	 */
	private static final String EDITAR_REGISTRO_AVC_DETALLE_VIEW = "conciliacion/conciliacion-editar-registro-avc-detalle";	
	
	private static final String CONFIRMAR_ANULACION_REGISTRO_AVC_VIEW = "conciliacion/conciliacion-confirmar-anulacion-registro-avc";	
	
	/**
	 * Passed as the url of the success page after an edit is confirmed or an annulment request is
	 * decided.
	 */
	private static final String PAGINA_DEFAULT = "bandeja-de-entrada";

	private static final String TRANSFERENCIA_DTO = "transDto";

	/**
	 * initBinder installs this validator for any RegistroAVCDto target, subclasses included.
	 */
	@Autowired
	private RegistroAvcValidacionWeb registroAvcValidacionWeb;
	
	@Autowired
	private IRegistroAVCServicio registroAVCServicio;
	 
    @InitBinder
    protected void initBinder(WebDataBinder binder) throws Exception {
      binder.setBindingErrorProcessor(new CustomBindingErrorProcessor());
      DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
      // With allowEmpty set to true, an empty date field binds as null instead of raising a parse
      // error; non-empty text must follow the day-month-year pattern with dashes.
      CustomDateEditor editor = new CustomDateEditor(dateFormat, true);
      binder.registerCustomEditor(Date.class, editor);
	  binder.registerCustomEditor(BigDecimal.class, new CurrencyEditor());
	  binder.registerCustomEditor(Integer.class, new IntegerEditor());
	  // El contenido de los comprobantes adjuntos viaja con el formulario en Base64
	  binder.registerCustomEditor(byte[].class, "listaComprobantes.documento", new PropertyEditorSupport() {
		  @Override
		  public void setAsText(String texto) {
			  setValue(Validaciones.isNullOrEmpty(texto) ? null : Base64.getDecoder().decode(texto));
		  }
	  });

      // Because the test uses instanceof, TransferenciaDto, InterdepositoDto and DepositoDto
      // targets also get registroAvcValidacionWeb, and @Valid on them runs it.
      if (binder.getTarget() instanceof RegistroAVCDto) { 
        binder.setValidator(registroAvcValidacionWeb);
      }      
    }
    
	/**
	 * Saves the edited transfer through the service and then shows the success page, which links
	 * back to the reconciliation results.
	 */
	@RequestMapping(value = "/conciliacion-aceptar-modificacion")
	public ModelAndView aceptarModificacion(HttpServletRequest request, @ModelAttribute(TRANSFERENCIA_DTO) @Valid TransferenciaDto transferenciaDto,
						BindingResult result) throws Exception {
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		// This flag is set before validation, so it stays on the session user whether the request
		// saves, redisplays the form or throws.
		userSesion.setVolviendoAResultadoConciliacion(true);
        if (result.hasErrors()) {
        	// A general error, one not tied to a field, aborts the request with a ShivaExcepcion
        	// that carries it. Field errors instead redisplay the edit view with the values as
        	// submitted.
        	if(Utilidad.getErrorGeneral(result) != null) {
                throw (new ShivaExcepcion(Utilidad.getErrorGeneral(result)));
        	}else {
        		ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
        		mv.addObject(TRANSFERENCIA_DTO,transferenciaDto);
        		mv.addObject("imprimibleArchivo",false);
                return mv;	 	
        	}
        }        			
	    ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
	    try {
	    	transferenciaDto.setUsuarioModificacion(userSesion.getUsuario());
	    	registroAVCServicio.actualizarCuitYObservacionDeTransferencia(transferenciaDto);		    	        		    		
    	}catch (ConcurrenciaExcepcion e) {
    		// On a version conflict the session is flagged to return to the search, and the
    		// message appends the ids carried by the exception.
    		userSesion.setVolviendoABusqueda(true); 
    		ModelAndView mvError = new ModelAndView("template/error-concurrencia");
    		mvError.addObject("lista",true); 
    		mvError.addObject("mensaje",Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),", para las conciliaciones [" + e.getListaIdsInconcurrentes() +"]")); 
    		mvError.addObject("url","conciliacion-gestionar-resultado-conciliacion");
    		return mvError;
		}
	    mv.addObject("mensaje",Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
	    mv.addObject("url","conciliacion-gestionar-resultado-conciliacion");
		return mv;				
	}	
	
	@RequestMapping(value = "/conciliacion-editar-registro-avc-detalle")
	public ModelAndView conciliacionEditarRegistrosAVCDetalle(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {
		
		// The chosen record must be a transfer, because the cast below fails with
		// ClassCastException for any other subtype.
		String idRegistro = registroDto.getIdRegistroSelected();
		
		TransferenciaDto transDto = (TransferenciaDto) registroAVCServicio.buscarRegistroAVC(idRegistro); 
		
	    transDto.setOperation(Constantes.EDITAR_TRANSFERENCIA);
        
	    // The receipts are loaded separately and placed on the DTO; this list is what the upload,
	    // delete and open handlers later work on.
	    transDto.setListaComprobantes(registroAVCServicio.buscarDocumentosAdjuntosPorIdTransferencia(idRegistro));
	    
	    ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
   		mv.addObject(TRANSFERENCIA_DTO,transDto);
   		mv.addObject("imprimibleArchivo",false);
		return mv;
	}
	
	@RequestMapping(value = "/procesar-alta-comprobante-conciliacion")
	public ModelAndView procesarAltaComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute(TRANSFERENCIA_DTO) @Valid TransferenciaDto transferenciaDto,
						BindingResult result) throws Exception {
		
		// The description is read from the raw request parameter, not from the bound DTO; the
		// DTO's own field is cleared before the view is returned.
		String descripcionComprobante = (String) request.getParameter("descripcionComprobante");
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

		// On validation errors the uploaded file is ignored and the form is returned as posted.
		if (result.hasErrors()) {
	   		ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
	   		mv.addObject("imprimibleArchivo",false);
	   		mv.addObject(TRANSFERENCIA_DTO,transferenciaDto);
	        return mv;
  	    }

    	MultipartFile file = transferenciaDto.getFileComprobanteModificacion();
	    ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
	    
	    ComprobanteDto comprobanteDto = new ComprobanteDto();		
		comprobanteDto.setDescripcionArchivo(descripcionComprobante);
		// The creator recorded on the new receipt is the session user's id.
		comprobanteDto.setUsuarioCreacion(userSesion.getIdUsuario());
		comprobanteDto.setNombreArchivo(file.getOriginalFilename());
		comprobanteDto.setDocumento(file.getBytes());
		// An empty upload adds a form error so the view can report it, and is not appended to the
		// list.
		if(comprobanteDto.getDocumento().length == 0) {
			ObjectError error = new ObjectError("errorArchivoVacio", "valor.error.archivoVacio");
			result.addError(error); 			
		} else {
			transferenciaDto.getListaComprobantes().add(comprobanteDto);
		}
		// Renumera los comprobantes segun su posicion en la lista
		if(Validaciones.isCollectionNotEmpty(transferenciaDto.getListaComprobantes())){
			// For example, if ids 0 and 2 remain after a deletion and a receipt is added, the list
			// becomes 0, 1, 2. The delete and open handlers compare these ids as text.
			int i = 0;
			for (ComprobanteDto comp: transferenciaDto.getListaComprobantes()) {
				comp.setId(i);
				i++;
			}		
		}
    	// Clearing it makes the description field show empty for the next receipt.
    	transferenciaDto.setDescripcionComprobante("");
    	mv.addObject("imprimibleArchivo",false);
		mv.addObject(TRANSFERENCIA_DTO,transferenciaDto);
		return mv;						
	}	
	
	@RequestMapping(value = "/procesar-eliminar-comprobante-conciliacion")
	public ModelAndView procesarEliminarComprobanteAvisoPago(HttpServletRequest request, @ModelAttribute(TRANSFERENCIA_DTO) TransferenciaDto transferenciaDto,
						BindingResult result) throws Exception {
		// Every receipt whose id text equals idComprobanteSelected is removed, duplicates
		// included. The remaining ids are not renumbered here, so gaps stay until the next upload.
		// If nothing matches, the list is unchanged.
		String idComprobante = transferenciaDto.getIdComprobanteSelected();
		ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
		Iterator<ComprobanteDto> it = transferenciaDto.getListaComprobantes().iterator();  
	    while(it.hasNext()) { 
	    	ComprobanteDto comp = it.next();  
		    if(idComprobante.equals(comp.getId().toString())){
		    	it.remove();  
		    }
	    }					
		mv.addObject("imprimibleArchivo",false);
		mv.addObject(TRANSFERENCIA_DTO,transferenciaDto);
		return mv;						
	}	
	
	@RequestMapping(value = "/procesar-abrir-comprobante-conciliacion")
	public ModelAndView procesarAbrirComprobanteConciliacion(HttpServletRequest request, HttpServletResponse res, 
			@ModelAttribute(TRANSFERENCIA_DTO) TransferenciaDto transferenciaDto, BindingResult result) throws Exception {
		// The matching receipt's bytes and name go to the session for abrirDocumentoComprobante,
		// and imprimibleArchivo true tells the view a document is ready. If the list is empty or
		// nothing matches, imprimibleArchivo is not added at all. If several receipts match, the
		// last one's data stays in the session.
		String idComprobante = transferenciaDto.getIdComprobanteSelected();
	    ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
		if(Validaciones.isCollectionNotEmpty(transferenciaDto.getListaComprobantes())) {
			Iterator<ComprobanteDto> it = transferenciaDto.getListaComprobantes().iterator();  
		    while(it.hasNext()) { 
		    	ComprobanteDto comp = it.next();  
			    if(idComprobante.equals(comp.getId().toString())){
			        request.getSession().setAttribute("documentoImprimible",comp.getDocumento());
			        request.getSession().setAttribute("nombreDocumento",comp.getNombreArchivo());
			        mv.addObject("imprimibleArchivo",true);
			    }
		    }					
		}
		mv.addObject(TRANSFERENCIA_DTO,transferenciaDto);
		return mv;
	}
	
	@RequestMapping(value = "/abrir-documento-comprobante")
	public void abrirDocumentoComprobante(HttpServletResponse res, HttpServletRequest request) throws Exception {
		// Reads what procesarAbrirComprobanteConciliacion left in the session. Both attributes
		// remain there afterwards, so repeating this request sends the same file again.
		byte[] archivo = (byte[]) (byte[]) request.getSession().getAttribute("documentoImprimible"); 
		String nombreDocumento =  (String) request.getSession().getAttribute("nombreDocumento");				
		ControlArchivo.descargarComoArchivo(archivo, nombreDocumento, res);
	}
	
	@RequestMapping(value = "/procesar-confirmacion-conciliacion")
	public ModelAndView procesarConfirmacionConciliacion(HttpServletRequest request, @ModelAttribute(TRANSFERENCIA_DTO) @Valid TransferenciaDto transferenciaDto,
						BindingResult result) throws Exception {								
      // An empty or null list only sets a flag on the DTO. Binding and validation ran before this
      // method, so the flag is not added to result; it travels with the DTO to the view or the
      // service.
      if (!Validaciones.isCollectionNotEmpty (transferenciaDto.getListaComprobantes())) {
    	  transferenciaDto.setErrorComprobanteVacioModif(true);
      }
      final UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");      
      transferenciaDto.setUsuarioModificacion(userSesion.getIdUsuario());
      // Como al guardar: con errores de validacion vuelve a la edicion; si no, se guarda la edicion
      if (result.hasErrors()) {
    	  ModelAndView mv = new ModelAndView(EDITAR_REGISTRO_AVC_DETALLE_VIEW);
    	  mv.addObject(TRANSFERENCIA_DTO,transferenciaDto);
    	  mv.addObject("imprimibleArchivo",false);
    	  return mv;
      }
      // No ConcurrenciaExcepcion is caught here, so any exception from the service leaves this
      // method.
      registroAVCServicio.actualizarCuitYObservacionDeTransferencia(transferenciaDto);
	  ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
	  mv.addObject("mensaje",Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));
	  mv.addObject("url", PAGINA_DEFAULT);
	  return mv;
	}
	
	//ANULACION
	@RequestMapping(value = "/conciliacion-confirmar-pedido-anulacion-transferencia")
	public ModelAndView confirmarPedidoAnulacionConciliacionTransferencia(HttpServletRequest request, @ModelAttribute("registroDto") @Valid TransferenciaDto transferenciaDto,
						BindingResult result) throws Exception {
		// Each of the three mappings binds its own concrete type under registroDto, so binding and
		// validation see the subtype's fields, and then delegates to the shared method.
		return confirmarPedidoAnulacionConciliacion(request, transferenciaDto, result);
	}	
	@RequestMapping(value = "/conciliacion-confirmar-pedido-anulacion-interdeposito")
	public ModelAndView confirmarPedidoAnulacionConciliacionInterdeposito(HttpServletRequest request, @ModelAttribute("registroDto") @Valid InterdepositoDto interdepositoDto,
						BindingResult result) throws Exception {
		return confirmarPedidoAnulacionConciliacion(request, interdepositoDto, result);
	}
	@RequestMapping(value = "/conciliacion-confirmar-pedido-anulacion-deposito")
	public ModelAndView confirmarPedidoAnulacionConciliacionDeposito(HttpServletRequest request, @ModelAttribute("registroDto") @Valid DepositoDto depositoDto,
						BindingResult result) throws Exception {
		return confirmarPedidoAnulacionConciliacion(request, depositoDto, result);
	}
	/**
	 * Called only from the three annulment mappings. On validation errors it shows the
	 * confirmation screen again through anularRegistroAvc, using the posted DTO unless the request
	 * carries idRegistroBandeja.
	 */
	public ModelAndView confirmarPedidoAnulacionConciliacion(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {  								 
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        if (result.hasErrors()) {
            return anularRegistroAvc (request, registroDto);
        }       
	    ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
	    try {
        	registroDto.setUsuarioModificacion(userSesion.getIdUsuario());
        	registroAVCServicio.confirmarAnulacionRegistroAvc(registroDto);		    	        		    		
    	}catch (ConcurrenciaExcepcion e) {
    		ModelAndView mvError = new ModelAndView("template/error-concurrencia");
    		mvError.addObject("lista",true); 
    		mvError.addObject("mensaje",Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),", para las conciliaciones [" + e.getListaIdsInconcurrentes() +"]")); 
    		// The retry link passes the record id as idRegistroBandeja, so anularRegistroAvc
    		// reloads the stored record instead of reusing the posted values.
    		mvError.addObject("url","conciliacion-anular-registro-avc?idRegistroBandeja=" + registroDto.getIdRegistro());
    		mvError.addObject("registroDto", registroDto);
    		return mvError;
		}	    
	    mv.addObject("mensaje",Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));		
	    mv.addObject("url", PAGINA_DEFAULT);
		return mv;	
	}
	
	//DENEGACION
	@RequestMapping(value = "/conciliacion-rechazar-pedido-anulacion-transferencia")
	public ModelAndView rechazarPedidoAnulacionConciliacionTransferencia(HttpServletRequest request, @ModelAttribute("registroDto") @Valid TransferenciaDto transferenciaDto,
						BindingResult result) throws Exception {
		// Same pattern as the annulment confirmations: the concrete type is bound under
		// registroDto and the work is delegated to rechazarPedidoAnulacionConciliacion.
		return rechazarPedidoAnulacionConciliacion(request, transferenciaDto, result);
	}	
	@RequestMapping(value = "/conciliacion-rechazar-pedido-anulacion-interdeposito")
	public ModelAndView rechazarPedidoAnulacionConciliacionInterdeposito(HttpServletRequest request, @ModelAttribute("registroDto") @Valid InterdepositoDto interdepositoDto,
						BindingResult result) throws Exception {
		return rechazarPedidoAnulacionConciliacion(request, interdepositoDto, result);
	}
	@RequestMapping(value = "/conciliacion-rechazar-pedido-anulacion-deposito")
	public ModelAndView rechazarPedidoAnulacionConciliacionDeposito(HttpServletRequest request, @ModelAttribute("registroDto") @Valid DepositoDto depositoDto,
						BindingResult result) throws Exception {
		return rechazarPedidoAnulacionConciliacion(request, depositoDto, result);
	}
	/**
	 * Mirrors confirmarPedidoAnulacionConciliacion, but the service rejects the annulment request,
	 * and the success view is built only after the call returns.
	 */
	public ModelAndView rechazarPedidoAnulacionConciliacion(HttpServletRequest request, @ModelAttribute("registroDto") RegistroAVCDto registroDto,
			BindingResult result) throws Exception {  								 
		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        if (result.hasErrors()) {
            return anularRegistroAvc (request, registroDto);
        }       
	    
	    try {
        	registroDto.setUsuarioModificacion(userSesion.getIdUsuario());
        	registroAVCServicio.rechazarPedidoDeAnulacionRegistroAvc(registroDto);		    	        		    		
    	}catch (ConcurrenciaExcepcion e) {
    		ModelAndView mvError = new ModelAndView("template/error-concurrencia");
    		mvError.addObject("lista",true); 
    		mvError.addObject("mensaje",Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.concurrencia.lista"),", para las conciliaciones [" + e.getListaIdsInconcurrentes() +"]")); 
    		mvError.addObject("url","conciliacion-anular-registro-avc?idRegistroBandeja=" + registroDto.getIdRegistro());
    		mvError.addObject("registroDto", registroDto);
    		return mvError;
		}	    
	    ModelAndView mv = new ModelAndView("template/actualizacion-exitosa");
	    mv.addObject("mensaje",Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));		
	    mv.addObject("url", PAGINA_DEFAULT);
		return mv;	
	}
	
	@RequestMapping(value = "/conciliacion-anular-registro-avc")
	public ModelAndView anularRegistroAvc(HttpServletRequest request, RegistroAVCDto registroDto) throws Exception {
		
		// When idRegistroBandeja is present, the bound or passed-in DTO is replaced by the stored
		// record and marked UPDATE. Otherwise the DTO is shown exactly as received.
		if(request.getParameter("idRegistroBandeja") != null) {
	    	 String idRegistro = (String) request.getParameter("idRegistroBandeja");   
	         registroDto = registroAVCServicio.buscarRegistroAVC(idRegistro);
		     registroDto.setOperation(Constantes.UPDATE);
	     }
		
		ModelAndView mv = new ModelAndView(CONFIRMAR_ANULACION_REGISTRO_AVC_VIEW);
		mv.addObject("registroDto", registroDto);

		return mv;
	}

	public RegistroAvcValidacionWeb getRegistroAvcValidacionWeb() {
		return registroAvcValidacionWeb;
	}

	public void setRegistroAvcValidacionWeb(RegistroAvcValidacionWeb registroAvcValidacionWeb) {
		this.registroAvcValidacionWeb = registroAvcValidacionWeb;
	}
}
