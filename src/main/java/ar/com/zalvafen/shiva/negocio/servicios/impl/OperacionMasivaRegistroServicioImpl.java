/*
 * Moves the records of a mass operation through their later steps, branching on the record
 * subclass: apply debt, ganancias, reintegro or desistimiento. Results read from a MIC entry file
 * are mapped onto stored records waiting in PROCESO_IMPUTACION, which then become PROCESADO or
 * ERROR_MIC and are saved; the PROCESADO ones are returned. Cobro generation builds one
 * OperacionMasivaRegistroVo per record, asks the cobro service for a cobro and stores its id on
 * the record. Gestionabilidad checks ask the online cobro service for pending marks and flag
 * records ERROR_SHIVA in memory. Response-file builders turn a typed list into semicolon-separated
 * CRLF lines.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.IOperacionMasivaRegistroMapeador;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.MicOperacionMasivaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.bean.OperacionMasivaRegistroVo;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaRegistroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvMasOperacionMasivaSimplificadoWorkFlow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds no state beyond the five injected collaborators below, so each call works only on the
 * records it loads or receives. Cobro generation by operation finds only records already saved as
 * PROCESADO, which is the state the MIC load sets on success.
 */
public class OperacionMasivaRegistroServicioImpl implements
        IOperacionMasivaRegistroServicio {

    // Beans.
    @Autowired
    ICobroOnlineServicio cobroOnlineServicio;

    /**
     * Read only for the parameter usuario.batch.id, whose text value is stored as the modifying
     * user on records that the gestionabilidad checks mark ERROR_SHIVA.
     */
    @Autowired
    private IParametroServicio parametroServicio;

    /**
     * Finds records by state plus mass-operation id or operation id, and saves them with
     * modificar. In the MIC load, the instance that modificar returns replaces the caller's copy.
     */
    @Autowired
    IRegistroOperacionMasivaDao registroOperacionMasivaDao;

    /**
     * Copies one MIC entry record onto an existing stored record and returns the instance to keep
     * using; the result fields it fills decide the record's new state.
     */
    @Autowired
    IOperacionMasivaRegistroMapeador micOperacionMasivaRegistroMapeador;

    /**
     * Creates the cobro for a record with crearCobro, which may return null, and then runs its
     * batch generation with generarCobroBatch; both record-level cobro methods call them in that
     * order.
     */
    @Autowired
    private IOperacionMasivaCobroServicio operacionMasivaCobroServicio;

    /**
     * Creates one cobro for each record of the given mass operation that is currently PROCESADO.
     * Header data (company, analyst, co-owner, reason, segment, type, creation date) comes from
     * the simplified workflow object, and the rest comes from each record. A PersistenciaExcepcion
     * from the query or a save stops the loop and is rethrown wrapped in NegocioExcepcion; records
     * handled before it have already been passed to modificar with their cobro id.
     */
    @Override
    public void generarCobroByOperacionMasivaProcesada(
            ShvMasOperacionMasivaSimplificadoWorkFlow shvMas)
            throws NegocioExcepcion {

        try {
            // Only PROCESADO records are picked up, so a record in ERROR_MIC, ERROR_SHIVA or still
            // in PROCESO_IMPUTACION gets no cobro from this method.
            List<ShvMasRegistro> shvMasRegistros = registroOperacionMasivaDao
                    .buscarRegistroByEstadoAndIdOperacionMasiva(
                            EstadoRegistroOperacionMasivaEnum.PROCESADO,
                            shvMas.getIdOperacionMasiva());

            for (ShvMasRegistro re : shvMasRegistros) {
                // A fresh value object per record, so nothing from one record's cobro carries over
                // to the next.
                OperacionMasivaRegistroVo vo = new OperacionMasivaRegistroVo();
                vo.setEmpresa(shvMas.getEmpresa());
                vo.setIdAnalista(shvMas.getIdAnalista());
                vo.setIdCopropietario(shvMas.getIdCopropietario());
                vo.setMotivo(shvMas.getMotivo());

                vo.setRegistro(re);
                vo.setIdOperacionMasiva(shvMas.getIdOperacionMasiva());

                vo.setSegmento(shvMas.getSegmento());
                vo.setTipoOperacionMasiva(shvMas.getTipoOperacionMasiva());
                // The analyst id fills both idAnalista and usuarioOperacionMasiva.
                vo.setUsuarioOperacionMasiva(shvMas.getIdAnalista());
                vo.setFechaAlta(shvMas.getFechaCreacion());

                // Unlike fechaAlta, which is the operation's creation date, the derivation date is
                // taken per record from its own entry date.
                vo.setFechaDerivacion(re.getFechaEntrada());

                /*
                 * Para los casos de MAS, estos cobros son siempre en PESOS...
                 */
                vo.setMonedaDelCobro(MonedaEnum.PES);

                // The cobro is requested before any change to the record; the returned id may be
                // null.
                Long idCobro = operacionMasivaCobroServicio.crearCobro(vo);

                // With a null id this method neither runs the batch step, stores a cobro id nor
                // saves the record.
                if (!Validaciones.isObjectNull(idCobro)) {
                    // The batch step runs before the id is stored, so if it throws, the record is
                    // never saved with the new cobro id.
                    operacionMasivaCobroServicio.generarCobroBatch(idCobro, re);
                    re.setIdCobro(idCobro);
                    // Persists the link to the cobro; this method does not change the record's
                    // state.
                    registroOperacionMasivaDao.modificar(re);
                }
            }

        } catch (PersistenciaExcepcion e) {
            // Persistence failures reach callers only as NegocioExcepcion.
            throw new NegocioExcepcion(e);
        }
    }

    /**
     * Same cobro creation as generarCobroByOperacionMasivaProcesada, but for a list supplied by
     * the caller and with no state filter. Header data is read from each record's own
     * getOperacionMasiva(), so one list may mix records of different mass operations. Every record
     * must have a non-null operation, otherwise the first header read throws a
     * NullPointerException.
     */
    @Override
    public void generarCobroByListaShvMasRegistro(
            List<ShvMasRegistro> shvMasRegistros) throws NegocioExcepcion {

        try {
            for (ShvMasRegistro re : shvMasRegistros) {
                OperacionMasivaRegistroVo vo = new OperacionMasivaRegistroVo();

                vo.setEmpresa(re.getOperacionMasiva().getEmpresa());
                vo.setIdAnalista(re.getOperacionMasiva().getIdAnalista());
                vo.setIdCopropietario(re.getOperacionMasiva()
                        .getIdCopropietario());
                vo.setMotivo(re.getOperacionMasiva().getMotivo());

                vo.setRegistro(re);
                vo.setIdOperacionMasiva(re.getOperacionMasiva()
                        .getIdOperacionMasiva());

                vo.setSegmento(re.getOperacionMasiva().getSegmento());
                vo.setTipoOperacionMasiva(re.getOperacionMasiva()
                        .getTipoOperacionMasiva());
                vo.setUsuarioOperacionMasiva(re.getOperacionMasiva()
                        .getIdAnalista());
                vo.setFechaAlta(re.getOperacionMasiva().getFechaCreacion());

                vo.setFechaDerivacion(re.getFechaEntrada());

                /*
                 * Para los casos de MAS, estos cobros son siempre en PESOS...
                 */
                vo.setMonedaDelCobro(MonedaEnum.PES);

                // Audit trace before each cobro is requested, naming the record's operation id and
                // its mass operation id, so a failing crearCobro can be matched to its record in
                // the log.
                Traza.auditoria(
                        this.getClass(),
                        "Se genera el cobro de idOperacion: "
                                + vo.getRegistro().getIdOperacion()
                                + " y idOperacionMasiva: "
                                + vo.getIdOperacionMasiva());

                // As in the other method, a null id leaves the record untouched and unsaved.
                Long idCobro = operacionMasivaCobroServicio.crearCobro(vo);

                if (!Validaciones.isObjectNull(idCobro)) {
                    // Batch generation must come before storing the id; if it fails, the id is
                    // never saved.
                    operacionMasivaCobroServicio.generarCobroBatch(idCobro, re);
                    re.setIdCobro(idCobro);
                    registroOperacionMasivaDao.modificar(re);
                }
            }

        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e);
        }
    }

    /**
     * Loads a MIC entry file's results into the database. For each entry record, in file order, it
     * finds the stored PROCESO_IMPUTACION record with the same operation id, maps the entry onto
     * it, sets PROCESADO or ERROR_MIC and saves it. A missing record, an empty MIC answer or a
     * persistence error throws and ends the loop, and records saved before that stay saved. Only
     * records saved as PROCESADO are returned; ERROR_MIC records are saved but left out of the
     * list.
     */
    @Override
    public List<ShvMasRegistro> volcarDatosArchivoEntraMic(
            MicOperacionMasivaEntrada reg) throws NegocioExcepcion {
        Traza.auditoria(this.getClass(), "- Se vuelcan los datos a la base de datos");

        // One-based position of the entry in the file, used only in the empty-answer message; for
        // the third entry the message reads "Registro numero: 3".
        int index = 1;
        List<ShvMasRegistro> registrosPersistidos = new ArrayList<ShvMasRegistro>();
        for (MicOperacionMasivaRegistroEntrada registro : reg.getRegistros()) {
            Traza.auditoria(this.getClass(), "- idOperacion: " + registro.getParametrosGenerales().getIdOperacion());
            Traza.auditoria(this.getClass(), "- idOperacion Masiva: " + registro.getParametrosGenerales().getIdOperacionMasiva());

            ShvMasRegistro modelo = null;
            try {
                // The lookup asks for PROCESO_IMPUTACION as the state; once this method saves a
                // record, its state is PROCESADO or ERROR_MIC.
                modelo = registroOperacionMasivaDao
                        .buscarRegistroByEstadoAndIdOperacion(
                                EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION,
                                registro.getParametrosGenerales()
                                        .getIdOperacion());

                // A missing record aborts the whole load. This NegocioExcepcion is not caught by
                // the catch below, which handles only PersistenciaExcepcion, so it reaches the
                // caller unchanged.
                if (modelo == null) {
                    Traza.auditoria(this.getClass(),
                            "- No existen registros correspondientes a la operacion: "
                                    + registro.getParametrosGenerales()
                                    .getIdOperacion() + " para el vuelco de datos.");
                    throw new NegocioExcepcion(
                            "No existen registros correspondientes a la operacion: "
                                    + registro.getParametrosGenerales()
                                    .getIdOperacion()
                                    + " para el vuelco de datos.");
                }
            } catch (PersistenciaExcepcion e) {
                // DAO failures are rethrown with the operation id in the message so the failing
                // entry of the file can be identified.
                throw new NegocioExcepcion(
                        "Se ha producido un error en la operación: "
                                + registro.getParametrosGenerales()
                                .getIdOperacion(), e);
            }

            /*
             * Mapeo los datos.
             */
            modelo = micOperacionMasivaRegistroMapeador.mapRegistroEntrada(
                    registro.getRegistro(), modelo);

            // PROCESADO needs OK or WRN on every result that the record's subtype requires; see
            // verficarResultado.
            if (verficarResultado(modelo)) {
                modelo.setEstado(EstadoRegistroOperacionMasivaEnum.PROCESADO);
            } else {
                // When all three results are null, the entry carried no MIC answer at all, and the
                // load stops instead of storing an error state. If at least one result is present
                // but a required one is not OK or WRN, the record becomes ERROR_MIC and processing
                // continues.
                if (Validaciones.isObjectNull(modelo
                        .getResultadoConsultaCredito())
                        && Validaciones.isObjectNull(modelo
                                .getResultadoConsultaDebito())
                        && Validaciones.isObjectNull(modelo
                                .getResultadoConsultaReintegro())) {
                    throw new NegocioExcepcion("Registro numero: " + index
                            + " La respuesta de mic esta vacia");
                }
                modelo.setEstado(EstadoRegistroOperacionMasivaEnum.ERROR_MIC);
            }

            try {
                // The modification date is set on every record this method saves, ERROR_MIC ones
                // included.
                modelo.setFechaModificacion(new Date());
                // The instance returned by modificar replaces the local one, and its saved state
                // decides whether it goes into the returned list.
                modelo = registroOperacionMasivaDao.modificar(modelo);
                if (EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(modelo
                        .getEstado())) {
                    registrosPersistidos.add(modelo);
                }
            } catch (PersistenciaExcepcion e) {
                // A save failure names the record id; records saved in earlier iterations stay
                // saved.
                throw new NegocioExcepcion("No se pudo actualizar el registro id "
                        + modelo.getIdRegistro(), e);
            }
            // Advanced only after a successful save; any failure leaves the loop, so the counter
            // always matches the current entry's position.
            index++;
        }
        return registrosPersistidos;
    }

    /**
     * Decides whether a mapped record counts as processed. Each subtype needs OK or WRN on
     * particular results: ganancias on credit, apply debt on credit and debit, desistimiento on
     * debit, reintegro on reintegro and credit. A null, any other result value or a record of
     * another class gives false. Example: an apply-debt record with credit OK and debit NOK
     * returns false, and the caller then sets ERROR_MIC.
     */
    private boolean verficarResultado(ShvMasRegistro modelo) {
        boolean salida = false;
        // Subclasses are tested in this order and the first match decides.
        if (modelo instanceof ShvMasRegistroGanancias) {
            if (!Validaciones.isObjectNull(modelo
                    .getResultadoConsultaCredito())
                    && (TipoResultadoEnum.OK.equals(modelo
                            .getResultadoConsultaCredito()) || TipoResultadoEnum.WRN
                            .equals(modelo.getResultadoConsultaCredito()))) {
                salida = true;
            }
        } else if (modelo instanceof ShvMasRegistroAplicarDeuda) {
            if (!Validaciones.isObjectNull(modelo
                    .getResultadoConsultaCredito())
                    && (TipoResultadoEnum.OK.equals(modelo
                            .getResultadoConsultaCredito()) || TipoResultadoEnum.WRN
                            .equals(modelo.getResultadoConsultaCredito()))
                    && !Validaciones.isObjectNull(modelo
                            .getResultadoConsultaDebito())
                    && (TipoResultadoEnum.OK.equals(modelo
                            .getResultadoConsultaDebito()) || TipoResultadoEnum.WRN
                            .equals(modelo.getResultadoConsultaDebito()))) {
                salida = true;
            }
        } else if (modelo instanceof ShvMasRegistroDesistimiento) {
            if (!Validaciones.isObjectNull(modelo
                    .getResultadoConsultaDebito())
                    && (TipoResultadoEnum.OK.equals(modelo
                            .getResultadoConsultaDebito()) || TipoResultadoEnum.WRN
                            .equals(modelo.getResultadoConsultaDebito()))) {
                salida = true;
            }
        } else if (modelo instanceof ShvMasRegistroReintegro) {
            if (!Validaciones.isObjectNull(modelo
                    .getResultadoConsultaReintegro())
                    && (TipoResultadoEnum.OK.equals(modelo
                            .getResultadoConsultaReintegro()) || TipoResultadoEnum.WRN
                            .equals(modelo.getResultadoConsultaReintegro()))
                    && !Validaciones.isObjectNull(modelo
                            .getResultadoConsultaCredito())
                    && (TipoResultadoEnum.WRN.equals(modelo
                            .getResultadoConsultaCredito()) || TipoResultadoEnum.OK
                            .equals(modelo.getResultadoConsultaCredito()))) {
                salida = true;
            }
        }
        return salida;
    }

    /**
     * Realiza las validaciones de GESTIONABILIDAD de una lista de registros de
     * una operación masiva.
     */
    @Override
    public List<ShvMasRegistro> realizarGestionabiliadRegistrosOperacionMasiva(
            List<ShvMasRegistro> listaShvMasRegistro) throws NegocioExcepcion {

        // Each record is checked and changed in place. Assigning the result to the loop variable
        // does not replace the list element, so the returned list is the same list object, with
        // some records possibly set to ERROR_SHIVA. Nothing is saved here.
        for (ShvMasRegistro shvMasRegistro : listaShvMasRegistro) {
            shvMasRegistro = gestionabilidadDeRegistrosOperacionMasiva(shvMasRegistro);
        }

        return listaShvMasRegistro;
    }

    /**
     * Realiza las validaciones de GESTIONABILIDAD de un registro de una
     * operación masiva.
     */
    @Override
    public ShvMasRegistro gestionabilidadDeRegistrosOperacionMasiva(
            ShvMasRegistro shvMasRegistro) throws NegocioExcepcion {

        // Dispatch is by runtime class in the order apply debt, ganancias, reintegro,
        // desistimiento, and the casts make Java pick the matching private overload. A record of
        // any other class is returned unchanged.
        if (shvMasRegistro instanceof ShvMasRegistroAplicarDeuda) {
            shvMasRegistro = gestionabilidadDeRegistrosOperacionMasiva((ShvMasRegistroAplicarDeuda) shvMasRegistro);
        } else if (shvMasRegistro instanceof ShvMasRegistroGanancias) {
            shvMasRegistro = gestionabilidadDeRegistrosOperacionMasiva((ShvMasRegistroGanancias) shvMasRegistro);
        } else if (shvMasRegistro instanceof ShvMasRegistroReintegro) {
            shvMasRegistro = gestionabilidadDeRegistrosOperacionMasiva((ShvMasRegistroReintegro) shvMasRegistro);
        } else if (shvMasRegistro instanceof ShvMasRegistroDesistimiento) {
            shvMasRegistro = gestionabilidadDeRegistrosOperacionMasiva((ShvMasRegistroDesistimiento) shvMasRegistro);
        }
        return shvMasRegistro;
    }

    /**
     * Apply-debt check, covering both sides. The credit is looked for first among pending cobros
     * and, only if it is not found there, among pending reversals (descobros), each hit adding its
     * own message. The debit is then looked up the same way by the invoice reference number. If
     * either side is marked, the record gets ERROR_SHIVA, the current date, the batch user and the
     * collected messages; otherwise it is returned as received. The record is not saved.
     */
    private ShvMasRegistro gestionabilidadDeRegistrosOperacionMasiva(
            ShvMasRegistroAplicarDeuda shvMasRegistro) throws NegocioExcepcion {
        boolean creditoGestionabilidad = false;
        boolean debitoGestionabilidad = false;
        List<String> detalleError = new ArrayList<String>();

        // Without an NC reference, the credit is identified by a key that concatenates the
        // credit-owner client, the account and the remnant type code with no separator, each
        // missing part adding nothing. Example: client 123, account 456 and code 7 give the key
        // 1234567.
        if (Validaciones.isObjectNull(shvMasRegistro.getNumeroReferenciaNC())) {
            StringBuffer str = new StringBuffer();
            if (!Validaciones.isObjectNull(shvMasRegistro
                    .getClientesSiebel())) {
                str.append(shvMasRegistro.getClientesSiebel()
                        .getClienteDuenoCredito() != null ?
                        shvMasRegistro
                                .getClientesSiebel()
                                .getClienteDuenoCredito()
                                .toString()
                        : "");
            }
            str.append(shvMasRegistro.getCuenta() != null ? shvMasRegistro
                    .getCuenta().toString() : "");
            str.append(shvMasRegistro.getTipoRemanente() != null ?
                    Long.valueOf(shvMasRegistro.getTipoRemanente().getCodigo())
                    : "");

            creditoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaCreditoEnCobrosPendienteProceso(str.toString());
            // A pending cobro takes precedence: the reversal lookup runs only when no cobro mark
            // exists, so at most one credit message is added.
            if (!creditoGestionabilidad) {
                creditoGestionabilidad = cobroOnlineServicio.obtenerMarcaCreditoEnDescobrosPendienteProceso(str.toString());
                if (creditoGestionabilidad) {
                    detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
                }
            } else {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
            }
        } else {
            // With an NC reference, the lookup uses that reference parsed as a long; a non-numeric
            // reference makes Long.parseLong throw NumberFormatException.
            creditoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaCreditoEnCobrosPendienteProcesoByNumeroRefMic(Long
                            .parseLong(shvMasRegistro.getNumeroReferenciaNC()));
            if (!creditoGestionabilidad) {
                creditoGestionabilidad = cobroOnlineServicio
                        .obtenerMarcaCreditoEnDescobrosPendienteProcesoByNumeroRefMic(Long
                                .parseLong(shvMasRegistro.getNumeroReferenciaNC()));
                if (creditoGestionabilidad) {
                    detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
                }
            } else {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
            }
        }

        /*
         * Debito: se fija si existe la marca por el numero de referencia de
         * la factura.
         */
        debitoGestionabilidad = cobroOnlineServicio
                .obtenerMarcaDebitoEnCobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                        .getNumeroReferenciaFactura());
        if (!debitoGestionabilidad) {
            debitoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaDebitoEnDescobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                            .getNumeroReferenciaFactura());
            if (debitoGestionabilidad) {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
            }
        } else {
            detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
        }
        /*
         * Marco el registro con estado error.
         */
        if (debitoGestionabilidad || creditoGestionabilidad) {
            // ERROR_SHIVA is set only on the object in memory; the record must be saved elsewhere
            // for the state to persist.
            shvMasRegistro
                    .setEstado(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA);
            shvMasRegistro.setFechaModificacion(new Date());
            shvMasRegistro.setUsuarioModificacion(parametroServicio
                    .getValorTexto("usuario.batch.id"));
            if (!detalleError.isEmpty()) {
                // Messages are joined with " - ", so a credit with a pending cobro and a debit
                // with a pending reversal give the cobro message, then " - ", then the reversal
                // message.
                shvMasRegistro.setDescripcionErrorRegistro(StringUtils.join(
                        detalleError.toArray(new String[detalleError.size()]),
                        " - "));
            }
        }
        return shvMasRegistro;
    }

    /**
     * Ganancias check, credit side only. It differs from the apply-debt check in two points: the
     * key uses the origin account (cuentaOrigen) instead of cuenta, and the NC reference goes to
     * the by-reference lookups as is, without parsing. A mark among pending cobros or reversals
     * sets ERROR_SHIVA with its message.
     */
    private ShvMasRegistro gestionabilidadDeRegistrosOperacionMasiva(
            ShvMasRegistroGanancias shvMasRegistro) throws NegocioExcepcion {
        boolean creditoGestionabilidad = false;
        List<String> detalleError = new ArrayList<String>();

        if (Validaciones.isObjectNull(shvMasRegistro.getNumeroReferenciaNC())) {
            StringBuffer str = new StringBuffer();
            if (!Validaciones.isObjectNull(shvMasRegistro
                    .getClientesSiebel())) {
                str.append(shvMasRegistro.getClientesSiebel()
                        .getClienteDuenoCredito() != null ? shvMasRegistro
                        .getClientesSiebel().getClienteDuenoCredito()
                        .toString() : "");
            }
            str.append(shvMasRegistro.getCuentaOrigen() != null ?
                    shvMasRegistro.getCuentaOrigen()
                            .toString()
                    : "");
            str.append(shvMasRegistro.getTipoRemanente() != null ? 
                    Long.valueOf(shvMasRegistro.getTipoRemanente().getCodigo())
                    : "");

            creditoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaCreditoEnCobrosPendienteProceso(str.toString());
            if (!creditoGestionabilidad) {
                creditoGestionabilidad = cobroOnlineServicio.obtenerMarcaCreditoEnDescobrosPendienteProceso(str
                        .toString());
                if (creditoGestionabilidad) {
                    detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
                }
            } else {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
            }
        } else {
            // The NC reference is handed over unparsed, unlike in the apply-debt check, so this
            // method does no parsing of it.
            creditoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaCreditoEnCobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                            .getNumeroReferenciaNC());
            if (!creditoGestionabilidad) {
                creditoGestionabilidad = cobroOnlineServicio
                        .obtenerMarcaCreditoEnDescobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                                .getNumeroReferenciaNC());
                if (creditoGestionabilidad) {
                    detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
                }
            } else {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
            }
        }
        /*
         * Marco el registro con estado error.
         */
        if (creditoGestionabilidad) {
            shvMasRegistro
                    .setEstado(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA);
            shvMasRegistro.setFechaModificacion(new Date());
            shvMasRegistro.setUsuarioModificacion(parametroServicio
                    .getValorTexto("usuario.batch.id"));
            if (!detalleError.isEmpty()) {
                shvMasRegistro.setDescripcionErrorRegistro(StringUtils.join(
                        detalleError.toArray(new String[detalleError.size()]),
                        " - "));
            }
        }
        return shvMasRegistro;
    }

    /**
     * Reintegro check, credit side only. The key is built from credit owner, cuenta and remnant
     * code as in the apply-debt check, and the NC reference goes to the lookups unparsed as in the
     * ganancias check.
     */
    private ShvMasRegistro gestionabilidadDeRegistrosOperacionMasiva(
            ShvMasRegistroReintegro shvMasRegistro) throws NegocioExcepcion {
        boolean creditoGestionabilidad = false;
        List<String> detalleError = new ArrayList<String>();

        if (Validaciones.isObjectNull(shvMasRegistro.getNumeroReferenciaNC())) {
            StringBuffer str = new StringBuffer();
            if (!Validaciones.isObjectNull(shvMasRegistro
                    .getClientesSiebel())) {
                str.append(shvMasRegistro.getClientesSiebel()
                        .getClienteDuenoCredito() != null ? shvMasRegistro
                        .getClientesSiebel().getClienteDuenoCredito()
                        .toString() : "");
            }
            str.append(shvMasRegistro.getCuenta() != null ? shvMasRegistro
                    .getCuenta().toString() : "");
            str.append(shvMasRegistro.getTipoRemanente() != null ?
                    Long.valueOf(shvMasRegistro.getTipoRemanente().getCodigo())
                    : "");

            creditoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaCreditoEnCobrosPendienteProceso(str.toString());
            if (!creditoGestionabilidad) {
                creditoGestionabilidad = cobroOnlineServicio.obtenerMarcaCreditoEnDescobrosPendienteProceso(str.toString());
                if (creditoGestionabilidad) {
                    detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
                }
            } else {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
            }
        } else {
            creditoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaCreditoEnCobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                            .getNumeroReferenciaNC());
            if (!creditoGestionabilidad) {
                creditoGestionabilidad = cobroOnlineServicio
                        .obtenerMarcaCreditoEnDescobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                                .getNumeroReferenciaNC());
                if (creditoGestionabilidad) {
                    detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
                }
            } else {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
            }
        }
        /*
         * Marco el registro con estado error.
         */
        if (creditoGestionabilidad) {
            shvMasRegistro
                    .setEstado(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA);
            shvMasRegistro.setFechaModificacion(new Date());
            shvMasRegistro.setUsuarioModificacion(parametroServicio
                    .getValorTexto("usuario.batch.id"));
            if (!detalleError.isEmpty()) {
                shvMasRegistro.setDescripcionErrorRegistro(StringUtils.join(
                        detalleError.toArray(new String[detalleError.size()]),
                        " - "));
            }
        }
        return shvMasRegistro;
    }

    /**
     * Desistimiento check, debit side only, by invoice reference number. A pending cobro mark is
     * reported first, and a pending reversal is looked for only when no cobro is pending.
     */
    private ShvMasRegistro gestionabilidadDeRegistrosOperacionMasiva(
            ShvMasRegistroDesistimiento shvMasRegistro)
            throws NegocioExcepcion {
        boolean debitoGestionabilidad = false;
        List<String> detalleError = new ArrayList<String>();

        /*
         * Debito: se fija si existe la marca por el numero de referencia de
         * la factura.
         */
        debitoGestionabilidad = cobroOnlineServicio
                .obtenerMarcaDebitoEnCobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                        .getNumeroReferenciaFactura());
        if (!debitoGestionabilidad) {
            debitoGestionabilidad = cobroOnlineServicio
                    .obtenerMarcaDebitoEnDescobrosPendienteProcesoByNumeroRefMic(shvMasRegistro
                            .getNumeroReferenciaFactura());
            if (debitoGestionabilidad) {
                detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.reversion.pendiente.proceso"));
            }
        } else {
            detalleError.add(Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.gestionabilidad.marca.cobro.pndiente.proceso"));
        }

        /*
         * Marco el registro con estado error.
         */
        if (debitoGestionabilidad) {
            shvMasRegistro
                    .setEstado(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA);
            shvMasRegistro.setFechaModificacion(new Date());
            shvMasRegistro.setUsuarioModificacion(parametroServicio
                    .getValorTexto("usuario.batch.id"));
            if (!detalleError.isEmpty()) {
                shvMasRegistro.setDescripcionErrorRegistro(StringUtils.join(
                        detalleError.toArray(new String[detalleError.size()]),
                        " - "));
            }
        }
        return shvMasRegistro;
    }

    /**
     * Returns a fixed identifying text and uses no collaborator.
     */
    @Override
    public String test() {
        return "operacionMasivaRegistroServicio";
    }

    /**
     * Builds the response file body for a list of records of one mass-operation type, chosen by
     * the type's name: DEUDA, DSIST, GNCIA or REINT. Any other name leaves the result null. Every
     * record in the list must be of the subclass for that type, because each builder casts without
     * checking and a mismatch throws ClassCastException. An empty list gives an empty string.
     */
    @Override
    public String generarArchivoOperacionMasivaRespuesta(List<ShvMasRegistro> listaRegistros, TipoArchivoOperacionMasivaEnum tipoOperacion) {    	
		String registrosProcesados = null;
		
		 // Switching on a String means a null name throws NullPointerException before any case is
		 // tried.
		 switch ( tipoOperacion.getName() ) {
			case "DEUDA" : 
				registrosProcesados = procesarRegistrosAplicarDeuda(listaRegistros);
			break;
			case "DSIST" :
				registrosProcesados = procesarRegistrosDesestimiento(listaRegistros);
			break;
			case "GNCIA" :
				registrosProcesados = procesarRegistrosGanancia(listaRegistros);
			break; 
			case "REINT" :
				registrosProcesados = procesarRegistrosReintegro(listaRegistros);
			break;
		 }
		
		return registrosProcesados;
    }
    
    /**
     * Writes one line per apply-debt record, with 23 fields separated by ";" and ended by CRLF,
     * and no header line. A null value writes an empty field but keeps its separator, so the
     * builder always writes 22 separators per line and columns stay in place. Amounts go through
     * Utilidad.formatDecimalesACentavosComoTexto and dates through Utilidad.formatDateAAAAMMDD.
     */
    private String procesarRegistrosAplicarDeuda(List<ShvMasRegistro> listaRegistros) {
    	StringBuffer registrosArchivo = new StringBuffer();
		// Tells whether a "-" must come before the next error text within one line; it is reset at
		// the end of each record.
		boolean agregarGuion = false;
		
    	for ( ShvMasRegistro shvMasRegistro :  listaRegistros) {
			ShvMasRegistroAplicarDeuda registrosAplicarDeuda = (ShvMasRegistroAplicarDeuda) shvMasRegistro;
			/**Tipo de Operacion: se envia su descripcion corta*/
			if (registrosAplicarDeuda.getTipoOperacion()!=null){
				// Enum-valued fields are written by their short description, except the remnant
				// type, which uses its full description.
				registrosArchivo.append(registrosAplicarDeuda.getTipoOperacion().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			// Unlike the other three builders, this one guards against a null ClientesSiebel in
			// every client field.
			if (registrosAplicarDeuda.getClientesSiebel()!=null && registrosAplicarDeuda.getClientesSiebel().getClienteDuenoDebito()!=null) {
				registrosArchivo.append(registrosAplicarDeuda.getClientesSiebel().getClienteDuenoDebito().toString());
			} else {
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getNumeroReferenciaFactura()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getNumeroReferenciaFactura().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getDestransferirTerceros()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getDestransferirTerceros().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getDeudaMigrada()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getDeudaMigrada().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getImporte()!=null){
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(registrosAplicarDeuda.getImporte()));
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getClientesSiebel()!=null && registrosAplicarDeuda.getClientesSiebel().getClienteDuenoCredito()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getClientesSiebel().getClienteDuenoCredito().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getCuenta()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getCuenta().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getTipoRemanente()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getTipoRemanente().getDescripcion());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			// A null or empty NC reference both give an empty field.
			if (!Validaciones.isNullOrEmpty(registrosAplicarDeuda.getNumeroReferenciaNC())){
				registrosArchivo.append(registrosAplicarDeuda.getNumeroReferenciaNC().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getCreditoMigrado()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getCreditoMigrado().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			// The interest action is written by its MIC appropriation code; an action with an
			// empty code writes an empty field.
			if (registrosAplicarDeuda.getAccionSobreIntereses()!=null && !Validaciones.isEmptyString(registrosAplicarDeuda.getAccionSobreIntereses().getCodigoMicApropiacion())){				
				registrosArchivo.append(registrosAplicarDeuda.getAccionSobreIntereses().getCodigoMicApropiacion());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getPorcentajeBonificacionIntereses()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getPorcentajeBonificacionIntereses().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			// A zero amount is written only when the action is BV. compareTo ignores scale, so 0.00
			// counts as zero too.
			if (registrosAplicarDeuda.getImporteBonificacionIntereses()!=null){
				/**El importe bonificado en cero no se informa, salvo que la accion sobre intereses sea BV */
				if (TratamientoInteresesEnum.BV.equals(registrosAplicarDeuda.getAccionSobreIntereses())  || 
						BigDecimal.ZERO.compareTo(registrosAplicarDeuda.getImporteBonificacionIntereses()) != 0 ) {
					registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(registrosAplicarDeuda.getImporteBonificacionIntereses()));
				}else{
					registrosArchivo.append("");
				}
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getClientesSiebel()!=null && registrosAplicarDeuda.getClientesSiebel().getClienteDuenoAcuerdo()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getClientesSiebel().getClienteDuenoAcuerdo().toString());
			}else{
				registrosArchivo.append("");
			}
				
			registrosArchivo.append(";");
			if (registrosAplicarDeuda.getAcuerdoFacturacionDestino()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getAcuerdoFacturacionDestino().toString());
			}else{
				registrosArchivo.append("");
			}	
			
			registrosArchivo.append(";");
			if(registrosAplicarDeuda.getEstado()!=null){
				registrosArchivo.append(registrosAplicarDeuda.getEstado().getDescripcion());
			}
			
			registrosArchivo.append(";");
			// The operation id is written only for records in PROCESO_IMPUTACION or PROCESADO; for
			// error states the field stays empty even when an id exists.
			if(!Validaciones.isObjectNull(registrosAplicarDeuda.getEstado()) && 
					(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION.equals(registrosAplicarDeuda.getEstado()) || 
					(EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosAplicarDeuda.getEstado())))) {
				if (registrosAplicarDeuda.getIdOperacion()!=null){
					registrosArchivo.append(registrosAplicarDeuda.getIdOperacion().toString());
				}
			}
			
			registrosArchivo.append(";");
			// Result code from obtenerCodigoErrorGanancias, which every builder uses whatever the
			// record type; it is NOK, WRN, OK or empty.
			String codigoError = obtenerCodigoErrorGanancias(registrosAplicarDeuda);
			registrosArchivo.append(codigoError);
			
			registrosArchivo.append(";");
			// Error texts are written unless the code equals OK's MIC description, so they also
			// appear for WRN, NOK and an empty code. Non-null credit, debit, record and reintegro
			// texts are trimmed and joined by "-" in that order; for example, credit " A " and
			// record "B" give "A-B".
			if (!TipoResultadoEnum.OK.getDescripcionMic().equals(codigoError)) {
				if(registrosAplicarDeuda.getDescripcionErrorCredito()!=null){
					registrosArchivo.append(registrosAplicarDeuda.getDescripcionErrorCredito().trim());
					agregarGuion = true;
				}
				if(registrosAplicarDeuda.getDescripcionErrorDebito()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}					
					registrosArchivo.append(registrosAplicarDeuda.getDescripcionErrorDebito().trim());
				}
				if(registrosAplicarDeuda.getDescripcionErrorRegistro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}
					registrosArchivo.append(registrosAplicarDeuda.getDescripcionErrorRegistro().trim());
				}
				
				if(registrosAplicarDeuda.getDescripcionErrorReintegro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}
					registrosArchivo.append(registrosAplicarDeuda.getDescripcionErrorReintegro().trim());
				}
			}
			
			registrosArchivo.append(";");
			// Interest amounts are filled only for PROCESADO records. The regulated and
			// non-regulated transferred amounts are added, skipping nulls: 10.50 plus a null gives
			// 10.50 before formatting, and two nulls give a formatted zero.
			BigDecimal interesesTrasladados = new BigDecimal(0);
			if(!Validaciones.isObjectNull(registrosAplicarDeuda.getEstado()) && 
					EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosAplicarDeuda.getEstado())) {
				if(!Validaciones.isObjectNull(registrosAplicarDeuda.getCobranzaApropiacionInteresesTrasladadosRegulados())) {
					interesesTrasladados = interesesTrasladados.add(registrosAplicarDeuda.getCobranzaApropiacionInteresesTrasladadosRegulados());
				}
				if(!Validaciones.isObjectNull(registrosAplicarDeuda.getCobranzaApropiacionInteresesTrasladadosNoRegulados())) {
					interesesTrasladados = interesesTrasladados.add(registrosAplicarDeuda.getCobranzaApropiacionInteresesTrasladadosNoRegulados());
				}
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(interesesTrasladados));
			}
			
			registrosArchivo.append(";");
			// Bonified interest follows the same rule, adding the regulated and non-regulated
			// appropriation amounts.
			BigDecimal interesesBonificados = new BigDecimal(0);
			if(!Validaciones.isObjectNull(registrosAplicarDeuda.getEstado()) && 
					EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosAplicarDeuda.getEstado())) {
				if(!Validaciones.isObjectNull(registrosAplicarDeuda.getCobranzaApropiacionInteresesBonificadosRegulados())) {
					interesesBonificados = interesesBonificados.add(registrosAplicarDeuda.getCobranzaApropiacionInteresesBonificadosRegulados());
				}
				if(!Validaciones.isObjectNull(registrosAplicarDeuda.getCobranzaApropiacionInteresesBonificadosNoRegulados())) {
					interesesBonificados = interesesBonificados.add(registrosAplicarDeuda.getCobranzaApropiacionInteresesBonificadosNoRegulados());
				}
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(interesesBonificados));
			}
				
			registrosArchivo.append(";");
			if(!Validaciones.isObjectNull(registrosAplicarDeuda.getEstado()) && 
					EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosAplicarDeuda.getEstado())) {
				// The collection value date is written only for PROCESADO records.
				registrosArchivo.append(Utilidad.formatDateAAAAMMDD(registrosAplicarDeuda.getFechaValorCobranza()));			
			}
			/**
			 * Debe ir el fin de linea
			 */
			registrosArchivo.append("\r\n");
			
			// Cleared so that the next record's error texts do not start with a "-".
			agregarGuion = false;
		}

		String contenidoArchivo = registrosArchivo.toString();
		
		return contenidoArchivo;		
    }
    
    /**
     * Writes one line per desistimiento record, with 10 ";"-separated fields ended by CRLF: debit
     * owner, invoice reference, amount, migrated debt, act number, act date, state, operation id,
     * result code and error texts. ClientesSiebel is read without a null check, so every record
     * must have it.
     */
    private String procesarRegistrosDesestimiento(List<ShvMasRegistro> listaRegistros) {
    	StringBuffer registrosArchivo = new StringBuffer();
		boolean agregarGuion = false;
		
    	for ( ShvMasRegistro shvMasRegistro :  listaRegistros) {
			ShvMasRegistroDesistimiento registrosDesestimiento = (ShvMasRegistroDesistimiento)shvMasRegistro;

			if (registrosDesestimiento.getClientesSiebel().getClienteDuenoDebito()!=null){
				registrosArchivo.append(registrosDesestimiento.getClientesSiebel().getClienteDuenoDebito().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosDesestimiento.getNumeroReferenciaFactura()!=null){
				registrosArchivo.append(registrosDesestimiento.getNumeroReferenciaFactura().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosDesestimiento.getImporte()!=null){
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(registrosDesestimiento.getImporte()));
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosDesestimiento.getDeudaMigrada()!=null){
				registrosArchivo.append(registrosDesestimiento.getDeudaMigrada().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (!Validaciones.isEmptyString(registrosDesestimiento.getNumeroActaDesistimiento())){
				registrosArchivo.append(registrosDesestimiento.getNumeroActaDesistimiento());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosDesestimiento.getFechaActaDesistimiento()!=null){
				registrosArchivo.append(Utilidad.formatDateAAAAMMDD(registrosDesestimiento.getFechaActaDesistimiento()));
			}else{
				registrosArchivo.append("");
			}	
			
			registrosArchivo.append(";");
			if(registrosDesestimiento.getEstado()!=null){
				registrosArchivo.append(registrosDesestimiento.getEstado().getDescripcion());
			}
			
			registrosArchivo.append(";");
			// Operation id only for PROCESO_IMPUTACION or PROCESADO, as in the apply-debt file.
			if(!Validaciones.isObjectNull(registrosDesestimiento.getEstado()) && (EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION.equals(registrosDesestimiento.getEstado()) || 
					(EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosDesestimiento.getEstado())))) {
				if (registrosDesestimiento.getIdOperacion()!=null){
					registrosArchivo.append(registrosDesestimiento.getIdOperacion().toString());
				}				
			}
			
			registrosArchivo.append(";");
			String codigoError = obtenerCodigoErrorGanancias(registrosDesestimiento);
			registrosArchivo.append(codigoError);
			
			registrosArchivo.append(";");
			// Same error-text rule as in the apply-debt file: written unless the code is OK, with
			// texts joined by "-".
			if (!TipoResultadoEnum.OK.getDescripcionMic().equals(codigoError)) {
				if(registrosDesestimiento.getDescripcionErrorCredito()!=null){
					registrosArchivo.append(registrosDesestimiento.getDescripcionErrorCredito().trim());
					agregarGuion = true;
				}
				if(registrosDesestimiento.getDescripcionErrorDebito()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}					
					registrosArchivo.append(registrosDesestimiento.getDescripcionErrorDebito().trim());
				}
				if(registrosDesestimiento.getDescripcionErrorRegistro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}
					registrosArchivo.append(registrosDesestimiento.getDescripcionErrorRegistro().trim());
				}
				
				if(registrosDesestimiento.getDescripcionErrorReintegro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}
					registrosArchivo.append(registrosDesestimiento.getDescripcionErrorReintegro().trim());
				}
			}
			
			
			/**
			 * Debe ir el fin de linea
			 */
			registrosArchivo.append("\r\n");
			
			// Cleared so that the next line's error texts start without a separator.
			agregarGuion = false;
		}

		String contenidoArchivo = registrosArchivo.toString();
		
		return contenidoArchivo;	
    }
    
    /**
     * Writes one line per reintegro record, with 19 ";"-separated fields ended by CRLF. Every
     * record needs a non-null ClientesSiebel, because the credit-owner and agreement-owner fields
     * read it unchecked. Besides the common state, operation id, result code and error texts, it
     * writes the document reference, the refund procedure data, the destination agreement and
     * line, and an interest total.
     */
    private String procesarRegistrosReintegro(List<ShvMasRegistro> listaRegistros) {
    	StringBuffer registrosArchivo = new StringBuffer();
		boolean agregarGuion = false;
		
    	for ( ShvMasRegistro shvMasRegistro :  listaRegistros) {
			ShvMasRegistroReintegro registrosReintegros = (ShvMasRegistroReintegro) shvMasRegistro;

			if (registrosReintegros.getClientesSiebel().getClienteDuenoCredito()!=null){
				registrosArchivo.append(registrosReintegros.getClientesSiebel().getClienteDuenoCredito().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getCuenta()!=null){
				registrosArchivo.append(registrosReintegros.getCuenta().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getTipoRemanente()!=null){
				registrosArchivo.append(registrosReintegros.getTipoRemanente().getDescripcion());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getNumeroReferenciaNC()!=null){
				registrosArchivo.append(registrosReintegros.getNumeroReferenciaNC().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			// The document reference is built by Utilidad from the voucher class, branch and
			// number and is written as returned, with no null handling here.
			String documentoFormateado = 
					Utilidad.getReferenciaNumeroDocumento(
							registrosReintegros.getClaseComprobante(), registrosReintegros.getSucursalComprobante(), 
							registrosReintegros.getNumeroComprobante());
			registrosArchivo.append(documentoFormateado);
			
			registrosArchivo.append(";");
			if (registrosReintegros.getCreditoMigrado()!=null){
				registrosArchivo.append(registrosReintegros.getCreditoMigrado().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getImporte()!=null){
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(registrosReintegros.getImporte()));
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getTramiteReintegro()!=null){
				registrosArchivo.append(registrosReintegros.getTramiteReintegro().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getFechaAltaTramiteReintegro()!=null){
				registrosArchivo.append(Utilidad.formatDateAAAAMMDD(registrosReintegros.getFechaAltaTramiteReintegro()));
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getTipoReintegro()!=null){
				// The refund type is written by its enum constant name, not by a description.
				registrosArchivo.append(registrosReintegros.getTipoReintegro().name());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getClientesSiebel().getClienteDuenoAcuerdo()!=null){
				registrosArchivo.append(registrosReintegros.getClientesSiebel().getClienteDuenoAcuerdo().toString());
			}else{
				registrosArchivo.append("");
			}		
			
			registrosArchivo.append(";");
			if (registrosReintegros.getAcuerdoFacturacionDestino()!=null){
				registrosArchivo.append(registrosReintegros.getAcuerdoFacturacionDestino().toString());
			}else{
				registrosArchivo.append("");
			}	
			
			registrosArchivo.append(";");
			if (registrosReintegros.getLineaDestino()!=null){
				registrosArchivo.append(registrosReintegros.getLineaDestino().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosReintegros.getReintegraConInteres()!=null){
				registrosArchivo.append(registrosReintegros.getReintegraConInteres().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if(registrosReintegros.getEstado()!=null){
				registrosArchivo.append(registrosReintegros.getEstado().getDescripcion());
			}
			
			registrosArchivo.append(";");	
			if(!Validaciones.isObjectNull(registrosReintegros.getEstado()) && (EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION.equals(registrosReintegros.getEstado()) || 
					(EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosReintegros.getEstado())))) {
				if (registrosReintegros.getIdOperacion()!=null){
					registrosArchivo.append(registrosReintegros.getIdOperacion().toString());
				}			
			}
			
			registrosArchivo.append(";");
			String codigoError = obtenerCodigoErrorGanancias(registrosReintegros);
			registrosArchivo.append(codigoError);
			
			registrosArchivo.append(";");
			if (!TipoResultadoEnum.OK.getDescripcionMic().equals(codigoError)) {
				if(registrosReintegros.getDescripcionErrorCredito()!=null){
					registrosArchivo.append(registrosReintegros.getDescripcionErrorCredito().trim());
					agregarGuion = true;
				}
				if(registrosReintegros.getDescripcionErrorDebito()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}					
					registrosArchivo.append(registrosReintegros.getDescripcionErrorDebito().trim());
				}
				if(registrosReintegros.getDescripcionErrorRegistro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}
					registrosArchivo.append(registrosReintegros.getDescripcionErrorRegistro().trim());
				}
				
				if(registrosReintegros.getDescripcionErrorReintegro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}
					registrosArchivo.append(registrosReintegros.getDescripcionErrorReintegro().trim());
				}
			}
			
			registrosArchivo.append(";");
			// sumatoria cargo de tipo intereses
			BigDecimal intereses = new BigDecimal(0);
			// For PROCESADO records only, the four charge interest amounts (transferred and
			// bonified, regulated and non-regulated) are added into one total, skipping nulls; for
			// example, 5, 2.5 and two nulls give 7.5 before formatting.
			if(!Validaciones.isObjectNull(registrosReintegros.getEstado()) &&
					EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosReintegros.getEstado())) {
				if(!Validaciones.isObjectNull(registrosReintegros.getCobranzaCargoInteresesTrasladadosRegulados())) {
					intereses = intereses.add(registrosReintegros.getCobranzaCargoInteresesTrasladadosRegulados());
				}
				if(!Validaciones.isObjectNull(registrosReintegros.getCobranzaCargoInteresesTrasladadosNoRegulados())) {
					intereses = intereses.add(registrosReintegros.getCobranzaCargoInteresesTrasladadosNoRegulados());
				}
				if(!Validaciones.isObjectNull(registrosReintegros.getCobranzaCargoInteresesBonificadosRegulados())) {
					intereses = intereses.add(registrosReintegros.getCobranzaCargoInteresesBonificadosRegulados());
				}
				if(!Validaciones.isObjectNull(registrosReintegros.getCobranzaCargoInteresesBonificadosNoRegulados())) {
					intereses = intereses.add(registrosReintegros.getCobranzaCargoInteresesBonificadosNoRegulados());
				}
				
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(intereses));
			}
			
			/**
			 * Debe ir el fin de linea
			 */
			registrosArchivo.append("\r\n");
			
			// Cleared so that the next line's error texts start without a separator.
			agregarGuion = false;
		}

		String contenidoArchivo = registrosArchivo.toString();
		
		return contenidoArchivo;		
    }
    
    /**
     * Writes one line per ganancias record, with 10 ";"-separated fields ended by CRLF: credit
     * owner, origin account, remnant type, NC reference, amount, migrated credit, state, operation
     * id, result code and error texts. ClientesSiebel must be non-null on every record.
     */
    private String procesarRegistrosGanancia(List<ShvMasRegistro> listaRegistros) {
    	StringBuffer registrosArchivo = new StringBuffer();
		boolean agregarGuion = false;
		
    	for ( ShvMasRegistro shvMasRegistro :  listaRegistros) {
			ShvMasRegistroGanancias registrosGanancias = (ShvMasRegistroGanancias)shvMasRegistro;
			if (registrosGanancias.getClientesSiebel().getClienteDuenoCredito()!=null){
				registrosArchivo.append(registrosGanancias.getClientesSiebel().getClienteDuenoCredito().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosGanancias.getCuentaOrigen()!=null){
				registrosArchivo.append(registrosGanancias.getCuentaOrigen().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosGanancias.getTipoRemanente()!=null){
				registrosArchivo.append(registrosGanancias.getTipoRemanente().getDescripcion());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosGanancias.getNumeroReferenciaNC()!=null){
				registrosArchivo.append(registrosGanancias.getNumeroReferenciaNC().toString());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosGanancias.getImporte()!=null){
				registrosArchivo.append(Utilidad.formatDecimalesACentavosComoTexto(registrosGanancias.getImporte()));
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if (registrosGanancias.getCreditoMigrado()!=null){
				registrosArchivo.append(registrosGanancias.getCreditoMigrado().getDescripcionCorta());
			}else{
				registrosArchivo.append("");
			}
			
			registrosArchivo.append(";");
			if(registrosGanancias.getEstado()!=null){
				registrosArchivo.append(registrosGanancias.getEstado().getDescripcion());
			}
			
			registrosArchivo.append(";");	
			if(!Validaciones.isObjectNull(registrosGanancias.getEstado()) && 
					(EstadoRegistroOperacionMasivaEnum.PROCESO_IMPUTACION.equals(registrosGanancias.getEstado()) || 
					(EstadoRegistroOperacionMasivaEnum.PROCESADO.equals(registrosGanancias.getEstado())))) {
				if (registrosGanancias.getIdOperacion()!=null){
					registrosArchivo.append(registrosGanancias.getIdOperacion().toString());
				}			
			}
			
			registrosArchivo.append(";");
			// The empty start value is always replaced by the call below.
			String codigoError = "";			
				codigoError = obtenerCodigoErrorGanancias(registrosGanancias);
				registrosArchivo.append(codigoError);
									
			registrosArchivo.append(";");
			// Error texts follow the same rule as the other files: skipped only when the code
			// equals OK's MIC description.
			if (!TipoResultadoEnum.OK.getDescripcionMic().equals(codigoError)) {

				if(registrosGanancias.getDescripcionErrorCredito()!=null){
					registrosArchivo.append(registrosGanancias.getDescripcionErrorCredito().trim());
					agregarGuion = true;
				}
				if(registrosGanancias.getDescripcionErrorDebito()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}					
					registrosArchivo.append(registrosGanancias.getDescripcionErrorDebito().trim());
				}
				if(registrosGanancias.getDescripcionErrorRegistro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}else{
						agregarGuion = true;
					}
					registrosArchivo.append(registrosGanancias.getDescripcionErrorRegistro().trim());
				}
				
				if(registrosGanancias.getDescripcionErrorReintegro()!=null){
					if (agregarGuion){
						registrosArchivo.append("-");
					}
					registrosArchivo.append(registrosGanancias.getDescripcionErrorReintegro().trim());
				}
				
			}
			
			/**
			 * Debe ir el fin de linea
			 */
			registrosArchivo.append("\r\n");
			
			// Cleared so that the next line's error texts start without a separator.
			agregarGuion = false;
		}
		String contenidoArchivo = registrosArchivo.toString();
		
		return contenidoArchivo;
    }
    
    /**
     * Reduces the three MIC results to one code by comparing their string forms, with later checks
     * overwriting earlier ones, so NOK wins over WRN and WRN over OK, whichever result holds the
     * value. Examples: credit OK and debit WRN give WRN; credit OK and reintegro NOK give NOK; all
     * null, or no result equal to one of the three values, give an empty string. It looks at all
     * three results for every record type, unlike verficarResultado, which looks only at the ones
     * each subtype requires.
     */
    public String obtenerCodigoErrorGanancias(ShvMasRegistro registros){
		// Empty stays the answer when no result matches.
		String codigoError = "";		
		if (registros.getResultadoConsultaCredito()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaCredito().toString()) 
				&& "OK".equals(registros.getResultadoConsultaCredito().toString())){
			codigoError = "OK";
		}
		if (registros.getResultadoConsultaDebito()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaDebito().toString()) 
				&& "OK".equals(registros.getResultadoConsultaDebito().toString())){
			codigoError = "OK";
		}
		if (registros.getResultadoConsultaReintegro()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaReintegro().toString())
				&& "OK".equals(registros.getResultadoConsultaReintegro().toString())){
			codigoError = "OK";
		}			
		// The WRN checks come after the OK ones, so a warning on any result overrides an OK.
		if (registros.getResultadoConsultaCredito()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaCredito().toString()) 
				&& "WRN".equals(registros.getResultadoConsultaCredito().toString())){
			codigoError = "WRN";
		}
		if (registros.getResultadoConsultaDebito()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaDebito().toString()) 
				&& "WRN".equals(registros.getResultadoConsultaDebito().toString())){
			codigoError = "WRN";
		}
		if (registros.getResultadoConsultaReintegro()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaReintegro().toString())
				&& "WRN".equals(registros.getResultadoConsultaReintegro().toString())){
			codigoError = "WRN";
		}			
		// The NOK checks run last and therefore win over any OK or WRN.
		if (registros.getResultadoConsultaCredito()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaCredito().toString()) 
				&& "NOK".equals(registros.getResultadoConsultaCredito().toString())){
			codigoError = "NOK";
		}
		if (registros.getResultadoConsultaDebito()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaDebito().toString()) 
				&& "NOK".equals(registros.getResultadoConsultaDebito().toString())){
			codigoError = "NOK";
		}
		if (registros.getResultadoConsultaReintegro()!=null && !Validaciones.isNullOrEmpty(registros.getResultadoConsultaReintegro().toString())
				&& "NOK".equals(registros.getResultadoConsultaReintegro().toString())){
			codigoError = "NOK";
		}
		return codigoError;
	};
}
