package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.descobros;

//SKELETON
public class Detallefacturas {
}
