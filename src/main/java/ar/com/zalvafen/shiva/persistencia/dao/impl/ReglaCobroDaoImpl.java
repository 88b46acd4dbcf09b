/*
 * Finds collection rules (ShvParamReglaCobro) that match a filter. Rule type, empresa, segmento
 * and moneda are always required, and the amount and percentage ranges are added only when the
 * filter has those values. Query text and parameters grow together, so each appended ? receives
 * its value in the same step.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReglaCobroEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IReglaCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaCobro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ReglaCobroFiltro;

import java.util.List;

/**
 * Implementacion del Repositorio de regla de Cobro
 *
 */

public class ReglaCobroDaoImpl extends  Dao implements IReglaCobroDao {

    @Override
    public List<ShvParamReglaCobro> buscar(ReglaCobroFiltro reglaCobroFiltro) throws PersistenciaExcepcion {
        try{

            // Created without SQL; the text is set with setSql only after every optional clause
            // has been appended.
            QueryParametrosUtil qp = new QueryParametrosUtil();

            StringBuffer consulta = new StringBuffer();

            consulta.append("from ShvParamReglaCobro as regla where regla.tipoRegla = ? and regla.empresa.idEmpresa = ? and regla.segmento.idSegmento = ? and regla.moneda = ? ");

            // Tipo de regla and moneda arrive as strings and are turned into their enums before
            // binding.
            qp.addParametro(TipoReglaCobroEnum.getEnumByName(reglaCobroFiltro.getTipoRegla()));
            qp.addParametro(reglaCobroFiltro.getEmpresa());
            qp.addParametro(reglaCobroFiltro.getSegmento());
            qp.addParametro(MonedaEnum.getEnumByName(reglaCobroFiltro.getMoneda()));

            // The range is half-open, montoMinimo <= monto < montoMaximo. A monto of 1000 does not
            // match a rule of 0 to 1000, but it does match one of 1000 to 5000. The value is added
            // twice because it fills both placeholders.
            if(!Validaciones.isObjectNull(reglaCobroFiltro.getMonto())){
                consulta.append("and ? >= regla.montoMinimo and ? <regla.montoMaximo ");
                qp.addParametro(reglaCobroFiltro.getMonto());
                qp.addParametro(reglaCobroFiltro.getMonto());
            }

            // Same half-open check on the percentage, again bound once per placeholder.
            if(!Validaciones.isObjectNull(reglaCobroFiltro.getPorcentaje())){
                consulta.append("and ? >= regla.porcentajeMinimo and ? < regla.porcentajeMaximo ");
                qp.addParametro(reglaCobroFiltro.getPorcentaje());
                qp.addParametro(reglaCobroFiltro.getPorcentaje());
            }

            qp.setSql(consulta.toString());

            List<ShvParamReglaCobro> list = buscarUsandoQueryConParametros(qp);

            return list;
        }catch (Throwable e){
            throw new PersistenciaExcepcion(e);
        }
    }
}
