package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

//SKELETON
public class SalidaIceConsultaChequesWS {
}
