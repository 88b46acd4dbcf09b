package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.dto.WS;

/**
 * Contiene todos los datos de salida de cada una de las interfaces contra un
 * servicio web.
 */

public class SalidaWS extends WS {
}
