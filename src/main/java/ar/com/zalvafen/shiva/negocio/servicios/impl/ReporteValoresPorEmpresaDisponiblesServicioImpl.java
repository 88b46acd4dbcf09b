/*
 * Builds a pipe-delimited text report of values and writes it as a file.
 * generarArchivoReporteValoresPorEmpresaDisponibles fetches every row from the DAO and puts the
 * header line from crearTituloArchivoReporteValoresPorEmpresaDisponibles first. It then adds one
 * detail line per row from crearDetalleArchivoReporteValoresPorEmpresaDisponiblesStringBuffer and
 * passes the list to crearArchivoReporteValoresPorEmpresaDisponibles, which names and writes the
 * file. The header and detail builders each emit 64 fields, each followed by "|", and must stay in
 * the same column order. Detail lines turn user ids into full names through the LDAP service, and
 * persistence, parsing and file errors reach the caller as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IReporteValoresPorEmpresaDisponiblesServicio;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteHistoricoDeValores;
import ar.com.zalvafen.shiva.persistencia.dao.IReporteValoresPorEmpresaDisponiblesDao;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Clase Implementadora de la interface IReporteValoresPorEmpresaDisponiblesServicio<br/>
 */
public class ReporteValoresPorEmpresaDisponiblesServicioImpl extends Servicio implements IReporteValoresPorEmpresaDisponiblesServicio {

    /**
     * Spring-injected DAO that supplies the report rows; buscarValores takes no arguments, so the
     * report date does not filter which rows are read.
     */
    @Autowired
    IReporteValoresPorEmpresaDisponiblesDao reporteValoresPorEmpresaDisponiblesDao;

    /**
     * Spring-injected LDAP service, used only to turn the user id columns of each row into full
     * names.
     */
    @Autowired
    ILdapServicio ldapServicio;

    @Override
    public void generarArchivoReporteValoresPorEmpresaDisponibles(String fechaHasta) throws NegocioExcepcion {
        // Only PersistenciaExcepcion is caught and wrapped here; a NegocioExcepcion thrown by the
        // helper methods, such as an unparseable alta date or report date, passes through
        // unchanged.
        try {
            Traza.auditoria(this.getClass(),"Comienzo del metodo generarArchivoReporteValoresPorEmpresaDisponibles");

            // The row count is logged before any line is built, so the audit trace shows how many
            // values were read even if a later row makes the run fail.
            List<VistaSoporteHistoricoDeValores> reporteValoresPorEmpresa = reporteValoresPorEmpresaDisponiblesDao.buscarValores();
            Traza.auditoria(	this.getClass(),
					        "Se obtuvieron " + reporteValoresPorEmpresa.size() +
					        " valores para informar el Reporte de Valores por Empresa Disponibles");

            // List order is file line order: the header goes in first, then one detail line per
            // row in the order the DAO returned them. With zero rows the file still gets the
            // header line.
            List<StringBuffer> listaTxtReporteValoresPorEmpresa = new ArrayList<StringBuffer>();
            //Generar el printer del titulo del archivo
            listaTxtReporteValoresPorEmpresa.add(crearTituloArchivoReporteValoresPorEmpresaDisponibles());

            for (VistaSoporteHistoricoDeValores valor : reporteValoresPorEmpresa){
                //Generar el printer del detalle de los valores
                listaTxtReporteValoresPorEmpresa.add(crearDetalleArchivoReporteValoresPorEmpresaDisponiblesStringBuffer(valor));
            }

            // Writing happens only after every detail line has been built, so an exception on any
            // single row aborts the run before this call and no file is written.
            crearArchivoReporteValoresPorEmpresaDisponibles(listaTxtReporteValoresPorEmpresa,fechaHasta);
        } catch (PersistenciaExcepcion e) {
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     *Genera el archivo segun el formato definido pasados como parametros la lista de detalles de valores
     * @param listaArchivoReporteValoresPorEmpresaDisponibles
     * @param fechaHasta fecha en formato dd/MM/yyyy usada en el nombre del archivo
     * @throws NegocioExcepcion
     */
    public void crearArchivoReporteValoresPorEmpresaDisponibles(List<StringBuffer> listaArchivoReporteValoresPorEmpresaDisponibles, String fechaHasta)
            throws NegocioExcepcion{

        // Wraps ShivaExcepcion raised by the name template lookup, date formatting or file writing
        // into NegocioExcepcion for the caller.
        try{
            //Generar el nombre del archivo
            SimpleDateFormat formatoDelTexto = new SimpleDateFormat("dd/MM/yyyy");
            // fechaHasta must match dd/MM/yyyy; it is used only to build the file name, not to
            // select data.
            Date fechaDelDia = null;
            try {
                fechaDelDia = formatoDelTexto.parse(fechaHasta);
            } catch (ParseException e) {
                // An unparseable fechaHasta fails here, after all detail lines have been built but
                // before any file is written.
                throw new NegocioExcepcion(e.getMessage(), e);
            }
            // The file name comes from a message template whose placeholders are filled, in order,
            // with "SHIVA", "TA", the parsed date reformatted by formatDateAAAAMMDD, and the
            // extension "txt".
            String nombreDeArchivo = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("procesoBatch.reporteValoresPorEmpresaDisponibles.nombre.archivo"),
                    "SHIVA",
                    "TA",
                    Utilidad.formatDateAAAAMMDD(fechaDelDia),
                    "txt");
            // The lines are written to the directory configured under
            // batch.directorio.reporteValoresPorEmpresaDisponibles in the application properties.
            ControlArchivo.escribirArchivos(listaArchivoReporteValoresPorEmpresaDisponibles,
                    Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reporteValoresPorEmpresaDisponibles"),
                    nombreDeArchivo, "");
            Traza.auditoria(this.getClass(),"Se creo el siguiente archivo: "+nombreDeArchivo);

        }catch (ShivaExcepcion e){
            // Converts any ShivaExcepcion from this method into the business exception the
            // interface declares.
            throw new NegocioExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Crea un arreglo de StringBuffer con formato de detalle del Reporte de Valores por Empresa Disponible
     * @param valor
     * @return la linea de detalle del valor
     * @throws NegocioExcepcion
     */
    public StringBuffer crearDetalleArchivoReporteValoresPorEmpresaDisponiblesStringBuffer(
            VistaSoporteHistoricoDeValores valor)
            throws NegocioExcepcion {
        // nombreCompleto is reused for all eight user name columns; its initial empty value covers
        // the analyst column when the row has no analyst id.
        String nombreCompleto = "";
        String switchAplicaEmpresa = "";
        StringBuffer detalle = new StringBuffer();
        // Logging the id before building lets a failure on one row be traced to that value.
        Traza.auditoria(this.getClass(), "Se esta procesando el Id Valor :" + valor.getIdValor());
        // The TA column defaults to "Si" when the row has no value, while the TP, CV, FT and NX
        // columns below default to "No"; a non-empty value from the row is always written as is.
        if (!Validaciones.isNullOrEmpty(valor.getAplicaTA())){
            switchAplicaEmpresa = valor.getAplicaTA();
        }else
        {
            switchAplicaEmpresa = "Si";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(switchAplicaEmpresa) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getAplicaTP())){
            switchAplicaEmpresa = valor.getAplicaTP();
        }else
        {
            switchAplicaEmpresa = "No";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(switchAplicaEmpresa) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getAplicaCV())){
            switchAplicaEmpresa = valor.getAplicaCV();
        }else
        {
            switchAplicaEmpresa = "No";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(switchAplicaEmpresa) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getAplicaFT())){
            switchAplicaEmpresa = valor.getAplicaFT();
        }else
        {
            switchAplicaEmpresa = "No";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(switchAplicaEmpresa) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getAplicaNX())){
            switchAplicaEmpresa = valor.getAplicaNX();
        }else
        {
            switchAplicaEmpresa = "No";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(switchAplicaEmpresa) + "|");

        // Plain text columns are copied straight from the row, each passed through
        // generarSalidaConValorOVacio before its "|" separator.
        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getEmpresa()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getSegmento())	+ "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getHolding())	+ "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getCuit()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdClienteLegado()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getRazonSocialClienteAgrupador()) + "|");

        // Date objects from the row are turned to text by formatDatePicker before being written.
        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaValor()))	+ "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getTipoValor()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getReferenciaValor()) + "|");

        // Amounts are formatted by formatCurrency with two decimal places; the saldo disponible
        // column below uses the same call.
        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatCurrency(valor.getImporte(), false,false,2)) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatCurrency(valor.getSaldoDisponible(), false,false,2)) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getEstadoValor()) + "|");

        // An analyst id is resolved to a full name from the in-memory LDAP lookup; an id with no
        // matching user gives an empty column instead of failing the row.
        if (!Validaciones.isNullOrEmpty(valor.getIdAnalista())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getIdAnalista());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        // Unlike the analyst block, this and each following user block resets nombreCompleto to ""
        // in its else branch; without that, an empty id would repeat the previous column's name.
        if (!Validaciones.isNullOrEmpty(valor.getIdCopropietario())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getIdCopropietario());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getUsuarioAutorizacion())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getUsuarioAutorizacion());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        // The five commercial team columns follow the same lookup pattern, in the order ejecutivo,
        // asistente, analista, supervisor, gerente regional, matching the header order.
        if (!Validaciones.isNullOrEmpty(valor.getEjecutivo())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getEjecutivo());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getAsistente())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getAsistente());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getIdAnalistaTeamComercial())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getIdAnalistaTeamComercial());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getIdSupervisorTeamComercial())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getIdSupervisorTeamComercial());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        if (!Validaciones.isNullOrEmpty(valor.getIdGerenteRegionalTeamComercial())){
            UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(valor.getIdGerenteRegionalTeamComercial());
            nombreCompleto = (usuarioLdap != null)? usuarioLdap.getNombreCompleto():"";
        } else {
            nombreCompleto = "";
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(nombreCompleto) + "|");

        // Identifier and reference columns from idValor through archivoDeValoresAConciliar are
        // copied without transformation; getIdAcuerdo fills the header's NROACUERDO column and
        // getValorPadre fills IDVALORRELACIONADO.
        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdValor()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getOrigen()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getBancoDeposito()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdAcuerdo()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getNroBoleta()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getDescripcionBancoOrigen()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getDescripcionTipoRetencion()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getProvinciaRetencion()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getNroCuitRetencion()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getCodigoOrganismo()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getNroRecibo()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdConstanciaRecepcion()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getOperacionAsociada()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getFacturaRelacionada()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getDocumentacionOrigRecibida()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getMotivo()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getValorPadre()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getNumeroDocumentoContable()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getMotivoSuspension()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdLegajoChequeRechazado()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaNotificacionRechazo())) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaRechazo())) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getArchivoDeValoresAConciliar()) + "|");

        // The alta date arrives as text and must be in dd/MM/yyyy; it is parsed here so it can be
        // reformatted by formatDatePicker like the other dates.
        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("dd/MM/yyyy");
        Date fechaAlta = null;
        try {
            fechaAlta = formatoDelTexto.parse(valor.getFechaAlta());
        } catch (ParseException e) {
            // One unparseable alta date throws out of the whole report generation, since the
            // caller builds all lines before writing any file.
            throw new NegocioExcepcion(e.getMessage(), e);
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(fechaAlta)) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaIngresoRecibo())) + "|");

        // fechaEmision is appended as the row gives it, without formatDatePicker, unlike the
        // neighbouring date columns.
        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getFechaEmision()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaVencimiento()))	+ "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaTransferencia())) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaDeposito())) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaDisponible()))	+ "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(Utilidad.formatDatePicker(valor.getFechaUltimoEstado())) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getBdImpresa())	+ "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getBdEnviadaMail()) + "|");

        // Carriage returns and line feeds are replaced with spaces so that one value stays on one
        // file line, then the text is cut to 250 characters; a 300-character observation keeps
        // characters 0 to 249.
        String observaciones = "";
        if (!Validaciones.isNullOrEmpty(valor.getObservaciones())){
                observaciones = valor.getObservaciones().replaceAll("\r", " ");
                observaciones = observaciones.replaceAll("\n", " ");
                if (observaciones.length()>250)
                    observaciones = observaciones.substring(0,250);
        }
        detalle.append(Utilidad.generarSalidaConValorOVacio(observaciones) + "|");

        // The last business columns still end with "|", so every detail line ends in a separator,
        // as the header does.
        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdUnidadNegocio()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getDescripcionUnidadNegocio()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getDescripcionHolding()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getIdAgenciaNegocio()) + "|");

        detalle.append(Utilidad.generarSalidaConValorOVacio(valor.getDescripcionAgenciaNegocio()) + "|");

        // Returns the line without a line terminator; line breaks, if any, are left to
        // ControlArchivo.escribirArchivos.
        return detalle;
    }

    /**
     * Genera el titulo el Reporte de Valores por Empresa Disponibles
     * @return la linea de titulo del archivo
     * @throws NegocioExcepcion
     */
    public StringBuffer crearTituloArchivoReporteValoresPorEmpresaDisponibles() throws NegocioExcepcion{
        // Header captions come from Mensajes constants in the same order as the detail builder's
        // fields; adding, removing or moving a column must be done in both methods or columns will
        // shift.
        StringBuffer titulo = new StringBuffer();
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_APLICATA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_APLICATP + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_APLICACV + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_APLICAFT + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_APLICANX + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_EMPRESA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_SEGMENTO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_HOLDING + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_CUIT + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_CLIENTELEGADO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_RAZONSOCIAL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAVALOR + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_TIPODEVALOR + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_REFERENCIAVALOR + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_IMPORTE + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_SALDODISPONIBLE + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_ESTADOVALOR + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_ANALISTA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_COPROPIETARIO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_USUARIOAUTORIZACION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_EJECUTIVOTEAMCOMERCIAL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_ASISTENTETEAMCOMERCIAL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_ANALISTATEAMCOMERCIAL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_SUPERVISORTEAMCOMERCIAL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_GERENTEREGIONALTEAMCOMERCIAL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_IDVALOR + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_ORIGEN + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_BANCODEPOSITO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_NROACUERDO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_NROBOLETA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONBANCOORIGEN + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONTIPORETENCION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_PROVINCIARETENCION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_NROCUITRETENCION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_CODIGOORGANISMO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_NRORECIBO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_NROCONSTANCIARECEPCION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_OPERACIONASOCIADA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FACTURARELACIONADA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_DOCUMENTACIONORIGINALRECIBIDA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_MOTIVO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_IDVALORRELACIONADO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_NRODOCUMENTOCONTABLE + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_MOTIVOSUSPENSION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_LEGADOCHEQUERECHAZADO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHANOTIFICACIONRECHAZO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHARECHAZO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_ARCHIVOVALORESACONCILIAR + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAALTA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAINGRESORECIBO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAEMISION + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAVENCIMIENTO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHATRANSFERENCIA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHADEPOSITO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHADISPONIBLE + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_FECHAULTIMOESTADO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_BDIMPRESA + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_BDENVIADAMAIL + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_OBSERVACIONES + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_UNIDADNEGOCIO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONUNIDADNEGOCIO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONHOLDING + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_AGENCIANEGOCIO + "|");
        titulo.append(Mensajes.REPORTE_VALORES_POR_EMPRESA_TITULO_DESCRIPCIONAGENCIANEGOCIO + "|");
        // Returns the header line with the same trailing "|" pattern as the detail lines.
        return titulo;
    }

    /**
     * The generic service operations below are not used by the report flow; the lookup, list and
     * create methods return null.
     */
    @Override
    public DTO buscar(Integer id) throws NegocioExcepcion {
        return null;
    }

    @Override
    public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
        return null;
    }

    @Override
    public Long crear(DTO dto) throws NegocioExcepcion {
        return null;
    }

    /**
     * Modification, cancellation and concurrency checks do nothing for this service.
     */
    @Override
    public void modificar(DTO dto) throws NegocioExcepcion {

    }

    @Override
    public void anular(DTO dto) throws NegocioExcepcion {

    }

    /**
     * Returns null, so no description of changed data is produced.
     */
    @Override
    public String getDatosModificados(DTO dto) throws NegocioExcepcion {
        return null;
    }

    /**
     * No concurrency check is done; the id and timestamp are ignored.
     */
    @Override
    public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {

    }
}
