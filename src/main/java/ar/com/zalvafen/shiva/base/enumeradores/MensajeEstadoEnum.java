package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enum utilizado para identificar el estado de un mensaje de WS y el estado de ejecucion de las tareas
 * 
 */
public enum MensajeEstadoEnum {

	/**
	 * En Proceso
	 */
	EN_PROCESO,

	/**
	 * Pendiente
	 */
	PENDIENTE,

	/**
	 * Enviado
	 */
	ENVIADO,

	/**
	 * Recibido
	 */
	RECIBIDO,

	/**
	 * Tiene Error
	 */
	REC_ERROR,

	/**
	 * No Recibido
	 */
	NORECIBIDO,

	/**
	 * Completado
	 */
	COMPLETADO,

	/**
	 * Cancelado
	 */
	CANCELADO;

}
