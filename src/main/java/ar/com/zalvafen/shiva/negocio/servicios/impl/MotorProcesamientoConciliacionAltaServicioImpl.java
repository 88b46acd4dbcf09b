/*
 * Turns one incoming AVC bank record, either a transfer or an interdeposit, into a value, or
 * records on the AVC entity why it could not. ejecutarProcesoConciliacion dispatches on the
 * record's runtime type. The type-specific method derives a legacy client id and possibly a first
 * error message: interdeposits get them from the organism, and transfers from the CUIT table, the
 * bank-client table or the record itself. Both then hand off to buscarClienteYAnalista, which
 * chains client, commercial-team and LDAP role lookups, each of which can set the error and skip
 * the rest. It then either runs a duplicate check and creates the value linked to the AVC record,
 * or writes the error onto the AVC entity through actualizacionAVC. The error string is the only
 * state carried between steps, and null or empty means every check so far passed.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoAcuerdoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.ldap.elementos.RolLdap;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.conciliacion.MotorProcesoConciliacion;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.negocio.servicios.IBoletaSinValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IMotorProcesamientoConciliacionAltaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IRegistroAVCServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReglaConciliacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IValorServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.negocio.servicios.validacion.IReglaConciliacionValidacionServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IOrganismoDao;
import ar.com.zalvafen.shiva.persistencia.dao.impl.GenericoDaoImpl;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCuit;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrganismo;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TeamComercialDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each call handles a single AVC record from validation through persistence, using the injected
 * collaborators below; no per-record state is kept in fields.
 */
public class MotorProcesamientoConciliacionAltaServicioImpl extends Servicio implements IMotorProcesamientoConciliacionAltaServicio {

    @Autowired
    private MotorProcesoConciliacion motorProcesoConciliacion;

    @Autowired
    private IReglaConciliacionValidacionServicio reglaConciliacionValidacionServicio;

    @Autowired
    private IParametroServicio parametroServicio;

    @Autowired
    private IReglaConciliacionServicio reglaConciliacionServicio;

    /**
     * Loads the AVC entity by id, links it to a created value, saves it, or hands it on for
     * reconciliation with a transfer that has no slip.
     */
    @Autowired
    private IRegistroAVCServicio registroServicio;

    @Autowired
    private IBoletaSinValorServicio boletaSinValorServicio;

    @Autowired
    private IConciliacionServicio conciliacionServicio;

    /**
     * Runs the duplicate check on a one-element ValoresDto and creates the value when that check
     * does not report a duplicate.
     */
    @Autowired
    private IValorServicio valorServicio;

    @Autowired
    IClienteSiebelServicio clienteSiebelServicio;

    /**
     * Returns the LDAP roles of the analyst user found for the client; only roles flagged as
     * analyst roles are kept.
     */
    @Autowired
    ILdapServicio ldapServicio;

    /**
     * Resolves an interdeposit's organism code to its entity, whose associated client number
     * becomes the legacy client id.
     */
    @Autowired
    private IOrganismoDao organismoDao;

    /**
     * Generic finder used both to fetch CUIT rows by the "cuit" field and to list the whole
     * bank-client table.
     */
    @Autowired
    private GenericoDaoImpl genericoDao;

    /**
     * Looked up by legacy client id to obtain the data analyst user assigned to that client.
     */
    @Autowired
    private ITeamComercialServicio teamComercialServicio;

    /**
     * Fetches the client bean for a legacy id and maps it into the value being built.
     */
    @Autowired
    private IClienteServicio clienteServicio;

    /**
     * {@inheritDoc}
     *
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = { Exception.class,
            WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
    public void ejecutarProcesoConciliacion(RegistroAVCDto registroAvc, HashMap<String, List<String>> cuerpoMailMap) throws NegocioExcepcion {

        // Dispatch is by runtime type, so a record that is neither an InterdepositoDto nor a
        // TransferenciaDto is silently skipped. The method runs in a REQUIRED transaction that
        // rolls back on any Exception, so a NegocioExcepcion thrown by either branch undoes the
        // writes of the enclosing transaction, including a value already created for this record.
        if (registroAvc instanceof InterdepositoDto) {
            Traza.advertencia(MotorProcesamientoConciliacionAltaServicioImpl.class, "Procesando el registro avc interdeposito id: " + registroAvc.getIdRegistro());
            procesarInterdeposito((InterdepositoDto)registroAvc);

        } else if (registroAvc instanceof TransferenciaDto) {
            Traza.advertencia(MotorProcesamientoConciliacionAltaServicioImpl.class, "Procesando el registro avc transferencia id: " + registroAvc.getIdRegistro());
            procesarTransferencia((TransferenciaDto)registroAvc);
        }
    }

    /**
     * Returns "-" for null or empty input and the input unchanged otherwise, e.g. "" gives "-" and
     * "ABC" gives "ABC".
     */
    public String prepararDatoParaMostrar(String dato) {
        return Validaciones.isNullOrEmpty(dato) ? "-" : dato;
    }


    /**
     * Procesa un registro de tipo interdeposito.
     *
     * @param interdepositoDto
     * @throws NegocioExcepcion
     */
    private void procesarInterdeposito(InterdepositoDto interdepositoDto) throws NegocioExcepcion {
        // The raw fields are logged before any validation, so a record that later fails still
        // leaves its input in the audit trail.
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "-----------------------------------------------------------------------------------------------------");
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Se va a procesar un registro de Interdeposito");
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "IdRegistro:         "  +  interdepositoDto.getIdRegistro());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Acuerdo:            "  +  interdepositoDto.getAcuerdo());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Cod. Organismo:     "  +  interdepositoDto.getCodigoOrganismo());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Cod. Interdepósito: "  +  interdepositoDto.getCodigoInterdeposito());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Importe:            "  +  interdepositoDto.getImporte());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Fecha Ingreso:      "  +  interdepositoDto.getFechaIngresoFormateada());

        // Stays null while the record is valid; a message here is passed on and stops every client
        // lookup downstream.
        String errorAltaInterdeposito = null;
        ShvParamOrganismo organismo = null;

        // A missing organism code and an unknown organism code produce two different messages;
        // only the unknown-code message carries the code itself.
        if (!Validaciones.isObjectNull(interdepositoDto.getCodigoOrganismo())) {
            try {
                // Only a found organism supplies a client; when it is absent the client id passed
                // on below is null.
                organismo = organismoDao.buscarOrganismo(interdepositoDto.getCodigoOrganismo());

                if (Validaciones.isObjectNull(organismo)) {
                    errorAltaInterdeposito = Utilidad
                            .reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.interdeposito.obligatorio.codigoOrganismo"), interdepositoDto.getCodigoOrganismo());
                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaInterdeposito);
                }
            } catch (final PersistenciaExcepcion e) {
                // Persistence failures are rethrown as NegocioExcepcion with the original as
                // cause, which triggers the transaction rollback.
                throw new NegocioExcepcion(e.getMessage(), e);
            }

        } else {
            errorAltaInterdeposito = Propiedades.MENSAJES_PROPIEDADES
                    .getString("error.conciliacion.validacion.interdeposito.obligatorio.codigoOrganismoNoInformado");
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaInterdeposito);
        }

        // Interdeposits never carry a CUIT segment, so the last argument is null and the segment
        // must later come from the analyst's role.
        buscarClienteYAnalista(interdepositoDto, organismo != null ? organismo.getNumeroClienteAsociado() : null, errorAltaInterdeposito, null);
    }


    /**
     *
     * Procesa un registro de tipo transferencia.
     *
     * @param transferenciaDto
     * @throws NegocioExcepcion
     */
    private void procesarTransferencia(TransferenciaDto transferenciaDto) throws NegocioExcepcion {
        // Same audit block as for interdeposits, plus reference, observation, CUIT and client
        // code, which the transfer rules below read.
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "-----------------------------------------------------------------------------------------------------");
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Se va a procesar un registro de Transferencia");
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "IdRegistro:         "  +  transferenciaDto.getIdRegistro());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Acuerdo:            "  +  transferenciaDto.getAcuerdo());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Cod. Organismo:     "  +  transferenciaDto.getCodigoOrganismo());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Referencia: \t\t   "  +  transferenciaDto.getReferencia());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Importe:            "  +  transferenciaDto.getImporte());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Fecha Ingreso:      "  +  transferenciaDto.getFechaIngresoFormateada());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Observaciones:      "  +  transferenciaDto.getObservacion());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "CUIT:               "  +  transferenciaDto.getCuit());
        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Codigo Cliente      "  +  transferenciaDto.getCodigoCliente());

        // The three locals collect the outcome of whichever branch below applies: an error, a
        // legacy client id, and a segment that is set only in the single-CUIT branch.
        String errorAltaTransferencia = null;
        String idClienteLegado = null;
        String segmento125 = null;

        // When the CUIT is missing but an observation exists, a CUIT is rebuilt from the
        // observation text and written back onto the DTO. This lets the CUIT branch below run and
        // later be stored on the created value.
        if (Validaciones.isObjectNull(transferenciaDto.getCuit()) && !Validaciones.isObjectNull(transferenciaDto.getObservacion())) {
            transferenciaDto.setCuit(Utilidad.cuitFormateado(transferenciaDto.getObservacion().toCharArray()));
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "El CUIT original del registro AVC es nulo. Lo vuelvo a obtener con el nuevo algoritmo: " + transferenciaDto.getCuit());
        }

        // The branches are exclusive and tried in order: CUIT present, then TRANSFERENCIA acuerdo
        // without CUIT, then interdeposit acuerdos 87 and 94, then any other acuerdo.
        if (!Validaciones.isObjectNull(transferenciaDto.getCuit())) {
            try {
                // Exact match on the cuit field; the raw cast assumes the DAO returns ShvParamCuit
                // rows.
                final List<ShvParamCuit> listaCuit = (List) genericoDao.listarPorValor(ShvParamCuit.class, "cuit", transferenciaDto.getCuit());
                // A null list and an empty list both end in the same "incorrecto.cuit" message.
                if (!Validaciones.isObjectNull(listaCuit)) {
                    if (Validaciones.isCollectionNotEmpty(listaCuit)) {

                        // A CUIT tied to several client/segment pairs is ambiguous and is rejected
                        // rather than guessed.
                        if (listaCuit.size() > 1) {
                            String listaClienteSegmento = "";
                            for (final ShvParamCuit cuitActual : listaCuit) {
                                listaClienteSegmento += cuitActual.getIdClienteLegado() + " - " + cuitActual.getIdSegmento() + ", ";
                            }
                            // Drops the trailing ", " left by the loop. For rows (100, 3) and
                            // (200, 5) the loop builds "100 - 3, 200 - 5, " and the error receives
                            // "100 - 3, 200 - 5".
                            listaClienteSegmento = listaClienteSegmento.substring(0, listaClienteSegmento.length() - 2);

                            errorAltaTransferencia = Utilidad
                                    .reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.transferencia.incorrecto.cuit.variosSegmentos"), listaClienteSegmento);
                            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaTransferencia);

                        } else {
                            // With exactly one row, both client and segment come from it. A
                            // non-null segmento125 later lets the analyst step accept more than
                            // one analyst role and skip reading the segment from the role name.
                            final ShvParamCuit cuitModelo = listaCuit.get(0);
                            idClienteLegado = String.valueOf(cuitModelo.getIdClienteLegado());
                            segmento125 = String.valueOf(cuitModelo.getIdSegmento());
                        }

                    } else {
                        errorAltaTransferencia = Propiedades.MENSAJES_PROPIEDADES
                                .getString("error.conciliacion.validacion.transferencia.incorrecto.cuit");
                        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaTransferencia);
                    }

                } else {
                    errorAltaTransferencia = Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.transferencia.incorrecto.cuit");
                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaTransferencia);
                }

            } catch (final PersistenciaExcepcion e) {
                throw new NegocioExcepcion(e.getMessage(), e);
            }

        } else if ( TipoAcuerdoEnum.TRANSFERENCIA.descripcion().equals(transferenciaDto.getIdAcuerdo())) {
            errorAltaTransferencia = Propiedades.MENSAJES_PROPIEDADES
                    .getString("error.conciliacion.validacion.transferencia.obligatorio.cuit");
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaTransferencia);

        } else if (TipoAcuerdoEnum.INTERDEPOSITO_87.descripcion().equals(transferenciaDto.getIdAcuerdo()) || TipoAcuerdoEnum.INTERDEPOSITO_94.descripcion().equals(transferenciaDto.getIdAcuerdo())) {
            try {

                // The whole bank-client table is scanned in memory for every such record. When the
                // list comes back null, this branch sets neither a client nor an error.
                final List<ShvParamBancoCliente> listaBancoCliente = (List) genericoDao.listar(ShvParamBancoCliente.class);
                if (listaBancoCliente != null) {

                    for (final ShvParamBancoCliente banc : listaBancoCliente) {

                        // Rows are first filtered by bank operation code, compared as text against
                        // the record's code after rellenarCerosIzquierda with width 3.
                        if (banc.getCodigoOpBanco().equals(Utilidad.rellenarCerosIzquierda(String.valueOf(transferenciaDto.getCodigo()), 3))) {
                            // For acuerdo 87 the row must have the same acuerdo and a non-null
                            // branch equal to the record's branch as text; the first row that
                            // meets this wins.
                            if (String.valueOf(banc.getIdAcuerdo()).equals(transferenciaDto.getIdAcuerdo()) && TipoAcuerdoEnum.INTERDEPOSITO_87.descripcion().equals(transferenciaDto.getIdAcuerdo())) {
                                if ((banc.getSucursal() != null) && (transferenciaDto.getSucursal() != null) && banc.getSucursal().equals(String.valueOf(transferenciaDto.getSucursal()))) {
                                    idClienteLegado = banc.getIdClienteLegado();
                                    break;
                                }

                            } else if (TipoAcuerdoEnum.INTERDEPOSITO_94.descripcion().equals(String.valueOf(banc.getIdAcuerdo())) && TipoAcuerdoEnum.INTERDEPOSITO_94.descripcion().equals(transferenciaDto.getIdAcuerdo())) {
                                // Any bank row whose own acuerdo is 94 matches on bank code alone.
                                // This applies only when the record's acuerdo is also 94, and the
                                // first such row wins.
                                idClienteLegado = banc.getIdClienteLegado();
                                break;
                            }
                        }
                    }

                    // No matching row means no client. The 87 message includes the branch and the
                    // 94 message does not, mirroring which fields took part in the match.
                    if (idClienteLegado == null) {
                        if (TipoAcuerdoEnum.INTERDEPOSITO_87.descripcion().equals(transferenciaDto.getIdAcuerdo())) {
                            errorAltaTransferencia = Utilidad
                                    .reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.transferencia.bancoCliente.87"), TipoAcuerdoEnum.INTERDEPOSITO_87.descripcion(), String.valueOf(transferenciaDto.getSucursal()), String.valueOf(transferenciaDto.getCodigo()));

                        } else {
                            errorAltaTransferencia = Utilidad
                                    .reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.transferencia.bancoCliente.94"), TipoAcuerdoEnum.INTERDEPOSITO_94.descripcion(), String.valueOf(transferenciaDto.getCodigo()));
                        }

                        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaTransferencia);
                    }
                }
            } catch (final PersistenciaExcepcion e) {
                throw new NegocioExcepcion(e.getMessage(), e);
            }

        } else {
            // Any other acuerdo trusts the client code carried on the record, and fails only when
            // it is null.
            idClienteLegado = transferenciaDto.getCodigoCliente();

            if (idClienteLegado == null) {
                errorAltaTransferencia = Propiedades.MENSAJES_PROPIEDADES
                        .getString("error.conciliacion.validacion.transferencia.bancoCliente");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAltaTransferencia);
            }
        }

        // segmento125 is non-null only when a single CUIT row matched; every other path passes
        // null.
        buscarClienteYAnalista(transferenciaDto, idClienteLegado, errorAltaTransferencia, segmento125);
    }


    /**
     * Runs the client, commercial-team and LDAP role checks in sequence, each nested inside the
     * success of the previous one, so the first failure fixes errorAlta. It then persists: with no
     * error it checks duplicates and creates the value, and in every case it writes the outcome
     * onto the AVC entity.
     */
    private void buscarClienteYAnalista(RegistroAVCDto dto, String clienteLegado, String errorAlta, String segmento125) throws NegocioExcepcion
    {
        // The value DTO is built up across the checks and is only persisted if errorAlta is still
        // empty at the end.
        final ValorDto valorDto = new ValorDto();

        // The grouping client and business name stay null unless the client is found;
        // actualizacionAVC stores them on the AVC record even when a later check fails.
        String clienteAgrupador = null, razonSocial = null;
        ClienteBean clienteBean = null;

        // An error from the type-specific step skips all lookups, and the method goes straight to
        // writing that error.
        if (Validaciones.isNullOrEmpty(errorAlta)) {
            try {

                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Se ha encontrado un cliente valido");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Cod. Cliente: "  +  clienteLegado);

                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Busco 'Cliente' en 'Siebel' y en 'ShvParamCliente'...");
                // Any NegocioExcepcion from the client lookup aborts the whole record instead of
                // being turned into an error message.
                clienteBean = clienteServicio.consultarCliente(clienteLegado);
                valorDto.setCliente(clienteServicio.mapear(clienteBean));

            } catch (NegocioExcepcion e) {
                throw new NegocioExcepcion(e.getMessage(), e);
            }

            // A client that cannot be found becomes a stored error that names the legacy id, not
            // an exception.
            if (Validaciones.isObjectNull(clienteBean)) {

                errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.obligatorio.cliente"), clienteLegado);

                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);

            } else {

                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Busco 'Team Comercial' en 'Delta'...");
                // These are read before the commercial-team check so they reach the AVC record
                // even if that or the role checks fail.
                razonSocial = clienteBean.getRazonSocialClienteAgrupador();
                clienteAgrupador = clienteBean.getIdClientePerfil();

                // A missing commercial team for the client is recorded as its own error message.
                TeamComercialDto salida = teamComercialServicio.buscarTeamComercial(clienteLegado);
                if (Validaciones.isObjectNull(salida)) {

                    errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.obligatorio.clienteDelta"), clienteLegado);
                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);

                } else {

                    // Both stay null when the team has no data analyst user, and that makes the
                    // LDAP block below skip.
                    String legajoAnalista = null, legajoAnalistaFormateado = null;

                    if (!Validaciones.isNullOrEmpty(salida.getUserAnalistaCobranzaDatos())) {

                        legajoAnalista = salida.getUserAnalistaCobranzaDatos();
                        // The formatted form, user plus analyst name, is only used in logs and
                        // error messages; the plain user is what gets stored.
                        legajoAnalistaFormateado = salida.getUserAnalistaCobranzaDatos() + " - " + salida.getAnalistaCobranzaDatos();
                        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Se ha encontrado en 'Delta' un 'Asistente de Datos': " + legajoAnalistaFormateado);

                    } else {
                        errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
                                .getString("error.conciliacion.validacion.clienteDelta.noPerfilesDatosCobranza"), clienteLegado);
                        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);
                    }

                    if (!Validaciones.isNullOrEmpty(legajoAnalista)) {

                        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
                        Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Busco 'roles de usuario' en 'Ldap'...");
                        // The roles are fetched by the analyst's user id; an empty result is
                        // recorded as "noPerfilesAsociados".
                        List<RolLdap> rolesLdap = (List) ldapServicio.buscarRolesAsociadosAUid(legajoAnalista);

                        if (rolesLdap.size() == 0) {
                            errorAlta = Utilidad
                                    .reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.conciliacion.validacion.clienteDelta.noPerfilesAsociados"), legajoAnalista, clienteLegado);
                            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);

                        } else {

                            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "El legajo '" + legajoAnalistaFormateado + "' obtenido desde 'Delta' posee perfiles asociados. Se procede a analizarlos...");
                            Collection<RolLdap> listaRolesAnalistasTA = new ArrayList<RolLdap>();

                            // Only roles whose esAnalistaTA is true count; every role is logged
                            // with the outcome of that test.
                            for (RolLdap rolLdap : rolesLdap) {
                                if (rolLdap.esAnalistaTA()) {
                                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class,
                                            "Rol recuperado de usuario: '" + rolLdap.getDescripcion() + "' es de tipo 'Analista - Telecom Argentina'.");
                                    listaRolesAnalistasTA.add(rolLdap);
                                } else {
                                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class,"Rol recuperado de usuario: '" + rolLdap.getDescripcion() + "' NO es de tipo 'Analista - Telecom Argentina'.");
                                }
                            }

                            if (listaRolesAnalistasTA.isEmpty()) {
                                errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
                                        .getString("error.conciliacion.validacion.clienteDelta.noPerfilAnalista"), legajoAnalistaFormateado, clienteLegado);
                                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);

                            } else {
                                // The segment source decides how many analyst roles are
                                // acceptable. With no CUIT segment, exactly one role is required,
                                // because the segment is read from it; two or more roles give the
                                // "variosPerfilesAsociados" error. With a CUIT segment, any number
                                // of roles from one up is accepted.
                                if ((segmento125 == null) && (listaRolesAnalistasTA.size() > 1)) {
                                    errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
                                            .getString("error.conciliacion.validacion.clienteDelta.variosPerfilesAsociados"), legajoAnalistaFormateado, clienteLegado);
                                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);
                                }

                                // This is the complement of the check above: it is reached with a
                                // CUIT segment, or with exactly one analyst role, and only then
                                // are client, segment and analyst set on the value.
                                if ((segmento125 != null) || (listaRolesAnalistasTA.size() == 1)) {
                                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Existe un perfil de 'Analista - Telecom Argentina' definido en 'Delta' para este cliente. Se procede al alta del valor...");
                                    // The first analyst role in iteration order; its description
                                    // is read only when no CUIT segment exists, which is the
                                    // one-role case.
                                    final RolLdap rol = listaRolesAnalistasTA.iterator().next();

                                    valorDto.setCodCliente(clienteLegado);
                                    valorDto.setCodClienteAgrupador(clienteAgrupador);
                                    valorDto.setRazonSocialClienteAgrupador(razonSocial);

                                    if (segmento125 != null) {
                                        valorDto.setIdSegmento(segmento125);
                                    } else {
                                        // The segment is the third "_"-separated part of the role
                                        // description; a description shaped like X_Y_Z yields Z.
                                        // This requires at least three parts.
                                        valorDto.setIdSegmento(rol.getDescripcion().split("_")[2]); // el segmento de mercado esta ubicado en la 3ra posicion
                                    }

                                    valorDto.setIdAnalista(legajoAnalista);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The batch user id from parameters is recorded as the modifier of the value and of the
        // DTO, and is used to build the session for the duplicate check.
        String usuarioBatch = parametroServicio.getValorTexto("usuario.batch.id");
        // The AVC entity is loaded on both the success and the error path, since each path writes
        // its outcome onto it.
        final ShvAvcRegistroAvc registroAvc = registroServicio.buscarRegistroAVCModelo(String.valueOf(dto.getIdRegistro()));

        // Reached only when every check passed; from here errorAlta can still be set by the
        // duplicate check.
        if (Validaciones.isNullOrEmpty(errorAlta)) {

            // Company, origin, default-available flag and migration flag are the same for every
            // value created by this engine.
            valorDto.setIdEmpresa("TA");
            valorDto.setCodOrganismo(dto.getCodigoOrganismo());
            valorDto.setIdOrigen("5");
            // The amount is sent as text with each "." replaced by ",", so a string form like
            // 1500.75 becomes "1500,75".
            valorDto.setImporte(dto.getImporte().toString().replace(".", ","));
            valorDto.setIdAcuerdo(dto.getIdAcuerdo());
            valorDto.setGenerarValorDispoblePorDefecto(true);
            valorDto.setUsuarioModificacion(usuarioBatch);
            valorDto.setMigracion(true);

            // Any record that is not a TransferenciaDto is treated as an InterdepositoDto, which
            // matches the only two types dispatched above.
            if (dto instanceof TransferenciaDto) {
                // Transfers store their entry date as the transfer date, their reference number
                // and the CUIT, which may have been rebuilt from the observation.
                valorDto.setFechaTransferencia(Utilidad.formatDateAndTime(((TransferenciaDto)dto).getFechaIngreso()));
                valorDto.setIdTipoValor(String.valueOf(TipoValorEnum.TRANSFERENCIA.getIdTipoValor()));
                valorDto.setNumeroReferencia(String.valueOf(((TransferenciaDto)dto).getReferencia()));
                valorDto.setCuit( ((TransferenciaDto)dto).getCuit() );

            } else {
                valorDto.setFechaInterdeposito(Utilidad.formatDateAndTime(((InterdepositoDto)dto).getFechaIngreso()));
                valorDto.setIdTipoValor(String.valueOf(TipoValorEnum.INTERDEPÓSITO.getIdTipoValor()));
                valorDto.setNumeroInterdepositoCdif(((InterdepositoDto)dto).getCodigoInterdeposito());
            }

            // The duplicate check takes a list, so the single value is wrapped in a one-element
            // ValoresDto.
            final ValoresDto valoresDto = new ValoresDto();
            valoresDto.getListaValoresDto().add(valorDto);
            UsuarioSesion usuarioSesion = new UsuarioSesion(usuarioBatch, usuarioBatch, null);

            try {

                // For acuerdo 94 the && short-circuits, so validarDuplicidadAlta is never called
                // and a value is always attempted.
                if (!TipoAcuerdoEnum.INTERDEPOSITO_94.descripcion().equals(dto.getIdAcuerdo()) && valorServicio.validarDuplicidadAlta(valoresDto, usuarioSesion)) {
                    // The duplicate message depends on the case: an 87 transfer names its
                    // reference; other transfers name amount, reference, date and acuerdo;
                    // interdeposits name grouping client, interdeposit code and date.
                    if (dto instanceof TransferenciaDto) {
                        if (TipoAcuerdoEnum.INTERDEPOSITO_87.descripcion().equals(dto.getIdAcuerdo())) {
                            errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
                                    .getString("error.conciliacion.validacion.transferencia.duplicidadValor.87"), String.valueOf(((TransferenciaDto)dto).getReferencia()));

                        } else {
                            errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
                                    .getString("error.conciliacion.validacion.transferencia.duplicidadValor.125"), valorDto.getImporte(), String.valueOf(((TransferenciaDto)dto).getReferencia()), Utilidad.formatDateAndTime(((TransferenciaDto)dto).getFechaIngreso()), valorDto.getIdAcuerdo());
                        }

                    } else {
                        errorAlta = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
                                .getString("error.conciliacion.validacion.interdeposito.duplicidadValor"), valorDto.getCodClienteAgrupador(), ((InterdepositoDto)dto).getCodigoInterdeposito(), dto.getFechaIngresoFormateada());
                    }

                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, errorAlta);

                } else {

                    // The value is created first and then linked to the AVC record through the
                    // entity's id, so the link always points at a persisted value.
                    final ShvValValor valor = valorServicio.crearValor(valorDto);
                    dto.setUsuarioModificacion(usuarioBatch);
                    registroServicio.guardarRelacionConValor(registroAvc.getIdRegistroAvc(), valor);

                    Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Se creo el valor transferencia id: " + valor.getIdValor() + " a partir del registro avc id: " + dto.getIdRegistro());
                }

            } catch (final PersistenciaExcepcion e) {
                throw new NegocioExcepcion(e.getMessage(), e);
            }

            // Runs after creation or after a duplicate is found, copying client data and the
            // current error, null on success, onto the AVC entity.
            actualizacionAVC(clienteLegado, errorAlta, clienteAgrupador, razonSocial, registroAvc, (dto instanceof TransferenciaDto)? ((TransferenciaDto)dto).getCuit():null );

            // Only a record that produced a value goes on to reconciliation against transfers
            // without a slip; a duplicate is only saved with its error.
            if (Validaciones.isNullOrEmpty(errorAlta)) {
                //se intenta conciliar el registro con una transferencia sin boleta.
                registroServicio.conciliarTransferenciaSinBoleta(registroAvc, usuarioBatch);

            } else {
                registroServicio.actualizarRegistroAvc(registroAvc);
            }

            // The closing log banner is written only when a grouping client was set on the value.
            if (!Validaciones.isObjectNull(valorDto.getCodClienteAgrupador())) {
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "-----------------------------------------------------------------------------------------------------");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "El registro AVC fue actualizado");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "-----------------------------------------------------------------------------------------------------");
                Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
            }

        } else {

            // The error path still stores whatever client data was found before the failing check,
            // then saves the entity with the message.
            actualizacionAVC(clienteLegado, errorAlta, clienteAgrupador, razonSocial, registroAvc, (dto instanceof TransferenciaDto)? ((TransferenciaDto)dto).getCuit():null );
            registroServicio.actualizarRegistroAvc(registroAvc);

            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "-----------------------------------------------------------------------------------------------------");
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "Error: " + errorAlta);
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "El error fue impactado en la base de datos.");
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, "-----------------------------------------------------------------------------------------------------");
            Traza.auditoria(MotorProcesamientoConciliacionAltaServicioImpl.class, " ");
        }
    }



    /**
     * Copies the outcome onto the AVC entity in place; the caller saves it afterwards. The legacy
     * client is always overwritten, even with null, while the profile fields change only when a
     * grouping client exists.
     */
    private void actualizacionAVC(String clienteLegado, String errorAlta, String clienteAgrupador, String razonSocial, final ShvAvcRegistroAvc registroAvc, String cuit) {
        registroAvc.setCodigoCliente(clienteLegado);
        if (!Validaciones.isNullOrEmpty(clienteAgrupador)) {
            // The grouping client id must be a numeric string here, since it is parsed into a
            // Long.
            registroAvc.setIdClientePerfil(Long.valueOf(clienteAgrupador));
            registroAvc.setRazonSocialClientePerfil(razonSocial);
        }

        // A transfer row and an interdeposit row are mutually exclusive here; the transfer row is
        // checked first, and if neither exists only the client fields change.
        if (registroAvc.getTransferencia() != null) {
            registroAvc.getTransferencia().setErrorAlta(errorAlta);
            // The error timestamp is set whether or not errorAlta holds a message, so a successful
            // record also gets a date with a null error.
            registroAvc.getTransferencia().setFechaError(new Date());

            // A CUIT already on the stored transfer is kept; only a missing one is filled from the
            // DTO.
            if( Validaciones.isObjectNull( registroAvc.getTransferencia().getCuit() ) ){
                registroAvc.getTransferencia().setCuit(cuit);
            }

        } else if (registroAvc.getInterdeposito() != null) {
            // Interdeposits store the error in their own field and have no CUIT to fill.
            registroAvc.getInterdeposito().setErrorAltaInterdeposito(errorAlta);
            registroAvc.getInterdeposito().setFechaError(new Date());
        }
    }


    /**
     * The accessors below let the injected collaborators be read or replaced without going through
     * field injection.
     */
    public MotorProcesoConciliacion getMotorProcesoConciliacion() {
        return motorProcesoConciliacion;
    }

    public void setMotorProcesoConciliacion(MotorProcesoConciliacion motorProcesoConciliacion) {
        this.motorProcesoConciliacion = motorProcesoConciliacion;
    }

    public IReglaConciliacionValidacionServicio getReglaConciliacionValidacionServicio() {
        return reglaConciliacionValidacionServicio;
    }

    public void setReglaConciliacionValidacionServicio(IReglaConciliacionValidacionServicio reglaConciliacionValidacionServicio) {
        this.reglaConciliacionValidacionServicio = reglaConciliacionValidacionServicio;
    }

    public IReglaConciliacionServicio getReglaConciliacionServicio() {
        return reglaConciliacionServicio;
    }

    public void setReglaConciliacionServicio(IReglaConciliacionServicio reglaConciliacionServicio) {
        this.reglaConciliacionServicio = reglaConciliacionServicio;
    }

    public IRegistroAVCServicio getRegistroServicio() {
        return registroServicio;
    }

    public void setRegistroServicio(IRegistroAVCServicio registroServicio) {
        this.registroServicio = registroServicio;
    }

    public IBoletaSinValorServicio getBoletaSinValorServicio() {
        return boletaSinValorServicio;
    }

    public void setBoletaSinValorServicio(IBoletaSinValorServicio boletaSinValorServicio) {
        this.boletaSinValorServicio = boletaSinValorServicio;
    }

    public IConciliacionServicio getConciliacionServicio() {
        return conciliacionServicio;
    }

    public void setConciliacionServicio(IConciliacionServicio conciliacionServicio) {
        this.conciliacionServicio = conciliacionServicio;
    }

    public IParametroServicio getParametroServicio() {
        return parametroServicio;
    }

    public void setParametroServicio(IParametroServicio parametroServicio) {
        this.parametroServicio = parametroServicio;
    }

    public ILdapServicio getLdapServicio() {
        return ldapServicio;
    }

    public void setLdapServicio(ILdapServicio ldapServicio) {
        this.ldapServicio = ldapServicio;
    }

    public IClienteSiebelServicio getClienteSiebelServicio() {
        return clienteSiebelServicio;
    }

    public void setClienteSiebelServicio(IClienteSiebelServicio clienteSiebelServicio) {
        this.clienteSiebelServicio = clienteSiebelServicio;
    }

    public IValorServicio getValorServicio() {
        return valorServicio;
    }

    public void setValorServicio(IValorServicio valorServicio) {
        this.valorServicio = valorServicio;
    }

    public IOrganismoDao getOrganismoDao() {
        return organismoDao;
    }

    public void setOrganismoDao(IOrganismoDao organismoDao) {
        this.organismoDao = organismoDao;
    }

    /**
     * Like the other setters, this swaps the collaborator used by every later call on this
     * instance.
     */
    public ITeamComercialServicio getTeamComercialServicio() {
        return teamComercialServicio;
    }

    public void setTeamComercialServicio(ITeamComercialServicio teamComercialServicio) {
        this.teamComercialServicio = teamComercialServicio;
    }



}
