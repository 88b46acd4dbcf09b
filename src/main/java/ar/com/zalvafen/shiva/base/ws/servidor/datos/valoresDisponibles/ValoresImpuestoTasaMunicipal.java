package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

//SKELETON
public class ValoresImpuestoTasaMunicipal {
}
