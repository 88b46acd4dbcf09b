package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.delta;

//SKELETON
public class Rol {
}
