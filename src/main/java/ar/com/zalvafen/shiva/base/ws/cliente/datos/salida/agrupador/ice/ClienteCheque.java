package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ice;

//SKELETON
public class ClienteCheque {
}
