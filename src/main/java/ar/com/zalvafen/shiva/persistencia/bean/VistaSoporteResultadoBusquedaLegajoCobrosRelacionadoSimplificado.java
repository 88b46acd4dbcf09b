package ar.com.zalvafen.shiva.persistencia.bean;

public class VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado {
}
