package ar.com.zalvafen.shiva.negocio.conciliacion;

/**
 * Motor del proceso de conciliación, inyectado en el servicio de alta de la conciliación. Las
 * reglas que aplica están en el paquete definicion.
 */
public class MotorProcesoConciliacion {
}
