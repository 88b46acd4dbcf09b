/*
 * Reads and writes commercial-team parameter rows. It uses a repository for saves and deletes and
 * the inherited Dao query helpers for lookups. Lookups by client number return the first match or
 * null, and the analyst lookup returns one column for a list of clients. obtenerUltimoId runs
 * native SQL for the highest id and gives 0 when that aggregate is null. Failures from lookups and
 * saves are rethrown as PersistenciaExcepcion, while the two delete methods let repository
 * exceptions pass through unchanged.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.ITeamComercialDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamTeamComercial;
import ar.com.zalvafen.shiva.persistencia.repository.TeamComercialRepositorio;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class TeamComercialDaoImpl extends Dao implements ITeamComercialDao {

	/**
	 * Injected by Spring, and the setter below lets it be set by hand; every save and delete goes
	 * through it.
	 */
	@Autowired
	private TeamComercialRepositorio repositorio;
	
	@Override
	public void borrarTodos() {
		repositorio.deleteAll();
	}

	@Override
	public void guardarTeamComercial(ShvParamTeamComercial teamComercial) throws PersistenciaExcepcion {
		try{
			repositorio.save(teamComercial);
		}catch(Exception e){
			// Only the message of the original exception is kept, so its cause and stack trace are
			// not carried along.
			throw new PersistenciaExcepcion(e.getMessage());
		}
	}

	@Override
	public ShvParamTeamComercial buscarTeamComercial(String nroCliente) throws PersistenciaExcepcion {
		try{
			//Filtro Team
			String query =
					"select sptc " +
							"from ShvParamTeamComercial as sptc " +
							"where sptc.nroDeCliente = ? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);

			qp.addCampoAlQuery(nroCliente, Types.VARCHAR);
			List<ShvParamTeamComercial> resultado = buscarUsandoQueryConParametros(qp);
			// When several rows share the client number, only the first returned row is used; no
			// row gives null.
			if(!Validaciones.isCollectionNotEmpty(resultado)){
				return null;
			}else{
				return resultado.get(0);
			}
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<String> listarIdAnalistaTeamComercialPorListaNroCliente(List<String> listaNroCliente) throws PersistenciaExcepcion {
		try{
			//Filtro Team
			String query =
					"select sptc.userAnalistaCobranzaDatos " +
							"from ShvParamTeamComercial as sptc " +
							"where sptc.nroDeCliente in( ? )";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);

			// The whole list is added as one parameter and bound to the single placeholder inside
			// in( ).
			qp.addParametro(listaNroCliente);
			return buscarUsandoQueryConParametros(qp);
		}catch(Throwable e){
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public Long obtenerUltimoId() throws PersistenciaExcepcion {
		try {
			String query =
					"select MAX(ID_TEAM_COMERCIAL) as ID_TEAM_COMERCIAL " +
							"from SHV_PARAM_TEAM_COMERCIAL " +
							"where EMPRESA not like 'TA' or ORIGEN not like 'DELTA'";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			List<Map<String, Object>> lista = buscarUsandoSQL(qp);
			// MAX over no rows still yields one row with a null value, so get(0) exists and the
			// null branch returns 0; a non-null value is read as BigDecimal.
			if(!Validaciones.isObjectNull(lista.get(0).get("ID_TEAM_COMERCIAL"))) {
				return ((BigDecimal) lista.get(0).get("ID_TEAM_COMERCIAL")).longValue();
			}else {
				return 0L;
			}
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public void borrarPorEmpresaYOrigen(EmpresaEnum empresa, ClienteOrigenEnum origen) throws PersistenciaExcepcion {
		repositorio.borrar(empresa, origen);
		
	}

	public TeamComercialRepositorio getRepositorio() {
		return repositorio;
	}

	public void setRepositorio(TeamComercialRepositorio repositorio) {
		this.repositorio = repositorio;
	}

	
}
