/*
 * Generates the report of AVC records pending reconciliation up to a date given as the first
 * command-line argument, running as a standalone batch process. main takes a single-instance lock,
 * checks the version through the parameter service and passes the date string to
 * procesarTareaReporteRegistrosAvcPendienteConciliar. That helper looks up the report service bean
 * and asks it to produce the report file. The helper logs any failure and rethrows it as
 * ShivaExcepcion, so main ends with exit status 1 on error and 0 on success.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReporteRegistrosAVCPendienteConciliarServicio;

import java.security.AccessControlException;

public class ReporteRegistrosAVCPendienteConciliarBatchRunner 
{	
	public static void main(String[] args) 
    {
		try
    	{
			 Traza.auditoria(ReporteRegistrosAVCPendienteConciliarBatchRunner.class,
					"Se ha iniciado el Batch Reporte de Registros AVC Pendientes de conciliar");
			 
		    // Refusing the lock raises AccessControlException, caught below to exit with status 1.
		    if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_REPORTE_REGISTROS_AVC_PENDIENTE_CONCILIAR")) {
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
		    
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);
	        
			// Requires at least one argument: with an empty array, args[0] throws
			// ArrayIndexOutOfBoundsException, which none of the catches here handles. The date is
			// passed on as text, without parsing or checking here.
			String fechaHasta = args[0]; 
			
			Traza.auditoria(ReporteRegistrosAVCPendienteConciliarBatchRunner.class,
					"Se recibio la siguiente fecha como parametro: "+fechaHasta);
			
			procesarTareaReporteRegistrosAvcPendienteConciliar(fechaHasta);
		}
		catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReporteRegistrosAVCPendienteConciliarBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			// Only the message is logged here; the full stack trace goes to standard error on the
			// next line.
			Traza.error(ReporteRegistrosAVCPendienteConciliarBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);
		}
		finally
		{   
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReporteRegistrosAVCPendienteConciliarBatchRunner.class,
					"Se ha finalizado el Batch Reporte de Registros AVC Pendientes de conciliar");
		}
		 
		System.exit(0);
    }
    
    private static void procesarTareaReporteRegistrosAvcPendienteConciliar(String fechaHasta) throws ShivaExcepcion 
    {
    	try 
    	{
    		IReporteRegistrosAVCPendienteConciliarServicio servicio = 
				(IReporteRegistrosAVCPendienteConciliarServicio) Configuracion.getBeanBatch("reporteRegistrosAvcPendienteConciliarServicio");
    		
    		Traza.auditoria(ReporteRegistrosAVCPendienteConciliarBatchRunner.class,
			"Se ha iniciado el proceso Reporte de Registros AVC Pendientes de conciliar");
    		
	        servicio.generarArchivoReporteAvcPendienteConciliar(fechaHasta);
	        
	        // Reached only when the service call returned without throwing.
	        System.out.println("Se ha finalizado exitosamente el proceso Reporte de Registros AVC " +
        			"Pendientes de conciliar");
	        
	        Traza.auditoria(ReporteRegistrosAVCPendienteConciliarBatchRunner.class, 
	        		"---- Se ha finalizado exitosamente el proceso Reporte de Registros AVC " +
	        		"Pendientes de conciliar");
	        
	    } catch (Throwable e) {
	        Traza.error(ReporteRegistrosAVCPendienteConciliarBatchRunner.class, "Se ha producido un error en el proceso batch",
	                e);
	        Traza.advertencia(ReporteRegistrosAVCPendienteConciliarBatchRunner.class, "---- Se ha finalizado con error en el proceso Reporte de Registros AVC Pendientes de conciliar");
	        // Throwable is caught so that errors as well as exceptions reach main as
	        // ShivaExcepcion, with the original kept as the cause.
	        throw new ShivaExcepcion(e);

	    }
	}
}
