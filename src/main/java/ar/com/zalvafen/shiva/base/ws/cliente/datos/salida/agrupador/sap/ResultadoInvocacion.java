package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap;

//SKELETON
public class ResultadoInvocacion {
}
