/*
 * Declares the persistence operations for AVC records and the rows tied to them: attached
 * documents, the link to a value, and the conciliation link to a boleta. Create and modify return
 * the stored entity, lookups return one row by id, and the list queries pick out records awaiting
 * conciliation. All methods report failure as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcBoleta;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcValor;

import java.util.List;

public interface IRegistroAVCDao {

    ShvAvcRegistroAvc crear(ShvAvcRegistroAvc registroAvc) throws PersistenciaExcepcion;

    /**
     * Deposit records awaiting conciliation; interdeposits and transfers come from the separate
     * query below.
     */
    List<ShvAvcRegistroAvc> listarRegistrosDepositoPendientesConciliar() throws PersistenciaExcepcion;
    
    List<ShvAvcRegistroAvc> listarRegistrosInterdepositoYTransferenciaPendientesConciliar() throws PersistenciaExcepcion;

    ShvAvcRegistroAvc buscarRegistroAVC(String idRegistro) throws PersistenciaExcepcion;

    ShvAvcRegistroAvc modificar(ShvAvcRegistroAvc registro) throws PersistenciaExcepcion;
    
    List<ShvAvcRegistroAvc> listarRegistrosAVCSinConciliar() throws PersistenciaExcepcion;
    
    ShvAvcRegistroAdjunto insertarDocumentoAjunto(ShvAvcRegistroAdjunto shvAvcRegistroAdjunto) throws PersistenciaExcepcion;

	/**
	 * Attachments stored through insertarDocumentoAjunto, looked up by transfer id rather than by
	 * attachment id.
	 */
	List<ShvAvcRegistroAdjunto> buscarDocumentosAdjuntosPorIdTransferencia(String id) throws PersistenciaExcepcion;
    
	ShvAvcRegistroAvcValor crearShvAvcRegistroAvcValor(ShvAvcRegistroAvcValor valor) throws PersistenciaExcepcion;

	/**
	 * The value link can be reached two ways: by value id here, or by AVC record id below; each
	 * returns one row.
	 */
	ShvAvcRegistroAvcValor buscarRegistroAvcValorPorIdValor(String id) throws PersistenciaExcepcion;

    ShvAvcRegistroAvcValor buscarRegistroAvcValorPorIdRegistroAvc(String id) throws PersistenciaExcepcion;

	/** Guarda la asociacion de conciliacion entre un registro AVC y una boleta. */
	ShvAvcRegistroAvcBoleta crearRegistroAvcBoleta(ShvAvcRegistroAvcBoleta registroAvcBoleta) throws PersistenciaExcepcion;

	/** Asociaciones registro AVC - boleta cuyo registro esta en el estado dado. */
	List<ShvAvcRegistroAvcBoleta> listarRegistrosAvcBoletaPorEstadoRegistro(Estado estado) throws PersistenciaExcepcion;

	/** Asociacion del registro AVC con su boleta, o null. */
	ShvAvcRegistroAvcBoleta buscarRegistroAvcBoletaPorIdRegistroAvc(Long idRegistroAvc) throws PersistenciaExcepcion;

	/**
	 * Removes a link made by crearRegistroAvcBoleta; its lookup by record takes a Long id, unlike
	 * the String ids above.
	 */
	void borrarRegistroAvcBoleta(ShvAvcRegistroAvcBoleta registroAvcBoleta) throws PersistenciaExcepcion;
}
