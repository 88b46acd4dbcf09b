package ar.com.zalvafen.shiva.base.ws.cliente;

//SKELETON
public class SapConsultasWS {
}
