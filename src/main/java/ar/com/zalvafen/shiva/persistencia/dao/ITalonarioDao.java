package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalTalonario;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;

import java.util.List;

/**
 * Acceso a los talonarios de recibos preimpresos.
 */
public interface ITalonarioDao {

	/** Inserta el talonario; el mismo objeto queda con su id. */
	ShvTalTalonario insertarTalonario(ShvTalTalonario talonario) throws PersistenciaExcepcion;

	ShvTalTalonario actualizarTalonario(ShvTalTalonario talonario) throws PersistenciaExcepcion;

	ShvTalTalonario buscarTalonario(Integer idTalonario) throws PersistenciaExcepcion;

	/** Talonarios que cumplen los criterios cargados en el filtro. */
	List<ShvTalTalonario> listarTalonarios(TalonarioFiltro filtro) throws PersistenciaExcepcion;

	/** Indica si algun talonario de la serie se superpone con el rango desde-hasta. */
	Boolean verificacionRango(String desde, String hasta, String nroSerie) throws PersistenciaExcepcion;

	/** Igual que el anterior pero sin contar al talonario idTalonario (modificacion). */
	Boolean verificacionRango(String desde, String hasta, String idTalonario, String nroSerie) throws PersistenciaExcepcion;
}
