package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.constantes.ConstantesCobro;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IExcelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import java.util.Date;
import java.util.HashSet;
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

    // Control de Workflow/Cobros
    @Autowired
    private ICobroOnlineServicio          cobroOnlineServicio;

    // Exportacion a Excel
    @Autowired
    private IExcelServicio            exportacionDetalleCobro;

    @Autowired
    private ITeamComercialServicio teamComercialServicio;


    @RequestMapping(value = { "/cobro-informar-desapropiacion-aplicacion-manual" })
    public ModelAndView cobroInformarDesapropiacionManualAprobacion(HttpServletRequest request) throws Exception {

        ModelAndView mv = cobroManualAprobacion(request);

        mv.addObject("idTarea", request.getParameter("idTarea"));
        mv.addObject("tipoTarea", request.getParameter("tipoTarea"));
        mv.addObject("tipoTareaName", TipoTareaEnum.COB_DESAPRO_APLI_MANUAL.name());

        return mv;
    }


    @RequestMapping(value = { "cobro-detalle-aprobacion/exportacionDetalleCobro" })
    public ModelAndView exportacionDetalleCobro(HttpServletRequest request, HttpServletResponse response, CobroDto cobroDto) throws Exception {

        if (cobroDto.getIdCobroFormatiadoJSPDetalle() != null) {
            cobroOnlineServicio.exportarCobro(response, Long.valueOf((Utilidad.stringToBigDecimal(cobroDto.getIdCobroFormatiadoJSPDetalle())).longValue()));
        }
        else {
            cobroOnlineServicio.exportarCobro(response, cobroDto.getIdCobro());
        }

        if (!Validaciones.isNullOrEmpty(request.getParameter("opcion"))) {
            return cobroDetalleAprobacion(request);
        }
        else {
            return null;
        }
    }

    @RequestMapping(value = { "cobro-detalle-aprobacion/cobro-detalle" })
    public ModelAndView cobroDetalle(HttpServletRequest request) throws Exception {

        final ModelAndView cobroDetalleAprobacion = cobroDetalleAprobacion(request);
        return cobroDetalleAprobacion;
    }

    @RequestMapping(value = { "cobro-detalle-aprobacion/descargarComprobante" })
    public void cobroDetalleDescargarComprobante(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String id = request.getParameter("id");

        ComprobanteDto comprobante = cobroOnlineServicio.buscarAdjuntoCobro(Long.valueOf(id));

        if (comprobante != null) {
            byte[] file = comprobante.getDocumento();
            String fileName = comprobante.getNombreArchivo();
            ControlArchivo.descargarComoArchivo(file, fileName, response);
        }

    }

    @RequestMapping(value = { "cobro-detalle-aprobacion/descargarAdjunto" })
    public void otrosDebitosDescargarAdjunto(HttpServletRequest request, HttpServletResponse response) throws Exception {

        String id = request.getParameter("id");

        CobroOtrosDebitoDto adjunto = cobroOnlineServicio.buscarAdjunto(Long.valueOf(id));

        if (adjunto != null) {
            byte[] file = adjunto.getAdjunto();
            String fileName = adjunto.getNombreAdjunto();
            ControlArchivo.descargarComoArchivo(file, fileName, response);
        }

    }


    @RequestMapping(value = { "configuracion-cobro/guardarConfCobro" }, method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse guardarConfCobro(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {

        // TODO: Analizar la posibilidad de cambiar el JsonResponse a uno con un
        // Wrapper sobre un tipo Generics
        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();

        final Date fecha = new Date();
        cobro.setFechaUltimaModificacion(fecha);

        final UsuarioSesion userSesion = ( (UsuarioSesion) request.getSession().getAttribute("loginUser") );

        cobro.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));

        cobro.setUsuarioModificacion(userSesion.getUsuario());

        if (Validaciones.isObjectNull(cobro.getIdCobro()) && Validaciones.isObjectNull(cobro.getIdOperacion())) {
            cobro.setOperation(ConstantesCobro.NUEVO_COBRO);
            cobro.setIdAnalista(Utilidad.getUsuarioSesion(request));
            cobro.setFechaAlta(fecha);
            cobro.setUsuarioAlta(Utilidad.getUsuarioSesion(request));
            if (!Validaciones.isObjectNull(cobro.getClientes()) && !cobro.getClientes().isEmpty()) {
                final UsuarioLdapDto usuarioAnalistaTeamComercial = teamComercialServicio.obtenerAnalistaTeamComercial(cobro.getClientes());
                if (!Validaciones.isObjectNull(usuarioAnalistaTeamComercial)) {
                    cobro.setNombreAnalistaTeamComercial(usuarioAnalistaTeamComercial.getNombreCompleto());
                    cobro.setIdAnalistaTeamComercial(usuarioAnalistaTeamComercial.getTuid());
                }
            }
            else {
                cobro.setNombreAnalistaTeamComercial("");
                cobro.setIdAnalistaTeamComercial(null);
            }
            // PRIMERO SE CREA EL COBRO
            Long idCobroNuevo = cobroOnlineServicio.crear(cobro);

            // AHORA SE RECUPERA PARA TRABAJAR CON EL INSTANCIADO
            CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(idCobroNuevo);

            cobroJsonResponse.setPrimerCobro(true);
            cobroJsonResponse.setIdCobro(cobroResultado.getIdCobro());
            cobroJsonResponse.setIdCobroPadre(cobroResultado.getIdCobroPadre());
            cobroJsonResponse.setIdOperacion(cobroResultado.getIdOperacion());
            cobroJsonResponse.setInformacionMensaje(cobroResultado.getEstado().descripcion());
            cobroJsonResponse.setSuccess(true);

            if ("true".equalsIgnoreCase(cobro.getVengoReedicion())) {
                cobro.setIdCobro(cobroResultado.getIdCobro());
                cobro.setIdOperacion(cobroResultado.getIdOperacion());
            }

        }

        if (!Validaciones.isObjectNull(cobro.getIdCobro()) && !Validaciones.isObjectNull(cobro.getIdOperacion())) {
            CobroDto cobroResultado = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
            cobroResultado.setFechaUltimaModificacion(fecha);
            cobroResultado.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));
            cobroResultado.setMonedaOperacion(cobro.getMonedaOperacion());
            cobroResultado.setIdEmpresa(cobro.getIdEmpresa());

            cobroResultado.setIdSegmento(cobro.getIdSegmento());
            cobroResultado.setIdMotivoCobro(cobro.getIdMotivoCobro());
            cobroResultado.setBtnGuardar(cobro.isBtnGuardar());

            // En los estados que no lo restringen, la observacion se persiste siempre
            if (!cobroOnlineServicio.esPersistirObservacionEnEstado(cobroResultado.getEstado())) {
                cobroResultado.setObservacion(cobro.getObservacion());
            }
            else {
                // solamente persistimos en caso de que hayan tocado "Guardar"
                if ((cobro.isBtnGuardar())) {
                    cobroResultado.setObservacion(cobro.getObservacion());
                }
            }

            // si se deja de usar el tratamiento de diferencia por aplicacion manual,
            // se marca para borrar el comprobante de aplicacion manual previo
            if (!Validaciones.isNullEmptyOrDash(cobro.getIdAdjuntoApliacionManualPrev())
                && !Validaciones.isObjectNull(cobroResultado.getTratamientoDiferencia())
                && TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobroResultado.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
                if (Validaciones.isObjectNull(cobro.getTratamientoDiferencia())
                    || (!Validaciones.isObjectNull(cobro.getTratamientoDiferencia())
                        && !(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name().equals(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())))) {
                    cobroResultado.setBorrarAdjuntoAplicacionManal(true);
                    cobroResultado.setIdAdjuntoApliacionManualPrev(cobro.getIdAdjuntoApliacionManualPrev());
                    cobroJsonResponse.setEliminarComprobanteAplicacionManualPrev(true);
                }
            }

            if (!cobro.getListaIdsAdjuntosOtrosDebitos().isEmpty()) {
                // eliminamos todos los adjuntos
                cobroResultado.setEliminarTodosAdjuntosOtrosDeb(true);
                cobroResultado.setListaIdsAdjuntosOtrosDebitos(cobro.getListaIdsAdjuntosOtrosDebitos());
            }
            cobroResultado.setIdAnalista(cobro.getIdAnalista());
            cobroResultado.setIdCopropietario(cobro.getIdCopropietario());
            cobroResultado.setTratamientoDiferencia(cobro.getTratamientoDiferencia());

            Set<CobroDebitoDto> debitos = null;
            if ("true".equalsIgnoreCase(cobro.getVengoReedicion())) {
                cobroResultado.setDebitos(cobro.getDebitos());
            }
            else {
                debitos = actualizacionListaDebitosConBaseDatos(cobro.getDebitos(), cobroResultado.getDebitos());
                completarCamposDebitoDto(cobroResultado, cobro.getIdCobro().toString());
                cobroResultado.setDebitos(debitos);

            }

            cobroResultado.setOtrosDebitos(cobro.getOtrosDebitos());
            cobroResultado.setCreditos(cobro.getCreditos());
            cobroResultado.setMedios(cobro.getMedios());

            cobroResultado.setFechaTipoCambio(cobro.getFechaTipoCambio());
            cobroResultado.setTipoCambio(cobro.getTipoCambio());

            if (!cobro.getListaIdClientesLegado().equalsIgnoreCase(cobroResultado.getListaIdClientesLegado())) {
                UsuarioLdapDto usuarioAnalistaTeamComercial = teamComercialServicio.obtenerAnalistaTeamComercial(cobro.getClientes());
                if (!Validaciones.isObjectNull(usuarioAnalistaTeamComercial)) {
                    cobroResultado.setNombreAnalistaTeamComercial(usuarioAnalistaTeamComercial.getNombreCompleto());
                    cobroResultado.setIdAnalistaTeamComercial(usuarioAnalistaTeamComercial.getTuid());
                }
                else {
                    cobroResultado.setNombreAnalistaTeamComercial("");
                    cobroResultado.setIdAnalistaTeamComercial("");
                }
            }
            if ("Grupo de analistas".equalsIgnoreCase(cobroResultado.getNombreAnalistaTeamComercial())) {
                cobroResultado.setIdAnalistaTeamComercial("");
            }

            cobroResultado.setClientes(cobro.getClientes());

            if (!esReeditarCobroNoBtnGuardar(cobroResultado)) {
                // PERSISTIMOS TODAS LAS OPERACIONES
                cobroOnlineServicio.modificar(cobroResultado);
            }
            if ("true".equalsIgnoreCase(cobro.getVengoReedicion())) {
                cobroOnlineServicio.modificar(cobroResultado);
                cobroJsonResponse.setVengoReedicion(true);
                cobroJsonResponse.setPrimerCobro(true);

                // eliminar tarea
                cobroOnlineServicio.eliminarTarea(cobroResultado.getIdCobroPadre().longValue(), cobro.getIdTarea(), cobroResultado.getUsuarioModificacion());

            }

            cobroJsonResponse.setIdCobro(cobroResultado.getIdCobro());
            cobroJsonResponse.setIdOperacion(cobroResultado.getIdOperacion());
            cobroJsonResponse.setInformacionMensaje(cobroResultado.getEstado().name());
            cobroJsonResponse.setDebitos(debitos);

            cobroJsonResponse.setPrimerCobro(false);
            cobroJsonResponse.setSuccess(true);
        }
        if (cobroJsonResponse.isSuccess()) {
            CobroJsonResponse rta = cobroOnlineServicio.obtenerEstados(cobroJsonResponse.getIdCobro(), false, "", "|");
            cobroJsonResponse.getEstado().setEstadoDescripcion(rta.getEstado().getEstadoDescripcion());
            cobroJsonResponse.getEstado().setMarcaDescripcion(rta.getEstado().getMarcaDescripcion());
            if (Validaciones.isObjectNull(cobro.getIdCobro())) {
                cobro.setIdCobro(cobroJsonResponse.getIdCobro());
            }
            cobroJsonResponse.setEdicionSegunEstadoMarca(cobroOnlineServicio.validarEdicionSegunEstadoMarca(cobro, userSesion));
            cobroJsonResponse.setEsPerfilSupervisorCobranza(userSesion.getEsPerfilSupervisorCobranza());
            if (cobroOnlineServicio.esPersistirObservacionEnEstado(rta.getEstado().getEstadoDescripcion())) {
                cobroJsonResponse.setObservacion("");
                cobroJsonResponse.setObservacionAnterior(Utilidad.formateadoVista(cobroOnlineServicio.obtenerObseHistorial(cobro, null)));
            }
        }
        return cobroJsonResponse;
    }

    /**
     * Método que evalua si es una reedición de cobro con el botón "Guardar" en Error Cobro,
     * Error Apropiación o Error Confirmación Parcial por un analista de cobranza
     * @param cobro
     * @param userSesion
     * */
    private boolean esReeditarCobro(final CobroDto cobro, UsuarioSesion userSesion) {

        return cobro.isBtnGuardar()
               && (Estado.COB_ERROR_COBRO.equals(cobro.getEstado())
                   || Estado.COB_ERROR_APROPIACION.equals(cobro.getEstado())
                   || Estado.COB_ERROR_CONFIRMACION_PARCIAL.equals(cobro.getEstado()))
               && userSesion.esPerfilAnalistaCobranza();

    }

    /**
     * Método que evalua si es una reedición de cobro en Error Cobro y Error Apropiación
     * @param cobro
     * */
    private boolean esReeditarCobroNoBtnGuardar(final CobroDto cobro) {

        return (Estado.COB_ERROR_COBRO.equals(cobro.getEstado())
                || Estado.COB_ERROR_APROPIACION.equals(cobro.getEstado()));

    }

    /*
     * Método que actualiza la lista de débitos con los datos que tenemos disponibles en la base de datos
     */
    private Set<CobroDebitoDto> actualizacionListaDebitosConBaseDatos(final Set<CobroDebitoDto> debitosOnline, final Set<CobroDebitoDto> debitosBaseDeDatos) {

        Set<CobroDebitoDto> debitosFinal = new HashSet<CobroDebitoDto>();

        for (final CobroDebitoDto debitoOnline : debitosOnline) {

            if ((OrigenDebitoEnum.IMPORTACION.equals(debitoOnline.getOrigen()))
                && (EstadoDebitoImportadoEnum.PENDIENTE.equals(debitoOnline.getResultadoValidacionEstado()))) {

                CobroDebitoDto debitoAux = null;

                for (final CobroDebitoDto debitoBaseDatos : debitosBaseDeDatos) {

                    if (compararDebitos(debitoOnline, debitoBaseDatos)) {
                        debitoAux = debitoBaseDatos;
                        break;
                    }

                }

                if (!Validaciones.isObjectNull(debitoAux)) {
                    debitosFinal.add(debitoAux);
                }
                else {
                    debitosFinal.add(debitoOnline);
                }

            }
            else {
                debitosFinal.add(debitoOnline);
            }

        }

        return debitosFinal;
    }

    /*
     * Método que dados dos débitos compara sus atributos para validar si son iguales.
     */
    private boolean compararDebitos(final CobroDebitoDto debitoOnline, final CobroDebitoDto debitoBaseDatos) {

        if (!Validaciones.isObjectNull(debitoOnline.getNumeroReferenciaMic()) && !(debitoOnline.getNumeroReferenciaMic()).equals("-")
            && !(debitoOnline.getNumeroReferenciaMic().equals(debitoBaseDatos.getNumeroReferenciaMic()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getTipoComprobanteEnum())
            && (!debitoOnline.getTipoComprobanteEnum().equals(debitoBaseDatos.getTipoComprobanteEnum()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getClaseComprobante())
            && (!debitoOnline.getClaseComprobante().equals(debitoBaseDatos.getClaseComprobante()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getSucursalComprobante())
            && (!debitoOnline.getSucursalComprobante().equals(debitoBaseDatos.getSucursalComprobante()))) {
            return false;
        }

        if (!Validaciones.isObjectNull(debitoOnline.getNumeroComprobante()) && (!debitoOnline.getNumeroComprobante().equals(debitoBaseDatos.getNumeroComprobante()))) {
            return false;
        }

        return true;
    }


    @RequestMapping(value = { "configuracion-cobro/modificarTransaccionesConIntereses" }, method = RequestMethod.POST)
    @ResponseBody
    public CobroJsonResponse modificarTransaccionesConIntereses(@RequestBody CobroDto cobro, HttpServletRequest request) throws Exception {

        CobroJsonResponse cobroJsonResponse = new CobroJsonResponse();

        final Date fecha = new Date();
        cobro.setFechaUltimaModificacion(fecha);
        cobro.setUsuarioModificacion(Utilidad.getUsuarioSesion(request));

        cobroJsonResponse.setIdCobro(cobro.getIdCobro());
        cobroJsonResponse.setIdOperacion(cobro.getIdOperacion());

        if (!Validaciones.isObjectNull(cobro.getIdCobro())) {
            cobroOnlineServicio.modificarTransaccionesConIntereses(cobro);
            cobroJsonResponse.setSuccess(true);
        }
        else {
            cobroJsonResponse.setSuccess(false);
        }
        return cobroJsonResponse;

    }

    @RequestMapping(value = { "/logicaAlGuardarErrorCobroErrorApropiacion" })
    public ModelAndView logicaAlGuardarErrorCobroErrorApropiacion(CobroDto cobro, HttpServletRequest request) throws Exception {

        // para el perfil 'AnalistaCobranza' el cobro se recupera de la base antes de mostrar la configuracion
        UsuarioSesion userSesion = ( (UsuarioSesion) request.getSession().getAttribute("loginUser") );
        if (userSesion.esPerfilAnalistaCobranza()) {
            CobroDto cobroDto = cobroOnlineServicio.buscarCobro(cobro.getIdCobro());
            request.setAttribute("idCobro", cobroDto.getIdCobro());
            ModelAndView mv = cobrosConfiguracion(request);
            mv.addObject("idCobro", cobroDto.getIdCobro());
            mv.addObject("cobroEditable", true);
            return mv;
        }
        else {
            ModelAndView mv = cobrosConfiguracion(request);
            mv.addObject("idCobro", cobro.getIdCobro());
            mv.addObject("cobroEditable", true);
            return mv;
        }
    }

}
