/*
 * Runs the batch that turns each available value of a pure client into a cobro and settles it
 * without manual approval. For every company listed in a parameter, it reads the values in
 * VAL_DISPONIBLE state. For each value, generarCobro builds a cobro in edition with one client,
 * one credit and one difference treatment. It then creates and simulates the cobro, imputes it and
 * runs the online imputation, annulling it if simulation or imputation ends in error. Each value
 * record carries its OK/NOK result and error text back to the loop, which then mails a per-company
 * summary built from those records.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDebitoImportadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MotivoShivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPerfilEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRetencionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IImputacionAutomaticaValoresClientesPuroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITipoMedioPagoServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoValoresClientesPuros;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IImputacionValoresClientesPurosDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoMedioPagoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdClientePk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCreditoPk;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTratamientoDiferenciaSinOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stateless service: every collaborator is injected, and each call's data travels in the
 * VistaSoporteResultadoValoresClientesPuros records rather than in fields.
 */
public class ImputacionAutomaticaValoresClientesPuroServicioImpl extends Servicio implements
        IImputacionAutomaticaValoresClientesPuroServicio {

    /**
     * Source of the values to process, queried by company and workflow state.
     */
    @Autowired
    private IImputacionValoresClientesPurosDao imputacionValoresClientesPurosDao;

    @Autowired
    private IParametroServicio parametroServicio;

    @Autowired
    private IEmpresaDao empresaDao;

    @Autowired
    private ISegmentoDao segmentoDao;

    @Autowired
    private IMotivoCobroDao motivoCobroDao;

    @Autowired
    private ITeamComercialServicio teamComercialServicio;

    @Autowired
    private ILdapServicio ldapServicio;

    @Autowired
    private ICobroOnlineServicio cobroOnlineServicio;

    /**
     * Runs the online imputation of a cobro once it has been marked for imputation without
     * approval.
     */
    @Autowired
    private ICobroImputacionServicio cobroServicio;

    @Autowired
    private ITipoMedioPagoDao tipoMedioPagoDao;

    @Autowired
    private ICobroBatchSimulacionServicio cobroBatchSimulacionServicio;

    @Autowired
    private ITipoMedioPagoServicio tipoMedioPagoServicio;

    @Autowired
    private ICobroOnlineDao cobroOnlineDao;

    @Autowired
	private MailServicio mailServicio;

    /**
     * Performs the annulment transitions chosen in anularCobro according to the cobro's current
     * state.
     */
    @Autowired
    private IWorkflowCobros workflowCobros;

    /**
     * Reads the transactions of an operation so their error messages can be collected for a NOK
     * value.
     */
    @Autowired
    private ICobroDao cobroDao;

    /**
     * Outer batch loop: one pass per company from the "listEmpresasBatch" parameter. The try/catch
     * wraps the loops, so any exception from a value ends the whole run. That includes a
     * NegocioExcepcion from generarCobro, which passes through since only PersistenciaExcepcion is
     * converted. The remaining values and companies are then skipped, and no mail goes out for the
     * company being processed.
     */
    @Override
    public void generarImputacionAutomaticaValor() throws NegocioExcepcion {
        try {
            Traza.auditoria(getClass(), "Comienzo del metodo generarImputacionPorValor");
            String empresasString = parametroServicio.getValorTexto("imputacionAutomaticaValoresClientesPuros.listEmpresasBatch");
            List<EmpresaEnum> empresas = EmpresaEnum.obtenerListaDeEmpresas(empresasString);

            for (EmpresaEnum empresa : empresas) {
            	// Only values in VAL_DISPONIBLE state are requested; the list is rebuilt for each
            	// company because the filter takes it together with the company.
            	List<Estado> listaEstados = new ArrayList<Estado>();
            	listaEstados.add(Estado.VAL_DISPONIBLE);
                VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro filtro = new VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro(empresa,listaEstados);

                List<VistaSoporteResultadoValoresClientesPuros> valoresDisponiblesClientesPuros = imputacionValoresClientesPurosDao.buscarValores(filtro);
                // Collects the processed records of this company only, so each mail reports just
                // that company's values.
                List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros = new ArrayList<VistaSoporteResultadoValoresClientesPuros>();

                Traza.auditoria(getClass(), "~");
                Traza.auditoria(getClass(), "~ Para la empresa: " + empresa
                        + " se obtuvieron " + valoresDisponiblesClientesPuros.size() + " valores para generar cobros");
                Traza.auditoria(getClass(), "~");

                if (Validaciones.isCollectionNotEmpty(valoresDisponiblesClientesPuros)) {
                    for (VistaSoporteResultadoValoresClientesPuros valorDisponible : valoresDisponiblesClientesPuros) {
                        Traza.auditoria(getClass(),"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        Traza.auditoria(getClass(),"~ Voy a procesar el ID Valor: " + valorDisponible.getIdValor());
                        Traza.auditoria(getClass(),"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

                        // Must run before generarCobro: the enum name stored here is the key used
                        // to find the generic analyst. It is also used to resolve the destination
                        // system of the difference treatment.
                        valorDisponible.setIdEmpresaCliente(empresa.name());
                        //Por cada valor devolvemos un registro de tipo VistaSoporteResultadoValoresClientesPuros que va a tener
                        //el resultado del procesamiento (OK-NOK)
                        listaValoresClientesPuros.add(generarCobro(valorDisponible));

                        Traza.auditoria(getClass(),"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        Traza.auditoria(getClass(),"~ Fin de procesamiento para el ID Valor: " + valorDisponible.getIdValor());
                        Traza.auditoria(getClass(),"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        Traza.auditoria(getClass()," ");
                    }
                    //Una vez que recorrimos todos los registros tengo que informar via mail el resultado del procesamiento
                    //La idea es pasarle el listado de registros procesados con el resultado para cada registro con el objetivo de calcular el total de registro OK y con errores
                    enviarMailConDetalleDeProcesamiento(listaValoresClientesPuros, empresa);
                }
            }
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Builds, creates, simulates and imputes one cobro for a value and returns the same record
     * with its result set. The two guards on a null result make the steps stop at the first
     * failure. Every normal return leaves the result set: a missing analyst or analyst name gives
     * NOK, a simulation error gives NOK, and an imputation error state gives NOK. Any other
     * outcome gives OK. rollbackFor lists Exception, so any exception leaving the method also
     * marks a running Spring transaction for rollback.
     */
    @Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
    public VistaSoporteResultadoValoresClientesPuros generarCobro(VistaSoporteResultadoValoresClientesPuros valor) throws NegocioExcepcion {
        try {
        	// Batch user id, used as the modifying user when a cobro has to be annulled.
        	String usuarioBatch = parametroServicio.getValorTexto("usuario.batch.id");
            // COBRO
            ShvCobEdCobro cobro = new ShvCobEdCobro();

            cobro.setEmpresa(empresaDao.buscar(valor.getIdEmpresa()));
            cobro.setSegmento(segmentoDao.buscarSegmento(valor.getIdSegmentoCliente()));
            // The cobro motive is looked up by a fixed id.
            cobro.setMotivo(motivoCobroDao.buscarMotivoCobro("10"));

            //Obtengo el analistas TeamComercial para el cliente
            String analistaTeamComercial = obtenerAnalistaTeamComercial(valor.getIdClienteLegado(), valor.getIdEmpresaCliente());

            // An analyst is required. Without one, or without an LDAP full name for it, the value
            // is marked NOK. The cobro is still assembled below but is never persisted, because
            // both later blocks require a null result.
            if(!Validaciones.isNullOrEmpty(analistaTeamComercial)){
                cobro.setIdAnalista(analistaTeamComercial);

                //Obtengo el nombre y apellido del analista Team Comercial
                String nombreApellidoAnalista = ldapServicio.buscarUsuarioPorUidEnMemoria(cobro.getIdAnalista()).getNombreCompleto();
                if(!Validaciones.isObjectNull(nombreApellidoAnalista)){
                    cobro.setNombreApellidoAnalista(nombreApellidoAnalista);
                }else{
                    valor.setResultadoProcesamiento(OkNokEnum.NOK);
                    valor.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.se.definio.analista.inexistente"));
                }
            }else{
                //No se puede obtener el analista a través de Team Comercial y tampoco a partir de los analistas configurados para los casos en que no se logre obtener el analista desde Team Comercial
                valor.setResultadoProcesamiento(OkNokEnum.NOK);
                valor.setDescripcionError(Propiedades.MENSAJES_PROPIEDADES.getString("error.no.se.definio.analista.generico"));
            }

            // The analyst found above also acts as creator, last modifier and Team Comercial
            // analyst of the cobro.
            cobro.setUsuarioAlta(cobro.getIdAnalista());
            cobro.setIdAnalistaTeamComercial(cobro.getIdAnalista());
            cobro.setNombreApellidoAnalistaTeamComercial(cobro.getNombreApellidoAnalista());

            cobro.setFechaAlta(new Date());
            cobro.setFechaUltimaModificacion(new Date());

            // The operation currency must be set before armarTratamientoDiferencia, which copies
            // it into the treatment.
            cobro.setMonedaOperacion(MonedaEnum.PES);
            cobro.setUsuarioUltimaModificacion(cobro.getIdAnalista());

            // SE ARMA EL CLIENTE
            HashSet<ShvCobEdCliente> listaClientes = new HashSet<ShvCobEdCliente>();
            listaClientes.add(armarCliente(valor, cobro));
            cobro.setClientes(listaClientes);

            // SE ARMA EL CREDITO
            HashSet<ShvCobEdCredito> listaCreditos = new HashSet<ShvCobEdCredito>();
            listaCreditos.add(armarCredito(valor, cobro));
            cobro.setCreditos(listaCreditos);

            // SE ARMA EL TRATAMIENTO DIFERENCIA
            cobro.setTratamientoDiferencia(armarTratamientoDiferencia(valor, cobro));

            // First stage, reached only when the analyst was resolved: persist the cobro in
            // edition and run the simulation.
            if(Validaciones.isObjectNull(valor.getResultadoProcesamiento())){
            // Creo el cobro en edición
            cobro = cobroOnlineServicio.crear(cobro);

            Traza.auditoria(getClass(), "Para el valor: " + valor.getIdValor() + " se creo el cobro 'En Edición': " + "Id Cobro: " + cobro.getIdCobro() + " - Id Operacion: " + cobro.getIdOperacion());

            // Procedo a simular el cobro
            cobroBatchSimulacionServicio.simularCobroOnline(cobro);

            List<MarcaEnum> marcasSimulacionNOK = new ArrayList<MarcaEnum>();
            marcasSimulacionNOK.add(MarcaEnum.SIMULACION_BATCH_FINALIZADA_CON_ERROR);
            marcasSimulacionNOK.add(MarcaEnum.SIMULACION_ONLINE_FINALIZADA_CON_ERROR);
                // The cobro is reloaded after the simulation so that its marks and workflow
                // reflect what the simulation wrote.
                cobro = cobroOnlineDao.buscarCobro(cobro.getIdCobro());

            List<MarcaEnum> listaMarcas = cobroOnlineServicio.obtenerUltimasMarcas(cobro.getIdCobro(), cobro, true);
                // Only the first mark returned is compared with the two simulation-error marks. On
                // a match, the cobro, still in edition, is annulled. Its operation id is then used
                // to collect the transaction error messages for the value.
                if (!listaMarcas.isEmpty() && marcasSimulacionNOK.contains(listaMarcas.get(0))) {
                    cobro = anularCobro(cobro, usuarioBatch);
                    valor.setResultadoProcesamiento(OkNokEnum.NOK);
                    valor.setDescripcionError(obtenerMensajeriaDeLaTransaccion(cobro.getIdOperacion()));
            }
            }
            // Second stage, skipped when the analyst lookup or the simulation already produced
            // NOK.
            if(Validaciones.isObjectNull(valor.getResultadoProcesamiento())){
                cobroOnlineServicio.imputarSinAprobacion(cobro.getIdCobro(), cobro.getIdAnalista());

                // paso la key conocida:
                ShvCobProcHilosCobros cobroPendiente = new ShvCobProcHilosCobros();
                cobroPendiente.setIdCobro(cobro.getIdCobro());
                cobroPendiente.setIdOperacion(cobro.getIdOperacion());
                // The pending-thread record is built by hand with the known cobro and operation
                // ids and one transaction, because the cobro carries a single credit.
                cobroPendiente.setCantTransacciones(1);

                // Paso al circuito online
                ImputacionCobroRto datosEntrada = new ImputacionCobroRto(cobroPendiente);
                cobroServicio.imputarCobro(datosEntrada);

                // Verifico si la aprobacion o cobro fueron exitosas
                ShvCobEdCobro cobroModelo = cobroOnlineDao.buscarCobro(cobro.getIdCobro());
                ShvWfWorkflow workflow = cobroModelo.getWorkflow();
                ShvWfWorkflowEstado workflowEstado = workflow.getWorkflowEstado();
                Estado estado = workflowEstado.getEstado();

                if (Estado.COB_ERROR_COBRO.equals(estado)
                        || Estado.COB_ERROR_APROPIACION.equals(estado)) {

                    // Si el cobro queda en estado "error" debe anularlo
                    anularCobro(cobroModelo, usuarioBatch);
                    valor.setResultadoProcesamiento(OkNokEnum.NOK);
                    valor.setDescripcionError(obtenerMensajeriaDeLaTransaccion(cobro.getIdOperacion()));
                }else{
                    valor.setResultadoProcesamiento(OkNokEnum.OK);
                }
            }
            return valor;
        } catch (Exception e) {
            // Every failure, checked or not, is rethrown as NegocioExcepcion with the original as
            // cause.
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Asks Team Comercial for the analyst of a single client identified by its legacy id. If none
     * is returned, it falls back to the per-company generic analyst configured in the
     * "listAnalistaBatch" parameter. The result is the analyst's uid, or an empty string when
     * neither source has one.
     */
    private String obtenerAnalistaTeamComercial(Long idClienteLegado, String idEmpresa) throws NegocioExcepcion{
        String analistaTeamComercial = "";

        //Obtengo el analista del Team Comercial
        ClienteDto clientes = new ClienteDto();
        clientes.setIdClienteLegado(idClienteLegado.toString());
        HashSet<ClienteDto> listaClientes = new HashSet<>();
        listaClientes.add(clientes);
        UsuarioLdapDto usuarioTeamComercial = teamComercialServicio.obtenerAnalistaTeamComercial(listaClientes);

        if (!Validaciones.isObjectNull(usuarioTeamComercial)) {
            analistaTeamComercial = usuarioTeamComercial.getTuid();
        } else {
            //Si no hay analista informado para el clientes le asigno el analista genérico correspondiente de acuerdo a la empresa del cliente
            String analistasTeamComercialGenericos = parametroServicio.getValorTexto("imputacionAutomaticaValoresClientesPuros.listAnalistaBatch");
            analistaTeamComercial = obtenerAnalistaTeamComercialGenerico(analistasTeamComercialGenericos,idEmpresa);
        }
        return analistaTeamComercial;
    }

    /**
     * Parses entries of the form COMPANY-analyst separated by ";" and returns the analyst for the
     * given company key, or an empty string if the key is absent. For example, "TA-u1;CV-u2" with
     * idEmpresa "CV" gives "u2". Each entry is split on every hyphen and only the first two pieces
     * are kept. An entry without a hyphen throws ArrayIndexOutOfBoundsException, and a repeated
     * company keeps the last entry.
     */
    private String obtenerAnalistaTeamComercialGenerico(String analistasTeamComercialGenericos, String idEmpresa){
        String analista = "";
        HashMap<String,String> listaAnalistaTeamComercial = new HashMap<String,String>();
        String[] analistasTeamComercialString = analistasTeamComercialGenericos.split(";");
        for(String analistaTeamComercialString:analistasTeamComercialString){
            String[] analistaPorEmpresa = analistaTeamComercialString.split("-");
            listaAnalistaTeamComercial.put(analistaPorEmpresa[0], analistaPorEmpresa[1]);
        }
        if(listaAnalistaTeamComercial.containsKey(idEmpresa)){
            analista = listaAnalistaTeamComercial.get(idEmpresa).toString();
        }
        return analista;
    }

    /**
     * Builds the single client of the cobro from the value's client columns. The key id is fixed
     * at 1 because each cobro carries exactly one client.
     */
    private ShvCobEdCliente armarCliente(VistaSoporteResultadoValoresClientesPuros valor, ShvCobEdCobro cobro) throws PersistenciaExcepcion {
        ShvCobEdCliente cliente = new ShvCobEdCliente();
        ShvCobEdClientePk pk = new ShvCobEdClientePk();
        pk.setIdClienteCobro(1l);
        pk.setCobro(cobro);
        cliente.setPk(pk);


        cliente.setIdClienteLegado(valor.getIdClienteLegado());
        cliente.setRazonSocial(valor.getRazonSocialCliente());
        cliente.setCuit(valor.getCuitCliente());
        cliente.setIdHolding(valor.getNumHoldingCliente());
        cliente.setDescripcionHolding(valor.getDescripcionHoldingCliente());
        cliente.setIdAgenciaNegocio(valor.getIdAgenciaNegocioCliente());
        cliente.setDescripcionAgenciaNegocio(valor.getDescripcionAgenciaNegocioCliente());
        // The client profile id takes the same legacy client id.
        cliente.setIdClientePerfil(valor.getIdClienteLegado());
        ShvParamSegmento segmento = segmentoDao.buscarSegmento(valor.getIdSegmentoCliente());
        // The segment description is filled only when the segment id resolves; otherwise it stays
        // unset.
        if(!Validaciones.isObjectNull(segmento)){
            cliente.setSegmentoAgenciaNegocio(segmento.getDescripcion());
        }

        cliente.setIdProvincia(valor.getIdProvinciaCliente());
        return cliente;
    }

    /**
     * Builds the single credit (key id 1) that consumes the whole available balance of the value.
     * The original amount comes from getImporte, while the amount to use and the remaining balance
     * both take getSaldoDisponible.
     */
    private ShvCobEdCredito armarCredito(VistaSoporteResultadoValoresClientesPuros valor, ShvCobEdCobro cobro) throws NegocioExcepcion, PersistenciaExcepcion  {
        ShvCobEdCredito credito = new ShvCobEdCredito();
        ShvCobEdCreditoPk creditoPk = new ShvCobEdCreditoPk();
        creditoPk.setIdCredito(new Long(1));
        creditoPk.setCobro(cobro);
        credito.setPk(creditoPk);
        credito.setIdValor(valor.getIdValor());
        credito.setIdClienteLegado(valor.getIdClienteLegado());
        credito.setSistemaOrigen(SistemaEnum.SHIVA);
        credito.setTipoCredito(TipoCreditoEnum.getEnumByIdTipoValor(valor.getIdTipoValor().toString()));
        credito.setMoneda(MonedaEnum.PES);
        credito.setImporteMonedaOrigen(valor.getImporte());
        credito.setImporteAUtilizar(valor.getSaldoDisponible());
        credito.setSaldoMonedaOrigen(valor.getSaldoDisponible());

        credito.setFechaValor(valor.getFechaValor());
        if(!Validaciones.isObjectNull(valor.getFechaAlta())){
            // fechaAlta arrives as text and is parsed as day/month/four-digit year. The other
            // dates are copied as they are.
            credito.setFechaAlta(formatearFecha(valor.getFechaAlta()));
        }
        if(!Validaciones.isObjectNull(valor.getFechaEmision())){
            credito.setFechaEmision(valor.getFechaEmision());
        }
        credito.setFechaVencimiento(valor.getFechaVencimiento());
        credito.setFechaUltimoMovimiento(valor.getFechaUltimoEstado());
        credito.setFechaIngresoRecibo(valor.getFechaIngresoRecibo());
        credito.setFechaDeposito(valor.getFechaDeposito());
        credito.setFechaTransferencia(valor.getFechaTransferencia());
        credito.setProvincia(valor.getProvinciaRetencion());

        credito.setCuit(Utilidad.formatearCuit(valor.getNroCuitRetencion()));
        // The subtype holds the retention type id as text, or null when the value has no retention
        // type.
        credito.setSubtipo((valor.getIdTipoRetencion()!=null ?valor.getIdTipoRetencion().toString() : null));

        credito.setReferenciaValor(valor.getReferenciaValor());


        if(!Validaciones.isObjectNull(valor.getIdTipoRetencion())){
            credito.setTipoRetencion(TipoRetencionEnum.getEnumByIdTipoRetencion(valor.getIdTipoRetencion()));
        }
        credito.setResultadoValidacionEstado(EstadoDebitoImportadoEnum.VALIDACION_OK);
        credito.setEstadoOrigen(EstadoOrigenEnum.DISPONIBLE);
        if(!Validaciones.isObjectNull(valor.getIdMotivo())){
            credito.setMotivo(MotivoShivaEnum.getEnumByIdMotivo(valor.getIdMotivo().toString()));
        }
        String idTipoMedioPago = "";
        // Chooses the payment method id. With a subtype it comes from the retention type found for
        // that id, and stays empty if no retention type matches. Without one it comes from the
        // credit type, which then must not be null.
        if (!Validaciones.isNullEmptyOrDash(credito.getSubtipo())) {
            TipoRetencionEnum tipoRetencionEnum = TipoRetencionEnum.getEnumByIdTipoRetencion(Long.valueOf(credito.getSubtipo()));
            credito.setTipoRetencion(tipoRetencionEnum);
            if (tipoRetencionEnum != null) {
                idTipoMedioPago = tipoRetencionEnum.getIdTipoMedioPago();
            }
        } else {
            idTipoMedioPago = credito.getTipoCredito().getIdTipoMedioPago();
        }
        Modelo tipoMedPagoModelo = tipoMedioPagoDao.buscar(idTipoMedioPago);
        // The DAO result is cast to ShvParamTipoMedioPago; a missing id leaves the payment method
        // null.
        credito.setTipoMedioPago((tipoMedPagoModelo != null ? (ShvParamTipoMedioPago) tipoMedPagoModelo : null));

        // Joins value id, value type id, value reference and client legacy id with "_". For
        // example, 15, 3, "R9" and 900 give "15_3_R9_900". A null part appears as the text "null"
        // under Java string concatenation.
        String idCreditoReferencia = valor.getIdValor() + "_" +  valor.getIdTipoValor() + "_" + valor.getReferenciaValor() + "_" + valor.getIdClienteLegado();
        credito.setIdCreditoReferencia(idCreditoReferencia);


        credito.setMonedaImporteAUtilizar(MonedaEnum.PES);
        return credito;
    }

    /**
     * Parses with a new SimpleDateFormat on each call. By default the format is lenient, so an
     * out-of-range day or month rolls over instead of failing. Only text that cannot be parsed
     * raises the wrapped ParseException.
     */
    private Date formatearFecha(String fecha) throws NegocioExcepcion{
        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("dd/MM/yyyy");
        Date fechaNueva = null;

        try {
            fechaNueva = formatoDelTexto.parse(fecha);
        } catch (ParseException e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }

        return fechaNueva;
    }

    /**
     * Sends the whole available balance of the value to manual application. The destination system
     * is resolved from the client company key set in the batch loop, and the currency is copied
     * from the cobro.
     */
    private ShvCobEdTratamientoDiferencia armarTratamientoDiferencia(VistaSoporteResultadoValoresClientesPuros valor, ShvCobEdCobro cobro) throws NegocioExcepcion  {
        ShvCobEdTratamientoDiferencia tratamientoDiferencia = new ShvCobEdTratamientoDiferencia();
        tratamientoDiferencia.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL);

        tratamientoDiferencia.setSistemaDestino(SistemaEnum.getEnumByDescripcionCorta(valor.getIdEmpresaCliente()));
        tratamientoDiferencia.setImporte(valor.getSaldoDisponible());

        tratamientoDiferencia.setTipoMedioPago(tipoMedioPagoServicio.buscarMedioPago(TipoMedioPagoEnum.APLICACION_MANUAL));
        tratamientoDiferencia.setMoneda(cobro.getMonedaOperacion());
        tratamientoDiferencia.setCobro(cobro);

        return tratamientoDiferencia;
    }

    /**
     * Accessor pair for the values DAO, so it can be set as a bean property as well as autowired.
     */
    public IImputacionValoresClientesPurosDao getImputacionValoresClientesPurosDao() {
        return imputacionValoresClientesPurosDao;
    }

    public void setImputacionValoresClientesPurosDao(IImputacionValoresClientesPurosDao imputacionValoresClientesPurosDao) {
        this.imputacionValoresClientesPurosDao = imputacionValoresClientesPurosDao;
    }

    /**
     * Annuls a cobro through the workflow transition matching its current state. The cobro must be
     * in edition, in collection error or in appropriation error. For any other state no transition
     * runs and workflowActualizado stays null, which the following lines dereference. The new
     * workflow's date and user are copied onto the cobro before returning it.
     */
    private ShvCobEdCobro anularCobro(ShvCobEdCobro cobro,
			String idUsuarioModificacion) throws PersistenciaExcepcion, NegocioExcepcion {
		ShvWfWorkflow workflowActualizado = null;
		if (Estado.COB_EN_EDICION.equals(cobro.getWorkflow()
				.getEstado())) {
			workflowActualizado = workflowCobros.anularCobroEnEdicion(
					cobro.getWorkflow(), "", idUsuarioModificacion);
		} else if (Estado.COB_ERROR_COBRO.equals(cobro.getWorkflow()
				.getEstado())) {
			workflowActualizado = workflowCobros.anularCobroErrorEnCobro(cobro.getWorkflow(), "",idUsuarioModificacion);
		} else if (Estado.COB_ERROR_APROPIACION.equals(cobro.getWorkflow()
				.getEstado())) {

			workflowActualizado = workflowCobros.anularCobroErrorEnApropiacion(cobro.getWorkflow(), "",idUsuarioModificacion);

		}
		cobro.setWorkflow(workflowActualizado);
		cobro.setFechaUltimaModificacion(workflowActualizado.getFechaUltimaModificacion());
        cobro.setUsuarioUltimaModificacion(workflowActualizado.getUsuarioModificacion());
		return cobro;
	}

    /**
     * Concatenates the ERR messages of every transaction of the operation. For each transaction it
     * checks the difference treatment, then only the first payment method, which must exist
     * because next() is called unguarded. A "<br>" is inserted only before a payment-method
     * message when text already exists. A treatment ERR "X" and a payment ERR "Y" give "X<br>Y",
     * while treatment messages of different transactions are joined with no separator.
     */
    private String obtenerMensajeriaDeLaTransaccion(Long idOperacion) throws PersistenciaExcepcion{
        StringBuffer mensajeError = new StringBuffer();
        List<ShvCobTransaccionSinOperacion> listaDeTransacciones = cobroDao.buscarTransaccionPorIdOperacion(idOperacion);
        for(ShvCobTransaccionSinOperacion transaccion:listaDeTransacciones){
            ShvCobTratamientoDiferenciaSinOperacion tratamientoDiferencia = transaccion.getTratamientoDiferencia();

            if(TipoMensajeEstadoEnum.ERR.equals(tratamientoDiferencia.getTipoMensajeEstado())){
                mensajeError.append(tratamientoDiferencia.getMensajeEstado());
            }

            ShvCobMedioPagoSinOperacion medioPago = (ShvCobMedioPagoSinOperacion)transaccion.getMediosPago().iterator().next();
            if(TipoMensajeEstadoEnum.ERR.equals(medioPago.getTipoMensajeEstado())){
                if(!"".equals(mensajeError.toString().trim())){
                    mensajeError.append("<br>");
                }
                mensajeError.append(medioPago.getMensajeEstado());
            }
        }

        return mensajeError.toString();
    }

    /**
     * Mails the company's summary. Recipients are the users of an LDAP profile, and CC addresses
     * come from the "listGrupoMailBatch" parameter. The mail is sent only when both the To list
     * and the CC group are non-empty; otherwise the run is only traced. Any failure, including
     * from sending, is rethrown as NegocioExcepcion.
     */
    private void enviarMailConDetalleDeProcesamiento(List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros, EmpresaEnum idEmpresa) throws NegocioExcepcion {
        try {
            Traza.auditoria(getClass(), "~ Comienza la lógica de envío de mail con detalle de procesamiento...");
            TipoPerfilEnum perfilBusqueda = TipoPerfilEnum.REFERENTE_OPERACIONES_EXTERNAS;
            // CV, NX and FT notify the external-operations referents; every other company notifies
            // the cash referents.
            if (!(EmpresaEnum.CV.equals(idEmpresa) || EmpresaEnum.NX.equals(idEmpresa) || EmpresaEnum.FT.equals(idEmpresa))) {
                perfilBusqueda = TipoPerfilEnum.REFERENTE_CAJA;
            }
            StringBuffer destinatariosPara = new StringBuffer();
            Collection<UsuarioLdapDto> usuariosLdap = ldapServicio.buscarUsuariosPorPerfilEnMemoria(perfilBusqueda.descripcion());

            for (UsuarioLdapDto usuario : usuariosLdap) {
                if (!Validaciones.isNullOrEmpty(usuario.getMail())) {
                    // Each address is followed by ";", so the To list always ends with a
                    // separator.
                    destinatariosPara.append(usuario.getMail());
                    destinatariosPara.append(";");
                }
            }

            //Destinatarios en copia configurados por empresa
            String listaDestinatarioCorreoPorEmpresa = parametroServicio.getValorTexto("imputacionAutomaticaValoresClientesPuros.listGrupoMailBatch");
            // The company key here is the enum's toString, matched against COMPANY-mails entries
            // parsed by obtenerGrupoDeMails.
            String destinatariosCC = obtenerGrupoDeMails(listaDestinatarioCorreoPorEmpresa, idEmpresa.toString());

            if (!Validaciones.isNullOrEmpty(destinatariosPara.toString()) && !Validaciones.isNullOrEmpty(destinatariosCC)) {
                // Commas inside the configured group become ";", and a trailing ";" is added to
                // match the To list, so "COMPANY-m1,m2" yields "m1;m2;".
                Mail mailDetalleProcesamiento = new Mail(
                        destinatariosPara.toString(),
                        destinatariosCC.replace(",", ";") + ";",
                        generarAsunto(listaValoresClientesPuros, idEmpresa),
                        generarCuerpoMail(listaValoresClientesPuros));

                mailServicio.sendMail(mailDetalleProcesamiento);
            } else {
                Traza.auditoria(getClass(), "~ Error: no existen usuarios con perfil '" + perfilBusqueda.descripcion()
                        + "' ni destinatarios configurados para la empresa '" + idEmpresa.descripcion() + " (" + idEmpresa.name() + ")' para poder enviar el detalle del procesamiento.");
            }
            Traza.auditoria(getClass(), "~ Fin de envío de mail.");
            Traza.auditoria(getClass(), "~");
        } catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
        }
    }


    /**
     * Same parsing as obtenerAnalistaTeamComercialGenerico: entries split on ";", then each split
     * on every hyphen, keeping pieces 0 and 1. It returns an empty string for an unknown company.
     * An entry without a hyphen throws, and since any hyphen splits, a mail group cannot contain
     * one.
     */
    private String obtenerGrupoDeMails(String grupoDeMails, String idEmpresa){
        String grupoDeMail = "";
        HashMap<String,String> listaGrupoDeMails = new HashMap<String,String>();
        String[] grupoDeMailsString = grupoDeMails.split(";");
        for(String grupoDeMailString:grupoDeMailsString){
            String[] grupoDeMailPorEmpresa = grupoDeMailString.split("-");
            listaGrupoDeMails.put(grupoDeMailPorEmpresa[0], grupoDeMailPorEmpresa[1]);
        }
        if(listaGrupoDeMails.containsKey(idEmpresa)){
            grupoDeMail = listaGrupoDeMails.get(idEmpresa).toString();
        }
        return grupoDeMail;
    }

    /**
     * Subject is the configured text plus the company description. It ends in "FINALIZADO CON
     * EXITO" only when no record is NOK.
     */
    private String generarAsunto(List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros, EmpresaEnum idEmpresa) {
    	int cantidadRegistroConError = calcularCantidadDeRegistro(listaValoresClientesPuros, OkNokEnum.NOK);

        String asunto = Propiedades.MENSAJES_PROPIEDADES.getString("mail.imputacion.automatica.valores.clientes.puros");
        asunto += " " + idEmpresa.descripcion();

        if (cantidadRegistroConError == 0) {
            asunto += " - FINALIZADO CON EXITO";
        } else {
            asunto += " - FINALIZADO CON ERRORES";
        }
        return asunto;
    }

    /**
     * Calls equals on each record's result, so every record must have a non-null result;
     * generarCobro sets one on every normal return.
     */
    private int calcularCantidadDeRegistro(List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros, OkNokEnum resultadoProcesamiento){
        int cantidad = 0;
        for(VistaSoporteResultadoValoresClientesPuros valor:listaValoresClientesPuros){
            if(valor.getResultadoProcesamiento().equals(resultadoProcesamiento)){
                cantidad++;
            }
        }
        return cantidad;

    }

    /**
     * Body lists the total processed count, then an OK line with its amount only if any record is
     * OK. An error line with its amount and the per-record detail follows only if any record is
     * NOK. For example, 5 values with 3 OK and 2 NOK produce all three parts.
     */
    private StringBuffer generarCuerpoMail(List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros) throws NegocioExcepcion {
    	int cantidadRegistroOK = calcularCantidadDeRegistro(listaValoresClientesPuros, OkNokEnum.OK);
    	int cantidadRegistroConError = calcularCantidadDeRegistro(listaValoresClientesPuros, OkNokEnum.NOK);
    	String importeTotalRegistroOK = Utilidad.formatCurrency(calcularImporteTotalDeRegistro(listaValoresClientesPuros, OkNokEnum.OK), true, true);
    	String importeTotalRegistroConError = Utilidad.formatCurrency(calcularImporteTotalDeRegistro(listaValoresClientesPuros, OkNokEnum.NOK), true, true);

    	String cuerpo = "Cantidad de Valores Procesados: " + listaValoresClientesPuros.size() + "<br>";

    	if(cantidadRegistroOK!=0){
            cuerpo += "Cantidad de Valores Procesados OK: " + cantidadRegistroOK + " - Importe Total: " + importeTotalRegistroOK + "<br>";
    	}

    	if(cantidadRegistroConError!=0){
            cuerpo += "Cantidad de Valores Procesados con Error: " + cantidadRegistroConError + " - Importe Total: " + importeTotalRegistroConError + "<br><br>";
            cuerpo += "Detalle de los registros no procesados: <br><br>" + detalleRegistrosNoProcesados(listaValoresClientesPuros);
    	}
        return new StringBuffer(cuerpo);
    }

    /**
     * Sums getSaldoDisponible, the amount each credit and treatment was built to use, not the
     * original amount of the value.
     */
    private BigDecimal calcularImporteTotalDeRegistro(List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros, OkNokEnum resultadoProcesamiento){
        BigDecimal importe = new BigDecimal(0);
        for(VistaSoporteResultadoValoresClientesPuros valor:listaValoresClientesPuros){
            if(valor.getResultadoProcesamiento().equals(resultadoProcesamiento)){
                importe = importe.add(valor.getSaldoDisponible());
            }
        }
        return importe;
    }

    /**
     * One "/"-separated line per NOK record, ending in "<br>". The analyst is looked up again for
     * each line, calling Team Comercial and the parameter service per record. The line shows an
     * empty analyst when neither source has one, and the value number appears without a label.
     */
    private StringBuffer detalleRegistrosNoProcesados(List<VistaSoporteResultadoValoresClientesPuros> listaValoresClientesPuros) throws NegocioExcepcion{
        StringBuffer detalle = new StringBuffer();

        for(VistaSoporteResultadoValoresClientesPuros valor:listaValoresClientesPuros){
            if(OkNokEnum.NOK.equals(valor.getResultadoProcesamiento())){
                detalle.append("CUIT: " + Utilidad.formatearCuit(valor.getCuitCliente()));
                detalle.append("/Cliente: " + valor.getIdClienteLegado());
                detalle.append("/Razon Social: " + valor.getRazonSocialCliente());
                detalle.append("/Analista Team Comercial: " + obtenerAnalistaTeamComercial(valor.getIdClienteLegado(),valor.getIdEmpresaCliente()));
                detalle.append("/" + valor.getNroValor());
                detalle.append("/Importe: " + Utilidad.formatCurrency(valor.getSaldoDisponible(), true, true));
                detalle.append("/Descripcion del Error: " + valor.getDescripcionError() + "<br>");
            }
        }
        return detalle;
    }

}
