package ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.calipso;

//SKELETON
public class DetalleCTAoNotaCredito {
}
