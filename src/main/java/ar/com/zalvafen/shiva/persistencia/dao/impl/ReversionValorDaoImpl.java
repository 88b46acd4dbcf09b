/*
 * Stores and looks up value-reversal records. Creation goes through the injected Spring Data
 * repository and flushes at once, while lookup runs an HQL query through the inherited
 * buscarUsandoQueryConParametros; the two are independent and need no call order.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IReversionValorDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValReversionValor;
import ar.com.zalvafen.shiva.persistencia.repository.ReversionValorRepositorio;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ReversionValorDaoImpl extends Dao implements IReversionValorDao {

	@Autowired
	ReversionValorRepositorio reversionValorRepositorio;
	
    @Override
    public ShvValReversionValor crearReversionValor(ShvValReversionValor reversionValor) throws PersistenciaExcepcion {
        try {
            ShvValReversionValor revValor = reversionValorRepositorio.save(reversionValor);
            // Flushing forces the insert now, so constraint errors are raised inside this try and
            // wrapped as PersistenciaExcepcion instead of surfacing later at commit.
            reversionValorRepositorio.flush();
            return revValor;
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see ar.com.zalvafen.shiva.persistencia.dao.IReversionValorDao# buscarReversionValor
     * (java.lang.String)
     */
    @Override
    public ShvValReversionValor buscarReversionValor(final String idValorPorReversion)
            throws PersistenciaExcepcion {

        final String query = "from ShvValReversionValor as revValor where revValor.shvValReversionValorPK.valorPorReversion.idValorPorReversion=?";

        final QueryParametrosUtil qp = new QueryParametrosUtil(query);
        // new Long throws NumberFormatException for null or non-numeric text, which is not caught
        // here and escapes unwrapped.
        qp.addParametro(new Long(idValorPorReversion));

        final List<ShvValReversionValor> reversionValor = buscarUsandoQueryConParametros(qp);

        // Only the first match is returned; no match gives null rather than an exception.
        if (Validaciones.isCollectionNotEmpty(reversionValor)) {
            return reversionValor.get(0);
        }

        return null;
    }


}
