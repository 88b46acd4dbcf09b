package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.comparador.ComparatorDocumentoCap;
import ar.com.zalvafen.shiva.base.comparador.ComparatorDocumentoCapPostAgrupacion;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.BuilderConsultaSap;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProveedorCapServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamCotizacion;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CapJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CodigoOperacionExternaJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ComprobanteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CotizacionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CuentaContableJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ErrorJson;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.JsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConfCobroDocCapFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.CotizacionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.paginacion.CreditosControlPaginacion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
public class CobroOnlineController extends Controlador {
	
	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;
	@Autowired
	private ICobroOnlineValidacionServicio cobroOnlineValidacionServicio;
	
	@Autowired
	private ICotizacionServicio cotizacionServicio;
	@Autowired
	private IProveedorCapServicio      proveedorCapServicio;

	
	@RequestMapping(value = "configuracion-cobro/obtenerCotizacion", method = RequestMethod.POST)
	public @ResponseBody
	CotizacionJsonResponse obtenerCotizacion(@RequestBody CotizacionFiltro filtro, HttpServletRequest request) throws Exception {		
		CotizacionJsonResponse response = new CotizacionJsonResponse();		
		
		if(!filtro.validar()){
			response.setSuccess(false);
			response.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.input"));
			Traza.error(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error"), "'obtenerCotizacion'", filtro.toString(), response.getDescripcionError()));
		}else{
		ArrayList<ShvParamCotizacion> listaCotizaciones= new ArrayList<ShvParamCotizacion>();
       // busco la cotizacion de dolares y euros
		for (MonedaEnum moneda : MonedaEnum.getEnumU$SyEuros()) {
			filtro.setMonedaProcedencia(moneda);
		  List<ShvParamCotizacion> cotizaciones =  cotizacionServicio.listar(filtro);    
		  if( ! Validaciones.isObjectNull(cotizaciones)){
			  listaCotizaciones.add(cotizaciones.get(0));
		  }  
		}
		if(listaCotizaciones.isEmpty()){
			response.setSuccess(false);
			response.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.noExiste"));
			Traza.error(getClass(), Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error"), "'obtenerCotizacion'", filtro.toString(), response.getDescripcionError()));
		}else{
		// una linea por cotizacion: tipo de cambio | fecha | moneda de procedencia
		String mensaje="";
		for (ShvParamCotizacion cotizacion : listaCotizaciones) {
		   mensaje+= Validaciones.isNullEmptyOrDash(mensaje) ? Utilidad.formatDecimales(cotizacion.getTipoDeCambio(), 7) + " | " + Utilidad.formatDatePicker(cotizacion.getFechaValidezDesde()) + " | " + cotizacion.getMonedaProcedencia().getDescripcion()
	                                                                                                                       : "\n" + Utilidad.formatDecimales(cotizacion.getTipoDeCambio(), 7) + " | " + Utilidad.formatDatePicker(cotizacion.getFechaValidezDesde()) + " | " + cotizacion.getMonedaProcedencia().getDescripcion();
   	
     	  
		}
		response.setSuccess(true);
		response.setCotizacion(mensaje);
		}
		}
		return response;
	}
	
	
	@RequestMapping(value = "configuracion-cobro/buscarDocumentosCap", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public CapJsonResponse buscarDocumentosCap(@RequestBody ConfCobroDocCapFiltro confCobroDocCapFiltro, HttpServletRequest request) throws Exception {		
		
		CapJsonResponse rta = new CapJsonResponse();
				
	   	try {
	   		
	   		// valido el filtro
	   		cobroOnlineValidacionServicio.validarFiltroDocumentosCap(confCobroDocCapFiltro);
	   		
	   		// Consultar los CUITs en SAP (BUSCA PROVEEDORES)
	   		BuilderConsultaSap builder = new BuilderConsultaSap();
	   		builder.setProveedorCapServicio(proveedorCapServicio);
	   		builder.addListaClientes(confCobroDocCapFiltro.getClientes());
	   		builder = cobroOnlineServicio.consultaProveedoresSap(builder);
	   		
	   		// verifica que no haya error en la comunicacion con SAP (consulta proveedores)
	   		if (!TipoResultadoEnum.OK.equals(TipoResultadoEnum.getEnumByDescripcionSap(builder.getResultadoProveedor().getResultadoInvocacion()))){
	   			rta.setSuccess(false);
	   			rta.setErrors(builder.getResultadoProveedor().getDescripcionError());
	   		}else if(builder.getEstado()==2){ // verifica que no sea un error de cuit no encontrados.
	   				rta.setSuccess(false);
	   				rta.setProveedoresNoEncontrados(builder.getListaErroresCuitNoEncontrados());
	   		}else{
	   		
	   		rta.setProveedoresNoEncontrados(builder.getListaErroresCuitNoEncontrados());
	   		// Busca los documentos CAP
	   		confCobroDocCapFiltro.setUsuarioLogeado((UsuarioSesion)request.getSession().getAttribute("loginUser")); // Seteo el usuario logueado
	   		builder.setFiltro(confCobroDocCapFiltro);
	  		builder= cobroOnlineServicio.consultaDocumentosCap(builder);
	  		cobroOnlineServicio.determinarGestiobabilidadSap(builder,confCobroDocCapFiltro.getIdCobro());
	  		
	  		//Los ordeno y calculo el nro renglon
	  		Collections.sort(builder.getListaDosCap(), new ComparatorDocumentoCap());
	  		builder.setListaDosCap(builder.calcularRenglones(builder.getListaDosCap()));
	  		builder.setValoresVisualesinicial();
	  		//Ahora los pongo en el orden que van a aparecer en online.
	  		Collections.sort(builder.getListaDosCap(), new ComparatorDocumentoCapPostAgrupacion());
	  		int cantida= builder.setValoresVisualesinicial();
	  		
	  		
	  		rta.setResultado(builder.getListaDosCap());
	   		List<? extends DTO> guionesNull = Utilidad.guionesNull(rta.getResultado());
	   		rta.setResultado(new ArrayList<DocumentoCapDto>());
	   		for (DTO dto : guionesNull) {
	   			rta.getResultado().add((DocumentoCapDto) dto);
			}
	   						        
	        CreditosControlPaginacion controlPaginacion = new CreditosControlPaginacion();
	        controlPaginacion.setCantPorPagina(1);
	        controlPaginacion.setCantRegistrosMostrados(cantida);
	        controlPaginacion.setTotalRegistros(cantida);
	        controlPaginacion.setPaginaActual(1);
	        rta.setControlPaginacion(controlPaginacion);
	   		rta.setSuccess(true);
	   		}				
		} catch (ValidacionExcepcion ex) {
			rta.setResultado(null);
			rta.setSuccess(false);
			List<ErrorJson> erroresJson = new ArrayList<ErrorJson>();
		    for (int i = 0 ; i < ex.getCamposError().size(); i++){
		    	ErrorJson eJson = new ErrorJson((String) ex.getCamposError().get(i), (String) ex.getCodigosLeyenda().get(i));
		    	erroresJson.add(eJson);
		    }
		    rta.setErrores((ArrayList<ErrorJson>)erroresJson);
		} catch (NegocioExcepcion ex) {
			rta.setResultado(null);
			rta.setSuccess(false);
			rta.setErrorMensaje(ex.getMessage());
		} 
		
		return rta;
	}
	@RequestMapping("cobro-detalle-aprobacion/generarPdfResumenCompensacion")
	public void  generarPdfResumenCompensacio(HttpServletRequest request, HttpServletResponse response,CobroDto cobroDto) throws Exception{
		long idCobro;
		if(cobroDto.getIdCobroFormatiadoJSPDetalle()!= null){
			idCobro=Utilidad.stringToBigDecimal(cobroDto.getIdCobroFormatiadoJSPDetalle()).longValue();
		}else{
			idCobro=cobroDto.getIdCobro();
		}
		ArchivoByteArray archivo = cobroOnlineServicio.generarPdfResumenCompensacion(idCobro);
		ControlArchivo.descargarComoPDF(archivo.getByteArray(), archivo.getNombreArchivo(), response);
	}

	@RequestMapping("cobro-detalle-aprobacion/generarPdfCartaCompensacion")
	public void  generarPdfCartaCompensacio(HttpServletRequest request, HttpServletResponse response,CobroDto cobroDto) throws Exception{
		long idCobro;
		if(cobroDto.getIdCobroFormatiadoJSPDetalle()!= null){
			idCobro=Utilidad.stringToBigDecimal(cobroDto.getIdCobroFormatiadoJSPDetalle()).longValue();
		}else{
			idCobro=cobroDto.getIdCobro();
		}
		ArchivoByteArray archivo = cobroOnlineServicio.generarPdfCartaCompensacion(idCobro);
		ControlArchivo.descargarComoPDF(archivo.getByteArray(), archivo.getNombreArchivo(), response);
	}
	
	
	@RequestMapping("cobro/validarCodigoYComprobante")
	@ResponseBody
	public JsonResponse validarCodigoYComprobante(HttpServletRequest request) throws Exception{		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		JsonResponse json = new JsonResponse();
		json.setSuccess(Validaciones.isCollectionNotEmpty(userSesion.getComprobantesAGuardar()));
		return json;
	}	
	
	@RequestMapping(value = "configuracion-cobro/buscarCuentaContablePorDefault", method = RequestMethod.POST)
	public @ResponseBody
	CuentaContableJsonResponse buscarCuentaContablePorDefault(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		CuentaContableJsonResponse respuesta = new CuentaContableJsonResponse();
    	String cuentaContable = cobroOnlineServicio.buscarCuentaContablePorDefault(cobro.getClientes());
		if(!Validaciones.isNullOrEmpty(cuentaContable)){
			Traza.auditoria(getClass(), "Se ha obtenido el siguiente número de cuenta contable: " + cuentaContable);
		}else{
			Traza.auditoria(getClass(), "No se ha obtenido número de cuenta contable por default");
		}	
		respuesta.setCuentaContable(cuentaContable);
		respuesta.setSuccess(true);
		return respuesta;
	}

	@RequestMapping(value="/adjuntarComprobante", method = RequestMethod.POST)
	public void adjuntarComprobante1(MultipartHttpServletRequest request, HttpServletResponse response) throws Exception{
		
		String idCobro = request.getParameter("idCobro");			
		String descripcion = request.getParameter("descripcion");
		String motivoAdjunto = request.getParameter("motivoAdjunto");
		
		Iterator<String> itr =  request.getFileNames();
		MultipartFile file=request.getFile(itr.next());
		
		ComprobanteJsonResponse json = new ComprobanteJsonResponse();;
		
		try {
			cobroOnlineValidacionServicio.validarComprobantes(file, descripcion);
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ComprobanteDto comprobante= new ComprobanteDto();
			comprobante.setDescripcionArchivo(descripcion);
			comprobante.setUsuarioCreacion(userSesion.getIdUsuario());
			comprobante.setNombreArchivo(file.getOriginalFilename());
			comprobante.setDocumento(file.getBytes());
			comprobante.setMotivoAdjunto(motivoAdjunto);
			
			// creo el adjunto del cobro
			comprobante= cobroOnlineServicio.crearAdjuntoCobro(Long.valueOf(idCobro), comprobante);
			
			//creo el JSON para enviar al front end con los datos del nuevo adjunto
			json.setSuccess(true);
			json.setDescripcion(descripcion);
			json.setFileName(file.getOriginalFilename());
			json.setId(Integer.parseInt(comprobante.getIdComprobante().toString()));				
			
		}catch(ValidacionExcepcion e){
			json.setSuccess(false);
			json.setCampoError(e.getCampoError());
			json.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString(e.getLeyenda()));
		}			
		ControlArchivo.responderJSON(json, response);
	}	
	
	@RequestMapping("cobros/eliminar-codigo-operacion-externa") 
	@ResponseBody
	public CodigoOperacionExternaJsonResponse eliminarCodigoAplicacionManual(@RequestBody CodigoOperacionExternaDto codigoOperacionExterna, HttpServletRequest request) throws Exception{		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<CodigoOperacionExternaDto> codigosOperacionesExternasAGuardar = userSesion.getCodigosOperacionesExternasAGuardar();		
		CodigoOperacionExternaJsonResponse json = new CodigoOperacionExternaJsonResponse();
		
		Iterator<CodigoOperacionExternaDto> codigosOperacionesAGuardarIter= userSesion.getCodigosOperacionesExternasAGuardar().iterator();
		while(codigosOperacionesAGuardarIter.hasNext()){
				CodigoOperacionExternaDto codigoOperacionExternaDto = codigosOperacionesAGuardarIter.next();
				if(codigoOperacionExternaDto.getIdCobCobroCodOperExt().compareTo(codigoOperacionExterna.getIdCobCobroCodOperExt())==0){
					codigosOperacionesAGuardarIter.remove();
				}
		}
		
		userSesion.setCodigosOperacionesExternasAGuardar(codigosOperacionesExternasAGuardar);		
		json.setSuccess(true);
		return json;
	}	
	
	@RequestMapping("cobros/agregar-codigo-operacion-externa")
	@ResponseBody
	public CodigoOperacionExternaJsonResponse agregarCodigoAplicacionManual(@RequestBody CodigoOperacionExternaDto codigoOperacionExternaDto, HttpServletRequest request) throws Exception{
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		List<CodigoOperacionExternaDto> codigosOperacionesAGuardarFinal = userSesion.getCodigosOperacionesExternasAGuardar();		
		CodigoOperacionExternaJsonResponse json = new CodigoOperacionExternaJsonResponse();
		
		// el id temporal se toma de la hora actual en milisegundos
		long fechaID = new Date().getTime();
		codigoOperacionExternaDto.setIdCobCobroCodOperExt(fechaID);
		codigosOperacionesAGuardarFinal.add(codigoOperacionExternaDto);
		json.setSuccess(true);
		json.setIdCobCobroCodOperExt(fechaID);
		json.setCodigoOperacionExterna(codigoOperacionExternaDto.getCodigoOperacionExterna());
		return json;
	}	
	@RequestMapping(value = "/isAlive", method = RequestMethod.POST)
	public @ResponseBody
	CobroJsonResponse isAlive(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {		
		CobroJsonResponse json=new CobroJsonResponse();
		json.setSuccess(true);
		return json;
	}
	
	@RequestMapping(value = "/confirmar-aplicacion-manual", method = RequestMethod.POST)
	public @ResponseBody
	CodigoOperacionExternaJsonResponse confirmarCobroApliManual(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		CodigoOperacionExternaJsonResponse json=new CodigoOperacionExternaJsonResponse();
		json.setSuccess(true);
		SistemaEnum sistema= SistemaEnum.getEnumByName(cobro.getSistemaDestinoDescripcion());
		SociedadEnum sociedad = SociedadEnum.getEnumByName(cobro.getSociedad());
		cobroOnlineServicio.confirmaAplicacionManual(cobro.getIdCobro(), userSesion, cobro.getObservacion(), sociedad, sistema, cobro.getListaCodigoOperacionesExternas());
		return json;
	}
}
