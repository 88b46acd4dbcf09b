package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada;

//SKELETON
public class EntradaCalipsoDeudaWS {
}
