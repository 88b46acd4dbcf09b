/*
 * Maintains the commercial team parameter table: rows are wiped entirely or by company and origin,
 * saved one at a time, fetched by identifier, or queried for analyst ids.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamTeamComercial;

import java.util.List;

public interface ITeamComercialDao {

    /**
     * The only method here that declares no PersistenciaExcepcion.
     */
    public void borrarTodos();

    public void guardarTeamComercial(ShvParamTeamComercial base) throws PersistenciaExcepcion;

    public ShvParamTeamComercial buscarTeamComercial(String idIdentificador) throws PersistenciaExcepcion;

    /**
     * Takes a whole list of client numbers and returns their analyst ids as strings.
     */
    public List<String> listarIdAnalistaTeamComercialPorListaNroCliente(List<String> listaNroCliente) throws PersistenciaExcepcion;

    public Long obtenerUltimoId() throws PersistenciaExcepcion;

    void borrarPorEmpresaYOrigen(EmpresaEnum empresa, ClienteOrigenEnum origen) throws PersistenciaExcepcion;

}
