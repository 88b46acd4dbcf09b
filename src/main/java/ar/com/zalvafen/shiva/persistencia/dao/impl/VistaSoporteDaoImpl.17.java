package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturacionIceEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.repository.LegajoChequeRechazadoRepositorio;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Read-only support-view queries over the legajo and conciliation-motor tables, using native SQL
 * via buscarUsandoSQL.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {
    @Autowired
    LegajoChequeRechazadoRepositorio legajoChequeRechazadoRepositorio;


    /**
     * Lists the distinct documents tied to a rejected-check legajo, one entry per document. Every
     * field except the imputation system comes from the same-named column, and a NULL column
     * leaves its field unset.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> obtenerChequeRechazadoDetalleDocumentoBy(
            Long idLegajo) throws NegocioExcepcion {
        QueryParametrosUtil parametros = new QueryParametrosUtil();
        StringBuffer consulta = new StringBuffer();
        VistaSoporteResultadoBusquedaLegajoDetalleDocumento reg = null;
        List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> lista = new ArrayList<>();

        // Writes the repository's pending changes to the database first, because the native query
        // below reads SHV_SOP_LGJ_COBRO_RELACIONADO directly and would otherwise miss rows that
        // are not yet flushed.
        legajoChequeRechazadoRepositorio.flush();

        consulta.append("select cobro.sistema_imputacion, cobro.sistema_origen, cobro.TIPO_DOCUMENTO, cobro.numero_legal_documento, ");
        consulta.append("cobro.numero_referencia_documento, cobro.cliente_legado_documento, moneda_documento ");
        consulta.append("FROM SHV_SOP_LGJ_COBRO_RELACIONADO cobro ");
        // Only these imputation values are read, and DUC documents are left out. The numeric codes
        // are not SistemaEnum names; for ICE-origin rows they are translated through
        // TipoFacturacionIceEnum in the loop below.
        consulta.append(
                "where cobro.id_legajo_cheque_rechazado = ? AND cobro.sistema_imputacion IN ('CALIPSO', 'MIC', '00', '97', '77', '96') " +
                        "and cobro.TIPO_DOCUMENTO != 'DUC' ");

        // Grouping on every selected column with no aggregates works like DISTINCT: a document
        // related more than once to the legajo comes back as one row.
        consulta.append("GROUP BY cobro.sistema_imputacion, cobro.sistema_origen, cobro.TIPO_DOCUMENTO, cobro.numero_legal_documento, cobro.numero_referencia_documento, ");
        consulta.append("cobro.cliente_legado_documento, moneda_documento ");

        parametros.addCampoAlQuery(idLegajo, Types.NUMERIC);
        //obtener documentos relacionados
        parametros.setSql(consulta.toString());

        List<Map<String, Object>> listaResultadoQuery;
        try {
            listaResultadoQuery = buscarUsandoSQL(parametros);
        } catch (PersistenciaExcepcion e) {
            // The persistence error is logged here and rethrown as a business exception that keeps
            // the original cause.
            Traza.error(getClass(), e.getMessage());
            throw new NegocioExcepcion(e.getMessage(), e);
        }

        // An empty result is logged as an error but is not thrown, so the caller receives an empty
        // list.
        if (listaResultadoQuery.isEmpty()) {
            Traza.error(getClass(), "Error al recuperar documentos relacionados");
            return lista;
        }

        for (Map<String, Object> archivo : listaResultadoQuery) {
            reg = new VistaSoporteResultadoBusquedaLegajoDetalleDocumento();

            if (!Validaciones.isObjectNull(archivo.get("sistema_origen"))) {
                reg.setSistemaOrigen(SistemaEnum.getEnumByName(archivo.get("sistema_origen").toString()));
            }

            // For ICE-origin rows, sistema_imputacion holds a billing-type code that is mapped to
            // a system name. An unknown code leaves the imputation system unset. A row with no
            // sistema_origen takes the else branch, because ICE.equals(null) is false.
            if (SistemaEnum.ICE.equals(reg.getSistemaOrigen())) {
                if (!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))) {
                    TipoFacturacionIceEnum tipoFacturacionIceEnum = TipoFacturacionIceEnum.getEnumByCodigo(archivo.get("sistema_imputacion").toString());

                    if (!Validaciones.isObjectNull(tipoFacturacionIceEnum)) {
                        reg.setSistemaImputacion(SistemaEnum.getEnumByName(tipoFacturacionIceEnum.sistema().toUpperCase()));
                    }
                }
            } else {
                if (!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))) {
                    reg.setSistemaImputacion(SistemaEnum.getEnumByName(archivo.get("sistema_imputacion").toString()));
                }
            }

            if (!Validaciones.isObjectNull(archivo.get("TIPO_DOCUMENTO"))) {
                String tipoDocumento = archivo.get("TIPO_DOCUMENTO").toString();

                // Only FAC and DEB are shown with the enum description. Any other document type is
                // shown as its raw code passed through capitalizarCadena.
                if (TipoComprobanteEnum.FAC.name().equals(tipoDocumento)
                        || TipoComprobanteEnum.DEB.name().equals(tipoDocumento)
                        ) {
                    reg.setTipoComprobante(TipoComprobanteEnum.getEnumByName(tipoDocumento).getDescripcion());
                } else {
                    reg.setTipoComprobante(Utilidad.capitalizarCadena(tipoDocumento));
                }
            }

            if (!Validaciones.isObjectNull(archivo.get("cliente_legado_documento"))) {
                // Only the first space-separated token is used, and only when it is numeric and
                // greater than zero. For example, "12345 ABC" gives 12345, while "0 ABC" leaves
                // the client id unset.
                String[] clienteVector = archivo.get("cliente_legado_documento").toString().split(" ");
                if (clienteVector.length > 0 && Validaciones.isNumeric(clienteVector[0])) {
                    Long numero = Long.parseLong(clienteVector[0]);
                    if (numero > 0) {
                        reg.setIdClienteLegado(numero);
                    }
                }
            }

            if (!Validaciones.isObjectNull(archivo.get("numero_legal_documento"))) {
                reg.setNumeroLegal(archivo.get("numero_legal_documento").toString());
            }

            if (!Validaciones.isObjectNull(archivo.get("numero_referencia_documento"))) {
                reg.setNumeroReferenciaMic(archivo.get("numero_referencia_documento").toString());
            }

            if (!Validaciones.isObjectNull(archivo.get("moneda_documento"))) {
                reg.setMonedaDocumento(MonedaEnum.getEnumByName(archivo.get("moneda_documento").toString()));
            }

            // Each row is always added, even when every field is null, so the list size equals the
            // number of grouped rows.
            lista.add(reg);
        }

        return lista;
    }

    private QueryParametrosUtil obtenerSQLConsultaMotorConciliacion() {
        StringBuffer consulta;
        QueryParametrosUtil parametros;

        consulta = new StringBuffer();
        parametros = new QueryParametrosUtil();

        consulta.append(" SELECT * ");
        consulta.append("  FROM shv_sop_motor_conciliacion ");
        // Keeps only the rows of the lowest rule number. On an empty table min() is NULL, the
        // comparison matches nothing, and the result is an empty list.
        consulta.append(" where regla  =  (SELECT min(regla) FROM shv_sop_motor_conciliacion) ");

        parametros.setSql(consulta.toString());

        return parametros;
    }

    @Override
    public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacion() throws PersistenciaExcepcion {
        try {
            QueryParametrosUtil qp = obtenerSQLConsultaMotorConciliacion();
            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteMotorConciliacion> resultado = mapearVistaSopporteMotorConciliacion(listaResultadoQuery);
            return resultado;

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Runs the same SQL as obtenerSQLConsultaMotorConciliacion, built inline. A change to the rule
     * filter has to be made in both places to keep the two listings equal.
     */
    @Override
    public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacionPorReglaMenor() throws
            PersistenciaExcepcion {
        try {
            StringBuffer consulta;
            QueryParametrosUtil qp;

            consulta = new StringBuffer();
            qp = new QueryParametrosUtil();

            consulta.append(" SELECT * ");
            consulta.append("  FROM shv_sop_motor_conciliacion ");
            consulta.append(" where regla  =  (SELECT min(regla) FROM shv_sop_motor_conciliacion) ");

            qp.setSql(consulta.toString());

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteMotorConciliacion> resultado = mapearVistaSopporteMotorConciliacion(listaResultadoQuery);
            return resultado;

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Maps motor rows to beans. Every column is optional: a missing or NULL value leaves that
     * field unset. Id columns go through toString and Long.parseLong, so any numeric type the
     * driver returns works as long as its text is an integer. Dates and amounts are cast directly
     * and must already arrive as java.util.Date and BigDecimal.
     */
    private List<VistaSoporteMotorConciliacion> mapearVistaSopporteMotorConciliacion(
            List<Map<String, Object>> listaResultadoQuery) throws PersistenciaExcepcion {
        List<VistaSoporteMotorConciliacion> resultado = new ArrayList<>();

        for (Map<String, Object> archivo : listaResultadoQuery) {
            VistaSoporteMotorConciliacion reg = new VistaSoporteMotorConciliacion();

            try {

                if (!Validaciones.isObjectNull(archivo.get("REGLA"))) {
                    reg.setRegla(archivo.get("REGLA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("TIPO"))) {
                    reg.setTipo(archivo.get("TIPO").toString());
                }


                if (!Validaciones.isObjectNull(archivo.get("ID_REGISTRO_AVC"))) {
                    reg.setRavcIdRegistroAvc(Long.parseLong(archivo.get("ID_REGISTRO_AVC").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_ARCHIVO_AVC"))) {
                    reg.setRavcIdArchivoAvc(Long.parseLong(archivo.get("ID_ARCHIVO_AVC").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_ID_WORKFLOW"))) {
                    reg.setRavcIdWorkflow(Long.parseLong(archivo.get("RAVC_ID_WORKFLOW").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_FECHA_ULTIMA_MODIFI"))) {
                    reg.setRavcFechaUltimaModificacion((Date) archivo.get("RAVC_FECHA_ULTIMA_MODIFI"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_ESTADO"))) {
                    reg.setRavcEstadoWorkflow(archivo.get("RAVC_ESTADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_IMPORTE"))) {
                    reg.setRavcImporte((BigDecimal) archivo.get("RAVC_IMPORTE"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_ID_ACUERDO"))) {
                    reg.setRavcIdAcuerdo(archivo.get("RAVC_ID_ACUERDO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_CODIGO_CLIENTE"))) {
                    reg.setRavcCodigoCliente(archivo.get("RAVC_CODIGO_CLIENTE").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_TIPO_VALOR"))) {
                    reg.setRavcTipoValor(archivo.get("RAVC_TIPO_VALOR").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_NUMERO_BOLETA"))) {
                    reg.setRavcNumeroBoleta(archivo.get("RAVC_NUMERO_BOLETA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_NUMERO_CHEQUE"))) {
                    reg.setRavcNumeroCheque(archivo.get("RAVC_NUMERO_CHEQUE").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_FECHA_DE_PAGO"))) {
                    reg.setRavcFechaDePago((Date) archivo.get("RAVC_FECHA_DE_PAGO"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_CODIGO_BANCO"))) {
                    reg.setRavcCodigoBanco(archivo.get("RAVC_CODIGO_BANCO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_FECHA_VENCIMIENTO"))) {
                    reg.setRavcFechaVencimiento((Date) archivo.get("RAVC_FECHA_VENCIMIENTO"));
                }


                if (!Validaciones.isObjectNull(archivo.get("ID_BOLETA"))) {
                    reg.setBolIdBoleta(Long.parseLong(archivo.get("ID_BOLETA").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_ID_WORKFLOW"))) {
                    reg.setBolIdWorkflow(Long.parseLong(archivo.get("BOLETA_ID_WORKFLOW").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_ESTADO"))) {
                    reg.setBoletaEstadoWorkflow(archivo.get("BOLETA_ESTADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_FECHA_ULTIMA_MODIFI"))) {
                    reg.setBoletaFechaUltimaModificacion((Date) archivo.get("BOLETA_FECHA_ULTIMA_MODIFI"));
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_NUMERO_BOLETA"))) {
                    reg.setBolNumeroBoleta(archivo.get("BOLETA_NUMERO_BOLETA").toString());
                }


                if (!Validaciones.isObjectNull(archivo.get("ID_VALOR"))) {
                    reg.setValIdValor(Long.parseLong(archivo.get("ID_VALOR").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_WORKFLOW"))) {
                    reg.setValIdWorkflow(Long.parseLong(archivo.get("VALOR_ID_WORKFLOW").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ESTADO"))) {
                    reg.setValorEstadoWorkflow(archivo.get("VALOR_ESTADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_CLIENTE_LEGADO"))) {
                    reg.setValClienteLegado(archivo.get("VALOR_CLIENTE_LEGADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_TIPO_VALOR"))) {
                    reg.setValTipoValor(archivo.get("VALOR_TIPO_VALOR").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ACUERDO"))) {
                    reg.setValAcuerdo(archivo.get("VALOR_ACUERDO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_IMPORTE"))) {
                    reg.setValImporte((BigDecimal) archivo.get("VALOR_IMPORTE"));
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_NUMERO_CHEQUE"))) {
                    reg.setValNumeroCheque(archivo.get("VALOR_NUMERO_CHEQUE").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_EMPRESA"))) {
                    reg.setValIdEmpresa(archivo.get("VALOR_ID_EMPRESA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_SEGMENTO"))) {
                    reg.setValIdSegmento(archivo.get("VALOR_ID_SEGMENTO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_CODIGO_CLIENTE_AGRUPADOR"))) {
                    reg.setValCodigoClienteAgrupador(archivo.get("VALOR_CODIGO_CLIENTE_AGRUPADOR").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_RAZON_SOCIAL_CLI_AGRUP"))) {
                    reg.setValRazonSocialCliAgrup(archivo.get("VALOR_RAZON_SOCIAL_CLI_AGRUP").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_ANALISTA"))) {
                    reg.setValIdAnalista(archivo.get("VALOR_ID_ANALISTA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_COPROPIETARIO"))) {
                    reg.setValIdCopropietario(archivo.get("VALOR_ID_COPROPIETARIO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_MOTIVO"))) {
                    reg.setValIdMotivo(archivo.get("VALOR_ID_MOTIVO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_OPERACION_ASOCIADA"))) {
                    reg.setValOperacionAsociada(archivo.get("VALOR_OPERACION_ASOCIADA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_FECHA_ULTIMA_MODIFI"))) {
                    reg.setValorFechaUltimaModificacion((Date) archivo.get("VALOR_FECHA_ULTIMA_MODIFI"));
                }

                if (!Validaciones.isObjectNull(archivo.get("BOLETA_ID_ACUERDO"))) {
                    reg.setBoletaIdAcuerdo(archivo.get("BOLETA_ID_ACUERDO").toString());
                }


            } catch (Exception e) {
                throw new PersistenciaExcepcion(e.getMessage(), e);
            }

            resultado.add(reg);
        }

        return resultado;
    }
}
