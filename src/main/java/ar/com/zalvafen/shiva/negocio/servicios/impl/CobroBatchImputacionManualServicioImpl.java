/*
 * Processes a cobro's manual imputation in batch. imputarCobroManual takes one pending transaction
 * of an operation at a time, apropiates its payment methods through the Shiva, Calipso and MIC
 * support services, and saves it. It tracks the transaction group currently open and, when that
 * group closes, creates a manual-application task and moves the group's transactions forward. When
 * a transaction ends in an error state, it desapropiates the group. Other methods re-arm cobros
 * stuck in confirmation or desapropiation errors, and thin DAO wrappers turn PersistenciaExcepcion
 * into NegocioExcepcion. All per-run state lives in local variables of imputarCobroManual; the
 * class keeps only injected collaborators.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoSimulacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ReintentoExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos.ResultadoApropiacionDocumento;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.batch.bean.SubdiarioBatch;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionManualServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IContabilidadServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IProcesamientoHilosCobrosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IScardServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITransaccionCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaEstadoGrupos;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMensajeriaTransaccionDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrganismoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccionMensajeriaDetalle;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobCobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobTransaccionSimple;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobFacturaSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoUsuarioSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose collaborators are all field-injected; the setters at the end cover only some
 * of them, so code that builds this class by hand must inject the soporte services some other way.
 */
@Service
public class CobroBatchImputacionManualServicioImpl implements ICobroImputacionManualServicio {

    /**
     * Used only by pasarWorkflowPendienteAProceso, to start the cobro workflow when it is still in
     * COB_PENDIENTE.
     */
    @Autowired
    IWorkflowCobros workflowCobros;

    @Autowired
    IValorServicio valorServicio;

    /**
     * Main persistence entry point: fetches the next transaction to process, group states,
     * dependent transactions and cobros, and saves transactions and cobros.
     */
    @Autowired
    ICobroDao cobroDao;

    @Autowired
    IGenericoDao genericoDao;

    @Autowired
    IContabilidadServicio contabilidadServicio;

    @Autowired
    IScardServicio scardServicio;

    /**
     * Used by solicitarEnviarDesapropiar to close the COB_REV_COB_DES task of each cobro sent to
     * desapropiation.
     */
    @Autowired
    ITareaServicio tareaServicio;

    @Autowired
    ILdapServicio ldapServicio;

    @Autowired
    ICobroOnlineDao cobroOnlineDao;

    /**
     * Supplies the batch user id under the key "usuario.batch.cobros.imputacion.id", which is the
     * acting user for every state change here, and the time window checked by
     * Utilidad.verificarRangoHorarioBatchCobros.
     */
    @Autowired
    private IParametroServicio parametroServicio;

    /**
     * Used by revivirCobro to delete failed confirmation messages before the cobro is verified
     * again.
     */
    @Autowired
    private IMensajeriaTransaccionServicio mensajeriaTransaccionServicio;

    @Autowired
    private IClienteCalipsoServicio clienteCalipsoServicio;

    @Autowired
    ITransaccionCobroServicio transaccionCobroServicio;

    @Autowired
    private IVistaSoporteServicio vistaSoporteServicio;

    @Autowired
    private ITipoMedioPagoDao tipoMedioPagoDao;

    @Autowired
    IOrganismoDao organismoDao;

    /**
     * Used by setearDesapropiarEnProceso to delete the MIC and Calipso desapropiation messages of
     * an operation after its cobro has been reset.
     */
    @Autowired
    private IMensajeriaTransaccionDao mensajeriaTransaccionDao;

    @Autowired
    IProcesamientoHilosCobrosServicio procesamientoHilosCobrosServicio;

    /**
     * Does most of the per-transaction work for imputarCobroManual: listing payment methods by
     * system, Shiva apropiation, state verification, group desapropiation, tasks and mails, cobro
     * state changes and traces.
     */
    @Autowired
    private ICobroBatchSoporteImputacionServicio cobroBatchSoporteImputacionServicio;

    /**
     * Calipso apropiation, called only after the Shiva payment methods are apropiated or absent.
     */
    @Autowired
    private ICobroBatchSoporteImputacionCalipsoServicio cobroBatchSoporteImputacionCalipsoServicio;

    /**
     * MIC apropiation; a call to it always ends the processing loop in imputarCobroManual.
     */
    @Autowired
    private ICobroBatchSoporteImputacionMicServicio cobroBatchSoporteImputacionMicServicio;

    @Autowired
    private ICobroOnlineServicio cobroOnlineServicio;

    /**
     * Used to move a cobro in COB_ERROR_DESAPROPIACION back to COB_PROCESO before its transactions
     * are reset.
     */
    @Autowired
    private ICobroBatchServicio cobroBatchServicio;

    /**
     * Sets the cobro's cancellation state when a ReintentoExcepcion is caught, both in
     * imputarCobroManual and in reenviarConfirmacionCobros.
     */
    @Autowired
    private ICobroImputacionServicio cobroImputacionServicio;

    /**
     * Imputa un cobro pendiente hasta la cantidad de transacciones que se indique en cantidadTransaccionesAProcesarPorHilo.
     * Itera entre las transacciones pendientes y apropia en Shiva, Calipso o MIC segun los medios de pago
     * 
     * @param datosEntrada
     * @throws NegocioExcepcion
     */
    @Override
    public void imputarCobroManual(ImputacionCobroRto datosEntrada) throws NegocioExcepcion {

        // Clears the retry exception held by ControlVariablesSingleton, so this run starts with
        // none recorded.
        ControlVariablesSingleton.setReintentoExcepcion(null);
        // The batch user read here is passed as the acting user to every cobro and transaction
        // state change made during this call.
        String usuarioBatchCobroImputacion = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");
        // Declared outside the try so that the retry catch can pass the last fetched transaction
        // to setearEstadoCobroPorCancelacion, and so that the MIC follow-up after the loop can
        // verify and save it.
        ShvCobTransaccionSinOperacion transaccion = null;
        try {
            /*
             * Inicio el tiempo para las trazas.
             */
            double fechaHoraInicioNanoTime = System.nanoTime();

            // Set only when a saved transaction ends in one of
            // EstadoTransaccionEnum.listarEstadosError(); after the loops it triggers a single
            // group desapropiation.
            Boolean ocurrioError = false;
            // Set when MIC apropiation is requested, which also breaks the loop; the transaction
            // is then verified, saved and traced once more after the retry loop.
            Boolean cobroPendienteMic = false;

            // Counts the transactions handled in PENDIENTE or EN_PROCESO_APROPIACION. It is never
            // reset, not even when a retry repeats the outer loop, so the per-thread limit applies
            // to the whole call. For example, with a limit of 3, the fourth pass stops at the cut
            // check.
            int cantTransaccionesProcesadasConsecutivas = 0;

            /*
             * Guardo en una variable local el id de operacion porque lo necesito tener disponible mas adelante, aunque la entidad luego sea nula.
             */
            Long idOperacion = datosEntrada.getCobroAProcesar().getIdOperacion();

            // The group of the first grouped transaction seen, together with its system and
            // society. These stay until a transaction of another group appears and survive
            // retries, because they sit outside the while. They feed the task generation when the
            // group closes and the group desapropiation on error.
            Long grupoActual = null;
            SistemaEnum sistemaActual = null;
            SociedadEnum sociedadActual = null;

            // The only way to repeat this loop is the continue in the ReintentoExcepcion handler;
            // every other exit of the inner do-while reaches the break that follows it.
            while (true) { // Este bucle se repite cuando hay un reintento.

                try {
                    // Each pass takes one transaction. The loop goes on only while the last
                    // verified and saved transaction is APROPIADA, APROPIADA_SIN_COMP_SAP or
                    // ERROR_APL_MANUAL_RECHAZADA; any other state, or any break, ends processing
                    // for this call.
                    do {
                        /*
                         * Se corta el procesamiento si se sale del rango horario o si se alcanzo la cantidad de transacciones a procesar por hilo
                         */
                        if (datosEntrada.hayQueEjecutarValidacionesDeCorte() && (!Utilidad.verificarRangoHorarioBatchCobros(parametroServicio) || cantTransaccionesProcesadasConsecutivas >= datosEntrada.getCantidadTransaccionesAProcesarPorHilo())) {
                            // Leaving here touches no cobro state. Both flags are still false at
                            // this point, so only the closing trace runs after the loops.
                            break;
                        }

                        /* Se busca la transaccion por estado de procesamiento */

                        transaccion = cobroDao.buscarTransaccionAProcesarPorErrorDesapropiacionPorIdOperacion(idOperacion);

                        // Transactions found by the error-of-desapropiation lookup take priority;
                        // the ordinary manual-imputation lookup runs only when that one returns
                        // nothing.
                        if (Validaciones.isObjectNull(transaccion)) {
                            transaccion = cobroDao.buscarTransaccionAProcesarPorIdOperacionImpManual(idOperacion);
                        }

                        /*
                         * Si el cobro tiene alguna transaccion dentro de un grupo que se pudo armar con anterioridad, se setea al cobro en
                         * pendiente de aplicacion manual y se crea una tarea de aplicacion manual para ese grupo
                         */
                        if (Validaciones.isObjectNull(transaccion)) {
                            // Nothing left to process and a group was opened in this run. Tasks
                            // are first generated for the groups that
                            // buscarEstadoGruposConAplicacionManual returns in an error or
                            // apropiated state. The open group then gets its own task, its
                            // transactions move to PENDIENTE_CONFIRMAR_APL_MANUAL, and the cobro
                            // waits for manual confirmation.
                            if (!Validaciones.isObjectNull(grupoActual)) {
                                //Se genera una tarea de confirmacion manual
                                generarTareaDeAplicacionManualEnCasoDeErrorAnterior(idOperacion, datosEntrada.getCobroAProcesar().getIdCobro(), grupoActual);
                                // se evaluan las transacciones antes de avanzarlas
                                generarTareaYAvanzarTransacciones(idOperacion, grupoActual, sociedadActual, sistemaActual, datosEntrada.getCobroAProcesar().getIdCobro());

                                // Cambio el estado del cobro a: pendiente confirmacion manual
                                cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PENDIENTE_CONFIRMACION_MANUAL, usuarioBatchCobroImputacion);
                                break;
                            } /* De lo contrario, se setea al cobro en PROCESO */else {
                                // No group was opened in this run, so the return value decides the
                                // state only for the two cobro states checked below. For example,
                                // a cobro in COB_PROCESO_APLICACION_EXTERNA with one errored group
                                // goes to pending manual confirmation, and with no such group it
                                // goes back to COB_PROCESO.
                                boolean tareaGenerada = generarTareaDeAplicacionManualEnCasoDeErrorAnterior(idOperacion, datosEntrada.getCobroAProcesar().getIdCobro(), grupoActual);
                                if (Estado.COB_PROCESO_APLICACION_EXTERNA.equals(datosEntrada.getCobroAProcesar().getEstadoCobro())) {
                                    if (tareaGenerada) {
                                        // Cambio el estado del cobro a: pendiente confirmacion manual
                                        cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PENDIENTE_CONFIRMACION_MANUAL, usuarioBatchCobroImputacion);
                                        break;
                                    } else {
                                        // Cambio el estado del cobro a: proceso
                                        cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PROCESO, usuarioBatchCobroImputacion);
                                        break;
                                    }
                                } else if (Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA.equals(datosEntrada.getCobroAProcesar().getEstadoCobro())) {
                                    // Cambio el estado del cobro a: pendiente confirmacion manual
                                    cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PENDIENTE_CONFIRMACION_MANUAL, usuarioBatchCobroImputacion);
                                    break;
                                }
                            }
                            // Reached when the cobro's state is neither of the two checked above;
                            // the cobro state is left unchanged.
                            break;
                        }

                        /*
                         * Si la tarea no tiene el estado que debe o debe esperar por otra tarea, lo paso a PENDIENTE para que lo tome el flujo
                         * siguiente.
                         */
                        transaccion = evaluarTransaccion(transaccion);

                        /*
                         * Si la transaccion tiene grupo se evaluan las transacciones para ver de a que grupo pertenecen
                         */
                        if (!Validaciones.isObjectNull(transaccion.getGrupo())) {

                            /*
                             * La primera vez que entro se setea el grupo actual
                             */
                            if (Validaciones.isObjectNull(grupoActual)) {
                                // The first grouped transaction opens the group. Its system and
                                // society are kept for the task that will be generated when the
                                // group closes.
                                grupoActual = transaccion.getGrupo();
                                sistemaActual = transaccion.getSistema();
                                sociedadActual = transaccion.getSociedad();
                                /*
                                 * Si sigo con el mismo grupo no se hace nada
                                 */
                            } else if (grupoActual.equals(transaccion.getGrupo())) {

                            } /*
                               * Si cambia el grupo se genera la tarea y se avanzan todas las transacciones
                               */else {
                                // Se evaluan las transacciones
                                generarTareaYAvanzarTransacciones(idOperacion, grupoActual, sociedadActual, sistemaActual, datosEntrada.getCobroAProcesar().getIdCobro());
                                // The previous group has just been closed with its task. If the
                                // new transaction carries supplier or liquid-product compensation,
                                // the cobro waits for manual confirmation and the transaction is
                                // left unprocessed. Otherwise the cobro takes the combined state,
                                // and the new transaction opens the next group and is processed in
                                // this same pass.
                                if (cobroBatchSoporteImputacionServicio.hayMedioPagoComProveedoresOLiquidoProducto(transaccion)) {
                                    // Cambio el estado del cobro a: pendiente confirmacion manual
                                    cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PENDIENTE_CONFIRMACION_MANUAL, usuarioBatchCobroImputacion);
                                    break;
                                } else {
                                    // Cambio el estado del cobro a: pendiente confirmacion manual y proceso aplicacion externa
                                    cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PENDIENTE_CONFIRMACION_MANUAL_Y_PROCESO_APLICACION_EXTERNA,
                                            usuarioBatchCobroImputacion);
                                }

                                // Se setean las variables para buscar el siguiente grupo
                                grupoActual = transaccion.getGrupo();
                                // Together with the group assigned just above, these are the
                                // values used when this new group closes or is desapropiated.
                                sistemaActual = transaccion.getSistema();
                                sociedadActual = transaccion.getSociedad();

                            }
                        }

                        /*
                         * Se evalua el estado de procesamiento de la transaccion encontrada por error anterior. Si fue rechazada por el usuario, se
                         * desapropian todo por grupo, y sale del batch para que realice el nuevo cobro
                         */
                        if (EstadoTransaccionEnum.PENDIENTE.equals(transaccion.getEstadoProcesamiento()) || EstadoTransaccionEnum.EN_PROCESO_APROPIACION.equals(transaccion.getEstadoProcesamiento())) {

                            // Only apropiation passes count toward the per-thread limit;
                            // desapropiation branches do not increment it.
                            cantTransaccionesProcesadasConsecutivas++;

                            // Trace taken before any change, with the flag true; later traces for
                            // the same transaction pass false.
                            cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, true);

                            // A transaction already in EN_PROCESO_APROPIACION keeps its state and
                            // goes through the same apropiation steps.
                            if (EstadoTransaccionEnum.PENDIENTE.equals(transaccion.getEstadoProcesamiento())) {

                                // Pasar el estado de la transaccion a estado “EN PROCESO DE APROPIACION”.
                                transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.EN_PROCESO_APROPIACION);
                            }

                            // Datos para la imputacion
                            ShvCobFacturaSinOperacion factura = transaccion.getFactura();
                            // The payment methods are split by source system; the USUARIO list is
                            // used only to copy the invoice state onto user payment methods.
                            List<ShvCobMedioPagoSinOperacion> listaMediosPagoMIC = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.MIC);
                            List<ShvCobMedioPagoSinOperacion> listaMediosPagoCalipso = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.CALIPSO);
                            List<ShvCobMedioPagoSinOperacion> listaMediosPagoShiva = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.SHIVA);
                            List<ShvCobMedioPagoSinOperacion> listaMediosPagoUsuario = cobroBatchSoporteImputacionServicio.listarMediosPago(transaccion, SistemaEnum.USUARIO);
                            // These states are snapshots taken before any apropiation. Only the
                            // Shiva state is read again after the Shiva step, so Calipso and MIC
                            // are gated by these values.
                            EstadoFacturaMedioPagoEnum estadoMedioPagoMIC = cobroBatchSoporteImputacionServicio.getEstadoMedioPagoMIC(transaccion);
                            EstadoFacturaMedioPagoEnum estadoMedioPagoCalipso = cobroBatchSoporteImputacionServicio.getEstadoMedioPagoCalipso(transaccion);
                            EstadoFacturaMedioPagoEnum estadoMedioPagoShiva = cobroBatchSoporteImputacionServicio.getEstadoMedioPagoShiva(transaccion);

                            // Logs the time elapsed since the method started, right before the
                            // first possible apropiation.
                            Utilidad.tracearTiempo(getClass(), "Tiempo en comenzar alguna apropiacion", fechaHoraInicioNanoTime);

                            /*
                             * Si la factura estaba en PENDIENTE se setea en APROPIADA(Shiva) para imputar los medios de pago Tarjeta de Credito y/o
                             * Tarjeta de Debito asignados a la factura.
                             */
                            if (!Validaciones.isObjectNull(factura) && EstadoFacturaMedioPagoEnum.PENDIENTE.equals(factura.getEstado())) {
                                // An invoice still in PENDIENTE is marked APROPIADA with an OK
                                // message before any external call. This makes its payment methods
                                // eligible, per the existing comment above.
                                factura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
                                factura.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);

                                // Se termina de definir el estado factura para los medios de pago usuario
                                for (ShvCobMedioPagoSinOperacion mp : listaMediosPagoUsuario) {
                                    // Types are compared by description. User payment methods of
                                    // the supplier compensation, liquid-product compensation or
                                    // saldo-a-cobrar types keep their own state; every other user
                                    // payment method takes the invoice state.
                                    if (mp instanceof ShvCobMedioPagoUsuarioSinOperacion && !TipoMedioPagoEnum.COMPENSACION_PROVEEDORES.getDescripcion().equals(mp.getTipoMedioPago().getDescripcion())
                                            && !TipoMedioPagoEnum.COMPENSACION_LIQUIDO_PROD.getDescripcion().equals(mp.getTipoMedioPago().getDescripcion())
                                            && !TipoMedioPagoEnum.SALDO_A_COBRAR.getDescripcion().equals(mp.getTipoMedioPago().getDescripcion())) {
                                        mp.setEstado(factura.getEstado());
                                    }
                                }
                            }

                            /*
                             * Si hay saldo a cobrar dentro de los mps, no se debe hacer apropiaciones hasta que la persona ingrese el nuevo cobro con
                             * la parte que se le va cobrar
                             */
                            if (!haySaldoACobrar(transaccion)) {

                                // Se aplican primero los Medios de pago Shiva
                                if ((Validaciones.isCollectionNotEmpty(listaMediosPagoShiva) && EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoShiva))) {

                                    // Shiva goes first, and the transaction is saved right away,
                                    // so the Shiva result is stored before Calipso or MIC is
                                    // called.
                                    cobroBatchSoporteImputacionServicio.apropiacionShiva(listaMediosPagoShiva, transaccion, usuarioBatchCobroImputacion);
                                    // From here on the method works with the instance that the DAO
                                    // returns, not the one it passed in.
                                    transaccion = guardarTransaccionSinOperacion(transaccion);
                                    cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, false);
                                }

                                // Both stay null when the transaction has neither a difference
                                // treatment nor an invoice; they are used only by the Calipso
                                // apropiation.
                                Date fechaCobranza = null;
                                MonedaEnum monedaOperacion = null;
                                // Si hay factura, su fecha y moneda prevalecen sobre las del tratamiento de diferencia
                                if (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())) {
                                    fechaCobranza = transaccion.getTratamientoDiferencia().getFechaValor();
                                    monedaOperacion = transaccion.getTratamientoDiferencia().getMoneda();
                                }
                                if (!Validaciones.isObjectNull(factura)) {
                                    monedaOperacion = factura.getMonedaImporteCobrar();
                                    fechaCobranza = factura.getFechaValor();
                                }

                                // Si el estado del medio de pago shiva esta APROPIADA o no hay medios de pago.
                                if ((EstadoFacturaMedioPagoEnum.APROPIADA.equals(cobroBatchSoporteImputacionServicio.getEstadoMedioPagoShiva(transaccion)) || Validaciones.isObjectNull(estadoMedioPagoShiva))) {

                                    // Calipso is apropiated before MIC, and without leaving the
                                    // loop, so its outcome is verified and saved further down in
                                    // this pass.
                                    if (Validaciones.isCollectionNotEmpty(listaMediosPagoCalipso) && EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoCalipso)) {
                                        cobroBatchSoporteImputacionCalipsoServicio.apropiacionCalipso(listaMediosPagoCalipso, null, transaccion, fechaCobranza, monedaOperacion);
                                    }

                                    if (Validaciones.isCollectionNotEmpty(listaMediosPagoMIC) && EstadoFacturaMedioPagoEnum.PENDIENTE.equals(estadoMedioPagoMIC)) {
                                        // The MIC result is not verified in this pass. The break
                                        // skips verification and saving here, and both happen
                                        // after the retry loop because cobroPendienteMic is set.
                                        cobroBatchSoporteImputacionMicServicio.apropiacionMic(listaMediosPagoMIC, factura, transaccion);
                                        cobroPendienteMic = true;
                                        break;
                                    }
                                }
                            }
                        } else if (EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION_APL_MANUAL_RECHAZADA.equals(transaccion.getEstadoProcesamiento())) {
                            // The user rejected the manual application. Without compensation
                            // payment methods, the whole group is desapropiated with the flag true
                            // and processing ends. With them, the cobro only goes back to
                            // COB_PROCESO.
                            if (!cobroBatchSoporteImputacionServicio.hayMedioPagoComProveedoresOLiquidoProducto(transaccion)) {
                                cobroBatchSoporteImputacionServicio.desapropiarTransaccionesPorGrupo(transaccion.getIdOperacion(), datosEntrada.getCobroAProcesar().getIdCobro(), grupoActual,
                                        usuarioBatchCobroImputacion, true);
                                break;
                            }
                            // Cambio el estado del cobro a: proceso
                            cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PROCESO, usuarioBatchCobroImputacion);
                            break;
                        } else if (EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())
                                || EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION_POR_ERROR_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {
                            // Same decision as the rejection branch, but the group desapropiation
                            // uses the flag false. When compensation methods exist, the cobro goes
                            // to COB_PROCESO and, unlike that branch, the pass continues to
                            // verification and saving.
                            if (!cobroBatchSoporteImputacionServicio.hayMedioPagoComProveedoresOLiquidoProducto(transaccion)) {
                                cobroBatchSoporteImputacionServicio.desapropiarTransaccionesPorGrupo(transaccion.getIdOperacion(), datosEntrada.getCobroAProcesar().getIdCobro(), grupoActual,
                                        usuarioBatchCobroImputacion, false);
                                break;
                            }
                            // Cambio el estado del cobro a: proceso
                            cobroBatchSoporteImputacionServicio.cambiarEstadoCobroImputacionManual(idOperacion, Estado.COB_PROCESO, usuarioBatchCobroImputacion);
                        }

                        // Se verifica el estado de la transaccion(apropiada, error).
                        transaccion = cobroBatchSoporteImputacionServicio.verificarEstadoTransaccion(transaccion, usuarioBatchCobroImputacion);

                        // Traces are taken both before and after saving, so the logs show the
                        // state that was stored.
                        cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, false);

                        // Saved on every pass that reaches here; the reassignment keeps working
                        // with the DAO's returned instance.
                        transaccion = guardarTransaccionSinOperacion(transaccion);

                        cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, false);

                        /*
                         * Si la transaccion quedo en estado de error, salgo del ciclo para desapropiar
                         */
                        if (EstadoTransaccionEnum.listarEstadosError().contains(transaccion.getEstadoProcesamiento())) {
                            ocurrioError = true;
                            break;
                        }

                    } while (EstadoTransaccionEnum.APROPIADA.equals(transaccion.getEstadoProcesamiento())
                            || EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP.equals(transaccion.getEstadoProcesamiento())
                            || EstadoTransaccionEnum.ERROR_APL_MANUAL_RECHAZADA.equals(transaccion.getEstadoProcesamiento()));
                    // A normal end of the do-while, or any break inside it, also leaves the retry
                    // loop.
                    break;

                } catch (ReintentoExcepcion e) {
                    // Sets the cobro's cancellation state using the last fetched transaction, then
                    // repeats the outer loop with the same counter and group variables.
                    cobroImputacionServicio.setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, e, true, transaccion);
                    // cuando se vuelve a Pendiente se debe ejecutar nuevamente
                    continue;
                }
            }

            // This verification and save run outside the retry try, so a ReintentoExcepcion here
            // is not retried; it is wrapped as NegocioExcepcion by the handler below.
            if (cobroPendienteMic) {
                transaccion = cobroBatchSoporteImputacionServicio.verificarEstadoTransaccion(transaccion, usuarioBatchCobroImputacion);

                transaccion = guardarTransaccionSinOperacion(transaccion);

                cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(idOperacion, transaccion, false);
            }

            /*
             * Si ocurrio un error se desapropian las transacciones del grupo.
             */
            if (ocurrioError) {
                // Uses grupoActual as last set. If the error transaction had no group and none was
                // opened before it, the group passed is null.
                cobroBatchSoporteImputacionServicio.desapropiarTransaccionesPorGrupo(idOperacion, datosEntrada.getCobroAProcesar().getIdCobro(), grupoActual, usuarioBatchCobroImputacion, false);
            }

            Traza.auditoria(this.getClass(), "-------------------------------------------------------------------------------------");
        } catch (PersistenciaExcepcion e1) {
            // Each checked failure is rethrown as NegocioExcepcion with the same message and
            // cause.
            throw new NegocioExcepcion(e1.getMessage(), e1);
        } catch (ReintentoExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        } catch (ShivaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        } finally {
            // Drops the reference on every exit, whether normal or by exception.
            transaccion = null;
        }
    }

    /**
     * Si el cobro tiene alguna transaccion dentro de un grupo que se pudo armar con anterioridad, se setea al cobro en pendiente de aplicacion
     * manual y se crea una tarea de aplicacion manual para ese grupo. true si generó la tarea
     * 
     * @param idOperacion
     * @param idCobro
     * @param grupoActual
     * @return
     * @throws NegocioExcepcion
     */
    private boolean generarTareaDeAplicacionManualEnCasoDeErrorAnterior(Long idOperacion, Long idCobro, Long grupoActual) throws NegocioExcepcion {
        // Returns true when at least one task was generated for a group that
        // buscarEstadoGruposConAplicacionManual returns.
        boolean tareaGenerada = false;
        try {
            List<ResultadoBusquedaEstadoGrupos> listaEstadoGrupos = new ArrayList<ResultadoBusquedaEstadoGrupos>();
            // The ArrayList created on the line above is replaced at once by the DAO result.
            listaEstadoGrupos = cobroDao.buscarEstadoGruposConAplicacionManual(idOperacion, grupoActual);

            Long grupo = null;
            if (Validaciones.isCollectionNotEmpty(listaEstadoGrupos)) {
                for (ResultadoBusquedaEstadoGrupos resultado : listaEstadoGrupos) {
                    // Only rows in an error state, APROPIADA or APROPIADA_SIN_COMP_SAP lead to a
                    // task; rows in other states are skipped.
                    if (EstadoTransaccionEnum.listarEstadosError().contains(resultado.getEstadoTransaccion())
                            || EstadoTransaccionEnum.APROPIADA.equals(resultado.getEstadoTransaccion()) || EstadoTransaccionEnum.APROPIADA_SIN_COMP_SAP.equals(resultado.getEstadoTransaccion())) {
                        /*
                         * Si grupo es null, asigno a grupo el grupo. Si es distinto a grupo, lo asigno y genero una tarea para él, y si es igual, no hago
                         * nada.
                         */
                        if (Validaciones.isObjectNull(grupo)) {
                            grupo = resultado.getGrupo();
                            generarTareaYAvanzarTransacciones(idOperacion, grupo, resultado.getSociedad(), resultado.getSistema(), idCobro);
                            tareaGenerada = true;
                        } else if (!grupo.equals(resultado.getGrupo())) {
                            grupo = resultado.getGrupo();
                            generarTareaYAvanzarTransacciones(idOperacion, grupo, resultado.getSociedad(), resultado.getSistema(), idCobro);
                            tareaGenerada = true;
                        }
                    }
                }
            }
            return tareaGenerada;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Si la tarea no tiene el estado que debe o debe esperar por otra tarea, lo paso a PENDIENTE para que lo tome el flujo siguiente.
     * 
     * @param transaccion
     * @return
     * @throws NegocioExcepcion
     */
    private ShvCobTransaccionSinOperacion evaluarTransaccion(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion {
        try {

            // Only PENDIENTE_FINALIZACION_TRANSACCION is handled; a transaction in any other state
            // is returned unchanged.
            if (EstadoTransaccionEnum.PENDIENTE_FINALIZACION_TRANSACCION.equals(transaccion.getEstadoProcesamiento())) {

                cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(transaccion.getIdOperacion(), transaccion, false);
                /*
                 * Si la transaccion de dependencia esta en estado pendiente, error de desapropiacion o pendiente de aplicacion manual,
                 * no puedo cambiar el estado de la transaccion actual.
                 */
                ShvCobTransaccionSimple transaccionDependiente = cobroDao.buscarTransaccionSimplePorIdOperacionYNumeroTransaccion(transaccion.getIdOperacion(),
                        transaccion.getNumeroTransaccionDependencia());

                if (Validaciones.isObjectNull(transaccionDependiente)) {
                    // A missing dependency stops processing of the whole cobro for this call with
                    // a NegocioExcepcion.
                    throw new NegocioExcepcion("No se encontró la transaccion dependiente");
                }

                Traza.auditoria(getClass(), "Transaccion dependiente encontrada:" + transaccionDependiente.getOperacionTransaccionFormateado() + "." + " En estado: [" + transaccionDependiente.getEstadoProcesamiento() + "]");
                // The transaction advances once its dependency has left PENDIENTE,
                // ERROR_DESAPROPIACION and PENDIENTE_CONFIRMAR_APL_MANUAL. For example, an
                // APROPIADA dependency moves this one to PENDIENTE; a PENDIENTE dependency leaves
                // it waiting.
                if (!EstadoTransaccionEnum.PENDIENTE.equals(transaccionDependiente.getEstadoProcesamiento()) && !EstadoTransaccionEnum.ERROR_DESAPROPIACION.equals(transaccionDependiente.getEstadoProcesamiento())
                        && !EstadoTransaccionEnum.PENDIENTE_CONFIRMAR_APL_MANUAL.equals(transaccionDependiente.getEstadoProcesamiento())) {
                    // The change is made only in memory; imputarCobroManual saves it later in the
                    // same pass.
                    transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE);
                    Traza.auditoria(getClass(), "Se avanza la transaccion " + transaccion.getOperacionTransaccionFormateado() + "al estado [" + transaccion.getEstadoProcesamiento() + "]");
                    cobroBatchSoporteImputacionServicio.tracearDatosProcesamientoTransaccion(transaccion.getIdOperacion(), transaccion, false);
                }
            }
            return transaccion;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Closes a group in four steps: load every transaction of the operation and group, take the
     * first one's state as the group state, compute the partial amount, and send the mail with the
     * manual-imputation task. It then moves the loaded transactions to
     * PENDIENTE_CONFIRMAR_APL_MANUAL, so the task is created before they advance.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { NegocioExcepcion.class, PersistenciaExcepcion.class })
    private void generarTareaYAvanzarTransacciones(Long idOperacion, Long grupo, SociedadEnum sociedad, SistemaEnum sistema, Long idCobro) throws NegocioExcepcion {

        List<ShvCobTransaccionSinOperacion> listaTransaccionesPorGrupo = new ArrayList<ShvCobTransaccionSinOperacion>();
        try {

            Traza.advertencia(getClass(), "--------------------Inicio metodo generacion de tarea y avance de transacciones-------------");

            /**
             * Busco todas las transacciones de una operación según el grupo
             */
            Traza.advertencia(getClass(), "--------------------Inicio de busqueda de transacciones por id operacion y grupo------------");
            // The group must have at least one transaction. The state is read with get(0), which
            // throws IndexOutOfBoundsException on an empty list, and that exception is not caught
            // here.
            listaTransaccionesPorGrupo = cobroDao.buscarTransaccionSinOperacionPorIdOperacionYGrupo(idOperacion, grupo);
            Traza.advertencia(getClass(), "--------------------Fin de busqueda de transacciones por id operacion y grupo------------");

            /**
             * Consulto el estado de la primer transaccion encontrada como estado del grupo
             */
            EstadoTransaccionEnum estadoDelGrupo = listaTransaccionesPorGrupo.get(0).getEstadoProcesamiento();

            /**
             * Calculo el importe parcial del grupo
             */
            Traza.advertencia(getClass(), "--------------------Inicio del calculo del importe parcial por grupo------------");
            // The partial amount is computed from the same list that is later advanced, so it
            // reflects the transactions as loaded, before their state change.
            BigDecimal importeParcial = cobroBatchSoporteImputacionServicio.calcularImporteParcialDelGrupo(listaTransaccionesPorGrupo);
            Traza.advertencia(getClass(), "--------------------Fin del calculo del importe parcial por grupo------------");

            /**
             * Envio el mail y genero la tarea de imputacion manual
             */
            Traza.advertencia(getClass(), "--------------------Inicio de generacion de mail y tarea de imputacion manual------------");
            cobroBatchSoporteImputacionServicio.enviarMailyGenerarTareaImputacionManual(idOperacion, grupo, estadoDelGrupo, sociedad, sistema, idCobro, importeParcial);
            Traza.advertencia(getClass(), "--------------------Fin de generacion de mail y tarea de imputacion manual------------");

            /**
             * Avanzo las transacciones a pendiente de confirmacion de aplicacion manual
             */
            Traza.advertencia(getClass(), "--------------------Inicio de avance de transacciones a PENDIENTE DE CONFIRMACION APLICACION MANUAL------------");
            cobroBatchSoporteImputacionServicio.avanzarTransacciones(listaTransaccionesPorGrupo, EstadoTransaccionEnum.PENDIENTE_CONFIRMAR_APL_MANUAL);
            Traza.advertencia(getClass(), "--------------------Fin de avance de transacciones a PENDIENTE DE CONFIRMACION APLICACION MANUAL------------");
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }

    }

    /**
     * Determina si la transaccion tiene saldo a cobrar como medio de pago o no
     * 
     * @param transaccion
     * @return
     */
    private boolean haySaldoACobrar(ShvCobTransaccionSinOperacion transaccion) {
        // Compares each payment method's type description with that of SALDO_A_COBRAR and returns
        // at the first match; a transaction with no payment methods gives false.
        for (ShvCobMedioPagoSinOperacion medioPago : transaccion.getMediosPago()) {
            if (TipoMedioPagoEnum.SALDO_A_COBRAR.getDescripcion().equals(medioPago.getTipoMedioPago().getDescripcion())) {
                return true;
            }
        }

        return false;

    }

    /**
     * True when the apropiation result is OK, or when it is the Deimos error result together with
     * the specific error code compared here; any other combination gives false.
     */
    public boolean estadoApropiacionDocumentoDeimos(ResultadoApropiacionDocumento resultado) {
        return (OkNokEnum.OK.getDescripcion().equals(resultado.getResultadoApropiacion()) || (TipoResultadoSimulacionEnum.ERROR.codigoDeimos().equals(resultado
                .getResultadoApropiacion()) && ("S031").equals(resultado.getCodigoError())));
    }

    @Override
    public void reenviarConfirmacionCobros(Long idOperacion) throws NegocioExcepcion {

        try {
            // The same batch user as in imputarCobroManual is used for the re-verification and for
            // any cancellation state.
            String usuarioBatchCobroImputacion = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");

            // Only the first cobro returned for the operation is processed.
            List<ShvCobCobro> listaCobrosErrorConfirmacion = cobroDao.listarCobrosErrorConfirmacion(idOperacion);
            if (Validaciones.isCollectionNotEmpty(listaCobrosErrorConfirmacion)) {
                ShvCobCobro cobro = listaCobrosErrorConfirmacion.get(0);
                // Traces the cobro, its workflow and its ordered transactions before the re-arming
                // (flag true) and again after the verification (flag false).
                cobroBatchSoporteImputacionServicio.tracearDatosImputacionCobro(cobro.getIdCobro(), cobro.getWorkflow(), cobro.getTransaccionesOrdenadas(), true, 1);
                // The errored pieces must be reset before verificarEstadoCobro runs, so that the
                // verification sees the transactions as APROPIADA again and the old confirmation
                // messages are gone.
                revivirCobro(cobro);
                try {
                    cobroBatchSoporteImputacionServicio.verificarEstadoCobro(cobro, usuarioBatchCobroImputacion, true);
                } catch (ReintentoExcepcion e) {
                    // A retry here only sets the cancellation state, with no transaction and the
                    // flag false; it is not rethrown.
                    cobroImputacionServicio.setearEstadoCobroPorCancelacion(idOperacion, usuarioBatchCobroImputacion, e, false, null);
                }
                cobroBatchSoporteImputacionServicio.tracearDatosImputacionCobro(cobro.getIdCobro(), cobro.getWorkflow(), cobro.getTransaccionesOrdenadas(), false, 1);
            } else {
                // When no cobro is found, the message goes to standard output and to the warning
                // log, and no exception is thrown.
                String mensaje = "No se ha encontrado el cobro con el id de operacion " + idOperacion + " en estado Error en confirmacion.";
                System.out.println(mensaje);
                Traza.advertencia(getClass(), mensaje);
            }
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    private void revivirCobro(ShvCobCobro cobro) throws NegocioExcepcion {
        try {

            // Only transactions in ERROR_CONFIRMACION are touched; each one and its errored pieces
            // go back to APROPIADA.
            for (ShvCobTransaccion transac : cobro.getTransaccionesOrdenadas()) {
                if (EstadoTransaccionEnum.ERROR_CONFIRMACION.equals(transac.getEstadoProcesamiento())) {
                    transac.setEstadoProcesamiento(EstadoTransaccionEnum.APROPIADA);
                    for (ShvCobMedioPago med : transac.getMediosPago()) {
                        // Payment methods whose origin system is SHIVA keep their ERROR state; all
                        // other errored payment methods become APROPIADA.
                        if (EstadoFacturaMedioPagoEnum.ERROR.equals(med.getEstado()) && !SistemaEnum.SHIVA.equals(med.getSistemaOrigen())) {
                            med.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
                        }
                    }
                    // The difference treatment is checked only when the transaction has no
                    // invoice.
                    if (!Validaciones.isObjectNull(transac.getFactura())) {
                        if (EstadoFacturaMedioPagoEnum.ERROR.equals(transac.getFactura().getEstado())) {
                            transac.getFactura().setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
                        }
                    } else if (!Validaciones.isObjectNull(transac.getTratamientoDiferencia())) {
                        if (EstadoFacturaMedioPagoEnum.ERROR.equals(transac.getTratamientoDiferencia().getEstado())) {
                            transac.getTratamientoDiferencia().setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
                        }
                    }
                }
            }

            // Deletes every failed confirmation message of the operation, one by one, through the
            // messaging service.
            List<ShvCobTransaccionMensajeriaDetalle> mensajesConfirmacion = cobroDao.buscarConfirmacionFallida(cobro.getOperacion().getIdOperacion());
            for (ShvCobTransaccionMensajeriaDetalle mensaje : mensajesConfirmacion) {
                mensajeriaTransaccionServicio.borrarMensajesPorIdTransaccionMensajeria(mensaje);
            }

        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }

    }

    /**
     * Like the other wrappers below, this only delegates to the DAO and rethrows
     * PersistenciaExcepcion as NegocioExcepcion, keeping the message and cause.
     */
    @Override
    public ShvCobCobroSimple modificar(ShvCobCobroSimple cobroModelo) throws NegocioExcepcion {

        try {
            return cobroDao.modificar(cobroModelo);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    @Override
    public ShvCobCobro buscarCobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
        try {
            return cobroDao.buscarCobroPorIdOperacion(idOperacion);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    @Override
    public ShvCobCobroSimple buscarCobroSimplePorIdOperacion(Long idOperacion) throws NegocioExcepcion {

        try {
            return cobroDao.buscarCobroSimplePorIdOperacion(idOperacion);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    @Override
    public ShvCobCobroSimpleSinWorkflow buscarCobroSimpleSinWorkflowPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
        try {
            return cobroDao.buscarCobroSimpleSinWorkflowPorIdOperacion(idOperacion);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    @Override
    public List<ShvCobFactura> buscarFacturaParaReporteRetencion(List<String> idRetenciones) throws NegocioExcepcion {
        try {
            return cobroDao.buscarFacturaParaReporteRetencion(idRetenciones);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Builds one SubdiarioBatch per row map, in the order the DAO returns them; an empty result
     * gives an empty list.
     */
    @Override
    public List<SubdiarioBatch> listarCobrosParaSubdiario(GregorianCalendar fechaUltimoDiaMes) throws NegocioExcepcion {
        try {
            List<Map<String, Object>> listaResultado = cobroDao.buscarCobrosParaSubdiario(fechaUltimoDiaMes);
            List<SubdiarioBatch> listaSubdiario = new ArrayList<SubdiarioBatch>();
            SubdiarioBatch subdiario;
            for (Map<String, Object> map : listaResultado) {
                subdiario = new SubdiarioBatch(map);
                listaSubdiario.add(subdiario);
            }
            return listaSubdiario;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    @Override
    public List<ResultadoBusquedaCobrosPendientes> listarCobrosPendientesImputacionManual(TipoImputacionEnum tipoImputacion) throws NegocioExcepcion {
        try {
            List<ResultadoBusquedaCobrosPendientes> lista = cobroDao.listarCobrosImputacionManualPendientes(tipoImputacion);
            return lista;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }

    }

    /**
     * With SUPPORTS, the read joins a caller's transaction if there is one and otherwise runs
     * without one.
     */
    @Override
    @Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
    public ShvCobCobro buscarCobro(Long idCobro) throws NegocioExcepcion {
        try {
            ShvCobCobro cobro = cobroDao.buscarCobro(idCobro);
            return cobro;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Returns the first Shiva payment method, across all of the operation's transactions, whose
     * idValor equals the given one. Payment methods with a null idValor are skipped, so a null
     * argument never matches, and null is returned when nothing matches.
     */
    @Override
    public ShvCobMedioPago getMedioPagoShivaPorIdValor(ShvCobCobro cobro, Long idValor) {
        for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
            for (ShvCobMedioPago medioPago : transaccion.getShvCobMedioPago()) {
                if (medioPago instanceof ShvCobMedioPagoShiva) {
                    ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) medioPago;
                    if (!Validaciones.isObjectNull(medioPagoShiva.getIdValor()) && medioPagoShiva.getIdValor().equals(idValor)) {
                        return medioPago;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Long crear(DTO dto) throws NegocioExcepcion, ValidacionExcepcion {
        return null;
    }

    /**
     * Every id runs in one transaction that rolls back on any Exception, so a failure on one
     * cobro, such as an id that is not numeric, undoes the work done for the earlier ids in the
     * list.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, WorkflowExcepcion.class })
    public void solicitarEnviarDesapropiar(List<String> idCobrosADesapropiar, String usuarioId) throws NegocioExcepcion {
        for (String id : idCobrosADesapropiar) {
            ShvCobCobro modeloCobro = buscarCobro(Long.valueOf(id));
            // The COB_REV_COB_DES task is finished for every cobro, including those that
            // setearDesapropiarEnProceso leaves untouched because they are not in
            // COB_ERROR_DESAPROPIACION.
            setearDesapropiarEnProceso(modeloCobro);
            tareaServicio.finalizarTareaCorrecto(TipoTareaEnum.COB_REV_COB_DES, modeloCobro.getWorkflow().getIdWorkflow(), new Date(), usuarioId, null);
        }
    }

    private void setearDesapropiarEnProceso(ShvCobCobro modeloCobro) throws NegocioExcepcion {
        // Only a cobro in COB_ERROR_DESAPROPIACION is re-armed; for any other state this method
        // changes nothing.
        if (Estado.COB_ERROR_DESAPROPIACION.equals(modeloCobro.getWorkflow().getEstado())) {
            String usuarioBatchCobroImputacion = parametroServicio.getValorTexto("usuario.batch.cobros.imputacion.id");
            // The cobro goes back to COB_PROCESO before its transactions are reset.
            cobroBatchServicio.cambiarEstadoCobro(modeloCobro, Estado.COB_PROCESO, usuarioBatchCobroImputacion);

            List<ShvCobTransaccion> listaTransaccionesOrdenadas = modeloCobro.getTransaccionesOrdenadas();
            for (ShvCobTransaccion transaccion : listaTransaccionesOrdenadas) {
                // Every ERROR_DESAPROPIACION transaction goes back to APROPIADA, with all of its
                // errored parts reset, and the scan continues with the next transaction.
                if (EstadoTransaccionEnum.ERROR_DESAPROPIACION.equals(transaccion.getEstadoProcesamiento())) {
                    transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.APROPIADA); // se establece apropiada para permitir la desapropiacion
                    cambiarEstadoTransaccionesADesapropiar(transaccion, false, false, false);
                    continue;
                } else if (EstadoTransaccionEnum.listarEstadosError().contains(transaccion.getEstadoProcesamiento())) {
                    switch (transaccion.getEstadoProcesamiento()) {
                    case ERROR_DEUDA:
                        cambiarEstadoTransaccionesADesapropiar(transaccion, true, false, false);
                        break;
                    case ERROR_MEDIO_PAGO:
                        cambiarEstadoTransaccionesADesapropiar(transaccion, false, true, false);
                        break;
                    case ERROR_MEDIO_PAGO_DEUDA:
                        cambiarEstadoTransaccionesADesapropiar(transaccion, true, true, false);
                        break;
                    case ERROR_TRATAMIENTO:
                        cambiarEstadoTransaccionesADesapropiar(transaccion, false, false, true);
                        break;
                    // Error states without a case reset nothing, but still end the scan through
                    // the break after the switch.
                    default:
                        break;
                    }
                    break; // hay una unica transaccion en error para desapropiar
                }
            }

            try {
                // The cobro is saved first; only then are the MIC desapropiation, Calipso
                // desapropiation and MIC desapropiation-response messages of the operation
                // deleted.
                modeloCobro = cobroDao.modificar(modeloCobro);
                mensajeriaTransaccionDao.borrarMensajesPorIdOperacionServicios(modeloCobro.getOperacion().getIdOperacion(), MensajeServicioEnum.MIC_DESAPROPIACION,
                        MensajeServicioEnum.CLP_DESAPROPIACION, MensajeServicioEnum.MIC_RESPUESTA_DESAPROPIACION);
            } catch (PersistenciaExcepcion e) {
                throw new NegocioExcepcion(e.getMessage(), e);
            }
        }

    }

    /**
     * Este metodo setea el estado de los diferentes componentes de la transaccion a APROPIADA para permitir la desapropiacion, excepto los que
     * se indiquen ignorar por parametro
     * 
     * @param transaccion
     * @param ignorarDeuda
     * @param ignorarMedioPago
     * @param ignorarTratamiento
     */
    private void cambiarEstadoTransaccionesADesapropiar(ShvCobTransaccion transaccion, boolean ignorarDeuda, boolean ignorarMedioPago, boolean ignorarTratamiento) {
        // Each flag keeps one part in its current state. Only parts in ERROR become APROPIADA, and
        // a null invoice, payment-method list or difference treatment is skipped.
        if (!ignorarDeuda) {
            ShvCobFactura factura = transaccion.getFactura();
            if (!Validaciones.isObjectNull(factura) && EstadoFacturaMedioPagoEnum.ERROR.equals(factura.getEstado())) {
                factura.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
            }
        }
        if (!ignorarMedioPago) {
            if (!Validaciones.isObjectNull(transaccion.getMediosPago())) {
                for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
                    if (EstadoFacturaMedioPagoEnum.ERROR.equals(medioPago.getEstado())) {
                        medioPago.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
                    }
                }
            }
        }
        if (!ignorarTratamiento) {
            ShvCobTratamientoDiferencia tratamiento = transaccion.getTratamientoDiferencia();
            if (!Validaciones.isObjectNull(tratamiento) && EstadoFacturaMedioPagoEnum.ERROR.equals(tratamiento.getEstado())) {
                tratamiento.setEstado(EstadoFacturaMedioPagoEnum.APROPIADA);
            }

        }
    }

    @Override
    public boolean contieneTransaccionesMic(ShvCobCobro cobro) throws NegocioExcepcion {

        for (ShvCobTransaccion transaccion : cobro.getTransaccionesOrdenadas()) {
            // True at the first transaction that has MIC payment methods, a MIC invoice or a
            // DEBITO_PROX_FAC_MIC difference treatment; a cobro with no such transaction, or with
            // none at all, gives false.
            if (cobroBatchSoporteImputacionServicio.existenMediosPagoMic(transaccion) || (!Validaciones.isObjectNull(transaccion.getFactura()) && (transaccion.getFactura() instanceof ShvCobFacturaMic)) || (!Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
                    && TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC_MIC.equals(transaccion.getTratamientoDiferencia().getTipoTratamientoDiferencia()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the cobro workflow with a blank detail only when it is still in COB_PENDIENTE; the
     * start of imputation is logged in every case.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, WorkflowExcepcion.class })
    private void pasarWorkflowPendienteAProceso(ShvCobTransaccionSinOperacion transaccion, String usuario) throws NegocioExcepcion {
        ShvWfWorkflow workflow = null;
        try {
            workflow = cobroDao.buscarWorkflowPorIdOperacion(transaccion.getIdOperacion());
            if (Estado.COB_PENDIENTE.equals(workflow.getEstado())) {
                workflowCobros.iniciarCobro(workflow, " ", usuario);
            }
            Traza.auditoria(getClass(), "Se inicia la imputacion de la operación (" + transaccion.getOperacionTransaccionFormateado() + ")");
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        } finally {
            workflow = null;
        }
    }

    /**
     * Returns the instance given back by the DAO, and callers replace their reference with it.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = { Exception.class, WorkflowExcepcion.class })
    private ShvCobTransaccionSinOperacion guardarTransaccionSinOperacion(ShvCobTransaccionSinOperacion transaccion) throws NegocioExcepcion {
        try {
            return cobroDao.guardarTransaccionSinOperacion(transaccion);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    @Override
    public void anular(DTO dto) throws NegocioExcepcion {

    }

    @Override
    public ShvCobCobroSimpleSinWorkflow modificar(ShvCobCobroSimpleSinWorkflow cobroModelo) throws NegocioExcepcion {
        try {
            return cobroDao.modificar(cobroModelo);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }

    }

    @Override
    public DTO buscar(Integer id) throws NegocioExcepcion {
        return null;
    }

    @Override
    public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
        return null;
    }

    @Override
    public void modificar(DTO dto) throws NegocioExcepcion {

    }

    @Override
    public String getDatosModificados(DTO dto) throws NegocioExcepcion {
        return null;
    }

    @Override
    public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {

    }

    /**
     * Returns whatever count or indicator the DAO gives for the imputation type; the 0 it starts
     * with is always replaced or abandoned on exception.
     */
    @Override
    public Integer hayHilosCobrosVivos(TipoImputacionEnum tipoImputacionEnum) throws NegocioExcepcion {

        Integer resultado = 0;
        try {
            resultado = cobroDao.hayHilosCobrosVivos(tipoImputacionEnum);
            return resultado;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Same pattern as hayHilosCobrosVivos, but for a single operation.
     */
    public Integer obtenerEstadoDelHilo(Long idOperacion) throws NegocioExcepcion {

        Integer resultado = 0;
        try {
            resultado = cobroDao.obtenerEstadoDelHilo(idOperacion);
            return resultado;
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Adds supplier and liquid-product compensation payment methods to the caller's list and
     * returns that same list. Calling it twice with one list adds the same payment methods twice.
     */
    public List<ShvCobMedioPago> listarMediosPagoCompensacion(ShvCobTransaccion transaccion, List<ShvCobMedioPago> listaMp) throws NegocioExcepcion {

        for (ShvCobMedioPago mp : transaccion.getMediosPago()) {
            if (mp instanceof ShvCobMedioPagoCompensacionProveedor || mp instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
                listaMp.add(mp);
            }
        }
        return listaMp;
    }

    /**
     * These accessors read and replace the injected collaborators; a replacement affects every
     * later call on this bean.
     */
    public IWorkflowCobros getWorkflowCobros() {
        return workflowCobros;
    }

    public void setWorkflowCobros(IWorkflowCobros workflowCobros) {
        this.workflowCobros = workflowCobros;
    }

    public ICobroDao getCobroDao() {
        return cobroDao;
    }

    public void setCobroDao(ICobroDao cobroDao) {
        this.cobroDao = cobroDao;
    }

    public IValorServicio getValorServicio() {
        return valorServicio;
    }

    public void setValorServicio(IValorServicio valorServicio) {
        this.valorServicio = valorServicio;
    }

    public IParametroServicio getParametroServicio() {
        return parametroServicio;
    }

    public void setParametroServicio(IParametroServicio parametroServicio) {
        this.parametroServicio = parametroServicio;
    }

    public IGenericoDao getGenericoDao() {
        return genericoDao;
    }

    public void setGenericoDao(IGenericoDao genericoDao) {
        this.genericoDao = genericoDao;
    }

    public IContabilidadServicio getContabilidadServicio() {
        return contabilidadServicio;
    }

    public void setContabilidadServicio(IContabilidadServicio contabilidadServicio) {
        this.contabilidadServicio = contabilidadServicio;
    }

    public IClienteCalipsoServicio getClienteCalipsoServicio() {
        return clienteCalipsoServicio;
    }

    public void setClienteCalipsoServicio(IClienteCalipsoServicio clienteCalipsoServicio) {
        this.clienteCalipsoServicio = clienteCalipsoServicio;
    }

    public IMensajeriaTransaccionServicio getMensajeriaTransaccionServicio() {
        return mensajeriaTransaccionServicio;
    }

    public void setMensajeriaTransaccionServicio(IMensajeriaTransaccionServicio mensajeriaTransaccionServicio) {
        this.mensajeriaTransaccionServicio = mensajeriaTransaccionServicio;
    }

    public ITransaccionCobroServicio getTransaccionCobroServicio() {
        return transaccionCobroServicio;
    }

    public void setTransaccionCobroServicio(ITransaccionCobroServicio transaccionCobroServicio) {
        this.transaccionCobroServicio = transaccionCobroServicio;
    }

    public IScardServicio getScardServicio() {
        return scardServicio;
    }

    public void setScardServicio(IScardServicio scardServicio) {
        this.scardServicio = scardServicio;
    }

    public IVistaSoporteServicio getVistaSoporteServicio() {
        return vistaSoporteServicio;
    }

    public void setVistaSoporteServicio(IVistaSoporteServicio vistaSoporteServicio) {
        this.vistaSoporteServicio = vistaSoporteServicio;
    }

    public ITipoMedioPagoDao getTipoMedioPagoDao() {
        return tipoMedioPagoDao;
    }

    public void setTipoMedioPagoDao(ITipoMedioPagoDao tipoMedioPagoDao) {
        this.tipoMedioPagoDao = tipoMedioPagoDao;
    }

    public IOrganismoDao getOrganismoDao() {
        return organismoDao;
    }

    public void setOrganismoDao(IOrganismoDao organismoDao) {
        this.organismoDao = organismoDao;
    }

}
