/*
 * Declares the persistence contract for ShvCobMedioPagoDocumentoCap records. It offers lookups by
 * K2 id, by cobro id and by two three-part keys, plus one update that hands back the entity. Every
 * method signals failure with PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;

public interface IDocumentoCapDao{
	
	public ShvCobMedioPagoDocumentoCap buscarPorIdK2(String idK2) throws PersistenciaExcepcion;

	ShvCobMedioPagoDocumentoCap actualizarDocumentoCap(ShvCobMedioPagoDocumentoCap medioPagoDocumentoCap)throws PersistenciaExcepcion;
	
	ShvCobMedioPagoDocumentoCap buscarDocumentoCapPorIdCobro(Long idCobro)throws PersistenciaExcepcion;

	public ShvCobMedioPagoDocumentoCap buscarPorIdK2andIdSociedadandAnioFiscal(String idK2, String idSociedad, Long anioFiscal) throws PersistenciaExcepcion;
	
	/**
	 * This has the same three-part key shape as the method above, but the key parts are the contra
	 * K2 id, sociedad and fiscal year.
	 */
	public ShvCobMedioPagoDocumentoCap buscarPorIdContraK2andIdSociedadContraDocandAnioFiscalContraDoc(String idContraK2, String idSociedadContraDoc, Long anioFiscalContraDoc) throws PersistenciaExcepcion;
	
	 
			
}
