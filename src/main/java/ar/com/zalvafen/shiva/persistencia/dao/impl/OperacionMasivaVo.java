package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;

/**
 * 
 * Clase que contiene una Operacion Masiva y los datos de negocio de la misma (exitos, errores) 
 * 
 *
 */

public class OperacionMasivaVo {

	/**
	 * Holds no logic or validation. operacionMasiva stays null until set, and both counters start
	 * at 0 with the default constructor.
	 */
	private ShvMasOperacionMasiva operacionMasiva;
	
	/** La cantidad de elementos procesados por la operacion masiva.*/
	private long cantidadProcesado = 0;
	/** La cantidad de elementos procesados con error por la operacion masiva.*/
	private long cantidadError = 0;
	
	/**
	 * El constructor por defecto. 
	 */
	public OperacionMasivaVo(){
		
	}
	
	
	/**
	 * El constructor con todos los datos.
	 * @param operacionMasiva operacion masiva.
	 * @param cantidadProcesado cantidad de elementos procesados (sin errores)
	 * @param cantidadError  cantidad de elementos procesados con error
	 */
	public OperacionMasivaVo(ShvMasOperacionMasiva operacionMasiva, long cantidadProcesado, long cantidadError){
		// Callers must pass the processed count before the error count. Both are longs, so swapped
		// arguments still compile.
		this.operacionMasiva = operacionMasiva;
		this.cantidadError = cantidadError;
		this.cantidadProcesado = cantidadProcesado;
	}


	/**
	 * @return the operacionMasiva
	 */
	public ShvMasOperacionMasiva getOperacionMasiva() {
		return operacionMasiva;
	}


	/**
	 * @param operacionMasiva the operacionMasiva to set
	 */
	public void setOperacionMasiva(ShvMasOperacionMasiva operacionMasiva) {
		this.operacionMasiva = operacionMasiva;
	}


	/**
	 * @return the cantidadProcesado
	 */
	public long getCantidadProcesado() {
		return cantidadProcesado;
	}


	/**
	 * @param cantidadProcesado the cantidadProcesado to set
	 */
	public void setCantidadProcesado(long cantidadProcesado) {
		this.cantidadProcesado = cantidadProcesado;
	}


	/**
	 * @return the cantidadError
	 */
	public long getCantidadError() {
		return cantidadError;
	}


	/**
	 * @param cantidadError the cantidadError to set
	 */
	public void setCantidadError(long cantidadError) {
		this.cantidadError = cantidadError;
	}
	
	
	
}
