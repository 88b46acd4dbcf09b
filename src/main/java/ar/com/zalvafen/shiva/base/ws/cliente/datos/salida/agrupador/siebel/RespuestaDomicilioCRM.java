package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel;

//SKELETON
public class RespuestaDomicilioCRM {
}
