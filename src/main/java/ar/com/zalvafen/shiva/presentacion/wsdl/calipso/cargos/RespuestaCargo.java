package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos;

//SKELETON
public class RespuestaCargo {
}
