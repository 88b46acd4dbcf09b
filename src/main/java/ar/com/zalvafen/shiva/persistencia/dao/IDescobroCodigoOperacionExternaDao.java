package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroCodigoOperacionExterna;

import java.util.List;

/**
 * Reads and creates the external operation codes of a descobro. The listing method declares
 * NegocioExcepcion instead of PersistenciaExcepcion, so callers must handle that type when
 * listing.
 */
public interface IDescobroCodigoOperacionExternaDao {
	/**
	 * Lista los Codigos de Operacion Externos asociados al descobro
	 * 
	 * @param idCobro
	 * @throws NegocioExcepcion
	 */
	public List<ShvCobDescobroCodigoOperacionExterna> listarCodigosOperacionesExternasPorIdDescobro(Long idCobro) throws NegocioExcepcion;

	/**
	 * Crea el Codigo de Operacion externa asociado al descobro
	 * 
	 * @param codigoOpExt
	 * @throws PersistenciaExcepcion
	 */
	public ShvCobDescobroCodigoOperacionExterna insertarCodigoOperacioneExterna(ShvCobDescobroCodigoOperacionExterna codigoOpExt) throws PersistenciaExcepcion;

}
