package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoletaSinValor;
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

	/** Boletas sin valor que cumplen el filtro (id, fechas de alta, importes, empresa, segmento). */
	List<ShvBolBoletaSinValor> buscarBoletasSinValor(BoletaSinValorFiltro filtro) throws PersistenciaExcepcion;

	ShvBolBoleta buscarBoletaPorNumero(Long numeroBoleta) throws PersistenciaExcepcion;

	/** Boletas en el estado dado, de la mas antigua a la mas nueva. */
	List<ShvBolBoleta> listarBoletasPorEstado(Estado estado) throws PersistenciaExcepcion;

	/** Codigos de cliente legado de las ultimas boletas sin valor del analista, de la mas nueva a la mas vieja. */
	List<String> listarCodigosClienteLegado(String idAnalista) throws PersistenciaExcepcion;
}
