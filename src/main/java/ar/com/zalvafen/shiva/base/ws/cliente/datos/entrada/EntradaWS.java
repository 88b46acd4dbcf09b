/*
 * Base request type that adds nothing to WS beyond a constructor.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

import ar.com.zalvafen.shiva.base.dto.WS;

public class EntradaWS extends WS
{
  public EntradaWS()
  {
    super();
  }
}
