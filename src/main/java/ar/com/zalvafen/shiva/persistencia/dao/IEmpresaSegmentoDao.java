package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.util.List;

public interface IEmpresaSegmentoDao {

    /**
     * Results are ShvParamAcuerdo rows, filtered by company, segment and tipo de valor in that order.
     */
    List<ShvParamAcuerdo> listarEmpresaSegmento(String idEmpresa, String idSegmento, String tipoValor) throws PersistenciaExcepcion;
}
