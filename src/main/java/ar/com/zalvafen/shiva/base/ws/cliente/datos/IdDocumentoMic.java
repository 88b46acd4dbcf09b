package ar.com.zalvafen.shiva.base.ws.cliente.datos;

//SKELETON
public class IdDocumentoMic {
}
