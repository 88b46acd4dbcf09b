package ar.com.zalvafen.shiva.negocio.semaforo.util;

/**
 * <pre>
 * La interface <code>IDatosSemaforoGestionabilidad</code> 
 * Interface que deberán implementar los DTO cuyo atributo "semaforoGestion"
 * mapee la tabla comun al semaforo de gestion de arqueo de caja que utiliza 
 * las mismas tablas que el semaforo de gestion
 *
 * </pre>
 */
public interface IDatosSemaforoGestionabilidad{
}
