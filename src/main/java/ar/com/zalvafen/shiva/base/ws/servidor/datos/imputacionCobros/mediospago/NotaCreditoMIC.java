package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

//SKELETON
public class NotaCreditoMIC {
}
