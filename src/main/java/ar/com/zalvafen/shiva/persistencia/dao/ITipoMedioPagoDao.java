package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoMedioPago;

import java.util.Collection;

import javax.persistence.PersistenceException;

/**
 * DAO de Tipo de Medio de Pago.
 * 
 * 
 */
public interface ITipoMedioPagoDao extends IDao {

    /**
     * Lista todos los tipos de medios de pago.
     * 
     * @return Colección de todos los tipos de pagos.
     * @throws PersistenciaExcepcion
     *             error de persistencia.
     */
    public Collection<ShvParamTipoMedioPago> listarMediosPago() throws PersistenciaExcepcion;

    /**
     * Busca el tipo de medio de pago indicado por el tipo.
     * 
     * @param tipo
     *            tipo de medio de pago a buscar.
     * @return Tipo de medio de pago.
     */
    public ShvParamTipoMedioPago buscarTipo(String tipo) throws PersistenceException;

    /**
     * Busca el tipo de medio de pago indicado por el tipo de medio de pago.
     * 
     * @param tipoMedioPago
     *            {@link TipoMedioPagoEnum}
     * @return {@link ShvParamTipoMedioPago}
     * @throws PersistenceException
     *             en caso de error.
     */
    ShvParamTipoMedioPago buscarMedioPago(TipoMedioPagoEnum tipoMedioPago) throws PersistenceException;

}
