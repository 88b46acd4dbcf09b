package ar.com.zalvafen.shiva.persistencia.dao;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoProcesamientoHilosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCantidadHilosEnCurso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;

import java.util.List;

/**
 * Interface de la clase que accede a la tabla de procesamiento de hilos de cobros.   
 */
public interface IProcesamientoHilosCobrosDao {
	/**
	 * Obtiene la cantidad de hilos que se encuentran en curso de acuerdo a un estado y un tipo de imputación.
	 * @param estadoProcesamientoHilos: el estado de procesamiento del hilo.
	 * @param tipoImputacion: el tipo de imputación.
	 * @return La lista de cantidades de hilos en curso.
	 * @throws PersistenciaExcepcion
	 */
	public List<ResultadoBusquedaCantidadHilosEnCurso> obtenerCantidadHilosEnCurso(EstadoProcesamientoHilosEnum estadoProcesamientoHilos, TipoImputacionEnum tipoImputacion) throws PersistenciaExcepcion;

	/**Permite actualizar los datos de un registro de Shv_Cob_Proc_Hilos_Cobros o crear un nuevo registro
	 * @param hiloCobros
	 * @return ShvCobProcHilosCobros
	 * @throws PersistenciaExcepcion
	 */
	public ShvCobProcHilosCobros insertarActualizarHilo(ShvCobProcHilosCobros hiloCobros) throws PersistenciaExcepcion;
}
