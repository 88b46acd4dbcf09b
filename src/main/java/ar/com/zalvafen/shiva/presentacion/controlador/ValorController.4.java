package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.anotaciones.ControlProcesoTransacciones;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ActualizacionExitosaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.validacion.BoletaConValorValidacionWeb;
import java.math.BigDecimal;
import java.util.Iterator;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * Each constant holds a value type id as a string, so it can be compared directly with
 * ValorDto.getIdTipoValor().
 */
@SuppressWarnings("unchecked")
@Controller()
public class ValorController extends Controlador {

    private static final String VALOR_PARA_BOLETA_CHEQUE = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValorString();

    private static final String VALOR_PARA_BOLETA_CHEQUE_PD = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO
            .getIdTipoValorString();

    private static final String VALOR_CHEQUE = TipoValorEnum.CHEQUE.getIdTipoValorString();

    private static final String VALOR_CHEQUE_PD = TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValorString();

    private static final String VALOR_PARA_TRANSFERENCIA = TipoValorEnum.TRANSFERENCIA.getIdTipoValorString();

    private static final String VALOR_PARA_INTERDEPOSITO = TipoValorEnum.INTERDEPÓSITO.getIdTipoValorString();

    private static final String VALOR_PARA_RETENCION = TipoValorEnum.RETENCIÓN_IMPUESTO.getIdTipoValorString();

    @Autowired
    private IValorServicio boletaConValorServicio;

    @Autowired
    private BoletaConValorValidacionWeb boletaConValorValidacionWeb;

    @RequestMapping(value = "/procesar-abrir-comprobante-historial")
    public ModelAndView procesarAbrirComprobanteHistorial(HttpServletRequest request,
            @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

        // The selected receipt id is compared as a string with each receipt id of the stored
        // value.
        String idComprobante = valorDto.getIdComprobanteSelected();

        ValorDto valorDTO = boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor().toString());

        ModelAndView mv = this.valoresHistorial(request, valorDTO);

        // Every match overwrites the session attributes, so if ids repeat, the last matching
        // receipt is the one offered for printing.
        Iterator<ComprobanteDto> it = valorDTO.getListaComprobantes().iterator();
        while (it.hasNext()) {
            ComprobanteDto comp = (ComprobanteDto) it.next();
            if (idComprobante.equals(comp.getId().toString())) {
                request.getSession().setAttribute("documentoImprimible", comp.getDocumento());
                request.getSession().setAttribute("nombreDocumento", comp.getNombreArchivo());
                mv.addObject("imprimibleArchivo", Boolean.valueOf(true));
            }
        }

        // The receipt combo flag is true only when the value has no receipts.
        if (valorDTO.getListaComprobantes().size() == 0) {
            valorDTO.setComboComprobante(true);
        } else {
            valorDTO.setComboComprobante(false);
        }

        return mv;

    }

    @RequestMapping(value = "/procesar-modificacion-valor")
    public ModelAndView procesarModificacionValor(HttpServletRequest request,
            @ModelAttribute("valorDto") ValorDto valorDto, BindingResult result) throws Exception {

        // The time stamp and return screen are read before formatting and validation, so the
        // original time stamp can be put back whenever the form is shown again.
        String timeStamp = valorDto.getTimeStamp();
        String pantallaRegreso = valorDto.getPantallaRegreso();

        // The amount is normalised before validation and before the comparisons in
        // esValorOriginalAModificar, which parse it back to a BigDecimal.
        valorDto.setImporte(Utilidad.formatCurrencySacarPesos(valorDto.getImporte()));

        this.limpiarCombos(valorDto);
        this.limpiarFechas(valorDto);

        boletaConValorValidacionWeb.validarValorDto(valorDto, result);

        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

        ModelAndView mv = new ModelAndView("valor/valores-actualizacion-exitosa");

        if (result.hasErrors()) {

            String mensajeNoHayModificacion = Propiedades.MENSAJES_PROPIEDADES.getString("error.noHayModificacion");

            // Only the first error is checked. If it is anything other than the "no modification"
            // message, the form is shown again with the errors.
            if (!mensajeNoHayModificacion.equals(result.getAllErrors().get(0).getCode())) {

                if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
                    valorDto.setTimeStamp(timeStamp);
                }
                return this.valoresModificacion(request, valorDto);
            }

            ValorDto valorGuardadoDto = boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor()
                    .toString());

            // With no field changes and the same number of receipts as the saved value, there is
            // nothing to save. A different count means the receipts changed, so the update goes
            // ahead.
            if (valorGuardadoDto.getListaComprobantes().size() == valorDto.getListaComprobantes().size()) {
                return this.valoresModificacion(request, valorDto);
            } else {
                // Sin modificaciones pero con comprobantes distintos: no se marca el error
                // de ninguna modificacion.
                valorDto.setErrorNingunaModificacion(false);
            }

        }

        valorDto.setUsuarioModificacion(userSesion.getIdUsuario());

        valorDto.setErrorNingunaModificacion(false);

        ValoresDto valoresDto = new ValoresDto();
        valoresDto.getListaValoresDto().add(valorDto);

        // The duplicate check is skipped when the key data still matches the saved value;
        // otherwise the value would clash with its own stored record.
        if (!this.esValorOriginalAModificar(valorDto)
                && this.boletaConValorServicio.validarDuplicidadAlta(valoresDto, userSesion)) {

            if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
                valorDto.setTimeStamp(timeStamp);
            }

            mv = this.valoresModificacion(request, valorDto);
            mv.addObject("errorValorDuplicado", true);
            mv.addObject("errorValorDuplicadoMensaje", valoresDto.getErrorValorDuplicadoMensaje());
            return mv;
        }

        // Receipt uniqueness is checked only when a pre-printed receipt number was entered. A true
        // result sends the user back to the form.
        if (!Validaciones.isNullOrEmpty(valorDto.getReciboPreImpreso())
                && this.boletaConValorServicio.validarUnicidadRecibo(valoresDto, userSesion)) {
            if (Validaciones.isNullOrEmpty(valorDto.getTimeStamp())) {
                valorDto.setTimeStamp(timeStamp);
            }

            return this.valoresModificacion(request, valorDto);
        }

        try {
            ActualizacionExitosaDto actualizacionDto = this.boletaConValorServicio.administrarModificar(valorDto,
                    userSesion);

            if (!actualizacionDto.getArchivosImprimirConstancia().isEmpty()) {

                this.logicaArchivosImprimibles(request, actualizacionDto, mv);
            }

        } catch (ConcurrenciaExcepcion e) {
            userSesion.setVolviendoABusqueda(true);
            mv = new ModelAndView("template/error-concurrencia");
            mv.addObject("url", "vuelta-busqueda");
            return mv;
        }

        userSesion.setVolviendoABusqueda(true);
        mv.addObject("mensajeAlta", Propiedades.MENSAJES_PROPIEDADES.getString("actualizacionOK.mensaje"));

        // Any return screen other than "bandeja" or "vuelta-busqueda", including null, falls back
        // to the reconciliation cancel page.
        if ("bandeja".equals(pantallaRegreso)) {
            mv.addObject("url", "bandeja-de-entrada");
        } else if ("vuelta-busqueda".equals(pantallaRegreso)) {
            mv.addObject("url", "vuelta-busqueda");
        } else {
            mv.addObject("url", "conciliacion-cancelar-alta-valor");
        }

        return mv;
    }

    /**
     * Indica si los datos clave del valor coinciden con los del valor guardado.
     */
    private boolean esValorOriginalAModificar(ValorDto valorDto) throws NegocioExcepcion {
        ValorDto valorGuardadoDto = this.boletaConValorServicio.buscarValorModificacion(valorDto.getIdValor()
                .toString());

        boolean valorOriginal = false;

        if (VALOR_PARA_BOLETA_CHEQUE.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }
        }

        if (VALOR_PARA_BOLETA_CHEQUE_PD.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getFechaVencimiento().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaVencimiento()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }
        }

        if (VALOR_CHEQUE.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getFechaDeposito().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaDeposito()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }
        }

        if (VALOR_CHEQUE_PD.equals(valorDto.getIdTipoValor())) {
            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getIdBancoOrigen().equals(valorDto.getIdBancoOrigen())
                    && valorGuardadoDto.getNumeroCheque().equals(valorDto.getNumeroCheque())
                    && valorGuardadoDto.getFechaVencimiento().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaVencimiento()))
                    && valorGuardadoDto.getFechaDeposito().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaDeposito()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }

        }

        if (VALOR_PARA_TRANSFERENCIA.equals(valorDto.getIdTipoValor())) {

            BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valorDto.getImporte());

            if (valorGuardadoDto.getNumeroReferencia().equals(valorDto.getNumeroReferencia())
                    && valorGuardadoDto.getFechaTransferencia().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaTransferencia()))
                    && valorGuardadoDto.getImporte().equals(Utilidad.formatCurrency(bigDecimal, 2))) {

                valorOriginal = true;
            }

        }

        if (VALOR_PARA_INTERDEPOSITO.equals(valorDto.getIdTipoValor())) {

            if (valorGuardadoDto.getNumeroInterdepositoCdif().equals(valorDto.getNumeroInterdepositoCdif())
                    && valorGuardadoDto.getFechaInterdeposito().equals(
                            Utilidad.cambiarFormatoFechaDDMMAA(valorDto.getFechaInterdeposito()))
                    && valorGuardadoDto.getCodCliente().equals(valorDto.getCodCliente())) {

                valorOriginal = true;
            }

        }

        if (VALOR_PARA_RETENCION.equals(valorDto.getIdTipoValor())) {

            if (valorGuardadoDto.getIdTipoImpuesto().equals(valorDto.getIdTipoImpuesto())
                    && valorGuardadoDto.getNroConstancia().equals(valorDto.getNroConstancia())) {

                valorOriginal = true;
            }

        }
        return valorOriginal;
    }

    @RequestMapping(value = "/vuelta-busqueda")
    public ModelAndView vueltaBusqueda(HttpServletRequest request, BoletaConValorFiltro boletaConValorFiltro,
            BindingResult result) throws Exception {

        // The filter bound from this request is ignored. The search is rerun with the filter that
        // buscarValores stored in the session after its last successful run.
        BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute(
                "busquedaFiltro");
        ModelAndView mv = this.buscarValores(request, boletaConValorFiltroSession, result);

        mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);

        return mv;
    }

    @RequestMapping(value = "/vuelta-busqueda-cambioestado")
    public ModelAndView vueltaBusquedaCambioEstado(HttpServletRequest request,
            BoletaConValorFiltro boletaConValorFiltro, BindingResult result) throws Exception {

        BoletaConValorFiltro boletaConValorFiltroSession = (BoletaConValorFiltro) request.getSession().getAttribute(
                "busquedaFiltro");
        ModelAndView mv = this.buscarValores(request, boletaConValorFiltroSession, result);

        mv.addObject("boletaConValorFiltro", boletaConValorFiltroSession);

        return mv;
    }

    @ControlProcesoTransacciones
    @RequestMapping(value = "/buscar-valores")
    public ModelAndView buscarValores(HttpServletRequest request,
            @Valid @ModelAttribute("boletaConValorFiltro") BoletaConValorFiltro boletaConValorFiltro,
            BindingResult result) throws Exception {

        UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");

        if (result.hasErrors()) {
            return this.valoresBusqueda(request, boletaConValorFiltro, result);
        }

        ModelAndView mv = new ModelAndView("valor/valores-busqueda");

        try {
            // The Shiva payment id is left-padded with zeros to 7 characters, for example "123"
            // becomes "0000123".
            if (!Validaciones.isNullOrEmpty(boletaConValorFiltro.getIdCobroShivaFiltro())) {

                String idCobroShivaFiltroFormateado = Utilidad.rellenarCerosIzquierda(
                        boletaConValorFiltro.getIdCobroShivaFiltro(), 7);
                boletaConValorFiltro.setIdCobroShivaFiltro(idCobroShivaFiltroFormateado);
            }

            // The logged-in user is attached to the filter only for supervisors.
            if (userSesion.esSupervisor()) {
                boletaConValorFiltro.setUsuarioLogeado(userSesion);
            }

            mv = this.valoresBusqueda(request, boletaConValorFiltro, result);

            // The filter is stored in the session only when the search does not throw; the
            // return-to-search endpoints depend on it.
            request.getSession().setAttribute("busquedaFiltro", boletaConValorFiltro);

            mv.addObject("fechaFiltro", true);
            mv.addObject("realizarBusqueda", true);
            mv.addObject("imprimible", false);

        } catch (Throwable ex) {
            mv.addObject("fechaFiltro", true);
            mv.addObject("imprimible", false);
            mv.addObject("realizarBusqueda", false);
            Traza.error(this.getClass(), ex.getMessage(), ex);

            if (ex.getCause() != null && ex.getCause() instanceof RemoteAccessException) {
                mv.addObject("errorBusqueda",
                        Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.siebel.ws.caida"));
            }
        }
        // The flags tieneError and tieneError2 are set in the model by valoresBusqueda. A true
        // flag turns its legend code into a visible error and disables the search. A false flag
        // clears the message.
        if (!Validaciones.isObjectNull(mv.getModel().get("tieneError"))) {
            if ((Boolean) mv.getModel().get("tieneError")) {
                String codigoLeyenda = (String) mv.getModel().get("codigoLeyenda");
                mv.addObject("errorBusqueda", codigoLeyenda);
                mv.addObject("realizarBusqueda", false);
            } else {
                mv.addObject("errorBusqueda", "");
            }
        }

        if (!Validaciones.isObjectNull(mv.getModel().get("tieneError2"))) {
            if ((Boolean) mv.getModel().get("tieneError2")) {
                String codigoLeyenda2 = (String) mv.getModel().get("codigoLeyenda2");
                mv.addObject("errorSelectCriterio", codigoLeyenda2);
                mv.addObject("realizarBusqueda", false);
            } else {
                mv.addObject("errorSelectCriterio", "");
            }
        }

        return mv;
    }

    @RequestMapping(value = "exportandoBusquedaValores")
    public void exportacionDetalleCobro(HttpServletRequest request, HttpServletResponse response) throws Exception {
        return;
    }
}
