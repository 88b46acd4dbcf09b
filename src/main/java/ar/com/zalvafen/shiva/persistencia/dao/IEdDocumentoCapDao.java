package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDocumentoCap;

/**
 * The only operation is guardar, which returns the stored record.
 */
public interface IEdDocumentoCapDao{
	
	/**
	 * Guarda una instancia de un registro en ShvCobEdDocumentoCap
	 */
	ShvCobEdDocumentoCap guardar(ShvCobEdDocumentoCap dato)throws PersistenciaExcepcion;
	
}
