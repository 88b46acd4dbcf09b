package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.deimos;

//SKELETON
public class DocumentoSalida {
}
