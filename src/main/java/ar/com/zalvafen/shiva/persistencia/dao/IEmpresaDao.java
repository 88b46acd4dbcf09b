/*
 * Declares two ShvParamEmpresa lookups that overload buscar. One takes an EmpresaFiltro and
 * returns a List, and the other takes a String company id and returns a single entity.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.EmpresaFiltro;

import java.util.List;

public interface IEmpresaDao {

    List<ShvParamEmpresa> buscar(EmpresaFiltro filtro) throws PersistenciaExcepcion;

    ShvParamEmpresa buscar(String idEmpresa) throws PersistenciaExcepcion;
}
