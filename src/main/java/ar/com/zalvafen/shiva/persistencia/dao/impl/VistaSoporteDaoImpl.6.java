package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the support views. Each query returns rows as maps keyed by column name, and every row is
 * copied into a presentation bean.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

    /**
     * Lists the online cobros that match the filter, one bean per returned row. With no matching
     * rows the result is an empty list, not null.
     */
    @Override
    public List<VistaSoporteCobrosOnline> listarCobrosOnline(final VistaSoporteCobroOnlineFiltro cobroFiltro)
            throws PersistenciaExcepcion {
        String nombreArchivo = "";

        try {

            QueryParametrosUtil qp = obtenerSQLConsultaCobrosOnline(cobroFiltro);

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
            List<VistaSoporteCobrosOnline> resultado = new ArrayList<VistaSoporteCobrosOnline>();
            VistaSoporteCobrosOnline reg;
            for (Map<String, Object> archivo : listaResultadoQuery) {
                reg = new VistaSoporteCobrosOnline();

                // Every column is null-checked before use, so a null column leaves the bean field
                // at its default instead of failing on toString.
                if (!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))) {
                    reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))) {
                    reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))) {
                    // Numeric columns arrive as BigDecimal and are narrowed with longValue, which
                    // drops any fraction. A value of another type throws ClassCastException, which
                    // is wrapped below.
                    reg.setIdOperacionCobro(((BigDecimal) archivo.get("ID_OPERACION")).longValue());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_COBRO"))) {
                    reg.setIdCobro(((BigDecimal) archivo.get("ID_COBRO")).longValue());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_COBRO_PADRE"))) {
                    reg.setIdCobroPadre(((BigDecimal) archivo.get("ID_COBRO_PADRE")).longValue());
                }

                if (!Validaciones.isObjectNull(archivo.get("DESC_MOTIVO_COBRO"))) {
                    reg.setDescMotivoCobro(archivo.get("DESC_MOTIVO_COBRO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("CLIENTE"))) {
                    reg.setCliente(archivo.get("CLIENTE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
                    reg.setEstado(archivo.get("ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("SUB_ESTADO"))) {
                    reg.setSubEstado(archivo.get("SUB_ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))) {
                    reg.setFechaUltimoEstado(archivo.get("FECHA_ULTIMO_ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ANALISTA"))) {
                    reg.setAnalista(archivo.get("ANALISTA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("COPROPIETARIO"))) {
                    reg.setCopropietario(archivo.get("COPROPIETARIO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))) {
                    reg.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO_PADRE"))) {
                    // Reversal ids are kept as text, unlike the cobro ids above, which are
                    // converted to long.
                    reg.setIdReversionPadre(archivo.get("ID_DESCOBRO_PADRE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO"))) {
                    reg.setIdReversion(archivo.get("ID_DESCOBRO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_REVERSION"))) {
                    reg.setIdOperacionReversion(archivo.get("ID_OPERACION_REVERSION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL"))) {
                    reg.setImporteTotal(((BigDecimal) archivo.get("IMPORTE_TOTAL")));
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))) {
                    reg.setFechaAlta(archivo.get("FECHA_ALTA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_DERIVACION"))) {
                    reg.setFechaDerivacion(archivo.get("FECHA_DERIVACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_APROB_SUPER_COB"))) {
                    reg.setFechaAprobSuperCob(archivo.get("FECHA_APROB_SUPER_COB").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_APROB_REFER_COB"))) {
                    reg.setFechaAprobReferCob(archivo.get("FECHA_APROB_REFER_COB").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_APROB_OPER_ESPE"))) {
                    reg.setFechaAprobOperEsp(archivo.get("FECHA_APROB_OPER_ESPE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_IMPUTACION"))) {
                    reg.setFechaImputacion(archivo.get("FECHA_IMPUTACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION"))) {
                    reg.setEstadoReversion(archivo.get("ESTADO_REVERSION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))) {
                    reg.setIdOperacionMasiva(archivo.get("ID_OPERACION_MASIVA").toString());
                }

                // NOMBRE_ARCHIVO wins when present. Otherwise the name is built from output and
                // input, for example "a.txt" and "b.txt" give "Salida: a.txt-Entrada: b.txt". With
                // no output name the field stays unset, even if an input name exists.
                if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO"))) {
                    // nombreArchivo lives outside the loop, but it is reassigned on every branch
                    // before it is stored, so one row's name never reaches another row.
                    nombreArchivo = archivo.get("NOMBRE_ARCHIVO").toString();

                    reg.setNombreArchivo(nombreArchivo);
                } else {
                    if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO_SALIDA"))) {
                        nombreArchivo =
                                "Salida: "
                                        + archivo.get("NOMBRE_ARCHIVO_SALIDA").toString();

                        if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO_ENTRADA"))) {
                            nombreArchivo = nombreArchivo + "-Entrada: "
                                    + archivo.get("NOMBRE_ARCHIVO_ENTRADA");
                        }

                        reg.setNombreArchivo(nombreArchivo);
                    }
                }

                if (!Validaciones.isObjectNull(archivo.get("ORIGEN_DESCOBRO"))) {
                    reg.setOrigenDescobro(archivo.get("ORIGEN_DESCOBRO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("TIENE_DUC"))) {
                    // Only the exact text of SiNoEnum.SI counts as true. Any other non-null value
                    // gives false, and null leaves the field at its default.
                    reg.setTieneDuc(SiNoEnum.SI.name().equals(archivo.get("TIENE_DUC").toString()));
                }

                if (!Validaciones.isObjectNull(archivo.get("MONEDA_IMPORTE"))) {
                    reg.setMonedaImporte(archivo.get("MONEDA_IMPORTE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_CONTRADOCUMENTO_CAP"))) {
                    reg.setIdContradocumentoCap(archivo.get("ID_CONTRADOCUMENTO_CAP").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_TIPO_MEDIO_PAGO"))) {
                    reg.setIdTipoMedioPago(archivo.get("ID_TIPO_MEDIO_PAGO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_TIPO_MEDIO_PAGO"))) {
                    reg.setIdTipoMedioPago(archivo.get("ID_TIPO_MEDIO_PAGO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("codigo_operacion_externa"))) {
                    reg.setCodigoOperacionExterna(
                            archivo.get("codigo_operacion_externa").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("TIPO_COBRO"))) {
                    // The column holds the enum name, and the bean receives that constant's
                    // description rather than the raw column value.
                    reg.setTipoCobro(TipoCobroEnum
                            .getEnumByName(archivo.get("TIPO_COBRO").toString()).getDescripcion());
                }


                if (!Validaciones.isObjectNull(archivo.get("REFERENTE_APROBADOR"))) {
                    reg.setReferenteAprobadorCobro(archivo.get("REFERENTE_APROBADOR").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REFERENTE_CAJA"))) {
                    reg.setReferenteCaja(archivo.get("REFERENTE_CAJA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_REFERENTE_CAJA"))) {
                    reg.setFechaReferenteCaja(archivo.get("FECHA_REFERENTE_CAJA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REFERENTE_OPER_EXTERNA"))) {
                    reg.setReferenteOperExterna(archivo.get("REFERENTE_OPER_EXTERNA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_REFERENTE_OPER_EXTERNA"))) {
                    reg.setFechaReferenteOperExterna(
                            archivo.get("FECHA_REFERENTE_OPER_EXTERNA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("APROBADOR_SUPER_OPER_ESPE"))) {
                    reg.setAprobadorSuperOperEspe(archivo.get("APROBADOR_SUPER_OPER_ESPE").toString());
                }

                resultado.add(reg);
            }
            return resultado;
        } catch (Exception e) {
            // Any failure while querying or mapping, including casts, surfaces as
            // PersistenciaExcepcion with the original as cause. No partial list is returned.
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Builds the bulk-operation query. The company is always required; every other filter is
     * applied only when it is non-null and non-empty.
     */
    private QueryParametrosUtil obtenerSQLConsultaOperacionesMasivas(VistaSoporteOperacionMasivaFiltro filtro) {

        QueryParametrosUtil parametros = new QueryParametrosUtil();

        // The map keys read in listarOperacionesMasivas come from this column list, so a renamed
        // or removed column here leaves the matching bean field unset.
        String query = "select opMas.nombre_archivo, opMas.estado, opMas.tipo_operacion, opMas.fecha_modificacion, opMas.id_motivo, opMas.descripcion_motivo, opMas.id_analista, opMas.id_copropietario, opMas.fecha_creacion, opMas.fecha_derivacion, opMas.fecha_autorizacion, opMas.fecha_proceso, opMas.registros_ingresados, opMas.registros_procesados_ok, opMas.registros_procesados_error, opMas.id_operacion_masiva, opMas.id_segmento from SHV_MAS_OPER_MASIV_BUSQUEDA opMas where opMas.ID_EMPRESA = ?";

        // Parameters are positional. The company id fills the first ? in the base query, and every
        // later addCampoAlQuery must come in the same order as the ? it appends to the query text.
        parametros.addCampoAlQuery(filtro.getIdEmpresa(), java.sql.Types.VARCHAR);

        // A null or empty segment means no segment restriction, not a match on empty segment.
        if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
            query += " and opMas.ID_SEGMENTO = ?";
            parametros.addCampoAlQuery(filtro.getIdSegmento(),
                    java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getidEstado())) {

            // The requested state is a filter-level name that maps to one or two stored states,
            // written as SQL literals, not bound parameters, so no value is added to the parameter
            // list here. A name that matches none of the branches adds no condition, so all states
            // are returned.
            if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.EN_PROCESO.name())) {
                query += " and (opMas.ESTADO = 'MAS_PENDIENTE_PROCESAR' or "
                        + "opMas.ESTADO = 'MAS_PROCESO_IMPUTACION')";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.ANULADA.name())) {
                query += " and opMas.ESTADO = 'MAS_ANULADA'";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.PENDIENTE_APROBACION.name())) {
                query += " and opMas.ESTADO = 'MAS_PENDIENTE_APROBACION'";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.RECHAZADO.name())) {
                query += " and opMas.ESTADO = 'MAS_RECHAZADA'";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.EN_ERROR.name())) {
                query += " and (opMas.ESTADO = 'MAS_ERROR' OR "
                        + "opMas.ESTADO = 'MAS_PARCIALMENTE_IMPUTADA')";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.FINALIZADA.name())) {
                query += " and opMas.ESTADO = 'MAS_IMPUTADA'";
            }

        }

        if (!Validaciones.isNullOrEmpty(filtro.getidMotivo())) {
            query += " and opMas.ID_MOTIVO = ?";
            parametros.addCampoAlQuery(filtro.getidMotivo(), java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getidAnalista())) {
            query += " and opMas.ID_ANALISTA = ?";
            parametros.addCampoAlQuery(filtro.getidAnalista(), java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getidTipoOperacionMasiva())) {
            query += " and opMas.TIPO_OPERACION = ?";
            parametros.addCampoAlQuery(filtro.getidTipoOperacionMasiva(), java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getIdOperacionMasiva())) {
            query += " and opMas.ID_OPERACION_MASIVA = ?";
            parametros.addCampoAlQuery(filtro.getIdOperacionMasiva(), java.sql.Types.VARCHAR);

        }

        // Each date bound adds two parameters, the value and then its Oracle mask. A filter value
        // "dd/mm/yyyy" becomes "dd/mm/yyyy 00:00:00", so the lower bound starts at the first
        // second of that day.
        if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
            query += "and opMas.FECHA_CREACION>=to_timestamp( ? , ? ) ";
            parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00",
                    java.sql.Types.VARCHAR);
            parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", java.sql.Types.VARCHAR);
        }
        // The upper bound is padded to 23:59:59, so rows created at any time on the "hasta" day
        // are still included.
        if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
            query += "and opMas.FECHA_CREACION<=to_timestamp( ? , ? ) ";
            parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59",
                    java.sql.Types.VARCHAR);
            parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", java.sql.Types.VARCHAR);
        }

        parametros.setSql(query);

        return parametros;

    }

    /**
     * Lists the bulk operations that match the filter. With no matching rows the result is an
     * empty list, not null.
     */
    @Override
    public List<VistaSoporteOperacionesMasivas> listarOperacionesMasivas(
            VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) throws PersistenciaExcepcion {

        try {

            QueryParametrosUtil qp = obtenerSQLConsultaOperacionesMasivas(operacionMasivaFiltro);

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteOperacionesMasivas> resultado =
                    new ArrayList<VistaSoporteOperacionesMasivas>();
            VistaSoporteOperacionesMasivas reg;

            for (Map<String, Object> archivo : listaResultadoQuery) {
                reg = new VistaSoporteOperacionesMasivas();

                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))) {
                    reg.setIdOperacionMasiva(((BigDecimal) archivo.get("ID_OPERACION_MASIVA")).longValue());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))) {
                    reg.setSegmento(archivo.get("ID_SEGMENTO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO"))) {
                    reg.setArchivoOriginal(archivo.get("NOMBRE_ARCHIVO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
                    reg.setEstadoOperacionMasiva(archivo.get("ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("TIPO_OPERACION"))) {
                    reg.setTipoDeOperacion(archivo.get("TIPO_OPERACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_MODIFICACION"))) {
                    reg.setFechaUltimaModificacion(archivo.get("FECHA_MODIFICACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_MOTIVO"))) {
                    reg.setMotivoOm(((BigDecimal) archivo.get("ID_MOTIVO")).longValue());
                }

                if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION_MOTIVO"))) {
                    reg.setDescripcionMotivo(archivo.get("DESCRIPCION_MOTIVO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))) {
                    reg.setAnalista(archivo.get("ID_ANALISTA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
                    reg.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_CREACION"))) {
                    reg.setFechaAlta(archivo.get("FECHA_CREACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_DERIVACION"))) {
                    reg.setFechaDerivacion(archivo.get("FECHA_DERIVACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_AUTORIZACION"))) {
                    reg.setFechaAutorizacionReferente(archivo.get("FECHA_AUTORIZACION")
                            .toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_PROCESO"))) {
                    reg.setFechaDeProcesamiento(archivo.get("FECHA_PROCESO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REGISTROS_INGRESADOS"))) {
                    // Record counts are stored in the bean as their text form, not as numbers.
                    reg.setRegistrosIngresados(archivo.get("REGISTROS_INGRESADOS").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REGISTROS_PROCESADOS_OK"))) {
                    reg.setRegistrosProcesadosCorrectamente(archivo
                            .get("REGISTROS_PROCESADOS_OK").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REGISTROS_PROCESADOS_ERROR"))) {
                    reg.setRegistrosProcesadosConError(archivo.get("REGISTROS_PROCESADOS_ERROR")
                            .toString());
                }

                resultado.add(reg);
            }

            return resultado;
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }

    }

    /**
     * Builds the query for the history rows of a single parent cobro. The parent id is its only
     * parameter, bound as VARCHAR.
     */
    private QueryParametrosUtil obtenerSQLConsultaCobroHistorial(VistaSoporteBusquedaCobroHistorialFiltro filtro) {

        StringBuffer consulta = new StringBuffer();

        QueryParametrosUtil parametros = new QueryParametrosUtil();

        consulta.append("SELECT  * FROM SHV_SOP_COBROS_HISTORIAL ");
        consulta.append("where ID_COBRO_PADRE = ?");

        parametros.addCampoAlQuery(filtro.getIdCobroPadre(), java.sql.Types.VARCHAR);

        parametros.setSql(consulta.toString());

        return parametros;
    }

}
