/*
 * Sends text messages to IBM MQ queues through Spring's JmsTemplate and reads replies. The queues
 * come from the injected MQSeriesBase, and the message properties come from one shared
 * JmsPropiedades. enviarMensaje only sends, and recibirMensaje makes a single receive attempt on
 * the receiver queue. consultar sends a request on the emitter queue, then polls the receiver
 * queue for the message carrying the request's ID, using a template from a Spring context it
 * builds and closes on each call. The three setters must be called before any of these methods is
 * used.
 */
package ar.com.zalvafen.shiva.base.jms.impl;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;
import ar.com.zalvafen.shiva.base.jms.IControlJms;
import ar.com.zalvafen.shiva.base.jms.util.JmsMensaje;
import ar.com.zalvafen.shiva.base.jms.util.JmsPropiedades;
import ar.com.zalvafen.shiva.base.jms.util.mq.MQSeriesBase;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import com.ibm.mq.jms.MQQueue;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jms.JmsException;
import org.springframework.jms.core.JmsTemplate;

/**
 * Implementación de {@link IControlJms}.
 */
@SuppressWarnings("deprecation")
public class ControlMqSeriesImpl implements IControlJms {
	
	/**
	 * Compartido por todos los controles (beans-jms.xml): cada llamada le pasa su cola y consultar lee
	 * la respuesta con el template de su propio contexto, asi ninguna cambia el destino ni la espera
	 * de otra.
	 */
	private JmsTemplate jmsTemplate; 
	private MQSeriesBase mqServidor;
	/**
	 * Every send changes this shared object through setContrato and then reads it while building
	 * the message, so both steps run inside synchronized(this).
	 */
	private JmsPropiedades jmsPropiedades;
	
	/**
	 * Classpath XML that consultar loads into a new context on every call to get the
	 * micFacJmsTemplate bean.
	 */
	private static final String CONTEXT_JMS_BASE = "context/spring-jms-template.xml";
	
	
	public void enviarMensaje(String contenido, String contrato) throws JmsExcepcion {
		try {
            Traza.transaccionMQ(this.getClass(),"Pre-Salida: "+contenido);
    		MQQueue mqDest = mqServidor.getQueueEmisor();
    		// MQMD read and write access and message context option 2 are set on the queue object
    		// before sending; consultar sets the same options on both of its queues.
    		mqDest.setMQMDWriteEnabled(true);
    		mqDest.setMQMDReadEnabled(true);
    		mqDest.setMQMDMessageContext(2);
    		// Holding the lock from setContrato through send stops another thread from changing
    		// the contract between the two steps.
    		synchronized (this) {
    		
    		jmsPropiedades.setContrato(contrato);
    		jmsTemplate.send(mqDest, new JmsMensaje(new StringBuffer(contenido), jmsPropiedades));
    		}
    		Traza.transaccionMQ(this.getClass(),"Salida Exitosa:\n"+contenido);
    	}catch(JmsException | JMSException e){
    		// The MQQueue setters throw the checked JMSException and the template throws Spring's
    		// unchecked JmsException; both are logged and rethrown as JmsExcepcion with the cause
    		// attached.
    		Traza.error(this.getClass(), Mensajes.MQ_ERROR_ENVIAR_MENSAJE, e);
            throw new JmsExcepcion (Mensajes.MQ_ERROR_ENVIAR_MENSAJE,e);
        }
	}

	public Message recibirMensaje() throws JmsExcepcion {
		try{
			MQQueue mqDest = mqServidor.getQueueReceptor();
			// The 1000 ms wait is set on the injected template itself, so it also applies to later
			// receives through that template; receive returns null if nothing arrives in that
			// time.
			jmsTemplate.setReceiveTimeout(1000L); 
			return jmsTemplate.receive(mqDest);
		}catch(JmsException e){
			Traza.error(this.getClass(), Mensajes.MQ_ERROR_RECIBIR_MENSAJE, e);
            throw new JmsExcepcion (Mensajes.MQ_ERROR_RECIBIR_MENSAJE,e);
        }
	}

	/**
	 * Returns the same instance as getJmsPropiedades.
	 */
	public JmsPropiedades getJmsPropiedadesContexto() {
		return jmsPropiedades;
	}
	
	public String consultar(String contenido, String contrato) throws JmsExcepcion {
		String msg = "";
		// The reply template belongs to this context, which the finally block closes, so the
		// template is not used after this call.
		ApplicationContext ctxJMS = new ClassPathXmlApplicationContext(CONTEXT_JMS_BASE);
		try {
			// getBean throws NoSuchBeanDefinitionException when the bean is absent, and the outer
			// catch wraps it in JmsExcepcion.
			JmsTemplate jmsTemplateSync = (JmsTemplate) ctxJMS.getBean("micFacJmsTemplate");
			if(jmsTemplateSync == null) {
				Traza.error(this.getClass(), Mensajes.MQ_ERROR_ENVIAR_MENSAJE + " por ser el jmsTemplateSync vacio");
				throw new JmsExcepcion (Mensajes.MQ_ERROR_ENVIAR_MENSAJE + " por ser el jmsTemplateSync vacio");
			}
			try{
				
				MQQueue mqDest = mqServidor.getQueueEmisor();
				mqDest.setMQMDWriteEnabled(true);
				mqDest.setMQMDReadEnabled(true);
				mqDest.setMQMDMessageContext(2);
				
				MQQueue mqReply = mqServidor.getQueueReceptor();
				
				mqReply.setMQMDWriteEnabled(true);
				mqReply.setMQMDReadEnabled(true);
				mqReply.setMQMDMessageContext(2);
				
				Traza.transaccionMQ(this.getClass(),"Pre-Salida: "+contenido);
				String mensajeID = "";
				String mensajeCorrelationId = "";
				Message mensajeRecibido = null;

				
				synchronized (this) {
					jmsPropiedades.setContrato(contrato);
					// The reply queue is passed to the message creator, and the message ID is read
					// from the creator only after send returns.
					JmsMensaje messageCreator = new JmsMensaje(new StringBuffer(contenido), jmsPropiedades, mqReply);
					jmsTemplate.send(mqDest, messageCreator);
					mensajeID = messageCreator.getJMSMessageId();
					// Builds a selector on the message ID; for an ID of ID:abc it becomes
					// JMSMessageID='ID:abc'.
					mensajeCorrelationId  = "JMSMessageID='" + mensajeID + "'";
				}
				
				Traza.transaccionMQ(this.getClass(),"Salida Exitosa (Id Message: "+mensajeID+"):\n"+contenido);
				
				// Without a message ID there is nothing to select on, so the method returns null
				// without waiting.
				if(mensajeID == null) {
					return null;
				}
				
				// count starts at 1 and is incremented before each receive, so the loop makes at
				// most 10 attempts; with mq.timeout at 3000 that is up to about 30 seconds.
				int count = 1;
				
				while (mensajeRecibido == null && count <= 10) {
					
					Traza.transaccionMQ(this.getClass(),"Contador = "+count+ " " +mensajeCorrelationId);
					
					// The property is parsed again on every attempt; a non-numeric value throws
					// NumberFormatException, which is not caught here, though the finally block
					// still closes the context.
					jmsTemplateSync.setReceiveTimeout(new Long(Propiedades.SHIVA_PROPIEDADES.getString("mq.timeout"))); 
					count++;
					mensajeRecibido = jmsTemplateSync.receiveSelected(mqReply, mensajeCorrelationId);
				}
				
				// After 10 empty attempts the method logs an audit entry and returns null instead
				// of throwing.
				if (mensajeRecibido == null) {
					Traza.auditoria_MQ(this.getClass(),"No se ha encontrado la respuesta del mensaje ID: "+mensajeID);
					return null;
				} else {
					if (!(mensajeRecibido instanceof TextMessage)) {
						Traza.error(this.getClass(),"Este mensaje recibido debe ser de tipo TextMessage");
						return null;
					} else {
						Traza.transaccionMQ(this.getClass(),"Entrada - Propiedades (Id Message: " + mensajeID + "): " + mensajeRecibido.toString());
						
						TextMessage tm = (TextMessage)mensajeRecibido;

						String tmText = tm.getText();
						// Replaces NUL characters with spaces, so a reply of AB followed by two
						// NULs comes back as AB and two spaces.
						char[] caracteres = tmText.toCharArray(); 
						for (int i = 0; i < caracteres.length; i++) {
							if (caracteres[i] == 0) {
								caracteres[i] = ' ';
							}
						}
						msg = new String(caracteres);
						
						Traza.transaccionMQ(this.getClass(),"Entrada - Contenido (Id Message: " + mensajeID + "):\n" + msg);
					}
				}
			} catch(JmsException | JMSException e) {
				Traza.error(this.getClass(), Mensajes.MQ_ERROR_ENVIAR_MENSAJE, e);
				throw new JmsExcepcion (Mensajes.MQ_ERROR_ENVIAR_MENSAJE,e);
			}

		} catch(NoSuchBeanDefinitionException e) {
			Traza.error(this.getClass(), Mensajes.MQ_ERROR_ENVIAR_MENSAJE, e);
			throw new JmsExcepcion (Mensajes.MQ_ERROR_ENVIAR_MENSAJE,e);
		} finally {
			if ( ctxJMS != null )
				 ((ClassPathXmlApplicationContext)ctxJMS).close();
		}


		return msg;
	}

	public JmsTemplate getJmsTemplate() {
		return jmsTemplate;
	}


	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}


	public MQSeriesBase getMqServidor() {
		return mqServidor;
	}


	public void setMqServidor(MQSeriesBase mqServidor) {
		this.mqServidor = mqServidor;
	}


	public JmsPropiedades getJmsPropiedades() {
		return jmsPropiedades;
	}


	public void setJmsPropiedades(JmsPropiedades jmsPropiedades) {
		this.jmsPropiedades = jmsPropiedades;
	}
}
