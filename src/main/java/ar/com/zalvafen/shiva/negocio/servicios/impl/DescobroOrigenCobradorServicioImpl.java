/*
 * Runs the batch that reverses cobros listed in a pipe-delimited text file and keeps each
 * descobro's workflow in step with what has been reversed. procesarArchivoReversion reads the
 * file, checks every line with validarLinea, sorts the accepted lines by operation id and hands
 * each run of lines of one operation to procesarLineasMismaOperacion; afterwards it moves the file
 * to the history folder and mails a per-line report. Lines for valores only create a new valor
 * through valorPorReversionServicio, while lines for invoices, credit notes, remanentes and CTA
 * mark items of a descobro whose operation inicializarOperacionDeDescobro clones from the cobro's.
 * After each such line the Shiva payments of invoice-less transactions are restored,
 * actualizarEstadoDescobros derives the next workflow state from what is still PENDIENTE_DESCOBRO,
 * and the valores loaded for that line are written back.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionReversionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroOrigenCobradorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IDescobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IScardServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorPorReversionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IVistaSoporteServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowDescobroOrigenCobrador;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCTA;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionCesionCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIIBB;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionIntercompany;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionLiquidoProducto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionOtras;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoCompensacionProveedor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDebitoProximaFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoCalipso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoNotaCreditoMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoPlanDePago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoRemanente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoShiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoUsuario;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every collaborator except cobroServicio is field-injected; the setters below let configuration
 * or tests replace them. The service keeps one piece of mutable state, esUnCobroDeShiva, which
 * procesarLineasMismaOperacion rewrites on every line it handles.
 */
public class DescobroOrigenCobradorServicioImpl extends Servicio implements IDescobroOrigenCobradorServicio {
    @Autowired
    IWorkflowDescobroOrigenCobrador workflowDescobroOrigenCobrador;
    @Autowired
    IDescobroDao descobroDao;
    @Autowired
    ICobroDao cobroDao;
    /**
     * Not autowired: setCobroServicio is the only code here that assigns it, so it stays null
     * unless configuration calls that setter.
     */
    ICobroImputacionServicio cobroServicio; // no se inyecta por dependencia
    @Autowired
    IValorServicio valorServicio;
    @Autowired
    IValorDao valorDao;
    @Autowired
    IValorPorReversionServicio valorPorReversionServicio;
    @Autowired
    IScardServicio scardServicio;
    @Autowired
    private IParametroServicio parametroServicio;
    @Autowired
    private MailServicio mailServicio;
    @Autowired
    private IVistaSoporteServicio vistaSoporteServicio;
    @Autowired
    private IDescobroServicio descobroServicio;
    /**
     * An instance field rather than a local: procesarLineasMismaOperacion sets it on every line,
     * false for a valor line and true for a document line, and reads it after the document
     * handling to decide whether to recalculate states and save values. Valor lines leave through
     * continue before that read, so the read always follows a document line's assignment.
     */
    private boolean esUnCobroDeShiva = true;
    private String SEPARADOR_NUMERO_LINEA = "-";

    @Override
    @Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
    public boolean procesarArchivoReversion(File archivo) throws ShivaExcepcion, NegocioExcepcion {
        Traza.auditoria(getClass(), "Se procesara el archivo nombre:" + archivo.getName());

        // Stays true unless some line fails validation; failures while processing a group are
        // thrown out of the method instead of clearing it.
        boolean procesamientoTotal = true; // indica si el archivo se proceso
        // 100%
        List<String> lineasParaProcesarOrdenadas = new ArrayList<String>(); // lista
        // en
        // la
        // que
        // se
        // depositan
        // las
        // lineas
        // ordenadas
        // para
        // ser
        // procesadas
        // Nro
        // Linea
        // -
        // Linea
        TreeMap<String, String> logProcesamiento = new TreeMap<String, String>();
        // Splitting on '\n' alone leaves a '\r' at the end of each line of a file with Windows
        // endings; the trim applied to each field removes it. logProcesamiento, declared above,
        // maps the line number as a String to its error or success text; as a TreeMap of strings
        // it orders keys as text, so line '10' is reported before line '2' in the mail.
        String[] lineas = ControlArchivo.leerArchivo(archivo.getAbsolutePath(), "\n");

        // If the read yields null, nothing is validated or processed, yet the file is still moved
        // and the mail reports success because procesamientoTotal is still true.
        if (!Validaciones.isObjectNull(lineas)) {
            int numeroLinea = 0;

            for (String linea : lineas) {
                String resultadoValidacion = "";
                // Incremented before use so the first line is 1; every line read is counted, so
                // the numbers in the report match the file.
                numeroLinea++;

                // validarLinea answers with an empty string for an accepted line and with the
                // concatenated error messages otherwise.
                resultadoValidacion = validarLinea(numeroLinea, linea);

                if (Validaciones.isNullOrEmpty(resultadoValidacion)) {
                    // The number travels with the line through the sort and grouping so success
                    // messages can later be keyed by it.
                    lineasParaProcesarOrdenadas.add(numeroLinea + SEPARADOR_NUMERO_LINEA + linea);
                } else {
                    // A rejected line never reaches processing; its message is stored under its
                    // number and the run is marked as partial, while the remaining lines are still
                    // processed.
                    logProcesamiento.put(String.valueOf(numeroLinea), resultadoValidacion);
                    procesamientoTotal = false;
                }
            }

            // Procesamiento del archivo
            if (Validaciones.isCollectionNotEmpty(lineasParaProcesarOrdenadas)) {
                // Ordeno la lista para luego agrupar por id de operacion
                Collections.sort(lineasParaProcesarOrdenadas, new Comparator<String>() {
                    // Orders by numeric operation id: the text after the line-number prefix is
                    // split on '|', field 1 is 'operation.transaction', and the part before '.'
                    // loses its leading zeros and is parsed as a Long, so '0000120.00001' ranks as
                    // 120, after '0000099.00003' ranked as 99. Collections.sort is stable, so
                    // lines of one operation keep their file order, and valor and document lines
                    // of the same operation end up in one group.
                    @Override
                    public int compare(String o1, String o2) {
                        String idOperacionTransaccion1 = o1.split("\\" + SEPARADOR_NUMERO_LINEA)[1].split("\\|")[1];
                        Long idOperacion1 = Long.valueOf(Utilidad.removeStartingZeros(idOperacionTransaccion1.split("\\.")[0]));
                        String idOperacionTransaccion2 = o2.split("\\" + SEPARADOR_NUMERO_LINEA)[1].split("\\|")[1];
                        Long idOperacion2 = Long.valueOf(Utilidad.removeStartingZeros(idOperacionTransaccion2.split("\\.")[0]));

                        return idOperacion1.compareTo(idOperacion2);
                    }
                });

                // Collects consecutive sorted lines that share an operation id; each time the id
                // changes, the finished group is processed and a new one starts with the current
                // line.
                List<String> lineasMismaOperacion = new ArrayList<String>();

                for (String linea : lineasParaProcesarOrdenadas) {
                    if (Validaciones.isCollectionNotEmpty(lineasMismaOperacion)) {
                        // The group's id comes from its first line with the prefix removed. The
                        // current line is split on '|' without removing its prefix, which still
                        // works because the 'n-' prefix only attaches to field 0, so field 1 is
                        // the operation and transaction. Both sides lose leading zeros first, so
                        // '00120' and '120' compare equal.
                        String idOperacion = Utilidad.removeStartingZeros(lineasMismaOperacion.get(0)
                                .split("\\" + SEPARADOR_NUMERO_LINEA)[1].split("\\|")[1].split("\\.")[0]);

                        if (idOperacion.equalsIgnoreCase(Utilidad.removeStartingZeros(linea.split("\\|")[1]
                                .split("\\.")[0]))) {
                            lineasMismaOperacion.add(linea);
                        } else {
                            // El id operacion de la siguente linea es diferente
                            // a la anterior y hay una lista de lineas
                            // agrupadas->las proceso

                            procesarLineasMismaOperacion(lineasMismaOperacion, logProcesamiento);

                            // The group just processed is dropped and the current line, whose id
                            // differs, seeds the next group.
                            lineasMismaOperacion = new ArrayList<String>();
                            lineasMismaOperacion.add(linea);
                        }
                    } else {
                        // La lista esta vacia. Agrego la primera linea para
                        // validar.
                        lineasMismaOperacion.add(linea);
                    }
                }

                // Si la lista contiene algo, llego al final y hay que procesar
                // las lineas
                if (Validaciones.isCollectionNotEmpty(lineasMismaOperacion)) {
                    // The loop only flushes a group when a different id follows, so the last group
                    // is processed here. An exception from any group leaves the method before the
                    // file is moved or the mail sent, and the rollbackFor on Exception marks the
                    // transaction, which also covers the groups already applied, for rollback.
                    procesarLineasMismaOperacion(lineasMismaOperacion, logProcesamiento);
                }
            }
        }

        // Mueve el archivo procesado a la carpeta de archivos historicos
        try {
            // The move happens whether or not some lines were rejected; failing to move is written
            // to stderr and the error trace but neither stops the mail nor changes the result.
            ControlArchivo.moverArchivoACarpetaHistorico(archivo.getName(), Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.archivosReversiones"));
        } catch (NegocioExcepcion e) {
            System.err.println(Utilidad.getStackTrace(e));
            Traza.error(getClass(), "No se ha podido mover el archivo " + archivo.getName() + " a la carpeta de historicos", e);
        }

        // Se traza el resultado del procesamiento y se le informa al usuario
        // mediante mail.
        tracearYEnviarMail(logProcesamiento, archivo.getName(), procesamientoTotal);
        // True only when every line passed validation; processing errors never reach this return
        // because they are thrown.
        return procesamientoTotal;
    }

    /**
     * Arma el cuerpo del mail con los resultados del procesamiento y lo envia.
     * 
     * @param logProcesamiento
     * @param nombreArchivo
     * 
     * @throws NegocioExcepcion
     */
    private void tracearYEnviarMail(TreeMap<String, String> logProcesamiento, String nombreArchivo, Boolean procesamientoTotal) throws NegocioExcepcion {
        // The body uses '<br>' as line breaks, so it is meant to be read as HTML.
        StringBuffer cuerpo = new StringBuffer();

        cuerpo.append("El resultado del procesamiento del archivo " + nombreArchivo);

        // On full success the per-line OK messages kept in logProcesamiento are not sent; only the
        // one-sentence result is. Otherwise every entry, rejected and processed lines alike, is
        // listed in key order.
        if (procesamientoTotal) {
            cuerpo.append(" fue ok.");
        } else {
            cuerpo.append(" es el siguiente:<br>");
            Iterator it = logProcesamiento.entrySet().iterator();

            // Recorro el mapa con los resultados para tracear los resultado por
            // linea.
            while (it.hasNext()) {
                Map.Entry linea = (Map.Entry) it.next();

                // Each entry goes to standard output as well as to the audit trace before being
                // added to the body.
                System.out.println(linea.getValue());
                Traza.auditoria(getClass(), linea.getValue().toString());

                cuerpo.append(linea.getValue() + "<br>");
            }
        }

        // Recipients come from a stored parameter read at send time; the subject is the ASUNTO
        // message with the file name substituted.
        Mail mail = new Mail(parametroServicio.getValorTexto(Mensajes.DESTINATARIOS_MAIL_PROCESO_REVERSION), Utilidad.reemplazarMensajes(
                Mensajes.ASUNTO_MAIL_PROCESO_REVERSION, nombreArchivo), cuerpo);

        // Anything sendMail throws propagates out of procesarArchivoReversion after the file has
        // already been moved.
        mailServicio.sendMail(mail);
    }

    /**
     * Recibe una lista de lineas correspondientes a una misma operacion y las procesa.
     * 
     * @param lineasMismaOperacion
     *            lista de lineas de la misma operacion.
     * @param logProcesamiento
     *            mapa con los resultado del procesamiento.
     * @throws NegocioExcepcion
     */
    private void procesarLineasMismaOperacion(List<String> lineasMismaOperacion, TreeMap<String, String> logProcesamiento) throws NegocioExcepcion {
        // The whole group runs under one try: any failure, checked or not, becomes a
        // NegocioExcepcion and ends the run, so OK messages are written only after every line of
        // the group has been applied.
        try {
            // The workflow user comes from field 3 of the group's first line and is reused for
            // every line in it, e.g. '5-<type>|0000120.00001|MIC|usr01|...' gives usr01.
            String usuario = lineasMismaOperacion.get(0).split("\\" + SEPARADOR_NUMERO_LINEA)[1].split("\\|")[3].trim();
            ShvCobDescobro descobro = null;

            // Cargar la entidad Cobro
            ShvCobCobro cobro = null;

            // The cobro is looked up once per group with the trimmed 'operation.transaction' of
            // the first line. Validation rejected document lines whose cobro was missing; a group
            // made only of valor lines may find none, and those lines do not use it.
            cobro = cobroDao.buscarCobroPorIdOperacionYNroTransaccionParaReversion(lineasMismaOperacion.get(0)
                    .split("\\" + SEPARADOR_NUMERO_LINEA)[1].split("\\|")[1].trim());

            // Si existe el cobro, me fijo si existe ya el respectivo Descobro.
            if (!Validaciones.isObjectNull(cobro)) {
                // An existing descobro for the cobro is reused, so a later file naming the same
                // operation continues the same workflow instead of starting a second one;
                // validation has already rejected lines whose descobro is DES_DESCOBRADO.
                descobro = descobroDao.buscarDescobroPorIdCobro(cobro.getIdCobro());
            }

            // Recorrer cada linea de la misma operacion para procesarla.
            for (String numeroLinea : lineasMismaOperacion) {
                // Piece 0 of the separator split is the number used for tracing, piece 1 is the
                // line as read from the file.
                String nroLinea = numeroLinea.split("\\" + SEPARADOR_NUMERO_LINEA)[0];
                String linea = numeroLinea.split("\\" + SEPARADOR_NUMERO_LINEA)[1];

                Traza.auditoria(getClass(), "Se procesara la linea numero: " + nroLinea + " (" + linea + ")");

                // Field layout shared by all lines: 0 operation type, 1 'operation.transaction', 2
                // cobrador, 3 user; fields from 4 on depend on type and cobrador.
                String[] campos = linea.split("\\|");
                // Se carga el tipo de Operacion y se determina si se revierte
                // un Valor o
                // una factura/nota de credito/remanente.
                //
                // El cobrador puede ser MIC o CALIPSO. En caso de ser MIC,
                // se usa el nroFactura/nroNotaCredito/nroRemanente. En caso de
                // CALIPSO, se usa
                // tipoComprobante, clase, sucursal y nro comprobante de la
                // factura.

                String cobrador = "";
                TipoOperacionReversionEnum tipoOperacion;
                String idOperacionTransaccion = "";
                Integer numeroTransaccion;

                cobrador = campos[2].trim();
                tipoOperacion = TipoOperacionReversionEnum.getEnumByDescripcion(campos[0].trim());

                // The transaction number is the part after '.' with leading zeros removed, e.g.
                // '0000120.00003' gives 3. Valor lines reach this parse too, so their field 1 also
                // needs a numeric part after '.'.
                idOperacionTransaccion = campos[1].trim();

                // Obtengo el numero de transaccion
                numeroTransaccion = Integer.valueOf(Utilidad.removeStartingZeros(idOperacionTransaccion.split("\\.")[1]).trim());

                // A valor line only creates a new valor from its own fields; the descobro,
                // workflow and value updates below are skipped for it.
                if (TipoOperacionReversionEnum.esTipoOperacionValor(tipoOperacion)) {
                    revertirValor(linea, tipoOperacion);
                    esUnCobroDeShiva = false;
                    continue;
                }

                // listaValoresSimplificados is reloaded from the cobro for every document line,
                // and the revert methods change these objects in place before they are saved at
                // the end of the line.
                esUnCobroDeShiva = true;
                List<ShvValValorSimplificado> listaValoresSimplificados = obtenerValoresSimplificadosDelCobro(cobro.getTransaccionesOrdenadas());

                // MIC and CALIPSO differ only in how the reversed document is identified;
                // validation already limited the cobrador to these two names.
                if (SistemaEnum.MIC.name().equals(cobrador)) {
                    /*
                     * Cargo el descobro. La primera vez que se carga el cobro se le crea un descobro nuevo con un workflow nuevo. 
                     * Las transacciones del cobro se copian en el descobro.
                     */
                    if (!Validaciones.isObjectNull(cobro)) {
                        // Creo o traigo el descobro al cual se vincula el
												// cobro buscado
                        if (Validaciones.isObjectNull(descobro)) {
                            // Inicializar descobro
                            ShvCobDescobro descobroNuevo = new ShvCobDescobro();
                            // A new descobro is tagged with origin OTRO and gets its workflow,
                            // cloned operation, cobro id and currency before the state change,
                            // which needs the workflow to be set.
                            descobroNuevo.setOrigenDescobro(SistemaEnum.OTRO);

                            // The clone gives the descobro its own copies of the cobro's invoices
                            // and payments, most of them starting as PENDIENTE_DESCOBRO, so
                            // reversals never touch the cobro's own items.
                            ShvCobOperacion operacion = inicializarOperacionDeDescobro(cobro.getOperacion());

                            // The workflow is created with a text naming the cobro id and is
                            // attributed to the group's user.
                            ShvWfWorkflow workflowDescobro = workflowDescobroOrigenCobrador.crearWorkflow("[Batch Reversion de cobros] Se crea el Descobro a partir del cobro id: "+ cobro.getIdCobro(), usuario);
                            descobroNuevo.setWorkflow(workflowDescobro);
                            descobroNuevo.setOperacion(operacion);
                            descobroNuevo.setIdCobro(cobro.getIdCobro());
                            descobroNuevo.setMonedaOperacion(cobro.getMonedaOperacion());
                            // A new descobro goes through the same transition helper as an
                            // existing one; the workflow's current state picks the transition.
                            cambiarEstadoDescobroAEnProceso(descobroNuevo, usuario);
                            // Stored in the group-wide variable, so the following lines of the
                            // same group take the else branch and reuse this descobro.
                            descobro = descobroNuevo;
                        } else {
                            // An existing descobro, or one created by an earlier line of this
                            // group, is moved back to processing from whatever pending state the
                            // last update left it in.
                            cambiarEstadoDescobroAEnProceso(descobro, usuario);
                        }
                    }

                    // Ejecuto el metodo correspondiente a la operacion.
                    switch (tipoOperacion) {
                        // Field 4 is the MIC invoice reference, compared exactly with
                        // idReferenciaFactura. A MIC line of a type with no case here, such as
                        // CTA, changes no item but still runs the steps after the switch.
                        case REVERSION_FACTURA: {
                            String idFactura = campos[4].trim();

                            // REVIERO LA FACTURA
                            revertirFacturaMic(descobro, cobro, numeroTransaccion, idFactura, listaValoresSimplificados);
                            break;
                        }

                        // Fields 4 and 5 are the remanente account and type; revertirRemanente
                        // compares both as numbers, so leading zeros do not matter.
                        case REVERSION_REMANENTE: {
                            String cuentaRemanente = campos[4].trim();
                            String tipoRemanente = campos[5].trim();

                            // REVIERO EL REMANENTE
                            revertirRemanente(descobro, numeroTransaccion, cuentaRemanente, tipoRemanente);
                            break;
                        }

                        // Field 4 is the MIC credit note number, compared ignoring case.
                        case REVERSION_NOTA_CREDITO: {
                            String idNotaCredito = campos[4].trim();

                            // REVIERO LA NOTA DE CREDITO
                            revertirNotaCredito(descobro, numeroTransaccion, idNotaCredito);
                            break;
                        }
                    }
                } else if (SistemaEnum.CALIPSO.name().equals(cobrador)) {
                    String tipoComprobante;
                    char claseComprobante;
                    String sucursalComprobante;
                    String numeroComprobante;

                    // Calipso documents are identified by type, class, branch and number; branch
                    // and number lose leading zeros here and are compared zero-stripped on both
                    // sides later, so '0001' and '1' match.
                    tipoComprobante = campos[4].trim();
                    // Only the first character of the class field is kept; validation checked it
                    // against A, B, E or X depending on the type.
                    claseComprobante = campos[5].trim().charAt(0);
                    sucursalComprobante = Utilidad.removeStartingZeros(campos[6].trim());
                    numeroComprobante = Utilidad.removeStartingZeros(campos[7].trim());

                    /*
                     * Cargo el descobro. La primera vez que se carga el cobro se le crea un descobro nuevo con un workflow nuevo. 
                     * Las transacciones del cobro se copian en el descobro.
                     */
                    if (!Validaciones.isObjectNull(cobro)) {
                        // Creo o traigo el descobro al cual se vincula el
												// cobro buscado
                        if (Validaciones.isObjectNull(descobro)) {
                            // Inicializar descobro
                            ShvCobDescobro descobroNuevo = new ShvCobDescobro();
                            // Same creation path as in the MIC branch: origin OTRO, cloned
                            // operation, new workflow, then the move to processing.
                            descobroNuevo.setOrigenDescobro(SistemaEnum.OTRO);

                            ShvCobOperacion operacion = inicializarOperacionDeDescobro(cobro.getOperacion());

                            ShvWfWorkflow workflowDescobro = workflowDescobroOrigenCobrador.crearWorkflow(
                            		"[Batch Reversion de cobros] Se crea el Descobro a partir del cobro id: "+ cobro.getIdCobro(),
                                    usuario);
                            descobroNuevo.setWorkflow(workflowDescobro);
                            descobroNuevo.setOperacion(operacion);
                            descobroNuevo.setIdCobro(cobro.getIdCobro());
                            descobroNuevo.setMonedaOperacion(cobro.getMonedaOperacion());
                            cambiarEstadoDescobroAEnProceso(descobroNuevo, usuario);
                            descobro = descobroNuevo;
                        } else
                            cambiarEstadoDescobroAEnProceso(descobro, usuario);
                    }

                    // Ejecuto el metodo correspondiente a la operacion.
                    switch (tipoOperacion) {
                        // Calipso has no remanente case, so a Calipso REVERSION_REMANENTE line
                        // changes no item before the common steps below.
                        case REVERSION_FACTURA:
                            // REVIERO LA FACTURA
                            revertirFacturaCalipso(descobro, cobro, numeroTransaccion, tipoComprobante, claseComprobante, sucursalComprobante, numeroComprobante,
                                    listaValoresSimplificados);
                            break;

                        case REVERSION_NOTA_CREDITO:
                            // REVIERO LA NC
                            revertirNotaCreditoCalipso(descobro, numeroTransaccion, tipoComprobante, claseComprobante, sucursalComprobante, numeroComprobante);
                            break;

                        // CTA reversal exists only for Calipso and targets a CTA payment of the
                        // transaction, not an invoice.
                        case REVERSION_CTA:
                            // REVIERO LA CTA
                            revertirCTA(descobro, numeroTransaccion, tipoComprobante, claseComprobante, sucursalComprobante, numeroComprobante);
                            break;
                    }
                }

                // Reverso los Medio Pago Shiva (herramientas de cobranza) y
                // los tratamientos
                revertirMedioPagoShivaTratamiento(descobro, cobro, listaValoresSimplificados);

                // Actualizo los estados del Descobro y del Cobro y teniendo en
                // cuenta las actualizaciones recientes
                if (esUnCobroDeShiva) {
                    // Runs for every document line after revertirMedioPagoShivaTratamiento:
                    // transaction and workflow states are recalculated and saved first, then the
                    // in-memory values changed by this line are written through valorDao.
                    actualizarEstadoDescobros(descobro, cobro, usuario);

                    for (ShvValValorSimplificado valor : listaValoresSimplificados) {
                        // Every value of the list is written, whether or not this line changed it.
                        valorDao.actualizarValorSimplificado(valor);
                    }
                }
            }

            // Reached only when every line of the group succeeded, so the lines of one operation
            // are either all reported OK or the exception ends the run with none of them reported.
            for (String numeroLinea : lineasMismaOperacion) {
                String nroLinea = numeroLinea.split("\\" + SEPARADOR_NUMERO_LINEA)[0];

                logProcesamiento.put(nroLinea,
                        Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.proceso.ok"), nroLinea));
            }
        } catch (NegocioExcepcion e) {
            // A business exception is wrapped once more; any other failure, e.g. an index error
            // from a short field list, keeps its message and cause in the new NegocioExcepcion.
            throw new NegocioExcepcion(e);
        } catch (Throwable e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Collects the idValor of every Shiva payment across the cobro's ordered transactions, repeats
     * included, and loads them in one service call. The revert methods find values in this list by
     * equals and swap the fetched object for the list's own instance, so all changes made while
     * handling a line land on the objects that procesarLineasMismaOperacion saves afterwards. A
     * service failure is rethrown with its message only.
     */
    private List<ShvValValorSimplificado> obtenerValoresSimplificadosDelCobro(List<ShvCobTransaccion> listaTransaccionesOrdenadas) throws NegocioExcepcion {
        List<ShvValValorSimplificado> listaValoresSimplificados = new ArrayList<ShvValValorSimplificado>();
        List<Long> listaIdValores = new ArrayList<Long>();

        // Recorro las transacciones y cargo la lista de ids de los valores
        for (ShvCobTransaccion transaccion : listaTransaccionesOrdenadas) {
            for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
                if (medioPago instanceof ShvCobMedioPagoShiva) {
                    ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) medioPago;
                    listaIdValores.add(medioPagoShiva.getIdValor());
                }
            }
        }

        try {
            listaValoresSimplificados = valorServicio.listarValoresSimplificados(listaIdValores);
        } catch (NegocioExcepcion e) {
            throw new NegocioExcepcion(e.getMessage());
        }

        return listaValoresSimplificados;
    }

    /**
     * Returns an empty string when the line may be processed, otherwise all messages found, each
     * built from a MENSAJES_PROPIEDADES template with the line number. An unknown type, an empty
     * operation field, a missing cobro or a descobro already DES_DESCOBRADO ends the check at
     * once; other problems accumulate. Document lines cost a cobro lookup and possibly a descobro
     * lookup each.
     */
    private String validarLinea(int numeroLinea, String linea) throws NegocioExcepcion {
        try {
            String mensajeTraza = "";
            String nroLinea = String.valueOf(numeroLinea);
            // String.split drops trailing empty strings, so a line whose last fields are empty
            // yields fewer fields and fails the field-count checks below.
            String[] campos = linea.split("\\|");
            // Validar que exista el tipo de operacion
            String tipoOperacionRegistro = campos[0].trim();
            TipoOperacionReversionEnum tipoOperacion = TipoOperacionReversionEnum.getEnumByDescripcion(tipoOperacionRegistro);

            // The type is resolved by its description; an unknown type is the only message
            // reported for the line.
            if (Validaciones.isObjectNull(tipoOperacion)) {
                mensajeTraza = mensajeTraza
                        + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.tipoOperacion.incorrecto"), nroLinea, tipoOperacionRegistro);
                return mensajeTraza;
            }

            // Validaciones comunes a todos los tipos de reversion y las
            // especificas de cada una
            if (TipoOperacionReversionEnum.esTipoOperacionValor(tipoOperacion)) {
                // Valor lines have their own layout and do not require an existing cobro or
                // descobro.
                return validarLineaDeValorReversion(nroLinea, linea, tipoOperacion);
            } else {
                ShvCobCobro cobro = null;
                // Parameters for the field-count template: {0} the line number, {2} the line
                // itself, and {1} the expected count that each branch adds when the count is
                // wrong.
                Map<String, String> datosMensaje = new HashMap<String, String>();
                datosMensaje.put("{0}", nroLinea);
                datosMensaje.put("{2}", linea);

                // Valido que el campo operacion_transaccion no sea vacío
                String idOperacionTransaccion = campos[1];

                // Without an operation field nothing else can be looked up, so validation stops
                // with this single message.
                if (Validaciones.isNullOrEmpty(campos[1])) {
                    mensajeTraza = mensajeTraza
                            + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.operacion.vacia"), nroLinea, campos[1]);

                    return mensajeTraza;
                } else {
                    // Buscar Cobro por id operacion y numero de transaccion
                    cobro = cobroDao.buscarCobroPorIdOperacionYNroTransaccionParaReversion(campos[1]);

                    // Numero de operacion es un numero
                    String idOperacion = idOperacionTransaccion.split("\\.")[0];
                    if (!Validaciones.isNumeric(idOperacion)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.operacion.numerico"), nroLinea, idOperacion);
                    }

                    // Numero de transaccion es un numero
                    String[] partesOperacionTransaccion = idOperacionTransaccion.split("\\.", -1);
                    // The -1 limit keeps a trailing empty part: '120.' yields an empty transaction
                    // and so does '120' with no dot; both produce the transaction message.
                    String numeroTransaccion = partesOperacionTransaccion.length > 1 ? partesOperacionTransaccion[1] : "";
                    if (Validaciones.isNullOrEmpty(numeroTransaccion) || !Validaciones.isNumeric(numeroTransaccion)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.transaccion.numerico"), nroLinea, numeroTransaccion);
                    }

                    // With no cobro the remaining checks are skipped and the messages so far plus
                    // this one are returned.
                    if (Validaciones.isObjectNull(cobro)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cobro.incorrecto"), nroLinea, idOperacionTransaccion);

                        return mensajeTraza;
                    } else {
                        ShvCobDescobro descobro = descobroDao.buscarDescobroPorIdCobro(cobro.getIdCobro());

                        if (!Validaciones.isObjectNull(descobro)) {
                            // The state is read from the first element of the workflow's state
                            // set; a descobro already DES_DESCOBRADO makes the line invalid.
                            if (Estado.DES_DESCOBRADO.equals(descobro.getWorkflow().getShvWfWorkflowEstado().iterator().next().getEstado())) {
                                mensajeTraza = mensajeTraza
                                        + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.descobro.incorrecto"), nroLinea,
                                                idOperacionTransaccion);

                                return mensajeTraza;
                            }
                        }
                    }

                    // Validar cobrador
                    String cobrador = campos[2].trim();

                    // The cobrador must be exactly MIC or CALIPSO, case-sensitive; any other value
                    // gets this message and then matches neither branch below, so its per-type
                    // checks are skipped.
                    if (!SistemaEnum.MIC.name().equals(cobrador) && !SistemaEnum.CALIPSO.name().equals(cobrador)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cobrador.incorrecto"), nroLinea, cobrador);
                    }

                    // Validaciones segun el tipo de operacion
                    if (SistemaEnum.MIC.name().equals(cobrador)) {
                        // The MIC switch has no REVERSION_CTA case, so a MIC CTA line passes with
                        // only the common checks.
                        switch (tipoOperacion) {
                            case REVERSION_FACTURA: {
                                // A MIC invoice line has exactly 5 fields: type,
                                // operation.transaction, cobrador, user and invoice reference.
                                if (campos.length == 5) {
                                    String usuario = campos[3].trim();

                                    // The user must be 1 to 10 characters after trimming; the same
                                    // rule is applied to every line type.
                                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea,
                                                        usuario);
                                    }

                                    String idReferenciaFactura = campos[4].trim();

                                    // The reference must be alphanumeric and at most 15
                                    // characters; both messages can be reported for the same
                                    // value.
                                    if (!Validaciones.isAlphaNumeric(idReferenciaFactura)) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.idFactura.alfanumerico"),
                                                        nroLinea, idReferenciaFactura);
                                    }

                                    if (idReferenciaFactura.length() > 15) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.idFactura.longitud"), nroLinea,
                                                        idReferenciaFactura);
                                    }
                                } else {
                                    datosMensaje.put("{1}", "5");

                                    mensajeTraza = mensajeTraza
                                            + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"), datosMensaje);
                                }

                                break;
                            }

                            case REVERSION_REMANENTE: {
                                // A MIC remanente line has exactly 6 fields, the account in field
                                // 4 and the remanente type in field 5.
                                if (campos.length == 6) {
                                    String usuario = campos[3].trim();

                                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea,
                                                        usuario);
                                    }

                                    String cuentaRemanente = campos[4].trim();

                                    if (!Validaciones.isNumeric(cuentaRemanente)) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cuentaRemanente.numerico"),
                                                        nroLinea, cuentaRemanente);
                                    }

                                    // The account must be numeric and at most 13 characters long.
                                    if (cuentaRemanente.length() > 13) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cuentaRemanente.longitud"),
                                                        nroLinea, cuentaRemanente);
                                    }

                                    String tipoRemanente = campos[5].trim();

                                    // Accepted types are the codes of three TipoRemanenteEnum
                                    // values, each preceded by '0'; if a code were 1, the accepted
                                    // text would be '01', which revertirRemanente later parses
                                    // with Long.valueOf back to 1.
                                    if (!(("0" + TipoRemanenteEnum.TRANSFERIBLE_NO_ACTUALIZABLE.codigo()).equals(tipoRemanente)
                                            || ("0" + TipoRemanenteEnum.NO_TRANSFERIBLE_NO_ACTUALIZABLE.codigo()).equals(tipoRemanente) || ("0" + TipoRemanenteEnum.TRANSFERIBLE_ACTUALIZABLE
                                            .codigo()).equals(tipoRemanente))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.tipoRemanente.incorrecto"),
                                                        nroLinea, tipoRemanente);
                                    }
                                } else {
                                    datosMensaje.put("{1}", "6");

                                    mensajeTraza = mensajeTraza
                                            + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"), datosMensaje);
                                }

                                break;
                            }

                            case REVERSION_NOTA_CREDITO: {
                                // A MIC credit note line has exactly 5 fields, the note number in
                                // field 4, alphanumeric and at most 15 characters.
                                if (campos.length == 5) {
                                    String usuario = campos[3].trim();

                                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea,
                                                        usuario);
                                    }

                                    String idNotaCredito = campos[4].trim();

                                    if (!Validaciones.isAlphaNumeric(idNotaCredito)) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.notaCredito.alfanumerico"),
                                                        nroLinea, idNotaCredito);
                                    }

                                    if (idNotaCredito.length() > 15) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.notaCredito.longitud"),
                                                        nroLinea, idNotaCredito);
                                    }
                                } else {
                                    datosMensaje.put("{1}", "5");

                                    mensajeTraza = mensajeTraza
                                            + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"), datosMensaje);
                                }

                                break;
                            }
                        }
                    } else if (SistemaEnum.CALIPSO.name().equals(cobrador)) {
                        // Every Calipso document line has exactly 8 fields: the common four, then
                        // comprobante type, class, branch and number.
                        if (campos.length == 8) {
                            String tipoComprobante = campos[4].trim();
                            char claseComprobante = campos[5].trim().charAt(0);
                            String sucursalComprobante = campos[6].trim();
                            String numeroComprobante = campos[7].trim();

                            String usuario = campos[3].trim();

                            if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                                mensajeTraza = mensajeTraza
                                        + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea,
                                                usuario);
                            }

                            // The branch must be numeric and exactly 4 characters, e.g. '0001';
                            // the number checks below require a numeric value of exactly 8
                            // characters, e.g. '00001234'.
                            if (!Validaciones.isNumeric(sucursalComprobante)) {
                                mensajeTraza = mensajeTraza
                                        + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.sucursalComprobante.numerico"),
                                                nroLinea, sucursalComprobante);
                            }

                            if (sucursalComprobante.length() != 4) {
                                mensajeTraza = mensajeTraza
                                        + Utilidad.reemplazarMensajes(
                                                Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.sucursalComprobante.longitud"), nroLinea,
                                                sucursalComprobante);
                            }

                            if (!Validaciones.isNumeric(numeroComprobante)) {
                                mensajeTraza = mensajeTraza
                                        + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.sucursalComprobante.numerico"),
                                                nroLinea, sucursalComprobante);
                            }

                            if (numeroComprobante.length() != 8) {
                                mensajeTraza = mensajeTraza
                                        + Utilidad.reemplazarMensajes(
                                                Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.sucursalComprobante.longitud"), nroLinea,
                                                sucursalComprobante);
                            }

                            // Type and class must fit the operation: invoices FAC or DEB with
                            // class A, B or E, credit notes CRE with A, B or E, and CTA only with
                            // class X. A Calipso remanente line matches no case and passes on the
                            // common checks.
                            switch (tipoOperacion) {
                                case REVERSION_FACTURA:
                                    if (!(TipoComprobanteEnum.FAC.name().equals(tipoComprobante)) && !(TipoComprobanteEnum.DEB.name().equals(tipoComprobante))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.tipoComprobante.facYdeb"),
                                                        nroLinea, tipoComprobante);
                                    }

                                    if (!(TipoClaseComprobanteEnum.A.name().equals(String.valueOf(claseComprobante)))
                                            && !(TipoClaseComprobanteEnum.B.name().equals(String.valueOf(claseComprobante))) && !(TipoClaseComprobanteEnum.E.name().equals(
                                                    String.valueOf(claseComprobante)))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.claseComprobante.abe"),
                                                        nroLinea, String.valueOf(claseComprobante));
                                    }
                                    break;

                                case REVERSION_NOTA_CREDITO:
                                    if (!(TipoComprobanteEnum.CRE.name().equals(tipoComprobante))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.tipoComprobante.cre"),
                                                        nroLinea, tipoComprobante);
                                    }

                                    if (!(TipoClaseComprobanteEnum.A.name().equals(String.valueOf(claseComprobante)))
                                            && !(TipoClaseComprobanteEnum.B.name().equals(String.valueOf(claseComprobante))) && !(TipoClaseComprobanteEnum.E.name().equals(
                                                    String.valueOf(claseComprobante)))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.claseComprobante.abe"),
                                                        nroLinea, String.valueOf(claseComprobante));
                                    }
                                    break;

                                case REVERSION_CTA:
                                    if (!(TipoComprobanteEnum.CTA.name().equals(tipoComprobante))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.tipoComprobante.cta"),
                                                        nroLinea, tipoComprobante);
                                    }

                                    if (!(TipoClaseComprobanteEnum.X.name().equals(String.valueOf(claseComprobante)))) {
                                        mensajeTraza = mensajeTraza
                                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.claseComprobante.x"),
                                                        nroLinea, String.valueOf(claseComprobante));
                                    }
                                    break;
                            }

                        } else {
                            // A Calipso line with a wrong field count reports 8 as the expected
                            // number.
                            datosMensaje.put("{1}", "8");

                            mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"),
                                    datosMensaje);
                        }
                    }
                }

                // An empty text here means the line is queued for processing.
                return mensajeTraza;
            }
        } catch (PersistenciaExcepcion e) {
            // A lookup failure becomes NegocioExcepcion, which ends procesarArchivoReversion
            // during validation, before any line is processed.
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Valida una linea de valor a revertir indicando si corresponde a un error en alguno de los campos disponibles.
     * 
     * @param nroLinea
     *            numero que indica el numero de linea dentro del archivo.
     * @param linea
     *            registro del archivo correspondiente a un valor.
     * @param tipoOperacion
     *            tipo de operacion que indica a que tipo de valor pertenece el registro.
     * @return String que indica si hay errores en el registro.
     */
    private String validarLineaDeValorReversion(String nroLinea, String linea, TipoOperacionReversionEnum tipoOperacion) {
        // Common layout: 0 type, 1 operation (only its number is checked), 2 cobrador, 3 user, 4 importe, 5
        // saldo. Fields from 6 on depend on the type and match what revertirValor reads. All
        // errors accumulate and none returns early.
        String mensajeTraza = "";
        // Unlike document lines, an unknown cobrador here does not skip the per-type checks below.
        Map<String, String> datosMensaje = new HashMap<String, String>();
        datosMensaje.put("{0}", nroLinea);
        datosMensaje.put("{2}", linea);

        String[] campos = linea.split("\\|");
        String cobrador = campos[2].trim();

        // Validar cobrador
        if (!SistemaEnum.MIC.name().equals(cobrador) && !SistemaEnum.CALIPSO.name().equals(cobrador)) {
            mensajeTraza = mensajeTraza
                    + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cobrador.incorrecto"), nroLinea, cobrador);
        }

        // Numero de operacion es un numero
        String idOperacion = campos[1].split("\\.")[0];
        // Only the operation part is checked for valor lines; the transaction part and the
        // existence of a cobro are not.
        if (Validaciones.isNullOrEmpty(idOperacion) || !Validaciones.isNumeric(idOperacion)) {
            mensajeTraza = mensajeTraza
                    + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.operacion.numerico"), nroLinea, idOperacion);
        }

        // Expected field counts: cheque and deferred cheque 10, cash 9, transfer 10, interdeposit
        // 11.
        switch (tipoOperacion) {
            case REVERSION_VALORES_CHEQUE: {
                // Cheque layout from field 6: acuerdo, origin bank, cheque number and a date in
                // field 9.
                if (campos.length == 10) {
                    String usuario = campos[3].trim();

                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea, usuario);
                    }

                    // Validar importe y saldo para todos los medios de pago
                    mensajeTraza = mensajeTraza + validarImporteYSaldo(nroLinea, linea);

                    // Validar acuerdo para Mic
                    if (SistemaEnum.MIC.name().equals(cobrador)) {
                        // The acuerdo is checked only for MIC, although revertirValor copies field
                        // 6 as the acuerdo for both cobradores.
                        String acuerdo = campos[6].trim();

                        if (!Validaciones.isNumeric(acuerdo)) {
                            mensajeTraza = mensajeTraza
                                    + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.acuerdo.numerico"), nroLinea, acuerdo);
                        }
                    }

                    // Validar banco origen
                    String bancoOrigen = campos[7].trim();

                    if (!Validaciones.isNumeric(bancoOrigen)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.numerico"), nroLinea,
                                        bancoOrigen);
                    }

                    // The origin bank must be numeric and exactly 4 characters; both messages can
                    // appear together.
                    if (bancoOrigen.length() != 4) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.longitud"), nroLinea,
                                        bancoOrigen);
                    }

                    // Validar numero de cheque
                    String nroCheque = campos[8].trim();

                    if (!Validaciones.isNumeric(nroCheque)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroCheque.numerico"), nroLinea,
                                        nroCheque);
                    }

                    // The cheque number must be numeric and at most 8 characters.
                    if (nroCheque.length() > 8) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroCheque.longitud"), nroLinea, nroCheque);
                    }

                    // Validar fecha de vencimiento
                    String fechaVencimiento = campos[9].trim();

                    if (!Validaciones.validarFechaConParse(fechaVencimiento)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.fechaVencimiento"), nroLinea, fechaVencimiento);
                    }
                } else {
                    datosMensaje.put("{1}", "10");

                    mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"),
                            datosMensaje);
                }

                break;
            }

            // A deferred cheque goes through the same checks as a plain one; the difference lies
            // in revertirValor, which stores its field 9 as the due date.
            case REVERSION_VALORES_CHEQUE_DIFERIDO: {
                if (campos.length == 10) {
                    String usuario = campos[3].trim();

                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea, usuario);
                    }

                    // Validar importe y saldo para todos los medios de pago
                    mensajeTraza = mensajeTraza + validarImporteYSaldo(nroLinea, linea);

                    // Validar acuerdo para Mic
                    if (SistemaEnum.MIC.name().equals(cobrador)) {
                        String acuerdo = campos[6].trim();

                        if (!Validaciones.isNumeric(acuerdo)) {
                            mensajeTraza = mensajeTraza
                                    + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.acuerdo.numerico"), nroLinea, acuerdo);
                        }
                    }

                    // Validar banco origen
                    String bancoOrigen = campos[7].trim();

                    if (!Validaciones.isNumeric(bancoOrigen)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.numerico"), nroLinea,
                                        bancoOrigen);
                    }

                    if (bancoOrigen.length() != 4) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.longitud"), nroLinea,
                                        bancoOrigen);
                    }

                    // Validar numero de cheque
                    String nroCheque = campos[8].trim();

                    if (!Validaciones.isNumeric(nroCheque)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroCheque.numerico"), nroLinea,
                                        nroCheque);
                    }

                    if (nroCheque.length() > 8) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroCheque.longitud"), nroLinea, nroCheque);
                    }

                    // Validar fecha de vencimiento
                    String fechaVencimiento = campos[9].trim();

                    if (!Validaciones.validarFechaConParse(fechaVencimiento)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.fechaVencimiento"), nroLinea, fechaVencimiento);
                    }
                } else {
                    datosMensaje.put("{1}", "10");

                    mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"),
                            datosMensaje);
                }

                break;
            }

            case REVERSION_VALORES_EFECTIVO: {
                // Cash lines have 9 fields: acuerdo in field 6 (checked for MIC only), deposit
                // slip number in field 7 and deposit date in field 8.
                if (campos.length == 9) {
                    String usuario = campos[3].trim();

                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea, usuario);
                    }

                    // Validar importe y saldo para todos los medios de pago
                    mensajeTraza = mensajeTraza + validarImporteYSaldo(nroLinea, linea);

                    // Validar acuerdo para Mic
                    if (SistemaEnum.MIC.name().equals(cobrador)) {
                        String acuerdo = campos[6].trim();

                        if (!Validaciones.isNumeric(acuerdo)) {
                            mensajeTraza = mensajeTraza
                                    + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.acuerdo.numerico"), nroLinea, acuerdo);
                        }
                    }

                    // Validar numero de boleta
                    String nroBoleta = campos[7].trim();

                    if (!Validaciones.isNumeric(nroBoleta)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroBoleta.numerico"), nroLinea,
                                        nroBoleta);
                    }

                    // Validar fecha de deposito
                    String fechaDeposito = campos[8].trim();

                    if (!Validaciones.validarFechaConParse(fechaDeposito)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.fechaDeposito"), nroLinea, fechaDeposito);
                    }
                } else {
                    datosMensaje.put("{1}", "9");

                    mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"),
                            datosMensaje);
                }

                break;
            }

            case REVERSION_VALORES_TRANSFERENCIA: {
                // Transfers check the acuerdo for both cobradores, then origin bank, reference
                // number and a deposit date in field 9.
                if (campos.length == 10) {
                    String usuario = campos[3].trim();

                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea, usuario);
                    }

                    // Validar importe y saldo para todos los medios de pago
                    mensajeTraza = mensajeTraza + validarImporteYSaldo(nroLinea, linea);

                    // Validar acuerdo
                    String acuerdo = campos[6].trim();
                    if (!Validaciones.isNumeric(acuerdo)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.acuerdo.numerico"), nroLinea, acuerdo);
                    }

                    // Validar banco origen
                    String bancoOrigen = campos[7].trim();

                    if (!Validaciones.isNumeric(bancoOrigen)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.numerico"), nroLinea,
                                        bancoOrigen);
                    }

                    if (bancoOrigen.length() != 4) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.longitud"), nroLinea,
                                        bancoOrigen);
                    }

                    // Validar numero de referencia
                    String nroReferencia = campos[8].trim();

                    if (!Validaciones.isNumeric(nroReferencia)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroReferencia.numerico"), nroLinea,
                                        nroReferencia);
                    }

                    // Validar fecha de deposito
                    String fechaDeposito = campos[9].trim();

                    if (!Validaciones.validarFechaConParse(fechaDeposito)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.fechaDeposito"), nroLinea, fechaDeposito);
                    }
                } else {
                    datosMensaje.put("{1}", "10");

                    mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"),
                            datosMensaje);
                }

                break;
            }

            case REVERSION_VALORES_INTERDEPOSITO: {
                // Interdeposits have 11 fields; field 6 is not checked here, and for MIC
                // revertirValor takes the acuerdo from the bank code instead of from that field.
                if (campos.length == 11) {
                    String usuario = campos[3].trim();

                    if (usuario.length() > 10 || Validaciones.isNullOrEmpty(usuario)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.usuario.longitud"), nroLinea, usuario);
                    }

                    // Validar importe y saldo para todos los medios de pago
                    mensajeTraza = mensajeTraza + validarImporteYSaldo(nroLinea, linea);

                    // Validar banco origen
                    String bancoOrigen = campos[7].trim();

                    // A numeric bank must also be one of the four codes listed; a non-numeric one
                    // gets only the numeric message from this pair. These are the same codes
                    // revertirValor handles for MIC.
                    if (!Validaciones.isNumeric(bancoOrigen)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.numerico"), nroLinea,
                                        bancoOrigen);
                    }

                    else if (!bancoOrigen.equals("0007") && !bancoOrigen.equals("0029") && !bancoOrigen.equals("0014") && !bancoOrigen.equals("0148")) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.incorrecto"), nroLinea,
                                        bancoOrigen);
                    }

                    if (bancoOrigen.length() != 4) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.bancoOrigen.longitud"), nroLinea,
                                        bancoOrigen);
                    }

                    // Validar numero de interDeposito
                    String nroInterdeposito = campos[8].trim();

                    if (!Validaciones.isNumeric(nroInterdeposito)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.nroInterdeposito.numerico"), nroLinea,
                                        nroInterdeposito);
                    }

                    // Validar codigo organismo
                    String codigoOrganismo = campos[9].trim();

                    if (!Validaciones.isAlphaNumeric(codigoOrganismo)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.codigoOrganismo.alfanumerico"), nroLinea,
                                        codigoOrganismo);
                    }

                    // The organismo code must be alphanumeric and exactly 3 characters.
                    if (codigoOrganismo.length() != 3) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.codigoOrganismo.longitud"), nroLinea,
                                        codigoOrganismo);
                    }

                    // Validar fecha de deposito
                    String fechaDeposito = campos[10].trim();

                    if (!Validaciones.validarFechaConParse(fechaDeposito)) {
                        mensajeTraza = mensajeTraza
                                + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.fechaDeposito"), nroLinea, fechaDeposito);
                    }
                } else {
                    datosMensaje.put("{1}", "11");

                    mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.cantidad.campos"),
                            datosMensaje);
                }

                break;
            }
        }

        // An empty text means the valor line is accepted.
        return mensajeTraza;
    }

    /**
     * Checks fields 4 and 5 of a valor line with Validaciones.isImporteFormato after dropping
     * leading zeros, e.g. '000150.00' is tested as '150.00'; a bad importe and a bad saldo each
     * add their own message. Callers only reach it once the field count is confirmed, so both
     * fields exist.
     */
    private String validarImporteYSaldo(String nroLinea, String linea) {
        String mensajeTraza = "";
        String importe = linea.split("\\|")[4].trim();

        if (!Validaciones.isImporteFormato(Utilidad.removeStartingZeros(importe), 2)) {
            mensajeTraza = mensajeTraza
                    + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.importe.formato"), nroLinea, importe);
        }

        String saldo = linea.split("\\|")[5].trim();

        if (!Validaciones.isImporteFormato(Utilidad.removeStartingZeros(saldo), 2)) {
            mensajeTraza = mensajeTraza + Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("descobro.validacion.error.saldo.formato"), nroLinea, saldo);
        }

        return mensajeTraza;
    }

    /**
     * Actualiza el estado del Descobro, teniendo en cuenta si todos sus medios de pago tienen estado = DESCOBRO.
     * 
     * @param Descobro
     *            el descobro a actualizar.
     * @param Cobro
     *            el cobro en cuestion.
     * @param usuario
     *            el nombre del usuario que realiza la operacion para el workflow.
     * 
     * @throws NegocioExcepcion
     */
    public void actualizarEstadoDescobros(ShvCobDescobro descobro, ShvCobCobro cobro, String usuario) throws NegocioExcepcion {
        try {
            // Primero reviso las transacciones pendientes. Si tienen todos sus
            // items como
            // descobrado, cambio su estado correspondiente.

            actualizarEstadoTransaccionesPendientesDescobro(descobro);

            // Each flag looks only at transactions not yet DESCOBRO, so transactions just
            // completed by the call above no longer count. The first two flags cover Calipso and
            // MIC payments, the last two Calipso and MIC invoices.
            Boolean existenMPCalipsoPendientes = existenMedioPagoCalipsoPendientesDescobro(descobro);
            Boolean existenMPMicPendientes = existenMedioPagoMicPendientesDescobro(descobro);
            Boolean existenFacturasCapilsoPendientes = existenFacturasCalipsoPendientesDescobro(descobro);
            Boolean existenFacturasMicPendientes = existenFacturasMicPendientesDescobro(descobro);

            ShvWfWorkflow workflowActual = descobro.getWorkflow();
            String textoWorkflow = "[Batch Reversion de cobros] Se cambia el estado a ";

            // The flags pick a workflow transition: all clear gives descobrarCobro, otherwise a
            // pending state naming what remains, e.g. only a Calipso invoice pending gives (false,
            // false, true, false) and regPendReversoDocCalipso. Fourteen of the sixteen
            // combinations have a branch; with only Calipso payments and MIC invoices pending, or
            // only MIC payments and Calipso invoices pending, no transition is made and the
            // workflow keeps its current state.
            if (!existenMPCalipsoPendientes && !existenMPMicPendientes && !existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
                textoWorkflow += "Descobrado";
                // Each transition returns the updated workflow, which has to be set back on the
                // descobro for the save below to include it.
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador.descobrarCobro(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && existenMPMicPendientes && existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos y medios de pago en cobradores";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocMedioCobradores(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (!existenMPCalipsoPendientes && existenMPMicPendientes && existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos en cobradores y medios de pago en MIC";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocCobradoresMedioMic(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && !existenMPMicPendientes && existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos en cobradores y medios de pago en CALIPSO";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocCobradoresMedioCalipso(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && existenMPMicPendientes && !existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos en MIC y medios de pago en cobradores";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocMicMedioCobradores(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && existenMPMicPendientes && existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos en CALIPSO y medios de pago en cobradores";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocCalipsoMedioCobradores(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (!existenMPCalipsoPendientes && !existenMPMicPendientes && existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos en cobradores";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocCobradores(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && existenMPMicPendientes && !existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso medios de pago en cobradores";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoMedioCobradores(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && !existenMPMicPendientes && existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso medios de pago y documentos en Calipso";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocMedioCalipso(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (!existenMPCalipsoPendientes && !existenMPMicPendientes && existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
                textoWorkflow += "Pendiente reverso documentos en Calipso";
                ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador
                        .regPendReversoDocCalipso(workflowActual, textoWorkflow, usuario);
                descobro.setWorkflow(workflowActualizado);
            } else if (existenMPCalipsoPendientes && !existenMPMicPendientes && !existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
				textoWorkflow += "Pendiente reverso medios de pago en Calipso";
				ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador.regPendReversoMedioCalipso(workflowActual, textoWorkflow, usuario);
				descobro.setWorkflow(workflowActualizado);
			} else if (!existenMPCalipsoPendientes && existenMPMicPendientes && !existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
				textoWorkflow += "Pendiente reverso medios de pago y documentos en MIC";
				ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador.regPendReversoDocMedioMic(workflowActual, textoWorkflow, usuario);
				descobro.setWorkflow(workflowActualizado);
			} else if (!existenMPCalipsoPendientes && existenMPMicPendientes && !existenFacturasCapilsoPendientes && !existenFacturasMicPendientes) {
				textoWorkflow += "Pendiente reverso medios de pago en MIC";
				ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador.regPendReversoMedioMic(workflowActual, textoWorkflow, usuario);
				descobro.setWorkflow(workflowActualizado);
			} else if (!existenMPCalipsoPendientes && !existenMPMicPendientes && !existenFacturasCapilsoPendientes && existenFacturasMicPendientes) {
				textoWorkflow += "Pendiente reverso documentos en MIC";
				ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador.regPendReversoDocMic(workflowActual, textoWorkflow, usuario);
				descobro.setWorkflow(workflowActualizado);
			}

			// The descobro and the cobro are saved after the transition; the trace then records
			// the resulting states of every transaction and item.
			descobroDao.modificar(descobro);
			cobroDao.modificar(cobro);
			tracearDatosImputacionDescobro(descobro, false);

			// Accounting and SCARD are informed only when this update reaches DES_DESCOBRADO;
			// since validation rejects lines whose descobro is already in that state, this happens
			// once per descobro.
			if (descobro.getWorkflow().getEstado().equals(Estado.DES_DESCOBRADO)) {
				// Llamar a IDescobroServicio.informarAContabilidadYScard pasandole el descobro
				descobroServicio.informarAContabilidadYScard(descobro); 
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Moves the workflow into processing before a line is applied, choosing the transition from
	 * the current state read from the first element of the workflow's state set. DES_IMPUTAR uses
	 * iniciarDescobroOrigenCobrador; each pending state has a procPend transition that mirrors the
	 * regPend one actualizarEstadoDescobros used to enter it. Any other state, DES_DESCOBRADO
	 * included, matches no case and leaves the workflow unchanged.
	 */
	private void cambiarEstadoDescobroAEnProceso(ShvCobDescobro descobro, String usuario) throws NegocioExcepcion {
		ShvWfWorkflow workflowActual = descobro.getWorkflow();

		switch (workflowActual.getShvWfWorkflowEstado().iterator().next().getEstado()) {
			case DES_IMPUTAR: {
				ShvWfWorkflow workflowImputar = workflowDescobroOrigenCobrador.iniciarDescobroOrigenCobrador(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso" , usuario);
				descobro.setWorkflow(workflowImputar);
				break;
			}
			case DES_AMBOS_COBRADORES: {
				ShvWfWorkflow workflowAmbosCobradores = workflowDescobroOrigenCobrador.procPendReversoDocMedioCobradores(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowAmbosCobradores);
				break;
			}
			case DES_DOCUMENTOS_COBRADORES_MEDIOS_MIC: {
				ShvWfWorkflow workflowDocCobradoresMediosMic = workflowDescobroOrigenCobrador.procPendReversoDocCobradoresMedioMic(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowDocCobradoresMediosMic);
				break;
			}
			case DES_DOCUMENTOS_COBRADORES_MEDIOS_CALIPSO: {
				ShvWfWorkflow workflowDocCobradoresMediosCalipso = workflowDescobroOrigenCobrador.procPendReversoDocCobradoresMedioCalipso(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowDocCobradoresMediosCalipso);
				break;
			}
			case DES_DOCUMENTO_MIC_MEDIOS_COBRADORES: {
				ShvWfWorkflow workflowDocMicMediosCobradores = workflowDescobroOrigenCobrador.procPendReversoDocMicMedioCobradores(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowDocMicMediosCobradores);
				break;
			}
			case DES_DOCUMENTO_CALIPSO_MEDIOS_COBRADORES: {
				ShvWfWorkflow workflowDocCalipsoMediosCobradores = workflowDescobroOrigenCobrador.procPendReversoDocCalipsoMedioCobradores(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowDocCalipsoMediosCobradores);
				break;
			}
			case DES_DOCUMENTO_COBRADORES: {
				ShvWfWorkflow workflowActualizado = workflowDescobroOrigenCobrador.procPendReversoDocCobradores(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowActualizado);
				break;
			}
			case DES_MEDIOS_COBRADORES: {
				ShvWfWorkflow workflowMediosCobradores = workflowDescobroOrigenCobrador.procPendReversoMedioCobradores(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowMediosCobradores);
				break;
			}
			case DES_AMBOS_CALIPSO: {
				ShvWfWorkflow workflowAmbosCalipso = workflowDescobroOrigenCobrador.procPendReversoDocMedioCalipso(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowAmbosCalipso);
				break;
			}
			case DES_DOCUMENTO_CALIPSO: {
				ShvWfWorkflow workflowDocumentoCalipso = workflowDescobroOrigenCobrador.procPendReversoDocCalipso(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowDocumentoCalipso);
				break;
			}
			case DES_MEDIOS_CALIPSO: {
				ShvWfWorkflow workflowMediosCalipso = workflowDescobroOrigenCobrador.procPendReversoMedioCalipso(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowMediosCalipso);
				break;
			}
			case DES_AMBOS_MIC: {
				ShvWfWorkflow workflowAmbosMic = workflowDescobroOrigenCobrador.procPendReversoDocMedioMic(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowAmbosMic);
				break;
			}
			case DES_MEDIOS_MIC: {
				ShvWfWorkflow workflowMediosMic = workflowDescobroOrigenCobrador.procPendReversoMedioMic(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowMediosMic);
				break;
			}
			case DES_DOCUMENTO_MIC: {
				ShvWfWorkflow workflowDocumentoMic = workflowDescobroOrigenCobrador.procPendReversoDocMic(workflowActual, "[Batch Reversion de cobros] Se cambia el estado a descobro en proceso", usuario);
				descobro.setWorkflow(workflowDocumentoMic);
				break;
			}
		}
	}

	/**
	 * True when some transaction not yet DESCOBRO has a MIC invoice still PENDIENTE_DESCOBRO;
	 * instanceof is false for a null invoice, so invoice-less transactions are skipped.
	 */
	private Boolean existenFacturasMicPendientesDescobro(ShvCobDescobro descobro) {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {
			if (!EstadoTransaccionEnum.DESCOBRO.equals(transaccion.getEstadoProcesamiento()) && transaccion.getFactura() instanceof ShvCobFacturaMic) {
				if (EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO.equals(transaccion.getFactura().getEstado())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same test for Calipso invoices; the explicit null check gives the same result instanceof
	 * alone would.
	 */
	private Boolean existenFacturasCalipsoPendientesDescobro(ShvCobDescobro descobro) {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {
			if (!EstadoTransaccionEnum.DESCOBRO.equals(transaccion.getEstadoProcesamiento())) {
				if (!Validaciones.isObjectNull(transaccion.getFactura()) && transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
					if (EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO.equals(transaccion.getFactura().getEstado())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * True when some transaction not yet DESCOBRO has a MIC payment still PENDIENTE_DESCOBRO;
	 * existenMediosPagoMic only lets transactions without MIC payments be skipped early.
	 */
	private Boolean existenMedioPagoMicPendientesDescobro(ShvCobDescobro descobro) {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {
			if (!EstadoTransaccionEnum.DESCOBRO.equals(transaccion.getEstadoProcesamiento())) {
				if (existenMediosPagoMic(transaccion)) {
					for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
						if (medioPago instanceof ShvCobMedioPagoMic) {
							if (EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO.equals(medioPago.getEstado())) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Calipso payments are counted only in transactions that have an invoice, so a pending Calipso
	 * payment in a transaction with a tratamiento does not affect this flag.
	 */
	private Boolean existenMedioPagoCalipsoPendientesDescobro(ShvCobDescobro descobro) {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {
			if (!EstadoTransaccionEnum.DESCOBRO.equals(transaccion.getEstadoProcesamiento())) {
				if (!Validaciones.isObjectNull(transaccion.getFactura())) {
					if (existenMediosPagoCalipso(transaccion)) {
						for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
							if (medioPago instanceof ShvCobMedioPagoCalipso) {
								if (EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO.equals(medioPago.getEstado())) {
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Actualiza los estados de las transacciones pendientes de descobro segun el estado de sus items y el tipo de objeto imputado.
	 * 
	 * @param descobro
	 */
	private void actualizarEstadoTransaccionesPendientesDescobro(ShvCobDescobro descobro) {
		// A transaction moves to DESCOBRO when its invoice, or its tratamiento if it has no
		// invoice, is DESCOBRO and every payment is DESCOBRO. An empty payment set counts as all
		// reverted. Transactions are never moved back here. A transaction left without invoice and
		// tratamiento (its invoice was generated by the cobro) waits only on its payments.
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {
			// With an invoice, the transaction waits until that invoice is DESCOBRO, e.g. a copied
			// MIC invoice stays PENDIENTE_DESCOBRO until its REVERSION_FACTURA line is processed.
			if (!Validaciones.isObjectNull(transaccion.getFactura())) {
				if (EstadoFacturaMedioPagoEnum.DESCOBRO.equals(transaccion.getFactura().getEstado())) {
					// Revisa los estados de los items para determinar si todos
					// son Descobrado
					Boolean existePendiente = false;

					// The scan stops at the first payment not DESCOBRO, e.g. a remanente still
					// PENDIENTE_DESCOBRO keeps the transaction pending.
					for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
						if (!EstadoFacturaMedioPagoEnum.DESCOBRO.equals(medioPago.getEstado())) {
							existePendiente = true;
							break;
						}
					}

					if (!existePendiente) {
						// Si todos estan Descobrado, se cambia el estado de la
						// transaccion tambien
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.DESCOBRO);
					}
				}
			} else {
				// Revisa el estado del tratamiento para determinar si todos son
				// Descobrado
				if (Validaciones.isObjectNull(transaccion.getTratamientoDiferencia())
						|| EstadoFacturaMedioPagoEnum.DESCOBRO.equals(transaccion.getTratamientoDiferencia().getEstado())) {
					// Copied tratamientos start as DESCOBRO, so this case usually waits on
					// payments: Shiva and user payments are cleared by
					// revertirMedioPagoShivaTratamiento, other kinds need their own lines.
					Boolean existePendiente = false;

					for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
						if (!EstadoFacturaMedioPagoEnum.DESCOBRO.equals(medioPago.getEstado())) {
							existePendiente = true;
							break;
						}
					}

					if (!existePendiente) {
						// Si el tratamiento y todos sus items estan
						// Descobrado, se cambia el estado de la transaccion
						// tambien
						transaccion.setEstadoProcesamiento(EstadoTransaccionEnum.DESCOBRO);
					}
				}
			}
		}
	}

	/**
	 * Copia la operacion y sus datos asociados de forma recursiva en otra operacion.
	 * 
	 * @param operacionVieja
	 *            el objeto a copiar
	 * @return una operacion nueva igual a la vieja
	 */
	@Override
	public ShvCobOperacion inicializarOperacionDeDescobro(ShvCobOperacion operacionVieja) {
		// Nothing is saved here: the result is a detached copy with its ids nulled, typed DESCOBRO
		// and pointing back to the cobro's operation through idOperacionOriginal. The caller
		// attaches it to a descobro.
		ShvCobOperacion operacionNueva = new ShvCobOperacion();

		// Shallow copy of the operation, its transaction set included; that set is replaced with
		// the newly built one at the end, so the clone does not keep the old transactions.
		BeanUtils.copyProperties(operacionVieja, operacionNueva);

		Set<ShvCobTransaccion> transaccionesAux = new HashSet<ShvCobTransaccion>();

		// Genero las transacciones a partir de las ya existentes
		for (ShvCobTransaccion transaccionVieja : operacionVieja.getTransacciones()) {
			// Each old transaction gives one new transaction, whose payments, invoice or
			// tratamiento are rebuilt below instead of shared.
			ShvCobTransaccion transaccionNueva = new ShvCobTransaccion();
			// la factura y el tratamiento se copian abajo: la transaccion nueva no comparte los conjuntos de la vieja
			BeanUtils.copyProperties(transaccionVieja, transaccionNueva, "shvCobFactura", "listaTratamientosDiferencias");

			Set<ShvCobMedioPago> mediosDePagosAux = new HashSet<ShvCobMedioPago>();

			// Genero el tipo correcto de medio de pago segun la transaccion que
			// se copia
			for (ShvCobMedioPago medioPagoVieja : transaccionVieja.getMediosPago()) {
				// Payments fall into three groups: CTA and Calipso credit notes are copied only
				// when not generated by the cobro, as PENDIENTE_DESCOBRO; remanentes, MIC credit
				// notes and Shiva payments are copied as PENDIENTE_DESCOBRO; the user-entered
				// kinds (desistimiento, payment plan, compensations, next-invoice debits) are
				// copied already DESCOBRO with their client rows. A payment of a kind not in this
				// chain, or a generated CTA or Calipso note, gets no copy.
				if (medioPagoVieja instanceof ShvCobMedioPagoCTA) {
					// Para todas las notas de credito CTA, copio solo las que no se generaron en el cobro
					if (((ShvCobMedioPagoCTA) medioPagoVieja).getGeneradoPorCobro().equals(SiNoEnum.NO)) {
						ShvCobMedioPagoCTA medioPagoNueva = new ShvCobMedioPagoCTA();
						BeanUtils.copyProperties((ShvCobMedioPagoCTA) medioPagoVieja, medioPagoNueva);
						// Clearing both id properties makes the copy a new row rather than another
						// reference to the old payment; every branch of the chain repeats this.
						medioPagoNueva.setIdMedioPago(null);
						medioPagoNueva.setId(null);
						medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
						// copyProperties also copied the old transaction reference, so it is
						// overwritten with the new transaction; every branch repeats this too.
						medioPagoNueva.setTransaccion(transaccionNueva);

						mediosDePagosAux.add(medioPagoNueva);
					}
				} else if (medioPagoVieja instanceof ShvCobMedioPagoRemanente) {
					ShvCobMedioPagoRemanente medioPagoNueva = new ShvCobMedioPagoRemanente();
					BeanUtils.copyProperties((ShvCobMedioPagoRemanente) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoNotaCreditoMic) {
					ShvCobMedioPagoNotaCreditoMic medioPagoNueva = new ShvCobMedioPagoNotaCreditoMic();
					BeanUtils.copyProperties((ShvCobMedioPagoNotaCreditoMic) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoNotaCreditoCalipso) {
					// Para todas las notas de credito CALIPSO, copio solo las que no se generaron en el cobro
					if (((ShvCobMedioPagoNotaCreditoCalipso) medioPagoVieja).getGeneradoPorCobro().equals(SiNoEnum.NO)) {
						ShvCobMedioPagoNotaCreditoCalipso medioPagoNueva = new ShvCobMedioPagoNotaCreditoCalipso();
						BeanUtils.copyProperties((ShvCobMedioPagoNotaCreditoCalipso) medioPagoVieja, medioPagoNueva);
						medioPagoNueva.setIdMedioPago(null);
						medioPagoNueva.setId(null);
						medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
						medioPagoNueva.setTransaccion(transaccionNueva);

						mediosDePagosAux.add(medioPagoNueva);
					}
				} else if (medioPagoVieja instanceof ShvCobMedioPagoShiva) {
					ShvCobMedioPagoShiva medioPagoNueva = new ShvCobMedioPagoShiva();
					BeanUtils.copyProperties((ShvCobMedioPagoShiva) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					// idValor is the link revertirFacturaMic, revertirFacturaCalipso and
					// revertirMedioPagoShivaTratamiento use to find the valor whose balance is
					// restored.
					medioPagoNueva.setIdValor(((ShvCobMedioPagoShiva) medioPagoVieja).getIdValor());
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoDesistimiento) {
					ShvCobMedioPagoDesistimiento medioPagoNueva = new ShvCobMedioPagoDesistimiento();
					BeanUtils.copyProperties((ShvCobMedioPagoDesistimiento) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					// Starting as DESCOBRO means these payments do not hold back the transaction's
					// completion.
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					// The client rows are cloned and re-parented to the new payment; these kinds
					// are ShvCobMedioPagoUsuario, as the parameter type of
					// generarListaMedioPagoClientes requires.
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoDesistimiento) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoPlanDePago) {
					ShvCobMedioPagoPlanDePago medioPagoNueva = new ShvCobMedioPagoPlanDePago();
					BeanUtils.copyProperties((ShvCobMedioPagoPlanDePago) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoPlanDePago) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoCompensacionOtras) {
					ShvCobMedioPagoCompensacionOtras medioPagoNueva = new ShvCobMedioPagoCompensacionOtras();
					BeanUtils.copyProperties((ShvCobMedioPagoCompensacionOtras) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoCompensacionOtras) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoCompensacionIIBB) {
					ShvCobMedioPagoCompensacionIIBB medioPagoNueva = new ShvCobMedioPagoCompensacionIIBB();
					BeanUtils.copyProperties((ShvCobMedioPagoCompensacionIIBB) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoCompensacionIIBB) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoCompensacionCesionCredito) {
					ShvCobMedioPagoCompensacionCesionCredito medioPagoNueva = new ShvCobMedioPagoCompensacionCesionCredito();
					BeanUtils.copyProperties((ShvCobMedioPagoCompensacionCesionCredito) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoCompensacionCesionCredito) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoCompensacionProveedor) {
					ShvCobMedioPagoCompensacionProveedor medioPagoNueva = new ShvCobMedioPagoCompensacionProveedor();
					BeanUtils.copyProperties((ShvCobMedioPagoCompensacionProveedor) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoCompensacionProveedor) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoCompensacionIntercompany) {
					ShvCobMedioPagoCompensacionIntercompany medioPagoNueva = new ShvCobMedioPagoCompensacionIntercompany();
					BeanUtils.copyProperties((ShvCobMedioPagoCompensacionIntercompany) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoCompensacionIntercompany) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoCompensacionLiquidoProducto) {
					ShvCobMedioPagoCompensacionLiquidoProducto medioPagoNueva = new ShvCobMedioPagoCompensacionLiquidoProducto();
					BeanUtils.copyProperties((ShvCobMedioPagoCompensacionLiquidoProducto) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoCompensacionLiquidoProducto) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoDebitoProximaFacturaCalipso) {
					ShvCobMedioPagoDebitoProximaFacturaCalipso medioPagoNueva = new ShvCobMedioPagoDebitoProximaFacturaCalipso();
					BeanUtils.copyProperties((ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoDebitoProximaFacturaCalipso) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				} else if (medioPagoVieja instanceof ShvCobMedioPagoDebitoProximaFacturaMic) {
					ShvCobMedioPagoDebitoProximaFacturaMic medioPagoNueva = new ShvCobMedioPagoDebitoProximaFacturaMic();
					BeanUtils.copyProperties((ShvCobMedioPagoDebitoProximaFacturaMic) medioPagoVieja, medioPagoNueva);
					medioPagoNueva.setIdMedioPago(null);
					medioPagoNueva.setId(null);
					medioPagoNueva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					medioPagoNueva.setListaMedioPagoClientes(generarListaMedioPagoClientes(((ShvCobMedioPagoDebitoProximaFacturaMic) medioPagoVieja).getListaMedioPagoClientes(), medioPagoNueva));

					medioPagoNueva.setTransaccion(transaccionNueva);

					mediosDePagosAux.add(medioPagoNueva);
				}
			}

			transaccionNueva.setShvCobMedioPago(mediosDePagosAux);

			// A transaction carries an invoice or a tratamiento. An invoice is copied only when
			// not generated by the cobro; a generated one leaves the new transaction with neither,
			// so it waits only on its payments.
			if (!Validaciones.isObjectNull(transaccionVieja.getFactura())) {
				Set<ShvCobFactura> facturasAux = new HashSet<ShvCobFactura>();
				ShvCobFactura facturaVieja = transaccionVieja.getFactura();

				// Solo se copian las facturas que no se generaron en el cobro
				if (SiNoEnum.NO.equals(facturaVieja.getGeneradoPorCobro())) {
					// Se determina si la factura es de Calipso o Mic y se genera el tipo correcto.
					if (facturaVieja instanceof ShvCobFacturaMic) {
						// MIC and Calipso invoices are copied as PENDIENTE_DESCOBRO and change
						// only when a matching REVERSION_FACTURA line is processed.
						ShvCobFacturaMic facturaNueva = new ShvCobFacturaMic();

						BeanUtils.copyProperties((ShvCobFacturaMic) facturaVieja, facturaNueva);
						facturaNueva.setIdFactura(null);
						facturaNueva.setId(null);
						facturaNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
						facturaNueva.setTransaccion(transaccionNueva);

						facturasAux.add(facturaNueva);
					} else if (facturaVieja instanceof ShvCobFacturaCalipso) {
						ShvCobFacturaCalipso facturaNueva = new ShvCobFacturaCalipso();

						BeanUtils.copyProperties((ShvCobFacturaCalipso) facturaVieja, facturaNueva);
						facturaNueva.setIdFactura(null);
						facturaNueva.setId(null);
						facturaNueva.setEstado(EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO);
						facturaNueva.setTransaccion(transaccionNueva);

						facturasAux.add(facturaNueva);
					}

					transaccionNueva.setShvCobFactura(facturasAux);
				}
			} else {
				// Se copia el tratamiento
				Set<ShvCobTratamientoDiferencia> tratamientoAux = new HashSet<ShvCobTratamientoDiferencia>();
				// The tratamiento is copied already DESCOBRO, so a transaction that has one
				// depends only on its payments.
				ShvCobTratamientoDiferencia tratamientoViejo = transaccionVieja.getTratamientoDiferencia();
				ShvCobTratamientoDiferencia tratamientoNuevo = new ShvCobTratamientoDiferencia();

				BeanUtils.copyProperties(tratamientoViejo, tratamientoNuevo);
				tratamientoNuevo.setIdTratamientoDiferencia(null);
				tratamientoNuevo.setId(null);
				tratamientoNuevo.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
				tratamientoNuevo.setTransaccion(transaccionNueva);

				tratamientoAux.add(tratamientoNuevo);

				transaccionNueva.setListaTratamientosDiferencias(tratamientoAux);
			}

			// New ids are left null, the state becomes PENDIENTE_DESCOBRO and the back-reference
			// points to the new operation; the transactions are kept in a HashSet.
			transaccionNueva.setIdTransaccion(null);
			transaccionNueva.setId(null);
			// La transaccion nueva pasa a PENDIENTE_DESCOBRO
			transaccionNueva.setEstadoProcesamiento(EstadoTransaccionEnum.PENDIENTE_DESCOBRO);
			transaccionNueva.setShvCobMedioPago(mediosDePagosAux);
			transaccionNueva.setOperacion(operacionNueva);

			transaccionesAux.add(transaccionNueva);
		}

		// Completo los datos de operacion nueva
		operacionNueva.setTipoOperacion(TipoOperacionEnum.DESCOBRO);
		operacionNueva.setIdOperacion(null);
		operacionNueva.setId(null);
		operacionNueva.setTransacciones(transaccionesAux);
		// The cobro's operation id is kept on the clone, whose own ids stay null here.
		operacionNueva.setIdOperacionOriginal(operacionVieja.getIdOperacion());

		return operacionNueva;
	}

	/**
	 * Genera una nueva lista con los medio pagos clientes de la operacion vieja, para el medio pago dado.
	 * 
	 * @param mediosPagoClientes
	 *            el conjunto de medio pagos clientes a copiar.
	 * @param medioPagoUsuario
	 *            el medio pago padre de la lista copiada.
	 * @return un conjunto de medios pago clientes.
	 */
	private Set<ShvCobMedioPagoCliente> generarListaMedioPagoClientes(Set<ShvCobMedioPagoCliente> mediosPagoClientes, ShvCobMedioPagoUsuario medioPagoUsuario) {
		// Each client row is copied, its ids cleared and its parent set to the new payment; an
		// empty source gives an empty set.
		Set<ShvCobMedioPagoCliente> mediosDePagoClientesAux = new HashSet<ShvCobMedioPagoCliente>();

		for (ShvCobMedioPagoCliente clienteViejo : mediosPagoClientes) {
			ShvCobMedioPagoCliente clienteNuevo = new ShvCobMedioPagoCliente();

			BeanUtils.copyProperties(clienteViejo, clienteNuevo);
			clienteNuevo.setIdMedioPagoCliente(null);
			clienteNuevo.setId(null);
			clienteNuevo.setMedioPagoUsuario(medioPagoUsuario);

			mediosDePagoClientesAux.add(clienteNuevo);
		}

		return mediosDePagoClientesAux;
	}

	/**
	 * Finds the descobro transaction with this number whose MIC invoice reference equals id
	 * exactly, marks the invoice DESCOBRO, restores each Shiva payment's importe to its valor and
	 * marks Shiva and user payments DESCOBRO. It stops at the first match; with none, nothing
	 * changes and no error is raised. Payments that are neither Shiva nor ShvCobMedioPagoUsuario
	 * keep their state and need their own lines.
	 */
	private void revertirFacturaMic(ShvCobDescobro descobro, ShvCobCobro cobro, Integer numeroTransaccion, String id, List<ShvValValorSimplificado> listaValoresSimplificados)
			throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {

			if (numeroTransaccion.equals(transaccion.getNumeroTransaccion()) && transaccion.getFactura() instanceof ShvCobFacturaMic) {
				ShvCobFacturaMic facturaMic = (ShvCobFacturaMic) transaccion.getFactura();
				if (facturaMic.getIdReferenciaFactura().equals(id)) {
					facturaMic.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);

					for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
						if (medioPago instanceof ShvCobMedioPagoShiva) {
							ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) medioPago;

							if (!Validaciones.isObjectNull(medioPagoShiva.getIdValor())) {
								Long idValor = medioPagoShiva.getIdValor();
								// The valor is fetched only to get an object equal to the list
								// entry; it is then swapped for the list's instance, so several
								// payments on one valor accumulate on the object that
								// procesarLineasMismaOperacion saves again later.
								ShvValValorSimplificado valor = valorServicio.buscarValorSimplificado(idValor);

								// A valor not in the list is skipped and its payment stays
								// PENDIENTE_DESCOBRO.
								if (listaValoresSimplificados.contains(valor)) {
									int index = listaValoresSimplificados.indexOf(valor);
									valor = listaValoresSimplificados.get(index);

									BigDecimal saldoOriginal = valor.getSaldoDisponible();
									BigDecimal importe = medioPagoShiva.getImporte();
									// The reversal is delegated with the payment's importe, the
									// cobro and the transaction number; the returned valor
									// replaces the local one and its id is stored on the payment.
									// The saldos before and after are only traced.
									valor = valorServicio.revertirValoresPertenecientesATransaccion(valor, importe, cobro, numeroTransaccion, false);
									medioPagoShiva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
									medioPagoShiva.setIdValor(valor.getIdValor());
									BigDecimal saldoModificado = valor.getSaldoDisponible();

									Traza.auditoria(getClass(), "revertirValoresPertenecientesATransaccion", "[" + transaccion.getOperacionTransaccionFormateado()
											+ "] Id Valor revertido: " + valor.getIdValor() + " Saldo devuelto: " + importe + " - Saldo original: " + saldoOriginal
											+ " - Saldo modificado: " + saldoModificado);

									// Saved here as well as at the end of the line by
									// procesarLineasMismaOperacion.
									valorServicio.actualizarValorSimplificado(valor);
								}
							}
						}

						if (medioPago instanceof ShvCobMedioPagoUsuario) {
							medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
						}
					}
					// Only the first matching transaction is reversed.
					return;
				}
			}
		}
	}

	/**
	 * Revierte el saldo de los medio de pagos pendientes de las transacciones sin factura (con tratamiento).
	 * 
	 * @param descobro
	 * @param cobro
	 * @param listaValoresSimplificados
	 * @throws NegocioExcepcion 
	 */
	private void revertirMedioPagoShivaTratamiento(ShvCobDescobro descobro, ShvCobCobro cobro, List<ShvValValorSimplificado> listaValoresSimplificados) throws NegocioExcepcion {
		// Covers every invoice-less transaction in order, not only the one named in the line, and
		// acts only on payments still PENDIENTE_DESCOBRO. Since it runs after every document line,
		// the first line of a cobro restores them and later lines find them already DESCOBRO, so
		// no importe is restored twice.
		for (ShvCobTransaccion transaccion : descobro.getTransaccionesOrdenadas()) {
			Integer numeroTransaccion = transaccion.getNumeroTransaccion();

			if (Validaciones.isObjectNull(transaccion.getFactura())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					if ((medioPago instanceof ShvCobMedioPagoShiva) && (EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO.equals(medioPago.getEstado()))) {
						ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) medioPago;

						if (!Validaciones.isObjectNull(medioPagoShiva.getIdValor())) {
							Long idValor = medioPagoShiva.getIdValor();
							ShvValValorSimplificado valor = valorServicio.buscarValorSimplificado(idValor);

							if (listaValoresSimplificados.contains(valor)) {
								int index = listaValoresSimplificados.indexOf(valor);
								valor = listaValoresSimplificados.get(index);

								BigDecimal saldoOriginal = valor.getSaldoDisponible();
								BigDecimal importe = medioPagoShiva.getImporte();
								valor = valorServicio.revertirValoresPertenecientesATransaccion(valor, importe, cobro, numeroTransaccion, false);
								medioPagoShiva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
								medioPagoShiva.setIdValor(valor.getIdValor());
								BigDecimal saldoModificado = valor.getSaldoDisponible();

								Traza.auditoria(getClass(), "revertirValoresPertenecientesATransaccion", "[" + transaccion.getOperacionTransaccionFormateado()
										+ "] Id Valor revertido: " + valor.getIdValor() + " Saldo devuelto: " + importe + " - Saldo original: " + saldoOriginal
										+ " - Saldo modificado: " + saldoModificado);

								valorServicio.actualizarValorSimplificado(valor);
							}
						}
					}
					
					// User payments are marked DESCOBRO without touching any valor balance.
					if ((medioPago instanceof ShvCobMedioPagoUsuario) && (EstadoFacturaMedioPagoEnum.PENDIENTE_DESCOBRO.equals(medioPago.getEstado()))) {
						medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
					}
				}
			}
		}
	}

	/**
	 * Matches a Calipso invoice by type id, class name, branch and number, all ignoring case, the
	 * last two after removing leading zeros on both sides, e.g. file branch '0001' and number
	 * '00001234' match stored '1' and '1234'. Shiva payments are restored as in
	 * revertirFacturaMic, except that the valor is read through valorDao and a persistence error
	 * is rethrown with its message only.
	 */
	private void revertirFacturaCalipso(ShvCobDescobro descobro, ShvCobCobro cobro, Integer numeroTransaccion, String tipoComprobante, char claseComprobante, String sucursalComprobante,
			String numeroComprobante, List<ShvValValorSimplificado> listaValoresSimplificados) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {

			if (numeroTransaccion.equals(transaccion.getNumeroTransaccion()) && transaccion.getFactura() instanceof ShvCobFacturaCalipso) {
				ShvCobFacturaCalipso facturaCalipso = (ShvCobFacturaCalipso) transaccion.getFactura();

				if (facturaCalipso.getTipoComprobante().getIdTipoComprobante().equalsIgnoreCase(tipoComprobante) && facturaCalipso.getClaseComprobante().name()
						.equalsIgnoreCase(String.valueOf(claseComprobante))
						&& Utilidad.removeStartingZeros(facturaCalipso.getSucursalComprobante()).equalsIgnoreCase(Utilidad.removeStartingZeros(sucursalComprobante))
						&& Utilidad.removeStartingZeros(facturaCalipso.getNumeroComprobante()).equalsIgnoreCase(Utilidad.removeStartingZeros(numeroComprobante))) {
					facturaCalipso.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);

					for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
						if (medioPago instanceof ShvCobMedioPagoShiva) {
							ShvCobMedioPagoShiva medioPagoShiva = (ShvCobMedioPagoShiva) medioPago;

							if (!Validaciones.isObjectNull(medioPagoShiva.getIdValor())) {
								ShvValValorSimplificado valor;
								try {
									valor = valorDao.buscarValorSimplificado(medioPagoShiva.getIdValor());
								} catch (PersistenciaExcepcion e) {
									throw new NegocioExcepcion(e.getMessage());
								}

								if (listaValoresSimplificados.contains(valor)) {
									int index = listaValoresSimplificados.indexOf(valor);
									valor = listaValoresSimplificados.get(index);

									BigDecimal saldoOriginal = valor.getSaldoDisponible();
									BigDecimal importe = medioPagoShiva.getImporte();
									valor = valorServicio.revertirValoresPertenecientesATransaccion(valor, importe, cobro, numeroTransaccion, false);
									medioPagoShiva.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
									BigDecimal saldoModificado = valor.getSaldoDisponible();

									Traza.auditoria(getClass(), "revertirValoresPertenecientesATransaccion", "[" + transaccion.getOperacionTransaccionFormateado()
											+ "] Id Valor revertido: " + valor.getIdValor() + " Saldo devuelto: " + importe + " - Saldo original: " + saldoOriginal
											+ " - Saldo modificado: " + saldoModificado);

									valorServicio.actualizarValorSimplificado(valor);
								}
							}
						}

						if (medioPago instanceof ShvCobMedioPagoUsuario) {
							medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
						}
					}

					return;
				}
			}
		}
	}

	/**
	 * Marks DESCOBRO the first MIC credit-note payment of the transaction whose number equals
	 * idNotaCredito ignoring case; no valor balance is touched and no match means no change.
	 */
	private void revertirNotaCredito(ShvCobDescobro descobro, Integer numeroTransaccion, String idNotaCredito) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {

			if (numeroTransaccion.equals(transaccion.getNumeroTransaccion())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					if (medioPago instanceof ShvCobMedioPagoNotaCreditoMic && ((ShvCobMedioPagoNotaCreditoMic) medioPago).getNumeroNotaCredito().equalsIgnoreCase(idNotaCredito)) {
						medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
						return;
					}
				}
			}
		}
	}

	/**
	 * Account and type are parsed with Long.valueOf and compared by value, so account
	 * '0000000012345' matches 12345 and type '01' matches 1; the first matching remanente payment
	 * is marked DESCOBRO.
	 */
	private void revertirRemanente(ShvCobDescobro descobro, Integer numeroTransaccion, String cuentaRemanente, String tipoRemanente) throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {

			if (numeroTransaccion.equals(transaccion.getNumeroTransaccion())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					if (medioPago instanceof ShvCobMedioPagoRemanente) {
						ShvCobMedioPagoRemanente medioPagoRemanente = (ShvCobMedioPagoRemanente) medioPago;
						if (medioPagoRemanente.getCuentaRemanente().compareTo(Long.valueOf(cuentaRemanente)) == 0
								&& medioPagoRemanente.getTipoRemanente().compareTo(Long.valueOf(tipoRemanente)) == 0) {
							medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Same four-part match as revertirFacturaCalipso, but against CTA payments and with the type
	 * compared by enum name; only the payment's state changes.
	 */
	private void revertirCTA(ShvCobDescobro descobro, Integer numeroTransaccion, String tipoComprobante, char claseComprobante, String sucursalComprobante, String numeroComprobante)
			throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {

			if (numeroTransaccion.equals(transaccion.getNumeroTransaccion())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					if (medioPago instanceof ShvCobMedioPagoCTA && ((ShvCobMedioPagoCTA) medioPago).getTipoComprobante().name().equalsIgnoreCase(tipoComprobante)
							&& ((ShvCobMedioPagoCTA) medioPago).getClaseComprobante().name().equalsIgnoreCase(String.valueOf(claseComprobante))
							&& Utilidad.removeStartingZeros(((ShvCobMedioPagoCTA) medioPago).getSucursalComprobante()).equalsIgnoreCase(Utilidad
									.removeStartingZeros(sucursalComprobante))
							&& Utilidad.removeStartingZeros(((ShvCobMedioPagoCTA) medioPago).getNroComprobante()).equalsIgnoreCase(Utilidad.removeStartingZeros(numeroComprobante))) {
						medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
						return;
					}
				}
			}
		}
	}

	/**
	 * Same four-part match against Calipso credit-note payments; the first match is marked
	 * DESCOBRO and nothing else changes.
	 */
	private void revertirNotaCreditoCalipso(ShvCobDescobro descobro, Integer numeroTransaccion, String tipoComprobante, char claseComprobante, String sucursalComprobante, String numeroComprobante)
			throws NegocioExcepcion {
		for (ShvCobTransaccion transaccion : descobro.getOperacion().getTransacciones()) {

			if (numeroTransaccion.equals(transaccion.getNumeroTransaccion())) {
				for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
					if (medioPago instanceof ShvCobMedioPagoNotaCreditoCalipso) {
						ShvCobMedioPagoNotaCreditoCalipso medioPagoNotaCreditoCalipso = (ShvCobMedioPagoNotaCreditoCalipso) medioPago;
						if (medioPagoNotaCreditoCalipso.getTipoComprobante().name().equalsIgnoreCase(tipoComprobante)
								&& medioPagoNotaCreditoCalipso.getClaseComprobante().name().equalsIgnoreCase(String.valueOf(claseComprobante))
								&& Utilidad.removeStartingZeros(medioPagoNotaCreditoCalipso.getSucursalComprobante()).equalsIgnoreCase(Utilidad.removeStartingZeros(sucursalComprobante))
								&& Utilidad.removeStartingZeros(medioPagoNotaCreditoCalipso.getNroComprobante()).equalsIgnoreCase(Utilidad.removeStartingZeros(numeroComprobante))) {
							medioPago.setEstado(EstadoFacturaMedioPagoEnum.DESCOBRO);
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Crea un valor a partir de una linea de reversion de valores.
	 * 
	 * @param linea
	 *            la linea a partir de la cual se determina el tipo de valor a crear.
	 * @param tipoOperacion
	 *            el tipo de operacion de valor a realizar. Indica el tipo de valor a crear.
	 * @throws NegocioExcepcion
	 */
	private void revertirValor(String linea, TipoOperacionReversionEnum tipoOperacion) throws NegocioExcepcion {
		// Los datos ya fueron validados, queda crear el ValorDto para el valor y guardarlo en la entidad Valor
		String[] campos = linea.split("\\|");
		// Field positions mirror validarLineaDeValorReversion: 4 importe, 5 saldo disponible, 6
		// acuerdo, then type-specific fields. Values are passed as trimmed strings and left for
		// valorPorReversionServicio.crear to convert; the operation and user fields are not copied
		// and no cobro or descobro is touched.
		ValorDto valorDto = new ValorDto();

		// Recuperar los datos del campo y cargarlo en el ValorDto
		switch (tipoOperacion) {
			case REVERSION_VALORES_CHEQUE: {
				valorDto.setIdTipoValor(TipoValorEnum.CHEQUE.getIdTipoValorString());
				valorDto.setImporte(campos[4].trim());
				valorDto.setSaldoDisponible(campos[5].trim());
				valorDto.setIdAcuerdo(campos[6].trim());
				valorDto.setBancoOrigen(campos[7].trim());
				valorDto.setNumeroCheque(campos[8].trim());
				// For a plain cheque field 9 is stored as the deposit date; the deferred cheque
				// below stores the same field as its due date.
				valorDto.setFechaDeposito(campos[9].trim());

				valorPorReversionServicio.crear(valorDto);

				break;
			}

			case REVERSION_VALORES_CHEQUE_DIFERIDO: {
				valorDto.setIdTipoValor(TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValorString());
				valorDto.setImporte(campos[4].trim());
				valorDto.setSaldoDisponible(campos[5].trim());
				valorDto.setIdAcuerdo(campos[6].trim());
				valorDto.setBancoOrigen(campos[7].trim());
				valorDto.setNumeroCheque(campos[8].trim());
				valorDto.setFechaVencimiento(campos[9].trim());

				valorPorReversionServicio.crear(valorDto);

				break;
			}

			case REVERSION_VALORES_EFECTIVO: {
				valorDto.setIdTipoValor(TipoValorEnum.EFECTIVO.getIdTipoValorString());
				valorDto.setImporte(campos[4].trim());
				valorDto.setSaldoDisponible(campos[5].trim());
				valorDto.setIdAcuerdo(campos[6].trim());
				valorDto.setNumeroBoleta(campos[7].trim());
				valorDto.setFechaDeposito(campos[8].trim());

				valorPorReversionServicio.crear(valorDto);

				break;
			}

			case REVERSION_VALORES_TRANSFERENCIA: {
				valorDto.setIdTipoValor(TipoValorEnum.TRANSFERENCIA.getIdTipoValorString());
				valorDto.setImporte(campos[4].trim());
				valorDto.setSaldoDisponible(campos[5].trim());
				valorDto.setIdAcuerdo(campos[6].trim());
				valorDto.setBancoOrigen(campos[7].trim());
				valorDto.setNumeroReferencia(campos[8].trim());
				valorDto.setFechaDeposito(campos[9].trim());

				valorPorReversionServicio.crear(valorDto);

				break;
			}

			case REVERSION_VALORES_INTERDEPOSITO: {
				valorDto.setIdTipoValor(TipoValorEnum.INTERDEPÓSITO.getIdTipoValorString());
				valorDto.setImporte(campos[4].trim());
				valorDto.setSaldoDisponible(campos[5].trim());

				// For MIC the acuerdo is taken from the origin bank code through the literals
				// below and the bank itself is not stored; a code outside these branches leaves
				// the acuerdo unset. For CALIPSO both come straight from the line.
				if (SistemaEnum.MIC.name().equals(campos[2].trim())) {
					if ("0007".equals(campos[7].trim())) {
						valorDto.setIdAcuerdo("6");
					} else if ("0029".equals(campos[7].trim())) {
						valorDto.setIdAcuerdo("87");
					} else if("0148".equals(campos[7].trim()) || "0014".equals(campos[7].trim())){
						valorDto.setIdAcuerdo("94");
					}
				} else {
					valorDto.setIdAcuerdo(campos[6].trim());
					valorDto.setBancoOrigen(campos[7].trim());
				}

				valorDto.setNumeroInterdepositoCdif(campos[8].trim());
				valorDto.setCodOrganismo(campos[9].trim());
				valorDto.setFechaDeposito(campos[10].trim());

				valorPorReversionServicio.crear(valorDto);

				break;
			}
		}
	}
	
	 /**
	 * Traza el resultado del descobro segun sus transacciones e items (facturas/tratamientos/medios de pago)
	 * 
	 * @param descobro
	 *            el descobro a trazar
	 * @param esInicio
	 *            indica si es un descobro/imputacion o el resultado del mismo
	 */
	private void tracearDatosImputacionDescobro(ShvCobDescobro descobro, boolean esInicio) throws NegocioExcepcion {
		// Builds one audit block: a header with descobro id, cobro id and workflow state, then
		// each transaction in order followed by its invoices, its tratamiento and its numbered
		// payments. esInicio only changes the header wording; the one call here passes false.
		StringBuffer mensaje = new StringBuffer("\n");
		if (esInicio) {
			mensaje
					.append("Descobro a descobrar ")
					.append("id de descobro: " + descobro.getIdDescobro() + " y id de cobro: " + descobro.getIdCobro() + ", estado: " + descobro.getWorkflow().getEstado().descripcion());
		} else {
			mensaje.append("Descobro descobrado ").append(
					"id de descobro: " + descobro.getIdDescobro() + " y id de cobro: " + descobro.getIdCobro() + ", estado: " + descobro.getWorkflow().getEstado().descripcion());
		}

		mensaje.append("\n");

		// Recorro las transacciones
		for (ShvCobTransaccion tran : descobro.getTransaccionesOrdenadas()) {

			Long idOper = tran.getOperacion().getIdOperacion();
			Integer numTransaccion = tran.getNumeroTransaccion();
			// Operation and transaction are printed as 'operation.transaction' padded to 7 and 5
			// digits, the widths of the zero defaults, which give '0000000.00000' when both are
			// null.
			String idOperacion = (idOper == null) ? "0000000" : Utilidad.rellenarCerosIzquierda(idOper.toString(), 7);
			String numeroTransaccion = (numTransaccion == null) ? "00000" : Utilidad.rellenarCerosIzquierda(numTransaccion.toString(), 5);
			String idOperacionTransaccion = idOperacion + "." + numeroTransaccion;
			String salidaTraceo = "-Transaccion" + " (" + idOperacionTransaccion + "), " + "id: " + tran.getIdTransaccion() + ", " + "estado: "
					+ tran.getEstadoProcesamiento().descripcion();

			mensaje.append(salidaTraceo).append("\n");

			for (ShvCobFactura fact : tran.getShvCobFactura()) {
				// Columns are padded with spaces to fixed widths so the audit lines line up.
				salidaTraceo = Utilidad.rellenarEspaciosDerecha("|Fact " + "  id: " + fact.getIdFactura(), 31)
						+ Utilidad.rellenarEspaciosDerecha("| tipo: "
								+ (fact instanceof ShvCobFacturaMic ? "MIC" : (fact instanceof ShvCobFacturaCalipso ? "CALIPSO" : "-")), 17) + "| estado: "
						+ fact.getEstado().descripcion();

				mensaje.append(salidaTraceo).append("\n");
			}

			// Tratamiento
			ShvCobTratamientoDiferencia tratamiento = tran.getTratamientoDiferencia();

			if (!Validaciones.isObjectNull(tratamiento)) {
				salidaTraceo = Utilidad.rellenarEspaciosDerecha("|Tratamiento " + "  id: " + tratamiento.getIdTratamientoDiferencia(), 24)
						+ Utilidad.rellenarEspaciosDerecha("| tipo: " + tratamiento.getTipoTratamientoDiferencia(), 17) + "| estado: " + tratamiento.getEstado().descripcion();

				mensaje.append(salidaTraceo).append("\n");
			}

			// Siempre puede haber medios de pago
			int count = 1;
			for (ShvCobMedioPago mp : tran.getShvCobMedioPago()) {
				String medioPagoTraceo = Utilidad.rellenarEspaciosDerecha("|MP " + count + "   id: " + mp.getIdMedioPago(), 31);
				// The kind shown is the first that matches among MIC, CALIPSO, USUARIO and SHIVA,
				// otherwise '-'.
				medioPagoTraceo += Utilidad.rellenarEspaciosDerecha("| tipo: "
						+ (mp instanceof ShvCobMedioPagoMic ? "MIC" : (mp instanceof ShvCobMedioPagoCalipso ? "CALIPSO" : (mp instanceof ShvCobMedioPagoUsuario ? "USUARIO"
								: (mp instanceof ShvCobMedioPagoShiva ? "SHIVA" : "-")))), 17);
				medioPagoTraceo += "| estado: " + mp.getEstado().descripcion();

				mensaje.append(medioPagoTraceo).append("\n");
				count++;
			}
		}

		Traza.auditoria(getClass(), mensaje.toString());
	}

	/**
	 * Indica si existen medios de pago MIC en la transaccion pasada por parametro.
	 * 
	 * @param transaccion
	 *            la transaccion.
	 * @return boolean.
	 */
	private boolean existenMediosPagoMic(ShvCobTransaccion transaccion) {
		// True as soon as one MIC payment is found; an empty payment set gives false.
		for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
			if (medioPago instanceof ShvCobMedioPagoMic) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Delegates to the DAO and rewraps persistence errors as NegocioExcepcion, keeping the cause.
	 */
	@Override
	public ShvCobDescobro buscarDescobroPorIdOperacion(Long idOperacion) throws NegocioExcepcion {
		try {
			return descobroDao.buscarDescobroPorIdOperacion(idOperacion);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
    }
    
    /**
     * Indica si existen medios de pago CALIPSO en la transaccion pasada por parametro.
     * 
     * @param transaccion
     *            la transaccion.
     * @return boolean.
     */
    private boolean existenMediosPagoCalipso(ShvCobTransaccion transaccion) {
        // True as soon as one Calipso payment is found; an empty payment set gives false.
        for (ShvCobMedioPago medioPago : transaccion.getMediosPago()) {
            if (medioPago instanceof ShvCobMedioPagoCalipso) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the same collaborator as getWorkflowDescobroOrigenCobrador.
     */
    public IWorkflowDescobroOrigenCobrador getWorkflowDescobros() {
        return workflowDescobroOrigenCobrador;
    }

    public void setWorkflowDescobroOrigenCobrador(IWorkflowDescobroOrigenCobrador workflowDescobroOrigenCobrador) {
        this.workflowDescobroOrigenCobrador = workflowDescobroOrigenCobrador;
    }

    public IDescobroDao getDescobroDao() {
        return descobroDao;
    }

    public void setDescobroDao(IDescobroDao descobroDao) {
        this.descobroDao = descobroDao;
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

    public ICobroImputacionServicio getCobroServicio() {
        return cobroServicio;
    }

    /**
     * The only assignment of cobroServicio shown, since the field is not autowired.
     */
    public void setCobroServicio(ICobroImputacionServicio cobroServicio) {
        this.cobroServicio = cobroServicio;
    }

    public MailServicio getMailServicio() {
        return mailServicio;
    }

    public void setMailServicio(MailServicio mailServicio) {
        this.mailServicio = mailServicio;
    }

    public IWorkflowDescobroOrigenCobrador getWorkflowDescobroOrigenCobrador() {
        return workflowDescobroOrigenCobrador;
    }

}
