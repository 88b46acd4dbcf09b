package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IReciboPreImpresoDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalCompensacionSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalReciboPreImpresoCompensacionSimplificado;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvTalReciboPreImpresoSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.CompensacionRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.CompensacionRepositorioSimplificado;
import ar.com.zalvafen.shiva.persistencia.repository.ReciboPreImpresoCompensacionSimplificadoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.ReciboPreImpresoRepositorio;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * DAO for pre-printed receipts and their compensations. Every operation catches Throwable, so even
 * an Error reaches callers wrapped in PersistenciaExcepcion.
 */
public class ReciboPreImpresoDaoImpl extends Dao implements
		IReciboPreImpresoDao {

	@Autowired
	ReciboPreImpresoRepositorio reciboRepositorio;

	@Autowired
	ReciboPreImpresoCompensacionSimplificadoRepositorio reciboPreImpresoSimplificadoRepositorio;

	@Autowired
	CompensacionRepositorio compensacionRepositorio;

	@Autowired
	CompensacionRepositorioSimplificado compensacionRepositorioSimplificado;

	/**
	 * Obtiene un recibo pre impreso en base al id.
	 * 
	 * @param idRecibo
	 *            Id del recibo a buscar.
	 * @return El recibo en caso de encontrarlo, caso contrario null.
	 * @throws PersistenciaExcepcion
	 *             en caso de presentarse algun error.
	 */
	@Override
	public ShvTalReciboPreImpreso buscarRecibo(Integer idRecibo)
			throws PersistenciaExcepcion {
		try {
			return reciboRepositorio.findOne(idRecibo);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Obtiene una versión del recibo pre impreso con todos sus datos
	 * simplificados.
	 * 
	 * @param idRecibo
	 *            Id del recibo a buscar.
	 * @return El recibo en caso de encontrarlo, caso contrario null.
	 * @throws PersistenciaExcepcion
	 *             en caso de presentarse algun error.
	 */
	@Override
	public ShvTalReciboPreImpresoCompensacionSimplificado buscarReciboCompensacionSimplificado(
			Integer idRecibo) throws PersistenciaExcepcion {
		try {
			return reciboPreImpresoSimplificadoRepositorio.findOne(idRecibo);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Actualiza los datos del recibo en la base de datos, para ser persistidos.
	 * 
	 * @param reciboModelo
	 *            Recibo a actualizar.
	 * @return El recibo actualizado.
	 * @throws PersistenciaExcepcion
	 *             en caso de presentarse algun error.
	 */
	@Override
	public ShvTalReciboPreImpreso actualizarRecibo(
			ShvTalReciboPreImpreso reciboModelo) throws PersistenciaExcepcion {
		try {
			// Callers must keep the returned instance, because save may return a different managed
			// object than the one passed in. The flush sends the SQL now, so constraint failures
			// are raised and wrapped inside this try instead of at commit.
			ShvTalReciboPreImpreso reciboBD = reciboRepositorio
					.save(reciboModelo);
			reciboRepositorio.flush();

			return reciboBD;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Actualiza los datos del recibo simplificado en la base de datos, para ser
	 * persistidos.
	 * 
	 * @param reciboModeloSimplificado
	 *            Recibo a actualizar.
	 * @return El recibo actualizado.
	 * @throws PersistenciaExcepcion
	 *             en caso de presentarse algun error.
	 */
	@Override
	public ShvTalReciboPreImpresoCompensacionSimplificado actualizarReciboSimplificado(
			ShvTalReciboPreImpresoCompensacionSimplificado reciboModeloSimplificado)
			throws PersistenciaExcepcion {
		try {
			// Same contract as actualizarRecibo: use the returned instance, and the flush surfaces
			// write errors here.
			ShvTalReciboPreImpresoCompensacionSimplificado reciboBDSimplificado = reciboPreImpresoSimplificadoRepositorio
					.save(reciboModeloSimplificado);
			reciboPreImpresoSimplificadoRepositorio.flush();

			return reciboBDSimplificado;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	/**
	 * Guarda el recibo y elimina del repositorio todas las compensaciones
	 * asociadas a el.
	 * 
	 * @param reciboModelo
	 *            Recibo con la lista de compensaciones.
	 * @throws PersistenciaExcepcion
	 *             en caso de presentarse algun error.
	 */
	@Override
	public void actualizarCompensaciones(ShvTalReciboPreImpreso reciboModelo)
			throws PersistenciaExcepcion {
		try {
			// The receipt is written and flushed before the delete, so its own changes reach the
			// database first. deleteInBatch then removes exactly the compensations still held in
			// the receipt's collection. It uses one bulk statement, so no per-entity cascades or
			// callbacks run. A null collection fails and is wrapped.
			reciboRepositorio.saveAndFlush(reciboModelo);

			compensacionRepositorio.deleteInBatch(reciboModelo
					.getShvTalCompensacion());
			compensacionRepositorio.flush();
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}

	}

	/**
	 * Guarda en el repositorio las compensaciones pasadas por parametro.
	 * 
	 * @param listaCompensacionesSimplificadas
	 *            Lista de compensaciones simplificadas.
	 * @throws PersistenciaExcepcion
	 *             en caso de presentarse algun error.
	 */
	@Override
	public void actualizarCompensaciones(
			Set<ShvTalCompensacionSimplificado> listaCompensacionesSimplificadas)
			throws PersistenciaExcepcion {
		try {
			// Each element of the set is saved, whether inserted or merged. The flush makes any
			// failure surface here rather than at commit.
			compensacionRepositorioSimplificado
					.save(listaCompensacionesSimplificadas);
			compensacionRepositorioSimplificado.flush();
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	public ReciboPreImpresoRepositorio getReciboRepositorio() {
		return reciboRepositorio;
	}

	public void setReciboRepositorio(
			ReciboPreImpresoRepositorio reciboRepositorio) {
		this.reciboRepositorio = reciboRepositorio;
	}

	@Override
	public ShvTalReciboPreImpreso buscarPorNumeroRecibo(String numeroRecibo)
			throws PersistenciaExcepcion {
		try {
			// The single positional parameter is bound by the addParametro call below. Receipt
			// numbers are not assumed unique. When several rows match, only the first is returned,
			// and with no order by which one comes first is not fixed. No match returns null.
			String query = "from ShvTalReciboPreImpreso where numeroRecibo=? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(numeroRecibo);
			List<ShvTalReciboPreImpreso> reciboModelo = buscarUsandoQueryConParametros(qp);
			return !reciboModelo.isEmpty() ? reciboModelo.get(0) : null;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvTalReciboPreImpresoSimplificado buscarSimplificadoPorNumeroRecibo(
			String numeroRecibo) throws PersistenciaExcepcion {
		try {
			// Same lookup as buscarPorNumeroRecibo against the simplified mapping: first match or
			// null.
			String query = "from ShvTalReciboPreImpresoSimplificado where numeroRecibo=? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(numeroRecibo);
			List<ShvTalReciboPreImpresoSimplificado> reciboModelo = buscarUsandoQueryConParametros(qp);
			return !reciboModelo.isEmpty() ? reciboModelo.get(0) : null;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvTalReciboPreImpresoCompensacionSimplificado buscarSimplificadoConCompensacionPorNumeroRecibo(
			String numeroRecibo) throws PersistenciaExcepcion {
		try {
			// Same lookup, using the simplified mapping that carries the compensations.
			String query = "from ShvTalReciboPreImpresoCompensacionSimplificado where numeroRecibo=? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(numeroRecibo);
			List<ShvTalReciboPreImpresoCompensacionSimplificado> reciboModelo = buscarUsandoQueryConParametros(qp);
			return !reciboModelo.isEmpty() ? reciboModelo.get(0) : null;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
}
