package ar.com.zalvafen.shiva.presentacion.controlador;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoSimularDisabled;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.HabilitacionBtnSimularJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.TransaccionesJsonResponse;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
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

    @RequestMapping(value="configuracion-cobro/habilitarBtnSimular",method = RequestMethod.POST)
    @ResponseBody
    public HabilitacionBtnSimularJsonResponse habilitarBtnSimular(@RequestBody CobroDto cobro, HttpServletRequest request)
            throws Exception {

        //Control botón de simular
        Boolean porEstadoSuccess2 = false;
        Boolean tratamientoPosivoSuccess3 = false;
        Boolean tratamientoNegativoSuccess4 = false;
        Boolean errorDebitoCreditoSuccess5 = true;
        Boolean grillasVaciasSuccess6 = true;
        Boolean tratamientoCeroSuccess7 = false;
        Boolean validarSimulacionBatchEnProceso = true;
        HabilitacionBtnSimularJsonResponse jsonResponse = new HabilitacionBtnSimularJsonResponse();

        if(!Validaciones.isObjectNull(cobro) && !Validaciones.isObjectNull(cobro.getIdCobro())){
            //Si se está simulando el cobro en este momento no se activa el botón.
            validarSimulacionBatchEnProceso = cobroOnlineServicio.validarSimulacionBatchEnProceso(cobro.getIdCobro());
            if(!validarSimulacionBatchEnProceso){
                CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
                if(!Validaciones.isObjectNull(cobroDto)){

                        BigDecimal sumaDebitos = cobroDto.getSumaImpDebitos().add(cobroDto.getSumaImpOtrosDebitos());
                        BigDecimal sumaCreditos = cobroDto.getSumaImpCreditos().add(cobroDto.getSumaImpMediosDePago());
                        BigDecimal diferenciaTotal = sumaDebitos.subtract(sumaCreditos);

                        Set<CobroDebitoDto> debitos = cobroDto.getDebitos();
                        Set<CobroCreditoDto> creditos = cobroDto.getCreditos();

                        if (cobroDto.getDebitos().isEmpty() &&
                                cobroDto.getCreditos().isEmpty() &&
                                cobroDto.getMedios().isEmpty() &&
                                cobroDto.getOtrosDebitos().isEmpty())
                            grillasVaciasSuccess6 = false;

                        if (diferenciaTotal.compareTo(BigDecimal.ZERO) > 0){
                            if (TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.getName().equals(cobroDto.
                                    getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.SALDO_A_COBRAR.getName().equals(cobroDto.
                                            getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
                                tratamientoPosivoSuccess3 = true;
                            }
                        } else {tratamientoPosivoSuccess3 = false; }
                        if(diferenciaTotal.compareTo(BigDecimal.ZERO) < 0 && !Validaciones.isObjectNull(cobroDto.getTratamientoDiferencia()))
                            if(TipoTratamientoDiferenciaEnum.REINTEGRO_POR_CHEQUE.getName().
                                    equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_POR_CHEQUE.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_PAGO_CUENTA_TERCEROS.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_CREDITO_RED_INTEL.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_TRANSFERENCIA_BAN.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.ENVIO_A_GANANCIAS.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia()) ||
                                    TipoTratamientoDiferenciaEnum.SALDO_A_PAGAR.getName().
                                            equals(cobroDto.getTratamientoDiferencia().getTipoTratamientoDiferencia())){
                                tratamientoNegativoSuccess4 = true;}
                        else{tratamientoNegativoSuccess4 = false;}

                    if(diferenciaTotal.compareTo(BigDecimal.ZERO) == 0 && Validaciones.isNullOrEmpty(cobroDto.getTratamientoDiferencia().
                            getTipoTratamientoDiferencia()))
                        tratamientoCeroSuccess7 = true;
                    else{tratamientoCeroSuccess7 = false;}

                        List<Estado> estados = Arrays.asList(Estado.COB_EN_EDICION, Estado.COB_RECHAZADO);
                        if(estados.contains(cobroDto.getEstado())) porEstadoSuccess2 = true;
                        else porEstadoSuccess2 = false;

                        if (Validaciones.isCollectionNotEmpty(debitos)) {
                            for(CobroDebitoDto cobroDebitoDto : debitos)
                                if(EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(cobroDebitoDto.getResultadoValidacionEstado()))
                                    errorDebitoCreditoSuccess5 = false;
                        }

                        if(Validaciones.isCollectionNotEmpty(creditos)) {
                            for (CobroCreditoDto cobroCreditoDto : creditos)
                                if(EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(cobroCreditoDto.getResultadoValidacionEstado()))
                                    errorDebitoCreditoSuccess5 = false;
                        }
                }
            }
        }

        if ((tratamientoPosivoSuccess3 == true || tratamientoNegativoSuccess4 == true || tratamientoCeroSuccess7 == true)
                && errorDebitoCreditoSuccess5 == true && porEstadoSuccess2 == true && grillasVaciasSuccess6 == true)
            jsonResponse.setSuccess(true);
        else
            jsonResponse.setSuccess(false);

        if(errorDebitoCreditoSuccess5 == false)
            jsonResponse.setCausa(TipoSimularDisabled.ERROR);
        else if(tratamientoPosivoSuccess3 == false && tratamientoNegativoSuccess4 == false && tratamientoCeroSuccess7 == false)
            jsonResponse.setCausa(TipoSimularDisabled.TRATAMIENTO);

        return jsonResponse;
    }

    @RequestMapping(value="configuracion-cobro/habilitarBtnImputarYCargarGrillaTransacciones", method = RequestMethod.POST)
    @ResponseBody
    public TransaccionesJsonResponse habilitarBtnImputarYCargarGrillaTransacciones(@RequestBody CobroDto cobro,
                                                       HttpServletRequest request) throws Exception {

        TransaccionesJsonResponse transaccionesJsonResponse = new TransaccionesJsonResponse();

        boolean validarSimulacionBatchEnProceso = true;
        validarSimulacionBatchEnProceso = cobroOnlineServicio.validarSimulacionBatchEnProceso(cobro.getIdCobro());

        transaccionesJsonResponse = cobroOnlineServicio.buscarTransacciones(cobro.getIdCobro(), validarSimulacionBatchEnProceso);
        transaccionesJsonResponse.setDescripcionError("");
        if (!validarSimulacionBatchEnProceso) {
            transaccionesJsonResponse.setSimulacionBatchOK(transaccionesJsonResponse.getTransaccionesOK());
            transaccionesJsonResponse.setSimulacionEnBatch(false);
        } else {
            transaccionesJsonResponse.setSimulacionEnBatch(true);
        }

        transaccionesJsonResponse.setImputable(cobroOnlineServicio.validarEsImputable(cobro.getIdCobro()));
        List<Estado> estados = Arrays.asList(Estado.COB_EN_EDICION, Estado.COB_RECHAZADO);
        CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
        transaccionesJsonResponse.setSimulablePorEstado(estados.contains(cobroDto.getEstado()));

        CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobro.getIdCobro(), true, "", "|");
        transaccionesJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
        transaccionesJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());

        if(transaccionesJsonResponse.isImputable() && !MarcaEnum.SIMULACION_BATCH_EN_PROCESO.descripcion().equals(rta.getEstado().getMarcaDescripcion())) {
            UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
            if(!cobroOnlineServicio.validarSimulacion(cobro.getIdCobro(), userSesion.getIdUsuario())){
                transaccionesJsonResponse.setSuccess(false);
                transaccionesJsonResponse.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.simulacion.no.validad"));
                rta = cobroOnlineServicio.obtenerEstados(cobro.getIdCobro(), true, "", "|");
                transaccionesJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
                transaccionesJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());
            }
        }

        return transaccionesJsonResponse;
    }

    @RequestMapping(value="configuracion-cobro/validarEdicionCobro", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarEdicionCobro(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();

        String validarEdicionSegunEstadoMarca = cobroOnlineServicio.validarEdicionSegunEstadoMarca(cobro, userSesion);

        cobroJsonResponse.setInformacionMensaje(validarEdicionSegunEstadoMarca);
        return cobroJsonResponse;
    }

    @RequestMapping(value="configuracion-cobro/validarEdicionCobroSegunUsuario", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarEdicionCobroSegunUsuario(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        cobroJsonResponse.setSuccess(userSesion.getEsPerfilSupervisorCobranza());
        return cobroJsonResponse;
    }

    @RequestMapping(value = "/imputarConAprobacion")
    public ModelAndView validarAprobacionCobro(CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        StringBuilder mensajeExito = new StringBuilder();
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        cobroOnlineServicio.blanquearMensajesTransacciones(cobro.getIdCobro());
        cobroOnlineServicio.validarAprobacionCobroEnviarMail(cobro, userSesion);
        //Eliminamos las tareas del cobro al imputarlo
        cobroOnlineServicio.eliminarTareasAlImputar(cobro.getIdCobro(), null, userSesion);
        mensajeExito.append("Se ha generado el cobro ").append(request.getParameter("idOperacionFormateado")).append(" exitosamente - ")
                .append(cobro.getEstado().descripcion()).append(".");
        mv.addObject("mensaje", mensajeExito.toString());
        mv.addObject("url", "bandeja-de-entrada");
        return mv;
    }

    @RequestMapping(value = "/imputarSinAprobacion")
    public ModelAndView imputarSinAprobacion(CobroDto cobro, HttpServletRequest request) throws Exception {
        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
        StringBuilder mensajeExito = new StringBuilder();
        ModelAndView mv = new ModelAndView("cobro/cobro-actualizacion-exitosa");
        cobroOnlineServicio.blanquearMensajesTransacciones(cobro.getIdCobro());
        cobroOnlineServicio.imputarSinAprobacion(cobro, userSesion);
        //Eliminamos las tareas del cobro al imputarlo
        cobroOnlineServicio.eliminarTareasAlImputar(cobro.getIdCobro(), null, userSesion);
        mensajeExito.append("Se ha generado el cobro ").append(request.getParameter("idOperacionFormateado")).append(" exitosamente - ")
                .append(cobro.getEstado().descripcion()).append(".");
        mv.addObject("mensaje", mensajeExito.toString());
        mv.addObject("url", "bandeja-de-entrada");
        return mv;
    }

    @RequestMapping(value="configuracion-cobro/validarTransacciones", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarTransacciones(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        boolean observacionObligatoria = cobroOnlineServicio.validarTransacciones(cobro.getIdCobroFormatiado());
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        if(observacionObligatoria){
            cobroJsonResponse.setSuccess(true);
        }else {
            cobroJsonResponse.setSuccess(false);
        }
        return cobroJsonResponse;
    }

    @RequestMapping(value="configuracion-cobro/validarComprobanteObligatorio", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarComprobanteObligatorio(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        try {
            String validarComprobanteObligatorio = cobroOnlineServicio.validarComprobanteObligatorio(cobro);
            if (!Validaciones.isNullEmptyOrDash(validarComprobanteObligatorio)) {
                cobroJsonResponse.setSuccess(false);
                if(validarComprobanteObligatorio.equals(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name())){
                    cobroJsonResponse.setCampoError("Aplicacion");
                    cobroJsonResponse.setInformacionMensaje(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.imputacion.validacion.comprobante.aplicacion.manual"));
                }else {
                    cobroJsonResponse.setCampoError("Otro");
                    cobroJsonResponse.setInformacionMensaje(Propiedades.MENSAJES_PROPIEDADES.getString("cobros.error.imputacion.validacion.comprobante"));
                }
            } else {
                cobroJsonResponse.setSuccess(true);
            }
        } catch (ValidacionExcepcion e) {
            cobroJsonResponse.setSuccess(false);
            cobroJsonResponse.setErrors(e.getMessage());
        }
        return cobroJsonResponse;
    }


    @RequestMapping(value="configuracion-cobro/validarDisponibilidadSaldoValoresEnProceso", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarDisponibilidadSaldoValoresEnProceso(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {        
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        cobroJsonResponse.setSuccess(true); // por defecto se considera exitoso
        try {
            cobroOnlineServicio.validarDisponibilidadSaldoValoresEnProceso(cobro);
        } catch (ValidacionExcepcion e) {
            cobroJsonResponse.setSuccess(false);
            cobroJsonResponse.setErrors(e.getMessage());
        } catch (NegocioExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        return cobroJsonResponse;
	}

    @RequestMapping(value="configuracion-cobro/validarSiRequiereAprobacion", method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse validarSiRequiereAprobacion(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {
        CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
        boolean requiereAprob = cobroOnlineServicio.validarSiRequiereAprobacion(cobroDto);
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();
        if(requiereAprob){
            //requiere aprobación
            cobroJsonResponse.setSuccess(true);
        } else{
            //no requiere aprobación
            cobroJsonResponse.setSuccess(false);
        }
        return cobroJsonResponse;
    }
}
