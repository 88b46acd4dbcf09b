package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.deimos;

//SKELETON
public class Documento {
}
