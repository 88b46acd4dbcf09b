/*
 * Runs the profile audit report as a standalone batch process. The exit status comes from the
 * report service. main takes a single-instance lock, checks the version through the parameter
 * service, then hands the command-line arguments unchanged to procesarReportePerfilesAuditoria.
 * That helper fetches the report service bean and returns its integer result. Any failure inside
 * the helper is rethrown as ShivaExcepcion, so main maps errors to exit status 1.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReportePerfilesAuditoriaServicio;

import java.security.AccessControlException;

public class ReportePerfilesAuditoriaBatchRunner 
{
    private ReportePerfilesAuditoriaBatchRunner() {
		super();
	}

	public static void main(final String[] args) 
    {
    	// Default exit status, replaced by the service's result when processing finishes without
    	// an exception.
    	int exit = 0;
    	
    	try
    	{
    		Traza.auditoria(ReportePerfilesAuditoriaBatchRunner.class, 
    				"Se ha lanzado el Batch para procesar el archivo de entrada de tuId");
    	     
    		// A false result means the lock was not obtained, and the AccessControlException leads
    		// to the matching catch with exit status 1.
    		if(!UnicaInstanciaFileKey.setLock("LOCK_KEY_REPORTE_PERFILES_AUDITORIA"))
            {
           	 	throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);                     
            }  
    		
    		IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);
	        
	    	String[] parametro = args; 
	    	exit = procesarReportePerfilesAuditoria(parametro);
    	}
    	catch (AccessControlException e)
    	{
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReportePerfilesAuditoriaBatchRunner.class, 
					Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		}
    	catch (ShivaExcepcion e)
		{
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(ReportePerfilesAuditoriaBatchRunner.class, 
					"Se ha producido un error al procesar el archivo " +
					"de entrada", e);			
			System.exit(1);
		}
		catch (Exception e) //NOPMD
		{
			// Catches anything thrown outside the helper, such as from the bean lookup or the
			// version check, and must stay after the more specific catches.
			System.err.println(Utilidad.getStackTrace(e));
			Traza.error(ReportePerfilesAuditoriaBatchRunner.class, 
					"Se ha producido un error desconocido", e);
			System.exit(1);
		}
		finally
		{   
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReportePerfilesAuditoriaBatchRunner.class, 
					"Se ha finalizado el Batch para procesar el archivo " +
					"de entrada de TuID");
		}
		
		System.exit(exit);
   }	
	
	private static int procesarReportePerfilesAuditoria(String[] parametro) throws ShivaExcepcion
	{
		try 
    	{
			Traza.auditoria(ReportePerfilesAuditoriaBatchRunner.class, "Se inicia el Batch para procesar el reporte de perfiles");
			IReportePerfilesAuditoriaServicio reportePefilesAuditoriaServicio = 
					    (IReportePerfilesAuditoriaServicio) Configuracion.getBeanBatch("reportePerfilesAuditoriaServicio");

	        // The returned int becomes the process exit status in main.
	        return reportePefilesAuditoriaServicio.generarReporte(parametro);
    	}
    	catch (Throwable e) 
    	{
			// Catching Throwable turns errors as well as exceptions into ShivaExcepcion, which
			// main reports with exit status 1.
			throw new ShivaExcepcion(e);
		}  
	}	
}
