package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvBolBoletaSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaSinValorFiltro;
import java.util.List;

/**
 * Acceso a las boletas de deposito.
 */
public interface IBoletaDao {

	ShvBolBoleta insertarBoleta(ShvBolBoleta boleta) throws PersistenciaExcepcion;

	ShvBolBoleta buscarBoleta(Long id) throws PersistenciaExcepcion;

	List<ShvBolBoleta> listarTodasBoletas() throws PersistenciaExcepcion;

	ShvBolBoleta actualizarBoleta(ShvBolBoleta boleta) throws PersistenciaExcepcion;

	ShvBolBoletaSimplificado actualizarBoleta(ShvBolBoletaSimplificado boleta) throws PersistenciaExcepcion;

	Long proximoValorNumeroBoleta() throws PersistenciaExcepcion;

	List<ShvBolBoleta> buscarBoletasPendientesYRechazadasParaDepurar(BoletaSinValorFiltro filtro) throws PersistenciaExcepcion;

	ShvBolBoletaSimplificado buscarBoletaSimplificado(Long idBoleta) throws PersistenciaExcepcion;
}
