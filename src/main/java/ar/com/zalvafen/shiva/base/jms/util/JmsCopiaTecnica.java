package ar.com.zalvafen.shiva.base.jms.util;

import java.io.Serializable;

/**
 * Copia tecnica de una respuesta MIC (datos de control del mensaje); las consultas no la
 * completan.
 */
public class JmsCopiaTecnica implements Serializable {

	private static final long serialVersionUID = 1L;
}
