/*
 * Generates the values-by-company report up to a date given as the first command-line argument,
 * running as a standalone batch process. main takes a single-instance lock, checks the version
 * through the parameter service and passes the date string to
 * procesarTareaReporteValoresPorEmpresa. That helper looks up the report service bean and has it
 * produce the report file. Any failure in the helper is logged and rethrown as ShivaExcepcion, so
 * the process exits with 1 on error and 0 on success.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReporteValoresPorEmpresaServicio;

import java.security.AccessControlException;

public class ReporteValoresPorEmpresaBatchRunner {
	public static void main(String[] args) 
    {
		try
    	{
			 Traza.auditoria(ReporteValoresPorEmpresaBatchRunner.class,
					"Se ha iniciado el Batch Reporte de Valores Por Empresa");
			 
		    // The lock key belongs to this report; if setLock returns false, the
		    // AccessControlException path exits with status 1.
		    if (!UnicaInstanciaFileKey
					.setLock("LOCK_KEY_REPORTE_HISTORICO_VALORES_OTRAS_EMPRESAS_BATCH")) {
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
		    
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);
	        
			// At least one argument is required: with an empty array, args[0] throws
			// ArrayIndexOutOfBoundsException, which none of the catches below handles.
			String fechaHasta = args[0]; 
			
			Traza.auditoria(ReporteValoresPorEmpresaBatchRunner.class,
					"Se recibio la siguiente fecha como parametro: "+fechaHasta);
			
			procesarTareaReporteValoresPorEmpresa(fechaHasta);
		}
		catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReporteValoresPorEmpresaBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			Traza.error(ReporteValoresPorEmpresaBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);
		}
		finally
		{   
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReporteValoresPorEmpresaBatchRunner.class,
					"Se ha finalizado el Batch para el proceso Reporte de Valores Por Empresa");
		}
		 
		System.exit(0);
    }
    
    private static void procesarTareaReporteValoresPorEmpresa(String fechaHasta) throws ShivaExcepcion {
	    try {
	    	
	    	IReporteValoresPorEmpresaServicio reporteValoresPorEmpresaServicio = 
	    		(IReporteValoresPorEmpresaServicio) Configuracion.getBeanBatch("reporteValoresPorEmpresaServicio");
	    	
	    	Traza.auditoria(ReporteValoresPorEmpresaBatchRunner.class,
				"Se ha iniciado el proceso Reporte de Valores Por Empresa");
	    	
	        // The date is handed over unchanged, so any parsing of it is left to the service.
	        reporteValoresPorEmpresaServicio.generarArchivoReporteValoresPorEmpresa(fechaHasta);
	    	
	        System.out.println("Se ha finalizado exitosamente el proceso Reporte de Valores Por Empresa");
	        Traza.auditoria(ReporteValoresPorEmpresaBatchRunner.class, 
	        		"---- Se ha finalizado exitosamente el proceso Reporte de Valores Por Empresa");
	    } catch (Throwable e) {
	        Traza.error(ReporteValoresPorEmpresaBatchRunner.class, "Se ha producido un error en el proceso batch",
	                e);
	        Traza.advertencia(ReporteValoresPorEmpresaBatchRunner.class, "---- Se ha finalizado con error en el proceso Reporte de Valores Por Empresa");
	        // The original Throwable stays attached as the cause, and main then exits with status
	        // 1.
	        throw new ShivaExcepcion(e);

	    }
	}
}
