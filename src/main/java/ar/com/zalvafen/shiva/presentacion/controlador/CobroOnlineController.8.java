package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.ICobroOnlineValidacionServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ClienteJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroEdicionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobrosJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.ErrorJson;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class CobroOnlineController extends Controlador {

	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;
	@Autowired
	private ICobroOnlineValidacionServicio cobroOnlineValidacionServicio;

	@Autowired
	private ILdapServicio ldapServicio;


  
    /**
     * Metodo que se usa para filtrar los usuarios Ldap en memoria por un
     * perfil, una empresa y un segmento especifico
     * @param empresa
     * @param segmento
     * @param perfil
     * @return
     * @throws LdapExcepcion 
     */
    private List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento(final String empresa, final String segmento,final String perfil) throws LdapExcepcion {
        List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
        String perfilABuscar;
        if("TODOS_LOS_SEGMENTOS".equals(segmento)){
            perfilABuscar =  perfil +"_"+empresa;
        }else{
            perfilABuscar = perfil +"_"+empresa+"_" + segmento ;
        }
        Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilABuscar);
        for (UsuarioLdapDto u : listaLdap) {
            listaAnalistaFiltro.add(u);
        }
        return listaAnalistaFiltro;
    }

  
    /**
     * Metodo que se usa para filtrar los usuarios Ldap en memoria por un
     * perfil especifico
     * @param perfil
     * @return
     * @throws LdapExcepcion 
     */
    private List<UsuarioLdapDto> buscarUsuariosPorPerfil(final String perfil) throws LdapExcepcion {
        List<UsuarioLdapDto> listaAnalistaFiltro = new ArrayList<UsuarioLdapDto>();
        Collection<UsuarioLdapDto> listaLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfil);
        for (UsuarioLdapDto u : listaLdap) {
            listaAnalistaFiltro.add(u);
        }
        return listaAnalistaFiltro;
    }


    public ILdapServicio getLdapServicio() {
		return ldapServicio;
	}

	public void setLdapServicio(ILdapServicio ldapServicio) {
		this.ldapServicio = ldapServicio;
	}

	
	
	
	
	/**
     * Buscar cobros segun filtrado recibido por parametro
     * @param cobroFiltro
     * @return
     * @throws Exception 
     */
    @RequestMapping(value = "cobro-busqueda/buscar-cobros", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody CobrosJsonResponse buscarCobros(@RequestBody final VistaSoporteCobroOnlineFiltro cobroFiltro,final HttpServletRequest request) throws Exception {
        CobrosJsonResponse rta = new CobrosJsonResponse();
        try {
            UsuarioSesion userSesion = (UsuarioSesion)request.getSession().getAttribute("loginUser");
            VistaSoporteCobroOnlineFiltro filtro = cobroFiltro;
            if(userSesion.getVolviendoABusqueda()){
                filtro = userSesion.getCobroFiltro();
                userSesion.setVolviendoABusqueda(false);
            }
            else{
                filtro.setUsuarioLogeado((UsuarioSesion)request.getSession().getAttribute("loginUser"));
                userSesion.setCobroFiltro(filtro);
            }
            cobroOnlineValidacionServicio.validarFiltroBusquedaCobros(filtro);
            List<CobroDto> listaCobrosOnline = new ArrayList<CobroDto>();
            if (!Validaciones.isNullOrEmpty(filtro.getIdEstado())) {
                List<Estado> listaEstados = listarEstadosParaBusqueda(filtro.getIdEstado());
                filtro.setListaIdEstados(listaEstados);
            }

            if (!Validaciones.isNullOrEmpty(filtro.getSelectCliente())) {
                ClienteFiltro clienteFiltro = new ClienteFiltro();
                clienteFiltro.setCriterio(filtro.getSelectCliente());
                clienteFiltro.setBusqueda(filtro.getTextCliente());
                ClienteJsonResponse clienteResponse = buscarClientes(clienteFiltro,request);
                if (!clienteResponse.isSuccess()) {
                    List<String> campoError = new ArrayList<String>();
                    List<String> codigoLeyenda = new ArrayList<String>();
                    campoError.add(clienteResponse.getCampoError());
                    codigoLeyenda.add(clienteResponse.getDescripcionError());
                    throw new ValidacionExcepcion(campoError, codigoLeyenda);
                }
                filtro.setListaClientesSegunFiltros(clienteResponse.getClientes());
            }
            
            listaCobrosOnline = cobroOnlineServicio.listarCobrosOnline(filtro);
            request.getSession().setAttribute("cobros", listaCobrosOnline);
            for (CobroDto cobroDto : listaCobrosOnline) {
                cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
                //Chequeo si se muestra el boton de Anular
                if (     (!userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) && !userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()))) {
                    cobroDto.setMostrarBotonAnular(false);
                } else {
                    cobroDto.setMostrarBotonAnular(validaAnular(cobroDto));
                }
               //Setea si se muestra el boton de Revertir
                if (     (!userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) && !userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()) &&
                            !userSesion.getIdUsuario().equals(cobroDto.getIdAnalistaTeamComercial()) && !userSesion.getEsAnalistaLegajosChequesRechazados())) {
                    cobroDto.setMostrarBotonRevertir(false);
                } else {
                    cobroDto.setMostrarBotonRevertir(validaRevertir(cobroDto));
                }                                
                //Chequeo si se muestra el boton Modificar
                if(  	!userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) && !userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()) &&
                             !userSesion.getIdUsuario().equals(cobroDto.getIdAnalistaTeamComercial()) &&
                            (
                            	!userSesion.getEsPerfilSupervisorCobranza()	|| !userSesion.getIdSegmentos().contains(cobroDto.getSegmento())
                            )
                	) {
                    cobroDto.setMostrarBotonModificar(false);
                } else {
                    cobroDto.setMostrarBotonModificar(validaModificar(cobroDto));
                }
                //Si no esta descobrado se limpia la operacion de reversion; si el descobro no se origino en SHIVA se marca con "SI"
                if(!Estado.DES_DESCOBRADO.equals(cobroDto.getEstadoReversion())) {
	                cobroDto.setIdOperacionReversion(null);
                }
                else if(!SistemaEnum.SHIVA.equals(cobroDto.getOrigenDescobro())) {
                	cobroDto.setIdOperacionReversion("SI");
                }
                //Se habilita la desapropiacion si el cobro esta en error de desapropiacion y el usuario participa del cobro
                if((Estado.COB_ERROR_DESAPROPIACION.equals(cobroDto.getEstado()) 
                		|| Estado.COB_ERROR_DESAPROPIACION_PARCIAL.equals(cobroDto.getEstado())) 
                		&& (userSesion.getIdUsuario().equals(cobroDto.getIdAnalista()) || 
                			userSesion.getIdUsuario().equals(cobroDto.getIdCopropietario()) ||
                			userSesion.getIdUsuario().equals(cobroDto.getIdAnalistaTeamComercial()))) {
                	cobroDto.setDesapropiacionHabilitada(true);
                }
                else{
                	cobroDto.setDesapropiacionHabilitada(false);
                }
            }
            Utilidad.guionesNull(listaCobrosOnline);
            rta.setAaData(listaCobrosOnline);
            rta.setSuccess(true);
            return rta;
            
        } catch (Throwable ex) {
            if (ex instanceof ValidacionExcepcion) {
                rta.setAaData(null);
                rta.setSuccess(false);
                List<ErrorJson> erroresJson = new ArrayList<ErrorJson>();
                for (int i = 0; i < ((ValidacionExcepcion) ex).getCamposError().size(); i++) {
                    ErrorJson eJson = new ErrorJson(((ValidacionExcepcion) ex).getCamposError().get(i), ((ValidacionExcepcion) ex).getCodigosLeyenda().get(i));
                    erroresJson.add(eJson);
                }
                rta.setErrores((ArrayList<ErrorJson>) erroresJson);
                return rta;
            } else {
                Traza.error(this.getClass(), ex.getMessage(), ex);
                if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
                    rta.setAaData(null);
                    rta.setSuccess(false);
                    rta.setCampoError("#errorBusqueda");
                    rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
                    return rta;
                } else {
                    rta.setAaData(null);
                    rta.setSuccess(false);
                    rta.setCampoError("#errorBusqueda");
                    rta.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.error"));
                    return rta;
                }
            }
        }
    }
    
   @RequestMapping(value = "/cobro-anulacion")
    public ModelAndView cobroAnulacion(final HttpServletRequest request) throws NegocioExcepcion {
        UsuarioSesion userSesion = (UsuarioSesion)request.getSession().getAttribute("loginUser"); 
        CobroDto cobroDto = null;
        userSesion.setVolviendoABusqueda(true);
        cobroDto = new CobroDto();
        cobroDto.setIdCobro(new Long(request.getParameter("idCobro")));
        cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
        cobroOnlineServicio.anular(cobroDto);
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        mv.addObject("mensaje", Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("cobro.busqueda.mensaje.anulacionExitosa"), cobroDto.getIdOperacionFormateado()));
        mv.addObject("url", "cobro-busqueda");
        return mv;
    }
   
   @RequestMapping (value = "/tarea-eliminar")
   public ModelAndView eliminarTareaSegunTipoTarea(final HttpServletRequest request) throws NegocioExcepcion {
       CobroDto cobroDto = null;
       Long idTarea = null;
       ModelAndView mv;
       UsuarioSesion userSesion = (UsuarioSesion)request.getSession().getAttribute("loginUser");
	   cobroDto = new CobroDto();
       cobroDto.setIdCobro(new Long(request.getParameter("idCobro")));
       cobroDto.setUsuarioModificacion(userSesion.getIdUsuario());
       if(!Validaciones.isNullOrEmpty(request.getParameter("idTarea"))){
           idTarea=Long.valueOf(request.getParameter("idTarea"));
       }
	   cobroOnlineServicio.eliminarTarea(cobroDto, idTarea );
	   mv = new ModelAndView("template/actualizacion-exitosa");
       mv.addObject("mensaje", Propiedades.MENSAJES_PROPIEDADES.getString("eliminarTareaOK.cobro.mensaje.soloTarea"));
       mv.addObject("url", "bandeja-de-entrada");
       
       return mv;
   }
		
    private List<Estado> listarEstadosParaBusqueda(String entrada) {
        List<Estado> l = new ArrayList<Estado>();
        if ("En Edici\u00f3n".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("enEdicion"));
        } else if (entrada.contentEquals("En Proceso")) {
            l.addAll(Estado.obtenerEstadoporFiltro("enProceso"));
        } else if ("Pendiente de aprobaci\u00f3n".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("pendienteDeAprobacion"));
        } else if ("Rechazado".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("rechazado"));
        } else if ("Cobrado".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("cobrado"));
        } else if ("Con error".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("conError"));
        } else if ("Anulado".contentEquals(entrada)) {
            l.addAll(Estado.obtenerEstadoporFiltro("anulado"));
        }
        return l;
    }
    
    @RequestMapping(value = "configuracion-cobro/buscarConfCobro", method = RequestMethod.POST)
    public @ResponseBody
    CobroEdicionJsonResponse buscarConfCobro(@RequestBody CobroDto cobro, final HttpServletRequest request) throws Exception {
        CobroEdicionJsonResponse cobroJsonResponse = new CobroEdicionJsonResponse();
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        CobroDto cobroResultado = null;
        boolean esReedicionParcial = false;
        cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
        //Si es Reediccion Parcial
    	if (!Validaciones.isObjectNull(cobro.getVengoReedicion()) && "TRUE".equalsIgnoreCase(cobro.getVengoReedicion())) {
    		esReedicionParcial = true;    		
    		if(!Validaciones.isObjectNull(cobro.getIdTarea()) && cobro.getIdTarea() != 0){
    			cobroResultado.setIdTarea(cobro.getIdTarea());
    		}
    		cobroResultado = cobroOnlineServicio.logicaAlGuardarErrorCobroErrorApropiacion(cobroResultado, userSesion, esReedicionParcial);
    	}
    	
        cobroResultado.setObservacion(!Validaciones.isNullEmptyOrDash(cobroResultado.getObservacion()) ? cobroResultado.getObservacion().replaceAll("<br>", "\r\n") : "");
        //Se recupera todo el historial de observaciones
        cobroResultado.setObservacionAnterior(Utilidad.formateadoVista(cobroOnlineServicio.obtenerObseHistorial(cobroResultado, null)));
        Collection<String> usuariosExcluidos = new ArrayList<String>();
        usuariosExcluidos.add(cobroResultado.getIdAnalista());
        List<SelectOptionJsonResponse> listaCopropietarios = buscarCopropietarios(cobroResultado.getIdEmpresa(),cobroResultado.getIdSegmento(), usuariosExcluidos);
        cobroJsonResponse.setListaCopropietarios(listaCopropietarios);

        String idCobro = cobro.getIdCobro().toString();
      completarCamposDebitoDto(cobroResultado, idCobro);
        for (CobroCreditoDto credito : cobroResultado.getCreditos()) {
            cobroOnlineServicio.setearAtributosPorConsulta(credito, idCobro);
            credito.setSemaforo(cobroOnlineServicio.determinarGestionabilidadDeCredito(credito));
            // Determinar el valor del importeAUtilizar
            cobroOnlineServicio.obtenerImporteAUtilizarCredito(credito);
        }

        //Colocamos los guiones
        List<? extends DTO> guionesNullClientes = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getClientes()));
        Set<ClienteDto> setClienteAux = new HashSet<ClienteDto>();
        for (DTO dto : guionesNullClientes) {
            setClienteAux.add((ClienteDto)dto);
        }
        cobroResultado.setClientes(setClienteAux);

        List<? extends DTO> guionesNull = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getCreditos()));
        Set<CobroCreditoDto> setCobroAux = new HashSet<CobroCreditoDto>();
        for (DTO dto : guionesNull) {
            setCobroAux.add((CobroCreditoDto)dto);
        }
        cobroResultado.setCreditos(setCobroAux);

        guionesNull = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getMedios()));
        Set<CobroMedioDePagoDto> setMediosAux = new HashSet<CobroMedioDePagoDto>();
        for (DTO medioDePagoDto : guionesNull) {
            setMediosAux.add(((CobroMedioDePagoDto)medioDePagoDto));
        }
        cobroResultado.setMedios(setMediosAux);
        //Se formatean los documentos CAP para su correcta visualización
        cobroOnlineServicio.prepararDocumentosCapParaSuVisualizacion(cobroResultado);
        CobroJsonResponse cobroEstado = cobroOnlineServicio.obtenerEstados(cobro.getIdCobro(), true, "", "|");

        cobroResultado.setDescripcionMarca(cobroEstado.getEstado().getMarcaDescripcion());
        cobroJsonResponse.setCobro(cobroResultado);

        cobroJsonResponse.setSuccess(true);
        return cobroJsonResponse;
    }

    private void completarCamposDebitoDto(CobroDto cobroResultado, String idCobro) throws NegocioExcepcion, ShivaExcepcion {
        for (CobroDebitoDto debito : cobroResultado.getDebitos()) {
            cobroOnlineServicio.setearAtributosPorConsulta(debito, idCobro);
            debito.setSemaforo(cobroOnlineServicio.determinarGestionabilidadDeDeuda(debito));
            cobroOnlineServicio.obtenerImporteAUtilizarDebito(debito, cobroResultado.getIdMotivoCobro());
        }
        List<? extends DTO> guionesNull = Utilidad.guionesNull(new ArrayList<DTO>(cobroResultado.getDebitos()));
        Set<CobroDebitoDto> setDebitoAux = new HashSet<CobroDebitoDto>();
        for (DTO dto : guionesNull) {
            setDebitoAux.add((CobroDebitoDto)dto);
        }
        cobroResultado.setDebitos(setDebitoAux);
    }
    
    private boolean validaAnular(CobroDto cobroDto){
        boolean result = false ;
        if (Estado.COB_EN_EDICION.equals(cobroDto.getEstado())){
            result= true;
            if (cobroDto.getMarcas().contains(MarcaEnum.SIMULACION_BATCH_EN_PROCESO)){
                result= false;
                if (cobroDto.getMarcas().contains(MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_ERROR)
                        || cobroDto.getMarcas().contains(MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO)){
                    result= true;
                }
            }
        } else if (Estado.COB_RECHAZADO.equals(cobroDto.getEstado()) || Estado.COB_ERROR_COBRO.equals(cobroDto.getEstado()) || Estado.COB_ERROR_APROPIACION.equals(cobroDto.getEstado())){
            result= true;
        }
        return result;
    }
    
    private boolean validaModificar(CobroDto cobroDto){
        boolean result = true ;
        if (Estado.COB_PEND_REFERENTE_COBRANZA.equals(cobroDto.getEstado()) ||
                Estado.COB_ANULADO.equals(cobroDto.getEstado()) ||
                Estado.COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES.equals(cobroDto.getEstado())){
            result = false;
        }
        return result;
    }
    
    private boolean validaRevertir(CobroDto cobroDto){
        
        boolean result = false ;
        if (Estado.obtenerEstadoporFiltro("cobrado").contains(cobroDto.getEstado())){
            result = true;
        }
        if (result){
            if (cobroDto.getTieneDuc() || ((	TipoCreditoEnum.LIQUIDOPRODUCTO.getIdTipoMedioPago().equals(cobroDto.getIdTipoMedioPago()) 
            									|| TipoCreditoEnum.PROVEEDORES.getIdTipoMedioPago().equals(cobroDto.getIdTipoMedioPago()))
                    								&& Validaciones.isNullEmptyOrDash(cobroDto.getIdContradocumentoCap()))){
                result = false;
            }
        }
        return result;
    }    
}
