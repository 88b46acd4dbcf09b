package ar.com.zalvafen.shiva.negocio.semaforo;

/**
 * Restricción
 * 
 *
 */
enum RestriccionCampo {

	 /**
	  * The enum is package-private, so only types in the semaforo package can use these constants.
	  */
	 TODOS,    //Todos los valores
	 NULL,     //Restrinccion de cmapo null
	 NOT_NULL  //Restrinccion de cmapo not  null
	
}
