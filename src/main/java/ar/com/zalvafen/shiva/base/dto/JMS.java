package ar.com.zalvafen.shiva.base.dto;

import java.io.Serializable;

/**
 * Raiz de los datos de entrada y salida de los mensajes JMS (MIC, FAC).
 */
public class JMS implements Serializable {

	private static final long serialVersionUID = 1L;
}
