package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;

import java.util.HashMap;
import java.util.List;

/**
 * Processes one RegistroAVCDto per call. The special-character map is declared as HashMap, so
 * callers must pass that concrete type.
 */
public interface IMotorProcesamientoConciliacionAltaServicio {
	/**
	 * Metodo principal para ejecutar el proceso de validacion del motor
	 * @param registro
	 * @param pCaracteresEspeciales
	 * @throws NegocioExcepcion
	 */
	public void ejecutarProcesoConciliacion(RegistroAVCDto registro, HashMap<String, List<String>> pCaracteresEspeciales) throws NegocioExcepcion;
}
