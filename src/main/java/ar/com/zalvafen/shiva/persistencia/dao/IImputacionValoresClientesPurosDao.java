/*
 * Declares one filtered search that takes a
 * VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro and returns
 * VistaSoporteResultadoValoresClientesPuros rows. The filter and result types are different view
 * beans, and failures surface as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoValoresClientesPuros;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro;

import java.util.List;

public interface IImputacionValoresClientesPurosDao {

    List<VistaSoporteResultadoValoresClientesPuros> buscarValores(VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro filtro) throws PersistenciaExcepcion;
}
