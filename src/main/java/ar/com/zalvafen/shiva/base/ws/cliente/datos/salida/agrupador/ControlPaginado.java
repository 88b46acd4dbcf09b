package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador;

//SKELETON
public class ControlPaginado {
}
