package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.SimulacionCobroExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.TotalAcumuladoresTransacciones;
import ar.com.zalvafen.shiva.negocio.reportes.modulos.CobrosReportsUtils;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IExcelServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroHistoricoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTransaccionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTratamientoDiferenciaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.JsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.TransaccionesJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Autowired;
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
    private IExcelServicio exportacionDetalleCobro;

    @Autowired
    private ICobroImputacionServicio cobroServicio;

    @Autowired
    private CobrosReportsUtils cobrosReportsUtils;
    
    /**
     * Realiza la simulacion del cobro seleccionado
     * @param cobroDto
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "configuracion-cobro/simularCobro", method = { RequestMethod.POST } )
    public @ResponseBody TransaccionesJsonResponse simularCobro(@RequestBody CobroDto cobroDto , HttpServletRequest request) throws Exception {
        TransaccionesJsonResponse rta = new TransaccionesJsonResponse();

        try {
        	cobroOnlineServicio.simularCobro(cobroDto.getIdCobro());

            boolean validarSimulacionBatchEnProceso = true;
            validarSimulacionBatchEnProceso = cobroOnlineServicio.validarSimulacionBatchEnProceso(cobroDto.getIdCobro());

            return cobroOnlineServicio.buscarTransacciones(cobroDto.getIdCobro(), validarSimulacionBatchEnProceso);
        } catch (SimulacionCobroExcepcion e) {
            Traza.error(getClass(), e.getMensajeAuxiliar());
            rta.setDescripcionError(e.getMensajeAuxiliar());
            rta.setSuccess(false);
            return rta;
        } catch (Exception e) {
            Traza.error(getClass(), e.getMessage());
            throw new Exception(e);
        }

    }
    
    @RequestMapping("/cobro-historial")
    public ModelAndView cobroHistorial(HttpServletRequest request) throws Exception {
       UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
       ModelAndView mv = new ModelAndView("cobro/cobro-historial");
       VistaSoporteBusquedaCobroHistorialFiltro filtro = new VistaSoporteBusquedaCobroHistorialFiltro();
       if(!Validaciones.isNullOrEmpty(request.getParameter("goBack"))) {
                 userSesion.getRetorno().remove(0);
                 mv.addObject("idVolver", userSesion.getRetorno().get(0));
       }
       else if(!Validaciones.isNullOrEmpty(request.getParameter("volver")))
       {
    	   if(!userSesion.getRetorno().get(0).equals(request.getParameter("volver"))) {
                     userSesion.getRetorno().add(0,request.getParameter("volver"));
		             mv.addObject("idVolver", request.getParameter("volver"));
    	   }else
		   {
		             mv.addObject("idVolver", request.getParameter("volver"));
		   }
       }
    
       filtro.setIdCobroPadre(request.getParameter("idCobroPadre"));
       List<CobroHistoricoDto> hist = cobroOnlineServicio.obtenerHistorialCobro(filtro);
       mv.addObject("idCobro", request.getParameter("idCobro"));
       mv.addObject("idCobroPadre", request.getParameter("idCobroPadre"));
       mv.addObject("idDescobro", request.getParameter("idDescobro"));
       mv.addObject("opcion", request.getParameter("detalleDoAprobacionA"));
       mv.addObject("idOperacionFormateado", request.getParameter("idOperacionFormateado"));
       mv.addObject("listaHistorialCobroDto", Utilidad.guionesNull(hist));
       mv.addObject("nombreArchivo", request.getParameter("nombreArchivo"));
       mv.addObject("idLegajo", request.getParameter("idLeg"));
       mv.addObject("solapa", request.getParameter("solapa"));
       mv.addObject("idOperacionRelacionada", request.getParameter("idOperacionRelacionada"));
       
       if (!Validaciones.isNullOrEmpty(request.getParameter("formOrigen"))) {
             mv.addObject("formOrigen", request.getParameter("formOrigen"));
       }
       if (!Validaciones.isNullOrEmpty(request.getParameter("idTarea"))) {
             mv.addObject("idTarea", request.getParameter("idTarea"));
             mv.addObject("tipoTarea", request.getParameter("tipoTarea"));
       }
         
       return mv;
 
    }
    
    /**
     * Consulta donde se verifica que la simulacion del cobro haya sido ok
     * 
     * @param cobroDto
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "configuracion-cobro/verficiarSimulacionOk", method = { RequestMethod.POST } )
    public @ResponseBody CobroJsonResponse verficiarSimulacionOk(@RequestBody CobroDto cobroDto , HttpServletRequest request) throws Exception {
        CobroJsonResponse rta = new CobroJsonResponse();
        boolean esOk = false;
        rta.setSuccess(esOk);
        List<MarcaEnum> marcas = cobroOnlineServicio.obtenerUltimasMarcas(cobroDto.getIdCobro(), null, true);

        List<MarcaEnum> simulacionOk = Arrays.asList(
                MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO,
                MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_EXITO);

        for (MarcaEnum marca : marcas) {
            if (simulacionOk.contains(marca)) {
                esOk = true;
                rta.setSuccess(esOk);
                break;
            }
        }

        return rta;
    }

    /**
     * Recupera los estado del cobro para luego refrescarlos en la grilla de estados
     * @param cobroDto
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "configuracion-cobro/obtenerEstados", method = { RequestMethod.POST } )
    public @ResponseBody CobroJsonResponse obtenerEstados(@RequestBody CobroDto cobroDto , HttpServletRequest request) throws Exception {

        CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobroDto.getIdCobro(), false, "", "|");
        rta.setSuccess(true);
        return rta;
    }
    
	/**
	 * Valida si se puede simular el cobro en caso de que ocurra algún
	 * error se informa el mensaje correspondiente
	 * @param cobro
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="configuracion-cobro/validarSimulacion", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse validaSimulacion(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception{
		CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
		if(Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())){
			throw new NegocioExcepcion("No se suminitra el id de Operacion del cobro");
		}
		CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
		CobroTratamientoDiferenciaDto cobroTratamientoDiferenciaDto = cobroResultado.getTratamientoDiferencia();
		cobroResultado.setTratamientoDiferencia(cobro.getTratamientoDiferencia());
		cobroResultado.setFechaUltimaModificacion(new Date());
		cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
		cobroOnlineServicio.modificar(cobroResultado);

		//Borrar el comprobante previo en caso de que exista y se cambie el tratamiento de diferencia a distinto de APLICACION_MANUAL
		if(!Validaciones.isObjectNull(cobroTratamientoDiferenciaDto.getTipoTratamientoDiferencia()) && TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobroTratamientoDiferenciaDto.getTipoTratamientoDiferencia()) 
				&& (Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) || (!Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) &&  !TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())))){
			if(Validaciones.isCollectionNotEmpty(cobro.getListaComprobanteAplicacionManual())){
				cobroOnlineServicio.eliminarAdjuntoCobro(cobro.getListaComprobanteAplicacionManual().iterator().next().getIdComprobante());
				cobroJsonResponse.setEliminarComprobanteAplicacionManualPrev(true);
			}
		}

		//Validar la simulación del cobro
		List<Estado> estados = Arrays.asList(Estado.COB_EN_EDICION, Estado.COB_RECHAZADO);
		if(estados.contains(cobroResultado.getEstado())){
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			if(!cobroOnlineServicio.validarSimulacion(cobroResultado.getIdCobro(), userSesion.getIdUsuario())){
				cobroJsonResponse.setSuccess(false);
				cobroJsonResponse.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.simulacion.no.validad"));
			}else{
				cobroJsonResponse.setSuccess(true);
			}
		}else{
			cobroJsonResponse.setSuccess(true);
		}

		//Recuperar los estados actuales del cobro
		cobroJsonResponse.setIdCobro(cobro.getIdCobro());
        cobroJsonResponse.setIdOperacion(cobro.getIdOperacion());
		cobroJsonResponse.setInformacionMensaje(cobroResultado.getEstado().name());
		cobroJsonResponse.setPrimerCobro(false);
		CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobroJsonResponse.getIdCobro(), false, "", "|");
		cobroJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
		cobroJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

		return cobroJsonResponse;
	}
	
	/**
	 * Persiste los debitos seleccionados
	 * @param cobro
	 * @param request
	 * @return CobroJsonResponse
	 * @throws Exception
	 */
	
	@RequestMapping(value="configuracion-cobro/persistirDebitos", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse persistirDebitos(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception{		
		CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
		if(Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())){
			throw new NegocioExcepcion("No se suminitra el id de Operacion del cobro");
		}
		CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
		cobroResultado.setDebitos(cobro.getDebitos());
		cobroResultado.setFechaUltimaModificacion(new Date());
		cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
		cobroOnlineServicio.modificar(cobroResultado);
		cobroJsonResponse.setSuccess(true);
		return cobroJsonResponse;

	}
	/**
	 * Validamos si es posible solicitar la reversion del cobro
	 * @param request
	 * @return JsonResponse
	 * @throws Exception
	 */
	
	@RequestMapping(value="cobro-busqueda/validarReversion", method = RequestMethod.POST, produces = {"application/json"})
	public @ResponseBody JsonResponse validarReversion( HttpServletRequest request) throws Exception{
		
		JsonResponse rta = new JsonResponse();
		rta.setSuccess(true);

		if(!cobroOnlineServicio.puedeRevertir(Long.parseLong(request.getParameter("idCobro")))){
			rta.setSuccess(false);
			rta.setCampoError("#errorAlRevertirCobro");
			rta.setDescripcionError("El cobro seleccionado ya se encuentra asociado a una reversión en curso");
		}
		return rta;
	}
	
	/**
	 * Persiste Otros debitos seleccionados
	 * @param cobro
	 * @param request
	 * @return CobroJsonResponse
	 * @throws Exception
	 */
	
	@RequestMapping(value="configuracion-cobro/persistirOtrosDebitos", method = RequestMethod.POST)
	public @ResponseBody CobroJsonResponse persistirOtrosDebitos(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception{
		CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
		if(Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())){
			throw new NegocioExcepcion("No se suminitra el id de Operacion del cobro");
		}
		CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
		cobroResultado.setOtrosDebitos(cobro.getOtrosDebitos());
		cobroResultado.setFechaUltimaModificacion(new Date());
		cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
		cobroOnlineServicio.modificar(cobroResultado);
		cobroJsonResponse.setSuccess(true);
		return cobroJsonResponse;

	}
    
    /**
     * Lanza el desapropiar a los cobros seleccionados
     * cobro-actualizacion-exitosa
     * @return
     */
    @RequestMapping(value = "/desapropiar", method = RequestMethod.POST)
    public ModelAndView desapropiar(HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        StringBuilder str = new StringBuilder(); 
        List<String> idCobroADesapropiar = Arrays.asList(request.getParameter("idsDesapropiar").split(","));
        cobroServicio.solicitarEnviarDesapropiar(idCobroADesapropiar, userSesion.getIdUsuario());
        
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        str.append("Se han solicitado enviar a desapropiar los cobros (");
        str.append(request.getParameter("idsOperacion"));
        str.append(") ");
        str.append(" exitosamente ");
        str.append(".");
        
        mv.addObject("mensaje", str.toString());
        mv.addObject("url", "cobro-busqueda?idVolver=true");

        return mv;
    }


    @RequestMapping( "cobro-busqueda/exportandoBusquedaCobros" )
    public void exportacionDetalleCobro(HttpServletRequest request , HttpServletResponse response ) throws Exception {
        //Exportacion de cobros para busquedaCobros
        @SuppressWarnings( "unchecked" )
        List<CobroDto> listaValores = ( List<CobroDto> )request.getSession().getAttribute( "cobros" );


		cobrosReportsUtils.writeInResponse( "excel" , response , listaValores, "Busqueda de Cobros", null );
    }

    
    /**
     * Recuperar transacciones para la grilla de transacciones y establecer el valor para la columna de interes.
     * @param cobro
     * @param request
     * @return TransaccionesJsonResponse
     * @throws Exception
     */
    @RequestMapping(value = "detalle-cobro/buscarTransacciones", method = { RequestMethod.POST } )
    public @ResponseBody TransaccionesJsonResponse buscarTransaccionescobro(@RequestBody CobroDto cobro , HttpServletRequest request) throws Exception {
        TransaccionesJsonResponse transaccionesResponse = new TransaccionesJsonResponse();
        
        //Recuperamos las transacciones
        transaccionesResponse = cobroOnlineServicio.buscarTransacciones(cobro.getIdCobro(), false);
        CobroDto cobroDto = new CobroDto();
        Set<CobroTransaccionDto> listaTransacciones = new HashSet<>(transaccionesResponse.getAaData());
        cobroDto.setTransacciones(listaTransacciones);
        //Establecer el valor columna SI o NO
        for (CobroTransaccionDto transaccion : transaccionesResponse.getAaData()) {
            if(transaccion.getTrasladarIntereses()){
            	transaccion.setTrasladarInteresesFormateado("SI");
            } else {
            	transaccion.setTrasladarInteresesFormateado("NO");
            }

            int resultado = cobroOnlineServicio.validarHabilitacionCampo(transaccion);

            if (resultado <= 0) {
            	transaccion.setTrasladarInteresesFormateado("-");
            	transaccion.setPorcABonificar("-");
            	transaccion.setImporteABonificar("-");
            } else {
                if ((resultado == 3) || (resultado == 4)) {
                    //Los resultados 3 y 4 no muestran intereses ni bonificacion
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else if(resultado == 2 && transaccion.isFechaCobroMenorIgualFechaVto()){
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else {
                	if(transaccion.getTrasladarIntereses()){
                    	transaccion.setTrasladarInteresesFormateado("SI");
                    } else {
                    	transaccion.setTrasladarInteresesFormateado("NO");
                    }
                }

            }

            String data = transaccion.getAcuerdoDestinoCargos();
            if (resultado <= 0) {
                data = "-";
            } else if ((resultado == 3) || (resultado == 4)) {
                //Con resultado 3 no se muestra el acuerdo
                data = transaccion.getAcuerdoDestinoCargos();
                if(resultado ==3){data = "-";}

                if ("-".equals(data)) {
                    data = "-";
                }
            } else {
                data = transaccion.getAcuerdoDestinoCargos();
            }
            transaccion.setAcuerdoDestinoCargos(data);


            String dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();

            if (resultado <= 0) {
                dataEstadoAcuerdo = "-";
            } else {
                if ((resultado == 3) || (resultado == 4)) {
                    if(resultado ==3){
                        dataEstadoAcuerdo = "-";
                    }
                } else {
                    dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();
                }
            }
            transaccion.setEstadoAcuerdoDestinoCargos(dataEstadoAcuerdo);
            //Calculamos el total de intereses del cobro
            TotalAcumuladoresTransacciones intereses = cobroOnlineServicio.calculaTotalInteresesTransacciones(cobroDto);
            transaccionesResponse.setTotal(intereses);
        }
        transaccionesResponse.setAaData(cobroOnlineServicio.formatearImportesTransacciones(transaccionesResponse.getAaData(),cobro.getMonedaOperacion()));
        return transaccionesResponse;
    }

    /**
     * Recupera las transacciones para la grilla de transacciones del aplicacion manual
     *
     * @return
     */
    @RequestMapping(value = "detalle-cobro/buscarTransaccionesApliManual", method = {RequestMethod.POST})
    public @ResponseBody
    TransaccionesJsonResponse buscarTransaccionesAplicacionManual(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        TransaccionesJsonResponse transaccionesFiltradasResponse = new TransaccionesJsonResponse();

        transaccionesFiltradasResponse = cobroOnlineServicio.buscarTransaccionesApliManual(cobro);

        final CobroDto cobroDto = new CobroDto();
        Set<CobroTransaccionDto> listaTransacciones = new HashSet<>(transaccionesFiltradasResponse.getAaData());
        cobroDto.setTransacciones(listaTransacciones);

        for (CobroTransaccionDto transaccion : transaccionesFiltradasResponse.getAaData()) {
            if(transaccion.getTrasladarIntereses()){
            	transaccion.setTrasladarInteresesFormateado("SI");
            } else {
            	transaccion.setTrasladarInteresesFormateado("NO");
            }

			int resultado = cobroOnlineServicio.validarHabilitacionCampo(transaccion);

			if (resultado <= 0) {
				transaccion.setTrasladarInteresesFormateado("-");
				transaccion.setPorcABonificar("-");
				transaccion.setImporteABonificar("-");
			} else {
                if ((resultado == 3) || (resultado == 4)) {
                    //Los resultados 3 y 4 no muestran intereses ni bonificacion
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else if(resultado == 2 && transaccion.isFechaCobroMenorIgualFechaVto()){
                	transaccion.setTrasladarInteresesFormateado("-");
                	transaccion.setPorcABonificar("-");
                	transaccion.setImporteABonificar("-");
                } else {
                	if(transaccion.getTrasladarIntereses()){
                    	transaccion.setTrasladarInteresesFormateado("SI");
                    } else {
                    	transaccion.setTrasladarInteresesFormateado("NO");
                    }
                }
            }

            String data = transaccion.getAcuerdoDestinoCargos();
            if (resultado <= 0) {
                data = "-";
            } else if ((resultado == 3) || (resultado == 4)) {
                //Con resultado 3 no se muestra el acuerdo
                data = transaccion.getAcuerdoDestinoCargos();
                if(resultado ==3){data = "-";}

                if ("-".equals(data)) {
                    data = "-";
                }
            } else {
                data = transaccion.getAcuerdoDestinoCargos();
            }
            transaccion.setAcuerdoDestinoCargos(data);


            String dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();

            if (resultado <= 0) {
                dataEstadoAcuerdo = "-";
            } else {
                if ((resultado == 3) || (resultado == 4)) {
                    if(resultado ==3){
                        dataEstadoAcuerdo = "-";
                    }
                } else {
                    dataEstadoAcuerdo = transaccion.getEstadoAcuerdoDestinoCargos();
                }
            }
            transaccion.setEstadoAcuerdoDestinoCargos(dataEstadoAcuerdo);
            //Calculamos el total de intereses del cobro
            TotalAcumuladoresTransacciones intereses = cobroOnlineServicio.calculaTotalInteresesTransacciones(cobroDto);
            transaccionesFiltradasResponse.setTotal(intereses);
        }
        transaccionesFiltradasResponse.setAaData(cobroOnlineServicio.formatearImportesTransacciones(transaccionesFiltradasResponse.getAaData(),cobro.getMonedaOperacion()));
        return transaccionesFiltradasResponse;
    }

    
    
}
