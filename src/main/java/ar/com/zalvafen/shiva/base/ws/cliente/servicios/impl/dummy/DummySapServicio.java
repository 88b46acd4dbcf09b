/*
 * Declares an empty class with no members and no interface.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl.dummy;

public class DummySapServicio {
}
