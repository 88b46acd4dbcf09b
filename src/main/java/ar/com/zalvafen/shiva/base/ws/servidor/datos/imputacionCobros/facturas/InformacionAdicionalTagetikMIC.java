package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.facturas;

//SKELETON
public class InformacionAdicionalTagetikMIC {
}
