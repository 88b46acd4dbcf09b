/*
 * Declares synchronous lookups: agreement data by account number, phone line or client identifier,
 * client data by account number, and the first active agreement for a client; every method
 * declares JmsExcepcion.
 */
package ar.com.zalvafen.shiva.base.jms.servicios;

import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaAcuerdoSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.FacConsultaClienteSalida;
import ar.com.zalvafen.shiva.negocio.dto.cobros.simulacion.AcuerdoLegado;

public interface IFacJmsSyncServicio extends IJmsServicio{

	public FacConsultaAcuerdoSalida consultarAcuerdo(Long numeroCtaAcuerdo) throws JmsExcepcion;
	
	public FacConsultaAcuerdoSalida consultarAcuerdoxLinea(String telefonoLinea) throws JmsExcepcion;
	
	public FacConsultaAcuerdoSalida consultarAcuerdoxCliente(Long identificadorCliente) throws JmsExcepcion;

	/**
	 * Takes the account number as a String, while consultarAcuerdo takes it as a Long.
	 */
	public FacConsultaClienteSalida consultarClientexAcuerdo(String numeroCtaAcuerdo) throws JmsExcepcion;
	
	public AcuerdoLegado buscarPrimerAcuerdoActivo(Long identificadorCliente) throws JmsExcepcion;
}
