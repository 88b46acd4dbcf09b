/*
 * Declares one lookup from a String code to a tax-retention type parameter, which fails with
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoRetencionImpuesto;

public interface IretencionImpuesto {
    
    ShvParamTipoRetencionImpuesto buscarRetencionImpuesto(String codigo) throws PersistenciaExcepcion;
}
