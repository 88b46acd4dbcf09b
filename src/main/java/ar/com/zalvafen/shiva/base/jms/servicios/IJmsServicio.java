package ar.com.zalvafen.shiva.base.jms.servicios;

/**
 * Representa a los servicios que implementan el envío y recepción de mensajes
 * por Jms.
 */
public interface IJmsServicio {

}
