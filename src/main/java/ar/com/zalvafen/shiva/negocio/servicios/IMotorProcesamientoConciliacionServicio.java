package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;

import java.util.HashMap;
import java.util.List;

/**
 * Batch form taking a list plus a Mail. listarRegistrosMotorConciliacionPorReglaMenor returns the
 * same VistaSoporteMotorConciliacion element type that ejecutarProcesoConciliacion accepts.
 */
public interface IMotorProcesamientoConciliacionServicio {
	/**
	 * Metodo principal para ejecutar el proceso de validacion del motor
	 * @param registros
	 * @param pCaracteresEspeciales
	 * @param email
	 * @throws NegocioExcepcion
	 */
	public void ejecutarProcesoConciliacion(List<VistaSoporteMotorConciliacion> registros, HashMap<String, List<String>> pCaracteresEspeciales, Mail email) throws NegocioExcepcion;
	/**
	* Metodo para obtener los registros de la vista de soporte que cumplan las reglas por menor monto 
	* @throws NegocioExcepcion
	*/
	public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacionPorReglaMenor() throws NegocioExcepcion;
}
