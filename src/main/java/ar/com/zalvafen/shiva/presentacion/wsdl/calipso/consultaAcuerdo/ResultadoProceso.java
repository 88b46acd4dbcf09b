package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultaAcuerdo;

//SKELETON
public class ResultadoProceso {
}
