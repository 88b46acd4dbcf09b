package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

import java.util.List;

public interface IEmpresaSegmentoDao {

    /**
     * Results are ShvParamAcuerdo rows, filtered by segment, company and valor in that order.
     */
    List<ShvParamAcuerdo> listarEmpresaSegmento(String idSegmento, String idEmpresa, String valor) throws PersistenciaExcepcion;
}
