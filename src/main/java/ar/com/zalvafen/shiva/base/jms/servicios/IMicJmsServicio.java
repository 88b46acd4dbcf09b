package ar.com.zalvafen.shiva.base.jms.servicios;

/**
 * TODO
 */
public interface IMicJmsServicio {
}
