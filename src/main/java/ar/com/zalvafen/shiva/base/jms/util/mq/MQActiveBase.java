/*
 * Holds the ActiveMQ connection factory, the receiving queue, the sending queue and the
 * authentication settings on top of the shared JMS base. It only stores and exposes these through
 * getters and setters, with no logic of its own. Whatever builds or injects this object must set
 * each value before any code that sends or receives reads it.
 */
package ar.com.zalvafen.shiva.base.jms.util.mq;

import ar.com.zalvafen.shiva.base.jms.util.JmsBase;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;

public class MQActiveBase extends JmsBase {

    private ActiveMQConnectionFactory connectionFactory;
    
    private ActiveMQQueue queueReceptor;
    
    private ActiveMQQueue queueEmisor;
    
    private MQAutenticacion autenticacion;

	public ActiveMQConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	public void setConnectionFactory(ActiveMQConnectionFactory qcf) {
		this.connectionFactory = qcf;
	}

	public ActiveMQQueue getQueueReceptor() {
		return queueReceptor;
	}

	public void setQueueReceptor(ActiveMQQueue queueReceptor) {
		this.queueReceptor = queueReceptor;
	}

	public ActiveMQQueue getQueueEmisor() {
		return queueEmisor;
	}

	public void setQueueEmisor(ActiveMQQueue queueEmisor) {
		this.queueEmisor = queueEmisor;
	}

	public MQAutenticacion getAutenticacion() {
		return autenticacion;
	}

	public void setAutenticacion(MQAutenticacion autenticacion) {
		this.autenticacion = autenticacion;
	}
   
    
  
}
