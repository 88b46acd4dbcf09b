package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaReciboPreimpreso;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaReciboPreImpresoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO over the support views: talonario search, preprinted receipt search with its values and
 * compensations, and unreconciled AVC records. Each public method rethrows any failure as
 * PersistenciaExcepcion, keeping the message and the cause.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

    /**
     * Builds the talonario search over SHV_SOP_TALONARIOS_BUSQUEDA. Every filter is optional, and
     * each one that is set adds one placeholder and one VARCHAR parameter in the same order, so
     * clauses and parameters stay aligned.
     */
    private QueryParametrosUtil obtenerSQLBuscarTalonariosParametros(TalonarioFiltro filtro) {
        StringBuffer consulta = new StringBuffer();
        StringBuffer condicion = new StringBuffer();
        QueryParametrosUtil parametros = new QueryParametrosUtil();
        consulta.append("SELECT * FROM SHV_SOP_TALONARIOS_BUSQUEDA WHERE ");
        if ((!Validaciones.isNullOrEmpty(filtro.getEmpresa()))) {
            condicion.append(" ID_EMPRESA = ? ");
            parametros.addCampoAlQuery(filtro.getEmpresa(), Types.VARCHAR);
        }
        if ((!Validaciones.isNullOrEmpty(filtro.getSegmento())) && (!filtro.getSegmento().equals("todos"))) {
            // Whether AND goes before a condition depends only on the filter field checked just
            // before it being non-null.
            if (!Validaciones.isObjectNull(filtro.getEmpresa())){
                condicion.append("AND ");
            }
            condicion.append(" ID_SEGMENTO = ? ");
            parametros.addCampoAlQuery(filtro.getSegmento(), Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getIdEstado())) {
            if (!Validaciones.isObjectNull(filtro.getSegmento())){
                condicion.append("AND ");
            }
            condicion.append("ID_ESTADO = ? ");
            parametros.addCampoAlQuery(filtro.getIdEstado(), Types.VARCHAR);
        }
        if (!Validaciones.isNullOrEmpty(filtro.getIdTalonario())) {
            if (!Validaciones.isObjectNull(filtro.getIdEstado())){
                condicion.append("AND ");
            }
            condicion.append("ID_TALONARIO = ? ");
            parametros.addCampoAlQuery(filtro.getIdTalonario(), Types.VARCHAR);
        }
        // The serial and range conditions always start with AND, so they rely on an earlier
        // condition being present.
        if (!Validaciones.isNullOrEmpty(filtro.getNroSerie())) {
            condicion.append("AND NUMERO_SERIE = ? ");
            parametros.addCampoAlQuery(filtro.getNroSerie(), Types.VARCHAR);
        }
        // Matches talonarios whose range covers the requested one: a talonario from 100 to 200
        // passes a filter from 120 to 150.
        if (!Validaciones.isNullOrEmpty(filtro.getRangoDesde())) {
            condicion.append("AND RANGO_DESDE <=  ? ");
            parametros.addCampoAlQuery(filtro.getRangoDesde(), Types.VARCHAR);
        }
        if (!Validaciones.isNullOrEmpty(filtro.getRangoHasta())){
            condicion.append("AND RANGO_HASTA >=  ? ");
            parametros.addCampoAlQuery(filtro.getRangoHasta(), Types.VARCHAR);
        }
        parametros.setSql(consulta.append(condicion).toString());
        return parametros;
    }

    /**
     * Returns one result per preprinted receipt, built from view rows of three kinds. REC rows
     * fill the receipt fields, VAL rows add one value each and COM rows add one compensation each.
     * Rows of any other TIPO add nothing but still take part in grouping. An empty query result
     * gives an empty list.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaReciboPreimpreso> buscarRecibos(VistaSoporteBusquedaReciboPreImpresoFiltro filtro) throws PersistenciaExcepcion{

        String TIPO_RECIBO = "REC";
        String TIPO_VALOR = "VAL";
        String TIPO_COMPENSACION = "COM";

        try{
            StringBuffer consulta = new StringBuffer();
            QueryParametrosUtil qp = new QueryParametrosUtil();
            consulta.append("SELECT * FROM SHV_SOP_RECIBOS_BUSQUEDA ");
            consulta.append("WHERE ");

            // Callers are expected to set the talonario, the receipt or both, since every clause
            // appended after these two starts with AND.
            if(!Validaciones.isObjectNull(filtro.getIdTalonario())){
                consulta.append("ID_TALONARIO = ? ");
                qp.addCampoAlQuery(filtro.getIdTalonario(), Types.NUMERIC);
            }

            if(!Validaciones.isObjectNull(filtro.getIdRecibo())){
                if(!Validaciones.isObjectNull(filtro.getIdTalonario())){
                    consulta.append("AND ");
                }

                consulta.append("ID_RECIBO_PREIMPRESO = ? ");
                qp.addCampoAlQuery(filtro.getIdRecibo(), Types.NUMERIC);
            }

            if (!Validaciones.isObjectNull(filtro.getTipo()) && Validaciones.isCollectionNotEmpty(filtro.getTipo())){
                // Adds one placeholder per requested type, then cuts the last two characters to
                // drop the trailing comma and space. Two types give " AND TIPO in (  ? ,  ? ) ".
                String queryTipo=" AND TIPO in ( ";
                for(String tipo : filtro.getTipo()){
                    queryTipo+=" ? , ";
                    qp.addCampoAlQuery(tipo, Types.VARCHAR);
                }

                consulta.append(queryTipo.substring(0,queryTipo.length()-2)+" ) ");
            }

            // IS NULL keeps rows with no value state, which != alone would drop because a
            // comparison with null is never true in SQL. Only canceled values are excluded.
            consulta.append(" AND (ESTADO_VALOR != ? OR ESTADO_VALOR IS NULL) ");
            consulta.append("ORDER BY ? ");
            // Parameters are added in placeholder order: talonario, receipt, types, then the
            // canceled state and the ORDER BY value. Adding either of these last two earlier
            // shifts every binding.
            qp.addCampoAlQuery(Estado.VAL_ANULADO.descripcion(), Types.VARCHAR);
            qp.addCampoAlQuery(2, Types.NUMERIC);

            qp.setSql(consulta.toString());

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
            List<VistaSoporteResultadoBusquedaReciboPreimpreso> resultado = new ArrayList<VistaSoporteResultadoBusquedaReciboPreimpreso>();


            // One holder is filled per receipt, and a new one is created only when the receipt id
            // changes. Rows of one receipt must therefore arrive consecutively, or that receipt is
            // split across several results.
            VistaSoporteResultadoBusquedaReciboPreimpreso reg = new VistaSoporteResultadoBusquedaReciboPreimpreso();
            String idReciboActual = "";
            int contadorRecibos = 1;
            // TIPO and ID_RECIBO_PREIMPRESO are required on every row. A null in either makes
            // toString throw, and the catch turns that into PersistenciaExcepcion.
            for (Map<String, Object> archivo : listaResultadoQuery) {

                // An empty idReciboActual marks the first row, which only records its id.
                if (Validaciones.isNullOrEmpty(idReciboActual)){
                    idReciboActual = (archivo.get("ID_RECIBO_PREIMPRESO")).toString();
                }else{
                    if(!Validaciones.isNullEmptyOrDash(idReciboActual) &&
                            !idReciboActual.equals((archivo.get("ID_RECIBO_PREIMPRESO")).toString())){
                        resultado.add(reg);
                        reg = new VistaSoporteResultadoBusquedaReciboPreimpreso();
                        idReciboActual = (archivo.get("ID_RECIBO_PREIMPRESO")).toString();
                    }
                }

                if (TIPO_RECIBO.equals((archivo.get("TIPO")).toString())) {

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_ULTIMA_MODIFICACION")))) {
                        reg.setFechaUltimaModificacion((Date) archivo.get("FECHA_ULTIMA_MODIFICACION"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("USUARIO_ANULACION")))) {
                        reg.setUsuarioAnulacion((archivo.get("USUARIO_ANULACION").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("GESTOR_ASIGNADO")))) {
                        reg.setGestorAsignado((archivo.get("GESTOR_ASIGNADO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_RECIBO_PREIMPRESO")))) {
                        reg.setIdReciboPreimpreso((archivo.get("ID_RECIBO_PREIMPRESO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("IMPORTE_RECIBO")))) {
                        reg.setImporteRecibo((BigDecimal) archivo.get("IMPORTE_RECIBO"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_ANULACION")))) {
                        reg.setFechaAnulacion((Date) archivo.get("FECHA_ANULACION"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_INGRESO")))) {
                        reg.setFechaIngreso((Date) archivo.get("FECHA_INGRESO"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("EMPRESA")))) {
                        reg.setEmpresa((archivo.get("EMPRESA").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("SEGMENTO")))) {
                        reg.setSegmento((archivo.get("SEGMENTO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_TALONARIO")))) {
                        reg.setIdTalonario((archivo.get("ID_TALONARIO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("NUMERO_RECIBO")))) {
                        reg.setNumeroRecibo((archivo.get("NUMERO_RECIBO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ESTADO")))) {
                        reg.setEstado((archivo.get("ESTADO").toString()));
                    }

                }else if (TIPO_VALOR.equals((archivo.get("TIPO")).toString())) {

                    ValorDto valorDto = new ValorDto();

                    if (!Validaciones.isObjectNull((archivo.get("ID_ANALISTA")))) {
                        valorDto.setIdAnalista((archivo.get("ID_ANALISTA").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("TIPO_VALOR")))) {
                        valorDto.setTipoValor((archivo.get("TIPO_VALOR").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_CLIENTE_LEGADO")))) {
                        valorDto.setCodCliente((archivo.get("ID_CLIENTE_LEGADO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL")))) {
                        valorDto.setRazonSocialClienteAgrupador((archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_TIPO_VALOR")))) {
                        valorDto.setIdTipoValor((archivo.get("ID_TIPO_VALOR").toString()));
                    }

                    String numeroValorConEnter = null;
                    if (!Validaciones.isObjectNull((archivo.get("NRO_VALOR")))) {
                        // Several numbers in NRO_VALOR are separated by "|" and turned into HTML
                        // line breaks, so "123|456" becomes "123<br>456".
                        numeroValorConEnter = (archivo.get("NRO_VALOR").toString()).replace("|", "<br>");
                    }
                    // Set even when NRO_VALOR is null, leaving the number null.
                    valorDto.setNumeroValor((numeroValorConEnter));

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_DEPOSITO")))) {
                        valorDto.setFechaDeposito(Utilidad.formatDateAndTimeYearDos((Date) archivo.get("FECHA_DEPOSITO")));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_INGRESO_RECIBO")))) {
                        valorDto.setFechaIngresoRecibo(Utilidad.formatDatePicker((Date) archivo.get("FECHA_INGRESO_RECIBO")));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("IMPORTE")))) {
                        valorDto.setImporte(Utilidad.formatCurrency((BigDecimal) archivo.get("IMPORTE"), 2));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ACUERDO")))) {
                        valorDto.setIdAcuerdo((archivo.get("ACUERDO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_RECIBO_PREIMPRESO")))) {
                        valorDto.setReciboPreImpreso((archivo.get("ID_RECIBO_PREIMPRESO").toString()));
                    }

                    reg.getListaValores().add(valorDto);

                }else if (TIPO_COMPENSACION.equals((archivo.get("TIPO")).toString())) {

                    ShvTalCompensacion compensacion = new ShvTalCompensacion();

                    if (!Validaciones.isObjectNull((archivo.get("REFERENCIA")))) {
                        compensacion.setReferencia((archivo.get("REFERENCIA").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("IMPORTE_COMPENSACION")))) {
                        compensacion.setImporte((BigDecimal) archivo.get("IMPORTE_COMPENSACION"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_COMPENSACION")))) {
                        // Parsed from the text form, so it does not depend on the numeric class
                        // the row holds. A text with a fraction, such as "12.0", or a value beyond
                        // the int range throws.
                        compensacion.setIdCompensacion(Integer.valueOf(archivo.get("ID_COMPENSACION").toString()));
                    }

                    reg.getListaCompensaciones().add(compensacion);
                }

                // The last row closes the final receipt, since no id change follows it. Earlier
                // receipts are closed by the id change at the top of the loop.
                if (listaResultadoQuery.size() == contadorRecibos){
                    resultado.add(reg);
                }
                contadorRecibos++;
            }
            return resultado;

        }catch(Exception e){
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }

    }

    /**
     * Maps each row of the unreconciled AVC query to one record, with no grouping. A null column
     * leaves its field unset, and dates are stored as formatted strings.
     */
    @Override
    public List<VistaSoporteRegistrosAvcSinConciliar> listarRegistrosAVCSinConciliar(
            VistaSoporteRegistrosAvcSinConciliarFiltro filtro) throws PersistenciaExcepcion {
        try {
            QueryParametrosUtil qp = obtenerSQLConsultaValoresDisponibles(filtro);
            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteRegistrosAvcSinConciliar> resultado = new ArrayList<VistaSoporteRegistrosAvcSinConciliar>();
            for (Map<String, Object> archivo : listaResultadoQuery) {

                VistaSoporteRegistrosAvcSinConciliar reg = new VistaSoporteRegistrosAvcSinConciliar();

                if (!Validaciones.isObjectNull((archivo.get("ESTADO")))) {
                    reg.setEstado((archivo.get("ESTADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("ID_REGISTRO")))) {
                    // longValue drops any fraction and, past the long range, keeps only the
                    // low-order bits instead of failing. The same holds for the boleta and
                    // reference numbers below.
                    reg.setIdRegistro(((BigDecimal) archivo.get("ID_REGISTRO")).longValue());
                }

                if (!Validaciones.isObjectNull((archivo.get("ACUERDO_FORMATEADO")))) {
                    reg.setAcuerdoFormateado((archivo.get("ACUERDO_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("CODIGO_CLIENTE")))) {
                    reg.setCodigoCliente((archivo.get("CODIGO_CLIENTE").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("NUMERO_BOLETA")))) {
                    reg.setNumeroBoleta(((BigDecimal) archivo.get("NUMERO_BOLETA")).longValue());
                }

                if (!Validaciones.isObjectNull((archivo.get("NUMERO_REFERENCIA")))) {
                    reg.setNumeroReferencia(((BigDecimal) archivo.get("NUMERO_REFERENCIA")).longValue());
                }

                if (!Validaciones.isObjectNull((archivo.get("TIPO_VALOR_FORMATEADO")))) {
                    reg.setTipoValorFormateado((archivo.get("TIPO_VALOR_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("IMPORTE")))) {
                    reg.setImporte((BigDecimal) archivo.get("IMPORTE"));
                }

                if (!Validaciones.isObjectNull((archivo.get("CUIT_FORMATEADO")))) {
                    reg.setCuitFormateado((archivo.get("CUIT_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("ESTADO_FORMATEADO")))) {
                    reg.setEstadoFormateado((archivo.get("ESTADO_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("OBSERVACION")))) {
                    reg.setObservacion((archivo.get("OBSERVACION").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("NOMBRE_ARCHIVO")))) {
                    reg.setNombreArchivo((archivo.get("NOMBRE_ARCHIVO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("TIPO_DTO")))) {
                    reg.setTipoDto((archivo.get("TIPO_DTO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("BANCO_ORIGEN")))) {
                    reg.setBancoOrigenFormateado((archivo.get("BANCO_ORIGEN").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("FECHA_VENCIMIENTO")))) {
                    reg.setFechaVencimientoFormateado(Utilidad.formatDatePicker((Date) archivo.get("FECHA_VENCIMIENTO")));
                }

                if (!Validaciones.isObjectNull((archivo.get("CODIGO_ORGANISMO")))) {
                    reg.setCodigoOrganismo((archivo.get("CODIGO_ORGANISMO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("ERROR_ALTA_INTERDEPOSITO")))) {
                    reg.setErrorAltaInterdeposito((archivo.get("ERROR_ALTA_INTERDEPOSITO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("FECHA_ERROR")))) {
                    reg.setFechaErrorFormateado(Utilidad.formatDateAndTimeFull((Date) archivo.get("FECHA_ERROR")));
                }

                if (!Validaciones.isObjectNull((archivo.get("razon_social")))) {
                    reg.setRazonSocial((archivo.get("razon_social").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("analista_team_comercial")))) {
                    reg.setAnalistaTeamComercial((archivo.get("analista_team_comercial").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("fecha_alta")))) {
                    reg.setFechaAltaFormateada(Utilidad.formatDatePicker((Date) archivo.get("fecha_alta")));
                }

                if (!Validaciones.isObjectNull((archivo.get("fecha_deposito")))) {
                    reg.setFechaDepositoFormateada(Utilidad.formatDatePicker((Date) archivo.get("fecha_deposito")));
                }

                if (!Validaciones.isObjectNull((archivo.get("fecha_derivacion")))) {
                    reg.setFechaDerivacion(Utilidad.formatDatePicker((Date) archivo.get("fecha_derivacion")));
                }

                if (!Validaciones.isObjectNull((archivo.get("analista_derivacion")))) {
                    reg.setAnalistaDerivacion((archivo.get("analista_derivacion").toString()));
                }

                resultado.add(reg);
            }

            return resultado;
        }catch(Exception e){
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

}
