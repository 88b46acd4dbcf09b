/*
 * Declares insertion of a ShvBolBoleta, which returns the entity, and a search for
 * ShvBolBoletaSinValor records driven by a BoletaSinValorFiltro. Both methods throw
 * PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoletaSinValor;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;

import java.util.List;

public interface IFacturaDao {

    ShvBolBoleta insertarBoleta(ShvBolBoleta boleta) throws PersistenciaExcepcion;

    List<ShvBolBoletaSinValor> buscarBoletasSinValor(BoletaSinValorFiltro filtro) throws PersistenciaExcepcion;

}
