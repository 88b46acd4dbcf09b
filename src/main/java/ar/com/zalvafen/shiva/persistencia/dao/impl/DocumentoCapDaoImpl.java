/*
 * Finds the CAP documents of collection payment methods and saves updates to them. Lookups go by
 * document number (K2), by collection, by number plus company and fiscal year, or through a linked
 * counter-document in the detail rows. Each finder orders by id descending and takes the first row
 * through primero. When several rows match, the one with the highest id is returned, and null
 * means no row matched.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoCapDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;

import java.sql.Types;
import java.util.List;

/**
 * Documentos CAP de los medios de pago de cobros, por HQL.
 */
public class DocumentoCapDaoImpl extends Dao implements IDocumentoCapDao {

	@Override
	public ShvCobMedioPagoDocumentoCap buscarPorIdK2(String idK2) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvCobMedioPagoDocumentoCap where idDocumento = ? order by idDocumentoCap desc");
		qp.addParametro(idK2);
		return primero(qp);
	}

	@Override
	public ShvCobMedioPagoDocumentoCap actualizarDocumentoCap(ShvCobMedioPagoDocumentoCap medioPagoDocumentoCap) throws PersistenciaExcepcion {
		return guardar(medioPagoDocumentoCap);
	}

	@Override
	public ShvCobMedioPagoDocumentoCap buscarDocumentoCapPorIdCobro(Long idCobro) throws PersistenciaExcepcion {
		// The collection id is bound explicitly as NUMERIC. The other finders bind their values
		// without a declared type.
		QueryParametrosUtil qp = new QueryParametrosUtil("from ShvCobMedioPagoDocumentoCap where idCobro = ? order by idDocumentoCap desc");
		qp.addCampoAlQuery(idCobro, Types.NUMERIC);
		return primero(qp);
	}

	@Override
	public ShvCobMedioPagoDocumentoCap buscarPorIdK2andIdSociedadandAnioFiscal(String idK2, String idSociedad, Long anioFiscal) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"from ShvCobMedioPagoDocumentoCap where idDocumento = ? and idSociedad = ? and anioFiscal = ? order by idDocumentoCap desc");
		qp.addParametro(idK2);
		qp.addParametro(idSociedad);
		// The fiscal year is bound as a Long here, whereas the counter-document finder compares
		// the year as text.
		qp.addParametro(anioFiscal);
		return primero(qp);
	}

	@Override
	public ShvCobMedioPagoDocumentoCap buscarPorIdContraK2andIdSociedadContraDocandAnioFiscalContraDoc(String idContraK2,
			String idSociedadContraDoc, Long anioFiscalContraDoc) throws PersistenciaExcepcion {
		// El contra documento es el documento SAP vinculado en el detalle del documento CAP.
		QueryParametrosUtil qp = new QueryParametrosUtil("select d.documentoCap from ShvCobMedioPagoDocumentoCapDetalle d "
				+ "where d.numeroDocSAPVinculado = ? and d.idSociedad = ? and d.ejercicioFiscalDocSAPVinculado = ? order by d.idDocumentoCapDetalle desc");
		qp.addParametro(idContraK2);
		qp.addParametro(idSociedadContraDoc);
		// The linked SAP fiscal year is compared as a string, so the Long becomes its decimal
		// text. For example, 7 becomes "7".
		qp.addParametro(String.valueOf(anioFiscalContraDoc));
		return primero(qp);
	}

	/**
	 * Returns the first row of the query's order, or null when the list is empty.
	 */
	private ShvCobMedioPagoDocumentoCap primero(QueryParametrosUtil qp) throws PersistenciaExcepcion {
		List<ShvCobMedioPagoDocumentoCap> lista = buscarUsandoQueryConParametros(qp);
		return lista.isEmpty() ? null : lista.get(0);
	}
}
