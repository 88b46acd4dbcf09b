/*
 * Runs the team comercial update as a standalone batch. main takes a file lock so only one
 * instance runs, loads the parameter service bean to verify the version, then hands args[0] to
 * actualizarTeamComercial, which calls the teamComercialServicio bean. Failures inside the update
 * are logged and wrapped in ShivaExcepcion so main prints the stack trace and exits with status 1;
 * success exits with 0.
 */
package ar.com.zalvafen.shiva.batch;

import ar.com.zalvafen.shiva.base.constantes.Configuracion;
import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.UnicaInstanciaFileKey;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;

import java.security.AccessControlException;

public class ActualizarTeamComercialBatchRunner {

	public static void main(String[] args) {
		try {

			Traza.auditoria(ActualizarTeamComercialBatchRunner.class , "INICIO - BATCH ACTUALIZACION TEAM COMERCIAL");

			// Se verifica que sea la unica instancia de este proceso.
			if (!UnicaInstanciaFileKey.setLock("LOCK_KEY_ACTUALIZACION_TEAM_COMERCIAL_BATCH")) {
				// setLock returned false, so the key is already held; this exception sends control
				// to the catch that exits with status 1 before any update runs.
				throw new AccessControlException(Mensajes.LISTENER_UNICA_INSTANCIA);
			}

			IParametroServicio parametroServicio = (IParametroServicio) Configuracion.getBeanBatch("parametroServicio");

			Utilidad.verificarVersion(parametroServicio);

			
			// The argument is passed on unparsed; its format is left to the service.
			actualizarTeamComercial(args[0]);

		} catch (AccessControlException e) {
			Traza.error(ActualizarTeamComercialBatchRunner.class, Mensajes.LISTENER_UNICA_INSTANCIA, e);
			System.err.println(Mensajes.LISTENER_UNICA_INSTANCIA);
			System.exit(1);

		} catch (ShivaExcepcion e) {
			Traza.error(ActualizarTeamComercialBatchRunner.class, e.getMessage());
			System.err.println(Utilidad.getStackTrace(e));
			System.exit(1);
		} finally {
			UnicaInstanciaFileKey.releaseLock();
			Traza.auditoria(ActualizarTeamComercialBatchRunner.class, "Se ha finalizado el batch para actualizar team comercial");
		}
		// Reached only on success, because both catch blocks end the process first.
		System.exit(0);
	}

	private static void actualizarTeamComercial(String strFechaParam) throws ShivaExcepcion {
		try {
			ITeamComercialServicio servicio = (ITeamComercialServicio) Configuracion.getBeanBatch("teamComercialServicio");
			servicio.actualizarTeamComercial(strFechaParam);
			System.out.println("Se ha finalizado exitosamente el proceso de actualización team comercial");
			Traza.auditoria(ActualizarTeamComercialBatchRunner.class, "---- Se ha finalizado exitosamente el proceso de actualizacion team comercial");
		} catch (Throwable e) {
			// Catching Throwable and rethrowing as ShivaExcepcion funnels runtime errors too into
			// main's ShivaExcepcion handler.
			Traza.error(ActualizarTeamComercialBatchRunner.class, "Se ha producido un error en el proceso de actualizacion team comercial",
					e);
			Traza.advertencia(ActualizarTeamComercialBatchRunner.class, "---- Se ha producido un error en el proceso de actualizacion team comercial");
			throw new ShivaExcepcion(e);
		}
	}

}
