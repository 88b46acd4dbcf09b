/*
 * Declares checks for a JMS setup: sending a message to a named destination, plus connection and
 * property checks that each report their outcome as a JmsBase and can fail with JmsExcepcion.
 */
package ar.com.zalvafen.shiva.base.jms;

import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.JmsBase;
import ar.com.zalvafen.shiva.base.jms.util.JmsPropiedades;

/**
 * Interfaz para testear el Jms
 */

public interface ITesterJms {

	public void enviarMensajeRecepcion(String destino, String mensaje) throws JmsExcepcion;
	
	public JmsBase verificarConexion() throws JmsExcepcion;
	
	public JmsBase verificarPropiedadesJms() throws JmsExcepcion;
	
	public JmsPropiedades getJmsPropiedadesContexto();
	
	
}
