package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.util;

//SKELETON
public interface IDatosComunesEntrada {
}
