/*
 * Drives the Siebel bulk-operations batch. It takes a single-instance lock, then repeats
 * processing runs until the service reports nothing left or 51 runs have passed, pausing 10
 * seconds between runs. After the loop it updates the bulk-operation counters and mails the OK
 * notice. procesarTareaOperacionesMasivasSiebel reads the per-run limits from the parameter
 * service and turns any failure into a ShivaExcepcion, which leaves the loop and reaches the
 * handler that mails the error notice and exits with status 1. A normal finish releases the lock
 * and exits with status 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.OperacionMasivaBatchEmailEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.security.AccessControlException;

/**
 * Clase que implementa el main que será llamado por el batch del proceso de
 * Operaciones Masivas SIEBEL.
 */
public class OperacionesMasivasSiebelBatchRunner {

	private OperacionesMasivasSiebelBatchRunner(){
		//No se hace nada
	}

	/**
	 * Metodo que dispara el batch.
	 *
	 * @param args .
	 */
	public static void main(String[] args) {

		String error = "";
		try {
			Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class, "Se ha iniciado el Batch para operaciones masivas Siebel");
			// setLock returns false when the lock for this key cannot be taken; the
			// AccessControlException then reaches the handler below, which exits with status 1
			// before any processing.
			if (!UnicaInstanciaFileKey
					.setLock("LOCK_KEY_OPERACIONES_MASIVAS_SIEBEL_BATCH")) {
				throw new AccessControlException(
						Mensajes.LISTENER_UNICA_INSTANCIA);
			}
			// Corridas sucesivas hasta que no queden registros por procesar
			for(int i = 0; i <= 50; i++){
				
				// i goes from 0 to 50, so at most 51 runs happen; if every run still leaves
				// records, each one is followed by a 10 s wait, 510 s in all, the last wait just
				// before the loop ends.
				Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class, "Corrida Nro: " + i + " .....");
				
				// ACTUALIZAR VERSION DE CONTROL DE SHIVA
				IParametroServicio parametroServicio = (IParametroServicio) Configuracion
					.getBeanBatch("parametroServicio");
				// The parameter bean is fetched and the version checked again at the start of
				// every run, not only once before the loop.
				Utilidad.verificarVersion(parametroServicio);
				
				// PROCESAR OPERACIONES MASIVAS SIEBEL
				Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,
				"1.- ===================================================================================");
				// True means this run found no more records; a ShivaExcepcion thrown here is not
				// caught inside the loop, so it ends all runs at once and goes to the error-mail
				// handler.
				boolean resultado = procesarTareaOperacionesMasivasSiebel();
				
				//Si no quedan registros se corta el ciclo; si no, se espera antes
				//de la siguiente corrida.
				try {

			        // Requests a garbage collection between runs, whichever branch follows.
			        System.gc();
			        
			        if(resultado){
			        	
			        	// Setting i to 51 ends the loop because the for update makes it 52, which
			        	// fails i <= 50; for example, if run 3 reports no records, runs 4 to 50
			        	// are skipped and no wait is done.
			        	i = 51;
			        	Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,"En esta corrida no se encuentran mas registros, por lo tanto se finaliza el proceso batch....");
			        	Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,"FIN ===================================================================================");
			        } else {
			            Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,"FIN ===================================================================================");
			            Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,"EN ESPERA.....");
			            // Only a run that still left records waits 10000 ms before the next one.
			            Thread.sleep(10000L);
			            Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class, "ARRANCA DE NUEVO.....");
			        }

		        } catch(InterruptedException ignore) {
		            System.err.println("Error de InterruptedException");
		            Traza.error(OperacionesMasivasSiebelBatchRunner.class, "Error en ciclo de loop", ignore);
		        }
			}

			// The counters are updated once, after all runs, and only when no run threw, whether
			// the loop ended early or after 51 runs.
			IOperacionMasivaServicio operacionMasivaServicio = (IOperacionMasivaServicio) Configuracion.getBeanBatch("operacionMasivaServicio");
			
			try {
				operacionMasivaServicio.actualizarContadoresEnOperacionesMasivas();
			} catch (NegocioExcepcion e) {
				Traza.error(OperacionesMasivasSiebelBatchRunner.class, "Se ha produciodo un error al Actualizar contadores de Operacion masiva");
				error = Propiedades.MENSAJES_PROPIEDADES.getString("operacionesMasivas.mail.error.actualizar.operaciones.masivas");
				// The wrapped exception is caught by the ShivaExcepcion handler of this same
				// method, so a counter failure also sends the error mail and exits with status 1.
				throw new ShivaExcepcion(e);
			}
			
			if (!Validaciones.isObjectNull(operacionMasivaServicio)) {
				
				try {
					operacionMasivaServicio.enviarMailRta(OperacionMasivaBatchEmailEnum.SIEBEL_PROCESO_OK);
				} catch (NegocioExcepcion e) {		
					Traza.error(OperacionesMasivasSiebelBatchRunner.class, "No se pudo enviar el mail de error " + OperacionMasivaBatchEmailEnum.SIEBEL_PROCESO_OK.asunto);
					// If the OK mail cannot be sent, the process ends at once with status 1.
					System.exit(1);
				}
				Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,	"Se envia un mail de error " + OperacionMasivaBatchEmailEnum.SIEBEL_PROCESO_OK.asunto);
			}
		} catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(OperacionesMasivasSiebelBatchRunner.class,
					Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			Traza.error(OperacionesMasivasSiebelBatchRunner.class, e
					.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			
			error = "";
			
			if(Validaciones.isEmptyString(error)){
				error = "En Siebel";
			}

			// The service bean is fetched again because the one from the try block is out of scope
			// here; the error mail goes out only if the bean is non-null.
			IOperacionMasivaServicio operacionMasivaServicio = (IOperacionMasivaServicio) Configuracion.getBeanBatch("operacionMasivaServicio");

			if (!Validaciones.isObjectNull(operacionMasivaServicio)) {
				
				try {
					operacionMasivaServicio.enviarMailRta(OperacionMasivaBatchEmailEnum.SIEBEL_PROCESO_ERROR);
				} catch (NegocioExcepcion e1) {		
					Traza.error(OperacionesMasivasSiebelBatchRunner.class, "No se pudo enviar el mail de error " + OperacionMasivaBatchEmailEnum.SIEBEL_PROCESO_ERROR.asunto);
					// As with the OK mail, a failure to send ends the process immediately with
					// status 1.
					System.exit(1);
				}
				Traza.auditoria(OperacionesMasivasSiebelBatchRunner.class,	"Se envia un mail de error " + OperacionMasivaBatchEmailEnum.SIEBEL_PROCESO_ERROR.asunto);
			} 
			System.exit(1);
		} finally {
			// On the normal path the lock is released and the end is logged before System.exit(0).
			UnicaInstanciaFileKey.releaseLock();
			Traza
					.auditoria(OperacionesMasivasSiebelBatchRunner.class,
							"Se ha finalizado el Batch para OPERACIONES MASIVAS SIEBEL");
		}

		System.exit(0);
	}

	/**
	 * Procesa las operaciones masivas Siebel pendientes.
	 * @return true si en esta corrida no quedan mas registros por procesar
	 * @throws ShivaExcepcion
	 */
	private static boolean procesarTareaOperacionesMasivasSiebel() throws ShivaExcepcion {
		// Both limits come from the parameter service and are passed unchanged to the bulk
		// service, whose boolean result tells main whether anything is left.
		IParametroServicio parametroServicio = (IParametroServicio) Configuracion
		.getBeanBatch("parametroServicio");
		
		try {
			int cantidadRegistrosAProcesar = parametroServicio
					.getCantRegistrosAProcesar().intValue();
			int cantidadRegistrosPorVuelta = parametroServicio
					.getCantRegistrosPorVuelta().intValue();
			
			//Realiza todos los pasos para procesar las operaciones masivas
			IOperacionMasivaServicio operacionMasivaServicio = (IOperacionMasivaServicio) Configuracion.getBeanBatch("operacionMasivaServicio");
			
			return operacionMasivaServicio.procesarTareaOperacionesMasivasSiebel(cantidadRegistrosAProcesar,cantidadRegistrosPorVuelta);
			
		} catch (Throwable e) {
			Traza
					.error(
							OperacionesMasivasSiebelBatchRunner.class,
							"Se ha producido un error en el proceso batch",
							e);
			Traza.advertencia(OperacionesMasivasSiebelBatchRunner.class,
					 "---- Se ha finalizado con error en el proceso de Operaciones Masivas Siebel");
			throw new ShivaExcepcion(e);
		}
	}

}
