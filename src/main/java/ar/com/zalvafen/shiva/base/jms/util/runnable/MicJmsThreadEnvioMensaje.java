package ar.com.zalvafen.shiva.base.jms.util.runnable;

/**
 * TODO
 */
public class MicJmsThreadEnvioMensaje {
}
