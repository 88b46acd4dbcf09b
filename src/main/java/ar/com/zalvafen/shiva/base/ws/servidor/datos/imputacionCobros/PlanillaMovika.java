package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros;

//SKELETON
public class PlanillaMovika {
}
