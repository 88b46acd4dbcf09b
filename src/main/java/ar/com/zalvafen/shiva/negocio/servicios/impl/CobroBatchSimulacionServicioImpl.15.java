package ar.com.zalvafen.shiva.negocio.servicios.impl;
import ar.com.zalvafen.shiva.base.comparador.ComparatorOrdenSimulacionShvCobTransaccion;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.jms.servicios.IFacJmsSyncServicio;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Adjunto;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.JmsException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Batch simulation follow-up: it notifies the analyst of a finished simulation, opens the result
 * task, finds the billing agreement to use for MIC destinations and marks dependencies between
 * transactions.
 */
public class CobroBatchSimulacionServicioImpl extends Servicio implements ICobroBatchSimulacionServicio {
    @Autowired private IParametroServicio parametroServicio;
    @Autowired private ICobroDao cobroDao;
    @Autowired private ICobroOnlineClienteDao cobroOnlineClienteDao;
    @Autowired private ITareaServicio tareaServicio;
    @Autowired private MailServicio mailServicio;
    @Autowired private ILdapServicio ldapServicio;
    @Autowired private ICobroOnlineServicio cobroOnlineServicio;
    @Autowired private IFacJmsSyncServicio facJmsSyncServicio;

    @Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class },
            propagation = Propagation.REQUIRED)
    private void enviarMailyGenerarTareaSimulacionBatchFinalizada(ShvCobCobro cobro) throws NegocioExcepcion {
        try {
            // Every first-row read below assumes the query returns at least one row; an empty list
            // throws IndexOutOfBoundsException.
            List<ResultadoBusquedaDatosSimulacion> listaDatos =
                    cobroDao.buscarDatosSimulacion(cobro.getOperacion().getIdOperacion());
            StringBuffer cuerpo = new StringBuffer();
            cuerpo.append("Listado de clientes incluidos en el cobro: <br><br>");
            // The task amount comes only from the first row; a null amount there leaves it at
            // zero, and the other rows are never added.
            BigDecimal importe = new BigDecimal(0);
            if (!Validaciones.isObjectNull(listaDatos.get(0).getImporte())) {
                importe = importe.add(listaDatos.get(0).getImporte());
            }
            for (ResultadoBusquedaDatosSimulacion datos : listaDatos) {
                cuerpo.append("Cliente: " + datos.getIdClienteLegado() + " / " + datos.getRazonSocial() + "<br>");
            }
            MarcaEnum marca = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO;
            if (!esSimulacionExitosa(cobro)) {
                marca = MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR;
            }
            // The mail goes out before the task is created, so a mail or export failure leaves no
            // task; false is passed for enviarMail because this mail was just sent.
            enviarMailResultadoSimulacionBatch(listaDatos.get(0), marca, cobro, cuerpo);
            crearTareaPendienteResultadoSimulacionBatch(cobro, listaDatos, marca, importe,false);
        } catch (IOException | PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e);
        }
    }

    /**
     * Client number, business name and assignee are all taken from the first row of listaDatos.
     */
    private void crearTareaPendienteResultadoSimulacionBatch(ShvCobCobro cobro,
            List<ResultadoBusquedaDatosSimulacion> listaDatos, MarcaEnum marca, BigDecimal importe,Boolean enviarMail) throws NegocioExcepcion {

        TareaDto tarea = new TareaDto();
        tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
        tarea.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());

        // Any mark other than these two leaves the task type unset.
        if (MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_EXITO.equals(marca)) {
            tarea.setTipoTarea(TipoTareaEnum.COB_RES_SIM_OK);
        } else if (MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR.equals(marca)) {
            tarea.setTipoTarea(TipoTareaEnum.COB_RES_SIM_ERR);
        }

        tarea.setFechaCreacion(new Date());
        tarea.setUsuarioCreacion(parametroServicio.getValorTexto("usuario.batch.id"));
        // A null legacy client id in the first row throws NullPointerException here.
        tarea.setNroCliente(listaDatos.get(0).getIdClienteLegado().toString());
        tarea.setRazonSocial(listaDatos.get(0).getRazonSocial());
        tarea.setUsuarioAsignacion(listaDatos.get(0).getAnalista());

        tarea.setGestionaSobre(TipoTareaGestionaEnum.COBRO);
        tarea.setMonedaImporte(cobro.getMonedaOperacion().getSigno2());
        tarea.setImporte(Utilidad.formatCurrency(importe, false, true));
        tarea.setIdCobro(cobro.getIdCobro().longValue());
        tarea.setIdOperacion(cobro.getOperacion().getIdOperacion());
        tarea.setEnviarMail(enviarMail);
        tareaServicio.crearTareaResultadoSimulacion(tarea);
    }

    /**
     * Sends the exported cobro as an xls attachment to the analyst resolved from LDAP.
     */
    private void enviarMailResultadoSimulacionBatch(ResultadoBusquedaDatosSimulacion Datos, MarcaEnum marca,
            ShvCobCobro cobro, StringBuffer cuerpo) throws NegocioExcepcion, PersistenciaExcepcion, IOException {

        ByteArrayOutputStream outputStream = null;
        try {
            UsuarioLdapDto analista = ldapServicio.buscarUsuarioPorUidEnMemoria(Datos.getAnalista());
            outputStream = new ByteArrayOutputStream();
            // The workbook is written out in full before the mail is built, so an export failure
            // means no mail.
            HSSFWorkbook workbook = cobroOnlineServicio.exportarCobro(cobro.getIdCobro());
            workbook.write(outputStream);

            String asunto = "Nueva Tarea - Cobro " + marca.descripcion() + ": "
                    + cobro.getOperacion().getIdOperacion() + " - " + Datos.getIdClienteLegado() + "/"
                    + Datos.getRazonSocial();
            String name = "";
            // The subject above uses the operation id even when it is null; only the attachment
            // name falls back to the fixed placeholder.
            if (!(Validaciones.isObjectNull(cobro.getOperacion().getIdOperacion()))) {
                name = "ID Operación Cobro "
                        + Utilidad.rellenarCerosIzquierda(cobro.getOperacion().getIdOperacion().toString().trim(), 7);
            } else {
                name = "ID Operación Cobro XXXXXXX";
            }
            List<Adjunto> listaAdjuntos = new ArrayList<>();

            Adjunto adjunto = new Adjunto(outputStream.toByteArray(), name, "xls");

            listaAdjuntos.add(adjunto);

            // si tiene copropietario se envia el TO analista y CC a Copropietario
            UsuarioLdapDto copropietario = ldapServicio.buscarUsuarioPorUidEnMemoria(Datos.getCopropietario());
            if (!Validaciones.isObjectNull(copropietario)) {
                Mail mail = new Mail(analista.getMail(), copropietario.getMail(), asunto, cuerpo);
                mail.setAdjuntos(listaAdjuntos);

                mailServicio.sendMail(mail);

            } else {
                Mail mail = new Mail(analista.getMail(), asunto, cuerpo);
                mail.setAdjuntos(listaAdjuntos);

                mailServicio.sendMail(mail);
            }

        } catch (LdapExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Returns the first agreement of the client that passes both the date filter and the state
     * check, or null when the response is null, has no agreements or none qualifies.
     */
    private AcuerdoLegado buscarPrimerAcuerdoActivo(Long idClienteLegado) throws NegocioExcepcion {
    	AcuerdoLegado acuerdoLegado = null;
        try {
            FacConsultaAcuerdoSalida consultarAcuerdoxCliente = facJmsSyncServicio.consultarAcuerdoxCliente(idClienteLegado);

            if (!Validaciones.isObjectNull(consultarAcuerdoxCliente)) {
                List<FacConsultaAcuerdoSalida.AcuerdoFacturacion> listaAcuerdos = consultarAcuerdoxCliente.getListaAcuerdoFacturacion();

                if (Validaciones.isCollectionNotEmpty(listaAcuerdos)) {
                    for (FacConsultaAcuerdoSalida.AcuerdoFacturacion acuerdo : listaAcuerdos) {
                        // Candidates need both dates present, the end date equal to the literal
                        // "9999365" and the last-invoice date not equal to "0001001", both
                        // compared after trimming.
                        if (!Validaciones.isObjectNull(acuerdo)
                                && !Validaciones.isNullOrEmpty(acuerdo.getFechaFinalizacionAcuerdoFactura())
                                && !Validaciones.isNullOrEmpty(acuerdo.getFechaUltimaFactura())
                                && "9999365".equalsIgnoreCase(acuerdo.getFechaFinalizacionAcuerdoFactura().trim())
                                && !"0001001".equalsIgnoreCase(acuerdo.getFechaUltimaFactura().trim())) {
                            // One extra synchronous query per candidate; only its first
                            // agreement's state is looked at.
                            FacConsultaAcuerdoSalida salida = facJmsSyncServicio.consultarAcuerdo(acuerdo.getNumeroAcuerdo());

                            EstadoAcuerdoFacturacionEnum estadoAcuerdo = null;
                            if (!Validaciones.isObjectNull(salida)) {
                                estadoAcuerdo = salida.getPrimerAcuerdoFacturacion().getEstadoAcuerdo();
                                
                                // Both ACTIVO and INCOMUNICADO count as usable.
                                if (!Validaciones.isObjectNull(estadoAcuerdo)
                                        && (EstadoAcuerdoFacturacionEnum.ACTIVO.codigo().equals(estadoAcuerdo.codigo())
                                        || EstadoAcuerdoFacturacionEnum.INCOMUNICADO.codigo().equals(estadoAcuerdo.codigo()))) {
                                    
                                	acuerdoLegado = new AcuerdoLegado();
                                    // Se completa un AcuerdoLegado.
                                    acuerdoLegado.setNumero(acuerdo.getNumeroAcuerdo());
                                    acuerdoLegado.setEstado(EstadoAcuerdoFacturacionEnum.getEnumByCodigo(estadoAcuerdo.codigo()));
                                    acuerdoLegado.setSistema(SistemaEnum.MIC);
                                    acuerdoLegado.setIdClienteLegado(idClienteLegado);
                                    
                                    return acuerdoLegado;  // Devuelve el primer acuerdo activo.
                                    
                                }
                            }
                        }
                    }
                }
            }
        } catch (JmsException e) {
            throw new NegocioExcepcion(e);
        }
        return acuerdoLegado;
    }

    /**
     * Only MIC debit-to-next-invoice media, MIC invoices and REINTEGRO_CRED_PROX_FAC_MIC
     * differences trigger a search; every other destination returns null.
     */
    private AcuerdoLegado buscarAcuerdoActivo(Modelo destino) throws NegocioExcepcion {

    	AcuerdoLegado acuerdo = null;
        Long cliente = null;
        Long idOperacion = null;
        boolean buscarAcuerdoMic = false;

        if (destino instanceof ShvCobMedioPago) {
            ShvCobMedioPago medioPago = (ShvCobMedioPago) destino;
            cliente = medioPago.getIdClienteLegado();
            idOperacion = medioPago.getTransaccion().getOperacion().getIdOperacion();
            buscarAcuerdoMic = (destino instanceof ShvCobMedioPagoDebitoProximaFacturaMic);
        } else if (destino instanceof ShvCobFactura) {
            ShvCobFactura factura = (ShvCobFactura) destino;
            cliente = factura.getIdClienteLegado();
            idOperacion = factura.getTransaccion().getOperacion().getIdOperacion();
            buscarAcuerdoMic = (destino instanceof ShvCobFacturaMic);
        } else if (destino instanceof ShvCobTratamientoDiferencia) {
            ShvCobTratamientoDiferencia tratamientoDiferencia = (ShvCobTratamientoDiferencia) destino;
            // For a difference treatment the search starts from the client of the charge-transfer
            // agreement, not a client on the transaction.
            cliente = tratamientoDiferencia.getIdClienteLegadoAcuerdoTrasladoCargo();
            idOperacion = tratamientoDiferencia.getTransaccion().getOperacion().getIdOperacion();
            buscarAcuerdoMic = TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC_MIC.equals(tratamientoDiferencia.getTipoTratamientoDiferencia());
        }

        if (buscarAcuerdoMic) {
        	acuerdo = buscarPrimerAcuerdoActivo(cliente);
            // Fallback: walk the clients of the whole operation in the order the DAO returns them
            // and keep the first one with a qualifying agreement.
            if (Validaciones.isObjectNull(acuerdo)) {
                try {
                    List<ShvCobEdCliente> listaClientesCobro =
                            cobroOnlineClienteDao.listarClientesPorIdOperacionCobro(idOperacion);
                    for (ShvCobEdCliente clienteCobro : listaClientesCobro) {
                        acuerdo = buscarPrimerAcuerdoActivo(clienteCobro.getIdClienteLegado());
                        if (!Validaciones.isObjectNull(acuerdo)) {
                            break;
                        }
                    }
                } catch (PersistenciaExcepcion e) {
                    throw new NegocioExcepcion(e);
                }
            }
        }
        return acuerdo;
    }

    /**
     * Ends as SI if any transaction has a ShvCobFacturaUsuario invoice, NO otherwise, and null
     * when the operation has no transactions.
     */
    private void verificarSiContieneAplicacionManual(ShvCobCobro cobro) {

        SiNoEnum contieneAplicacionManual = null;
        for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {
            if (!SiNoEnum.SI.equals(contieneAplicacionManual)) {
                if (transaccion.getFactura() instanceof ShvCobFacturaUsuario) {
                    contieneAplicacionManual = SiNoEnum.SI;
                } else {
                    contieneAplicacionManual = SiNoEnum.NO;
                }
            }
        }
        cobro.setContieneAplicacionManual(contieneAplicacionManual);
    }

    /**
     * A transaction whose CTA or MIC credit note reference was already used in a different group
     * is made to depend on that earlier transaction and left in
     * PENDIENTE_FINALIZACION_TRANSACCION.
     */
    private void verificarDependenciaTransaccion(ShvCobCobro cobro) {
        HashMap<String, ArrayList<String>> dependencia = new HashMap<String, ArrayList<String>>();
        HashMap<Integer, ArrayList<String>> dependenciaXGrupo = new HashMap<Integer, ArrayList<String>>();
        List<ShvCobTransaccion> listaTransaccion = new ArrayList<ShvCobTransaccion>();
        boolean setearGrupo = false;
        Integer grupoAnterior = null;
        for (ShvCobTransaccion transaccion : cobro.getOperacion().getTransacciones()) {

            listaTransaccion.add(transaccion);

        }
        // The group check below treats a run of equal groups as one group, so transactions of a
        // group must be adjacent after this sort.
        Collections.sort(listaTransaccion, new ComparatorOrdenSimulacionShvCobTransaccion());
        for (ShvCobTransaccion transaccionActual : listaTransaccion) {
            // Only the first transaction of a group has its payment media scanned; the rest of the
            // group is handled here.
            if (transaccionActual.getGrupo().equals(grupoAnterior)) {

                // If the group's first transaction got a dependency, the others take theirs from
                // the entry stored under this group number, which the previous group wrote as
                // grupo + 1.
                if (setearGrupo) {
                    ArrayList<String> listaResultadoXGrupo = new ArrayList<String>();
                    listaResultadoXGrupo = dependenciaXGrupo.get(transaccionActual.getGrupo());
                    if (Validaciones.isCollectionNotEmpty(listaResultadoXGrupo)) {
                        transaccionActual.setNumeroTransaccionDependencia(Integer.valueOf(listaResultadoXGrupo.get(0)));
                        transaccionActual.setIdSociedadDependencia(SociedadEnum.getEnumByName(listaResultadoXGrupo.get(1)));
                        transaccionActual.setSistemaDependencia(SistemaEnum.getEnumByName(listaResultadoXGrupo.get(2)));
                        transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE_FINALIZACION_TRANSACCION);
                    }

                }

                continue;
            }
            // Reset before scanning a new group so a dependency found in the earlier group does
            // not carry over.
            setearGrupo = false;
            grupoAnterior = transaccionActual.getGrupo();
            
            for (ShvCobMedioPago medioPagoActual : transaccionActual.getShvCobMedioPago()) {

                if ((medioPagoActual instanceof ShvCobMedioPagoCTA)
                 || (medioPagoActual instanceof ShvCobMedioPagoNotaCreditoMic)) {

                    // Positional list: grupo, transaction number, sociedad, sistema. The last two
                    // are read back with getEnumByName, so their toString must be a name that
                    // method accepts.
                    ArrayList<String> lista = new ArrayList<String>();

                    lista.add(transaccionActual.getGrupo().toString());
                    lista.add(transaccionActual.getNumeroTransaccion().toString());
                    lista.add(transaccionActual.getIdSociedad().toString());
                    lista.add(transaccionActual.getSistema().toString());
                    ArrayList<String> listaXGrupo = new ArrayList<String>();

                    listaXGrupo.add(transaccionActual.getNumeroTransaccion().toString());
                    listaXGrupo.add(transaccionActual.getIdSociedad().toString());
                    listaXGrupo.add(transaccionActual.getSistema().toString());

                    // Stored for the next group: group 3 writes under key 4, which group 4 reads
                    // at the top of the loop.
                    dependenciaXGrupo.put(transaccionActual.getGrupo().intValue() + 1, listaXGrupo);

                    // si la referencia todavia no esta en el mapa
                    if (!dependencia.containsKey(medioPagoActual.getReferencia())) {
                        dependencia.put(medioPagoActual.getReferencia(), lista);
                    } else {
                        ArrayList<String> listaResultado = new ArrayList<String>();
                        listaResultado = dependencia.get(medioPagoActual.getReferencia());
                        // A reference reused inside the same group creates no dependency.
                        if (Validaciones.isCollectionNotEmpty(listaResultado)
                                && !listaResultado.get(0).equals(transaccionActual.getGrupo().toString())) {

                            transaccionActual.setNumeroTransaccionDependencia(Integer.valueOf(listaResultado.get(1)));
                            transaccionActual.setIdSociedadDependencia(SociedadEnum.getEnumByName(listaResultado.get(2)));
                            transaccionActual
                                    .setSistemaDependencia(SistemaEnum.getEnumByName(listaResultado.get(3)));
                            transaccionActual.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE_FINALIZACION_TRANSACCION);
                            setearGrupo = true;
                        }
                        // The reference now points to the latest user, so a third use depends on
                        // the second, not the first.
                        dependencia.put(medioPagoActual.getReferencia(), lista);
                    }

                }

            }

        }
    }
}
