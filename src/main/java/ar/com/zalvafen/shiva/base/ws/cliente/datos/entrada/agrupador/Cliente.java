package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador;

//SKELETON
public class Cliente {
}
