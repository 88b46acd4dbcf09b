/*
 * Validates one imported debit against the billing system chosen by cobrador (CALIPSO or MIC),
 * with the work running on its own thread. Before start, the caller sets debito, cobrador,
 * cobroOnlineServicio and the matching request, either entradaCalipsoDeudaWs or
 * micConsultaDeudaEntrada. run then queries that system and copies the first returned debit's data
 * onto the debit entity, checking client, currency and balance rules along the way. A debit marked
 * as migrated is also looked up in DEIMOS. A debit with no recorded error is mapped to a DTO and
 * passed through the gestionabilidad and maximum-balance checks, and unless a NegocioExcepcion
 * interrupts, the thread finally hands the mutated debit to
 * cobroOnlineServicio.cambiarEstadoDebitoValidado.
 */
package ar.com.zalvafen.shiva.base.jms.util.runnable;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTramiteDeimosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SemaforoGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaDeimosConsultaEstadoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaCalipsoDeudaWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaDeimosConsultaEstadoDocumentoWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso.CalipsoDebito;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteDeimosServicio;
import ar.com.zalvafen.shiva.negocio.mapeos.CobroOnlineDebitoMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.GestionabilidadDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * All working state lives in instance fields tied to the one debit given through setDebito. run
 * reads and mutates that debit in place instead of returning a result, and service beans are
 * fetched by name from Configuracion.getBeanBatch as each step needs them.
 */
public class ConsultaDebitosACobradoresThread extends Thread {

    /**
     * Selects the branch in run. Any value other than CALIPSO or MIC skips every query and goes
     * straight to the final state change with the debit untouched.
     */
    SistemaEnum cobrador;
    /**
     * The entity that every step reads and writes: validation state, error code, error description
     * and all copied reply data. It must be set before start, since run's first log line already
     * reads its cobro and debit ids.
     */
    ShvCobEdDebito debito;
    List<ShvCobEdDebito> listaDebitosConErrores;
    ICobroOnlineServicio cobroOnlineServicio;
    /**
     * Loaded from the batch context inside consultarDeimos on each call rather than through a
     * setter.
     */
    IClienteDeimosServicio clienteDeimosServicio;
    /**
     * Request sent by consultarCalipso. It is read only when cobrador is CALIPSO.
     */
    EntradaCalipsoDeudaWS entradaCalipsoDeudaWs;
    /**
     * Request sent by consultarMic. It is read only when cobrador is MIC.
     */
    MicConsultaDeudaEntrada micConsultaDeudaEntrada;
    EntradaDeimosConsultaEstadoDeudaWS entradaDeimos;
    /**
     * Latest DEIMOS reply. consultarDeimos writes it and setDatosDeimos reads it, so
     * setDatosDeimos takes no argument and depends on this field being filled first.
     */
    SalidaDeimosConsultaEstadoDocumentoWS respuestaDeimos;
    /**
     * Fetched at the start of run, before either branch, because both processing methods use it to
     * map the debit to a CobroDebitoDto.
     */
    CobroOnlineDebitoMapeador debitoMapeador;

    @Override
    public void run() {
        try{
            // This logs with the debit's ids before anything else, so the debit, its primary key
            // and its cobro must already be present when the thread starts.
            Traza.auditoria(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + "Comenzó el proceso del hilo.");

            debitoMapeador = (CobroOnlineDebitoMapeador) Configuracion.getBeanBatch("debitoMapeador");

            if (SistemaEnum.CALIPSO.equals(cobrador)) {
                Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Iniciando consulta a Calipso... " + getName());

                // consultarCalipso catches a NegocioExcepcion from the web service and returns
                // null, which procesarInformacionCalipso then records as a failed query.
                SalidaCalipsoDeudaWS salidaCalipsoDeudaWS = consultarCalipso();

                procesarInformacionCalipso(salidaCalipsoDeudaWS);

                Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Terminó de consultar Tread Calipso..." + getName());

            } else if (SistemaEnum.MIC.equals(cobrador)) {
                Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Iniciando consulta a MIC... " + getName());
                // consultarMic behaves the same way, turning a failed MIC query into a null reply
                // that procesarInformacionMIC records as an error.
                MicConsultaDeudaSalida micConsultaDeudaSalida = consultarMic();

                procesarInformacionMIC(micConsultaDeudaSalida);

                Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Terminó de consultar Tread MIC..." + getName());
            }

            // Reached after either branch, and also when cobrador matched neither. This thread is
            // passed as the second argument. The call is skipped whenever a NegocioExcepcion
            // escapes the processing above.
            cobroOnlineServicio.cambiarEstadoDebitoValidado(debito, this);

            Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Finalizó el proceso del hilo."+
                "[ID COBRO]=" + debito.getPk().getCobro().getIdCobro() + "| [ID DEBITO]=" + debito.getPk().getIdDebito());

        } catch (NegocioExcepcion e) {
            // Only NegocioExcepcion is caught. It is logged with the debit ids and the thread ends
            // without writing any further state onto the debit.
            Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());

        }
    }

    private MicConsultaDeudaSalida consultarMic() throws NegocioExcepcion{
        // The MIC client is looked up by bean name on every call.
        IMicJmsSyncServicio clienteMicServicio = (IMicJmsSyncServicio) Configuracion.getBeanBatch("micJmsSyncServicio");

        MicConsultaDeudaSalida micConsultaDeudaSalida = null;

        // A NegocioExcepcion from the query is logged and becomes a null result instead of
        // propagating, so the caller cannot tell a failed call from a null reply.
        try {
            micConsultaDeudaSalida = clienteMicServicio.consultarDeuda(micConsultaDeudaEntrada);
        } catch (NegocioExcepcion e) {
            Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
        }

        return micConsultaDeudaSalida;
    }

    private SalidaCalipsoDeudaWS consultarCalipso() throws NegocioExcepcion{
        // The Calipso client is looked up by bean name on every call.
        IClienteCalipsoServicio clienteCalipsoServicio = (IClienteCalipsoServicio) Configuracion.getBeanBatch("clienteCalipsoServicio");

        SalidaCalipsoDeudaWS salida = null;

        // As with MIC, an exception here is logged and yields null, and procesarInformacionCalipso
        // reports that as "Error al consultar con el cobrador CALIPSO".
        try {
            salida = clienteCalipsoServicio.consultaDebito(entradaCalipsoDeudaWs);
        } catch (NegocioExcepcion e) {
            Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
        }

        return salida;
    }

    /**
     * Sets the debit's state from the Calipso reply in tiers: null reply, non-OK processing
     * result, empty debit list, then field validation of the first debit. After that it always
     * rebuilds the screen reference id. It calls ejecutarValidaciones only when no error has been
     * recorded.
     */
    private void procesarInformacionCalipso(SalidaCalipsoDeudaWS salidaCalipsoDeudaWS) throws NegocioExcepcion {

        CobroDebitoDto cobroDebitoDto= new CobroDebitoDto();
        // This object reaches ejecutarValidaciones, but consultarGestionabilidad assigns a new
        // object to its own parameter, so this instance stays empty.
        GestionabilidadDto gestionabilidadDto= new GestionabilidadDto();

        if (!Validaciones.isObjectNull(salidaCalipsoDeudaWS)) {
            // Calipso reports success as text, so the OK constant's description is compared with
            // resultadoImputacion. The MIC path compares the enum constant itself.
            if (OkNokEnum.OK.getDescripcion().equals(salidaCalipsoDeudaWS.getResultadoProcesamiento().getResultadoImputacion())) {
                if (Validaciones.isCollectionNotEmpty(salidaCalipsoDeudaWS.getListaDebitos())) {
                    // Only the first returned debit is used; any further entries are ignored.
                    CalipsoDebito debitoRespuesta = salidaCalipsoDeudaWS.getListaDebitos().get(0);

                    // validarRespuestaCobradores copies reply data onto the debit as it checks.
                    // When it returns false it has already written its own error description, so
                    // only the state is set below.
                    if (validarRespuestaCobradores(SistemaEnum.CALIPSO, debitoRespuesta, null)) {

                        // The decision reads the mark in the Calipso reply.
                        // validarRespuestaCobradores has also copied that mark onto the debit when
                        // it was present.
                        if (SiNoEnum.SI.equals(debitoRespuesta.getMarcaMigradoDeimos())) {
                            if (!consultarDeimos(debitoRespuesta, null)) {
                                // The description comes from DEIMOS itself or from
                                // consultarDeimos's exception handler. No code is written here.
                                debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                            }
                        }

                    } else {
                        debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                    }

                } else {
                    // The reply was OK but listed no debit, which counts as not found.
                    debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                    debito.setResultadoValidacionDescripcionError("No se encontró el debito en el cobrador CALIPSO");
                }

            } else {
                // A non-OK processing result has its code and description copied verbatim onto the
                // debit, replacing whatever the debit held.
                debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                debito.setResultadoValidacionCodigoError(salidaCalipsoDeudaWS.getResultadoProcesamiento().getCodigoError());
                debito.setResultadoValidacionDescripcionError(salidaCalipsoDeudaWS.getResultadoProcesamiento().getDescripcionError());
            }

            // After any non-null reply the thread sleeps five seconds before mapping. An interrupt
            // is only logged, and because the exception was caught, the thread's interrupt status
            // is left cleared while processing continues.
            Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Consultando..." + getName());
            try {
                sleep(5000);
            } catch (InterruptedException e) {
                Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
            }

        } else {
            // Reached when consultarCalipso returned null, including the case where it caught a
            // NegocioExcepcion.
            debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
            debito.setResultadoValidacionDescripcionError("Error al consultar con el cobrador CALIPSO");
            Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Resultado: sin datos" + getName());
        }

        try{
            // Reset before mapping, so that if mapping or enrichment fails the debit is left with
            // no reference instead of an earlier one.
            debito.setIdDebitoReferencia(null);
            // Mapping runs even when an error is already recorded, so the reference id is rebuilt
            // on every path that reaches here.
            cobroDebitoDto = (CobroDebitoDto) debitoMapeador.map(debito);
            // Enrichment is keyed by the cobro id as text. The returned DTO replaces the local
            // one, and it is the one that ejecutarValidaciones later checks.
            cobroDebitoDto= cobroOnlineServicio.setearAtributosPorConsulta(cobroDebitoDto, debito.getPk().getCobro().getIdCobro().toString());
            // The screen id is the comprobante type's string form, an underscore and the document
            // number. For example, a type printing as T with nroDoc "0001-00000042" yields
            // "T_0001-00000042", which is also stored on the debit.
            cobroDebitoDto.setIdDebitoPantalla(cobroDebitoDto.getTipoComprobanteEnum() + "_" + cobroDebitoDto.getNroDoc());
            debito.setIdDebitoReferencia(cobroDebitoDto.getIdDebitoPantalla());
        } catch (NegocioExcepcion e) {
            Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
            // The error state is set without a description, so any description written earlier
            // stays on the debit.
            debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
        }

        // Later checks run only while no error has been recorded. A failed mapping above records
        // an error, so they never run on an empty or partial DTO.
        if (!EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(debito.getResultadoValidacionEstado())) {
            ejecutarValidaciones(cobroDebitoDto, gestionabilidadDto);
        }
    }

    /**
     * Follows the same tiers as procesarInformacionCalipso, applied to the MIC reply, with the
     * same pause, mapping and final validation steps.
     */
    private void procesarInformacionMIC(MicConsultaDeudaSalida micConsultaDeudaSalida) throws NegocioExcepcion {

        CobroDebitoDto cobroDebitoDto= new CobroDebitoDto();
        GestionabilidadDto gestionabilidadDto= new GestionabilidadDto();

        if (!Validaciones.isObjectNull(micConsultaDeudaSalida)) {
            // Here OK is compared as an enum constant against the reply's resultadoConsulta block,
            // not as a description string.
            if (OkNokEnum.OK.equals(micConsultaDeudaSalida.getResultadoConsulta().getResultadoConsulta())) {
                if (Validaciones.isCollectionNotEmpty(micConsultaDeudaSalida.getListaDebitos())) {
                    // Only the first returned debit is used; later entries are ignored.
                    MicDebito debitoRespuesta = micConsultaDeudaSalida.getListaDebitos().get(0);

                    if (validarRespuestaCobradores(SistemaEnum.MIC, null, debitoRespuesta)) {
                        // Unlike the Calipso path, this reads the debit's own mark.
                        // validarRespuestaCobradores has just set it from the reply's invoice
                        // state code, and it is SI only for the MIGRADA code.
                        if (SiNoEnum.SI.equals(debito.getMarcaMigradoDeimos())) {
                            if (!consultarDeimos(null, debitoRespuesta)) {
                                debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                            }
                        }

                    } else {
                        debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                    }

                } else {
                    // The MIC reply was OK but listed no debit.
                    debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                    debito.setResultadoValidacionDescripcionError("No se encontró el debito en el cobrador MIC");
                }

            } else {
                // The query result's code and description are copied as given, replacing earlier
                // values.
                debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                debito.setResultadoValidacionCodigoError(micConsultaDeudaSalida.getResultadoConsulta().getCodigoError());
                debito.setResultadoValidacionDescripcionError(micConsultaDeudaSalida.getResultadoConsulta().getDescripcionError());
            }

            Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Consultando..." + getName());

            // Same five-second pause as the Calipso path. An interrupt is logged and processing
            // goes on.
            try {
                sleep(5000);
            } catch (InterruptedException e) {
                Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
            }

        } else {
            // Reached when consultarMic returned null, including after a caught NegocioExcepcion.
            debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
            debito.setResultadoValidacionDescripcionError("Error al consultar con el cobrador MIC");
            Traza.auditoria(ConsultaDebitosACobradoresThread.class, "Resultado: sin datos" + getName());
        }

        try{
            // Same reset, mapping, enrichment and reference-id steps as the Calipso path. A
            // failure marks the error without a description.
            debito.setIdDebitoReferencia(null);
            cobroDebitoDto = (CobroDebitoDto) debitoMapeador.map(debito);
            cobroDebitoDto= cobroOnlineServicio.setearAtributosPorConsulta(cobroDebitoDto, debito.getPk().getCobro().getIdCobro().toString());
            cobroDebitoDto.setIdDebitoPantalla(cobroDebitoDto.getTipoComprobanteEnum() + "_" + cobroDebitoDto.getNroDoc());
            debito.setIdDebitoReferencia(cobroDebitoDto.getIdDebitoPantalla());
        } catch (NegocioExcepcion e) {
            Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
            debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
        }

        if (!EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(debito.getResultadoValidacionEstado())) {
            ejecutarValidaciones(cobroDebitoDto, gestionabilidadDto);
        }
    }

    /**
     * This is the only place a debit is marked VALIDACION_OK. Gestionabilidad must be queried and
     * not red, and the amount must pass the maximum-balance rules. A yellow light still allows OK
     * while leaving its message on the debit.
     */
    private void ejecutarValidaciones(CobroDebitoDto cobroDebitoDto, GestionabilidadDto gestionabilidadDto) throws NegocioExcepcion{

        // consultarGestionabilidad never sets the state itself. It only returns false and writes a
        // code or description, so the state for its outcome is decided here.
        if (consultarGestionabilidad(cobroDebitoDto, gestionabilidadDto)) {
            if (!EstadoDebitoImportadoEnum.VALIDACION_ERROR.equals(debito.getResultadoValidacionEstado())) {
                // consultarSaldoMaximoDebito also leaves the state alone and writes code 5103 with
                // a description on failure. VALIDACION_OK is set only when it returns true.
                if (!consultarSaldoMaximoDebito(cobroDebitoDto)) {
                    debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);
                }else{
                    debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_OK);
                }

            }

        } else {
            debito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_ERROR);

        }
    }

    /**
     * Expects one of the two replies to be non-null, and the Calipso one is used when both are. It
     * returns false on a null DEIMOS answer, on a non-OK processing result, or on a
     * NegocioExcepcion.
     */
    private boolean consultarDeimos(CalipsoDebito debitoCalipso, MicDebito debitoMic) throws NegocioExcepcion {

        boolean consultaOK= true;
        // Looked up on every call and kept in the field.
        clienteDeimosServicio = (IClienteDeimosServicio) Configuracion.getBeanBatch("clienteDeimosServicio");

        try{
            if (!Validaciones.isObjectNull(debitoCalipso)) {
                respuestaDeimos = clienteDeimosServicio.consultarDeimos(debitoCalipso, EmpresaEnum.TA);
            } else if (!Validaciones.isObjectNull(debitoMic)) {
                respuestaDeimos = clienteDeimosServicio.consultarDeimos(debitoMic, EmpresaEnum.TA);
            }

            // A null reply returns false without writing any description, so the debit keeps
            // whatever description it already had.
            if (Validaciones.isObjectNull(respuestaDeimos)) {
                consultaOK = false;
            }else{
                // DEIMOS answered with a non-OK result. setDatosDeimos has already copied its code
                // and description where they were non-empty.
                if(!setDatosDeimos()){
                    consultaOK = false;
                }
            }

        } catch (NegocioExcepcion e) {
            Traza.error(ConsultaDebitosACobradoresThread.class, e.getMessage() + "."+ ObtenerInfoDebitoTraza());
            // Only the description is replaced; any error code already on the debit stays as it
            // was.
            debito.setResultadoValidacionDescripcionError("Error al consultar con DEIMOS");
            consultaOK = false;
        }

        return consultaOK;
    }

    /**
     * Copies appropriation data from respuestaDeimos when the processing result text matches OK.
     * Each field is copied only when non-null, so missing ones keep the debit's stored values.
     */
    private boolean setDatosDeimos(){

        boolean resultadoOK= true;

        if (OkNokEnum.OK.getDescripcion().equals(respuestaDeimos.getResultadoProcesamiento().getResultadoImputacion())) {
            if (!Validaciones.isObjectNull(respuestaDeimos.getInformacionGeneralApropiacion().getApropiada())) {
                debito.setDmosApropiacionEnDeimos(respuestaDeimos.getInformacionGeneralApropiacion().getApropiada());
            }
            if (!Validaciones.isObjectNull(respuestaDeimos.getInformacionGeneralApropiacion().getCodigoEstadoTramite())) {
                // The tramite state code is converted to EstadoTramiteDeimosEnum through
                // getEnumtByCodigo.
                debito.setDmosEstadoTramite(
                        EstadoTramiteDeimosEnum.getEnumtByCodigo(respuestaDeimos.getInformacionGeneralApropiacion().getCodigoEstadoTramite()));
            }
            if (!Validaciones.isObjectNull(respuestaDeimos.getInformacionGeneralApropiacion().getConvenio())) {
                // Convenio and both cuota counts are converted with longValue before storing.
                debito.setDmosNumeroConvenio(new Long(respuestaDeimos.getInformacionGeneralApropiacion().getConvenio().longValue()));
            }
            if (!Validaciones.isObjectNull(respuestaDeimos.getInformacionGeneralApropiacion().getCantidadCuotas())) {
                debito.setDmosCantidadDeCuotas(respuestaDeimos.getInformacionGeneralApropiacion().getCantidadCuotas().longValue());
            }
            if (!Validaciones.isObjectNull(respuestaDeimos.getInformacionGeneralApropiacion().getCantidadCuotasPagas())) {
                debito.setDmosCantidadDeCuotasPagas(respuestaDeimos.getInformacionGeneralApropiacion().getCantidadCuotasPagas().longValue());
            }

        } else {
            // On a non-OK result, code and description are each copied only when non-empty, so an
            // empty one leaves the debit's current value. A log line is written only when a
            // description arrives.
            resultadoOK = false;

            if (!Validaciones.isNullOrEmpty(respuestaDeimos.getResultadoProcesamiento().getCodigoError())) {
                debito.setResultadoValidacionCodigoError(respuestaDeimos.getResultadoProcesamiento().getCodigoError());
            }
            if (!Validaciones.isNullOrEmpty(respuestaDeimos.getResultadoProcesamiento().getDescripcionError())) {
                debito.setResultadoValidacionDescripcionError(respuestaDeimos.getResultadoProcesamiento().getDescripcionError());
                Traza.error(ConsultaDebitosACobradoresThread.class, "ERROR Consulta a Deimos:" + debito.getResultadoValidacionDescripcionError() + ObtenerInfoDebitoTraza());
            }
        }

        return resultadoOK;
    }

    /**
     * Checks importeACobrar against maximum-balance rules. saldoMaximo comes from
     * cobroOnlineServicio for the DTO and the cobro's motivo description. MIC debits need an exact
     * match against one of four saldoMaxCaso values chosen by the two user checks, while other
     * systems only need the amount not to exceed saldoMaximo.
     */
    private boolean consultarSaldoMaximoDebito(CobroDebitoDto cobroDebitoDto) {
        boolean saldoOK = true;

        String motivo= debito.getPk().getCobro().getMotivo().getDescripcion();
        // saldoMaximo is the figure shown in every error message, including the branches where the
        // comparison is made against a saldoMaxCaso value.
        BigDecimal saldoMaximo = cobroOnlineServicio.obtenerSaldoMaximoDebito(cobroDebitoDto, motivo);
        String msjError = "El importe a cobrar es incorrecto. ";
        if (SistemaEnum.MIC.equals(debito.getSistemaOrigen())) {
            // MIC case table. Second expiry SI with destransfer SI uses caso04, and second expiry
            // SI without destransfer uses caso03. Without second expiry, destransfer SI uses
            // caso02 and otherwise caso01 applies, only for DUC debits. A case value that is null,
            // empty or a dash skips its check.
            if (SiNoEnum.SI.equals(debito.getCheckCobrarSegVencimiento())) {
                if (SiNoEnum.SI.equals(debito.getCheckDestranferirTerceros())) {
                    // compareTo ignores scale, so an amount of 1500.00 matches a caso value that
                    // converts to 1500. An amount of 1499.99 fails, and the message then shows the
                    // formatted saldoMaximo.
                    if (!Validaciones.isNullEmptyOrDash(cobroDebitoDto.getSaldoMaxCaso04())
                            && debito.getImporteACobrar().compareTo(Utilidad.stringToBigDecimal(cobroDebitoDto.getSaldoMaxCaso04())) != 0) {
                        msjError = msjError + "El importe a cobrar debe ser ";
                        saldoOK = setearErrorDebitoMaximo(saldoMaximo, msjError);
                    }
                } else {
                    if (!Validaciones.isNullEmptyOrDash(cobroDebitoDto.getSaldoMaxCaso03())
                            && debito.getImporteACobrar().compareTo(Utilidad.stringToBigDecimal(cobroDebitoDto.getSaldoMaxCaso03())) != 0) {
                        msjError = msjError + "El importe a cobrar debe ser ";
                        saldoOK = setearErrorDebitoMaximo(saldoMaximo, msjError);
                    }
                }
                return saldoOK;
            } else {
                if (SiNoEnum.SI.equals(debito.getCheckDestranferirTerceros())) {
                    if (!Validaciones.isNullEmptyOrDash(cobroDebitoDto.getSaldoMaxCaso02())
                            && debito.getImporteACobrar().compareTo(Utilidad.stringToBigDecimal(cobroDebitoDto.getSaldoMaxCaso02())) != 0) {
                        msjError = msjError + "El importe a cobrar debe ser ";
                        saldoOK = setearErrorDebitoMaximo(saldoMaximo, msjError);
                    }
                } else {
                    // For DUC debits, caso01 only decides whether the check runs; the amount must
                    // then equal saldoMaximo exactly. Non-DUC debits in this case pass with no
                    // check.
                    if (TipoComprobanteEnum.DUC.equals(debito.getTipoComprobante())) {
                        if(!Validaciones.isNullEmptyOrDash(cobroDebitoDto.getSaldoMaxCaso01())) {
                            if(saldoMaximo.compareTo(debito.getImporteACobrar()) != 0){
                                msjError = msjError + "El importe a cobrar debe ser ";
                                saldoOK = setearErrorDebitoMaximo(saldoMaximo, msjError);
                            }
                        }
                    }
                    return saldoOK;
                }
            }
            if (SiNoEnum.NO.equals(debito.getCheckCobrarSegVencimiento()) && SiNoEnum.NO.equals(debito.getCheckDestranferirTerceros())) {
                if (saldoMaximo != null
                        && saldoMaximo.compareTo(debito.getImporteACobrar()) < 0) {
                    msjError = msjError + "Máximo importe a cobrar: ";
                    saldoOK = setearErrorDebitoMaximo(saldoMaximo, msjError);
                }
            }
            return saldoOK;
        } else {
            // Non-MIC rule: the amount may equal saldoMaximo. With saldoMaximo 1000, an amount of
            // 1000 passes, while 1000.01 fails with "Máximo importe a cobrar: " plus the formatted
            // 1000. A null saldoMaximo skips the check entirely.
            if (saldoMaximo != null
                    && saldoMaximo.compareTo(debito.getImporteACobrar()) < 0) {
                msjError = msjError + "Máximo importe a cobrar: ";
                saldoOK = setearErrorDebitoMaximo(saldoMaximo, msjError);
            }
            return saldoOK;
        }
    }

    /**
     * Appends the formatted saldoMaximo to the message, sets the fixed code 5103 and logs. It
     * always returns false, so callers assign its result straight to saldoOK.
     */
    private boolean setearErrorDebitoMaximo(BigDecimal saldoMaximo, String msjError) {
        debito.setResultadoValidacionDescripcionError(msjError + Utilidad.formatCurrency(saldoMaximo, 0));
        debito.setResultadoValidacionCodigoError("5103");
        Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
        return false;
    }

    /**
     * A red light fails, with the error code and description copied when present, and so does a
     * failed query, with its message as the description. A yellow light copies both as given, null
     * included, and still passes. A missing DTO or an empty light also passes.
     */
    private boolean consultarGestionabilidad(CobroDebitoDto cobroDebitoDto, GestionabilidadDto gestionabilidadDto) throws NegocioExcepcion {

        boolean gestionabilidadOK= true;

        try {
            // Assigning to the parameter changes only this local reference; the object the caller
            // passed in is not updated.
            gestionabilidadDto = cobroOnlineServicio.determinarGestionabilidadDeDeuda(cobroDebitoDto);

            if (!Validaciones.isObjectNull(gestionabilidadDto)
                    && !Validaciones.isNullOrEmpty(gestionabilidadDto.getSemaforo())) {
                // Semaphore colours are compared as text against each enum constant's description.
                if (SemaforoGestionabilidadEnum.ROJO.getDescripcion().equals(gestionabilidadDto.getSemaforo())) {
                    gestionabilidadOK = false;

                    if (!Validaciones.isNullOrEmpty(gestionabilidadDto.getCodigoError())) {
                        debito.setResultadoValidacionCodigoError(gestionabilidadDto.getCodigoError());
                    }
                    if (!Validaciones.isNullOrEmpty(gestionabilidadDto.getDescripcionError())) {
                        debito.setResultadoValidacionDescripcionError(gestionabilidadDto.getDescripcionError());
                        Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                    }
                } else if (SemaforoGestionabilidadEnum.AMARILLO.getDescripcion().equals(gestionabilidadDto.getSemaforo())) {
                    debito.setResultadoValidacionDescripcionError(gestionabilidadDto.getDescripcionError());
                    debito.setResultadoValidacionCodigoError(gestionabilidadDto.getCodigoError());
                }

            }
        } catch (NegocioExcepcion e) {
            Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + e.getMessage());
            debito.setResultadoValidacionDescripcionError(e.getMessage());
            gestionabilidadOK = false;
        }

        return gestionabilidadOK;
    }

    /**
     * Cross-checks the reply's first debit against the stored debit and copies reply data onto it;
     * the argument for the other system is passed as null. It returns false at the first failed
     * check after writing a description, with no code, and logging. Fields copied before that
     * point stay on the debit.
     */
    private boolean validarRespuestaCobradores(SistemaEnum sistema, CalipsoDebito debitoRespuestaCalipso, MicDebito debitoRespuestaMic) {
        boolean resultadoValidacion = true;

        if (SistemaEnum.CALIPSO.equals(sistema)) {
            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getIdClienteLegado())) {
                // Calipso sends the client id as text, so it is parsed with Long.parseLong before
                // being compared with the debit's legacy client id.
                if (!debito.getIdClienteLegado().equals(Long.parseLong(debitoRespuestaCalipso.getIdClienteLegado()))) {
                    debito.setResultadoValidacionDescripcionError("ERROR, DIFERENTE NUMERO DE CLIENTE");
                    Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                    return false;
                }
            }

            // Currencies are compared by description, and only when the reply provides one.
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getMonedaOriginalFactura().getDescripcion())
                    && !debito.getMoneda().getDescripcion().equals(debitoRespuestaCalipso.getMonedaOriginalFactura().getDescripcion())) {
                debito.setResultadoValidacionDescripcionError("ERROR, DIFERENTE MONEDAS");
                Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                return false;
            }
            // After the currency check the Calipso branch only copies fields and cannot fail. Each
            // field is copied only when present, so absent ones keep their stored values.
            if(!Validaciones.isObjectNull(debitoRespuestaCalipso.getFechaVencimiento())){
                debito.setFechaVencimiento(debitoRespuestaCalipso.getFechaVencimiento());
            }
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getImporte1erVencimientoMonedaOrigen().toString())) {
                debito.setImportePriVencMonedaOrigen(debitoRespuestaCalipso.getImporte1erVencimientoMonedaOrigen());
            }
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getImporte1erVencimientoPesificado().toString())) {
                debito.setImportePriVencPesificado(debitoRespuestaCalipso.getImporte1erVencimientoPesificado());
            }
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getSaldo1erVencimientoMonedaOrigen().toString())) {
                debito.setSaldoPriVencMonedaOrigen(debitoRespuestaCalipso.getSaldo1erVencimientoMonedaOrigen());
            }
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getSaldoPesificado().toString())) {
                debito.setSaldoPesificado(debitoRespuestaCalipso.getSaldoPesificado());
            }
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getCodigoAcuerdoFacturacion())) {
                debito.setAcuerdoFacturacion(debitoRespuestaCalipso.getCodigoAcuerdoFacturacion());
            }
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getEstadoAcuerdoFacturacion())) {
                debito.setEstadoAcuerdoFacturacion(debitoRespuestaCalipso.getEstadoAcuerdoFacturacion());
            }

            EstadoOrigenEnum estadoOrigenEnum = null;
            // Automatic-debit adhesion takes precedence. Its flag matching SI's short description,
            // ignoring case, gives ENV_A_DA whatever the morosidad; otherwise the morosidad
            // description is mapped. If neither yields a constant, estadoOrigen is left unchanged.
            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getMarcaAdhesionDebitoAutomatico())) {
                if (SiNoEnum.SI.getDescripcionCorta().equalsIgnoreCase(debitoRespuestaCalipso.getMarcaAdhesionDebitoAutomatico())) {
                    estadoOrigenEnum = EstadoOrigenEnum.ENV_A_DA;
                } else {
                    if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getEstadoMorosidad())) {
                        estadoOrigenEnum = EstadoOrigenEnum.getEnumByDescripcion(debitoRespuestaCalipso.getEstadoMorosidad());
                    }
                }
            } else {
                if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getEstadoMorosidad())) {
                    estadoOrigenEnum = EstadoOrigenEnum.getEnumByDescripcion(debitoRespuestaCalipso.getEstadoMorosidad());
                }
            }
            if (!Validaciones.isObjectNull(estadoOrigenEnum)) {
                debito.setEstadoOrigen(estadoOrigenEnum);
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getMarcaReclamo())) {
                // Any reclamo description other than RECLAMADA's display text becomes
                // NO_RECLAMADA. A null mark leaves the debit's mark unchanged.
                if (MarcaReclamoEnum.RECLAMADA.descripcionAMostrar().equals(debitoRespuestaCalipso.getMarcaReclamo().getDescripcion())) {
                    debito.setMarcaReclamo(MarcaReclamoEnum.RECLAMADA);
                } else {
                    debito.setMarcaReclamo(MarcaReclamoEnum.NO_RECLAMADA);
                }
            }
            // Copying the mark lets the debit carry it, although procesarInformacionCalipso
            // decides on DEIMOS from the reply's own mark.
            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getMarcaMigradoDeimos())) {
                debito.setMarcaMigradoDeimos(debitoRespuestaCalipso.getMarcaMigradoDeimos());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getTipoCambioActual())) {
                debito.setTipoDeCambio(debitoRespuestaCalipso.getTipoCambioActual());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getFechaEmision())) {
                debito.setFechaEmision(debitoRespuestaCalipso.getFechaEmision());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getFechaUltimoPagoParcial())) {
                debito.setFechaUltimoPagoParcial(debitoRespuestaCalipso.getFechaUltimoPagoParcial());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getIdDocCtasCob())) {
                debito.setIdDocCuentaCobranza(new BigDecimal(debitoRespuestaCalipso.getIdDocCtasCob()));
            }

            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente())) {
                debito.setRazonSocialCliente(debitoRespuestaCalipso.getInformacionAdicionalTagetikCalipso().getRazonSocialCliente());
            }

            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getInformacionAdicionalTagetikCalipso().getTipoCliente())) {
                debito.setTipoCliente(debitoRespuestaCalipso.getInformacionAdicionalTagetikCalipso().getTipoCliente());
            }

            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getInformacionAdicionalTagetikCalipso().getCuit())) {
                debito.setCuit(debitoRespuestaCalipso.getInformacionAdicionalTagetikCalipso().getCuit());
            }

            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getInformacionAdicionalDacota().getUnidadOperativa())) {
                debito.setUnidadOperativa(debitoRespuestaCalipso.getInformacionAdicionalDacota().getUnidadOperativa());
            }

            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getInformacionAdicionalDacota().getSubTipo())) {
                debito.setSubtipo(debitoRespuestaCalipso.getInformacionAdicionalDacota().getSubTipo());
            }

            if (!Validaciones.isNullOrEmpty(debitoRespuestaCalipso.getInformacionAdicionalDacota().getHolding())) {
                debito.setHolding(debitoRespuestaCalipso.getInformacionAdicionalDacota().getHolding());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getTipoCambioFechaCotizacion())) {
                debito.setTipoCambioFechaCotizacion(debitoRespuestaCalipso.getTipoCambioFechaCotizacion());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getImporte1erVencimientoPesificadoFechaCotizacion())) {
                debito.setImporte1erVencimientoPesificadoFechaCotizacion(debitoRespuestaCalipso.getImporte1erVencimientoPesificadoFechaCotizacion());
            }

            if (!Validaciones.isObjectNull(debitoRespuestaCalipso.getSaldoPesificadoFechaCotizacion())) {
                debito.setSaldoPesificadoFechaCotizacion(debitoRespuestaCalipso.getSaldoPesificadoFechaCotizacion());
            }

        } else {
            if (SistemaEnum.MIC.equals(sistema)) {

                // The numeric MIC client code is compared through longValue with the debit's
                // legacy client id.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getCodigoCliente())) {
                    if (!debito.getIdClienteLegado().equals(debitoRespuestaMic.getCodigoCliente().longValue())) {
                        debito.setResultadoValidacionDescripcionError("ERROR, DIFERENTE NUMERO DE CLIENTE");
                        Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                        return false;
                    }
                }
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getCuenta())) {
                    debito.setCuenta(new Long(debitoRespuestaMic.getCuenta().intValue()));
                }
                // This branch tests the debit's stored tipoComprobante, which is filled from the
                // reply further down and only when missing. A debit without a type therefore never
                // takes the DUC branch.
                if (TipoComprobanteEnum.DUC.equals(debito.getTipoComprobante())) {

                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getCodigoEstadoDuc())) {
                        debito.setEstadoDuc(EstadoDUCEnum.getEnumByCodigo(debitoRespuestaMic.getCodigoEstadoDuc()));
                        // estadoOrigen is set to the EstadoOrigenEnum constant that has the same
                        // name as the new estadoDuc constant, through getEnumByName.
                        debito.setEstadoOrigen(EstadoOrigenEnum.getEnumByName(debito.getEstadoDuc().name()));
                    }

                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getNumeroReferenciaMic())) {
                        debito.setNumeroReferenciaDuc(debitoRespuestaMic.getNumeroReferenciaMic());
                    }

                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getCodigoTipoDuc())) {
                        debito.setSubtipo(debitoRespuestaMic.getCodigoTipoDuc().toString());
                        // Both fields are set only when the type code is present: subtipo from the
                        // numeric code and tipoDuc by description text.
                        debito.setTipoDuc(TipoDUCEnum.getEnumByDescripcion(debitoRespuestaMic.getDescripcionTipoDuc()));
                    }
                } else {
                    // An existing MIC reference is kept; the reply only fills in a missing one.
                    if (Validaciones.isObjectNull(debito.getNumeroReferenciaMic())
                            && !Validaciones.isObjectNull(debitoRespuestaMic.getNumeroReferenciaMic())) {
                        debito.setNumeroReferenciaMic(new Long(debitoRespuestaMic.getNumeroReferenciaMic()));
                    }
                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalTagetik().getTipoFactura())) {
                        debito.setSubtipo(debitoRespuestaMic.getInformacionAdicionalTagetik().getTipoFactura().toString());
                    }
                    if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getCodigoEstadoFactura())) {
                        debito.setEstadoOrigen(EstadoOrigenEnum.getEnumByCodigo(debitoRespuestaMic.getCodigoEstadoFactura()));
                    }
                }

                // Always overwritten: SI only when codigoEstadoFactura equals MIGRADA's code,
                // otherwise NO. This also applies to DUC debits and to a null code.
                if(EstadoOrigenEnum.MIGRADA.codigo().equals(debitoRespuestaMic.getCodigoEstadoFactura())) {
                    debito.setMarcaMigradoDeimos(SiNoEnum.SI);
                } else{
                    debito.setMarcaMigradoDeimos(SiNoEnum.NO);
                }

                // The reply's type fills the debit only when it has none, and this happens after
                // the DUC decision above.
                if (Validaciones.isObjectNull(debito.getTipoComprobante())) {
                    debito.setTipoComprobante(debitoRespuestaMic.getTipoComprobante());
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getSucursalComprobante())) {
                    debito.setSucursalComprobante(debitoRespuestaMic.getSucursalComprobante());
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getNumeroComprobante())) {
                    debito.setNumeroComprobante(debitoRespuestaMic.getNumeroComprobante());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getClaseComprobante())) {
                    debito.setClaseComprobante(debitoRespuestaMic.getClaseComprobante());
                }

                // A zero balance fails validation, while a null balance is simply not copied.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getSaldoAl1erVencimiento())) {
                    // compareTo ignores scale, so a balance of 0 or 0.00 is rejected here.
                    if (BigDecimal.ZERO.compareTo(debitoRespuestaMic.getSaldoAl1erVencimiento()) == 0) {
                        debito.setResultadoValidacionDescripcionError("ERROR, El documento no tiene saldo");
                        Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                        return false;
                    }
                    debito.setSaldoPriVencMonedaOrigen(debitoRespuestaMic.getSaldoAl1erVencimiento());
                }

                // The flag is stored before the check. A reply forbidding destransfer fails when
                // the user asked to destransfer third parties.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getPosibilidadDestransferencia())) {
                    debito.setPosibilidadDestransferencia(debitoRespuestaMic.getPosibilidadDestransferencia());
                    if (SiNoEnum.NO.equals(debito.getPosibilidadDestransferencia()) && SiNoEnum.SI.equals(debito.getCheckDestranferirTerceros())) {
                        debito.setResultadoValidacionDescripcionError("ERROR, No se pueden destranferir terceros");
                        Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                        return false;
                    }
                }

                // Equal due and mora due dates mean there is no separate second expiry, so asking
                // to collect at the second expiry fails. The check runs only when all three values
                // are present.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getFechaVencimiento())
                        && !Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalDacota())
                        && !Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalDacota().getFechaVencimientoMora())) {
                    if (debitoRespuestaMic.getFechaVencimiento().equals(debitoRespuestaMic.getInformacionAdicionalDacota().getFechaVencimientoMora())
                            && SiNoEnum.SI.equals(debito.getCheckCobrarSegVencimiento())) {
                        debito.setResultadoValidacionDescripcionError("ERROR, El Debito no tiene fecha a segundo vencimiento");
                        Traza.error(ConsultaDebitosACobradoresThread.class, ObtenerInfoDebitoTraza() + debito.getResultadoValidacionDescripcionError());
                        return false;
                    }
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getImporteAl1erVencimiento())) {
                    debito.setImportePriVencMonedaOrigen(debitoRespuestaMic.getImporteAl1erVencimiento());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getImporteAl2doVencimiento())) {
                    debito.setImporteSegVenc(debitoRespuestaMic.getImporteAl2doVencimiento());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getCodigoEstadoAcuerdoFacturacion())) {
                    // The code is turned into text and looked up with getEnumByCodigoSinCero. The
                    // debit stores the constant's name, or null when nothing matches, which clears
                    // any earlier value.
                    EstadoAcuerdoFacturacionEnum estadoAcuerdoFacturacionEnum = EstadoAcuerdoFacturacionEnum.getEnumByCodigoSinCero(debitoRespuestaMic.getCodigoEstadoAcuerdoFacturacion().toString());
                    debito.setEstadoAcuerdoFacturacion(estadoAcuerdoFacturacionEnum != null ? estadoAcuerdoFacturacionEnum.name() : null);
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getAcuerdo())) {
                    debito.setAcuerdoFacturacion(debitoRespuestaMic.getAcuerdo());
                }

                // Third-party amounts are copied only when the reply carries a third-party concept
                // state.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getEstadoConceptosTerceros())) {
                    debito.setEstadoConceptoTerceros(debitoRespuestaMic.getEstadoConceptosTerceros());
                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getImporte3erosTransferidos())) {
                        debito.setImporteTercerosTransferidos(debitoRespuestaMic.getImporte3erosTransferidos());
                    }
                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getImporte1erVencimientoCon3eros())) {
                        debito.setImportePriVencTerceros(debitoRespuestaMic.getImporte1erVencimientoCon3eros());
                    }
                    if (!Validaciones.isObjectNull(debitoRespuestaMic.getImporte2erVencimientoCon3eros())) {
                        debito.setImporteSegVencTerceros(debitoRespuestaMic.getImporte2erVencimientoCon3eros());
                    }
                }

                // A missing reclamo code resets the mark to SIN_MARCA instead of keeping an
                // earlier one.
                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getCodigoMarcaReclamo())) {
                    debito.setMarcaReclamo(MarcaReclamoEnum.getEnumByCodigo(debitoRespuestaMic.getCodigoMarcaReclamo()));
                }else{
                    debito.setMarcaReclamo(MarcaReclamoEnum.SIN_MARCA);
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getCodigoMarcaCyQ())) {
                    debito.setMarcaCyq(MarcaCyQEnum.getEnumByCodigo(debitoRespuestaMic.getCodigoMarcaCyQ()));
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getFechaEmision())) {
                    debito.setFechaEmision(debitoRespuestaMic.getFechaEmision());
                }

                // Convenio and cuota both pass through intValue before being wrapped in Long.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getNumeroConvenio())) {
                    debito.setNumeroConvenio(new Long(debitoRespuestaMic.getNumeroConvenio().intValue()));
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getCuota())) {
                    debito.setCuota(new Long(debitoRespuestaMic.getCuota().intValue()));
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getFechaUltimoPagoParcial())) {
                    debito.setFechaUltimoPagoParcial(debitoRespuestaMic.getFechaUltimoPagoParcial());
                }

                if(!Validaciones.isObjectNull(debitoRespuestaMic.getFechaPuestaAlCobro())){
                    debito.setFechaPuestaCobro(debitoRespuestaMic.getFechaPuestaAlCobro());
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getInformacionAdicionalTagetik().getRazonSocialCliente())) {
                    debito.setRazonSocialCliente(debitoRespuestaMic.getInformacionAdicionalTagetik().getRazonSocialCliente());
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getInformacionAdicionalTagetik().getTipoCliente())) {
                    debito.setTipoCliente(debitoRespuestaMic.getInformacionAdicionalTagetik().getTipoCliente());
                }

                if (!Validaciones.isNullOrEmpty(debitoRespuestaMic.getInformacionAdicionalTagetik().getCuit())) {
                    debito.setCuit(debitoRespuestaMic.getInformacionAdicionalTagetik().getCuit());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalTagetik().getCicloFacturacion())) {
                    debito.setCicloFacturacion(new Integer(debitoRespuestaMic.getInformacionAdicionalTagetik().getCicloFacturacion().intValue()));
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalTagetik().getMarketingCustomerGroup())) {
                    debito.setMarketingCustomerGroup(debitoRespuestaMic.getInformacionAdicionalTagetik().getMarketingCustomerGroup());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalTagetik().getTipoFactura())) {
                    debito.setTipoFactura(TipoFacturaEnum.getEnumByCodigo(debitoRespuestaMic.getInformacionAdicionalTagetik().getTipoFactura()));
                }

                // The Dacota block is null-checked before each use, as it was in the second-expiry
                // check.
                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalDacota()) && !Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalDacota().getFechaVencimientoMora())) {
                    debito.setFechaVencimientoMora(debitoRespuestaMic.getInformacionAdicionalDacota().getFechaVencimientoMora());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalDacota()) && !Validaciones.isNullOrEmpty(debitoRespuestaMic.getInformacionAdicionalDacota().getIndicadorPeticionCorte())) {
                    debito.setIndicadorPeticionCorte(debitoRespuestaMic.getInformacionAdicionalDacota().getIndicadorPeticionCorte());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalDacota()) && !Validaciones.isNullOrEmpty(debitoRespuestaMic.getInformacionAdicionalDacota().getCodigoTarifa())) {
                    debito.setCodigoTarifa(debitoRespuestaMic.getInformacionAdicionalDacota().getCodigoTarifa());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalSaldosTerceros().getSaldoTerceroFinanciableNOTransferible())) {
                    debito.setSaldoTerceroFinanciableNOTransferible(debitoRespuestaMic.getInformacionAdicionalSaldosTerceros().getSaldoTerceroFinanciableNOTransferible());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalSaldosTerceros().getSaldoTerceroFinanciableTransferible())) {
                    debito.setSaldoTerceroFinanciableTransferible(debitoRespuestaMic.getInformacionAdicionalSaldosTerceros().getSaldoTerceroFinanciableTransferible());
                }

                if (!Validaciones.isObjectNull(debitoRespuestaMic.getInformacionAdicionalSaldosTerceros().getSaldoTerceroNOFinanciableTransferible())) {
                    debito.setSaldoTerceroNOFinanciableTransferible(debitoRespuestaMic.getInformacionAdicionalSaldosTerceros().getSaldoTerceroNOFinanciableTransferible());
                }

                // The due date is copied last; the second-expiry check earlier compared the
                // reply's own dates, not the debit's.
                if(!Validaciones.isObjectNull(debitoRespuestaMic.getFechaVencimiento())){
                    debito.setFechaVencimiento(debitoRespuestaMic.getFechaVencimiento());
                }
            }
        }
        // Every failure returns early, so falling through to here always yields true.
        return resultadoValidacion;
    }

    /**
     * Builds an unpadded hour:minute:second string from three Date instances using deprecated
     * getters. For example, 09:05:07 becomes "9:5:7".
     */
    public String obtenerFecha() {
        String fecha = new Date().getHours() + ":" + new Date().getMinutes() + ":" + new Date().getSeconds();

        return fecha;
    }

    /**
     * Log prefix used in every trace; for example, cobro 10 and debit 3 give "[ID COBRO]=10| [ID
     * DEBITO]=3. ". It requires the debit and its cobro to be set.
     */
    public String ObtenerInfoDebitoTraza(){
        return "[ID COBRO]=" + this.debito.getPk().getCobro().getIdCobro() + "| [ID DEBITO]=" + this.debito.getPk().getIdDebito() + ". ";
    }

    public EntradaCalipsoDeudaWS getEntradaCalipsoDeudaWs() {
        return entradaCalipsoDeudaWs;
    }

    /**
     * Must be set before start when cobrador is CALIPSO, since consultarCalipso sends this object
     * as is.
     */
    public void setEntradaCalipsoDeudaWs(EntradaCalipsoDeudaWS entradaCalipsoDeudaWs) {
        this.entradaCalipsoDeudaWs = entradaCalipsoDeudaWs;
    }

    public MicConsultaDeudaEntrada getMicConsultaDeudaEntrada() {
        return micConsultaDeudaEntrada;
    }

    /**
     * Must be set before start when cobrador is MIC, since consultarMic sends this object as is.
     */
    public void setMicConsultaDeudaEntrada(MicConsultaDeudaEntrada micConsultaDeudaEntrada) {
        this.micConsultaDeudaEntrada = micConsultaDeudaEntrada;
    }

    public ShvCobEdDebito getDebito() {
        return debito;
    }

    /**
     * The given entity is mutated in place by every step of run, and it is what reaches
     * cambiarEstadoDebitoValidado.
     */
    public void setDebito(ShvCobEdDebito debito) {
        this.debito = debito;
    }

    public List<ShvCobEdDebito> getListaDebitosConErrores() {
        return listaDebitosConErrores;
    }

    public void setListaDebitosConErrores(List<ShvCobEdDebito> listaDebitosConErrores) {
        this.listaDebitosConErrores = listaDebitosConErrores;
    }

    public ICobroOnlineServicio getCobroOnlineServicio() {
        return cobroOnlineServicio;
    }

    /**
     * This service is used for DTO enrichment, gestionabilidad, the maximum balance and the final
     * state change, so it must be set before start.
     */
    public void setCobroOnlineServicio(ICobroOnlineServicio cobroOnlineServicio) {
        this.cobroOnlineServicio = cobroOnlineServicio;
    }

    public EntradaDeimosConsultaEstadoDeudaWS getEntradaDeimos() {
        return entradaDeimos;
    }

    public void setEntradaDeimos(EntradaDeimosConsultaEstadoDeudaWS entradaDeimos) {
        this.entradaDeimos = entradaDeimos;
    }

    public SalidaDeimosConsultaEstadoDocumentoWS getRespuestaDeimos() {
        return respuestaDeimos;
    }

    /**
     * consultarDeimos overwrites this field whenever it runs with a non-null debit argument.
     */
    public void setRespuestaDeimos(SalidaDeimosConsultaEstadoDocumentoWS respuestaDeimos) {
        this.respuestaDeimos = respuestaDeimos;
    }

    public SistemaEnum getCobrador() {
        return cobrador;
    }

    /**
     * Must be set before start; it selects the Calipso or MIC branch in run.
     */
    public void setCobrador(SistemaEnum cobrador) {
        this.cobrador = cobrador;
    }
}
