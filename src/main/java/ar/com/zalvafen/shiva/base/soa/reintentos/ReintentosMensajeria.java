package ar.com.zalvafen.shiva.base.soa.reintentos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.IControlJms;
import ar.com.zalvafen.shiva.base.jms.util.JmsUtilidad;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.util.Collection;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Implementa los metodos para reintentos de mensajes MIC de cobros y descobros
 */
@Component
public class ReintentosMensajeria implements IReintentos {

    /** Servicio de acceso a la mensajeria de transacciones */
    @Autowired
    IMensajeriaTransaccionServicio         mensajeriaTransaccionServicio;

    /**
     * Interfaz de acceso a la gestion de administracion de parametros generales
     */
    @Autowired
    IParametroServicio                     parametroServicio;

    /** Control para los mensajes MIC de cobros */
    @Autowired
    IControlJms                            micImputacionCobrosControlMQ;
    /** Control para los mensajes MIC de descobros */
    @Autowired
    IControlJms                            micImputacionDescobrosControlMQ;

    /**
     * (non-Javadoc)
     * @see ar.com.zalvafen.shiva.base.soa.reintentos.IReintentos#enviarMensaje
     * (ar.com.zalvafen.shiva.base.dto.DTO, java.lang.String)
     */
    @Override
    public void enviarMensaje(DTO dto, String mensajeAEnviar)
            throws NegocioExcepcion {
        // Any other DTO type is ignored without error, so the caller gets no exception and no
        // record is updated.
        if (dto instanceof CobMensajeriaTransaccionDto) {

            // Castea el parametro a su clase real
            CobMensajeriaTransaccionDto cobMsjDto = (CobMensajeriaTransaccionDto) dto;
            // The record is saved as PENDIENTE, with the text and date, before the send. If the
            // queue send throws, the record stays PENDIENTE holding this exact text, which is what
            // reenviarMensaje later resends through getMensajeEnviado.
            cobMsjDto.setMensajeEnviado(mensajeAEnviar);
            cobMsjDto.setEstado(MensajeEstadoEnum.PENDIENTE);
            cobMsjDto.setFechaEnvio(new Date());
            // Actualiza el registro para saber cual fue el ultimo mensaje
            // enviado
            this.mensajeriaTransaccionServicio.modificar(cobMsjDto);

            // The contract is looked up from the service before routing, and the same contract is
            // used whichever queue is chosen.
            String contrato = JmsUtilidad
                    .buscarContrato(cobMsjDto.getServicio());

            // These service lists are duplicated in reenviarMensaje. A new MIC service has to be
            // added in both places, or its first send and its retries will behave differently. A
            // service in neither list throws below after the PENDIENTE record has already been
            // saved.
            if (MensajeServicioEnum.MIC_APROP_DEUDA.equals(cobMsjDto
                    .getServicio())
                    || MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_APROP_MP.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_CONFIRMACION.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_DESAPROPIACION.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())) {
                // MENSAJES DE ICOBROS
                // Este metodo a traves del mensaje encontrara la correspondiente
                // mensajeria
                this.micImputacionCobrosControlMQ.enviarMensaje(mensajeAEnviar,
                        contrato);
            } else if (MensajeServicioEnum.MIC_DESCOBRO.equals(cobMsjDto
                    .getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO_INTERES
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO_INTERES
                            .equals(cobMsjDto.getServicio())) {
                // MENSAJES DE IDESCOBROS
                // Este metodo a traves del mensaje encontrara la mensajeria
                // correspondiente
                this.micImputacionDescobrosControlMQ.enviarMensaje(
                        mensajeAEnviar, contrato);
            } else {
                // Ninguno de los mensajes de cobros y descobros, se manda
                // excepcion NegocioExcepcion
                throw new NegocioExcepcion(
                        "Mensajeria enviarMensaje: Servicio incorrecto");
            }

            // This trace and the final ENVIADO save run only if the queue send returned without an
            // exception.
            trazarEnvioTipoMensaje("enviarMensaje", cobMsjDto.getServicio());
            // Si llego hasta aca, entonces por alguna razon no se produjo
            // error de comunicacion
            cobMsjDto.setEstado(MensajeEstadoEnum.ENVIADO);
            // The date is set again so the saved date is the moment of the confirmed send, not the
            // earlier pending save.
            cobMsjDto.setFechaEnvio(new Date());
            // Actualiza el registro para saber cual fue el ultimo mensaje
            // enviado
            this.mensajeriaTransaccionServicio.modificar(cobMsjDto);
        }
    }

    /**
     * (non-Javadoc)
     * @see ar.com.zalvafen.shiva.base.soa.reintentos.IReintentos#enviarRespuesta
     * (ar.com.zalvafen.shiva.base.dto.DTO, java.lang.String)
     */
    @Override
    public void enviarRespuesta(DTO dto, String mensajeAEnviar)
            throws NegocioExcepcion {
        // Any other DTO type is ignored without error.
        if (dto instanceof CobMensajeriaTransaccionDto) {
            // Castea el parametro a su clase real
            CobMensajeriaTransaccionDto cobMsjDto = (CobMensajeriaTransaccionDto) dto;
            // As in enviarMensaje, the PENDIENTE save happens before the send so that a failed
            // response can still be picked up for resending.
            cobMsjDto.setMensajeEnviado(mensajeAEnviar);
            cobMsjDto.setEstado(MensajeEstadoEnum.PENDIENTE);
            cobMsjDto.setFechaEnvio(new Date());
            // Actualiza el registro para saber cual fue el ultimo mensaje
            // enviado
            this.mensajeriaTransaccionServicio.modificar(cobMsjDto);

            String contrato = JmsUtilidad
                    .buscarContrato(cobMsjDto.getServicio());

            // Responses end as COMPLETADO, not ENVIADO, because no further reply is expected for
            // them. The descobro response group has only four services; there are no
            // credit-interest or debit-interest response variants.
            if (MensajeServicioEnum.MIC_RESPUESTA_APROP_DEUDA.equals(cobMsjDto
                    .getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_APROP_DEUDA_y_MP
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_APROP_MP
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_CONFIRMACION
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESAPROPIACION
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())) {
                // MENSAJES DE ICOBROS
                // Este metodo a traves del mensaje encontrara la mensajeria
                // correspondiente
                this.micImputacionCobrosControlMQ.enviarMensaje(mensajeAEnviar,
                        contrato);
            } else if (MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO
                    .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())) {
                // MENSAJES DE IDESCOBROS
                // Este metodo a traves del mensaje encontrara la mensajeria
                // correspondiente
                this.micImputacionDescobrosControlMQ.enviarMensaje(
                        mensajeAEnviar, contrato);
            } else {
                // Ninguno de los mensajes de cobros y descobros, se manda
                // excepcion NegocioExcepcion
                throw new NegocioExcepcion(
                        "Mensajeria enviarRespuesta: Servicio incorrecto");
            }

            trazarEnvioTipoMensaje("enviarRespuesta", cobMsjDto.getServicio());
            // Si llego hasta aca, entonces por alguna razon no se produjo
            // error de comunicacion
            cobMsjDto.setEstado(MensajeEstadoEnum.COMPLETADO);
            // The date is set again so it reflects the confirmed send of the response.
            cobMsjDto.setFechaEnvio(new Date());
            // Actualiza el registro para saber cual fue el ultimo mensaje
            // enviado
            this.mensajeriaTransaccionServicio.modificar(cobMsjDto);
        }
    }

    /**
     * (non-Javadoc)
     * @see
     * ar.com.zalvafen.shiva.base.soa.reintentos.IReintentos#listaMensajesAReenviarMIC
     * ()
     */
    @Override
    public Collection<DTO> listaMensajesAReenviarMIC(
            TipoProcesoEnum tipoProceso) throws NegocioExcepcion {
        // Minutos que esperara antes de tratar de reenviar un mensaje que no se
        // pudo enviar
        Integer tiempoParaReenvio = Integer.valueOf(this.parametroServicio
                .getValorNumerico("tiempo.para.reintento.minutos.msg")
                .toString());
        // Fecha maxima para reenvio, los mensajes que hubieran sido enviados
        // posterior a esta fecha no son buscados para un reintento
        Date fechaPermitida = Utilidad.restMinutes(new Date(),
                tiempoParaReenvio);
        // The cutoff is passed as a formatted string, not a Date. For example, with
        // tiempo.para.reintento.minutos.msg set to 15 and the current time 10:30, the cutoff is
        // 10:15, and messages sent after 10:15 are not picked up yet.
        String fechaPermitidaParaReenvio = Utilidad
                .formatDateAndTimeFull(fechaPermitida);

        // Cantidad de reintentos que realizara antes de desestimar el envio
        Integer cantMaxReintentos = Integer.valueOf(this.parametroServicio
                .getValorNumerico("cantidad.reintentos.msg").toString());

        // The retry limit, the cutoff and the process type are handed to the service unchanged,
        // and its result is returned as is.
        return this.mensajeriaTransaccionServicio
                .listarMensajeriasPendientesMIC(cantMaxReintentos,
                        fechaPermitidaParaReenvio, tipoProceso);
    }

    /**
     * (non-Javadoc)
     * @see
     * ar.com.zalvafen.shiva.base.soa.reintentos.IReintentos#reenviarMensaje(ar
     * .com.telecom.shiva.base.dto.DTO, boolean)
     */
    @Override
    public synchronized void reenviarMensaje(DTO dto, boolean incrementar)
            throws NegocioExcepcion {
        // Any DTO that is not a CobMensajeriaTransaccionDto is ignored without error, and so is a
        // service in neither group below. In both cases notifyAll still runs, but nothing is
        // saved, so the counter and date set below are not saved either.
        if (dto instanceof CobMensajeriaTransaccionDto) {
            // Castea el parametro a su clase real
            CobMensajeriaTransaccionDto cobMsjDto = (CobMensajeriaTransaccionDto) dto;
            // Incrementa la cantidad de reintentos si se especifica que debe
            // hacerlo
            if (incrementar) {
                // A null counter counts as zero, so the first retry stores 1 and a record already
                // at 2 stores 3. Passing false resends without spending one of the allowed
                // retries.
                int cantReintentos = 1;
                if (cobMsjDto.getCantReintentos() != null) {
                    cantReintentos = cobMsjDto.getCantReintentos() + 1;
                }
                cobMsjDto.setCantReintentos(cantReintentos);
            }
            // This date is saved together with the PENDIENTE state below, and is set again after a
            // successful send.
            cobMsjDto.setFechaEnvio(new Date());
            // The contract is assigned only inside the matching group, right before it is used.
            String contrato = null;
            String mensajeAEnviar = "";

            // SI SE RECIBE CUALQUIERA DE ESTOS MENSAJES ENTONCES SE TRATA DE UN
            // MENSAJE DE NUEVA APROPIACION
            if (MensajeServicioEnum.MIC_APROP_DEUDA.equals(cobMsjDto
                    .getServicio())
                    || MensajeServicioEnum.MIC_APROP_MP.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_APROP_DEUDA_Y_MP
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESAPROPIACION.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_CONFIRMACION.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())
                    ||
                    // DESCOBROS
                    MensajeServicioEnum.MIC_DESCOBRO.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO_INTERES
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO_INTERES
                            .equals(cobMsjDto.getServicio())) {
                // Actualiza el correspondiente registro con el estado
                // pendiente, hasta que se elimine el mensaje pendiente
                cobMsjDto.setEstado(MensajeEstadoEnum.PENDIENTE);
                // Sobreescribe el mensaje a enviar con el ultimo enviado por el
                // sistema
                mensajeAEnviar = cobMsjDto.getMensajeEnviado();
                // This save stores the increased retry counter, the new send date and the
                // PENDIENTE state before the queue is touched. If the send below throws, the
                // record keeps the new count, so repeated failures still move it toward the
                // cantidad.reintentos.msg limit.
                this.mensajeriaTransaccionServicio.modificar(cobMsjDto);

                // Este metodo a traves del mensaje encontrara la mensajeria
                // correspondiente que trabaja sobre el contrato de esta forma
                contrato = JmsUtilidad.buscarContrato(cobMsjDto.getServicio());
                // This check and the next one are exact complements inside the outer group, so
                // exactly one queue gets the message. Any service added to the outer list that is
                // not also added to the descobro lists here goes to the cobros queue.
                if (!MensajeServicioEnum.MIC_DESCOBRO.equals(cobMsjDto
                        .getServicio())
                        && !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO
                                .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO
                                .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES
                                .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO_INTERES
                                .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO_INTERES
                                .equals(cobMsjDto.getServicio())) {
                    
                    this.micImputacionCobrosControlMQ.enviarMensaje(
                            mensajeAEnviar, contrato);

                }
                // Only the descobro requests go to the descobros queue.
                if (MensajeServicioEnum.MIC_DESCOBRO.equals(cobMsjDto
                        .getServicio())
                        || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO
                                .equals(cobMsjDto.getServicio())
                        || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO
                                .equals(cobMsjDto.getServicio())
                        || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_INTERES
                                .equals(cobMsjDto.getServicio())
                        || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_CREDITO_INTERES
                                .equals(cobMsjDto.getServicio())
                        || MensajeServicioEnum.MIC_DESCOBRO_GENERACION_CARGO_DEBITO_INTERES
                                .equals(cobMsjDto.getServicio())) {
                    // Este metodo a traves del mensaje encontrara la mensajeria
                    // correspondiente que trabaja sobre el contrato de esta
                    // forma

                    this.micImputacionDescobrosControlMQ.enviarMensaje(
                            mensajeAEnviar, contrato);
                }

                // Si llego hasta aca, entonces por alguna razon no se produjo
                // error de comunicacion
                trazarEnvioTipoMensaje("reenviarMensaje", cobMsjDto
                        .getServicio());
                // This state is reached only when the queue send returned normally, and the final
                // save records that.
                cobMsjDto.setEstado(MensajeEstadoEnum.ENVIADO);
                cobMsjDto.setFechaEnvio(new Date());
                // Si llego hasta aca, entonces el mensaje pudo ser enviado
                this.mensajeriaTransaccionServicio.modificar(cobMsjDto);
            }

            // SI SE RECIBE CUALQUIERA DE ESTOS MENSAJES ENTONCES SE TRATA DE
            // una RESPUESTA A UNA APROPIACION
            if (MensajeServicioEnum.MIC_RESPUESTA_APROP_DEUDA
                    .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_APROP_MP
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_APROP_DEUDA_y_MP
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESAPROPIACION
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_CONFIRMACION
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO.equals(cobMsjDto
                            .getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO
                            .equals(cobMsjDto.getServicio())
                    || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES
                            .equals(cobMsjDto.getServicio())) {
                // Actualiza el correspondiente registro con el estado
                // pendiente, hasta que se elimine el mensaje pendiente
                cobMsjDto.setEstado(MensajeEstadoEnum.PENDIENTE);
                // Sobreescribe el mensaje a enviar con el ultimo enviado por el
                // sistema
                mensajeAEnviar = cobMsjDto.getMensajeEnviado();
                // This saves the PENDIENTE state and retry counter before the send, so a failure
                // leaves the record ready for a later retry.
                this.mensajeriaTransaccionServicio.modificar(cobMsjDto);

                // Este metodo a traves del mensaje encontrara la mensajeria
                // correspondiente
                contrato = JmsUtilidad.buscarContrato(cobMsjDto.getServicio());
                // These checks are complements within the response group, so exactly one queue is
                // used. Only four descobro response services exist here, against six descobro
                // request services in the first group.
                if (!MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO
                        .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO
                                .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO
                                .equals(cobMsjDto.getServicio())
                        && !MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES
                                .equals(cobMsjDto.getServicio())) {
                    
                    this.micImputacionCobrosControlMQ.enviarMensaje(
                            mensajeAEnviar, contrato);
                }
                // Only the four descobro responses go to the descobros queue.
                if (MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO.equals(cobMsjDto
                        .getServicio())
                        || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_CREDITO
                                .equals(cobMsjDto.getServicio())
                        || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_DEBITO
                                .equals(cobMsjDto.getServicio())
                        || MensajeServicioEnum.MIC_RESPUESTA_DESCOBRO_GENERACION_CARGO_INTERES
                                .equals(cobMsjDto.getServicio())) {
                    // Este metodo a traves del mensaje encontrara la mensajeria
                    // correspondiente
                    this.micImputacionDescobrosControlMQ.enviarMensaje(
                            mensajeAEnviar, contrato);
                }
                // Si llego hasta aca, entonces por alguna razon no se produjo
                // error de comunicacion
                trazarEnvioTipoMensaje("reenviarMensaje", cobMsjDto
                        .getServicio());
                // Responses end as COMPLETADO, unlike requests, which end as ENVIADO.
                cobMsjDto.setEstado(MensajeEstadoEnum.COMPLETADO);
                cobMsjDto.setFechaEnvio(new Date());
                // Actualiza el registro para saber cual fue el ultimo mensaje
                // enviado
                this.mensajeriaTransaccionServicio.modificar(cobMsjDto);
            }
        }
        // This wakes every thread waiting on this component's monitor. It is reached only on a
        // normal return: if a queue send throws, the exception leaves the method before this line
        // and no waiter is woken by this call.
        notifyAll();
    }

    /**
     * Funcion para trazar el tipo de mensajes que esta siendo enviado
     */
    private void trazarEnvioTipoMensaje(String metodo,
            MensajeServicioEnum servicio) {
        // A null service only skips the trace. The send paths never reach this with null, because
        // no enum equals null there.
        if (servicio != null) {
            Traza.transaccionMQ(this.getClass(), metodo
                    + ": Se ha enviado el mensaje de "
                    + servicio.getDescripcion() + "(" + servicio.name() + ")");
        }
    }

    /**
     * Recupera el servicio de acceso a la mensajeria de transacciones
     * @return Retorna el objeto de tipo
     * IMensajeriaTransaccionServicio.
     */
    public IMensajeriaTransaccionServicio getMensajeriaTransaccionServicio() {
        return mensajeriaTransaccionServicio;
    }

    /**
     * Setea el parametroServicio.
     * @param parametroServicio
     * parametroServicio a setear
     */
    public void setParametroServicio(IParametroServicio parametroServicio) {
        this.parametroServicio = parametroServicio;
    }

    /**
     * Recupera el parametroServicio.
     * @return Retorna el parametroServicio.
     */
    public IParametroServicio getParametroServicio() {
        return parametroServicio;
    }

    /**
     * Setea el servicio de acceso a la mensajeria de transacciones
     * @param mensajeriaTransaccionServicio
     * mensajeriaTransaccionServicio a setear
     */
    public void setMensajeriaTransaccionServicio(
            IMensajeriaTransaccionServicio mensajeriaTransaccionServicio) {
        this.mensajeriaTransaccionServicio = mensajeriaTransaccionServicio;
    }

    /**
     * Setea el micImputacionCobrosControlMQ.
     * @param micImputacionCobrosControlMQ
     * micImputacionCobrosControlMQ a setear
     */
    public void setMicImputacionCobrosControlMQ(
            IControlJms micImputacionCobrosControlMQ) {
        this.micImputacionCobrosControlMQ = micImputacionCobrosControlMQ;
    }

    /**
     * Recupera el micImputacionCobrosControlMQ.
     * @return Retorna el
     * micImputacionCobrosControlMQ.
     */
    public IControlJms getMicImputacionCobrosControlMQ() {
        return micImputacionCobrosControlMQ;
    }
}
