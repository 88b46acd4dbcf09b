/*
 * Persists and queries boletas. Inserts and updates go through two Spring Data repositories, one
 * for the full ShvBolBoleta entity and one for its simplified form, and each save is flushed.
 * Searches build HQL or native SQL with positional markers, bind values in marker order into
 * QueryParametrosUtil, and run them through the inherited Dao methods. The purge search merges
 * four queries into one list, and the filter search builds its WHERE clause from whichever filter
 * fields are set.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoletaSinValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvBolBoletaSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.BoletaRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.BoletaRepositorioSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BoletaDaoImpl extends Dao implements IBoletaDao {

	@Autowired
	BoletaRepositorio boletaRepositorio;

	@Autowired
	BoletaRepositorioSimplificado boletaRepositorioSimplificado;

	/**
	 * Inserta en la base de datos una boleta.
	 * @param boleta
	 * @return ShvBolBoleta
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvBolBoleta insertarBoleta(ShvBolBoleta boleta) throws PersistenciaExcepcion {
		try {
			ShvBolBoleta boletaBD = boletaRepositorio.save(boleta);
			// Flush sends the insert immediately, so constraint errors are caught and wrapped
			// here; the returned instance, not the argument, is the stored one.
			boletaRepositorio.flush();
			return boletaBD;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Buscar una boleta por su id primary key.
	 * @param id
	 * @return ShvBolBoleta
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvBolBoleta buscarBoleta(Long id) throws PersistenciaExcepcion {
		try {
			// Spring Data findOne returns null when no boleta has that id.
			return boletaRepositorio.findOne(id);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvBolBoleta> listarTodasBoletas() throws PersistenciaExcepcion {
		try {
			return boletaRepositorio.findAll();
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Actualiza los datos de una boleta.
	 * @param boleta
	 * @return ShvBolBoleta
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvBolBoleta actualizarBoleta(ShvBolBoleta boleta) throws PersistenciaExcepcion {
		try {
			ShvBolBoleta boletaBD = boletaRepositorio.save((ShvBolBoleta)boleta);
			// save writes the changes onto the stored row and flush sends them now; callers should
			// keep the returned instance.
			boletaRepositorio.flush();
			return boletaBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvBolBoletaSimplificado actualizarBoleta(ShvBolBoletaSimplificado boleta) throws PersistenciaExcepcion {
		try {
			// Same update path for the simplified entity, through its own repository.
			ShvBolBoletaSimplificado boletaBD = boletaRepositorioSimplificado.save(boleta);
			boletaRepositorioSimplificado.flush();
			return boletaBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	
	
	/*
	 * Funcionalidad que obtiene el proximo valor del numero de boleta a ser utilizado al crear una nueva boleta.
	 * @return Long
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public Long proximoValorNumeroBoleta() throws PersistenciaExcepcion {
		try {
			// An Oracle native query against dual; each call advances the sequence, so a value
			// that is fetched and not used is skipped for good.
			String query = "select seq_shv_bol_nro_bol.nextval from dual";
			
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			List<Map<String, Object>> lista = buscarUsandoSQL(qp);
			// The native row comes back as a map keyed by column name, with the sequence value
			// under the upper-case key NEXTVAL; it is converted to Long through its text form.
			return Long.valueOf(lista.get(0).get("NEXTVAL").toString());
		} catch (Throwable e) 
		{
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Buscar boletas pedientes con una fecha tope.
	 * @param filtro
	 * @return List<ShvBolBoleta>
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public List<ShvBolBoleta> buscarBoletasPendientesYRechazadasParaDepurar(BoletaSinValorFiltro filtro) throws PersistenciaExcepcion {
		
		List<ShvBolBoleta> lista = new ArrayList<ShvBolBoleta>();
		try 
		{
			// Appending the end-of-day time makes the dd/mm/yyyy cutoff include the whole last
			// day; it matches the format string bound as the second parameter of each query.
			String fechaHasta = filtro.getFechaHasta() + " 23:59:59";
			// First source: boletas without a valor that are still in BOL_PENDIENTE and were
			// created on or before the cutoff.
			String queryBoletaSinValor = "select b from ShvBolBoletaSinValor as bsv" +
										" join bsv.boleta as b" + 
										" join b.workFlow.shvWfWorkflowEstado as we " +
										" where b.fechaAlta<=to_timestamp( ? , ? ) and we.estado= ? "; 

			QueryParametrosUtil qp = new QueryParametrosUtil(queryBoletaSinValor);
			qp.addParametro(new String(fechaHasta));
			qp.addParametro(new String("dd/mm/yyyy hh24:mi:ss"));
			qp.addParametro(Estado.BOL_PENDIENTE);
			
			// The result of this first query replaces the empty list created above, and the other
			// three result sets are appended to it with addAll.
			lista = buscarUsandoQueryConParametros(qp);

			//Boleta depósito efectivo
			String queryBoletaDepositoEfectivo = "select b from ShvValBoletaDepositoEfectivo as vbe " +
					" join vbe.boleta as b" + 
					" join b.workFlow.shvWfWorkflowEstado as weEfe " +
					" join vbe.valor.workFlow.shvWfWorkflowEstado as weValor " +
					" where vbe.reciboPreImpreso is null " +
					" and b.fechaAlta<=to_timestamp( ? , ? ) and weEfe.estado= ?" +
					" and weValor.estado in ( ? , ? )"; 

			qp = new QueryParametrosUtil(queryBoletaDepositoEfectivo);
			qp.addParametro(new String(fechaHasta));
			qp.addParametro(new String("dd/mm/yyyy hh24:mi:ss"));
			qp.addParametro(Estado.BOL_PENDIENTE);
			qp.addParametro(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION);
			qp.addParametro(Estado.VAL_BOLETA_RECHAZADA);

			// Results are appended in query order with no merging, so a boleta matched by more
			// than one query appears once per match.
			lista.addAll(buscarUsandoQueryConParametros(qp));
			
			//Boleta deposito cheque
			String queryBoletaDepositoCheque = "select bc from  ShvValBoletaDepositoCheque as c " +
					" join c.boleta as bc" + 
					" join bc.workFlow.shvWfWorkflowEstado as weCH " +
					" join c.valor.workFlow.shvWfWorkflowEstado as weValor " +
					" where c.reciboPreImpreso is null " +
					" and bc.fechaAlta<=to_timestamp( ? , ? ) and weCH.estado= ?" +
					" and weValor.estado in ( ? , ? )";
					
			qp = new QueryParametrosUtil(queryBoletaDepositoCheque);
			qp.addParametro(new String(fechaHasta));
			qp.addParametro(new String("dd/mm/yyyy hh24:mi:ss"));
			qp.addParametro(Estado.BOL_PENDIENTE);
			qp.addParametro(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION);
			qp.addParametro(Estado.VAL_BOLETA_RECHAZADA);

			lista.addAll(buscarUsandoQueryConParametros(qp));
			
			//Boleta deposito cheque pago diferido
			String queryBoletaDepositoChequePagoDiferido =	" select bcd from  ShvValBoletaDepositoChequePagoDiferido as d " +
					" join d.boleta as bcd" + 
					" join bcd.workFlow.shvWfWorkflowEstado as weCHPD " +
					" join d.valor.workFlow.shvWfWorkflowEstado as weValor " +
					" where d.reciboPreImpreso is null " +
					" and bcd.fechaAlta<=to_timestamp( ? , ? ) and weCHPD.estado= ?" +
					" and weValor.estado in ( ? , ? )";
					
			qp = new QueryParametrosUtil(queryBoletaDepositoChequePagoDiferido);
			qp.addParametro(new String(fechaHasta));
			qp.addParametro(new String("dd/mm/yyyy hh24:mi:ss"));
			qp.addParametro(Estado.BOL_PENDIENTE);
			qp.addParametro(Estado.VAL_BOLETA_PENDIENTE_CONCILIACION);
			qp.addParametro(Estado.VAL_BOLETA_RECHAZADA);

			lista.addAll(buscarUsandoQueryConParametros(qp));
			 
			return lista;
		}
		catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Getter and setter for the full-entity repository; the setter replaces the injected instance.
	 */
	public BoletaRepositorio getBoletaRepositorio() {
		return boletaRepositorio;
	}

	public void setBoletaRepositorio(BoletaRepositorio boletaRepositorio) {
		this.boletaRepositorio = boletaRepositorio;
	}
	
	/**
	 * Buscar una boleta simplificada por su id primary key.
	 * @param idBoleta
	 * @return ShvBolBoletaSimplificado
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public ShvBolBoletaSimplificado buscarBoletaSimplificado(Long idBoleta) throws PersistenciaExcepcion {
		try { 
			// Returns null when no simplified boleta has that id.
			return boletaRepositorioSimplificado.findOne(idBoleta);
		} catch (Throwable e) {throw new PersistenciaExcepcion(e);}
	}

	@Override
	public List<ShvBolBoletaSinValor> buscarBoletasSinValor(BoletaSinValorFiltro filtro) throws PersistenciaExcepcion {
		// "where 1 = 1" lets each optional filter add its clause with a leading " and", without
		// tracking which clause comes first.
		StringBuilder hql = new StringBuilder("select bsv from ShvBolBoletaSinValor bsv join bsv.boleta b where 1 = 1");
		// Values are collected in the same order as their "?" markers are appended and are bound
		// in that order below, so the two must stay in step.
		List<Object> parametros = new ArrayList<Object>();
		if (!Validaciones.isNullOrEmpty(filtro.getIdBoleta())) {
			hql.append(" and b.idBoleta = ?");
			// This method has no try, so a non-numeric id throws NumberFormatException straight to
			// the caller instead of a PersistenciaExcepcion.
			parametros.add(Long.valueOf(filtro.getIdBoleta()));
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
			hql.append(" and bsv.idEmpresa = ?");
			parametros.add(filtro.getIdEmpresa());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getSegmento())) {
			hql.append(" and bsv.idSegmento = ?");
			parametros.add(filtro.getSegmento());
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			hql.append(" and b.fechaAlta >= to_timestamp( ? , 'dd/mm/yyyy hh24:mi:ss')");
			// The lower date bound starts at 00:00:00 and the upper bound below ends at 23:59:59,
			// so both limit days are included.
			parametros.add(filtro.getFechaDesde() + " 00:00:00");
		}
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			hql.append(" and b.fechaAlta <= to_timestamp( ? , 'dd/mm/yyyy hh24:mi:ss')");
			parametros.add(filtro.getFechaHasta() + " 23:59:59");
		}
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
			hql.append(" and bsv.importe >= ?");
			parametros.add(Utilidad.stringToBigDecimal(filtro.getImporteDesde()));
		}
		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			hql.append(" and bsv.importe <= ?");
			parametros.add(Utilidad.stringToBigDecimal(filtro.getImporteHasta()));
		}
		// Example: with only idEmpresa and importeDesde set, the query reads "... where 1 = 1 and
		// bsv.idEmpresa = ? and bsv.importe >= ? order by b.numeroBoleta desc", binds two values
		// and lists the highest boleta number first.
		hql.append(" order by b.numeroBoleta desc");
		QueryParametrosUtil qp = new QueryParametrosUtil(hql.toString());
		for (Object parametro : parametros) {
			qp.addParametro(parametro);
		}
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public ShvBolBoleta buscarBoletaPorNumero(Long numeroBoleta) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvBolBoleta where numeroBoleta = ?");
		qp.addParametro(numeroBoleta);
		List<ShvBolBoleta> lista = buscarUsandoQueryConParametros(qp);
		// Returns the first match, or null when there is none; exceptions from the query pass
		// through as thrown.
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	public List<ShvBolBoleta> listarBoletasPorEstado(Estado estado) throws PersistenciaExcepcion {
		// Boletas whose workflow is currently in the given state, oldest first by creation time.
		QueryParametrosUtil qp = new QueryParametrosUtil("select b from ShvBolBoleta b join b.workFlow.shvWfWorkflowEstado we"
				+ " where we.estado = ? order by b.fechaAlta");
		qp.addParametro(estado);
		return buscarUsandoQueryConParametros(qp);
	}

	@Override
	public List<String> listarCodigosClienteLegado(String idAnalista) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("select bsv.idClienteLegado from ShvBolBoletaSinValor bsv"
				+ " where bsv.idAnalista = ? and bsv.idClienteLegado is not null order by bsv.boleta.fechaAlta desc");
		qp.addParametro(idAnalista);
		List<String> codigos = new ArrayList<String>();
		// Codes are compared as strings and kept only at their first appearance, so the list holds
		// distinct codes ordered by their most recent boleta.
		for (Object codigo : (List<?>) buscarUsandoQueryConParametros(qp, 0, 50)) {
			if (!codigos.contains(String.valueOf(codigo))) {
				codigos.add(String.valueOf(codigo));
			}
		}
		return codigos;
	}
}
