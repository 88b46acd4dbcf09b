/*
 * Sends one text message through the injected JmsTemplate. It stores the contract in the given
 * properties, wraps the body in a JmsMensaje, and rethrows Spring's JmsException as JmsExcepcion.
 */
package ar.com.zalvafen.shiva.base.jms.util;

import ar.com.zalvafen.shiva.base.excepciones.otros.JmsExcepcion;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.jms.JmsException;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class JmsMessageSender {

	@Autowired
	JmsTemplate jmsTemplate;

	public void enviarMensaje(String mensaje, String contrato,
			JmsPropiedades propiedades) throws JmsExcepcion {

		try {

			// This changes the caller's propiedades object, so the contract stays set on it after
			// the call.
			propiedades.setContrato(contrato);
			jmsTemplate.send(new JmsMensaje(new StringBuffer(mensaje),
					propiedades));

		} catch (JmsException e) {

			throw new JmsExcepcion(e.getMessage(), e);

		}

	}

}
