/*
 * Generates the available values-by-company report up to a date given as the first command-line
 * argument, running as a standalone batch process. main takes a single-instance lock, checks the
 * version through the parameter service and passes the date string to
 * procesarTareaReporteValoresPorEmpresaDisponibles. That helper looks up the report service bean
 * and has it produce the report file. Any failure in the helper is logged, including a closing
 * warning, and rethrown as ShivaExcepcion. As a result the process exits with 1 on error and 0 on
 * success.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IReporteValoresPorEmpresaDisponiblesServicio;

import java.security.AccessControlException;

public class ReporteValoresPorEmpresaDisponiblesBatchRunner {
	public static void main(String[] args) 
    {
		try
    	{
			 Traza.auditoria(ReporteValoresPorEmpresaDisponiblesBatchRunner.class,
					"Se ha iniciado el Batch Reporte de Valores Por Empresa");
			 
		    // Uses a key distinct from the one in the values-by-company runner; a false result
		    // leads to exit status 1 through the AccessControlException catch.
		    if (!UnicaInstanciaFileKey
					.setLock("LOCK_KEY_REPORTE_HISTORICO_VALORES_OTRAS_EMPRESAS_DISPONIBLES_BATCH")) {
                throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
            }
		    
			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");
			Utilidad.verificarVersion(parametroServicio);
	        
			// At least one argument is required: with none, args[0] throws
			// ArrayIndexOutOfBoundsException, which is not caught here, and the value is not
			// validated before use.
			String fechaHasta = args[0]; 
			
			Traza.auditoria(ReporteValoresPorEmpresaDisponiblesBatchRunner.class,
					"Se recibio la siguiente fecha como parametro: "+fechaHasta);
			
			procesarTareaReporteValoresPorEmpresaDisponibles(fechaHasta);
		}
		catch (AccessControlException e) {
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			Traza.error(ReporteValoresPorEmpresaDisponiblesBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.exit(1);
		} catch (ShivaExcepcion e) {
			// Logs only the message; the stack trace is printed to standard error next.
			Traza.error(ReporteValoresPorEmpresaDisponiblesBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);
		}
		finally
		{   
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ReporteValoresPorEmpresaDisponiblesBatchRunner.class,
					"Se ha finalizado el Batch para el proceso Reporte de Valores Por Empresa Disponibles");
		}
		 
		System.exit(0);
    }
    
    private static void procesarTareaReporteValoresPorEmpresaDisponibles(String fechaHasta) throws ShivaExcepcion {
	    try {
	    	
	    	IReporteValoresPorEmpresaDisponiblesServicio reporteValoresPorEmpresaDisponiblesServicio = 
	    		(IReporteValoresPorEmpresaDisponiblesServicio) Configuracion.getBeanBatch("reporteValoresPorEmpresaDisponiblesServicio");
	    	
	    	Traza.auditoria(ReporteValoresPorEmpresaDisponiblesBatchRunner.class,
				"Se ha iniciado el proceso Reporte de Valores Por Empresa Disponibles");
	    	
	    	// Receives the date text exactly as given on the command line.
	    	reporteValoresPorEmpresaDisponiblesServicio.generarArchivoReporteValoresPorEmpresaDisponibles(fechaHasta);
	    	
	        System.out.println("Se ha finalizado exitosamente el proceso Reporte de Valores Por Empresa Disponibles");
	        Traza.auditoria(ReporteValoresPorEmpresaDisponiblesBatchRunner.class, 
	        		"---- Se ha finalizado exitosamente el proceso Reporte de Valores Por Empresa Disponibles");
	    } catch (Throwable e) {
	        Traza.error(ReporteValoresPorEmpresaDisponiblesBatchRunner.class, "Se ha producido un error en el proceso batch",
	                e);
	        Traza.advertencia(ReporteValoresPorEmpresaDisponiblesBatchRunner.class, "---- Se ha finalizado con error en el proceso Reporte de Valores Por Empresa Disponibles");
	        // Catching Throwable means errors from the service also end as ShivaExcepcion and exit
	        // status 1.
	        throw new ShivaExcepcion(e);

	    }
	}
}
