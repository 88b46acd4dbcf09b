package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.calipso;

//SKELETON
public class CalipsoDebito {
}
