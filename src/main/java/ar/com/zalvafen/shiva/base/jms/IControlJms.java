/*
 * Declares the JMS operations callers depend on: sending content under a contract with no result,
 * a query that returns a String reply, receiving a raw Message, and reading the context
 * properties.
 */
package ar.com.zalvafen.shiva.base.jms;

import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.util.JmsPropiedades;

import javax.jms.Message;

public interface IControlJms {

	public void enviarMensaje(String contenido, String contrato) throws JmsExcepcion;
	
	public String consultar(String contenido, String contrato) throws JmsExcepcion;
	
	public Message recibirMensaje() throws JmsExcepcion;
	
	public JmsPropiedades getJmsPropiedadesContexto();
	
	
	   
}
