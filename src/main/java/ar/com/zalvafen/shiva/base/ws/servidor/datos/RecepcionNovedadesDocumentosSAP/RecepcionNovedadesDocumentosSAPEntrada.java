package ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP;

//SKELETON
public class RecepcionNovedadesDocumentosSAPEntrada {
}
